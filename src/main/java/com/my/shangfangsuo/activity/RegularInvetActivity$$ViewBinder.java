/*
 * A ButterKnife binder for RegularInvetActivity. bind looks up every view by its resource id in
 * source, casts it to the type of the matching activity field and stores it there. It gives three
 * of those views a debounced click listener that calls the activity's single onClick, which tells
 * the views apart by id. unbind clears the same fields, so bind has to run before the activity
 * touches any of its views.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class RegularInvetActivity$$ViewBinder<T extends RegularInvetActivity> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Each view is handled in two steps: findRequiredView locates it, then castView converts it to
     * the field's type. The quoted description names the field, and the method where there is one,
     * so a missing or wrongly typed view reports what it was bound to.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
        target.tvReintSummoney = finder.castView(view, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
        view = finder.findRequiredView(source, R.id.tv_reint_summoney1, "field 'tvReintSummoney1'");
        target.tvReintSummoney1 = finder.castView(view, R.id.tv_reint_summoney1, "field 'tvReintSummoney1'");
        view = finder.findRequiredView(source, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
        target.layoutReintSummoney = finder.castView(view, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
        // The description also names 'onClick' because this view gets a listener below. That
        // listener goes onto the local view, so it must be attached before view is reassigned to
        // the next id.
        view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
        target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
        // The debouncing listener passes the tapped view to target.onClick, and quick repeat taps
        // are dropped. All three listeners share that one method, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yuji, "field 'yuji'");
        target.yuji = finder.castView(view, R.id.yuji, "field 'yuji'");
        view = finder.findRequiredView(source, R.id.zujin, "field 'zujin'");
        target.zujin = finder.castView(view, R.id.zujin, "field 'zujin'");
        view = finder.findRequiredView(source, R.id.yijia, "field 'yijia'");
        target.yijia = finder.castView(view, R.id.yijia, "field 'yijia'");
        view = finder.findRequiredView(source, R.id.tv_reint_money, "field 'tvReintMoney'");
        target.tvReintMoney = finder.castView(view, R.id.tv_reint_money, "field 'tvReintMoney'");
        view = finder.findRequiredView(source, R.id.tv_reint_money1, "field 'tvReintMoney1'");
        target.tvReintMoney1 = finder.castView(view, R.id.tv_reint_money1, "field 'tvReintMoney1'");
        view = finder.findRequiredView(source, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
        target.tvReintInputmoney = finder.castView(view, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
        view = finder.findRequiredView(source, R.id.tv_reint_inputmoney1, "field 'tvReintInputmoney1'");
        target.tvReintInputmoney1 = finder.castView(view, R.id.tv_reint_inputmoney1, "field 'tvReintInputmoney1'");
        view = finder.findRequiredView(source, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
        target.layoutReintInputmoney = finder.castView(view, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
        view = finder.findRequiredView(source, R.id.dingqi_hint, "field 'dingqiHint'");
        target.dingqiHint = finder.castView(view, R.id.dingqi_hint, "field 'dingqiHint'");
        view = finder.findRequiredView(source, R.id.yuqi, "field 'yuqi'");
        target.yuqi = finder.castView(view, R.id.yuqi, "field 'yuqi'");
        // The invest button is bound the same way as the recharge button: field first, then a
        // listener on the same local view.
        view = finder.findRequiredView(source, R.id.reint_invet, "field 'reintInvet' and method 'onClick'");
        target.reintInvet = finder.castView(view, R.id.reint_invet, "field 'reintInvet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The details link is the third view routed to onClick.
        view = finder.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
        target.details = finder.castView(view, R.id.details, "field 'details'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each field that bind assigned, in the same order. The click listeners stay on the
     * views, because only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.tvReintSummoney = null;
        target.tvReintSummoney1 = null;
        target.layoutReintSummoney = null;
        target.btnChongzhi = null;
        target.yuji = null;
        target.zujin = null;
        target.yijia = null;
        target.tvReintMoney = null;
        target.tvReintMoney1 = null;
        target.tvReintInputmoney = null;
        target.tvReintInputmoney1 = null;
        target.layoutReintInputmoney = null;
        target.dingqiHint = null;
        target.yuqi = null;
        target.reintInvet = null;
        target.details = null;
    }
}
