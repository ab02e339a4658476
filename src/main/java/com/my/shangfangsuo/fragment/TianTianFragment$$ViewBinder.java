/*
 * Fills the view fields of a TianTianFragment from a layout and clears them again. bind looks up
 * each id in source, casts the view to the field's type and stores it. The retry button also gets
 * a click listener that calls the fragment's onClick. unbind sets every bound field back to null,
 * and the fragment's request callbacks test for that null to skip work once its view is gone.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class TianTianFragment$$ViewBinder<T extends TianTianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, and any method, so a missing id or a view of the
    // wrong type fails with a message naming what was expected.
    view = finder.findRequiredView(source, R.id.fragment_assigned_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_assigned_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swip_news_a, "field 'swipNewsA'");
    target.swipNewsA = finder.castView(view, R.id.swip_news_a, "field 'swipNewsA'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on retry starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet, "field 'nonet'");
    target.nonet = finder.castView(view, R.id.nonet, "field 'nonet'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'");
    target.layoutNull = finder.castView(view, R.id.layout_null, "field 'layoutNull'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipNewsA = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
  }
}
