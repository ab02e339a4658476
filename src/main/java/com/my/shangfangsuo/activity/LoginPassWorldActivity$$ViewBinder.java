/*
 * Connects the views of the password-change layout to the fields of LoginPassWorldActivity and
 * sends clicks on its two clickable views to the activity's onClick. bind looks up each id, casts
 * the view to the field's type and stores it; unbind clears the same fields again. The activity's
 * ButterKnife.bind call reaches this binder, so a field or id added to the activity has to appear
 * in both methods here.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class LoginPassWorldActivity$$ViewBinder<T extends LoginPassWorldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, and the quoted text names the field in the error raised when the layout
   * lacks that id, so a layout without any of these eight ids fails when the screen opens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_backint, "field 'titleBackint'");
    target.titleBackint = finder.castView(view, R.id.title_backint, "field 'titleBackint'");
    view = finder.findRequiredView(source, R.id.title_txtint, "field 'titleTxtint'");
    target.titleTxtint = finder.castView(view, R.id.title_txtint, "field 'titleTxtint'");
    view = finder.findRequiredView(source, R.id.title_reint, "field 'titleReint'");
    target.titleReint = finder.castView(view, R.id.title_reint, "field 'titleReint'");
    view = finder.findRequiredView(source, R.id.tv_loginpassworld, "field 'tvLoginpassworld' and method 'onClick'");
    target.tvLoginpassworld = finder.castView(view, R.id.tv_loginpassworld, "field 'tvLoginpassworld'");
    // ButterKnife's debouncing listener drops a click that follows too closely on another, which
    // keeps a double tap from opening the forgot-password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_loginpassworld, "field 'btnLoginpassworld' and method 'onClick'");
    target.btnLoginpassworld = finder.castView(view, R.id.btn_loginpassworld, "field 'btnLoginpassworld'");
    // The same debouncing protects the submit button, on top of the activity disabling the button
    // while its request is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_oldNum, "field 'etOldNum'");
    target.etOldNum = finder.castView(view, R.id.et_oldNum, "field 'etOldNum'");
    view = finder.findRequiredView(source, R.id.et_newNum, "field 'etNewNum'");
    target.etNewNum = finder.castView(view, R.id.et_newNum, "field 'etNewNum'");
    view = finder.findRequiredView(source, R.id.et_sureNum, "field 'etSureNum'");
    target.etSureNum = finder.castView(view, R.id.et_sureNum, "field 'etSureNum'");
  }

  /**
   * Nulls exactly the eight fields that bind assigned, so the activity keeps no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBackint = null;
    target.titleTxtint = null;
    target.titleReint = null;
    target.tvLoginpassworld = null;
    target.btnLoginpassworld = null;
    target.etOldNum = null;
    target.etNewNum = null;
    target.etSureNum = null;
  }
}
