/*
 * Lets the user invest in a credit item passed in the launching Intent. The screen shows the item,
 * the user's balance and a hint formula from the server, and takes an amount. While the amount is
 * typed, a TextWatcher keeps it to two decimals and computes interest (amount times rate over 100)
 * and a total. The submit button is enabled only once the amount reaches the item's minimum.
 * onClick checks the verification, bank-card and pay-password flags held by application, then
 * checks the amount against the balance and the remaining amount before calling invist. invist
 * posts the amount and item id, and on a no-data success it closes this screen and opens
 * SigninActivity with the returned data.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.Arith;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * - 债权转让 - 钱标项目转让
 */
public class CreditInvetActivity extends BaseActivity {

    @Bind(R.id.creditor_num)
    TextView creditorNum;
    @Bind(R.id.creditor_rate)
    TextView creditorRate;
    @Bind(R.id.tv_reint_summoney)
    TextView tvReintSummoney;
    @Bind(R.id.tv_reint_summoney1)
    TextView tvReintSummoney1;
    @Bind(R.id.layout_reint_summoney)
    RelativeLayout layoutReintSummoney;
    @Bind(R.id.btn_chongzhi)
    Button btnChongzhi;
    @Bind(R.id.tv_reint_inputmoney)
    TextView tvReintInputmoney;
    @Bind(R.id.tv_reint_inputmoney1)
    EditText tvReintInputmoney1;
    @Bind(R.id.layout_reint_inputmoney)
    LinearLayout layoutReintInputmoney;
    @Bind(R.id.dingqi_hint)
    LinearLayout dingqiHint;
    @Bind(R.id.tv_reint_days)
    TextView tvReintDays;
    @Bind(R.id.tv_reint_days1)
    TextView tvReintDays1;
    @Bind(R.id.tv_reint_lirun)
    TextView tvReintLirun;
    @Bind(R.id.tv_reint_lirun1)
    TextView tvReintLirun1;
    @Bind(R.id.reint_invet)
    Button reintInvet;
    @Bind(R.id.redeem_hint1)
    TextView redeem_hint1;
    @Bind(R.id.creditor_data)
    TextView creditor_data;
    @Bind(R.id.zhuanrang)
    LinearLayout zhuanrang;

