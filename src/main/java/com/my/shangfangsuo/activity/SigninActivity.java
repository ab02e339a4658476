/*
 * Shows one web page below the shared title bar. onCreate reads the "flag" and "url" extras and
 * maps the flag to a title and, for some flags, a page address from Constant. It passes the title
 * to setTitles in the base class and then loads the url extra if it has one, otherwise the flag's
 * page. A flag with no page, or a flag no case matches, loads nothing unless a url is given.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;

/**
 * In-app page. The int extra "flag" names the page and its title; a "url" extra, when given, is
 * loaded instead of the flag's own page.
 */
public class SigninActivity extends BaseActivity {

    private WebView signin_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView: BaseActivity builds the title frame here, and the
        // layout below is placed inside that frame's content area.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = null;
        String page = null;
        // A missing flag reads as 0, and no case matches 0, so title and page stay null;
        // setTitles(null) still shows the bar, with empty text.
        switch (intent.getIntExtra("flag", 0)) {
            case 1: title = "签到"; page = Constant.Qiandao; break;
            case 4: title = "分享"; page = Constant.Fenxiang; break;
            case 5: title = "安全保障"; page = Constant.Baozhang; break;
            case 7: title = "用户服务协议"; page = Constant.AGREEMENT; break;
            case 8: title = "走进我们"; page = Constant.Zoujinwomen; break;
            case 9: title = "借款合同"; page = Constant.JIEKUAN; break;
            case 10: title = "债权转让合同"; page = Constant.ZHAIQUAN; break;
            case 11: title = "充值"; break;
            case 12: title = "提现"; break;
            case 13: title = "投资"; break;
            case 15: case 23: case 30: title = "标的物信息"; page = Constant.BIAODEWU; break;
            case 18: title = "设置支付密码"; break;
            // Only this case reads its title from the "title" extra, falling back to the fixed
            // text when the extra is absent.
            case 22: title = intent.getStringExtra("title"); page = Constant.JIEKUAN;
                if (title == null) title = "合同书";
                break;
            case 24: title = "项目详情"; break;
            case 25: title = "风控信息"; break;
            case 26: title = "收益构成"; page = Constant.SHOUYIGOUCHNEG; break;
            case 27: title = "合作机构"; break;
            case 28: title = "运营模式"; break;
            case 31: title = "项目详情"; page = Constant.NSW; break;
            case 33: title = "合同书"; page = Constant.JIEKUAN; break;
            case 34: title = "回购方式"; break;
            case 35: title = "法律保障"; break;
            case 36: title = "资产评估"; break;
            case 37: title = "保障方式"; break;
        }
        setTitles(title);
        signin_web = (WebView) findViewById(R.id.signin_web);
        signin_web.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        signin_web.setWebViewClient(new WebViewClient());
        // The url extra wins over the flag's page; isEmpty treats a null url and "" alike, so
        // either falls through to page.
        if (!TextUtils.isEmpty(url)) {
            signin_web.loadUrl(url);
        } else if (page != null) {
            signin_web.loadUrl(page);
        }
    }
}
