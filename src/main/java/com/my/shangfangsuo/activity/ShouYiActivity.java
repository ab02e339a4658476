/*
 * Shows the static income-breakdown layout with its title set; it loads no data and reads no
 * extras.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

/**
 * 收益构成
 */
public class ShouYiActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_yi);
        setTitles("收益构成");

    }


}
