/*
 * Wires a CallActivity's view fields and click handling after its layout is set: bind looks up
 * each id in source, stores the cast view in the matching target field, and routes clicks on both
 * text views to target.onClick through a debouncing listener; unbind clears the three fields so
 * the target no longer holds its views.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CallActivity$$ViewBinder<T extends CallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_lianxi_quxiao, "field 'tvLianxiQuxiao' and method 'onClick'");
    target.tvLianxiQuxiao = finder.castView(view, R.id.tv_lianxi_quxiao, "field 'tvLianxiQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lianxi_hujiao, "field 'tvLianxiHujiao' and method 'onClick'");
    target.tvLianxiHujiao = finder.castView(view, R.id.tv_lianxi_hujiao, "field 'tvLianxiHujiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.layoutDialog = finder.castView(view, R.id.layout_dialog, "field 'layoutDialog'");
  }

  @Override public void unbind(T target) {
    target.tvLianxiQuxiao = null;
    target.tvLianxiHujiao = null;
    target.layoutDialog = null;
  }
}
