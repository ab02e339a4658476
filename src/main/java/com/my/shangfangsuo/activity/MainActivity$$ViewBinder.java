/*
 * Fills MainActivity's tab and container view fields from a view source by resource id, and clears
 * them again. bind looks up each of the ten ids as a required view, casts it to the field's
 * declared type and stores it. unbind sets the same ten fields back to null, so the fields are
 * only usable between the two calls.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is the text the finder puts in its error message,
   * so it names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids stops binding at that field; castView converts to the type inferred from the field being
    // assigned.
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.shouye, "field 'shouye'");
    target.shouye = finder.castView(view, R.id.shouye, "field 'shouye'");
    view = finder.findRequiredView(source, R.id.shouye_txt, "field 'shouyeTxt'");
    target.shouyeTxt = finder.castView(view, R.id.shouye_txt, "field 'shouyeTxt'");
    view = finder.findRequiredView(source, R.id.licai, "field 'licai'");
    target.licai = finder.castView(view, R.id.licai, "field 'licai'");
    view = finder.findRequiredView(source, R.id.licai_txt, "field 'licaiTxt'");
    target.licaiTxt = finder.castView(view, R.id.licai_txt, "field 'licaiTxt'");
    view = finder.findRequiredView(source, R.id.huodong, "field 'huodong'");
    target.huodong = finder.castView(view, R.id.huodong, "field 'huodong'");
    view = finder.findRequiredView(source, R.id.huodong_txt, "field 'huodongTxt'");
    target.huodongTxt = finder.castView(view, R.id.huodong_txt, "field 'huodongTxt'");
    view = finder.findRequiredView(source, R.id.wode, "field 'wode'");
    target.wode = finder.castView(view, R.id.wode, "field 'wode'");
    view = finder.findRequiredView(source, R.id.wode_txt, "field 'wodeTxt'");
    target.wodeTxt = finder.castView(view, R.id.wode_txt, "field 'wodeTxt'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  /**
   * Dropping the references lets the bound views be released with the layout; the activity must
   * not touch these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.fragment = null;
    target.shouye = null;
    target.shouyeTxt = null;
    target.licai = null;
    target.licaiTxt = null;
    target.huodong = null;
    target.huodongTxt = null;
    target.wode = null;
    target.wodeTxt = null;
    target.radiogroup = null;
  }
}
