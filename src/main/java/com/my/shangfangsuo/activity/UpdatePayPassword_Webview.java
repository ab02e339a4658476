/*
 * Runs the set, change or reset pay-password step as a web page inside this screen. The caller
 * passes a "flag" extra that picks the title and a "url" extra that is loaded into the bound
 * WebView. Links are followed in the same WebView, a loading dialog is shown while each page
 * loads, and the screen closes either through the action given to setRights or when navigation
 * reaches a URL with the marker checked below.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.DialogUtils;

public class UpdatePayPassword_Webview extends BaseActivity {
    @Bind(R.id.activity_update_paypassword_webview)
    WebView activityUpdatePaypasswordWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password__webview);
        ButterKnife.bind(this);
        setRights("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Without the extra the flag is -1; any value other than 1, 2 or 3 leaves the title unset
        // here.
        int flag = intent.getIntExtra("flag", -1);
        String newUrl = intent.getStringExtra("url");
        if (flag == 1) {
            setTitles("设置支付密码");
        } else if (flag == 2) {
            setTitles("修改支付密码");
        } else if (flag == 3) {
            setTitles("重置支付密码");
        }
        init(newUrl);
    }

    private void init(String pageUrl) {
        activityUpdatePaypasswordWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a URL containing "zjtg" ends the flow and closes this screen
                if (url.contains("zjtg")) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this request was handled here, so a link is
                // either loaded into this same view or closes the screen, and is never passed to
                // another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DialogUtils.getInstance().showLoading(mContext);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.getInstance().killLoading();
            }
        });
        WebSettings webSettings = activityUpdatePaypasswordWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        activityUpdatePaypasswordWebview.loadUrl(pageUrl);
    }
}
