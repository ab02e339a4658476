/*
 * Logs a user in with phone number and password, then copies the account state from the response
 * into the application object and shared preferences. onCreate inflates the layout, binds the
 * views and calls initTab, which attaches the forgot-password, login and register click handlers.
 * The login handler validates the input and disables its button while the request runs. Each
 * callback enables the button again. On success the handler stores the phone, password, status
 * flags, name, photo and decrypted token, then closes the screen. A handler and runnable pair
 * holds a per-second countdown for a verification-code label, driven by the isGoOn flag.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Tokens;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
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

public class LoginActivity extends BaseActivity {

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.login_phonenum)
    EditText login_phonenum;
    @Bind(R.id.login_password)
    EditText login_password;
    @Bind(R.id.close_psd)
    CheckBox closePsd;
    @Bind(R.id.loginbypassword)
    Button loginbypassword;
    @Bind(R.id.toregist)
    Button toregist;
    @Bind(R.id.fogetpsd_w)
    TextView fogetpsd_w;

    /**
     * While this is true, the countdown loop in runnable keeps going, and it keeps sleeping one
     * second per pass even after the count has reached zero.
     */
    private boolean isGoOn = true;
    /**
     * The label that handler updates. Each update is skipped while this field is null.
     */
    private TextView getcode_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitles("登录");
        ButterKnife.bind(this);
        initTab();
    }

    private void initTab() {
        fogetpsd_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记密码
                IntentUtils.startActvity(mContext, ForgetPassWorldActivity.class);
            }
        });
        loginbypassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登陆
                boolean checkFailed = CheckUtils.checkForLoginBypsd(login_phonenum.getText().toString().trim(), login_password.getText().toString().trim(), mContext);
                if (!checkFailed) {
                    // Disabled so that a second tap cannot send another login while this one is
                    // pending. error, success and successNoData each enable it again.
                    loginbypassword.setEnabled(false);
                    Request.post(Constant.LOGINBYPSD,
                            RequestParams.forLoginBypsd(
                                    login_phonenum.getText().toString().trim(),
                                    SysUtils.genInfo(),
                                    login_password.getText().toString().trim(),
                                    SysUtils.getMyUUID(mContext),
                                    SharedPrefrenceUtil.getDeviceToken(mContext)),
                            mContext,
                            Tokens.class,
                            false,
                            new Request.RequestListener<Tokens>() {

                                @Override
                                public void error(String status, String msg) {
                                    loginbypassword.setEnabled(true);
                                    // Shows the server's message when one came back, and otherwise
                                    // a generic login-failed hint.
                                    if (!TextUtils.isEmpty(msg)) {
                                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                                    } else {
                                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "登录失败", null);
                                    }
                                }

                                @Override
                                public void success(Tokens data) {
                                    BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
                                    // Phone and password are read from the input fields at
                                    // response time, not taken from the values that were sent.
                                    baseApplication.setUserphone(login_phonenum.getText().toString().trim());
                                    SharedPrefrenceUtil.putUserPhone(mContext, baseApplication.getUserphone());
                                    loginbypassword.setEnabled(true);
                                    baseApplication.setPsd(login_password.getText().toString().trim());
                                    // With a null body, the button is already enabled again, but
                                    // nothing else is stored and the screen stays open.
                                    if (data != null) {
                                        //is_audit
                                        if (!TextUtils.isEmpty(data.getIs_audit())) {
                                            // Each flag field is numeric text read as a double.
                                            // Any value above zero sets the flag true, for example
                                            // "1" or "0.5", while "0" or a negative number sets it
                                            // false. An empty or null field leaves the stored flag
                                            // as it was.
                                            if (Double.parseDouble(data.getIs_audit()) > 0) {
                                                baseApplication.setIs_audit(true);
                                                SharedPrefrenceUtil.putIs_audit(mContext, baseApplication.is_audit());
                                            } else {
                                                baseApplication.setIs_audit(false);
                                                SharedPrefrenceUtil.putIs_audit(mContext, baseApplication.is_audit());
                                            }
                                        }
                                        //is_vip
                                        if (!TextUtils.isEmpty(data.getVip_rate())) {
                                            if (Double.parseDouble(data.getVip_rate()) > 0) {
                                                baseApplication.setIs_VIP(true);
                                                SharedPrefrenceUtil.putIs_VIP(mContext, baseApplication.is_VIP());
                                            } else {
                                                baseApplication.setIs_VIP(false);
                                                SharedPrefrenceUtil.putIs_VIP(mContext, baseApplication.is_VIP());
                                            }
                                        }
                                        //is_bind_bank_card
                                        if (!TextUtils.isEmpty(data.getIs_bind_bank_card())) {
                                            if (Double.parseDouble(data.getIs_bind_bank_card()) > 0) {
                                                baseApplication.setIs_has_card(true);
                                                SharedPrefrenceUtil.putIs_has_card(mContext, baseApplication.is_has_card());
                                            } else {
                                                baseApplication.setIs_has_card(false);
                                                SharedPrefrenceUtil.putIs_has_card(mContext, baseApplication.is_has_card());
                                            }
                                        }
                                        //IsPayPassword
                                        if (!TextUtils.isEmpty(data.getIs_pay_password())) {
                                            if (Double.parseDouble(data.getIs_pay_password()) > 0) {
                                                baseApplication.setIs_pay_password(true);
                                                SharedPrefrenceUtil.putIs_pay_password(mContext, baseApplication.is_pay_password());
                                            } else {
                                                baseApplication.setIs_pay_password(false);
                                                SharedPrefrenceUtil.putIs_pay_password(mContext, baseApplication.is_pay_password());
                                            }
                                        }
                                        //user_name
                                        if (!TextUtils.isEmpty(data.getUser_name())) {
                                            baseApplication.setUser_name(data.getUser_name());
                                            SharedPrefrenceUtil.putUser_name(mContext, baseApplication.getUser_name());
                                        }

                                        //photo
                                        if (!TextUtils.isEmpty(data.getPhoto())) {
                                            baseApplication.setPhoto(data.getPhoto());
                                            SharedPrefrenceUtil.putPhoto(mContext, baseApplication.getPhoto());
                                        }

                                        //token
                                        String token = data.getToken();
                                        // The token arrives encrypted. It is decrypted with
                                        // Security.decryptByBase64andRSA before being kept on the
                                        // application and in preferences.
                                        String token1 = Security.decryptByBase64andRSA(token);
                                        baseApplication.setToken(token1);
                                        SharedPrefrenceUtil.putToken(mContext, baseApplication.getToken());
                                        ToastUtils.showToast("登录成功！", mContext);
                                        SharedPrefrenceUtil.putUserPhone(mContext, baseApplication.getUserphone());
                                        finish();
                                    }
                                }

                                @Override
                                public void successNoData(String data) {
                                    loginbypassword.setEnabled(true);
                                }
                            });
                }
            }
        });

        toregist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes before the registration screen starts, so going back from
                // registration does not return to login.
                finish();
                //注册
                IntentUtils.startActvity(mContext, RegistActivity.class);
            }
        });
    }

    private Thread thread = null;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread, where it may touch getcode_text. msg.what carries the seconds left. Above zero,
     * it disables the label and shows the countdown; at zero or below, it restores the label text
     * and enables it.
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
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starts at 60 but decrements before sending, so the messages are 59, 58 and so on
            // down to 0, one per second. Once i is negative nothing more is sent, but the loop
            // keeps sleeping until isGoOn turns false.
            int i = 60;
            while (isGoOn) {
                i--;
                if (i >= 0) {
                    handler.sendEmptyMessage(i);
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace and the loop goes on, so only
                    // isGoOn stops it.
                    e.printStackTrace();
                }
            }
        }

    };
}
