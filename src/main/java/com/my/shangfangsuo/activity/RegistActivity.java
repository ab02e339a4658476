/*
 * Drives the registration screen: the code button checks the phone number, starts a background
 * countdown and requests a verification code, and the register button checks every field and posts
 * them with device details. The countdown thread posts the seconds left to a main-thread handler
 * that updates the code button. isGoOn and thread are shared by the click handlers, the code
 * request's error callback and onDestroy, which all use them to stop the countdown. After a
 * successful registration the decrypted token and the phone number are kept in the application
 * object and in shared preferences, then a dialog leads to identity verification.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Token;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.network.CheckUtils;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.network.Security;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.SysUtils;
import com.my.shangfangsuo.utils.ToastUtils;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {
    /**
     * Kept as a field rather than a local so the handler can reach it; the handler checks it for
     * null before each update.
     */
    private TextView getcode_text;
    /**
     * Loop flag read by the countdown thread and cleared on the main thread by the code-request
     * error callback and by onDestroy; it is set back to true before each new countdown.
     */
    private boolean isGoOn = true;
    /**
     * Holds the most recent countdown thread only; it is replaced on every code request, so only
     * the latest one can be interrupted.
     */
    private Thread thread = null;
    /**
     * Created on the thread that builds the activity, the main thread, so the countdown's messages
     * can touch views. msg.what carries the seconds left: a positive value such as 59 disables the
     * button and shows "59s后重新获取", while zero or below restores the label, the enabled state and
     * the background. The error path sends -1 to reset the button at once.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0 && getcode_text != null) {
                getcode_text.setEnabled(false);
                getcode_text.setBackgroundResource(R.drawable.code_bg);
                getcode_text.setText(msg.what + "s后重新获取");
            }
            if (msg.what <= 0 && getcode_text != null) {
                getcode_text.setText("获取验证码");
                getcode_text.setEnabled(true);
                getcode_text.setBackgroundResource(R.drawable.bg_edittext);
            }
        }

        ;
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement makes the messages run 59, 58, ... 0, one per second, and the 0
            // message re-enables the button. The loop exits after 0 or once isGoOn is false.
            int i = 60;
            while (isGoOn && i > 0) {
                // The loop condition keeps i above 0, so after the decrement i is at least 0 and
                // each pass sends exactly one message.
                if (--i >= 0) {
                    handler.sendEmptyMessage(i);
                }
                // If the error callback or onDestroy interrupts the sleep, the exception is caught
                // here. The loop then ends because both of them clear isGoOn before interrupting.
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
        setContentView(R.layout.activity_regist);
        setTitles("注册");
        // Declared final so the anonymous listeners below can capture them.
        final Button doregist = (Button) findViewById(R.id.doregist);
        final TextView tologin = (TextView) findViewById(R.id.tologin);
        getcode_text = (TextView) findViewById(R.id.getcode_text);
        final EditText pop_num = (EditText) findViewById(R.id.pop_num);
        final EditText login_phonenum = (EditText) findViewById(R.id.login_phonenum);
        final EditText login_code = (EditText) findViewById(R.id.login_code);
        final CheckBox isauto = (CheckBox) findViewById(R.id.isauto);
        RelativeLayout greement = (RelativeLayout) findViewById(R.id.greement);
        greement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 7);
                mContext.startActivity(intent);
            }
        });
        final EditText password_set = (EditText) findViewById(R.id.password_set);
        final EditText password_reset = (EditText) findViewById(R.id.password_reset);
        //获取验证码
        getcode_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only when checkForCode returns false. The number is trimmed
                // both for the check and for the request.
                boolean checkForCode = CheckUtils.checkForCode(login_phonenum.getText().toString().trim(), mContext);
                if (!checkForCode) {
                    isGoOn = true;
                    // The countdown starts before the request is sent, so the button stays locked
                    // while the request is pending. A failed request resets it through the error
                    // callback.
                    thread = new Thread(runnable);
                    thread.start();
                    // Both success callbacks are empty; on success the countdown simply runs down
                    // to 0 and re-enables the button.
                    Request.post("https://203.0.113.10:443/service/index.php/api/getValidCode", RequestParams.forCode(login_phonenum.getText().toString().trim())
                            , mContext, null, false, new Request.RequestListener() {
                                @Override
                                public void success(Object data) {

                                }

                                @Override
                                public void successNoData(String data) {

                                }

                                @Override
                                public void error(String status, String msg) {
                                    // Clears the flag, wakes the thread from its sleep and sends
                                    // -1. The handler therefore restores the button at once
                                    // instead of after up to a second.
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
        });
        //注册
        doregist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox is passed in with the text fields; registration goes
                // ahead only when checkForRegist returns false.
                boolean isError = CheckUtils.checkForRegist(login_phonenum.getText().toString().trim()
                        , login_code.getText().toString().trim(),
                        password_set.getText().toString().trim(),
                        password_reset.getText().toString().trim(), mContext, pop_num.getText().toString().trim(), isauto);
                if (!isError) {
                    // Disabled to block a second submit while the request is in flight; each of
                    // the three callbacks enables it again.
                    doregist.setEnabled(false);
                    //调用注册接口
                    Request.post("https://203.0.113.10:443/service/index.php/api/register", RequestParams.forRegist(login_phonenum.getText().toString().trim()
                            , login_code.getText().toString().trim(),
                            password_set.getText().toString().trim(), pop_num.getText().toString().trim()
                            , SysUtils.genInfo(), SysUtils.getMyUUID(mContext), SharedPrefrenceUtil.getDeviceToken(mContext)), mContext, Token.class, false, new Request.RequestListener<Token>() {
                        @Override
                        public void success(Token data) {
                            BaseApplication application = (BaseApplication) mContext.getApplicationContext();
                            application.setUserphone(login_phonenum.getText().toString().trim());
                            doregist.setEnabled(true);
                            // token放到缓存中
                            SharedPrefrenceUtil.putIs_audit(mContext, application.is_audit());
                            // The token is passed through Security.decryptByBase64andRSA before it
                            // is stored. Both the application object and the preferences entry
                            // therefore hold the decrypted value.
                            application.setToken(Security.decryptByBase64andRSA(data.getToken()));
                            SharedPrefrenceUtil.putToken(mContext, application.getToken());
                            SharedPrefrenceUtil.putUserPhone(mContext, application.getUserphone());
                            //注册成功之后的流程：就需要进行实名认证
                            ToastUtils.showToast("注册成功！", mContext);
                            // The dialog's click listener finishes this screen and opens
                            // FillInMessageActivity.
                            DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，去认证",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                                        }
                                    });
                        }

                        @Override
                        public void successNoData(String data) {
                            // A success without data only re-enables the button; nothing is stored
                            // and no message is shown.
                            doregist.setEnabled(true);
                        }

                        @Override
                        public void error(String status, String msg) {
                            doregist.setEnabled(true);
                            // Shows the server's message when there is one, otherwise the generic
                            // registration-failed text.
                            if (!TextUtils.isEmpty(msg)) {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                            } else {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "注册失败！", null);
                            }
                        }
                    });
                }
            }
        });
        tologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first keeps this screen out of the back stack, so pressing back from
                // the login screen does not return here.
                finish();
                IntentUtils.startActvity(mContext, LoginActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        isGoOn = false;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
