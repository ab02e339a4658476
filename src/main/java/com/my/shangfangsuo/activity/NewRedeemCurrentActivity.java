/*
 * Shows one holding passed in through the intent and submits a transfer request for an amount the
 * user types. onCreate reads the serialized bean under "key", fills the balance and rate fields,
 * and fetches a text shown as the hint under the form. Clicking toRecharge posts the bean's
 * investment id and the entered amount through the encrypted post. The button stays disabled until
 * one of the three callbacks answers. A reply without data shows a success dialog whose button
 * closes the screen.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class NewRedeemCurrentActivity extends BaseActivity {
    @Bind(R.id.zcjine)
    TextView zcjine;
    @Bind(R.id.lilv)
    EditText lilv;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.date1)
    TextView date1;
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
     * Set once in onCreate from the "key" extra and read again by onClick for the investment id;
     * without that extra the first getter call in onCreate fails.
     */
    private MyHuoqi.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_redeem_current);
        // Binding must follow setContentView, because the view lookups search the layout that call
        // inflated.
        ButterKnife.bind(this);
        bean = (MyHuoqi.DataBean) getIntent().getSerializableExtra("key");
        setTitles(bean.getBid_name());
        zcjine.setText(bean.getInvestment_balance());
        // The rate strings are shown with a percent sign appended, e.g. "6.5" is displayed as
        // "6.5%".
        date.setText(bean.getAnnualized_rate() + "%");
        date1.setText(bean.getMax_annualized_rate() + "%");
        // No parameters are sent and the reply is parsed into Charge; the error and no-data
        // callbacks do nothing, so the hint keeps whatever text the layout defines.
        Request.post(Constant.SHOUXUFEI, null, mContext, Charge.class, true, new Request.RequestListener<Charge>() {
            @Override
            public void success(Charge data) {
                if (data != null) {
                    // Each "||" in the returned text becomes a line break, so "a||b" shows as two
                    // lines.
                    redeemHint1.setText(data.getCURRENT_DEBT_KNOWLEDGE().replace("||", "\n"));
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
    public void onClick() {//转让
        // Disabling the button blocks a second submission while the request is in flight; each of
        // the three callbacks re-enables it.
        toRecharge.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("investment_id", bean.getInvestment_id());
        // The amount is sent as the trimmed text with no local check, so range and format are left
        // to the server.
        map.put("amount", lilv.getText().toString().trim());
        // No result class is passed; a reply with data only re-enables the button, and the success
        // dialog comes from successNoData.
        Request.postWithAES(Constant.HUOQIZHUANRANG, map, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                toRecharge.setEnabled(true);
            }

            @Override
            public void successNoData(String data) {
                toRecharge.setEnabled(true);
                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交成功！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            @Override
            public void error(String status, String msg) {
                toRecharge.setEnabled(true);
                // When the server gives no message, a generic failure text is shown instead.
                if (TextUtils.isEmpty(msg)) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交失败！", null);
                } else {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg
                            , null);
                }
            }
        });

    }
}
