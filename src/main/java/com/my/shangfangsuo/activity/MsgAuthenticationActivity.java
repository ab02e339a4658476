/*
 * Runs a code-entry screen: tapping the get-code view with non-blank input starts a countdown, and
 * tapping confirm opens CardActivity. lastTimer disables and grays the get-code view, then starts
 * a background thread that sends the shared time field to handler once per second while
 * decrementing it. handler runs on the main thread, so all label updates happen there, and at zero
 * it re-enables and restyles the view. time is written by both the click path and the worker
 * thread.
 */
package com.my.shangfangsuo.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;

import java.util.Timer;

public class MsgAuthenticationActivity extends BaseActivity {

    @Bind(R.id.msg_authentication_code)
    EditText msgAuthenticationCode;

    @Bind(R.id.msg_authentication_getcode)
    TextView msgAuthenticationGetcode;
    @Bind(R.id.msg_authentication_sure)
    Button msgAuthenticationSure;
    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    Timer timer = new Timer();
    /**
     * The starting value of 10 is replaced by 59 in lastTimer before any countdown message is
     * sent.
     */
    int time = 10;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Reads the shared time field rather than msg.what. For example, time 42 shows "42s后重新获取",
        // and 0 restores the idle text, background, color and clickability.
        public void handleMessage(Message msg) {
            if (time == 0) {
                msgAuthenticationGetcode.setEnabled(true);
                msgAuthenticationGetcode.setText("获取验证码");
                msgAuthenticationGetcode.setBackgroundResource(R.drawable.huoqumiam);
                msgAuthenticationGetcode.setTextColor(Color.rgb(200, 165, 86));
                timer.cancel();
            } else {
                msgAuthenticationGetcode.setText(time + "s" + "后重新获取");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_authentication);
        ButterKnife.bind(this);
        titleBackbro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.msg_authentication_getcode, R.id.msg_authentication_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_authentication_getcode:
                // Blank or whitespace-only input shows a hint dialog instead of starting the
                // countdown.
                if (TextUtils.isEmpty(msgAuthenticationCode.getText().toString().trim())) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入手机号码！", null);
                } else {
                    //倒计时方法
                    lastTimer();
                }
                break;
            // Confirm opens CardActivity without checking the entered text.
            case R.id.msg_authentication_sure:
                //跳转页面
                IntentUtils.startActvity(mContext, CardActivity.class);
                break;
        }
    }

    private void lastTimer() {
        // time is set before the worker starts so the first message carries 59. The view is
        // disabled here so it cannot start a second countdown until handler re-enables it at zero.
        time = 59;
        msgAuthenticationGetcode.setText("倒计时：" + time + "s");
        msgAuthenticationGetcode.setEnabled(false);
        msgAuthenticationGetcode.setBackgroundResource(R.drawable.btn_zhihui);
        msgAuthenticationGetcode.setTextColor(Color.rgb(183, 183, 183));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sends time, stops right after sending 0, and otherwise decrements and
                // sleeps one second. Starting at 59 that sends 59, 58 … 0: sixty messages over
                // about 59 seconds.
                while (true) {
                    handler.sendEmptyMessage(time);
                    if (time <= 0) {
                        break;
                    }
                    time--;
                    // An interrupt only cuts that one second short; the loop carries on counting.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }
            }
        }).start();

    }
}
