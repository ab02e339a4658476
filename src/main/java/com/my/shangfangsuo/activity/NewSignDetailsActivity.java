/*
 * Shows the terms of a new bid and routes its invest button to the next screen. The "where" extra
 * picks the data source: "dingqi" and "home" read a serialized bean under "key" and fill the
 * fields at once. "zhaiquan" posts the "bid_sn" extra and fills the same fields when the details
 * arrive. The loaded values sit in shared string fields that cal() and onClick read later. onClick
 * toggles the fee hint and opens the sign-in and contract screens. For investing it checks the
 * login token and the bid status before forwarding the loaded data.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.DQDetails;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewSignDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView shouxufei;
    private RelativeLayout new_tishi;
    private TextView shouxufei_tishi, qixian_day, dangqian_day, end_day, rate, limit;
    private Button invest_details;
    private RelativeLayout new_naozhang, new_hetong;
    /**
     * Tracks the fee-hint toggle and starts false, which matches the hidden hint set in onCreate.
     */
    private boolean isSelect = false;
    /**
     * Stays null until a source supplies it; "1" lets the invest button proceed, and an empty or
     * null value also proceeds.
     */
    private String status;
    /**
     * The defaults are empty strings, so text built from them before loading shows nothing rather
     * than "null".
     */
    private String investment_amount_min = "", period = "", unit = "", annualized_rate = "", bid_sn = "";
    private String remain = "";
    /**
     * Only one of dataBean, dqDetails and dingqi is set, chosen by where; onClick forwards the one
     * matching the same where value.
     */
    private DataBean dataBean = null;
    private DQDetails dqDetails;
    private RegularPropertyBean.DataBean dingqi = null;
    private String where = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(true);
        setTitles(getString(R.string.new_sign));
        setContentView(R.layout.activity_new_sign);
        shouxufei = (ImageView) findViewById(R.id.shouxufei);
        shouxufei_tishi = (TextView) findViewById(R.id.shouxufei_tishi);
        new_tishi = (RelativeLayout) findViewById(R.id.new_tishi);
        end_day = (TextView) findViewById(R.id.end_day);
        limit = (TextView) findViewById(R.id.limit);
        dangqian_day = (TextView) findViewById(R.id.dangqian_day);
        qixian_day = (TextView) findViewById(R.id.qixian_day);
        new_naozhang = (RelativeLayout) findViewById(R.id.new_naozhang);
        rate = (TextView) findViewById(R.id.rate);
        invest_details = (Button) findViewById(R.id.invest_details);
        new_hetong = (RelativeLayout) findViewById(R.id.new_hetong);
        invest_details.setOnClickListener(this);
        // The fee hint starts hidden with the icon unselected, consistent with isSelect being
        // false.
        shouxufei.setSelected(false);
        shouxufei_tishi.setVisibility(View.GONE);
        new_tishi.setOnClickListener(this);
        new_naozhang.setOnClickListener(this);
        new_hetong.setOnClickListener(this);
        Intent intent = getIntent();
        where = intent.getStringExtra("where");
        // where must be non-null because equals is called on it; the three literal values select
        // the branch.
        if (where.equals("dingqi")) {
            dingqi = (RegularPropertyBean.DataBean) intent.getSerializableExtra("key");
            annualized_rate = dingqi.getAnnualized_rate();
            bid_sn = dingqi.getBid_sn();
            period = dingqi.getPeriod();
            unit = dingqi.getUnit();
            investment_amount_min = dingqi.getInvestment_amount_min();
            limit.setText(dingqi.getLimit());
            // The fee text from the bean goes into the hint that new_tishi toggles.
            shouxufei_tishi.setText(dingqi.getCharge());
            status = dingqi.getStatus();
        } else if (where.equals("home")) {
            dataBean = (DataBean) intent.getSerializableExtra("key");
            annualized_rate = dataBean.getAnnualized_rate();
            bid_sn = dataBean.getBid_sn();
            period = dataBean.getPeriod();
            unit = dataBean.getUnit();
            investment_amount_min = dataBean.getInvestment_amount_min();
            limit.setText(dataBean.getLimit());
            shouxufei_tishi.setText(dataBean.getCharge());
            status = dataBean.getStatus();
        } else if (where.equals("zhaiquan")) {
            Map<String, String> map = new HashMap<>();
            map.put("bid_sn", intent.getStringExtra("bid_sn"));
            // The request is asynchronous, so in this branch the fields and views are filled only
            // inside success; error and no-data replies leave the defaults.
            Request.post(Constant.DINGQIDETAILS, map, mContext, DQDetails.class, true, new Request.RequestListener<DQDetails>() {
                @Override
                public void success(DQDetails data) {
                    // Kept so that onClick can forward these details to the next screen.
                    dqDetails = data;
                    status = data.getStatus();
                    annualized_rate = data.getAnnualized_rate();
                    investment_amount_min = data.getInvestment_amount_min();
                    bid_sn = data.getBid_sn();
                    period = data.getPeriod();
                    unit = data.getUnit();
                    remain = data.getRemain();
                    limit.setText(data.getLimit());
                    shouxufei_tishi.setText(data.getLimit());
                    qixian_day.setText(period + unit);
                    // The number is kept at full size and only the trailing "%" is scaled to 0.6.
                    // For "8.5%" (length 4), indexes 0 to 3 get scale 1 and index 3 to 4 gets 0.6.
                    SpannableString sb = new SpannableString(annualized_rate + "%");
                    sb.setSpan(new RelativeSizeSpan((float) 1), 0, sb.length() - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new RelativeSizeSpan((float) 0.6), sb.length() - 1, sb.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rate.setText(sb);
                    // Today's date in yyyy-MM-dd is shown beside the end date, which cal()
                    // computes from today as well.
                    SimpleDateFormat days = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());
                    dangqian_day.setText(days.format(curDate));
                    end_day.setText(cal());
                }

                @Override
                public void successNoData(String data) {

                }

                @Override
                public void error(String status, String msg) {

                }
            });
        }
        // The other branches filled the fields synchronously, so the display runs immediately; for
        // "zhaiquan" the same steps run in the success callback instead.
        if (!where.equals("zhaiquan")) {
            qixian_day.setText(period + unit);
            SpannableString sb = new SpannableString(annualized_rate + "%");
            sb.setSpan(new RelativeSizeSpan((float) 1), 0, sb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan((float) 0.6), sb.length() - 1, sb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rate.setText(sb);
            SimpleDateFormat days = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            dangqian_day.setText(days.format(curDate));
            end_day.setText(cal());
        }
    }

    /**
     * Adds period to today according to unit, checking 年 (year), then 月 (month), then 日 (day). Any
     * other unit is counted in days, like 日. For example, period "3" with a unit containing 月
     * returns today plus three months as yyyy-MM-dd. period must be a decimal integer string, or
     * Integer.valueOf throws NumberFormatException.
     */
    private String cal() {
        //计算期限截至日期
        Calendar cal = Calendar.getInstance();
        if (unit.contains("年")) {
            cal.add(Calendar.YEAR, Integer.valueOf(period));
        } else if (unit.contains("月")) {
            cal.add(Calendar.MONTH, Integer.valueOf(period));
        } else if (unit.contains("日")) {
            cal.add(Calendar.DATE, Integer.valueOf(period));
        } else {
            cal.add(Calendar.DATE, Integer.valueOf(period));
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(cal.getTime());
    }

    /**
     * Handles the clicks of the four views registered in onCreate; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_tishi:
                // Each tap flips isSelect and sets the icon's selected state and the hint's
                // visibility from the value it had before the tap.
                if (isSelect) {
                    isSelect = false;
                    shouxufei.setSelected(true);
                    shouxufei_tishi.setVisibility(View.VISIBLE);
                } else {
                    isSelect = true;
                    shouxufei.setSelected(false);
                    shouxufei_tishi.setVisibility(View.GONE);
                }
                break;
            case R.id.new_naozhang:
                Intent intent = new Intent(mContext, SigninActivity.class);
                // An int extra of 5 is passed under "flag" to SigninActivity.
                intent.putExtra("flag", 5);
                startActivity(intent);
                break;
            case R.id.new_hetong:
                Intent contract = new Intent(this, ContractBorrowActivity.class);
                contract.putExtra("flag", 2);
                startActivity(contract);
                break;
            case R.id.invest_details:
                // An empty token sends the user to LoginActivity instead of investing.
                if (!TextUtils.isEmpty(application.getToken())) {
                    if (!TextUtils.isEmpty(status)) {//status 不为 1 时满标
                        // Only status "1" continues; any other non-empty status shows the full-bid
                        // dialog, whose button closes this screen.
                        if (status.equals("1")) {
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, NewSignInviteActivity.class);
                            Bundle bundle = new Bundle();
                            // "dingqi" and "home" forward their bean; a transfer's bid forwards the
                            // fetched details to RegularInvetActivity.
                            if (where.equals("dingqi")) {
                                bundle.putSerializable("key", dingqi);
                                bundle.putString("where", "dingqi");
                            } else if (where.equals("home")) {
                                bundle.putSerializable("key", dataBean);
                                bundle.putString("where", "home");
                            } else {
                                bundle.putSerializable("key", dqDetails);
                                bundle.putString("where", "zhaiquan");
                                // setClass replaces the target set above, so transfer details go
                                // to RegularInvetActivity rather than NewSignInviteActivity.
                                intent1.setClass(mContext, RegularInvetActivity.class);
                            }
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                        } else {
                            // Its button calls finish(), which returns the user to the previous
                            // screen.
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "本标已满，请期待下期。", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    } else {
                        // An empty or null status, for example when the transfer details have not
                        // loaded yet, takes the same forwarding path as status "1".
                        Intent intent1 = new Intent();
                        intent1.setClass(mContext, NewSignInviteActivity.class);
                        Bundle bundle = new Bundle();
                        if (where.equals("dingqi")) {
                            bundle.putSerializable("key", dingqi);
                            bundle.putString("where", "dingqi");
                        } else if (where.equals("home")) {
                            bundle.putSerializable("key", dataBean);
                            bundle.putString("where", "home");
                        } else {
                            bundle.putSerializable("key", dqDetails);
                            bundle.putString("where", "zhaiquan");
                            // As in the branch above, this replaces NewSignInviteActivity as the
                            // target for the "zhaiquan" case.
                            intent1.setClass(mContext, RegularInvetActivity.class);
                        }
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                } else {
                    // The login screen is started without extras, so this screen stays on the back
                    // stack beneath it.
                    IntentUtils.startActvity(mContext, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
