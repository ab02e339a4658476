/*
 * Finds each view of the record layout by id inside source, casts it to the type of the matching
 * field on the fragment and stores it there. It also wires the retry button to the fragment's
 * onClick. unbind sets the same nine fields back to null, and the fragment's network callbacks
 * test those fields to tell that the view is gone. bind runs through ButterKnife.bind in
 * onCreateView, and unbind runs through ButterKnife.unbind in onDestroyView.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class TransactionRecordFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.TransactionRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and it
    // puts the quoted description in its message. castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
    target.fragmentRecordLogList = finder.castView(view, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    // The description names both the field and the method because this one view backs two
    // bindings.
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The listener goes on the same view just cast into zaicijiazai. DebouncingOnClickListener
    // drops a click that arrives while an earlier one is still being handled in the same
    // main-thread pass, so a double tap starts one reload.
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
    // Nulling every field drops the references to the destroyed view tree; the fragment's
    // callbacks check layoutNull and swipview for null after this.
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
