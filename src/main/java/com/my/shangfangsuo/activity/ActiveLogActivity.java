/*
 * Presents two earnings logs as swipeable pages under a fixed tab bar. Fragments and titles are
 * kept in parallel lists whose positions must match. Both lists go to a PropertyTabAdapter, and
 * the pager is then linked to the tab layout.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.MoneyRecordLogFragment;
import com.my.shangfangsuo.fragment.RateRecordLogFragment;
import com.my.shangfangsuo.global.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActiveLogActivity extends BaseActivity {

    // views
    private TabLayout tab_activeLog_title;
    private ViewPager vp_activeLog_pager;

    // member
    private RateRecordLogFragment rateRecordLogFragment;
    private MoneyRecordLogFragment moneyRecordLogFragment;
    private FragmentPagerAdapter fAdapter;
    private List<Fragment> list_fragment;	//定义要装fragment的列表
    private List<String> list_title;		//tab名的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_log);

        initControls();
    }

    private void initControls() {
        tab_activeLog_title = (TabLayout) findViewById(R.id.tab_activeLog_title);
        vp_activeLog_pager = (ViewPager) findViewById(R.id.vp_activeLog_pager);

         rateRecordLogFragment = new RateRecordLogFragment();
         moneyRecordLogFragment = new MoneyRecordLogFragment();
        // The list is freshly created, so both contains checks pass. The rate log lands at
        // position 0 and the money log at position 1.
        list_fragment = new ArrayList<>();
        if(!list_fragment.contains(rateRecordLogFragment))
            list_fragment.add(rateRecordLogFragment);
        if(!list_fragment.contains(moneyRecordLogFragment))
            list_fragment.add(moneyRecordLogFragment);

        // The adapter pairs title index 0 with fragment index 0, so the title order must follow
        // the fragment list.
        list_title = new ArrayList<>();
        list_title.add("现金收益");
        list_title.add("利息收益");
        // MODE_FIXED shows both tabs at once with equal width instead of letting the bar scroll.
        tab_activeLog_title.setTabMode(tab_activeLog_title.MODE_FIXED);    //设置tab模式，当前为系统默认模式
        tab_activeLog_title.addTab(tab_activeLog_title.newTab().setText(list_title.get(0)));//添加tab选项卡
        tab_activeLog_title.addTab(tab_activeLog_title.newTab().setText(list_title.get(1)));
        // fAdapter starts null, so on this single call from onCreate the adapter is always
        // created.
        if(fAdapter == null)
            fAdapter = new PropertyTabAdapter(getSupportFragmentManager(),list_fragment,list_title);
        //viewpager加载adapter
        vp_activeLog_pager.setAdapter(fAdapter);
        //TabLayout加载viewpager
        tab_activeLog_title.setupWithViewPager(vp_activeLog_pager);
    }

}
