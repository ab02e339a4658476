/*
 * Shows the transferred-debt screen. Two radio buttons act as tabs above a frame that hosts
 * fragments, and text colours plus an underline strip mark the checked one. Checking the first
 * shows YiZhuanFragment through select(0). Checking the second starts AssigningDebtBidsActivity
 * instead of swapping fragments. select hides every fragment already added, then either adds the
 * chosen one on first use or shows it again, all in one transaction.
 */
package com.my.shangfangsuo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.fragment.DingQiListFragment;
import com.my.shangfangsuo.fragment.YiZhuanFragment;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;

/**
 * 债权转让
 */
public class AssignedDebtBidsActivity extends BaseActivity {

    @Bind(R.id.zhuanrangz)
    RadioButton zhuanrangz;
    @Bind(R.id.zhuanrangy)
    RadioButton zhuanrangy;
    @Bind(R.id.zhuanrangz_line)
    TextView zhuanrangzLine;
    @Bind(R.id.zhuanrangy_line)
    TextView zhuanrangyLine;
    @Bind(R.id.vp_transaction_record_pager)
    FrameLayout vp_transaction_record_pager;
    /**
     * Created lazily by select and not bound by ButterKnife; null means the fragment has not been
     * added yet.
     */
    YiZhuanFragment yiZhuanFragment;
    DingQiListFragment dingQiListFragment;
    @Bind(R.id.zhuanrang_txt)
    TextView zhuanrangTxt;
    @Bind(R.id.zhuanrangzhong_txt)
    TextView zhuanrangzhongTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_debt_bids);
        // Must follow setContentView, since the binder looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitles("债权转让");

        zhuanrangz.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the check event is handled; the other button's uncheck arrives as its own
                // callback with false and does nothing.
                if(isChecked){
                    select(0);
                    zhuanrangz.setTextColor(Color.parseColor("#00aaee"));
                    zhuanrangy.setTextColor(Color.parseColor("#8f8f8f"));
                    zhuanrangTxt.setBackgroundColor(Color.parseColor("#00aaee"));
                    zhuanrangzhongTxt.setBackgroundColor(Color.WHITE);
                }
            }
        });
        zhuanrangy.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The colours switch to this button even though the user is taken to another
                // activity.
                if(isChecked){//转让中
                    IntentUtils.startActvity(AssignedDebtBidsActivity.this,AssigningDebtBidsActivity.class);
                    zhuanrangy.setTextColor(Color.parseColor("#00aaee"));
                    zhuanrangz.setTextColor(Color.parseColor("#8f8f8f"));
                    zhuanrangzhongTxt.setBackgroundColor(Color.parseColor("#00aaee"));
                    zhuanrangTxt.setBackgroundColor(Color.WHITE);
                }
            }
        });
        // The listeners fire only when the checked state changes, so the first fragment and the
        // selected colours are applied directly here. zhuanrangzhongTxt keeps its layout
        // background.
        select(0);
        zhuanrangz.setTextColor(Color.parseColor("#00aaee"));
        zhuanrangy.setTextColor(Color.parseColor("#8f8f8f"));
        zhuanrangTxt.setBackgroundColor(Color.parseColor("#00aaee"));
    }

    /**
     * For example, select(0) then select(1) hides YiZhuanFragment and adds DingQiListFragment. A
     * later select(0) hides that one and shows YiZhuanFragment again. Any other index only hides.
     */
    public void select(int i) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hidtFragment(ft);

        switch (i) {
            case 0:
                if (yiZhuanFragment == null) {
                    yiZhuanFragment = new YiZhuanFragment();
                    // add returns the same transaction, so the reassignment leaves ft unchanged.
                    ft = ft.add(R.id.vp_transaction_record_pager, yiZhuanFragment, "yiZhuanFragment");

                } else {
                    ft.show(yiZhuanFragment);
                }
                break;

            case 1:
                if (dingQiListFragment == null) {
                    dingQiListFragment = new DingQiListFragment();
                    ft.add(R.id.vp_transaction_record_pager, dingQiListFragment, "dingQiListFragment");
                } else {
                    ft.show(dingQiListFragment);
                }
                break;
        }
        // commit schedules the transaction; committing after the activity state has been saved
        // throws IllegalStateException.
        ft.commit();
    }
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (yiZhuanFragment != null) {
            fragmentTransaction.hide(yiZhuanFragment);
        }
        if (dingQiListFragment != null) {
            fragmentTransaction.hide(dingQiListFragment);
        }
    }
}
