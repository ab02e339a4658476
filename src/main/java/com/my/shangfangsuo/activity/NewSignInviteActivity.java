/*
 * Runs the investment screen for one bid: it reads the product passed in the launching Intent,
 * shows its rates, remaining amount and the user's balance, and previews earnings while the user
 * types an amount. The text watcher cleans the input, checks it against the product's minimum and
 * upper limit, and turns the invest button on or off. The balance is fetched in onCreate and again
 * in onResume and stored on the shared application object. onClick reads that balance, together
 * with the verification, bank-card and pay-password flags, before invite() posts the investment.
 * When the post succeeds, the screen closes and SigninActivity opens with the server's returned
 * data.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 投资页
 */
public class NewSignInviteActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Amount entry field. Its text is read straight from the view in each preview calculation, not
     * from a cached copy.
     */
    private EditText money_invest;
    private RelativeLayout shengyujine;
    private TextView zujinshou, yijia, zujin;
    private RelativeLayout zujin_item;
    private RelativeLayout yuqi_item;
    private TextView yijiashou, yueee;
    private Button invite1;
    private RelativeLayout invest_min;
    private TextView zujinshouyi, yijiayouyi, shengyu, icon_txt;
    private TextView hint1;
    private Button chongzhi;
    /**
     * Rate values are kept as the bean's percent strings and parsed with Double.parseDouble each
     * time they are used, so a non-numeric value from the bean throws at calculation time.
     */
    private String annualized_rate = "";
    private String bid_sn="";
    /**
     * Empty until the Intent bean is read. While it stays empty, afterTextChanged returns early
     * and never enables the invest button.
     */
    private String investment_amount_min = "";
    private String period = "";
    private String unit = "";
    private String max = "";
    /**
     * Both this field and max get the bean's upper limit. Only this one is checked in the watcher,
     * and an empty value means no upper limit is applied.
     */
    private String amount_upper;
    private DataBean dataBean = null;
    private RegularPropertyBean.DataBean dingqi = null;
    /**
     * Built in onCreate before any edit can reach the watcher. It formats every money preview and
     * rounds down.
     */
    private DecimalFormat df = null;
    /**
     * Written only by cal(). For day units it holds the date difference; for month or year units
     * it holds the raw period.
     */
    private double days;
    private String premium_annualized_rate;
    private String remain;
    /**
     * Product type code from the bean. "0", "1" and "5" choose the layout in onCreate and the
     * earnings formula in the watcher; any other value uses the rent-plus-premium formula.
     */
    private String type;

    /**
     * Builds the screen in a fixed order: title bar and layout, view lookup, disabled button,
     * balance and fee requests, amount watcher, then the Intent bean. The watcher reads type and
     * the rate fields only when text changes, so it relies on these fields being filled at the end
     * of this method before the user types.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setTitles("投资页");
        // The right-hand title action opens SigninActivity with flag 9.
        setRights("合同书",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 9);
                startActivity(intent);
            }
        });
        setContentView(R.layout.activity_new_sign_invite);


        money_invest = (EditText) findViewById(R.id.money_invest);
        shengyujine = (RelativeLayout) findViewById(R.id.shengyujine);
        zujinshou = (TextView) findViewById(R.id.zujinshou);
        yijia = (TextView) findViewById(R.id.yijia);
        zujin = (TextView) findViewById(R.id.zujin);
        zujin_item = (RelativeLayout) findViewById(R.id.zujin_item);
        yuqi_item = (RelativeLayout) findViewById(R.id.yuqi_item);
        yuqi_item = (RelativeLayout) findViewById(R.id.yuqi_item);
        yijiashou = (TextView) findViewById(R.id.yijiashou);
        invest_min = (RelativeLayout) findViewById(R.id.invest_min2);
        invite1 = (Button) findViewById(R.id.invite1);
        zujinshouyi = (TextView) findViewById(R.id.zujinshouyi);
        yijiayouyi = (TextView) findViewById(R.id.yijiayouyi);
        yueee = (TextView) findViewById(R.id.yueee);
        shengyu = (TextView) findViewById(R.id.shengyu);
        hint1 = (TextView) findViewById(R.id.hint1);
        chongzhi = (Button) findViewById(R.id.chongzhi);
        icon_txt = (TextView) findViewById(R.id.icon_txt);

        invite1.setOnClickListener(this);
        chongzhi.setOnClickListener(this);

        // Starts with no amount entered: the limit hint is hidden and the invest button is
        // disabled and grey until the watcher accepts an amount.
        invest_min.setVisibility(View.GONE);
        invite1.setEnabled(false);
        invite1.setBackgroundResource(R.drawable.invite_btn_grey);

        getYE();
        // FLOOR rounding cuts previews down instead of rounding them, so 1.369 shows as "1.36" and
        // never overstates earnings. The pattern always prints two decimals.
        df = new DecimalFormat("#0.00");
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);

        // Loads the fee and notice text for hint1. The server separates lines with "||", which are
        // turned into newlines. Empty responses and errors leave hint1 unchanged.
        Request.post(Constant.SHOUXUFEI, null, mContext, Charge.class, true, new Request.RequestListener<Charge>() {
            @Override
            public void success(Charge data) {
                if (data != null)
                    hint1.setText(data.getNOVICE_KNOWLEDGE().replace("||", "\n"));
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
        // Two passes over each edit: onTextChanged fixes the text's shape, then afterTextChanged
        // checks the limits and updates the previews and the button. Calling setText here fires
        // the watcher again with the corrected text.
        money_invest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimal places. For example, "12.345" has three digits after
                // the dot, so it is cut back to "12.34" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        money_invest.setText(s);
                        money_invest.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    money_invest.setText(s);
                    money_invest.setSelection(2);
                }

                // Stops leading zeros: "05" is reset to "0", while "0.5" passes because its second
                // character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        money_invest.setText(s.subSequence(0, 1));
                        money_invest.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or text starting with ".", resets everything: the hint is
                // hidden, the button is disabled, and the preview shows zero in the wording for
                // the current type.
                if (s == null || TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
                    invest_min.setVisibility(View.GONE);
                    invite1.setEnabled(false);
                    invite1.setBackgroundResource(R.drawable.invite_btn_grey);
                    if (type.equals("1")) {
                        zujinshou.setText("今天：0元");
                        yijiashou.setVisibility(View.GONE);
                    } else if (type.equals("5")) {
                        zujinshou.setText("0元");
                        yijiashou.setVisibility(View.GONE);
                    } else {
                        zujinshou.setText("租金：0元/月");
                        yijiashou.setText("溢价：0元");
                    }

                    return;
                }
                String ss = s.toString();
                // Without a minimum from the bean nothing is checked, so the button stays in
                // whatever state it already had.
                if (TextUtils.isEmpty(investment_amount_min)) {
                    return;
                }
                // Below the minimum, the button stays disabled and the hint shows the minimum
                // message from onCreate, but the earnings preview still updates.
                if (Double.parseDouble(ss) >= 0
                        && Double.parseDouble(ss) < Double
                        .parseDouble(investment_amount_min)) {
                    invest_min.setVisibility(View.VISIBLE);
                    invite1.setEnabled(false);
                    invite1.setBackgroundResource(R.drawable.invite_btn_grey);

                    // Type "1" shows one day's earnings: amount × rate / 36500. For example, 10000
                    // at 5 gives 1.3698…, shown as "今天：1.36元".
                    if (type.equals("1")) {
                        double zujin = Double
                                .parseDouble(money_invest.getText().toString())
                                * Double.parseDouble(annualized_rate) / 36500.0;
                        zujinshou.setText("今天：" + df.format(zujin) + "元");

                        yijiashou.setVisibility(View.GONE);

                    } else if (type.equals("5")) {
                        // Type "5" shows total earnings over the period, counted in months: amount
                        // × rate / 1200 × period. The formatted value is parsed back to a double,
                        // so 10000 at 6% for 12 gives "600.0元" rather than "600.00元".
                        zujinshou.setText(Double.parseDouble(df.format(Double
                                .parseDouble(money_invest.getText().toString())
                                * Double.parseDouble(annualized_rate) / 1200.0
                                * Double.parseDouble(period))) + "元");

                    } else {
                        // Other types show monthly rent (amount × rate / 1200) and a one-off
                        // premium (amount × premium rate / 100). For example, 10000 at 6 and 2
                        // gives "租金：50.00元/月" and "溢价：200.00元".
                        double zujin = Double
                                .parseDouble(money_invest.getText().toString())
                                * Double.parseDouble(annualized_rate) / 1200.0;
                        zujinshou.setText("租金：" + df.format(zujin) + "元/月");


                        double yijia = Double
                                .parseDouble(money_invest.getText().toString())
                                * Double.parseDouble(premium_annualized_rate) / 100.0;
                        getMoney();
                        yijiashou.setText("溢价：" + df.format(yijia) + "元");
                    }
                } else {

                    // icon_txt holds the minimum message set in onCreate. Going over the limit
                    // replaces it with the limit message, and this watcher never sets the
                    // minimum message again. With no upper limit in the bean, any amount at or
                    // above the minimum is accepted.
                    if (!TextUtils.isEmpty(amount_upper) && Double.parseDouble(ss) > Double.parseDouble(amount_upper)) {
                        icon_txt.setText("投资限额" + amount_upper + "元");
                        invest_min.setVisibility(View.VISIBLE);
                        invite1.setEnabled(false);
                        invite1.setBackgroundResource(R.drawable.invite_btn_grey);
                    } else {
                        // The amount is within the limits, so the button is enabled and turns
                        // orange. The previews repeat the formulas used in the below-minimum
                        // branch above.
                        invest_min.setVisibility(View.GONE);
                        invite1.setEnabled(true);
                        invite1.setBackgroundResource(R.drawable.invest_btn);
                        if (type.equals("1")) {
                            double zujin = Double
                                    .parseDouble(money_invest.getText().toString())
                                    * Double.parseDouble(annualized_rate) / 36500.0;
                            zujinshou.setText("今天：" + df.format(zujin) + "元");

                            yijiashou.setVisibility(View.GONE);

                        } else if (type.equals("5")) {
                            zujinshou.setText(Double.parseDouble(df.format(Double
                                    .parseDouble(money_invest.getText().toString())
                                    * Double.parseDouble(annualized_rate) / 1200.0
                                    * Double.parseDouble(period))) + "元");

                        } else {
                            double zujin = Double
                                    .parseDouble(money_invest.getText().toString())
                                    * Double.parseDouble(annualized_rate) / 1200.0;
                            zujinshou.setText("租金：" + df.format(zujin) + "元/月");


                            double yijia = Double
                                    .parseDouble(money_invest.getText().toString())
                                    * Double.parseDouble(premium_annualized_rate) / 100.0;
                            getMoney();
                            yijiashou.setText("溢价：" + df.format(yijia) + "元");
                        }
                    }
                }
            }
        });

        // Reads the product from the "where" extra. "dingqi" carries a
        // RegularPropertyBean.DataBean and "home" carries a DataBean, both under the "key" extra,
        // and the same fields are copied from either. Any other value leaves the fields at their
        // defaults.
        Intent in = getIntent();
        String where = in.getStringExtra("where");
        if (where.equals("dingqi")) {

            dingqi = (RegularPropertyBean.DataBean) in.getSerializableExtra("key");
            annualized_rate = dingqi.getAnnualized_rate();
            bid_sn = dingqi.getBid_sn();
            period = dingqi.getPeriod();
            unit = dingqi.getUnit();
            investment_amount_min = dingqi.getInvestment_amount_min();
            max = dingqi.getInvestment_amount_upper();
            amount_upper = dingqi.getInvestment_amount_upper();
            premium_annualized_rate = dingqi.getPremium_annualized_rate();
            remain = dingqi.getRemain();
            type = dingqi.getType();

        } else if (where.equals("home")) {
            dataBean = (DataBean) in.getSerializableExtra("key");
            annualized_rate = dataBean.getAnnualized_rate();
            bid_sn = dataBean.getBid_sn();
            period = dataBean.getPeriod();
            unit = dataBean.getUnit();
            remain = dataBean.getRemain();
            investment_amount_min = dataBean.getInvestment_amount_min();
            max = dataBean.getInvestment_amount_upper();
            amount_upper = dataBean.getInvestment_amount_upper();
            premium_annualized_rate = dataBean.getPremium_annualized_rate();
            type = dataBean.getType();
        }

        // Sets the minimum message that the watcher's below-minimum hint shows.
        if (!TextUtils.isEmpty(investment_amount_min)) {
            icon_txt.setText("最少要投资" + investment_amount_min + "元哦");
        }

        zujinshouyi.setText(annualized_rate + "%");
        yijiayouyi.setText(premium_annualized_rate + "%");
        shengyu.setText(remain);

        // Only type "0" hides the remaining-amount row here. Types "1" and "5" hide it again
        // further down.
        if (type.equals("0")) {
            shengyujine.setVisibility(View.GONE);

        } else {
            shengyujine.setVisibility(View.VISIBLE);
        }
        // Type "1" relabels the two rate rows as lowest and highest annual rate. The second row
        // shows the bean's maximum rate instead of the premium rate.
        if (type.equals("1")) {
            zujin.setText("最低年化收益率：");
            yijia.setText("最高年化收益率：");

            shengyujine.setVisibility(View.GONE);
            if (dingqi != null) {
                yijiayouyi.setText(dingqi.getMax_annualized_rate() + "%");
            }
            if (dataBean != null) {
                yijiayouyi.setText(dataBean.getMax_annualized_rate() + "%");
            }

        } else if (type.equals("5")) {
            // Type "5" hides the rent row and the premium preview, and shows only the expected
            // annual rate.
            zujin_item.setVisibility(View.GONE);

            yijia.setText("预期年化收益率：");

            if (dingqi != null) {
                yijiayouyi.setText(dingqi.getAnnualized_rate() + "%");
            }
            if (dataBean != null) {
                yijiayouyi.setText(dataBean.getAnnualized_rate() + "%");
            }

            shengyujine.setVisibility(View.GONE);
            yijiashou.setVisibility(View.GONE);
        }

        Log.e("period", period + unit);
    }

    /**
     * Adds twenty daily amounts, where step i uses rate + 0.2×i divided by 36500, then adds one
     * more 163-day block at a further raised rate. Each partial sum is rounded down to two
     * decimals by df before the next step.
     */
    private double getMoney() {
        double plus = 0;
        for (int i = 0; i < 20; i++) {
            plus = Double.parseDouble(df.format(Double
                    .parseDouble(money_invest
                            .getText().toString())
                    * (Double
                    .parseDouble(annualized_rate) + (i * 0.2))
                    / 36500.0 + plus));

        }

        plus = Double.parseDouble(df.format(Double.parseDouble(money_invest
                .getText().toString())
                * (Double.parseDouble(annualized_rate) + 3.8000000000000003)
                / 36500.0 * 163 + plus));

        return plus;
    }

    /**
     * Moves today's date forward by period in the unit named by unit (year, month, otherwise days)
     * and returns it as yyyy-MM-dd. It returns null when unit is empty. Integer.valueOf throws if
     * period is not a whole number.
     */
    private String cal() {
        String date = null;
        if (!TextUtils.isEmpty(unit)) {
            Calendar cal = Calendar.getInstance();
            if (unit.contains("年")) {
                cal.add(Calendar.YEAR, Integer.valueOf(period));
            } else if (unit.contains("月")) {
                cal.add(Calendar.MONTH, Integer.valueOf(period));
            } else if (unit.contains("日")) {
                cal.add(Calendar.DAY_OF_MONTH, Integer.valueOf(period));
            } else {
                cal.add(Calendar.DAY_OF_MONTH, Integer.valueOf(period));
            }

            date = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

            // For day units, days is the whole-day difference between now and the end date. For
            // example, a period of 30 gives 30.
            if (unit.contains("日") || unit.contains("天")) {
                days = getDaySub(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(System.currentTimeMillis()),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(cal.getTime()));
            } else if (unit.contains("月")) {
                days = Double.parseDouble(period);
            } else if (unit.contains("年")) {
                days = Double.parseDouble(period);

            }


        }
        return date;
    }

    /**
     * Both strings are parsed with only the yyyy-MM-dd pattern, so any time of day is ignored and
     * the result is whole calendar days. For example, "2020-01-01 23:00:00" to "2020-01-31
     * 01:00:00" gives 30. When parsing fails, the stack trace is printed and 0 is returned.
     */
    public static long getDaySub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate;
        Date endDate;

        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Refreshes the balance each time the screen returns to the front, so a top-up in
     * RechargeActivity is reflected on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getYE();
        // Asks the server only while the cached pay-password flag is false. The result is stored
        // both on the application object and in shared preferences.
        if (!application.is_pay_password()) {
            Request.postWithAES(Constant.isSetPayPassword, null, mContext, null, false, new Request.RequestListener() {
                @Override
                public void success(Object data) {

                }

                @Override
                public void successNoData(String data) {
                    // A reply with no data body means a pay password exists. An error reply sets
                    // the flag to false.
                    application.setIs_pay_password(true);
                    SharedPrefrenceUtil.putIs_pay_password(mContext, true);
                }

                @Override
                public void error(String status, String msg) {
                    application.setIs_pay_password(false);
                    SharedPrefrenceUtil.putIs_pay_password(mContext, false);
                }
            });
        }
    }

    /**
     * Both buttons check the account in the same order, identity verification and then bank card,
     * and each missing step opens a dialog whose action leads to the matching screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The top-up button needs only verification and a bound card before it opens
            // RechargeActivity.
            case R.id.chongzhi: {
                if (!application.is_audit()) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                                }
                            });
                } else if (!application.is_has_card()) {//判断有没有银行卡
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                                }
                            });
                } else {
                    IntentUtils.startActvity(mContext, RechargeActivity.class);
                }
            }
            break;
            case R.id.invite1:

                // The invest button checks, in order: verification, bank card, pay password, an
                // empty amount, an amount of zero or less, and a balance below the amount. Only if
                // all pass does it call invite().
                if (!application.is_audit()) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                                }
                            });
                } else if (!application.is_has_card()) {//判断有没有银行卡
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                                }
                            });
                } else if (!application.is_pay_password()) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，请先去设置！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The pay-password dialog's action asks the server for data,
                                    // then opens SigninActivity with that data as the url extra
                                    // and flag 18.
                                    Request.postWithAES(Constant.SETPAYPASSWORD, null, mContext, null, false, new Request.RequestListener() {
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
                                            // This exact server message means a pay password
                                            // already exists, so the cached flags are set to true
                                            // and the next click passes this check.
                                            if (!TextUtils.isEmpty(msg) && msg.equals("您已成功设置过支付密码")) {
                                                application.setIs_pay_password(true);
                                                SharedPrefrenceUtil.putIs_pay_password(mContext, true);
                                            }
                                        }
                                    });

                                }
                            });
                } else if (TextUtils.isEmpty(money_invest.getText()
                        .toString().trim())) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                } else if (Double.parseDouble(money_invest.getText()
                        .toString().trim()) <= 0) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
                } else if (Double.parseDouble(application.getUser_money()) < Double
                        .parseDouble(money_invest.getText().toString()
                                .trim())) {
                    // Compares against the balance that getYE stored. If the balance is lower than
                    // the amount, the dialog offers a top-up.
                    DialogUtils.getInstance()
                            .showHint(mContext, 2, "温馨提示", "您的余额已不足，请充值", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.startActvity(mContext, RechargeActivity.class);
                                }
                            });
                } else {
                    invite();
                }

                break;


            default:
                break;
        }
    }

    /**
     * 发起投资
     */
    private void invite() {
        // The button is disabled while the request runs so repeated taps cannot post the
        // investment twice. Every callback enables it again.
        DialogUtils.getInstance().showLoading(mContext);
        invite1.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        // The request carries the bid number, the trimmed amount text and the product type code.
        map.put("bid_sn", bid_sn);
        map.put("investment_amount", money_invest.getText().toString().trim());
        map.put("type", type);
        Request.postWithAES(Constant.SAVEINVESTMENT, map, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                DialogUtils.getInstance().killLoading();
                invite1.setEnabled(true);
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                invite1.setEnabled(true);
                // A reply with no data body means the investment went through. This screen closes,
                // and SigninActivity opens with flag 13 and the returned data as the url extra.
                finish();
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 13);
                intent.putExtra("url", data);
                mContext.startActivity(intent);
            }

            @Override
            public void error(String status, String msg) {
                DialogUtils.getInstance().killLoading();
                invite1.setEnabled(true);
                // Shows the server's error message, or a generic failure text when the message is
                // empty.
                if (!TextUtils.isEmpty(msg)) {
                    DialogUtils.getInstance()
                            .showHint(mContext, 3, "温馨提示", msg, null);
                } else {
                    DialogUtils.getInstance()
                            .showHint(mContext, 3, "温馨提示", "投资失败", null);
                }
            }
        });
    }

    /**
     * Fetches the balance with an encrypted post. Empty responses and errors leave the shown and
     * stored balance unchanged.
     */
    private void getYE() {

        Request.postWithAES(Constant.YUE, null, mContext, YUE.class, false, new Request.RequestListener<YUE>() {
            @Override
            public void success(YUE data) {
                // Stores the balance on the application object, where onClick later reads it for
                // the balance check, and shows it with the 元 suffix.
                application.setUser_money(data.getBalance());
                yueee.setText(application.getUser_money() + "元");
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
    }
}
