/*
 * Wires the views of a CreditorRecordActivity to its fields through ButterKnife. bind looks up
 * thirteen views by resource id in the source, casts each to the type of its field and stores it
 * on the target. It also hooks click listeners onto the 'more' and 'zaicijiazai' views, and both
 * forward to the target's single onClick. unbind sets the same thirteen fields back to null, so it
 * is meant to follow bind; it does not remove the listeners set on the views.
 */
package com.my.shangfangsuo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CreditorRecordActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.CreditorRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_creditor_record, "field 'recycleCreditorRecord'");
    // castView converts the view to the declared type of the target field and throws if the layout
    // holds a view of another type under that id.
    target.recycleCreditorRecord = finder.castView(view, R.id.recycle_creditor_record, "field 'recycleCreditorRecord'");
    view = finder.findRequiredView(source, R.id.creditor_icon, "field 'creditorIcon'");
    target.creditorIcon = finder.castView(view, R.id.creditor_icon, "field 'creditorIcon'");
    view = finder.findRequiredView(source, R.id.creditor_name, "field 'creditorName'");
    target.creditorName = finder.castView(view, R.id.creditor_name, "field 'creditorName'");
    view = finder.findRequiredView(source, R.id.creditor_number, "field 'creditorNumber'");
    target.creditorNumber = finder.castView(view, R.id.creditor_number, "field 'creditorNumber'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'");
    target.layoutNull = finder.castView(view, R.id.layout_null, "field 'layoutNull'");
    view = finder.findRequiredView(source, R.id.creditor_nodata, "field 'creditorNodata'");
    target.creditorNodata = finder.castView(view, R.id.creditor_nodata, "field 'creditorNodata'");
    // The description names both the field and the method because this view also carries a click
    // binding.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // The debouncing listener drops further clicks until the main thread has run again, then
    // passes the clicked view to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // Same forwarding as for 'more', so both buttons end in the same onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.nonet, "field 'nonet'");
    target.nonet = finder.castView(view, R.id.nonet, "field 'nonet'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views; any later use of them in
    // the activity would hit null.
    target.recycleCreditorRecord = null;
    target.creditorIcon = null;
    target.creditorName = null;
    target.creditorNumber = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
    target.creditorNodata = null;
    target.more = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
  }
}
