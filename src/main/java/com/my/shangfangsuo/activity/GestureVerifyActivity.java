/*
 * Gates the app behind the stored gesture. The gesture view is given the code read from
 * preferences and reports each drawing through the success and failure callbacks. Success either
 * leaves through AppManager or, after the reset link was tapped, opens the gesture editor. Each
 * failure uses up one of five tries, and the last one clears the token and sends the user to the
 * login screen. The back key only moves the task to the background, so the screen stays until a
 * check passes or the user leaves through a link.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.AppManager;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.view.gusture.GestureContentView;
import com.my.shangfangsuo.view.gusture.GestureDrawline;
import com.my.shangfangsuo.view.gusture.LockIndicator;

public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    private TextView mTextForget, mTextOther;
    private LockIndicator mLockIndicator;
    /**
     * Tries left. It starts at 5 and drops by one per failed check, and reaching 0 forces a new
     * login.
     */
    private int count=5; //输入次数
    private LinearLayout title_back;
    private TextView text_other_account,text_forget_gesture;
    /**
     * Set by the reset link. It decides whether a correct gesture closes the screen or opens
     * GestureEditActivity.
     */
    private boolean isReset=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        isShowTitle(false);
            setUpViews();
        setUpListeners();
        // Posts the token login with its parameters, but all three callbacks are empty, so the
        // reply changes nothing on this screen.
        Request.post("https://203.0.113.1:443/api-server/index.php/api/loginBytoken", RequestParams.forLoginByToken(mContext), mContext, null, false,new Request.RequestListener() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
    }


    private void setUpViews(){
        text_other_account=(TextView)findViewById(R.id.text_other_account);
        text_forget_gesture=(TextView) findViewById(R.id.text_forget_gesture);
        title_back=(LinearLayout) findViewById(R.id.title_back2);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator1);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        mTextForget = (TextView) findViewById(R.id.text_forget_gesture);
        mTextOther = (TextView) findViewById(R.id.text_other_account);

        // The stored code is read once, when the views are set up, and passed to the gesture view
        // together with the callbacks below.
        String gesturePsd = SharedPrefrenceUtil.getGesturePSD(mContext);
        mGestureContentView = new GestureContentView(this, true,gesturePsd,
                new GestureDrawline.GestureCallBack() {

                    @Override
                    public void onGestureCodeInput(String inputCode) {

                    }

                    @Override
                    public void checkedSuccess(String s) {

                        // The indicator is given the drawn code, then an empty string 1000 ms
                        // later, so it shows the pattern briefly and then resets.
                        updateCodeList(s);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateCodeList("");
                            }
                        }, 1000);
                        mGestureContentView.clearDrawlineState(0L);
                        mTextTip.setText(Html.fromHtml("<font color='#ccac63'>正确</font>"));
                        Toast.makeText(GestureVerifyActivity.this, "密码正确", Toast.LENGTH_SHORT).show();
                        // Without the reset link this leaves through AppManager. With it, the
                        // editor is opened and this screen is not finished here.
                        if(!isReset){
                            AppManager.getAppManager().finishActivity();
                        }else{
                            IntentUtils.startActvity(mContext,GestureEditActivity.class);
                        }

                    }

                    @Override
                    public void checkedFail(String s) {
                        updateCodeList(s);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateCodeList("");
                            }
                        }, 1000);
                        // The count goes down before the tip is built, so the first failure shows
                        // 4 tries left and the fifth shows 0.
                        count--;
                        mGestureContentView.clearDrawlineState(1300L);
                        mTextTip.setVisibility(View.VISIBLE);
                        mTextTip.setText(Html
                                .fromHtml("<font color='#c70c1e'>密码错误,您还可以输入"
                                        + count + "次</font>"));
                        // At 0 the gesture view swallows every touch, the screen finishes, the
                        // token is cleared and the login screen opens.
                        if(count<=0){
                            mGestureContentView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                            finish();
                            application.setToken("");
                            IntentUtils.startActvity(mContext,LoginActivity.class);
                        }


                        // 左右移动动画
                        Animation shakeAnimation = AnimationUtils.loadAnimation(
                                GestureVerifyActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);

                    }
                });
        // Attaches the gesture view to its container, and the following updateCodeList call starts
        // the indicator with an empty path.
        mGestureContentView.setParentView(mGestureContainer);

        updateCodeList("");

    }


    /**
     * mTextForget and text_forget_gesture are found by the same id, as are mTextOther and
     * text_other_account, so each of those views gets this listener set twice.
     */
    private void setUpListeners(){
        mTextForget.setOnClickListener(this);
        mTextOther.setOnClickListener(this);
        title_back.setOnClickListener(this);
        text_other_account.setOnClickListener(this);
        text_forget_gesture.setOnClickListener(this);
    }

    private void updateCodeList(String inputCode) {
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Leaving from the title bar clears both the token and the stored phone before
            // finishing through AppManager.
            case R.id.title_back2:
                application.setToken("");
                application.setUserphone("");
                AppManager.getAppManager().finishActivity();
                break;
            // Forgetting the gesture skips verification and goes to the login screen instead.
            case R.id.text_forget_gesture:
                finish();
                IntentUtils.startActvity(mContext,LoginActivity.class);
                break;
            case R.id.text_other_account:
                // Nothing is opened yet. The user must still draw the current gesture, and
                // checkedSuccess then opens the editor.
                isReset=true;
                mTextTip.setText(Html
                        .fromHtml("<font color='#c70c1e'>请输入原手势密码</font>"));
                Animation shakeAnimation = AnimationUtils.loadAnimation(
                        GestureVerifyActivity.this, R.anim.shake);
                mTextTip.startAnimation(shakeAnimation);
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background and consumes the key, so it never finishes
        // this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
