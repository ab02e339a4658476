/*
 * Binds the seven annotated view fields of AssignedDebtBidsActivity to views found by id in the
 * given source, and clears them again on unbind. ButterKnife.bind calls bind, so the layout must
 * already be set when it runs.
 */
package com.my.shangfangsuo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class AssignedDebtBidsActivity$$ViewBinder<T extends AssignedDebtBidsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with a message naming the field when the id is absent from the
        // layout, so every listed id must exist.
        view = finder.findRequiredView(source, R.id.zhuanrangz, "field 'zhuanrangz'");
        // castView converts to the field's declared type, such as RadioButton for zhuanrangz. A
        // view of another type fails with the same description.
        target.zhuanrangz = finder.castView(view, R.id.zhuanrangz, "field 'zhuanrangz'");
        view = finder.findRequiredView(source, R.id.zhuanrangy, "field 'zhuanrangy'");
        target.zhuanrangy = finder.castView(view, R.id.zhuanrangy, "field 'zhuanrangy'");
        view = finder.findRequiredView(source, R.id.zhuanrangz_line, "field 'zhuanrangzLine'");
        target.zhuanrangzLine = finder.castView(view, R.id.zhuanrangz_line, "field 'zhuanrangzLine'");
        view = finder.findRequiredView(source, R.id.zhuanrangy_line, "field 'zhuanrangyLine'");
        target.zhuanrangyLine = finder.castView(view, R.id.zhuanrangy_line, "field 'zhuanrangyLine'");
        view = finder.findRequiredView(source, R.id.vp_transaction_record_pager, "field 'vp_transaction_record_pager'");
        target.vp_transaction_record_pager = finder.castView(view, R.id.vp_transaction_record_pager, "field 'vp_transaction_record_pager'");
        view = finder.findRequiredView(source, R.id.zhuanrang_txt, "field 'zhuanrangTxt'");
        target.zhuanrangTxt = finder.castView(view, R.id.zhuanrang_txt, "field 'zhuanrangTxt'");
        view = finder.findRequiredView(source, R.id.zhuanrangzhong_txt, "field 'zhuanrangzhongTxt'");
        target.zhuanrangzhongTxt = finder.castView(view, R.id.zhuanrangzhong_txt, "field 'zhuanrangzhongTxt'");
    }

    @Override
    public void unbind(T target) {
        target.zhuanrangz = null;
        target.zhuanrangy = null;
        target.zhuanrangzLine = null;
        target.zhuanrangyLine = null;
        target.vp_transaction_record_pager = null;
        target.zhuanrangTxt = null;
        target.zhuanrangzhongTxt = null;
    }
}
