/*
 * Binds MsgAuthenticationActivity's view fields to views in its layout and routes two of them to
 * its click handler. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. The get-code and confirm views also get a listener that forwards to
 * target.onClick, so one method serves both and tells them apart by view id. unbind clears what
 * bind set, so fields must not be used after it.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class MsgAuthenticationActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.MsgAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.msg_authentication_code, "field 'msgAuthenticationCode'");
    target.msgAuthenticationCode = finder.castView(view, R.id.msg_authentication_code, "field 'msgAuthenticationCode'");
    view = finder.findRequiredView(source, R.id.msg_authentication_getcode, "field 'msgAuthenticationGetcode' and method 'onClick'");
    target.msgAuthenticationGetcode = finder.castView(view, R.id.msg_authentication_getcode, "field 'msgAuthenticationGetcode'");
    // DebouncingOnClickListener collapses rapid repeat taps into a single doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_authentication_sure, "field 'msgAuthenticationSure' and method 'onClick'");
    target.msgAuthenticationSure = finder.castView(view, R.id.msg_authentication_sure, "field 'msgAuthenticationSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.msgAuthenticationCode = null;
    target.msgAuthenticationGetcode = null;
    target.msgAuthenticationSure = null;
  }
}
