/*
 * Shows the details of a lending product and a short preview of its investor records. onCreate
 * reads the product either from a serialized HuoQi or DataBean extra or from separate string
 * extras, chosen by the "where" extra, and fills the rate, minimum amount, charge and limit texts.
 * It also sets the invest button's state from current_invest and then calls getList, which
 * requests the first records for bid_sn and shows at most three. The where, bid_sn, huoqi and
 * dataBean values set in onCreate are read later by getList, onClick and gotoInvite. Those calls
 * therefore depend on onCreate having run first.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.CreditorRecordAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.CreditorRecord;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.HuoQi;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活期借款详情
 */
public class CurrentBorrowsActivity extends BaseActivity {
    /**
     * String fields start as "" so the TextUtils.isEmpty checks in onCreate skip any text that no
     * source filled in; where and current_invest start as null.
     */
    private String investment_amount_min = "";
    private String period = "";
    private String unit = "";
    private String annualized_rate = "";
    private String bid_sn = "";
    private String remain = "";
    private String percent = "";
    private String total_amount = "";
    private String current_amount = "";
    private boolean isChecked = false; //判断提现手续费明细是否展开
    private String where;
    private String current_invest ;// 当前是否可以出借，为"0"时已售罄
    /**
     * The source object is kept so that gotoInvite can pass the same product on to the invest
     * screen.
     */
    private HuoQi huoqi = null;
    private DataBean dataBean = null;

