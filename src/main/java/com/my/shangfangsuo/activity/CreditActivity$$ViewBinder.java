/*
 * Binds each of CreditActivity's view fields to the view with the matching resource id in the
 * source. It also sends clicks on checkbefore and goCreditor to the activity's onClick through
 * debouncing listeners. bind must run before the activity reads any of these fields. unbind clears
 * the same thirteen fields, so the activity keeps no view references after it.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CreditActivity$$ViewBinder<T extends CreditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if no view has the id, and castView throws if the view is not of the
   * field's type. Each quoted description ends up in that error message, so a missing or mistyped
   * view in the layout fails here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the target's fields keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.tv_rename, "field 'tvRename'");
    target.tvRename = finder.castView(view, R.id.tv_rename, "field 'tvRename'");
    view = finder.findRequiredView(source, R.id.layout_reborrow, "field 'layoutReborrow'");
    target.layoutReborrow = finder.castView(view, R.id.layout_reborrow, "field 'layoutReborrow'");
    view = finder.findRequiredView(source, R.id.tv_rerate, "field 'tvRerate'");
    target.tvRerate = finder.castView(view, R.id.tv_rerate, "field 'tvRerate'");
    view = finder.findRequiredView(source, R.id.tv_reday, "field 'tvReday'");
    target.tvReday = finder.castView(view, R.id.tv_reday, "field 'tvReday'");
    view = finder.findRequiredView(source, R.id.reday, "field 'reday'");
    target.reday = finder.castView(view, R.id.reday, "field 'reday'");
    view = finder.findRequiredView(source, R.id.tv_remoney, "field 'tvRemoney'");
    target.tvRemoney = finder.castView(view, R.id.tv_remoney, "field 'tvRemoney'");
    view = finder.findRequiredView(source, R.id.remoney, "field 'remoney'");
    target.remoney = finder.castView(view, R.id.remoney, "field 'remoney'");
    view = finder.findRequiredView(source, R.id.creditor_num, "field 'creditorNum'");
    target.creditorNum = finder.castView(view, R.id.creditor_num, "field 'creditorNum'");
    view = finder.findRequiredView(source, R.id.creditor_rate, "field 'creditorRate'");
    target.creditorRate = finder.castView(view, R.id.creditor_rate, "field 'creditorRate'");
    view = finder.findRequiredView(source, R.id.creditor_remain_money, "field 'creditorRemainMoney'");
    target.creditorRemainMoney = finder.castView(view, R.id.creditor_remain_money, "field 'creditorRemainMoney'");
    // The description names both the field and the method because this view gets a click listener
    // as well as being stored.
    view = finder.findRequiredView(source, R.id.checkbefore, "field 'checkbefore' and method 'onClick'");
    target.checkbefore = finder.castView(view, R.id.checkbefore, "field 'checkbefore'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goCreditor, "field 'goCreditor' and method 'onClick'");
    target.goCreditor = finder.castView(view, R.id.goCreditor, "field 'goCreditor'");
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cresd, "field 'cresd'");
    target.cresd = finder.castView(view, R.id.cresd, "field 'cresd'");
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvRename = null;
    target.layoutReborrow = null;
    target.tvRerate = null;
    target.tvReday = null;
    target.reday = null;
    target.tvRemoney = null;
    target.remoney = null;
    target.creditorNum = null;
    target.creditorRate = null;
    target.creditorRemainMoney = null;
    target.checkbefore = null;
    target.goCreditor = null;
    target.cresd = null;
  }
}
