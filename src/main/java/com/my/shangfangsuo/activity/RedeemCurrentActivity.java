/*
 * Shows one holding and lets the user redeem its whole balance. onCreate reads the holding from
 * the "key" extra, fills in the balance and date, and then asks the server for the repurchase
 * rule. onClick posts the holding's id and full balance to the redeem endpoint. The holding kept
 * in bean is the only state the two share, and both stop early when it is null.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.bean.ProDit;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class RedeemCurrentActivity extends BaseActivity {


    @Bind(R.id.zcjine)
    TextView zcjine;
    @Bind(R.id.lilv)
    TextView lilv;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.zhuanrang_min)
    TextView zhuanrangMin;
    @Bind(R.id.zhuanrang_hint)
    LinearLayout zhuanrangHint;
    @Bind(R.id.toRecharge)
    Button toRecharge;
    @Bind(R.id.tieshi)
    ImageView tieshi;
    @Bind(R.id.tieshi_t)
    LinearLayout tieshiT;
    @Bind(R.id.redeem_hint1)
    TextView redeemHint1;
    /**
     * Set once in onCreate from the Intent. A live holding is stored here too, which the
     * assignment requires to be a kind of MyDingQi.DataBean.
     */
    private MyDingQi.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Only the exact extra value "huoqi" selects the live-holding cast. An absent or different
        // value falls through to the fixed-term cast.
        if (!TextUtils.isEmpty(intent.getStringExtra("huoqi")) && intent.getStringExtra("huoqi").equals("huoqi")) {
            bean = (MyHuoqi.DataBean) intent.getSerializableExtra("key");
        } else {
            bean = (MyDingQi.DataBean) intent.getSerializableExtra("key");

        }

        if (bean != null) {

            // The title is set only when a holding arrived, so an intent without one leaves the
            // screen untitled.
            setTitles("回购");

            // The balance is shown with 元 appended, so 1000 becomes 1000元.
            zcjine.setText(bean.getInvestment_balance() + "元");
            date.setText(bean.getCreate_time());
        }

        // Without a holding there is no rule to ask for.
        if (bean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("investment_id", bean.getInvestment_id());
        Request.post(Constant.HUIGOU, map, mContext, ProDit.class, true, new Request.RequestListener<ProDit>() {
            @Override
            public void success(ProDit data) {
                if (data != null) {
                    // The rule text uses "||" as a line separator, so "a||b" is shown as a and b
                    // on separate lines. The rate is taken from the holding, not from the reply.
                    redeemHint1.setText(data.getRepurchase_rule().replace("||", "\n"));
                    lilv.setText(bean.getPremium_interest());
                }
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
    }

    @OnClick(R.id.toRecharge)
    public void onClick() {
        // Without a holding there is nothing to redeem.
        if (bean == null) {
            return;
        }
        DialogUtils.getInstance().showLoading(mContext);
        // The button stays disabled and the loading dialog stays up until a callback answers. This
        // blocks a second redeem of the same holding.
        toRecharge.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("investment_id", bean.getInvestment_id());
        // The amount is the whole investment balance string, so every submission redeems the full
        // holding.
        map.put("amount", bean.getInvestment_balance());
        Request.postWithAES(Constant.redeem, map, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                DialogUtils.getInstance().killLoading();
                toRecharge.setEnabled(true);
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                toRecharge.setEnabled(true);
                // On success the screen closes only when the user taps the hint's button.
                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交成功！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            @Override
            public void error(String status, String msg) {
                DialogUtils.getInstance().killLoading();
                toRecharge.setEnabled(true);
                // An empty server message falls back to a generic failure hint.
                if (TextUtils.isEmpty(msg)) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交失败！", null);
                } else {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                }
            }
        });
    }

}
