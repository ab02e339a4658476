/*
 * Screen for moving money into a current (demand) investment product: the user enters an amount
 * and submits it to the server. The product's id, minimum and remaining amount come from an Intent
 * extra, whose bean type depends on the `where` extra. The account balance and an "investable"
 * flag come from a balance request, which runs in both `onCreate` and `onResume`. A text watcher
 * limits the amount to two decimals and enables the submit button only when the flag is "1" and
 * the amount meets the minimum. On submit, `onClick` checks identity verification, bank card,
 * payment password, amount and balance in that order, and only then calls `invist`.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.HuoQi;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * View fields are filled by the generated binder during `ButterKnife.bind(this)` in `onCreate`, so
 * they are null before that call.
 */
public class CurrentInvetActivity extends BaseActivity {

    @Bind(R.id.title_backcuint)
    LinearLayout titleBackcuint;
    @Bind(R.id.title_txtcuint)
    TextView titleTxtcuint;
    @Bind(R.id.title_reint)
    RelativeLayout titleReint;
    @Bind(R.id.tv_reint_summoney)
    TextView tvReintSummoney;
    @Bind(R.id.tv_cuint_summoney1)
    TextView tvCuintSummoney1;
    @Bind(R.id.layout_reint_summoney)
    RelativeLayout layoutReintSummoney;
    @Bind(R.id.btn_chongzhi)
    Button btnChongzhi;
    @Bind(R.id.tv_reint_inputmoney)
    TextView tvReintInputmoney;
    @Bind(R.id.tv_cuint_inputmoney1)
    EditText tvCuintInputmoney1;
    @Bind(R.id.layout_reint_inputmoney)
    LinearLayout layoutReintInputmoney;
    @Bind(R.id.cuint_invet)
    Button cuintInvet;
    @Bind(R.id.huoqi_hint)
    LinearLayout huoqi_hint;
    @Bind(R.id.huoqi_investment_amount_min)
    TextView huoqi_investment_amount_min;
    @Bind(R.id.details)
    TextView details;

    /**
     * These four product fields default to "" and stay that way if the Intent carries no
     * recognised bean. `bid_sn` is sent with the investment and with the details screen.
     */
    private String annualized_rate = "";
    private String bid_sn = "";
    private String investment_amount_min = "";//最小投资金额
    private String remain = "";//可投资金额

