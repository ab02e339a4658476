/*
 * Attaches LoginActivity's title bar views, its phone and password inputs, the password checkbox
 * and three action views to the fields declared on it, and detaches them again. bind fetches each
 * required id from the source, casts it to the field's type and assigns it. No listeners are
 * registered here, because LoginActivity sets its click handlers itself. unbind nulls all ten
 * fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing, findRequiredView fails the bind, and the quoted text identifies the field
   * concerned. The cast takes its type from the target field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.login_phonenum, "field 'login_phonenum'");
    target.login_phonenum = finder.castView(view, R.id.login_phonenum, "field 'login_phonenum'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.close_psd, "field 'closePsd'");
    target.closePsd = finder.castView(view, R.id.close_psd, "field 'closePsd'");
    view = finder.findRequiredView(source, R.id.loginbypassword, "field 'loginbypassword'");
    target.loginbypassword = finder.castView(view, R.id.loginbypassword, "field 'loginbypassword'");
    view = finder.findRequiredView(source, R.id.toregist, "field 'toregist'");
    target.toregist = finder.castView(view, R.id.toregist, "field 'toregist'");
    view = finder.findRequiredView(source, R.id.fogetpsd_w, "field 'fogetpsd_w'");
    target.fogetpsd_w = finder.castView(view, R.id.fogetpsd_w, "field 'fogetpsd_w'");
  }

  /**
   * After unbind these fields are null, so any later use of them on the target needs a new bind
   * first.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleTxt = null;
    target.right = null;
    target.title = null;
    target.login_phonenum = null;
    target.login_password = null;
    target.closePsd = null;
    target.loginbypassword = null;
    target.toregist = null;
    target.fogetpsd_w = null;
  }
}
