/*
 * Copies the views of the current-list fragment's layout into that fragment's fields, and clears
 * those fields again afterwards. bind looks up each id in the source through the Finder's
 * findRequiredView, which throws if the view is absent. It then casts the view to the field's type
 * and stores it. The reload button also gets a listener that calls the fragment's no-argument
 * onClick. unbind sets each of the nine fields back to null. The fragment's network callbacks test
 * those fields for null before touching any view.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class MyCurrentFinanicalFragment$$ViewBinder<T extends MyCurrentFinanicalFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_huoqi, "field 'recycleHuoqi'");
    target.recycleHuoqi = finder.castView(view, R.id.recycle_huoqi, "field 'recycleHuoqi'");
    view = finder.findRequiredView(source, R.id.swip_huoqi, "field 'swipHuoqi'");
    target.swipHuoqi = finder.castView(view, R.id.swip_huoqi, "field 'swipHuoqi'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // A debouncing listener drops taps that arrive in quick succession, so several taps on the
    // reload button start one reload rather than a burst of requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet11, "field 'nonet11'");
    target.nonet11 = finder.castView(view, R.id.nonet11, "field 'nonet11'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null11, "field 'layoutNull11'");
    target.layoutNull11 = finder.castView(view, R.id.layout_null11, "field 'layoutNull11'");
  }

  /**
   * Runs from the fragment's onDestroyView. After this, any view field read by a late network
   * callback is null, which is why the callbacks check for it.
   */
  @Override public void unbind(T target) {
    target.recycleHuoqi = null;
    target.swipHuoqi = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet11 = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull11 = null;
  }
}