    /**
     * Whole days from today to the item's deadline, set in onCreate through getDaySub. It stays 0
     * when bean is missing or either date fails to parse.
     */
    private double days;
    /**
     * The item read from the "key" extra. It may be null: then the header labels stay unset,
     * afterTextChanged returns early and invist sends no id.
     */
    private Credit.DataBean bean;
    /**
     * Built in onCreate before the TextWatcher is added, and used by that watcher to format
     * interest and total.
     */
    private DecimalFormat df = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_invet);
        // bind must come after setContentView, because the binder looks up every @Bind id in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        setTitles("项目承接");
        setRights("合同书", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 10);
                startActivity(intent);
            }
        });
        //保留两位小数
        // A dot as decimal separator in any locale, so the text can be passed back to
        // Double.parseDouble below.
        df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        // With the US symbols set on the line above, the decimal separator is a dot in any locale.
        // This matters because the formatted interest is fed back into Double.parseDouble further
        // down.
        df.setMaximumFractionDigits(2);
        // With grouping off, 1234.5 formats as "1234.50" and not "1,234.50", for the same reason.
        df.setGroupingSize(0);
        // FLOOR drops digits instead of rounding, so an interest of 12.349 shows as 12.34, never
        // 12.35.
        df.setRoundingMode(RoundingMode.FLOOR);// 去头模式
        bean = (Credit.DataBean) getIntent().getSerializableExtra("key");
        if (bean != null) {
            creditorNum.setText(bean.getRemain_amount() + "元");
            creditorRate.setText(bean.getPremium_annualized_rate() + "%");
            creditor_data.setText(bean.getIncome_date());
        }
        // onResume also calls getYE and runs right after onCreate, so the balance is requested
        // twice when the screen first appears.
        getYE();
        // The server text uses "||" as its line separator, and these are turned into newlines for
        // redeem_hint1. Errors and empty replies leave the hint blank.
        Request.post("https://203.0.113.26:443/app/index.php/api/beforeInvest", null, mContext, Charge.class,
                true, new Request.RequestListener<Charge>() {
                    @Override
                    public void success(Charge data) {
                        if (data != null) {
                            redeem_hint1.setText(data.getFORMULAS().replace("||","\n"));
                        }
                    }

                    @Override
                    public void successNoData(String data) {

                    }

                    @Override
                    public void error(String status, String msg) {

                    }
                });

        if (bean != null) {
            // The current time is formatted with seconds, but getDaySub parses only the leading
            // yyyy-MM-dd of each string. The count therefore runs from today's date to the
            // deadline's date.
            days = getDaySub(new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), bean.getDeadline());

        }
        // Submit starts grey and disabled. Only afterTextChanged, on an amount at or above the
        // item's minimum, turns it on.
        reintInvet.setEnabled(false);
        reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);

        tvReintInputmoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the fraction at two digits. For "12.345", the length 6 minus 1 minus the
                // dot index 2 gives 3, so the text is cut to "12.34". setText runs this watcher
                // again with the shorter text, and the cursor is put at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tvReintInputmoney1.setText(s);
                        tvReintInputmoney1.setSelection(s.length());
                    }
                }
                // A lone "." is replaced by "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tvReintInputmoney1.setText(s);
                    tvReintInputmoney1.setSelection(2);
                }

                // A leading zero followed by anything other than a dot is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept. The return ends this pass, since setText has
                // already triggered a new one.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvReintInputmoney1.setText(s.subSequence(0, 1));
                        tvReintInputmoney1.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text starting with a dot, only disables submit. The interest and
                // total labels keep whatever they last showed.
                if (s == null || TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
                    reintInvet.setEnabled(false);
                    reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);

                } else {
                    String ss = s.toString();
                    if (bean == null) {
                        return;
                    }
                    // Below the minimum, the hint row is shown and submit stays off, but interest
                    // and total are still computed so the user sees them while typing.
                    if (Double.parseDouble(ss) >= 0
                            && Double.parseDouble(ss) < Double.parseDouble(bean.getInvestment_amount_min())) {
                        dingqiHint.setVisibility(View.VISIBLE);
                        reintInvet.setEnabled(false);
                        reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
                        // For example, an amount of 1000 at a rate of 8.5 gives 1000 × 8.5 / 100 =
                        // 85.00.
                        double interest = Double.parseDouble(tvReintInputmoney1.getText()
                                .toString()) * Double.parseDouble(bean.getPremium_annualized_rate()) / 100;


                        tvReintDays1.setText(df.format(interest) + "元");
                        // The total adds the formatted, rounded-down interest rather than the raw
                        // value, so the two labels agree. For 1000 at 8.5 this gives 85.00 + 1000
                        // = 1085.00.
                        double total = Double.parseDouble(df.format(interest)) + Double.parseDouble(tvReintInputmoney1.getText()
                                .toString());
                        tvReintLirun1.setText(df.format(total) + "元");

                    } else {
                        dingqiHint.setVisibility(View.GONE);
                        reintInvet.setEnabled(true);
                        reintInvet.setBackgroundResource(R.drawable.invest_btn);

                        // This is the same interest formula, with the multiplication and division
                        // done through the Arith helpers.
                        double interest = Arith.div(Arith.mul(Double.parseDouble(tvReintInputmoney1.getText()
                                        .toString()),
                                Double.parseDouble(bean.getPremium_annualized_rate())), 100);

                        tvReintDays1.setText(df.format(interest) + "元");
                        double total = Double.parseDouble(df.format(interest)) + Double.parseDouble(tvReintInputmoney1.getText()
                                .toString());
                        tvReintLirun1.setText(df.format(total) + "元");

                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed every time the screen comes back, for example after returning
        // from RechargeActivity, so the balance check in onClick uses a fresh value.
        getYE();
        // The server is asked only while the cached flag is false. A no-data reply sets the flag
        // true, and any error sets it false, both in application and in SharedPrefrenceUtil.
        if (!application.is_pay_password()){
            Request.postWithAES("https://203.0.113.26:443/app/index.php/api/isSetPayPassword", null,
                    mContext, null, false, new Request
                            .RequestListener() {
                        @Override
                        public void success(Object data) {

                        }

                        @Override
                        public void successNoData(String data) {
                            application.setIs_pay_password(true);
                            SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                        }

                        @Override
                        public void error(String status, String msg) {
                            application.setIs_pay_password(false);
                            SharedPrefrenceUtil.putIs_pay_password(mContext,false);
                        }
                    });
        }

    }

    /**
     * 获取余额
     */
    private void getYE() {
        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/getUserBalance", null, mContext,
                YUE.class, false, new Request.RequestListener<YUE>() {
                    @Override
                    public void success(YUE data) {
                        // Only a non-empty balance is stored and shown. Otherwise the previous
                        // value in application and on screen stays as it was.
                        if (!TextUtils.isEmpty(data.getBalance())) {
                            application.setUser_money(data.getBalance());
                            tvReintSummoney1.setText(application.getUser_money() + "元");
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

    /**
     * Both buttons first require the verification flag and then a bound card. When either is
     * missing, a hint dialog offers to open the matching setup screen. Only submit also requires a
     * pay password.
     */
    @OnClick({R.id.btn_chongzhi, R.id.reint_invet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                //充值
                if (!application.is_audit()) {
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                        }
                    });
                } else if (!application.is_has_card()) {
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！",
                            new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, BandingBankCardActivity
                                            .class);
                                }
                            });
                } else {
                    IntentUtils.startActvity(mContext, RechargeActivity.class);
                }

                break;
            case R.id.reint_invet:
                if (!application.is_audit()) {
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                        }
                    });
                } else if (!application.is_has_card()) {
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext, BandingBankCardActivity
                                    .class);
                        }
                    });
                } else if (!application.is_pay_password()) {
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，请先去设置！", new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts pay-password setup on the server. A no-data reply is passed
                            // as "url" to SigninActivity with flag 18. An error whose message
                            // matches the fixed "already set" text marks the flag true locally
                            // instead.
                            Request.postWithAES("https://203.0.113.26:443/app/index.php/api/setPayPassword", null, mContext, null, false, new Request.RequestListener() {

                                @Override
                                public void success(Object data) {
                                }

                                @Override
                                public void successNoData(String data) {
                                    Intent intent = new Intent(mContext, SigninActivity.class);
                                    intent.putExtra("url", data);
                                    intent.putExtra("flag", 18);
                                    startActivity(intent);
                                }

                                @Override
                                public void error(String status, String msg) {
                                    if (!TextUtils.isEmpty(msg) && msg.equals("您已成功设置过支付密码")) {
                                        application.setIs_pay_password(true);
                                        SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // The amount checks run in this order: empty, not positive, total above
                    // balance, amount above remaining. The first one that fails shows a hint and
                    // returns before invist is called.
                    if (TextUtils.isEmpty(tvReintInputmoney1.getText().toString().trim())) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                        return;
                    }
                    if (Double.parseDouble(tvReintInputmoney1.getText().toString().trim()) <= 0) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                        return;
                    }

                    // This compares the balance with the total label (amount plus interest, with
                    // the "元" suffix stripped), not with the raw amount. A balance of 1050
                    // therefore fails for 1000 at rate 8.5, because the total is 1085.00.
                    if (Double.parseDouble(application.getUser_money()) < Double.parseDouble(tvReintLirun1.getText().toString().trim().replace("元", ""))) {
                        DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您的余额已不足，请充值", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.startActvity(mContext, RechargeActivity.class);
                            }
                        });
                        return;
                    }
                    if (Double.parseDouble(tvReintInputmoney1.getText().toString().trim()) > Double.parseDouble(bean.getRemain_amount())) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "投资金额应小于剩余可投金额！", null);
                        return;
                    }
                    invist();
                }
                break;
        }
    }

    /**
     * 承接项目
     */
    private void invist() {
        DialogUtils.getInstance().showLoading(mContext);
        // Submit stays disabled while the request is in flight, which blocks a second submission.
        // Each of the three callbacks closes the loading dialog and turns it back on.
        reintInvet.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        // The amount is sent as the trimmed text the user typed, not in the df format.
        map.put("amount", tvReintInputmoney1.getText().toString().trim());
        // Without an item, the request carries only the amount.
        if (bean != null)
            map.put("id", bean.getId());
        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/acceptCession", map, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                DialogUtils.getInstance().killLoading();
                reintInvet.setEnabled(true);
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                reintInvet.setEnabled(true);
                // finish is called before the next screen starts, so pressing back there does not
                // return to this form.
                finish();
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 13);
                intent.putExtra("url", data);
                mContext.startActivity(intent);
            }

            @Override
            public void error(String status, String msg) {
                DialogUtils.getInstance().killLoading();
                reintInvet.setEnabled(true);
                // The server's message is shown when it has one; otherwise a fixed failure text is
                // shown.
                if (!TextUtils.isEmpty(msg)) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                } else {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "承接失败！", null);
                }
            }
        });
    }

    /**
     * Returns the whole days between two date strings, or 0 if either fails to parse, in which
     * case the stack trace is printed. Each string is parsed with only a yyyy-MM-dd pattern, so
     * any trailing time text is ignored.
     */
    public static long getDaySub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
            // Integer division drops any partial day. An end date three days after the start gives
            // 3, and an end date before the start gives a negative count.
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }
}
