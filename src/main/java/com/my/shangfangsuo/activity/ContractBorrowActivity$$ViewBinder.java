/*
 * Connects ContractBorrowActivity's seven fields to views found by id in source and sends clicks
 * on five views to target.onClick through debouncing listeners. titleBackbro, titleTxtcubro,
 * titlebro and zhaiquanjieshao are bound without click handling, while the two
 * layout_biaodiwuxinxi views get a listener but no field. unbind nulls only the seven fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class ContractBorrowActivity$$ViewBinder<T extends ContractBorrowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: a missing id makes findRequiredView fail with the quoted
    // description, so the layout must hold all nine ids.
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.layout_zhaiquanzhuanrang, "field 'layoutZhaiquanzhuanrang' and method 'onClick'");
    target.layoutZhaiquanzhuanrang = finder.castView(view, R.id.layout_zhaiquanzhuanrang, "field 'layoutZhaiquanzhuanrang'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, which can
    // stop a fast double tap from opening SigninActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_gongkuanhetong, "field 'layoutGongkuanhetong' and method 'onClick'");
    target.layoutGongkuanhetong = finder.castView(view, R.id.layout_gongkuanhetong, "field 'layoutGongkuanhetong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhaiquanjieshao, "field 'zhaiquanjieshao'");
    target.zhaiquanjieshao = finder.castView(view, R.id.zhaiquanjieshao, "field 'zhaiquanjieshao'");
    view = finder.findRequiredView(source, R.id.hetongshu, "field 'hetongshu' and method 'onClick'");
    target.hetongshu = finder.castView(view, R.id.hetongshu, "field 'hetongshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is set here; the view itself is not stored on the target.
    view = finder.findRequiredView(source, R.id.layout_biaodiwuxinxi1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_biaodiwuxinxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields bind assigned; the click listeners set in bind stay on the views and
   * can still call target.onClick.
   */
  @Override public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.layoutZhaiquanzhuanrang = null;
    target.layoutGongkuanhetong = null;
    target.zhaiquanjieshao = null;
    target.hetongshu = null;
  }
}
