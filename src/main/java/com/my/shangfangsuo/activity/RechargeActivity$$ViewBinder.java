/*
 * Wires the recharge screen's views into the fields of a RechargeActivity and clears them again.
 * ButterKnife calls bind once the layout is in place: it looks up each required view by id, casts
 * it to the field's type and stores it. unbind later empties the same fields. The recharge button
 * also gets a click handler that forwards to the activity's onClick.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is missing from source.
   * A layout lacking any of these nine views therefore stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.recharge_card_title, "field 'rechargeCardTitle'");
    target.rechargeCardTitle = finder.castView(view, R.id.recharge_card_title, "field 'rechargeCardTitle'");
    view = finder.findRequiredView(source, R.id.iv_card_logo, "field 'ivCardLogo'");
    target.ivCardLogo = finder.castView(view, R.id.iv_card_logo, "field 'ivCardLogo'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.recharge_card, "field 'rechargeCard'");
    target.rechargeCard = finder.castView(view, R.id.recharge_card, "field 'rechargeCard'");
    view = finder.findRequiredView(source, R.id.recharge_num_item, "field 'rechargeNumItem'");
    target.rechargeNumItem = finder.castView(view, R.id.recharge_num_item, "field 'rechargeNumItem'");
    view = finder.findRequiredView(source, R.id.withdraw_num, "field 'withdrawNum'");
    target.withdrawNum = finder.castView(view, R.id.withdraw_num, "field 'withdrawNum'");
    view = finder.findRequiredView(source, R.id.recharge_nuser_num, "field 'rechargeNuserNum'");
    target.rechargeNuserNum = finder.castView(view, R.id.recharge_nuser_num, "field 'rechargeNuserNum'");
    view = finder.findRequiredView(source, R.id.toRecharge, "field 'toRecharge' and method 'onClick'");
    target.toRecharge = finder.castView(view, R.id.toRecharge, "field 'toRecharge'");
    // The debouncing listener filters rapid repeat taps. It passes the tapped view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting every bound field to null lets the activity drop its references to the views once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.line = null;
    target.rechargeCardTitle = null;
    target.ivCardLogo = null;
    target.tvCardName = null;
    target.rechargeCard = null;
    target.rechargeNumItem = null;
    target.withdrawNum = null;
    target.rechargeNuserNum = null;
    target.toRecharge = null;
  }
}
