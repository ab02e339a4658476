/*
 * Splash screen: it shows the launch image and reads the version string stored under "config" in
 * preferences. After a 2-second delay it opens the guide screen if that string is empty or differs
 * from the installed version, and the main screen otherwise. In both cases this screen finishes
 * itself.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.squareup.picasso.Picasso;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
    private ImageView face;
    /**
     * Read once in onCreate and compared later, inside the delayed runnable.
     */
    private String version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        setContentView(R.layout.activity_welecome);
        face = (ImageView) findViewById(R.id.face);
        //设置图片
        Picasso.with(mContext).load(R.drawable.qidongye).into(face);
        // 判断版本是否是升级后第一次打开
        version = SharedPrefrenceUtil.getStringValue(this, "config", "version");
        intent();
    }

    private void intent() {
        // The handler is created on the main thread, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // 如果没有有版本标识或者和当前版本不同就跳转到引导页
                if (TextUtils.isEmpty(version) || !version.equals(PackageUtils.getVersion(StartActivity.this))) {
                    finish();
                    IntentUtils.startActvity(StartActivity.this, GuideActivity.class);
                } else {
                    finish();
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }, 2000);
    }

}