    /**
     * Set only from the balance response. While it is null or empty, every text change leaves the
     * submit button disabled.
     */
    private String canInvite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持view 向上移动
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_current_invet);
        ButterKnife.bind(this);

        titleTxtcuint.setText("天天铺宝转入页");
        huoqi_hint.setVisibility(View.GONE);
        // The button starts disabled and grey; only the text watcher's success branch turns it on.
        cuintInvet.setEnabled(false);
        cuintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
        // Replacing the paint flags underlines the details text so it reads as a link.
        details.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //设置 编辑框 最多能输入两位小数
        tvCuintInputmoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Digits after the dot are trimmed to two. For "12.345", the length is 6 and the
                // dot index is 2, so 6-1-2=3>2 and the text becomes the first 5 characters,
                // "12.34". Calling `setText` fires this watcher again, but the shorter text passes
                // the check, so the recursion stops.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tvCuintInputmoney1.setText(s);
                        tvCuintInputmoney1.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tvCuintInputmoney1.setText(s);
                    tvCuintInputmoney1.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to "0". For example,
                // "05" becomes "0", which blocks amounts such as "007". The early return skips
                // nothing, since this is the last check.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvCuintInputmoney1.setText(s.subSequence(0, 1));
                        tvCuintInputmoney1.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The button state depends on the server flag first. An empty flag always disables
                // the button. A non-empty flag other than "1" leaves the current state unchanged.
                if (!TextUtils.isEmpty(canInvite)){
                    if (canInvite.equals("1")) {
                        //能投标
                        if (s == null || TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")){
                            cuintInvet.setText("售罄");
                            huoqi_hint.setVisibility(View.VISIBLE);
                            cuintInvet.setEnabled(false);
                            cuintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
                            return;
                        }

                        String ss = s.toString();

                        // With no known minimum, the button is left in whatever state it already
                        // has.
                        if (!TextUtils.isEmpty(investment_amount_min)){

                            // Below the minimum, for example 50 against a minimum of "100", the
                            // hint stays visible and the button is disabled. An amount at or above
                            // the minimum hides the hint and turns the button on.
                            if (Double.parseDouble(ss) >= 0 && Double.parseDouble(ss) < Double.parseDouble(investment_amount_min)){
                                //金额不达标
                                huoqi_hint.setVisibility(View.VISIBLE);
                                cuintInvet.setEnabled(false);
                                cuintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
                                return;
                            }else {
                                //金额达标
                                huoqi_hint.setVisibility(View.GONE);
                                cuintInvet.setText("立即转入");
                                cuintInvet.setEnabled(true);
                                cuintInvet.setBackgroundResource(R.drawable.invest_btn);
                            }
                        }


                    }
                }else {
                    cuintInvet.setText("售罄");
                    huoqi_hint.setVisibility(View.VISIBLE);
                    cuintInvet.setEnabled(false);
                    cuintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
                }
            }
        });


        // The `where` extra picks which serializable bean `key` holds: a `HuoQi` from the product
        // list or a `DataBean` from the home page. Both supply the same four fields.
        Intent in = getIntent();
        String where = in.getStringExtra("where");

        if (where.equals("huoqi")){
            HuoQi huoQi = (HuoQi) in.getSerializableExtra("key");

            if (huoQi != null){
                annualized_rate = huoQi.getAnnualized_rate();
                bid_sn = huoQi.getBid_sn();
                investment_amount_min = huoQi.getInvestment_amount_min();//最小投资金额
                remain = huoQi.getRemain();//可投资金额
            }
        }else if (where.equals("home")){
            DataBean dataBean = (DataBean) in.getSerializableExtra("key");

            if (dataBean != null) {
                annualized_rate = dataBean.getAnnualized_rate();
                bid_sn = dataBean.getBid_sn();
                investment_amount_min = dataBean.getInvestment_amount_min();//最小投资金额
                remain = dataBean.getRemain();//可投资金额
            }
        }

        // The minimum-amount hint text is filled only when a minimum is known; the view stays
        // hidden until the watcher shows it.
        if (!TextUtils.isEmpty(investment_amount_min)){
            huoqi_investment_amount_min.setText("最少要投资"+investment_amount_min+"元哦");
        }

        getYE();


    }


    /**
     * Fetches the balance and the "current_invest" flag. On success, the balance is stored on the
     * application object, which the submit checks later read, and it is also shown in the balance
     * text. Errors and no-data replies are ignored, which leaves the previous values in place.
     */
    private void getYE() {
        Request.postWithAES(Constant.YUE, null, mContext, YUE.class, false, new Request.RequestListener<YUE>() {
            @Override
            public void success(YUE data) {
                if (data != null) {
                    application.setUser_money(data.getBalance());
                    // A new flag is used only on the next text change, because nothing re-runs the
                    // watcher here.
                    canInvite = data.getCurrent_invest();
                    tvCuintSummoney1.setText(application.getUser_money() + "元");
                }
            }

            @Override
            public void error(String status, String msg) {

            }

            @Override
            public void successNoData(String data) {

            }
        });
    }

    //页面回来时
    @Override
    protected void onResume() {
        super.onResume();

        // Android calls `onResume` right after `onCreate`, so on first launch the balance is
        // requested twice. Returning from recharge also refreshes it here.
        getYE();

        // A payment password is checked with the server only while the app still records none. An
        // error reply records false and an empty-data reply records true, both in memory and in
        // shared preferences.
        if (!application.is_pay_password()) {
            //判断是否有支付密码
            Request.postWithAES(Constant.isSetPayPassword, null, mContext, null, false, new Request.RequestListener() {
                @Override
                public void success(Object data) {

                }

                @Override
                public void error(String status, String msg) {
                    application.setIs_pay_password(false);
                    SharedPrefrenceUtil.putIs_pay_password(mContext,false);
                }

                @Override
                public void successNoData(String data) {
                    //已设置
                    application.setIs_pay_password(true);
                    SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                }
            });
        }

    }

    /**
     * One handler serves all four bound views and switches on the clicked id.
     */
    @OnClick({R.id.btn_chongzhi, R.id.title_backcuint, R.id.cuint_invet, R.id.details})
        public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_backcuint:
                finish();
                break;

            // Recharging first needs identity verification, and then a bound card. Each missing
            // step shows a dialog whose button opens the screen that completes it.
            case R.id.btn_chongzhi:

                //充值

                if (!application.is_audit()){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                        }
                    });
                    return;
                }

                if (!application.is_has_card()){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                        }
                    });

                }else {

                    IntentUtils.startActvity(mContext, RechargeActivity.class);

                }

                break;

            // The checks run in a fixed order and stop at the first failure: verification, bank
            // card, payment password, non-empty amount, amount above zero, known balance, balance
            // covering the amount. Only when all of them pass is `invist` called.
            case R.id.cuint_invet:
                //立即投资


                if (!application.is_audit()){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                        }
                    });
                    return;
                }

                if (!application.is_has_card()){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                        }
                    });
                    return;
                }

                if (!application.is_pay_password()){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，请先去设置！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the dialog asks the server how to set a payment password. A
                            // no-data reply carries a URL, which opens in `SigninActivity` with
                            // flag 18.
                            Request.postWithAES(Constant.SETPAYPASSWORD, null, mContext, null, false, new Request.RequestListener() {
                                @Override
                                public void success(Object data) {

                                }

                                @Override
                                public void error(String status, String msg) {
                                    if (!TextUtils.isEmpty(msg)){
                                        // This specific server error message means a password is
                                        // already set, so the local flag is corrected to true. Any
                                        // other error is ignored.
                                        if (msg.equals("您已成功设置过支付密码")){
                                            application.setIs_pay_password(true);
                                            SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                                        }
                                    }
                                }

                                @Override
                                public void successNoData(String data) {
                                    Intent intent = new Intent(mContext, SigninActivity.class);
                                    intent.putExtra("url", data);
                                    intent.putExtra("flag", 18);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(tvCuintInputmoney1.getText().toString().trim())){
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                    return;
                }

                // The text was checked as non-empty just above, so it is parsed here. A value such
                // as "0" or "0.00" is rejected as no amount.
                if (Double.parseDouble(tvCuintInputmoney1.getText().toString().trim()) <= 0){
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                    return;
                }

                if (TextUtils.isEmpty(application.getUser_money())){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您的余额已不足，请充值!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, RechargeActivity.class);
                        }
                    });
                    return;
                }

                // The balance string comes from the last successful `getYE`. For example, a
                // balance of "80.00" against an input of "100" fails here and offers recharge.
                if (Double.parseDouble(application.getUser_money()) < Double.parseDouble(tvCuintInputmoney1.getText().toString().trim())){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您的余额已不足，请充值!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, RechargeActivity.class);
                        }
                    });
                    return;
                }

                //投资
                invist();

                break;

            // Opens the record screen for this product, passing its `bid_sn` and a fixed "huoqi"
            // type.
            case R.id.details:
                //查看详情

                Intent intent1=new Intent(this, CreditorRecordActivity.class);
                intent1.putExtra("bid_sn", bid_sn);
                intent1.putExtra("type", "huoqi");
                startActivity(intent1);

                break;
        }
    }

    /**
     * Submits the investment. The loading dialog is shown and the button disabled until one of the
     * three callbacks runs, and each callback closes the dialog and re-enables the button. The
     * amount is the trimmed text that `onClick` has already validated.
     */
    private void invist() {
        DialogUtils.getInstance().showLoading(mContext);
        cuintInvet.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("bid_sn", bid_sn);
        map.put("investment_amount", tvCuintInputmoney1.getText().toString().trim());
        map.put("type", "1");
        Request.postWithAES(Constant.SAVEINVESTMENT, map, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                DialogUtils.getInstance().killLoading();
                cuintInvet.setEnabled(true);
            }

            @Override
            public void error(String status, String msg) {
                DialogUtils.getInstance().killLoading();
                cuintInvet.setEnabled(true);
                if (!TextUtils.isEmpty(msg)){
                    // A non-empty server message is shown as it is; otherwise a generic failure
                    // hint appears.
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                }else {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "投资失败！", null);
                }
            }

            // A no-data reply carries a URL for the next step. The activity finishes and opens
            // that URL in `SigninActivity` with flag 13, through `mContext`, which stays usable
            // after `finish()`.
            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                cuintInvet.setEnabled(true);
                finish();
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 13);
                intent.putExtra("url", data);
                mContext.startActivity(intent);
            }
        });

    }
}
