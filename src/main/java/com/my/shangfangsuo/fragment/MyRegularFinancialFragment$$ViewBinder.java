/*
 * Copies the views of the dated-list fragment's layout into that fragment's fields, and clears
 * them again afterwards. bind uses the Finder to look up each id, which throws if the view is
 * absent. It then casts the view to the field's type and stores it. Three views also get
 * debouncing click listeners: the reload button calls the no-argument onClick, while the up and
 * down arrows both call onClick(View). onUnbind nulls all eleven fields, and the fragment tests
 * them for null in its network callbacks.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class MyRegularFinancialFragment$$ViewBinder<T extends MyRegularFinancialFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_dingqi, "field 'recycleDingqi'");
    target.recycleDingqi = finder.castView(view, R.id.recycle_dingqi, "field 'recycleDingqi'");
    view = finder.findRequiredView(source, R.id.swip_dingqi, "field 'swipDingqi'");
    target.swipDingqi = finder.castView(view, R.id.swip_dingqi, "field 'swipDingqi'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // Reload button, routed to onClick() which restarts at page 1. Debouncing drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.toup, "field 'toup' and method 'onClick'");
    target.toup = finder.castView(view, R.id.toup, "field 'toup'");
    // The up and down arrows share the handler onClick(View), which switches on the clicked view's
    // id. So p0 must be the view itself for the right branch to run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.todown, "field 'todown' and method 'onClick'");
    target.todown = finder.castView(view, R.id.todown, "field 'todown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
  }

  /**
   * Called from onDestroyView. Every field set in bind is reset here, so a non-null layoutNull in
   * the fragment means all views are still bound.
   */
  @Override public void unbind(T target) {
    target.recycleDingqi = null;
    target.swipDingqi = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
    target.toup = null;
    target.todown = null;
  }
}
