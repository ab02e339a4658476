/*
 * Takes an experience-fund offer passed in Intent extras, lets the user type an amount and submits
 * the investment to the server. initView finds the views and starts with the invest button
 * disabled and grey. initData then copies the extras into fields and labels. Only after both does
 * onCreate add the text watcher and the click listener, which read those fields. The watcher
 * enables the button when the amount is within the minimum and sum, and the click handler disables
 * it while its request runs and enables it again in each of the three callbacks.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 体验金投资界面
 */
public class ExpreInviteActivity extends BaseActivity {
    /**
     * 年化率
     */
    private TextView tv_rerate;
    /**
     * 天
     */
    private TextView tv_reday;
    /**
     * 金额
     */
    private TextView tv_remoney;
    /**
     * 投资金额
     */
    private EditText withdraw_num;
    /**
     * This row under the input holds icon_txt, and the watcher shows it when the typed amount is
     * out of range.
     */
    private RelativeLayout invest_min;
    private  TextView icon_txt;
    /**
     * 立即投资
     */
    private Button investment;

    /**
     * Each field stays null when its extra is missing or empty. With a null investment_amount_min
     * the watcher keeps the button disabled for any input, and with a null sum every amount that
     * passes the minimum is reported as over the limit.
     */
    private String sum, annualized_rate, period, product_sn, investment_amount_min;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expre_invite);
        // initView must run before initData, because initData writes into the views that initView
        // finds.
        initView();
        initData();
        withdraw_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is empty or starts with "." is skipped, so clearing the field leaves
                // the button and the hint row as the last accepted entry left them.
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && !editable.toString().startsWith(".")) {
                    String s = editable.toString();
                    if(TextUtils.isEmpty(investment_amount_min)){
                        investment.setEnabled(false);
                        investment.setBackgroundResource(R.drawable.invite_btn_grey);
                    }else {
                        if(TextUtils.isEmpty(s)){
                            icon_txt.setText("您的投资金额不足" + investment_amount_min + "元");
                            invest_min.setVisibility(View.VISIBLE);
                        }else {
                            // Example with minimum "100" and sum "1000": typing 50 shows the
                            // shortfall hint, 1500 shows the over-limit hint, and 500 hides the
                            // row and enables the button. Both ends are allowed, so 100 and 1000
                            // pass.
                            if (Double.parseDouble(s) < Double.parseDouble(investment_amount_min)) {
                                icon_txt.setText("您的投资金额不足" + investment_amount_min + "元");
                                invest_min.setVisibility(View.VISIBLE);
                                investment.setEnabled(false);
                                investment.setBackgroundResource(R.drawable.invite_btn_grey);
                            } else if (TextUtils.isEmpty(sum) || Double.parseDouble(s) > Double.parseDouble(sum)) {
                                icon_txt.setText("您的投资金额超过了可投资金额");
                                invest_min.setVisibility(View.VISIBLE);
                                investment.setEnabled(false);
                                investment.setBackgroundResource(R.drawable.invite_btn_grey);
                            } else {
                                investment.setEnabled(true);
                                invest_min.setVisibility(View.GONE);
                                investment.setBackgroundResource(R.drawable.invest_btn);
                            }
                        }
                    }
                }
            }
        });

        investment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here, because the range check happens in the watcher,
                // which keeps the button disabled for an amount outside the range.
                if (TextUtils.isEmpty(withdraw_num.getText().toString().trim())) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                } else {
                    DialogUtils.getInstance().showLoading(mContext);
                    // Disabling the button blocks a second submission while this request runs.
                    // Each of the three callbacks enables it again and closes the loading dialog.
                    investment.setEnabled(false);
                    // The amount is sent trimmed, together with the product number received from
                    // ExpreActivity.
                    Map<String, String> map = new HashMap<>();
                    map.put("investment_amount", withdraw_num.getText().toString().trim());
                    map.put("product_sn", withdraw_num.getText().toString().trim());
                    map.put("product_sn", product_sn);
                    Request.postWithAES("https://203.0.113.26:443/app/index.php/api/saveExperienceInvestment", map, mContext, null, false, new Request.RequestListener() {
                        @Override
                        public void success(Object data) {
                            investment.setEnabled(true);
                            DialogUtils.getInstance().killLoading();
                        }

                        // Only successNoData confirms the investment and closes the screen when
                        // the dialog is tapped; success just clears the loading state.
                        @Override
                        public void successNoData(String data) {
                            investment.setEnabled(true);
                            DialogUtils.getInstance().killLoading();
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "投资成功！", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void error(String status, String msg) {
                            investment.setEnabled(true);
                            DialogUtils.getInstance().killLoading();
                            // A message from the server is shown as it is, and an empty one falls
                            // back to a general failure text.
                            if (TextUtils.isEmpty(msg)) {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "投资失败！", null);
                            } else {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Each extra is stored and shown only when non-empty. The rate gets a "%" suffix, and the
     * minimum also goes into the shortfall text and the input's hint.
     */
    private void initData() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("sum"))) {
            sum = intent.getStringExtra("sum");
            tv_remoney.setText(intent.getStringExtra("sum"));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("annualized_rate"))) {
            annualized_rate = intent.getStringExtra("annualized_rate");
            tv_rerate.setText(annualized_rate + "%");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("period"))) {
            period = intent.getStringExtra("period");
            tv_reday.setText(period);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("product_sn"))) {
            product_sn = intent.getStringExtra("product_sn");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("investment_amount_min"))) {
            investment_amount_min = intent.getStringExtra("investment_amount_min");
            icon_txt.setText("投资金额不足" + investment_amount_min + "元");
            withdraw_num.setHint("请输入投资金额（" + investment_amount_min + "的整数倍）");
        }
    }

    private void initView() {
        setTitles(getString(R.string.expre_invite));
        tv_rerate = (TextView) findViewById(R.id.tv_rerate);
        tv_reday = (TextView) findViewById(R.id.tv_reday);
        tv_remoney = (TextView) findViewById(R.id.tv_remoney);
        invest_min = (RelativeLayout) findViewById(R.id.invest_min_expre);
        icon_txt = (TextView) findViewById(R.id.icon_txt);
        withdraw_num = (EditText) findViewById(R.id.withdraw_num_expre);
        investment = (Button) findViewById(R.id.investment_expre);
        // The row stays hidden and the button disabled until the watcher sees an amount within
        // range.
        invest_min.setVisibility(View.GONE);
        investment.setEnabled(false);
        investment.setBackgroundResource(R.drawable.invite_btn_grey);
    }
}
