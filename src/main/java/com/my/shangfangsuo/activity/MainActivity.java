/*
 * Hosts the main screen: a container frame with bottom tabs whose icons and labels switch between
 * tab fragments that are kept alive by hiding and showing rather than replacing. onCreate binds
 * views, wires the tabs and starts the version check through initView, then restores or creates
 * the starting tab. It also shows a floating button that opens a contact popup, may send the user
 * to gesture verification, and registers for push to obtain a device token. The tab listeners,
 * select and hidtFragment share the fragment fields and manager tags, and the refresh methods
 * reach the tab fragments through those same tags.
 */
package com.my.shangfangsuo.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Tokens;
import com.my.shangfangsuo.bean.Version;
import com.my.shangfangsuo.fragment.ActiveFragment;
import com.my.shangfangsuo.fragment.HomePageFragment;
import com.my.shangfangsuo.fragment.MineFragment;
import com.my.shangfangsuo.fragment.PropertyFragment;
import com.my.shangfangsuo.fragment.ZhiboFragment;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.Security;
import com.my.shangfangsuo.utils.AppManager;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.SysUtils;
import com.my.shangfangsuo.utils.ToastUtils;
import com.my.shangfangsuo.view.FloatView;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

	@Bind(R.id.fragment)
	FrameLayout fragment;
	@Bind(R.id.shouye)
	ImageView shouye;
	@Bind(R.id.shouye_txt)
	TextView shouyeTxt;
	@Bind(R.id.licai)
	ImageView licai;
	@Bind(R.id.licai_txt)
	TextView licaiTxt;
	@Bind(R.id.huodong)
	ImageView huodong;
	@Bind(R.id.huodong_txt)
	TextView huodongTxt;
	@Bind(R.id.wode)
	ImageView wode;
	@Bind(R.id.wode_txt)
	TextView wodeTxt;
	@Bind(R.id.radiogroup)
	LinearLayout radiogroup;
	/**
	 * One field per tab, created lazily by select or found again by tag after recreation; null
	 * means that tab has not been added, and hidtFragment skips nulls.
	 */
	private Fragment homepage;
	private Fragment property;
	private Fragment active;
	private Fragment mine;
	/**
	 * Time of the last back press that only showed the exit hint; starting at 0 makes the first
	 * press always just warn.
	 */
	private long exitTime = 0;
	private Fragment zhibofragment;
	protected FloatView floatView = null; // 悬浮窗
	/**
	 * Built together with view and the four icon fields below on the first showWindow call, then
	 * reused on later calls.
	 */
	protected PopupWindow popupWindow;
	private View view;
	private ImageView lianxi;
	private ImageView qq;
	private ImageView weinxin;
	private ImageView xinshou;
	/**
	 * Content root of the activity, used as the anchor for the popup's absolute placement.
	 */
	private View decotView;
	/**
	 * Holds the push registration id; the fallback thread in onCreate writes it from a background
	 * thread.
	 */
	private String deviceToken = "";
	/**
	 * Stays true until the fallback lookup finds an id, so a later fallback thread skips the
	 * lookup.
	 */
	private boolean needsDeviceToken = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShowTitle(false);
		// setContentView must come before ButterKnife.bind, and bind before initView, because
		// initView's listeners use the bound fields.
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		initView();
		// Any non-empty "sta" extra opens tab index 3 instead of the home tab.
		String sta = getIntent().getStringExtra("sta");
		decotView = findViewById(android.R.id.content);

		// After a recreation the manager brings back the tabs it held; the fields take them up
		// again, so select hides and shows them instead of adding a second copy.
		homepage = getSupportFragmentManager().findFragmentByTag("homepage");
		property = getSupportFragmentManager().findFragmentByTag("property");
		active = getSupportFragmentManager().findFragmentByTag("active");
		mine = getSupportFragmentManager().findFragmentByTag("mine");
		zhibofragment = getSupportFragmentManager().findFragmentByTag("zhibofragment");

		if (!TextUtils.isEmpty(sta)) {
			select(3);
			// select only swaps fragments, so the icon state and label colour are set by hand
			// here; the selected flag also stops a later tap on this tab from running select
			// again.
			wode.setSelected(true);
			wodeTxt.setTextColor(getResources().getColor(R.color.aaee));
		} else {
			select(0);
			shouye.setSelected(true);
			shouyeTxt.setTextColor(getResources().getColor(R.color.aaee));
		}

		floatView = new FloatView(this);
		floatView.setImgResource(R.drawable.hudong);
		floatView.show();

		// Clicking the float button opens the contact popup next to wherever the button currently
		// sits.
		floatView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showWindow(v);
			}
		});

		// A logged-in user with a stored gesture password is sent straight to gesture
		// verification. The session itself comes back later (HomePageFragment's login()), so
		// the stored one, kept under the stored phone, is checked.
		application.setUserphone(SharedPrefrenceUtil.getUserPhone(mContext));
		if (!TextUtils.isEmpty(SharedPrefrenceUtil.getToken(mContext))
				&& !TextUtils.isEmpty(SharedPrefrenceUtil
						.getGesturePSD(mContext))) {
			IntentUtils.startActvity(mContext, GestureVerifyActivity.class);
		}
		// An empty registration id from the callback triggers one background lookup; a non-empty
		// one is stored at once in the application and in shared preferences.
		final PushAgent mPushAgent = PushAgent.getInstance(mContext);
		mPushAgent.enable();
		mPushAgent.setRegisterCallback(new IUmengRegisterCallback() {

			@Override
			public void onRegistered(String registrationId) {
				deviceToken = registrationId;
				if (TextUtils.isEmpty(deviceToken)) {
					// 第一种方式没得到
					new Thread(new Runnable() {

						@Override
						public void run() {
							// Each thread makes one attempt; if the registrar still has no id,
							// nothing is stored and no retry is scheduled here.
							if (needsDeviceToken) {
								String temp = UmengRegistrar
										.getRegistrationId(mContext);
								if (!TextUtils.isEmpty(temp)) {
									deviceToken = temp;
									needsDeviceToken = false;
									application.setDevice_token(deviceToken);
									SharedPrefrenceUtil.putDeviceToken(mContext, deviceToken);
									// With a session token present, the password login is posted
									// again so the server receives the new device token; no
									// listener is passed, so nothing here reacts to the reply.
									if (!TextUtils.isEmpty(application
											.getToken())) {
										Map<String, String> map = new HashMap<String, String>();
										map.put("user_mobile",
												application.getUserphone());
										map.put("device", SysUtils.genInfo());
										map.put("password", Security
												.encryptByBase64andRSA(application
														.getPsd()));
										map.put("udid",
												SysUtils.getMyUUID(application));
										map.put("device_token", deviceToken);
										Request.post("https://203.0.113.10:443/mingyuan/index.php/api/loginByPassword",
												map, application, Tokens.class,
                                                false,
												null);
									}
								}
							}
						}
					}).start();
				} else {
					application.setDevice_token(deviceToken);
					SharedPrefrenceUtil.putDeviceToken(mContext, registrationId);
				}
			}
		});
	}

	// 悬浮窗功能
	private void showWindow(View parent) {
		// Inflated and looked up only once; every later call reuses the same popup and icon views.
		if (popupWindow == null) {

			LayoutInflater layoutInflater = (LayoutInflater) mContext
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.popwindow, null);
			popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lianxi = (ImageView) view.findViewById(R.id.lianxi);
			qq = (ImageView) view.findViewById(R.id.qq);
			weinxin = (ImageView) view.findViewById(R.id.weinxin);
			xinshou = (ImageView) view.findViewById(R.id.xinshou);

		}

		// The click listeners are attached on every call, each replacing the one set before.
		lianxi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CallActivity.class);
				startActivity(intent);
			}
		});
		qq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				joinQQGroup("b5e6f70bb26b09dd7ad9294cafe87fa10f62aa0b54c6f47f3dbd538cfc6c0f81");
			}
		});

		weinxin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts another app's launcher activity by an explicit component; if that app is
				// not installed, startActivity throws ActivityNotFoundException and a long toast
				// asks the user to install it.
				try {

					Intent intent = new Intent(Intent.ACTION_MAIN);
					ComponentName cmp = new ComponentName("com.tencent.mm",
							"com.tencent.mm.ui.LauncherUI");
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(cmp);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		xinshou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Focusable, outside-touchable and a background drawable together let a tap outside the
		// popup or the back key close it.
		popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// NO_GRAVITY places the popup at absolute coordinates. When floatView.x is 0, the popup
		// opens to the right of the float view at x = its width. Otherwise it ends left of it. For
		// example, viewX 600, float width 100 and popup width 300 give x = 600 - 300 - 50 = 250.
		// In both cases y is shifted up by half the float view's height.
		if (floatView.x == 0) {
			Log.e("1", "1");
			popupWindow.showAtLocation(decotView, Gravity.NO_GRAVITY, parent.getWidth(),
					(int) floatView.getViewY() - parent.getHeight() / 2);
		} else {
			popupWindow.showAtLocation(decotView, Gravity.NO_GRAVITY, (int) floatView.getViewX()
					- view.getWidth() - parent.getWidth() / 2,
					(int) floatView.getViewY() - parent.getHeight() / 2);
			Log.e("12", "12");
		}

	}

	/****************************
	 * 发起手Q客户端申请加群流程
	 *
	 * @return 返回true表示呼起手Q成功，返回false表示呼起失败
	 ******************************/
	public boolean joinQQGroup(String key) {
		// The key is appended as the final query value of an already URL-encoded join link; the
		// method returns false when nothing on the device can open the URI.
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			return false;
		}
	}

	/**
	 * Wires the four tabs and then starts the version check. Each click greys every label and
	 * highlights its own, even when the tab is already selected. Only an unselected tab moves the
	 * selection and calls select, so repeated taps do not build new transactions.
	 */
	private void initView() {
		huodong.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setcolor();
				huodongTxt.setTextColor(getResources().getColor(R.color.aaee));
				if (!huodong.isSelected()) {
					huodong.setSelected(true);
					shouye.setSelected(false);
					wode.setSelected(false);
					licai.setSelected(false);
					select(2);
				}
			}
		});
		shouye.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setcolor();
				shouyeTxt
						.setTextColor(getResources().getColor(R.color.aaee));
				if (!shouye.isSelected()) {
					shouye.setSelected(true);
					wode.setSelected(false);
					licai.setSelected(false);
					huodong.setSelected(false);
					select(0);
					// commit only schedules the transaction, so on a first visit refreshHome's tag
					// lookup can find no fragment yet and skip the reload.
					refreshHome();
				}
			}
		});
		wode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				setcolor();
				wodeTxt.setTextColor(getResources().getColor(R.color.aaee));
				if (!wode.isSelected()) {
					wode.setSelected(true);
					licai.setSelected(false);
					shouye.setSelected(false);
					huodong.setSelected(false);
					select(3);
					// The profile header and data are refreshed only with a session token; both
					// helpers do nothing when no fragment tagged "mine" has been added.
					if (!TextUtils.isEmpty(application.getToken())) {
						refreshHead();
						refreshUserInfo();
					}
				}
			}
		});
		licai.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setcolor();
				licaiTxt.setTextColor(getResources().getColor(R.color.aaee));
				if (!licai.isSelected()) {
					licai.setSelected(true);
					wode.setSelected(false);
					shouye.setSelected(false);
					huodong.setSelected(false);
					select(1);
					// Same refresh as the wode tab: it updates the fragment tagged "mine", not the
					// fragment just selected.
					if (!TextUtils.isEmpty(application.getToken())) {
						refreshHead();
						refreshUserInfo();
					}
				}
			}
		});
		upAPP();
	}

	/**
	 * Resets all four labels to gray; each caller then colours one label, so exactly one stays
	 * highlighted.
	 */
	private void setcolor() {
		huodongTxt.setTextColor(getResources().getColor(R.color.gray));
		wodeTxt.setTextColor(getResources().getColor(R.color.gray));
		licaiTxt.setTextColor(getResources().getColor(R.color.gray));
		shouyeTxt.setTextColor(getResources().getColor(R.color.gray));
	}

	/**
	 * Index 0 is HomePageFragment, 1 PropertyFragment, 2 ActiveFragment, 3 MineFragment and 4
	 * ZhiboFragment, which no tab here requests. Each call hides every existing tab fragment, adds
	 * the chosen one under its tag on first use or shows it otherwise, and commits once. For
	 * example, select(1) followed by select(0) hides property and shows homepage without
	 * recreating either. The tags must match the lookups in onCreate and the refresh methods.
	 */
	public void select(int i) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		hidtFragment(ft);
		switch (i) {

		case 0:
			if (homepage == null) {
				homepage = new HomePageFragment();
				if (!homepage.isAdded()) {
					ft.add(R.id.fragment, homepage, "homepage");
				} else {
					ft.show(homepage);
				}
			} else {
				ft.show(homepage);
			}
			break;
		case 1:
			if (property == null) {
				property = new PropertyFragment();
				if (!property.isAdded()) {
					ft.add(R.id.fragment, property, "property");
				} else {

					ft.show(homepage);
				}
			} else {

				ft.show(property);
			}
			break;
		case 2:
			if (active == null) {
				active = new ActiveFragment();
				if (!active.isAdded()) {
					ft.add(R.id.fragment, active, "active");
				} else {
					ft.show(homepage);
				}
			} else {
				ft.show(active);
			}
			break;
		case 3:
			if (mine == null) {
				mine = new MineFragment();
				if (!mine.isAdded()) {
					ft.add(R.id.fragment, mine, "mine");
				} else {
					ft.show(homepage);
				}
			} else {

				ft.show(mine);

			}
			break;
		case 4:
			if (zhibofragment == null) {
				zhibofragment = new ZhiboFragment();
				if (!zhibofragment.isAdded()) {
					ft.add(R.id.fragment, zhibofragment, "zhibofragment");
				} else {
					ft.show(homepage);
				}
			} else {

				ft.show(zhibofragment);

			}
			break;
		default:
			break;
		}
		ft.commit();
	}

	/**
	 * Also hides the fragment about to be shown; select shows it again in the same transaction, so
	 * only that one ends up visible.
	 */
	private void hidtFragment(FragmentTransaction fragmentTransaction) {

		if (active != null) {
			fragmentTransaction.hide(active);
		}
		if (mine != null) {
			fragmentTransaction.hide(mine);
		}
		if (property != null) {
			fragmentTransaction.hide(property);
		}
		if (homepage != null) {
			fragmentTransaction.hide(homepage);
		}
		if (zhibofragment != null) {
			fragmentTransaction.hide(zhibofragment);
		}
	}

	/**
	 * Returns a fragment added to the container; hidden tabs count too, so it need not be the one
	 * on screen.
	 */
	public Fragment refreshWho() {
		return getSupportFragmentManager()
				.findFragmentById(R.id.fragment);

	}

	/**
	 * Looks the fragment up by tag instead of using the mine field, and does nothing until that
	 * tab has been added.
	 */
	public void refreshUserInfo() {
		MineFragment mineFragment = (MineFragment) getSupportFragmentManager()
				.findFragmentByTag("mine");
		if (mineFragment != null) {
			mineFragment.getData1();
		}

	}

	public void refreshHead() {
		MineFragment mineFragment = (MineFragment) getSupportFragmentManager()
				.findFragmentByTag("mine");
		if (mineFragment != null) {
			mineFragment.showHead();
		}
	}

	public void refreshHome() {
		HomePageFragment homePageFragment = (HomePageFragment) getSupportFragmentManager()
				.findFragmentByTag("homepage");
		if (homePageFragment != null) {
			homePageFragment.getMainBid();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back within two seconds of the last hint exits. For example, with a press at 10000 ms,
		// the gap from 0 exceeds 2000, so the hint shows and exitTime becomes 10000; a press at
		// 11500 gives a gap of 1500 and calls AppExit. Back is always consumed here, while other
		// keys go to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastUtils.showToast("再按一次退出程序",mContext);
				exitTime = System.currentTimeMillis();
			} else {
				AppManager.getAppManager().AppExit(this);
			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Fetches the server's version record and opens a dialog only when its android code is higher
	 * than the installed version. Status "1" forces the update, because dismissing that dialog
	 * finishes all activities and kills the process. Status "0" offers an optional update, and any
	 * other status shows nothing.
	 */
	private void upAPP() {
		Request.post("https://203.0.113.10:443/mingyuan/index.php/api/getVersion", null, mContext,
				Version.class, false, new Request.RequestListener<Version>() {
					@Override
					public void success(final Version data) {
						String version = PackageUtils.getVersion(mContext);

						// Both values are compared as decimals, so "12" beats "9.5"; a non-numeric
						// string makes parseDouble throw a NumberFormatException.
						if (Double.parseDouble(data.getAndroid_code()) > Double.parseDouble(version)) {
							if (data.getAndroid_status().equals("1")) {
								DialogUtils.getInstance().showHint(mContext, 3, "发现新版本,请立即更新。",
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.my.shangfangsuo");
												Intent it = new Intent(
														Intent.ACTION_VIEW, uri);
												startActivity(it);

											}
										}, false, new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(DialogInterface dialog) {
												AppManager.getAppManager().finishAllActivity();
												Process.killProcess(Process.myPid());
											}
										});
							} else if (data.getAndroid_status().equals("0")) {

								DialogUtils.getInstance().showHint(mContext, 2,
										"发现新版本,是否更新？",
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.my.shangfangsuo");
												Intent it = new Intent(Intent.ACTION_VIEW, uri);
												startActivity(it);
											}
										}, true);
							}
						}

					}

					// Neither an empty reply nor an error shows anything, so startup simply
					// continues without a version prompt.
					@Override
					public void successNoData(String data) {
					}

					@Override
					public void error(String status, String msg) {

					}
				});
	}

}
