/*
 * Binds the views of ExpreActivity's layout into the activity's fields and sends taps on four of
 * them back to the activity. bind finds each view by id in source, casts it to the field's
 * declared type and stores it. For the four clickable views it also sets a debouncing listener
 * that calls target.onClick with the tapped view. unbind clears the eight fields that bind filled,
 * so it belongs after bind.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class ExpreActivity$$ViewBinder<T extends ExpreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted text names the field
   * in that failure. castView then checks the view against the field's type, so a layout whose
   * widget type differs fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.expre_invite_item, "field 'expreInviteItem' and method 'onClick'");
    target.expreInviteItem = finder.castView(view, R.id.expre_invite_item, "field 'expreInviteItem'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has handled it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expre_title, "field 'expre_title'");
    target.expre_title = finder.castView(view, R.id.expre_title, "field 'expre_title'");
    view = finder.findRequiredView(source, R.id.wenhao, "field 'wenhao'");
    target.wenhao = finder.castView(view, R.id.wenhao, "field 'wenhao'");
    view = finder.findRequiredView(source, R.id.per_max_money, "field 'perMaxMoney'");
    target.perMaxMoney = finder.castView(view, R.id.per_max_money, "field 'perMaxMoney'");
    // The same listener is set on each clickable view, and the view passed on lets the activity's
    // switch on getId tell the four views apart.
    view = finder.findRequiredView(source, R.id.expre_item, "field 'expreItem' and method 'onClick'");
    target.expreItem = finder.castView(view, R.id.expre_item, "field 'expreItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exp_invite_item, "field 'expInviteItem' and method 'onClick'");
    target.expInviteItem = finder.castView(view, R.id.exp_invite_item, "field 'expInviteItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expre_title_item, "field 'expreTitleItem' and method 'onClick'");
    target.expreTitleItem = finder.castView(view, R.id.expre_title_item, "field 'expreTitleItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.hint = null;
    target.expreInviteItem = null;
    target.expre_title = null;
    target.wenhao = null;
    target.perMaxMoney = null;
    target.expreItem = null;
    target.expInviteItem = null;
    target.expreTitleItem = null;
  }
}
