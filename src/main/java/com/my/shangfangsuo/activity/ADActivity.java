/*
 * Shows a web page named by intent extras inside a WebView, titled with the "banner_name" extra,
 * and builds the query string from the stored user phone and whether a "where" extra is present. A
 * shared loading dialog is shown when each page starts and dismissed when it finishes, and the
 * WebView is destroyed together with the activity.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.DialogUtils;

public class ADActivity extends BaseActivity {

    private WebView ad_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        Intent in=getIntent();
        String banner_url=in.getStringExtra("banner_url");
        String banner_name = in.getStringExtra("banner_name");
        setTitles(banner_name);
        ad_web = (WebView) findViewById(R.id.ad_web);
        String where=getIntent().getStringExtra("where");

        // With any non-empty "where" extra the URL always gets "?user_mobile=...&op=1"; when no
        // phone is stored the value stays blank, so "page" becomes "page?user_mobile=&op=1".
        if(!TextUtils.isEmpty(where)){
            if(!TextUtils.isEmpty(application.getUserphone())){
                ad_web.loadUrl(banner_url+"?user_mobile="+application.getUserphone()+"&op=1");
            }else{
                ad_web.loadUrl(banner_url+"?user_mobile="+""+"&op=1");
            }
        }else{
            if(!TextUtils.isEmpty(application.getUserphone())){
                // Without "where", a stored phone is appended as the whole query string, giving
                // "page?<phone>".
                ad_web.loadUrl(banner_url+"?"+application.getUserphone());
            }else{
                ad_web.loadUrl(banner_url);
            }
        }

        // JavaScript and the client are set after loadUrl has already been called in the branches
        // above.
        ad_web.getSettings().setJavaScriptEnabled(true);
        ad_web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.getInstance().killLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DialogUtils.getInstance().showLoading(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(ad_web != null)
            ad_web.destroy();
    }
}
