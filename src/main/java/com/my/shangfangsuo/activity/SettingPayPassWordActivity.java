/*
 * Lets a logged-in user set a payment password. The code button requests a verification code for
 * the phone number held in the application object and starts a countdown thread. The submit button
 * checks the password, its confirmation and the code, then posts them through postWithAES. As on
 * the registration screen, the countdown posts seconds to a main-thread handler, and isGoOn and
 * thread are shared with the error callback and onDestroy so the countdown can be stopped. On
 * success the payment-password flag is set in the application and in preferences, and two chained
 * dialogs lead to the recharge screen.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Vcode;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.CheckUtils;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

/**
 * 设置支付密码的界面
 */
public class SettingPayPassWordActivity extends BaseActivity {
    private EditText paypassword;//设置支付密码输入框
    private EditText surepaypassword;//确认设置的支付密码输入框
    private EditText paypasswordcode;//确认设置的支付密码输入框的验证码输入
    private TextView getPaypasswodcode;//获取验证按钮
    private Button submitpaypassword;//设置支付密码确认按钮
    /**
     * The countdown loop's only exit condition; cleared by the code request's error callback and
     * by onDestroy.
     */
    private boolean isGoOn = true;
    private Thread thread = null;
    /**
     * msg.what is the number of seconds left: a positive value locks the button and shows the
     * countdown text, while zero or -1 restores it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0 && getPaypasswodcode != null) {
                getPaypasswodcode.setEnabled(false);
                getPaypasswodcode.setBackgroundResource(R.drawable.code_bg);
                getPaypasswodcode.setText(msg.what + "s后重新获取");
            }
            if (msg.what <= 0 && getPaypasswodcode != null) {
                getPaypasswodcode.setText("获取验证码");
                getPaypasswodcode.setEnabled(true);
                getPaypasswodcode.setBackgroundResource(R.drawable.bg_edittext);
            }
        }

        ;
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // i starts at 60 and is decremented before each send, so the messages run 59 down to
            // 0, one per second. After 0 no more messages are sent, and the loop ends only once
            // isGoOn is cleared.
            int i = 60;
            while (isGoOn) {
                if (--i >= 0) {
                    handler.sendEmptyMessage(i);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_pass_word);
        //设置的输入密码
        paypassword = (EditText) findViewById(R.id.et_pay_password);
        //确认设置的密码
        surepaypassword = (EditText) findViewById(R.id.et_sure_pay_password);
        //验证码
        paypasswordcode = (EditText) findViewById(R.id.et__pay_password_yanzhengNum);
        //获取验证码确认
        getPaypasswodcode = (TextView) findViewById(R.id.msg_pay_setpassword_getcode);
        getPaypasswodcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        //设置确认支付密码按钮
        submitpaypassword = (Button) findViewById(R.id.btn_paypassworld);
        submitpaypassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayPSD();
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void setPayPSD() {
        boolean isError = CheckUtils.checkForSetPayPassword(paypassword.getText()
                .toString().trim(), paypasswordcode.getText().toString(), surepaypassword.getText().toString(), mContext);
        // Proceeds only when checkForSetPayPassword returns false.
        if (!isError) {
            //调用设置支付密码接口
            Request.postWithAES("https://203.0.113.10:443/service/index.php/api/setPayPassword", RequestParams.forSetPayPSW(paypassword.getText().toString(),
                    paypasswordcode.getText().toString()), mContext, null, false, new Request.RequestListener() {
                @Override
                public void success(Object data) {

                }

                @Override
                public void successNoData(String data) {
                    //标记已设置支付密码
                    application.setIs_pay_password(true);
                    SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                    // The confirmation dialog's click opens a second dialog suggesting a recharge;
                    // that dialog's click finishes this screen and opens RechargeActivity.
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示",
                            "支付密码设置成功！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未充值，去充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            IntentUtils.startActvity(mContext, RechargeActivity.class);
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void error(String status, String msg) {
                    // This exact server message means a payment password already exists, so the
                    // flag is recorded even though the message is still shown as an error.
                    if (!TextUtils.isEmpty(msg) && msg.equals("您已成功设置过支付密码")){
                        //标记已设置支付密码
                        application.setIs_pay_password(true);
                        SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                    }
                    if (TextUtils.isEmpty(msg)) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "支付密码设置失败！", null);
                    } else {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                    }
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The number comes from the application object rather than an input field; the request
        // below uses the same value.
        boolean isError = CheckUtils.checkForCode(application.getUserphone(), mContext);
        if (!isError) {
            // Reset before starting, so that a countdown stopped earlier by an error can run
            // again.
            isGoOn = true;
            thread = new Thread(runnable);
            thread.start();
            Request.post("https://203.0.113.10:443/service/index.php/api/getValidCode", RequestParams.forCode(application.getUserphone())
                    , mContext, Vcode.class, false, new Request.RequestListener<Vcode>() {
                        @Override
                        public void success(Vcode data) {

                        }

                        @Override
                        public void successNoData(String data) {

                        }

                        @Override
                        public void error(String status, String msg) {
                            // Stops the loop, wakes the sleeping thread and sends -1 so the button
                            // is usable again at once.
                            isGoOn = false;
                            if (thread != null) {
                                thread.interrupt();
                            }
                            if (handler != null) {
                                handler.sendEmptyMessage(-1);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, and the -1 message resets the button.
        isGoOn = false;
        if (thread != null) {
            thread.interrupt();
        }
        if (handler != null) {
            handler.sendEmptyMessage(-1);
        }
    }
}
