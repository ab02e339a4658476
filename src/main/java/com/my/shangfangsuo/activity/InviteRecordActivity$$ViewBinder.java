/*
 * Connects InviteRecordActivity's annotated view fields to the views of its layout, and clears
 * them again. bind looks up each id in the given source, casts the view to the field's type and
 * stores it on the target. The reload button also gets a click listener that forwards to the
 * target's onClick. unbind sets each of those fields back to null.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class InviteRecordActivity$$ViewBinder<T extends InviteRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids makes the
   * whole bind fail. The quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_invite_record, "field 'recycleInviteRecord'");
    target.recycleInviteRecord = finder.castView(view, R.id.recycle_invite_record, "field 'recycleInviteRecord'");
    view = finder.findRequiredView(source, R.id.swip_invite_record, "field 'swipInviteRecord'");
    target.swipInviteRecord = finder.castView(view, R.id.swip_invite_record, "field 'swipInviteRecord'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // quick burst of taps starts one reload rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet, "field 'nonet'");
    target.nonet = finder.castView(view, R.id.nonet, "field 'nonet'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'");
    target.layoutNull = finder.castView(view, R.id.layout_null, "field 'layoutNull'");
  }

  /**
   * unbind clears the same nine fields that bind set, including zaicijiazai. The click listener
   * stays attached to the view itself, because only the target's fields are nulled.
   */
  @Override public void unbind(T target) {
    target.recycleInviteRecord = null;
    target.swipInviteRecord = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
  }
}
