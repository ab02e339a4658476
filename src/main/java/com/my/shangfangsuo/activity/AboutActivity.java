/*
 * Shows the about screen with the installed version name, opens an introduction page, and checks
 * for updates on request. Tapping the update row posts to a version service. The returned Android
 * version code is compared with the installed one, and the reply's status picks which kind of
 * update prompt appears. Each prompt opens an app-store page when confirmed. Replies without data
 * and errors are ignored, so the user sees nothing in those cases.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Version;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SysUtils;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ImageView dingyue;
    private LinearLayout jieshao;
    private LinearLayout banbengengxin;
    private TextView pkgname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles(getString(R.string.about));
        setContentView(R.layout.activity_about);
        initView();
    }

    /**
     * Only the introduction and update rows get click handlers; the image view is looked up but
     * given no listener here.
     */
    private void initView() {
        dingyue = (ImageView) findViewById(R.id.dingyue);
        jieshao = (LinearLayout) findViewById(R.id.jieshao);
        banbengengxin = (LinearLayout) findViewById(R.id.banbengengxin);
        pkgname = (TextView) findViewById(R.id.pkgname);

        jieshao.setOnClickListener(this);
        banbengengxin.setOnClickListener(this);

        pkgname.setText("当前版本"+PackageUtils.getAppVersionName(mContext));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Reuses SigninActivity with flag 8 to show the introduction content.
            case R.id.jieshao:
                Intent intent1 = new Intent(mContext,SigninActivity.class);
                intent1.putExtra("flag",8);
                startActivity(intent1);
                break;
            case R.id.banbengengxin:
                Request.post("https://203.0.113.10:443/service/index.php/api/getVersion",null, mContext, Version.class, false, new Request.RequestListener<Version>() {
                    @Override
                    public void success(Version data) {
                        // Both codes are parsed as doubles, so a server "12" against an installed
                        // 11 compares 12.0 > 11.0 and falls through to the update prompt. A
                        // non-numeric code from the server throws NumberFormatException inside
                        // this callback.
                        if(Double.parseDouble(data.getAndroid_code())<=Double.parseDouble(SysUtils.getAppVersionCode(mContext)+"")){
                            DialogUtils.getInstance().
                                    showHint(mContext, 3, "恭喜您，本版本是最新版本。", null, true);
                        }else{
                            // Integer.decode also accepts forms such as "0x1". Statuses other than
                            // 0 and 1 match no case and show no dialog.
                            switch (Integer.decode(data.getAndroid_status())){
                                case 0:

                                    // Status 0 shows hint type 2 with the final flag true. Its
                                    // confirm handler opens the store page in whatever app handles
                                    // the view intent.
                                    DialogUtils.getInstance().
                                            showHint(mContext, 2, "发现新版本,是否更新？", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.my.shangfangsuo");
                                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(it);
                                                }
                                            }, true);
                                    break;
                                case 1:
                                    // Status 1 uses hint type 3 with the final flag false, and
                                    // otherwise the same store link.
                                    DialogUtils.getInstance().
                                            showHint(mContext, 3, "发现新版本,是否更新？", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.my.shangfangsuo");
                                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(it);
                                                }
                                            }, false);
                                    break;
                            }
                        }
                    }

                    // A reply without a data body shows nothing.
                    @Override
                    public void successNoData(String message) {

                    }

                    // Errors are dropped and no message reaches the user.
                    @Override
                    public void error(String code, String errorMessage) {

                    }
                });
                break;
        }
    }
}
