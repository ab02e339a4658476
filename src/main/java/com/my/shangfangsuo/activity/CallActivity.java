/*
 * Shows a full-screen, title-less dialog-style screen for phoning customer service. onCreate sets
 * the window options before setContentView and then binds the views. onClick either just closes
 * the screen or closes it and starts a direct phone call.
 */
package com.my.shangfangsuo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;

/**
 * Description：客服电话弹窗
 */

public class CallActivity extends Activity {
    @Bind(R.id.tv_lianxi_quxiao)
    TextView tvLianxiQuxiao;
    @Bind(R.id.tv_lianxi_hujiao)
    TextView tvLianxiHujiao;
    @Bind(R.id.layout_dialog)
    LinearLayout layoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both the no-title request above and these flags are applied before setContentView, which
        // creates the window content; requesting a window feature after that point throws.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_call);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_lianxi_quxiao, R.id.tv_lianxi_hujiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lianxi_quxiao:
                finish();
                break;
            case R.id.tv_lianxi_hujiao:
                //关闭页面，直接去外部拨打电话
                finish();
                // finish() only schedules the close, so callPhone still starts its activity from
                // here; ACTION_CALL places the call directly instead of opening the dialer for
                // confirmation.
                callPhone();
                break;
        }
    }

    /**
     * 直接去外部拨打电话
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }
}
