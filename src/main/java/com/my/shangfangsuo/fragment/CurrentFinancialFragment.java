/*
 * Shows the latest demand-deposit bid from the server: its name, its annualized rate with a
 * smaller percent sign, and an invest button that is disabled when the bid is sold out. getData
 * runs on view creation and on every resume. It first shows the product area, and the response
 * then either fills that area or swaps in the empty layout. The last response is kept in huoQi and
 * passed to the detail and invest screens when they are opened. Investing requires a stored token
 * and otherwise opens the login screen instead.
 */
package com.my.shangfangsuo.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CurrentBorrowsActivity;
import com.my.shangfangsuo.activity.CurrentInvetActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.ReviewedCurrentActivity;
import com.my.shangfangsuo.bean.HuoQi;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.IntentUtils;

import java.util.Map;

/**
 * *   活期理财
 */
public class CurrentFinancialFragment extends Fragment {

    @Bind(R.id.fragment_regular_tvname)
    TextView fragmentRegularTvname;
    @Bind(R.id.fragment_regular_borrows)
    LinearLayout fragmentRegularBorrows;
    @Bind(R.id.fragment_regular_tvjindu)
    TextView fragmentRegularTvjindu;
    @Bind(R.id.fragment_regular_invet)
    Button fragmentRegularInvet;
    @Bind(R.id.huoqi_circle)
    RelativeLayout huoqi_circle;
    @Bind(R.id.details)
    TextView details;
    @Bind(R.id.layout_null11)
    RelativeLayout layout_null11;
    @Bind(R.id.huiqi_scrl)
    ScrollView huiqi_scrl;

    /**
     * The cast requires the app's application class to be BaseApplication. It supplies the login
     * token checked before investing.
     */
    private BaseApplication application;

    /**
     * Stays null until the first successful response. Until then the click handlers start their
     * screens without the "key" extra.
     */
    private HuoQi huoQi = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_financial, container, false);
        ButterKnife.bind(this, view);
        application = (BaseApplication) getActivity().getApplicationContext();
        // setFlags replaces all of the paint's flags with the underline flag, so any earlier flags
        // on the paint are cleared.
        details.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // onResume calls getData again, so the first display issues two requests.
        getData();
        // The earlier demand products.
        view.findViewById(R.id.wangqi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActvity(getActivity(), ReviewedCurrentActivity.class);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The three non-button ids share one branch, and the invest button gets its own.
     */
    @OnClick({R.id.fragment_regular_borrows, R.id.details, R.id.huoqi_circle, R.id.fragment_regular_invet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details:
            case R.id.fragment_regular_borrows:
            case R.id.huoqi_circle:
                //跳转至活期理财详情页
                Intent bo2 = new Intent(getActivity(), CurrentBorrowsActivity.class);
                Bundle bundle2 = new Bundle();
                // "key" is added only once a response has arrived, while "where" is always set to
                // "huoqi" so the receiving screen gets it in every case.
                if(huoQi!=null){
                    bundle2.putSerializable("key",huoQi);
                }
                bundle2.putString("where", "huoqi");
                bo2.putExtras(bundle2);
                startActivity(bo2);
                break;
            case R.id.fragment_regular_invet:
                // TextUtils.isEmpty is true for both null and "", so a missing token sends the
                // user to login instead of investing.
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), CurrentInvetActivity.class);
                    Bundle bundle = new Bundle();
                    if(huoQi!=null){
                        bundle.putSerializable("key",huoQi);
                    }
                    bundle.putString("where", "huoqi");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Resets the layout to the product view before each request. If the request fails or returns
     * no data, this state stays in place.
     */
    public void getData() {
    	layout_null11.setVisibility(View.GONE);
    	huiqi_scrl.setVisibility(View.VISIBLE);
        String url = "https://203.0.113.10:443/example/index.php/api/getLastCurrentBid";
        Map<String, String> map = null;
        Request.post(url, map, getActivity(), HuoQi.class, true, new Request.RequestListener<HuoQi>() {
            @Override
            public void success(HuoQi response) {
                // Saved before the null check, so a null response also clears the product handed
                // to the next screens.
                huoQi = response;
                if(response!=null){
                	 // An empty bid serial means there is no current product, so the empty layout
                	 // replaces the scroll view.
                	 if (!TextUtils.isEmpty(response.getBid_sn()) ) {
                		 layout_null11.setVisibility(View.GONE);
                		 huiqi_scrl.setVisibility(View.VISIBLE);
                		// The rate gets a "%" appended and is split into two spans. For "6.5%"
                		// (length 4), the first span covers 0..3 ("6.5") at full size and the
                		// second covers 3..4 ("%") at 0.8 size.
                		SpannableString sb = new SpannableString(
                			response.getAnnualized_rate() + "%");
                		sb.setSpan(new RelativeSizeSpan(1.0f), 0, sb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                		sb.setSpan(new RelativeSizeSpan(0.8f), sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                		 fragmentRegularTvjindu.setText(sb);
                		 fragmentRegularTvname.setText(response.getBid_name());
                         // Only the exact value "0" marks the product as sold out: the button
                         // shows the sold-out text, is disabled and turns grey. Any other value,
                         // or an empty one, enables the button.
                         if(!TextUtils.isEmpty(response.getCurrent_invest())){
                         	 if(response.getCurrent_invest().equals("0")){
                         		 fragmentRegularInvet.setText("售罄");
                         		 fragmentRegularInvet.setEnabled(false);
                         		 fragmentRegularInvet.setBackgroundResource(R.drawable.invite_btn_grey);
                         	 }else{
                         		 fragmentRegularInvet.setText("立即转入");
                         		 fragmentRegularInvet.setEnabled(true);
                         		 fragmentRegularInvet.setBackgroundResource(R.drawable.invest_btn);
                         	 }
                         }else{
                        	 fragmentRegularInvet.setText("立即转入");
                        	 fragmentRegularInvet.setEnabled(true);
                        	 fragmentRegularInvet.setBackgroundResource(R.drawable.invest_btn);
                         }
                		 
					}else{
	                	 layout_null11.setVisibility(View.VISIBLE);
	            		 huiqi_scrl.setVisibility(View.GONE);
					}
                	           	
                }
            }

            // Both remaining callbacks do nothing, so the view keeps the state set at the start of
            // getData.
            @Override
            public void successNoData(String response) {
            }

            @Override
            public void error(String status, String msg) {
            }
        });
    }
}
