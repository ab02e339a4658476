/*
 * Shows the user's experience-fund balance and opens the product list, the record list or the
 * investment screen. onCreate binds the views and then asks the server for an explanatory text and
 * for the balance. onResume asks for the balance again, so the figure is reloaded each time the
 * screen comes back to the front. The balance reply fills fields with the sum, rate, period,
 * minimum amount, product number and total. onClick copies those fields into the Intent that opens
 * ExpreInviteActivity, so a tap before the reply arrives passes only the initial values.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Charge;
import com.my.shangfangsuo.bean.Expre;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.IntentUtils;

/**
 * 体验金
 */
public class ExpreActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.expre_invite_item)
    TextView expreInviteItem;
    @Bind(R.id.expre_title)
    TextView expre_title;
    @Bind(R.id.wenhao)
    ImageView wenhao;
    @Bind(R.id.per_max_money)
    TextView perMaxMoney;
    @Bind(R.id.expre_item)
    ImageView expreItem;
    @Bind(R.id.exp_invite_item)
    ImageView expInviteItem;
   @Bind(R.id.expre_title_item)
    RelativeLayout expreTitleItem;

    /**
     * The first five start as empty strings and total_amount starts as null, which
     * TextUtils.isEmpty also treats as empty. So onClick leaves every one of them out of the
     * bundle until the balance reply has set it.
     */
    private String sum = "",annualized_rate="",period="",investment_amount_min="",product_sn="",total_amount;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitles("体验金");
		setContentView(R.layout.activity_expre);
        // bind has to follow setContentView, because the views it looks up come from that layout,
        // and initView writes into hint.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        getExper_num();
        // The server's text marks each line break with "||", and replace turns each one into a
        // newline, so "a||b" shows as two lines. successNoData and error leave the hint view as it
        // was.
        Request.post("https://203.0.113.26:443/app/index.php/api/beforeInvest", null, mContext, Charge.class, true, new Request.RequestListener<Charge>() {
            @Override
            public void success(Charge data) {
                if(data!=null){
                    hint.setText(data.getEXPERIENCE_KNOWLEDGE().replace("||","\n"));
                }
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getExper_num();
    }

    public  void  getExper_num(){
        // The reply fills the balance view and stores the product values that onClick later hands
        // on to the investment screen.
        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/myExperience", null, mContext, Expre.class, false, new Request.RequestListener<Expre>() {
            @Override
            public void success(Expre data) {
                sum = data.getSum();
                // An empty or missing sum shows as "0.00" on screen. The field itself stays empty,
                // so onClick then leaves "sum" out of the bundle.
                if(TextUtils.isEmpty(sum)){
                    expre_title.setText("0.00");
                }else {
                    expre_title.setText(sum);
                }

                total_amount=data.getTotal_amount();
                product_sn=data.getProduct_sn();
                annualized_rate=data.getAnnualized_rate();
                period=data.getPeriod();
                investment_amount_min=data.getInvestment_amount_min();
                if(TextUtils.isEmpty(sum)){
                }
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {

            }
        });
    }

    @Override
    @OnClick({R.id.expre_invite_item, R.id.expre_item, R.id.exp_invite_item,R.id.expre_title_item})
    public void onClick(View view) {
        // The cases match the ids listed in @OnClick, except expre_title_item, which has no case,
        // so a tap on it passes through the switch without action.
        switch (view.getId()) {
            case R.id.expre_item:
                IntentUtils.startActvity(mContext, ExpreProductActivity.class);
                break;
            case R.id.exp_invite_item:
                IntentUtils.startActvity(mContext, ExpreRecordActivity.class);
                break;
            case R.id.expre_invite_item:
                // A key is put only when its field is non-empty. ExpreInviteActivity therefore
                // gets the same result from a missing extra as from an empty one, since it checks
                // each extra with isEmpty.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
				if (!TextUtils.isEmpty(sum)) {
					bundle.putString("sum", sum);
				}
				if (!TextUtils.isEmpty(annualized_rate)) {
					bundle.putString("annualized_rate", annualized_rate);
				}
				if (!TextUtils.isEmpty(period)) {
					bundle.putString("period", period);
				}
                if (!TextUtils.isEmpty(product_sn)) {
                    bundle.putString("product_sn", product_sn);
                }
                if (!TextUtils.isEmpty(investment_amount_min)) {
                    bundle.putString("investment_amount_min", investment_amount_min);
                }
                if (!TextUtils.isEmpty(total_amount)) {
					bundle.putString("total_amount", total_amount);
				}
				bundle.putString("total_amount", total_amount);
                intent.putExtras(bundle);
				intent.setClass(mContext, ExpreInviteActivity.class);
				startActivity(intent);
                break;
        }
    }
}
