/*
 * Collects a name and an ID number and posts them to a certification endpoint. The name is checked
 * first and the ID second, and a blank field stops the submit with a hint. The next button stays
 * disabled while a request is in flight, and every callback enables it again. On the no-data
 * success path, the audit flag and the name are stored both on the application object and in
 * shared preferences. After the success dialog is tapped, the screen closes and opens the
 * bank-card binding activity.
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
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class FillInMessageActivity extends BaseActivity {


    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    @Bind(R.id.activity_fillinmessage_name)
    EditText activityFillinmessageName;
    @Bind(R.id.activity_fillinmessage_ID_ed)
    EditText activityFillinmessageIDEd;
    @Bind(R.id.activity_fillinmessage_next)
    Button activityFillinmessageNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_message);
        ButterKnife.bind(this);
        // The title bar's back area simply closes the screen.
        titleBackbro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.activity_fillinmessage_next)
    public void onClick(View view) {
        // Only the next button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.activity_fillinmessage_next:
                // Checks run in order, so a blank name is reported before a blank ID number.
                if (TextUtils.isEmpty(activityFillinmessageName.getText().toString().trim())) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入姓名", null);
                    return;
                }

                if (TextUtils.isEmpty(activityFillinmessageIDEd.getText().toString().trim())) {
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入身份证号码", null);
                    return;
                }
                // Disabling the button blocks a second submit while the request is pending; each
                // callback below enables it again.
                activityFillinmessageNext.setEnabled(false);
                DialogUtils.getInstance().showLoading(mContext);

                Map<String, String> parametersmap = new HashMap<>();
                parametersmap.put("user_name", activityFillinmessageName.getText().toString().trim());
                // The ID is upper-cased before sending, so a trailing lowercase x is sent as X.
                parametersmap.put("id_number", activityFillinmessageIDEd.getText().toString().toUpperCase().trim());

                Request.postWithAES("https://203.0.113.10:443/example/index.php/api/certification", parametersmap,
                        mContext, null, false, new Request.RequestListener<Object>() {
                            @Override
                            public void success(Object o) {
                                activityFillinmessageNext.setEnabled(true);
                                DialogUtils.getInstance().killLoading();
                            }

                            @Override
                            public void successNoData(String message) {
                                activityFillinmessageNext.setEnabled(true);
                                DialogUtils.getInstance().killLoading();

                                // Stored both in memory and in preferences so the audit state is
                                // available from either place.
                                application.setIs_audit(true);
                                SharedPrefrenceUtil.putIs_audit(mContext, true);

                                // The name is read from the box again when the response arrives,
                                // not taken from the request map.
                                application.setUser_name(activityFillinmessageName.getText().toString().trim());
                                SharedPrefrenceUtil.putUser_name(mContext, application.getUser_name());

                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "认证成功！", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Finishing before starting the next screen takes this
                                        // form out of the back stack.
                                        FillInMessageActivity.this.finish();
                                        Intent intent = new Intent(mContext, BandingBankCardActivity.class);
                                        startActivity(intent);
                                    }
                                });

                            }

                            @Override
                            public void error(String errorcode, String message) {
                                activityFillinmessageNext.setEnabled(true);
                                DialogUtils.getInstance().killLoading();
                                // Shows the server message when there is one, otherwise a generic
                                // failure text.
                                if (!TextUtils.isEmpty(message)) {
                                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", message, null);
                                } else {
                                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "认证失败！", null);
                                }
                            }
                        }
                );

                break;
        }
    }
}
