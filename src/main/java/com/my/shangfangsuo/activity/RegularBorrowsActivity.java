/*
 * Shows the details of one investment project and launches the follow-up screens. onCreate reads a
 * source tag, "where", from the launching Intent. It fills the shared String fields either from a
 * serialized bean in the extras or, for "zhaiquan", from a network response. A common pass then
 * writes those fields into the widgets and hides or relabels rows according to type. onClick reads
 * the same fields later to build Intents, so what it sends depends on what onCreate or the
 * response listener stored before the click. cal turns period and unit into a date string.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.bean.DQDetails;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RegularBorrowsActivity extends BaseActivity{

    @Bind(R.id.tv_rebroname)
    TextView tvRebroname;
    @Bind(R.id.tv_rebrorate)
    TextView tv_rebrorate;
    @Bind(R.id.tv_rebrorate1)
    TextView tv_rebrorate1;
    @Bind(R.id.rebroprogressbar)
    ProgressBar rebroprogressbar;
    @Bind(R.id.tv_rebromoney)
    TextView tvRebromoney;
    @Bind(R.id.tv_rebrojindu)
    TextView tv_rebrojindu;
    @Bind(R.id.tv_proDays)
    TextView tv_proDays;
    @Bind(R.id.huigoufangshi)
    TextView huigoufangshi;
    @Bind(R.id.jixifangshi)
    TextView jixifangshi;
    @Bind(R.id.jindu)
    TextView jindu;
    @Bind(R.id.show_details)
    LinearLayout show_details;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.xins)
    LinearLayout xins;
    @Bind(R.id.ss)
    LinearLayout ss;
    @Bind(R.id.feixinshou)
    LinearLayout feixinshou;
    @Bind(R.id.jinexiangmu)
    TextView jinexiangmu;
    @Bind(R.id.iv_regular__tixian_shouxufei)
    ImageView iv_regular__tixian_shouxufei;
    @Bind(R.id.yujishouchu)
    TextView yujishouchu;
    @Bind(R.id.xiangmuxiangqing)
    RelativeLayout xiangmuxiangqing;
    @Bind(R.id.fengkong)
    RelativeLayout fengkong;
    @Bind(R.id.chuzhijindu)
    RelativeLayout chuzhijindu;
    @Bind(R.id.shouyigouchegn)
    RelativeLayout shouyigouchegn;
    @Bind(R.id.layout_regular__showMoney)
    RelativeLayout layout_regular__showMoney;
    @Bind(R.id.zujin)
    TextView zujin;
    @Bind(R.id.xinshou)
    TextView xinshou;
    @Bind(R.id.zujingeifu)
    TextView zujingeifu;
    @Bind(R.id.btn_broReInvet)
    Button btn_broReInvet;
    @Bind(R.id.xiangmuxiangqing1)
    RelativeLayout xiangmuxiangqing1;
    @Bind(R.id.huigou)
    RelativeLayout huigou;
    @Bind(R.id.zichanpinggu)
    RelativeLayout zichanpinggu;
    @Bind(R.id.falv)
    RelativeLayout falv;
    private boolean isChecked = false;
    /**
     * At most one of bean and dataBean is set, and the where extra decides which. The type "1"
     * rule and the investment button test each one for null to pick the data they show or forward.
     */
    private RegularPropertyBean.DataBean bean = null;
    private DataBean dataBean = null;
    private Credit.DataBean creditBean = null;
	
	/*
	 * 公共数据
	 */
    /**
     * 项目状态
     */
    private String state;
    /**
     * A type code that switches the layout in onCreate. Values "0", "1" and "5" each have their
     * own rules. It is also forwarded as the "flag" extra to the contract screen.
     */
    private String type;

    /**
     * 来源页面
     */
    private String where;
    /**
     * 项目名称
     */
    private String bid_name ;
    /**
     * These Strings default to empty, so the TextUtils.isEmpty checks in the shared display pass
     * skip any value a source did not set.
     */
    private String annualized_rate = "";
    /**
     * 起投金额
     */
    private String investment_amount_min = "";
    private String bid_sn = "";
    /**
     * 期限
     */
    private String period = "";
    /**
     * 期限单位
     */
    private String unit = "";
    /**
     * 项目状态
     */
    private String status;
        /*
     * 跳转数据
     */
    private String income_url;
    /**
     *债权保障方式
     */
    private String security_assurance;
    /**
     * 资产评估链接
     */
    private String assets_valuation;
    /**
     * 项目详情链接
     */
    private String bid_url;
    /**
     * 风控信息 链接
     */
    private String risk_url;
    /**
     * 还款方式
     */
    private String Repurchase_method;
    /**
     * Shown as received in tvRebromoney. For type "1" it is replaced by the bean's maximum
     * annualized rate.
     */
    private String total_amount;
    private String premium_annualized_rate;
    /**
     * 项目进度
     */
    private String percent;
    /**
     * 剩余可投
     */
    private String remain = "";
    /**
     * 处置进度
     */
    private String disposal_status;
    /**
     * Kept after onCreate so that onClick can copy the original "key" extra when it forwards a
     * "zhaiquan" project.
     */
    Intent intent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up every @Bind
        // id in the content view and fails on any id it cannot find.
        setContentView(R.layout.activity_regular_borrows);
        setTitles("项目详情");
        ButterKnife.bind(this);
        // The where value selects how the screen is filled. "home" and "dingqi" read a serialized
        // bean under "key", "zhaiquan" fetches by the "bid_sn" extra, and "zhaizhuan" reads a
        // Credit bean. Any other value leaves the fields at their defaults.
        intent = getIntent();
        state = intent.getStringExtra("state");
        where = intent.getStringExtra("where");
        if(where.equals("home")){
            dataBean = (DataBean) intent.getSerializableExtra("key");
            if (dataBean != null) {
                bid_name = dataBean.getBid_name();
                type = dataBean.getType();
                income_url = dataBean.getIncome_url();
                // The name line is written again by the shared pass below, which uses the same two
                // values taken from the fields.
                tvRebroname.setText(dataBean.getBid_name()
                        + dataBean.getBid_sn());
                annualized_rate = dataBean.getAnnualized_rate();
                investment_amount_min = dataBean.getInvestment_amount_min();
                bid_sn = dataBean.getBid_sn();
                period = dataBean.getPeriod();
                unit = dataBean.getUnit();
                remain = dataBean.getRemain();
                total_amount = dataBean.getTotal_amount();
                percent = dataBean.getPercent();
                // Each "||" in the server text becomes a line break, so "A||B" displays as two
                // lines. The converted text is kept in Repurchase_method for tv_rebrorate1, which
                // uses it when type is "0".
                Repurchase_method = dataBean.getRepurchase_method().replace("||","\n"); // 还款方式
                // Items from "home" are always treated as open. The investment button then
                // forwards them instead of showing the project-full dialog.
                status = "1";
                bid_url = dataBean.getBid_url();// 项目详情
                risk_url = dataBean.getRisk_url();// 风控信息
                premium_annualized_rate = dataBean
                        .getPremium_annualized_rate();
                disposal_status = dataBean.getDisposal_status();
                jindu.setText(disposal_status);
                /**
                 * 付息方式
                 */
                if(!TextUtils.isEmpty(dataBean
                        .getInterest_method()))
                    jixifangshi.setText(dataBean
                            .getInterest_method().replace("||","\n"));

                /**
                 * 把|| 替换成\n
                 */
                if(!TextUtils.isEmpty(dataBean
                        .getRepurchase_method()))
                    huigoufangshi.setText(dataBean
                            .getRepurchase_method().replace("||","\n"));
                assets_valuation = dataBean.getAssets_valuation();// 资产评估
                security_assurance = dataBean.getSecurity_assurance();// 保障方式
            }
        }else if(where.equals("dingqi")){
            // Unlike "home", this source takes status from the bean. A status other than "1" makes
            // the investment button show the project-full dialog instead of forwarding.
            bean = (RegularPropertyBean.DataBean) intent
                    .getSerializableExtra("key");
            if (bean != null) {
                bid_name = bean.getBid_name();
                tvRebroname.setText(bean.getBid_name() + bean.getBid_sn());
                annualized_rate = bean.getAnnualized_rate();// 年化收益
                investment_amount_min = bean.getInvestment_amount_min();
                bid_sn = bean.getBid_sn();// 项目编号
                assets_valuation = bean.getAssets_valuation();// 资产评估
                security_assurance = bean.getSecurity_assurance();// 保障方式
                income_url = bean.getIncome_url();
                type = bean.getType();
                period = bean.getPeriod();
                unit = bean.getUnit();
                Repurchase_method = bean.getRepurchase_method().replace("||","\n");// 还款方式
                bid_url = bean.getBid_url();// 项目详情链接
                remain = bean.getRemain();
                risk_url = bean.getRisk_url();// 风控信息链接
                total_amount = bean.getTotal_amount();
                percent = bean.getPercent();
                status = bean.getStatus();
                disposal_status = bean.getDisposal_status();
                jindu.setText(disposal_status);
                jixifangshi.setText(bean.getInterest_method().replace("||","\n"));// 设置付息方式
                huigoufangshi.setText(bean
                        .getRepurchase_method().replace("||","\n"));
                premium_annualized_rate = bean.getPremium_annualized_rate();
            }
        }else if(where.equals("zhaiquan")){
            Map<String, String> params = new HashMap<>();
            params.put("bid_sn", intent.getStringExtra("bid_sn"));
            // The project is looked up by the "bid_sn" extra. The response listener sets both the
            // fields and the widgets itself, because the shared display pass below only sees
            // values stored before it runs.
            Request.post("https://203.0.113.10:443/example/index.php/api/getStaticInfo",
                    params, mContext,
                    DQDetails.class, true, new Request.RequestListener<DQDetails>() {
                        @Override
                        public void success(DQDetails data) {
                            if (data != null) {//有数据
                                // Only this source relabels the investment button.
                                btn_broReInvet.setText("立即承接");
                                bid_name = data.getBid_name();
                                // Fetched projects are treated as open, the same as "home", so the
                                // button forwards them to CreditInvetActivity.
                                status = "1";
                                type = data.getType();
                                assets_valuation = data.getAssets_valuation();// 资产评估
                                security_assurance = data.getSecurity_assurance();// 保障方式
                                income_url = data.getIncome_url();
                                bid_url = data.getBid_url();//项目详情

                                disposal_status = data.getDisposal_status();//处置进度
                                premium_annualized_rate = data.getPremium_annualized_rate();
                                annualized_rate = data.getAnnualized_rate();
                                investment_amount_min = data.getInvestment_amount_min();
                                bid_sn = data.getBid_sn();
                                risk_url = data.getRisk_url();
                                period = data.getPeriod();
                                unit = data.getUnit();
                                remain = data.getRemain();//剩余可投
                                percent = data.getPercent();//项目进度
                                tv_rebrojindu.setText(percent);
                                total_amount = data.getTotal_amount();
                                Repurchase_method = data.getRepurchase_method().replace("||","\n");
                                tv_rebrorate.setText(annualized_rate+"%");
                                tvRebroname.setText(data.getBid_name() + data.getBid_sn());
                                jixifangshi.setText(data.getInterest_method().replace("||","\n"));// 设置付息方式

                                huigoufangshi.setText(data.getRepurchase_method().replace("||","\n"));
                                tvRebromoney.setText(total_amount);
                                tv_proDays.setText(premium_annualized_rate+"%");
                                tv_money.setText(remain);
                                jindu.setText(disposal_status);
                                // Applies the shared pass's visibility rule to the fetched
                                // assets_valuation: the assessment row shows only when a link
                                // exists.
                                if (TextUtils.isEmpty(assets_valuation)) {
                                    zichanpinggu.setVisibility(View.GONE);
                                } else {
                                    zichanpinggu.setVisibility(View.VISIBLE);
                                }
                                // Type "5" switches the rate row to the expected-annualized label
                                // and uses same-day interest wording. It also greys the interest
                                // texts and hides zujingeifu and xinshou.
                                if(type.equals("5")){
                                    zujin.setText("预期年化收益率");
                                    yujishouchu.setText("当日投资");
                                    tv_proDays.setText("当日计息");
                                    zujingeifu.setVisibility(View.GONE);
                                    jixifangshi.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
                                    tv_proDays.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
                                    xinshou.setVisibility(View.GONE);
                                }
                            }
                        }

                        // When there is no data or an error, the fields and widgets keep whatever
                        // onCreate had already set.
                        @Override
                        public void successNoData(String msg) {

                        }

                        @Override
                        public void error(String code, String msg) {

                        }
                    });
        }else if(where.equals("zhaizhuan")){
            creditBean = (Credit.DataBean) intent
                    .getSerializableExtra("key");
            if (bean != null) {
                Log.e("121","121");
                bid_name = bean.getBid_name();
                tvRebroname.setText(bean.getBid_name() + bean.getBid_sn());
                annualized_rate =bean.getAnnualized_rate();// 年化收益
                investment_amount_min = bean.getInvestment_amount_min();
                premium_annualized_rate =bean.getPremium_annualized_rate();
                bid_sn = bean.getBid_sn();// 项目编号
                type = bean.getType();
                assets_valuation = bean.getAssets_valuation();// 资产评估
                security_assurance = bean.getSecurity_assurance();// 保障方式
                income_url = bean.getIncome_url();
                period = bean.getPeriod();
                bid_url = bean.getBid_url();
                unit = bean.getUnit();
                remain = bean.getRemain();
                Repurchase_method = bean.getRepurchase_method().replace("||","\n");// 还款方式
                premium_annualized_rate = bean.getPremium_annualized_rate();
                tv_proDays.setText(premium_annualized_rate+"%");
                risk_url = bean.getRisk_url();// 风控信息链接
                total_amount = bean.getTotal_amount();
                percent = bean.getPercent();
                jixifangshi.setText(
                        bean.getInterest_method().replace("||","\n"));// 设置付息方式
                huigoufangshi.setText(bean.getRepurchase_method().replace("||","\n"));
                disposal_status = bean.getDisposal_status();
                jindu.setText(disposal_status);
                status = bean.getStatus();
                if (!status.equals("1")) {
                    show_details.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(assets_valuation)) {
                    zichanpinggu.setVisibility(View.GONE);
                } else {
                    zichanpinggu.setVisibility(View.VISIBLE);
                }
            }
        }else if(where.equals("home")){

        }
        // Shared display pass for every source. It reads only the fields, so it does not matter
        // which branch filled them. An empty rate, amount or percent leaves the layout's text
        // unchanged.
        if (!TextUtils.isEmpty(annualized_rate)) {
            tv_rebrorate.setText(annualized_rate+"%");
        }

        if (!TextUtils.isEmpty(total_amount)) {
            tvRebromoney.setText(total_amount);
        }
        if (!TextUtils.isEmpty(percent)) {
            tv_rebrojindu.setText(percent);
        }
        // Rewrites the name line from the fields. For example, bid_name "X" and bid_sn "001" give
        // "X001".
        tvRebroname.setText(bid_name +bid_sn);
        tv_money.setText(remain);
        if (TextUtils.isEmpty(assets_valuation)) {
            zichanpinggu.setVisibility(View.GONE);
        } else {
            zichanpinggu.setVisibility(View.VISIBLE);
        }

        // Type "0" reduces the page to a plain fixed-term view. tv_proDays shows period and unit
        // joined, so "12" and "月" give "12月". The rate moves to xinshou and the repayment text
        // goes into tv_rebrorate1. Most link rows are hidden, including zichanpinggu whatever
        // assets_valuation holds.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("0")){
                xins.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                yujishouchu.setText("投资周期");

                tv_proDays.setText(period+unit);
                xiangmuxiangqing.setVisibility(View.GONE);
                fengkong.setVisibility(View.GONE);
                chuzhijindu.setVisibility(View.GONE);
                shouyigouchegn.setVisibility(View.GONE);
                layout_regular__showMoney.setVisibility(View.GONE);
                zujin.setVisibility(View.GONE);
                huigoufangshi.setText("预期年化收益率");
                feixinshou.setVisibility(View.GONE);
                tv_rebrorate1.setVisibility(View.VISIBLE);
                tv_rebrorate1.setTextSize(15);
                xinshou.setText(annualized_rate+"%");
                tv_rebrorate1.setText(Repurchase_method);
                zujingeifu.setText("还款方式");
                falv.setVisibility(View.GONE);
                zichanpinggu.setVisibility(View.GONE);
                huigou.setVisibility(View.GONE);
            }else {
                yujishouchu.setText("预期资产溢价率");
                tv_rebrorate.setText(annualized_rate+"%");
                tv_proDays.setText(premium_annualized_rate+"%");
                xinshou.setVisibility(View.GONE);
            }
            /**
             * 浮动收益
             */
            if(type.equals("1")){
                zujin.setText("最低年化收益率");
                jinexiangmu.setText("最高年化收益率");
                ss.setVisibility(View.GONE);
                yujishouchu.setText("当日投资");
                tv_proDays.setText("当日计息");
                zujingeifu.setVisibility(View.GONE);
                if(bean!=null) {
                    tvRebromoney.setText(bean.getMax_annualized_rate() + "%");
                }
                if(dataBean!=null) {
                    tvRebromoney.setText(dataBean.getMax_annualized_rate() + "%");
                }
                jixifangshi.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
                tv_proDays.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
            }


        }

        // Removes one trailing percent sign, then truncates toward zero. "45.8%" becomes 45.8 and
        // the bar is set to 45. Text that still is not a number makes parseDouble throw
        // NumberFormatException, which nothing here catches.
        if (!TextUtils.isEmpty(percent)) {
            String progress;
            if (percent.contains("%")){
                progress = percent.substring(0, percent.length() - 1);
            } else {
                progress = percent;
            }
            rebroprogressbar.setProgress((int) Double
                    .parseDouble(progress));
        }
         /*
         * 判断该条进度是否显示
         */

        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                chuzhijindu.setVisibility(View.GONE);
                layout_regular__showMoney.setVisibility(View.GONE);
            }else if(type.equals("5")){
                zujin.setText("预期年化收益率");
                yujishouchu.setText("当日投资");
                jixifangshi.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
                tv_proDays.setTextColor(getResources().getColor(R.color.cproperty_fonttextGr));
                tv_proDays.setText("当日计息");
                zujingeifu.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.xiangmuxiangqing, R.id.xiangmuxiangqing1, R.id.fengkong, R.id.shouyigouchegn,
            R.id.layout_regular__showMoney, R.id.btn_broReInvet, R.id.huigou, R.id.zichanpinggu, R.id.falv,
            R.id.layout_selectContent, R.id.layout_selectContract, R.id.layout_regular_person})
    public void onClick(View v) {
        // Dispatches by view id. The web-page rows all open SigninActivity with an int "flag" that
        // selects the page. Some rows also pass a "url" extra taken from the fields that onCreate
        // filled.
        switch (v.getId()) {
            // Passes on type as "flag" and the source tag, so the contract screen receives the
            // same context this screen got.
            case R.id.layout_selectContract:
                Intent contractIntent = new Intent(this, ContractBorrowActivity.class);
                contractIntent.putExtra("flag",type);
                contractIntent.putExtra("where",where);
                startActivity(contractIntent);
                break;
            case R.id.xiangmuxiangqing1:
                startActivity(new Intent(mContext, SigninActivity.class)
                        .putExtra("flag", 31)
                );
                break;
            case R.id.xiangmuxiangqing: // 项目详情
                startActivity(new Intent(mContext, SigninActivity.class)
                                .putExtra("flag", 24)
                                .putExtra("url", bid_url)
                );
                break;
            case R.id.huigou:
                startActivity(new Intent(mContext, SigninActivity.class)
                        .putExtra("flag", 34)
                );
                break;
            case R.id.zichanpinggu: // 资产评估
                // Opens only when a link exists. With an empty link, onCreate has also hidden this
                // row.
                if (!TextUtils.isEmpty(assets_valuation)) {
                    startActivity(new Intent(mContext, SigninActivity.class)
                                    .putExtra("flag", 36)
                                    .putExtra("url", assets_valuation)
                    );
                }
                break;
            case R.id.falv:
                startActivity(new Intent(mContext, SigninActivity.class)
                                .putExtra("flag", 35)
                );
                break;
            case R.id.fengkong://风控信息
                startActivity(new Intent(mContext, SigninActivity.class)
                        .putExtra("flag", 25)
                        .putExtra("url", risk_url)
                );
                break;
            case R.id.shouyigouchegn:
                startActivity(new Intent(mContext, SigninActivity.class)
                        .putExtra("flag", 26)
                        .putExtra("url", income_url)
                );
                break;
            case R.id.layout_regular__showMoney://债权保障方式
                startActivity(new Intent(mContext, SigninActivity.class)
                        .putExtra("flag", 37)
                        .putExtra("url", security_assurance)
                );
                break;
            // The record list is keyed by bid_sn alone, whichever source filled it.
            case R.id.layout_regular_person://投资记录
                Intent intent2 = new Intent(this, ProductRecordActivity.class);
                intent2.putExtra("bid_sn", bid_sn);
                startActivity(intent2);
                break;
            case R.id.btn_broReInvet: // 投资按钮

                // An empty token means the user is not logged in. The user is then sent to
                // LoginActivity, and this screen stays open.
                if (!TextUtils.isEmpty(application.getToken())) {// 判断该用户是否已经登录
                        // A non-empty status other than "1" shows the project-full dialog. A null
                        // or empty status skips the check and forwards the same way as "1".
                        if(!TextUtils.isEmpty(status)) {
                            if (status.equals("1")) {
                                // finish only schedules this screen's destruction. The code after
                                // it still runs, and the next screen starts as usual.
                                finish();
                                Intent intent1= new Intent();
                                Bundle bundle = new Bundle();
                                // Forwards the same key object and source tag this screen
                                // received. For "zhaiquan" it copies the original "key" extra from
                                // the saved launching Intent, which stays null if that Intent
                                // carried no "key".
                                if(where.equals("home")) {
                                    if (dataBean != null) {
                                        bundle.putSerializable("key", dataBean);
                                    }
                                    bundle.putString("where", "home");
                                }else if(where.equals("dingqi")) {
                                    if (bean != null) {
                                        bundle.putSerializable("key", bean);
                                    }
                                    bundle.putString("where", "dingqi");
                                }else if(where.equals("zhaiquan")){
                                    bundle.putSerializable("key", intent.getSerializableExtra("key"));
                                    bundle.putString("where", "zhaiquan");
                                }
                                intent1.putExtras(bundle);
                                // "zhaiquan" goes to CreditInvetActivity. Every other source goes
                                // to NewSignInviteActivity.
                                if(where.equals("zhaiquan")){
                                    intent1.setClass(mContext,CreditInvetActivity.class);
                                }else {
                                    intent1.setClass(mContext, NewSignInviteActivity.class);
                                }
                                startActivity(intent1);
                            } else {// 弹窗提示本标已满，确认后关闭页面
                                // Confirming the dialog closes this screen without opening
                                // another.
                                DialogUtils.getInstance().showHint(mContext,3, "温馨提示",
                                        "本标已满，请期待下期。",  new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                            }
                        }else {
                            // Same forwarding as the status "1" case, so any change to the bundle
                            // or to the target activity has to be made in both places.
                            finish();
                            Intent intent1= new Intent();
                            Bundle bundle = new Bundle();
                            if(where.equals("home")) {
                                if (dataBean != null) {
                                    bundle.putSerializable("key", dataBean);
                                }
                                bundle.putString("where", "home");
                            }else if(where.equals("dingqi")) {
                                if (bean != null) {
                                    bundle.putSerializable("key", bean);
                                }
                                bundle.putString("where", "dingqi");
                            }else if(where.equals("zhaiquan")){
                                bundle.putSerializable("key", intent.getSerializableExtra("key"));
                                bundle.putString("where", "zhaiquan");
                            }
                            intent1.putExtras(bundle);
                            if (where.equals("zhaiquan")) {
                                intent1.setClass(mContext, CreditInvetActivity.class);
                            } else {
                                intent1.setClass(mContext, NewSignInviteActivity.class);
                            }
                            startActivity(intent1);
                        }
                    } else { // 未登录跳到登录界面
                    IntentUtils.startActvity(mContext, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 计算还款日期
     */

    private String cal() {
        // Starts from the current date and time. If unit or period is empty, today's date is
        // returned unchanged.
        Calendar cal = Calendar.getInstance();

        if(!TextUtils.isEmpty(unit)&&!TextUtils.isEmpty(period)) {
            // The checks run in order: a unit containing 年 adds years, 月 adds months, and 日 or any
            // other text adds days. Period "3" with unit "月" on the 15th gives the 15th three
            // months later. A period that is not a whole number makes Integer.valueOf throw
            // NumberFormatException.
            if (unit.contains("年")) {
                cal.add(Calendar.YEAR, Integer.valueOf(period));
            } else if (unit.contains("月")) {
                cal.add(Calendar.MONTH, Integer.valueOf(period));
            } else if (unit.contains("日")) {
                cal.add(Calendar.DATE, Integer.valueOf(period));
            } else {
                cal.add(Calendar.DATE, Integer.valueOf(period));
            }
        }
        // SimpleDateFormat uses the device's default locale and time zone, so the string is the
        // local calendar date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(cal.getTime());
    }
}
