/*
 * Lets a user reset a payment password using the et_pay_password_cardnum value, an SMS code and a
 * new password typed twice. The code is requested for the phone number returned by
 * application.getUserphone(), not a number typed on this screen. A background thread counts down
 * on the code button through the handler, and the two share isGoOn. restPayPSD checks the four
 * fields with CheckUtils, sends them with Request.postWithAES and shows the result in a hint
 * dialog.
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

public class ForgetPayPassWordActivity extends BaseActivity {
    private EditText et_pay_password_cardnum, et_pay_forget_newpassword, et_sure_pay_forget_newpassword, et__pay_forget_password_yanzhengNum;
    private Button btn_forget_paypassworld;
    private TextView msg_pay_password_forgetgetcode;
    private boolean isGoOn = true;
    private Thread thread = null;
    /**
     * A positive what locks the code button and shows the seconds left. Zero or -1 unlocks it and
     * restores its text and background. The null check skips the update when the button field is
     * unset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0 && msg_pay_password_forgetgetcode != null) {
                msg_pay_password_forgetgetcode.setEnabled(false);
                msg_pay_password_forgetgetcode
                        .setBackgroundResource(R.drawable.code_bg);
                msg_pay_password_forgetgetcode.setText(msg.what + "s后重新获取");
            }
            if (msg.what <= 0 && msg_pay_password_forgetgetcode != null) {
                msg_pay_password_forgetgetcode.setText("获取验证码");
                msg_pay_password_forgetgetcode.setEnabled(true);
                msg_pay_password_forgetgetcode
                        .setBackgroundResource(R.drawable.bg_edittext);
            }
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starts at 60 and pre-decrements, so the messages run from 59 down to 0, one per
            // second. After that the loop only sleeps until isGoOn turns false.
            int count = 60;
            while (isGoOn) {
                if (--count >= 0) {
                    handler.sendEmptyMessage(count);
                }
                // An interrupt ends the sleep early and is printed. The loop ends only once isGoOn
                // is also false.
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
        setContentView(R.layout.activity_forget_pay_pass_word);
        // Views are looked up by hand here. Each id must exist in activity_forget_pay_pass_word,
        // because the listeners and restPayPSD use these fields without null checks.
        et_pay_password_cardnum = (EditText) findViewById(R.id.et_pay_password_cardnum);
        et_pay_forget_newpassword = (EditText) findViewById(R.id.et_pay_forget_newpassword);
        et_sure_pay_forget_newpassword = (EditText) findViewById(R.id.et_sure_pay_forget_newpassword);
        et__pay_forget_password_yanzhengNum = (EditText) findViewById(R.id.et__pay_forget_password_yanzhengNum);
        msg_pay_password_forgetgetcode = (TextView) findViewById(R.id.msg_pay_password_forgetgetcode);
        msg_pay_password_forgetgetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        btn_forget_paypassworld = (Button) findViewById(R.id.btn_forget_paypassworld);
        btn_forget_paypassworld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restPayPSD();
            }
        });

    }

    /**
     * 重置支付密码
     */
    private void restPayPSD() {
        // Field values are read without trimming, so any surrounding spaces reach both the check
        // and the request.
        String cardnum = et_pay_password_cardnum.getText().toString();
        String yanzhengnum = et__pay_forget_password_yanzhengNum.getText().toString();
        String newpsd = et_pay_forget_newpassword.getText().toString();
        String surepsd = et_sure_pay_forget_newpassword.getText().toString();
        // A true result stops the method before the request. No loading dialog or button lock is
        // used on this screen.
        boolean isErrr = CheckUtils.checkForForgetPayPassword(cardnum, yanzhengnum, newpsd, surepsd, mContext);
        if (isErrr) return;
        // RequestParams.forForgetPayPSW takes the code, the new password and cardnum in that
        // order. The confirmation value goes only to the check.
        Request.postWithAES("https://203.0.113.10:443/server/index.php/api/forgetPayPassword", RequestParams.forForgetPayPSW(yanzhengnum, newpsd, cardnum), mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "密码修改成功！",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
            }

            @Override
            public void error(String status , String msg) {
                if (TextUtils.isEmpty(msg)){
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示",
                            "密码修改失败！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                }else {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示",
                            msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                }
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // The check and the request both use application.getUserphone(), so the code goes to the
        // phone number held there.
        boolean isError = CheckUtils.checkForCode(application.getUserphone(), mContext);
        if (isError) {
            return;
        }
        // Set back to true so that a countdown stopped by an earlier error or teardown can run
        // again.
        isGoOn = true;
        thread = new Thread(runnable);
        thread.start();
        Request.post("https://203.0.113.10:443/server/index.php/api/getValidCode", RequestParams.forCode(application.getUserphone()), mContext, Vcode.class, false, new Request.RequestListener<Vcode>() {
            @Override
            public void success(Vcode data) {
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status , String msg) {
                // On failure the countdown stops, and -1 tells the handler to re-enable the button
                // at once.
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop and wakes the sleeping thread when the screen is destroyed.
        isGoOn = false;
        if (thread != null) {
            thread.interrupt();
        }
        if (handler != null) {
            handler.sendEmptyMessage(-1);
        }
    }
}
