/*
 * Finds each view of the record layout by id inside source, casts it to the matching field's type
 * on the fragment and stores it there. It also attaches a click listener that calls the fragment's
 * onClick for the retry button. unbind nulls the same nine fields, and the fragment's request
 * callbacks check those fields to learn that its view has been destroyed. bind is reached from
 * ButterKnife.bind in onCreateView, and unbind is reached from ButterKnife.unbind in
 * onDestroyView.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class TransactionRecordInvetsFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.TransactionRecordInvetsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and it
    // uses the quoted description in its message. castView checks that the view fits the field's
    // type.
    view = finder.findRequiredView(source, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
    target.fragmentRecordLogList = finder.castView(view, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    // This view feeds both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled in the same main-thread pass, so a quick double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.swipview, "field 'swipview'");
    target.swipview = finder.castView(view, R.id.swipview, "field 'swipview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the destroyed view tree; the fragment's callbacks test
    // layoutNull and swipview for null after this.
    target.fragmentRecordLogList = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
    target.swipview = null;
  }
}
