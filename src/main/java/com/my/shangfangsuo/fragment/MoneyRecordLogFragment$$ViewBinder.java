/*
 * Wires the views of a MoneyRecordLogFragment layout into its fields and releases them again. bind
 * looks up nine views by id in source, casts each to its field's type, stores it on target, and
 * routes the retry button's click to target.onClick(). unbind nulls the same nine fields, and the
 * fragment's callbacks test for that null before touching views. bind has to run before any bound
 * field is used, and unbind after the view is destroyed.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class MoneyRecordLogFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.MoneyRecordLogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, naming the field from the
        // quoted text, so a layout without one of these ids fails here at once.
        view = finder.findRequiredView(source, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
        target.fragmentRecordLogList = finder.castView(view, R.id.fragment_record_log_list, "field 'fragmentRecordLogList'");
        view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
        target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
        view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
        target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
        view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
        target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
        // DebouncingOnClickListener ignores clicks that come too soon after one still being
        // handled, so one quick double tap triggers a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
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
        // The id swipview is bound to the field swipRecord, so the id and field names differ here.
        view = finder.findRequiredView(source, R.id.swipview, "field 'swipRecord'");
        target.swipRecord = finder.castView(view, R.id.swipview, "field 'swipRecord'");
    }

    /**
     * Every field set in bind is cleared, so the fragment keeps no views from the destroyed
     * hierarchy.
     */
    @Override public void unbind(T target) {
        target.fragmentRecordLogList = null;
        target.noNetIc = null;
        target.noNetTxt = null;
        target.zaicijiazai = null;
        target.nonet = null;
        target.imageView = null;
        target.tvEmpty = null;
        target.layoutNull = null;
        target.swipRecord = null;
    }
}
