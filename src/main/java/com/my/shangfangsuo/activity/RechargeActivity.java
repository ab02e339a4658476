/*
 * Recharge screen that shows the user's bank card, takes an amount and sends a deposit request.
 * onCreate binds the views, hands the amount field to EditTextNumUtils.setPricePoint and loads the
 * card. onResume asks the server whether a payment password exists and stores the answer both in
 * the application object and in shared preferences. onClick reads that stored flag to choose
 * between offering password setup and posting the deposit. Both paths pass the server's returned
 * string to SigninActivity as its "url" extra.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.my.shangfangsuo.bean.MyCard;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.ButtonClickUtils;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.EditTextNumUtils;
import com.my.shangfangsuo.utils.SafePayDialog;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.view.pay.DialogWidget;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity {

    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.recharge_card_title)
    TextView rechargeCardTitle;
    @Bind(R.id.recharge_card)
    LinearLayout rechargeCard;
    @Bind(R.id.recharge_num_item)
    TextView rechargeNumItem;
    @Bind(R.id.withdraw_num)
    EditText withdrawNum;
    @Bind(R.id.recharge_nuser_num)
    RelativeLayout rechargeNuserNum;
    @Bind(R.id.toRecharge)
    Button toRecharge;
    @Bind(R.id.iv_card_logo)
    ImageView ivCardLogo;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    private SafePayDialog dialog;
    private DialogWidget mDialogWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles(getString(R.string.recharge));
        setContentView(R.layout.activity_recharge);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates. getBank writes into ivCardLogo and tvCardName, so it has to run after binding
        // too.
        ButterKnife.bind(this);
        EditTextNumUtils.setPricePoint(withdrawNum);

        getBank();
    }

    //判断是否设置过支付密码
    @Override
    protected void onResume() {
        super.onResume();
        // The server is asked only while the flag is false, so once it is marked true this screen
        // stops asking. Coming back from the setup page resumes the activity here and repeats the
        // check.
        if (!application.is_pay_password()) {
            Request.postWithAES(Constant.isSetPayPassword, null, mContext, null, false, new Request.RequestListener() {
                @Override
                public void success(Object data) {

                }

                @Override
                public void successNoData(String data) {
                    // A reply without data counts as "password set". The flag is written to memory
                    // and to shared preferences so the two stay in step.
                    application.setIs_pay_password(true);

                    SharedPrefrenceUtil.putIs_pay_password(mContext, true);
                }

                @Override
                public void error(String status, String msg) {
                    // Any error is taken as "no password", which keeps onClick showing the setup
                    // prompt.
                    application.setIs_pay_password(false);

                    SharedPrefrenceUtil.putIs_pay_password(mContext, false);
                }
            });
        }
    }

    private void getBank() {
        // Only the first card in the reply fills the logo and the name line. A field left empty by
        // the server leaves its view as the layout shows it.
        Request.postWithAES(Constant.MYBANK, null, mContext, MyCard.class, false, new Request.RequestListener<MyCard>() {
            @Override
            public void success(MyCard data) {
                if (!TextUtils.isEmpty(data.getData().get(0).getBank_logo())){
                    Picasso.with(mContext).load(data.getData().get(0).getBank_logo()).into(ivCardLogo);
                }
                if (!TextUtils.isEmpty(data.getData().get(0).getBank_name()) && !TextUtils.isEmpty(data.getData().get(0).getBank_account())){
                    // Shows the bank name with the last four characters of the account. For
                    // example, a 16-character account ending in 5678 gives substring(12, 16) =
                    // "5678", so the text reads the bank name followed by (尾号5678).
                    tvCardName.setText(data.getData().get(0).getBank_name()+"(尾号"+data.getData().get(0).getBank_account().substring(data.getData().get(0).getBank_account().length()-4,data.getData().get(0).getBank_account().length())+")");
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

    //设置支付密码
    private void setPayPassWord() {
        Request.postWithAES(Constant.SETPAYPASSWORD, null, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void successNoData(String data) {
                // Opens the password setup page, with the returned string as its url and flag 18.
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("url", data);
                intent.putExtra("flag", 18);
                startActivity(intent);
            }

            @Override
            public void error(String status, String msg) {
                // The "already set" message is matched exactly; only then is the flag corrected to
                // true. Other errors change nothing.
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.equals("您已成功设置过支付密码")) {
                        SharedPrefrenceUtil.putIs_pay_password(mContext, true);
                        application.setIs_pay_password(true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.toRecharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toRecharge:
                // isFastDoubleClick runs before any check, and a tap it rejects does nothing.
                if (!ButtonClickUtils.isFastDoubleClick(toRecharge)) {
                    if (TextUtils.isEmpty(withdrawNum.getText().toString().trim())) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入充值金额！", null);
                        return;
                    }
                    // The amount is parsed as a double, so 0 and 0.00 both give 0.0 and get the
                    // "cannot be 0" hint.
                    if (Double.parseDouble(withdrawNum.getText().toString().trim()) <= 0) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "充值金额不能为0！", null);
                        return;
                    }
                    //判断是否设置过密码
                    if (!application.is_pay_password()) {
                        // Without a password no deposit is sent. The hint's button starts
                        // setPayPassWord instead.
                        DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，去设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPayPassWord();
                            }
                        });
                    } else {
                        // Disabling the button and showing the loading dialog before posting stops
                        // a second deposit from being sent while this one is pending. Each of the
                        // three callbacks undoes both.
                        toRecharge.setEnabled(false);
                        DialogUtils.getInstance().showLoading(mContext);
                        Map<String, String> map = new HashMap<>();
                        // The trimmed text is sent as typed rather than the parsed double, so
                        // 10.50 is posted as the string "10.50".
                        map.put("amount", withdrawNum.getText().toString().trim());
                        Request.postWithAES(Constant.DEPOSIT, map, mContext, null, false, new Request.RequestListener() {
                            @Override
                            public void success(Object data) {
                                toRecharge.setEnabled(true);
                                DialogUtils.getInstance().killLoading();
                            }

                            @Override
                            public void successNoData(String data) {
                                toRecharge.setEnabled(true);
                                // The recharge screen closes before the next page opens, so going
                                // back from SigninActivity does not return here. The page gets
                                // flag 11 and the returned string as its url.
                                finish();
                                DialogUtils.getInstance().killLoading();
                                Intent intent = new Intent(mContext, SigninActivity.class);
                                intent.putExtra("flag", 11);
                                intent.putExtra("url", data);
                                mContext.startActivity(intent);

                            }

                            @Override
                            public void error(String status, String msg) {
                                toRecharge.setEnabled(true);
                                DialogUtils.getInstance().killLoading();
                                // An empty server message falls back to a generic failure hint.
                                if (TextUtils.isEmpty(msg)) {
                                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "充值失败！", null);
                                } else {
                                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);

                                }
                            }
                        });
                    }
                }
                break;
        }
    }

}
