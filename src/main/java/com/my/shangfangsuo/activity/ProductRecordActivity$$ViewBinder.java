/*
 * Connects ProductRecordActivity's annotated view fields to its layout and wires the retry button.
 * bind looks up each id, casts the view to the field's type and assigns it, and unbind nulls the
 * same nine fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class ProductRecordActivity$$ViewBinder<T extends ProductRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.invets_log_list, "field 'invetsLogList'");
    target.invetsLogList = finder.castView(view, R.id.invets_log_list, "field 'invetsLogList'");
    // The refresh layout is found by the id swip_news but stored in the field swipNews; the id
    // must match a view in this activity's layout.
    view = finder.findRequiredView(source, R.id.swip_news, "field 'swipNews'");
    target.swipNews = finder.castView(view, R.id.swip_news, "field 'swipNews'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // Clicks are debounced, then forwarded to onClick, which reloads page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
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
   * Afterwards every bound field reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.invetsLogList = null;
    target.swipNews = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
  }
}
