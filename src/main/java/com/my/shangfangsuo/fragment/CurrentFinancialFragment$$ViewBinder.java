/*
 * Binds the eight views that CurrentFinancialFragment declares to its layout and clears them
 * again. Four of them (the borrows row, the invest button, the circle and the details link) get
 * click listeners. Each of these listeners forwards the clicked view to the same onClick(View),
 * and the fragment then chooses an action by the view's id. unbind sets all eight fields back to
 * null once the fragment's view is gone.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CurrentFinancialFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.CurrentFinancialFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in this order, and any missing id makes findRequiredView throw with the
   * description naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.fragmentRegularTvname = finder.castView(finder.findRequiredView(source, R.id.fragment_regular_tvname, "field 'fragmentRegularTvname'"), R.id.fragment_regular_tvname, "field 'fragmentRegularTvname'");
    // When a view has both a field and a listener, a single lookup is reused for both, which saves
    // a second search.
    view = finder.findRequiredView(source, R.id.fragment_regular_borrows, "field 'fragmentRegularBorrows' and method 'onClick'");
    target.fragmentRegularBorrows = finder.castView(view, R.id.fragment_regular_borrows, "field 'fragmentRegularBorrows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the shared handler can switch on view.getId().
        target.onClick(p0);
      }
    });
    target.fragmentRegularTvjindu = finder.castView(finder.findRequiredView(source, R.id.fragment_regular_tvjindu, "field 'fragmentRegularTvjindu'"), R.id.fragment_regular_tvjindu, "field 'fragmentRegularTvjindu'");
    view = finder.findRequiredView(source, R.id.fragment_regular_invet, "field 'fragmentRegularInvet' and method 'onClick'");
    target.fragmentRegularInvet = finder.castView(view, R.id.fragment_regular_invet, "field 'fragmentRegularInvet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The circle uses the same handler as the borrows row and the details link, so all three open
    // the same screen.
    view = finder.findRequiredView(source, R.id.huoqi_circle, "field 'huoqi_circle' and method 'onClick'");
    target.huoqi_circle = finder.castView(view, R.id.huoqi_circle, "field 'huoqi_circle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no listener. The fragment toggles between them to show either the
    // product or the empty state.
    target.layout_null11 = finder.castView(finder.findRequiredView(source, R.id.layout_null11, "field 'layout_null11'"), R.id.layout_null11, "field 'layout_null11'");
    target.huiqi_scrl = finder.castView(finder.findRequiredView(source, R.id.huiqi_scrl, "field 'huiqi_scrl'"), R.id.huiqi_scrl, "field 'huiqi_scrl'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no views after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.fragmentRegularTvname = null;
    target.fragmentRegularBorrows = null;
    target.fragmentRegularTvjindu = null;
    target.fragmentRegularInvet = null;
    target.huoqi_circle = null;
    target.details = null;
    target.layout_null11 = null;
    target.huiqi_scrl = null;
  }
}
