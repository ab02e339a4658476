/*
 * Lets the user offer a holding, passed in the intent as "key", for transfer: it shows the
 * holding's figures, takes an amount and a rate in two entries, and posts them with the holding's
 * investment_id. At start it asks the server for the fee rate and hint text, and charge stays null
 * until that reply arrives. The two entries' text watchers reshape what is typed. Once both
 * entries and charge are set, the watchers redraw a preview of the fee and the premium figure.
 * onClick checks the entries, disables the button while the request runs and closes the screen
 * after the success dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class RedeemRegularActivity extends BaseActivity {

    /**
     * Amount entry, bound to id withdraw_num10. Its text is sent as amount and multiplies both
     * preview figures.
     */
    @Bind(R.id.withdraw_num10)
    EditText withdrawNum1;
    @Bind(R.id.shuhuijine1)
    TextView shuhuijine1;
    @Bind(R.id.redeem_lilv1)
    TextView redeemLilv1;
    @Bind(R.id.redeem_lilv11)
    TextView redeemLilv11;
    @Bind(R.id.redeem_time1)
    TextView redeemTime1;
    /**
     * Holding from the "key" extra. It supplies the shown figures, the debt_id and type checks,
     * and the investment_id sent.
     */
    private MyDingQi.DataBean bean;
    @Bind(R.id.recharge_num_item1)
    TextView rechargeNumItem1;
    @Bind(R.id.recharge_num_item11)
    TextView rechargeNumItem11;
    /**
     * Rate entry, prefilled from rate and sent as annualized_rate. The preview treats its value as
     * a percentage, so 2 means 2%.
     */
    @Bind(R.id.withdraw_num110)
    EditText withdrawNum11;
    @Bind(R.id.toRecharge1)
    Button toRecharge1;
    @Bind(R.id.tieshi)
    ImageView tieshi;
    @Bind(R.id.redeem_hint1)
    TextView redeemHint1;
    /**
     * Holds zhuanrang_min, the preview line, and is hidden whenever a figure the preview needs is
     * missing or unparsable.
     */
    @Bind(R.id.zhuanrang_hint)
    LinearLayout zhuanrang_hint;
    @Bind(R.id.zhuanrang_min)
    TextView zhuanrang_min;
    @Bind(R.id.ss)
    LinearLayout ss;

    /**
     * Formats the preview figures; it is set up in onCreate before any watcher can fire.
     */
    private DecimalFormat df = null;
    @Bind(R.id.recharge_nuser_num1)
    RelativeLayout rechargeNuserNum1;
    @Bind(R.id.liner1)
    TextView liner1;
    @Bind(R.id.recharge_nuser_num11)
    RelativeLayout rechargeNuserNum11;
    @Bind(R.id.tieshi_t)
    LinearLayout tieshiT;
    /**
     * Fee as a fraction of the amount, from the SHOUXUFEI response. While it is null, both
     * watchers keep the preview hidden.
     */
    private String charge;
    @Bind(R.id.yuan1)
    TextView yuan1;
    @Bind(R.id.yuan11)
    TextView yuan11;
    /**
     * The holding's premium rate. It prefills the rate entry and caps the compensation branch of
     * the preview, and it stays null without a holding.
     */
    private String rate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_detailss);
        setTitles("定期标");
        // Must follow setContentView, because binding looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        // May be null. The agreement link, the field setup, the day count and submit guard
        // against that.
        bean = (MyDingQi.DataBean) getIntent().getSerializableExtra("key");
        // Opens SigninActivity on an agreement page chosen by debt_id: one page when it is "0" and
        // another otherwise, each keyed by investment_id.
        setRights("合同书", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SigninActivity.class);
                if (bean != null) {
                    if(bean.getDebt_id().equals("0")){
                        intent.putExtra("title", "投资协议");
                        intent.putExtra("url", "http://203.0.113.10/m/h5/register/loan.html?investment_id=" + bean.getInvestment_id()+"&type=1");

                    }else{
                        intent.putExtra("title", "转让协议");
                        intent.putExtra("url", "http://203.0.113.10/m/h5/loan/index.html?investment_id=" + bean.getInvestment_id()+"&type=1");

                    }
                }

                // flag is sent even when bean is null, in which case no title or url is added.
                intent.putExtra("flag", 22);
                startActivity(intent);
            }
        });
        // The button starts disabled and grey; the watchers enable it once the entries allow it.
        toRecharge1.setEnabled(false);
        toRecharge1.setBackgroundResource(R.drawable.invite_btn_grey);
        // With "0.00" and FLOOR rounding every figure shows exactly two decimals, cut rather than
        // rounded, so 12.349 shows as 12.34 and 5 as 5.00.
        df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);
        zhuanrang_hint.setVisibility(View.GONE);

        if (bean != null) {
            shuhuijine1.setText(bean.getInvestment_balance() + "元");//申请转让金额
            redeemLilv1.setText(bean.getAnnualized_rate() + "%");//原始年利率
            redeemLilv11.setText(bean.getCreate_time());
            redeemTime1.setText(bean.getPremium_annualized_rate() + "%");//转化年利率
            if (bean.getAnnualized_rate().contains("%")) {
                withdrawNum11.setText(bean.getPremium_annualized_rate().substring(0, bean.getPremium_annualized_rate().length() ));
            } else {
                withdrawNum11.setText(bean.getPremium_annualized_rate());
            }
            rechargeNuserNum11.setVisibility(View.GONE);
            toRecharge1.setText("确认转让");
            rechargeNumItem1.setText("转让金额");

            rechargeNuserNum11.setVisibility(View.VISIBLE);
            if (bean.getAnnualized_rate().contains("%")) {
                rate =bean.getPremium_annualized_rate().substring(0, bean.getPremium_annualized_rate().length() );
            } else {
                rate =bean.getPremium_annualized_rate();
            }
            // Holdings whose type is "5" hide the ss block.
            if(bean.getType().equals("5")){
                ss.setVisibility(View.GONE);
            }

        }

        // Amount watcher. onTextChanged rewrites the entry into shape, and afterTextChanged sets
        // the button state and redraws the preview.
        withdrawNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*
                    limits the input to two decimal places
                 */
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the dot. For "12.345" the dot is at index 2
                    // and 6 - 1 - 2 = 3 > 2, so the text is cut to "12.34" and the cursor is moved
                    // to its end. The setText call runs this watcher again, and that pass finds
                    // nothing to cut.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        withdrawNum1.setText(s);
                        withdrawNum1.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    withdrawNum1.setText(s);
                    withdrawNum1.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to "0", so "05" becomes "0".
                // The return skips the remaining check for this call.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        withdrawNum1.setText(s.subSequence(0, 1));
                        withdrawNum1.setSelection(1);
                        return;
                    }
                }
                // A minus anywhere but the front is removed, so "1-2" becomes "12". A leading
                // minus is kept here and left to afterTextChanged and onClick.
                if (s.toString().contains("-") && !s.toString().startsWith("-")) {
                    s = s.toString().replace("-", "");
                    withdrawNum1.setText(s.toString().replace("-", ""));
                    withdrawNum1.setSelection(s.length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    // Any text enables the button. The preview also needs a rate entry, an amount
                    // not starting with ".", and charge from the server.
                    if (!TextUtils.isEmpty(s.toString())) {
                        toRecharge1.setEnabled(true);
                        toRecharge1.setBackgroundResource(R.drawable.invest_btn);
                        if (s.toString().startsWith(".")|| TextUtils.isEmpty(withdrawNum11.getText().toString().trim())) {
                            zhuanrang_hint.setVisibility(View.GONE);
                            return;
                        } else {

                            if (!TextUtils.isEmpty(withdrawNum11.getText().toString().trim())&& !TextUtils.isEmpty(withdrawNum1.getText().toString().trim())&&!TextUtils.isEmpty(charge)) {
                                // fee, plus premium income for a positive rate or compensation otherwise
                                if(Double.parseDouble(withdrawNum11.getText().toString().trim())>0){
                                    zhuanrang_hint.setVisibility(View.VISIBLE);
                                    zhuanrang_min.setText("手续费:" + df.format(Double.parseDouble(charge)*Double.parseDouble(withdrawNum1.getText().toString().trim()))+"溢价收益金:" + df.format(Double.parseDouble(withdrawNum11.getText().toString().trim())/100*Double.parseDouble(withdrawNum1.getText().toString().trim())));
                                }else if(Double.parseDouble(withdrawNum11.getText().toString().trim())<=Double.parseDouble( rate)){
                                    zhuanrang_hint.setVisibility(View.VISIBLE);
                                    zhuanrang_min.setText("手续费:" + df.format(Double.parseDouble(charge)*Double.parseDouble(withdrawNum1.getText().toString().trim()))+"溢价补偿金:" + df.format(Double.parseDouble(withdrawNum11.getText().toString().trim())/100*Double.parseDouble(withdrawNum1.getText().toString().trim())*-1));
                                }



                            }  else {
                                zhuanrang_hint.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        zhuanrang_hint.setVisibility(View.GONE);
                        toRecharge1.setEnabled(false);
                        toRecharge1.setBackgroundResource(R.drawable.invite_btn_grey);
                    }
                } catch (NumberFormatException e) {
                    zhuanrang_hint.setVisibility(View.GONE);
                    toRecharge1.setEnabled(false);
                }
            }
        });


        // Prefilled before its watcher is attached, so the prefill runs none of the checks below.
        // A null rate leaves the entry empty.
        withdrawNum11.setText(rate);
        // Rate watcher. It applies the same two-decimal, leading-dot and leading-zero rules as the
        // amount watcher, but leaves minus signs in place so negative rates can be typed.
        withdrawNum11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*
                    limits the input to two decimal places
                 */
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        withdrawNum11.setText(s);
                        withdrawNum11.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    withdrawNum11.setText(s);
                    withdrawNum11.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        withdrawNum11.setText(s.subSequence(0, 1));
                        withdrawNum11.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    // An empty rate entry, or one starting with ".", disables the button whatever
                    // the amount holds.
                    if (s.toString().startsWith(".")|| TextUtils.isEmpty(withdrawNum11.getText().toString().trim())) {

                        zhuanrang_hint.setVisibility(View.GONE);
                        toRecharge1.setEnabled(false);
                        toRecharge1.setBackgroundResource(R.drawable.invite_btn_grey);

                    } else {
                        // Otherwise the button is enabled even if the amount entry is empty;
                        // onClick rejects that case.
                        toRecharge1.setEnabled(true);
                        toRecharge1.setBackgroundResource(R.drawable.invest_btn);
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().contains("-")) {
                                if (!s.toString().startsWith("-")) {
                                    if (s.toString().length() <= 1) {
                                        zhuanrang_hint.setVisibility(View.GONE);
                                        toRecharge1.setEnabled(false);
                                        return;
                                    }
                                }
                            }

                            // The container is shown first and hidden again below when charge or
                            // either entry is missing.
                            zhuanrang_hint.setVisibility(View.VISIBLE);
                            toRecharge1.setEnabled(true);
                            // These are the same figures as in the amount watcher, so the preview
                            // stays current whichever entry changes last.
                            if (!TextUtils.isEmpty(withdrawNum11.getText().toString().trim())&& !TextUtils.isEmpty(withdrawNum1.getText().toString().trim())&&!TextUtils.isEmpty(charge)) {
                                // fee, plus premium income for a positive rate or compensation otherwise
                                if(Double.parseDouble(withdrawNum11.getText().toString().trim())>0){
                                    zhuanrang_hint.setVisibility(View.VISIBLE);
                                    zhuanrang_min.setText("手续费:" + df.format(Double.parseDouble(charge)*Double.parseDouble(withdrawNum1.getText().toString().trim()))+"溢价收益金:" + df.format(Double.parseDouble(withdrawNum11.getText().toString().trim())/100*Double.parseDouble(withdrawNum1.getText().toString().trim())));
                                }else if(Double.parseDouble(withdrawNum11.getText().toString().trim())<=Double.parseDouble( rate)){
                                    zhuanrang_hint.setVisibility(View.VISIBLE);
                                    zhuanrang_min.setText("手续费:" + df.format(Double.parseDouble(charge)*Double.parseDouble(withdrawNum1.getText().toString().trim()))+"溢价补偿金:" + df.format(Double.parseDouble(withdrawNum11.getText().toString().trim())/100*Double.parseDouble(withdrawNum1.getText().toString().trim())*-1));
                                }



                            } else {
                                zhuanrang_hint.setVisibility(View.GONE);
                            }
                        } else {
                            zhuanrang_hint.setVisibility(View.GONE);
                        }
                    }
                } catch (NumberFormatException e) {
                    zhuanrang_hint.setVisibility(View.GONE);
                    toRecharge1.setEnabled(false);
                }
            }
        });

        // Fetches the fee rate and hint text once per screen. The reply may arrive after the user
        // has typed, and the preview then appears only on the next edit.
        Request.post(Constant.SHOUXUFEI, null, mContext, Charge.class,true, new Request.RequestListener<Charge>() {
            @Override
            public void success(Charge data) {
                if (data != null) {
                    // Each "||" in the hint text starts a new line.
                    redeemHint1.setText(data.getACCEPT_CESSION_KNOWLEDGE().replace("||", "\n"));
                    // A percentage, kept as a fraction: "0.5%" is stored as "0.005".
                    charge=String.valueOf(Double.parseDouble(data.getACCEPT_CESSION_CHARGE().replace("%","").trim())/100);
                    Log.e("charge","charge"+data.toString());
                }
            }

            // On no data or an error, charge stays null: the preview never shows, but submitting
            // still works.
            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
        // days holds whole days from create_time to deadline; with no holding it stays 0.
        if (bean != null) {
            days =getDaySub(bean.getCreate_time(),bean.getDeadline());
        }
    }

    private long days;
    @OnClick(R.id.toRecharge1)
    public void onClick() {
        // Without a holding there is nothing to transfer.
        if (bean == null) {
            return;
        }
        // The amount must be a plain number above zero before anything is sent; a lone "-" is none.
        if(!withdrawNum1.getText().toString().trim().matches("\\d*\\.?\\d+|\\d+\\.")||Double.parseDouble(withdrawNum1.getText().toString().trim())<=0){
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入正确金额！",null);
            return;
        }
        // Only emptiness is checked; the rate goes out as typed, negative values included.
        if (TextUtils.isEmpty(withdrawNum11.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入正确的转化年利率！",null);
            return;
        }




        // Disabled before sending so repeated taps cannot post twice; each callback below enables
        // it again.
        toRecharge1.setEnabled(false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("investment_id", bean.getInvestment_id());
        map.put("annualized_rate", withdrawNum11.getText().toString().trim());
        map.put("amount", withdrawNum1.getText().toString().trim());
        // No result class is passed. success only re-enables the button, while the confirmation
        // dialog and the closing of the screen come from successNoData.
        Request.postWithAES(Constant.DQCESSION, map, mContext, null,false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                toRecharge1.setEnabled(true);
            }

            @Override
            public void successNoData(String data) {
                toRecharge1.setEnabled(true);
                // Tapping the dialog's button closes this screen.
                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交成功！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }

            @Override
            public void error(String status, String msg) {
                toRecharge1.setEnabled(true);
                // An empty server message falls back to a generic failure hint; otherwise the
                // message is shown as given.
                if(TextUtils.isEmpty(msg)){
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","提交失败！",null);
                }else{
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示",msg,null);
                }


            }
        });
    }
    /**
     * Whole days between two dates read as yyyy-MM-dd in the device's time zone. The difference is
     * divided by 86,400,000 ms and truncated, so 36 hours gives 1 and an end before the start
     * gives a negative count.
     */
    public static long getDaySub(String beginDateStr,String endDateStr)
    {
        long day=0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date beginDate;
        java.util.Date endDate;

        try
        {
            // parse reads from the start of the text, so a trailing time part does not stop it.
            // Null or unparsable text lands in the catch, and the method returns 0.
            beginDate= format.parse(beginDateStr);
            endDate= format.parse(endDateStr);
            day=(endDate.getTime()-beginDate.getTime())/(24*60*60*1000);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return day;
    }
}
