/*
 * Displays three amounts that the caller passes in as string extras: "total_assets",
 * "zaibiao_assets" and "user_money". Each is shown with "元" appended, and only when it is present
 * and not empty.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

/**
 * 总资产界面
 */
public class TotalAssetsActivity extends BaseActivity {


    private TextView zongzichan;
    private TextView zaibiao_zichan;
    private TextView yonghuyuee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_assets);
        iniView();
    }

    private void iniView() {
        setTitles("账户总资产");
        zongzichan = (TextView) findViewById(R.id.zongzichan);
        zaibiao_zichan = (TextView) findViewById(R.id.zaibiao_zichan);
        yonghuyuee = (TextView) findViewById(R.id.yonghuyuee);
        Intent intent = getIntent();
        String total_assets = intent.getStringExtra("total_assets");
        String zaibiao_assets = intent.getStringExtra("zaibiao_assets");
        String user_money = intent.getStringExtra("user_money");
        // A missing or empty extra leaves that TextView with whatever text the layout gives it,
        // rather than showing "元" alone.
        if (!TextUtils.isEmpty(total_assets)){
            zongzichan.setText(total_assets+"元");
        }
        if (!TextUtils.isEmpty(zaibiao_assets)){
            zaibiao_zichan.setText(zaibiao_assets + "元");
        }
        if (!TextUtils.isEmpty(user_money)){
            yonghuyuee.setText(user_money + "元");
        }
    }
}
