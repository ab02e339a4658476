/*
 * Wires the views of a DingQiListFragment layout into its fields and releases them again. bind
 * looks up nine views by id in source, casts each one to its field's type and stores it on target.
 * It also hooks the retry button's click to target.onClick(). unbind nulls the same nine fields,
 * and the fragment's network callbacks check for that null before touching any view. bind must run
 * before the fragment uses any bound field, and unbind once its view is destroyed.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class DingQiListFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.DingQiListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in the message, so a layout that lacks any of these ids fails at bind time rather
        // than later.
        view = finder.findRequiredView(source, R.id.fragment_assigned_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fragment_assigned_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swip_news_a, "field 'swipNewsA'");
        target.swipNewsA = finder.castView(view, R.id.swip_news_a, "field 'swipNewsA'");
        view = finder.findRequiredView(source, R.id.no_net_ic, "field 'noNetIc'");
        target.noNetIc = finder.castView(view, R.id.no_net_ic, "field 'noNetIc'");
        view = finder.findRequiredView(source, R.id.no_net_txt, "field 'noNetTxt'");
        target.noNetTxt = finder.castView(view, R.id.no_net_txt, "field 'noNetTxt'");
        view = finder.findRequiredView(source, R.id.zaicijiazai, "field 'zaicijiazai' and method 'onClick'");
        target.zaicijiazai = finder.castView(view, R.id.zaicijiazai, "field 'zaicijiazai'");
        // DebouncingOnClickListener drops clicks that follow too closely on one still being
        // handled, so a quick double tap starts only one reload.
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
    }

    /**
     * Clearing every field that bind set leaves the fragment holding no views from the destroyed
     * hierarchy.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.swipNewsA = null;
        target.noNetIc = null;
        target.noNetTxt = null;
        target.zaicijiazai = null;
        target.nonet = null;
        target.imageView = null;
        target.tvEmpty = null;
        target.layoutNull = null;
    }
}
