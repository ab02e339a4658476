/*
 * Guides the user through unbinding a bank card before a new one is bound. onCreate requests the
 * balance; getYE stores it in total_assets and on the application object, marks the step finished
 * when it is zero or empty, and otherwise shows it unfinished and disables the button. A button
 * click checks total_assets again and either asks the server to unbind or tells the user to
 * withdraw all funds first. A successful unbind clears the has-card flag in the application object
 * and in shared preferences, and confirming the hint closes this screen and opens
 * BandingBankCardActivity.
 */
package com.my.shangfangsuo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.StringUtils;

/**
 * 更换银行卡
 */
public class CardChangeActivity extends BaseActivity implements View.OnClickListener{
    private ImageView card_change_jieguo_ic;
    private TextView card_change_jieguo_text;
    private Button card_change_jieguo_text2;
    /**
     * Assigned only in getYE's success callback; it is null until that response arrives, and the
     * click handler treats null the same as a zero balance.
     */
    private  String total_assets;//用户余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_change);
        setTitles(getString(R.string.card));
        card_change_jieguo_ic = (ImageView) findViewById(R.id.card_change_jieguo_ic);
        card_change_jieguo_text2 = (Button) findViewById(R.id.card_change_jieguo_text2);
        card_change_jieguo_text = (TextView) findViewById(R.id.card_change_jieguo_text);
        card_change_jieguo_text2.setOnClickListener(this);
        getYE();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_change_jieguo_text2:
                // An empty or null total_assets, or a value that parses to exactly 0, such as
                // "0.00", goes straight to unbinding; any other amount, such as "12.50", only
                // shows the hint to withdraw all funds to the original card.
                if (TextUtils.isEmpty(total_assets)
                        || total_assets.equals(null)
                        || Double.parseDouble(total_assets) == 0) {
                    toUnBindCard();
                } else {
                    DialogUtils.getInstance().showHint(mContext,
                            3, "温馨提示", "请将全部资金提现到原银行卡！", null);
                }
                break;
        }
    }

    private void toUnBindCard() {
        // The loading dialog and the disabled button keep the request from being sent twice; each
        // of the three callbacks below re-enables the button and dismisses the loading dialog.
        DialogUtils.getInstance().showLoading(mContext);
        card_change_jieguo_text2.setEnabled(false);
        Request.postWithAES("https://203.0.113.26:443/mingyuan/index.php/api/unbindBankCard",null, mContext,
                null, false, new Request.RequestListener() {
                    @Override
                    public void success(Object data) {
                        DialogUtils.getInstance().killLoading();
                        card_change_jieguo_text2.setEnabled(true);
                        // A reply with or without a payload counts as a successful unbind; both
                        // branches clear the has-card flag in the application object and in stored
                        // preferences.
                        application.setIs_has_card(false);
                        SharedPrefrenceUtil.putIs_has_card(mContext,false);
                        DialogUtils.getInstance().showHint(mContext,
                                3, "温馨提示", "解绑成功，请重新绑定银行卡！", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Finishing before starting BandingBankCardActivity takes
                                        // this screen off the back stack, so pressing back from
                                        // the new screen does not return here.
                                        CardChangeActivity.this.finish();
                                        IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                                    }
                                });
                    }

                    @Override
                    public void successNoData(String serverMessage) {
                        card_change_jieguo_text2.setEnabled(true);
                        DialogUtils.getInstance().killLoading();
                        application.setIs_has_card(false);
                        SharedPrefrenceUtil.putIs_has_card(mContext,false);
                        DialogUtils.getInstance().showHint(mContext,
                                3, "温馨提示", "解绑成功，请重新绑定银行卡！", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CardChangeActivity.this.finish();
                                        IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                                    }
                                });
                    }

                    @Override
                    public void error(String code, String baseMessage) {
                        card_change_jieguo_text2.setEnabled(true);
                        DialogUtils.getInstance().killLoading();
                        // Shows the server's message when there is one, and otherwise a generic
                        // failure text.
                        if (TextUtils.isEmpty(baseMessage)) {
                            DialogUtils.getInstance().showHint(mContext,
                                    3, "温馨提示", "解绑失败", null);
                        } else {
                            DialogUtils.getInstance().showHint(mContext,
                                    3, "温馨提示",
                                    baseMessage, null);
                        }
                    }
                });
    }

    /**
     * 获取用户余额
     */
    private void getYE() {
        Request.postWithAES("https://203.0.113.26:443/mingyuan/index.php/api/getUserBalance", null, mContext, YUE.class, false, new Request.RequestListener<YUE>() {
            @Override
            public void success(YUE data) {
                total_assets = data.getBalance();
                application.setUser_money(total_assets);
                // This zero test goes through StringUtils.wipeoffDecimal and Long.decode rather
                // than the click handler's parseDouble. A zero result shows the finished icon with
                // orange "#ffa12c" text, and anything else shows the red unfinished state.
                if (TextUtils.isEmpty(total_assets)
                        || total_assets.equals(null)
                        || Long.decode(StringUtils.wipeoffDecimal(total_assets)) == 0) {
                    card_change_jieguo_ic.setImageResource(R.drawable.card_ok);
                    card_change_jieguo_text.setText("已完成");
                    card_change_jieguo_text.setTextColor(Color.parseColor("#ffa12c"));
                } else {
                    card_change_jieguo_ic.setImageResource(R.drawable.circle_no);
                    card_change_jieguo_text.setText("未完成");
                    card_change_jieguo_text.setTextColor(Color.RED);
                    // A nonzero balance disables and greys the button. Nothing in this class
                    // re-enables it, because toUnBindCard, which does, can only be reached through
                    // this button.
                    card_change_jieguo_text2.setEnabled(false);
                    card_change_jieguo_text2.setBackgroundResource(R.drawable.invite_btn_grey);
                }

            }
            // Empty and failed replies leave total_assets null and the indicator as the layout
            // defines it.
            @Override
            public void successNoData(String serverMessage) {
            }

            @Override
            public void error(String code, String baseMessage) {
            }
        });
    }
}