    /**
     * The bound fields are set by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.title_backbro)//返回
            LinearLayout titleBackbro;

    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;//主标题
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;//总的
    @Bind(R.id.tv_cubrorate)
    TextView tvCubrorate;//预期年化
    @Bind(R.id.tv_cubromoney)
    TextView tvCubromoney;//起投
    @Bind(R.id.layout_showMoney)
    RelativeLayout layoutShowMoney;//手续费
    @Bind(R.id.img_gengduo)
    ImageView imgGengduo;//更多
    @Bind(R.id.layout_selectContent)
    RelativeLayout layoutSelectContent; //协议内容
    @Bind(R.id.img_gengduo1)
    ImageView imgGengduo1;//更多
    @Bind(R.id.layout_selectContract)
    RelativeLayout layoutSelectContract;//协议
    @Bind(R.id.btn_broCuInvet)
    Button btnBroCuInvet;//立即出借
    @Bind(R.id.layout_person)
    RelativeLayout layoutPerson;//投资人
    @Bind(R.id.img_gengduo2)
    ImageView imgGengduo2;//更多1
    @Bind(R.id.iv_tixian_shouxufei)
    ImageView ivTixianShouxufei;//提现图标
    @Bind(R.id.tv_shouxufei)
    RelativeLayout tvShouxufei;//手续费列表
    @Bind(R.id.tv_invets_person)
    TextView tvInvetsPerson;//投资人

    @Bind(R.id.shouxifei)
    TextView shouxifei;
    @Bind(R.id.limit)
    TextView limit;

    @Bind(R.id.xiangqing)
    RecyclerView xiangqing;

    private String state;
    private CreditorRecordAdapter adapter;
    /**
     * The adapter is given this list, which is cleared and refilled on each successful response.
     */
    private List<CreditorRecord.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_borrows);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        //手续费更多;
        ivTixianShouxufei.setImageResource(R.drawable.gengduo);
        // The fee panel starts collapsed, which matches isChecked being false.
        tvShouxufei.setVisibility(View.GONE);
        titleTxtcubro.setText("详情");

        Intent intent = getIntent();
        where = intent.getStringExtra("where");
        // Any value of "where" other than "huoqi" or "home" leaves every product field at its
        // default, so only the rate, statee and button logic below takes effect.
        if (where.equals("huoqi")) {// 从活期理财页面进入
            huoqi = (HuoQi) intent.getSerializableExtra("key");
            // With a HuoQi object all fields come from it, including current_invest, which decides
            // the button state.
            if (huoqi != null) {
                annualized_rate = huoqi.getAnnualized_rate();
                bid_sn = huoqi.getBid_sn();
                percent = huoqi.getPercent();
                remain = huoqi.getRemain();
                current_amount = huoqi.getCurrent_amount();
                total_amount = huoqi.getTotal_amount();
                investment_amount_min = huoqi.getInvestment_amount_min();
                shouxifei.setText(huoqi.getCharge());
                limit.setText(huoqi.getLimit());
                current_invest = huoqi.getCurrent_invest();
            } else {// 往期产品: the row comes as separate extras
                // Only the rate, bid_sn and total come from here, while the charge, limit and
                // current_invest stay unset, so the button ends up enabled with "立即转入".
                annualized_rate = intent.getStringExtra("annualized_rate");
                bid_sn = intent.getStringExtra("bid_sn");
                total_amount = intent.getStringExtra("total_amount");
            }

        } else if (where.equals( "home" )) {// 从首页进入
            // The home-page source mirrors the HuoQi branch field for field, but it has no
            // fallback to separate extras when the object is missing.
            dataBean = (DataBean) intent.getSerializableExtra("key");
            if (dataBean != null) {
                annualized_rate = dataBean.getAnnualized_rate();
                bid_sn = dataBean.getBid_sn();
                percent = dataBean.getPercent();
                remain = dataBean.getRemain();
                current_amount = dataBean.getCurrent_amount();
                total_amount = dataBean.getTotal_amount();
                investment_amount_min = dataBean.getInvestment_amount_min();
                shouxifei.setText(dataBean.getCharge());
                limit.setText(dataBean.getLimit());
                current_invest = dataBean.getCurrent_invest();
            }
        }
        //年化利率
        if (!TextUtils.isEmpty(annualized_rate)) {
            // For example, a rate of "8.5" is shown as "8.5%".
            tvCubrorate.setText(annualized_rate + "%");
        }

        // Any non-empty statee hides the invest button, whatever the current_invest logic below
        // sets on it.
        String statee = intent.getStringExtra("statee");
        if (!TextUtils.isEmpty(statee)) {
            btnBroCuInvet.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(investment_amount_min)) {
            // For example, a minimum of "100" is shown as "100元".
            tvCubromoney.setText(investment_amount_min + "元");
        }

        ivTixianShouxufei.setImageResource(R.drawable.gengduo);
        tvShouxufei.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(current_invest)) {
            // Only the exact string "0" marks the product as sold out. Any other value, or a
            // missing one, enables the button.
            if (current_invest.equals("0")) {
                btnBroCuInvet.setEnabled(false);
                btnBroCuInvet.setText("售罄");
            } else {
                btnBroCuInvet.setEnabled(true);
                btnBroCuInvet.setText("立即转入");
            }
        }else {
            btnBroCuInvet.setEnabled(true);
            btnBroCuInvet.setText("立即转入");
        }
        // getList runs last because its request uses the bid_sn extracted above.
        getList();
    }

    //加载列表
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("offset", "3");
        // Asks for page 1 with offset 3, and bid_sn may be "" when no source supplied it.
        map.put("bid_sn", bid_sn);

        Request.post("https://203.0.113.10:443/platform/index.php/api/currentDebtBids", map, mContext, CreditorRecord.class, true, new Request.RequestListener<CreditorRecord>() {
            @Override
            public void success(CreditorRecord data) {
                // The layout manager and item decoration are set inside the success callback, so
                // the list is set up only when records arrive.
                xiangqing.setLayoutManager(new LinearLayoutManager(mContext));
                xiangqing.addItemDecoration(new SpacesItemDecoration(1));
                // 0 records hides the list and 1 to 3 records are shown whole. More than 3 are cut
                // to the first three, so a response with 5 records shows indexes 0 to 2.
                if (data.getList().size() == 0){
                    xiangqing.setVisibility( View.GONE );

                }else if (data.getList().size() == 1){
                    list.clear();
                    // addAll copies the response items into the activity's own list, which then
                    // stays independent of the response object.
                    list.addAll(data.getList());
                    adapter = new CreditorRecordAdapter(mContext, list,1);
                    xiangqing.setAdapter(adapter);
                } else if (data.getList().size() == 2){
                    list.clear();
                    list.addAll(data.getList());
                    adapter = new CreditorRecordAdapter(mContext, list,1);
                    xiangqing.setAdapter(adapter);
                }else if (data.getList().size() == 3){
                    list.clear();
                    list.addAll(data.getList());
                    adapter = new CreditorRecordAdapter(mContext, list,1);
                    xiangqing.setAdapter(adapter);
                }else if (data.getList().size() > 3){
                    list.clear();
                    // subList(0,3) is a view of the response list, and addAll copies those three
                    // items out of it.
                    list.addAll(data.getList().subList(0,3));
                    adapter = new CreditorRecordAdapter(mContext, list,1);
                    xiangqing.setAdapter(adapter);
                }
            }

            @Override
            public void successNoData(String data) {
                // A response with no data and a failed request both hide the list rather than show
                // it empty.
                xiangqing.setVisibility( View.GONE );
            }

            @Override
            public void error(String status, String msg) {
                xiangqing.setVisibility( View.GONE );
            }
        });

    }

    @OnClick({R.id.title_backbro, R.id.layout_showMoney, R.id.layout_selectContent, R.id.layout_selectContract, R.id.btn_broCuInvet, R.id.layout_person})
    public void onClick(View view) {
        // The ids handled here are the ones listed in @OnClick and wired up by the view binder.
        switch (view.getId()) {
            case R.id.title_backbro:
                this.finish();
                break;

            case R.id.layout_showMoney://显示隐藏
                // Each click flips the state, so the first click expands the panel with the
                // "gengduodianji" icon and the second collapses it again.
                isChecked = !isChecked;
                if (isChecked) {
                    ivTixianShouxufei.setImageResource(R.drawable.gengduodianji);
                    tvShouxufei.setVisibility(View.VISIBLE);
                } else {
                    ivTixianShouxufei.setImageResource(R.drawable.gengduo);
                    tvShouxufei.setVisibility(View.GONE);
                }
                break;

            case R.id.layout_selectContent:
                //借款协议
                Intent intent = new Intent(mContext, SigninActivity.class);
                intent.putExtra("flag", 5);
                startActivity(intent);

                break;

            case R.id.layout_selectContract:
               //服务协议
                Intent intent3 = new Intent(this, ContractBorrowActivity.class);
                intent3.putExtra("flag", 3);
                startActivity(intent3);

                break;
            case R.id.layout_person://投资人
                // Without a token the user is sent to login and must come back and tap again,
                // because nothing resumes the action afterwards.
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(mContext,LoginActivity.class);
                } else {
                    Intent intent8 = new Intent( this, CreditorRecordActivity.class);
                    intent8.putExtra("bid_sn", bid_sn );
                    // The type "huoqi" is sent whatever the value of "where" was.
                    intent8.putExtra("type", "huoqi" );
                    startActivity( intent8 );
                }

                break;
            case R.id.btn_broCuInvet:
                // Investing needs a login token in the same way as viewing investors.
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(mContext,LoginActivity.class);
                } else {
                    gotoInvite();
                }

                break;
        }
    }


    /*************
     * 跳转到出借页面
     *****************/
    private void gotoInvite() {

        // Finishing first takes this screen off the back stack, so pressing back on the invest
        // screen does not return here; startActivity still works after finish().
        this.finish();
        Intent intent = new Intent();
        intent.setClass(mContext,CurrentInvetActivity.class);
        Bundle bundle = new Bundle();
        // Passes on the same source object and "where" that onCreate read. When the HuoQi object
        // was missing, only "where" is sent and "key" is left out.
        if (where.equals("huoqi")) {// 从活期理财页面进入
            if (huoqi != null) {
                bundle.putSerializable("key", huoqi);
            }
            bundle.putString("where", "huoqi");
        } else if (where.equals( "home" )) {// 从首页进入
            if (dataBean != null) {
                bundle.putSerializable("key", dataBean);
            }
            bundle.putString("where", "home");
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
