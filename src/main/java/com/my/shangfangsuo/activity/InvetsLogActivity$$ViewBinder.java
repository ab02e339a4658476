/*
 * Binds the annotated fields of InvetsLogActivity to views in its layout and clears them again.
 * findRequiredView fails when an id is missing, so all five ids must exist. Clicks on the retry
 * button go through a debouncing listener to the activity's onClick. After unbind every field is
 * null, which the activity's callbacks check for.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class InvetsLogActivity$$ViewBinder<T extends InvetsLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invetslist, "field 'invetslist'");
    target.invetslist = finder.castView(view, R.id.invetslist, "field 'invetslist'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener drops a click that arrives right after another one, so one tap
    // starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet, "field 'nonet'");
    target.nonet = finder.castView(view, R.id.nonet, "field 'nonet'");
    view = finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'");
    target.layoutNull = finder.castView(view, R.id.layout_null, "field 'layoutNull'");
    // The id swipview1 feeds the field named swipview.
    view = finder.findRequiredView(source, R.id.swipview1, "field 'swipview'");
    target.swipview = finder.castView(view, R.id.swipview1, "field 'swipview'");
  }

  @Override public void unbind(T target) {
    target.invetslist = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.layoutNull = null;
    target.swipview = null;
  }
}
