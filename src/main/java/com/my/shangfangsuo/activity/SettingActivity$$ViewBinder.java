/*
 * Binds the settings screen's views into a SettingActivity. bind looks up each required view by
 * its layout id, casts it into the matching target field, and gives the clickable rows and buttons
 * a debouncing listener. Every listener forwards the click to the single target.onClick, which
 * tells the rows apart by view id. unbind nulls the same fields afterwards. bind needs the layout
 * to be set on the source first, because findRequiredView fails when an id is not found and names
 * the field from its description string.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class SettingActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so right after each castView it still holds that same raw
    // View, and the listener set below lands on the view just stored in the field.
    View view;
    // The description string only feeds the error message: findRequiredView uses it when the id is
    // missing from the inflated layout, and castView uses it when the view cannot be cast to the
    // field's type.
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    // Ids bound both to a field and to onClick also get a DebouncingOnClickListener, which ignores
    // clicks until it re-enables itself, so a quick double tap reaches onClick only once.
    view = finder.findRequiredView(source, R.id.iv_activity_setting_head, "field 'ivActivitySettingHead' and method 'onClick'");
    target.ivActivitySettingHead = finder.castView(view, R.id.iv_activity_setting_head, "field 'ivActivitySettingHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All twelve listeners in bind call this same method, and the view passed in is what the
        // activity's switch uses to pick the action.
        target.onClick(p0);
      }
    });
    // Fields with no click binding, like this name label, are only looked up and cast.
    view = finder.findRequiredView(source, R.id.activity_setting_name, "field 'activitySettingName'");
    target.activitySettingName = finder.castView(view, R.id.activity_setting_name, "field 'activitySettingName'");
    view = finder.findRequiredView(source, R.id.activity_setting_approve, "field 'activitySettingApprove'");
    target.activitySettingApprove = finder.castView(view, R.id.activity_setting_approve, "field 'activitySettingApprove'");
    view = finder.findRequiredView(source, R.id.btn_activity_setting_renzheng, "field 'btnActivitySettingRenzheng' and method 'onClick'");
    target.btnActivitySettingRenzheng = finder.castView(view, R.id.btn_activity_setting_renzheng, "field 'btnActivitySettingRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_login_modify, "field 'layoutSettingLoginModify' and method 'onClick'");
    target.layoutSettingLoginModify = finder.castView(view, R.id.layout_setting_login_modify, "field 'layoutSettingLoginModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_icon, "field 'cardIcon'");
    target.cardIcon = finder.castView(view, R.id.card_icon, "field 'cardIcon'");
    view = finder.findRequiredView(source, R.id.layout_bandcard, "field 'layout_bandcard' and method 'onClick'");
    target.layout_bandcard = finder.castView(view, R.id.layout_bandcard, "field 'layout_bandcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_password, "field 'layoutSettingPassword' and method 'onClick'");
    target.layoutSettingPassword = finder.castView(view, R.id.layout_setting_password, "field 'layoutSettingPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // set_name is the label of the pay password row; the activity sets its text from the cached
    // pay-password flag after binding.
    view = finder.findRequiredView(source, R.id.set_name, "field 'set_name'");
    target.set_name = finder.castView(view, R.id.set_name, "field 'set_name'");
    view = finder.findRequiredView(source, R.id.layout_setting_pay_password, "field 'layoutSettingPayPassword' and method 'onClick'");
    target.layoutSettingPayPassword = finder.castView(view, R.id.layout_setting_pay_password, "field 'layoutSettingPayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_feedback, "field 'layoutSettingFeedback' and method 'onClick'");
    target.layoutSettingFeedback = finder.castView(view, R.id.layout_setting_feedback, "field 'layoutSettingFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_contact, "field 'layoutSettingContact' and method 'onClick'");
    target.layoutSettingContact = finder.castView(view, R.id.layout_setting_contact, "field 'layoutSettingContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_huancun, "field 'layoutSettingHuancun' and method 'onClick'");
    target.layoutSettingHuancun = finder.castView(view, R.id.layout_setting_huancun, "field 'layoutSettingHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_aboutus, "field 'layoutSettingAboutus' and method 'onClick'");
    target.layoutSettingAboutus = finder.castView(view, R.id.layout_setting_aboutus, "field 'layoutSettingAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_pingfen, "field 'layoutSettingPingfen' and method 'onClick'");
    target.layoutSettingPingfen = finder.castView(view, R.id.layout_setting_pingfen, "field 'layoutSettingPingfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The sign-out button is the last binding, and its click also goes through the shared onClick.
    view = finder.findRequiredView(source, R.id.btn_setting_signout, "field 'btnSettingSignout' and method 'onClick'");
    target.btnSettingSignout = finder.castView(view, R.id.btn_setting_signout, "field 'btnSettingSignout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled. Only the fields are reset; the click listeners stay
    // attached to the views.
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.ivActivitySettingHead = null;
    target.activitySettingName = null;
    target.activitySettingApprove = null;
    target.btnActivitySettingRenzheng = null;
    target.layoutSettingLoginModify = null;
    target.cardIcon = null;
    target.layout_bandcard = null;
    target.layoutSettingPassword = null;
    target.set_name = null;
    target.layoutSettingPayPassword = null;
    target.layoutSettingFeedback = null;
    target.layoutSettingContact = null;
    target.layoutSettingHuancun = null;
    target.layoutSettingAboutus = null;
    target.layoutSettingPingfen = null;
    target.btnSettingSignout = null;
  }
}
