/*
 * Runs the withdrawal screen. On creation it binds the views, requests the fee text and minimum
 * withdrawal amount, loads the first bank card, and shows the net amount as the user types.
 * onResume refreshes the shared pay-password flag whenever it is still false. onClick checks the
 * entered amount against the minimum and against that flag, then posts the amount. A successful
 * response opens SigninActivity with the URL it returns. The limit field is written by the fee
 * callback and read by onClick, and the pay-password flag lives on the application object and in
 * SharedPreferences.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.MyCard;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.ButtonClickUtils;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.EditTextNumUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/*提现页面界面*/
public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.iv_card_logo)
    ImageView ivCardLogo;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.recharge_card)
    LinearLayout rechargeCard;
    @Bind(R.id.withdraw_max_num_item)
    TextView withdrawMaxNumItem;
    @Bind(R.id.withdraw_max_num)
    TextView withdrawMaxNum;
    @Bind(R.id.withdraw_max)
    RelativeLayout withdrawMax;
    @Bind(R.id.withdraw_num_item)
    TextView withdrawNumItem;
    @Bind(R.id.withdraw_num)
    EditText withdrawNum;
    @Bind(R.id.withdraw_nuser_num)
    RelativeLayout withdrawNuserNum;
    @Bind(R.id.withdraw_num_item1)
    TextView withdrawNumItem1;
    @Bind(R.id.withdraw_num1)
    TextView withdrawNum1;
    @Bind(R.id.withdraw_nuser_num1)
    LinearLayout withdrawNuserNum1;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.icon_txt)
    TextView iconTxt;
    @Bind(R.id.invest_min)
    RelativeLayout investMin;
    @Bind(R.id.investment)
    Button investment;
    @Bind(R.id.tieshi)
    ImageView tieshi;
    @Bind(R.id.tieshi_t)
    LinearLayout tieshiT;
    @Bind(R.id.hint1)
    TextView hint1;

    /**
     * Minimum withdrawal amount, kept as text. It stays "100" until the fee request succeeds with
     * data, and onClick parses it with Double.parseDouble.
     */
    private String limit = "100";

    /**
     * Formatter for the net-amount preview. It is built in onCreate before the text watcher that
     * uses it is attached.
     */
    private DecimalFormat df = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles(getString(R.string.withdraw));
        setContentView(R.layout.activity_withdraw);
        // Binding must come before any use of the annotated fields, which stay null until this
        // call.
        ButterKnife.bind(this);
        EditTextNumUtils.setPricePoint(withdrawNum);
        // With the "#0.00" pattern, FLOOR rounding and grouping size 0, 149.567 formats as
        // "149.56" and 1234.5 as "1234.50", without a thousands separator.
        df = new DecimalFormat("#0.00");
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);

        // The hint appends the balance passed by the starting Intent under the "user_money" extra.
        withdrawNum.setHint("账户可提现总金额"+getIntent().getStringExtra("user_money"));

        // The successNoData and error callbacks ignore the result, so in those cases hint1 keeps
        // its layout text and limit keeps "100".
        Request.post(Constant.SHOUXUFEI, null, mContext, Charge.class, true, new Request.RequestListener<Charge>() {
            @Override
            public void success(Charge data) {
                if (data != null) {
                    // Each "||" in the server text becomes a line break, so "a||b" is shown on two
                    // lines.
                    hint1.setText(data.getWITHDRAW_DEPOSIT_KNOWLEDGE().replace("||", "\n"));
                    limit = data.getLIMIT_TIXIAN();
                }
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
        // The bank request is started right after the fee request without waiting for it, so
        // either callback may complete first.
        getBank();
        withdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Entering "150.567" gives 150.567 - 1 = 149.567, which df shows as "149.56".
                // Clearing the field resets the preview to "0".
                if (!TextUtils.isEmpty(editable.toString())) {
                    // amount received after the fixed 1.0 fee
                    withdrawNum1.setText(df.format(Double.parseDouble(editable.toString()) - 1));
                } else {
                    withdrawNum1.setText("0");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server is only asked while the cached flag is false. successNoData sets it true and
        // error sets it false, both in memory and in SharedPreferences. success with data leaves
        // it unchanged.
        if (!application.is_pay_password()) {
            Request.postWithAES(Constant.isSetPayPassword, null, mContext, null, false, new Request.RequestListener<Object>() {
                @Override
                public void success(Object data) {

                }

                @Override
                public void successNoData(String data) {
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

    @OnClick(R.id.investment)
    public void onClick() {
        // Repeated taps return here before any dialog or request, adding a check on top of the
        // binder's debouncing.
        if (ButtonClickUtils.isFastDoubleClick(investment)) {
            return;
        }
        if (TextUtils.isEmpty(withdrawNum.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入提现金额！", null);
            return;
        }
        // The minimum check applies only while withdrawMaxNum shows text. With limit "100",
        // entering "50" produces the prompt and stops here, while "100" passes.
        if (!TextUtils.isEmpty(withdrawMaxNum.getText().toString()) && Double.parseDouble(withdrawNum.getText().toString().trim()) < Double.parseDouble(limit)) {
            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提现金额不能小于" + limit + "元!", null);
            return;
        }
        // This reads the flag refreshed in onResume. Confirming the dialog calls setPayPassWord
        // instead of withdrawing.
        if (!application.is_pay_password()) {
            DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，去设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPayPassWord();
                }
            });
            return;
        }
        // The button stays disabled and the loading dialog stays up until the request finishes.
        // All three callbacks re-enable the button and dismiss the loading dialog.
        investment.setEnabled(false);
        DialogUtils.getInstance().showLoading(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // The gross entered amount is sent, not the net figure shown in withdrawNum1.
        params.put("amount", withdrawNum.getText().toString().trim());
        Request.postWithAES(Constant.WITHDEAW, params, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
                investment.setEnabled(true);
                DialogUtils.getInstance().killLoading();
            }

            @Override
            public void successNoData(String data) {
                investment.setEnabled(true);
                DialogUtils.getInstance().killLoading();
                // The returned data is used as a URL. The activity finishes and SigninActivity is
                // opened with flag 12 to show it.
                finish();
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 12);
                intent.putExtra("url", data);
                mContext.startActivity(intent);
            }

            @Override
            public void error(String status, String msg) {
                investment.setEnabled(true);
                DialogUtils.getInstance().killLoading();
                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", TextUtils.isEmpty(msg) ? "提现失败！" : msg, null);
            }
        });
    }

    /**
     * Reads only the first entry of the card list. If the logo is non-empty it is loaded into
     * ivCardLogo with Picasso. The label shows the bank name and the last four characters of the
     * account, so an account ending "1234" shows "(尾号1234)" after the name.
     */
    private void getBank() {
        Request.postWithAES(Constant.MYBANK, null, mContext, MyCard.class, false, new Request.RequestListener<MyCard>() {
            @Override
            public void success(MyCard data) {
                if (!TextUtils.isEmpty(data.getData().get(0).getBank_logo())) {
                    Picasso.with(mContext).load(data.getData().get(0).getBank_logo()).into(ivCardLogo);
                }
                if (!TextUtils.isEmpty(data.getData().get(0).getBank_name()) && !TextUtils.isEmpty(data.getData().get(0).getBank_account())) {
                    tvCardName.setText(data.getData().get(0).getBank_name() + "(尾号" + data.getData().get(0).getBank_account().substring(data.getData().get(0).getBank_account().length() - 4, data.getData().get(0).getBank_account().length()) + ")");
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
     * Asks for a pay-password setup URL and opens it in SigninActivity with flag 18. The flag
     * itself is updated here only on an error whose message exactly equals the already-set text,
     * or later by the check in onResume.
     */
    private void setPayPassWord() {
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
                // That exact message counts as proof a password exists, so the flag is set to true
                // in both places, but the message is still shown as a hint below.
                if (!TextUtils.isEmpty(msg) && msg.equals("您已成功设置过支付密码")) {
                    application.setIs_pay_password(true);
                    SharedPrefrenceUtil.putIs_pay_password(mContext, true);
                }
                if (TextUtils.isEmpty(msg))
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "支付密码设置失败！", null);
                else
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
            }
        });
    }
}
