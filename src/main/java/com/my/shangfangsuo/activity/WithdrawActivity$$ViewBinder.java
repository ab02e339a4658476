/*
 * Generated binder for WithdrawActivity: bind looks up twenty views by resource id in the given
 * source, casts each one to the type of its matching field, and stores it directly in the target.
 * The investment button also gets a click listener that calls the target's onClick. unbind clears
 * the same twenty fields back to null. The binder only works while the target's field names and
 * types match the ids and casts used here.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * T is bounded by WithdrawActivity, so this binder can write that activity's package-private
 * fields directly. It runs when WithdrawActivity calls ButterKnife.bind(this) in onCreate.
 */
public class WithdrawActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local variable is reused for every lookup; each found view is assigned to its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails with it when the view has the wrong type. A mismatch is therefore
    // reported by field name during bind instead of as a later null dereference.
    view = finder.findRequiredView(source, R.id.iv_card_logo, "field 'ivCardLogo'");
    target.ivCardLogo = finder.castView(view, R.id.iv_card_logo, "field 'ivCardLogo'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.recharge_card, "field 'rechargeCard'");
    target.rechargeCard = finder.castView(view, R.id.recharge_card, "field 'rechargeCard'");
    view = finder.findRequiredView(source, R.id.withdraw_max_num_item, "field 'withdrawMaxNumItem'");
    target.withdrawMaxNumItem = finder.castView(view, R.id.withdraw_max_num_item, "field 'withdrawMaxNumItem'");
    view = finder.findRequiredView(source, R.id.withdraw_max_num, "field 'withdrawMaxNum'");
    target.withdrawMaxNum = finder.castView(view, R.id.withdraw_max_num, "field 'withdrawMaxNum'");
    view = finder.findRequiredView(source, R.id.withdraw_max, "field 'withdrawMax'");
    target.withdrawMax = finder.castView(view, R.id.withdraw_max, "field 'withdrawMax'");
    view = finder.findRequiredView(source, R.id.withdraw_num_item, "field 'withdrawNumItem'");
    target.withdrawNumItem = finder.castView(view, R.id.withdraw_num_item, "field 'withdrawNumItem'");
    view = finder.findRequiredView(source, R.id.withdraw_num, "field 'withdrawNum'");
    target.withdrawNum = finder.castView(view, R.id.withdraw_num, "field 'withdrawNum'");
    view = finder.findRequiredView(source, R.id.withdraw_nuser_num, "field 'withdrawNuserNum'");
    target.withdrawNuserNum = finder.castView(view, R.id.withdraw_nuser_num, "field 'withdrawNuserNum'");
    view = finder.findRequiredView(source, R.id.withdraw_num_item1, "field 'withdrawNumItem1'");
    target.withdrawNumItem1 = finder.castView(view, R.id.withdraw_num_item1, "field 'withdrawNumItem1'");
    view = finder.findRequiredView(source, R.id.withdraw_num1, "field 'withdrawNum1'");
    target.withdrawNum1 = finder.castView(view, R.id.withdraw_num1, "field 'withdrawNum1'");
    view = finder.findRequiredView(source, R.id.withdraw_nuser_num1, "field 'withdrawNuserNum1'");
    target.withdrawNuserNum1 = finder.castView(view, R.id.withdraw_nuser_num1, "field 'withdrawNuserNum1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.icon_txt, "field 'iconTxt'");
    target.iconTxt = finder.castView(view, R.id.icon_txt, "field 'iconTxt'");
    view = finder.findRequiredView(source, R.id.invest_min, "field 'investMin'");
    target.investMin = finder.castView(view, R.id.invest_min, "field 'investMin'");
    // The description names both the field and the onClick method, so a missing button is reported
    // against both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.investment, "field 'investment' and method 'onClick'");
    target.investment = finder.castView(view, R.id.investment, "field 'investment'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched. WithdrawActivity.onClick also runs its own fast double-click check, so a tap
    // must pass both checks before the withdrawal logic runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as a final parameter, so the listener keeps a reference to the
        // activity for as long as the button holds the listener.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tieshi, "field 'tieshi'");
    target.tieshi = finder.castView(view, R.id.tieshi, "field 'tieshi'");
    view = finder.findRequiredView(source, R.id.tieshi_t, "field 'tieshiT'");
    target.tieshiT = finder.castView(view, R.id.tieshi_t, "field 'tieshiT'");
    view = finder.findRequiredView(source, R.id.hint1, "field 'hint1'");
    target.hint1 = finder.castView(view, R.id.hint1, "field 'hint1'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listener set during bind stays attached to
    // the investment view.
    target.ivCardLogo = null;
    target.tvCardName = null;
    target.rechargeCard = null;
    target.withdrawMaxNumItem = null;
    target.withdrawMaxNum = null;
    target.withdrawMax = null;
    target.withdrawNumItem = null;
    target.withdrawNum = null;
    target.withdrawNuserNum = null;
    target.withdrawNumItem1 = null;
    target.withdrawNum1 = null;
    target.withdrawNuserNum1 = null;
    target.line1 = null;
    target.icon = null;
    target.iconTxt = null;
    target.investMin = null;
    target.investment = null;
    target.tieshi = null;
    target.tieshiT = null;
    target.hint1 = null;
  }
}
