/*
 * Shows a PIN-pad dialog for a money action, collects up to six digits from a keypad whose digits
 * are shuffled each time it opens, and on submit posts a deposit or withdrawal request. setDialog
 * inflates the layout, wires the delete, submit and close buttons, registers the six indicator
 * dots, and then calls initRandem. initRandem labels the ten keys and attaches tvClick to each.
 * The key handlers share passWord and index: a digit key appends one character and advances index,
 * and delete reverses one step.
 */
package com.my.shangfangsuo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.SigninActivity;
import com.my.shangfangsuo.network.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * setDialog builds and shows a separate Dialog held in the dialog field rather than this instance,
 * and every field below belongs to that one prompt.
 */
public class SafePayDialog extends Dialog {

	private String moneyType;

	public SafePayDialog(Context context) {
		super(context);
	}

	private String passWord = "";
	private TextView tv_0;
	private TextView tv_1;
	private TextView tv_2;
	private TextView tv_3;
	private TextView tv_4;
	private TextView tv_5;
	private TextView tv_6;
	private TextView tv_7;
	private TextView tv_8;
	private TextView tv_9;
	private TextView tv_sub;
	private TextView tv_del;
	private TextView tv_forget_paypassworld;
	private TextView tv_money_type;
	private TextView tv_touzijin;
	private ImageView img_one;
	private ImageView img_two;
	private ImageView img_three;
	private ImageView img_four;
	private ImageView img_five;
	private ImageView img_six;
	private ImageView img_close;
	private Dialog dialog;
	/**
	 * One more than the number of digits entered: 1 means empty and 7 means all six dots are
	 * filled, which stops further input.
	 */
	private int index = 1;
	/**
	 * The six indicator dots in display order, so dot i stands for the (i+1)th digit.
	 */
	private List<ImageView> imageViews;
	private List<TextView> textViews;

