/*
 * Shows the transaction history as five pages (all, investment, redemption/transfer-out, recharge
 * and withdrawal) that the user switches between by tab or by swiping. onCreate inflates the
 * layout and then calls initControls, which creates one fragment per page and a title list in the
 * same order. Both lists go through PropertyTabAdapter into the ViewPager, and the TabLayout is
 * then linked to that pager.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.TransactionRecordChongzhiFragment;
import com.my.shangfangsuo.fragment.TransactionRecordFragment;
import com.my.shangfangsuo.fragment.TransactionRecordInvetsFragment;
import com.my.shangfangsuo.fragment.TransactionRecordShuhuiFragment;
import com.my.shangfangsuo.fragment.TransactionRecordTixianFragment;
import com.my.shangfangsuo.global.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseActivity {

    private TransactionRecordFragment transactionRecordFragment;
    private TransactionRecordInvetsFragment transactionRecordInvetsFragment;
    private TransactionRecordShuhuiFragment transactionRecordShuhuiFragment;
    private TransactionRecordChongzhiFragment transactionRecordChongzhiFragment;
    private TransactionRecordTixianFragment transactionRecordTixianFragment;
    /**
     * Page fragments in display order; position i here must describe the same page as position i
     * of list_title, because the adapter receives both lists together.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private TabLayout tab_transaction_record_title;
    private ViewPager vp_transaction_record_pager;
    private FragmentPagerAdapter fAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        initControls();
    }

    /**
     * 初始化控件
     */
    private void initControls() {
        // These lookups only find the views because setContentView has already run in onCreate
        // before initControls is called.
        tab_transaction_record_title = (TabLayout) findViewById(R.id.tab_transaction_record_title);
        vp_transaction_record_pager = (ViewPager) findViewById(R.id.vp_transaction_record_pager);
        transactionRecordFragment = new TransactionRecordFragment();
        transactionRecordInvetsFragment = new TransactionRecordInvetsFragment();
        transactionRecordShuhuiFragment = new TransactionRecordShuhuiFragment();
        transactionRecordChongzhiFragment = new TransactionRecordChongzhiFragment();
        transactionRecordTixianFragment = new TransactionRecordTixianFragment();
        // Insertion order decides page order: the fragment added first is page 0 and pairs with
        // the first title, the fifth is page 4 and pairs with the last.
        list_fragment = new ArrayList<>();
        list_fragment.add(transactionRecordFragment);
        list_fragment.add(transactionRecordInvetsFragment);
        list_fragment.add(transactionRecordShuhuiFragment);
        list_fragment.add(transactionRecordChongzhiFragment);
        list_fragment.add(transactionRecordTixianFragment);

        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("投资");
        list_title.add("赎回/转出");
        list_title.add("充值");
        list_title.add("提现");
        // Scrollable mode lets the five labels, some of them long, scroll sideways instead of
        // being squeezed into the screen width.
        tab_transaction_record_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_transaction_record_title.addTab(tab_transaction_record_title.newTab().setText(list_title.get(0)));
        tab_transaction_record_title.addTab(tab_transaction_record_title.newTab().setText(list_title.get(1)));
        tab_transaction_record_title.addTab(tab_transaction_record_title.newTab().setText(list_title.get(2)));
        tab_transaction_record_title.addTab(tab_transaction_record_title.newTab().setText(list_title.get(3)));
        tab_transaction_record_title.addTab(tab_transaction_record_title.newTab().setText(list_title.get(4)));

        if (fAdapter == null) {
            // FragmentPagerAdapter adds its pages to this support fragment manager of the
            // activity.
            fAdapter = new PropertyTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        }
        vp_transaction_record_pager.setAdapter(fAdapter);
        // Called after setAdapter so the adapter's pages exist to build tabs from; from here on,
        // selecting a tab and swiping the pager stay in step.
        tab_transaction_record_title.setupWithViewPager(vp_transaction_record_pager);
    }

}
