/*
 * Collects free-text feedback and shows a live count of remaining characters against a limit of
 * 160. Text that is empty after trimming is refused with a hint dialog. Otherwise the text is
 * posted with the user's phone number, and a loading dialog stays up until a callback arrives.
 * Only the no-data success path confirms the submit and closes the screen when the dialog is
 * tapped. Errors show the server message, or a generic failure text when it is empty.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_submit)
    Button feedbackSubmit;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_fonttext)
    TextView tvFonttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run before the listener below uses etFeedback and tvFonttext, since the generated
        // binder fills those fields.
        ButterKnife.bind(this);

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 160 minus the current length; for example 30 typed characters
                // leave 130.
                textsize = 160 - etFeedback.length();
                tvFonttext.setText("您还可以输入" + textsize + "个字...");
            }
        });

    }

    /**
     * Holds the last computed remaining count; it is written only by the text watcher.
     */
    int textsize;

    @OnClick(R.id.feedback_submit)
    public void onClick() {
        // Whitespace-only input counts as empty; the text that is sent, however, is not trimmed.
        if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入您要反馈的内容！", null);
        } else {
            DialogUtils.getInstance().showLoading(mContext);

            Request.postWithAES("https://203.0.113.10:443/example/index.php/api/feedback", RequestParams.forFeedback(application.getUserphone(),etFeedback.getText().toString()),
                    this, null, false, new Request.RequestListener<Object>() {
                        @Override
                        public void success(Object o) {
                            DialogUtils.getInstance().killLoading();

                        }

                        @Override
                        public void successNoData(String message) {
                            DialogUtils.getInstance().killLoading();
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交成功！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FeedbackActivity.this.finish();
                                }
                            });
                        }

                        @Override
                        public void error(String errorcode, String message) {
                            DialogUtils.getInstance().killLoading();
                            // Falls back to a generic failure text when the server gives no
                            // message, so the user always sees a hint.
                            if (TextUtils.isEmpty(message)) {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "提交失败！", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            } else {
                                DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", message, new View.OnClickListener() {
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