	/**
	 * The type selects the action: 1 is deposit, 2 is withdraw, 3 is invest, and any other value
	 * is transfer-out. Each call resets passWord and index, so the dialog can be opened again with
	 * a fresh entry.
	 */
	public void setDialog(final String money, final int type, final Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout ll_zhifu = (LinearLayout) inflater.inflate(R.layout.dialog_paypassword, null);
		dialog = new Dialog(context, R.style.Transparent);
		dialog.setContentView(ll_zhifu);
		passWord = "";
		index = 1;
		imageViews = new ArrayList<>();
		textViews = new ArrayList<>();
		dialog.show();
		tv_0 = (TextView) dialog.findViewById(R.id.tv_0);
		tv_1 = (TextView) dialog.findViewById(R.id.tv_1);
		tv_2 = (TextView) dialog.findViewById(R.id.tv_2);
		tv_3 = (TextView) dialog.findViewById(R.id.tv_3);
		tv_4 = (TextView) dialog.findViewById(R.id.tv_4);
		tv_5 = (TextView) dialog.findViewById(R.id.tv_5);
		tv_6 = (TextView) dialog.findViewById(R.id.tv_6);
		tv_7 = (TextView) dialog.findViewById(R.id.tv_7);
		tv_8 = (TextView) dialog.findViewById(R.id.tv_8);
		tv_9 = (TextView) dialog.findViewById(R.id.tv_9);
		tv_del = (TextView) dialog.findViewById(R.id.tv_del);
		tv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This does nothing on an empty entry. Example: with two digits index is 3;
				// deleting leaves one digit and index 2, and the loop hides imageViews.get(1), the
				// second dot.
				if (passWord.length() > 0) {
					passWord = passWord.substring(0, passWord.length() - 1);
					index--;
					for (int i = 0; i < index; i++) {
						imageViews.get(index - 1).setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		tv_sub = (TextView) dialog.findViewById(R.id.tv_sub);
		tv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (type) {
					case 1:
						// This debounces by view id, and the early return also skips the dismiss
						// below, so a rapid second tap leaves the dialog open.
						if (ButtonClickUtils.isFastDoubleClick(view.getId())) {
							return;
						}
						Map<String, String> map1 = new HashMap<>();
						map1.put("amount", money);
						// Deposit posts only the amount. The string returned through successNoData
						// is passed as the url extra to SigninActivity with flag 11.
						Request.postWithAES("https://203.0.113.10:443/service/index.php/api/deposit", map1, context, null, false,
								new Request.RequestListener() {
									@Override
									public void success(Object data) {

									}

									@Override
									public void successNoData(String data) {
										Intent intent = new Intent(context, SigninActivity.class);
										intent.putExtra("flag", 11);
										intent.putExtra("url", data);
										context.startActivity(intent);
									}

									@Override
									public void error(String status, String msg) {

									}
								});
						break;
					case 2:
						if (ButtonClickUtils.isFastDoubleClick(view.getId())) {
							return;
						}
						Map<String, String> map2 = new HashMap<>();
						map2.put("amount", money);
						// Withdraw sends the digits entered so far, which can be fewer than six,
						// together with the amount.
						map2.put("pay_password", passWord);
						Request.postWithAES("https://203.0.113.10:443/service/index.php/api/withdraw", map2, context, null, false,
								new Request.RequestListener() {
									@Override
									public void success(Object data) {

									}

									@Override
									public void successNoData(String data) {
										// On success the hint's button finishes the host, so
										// context must be an Activity here or the cast throws.
										DialogUtils.getInstance().showHint(context, 3, "温馨提示", "提现成功！", new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												((Activity) context).finish();
											}
										});
									}

									@Override
									public void error(String status, String msg) {
										DialogUtils.getInstance().showHint(context, 3, "温馨提示", msg, null);
									}
								});
						break;
					case 3:
						if (ButtonClickUtils.isFastDoubleClick(view.getId())) {
							return;
						}
						break;
					case 4:
						if (ButtonClickUtils.isFastDoubleClick(view.getId())) {
							return;
						}
						break;
					default:
						break;
				}
				// The dismiss runs as soon as the request has been started, without waiting for
				// the response.
				dialog.dismiss();
				Activity activit = null;
				if (context instanceof Activity) {
					activit = (Activity) context;
				}
				if (activit != null) {

				}

			}
		});
		tv_forget_paypassworld = (TextView) dialog.findViewById(R.id.tv_forget_paypassworld);
		tv_money_type = (TextView) dialog.findViewById(R.id.tv_money_type);
		// Chooses the prompt label shown above the amount; any type other than 1 to 3 gets the
		// transfer-out wording.
		if (type == 1) {
			moneyType = "您将充值";
		} else if (type == 2) {
			moneyType = "您将提现";
		} else if (type == 3) {
			moneyType = "您将投资";
		} else {
			moneyType = "您将转出";
		}
		tv_money_type.setText(moneyType);
		tv_touzijin = (TextView) dialog.findViewById(R.id.tv_touzijin);
		// The amount is shown exactly as passed in, with a yuan suffix and no formatting.
		tv_touzijin.setText(money + "元");
		img_one = (ImageView) dialog.findViewById(R.id.img_one);
		img_two = (ImageView) dialog.findViewById(R.id.img_two);
		img_three = (ImageView) dialog.findViewById(R.id.img_three);
		img_four = (ImageView) dialog.findViewById(R.id.img_four);
		img_five = (ImageView) dialog.findViewById(R.id.img_five);
		img_six = (ImageView) dialog.findViewById(R.id.img_six);
		img_close = (ImageView) dialog.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		imageViews.add(img_one);
		imageViews.add(img_two);
		imageViews.add(img_three);
		imageViews.add(img_four);
		imageViews.add(img_five);
		imageViews.add(img_six);
		// This runs after the dots are registered, because the key handlers that initRandem
		// attaches index into imageViews.
		initRandem();
	}

	/**
	 * Draws random digits and keeps only unseen ones until all ten are present, which yields a
	 * permutation of 0 to 9. Each key is then labelled with one digit of that permutation.
	 */
	private void initRandem() {
		int[] numbers = new int[10];
		Random random = new Random();
		List<Integer> listnum = new ArrayList<>();
		while (listnum.size() < 10) {
			int number = random.nextInt(10);
			if (!listnum.contains(number)) {
				listnum.add(number);
			}
		}
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = listnum.get(i);
		}
		tv_0.setText(numbers[0] + "");
		tv_1.setText(numbers[1] + "");
		tv_2.setText(numbers[2] + "");
		tv_3.setText(numbers[3] + "");
		tv_4.setText(numbers[4] + "");
		tv_5.setText(numbers[5] + "");
		tv_6.setText(numbers[6] + "");
		tv_7.setText(numbers[7] + "");
		tv_8.setText(numbers[8] + "");
		tv_9.setText(numbers[9] + "");
		tvClick(tv_0);
		tvClick(tv_1);
		tvClick(tv_2);
		tvClick(tv_3);
		tvClick(tv_4);
		tvClick(tv_5);
		tvClick(tv_6);
		tvClick(tv_7);
		tvClick(tv_8);
		tvClick(tv_9);
	}

	public void tvClick(final TextView tv) {
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Outside the range 1 to 6 the tap is ignored, so a seventh digit is dropped.
				if (index <= 6 && index >= 1) {
					for (int i = 0; i < index; i++) {
						imageViews.get(i).setVisibility(View.VISIBLE);
					}
					// The key's displayed digit is appended, not its position; if tv_0 shows 7,
					// pressing it appends "7".
					passWord += tv.getText();
					index++;
				}
			}
		});
	}
}
