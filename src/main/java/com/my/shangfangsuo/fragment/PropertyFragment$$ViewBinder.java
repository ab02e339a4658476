/*
 * Binds the fragment's views from the inflated layout and releases them afterwards. bind looks up
 * each id and stores it in the matching field; unbind nulls those fields so the fragment holds no
 * views after its view is destroyed.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class PropertyFragment$$ViewBinder<T extends PropertyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent; castView then casts
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.rengoudating, "field 'rengoudating'");
    target.rengoudating = finder.castView(view, R.id.rengoudating, "field 'rengoudating'");
    view = finder.findRequiredView(source, R.id.zhuanrangdating, "field 'zhuanrangdating'");
    target.zhuanrangdating = finder.castView(view, R.id.zhuanrangdating, "field 'zhuanrangdating'");
    view = finder.findRequiredView(source, R.id.zhuanrang, "field 'zhuanrang'");
    target.zhuanrang = finder.castView(view, R.id.zhuanrang, "field 'zhuanrang'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
  }

  @Override
  public void unbind(T target) {
    // PropertyFragment calls ButterKnife.unbind from onDestroyView, which reaches this method.
    target.rengoudating = null;
    target.zhuanrangdating = null;
    target.zhuanrang = null;
    target.frame = null;
  }
}
