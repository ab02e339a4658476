/*
 * Wires the views of an inflated layout into the fields of a RegularFinancialFragment, then clears
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on target. The zaicijiazai button also gets a click listener that forwards to
 * target.onClick. unbind sets the same nine fields back to null, and the fragment's reply handlers
 * read that null as the view being gone.
 */
package com.my.shangfangsuo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class RegularFinancialFragment$$ViewBinder<T extends RegularFinancialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of leaving the field null, and the
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap on retry starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet1, "field 'nonet1'");
    target.nonet1 = finder.castView(view, R.id.nonet1, "field 'nonet1'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null1, "field 'layoutNull1'");
    target.layoutNull1 = finder.castView(view, R.id.layout_null1, "field 'layoutNull1'");
    view = finder.findRequiredView(source, R.id.propertylist, "field 'proRecyclerView'");
    target.proRecyclerView = finder.castView(view, R.id.propertylist, "field 'proRecyclerView'");
    view = finder.findRequiredView(source, R.id.propertylist_swip, "field 'propertylist_swip'");
    target.propertylist_swip = finder.castView(view, R.id.propertylist_swip, "field 'propertylist_swip'");
  }

  /**
   * This must clear exactly the fields that bind set. A field added to bind but not cleared here
   * would keep its view after the layout is destroyed.
   */
  @Override public void unbind(T target) {
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet1 = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull1 = null;
    target.proRecyclerView = null;
    target.propertylist_swip = null;
  }
}
