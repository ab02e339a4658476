/*
 * Connects a RedeemRegularActivity to its inflated layout. bind looks up twenty views by id in
 * source, casts each to its field's declared type and stores it on the target. It also routes the
 * confirm button's clicks to the target's onClick, and unbind clears the same twenty fields. bind
 * must run after the layout exists and before any field is read. Every lookup fails at once if its
 * id is absent, so the layout, the activity's fields and this list must stay in step.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * T may be the activity or any subclass. The fields are assigned directly, so they must stay
 * visible to this package, as the activity's package-private fields are.
 */
public class RedeemRegularActivity$$ViewBinder<T extends RedeemRegularActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView then checks the view against the field's declared type, here
    // TextView.
    view = finder.findRequiredView(source, R.id.shuhuijine1, "field 'shuhuijine1'");
    target.shuhuijine1 = finder.castView(view, R.id.shuhuijine1, "field 'shuhuijine1'");
    view = finder.findRequiredView(source, R.id.redeem_lilv1, "field 'redeemLilv1'");
    target.redeemLilv1 = finder.castView(view, R.id.redeem_lilv1, "field 'redeemLilv1'");
    view = finder.findRequiredView(source, R.id.redeem_lilv11, "field 'redeemLilv11'");
    target.redeemLilv11 = finder.castView(view, R.id.redeem_lilv11, "field 'redeemLilv11'");
    view = finder.findRequiredView(source, R.id.redeem_time1, "field 'redeemTime1'");
    target.redeemTime1 = finder.castView(view, R.id.redeem_time1, "field 'redeemTime1'");
    view = finder.findRequiredView(source, R.id.recharge_num_item1, "field 'rechargeNumItem1'");
    target.rechargeNumItem1 = finder.castView(view, R.id.recharge_num_item1, "field 'rechargeNumItem1'");
    // withdrawNum1 reads the id withdraw_num10 rather than a same-named one, matching the
    // activity's @Bind, so renaming the id means changing both places.
    view = finder.findRequiredView(source, R.id.withdraw_num10, "field 'withdrawNum1'");
    target.withdrawNum1 = finder.castView(view, R.id.withdraw_num10, "field 'withdrawNum1'");
    view = finder.findRequiredView(source, R.id.yuan1, "field 'yuan1'");
    target.yuan1 = finder.castView(view, R.id.yuan1, "field 'yuan1'");
    view = finder.findRequiredView(source, R.id.recharge_nuser_num1, "field 'rechargeNuserNum1'");
    target.rechargeNuserNum1 = finder.castView(view, R.id.recharge_nuser_num1, "field 'rechargeNuserNum1'");
    view = finder.findRequiredView(source, R.id.liner1, "field 'liner1'");
    target.liner1 = finder.castView(view, R.id.liner1, "field 'liner1'");
    view = finder.findRequiredView(source, R.id.recharge_num_item11, "field 'rechargeNumItem11'");
    target.rechargeNumItem11 = finder.castView(view, R.id.recharge_num_item11, "field 'rechargeNumItem11'");
    // Likewise withdrawNum11 uses the id withdraw_num110.
    view = finder.findRequiredView(source, R.id.withdraw_num110, "field 'withdrawNum11'");
    target.withdrawNum11 = finder.castView(view, R.id.withdraw_num110, "field 'withdrawNum11'");
    view = finder.findRequiredView(source, R.id.yuan11, "field 'yuan11'");
    target.yuan11 = finder.castView(view, R.id.yuan11, "field 'yuan11'");
    view = finder.findRequiredView(source, R.id.recharge_nuser_num11, "field 'rechargeNuserNum11'");
    target.rechargeNuserNum11 = finder.castView(view, R.id.recharge_nuser_num11, "field 'rechargeNuserNum11'");
    // This one view serves both a field and a click method, so the lookup text names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.toRecharge1, "field 'toRecharge1' and method 'onClick'");
    target.toRecharge1 = finder.castView(view, R.id.toRecharge1, "field 'toRecharge1'");
    // DebouncingOnClickListener ignores clicks that arrive before its reset has run on the main
    // thread, so a burst of taps yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tieshi, "field 'tieshi'");
    target.tieshi = finder.castView(view, R.id.tieshi, "field 'tieshi'");
    view = finder.findRequiredView(source, R.id.tieshi_t, "field 'tieshiT'");
    target.tieshiT = finder.castView(view, R.id.tieshi_t, "field 'tieshiT'");
    view = finder.findRequiredView(source, R.id.redeem_hint1, "field 'redeemHint1'");
    target.redeemHint1 = finder.castView(view, R.id.redeem_hint1, "field 'redeemHint1'");
    view = finder.findRequiredView(source, R.id.zhuanrang_hint, "field 'zhuanrang_hint'");
    target.zhuanrang_hint = finder.castView(view, R.id.zhuanrang_hint, "field 'zhuanrang_hint'");
    view = finder.findRequiredView(source, R.id.zhuanrang_min, "field 'zhuanrang_min'");
    target.zhuanrang_min = finder.castView(view, R.id.zhuanrang_min, "field 'zhuanrang_min'");
    view = finder.findRequiredView(source, R.id.ss, "field 'ss'");
    target.ss = finder.castView(view, R.id.ss, "field 'ss'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener installed in bind stays on the button.
    target.shuhuijine1 = null;
    target.redeemLilv1 = null;
    target.redeemLilv11 = null;
    target.redeemTime1 = null;
    target.rechargeNumItem1 = null;
    target.withdrawNum1 = null;
    target.yuan1 = null;
    target.rechargeNuserNum1 = null;
    target.liner1 = null;
    target.rechargeNumItem11 = null;
    target.withdrawNum11 = null;
    target.yuan11 = null;
    target.rechargeNuserNum11 = null;
    target.toRecharge1 = null;
    target.tieshi = null;
    target.tieshiT = null;
    target.redeemHint1 = null;
    target.zhuanrang_hint = null;
    target.zhuanrang_min = null;
    target.ss = null;
  }
}
