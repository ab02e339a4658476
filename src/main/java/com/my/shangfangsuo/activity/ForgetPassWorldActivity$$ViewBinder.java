/*
 * Connects ForgetPassWorldActivity's annotated fields to views in its layout and sends clicks to
 * its onClick method. bind looks up each id with findRequiredView, casts the view to the field's
 * type and stores it on the target. unbind sets the same nine fields back to null, so it belongs
 * after bind, and the fields are unusable once it runs.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class ForgetPassWorldActivity$$ViewBinder<T extends ForgetPassWorldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error Butter Knife raises when the id is not
    // in the layout, so the layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_yanzhengNum, "field 'etYanzhengNum' and method 'onClick'");
    target.etYanzhengNum = finder.castView(view, R.id.et_yanzhengNum, "field 'etYanzhengNum'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap gives one onClick call.
    // This view's id also reaches onClick, where it matches no case and nothing happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Tapping this view reaches onClick's getCode case, which starts the countdown and the code
    // request.
    view = finder.findRequiredView(source, R.id.msg_authentication_getcode, "field 'msgAuthenticationGetcode' and method 'onClick'");
    target.msgAuthenticationGetcode = finder.castView(view, R.id.msg_authentication_getcode, "field 'msgAuthenticationGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_newNum, "field 'etNewNum'");
    target.etNewNum = finder.castView(view, R.id.et_newNum, "field 'etNewNum'");
    view = finder.findRequiredView(source, R.id.et_sureNum, "field 'etSureNum'");
    target.etSureNum = finder.castView(view, R.id.et_sureNum, "field 'etSureNum'");
    // Clicks here reach onClick's resetPSD case.
    view = finder.findRequiredView(source, R.id.btn_num_sure, "field 'btnNumSure' and method 'onClick'");
    target.btnNumSure = finder.castView(view, R.id.btn_num_sure, "field 'btnNumSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.etPhoneNum = null;
    target.etYanzhengNum = null;
    target.msgAuthenticationGetcode = null;
    target.etNewNum = null;
    target.etSureNum = null;
    target.btnNumSure = null;
  }
}
