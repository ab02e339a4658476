/*
 * Lists the user's transfer-out records, with totals at the top. onCreate sets up the
 * RecyclerView, starts a load and shows the investment amount and total income passed as Intent
 * extras. onResume loads again, so the list is refreshed whenever the screen comes back. initData
 * fills the shared list from REDEEMLIST and switches between the list and a no-data placeholder.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.HomeAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.RedeemList;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 转出
 */
public class RedeemActivity extends BaseActivity {

    private TextView zongtouzijine;
    private TextView leijishouyi;

    private RecyclerView rcycle_redeem_item;
    private LinearLayoutManager linearLayoutManager = null;
    private HomeAdapter homeAdapter;
    private LinearLayout redeem_nodata;
    /**
     * Holds the adapter's rows. It is cleared and refilled on each successful load rather than
     * replaced.
     */
    private List<RedeemList.Redeem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem);
        setTitles("转出");

        rcycle_redeem_item = (RecyclerView) findViewById(R.id.rcycle_redeem_item);
        rcycle_redeem_item.setLayoutManager(new LinearLayoutManager(mContext));
        redeem_nodata = (LinearLayout) findViewById(R.id.redeem_nodata);
        zongtouzijine = (TextView) findViewById(R.id.zongtouzijine);
        leijishouyi = (TextView) findViewById(R.id.leijishouyi);


        linearLayoutManager = new LinearLayoutManager(mContext);
        rcycle_redeem_item.setLayoutManager(linearLayoutManager);
        rcycle_redeem_item.addItemDecoration(new SpacesItemDecoration(4));
        rcycle_redeem_item.setHasFixedSize(true);
        rcycle_redeem_item.setItemAnimator(new DefaultItemAnimator());
        initData();

        Intent intent = getIntent();
        String investment_amount = intent.getStringExtra("investment_amount");
        String total_income = intent.getStringExtra("total_income");

        // Either extra may be absent. setText then receives null and the view shows empty text.
        zongtouzijine.setText(investment_amount);
        leijishouyi.setText(total_income);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        Request.postWithAES(Constant.REDEEMLIST, null, mContext, RedeemList.class, false, new Request.RequestListener<RedeemList>() {
            @Override
            public void success(RedeemList data) {
                // Clearing first keeps rows from an earlier load from piling up with the new ones.
                list.clear();

                list.addAll(data.getData());
                // An empty result shows the placeholder and hides the list. Otherwise a new
                // adapter over the same list is set on every load, which redraws all rows.
                if (list.size() == 0) {
                    redeem_nodata.setVisibility(View.VISIBLE);
                    rcycle_redeem_item.setVisibility(View.GONE);
                } else {
                    redeem_nodata.setVisibility(View.GONE);
                    rcycle_redeem_item.setVisibility(View.VISIBLE);
                    homeAdapter = new HomeAdapter(mContext, list, 2);
                    rcycle_redeem_item.setAdapter(homeAdapter);
                }

            }

            @Override
            public void successNoData(String data) {
                // The placeholder takes the place of the rows an earlier load showed.
                redeem_nodata.setVisibility(View.VISIBLE);
                rcycle_redeem_item.setVisibility(View.GONE);

            }

            @Override
            public void error(String status, String msg) {
                // On error the placeholder is made visible, while the list's visibility is left as
                // it was.
                redeem_nodata.setVisibility(View.VISIBLE);

            }
        });
    }
}
