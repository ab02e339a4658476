/*
 * Shows the total income handed over by the caller and opens the investment log or the activity
 * log when the matching row is tapped. The amount arrives as the string extra "total_income", and
 * the views are bound by ButterKnife before use.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;

public class TotalRevenueActivity extends BaseActivity {
    @Bind(R.id.img_money)
    ImageView imgMoney;
    @Bind(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.layout_invetsLog)
    RelativeLayout layoutInvetsLog;
    @Bind(R.id.layout_activeLog)
    RelativeLayout layoutActiveLog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_revenue);
        Intent intent = getIntent();
        String total_income=intent.getStringExtra("total_income");
        // Binding has to happen before the tvMoney calls below, because the field stays null until
        // then.
        ButterKnife.bind(this);
        // A missing or empty extra shows "0.00元"; otherwise the text is shown as given with 元
        // appended, so "12.50" becomes "12.50元".
        if (!TextUtils.isEmpty(total_income)){
            tvMoney.setText(total_income+"元");
        }else {
            tvMoney.setText("0.00元");
        }

    }

    @OnClick({R.id.layout_invetsLog, R.id.layout_activeLog})
    public void onClick(View view) {
        // Any other view id does nothing.
        switch (view.getId()) {
            case R.id.layout_invetsLog://投资日志
                IntentUtils.startActvity(TotalRevenueActivity.this,InvetsLogActivity.class);
                break;
            case R.id.layout_activeLog://活动日志
                IntentUtils.startActvity(TotalRevenueActivity.this,ActiveLogActivity.class);
                break;
        }
    }
}
