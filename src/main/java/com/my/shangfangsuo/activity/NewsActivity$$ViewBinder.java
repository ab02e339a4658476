/*
 * Connects NewsActivity's annotated view fields to the views of its layout and wires the retry
 * button. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. unbind sets the same nine fields back to null, so the two methods must list the same
 * fields.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the source has no view with the given id, and the quoted
   * description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_recycle, "field 'newsRecycle'");
    target.newsRecycle = finder.castView(view, R.id.news_recycle, "field 'newsRecycle'");
    view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
    target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, then forwards
    // to onClick, which restarts loading from page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nonet, "field 'nonet'");
    target.nonet = finder.castView(view, R.id.nonet, "field 'nonet'");
    view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
    target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
    view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
    target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_null, "field 'layoutNull'");
    target.layoutNull = finder.castView(view, R.id.layout_null, "field 'layoutNull'");
    view = finder.findRequiredView(source, R.id.swip_news, "field 'swip_news'");
    target.swip_news = finder.castView(view, R.id.swip_news, "field 'swip_news'");
  }

  /**
   * After this, every bound field on the target reads null; NewsActivity's null checks on
   * swip_news cover a response that arrives in that state.
   */
  @Override public void unbind(T target) {
    target.newsRecycle = null;
    target.zaicijiazai = null;
    target.nonet = null;
    target.noNetIc = null;
    target.noNetTxt = null;
    target.imageView = null;
    target.tvEmpty = null;
    target.layoutNull = null;
    target.swip_news = null;
  }
}
