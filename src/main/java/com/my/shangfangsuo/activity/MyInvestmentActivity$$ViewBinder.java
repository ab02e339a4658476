/*
 * Binds MyInvestmentActivity's seven view fields to its layout. bind finds each id in source,
 * casts it to the field's type and stores it. The huoqi and dingqi tab labels also get listeners
 * that forward to target.onClick, which switches on the view id to pick a tab. unbind nulls all
 * seven fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class MyInvestmentActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.MyInvestmentActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.huoqi, "field 'huoqi' and method 'onClick'");
    target.huoqi = finder.castView(view, R.id.huoqi, "field 'huoqi'");
    // Debouncing collapses rapid repeat taps, so a quick double tap on a tab triggers only one
    // fragment transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingqi, "field 'dingqi' and method 'onClick'");
    target.dingqi = finder.castView(view, R.id.dingqi, "field 'dingqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container, underline and wrapper views get no listener; they are stored only so the
    // activity can host fragments and restyle them.
    view = finder.findRequiredView(source, R.id.vp_myinvite, "field 'vpMyinvite'");
    target.vpMyinvite = finder.castView(view, R.id.vp_myinvite, "field 'vpMyinvite'");
    view = finder.findRequiredView(source, R.id.huoqi_line, "field 'huoqiLine'");
    target.huoqiLine = finder.castView(view, R.id.huoqi_line, "field 'huoqiLine'");
    view = finder.findRequiredView(source, R.id.dingqi_line, "field 'dingqiLine'");
    target.dingqiLine = finder.castView(view, R.id.dingqi_line, "field 'dingqiLine'");
    view = finder.findRequiredView(source, R.id.huodong, "field 'huodong'");
    target.huodong = finder.castView(view, R.id.huodong, "field 'huodong'");
    view = finder.findRequiredView(source, R.id.lines, "field 'lines'");
    target.lines = finder.castView(view, R.id.lines, "field 'lines'");
  }

  /**
   * Clears the same seven fields bind set; listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.huoqi = null;
    target.dingqi = null;
    target.vpMyinvite = null;
    target.huoqiLine = null;
    target.dingqiLine = null;
    target.huodong = null;
    target.lines = null;
  }
}
