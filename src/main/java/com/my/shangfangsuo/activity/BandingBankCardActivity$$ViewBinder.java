/*
 * Connects BandingBankCardActivity's view fields and click handling to its inflated layout, the
 * binding ButterKnife performs when the activity calls ButterKnife.bind. The bind method looks up
 * each view by its resource id, casts it to the field's declared type and stores it on the target.
 * Four of the views also get a click listener that forwards to the target's single onClick method.
 * The unbind method clears every field the bind method set.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class BandingBankCardActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.BandingBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail,
   * and the quoted description names the field in that error. The view variable is reused for each
   * id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro' and method 'onClick'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    // The debouncing listener drops a click that follows closely on another, so a quick double tap
    // reaches target.onClick once; the target then tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.activity_binding_cardID, "field 'activityBindingCardID'");
    target.activityBindingCardID = finder.castView(view, R.id.activity_binding_cardID, "field 'activityBindingCardID'");
    view = finder.findRequiredView(source, R.id.activity_binding_banknameTV, "field 'activityBindingBanknameTV' and method 'onClick'");
    target.activityBindingBanknameTV = finder.castView(view, R.id.activity_binding_banknameTV, "field 'activityBindingBanknameTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_binding_phone, "field 'activityBindingPhone'");
    target.activityBindingPhone = finder.castView(view, R.id.activity_binding_phone, "field 'activityBindingPhone'");
    view = finder.findRequiredView(source, R.id.activity_binding_sure, "field 'activityBindingSure' and method 'onClick'");
    target.activityBindingSure = finder.castView(view, R.id.activity_binding_sure, "field 'activityBindingSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_yanzhengNum1, "field 'et_yanzhengNum'");
    target.et_yanzhengNum = finder.castView(view, R.id.et_yanzhengNum1, "field 'et_yanzhengNum'");
    view = finder.findRequiredView(source, R.id.msg_pay_setpassword_getcode, "field 'msg_pay_setpassword_getcode' and method 'onClick'");
    target.msg_pay_setpassword_getcode = finder.castView(view, R.id.msg_pay_setpassword_getcode, "field 'msg_pay_setpassword_getcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_zuizhong, "field 'card_zuizhong'");
    target.card_zuizhong = finder.castView(view, R.id.card_zuizhong, "field 'card_zuizhong'");
  }

  /**
   * Sets to null the same ten fields that bind assigned, so a target kept after unbinding no
   * longer holds its views.
   */
  @Override public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.activityBindingCardID = null;
    target.activityBindingBanknameTV = null;
    target.activityBindingPhone = null;
    target.activityBindingSure = null;
    target.et_yanzhengNum = null;
    target.msg_pay_setpassword_getcode = null;
    target.card_zuizhong = null;
  }
}
