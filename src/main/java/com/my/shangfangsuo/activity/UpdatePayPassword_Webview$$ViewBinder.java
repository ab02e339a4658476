/*
 * Binds the WebView of UpdatePayPassword_Webview from its layout by id and stores it in the
 * activity's field; findRequiredView throws if the layout lacks that id, and unbind sets the field
 * back to null.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class UpdatePayPassword_Webview$$ViewBinder<T extends UpdatePayPassword_Webview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_update_paypassword_webview, "field 'activityUpdatePaypasswordWebview'");
    target.activityUpdatePaypasswordWebview = finder.castView(view, R.id.activity_update_paypassword_webview, "field 'activityUpdatePaypasswordWebview'");
  }

  @Override
  public void unbind(T target) {
    target.activityUpdatePaypasswordWebview = null;
  }
}
