/*
 * Binds the redeem screen's views to the activity's fields by resource id, and clears those fields
 * again. bind looks up each required view in the source, casts it to the field's declared type and
 * stores it. The toRecharge button also gets a debouncing click listener that calls the activity's
 * onClick(). unbind nulls the same ten fields, so the activity stops referencing the views.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class NewRedeemCurrentActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.NewRedeemCurrentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from the inflated
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.zcjine, "field 'zcjine'");
    // castView casts to the type of the target field; a view of another type makes it throw, again
    // naming the field in the message.
    target.zcjine = finder.castView(view, R.id.zcjine, "field 'zcjine'");
    view = finder.findRequiredView(source, R.id.lilv, "field 'lilv'");
    target.lilv = finder.castView(view, R.id.lilv, "field 'lilv'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
    target.date1 = finder.castView(view, R.id.date1, "field 'date1'");
    view = finder.findRequiredView(source, R.id.zhuanrang_min, "field 'zhuanrangMin'");
    target.zhuanrangMin = finder.castView(view, R.id.zhuanrang_min, "field 'zhuanrangMin'");
    view = finder.findRequiredView(source, R.id.zhuanrang_hint, "field 'zhuanrangHint'");
    target.zhuanrangHint = finder.castView(view, R.id.zhuanrang_hint, "field 'zhuanrangHint'");
    view = finder.findRequiredView(source, R.id.toRecharge, "field 'toRecharge' and method 'onClick'");
    target.toRecharge = finder.castView(view, R.id.toRecharge, "field 'toRecharge'");
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches onClick()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tieshi, "field 'tieshi'");
    target.tieshi = finder.castView(view, R.id.tieshi, "field 'tieshi'");
    view = finder.findRequiredView(source, R.id.tieshi_t, "field 'tieshiT'");
    target.tieshiT = finder.castView(view, R.id.tieshi_t, "field 'tieshiT'");
    view = finder.findRequiredView(source, R.id.redeem_hint1, "field 'redeemHint1'");
    target.redeemHint1 = finder.castView(view, R.id.redeem_hint1, "field 'redeemHint1'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigned; the click listener set on toRecharge
    // stays attached to the view.
    target.zcjine = null;
    target.lilv = null;
    target.date = null;
    target.date1 = null;
    target.zhuanrangMin = null;
    target.zhuanrangHint = null;
    target.toRecharge = null;
    target.tieshi = null;
    target.tieshiT = null;
    target.redeemHint1 = null;
  }
}
