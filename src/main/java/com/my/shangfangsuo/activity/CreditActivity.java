/*
 * Shows one credit transfer item, passed in as a serializable Credit.DataBean under "key", by
 * filling text views from its string fields. If the item's status is present and not "1", the
 * purchase button is disabled. Both clickable views need a login token; without one, they open
 * LoginActivity instead. checkbefore opens a detail screen chosen by the item's type, and
 * goCreditor closes this screen and hands the same bean to CreditInvetActivity.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;

public class CreditActivity extends BaseActivity {

    /**
     * This is null when the intent has no "key" extra; every use below checks for that.
     */
    private Credit.DataBean bean;
    @Bind(R.id.tv_rename)
    TextView tvRename;
    @Bind(R.id.layout_reborrow)
    LinearLayout layoutReborrow;
    @Bind(R.id.tv_rerate)
    TextView tvRerate;
    @Bind(R.id.tv_reday)
    TextView tvReday;
    @Bind(R.id.reday)
    TextView reday;
    @Bind(R.id.tv_remoney)
    TextView tvRemoney;
    @Bind(R.id.remoney)
    TextView remoney;
    @Bind(R.id.creditor_num)
    TextView creditorNum;
    @Bind(R.id.creditor_rate)
    TextView creditorRate;
    @Bind(R.id.creditor_remain_money)
    TextView creditorRemainMoney;
    @Bind(R.id.checkbefore)
    TextView checkbefore;//查看原标
    @Bind(R.id.goCreditor)
    Button goCreditor;//我要购买
    @Bind(R.id.cresd)
    LinearLayout cresd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Binding must follow setContentView so that the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        setTitles("债权转让详情");
        Intent intent = getIntent();
        bean = (Credit.DataBean) intent.getSerializableExtra("key");
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        checkbefore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A view is filled only when its value is non-empty, so missing data leaves the layout's
        // default text in place.
        if (null != bean) {//赋值

            // Name and serial are joined with no separator, so "A" and "01" show as "A01". Nothing
            // is shown unless both are present.
            if (!TextUtils.isEmpty(bean.getBid_name()) && !TextUtils.isEmpty(bean.getBid_sn()))
                tvRename.setText(bean.getBid_name() + bean.getBid_sn());

            // The same rate fills both tvRerate and creditorRate, each with a "%" suffix.
            if (! TextUtils.isEmpty(bean.getAnnualized_rate())) {
                tvRerate.setText(bean.getAnnualized_rate() + "%");
            }

            if (! TextUtils.isEmpty(bean.getRemain_period())) {
                tvReday.setText(bean.getRemain_period() );
            }

            // Remaining amount is shown plain here, but with a "元" suffix in creditorRemainMoney.
            if (! TextUtils.isEmpty(bean.getRemain_amount())) {
                tvRemoney.setText(bean.getRemain_amount());
            }

            if (!TextUtils.isEmpty(bean.getAmount()))
                creditorNum.setText(bean.getAmount() + "元");

            if (!TextUtils.isEmpty(bean.getAnnualized_rate())) {
                creditorRate.setText(bean.getAnnualized_rate() + "%");
            }
            if (!TextUtils.isEmpty(bean.getRemain_amount()))
                creditorRemainMoney.setText(bean.getRemain_amount() + "元");
            // An empty status leaves the button enabled; any other value but "1", such as "2",
            // disables it and greys it out.
            if (!TextUtils.isEmpty(bean.getStatus()) && !bean.getStatus().equals("1")) {
                goCreditor.setEnabled(false);
                goCreditor.setBackgroundResource(R.drawable.invite_btn_grey);
            }
        }
        // Hidden whether or not a bean was passed.
        cresd.setVisibility(View.GONE);//隐藏
    }

    @OnClick({R.id.checkbefore, R.id.goCreditor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbefore://查看原标
                // A null or empty token counts as logged out.
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(mContext,LoginActivity.class);
                } else {
                    // The intent starts with no target class; one is set only for type "2" or "0".
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putString("where","zhaiquan");
                    if (null != bean) {
                        extras.putSerializable("key", bean);
                        if (!TextUtils.isEmpty(bean.getBid_sn())) {
                            extras.putString("bid_sn", bean.getBid_sn());
                        }
                        if (!TextUtils.isEmpty(bean.getType())) {
                            if (bean.getType().equals("2")) {//定期
                                intent.setClass(mContext, RegularBorrowsActivity.class);
                            } else if (bean.getType().equals("0")) {//新手专享
                                intent.setClass(mContext, NewSignDetailsActivity.class);
                            }
                        }
                    }
                    // The extras always carry "where" = "zhaiquan", plus "key" and "bid_sn" when
                    // they are available.
                    intent.putExtras(extras);
                    // Only a fixed-term or newcomer item has a screen to open.
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.goCreditor:
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(mContext,LoginActivity.class);
                } else {
                    // finish() only schedules this screen to close, so starting the next activity
                    // right after it still works.
                    finish();
                    Intent mintent = new Intent(mContext, CreditInvetActivity.class);
                    Bundle extras = new Bundle();
                    // With no bean, CreditInvetActivity receives an empty Bundle.
                    if (null != bean) {
                        extras.putSerializable("key",bean);
                    }
                    mintent.putExtras(extras);
                    startActivity(mintent);
                }
                break;

            default:
                break;
        }
    }


}
