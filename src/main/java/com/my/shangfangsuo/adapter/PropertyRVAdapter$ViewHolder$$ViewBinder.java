/*
 * Binds the six annotated view fields of PropertyRVAdapter.ViewHolder by id. Each pair looks the
 * id up under source with findRequiredView and then casts the found view to the field's type with
 * castView. The quoted field description appears in the error raised when a view is missing.
 * Unbind sets the same six fields back to null, so the holder no longer references those views.
 */
package com.my.shangfangsuo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class PropertyRVAdapter$ViewHolder$$ViewBinder<T extends PropertyRVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rename, "field 'tvRename'");
    target.tvRename = finder.castView(view, R.id.tv_rename, "field 'tvRename'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.layout_reborrow, "field 'layoutReborrow'");
    target.layoutReborrow = finder.castView(view, R.id.layout_reborrow, "field 'layoutReborrow'");
    view = finder.findRequiredView(source, R.id.tv_rerate, "field 'tvRerate'");
    target.tvRerate = finder.castView(view, R.id.tv_rerate, "field 'tvRerate'");
    view = finder.findRequiredView(source, R.id.tv_remoney, "field 'tvRemoney'");
    target.tvRemoney = finder.castView(view, R.id.tv_remoney, "field 'tvRemoney'");
    view = finder.findRequiredView(source, R.id.remoney, "field 'remoney'");
    target.remoney = finder.castView(view, R.id.remoney, "field 'remoney'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvRename = null;
    target.imgState = null;
    target.layoutReborrow = null;
    target.tvRerate = null;
    target.tvRemoney = null;
    target.remoney = null;
  }
}
