/*
 * Records a new gesture pattern by asking for it twice and storing it once the two drawings match.
 * GestureContentView reports each drawing to the callback as a code string. The first valid code
 * is kept in mFirstPassword and shown on mLockIndicator, and each later code is compared with it.
 * mIsFirstInput decides which stage a drawing belongs to, and the reset link returns the screen to
 * the first stage and deletes the stored gesture.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.AppManager;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.ToastUtils;
import com.my.shangfangsuo.view.gusture.GestureContentView;
import com.my.shangfangsuo.view.gusture.GestureDrawline;
import com.my.shangfangsuo.view.gusture.LockIndicator;

public class GestureEditActivity extends BaseActivity {

    private GestureContentView mGestureContentView;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    /**
     * Stays true until the first accepted drawing. A drawing rejected as too short leaves it
     * unchanged.
     */
    private boolean mIsFirstInput = true;
    private String mFirstPassword = null;
    private LockIndicator mLockIndicator;
    private LinearLayout title_back;
    private TextView reset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        setContentView(R.layout.activity_gesture_edit);
        setUpViews();
        setUpListeners();
    }

    /**
     * 初始化Views
     */
    private void setUpViews() {
        title_back = (LinearLayout) findViewById(R.id.title_back1);
        reset = (TextView) findViewById(R.id.reset);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);

        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this, false, "",new GestureDrawline.GestureCallBack() {
                    @Override
                    public void onGestureCodeInput(String inputCode) {

                        // Codes shorter than 4 characters are rejected and cleared at once, before
                        // mIsFirstInput changes. For example, "123" leaves the screen in its
                        // current stage.
                        if (!isInputPassValidate(inputCode)) {
                            mTextTip.setText(Html
                                    .fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
                            mGestureContentView.clearDrawlineState(0L);
                            return;
                        }
                        if (mIsFirstInput) {
                            mFirstPassword = inputCode;
                            updateCodeList(inputCode);
                            mGestureContentView.clearDrawlineState(0L);
                        } else {
                            // On a match the pattern is saved through SharedPrefrenceUtil, and
                            // then GestureVerifyActivity and this activity are closed through
                            // AppManager.
                            if (inputCode.equals(mFirstPassword)) {
                                SharedPrefrenceUtil.putGesturePSD(mContext, mFirstPassword);
                                ToastUtils.showToast("手势密码设置成功", mContext);
                                mGestureContentView.clearDrawlineState(0L);
                                AppManager.getAppManager().finishActivity(GestureVerifyActivity.class);
                                AppManager.getAppManager().finishActivity();
                            } else {
                                //再次输入与上次输入不一样
                                mTextTip.setText(Html
                                        .fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                                // 左右移动动画
                                Animation shakeAnimation = AnimationUtils
                                        .loadAnimation(GestureEditActivity.this,
                                                R.anim.shake);
                                mTextTip.startAnimation(shakeAnimation);
                                // 保持绘制的线，1.3秒后清除
                                mGestureContentView.clearDrawlineState(1300L);
                            }
                        }

                        // Runs after both branches. After a mismatch the screen therefore stays in
                        // the second stage, and the next drawing is compared with the same first
                        // pattern.
                        mIsFirstInput = false;
                    }

                    @Override
                    public void checkedSuccess(String inputCode) {
                    }

                    @Override
                    public void checkedFail(String inputCode) {
                    }
                });

        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
        // Starts with an empty indicator before any drawing.
        updateCodeList("");
    }

    /**
     * 初始化事件
     */
    private void setUpListeners() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the indicator, returns to the first stage and deletes the stored gesture
                // through SharedPrefrenceUtil.
                updateCodeList("");
                mIsFirstInput = true;
                SharedPrefrenceUtil.deleteGesturePSD(mContext);
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                // mFirstPassword becomes empty rather than null. Because mIsFirstInput is now
                // true, the next valid drawing overwrites it before any comparison is made.
                if (mFirstPassword != null) {
                    mFirstPassword = "";
                }
            }
        });
    }

    private void updateCodeList(String inputCode) {
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    /**
     * 检查输入的Password是否符合要求<br>
     * <li>最少链接4个点
     *
     * @param password
     * @return 合法：true 不合法：false
     */
    private boolean isInputPassValidate(String password) {
        // Checks the length of the code string from GestureContentView. Null, empty, or fewer than
        // 4 characters fails, so "1234" passes and "123" does not.
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            return false;
        }

        return true;
    }

}
