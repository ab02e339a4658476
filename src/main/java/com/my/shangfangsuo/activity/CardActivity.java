/*
 * Shows the user's bound bank card. onCreate finds the views, keeps the balance string passed in
 * by the caller, and requests the card. The success callback shows the last four digits, bank logo
 * and bank name of the first card in the response. onResume repeats the request, so the card is
 * shown again after returning from CardChangeActivity, which the change button opens with the
 * balance forwarded.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.MyCard;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.squareup.picasso.Picasso;

/**
 * 我的银行卡
 */
public class CardActivity extends BaseActivity implements View.OnClickListener{
	private ImageView bank_ic;
	private TextView ban_name;
	private TextView card_num,card_change;
	/**
	 * Balance string from the launching intent; when it is null or empty, no extra is forwarded to
	 * CardChangeActivity.
	 */
	private  String total_assets;//用户余额
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitles(getString(R.string.card));
		setContentView(R.layout.activity_card);
		bank_ic=(ImageView)findViewById(R.id.bank_ic);
		ban_name=(TextView)findViewById(R.id.ban_name);
		card_num=(TextView)findViewById(R.id.card_num);
		card_change=(TextView)findViewById(R.id.card_change);
		card_change.setOnClickListener(this);
		total_assets = getIntent().getStringExtra("total_assets");
		getCard();
	}

	/**
	 * 获取银行卡信息
	 */
	private void getCard() {
		Request.postWithAES("https://203.0.113.26:443/mingyuan/index.php/api/myBankCard", null, mContext, MyCard.class, false, new Request.RequestListener<MyCard>() {
			@Override
			public void success(MyCard data) {
				String cardNumFront = data.getData().get(0).getBank_account();
				// Only numbers longer than four characters update the screen: "123456789" shows
				// "6789", while a number of four or fewer characters leaves the digits, logo and
				// name as they were.
				if (cardNumFront.length() > 4) {
					String carnum = cardNumFront.substring(cardNumFront.length() - 4,cardNumFront.length());
					card_num.setText(carnum);
					Picasso.with(mContext)
							.load(data.getData().get(0).getBank_logo())
							.into(bank_ic);
					ban_name.setText(data.getData().get(0).getBank_name());
				}
			}
			@Override
			public void successNoData(String serverMessage) {

			}

			@Override
			public void error(String code, String baseMessage) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		getCard();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.card_change://银行卡更换
				Intent intent = new Intent(mContext,CardChangeActivity.class);
				if (!TextUtils.isEmpty(total_assets))
					intent.putExtra("total_assets",total_assets);
				startActivity(intent);
				break;
		}
	}
}
