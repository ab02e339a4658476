/*
 * Shows the user's investments as two tabs, 活期 and 定期, inside the vp_myinvite container. Fragments
 * are switched by hiding and showing them rather than replacing them. Tab clicks call select and
 * then recolor the labels and underlines. select records the active tab in investType, which the
 * title bar's record button reads to pick the flag it passes to InviteRecordActivity. Fragments
 * are looked up by tag before any are created, so one restored by the fragment manager is reused
 * rather than added a second time.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.fragment.MyCurrentFinanicalFragment;
import com.my.shangfangsuo.fragment.MyRegularFinancialFragment;
import com.my.shangfangsuo.global.BaseActivity;

public class MyInvestmentActivity extends BaseActivity {

    @Bind(R.id.huodong)
    LinearLayout huodong;
    @Bind(R.id.huoqi)
    TextView huoqi;
    @Bind(R.id.dingqi)
    TextView dingqi;
    @Bind(R.id.vp_myinvite)
    FrameLayout vpMyinvite;
    @Bind(R.id.huoqi_line)
    TextView huoqiLine;
    @Bind(R.id.dingqi_line)
    TextView dingqiLine;
    @Bind(R.id.lines)
    LinearLayout lines;

    /**
     * 活期页面
     */
    private MyCurrentFinanicalFragment currentFinancialFragment;

    /**
     * 定期页面
     */
    private MyRegularFinancialFragment regularFinancialFragment;

    /**
     * The value is not select's index: select(0) stores 1 and select(1) stores 2.
     */
    private int investType = 1; // 1 为定期  2 为活期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_investment);
        setTitles("我的投资");
        // Views must be bound before the listener and color calls below use them.
        ButterKnife.bind(this);

        // The flag sent to InviteRecordActivity mirrors investType: 1 while the regular tab is shown,
        // 2 while the current tab is shown.
        setRights("投资记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (investType == 1) {
                    intent.putExtra("flag", 1);
                } else {
                    intent.putExtra("flag", 2);
                }
                intent.setClass(mContext, InviteRecordActivity.class);
                startActivity(intent);
            }
        });
        // Highlights 活期 to match select(1) below; 定期 keeps its layout styling until a tab is
        // clicked.
        huoqi.setTextColor(getResources().getColor(R.color.ffa12c));
        huoqiLine.setBackgroundResource(R.color.ffa12c);
        // After a recreation the manager brings back both tabs; the fields take them up again, so
        // select hides the one not shown.
        regularFinancialFragment = (MyRegularFinancialFragment) getSupportFragmentManager().findFragmentByTag("MyRegularFinancialFragment");
        currentFinancialFragment = (MyCurrentFinanicalFragment) getSupportFragmentManager().findFragmentByTag("MyCurrentFinanicalFragment");
        // Starts on the 活期 tab, so investType becomes 2 and the record button sends flag 2 until
        // 定期 is chosen.
        select(1);
    }

    /**
     * Index 0 shows the regular (定期) fragment and 1 the current (活期) fragment. Any other index
     * hides both, shows nothing and leaves investType unchanged.
     */
    public void select(int index) {
        // Hiding every known fragment first and then showing or adding the chosen one leaves at
        // most one tab visible once the transaction commits.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hidtFragment(ft);
        switch (index) {
            case 0:
                investType = 1;
                regularFinancialFragment = (MyRegularFinancialFragment) getSupportFragmentManager().findFragmentByTag("MyRegularFinancialFragment");
                // When no fragment carries the tag, a new one is added under that tag so later
                // lookups and restores find it. Otherwise the existing instance is shown.
                if (regularFinancialFragment == null) {
                    regularFinancialFragment = new MyRegularFinancialFragment();
                    if (!regularFinancialFragment.isAdded())
                        ft.add(R.id.vp_myinvite, regularFinancialFragment, "MyRegularFinancialFragment");
                    else
                        ft.show(regularFinancialFragment);
                } else {
                    ft.show(regularFinancialFragment);
                }
                break;
            case 1: //活期
                investType = 2;
                // Same lookup, add and show steps as case 0, using the 活期 fragment's own tag.
                currentFinancialFragment = (MyCurrentFinanicalFragment) getSupportFragmentManager().findFragmentByTag("MyCurrentFinanicalFragment");
                if (currentFinancialFragment == null) {
                    currentFinancialFragment = new MyCurrentFinanicalFragment();
                    if (!currentFinancialFragment.isAdded())
                        ft.add(R.id.vp_myinvite, currentFinancialFragment, "MyCurrentFinanicalFragment");
                    else
                        ft.show(currentFinancialFragment);
                } else {
                    ft.show(currentFinancialFragment);
                }
                break;
        }
        // All hides, adds and shows go in one transaction so the switch applies as a single
        // change.
        ft.commit();
    }

    /**
     * Hides only fragments the fields already reference. A null field means that tab has not yet
     * been created or restored.
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {

        if (regularFinancialFragment != null)
            fragmentTransaction.hide(regularFinancialFragment);
        if (currentFinancialFragment != null)
            fragmentTransaction.hide(currentFinancialFragment);

    }
    @OnClick({R.id.huoqi, R.id.dingqi})
    public void onClick(View view) {
        switch (view.getId()) {
            // Selecting 活期 uses index 1, highlights its label and underline, and grays 定期. The 定期
            // case mirrors this with index 0.
            case R.id.huoqi:
                select(1);
                huoqi.setTextColor(getResources().getColor(R.color.ffa12c));
                huoqiLine.setBackgroundResource(R.color.ffa12c);
                dingqi.setTextColor(Color.GRAY);
                dingqiLine.setBackgroundColor(getResources().getColor(R.color.black_bg));

                break;
            case R.id.dingqi:
                select(0);
                huoqi.setTextColor(Color.GRAY);
                huoqiLine.setBackgroundColor(getResources().getColor(R.color.black_bg));
                dingqi.setTextColor(getResources().getColor(R.color.ffa12c));
                dingqiLine.setBackgroundResource(R.color.ffa12c);

                break;
        }
    }

}
