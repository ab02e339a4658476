/*
 * Connects the total revenue layout to TotalRevenueActivity: bind looks up five views by id,
 * stores them in the activity's fields and sends clicks on the two log rows to its onClick; unbind
 * clears those fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class TotalRevenueActivity$$ViewBinder<T extends TotalRevenueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so each of these five
    // views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_money, "field 'imgMoney'");
    target.imgMoney = finder.castView(view, R.id.img_money, "field 'imgMoney'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'tvTotalmoney'");
    target.tvTotalmoney = finder.castView(view, R.id.tv_totalmoney, "field 'tvTotalmoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.layout_invetsLog, "field 'layoutInvetsLog' and method 'onClick'");
    target.layoutInvetsLog = finder.castView(view, R.id.layout_invetsLog, "field 'layoutInvetsLog'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished the
    // current one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_activeLog, "field 'layoutActiveLog' and method 'onClick'");
    target.layoutActiveLog = finder.castView(view, R.id.layout_activeLog, "field 'layoutActiveLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting the fields back to null lets the views be released once unbind is called.
    target.imgMoney = null;
    target.tvTotalmoney = null;
    target.tvMoney = null;
    target.layoutInvetsLog = null;
    target.layoutActiveLog = null;
  }
}
