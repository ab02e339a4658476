/*
 * Screen for entering an amount to invest in a fixed-term product. onCreate copies the product
 * terms into shared string fields from one of three serializable beans, picked by the "where"
 * extra. A text watcher then keeps the typed amount to two decimals and enables the invest button
 * only when the amount reaches the product minimum. The balance is fetched on create and again on
 * every resume, and onResume also refreshes the pay-password flag. A tap on invest passes through
 * checks for verification, bank card, pay password, amount and balance, in that order, before
 * invite posts the order.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.DQDetails;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.Arith;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RegularInvetActivity extends BaseActivity {
	@Bind(R.id.tv_reint_summoney)
	TextView tvReintSummoney;
	@Bind(R.id.tv_reint_summoney1)
	TextView tvReintSummoney1;
	@Bind(R.id.layout_reint_summoney)
	RelativeLayout layoutReintSummoney;
	@Bind(R.id.btn_chongzhi)
	Button btnChongzhi;
	@Bind(R.id.yuji)
	TextView yuji;
	@Bind(R.id.zujin)
	TextView zujin;
	@Bind(R.id.yijia)
	TextView yijia;
	@Bind(R.id.tv_reint_money)
	TextView tvReintMoney;
	@Bind(R.id.tv_reint_money1)
	TextView tvReintMoney1;
	@Bind(R.id.tv_reint_inputmoney)
	TextView tvReintInputmoney;
	@Bind(R.id.tv_reint_inputmoney1)
	EditText tvReintInputmoney1;
	@Bind(R.id.layout_reint_inputmoney)
	LinearLayout layoutReintInputmoney;
	@Bind(R.id.dingqi_hint)
	LinearLayout dingqiHint;
	@Bind(R.id.yuqi)
	TextView yuqi;
	@Bind(R.id.reint_invet)
	Button reintInvet;
	@Bind(R.id.details)
	TextView details;

	/**
	 * Only one of bean, dataBean and dqDetails is filled, depending on the "where" extra. The
	 * string fields below copy the values that the rest of the screen uses, so later code never
	 * has to care which bean type arrived.
	 */
	private RegularPropertyBean.DataBean bean = null;
	private String annualized_rate = "";
	private String bid_sn = "";
	/**
	 * The strings start as "" rather than null, so the TextUtils.isEmpty checks can guard every
	 * later Double.parseDouble on them.
	 */
	private String investment_amount_min = "";
	private String period = "";
	private String unit = "";
	private String remain = "";
	private DataBean dataBean = null;

	/**
	 * Used to floor interest amounts to two decimals. It is configured in onCreate.
	 */
	private DecimalFormat df = null;
	/**
	 * The multiplier applied to a per-unit interest amount. cal sets it to a day count for day
	 * units, or to period itself for month and year units.
	 */
	private double days;
	private DQDetails dqDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode slides the window instead of resizing it, so the amount field stays visible
		// above the soft keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_regular_invet);
		ButterKnife.bind(this);
		setTitles("投资页");
		 this.details.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
		// With pattern "#0.00" and FLOOR rounding, 12.349 formats as "12.34" and 0.5 as "0.50". A
		// grouping size of 0 keeps thousands separators out, so the output can be parsed back with
		// Double.parseDouble.
		df = new DecimalFormat("#0.00");
		df.setMaximumFractionDigits(2);
		df.setGroupingSize(0);
		df.setRoundingMode(RoundingMode.FLOOR);

		Intent intent = getIntent();
		// Chooses which bean type is read from the "key" extra. The three branches copy the same
		// six values.
		String where = intent.getStringExtra("where");
		if (where.equals("home")) {
			dataBean = (DataBean) intent.getSerializableExtra("key");
			if (dataBean != null) {
				annualized_rate = dataBean.getAnnualized_rate();
				investment_amount_min = dataBean.getInvestment_amount_min();
				bid_sn = dataBean.getBid_sn();
				period = dataBean.getPeriod();
				unit = dataBean.getUnit();
				remain = dataBean.getRemain();
				// The remaining amount is shown with the "元" suffix only when the bean has one.
				// Otherwise the layout's text stays as it is.
				if (!TextUtils.isEmpty(dataBean.getRemain())) {
					tvReintMoney1.setText(remain + "元");
				}

			}
		} else if (where.equals("dingqi")) {
			bean = (RegularPropertyBean.DataBean) intent.getSerializableExtra("key");
			if (bean != null) {
				annualized_rate = bean.getAnnualized_rate();
				investment_amount_min = bean.getInvestment_amount_min();
				bid_sn = bean.getBid_sn();
				period = bean.getPeriod();
				unit = bean.getUnit();
				remain = bean.getRemain();
				if (!TextUtils.isEmpty(bean.getRemain())) {
					tvReintMoney1.setText(remain + "元");
				}
			}
		}else if(where.equals("zhaiquan")){
			dqDetails = (DQDetails) intent.getSerializableExtra("key");
            if (dqDetails != null){
                annualized_rate = dqDetails.getAnnualized_rate();
                investment_amount_min = dqDetails.getInvestment_amount_min();
                bid_sn = dqDetails.getBid_sn();
                period = dqDetails.getPeriod();
                unit = dqDetails.getUnit();
				remain = dqDetails.getRemain();
				if (!TextUtils.isEmpty(dqDetails.getRemain())) {
					tvReintMoney1.setText(remain + "元");
				}
			}
		}
				// The balance is fetched asynchronously. tvReintSummoney1 updates only once the
				// reply arrives.
				getYE();
		

				// The hint stays hidden until afterTextChanged sees an amount below the minimum.
				dingqiHint.setVisibility(View.GONE);
				tvReintInputmoney1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Keeps the amount to at most two decimals and without leading zeros
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every setText below fires this watcher again, and the nested call sees the
				// corrected text. Example: "1.234" has its dot at index 1 and a length of 5, so 5
				// - 1 - 1 = 3 > 2, and it is cut to subSequence(0, 4) = "1.23".
				if (s.toString().startsWith(".")) {
					tvReintInputmoney1.setText("");
				}
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						tvReintInputmoney1.setText(s);
						tvReintInputmoney1.setSelection(s.length());
					}
				}
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					tvReintInputmoney1.setText(s);
					tvReintInputmoney1.setSelection(2);
				}

				// A leading zero may be followed only by a dot. For "05" the second character is
				// "5", so the field is reset to "0" with the cursor after it.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						tvReintInputmoney1.setText(s.subSequence(0, 1));
						tvReintInputmoney1.setSelection(1);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Decides the button state from the finished text. An empty field, or text that
				// starts with ".", disables it. When investment_amount_min is empty, the state is
				// left as it was.
				String string = "";
				if (s != null) {
					if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
						reintInvet.setEnabled(false);
						reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
					} else {
						string = s.toString();
						if (!TextUtils.isEmpty(investment_amount_min)) {
							// An amount at or above the minimum enables the button. Example: with
							// a minimum of 100, typing 50 shows the hint and greys the button,
							// while 100 hides the hint and enables it.
							if (Double.parseDouble(string) >= 0 && Double.parseDouble(string) < Double.parseDouble(investment_amount_min)) {
								dingqiHint.setVisibility(View.VISIBLE);
								reintInvet.setEnabled(false);
								reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
								if (!TextUtils.isEmpty(unit)) {
									if (unit.contains("日") || unit.contains("天")) {
										// For day units the per-day interest is amount × rate /
										// (100 × 365), floored to two decimals by df, then
										// multiplied by days. Example: 10000 at rate 3.65 gives
										// 36500 / 36500 = 1.00 per day. The month branch divides
										// by 100 × 12, and the year branch by 100.
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100 * 365))), days) + "";

									} else if (unit.contains("月")) {
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100 * 12))), days) + "";

									} else if (unit.contains("年")) {
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100))), days) + "";

									}
								}
							} else {
								// Same interest formulas as the below-minimum branch, applied once
								// the amount is valid.
								dingqiHint.setVisibility(View.GONE);
								reintInvet.setEnabled(true);
								reintInvet.setBackgroundResource(R.drawable.invest_btn);
								if (!TextUtils.isEmpty(unit)) {
									if (unit.contains("日") || unit.contains("天")) {
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100 * 365))), days) + "";
									} else if (unit.contains("月")) {
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100 * 12))), days) + "";
									} else if (unit.contains("年")) {
										String re = Arith.mul(Double.parseDouble(df.format(
												Arith.div(Arith.mul(Double.parseDouble(s.toString()), Double.parseDouble(annualized_rate)), 100))), days) + "";
									}
								}
							}
						}

					}

				} else {
					reintInvet.setEnabled(false);
					reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);
				}
			}
		});
		// The button starts disabled. Only afterTextChanged can enable it.
		reintInvet.setEnabled(false);
		reintInvet.setBackgroundResource(R.drawable.invite_btn_grey);

	}

	/**
	 * Adds period to the current time, in years, in months, or otherwise in days (this also covers
	 * "天"), and returns the resulting date as yyyy-MM-dd. It returns null when unit is empty. It
	 * also sets days. Example: unit "月" and period "6" give a date six months ahead and days =
	 * 6.0. period must parse as an integer.
	 */
	private String cal() {
		String date = null;
		if (!TextUtils.isEmpty(unit)) {
			Calendar cal = Calendar.getInstance();
			if (unit.contains("年")) {
				cal.add(Calendar.YEAR, Integer.valueOf(period));
			} else if (unit.contains("月")) {
				cal.add(Calendar.MONTH, Integer.valueOf(period));
			} else if (unit.contains("日")) {
				cal.add(Calendar.DAY_OF_MONTH, Integer.valueOf(period));
			} else {
				cal.add(Calendar.DAY_OF_MONTH, Integer.valueOf(period));
			}
			date = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
			if (unit.contains("日") || unit.contains("天")) {
				// Both timestamps include a time of day, but getDaySub parses only their leading
				// date part. The count is therefore in whole calendar days from today.
				days = getDaySub(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()),
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
			} else if (unit.contains("月")) {
				days = Double.parseDouble(period);
			} else if (unit.contains("年")) {
				days = Double.parseDouble(period);
			}
		}

		return date;
	}

	/**
	 * Returns the whole days between two strings that begin with yyyy-MM-dd. The millisecond
	 * difference is integer-divided by 86,400,000, so 2,592,000,000 ms gives 30. If either string
	 * fails to parse, the stack trace is printed and 0 is returned.
	 */
	public static long getDaySub(String beginDateStr,String endDateStr)
	{
		long day=0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate;
		Date endDate;

		try
		{
			beginDate = format.parse(beginDateStr);
			endDate= format.parse(endDateStr);
			day=(endDate.getTime()-beginDate.getTime())/(24*60*60*1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return day;
	}

	@OnClick({ R.id.btn_chongzhi, R.id.reint_invet, R.id.details })
	public void onClick(View view) {
		// Recharge and invest both require identity verification first, then a bound bank card. A
		// failed check shows a dialog whose button opens the matching setup screen.
		switch (view.getId()) {
		case R.id.btn_chongzhi:
			if (!application.is_audit()) {
				DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IntentUtils.startActvity(mContext, FillInMessageActivity.class);

					}
				});
			} else {
				if (!application.is_has_card()) {
					DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
						}
					});
				} else {
					IntentUtils.startActvity(mContext, RechargeActivity.class);
				}
			}

			break;
		case R.id.reint_invet:
			if (!application.is_audit()) {
				DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证，请先去认证！", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IntentUtils.startActvity(mContext, FillInMessageActivity.class);

					}
				});
			} else if (!application.is_has_card()) {
				DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未绑定银行卡，请先去绑卡！", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
					}
				});
			} else if (!application.is_pay_password()) {
				DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未设置支付密码，请先去设置！", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Request.postWithAES(Constant.SETPAYPASSWORD, null, mContext, null, false, new Request.RequestListener() {
							@Override
							public void success(Object data) {

							}

							@Override
							public void successNoData(String data) {
								Intent intent = new Intent(mContext, SigninActivity.class);
								intent.putExtra("url", data);
								intent.putExtra("flag", 18);
								startActivity(intent);
							}

							@Override
							public void error(String status, String msg) {
								if (!TextUtils.isEmpty(msg)) {
									if (msg.equals("您已成功设置过支付密码")) {
										application.setIs_pay_password(true);
										SharedPrefrenceUtil.putIs_pay_password(mContext, true);
									} else {
										DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
									}
								}
							}
						});

					}
				});
			} else {
				// Amount checks run only after the account checks pass. A blank or non-positive
				// amount and a balance below the amount each stop the order. Example: balance 500
				// and input 800 show the recharge prompt.
				if (TextUtils.isEmpty(tvReintInputmoney1.getText().toString().trim())) {
					DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);
				} else if (Double.parseDouble(tvReintInputmoney1.getText().toString().trim()) <= 0) {
					DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "请输入投资金额！", null);

				} else if (Double.parseDouble(application.getUser_money()) < Double.parseDouble(tvReintInputmoney1.getText().toString().trim())) {
					DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您的余额已不足，请充值", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IntentUtils.startActvity(mContext, RechargeActivity.class);

						}
					});
				} else {
					invite();
				}

			}

			break;
			case R.id.details:
				// Opens the record screen for this product's bid_sn, always with type "dingqi",
				// whichever bean was passed in.
				Intent intent = new Intent(this, CreditorRecordActivity.class);
				intent.putExtra("bid_sn",bid_sn);
				intent.putExtra("type","dingqi");
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the balance on every return, for example after RechargeActivity, so the
		// balance check in onClick uses the latest value.
		getYE();
		// Only a false flag is rechecked. A no-data reply sets it to true and an error sets it to
		// false, both in the application and in SharedPreferences.
		if (!application.is_pay_password()) {
			Request.postWithAES(Constant.isSetPayPassword, null, mContext, null, false, new Request.RequestListener() {
				@Override
				public void success(Object data) {

				}

				@Override
				public void successNoData(String data) {
					application.setIs_pay_password(true);
					SharedPrefrenceUtil.putIs_pay_password(mContext, true);
				}

				@Override
				public void error(String status, String msg) {
					application.setIs_pay_password(false);
					SharedPrefrenceUtil.putIs_pay_password(mContext, false);
				}
			});
		}
	}

	/**
	 * Posts to the balance endpoint and stores the returned balance in the application, where
	 * onClick reads it. The balance is then shown with "元". Replies without data, and errors,
	 * leave both unchanged.
	 */
	private void getYE() {
		Request.postWithAES(Constant.YUE, null, mContext, YUE.class, false, new Request.RequestListener<YUE>() {
			@Override
			public void success(YUE data) {
				if (data != null) {
					application.setUser_money(data.getBalance());
					tvReintSummoney1.setText(application.getUser_money() + "元");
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

	/**
	 * The button is disabled before the request so repeat taps cannot submit twice. Every reply
	 * path kills the loading dialog and re-enables it. The order carries bid_sn, the trimmed
	 * amount and type "2".
	 */
	private void invite() {
		DialogUtils.getInstance().showLoading(mContext);
		reintInvet.setEnabled(false);
		Map<String, String> map = new HashMap<>();
		map.put("bid_sn", bid_sn);
		map.put("investment_amount", tvReintInputmoney1.getText().toString().trim());
		map.put("type", "2");
		Request.postWithAES(Constant.SAVEINVESTMENT, map, mContext, null, false, new Request.RequestListener() {
			@Override
			public void success(Object data) {
				reintInvet.setEnabled(true);
				DialogUtils.getInstance().killLoading();
			}

			// A no-data reply carries a URL. This screen finishes and SigninActivity opens with
			// flag 13 to continue at that URL.
			@Override
			public void successNoData(String data) {
				DialogUtils.getInstance().killLoading();
				reintInvet.setEnabled(true);
				finish();
				Intent intent = new Intent(mContext, SigninActivity.class);
				intent.putExtra("flag", 13);
				intent.putExtra("url", data);
				mContext.startActivity(intent);
			}

			// Shows the server's message, or "投资失败！" when the message is empty.
			@Override
			public void error(String status, String msg) {
				DialogUtils.getInstance().killLoading();
				reintInvet.setEnabled(true);
				if (!TextUtils.isEmpty(msg)) {
					DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
				} else {
					DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "投资失败！", null);
				}
			}
		});
	}
}
