/*
 * Binds the nine views that CreditAssignmentFragment declares to the views in its inflated layout,
 * and clears them again. bind looks up each view by id, casts it to the field's type and stores it
 * on the fragment. The retry button also gets a click listener that calls the fragment's
 * onClick(). unbind sets the same nine fields back to null, so the fragment stops holding views
 * after its view is destroyed.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CreditAssignmentFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.CreditAssignmentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. findRequiredView fails with an exception naming the
   * field, using the description string, if the layout lacks the id, so every id listed here must
   * exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recycleCredit = finder.castView(finder.findRequiredView(source, R.id.recycle_credit, "field 'recycleCredit'"), R.id.recycle_credit, "field 'recycleCredit'");
    target.swipCredit = finder.castView(finder.findRequiredView(source, R.id.swip_credit, "field 'swipCredit'"), R.id.swip_credit, "field 'swipCredit'");
    target.noNetIc = finder.castView(finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'"), R.id.no_net_ic, "field 'noNetIc'");
    target.noNetTxt = finder.castView(finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'"), R.id.no_net_txt, "field 'noNetTxt'");
    // One lookup serves both the field and the listener, which is why the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // starts at most one page-1 reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.nonet = finder.castView(finder.findRequiredView(source, R.id.nonet, "field 'nonet'"), R.id.nonet, "field 'nonet'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    target.layoutNull = finder.castView(finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'"), R.id.layout_null, "field 'layoutNull'");
  }

  /**
   * Must clear exactly the fields set in bind. Afterwards the fragment's null checks on swipCredit
   * and nonet skip those views.
   */
  @Override public void unbind(T target) {
    target.recycleCredit = null;
    target.swipCredit = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
  }
}
