/*
 * Lets a user reset a login password with a phone number, an SMS code and a new password typed
 * twice. Taps arrive through onClick. getCode starts a one-second countdown thread and requests a
 * code, and resetPSD sends the reset. The countdown thread and the UI share the isGoOn flag and
 * the handler: the thread posts the seconds left and the handler updates the code button. Error
 * paths and onDestroy clear isGoOn, interrupt the thread and post -1 to restore the button.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.my.shangfangsuo.bean.Vcode;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.CheckUtils;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.network.Security;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.SysUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassWorldActivity extends BaseActivity {
    @Bind(R.id.et_phoneNum)
    EditText etPhoneNum;
    @Bind(R.id.et_yanzhengNum)
    EditText etYanzhengNum;
    @Bind(R.id.msg_authentication_getcode)
    TextView msgAuthenticationGetcode;
    @Bind(R.id.et_newNum)
    EditText etNewNum;
    @Bind(R.id.et_sureNum)
    EditText etSureNum;
    @Bind(R.id.btn_num_sure)
    Button btnNumSure;
    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    /**
     * Loop condition for the countdown thread. It is set true before each start and set false to
     * end the loop.
     */
    private boolean isGoOn = true;
    private Thread thread = null;
    /**
     * Runs on the thread that created the activity, so the background countdown changes the code
     * button only through this handler. A positive what locks the button and shows the seconds
     * left. Zero or below unlocks it and restores its text and background.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0
                    && msgAuthenticationGetcode != null) {
                msgAuthenticationGetcode.setEnabled(false);
                msgAuthenticationGetcode
                        .setBackgroundResource(R.drawable.code_bg);
                msgAuthenticationGetcode.setText(msg.what + "s后重新获取");
            }
            if (msg.what <= 0 && msgAuthenticationGetcode != null) {
                msgAuthenticationGetcode.setText("获取验证码");
                msgAuthenticationGetcode.setEnabled(true);
                msgAuthenticationGetcode
                        .setBackgroundResource(R.drawable.bg_edittext);
            }
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Because of the pre-decrement the first message is 59, then 58 and so on, reaching 0
            // about 59 seconds later. After that no messages are sent, but the loop keeps sleeping
            // until isGoOn is false.
            int count = 60;
            while (isGoOn) {
                if (--count >= 0) {
                    handler.sendEmptyMessage(count);
                }
                // An interrupt ends the sleep early. The exception is only printed and the loop
                // checks isGoOn again, so an interrupt ends the thread only when isGoOn has
                // already been cleared.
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
        setContentView(R.layout.activity_forget_pass_world);
        ButterKnife.bind(this);
        // The back layout closes the screen. Its listener is set here, not in the binder.
        titleBackbro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.et_yanzhengNum, R.id.msg_authentication_getcode,
            R.id.btn_num_sure})
    public void onClick(View view) {
        // et_yanzhengNum also arrives here but matches no case.
        switch (view.getId()) {
            case R.id.msg_authentication_getcode:
                getCode();
                break;
            case R.id.btn_num_sure:
                resetPSD();
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPSD() {
        // A true result from CheckUtils.checkForReset stops the method before any UI change or
        // request. The confirmation field goes only to this check and is never sent.
        boolean isError = CheckUtils.checkForReset(etPhoneNum.getText()
                        .toString().trim(), etYanzhengNum.getText().toString().trim(),
                etNewNum.getText().toString().trim(),
                etSureNum.getText().toString().trim(), mContext);
        if (isError) {
            return;
        }
        // The button stays disabled and the loading dialog stays up until one of the three
        // callbacks runs, which blocks a second submission in the meantime.
        btnNumSure.setEnabled(false);
        DialogUtils.getInstance().showLoading(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", etPhoneNum.getText().toString().trim());
        // The code and the new password are sent encrypted with Security.encryptByBase64andRSA.
        // The phone number, device id and device info are sent as plain values.
        map.put("vcode", Security.encryptByBase64andRSA(etYanzhengNum.getText().toString().trim()));
        map.put("new_password", Security.encryptByBase64andRSA(etNewNum.getText().toString().trim()));
        map.put("udid", SysUtils.getMyUUID(mContext));
        map.put("device", SysUtils.genInfo());
        Request.post("https://203.0.113.10:443/server/index.php/api/forgetPassword",map,mContext,null,false,new Request.RequestListener() {
            @Override
            public void success(Object data) {
                DialogUtils.getInstance().killLoading();
                btnNumSure.setEnabled(true);
                DialogUtils.getInstance().showHint(mContext,3,"温馨提示", "密码修改成功！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                btnNumSure.setEnabled(true);
                DialogUtils.getInstance().showHint(mContext,3,"温馨提示", "密码修改成功！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
            }

            @Override
            public void error(String status , String msg) {
                DialogUtils.getInstance().killLoading();
                btnNumSure.setEnabled(true);
                if (TextUtils.isEmpty(msg)){
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示",
                            "密码修改失败，请重试！", new View.OnClickListener() {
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
    public void getCode() {
        boolean isError = CheckUtils.checkForCode(etPhoneNum.getText()
                        .toString().trim()
                , mContext);
        if (isError) {
            return;
        }
        // isGoOn must be true before the thread starts; otherwise, after an earlier error or
        // teardown, the loop would exit at once.
        isGoOn = true;
        thread = new Thread(runnable);
        thread.start();
        // The countdown runs while the request is in flight, and the success callbacks leave it
        // running.
        Request.post("https://203.0.113.10:443/server/index.php/api/getValidCode", RequestParams.forCode(etPhoneNum.getText()
                .toString().trim()),mContext,Vcode.class,false,new Request.RequestListener<Vcode>() {
            @Override
            public void success(Vcode data) {
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status , String msg) {
                // On failure the countdown stops and -1 is posted, so the handler restores the
                // button at once instead of waiting out the timer.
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
        // Uses the same stop sequence as the request error, so the thread stops posting countdown
        // messages once the screen is destroyed.
        isGoOn = false;
        if (thread != null) {
            thread.interrupt();
        }
        if (handler != null) {
            handler.sendEmptyMessage(-1);
        }
    }
}
