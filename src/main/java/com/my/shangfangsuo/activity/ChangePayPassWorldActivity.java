/*
 * Changes the pay password. click checks the three fields locally and, when CheckUtils also
 * reports no problem, posts the old and new passwords. The reply shows a hint that either closes
 * the screen on success or shows the server's failure message.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.CheckUtils;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;

/**
 * 修改支付密码
 */
public class ChangePayPassWorldActivity extends BaseActivity {
   private EditText et_pay_oldpassword, et_sure_pay_newpassword, et__pay_password_yanzhengNum;
   private Button btn_change_paypassworld;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pass_world);
        et_pay_oldpassword = (EditText) findViewById(R.id.et_pay_oldpassword);
        et_sure_pay_newpassword = (EditText) findViewById(R.id.et_sure_pay_newpassword);
        et__pay_password_yanzhengNum = (EditText) findViewById(R.id.et__pay_password_yanzhengNum);
        btn_change_paypassworld=(Button)findViewById(R.id.btn_change_paypassworld);
    }

    /**
     * Each failed check shows its hint and returns at once, so only the first problem is reported,
     * checked in this order: old password, new password, then whether the new password matches
     * et__pay_password_yanzhengNum.
     */
    public void click(View view) {
        if (TextUtils.isEmpty(et_pay_oldpassword.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext,
                    3, "温馨提示", "请输入原密码！",null);
            return;
        }
        if (TextUtils.isEmpty(et_sure_pay_newpassword.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext,
                    3, "温馨提示", "请输入新密码！", null);
            return;
        }
        // The comparison is made after trimming, so "abc " and "abc" match here, while CheckUtils
        // and the request receive the untrimmed texts.
        if (!et_sure_pay_newpassword.getText().toString().trim().equals(et__pay_password_yanzhengNum.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext,
                    3, "温馨提示", "两次输入的新密码不一致！", null);
            return;
        }
        boolean isError = CheckUtils.checkForChangePayPassword(et_pay_oldpassword.getText().toString(), et_sure_pay_newpassword.getText().toString(),
                et__pay_password_yanzhengNum.getText().toString(),mContext);
        // The request is sent only when checkForChangePayPassword returns false.
        if(!isError){
            Request.postWithAES("https://203.0.113.26:443/mingyuan/index.php/api/changePayPassword",
                    RequestParams.forChangePayPSW(et_pay_oldpassword.getText().toString(),et_sure_pay_newpassword.getText().toString()), mContext, null, false, new Request.RequestListener() {
                // A reply carrying data does nothing; only successNoData confirms the change,
                // showing a hint whose button closes this screen.
                @Override
                public void success(Object data) {
                }

                @Override
                public void successNoData(String serverMessage) {
                    DialogUtils.getInstance().showHint(mContext,
                            3, "温馨提示", "修改成功！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangePayPassWorldActivity.this.finish();
                        }
                    });
                }

                @Override
                public void error(String code, String baseMessage) {
                    // Falls back to a generic failure text when the server sends no message.
                    if(TextUtils.isEmpty(baseMessage)){
                        DialogUtils.getInstance().showHint(mContext,
                                3, "温馨提示", "修改失败！",null);
                    }else {
                        DialogUtils.getInstance().showHint(mContext,
                                3, "温馨提示", baseMessage,null);
                    }
                }
            });
        }
    }
}
