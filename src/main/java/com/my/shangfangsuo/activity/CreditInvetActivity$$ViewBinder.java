/*
 * Connects the views of CreditInvetActivity to its fields and clears them again. bind looks up
 * each required view by resource id in source, casts it to the declared field type and stores it
 * on target. For btn_chongzhi and reint_invet, bind also installs a debouncing click listener that
 * forwards to target.onClick, so both buttons share one handler that tells them apart by view id.
 * unbind sets each of the eighteen fields filled in bind back to null, so the activity no longer
 * references those views.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * The type bound lets the binder assign the activity's package-private fields directly, on
 * CreditInvetActivity or any subclass of it.
 */
public class CreditInvetActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.CreditInvetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and stored.
    View view;
    // findRequiredView throws if the id is not in source, and the quoted text names the field in
    // that error. castView then converts the plain View to the field's declared type.
    view = finder.findRequiredView(source, R.id.creditor_num, "field 'creditorNum'");
    target.creditorNum = finder.castView(view, R.id.creditor_num, "field 'creditorNum'");
    view = finder.findRequiredView(source, R.id.creditor_rate, "field 'creditorRate'");
    target.creditorRate = finder.castView(view, R.id.creditor_rate, "field 'creditorRate'");
    view = finder.findRequiredView(source, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
    target.tvReintSummoney = finder.castView(view, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
    view = finder.findRequiredView(source, R.id.tv_reint_summoney1, "field 'tvReintSummoney1'");
    target.tvReintSummoney1 = finder.castView(view, R.id.tv_reint_summoney1, "field 'tvReintSummoney1'");
    view = finder.findRequiredView(source, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
    target.layoutReintSummoney = finder.castView(view, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
    // The description also names onClick because this view gets a click listener right after its
    // field is set.
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
    target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap on the recharge button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
    target.tvReintInputmoney = finder.castView(view, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
    view = finder.findRequiredView(source, R.id.tv_reint_inputmoney1, "field 'tvReintInputmoney1'");
    target.tvReintInputmoney1 = finder.castView(view, R.id.tv_reint_inputmoney1, "field 'tvReintInputmoney1'");
    view = finder.findRequiredView(source, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
    target.layoutReintInputmoney = finder.castView(view, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
    view = finder.findRequiredView(source, R.id.dingqi_hint, "field 'dingqiHint'");
    target.dingqiHint = finder.castView(view, R.id.dingqi_hint, "field 'dingqiHint'");
    view = finder.findRequiredView(source, R.id.tv_reint_days, "field 'tvReintDays'");
    target.tvReintDays = finder.castView(view, R.id.tv_reint_days, "field 'tvReintDays'");
    view = finder.findRequiredView(source, R.id.tv_reint_days1, "field 'tvReintDays1'");
    target.tvReintDays1 = finder.castView(view, R.id.tv_reint_days1, "field 'tvReintDays1'");
    view = finder.findRequiredView(source, R.id.tv_reint_lirun, "field 'tvReintLirun'");
    target.tvReintLirun = finder.castView(view, R.id.tv_reint_lirun, "field 'tvReintLirun'");
    view = finder.findRequiredView(source, R.id.tv_reint_lirun1, "field 'tvReintLirun1'");
    target.tvReintLirun1 = finder.castView(view, R.id.tv_reint_lirun1, "field 'tvReintLirun1'");
    view = finder.findRequiredView(source, R.id.reint_invet, "field 'reintInvet' and method 'onClick'");
    target.reintInvet = finder.castView(view, R.id.reint_invet, "field 'reintInvet'");
    // The submit button uses the same forwarding, so both listeners end in the one onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redeem_hint1, "field 'redeem_hint1'");
    target.redeem_hint1 = finder.castView(view, R.id.redeem_hint1, "field 'redeem_hint1'");
    view = finder.findRequiredView(source, R.id.creditor_data, "field 'creditor_data'");
    target.creditor_data = finder.castView(view, R.id.creditor_data, "field 'creditor_data'");
    view = finder.findRequiredView(source, R.id.zhuanrang, "field 'zhuanrang'");
    target.zhuanrang = finder.castView(view, R.id.zhuanrang, "field 'zhuanrang'");
  }

  /**
   * Only the field references are cleared here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.creditorNum = null;
    target.creditorRate = null;
    target.tvReintSummoney = null;
    target.tvReintSummoney1 = null;
    target.layoutReintSummoney = null;
    target.btnChongzhi = null;
    target.tvReintInputmoney = null;
    target.tvReintInputmoney1 = null;
    target.layoutReintInputmoney = null;
    target.dingqiHint = null;
    target.tvReintDays = null;
    target.tvReintDays1 = null;
    target.tvReintLirun = null;
    target.tvReintLirun1 = null;
    target.reintInvet = null;
    target.redeem_hint1 = null;
    target.creditor_data = null;
    target.zhuanrang = null;
  }
}
