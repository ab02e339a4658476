/*
 * Binds the tab layout and pager fields of AssigningDebtBidsActivity to their views by id,
 * throwing with the field's name if either id is missing. unbind sets both fields back to null.
 */
package com.my.shangfangsuo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.my.shangfangsuo.R;

public class AssigningDebtBidsActivity$$ViewBinder<T extends AssigningDebtBidsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_assiging_debt_bids, "field 'tabAssigingDebtBids'");
        target.tabAssigingDebtBids = finder.castView(view, R.id.tab_assiging_debt_bids, "field 'tabAssigingDebtBids'");
        view = finder.findRequiredView(source, R.id.vp_assiging_debt_bids, "field 'vpAssigingDebtBids'");
        target.vpAssigingDebtBids = finder.castView(view, R.id.vp_assiging_debt_bids, "field 'vpAssigingDebtBids'");
    }

    @Override
    public void unbind(T target) {
        target.tabAssigingDebtBids = null;
        target.vpAssigingDebtBids = null;
    }
}
