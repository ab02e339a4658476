/*
 * Shows the activity_huo_qi layout on top of the base activity setup and adds no behaviour of its
 * own.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

public class HuoQiActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_qi);

    }

}
