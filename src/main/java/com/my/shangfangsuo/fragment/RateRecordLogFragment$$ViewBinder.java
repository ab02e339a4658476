/*
 * Binds RateRecordLogFragment's list, swipe layout and placeholder views, and wires the retry
 * button's click to the fragment's onClick. unbind clears every field. The fragment's network
 * callbacks treat a null field as a sign that the view has gone.
 */
package com.my.shangfangsuo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class RateRecordLogFragment$$ViewBinder<T extends RateRecordLogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the id is missing; castView
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.fragment_record_log_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_record_log_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    // The description names both the field and the method, because this one view is stored and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable runnable,
    // posted to the view, has run; the flag it uses is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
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
    // The id swipview is stored in the field swipRecord1.
    view = finder.findRequiredView(source, R.id.swipview, "field 'swipRecord1'");
    target.swipRecord1 = finder.castView(view, R.id.swipview, "field 'swipRecord1'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's pending callbacks return early instead of touching
    // destroyed views.
    target.recyclerView = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
    target.swipRecord1 = null;
  }
}
