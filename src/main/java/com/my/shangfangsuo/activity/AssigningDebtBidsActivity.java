/*
 * Shows current and fixed-term transfer lists as two swipeable pages under a fixed tab bar. setUI
 * builds matching lists of fragments and titles, hands them to a PropertyTabAdapter and links the
 * pager to the tab layout.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.DingQiListFragment;
import com.my.shangfangsuo.fragment.TianTianFragment;
import com.my.shangfangsuo.global.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 转让中
 */
public class AssigningDebtBidsActivity extends BaseActivity {


    @Bind(R.id.tab_assiging_debt_bids)
    TabLayout tabAssigingDebtBids;
    @Bind(R.id.vp_assiging_debt_bids)
    ViewPager vpAssigingDebtBids;
    private DingQiListFragment dingQiListFragment;
    private TianTianFragment tianTianFragment;
    private FragmentPagerAdapter fAdapter;
    private List<Fragment> list_fragment;	//定义要装fragment的列表
    private List<String> list_title;		//tab名的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigning_debt_bids);
        // Binding must come after setContentView so the tab layout and pager fields are filled
        // before setUI uses them.
        ButterKnife.bind(this);
        setTitles("债权转让-已转让");
        setUI();
    }

    private void setUI() {
        tianTianFragment = new TianTianFragment();
        dingQiListFragment = new DingQiListFragment();
        list_fragment = new ArrayList<>();
        // Order matters here: TianTianFragment is page 0 and pairs with "活期", and
        // DingQiListFragment is page 1 with "定期".
        list_fragment.add(tianTianFragment);
        list_fragment.add(dingQiListFragment);

        list_title = new ArrayList<>();
        list_title.add("活期");
        list_title.add("定期");
        tabAssigingDebtBids.setTabMode(tabAssigingDebtBids.MODE_FIXED);    //设置tab模式，当前为系统默认模式
        // Both manually added tabs take the title at index 0. setupWithViewPager afterwards
        // rebuilds the tabs from the adapter's pages and titles.
        tabAssigingDebtBids.addTab(tabAssigingDebtBids.newTab().setText(list_title.get(0)));//添加tab选项卡
        tabAssigingDebtBids.addTab(tabAssigingDebtBids.newTab().setText(list_title.get(0)));
        // A new adapter is created each time setUI runs, which happens once from onCreate.
        fAdapter = new PropertyTabAdapter(getSupportFragmentManager(),list_fragment,list_title);
        //viewpager加载adapter
        vpAssigingDebtBids.setAdapter(fAdapter);
        //TabLayout加载viewpager
        tabAssigingDebtBids.setupWithViewPager(vpAssigingDebtBids);
    }
}
