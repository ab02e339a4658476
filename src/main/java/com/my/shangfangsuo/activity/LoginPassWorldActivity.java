/*
 * Runs the screen where a logged-in user changes the login password by entering the old password
 * and the new one twice. onCreate inflates the layout, binds the fields and makes the title's back
 * area close the screen. onClick either opens ForgetPassWorldActivity or calls changePassword.
 * changePassword checks the input locally and then posts the phone number from application with
 * both passwords. Its outcome comes back through a listener that shows hint dialogs.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;

/**
 * @displayName 登录密码修改
 * @describe 登录密码的修改
 */
public class LoginPassWorldActivity extends BaseActivity {

    @Bind(R.id.title_backint)LinearLayout titleBackint;
    @Bind(R.id.title_txtint)TextView titleTxtint;
    @Bind(R.id.title_reint)RelativeLayout titleReint;

    @Bind(R.id.tv_loginpassworld)TextView tvLoginpassworld;
    @Bind(R.id.et_oldNum)EditText etOldNum;
    @Bind(R.id.et_newNum)EditText etNewNum;
    @Bind(R.id.et_sureNum)EditText etSureNum;
    @Bind(R.id.btn_loginpassworld)Button btnLoginpassworld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pass_world);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; before this call titleBackint is still null.
        ButterKnife.bind(this);
        titleBackint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The binder attaches this method to both ids and the switch tells them apart; any other id
     * does nothing.
     */
    @OnClick({R.id.tv_loginpassworld,R.id.btn_loginpassworld})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.tv_loginpassworld:
                intent=new Intent(LoginPassWorldActivity.this,ForgetPassWorldActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_loginpassworld:
                changePassword();
                break;
            default:
                break;
        }
    }

    /**
     * The first failed check shows its hint and stops. For example, old "abc", new "12345" and
     * confirm "12345" pass the empty and match checks but are rejected because length 5 is below
     * 6.
     */
    private void changePassword() {
        if(TextUtils.isEmpty(etOldNum.getText().toString().trim())){
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入原密码！",null);
        }else if(TextUtils.isEmpty(etNewNum.getText().toString().trim())){
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入新密码！",null);
        }else if(!etNewNum.getText().toString().trim().equals(etSureNum.getText().toString().trim())){
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","两次输入的新密码不一致！",null);
        }else if(etNewNum.getText().toString().trim().length()<6){
            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","密码长度应6-16位之间！",null);
        }else {
            // Disabling the button blocks a second submit while the request is pending. Each of
            // the three callbacks turns it back on.
            btnLoginpassworld.setEnabled(false);
            // The old and new passwords are sent trimmed, matching the values the checks above
            // accepted.
            Request.postWithAES(Constant.CHANGEPASSWORD, RequestParams.forChangePassWorld(application.getUserphone(), etOldNum.getText().toString().trim(), etNewNum.getText().toString().trim()), mContext, null, false, new Request.RequestListener() {
                @Override
                public void success(Object data) {
                    btnLoginpassworld.setEnabled(true);
                    // finish runs only when the user answers the success dialog, so the screen
                    // stays visible until then.
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","密码修改成功！",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

                @Override
                public void successNoData(String msg) {
                    btnLoginpassworld.setEnabled(true);
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","密码修改成功！",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

                @Override
                public void error(String code, String msg) {
                    btnLoginpassworld.setEnabled(true);
                    if(TextUtils.isEmpty(msg)){
                        DialogUtils.getInstance().showHint(mContext,3,"温馨提示","密码修改失败，请重试！",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }else if(msg.contains("用户名或密码错误")){
                        DialogUtils.getInstance().showHint(mContext,3,"温馨提示","原密码输入错误！",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }else {
                        DialogUtils.getInstance().showHint(mContext,3,"温馨提示",msg,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
            });
        }
    }
}
