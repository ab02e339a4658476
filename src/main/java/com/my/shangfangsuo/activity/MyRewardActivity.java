/*
 * Builds a reward screen from a TabLayout linked to a ViewPager whose pages come from
 * PropertyTabAdapter. initControls creates three fragments and three titles in matching order and
 * hands both lists, with the activity's fragment manager, to the adapter. setupWithViewPager then
 * ties the tabs to the pager, so swiping and tab taps stay in step. initControls runs from
 * onCreate after setContentView, because its findViewById calls need that layout in place.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.RewardAddRateFragment;
import com.my.shangfangsuo.fragment.RewardCheckFragment;
import com.my.shangfangsuo.fragment.RewardInvetFragment;
import com.my.shangfangsuo.fragment.RewardMoneyFragment;
import com.my.shangfangsuo.global.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward screen shows the pager tabs 加息券, 投标卷 and 现金.
 */
public class MyRewardActivity extends BaseActivity {

    /**
     * list_title and list_fragment are built in the same order, so position i in each describes
     * the same page.
     */
    private List<String> list_title;

    private List<Fragment> list_fragment;
    private RewardInvetFragment rewardFragment1; //邀请好友
    private RewardAddRateFragment rewardFragment2;//加息券
    private RewardCheckFragment rewardFragment3;//投标卷
    private RewardMoneyFragment rewardFragment4;//现金
    private FragmentPagerAdapter fAdapter;

    private TabLayout tab_MyReward_title;
    private ViewPager vp_MyReward_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        setTitles("我的奖励");

        // Must follow setContentView, since initControls finds its views in that layout.
        initControls();
    }

    /**
     * 初始化控件
     */
    private void initControls() {
        tab_MyReward_title = (TabLayout) findViewById(R.id.tab_MyReward_title);
        vp_MyReward_pager = (ViewPager) findViewById(R.id.vp_MyReward_pager);


        // Three pages are created, in order: the rate-increase, bid-voucher and cash fragments.
        rewardFragment2 = new RewardAddRateFragment();
        rewardFragment3 = new RewardCheckFragment();
        rewardFragment4 = new RewardMoneyFragment();

        list_fragment = new ArrayList<Fragment>();
        list_fragment.add(rewardFragment2);
        list_fragment.add(rewardFragment3);
        list_fragment.add(rewardFragment4);


        list_title = new ArrayList<String>();
        list_title.add("加息券");
        list_title.add("投标卷");
        list_title.add("现金");

        // MODE_FIXED gives the three tabs equal width rather than letting them scroll.
        tab_MyReward_title.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below clears the tabs and rebuilds them from the adapter, so the
        // pager's page titles decide what the tabs finally show.
        tab_MyReward_title.addTab(tab_MyReward_title.newTab().setText(list_title.get(0)));

        // The adapter receives this activity's fragment manager, so the pages are attached as
        // fragments of this activity.
        fAdapter = new PropertyTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vp_MyReward_pager.setAdapter(fAdapter);

        // Must follow setAdapter, so the tabs can be built from the adapter and kept in sync with
        // page swipes.
        tab_MyReward_title.setupWithViewPager(vp_MyReward_pager);

    }
}
