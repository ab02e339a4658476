/*
 * Shows the activity_zhai_quan_borrows layout on creation, with no further behaviour beyond what
 * BaseActivity provides.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

public class ZhaiQuanBorrowsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhai_quan_borrows);

    }
}
