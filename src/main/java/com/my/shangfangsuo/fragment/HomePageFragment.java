/*
 * Home screen that shows paging ad images, a scrolling list of news titles, and one featured bid
 * whose layout depends on the type the server returns. onCreateView binds views, requests ads and
 * news, restores a saved login and starts a chained animation on donghua; each onResume requests
 * the featured bid again. A background thread wakes every 3000 ms and posts the current ad page to
 * a Handler, which moves the pager on; the thread stops after onDestroy clears flagForAD. Network
 * replies, animation listeners and the handler can run after onDestroyView has nulled the bound
 * fields, so each checks a field first.
 */
package com.my.shangfangsuo.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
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
import com.my.shangfangsuo.activity.ADActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.NewSignInviteActivity;
import com.my.shangfangsuo.activity.NewsActivity;
import com.my.shangfangsuo.activity.RegularBorrowsActivity;
import com.my.shangfangsuo.activity.SigninActivity;
import com.my.shangfangsuo.bean.AD;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.NewList;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.Security;
import com.my.shangfangsuo.utils.CommonUtil;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.view.LineView;
import com.my.shangfangsuo.view.MarqueeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页面
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {
	@Bind(R.id.ad_viewpager)			ViewPager	ad_viewpager;
	@Bind(R.id.banner)					LinearLayout	banner;
	@Bind(R.id.qiandao)					ImageView	qiandao;
	@Bind(R.id.fenxiang)				ImageView	fenxiang;
	@Bind(R.id.laba)					ImageView	laba;
	@Bind(R.id.lunbo)					MarqueeView	lunbo;
	@Bind(R.id.gengduochakan)			TextView	gengduochakan;
	@Bind(R.id.gengduo)					ImageView	gengduo;
	@Bind(R.id.xinshoubiao)				ImageView	xinshoubiao;
	@Bind(R.id.biaoming)				TextView	biaoming;
	@Bind(R.id.jine)					TextView	jine;
	@Bind(R.id.nianhualv)				TextView	nianhualv;
	@Bind(R.id.yujinianhualv)			TextView	yujinianhualv;
	@Bind(R.id.shegnyu)					TextView	shegnyu;
	@Bind(R.id.qixian)					TextView	qixian;
	@Bind(R.id.qitou)					TextView	qitou;
	@Bind(R.id.shengyuketou)			TextView	shengyuketou;
	@Bind(R.id.yujiqixina)				TextView	yujiqixina;
	@Bind(R.id.progressbar)				ProgressBar progressbar;
	@Bind(R.id.jindu)					TextView	jindu;
	@Bind(R.id.bar)						RelativeLayout bar;
	@Bind(R.id.invit_bg)				Button		invitBg;
	@Bind(R.id.toxiangqing)				RelativeLayout	toxiangqing;
	@Bind(R.id.hezuojigou) 				ImageView hezuojigou;
	@Bind(R.id.yunyingmoshi) 			ImageView yunyingmoshi;
	@Bind(R.id.anquanbaozhang) 			ImageView anquanbaozhang;
	@Bind(R.id.tozouzi)					RelativeLayout	tozouzi;
	@Bind(R.id.zhexian) 				LineView zhexian;
	@Bind(R.id.rate) 					ImageView rate;
	@Bind(R.id.rate_txt) 				TextView rateTxt;
	@Bind(R.id.donghua)					RelativeLayout	donghua;
	@Bind(R.id.zhexiantu)				RelativeLayout	zhexiantu;
	@Bind(R.id.grathrath)				TextView	grathrath;
	@Bind(R.id.biaomin)					TextView	biaomin;//标名

	private String lastid;

	/**
	 * Read by the ad thread on every loop; it starts true and is set false only in onDestroy,
	 * after which the loop ends on its next check.
	 */
	private boolean flagForAD = true;//广告轮播标志位

	/**
	 * Root of the inflated layout, replaced on each onCreateView and returned to the fragment
	 * manager.
	 */
	private View view = null;

	//轮播图
	private List<ImageView> viewList;
	/**
	 * Ad entries from the last reply; index i here matches page i in viewList and, when there are
	 * at least two ads, dot i in banner.
	 */
	private List<AD.ADetails> adUrl = new ArrayList<AD.ADetails>();

	/**
	 * Last featured bid reply. It is passed to RegularBorrowsActivity and NewSignInviteActivity,
	 * and stays null until the first reply arrives.
	 */
	private DataBean dataBean = null;

	private BaseApplication application;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		view = inflater.inflate(R.layout.fragment_homepage, container, false);
		// Fields must be bound before initView, because the replies it requests write to them.
		ButterKnife.bind(this, view);
		initView();
		// Must be assigned before login(), which writes the saved phone into it, and before
		// onResume, whose getMainBid reads its token.
		application = (BaseApplication)getActivity().getApplicationContext();
		login();
		ad_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int position) {
				// Clears every dot and then marks only the dot at the selected page, so exactly
				// one dot shows as selected.
				for (int i = 0; i < banner.getChildCount(); i++) {
					banner.getChildAt(i).setSelected(false);
				}
				banner.getChildAt(position).setSelected(true);
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		final WindowManager windowManager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		//拿到界面宽度
		width = windowManager.getDefaultDisplay().getWidth();




		// Calling CommonUtil.dip2px(getActivity(), 50) m, centerX is m plus 4/4.5 of the width
		// left after taking m off each side. With width 1080 and m 150: (1080 - 300) * 4 / 4.5 +
		// 150 ≈ 693.3 + 150 = 843.3.
		final float centerX = (float) ((width - CommonUtil.dip2px(getActivity(),50)*2)*4/4.5 + CommonUtil.dip2px(getActivity(), 50));

		//动画
		final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rate);
		//平移动画
		final TranslateAnimation animation = new TranslateAnimation(45, centerX - bitmap.getWidth() / 2, 220, 30);
		animation.setDuration(700);
		// fillAfter keeps the final translation drawn until the end listener moves the view
		// itself.
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());


		// Grows from half to full size about the view's top-left corner, over the same 700 ms as
		// the translation, so both parts of the set end together.
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
		scale.setDuration(700);
		scale.setFillAfter(true);
		//最后一部翻转动画
		final RotateAnimation rotate = new RotateAnimation(-45, 45, centerX, CommonUtil.dip2px(getActivity(), 50));
		rotate.setDuration(600);
		final RotateAnimation rotateReverse = new RotateAnimation(45, -45, centerX, CommonUtil.dip2px(getActivity(), 50));
		rotateReverse.setDuration(600);


		//第一部翻转，
		rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The views are gone once onDestroyView has unbound them.
				if (donghua == null) {
					return;
				}
				donghua.startAnimation(rotateReverse);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
		});

		//第二部补间动画监听
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (donghua == null) {
					return;
				}
				// Starting rotate replaces the set, and with it the filled-after translation.
				// Moving the view's real x to centerX minus half the bitmap width, and its y to m
				// minus the bitmap height, first keeps it where the translation left it.
				donghua.setX(centerX - bitmap.getWidth() / 2);
				donghua.setY(CommonUtil.dip2px(getActivity(), 50)  - bitmap.getHeight());
				donghua.startAnimation(rotate);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// false lets each child keep its own interpolator: linear for the translation, the default
		// for the scale.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(animation);
		animationSet.setFillAfter(true);
		donghua.startAnimation(animationSet);




		return view;
	}

	/**
	 * 初始化数据
	 */
	private void initdata(){
		// Builds one placeholder page per ad in viewList, plus one dot per ad in banner only when
		// there are two or more ads. Three ads give 3 pages and 3 dots, one ad gives 1 page and no
		// dots, and none gives nothing.
		if(viewList == null){
			viewList = new ArrayList<ImageView>();
		}
		// Clearing both lists first means a second ad reply replaces pages and dots instead of
		// adding to them.
		viewList.clear();
		int num = 0;
		if(adUrl.size()>0){
			num = adUrl.size();
			//将点点加入到ViewGroup中
		}
		banner.removeAllViews();
		for (int i = 0; i < num; i++) {
			ImageView imageViwe = new ImageView(getActivity());
			// The placeholder image stays until Picasso loads the real one in instantiateItem.
			imageViwe.setImageResource(R.drawable.bannner);
			imageViwe.setScaleType(ImageView.ScaleType.FIT_XY);
			viewList.add(imageViwe);
			ImageView view = new ImageView(getActivity());
			view.setImageResource(R.drawable.banner);
			// 10 px of left padding spaces the dots apart.
			view.setPadding(10, 0, 0, 0);
			if(num > 1){
				banner.addView(view);
			}
		}
	}


	/**
	 * Both requests run asynchronously, and their replies write to views that onCreateView has
	 * already bound.
	 */
	private void initView() {
		getAD();
		getNewList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests the bid on every resume, so a login made on another screen switches getMainBid
		// to its token path when the user comes back.
		getMainBid();
		// Asks the LineView to redraw itself on each resume.
		zhexian.invalidate();
	}

	/**
	 * 请求首页形象
	 */
	private void getAD(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", "1");
		Request.post(Constant.AD, map, getActivity(), AD.class, true, new Request.RequestListener<AD>() {
			@Override
			public void success(AD data) {
				if (ad_viewpager == null) {
					return;
				}
				// adUrl is cleared and refilled rather than reassigned, because the adapter's
				// click listeners and Picasso loads read this same list.
				adUrl.clear();
				adUrl.addAll(data.getData());
				// initdata must fill viewList before setAdapter, because getCount reads
				// viewList.size().
				initdata();
				ad_viewpager.setAdapter(pagerAdapter);
				pagerAdapter.notifyDataSetChanged();
				// Starts the paging thread only if none exists yet; later ad replies reuse the
				// running thread.
				startThreatdForAD();
				//只有一张图时没有指示点
				if (banner.getChildCount() > 0) {
					// The pager starts on page 0, so the first dot is the one selected.
					banner.getChildAt(0).setSelected(true);
				}
			}

			@Override
			public void error(String status, String msg) {

			}

			@Override
			public void successNoData(String data) {

			}
		});
	}

	/**
	 * 最新消息
	 */
	public void getNewList(){
		HashMap<String, String> map = new HashMap<>();
		// Only the first page of news is requested.
		map.put("page","1");

		Request.post(Constant.NewList, map, getActivity(), NewList.class, true, new Request.RequestListener<NewList>() {
			@Override
			public void error(String status, String msg) {

			}

			@Override
			public void success(NewList newList) {
				if (lunbo == null) {
					return;
				}

				// newsTitles is created once and cleared on every reply. An empty reply returns
				// without calling startWithList.
				if (newsTitles == null) {
					newsTitles = new ArrayList<String>();
				}
				newsTitles.clear();
				if(newList.getData().size() == 0){
					return;
				}else{
					// Each title is taken in reply order; for example, three news items give a
					// three-entry list for the marquee.
					for(int i = 0; i < newList.getData().size(); i++){
						newsTitles.add(newList.getData().get(i).getNews_title());
					}
					//添加list并开始轮播文字
					lunbo.startWithList(newsTitles);
				}
			}

			@Override
			public void successNoData(String data) {

			}
		});
	}

	/**
	 * With no token in application it sends a plain post with no parameters; otherwise it sends
	 * postWithAES with an empty map. Both replies are handled the same way, by bid type "0", "1"
	 * or any other value.
	 */
	public void getMainBid(){
		if(TextUtils.isEmpty(application.getToken())){
			Request.post(Constant.MAINBID, null, getActivity(), DataBean.class, true, new Request.RequestListener<DataBean>() {
				@Override
				public void success(DataBean data) {
					if (tozouzi == null) {
						return;
					}
					dataBean = data;
					Log.e("data",data.getType());
					// Type "0" shows the toxiangqing block with the xinshoubiao image, an upper
					// investment limit, and a period followed by its unit.
					if(data.getType().equals("0")){
						tozouzi.setVisibility(View.GONE);
						zhexiantu.setVisibility(View.GONE);
						toxiangqing.setVisibility(View.VISIBLE);
						shengyuketou.setText("投资上限");
						yujiqixina.setText("投资周期");
						xinshoubiao.setVisibility(View.VISIBLE);
						shegnyu.setText(data.getInvestment_amount_upper());
						jine.setVisibility(View.GONE);
						qixian.setText(data.getPeriod()+data.getUnit());
						biaoming.setText(data.getBid_name());
						nianhualv.setText(data.getAnnualized_rate()+"%");
						qitou.setText(data.getInvestment_amount_min());
						jindu.setText(data.getPercent());
						// The percent must be a number once "%" is removed. A value such as
						// "37.5%" becomes 37.5, and the cast to int truncates it to 37 for the
						// progress bar.
						String s = data.getPercent().replace("%", "");
						progressbar.setProgress((int) Double.parseDouble(s));
					}else if(data.getType().equals("1")){
						tozouzi.setVisibility(View.VISIBLE);
						zhexiantu.setVisibility(View.VISIBLE);
						toxiangqing.setVisibility(View.GONE);
						grathrath.setText("每日加息"+data.getDay_step()+"%");
						biaomin.setText(data.getBid_name());
						rateTxt.setText(data.getMax_annualized_rate());
					}else{
						tozouzi.setVisibility(View.GONE);
						zhexiantu.setVisibility(View.GONE);
						toxiangqing.setVisibility(View.VISIBLE);
						shegnyu.setText(data.getRemain());
						yujiqixina.setText("预期收益溢价率");
						shengyuketou.setText("剩余可投(元)");
						xinshoubiao.setVisibility(View.GONE);
						shegnyu.setText(data.getRemain());
						jine.setVisibility(View.VISIBLE);
						jine.setText("项目金额："+data.getTotal_amount()+"元");
						qixian.setText(data.getPremium_annualized_rate()+"%");
						biaoming.setText(data.getBid_name());
						nianhualv.setText(data.getAnnualized_rate()+"%");
						qitou.setText(data.getInvestment_amount_min());
						jindu.setText(data.getPercent());
						String s = data.getPercent().replace("%", "");
						progressbar.setProgress((int) Double.parseDouble(s));
					}
				}
				@Override
				public void error(String status, String msg) {

				}
				@Override
				public void successNoData(String data) {

				}
			});

		}else{
			Map<String, String> map = new HashMap<String, String>();
			Request.postWithAES(Constant.MAINBID, map, getActivity(), DataBean.class, false, new Request.RequestListener<DataBean>() {
				@Override
				public void success(DataBean data) {
					if (tozouzi == null) {
						return;
					}
					dataBean = data;
					// Same handling by type as the token-less branch above.
					if(data.getType().equals("0")){
						tozouzi.setVisibility(View.GONE);
						zhexiantu.setVisibility(View.GONE);
						toxiangqing.setVisibility(View.VISIBLE);
						shengyuketou.setText("投资上限");
						yujiqixina.setText("投资周期");
						xinshoubiao.setVisibility(View.VISIBLE);
						shegnyu.setText(data.getInvestment_amount_upper());
						jine.setVisibility(View.GONE);
						qixian.setText(data.getPeriod()+data.getUnit());
						biaoming.setText(data.getBid_name());
						nianhualv.setText(data.getAnnualized_rate()+"%");
						qitou.setText(data.getInvestment_amount_min());
						jindu.setText(data.getPercent());
						String s = data.getPercent().replace("%", "");
						progressbar.setProgress((int) Double.parseDouble(s));
					}else if(data.getType().equals("1")){
						tozouzi.setVisibility(View.VISIBLE);
						zhexiantu.setVisibility(View.VISIBLE);
						toxiangqing.setVisibility(View.GONE);
						grathrath.setText("每日加息"+data.getDay_step()+"%");
						biaomin.setText(data.getBid_name());
						rateTxt.setText(data.getMax_annualized_rate());
					}else{
						tozouzi.setVisibility(View.GONE);
						zhexiantu.setVisibility(View.GONE);
						toxiangqing.setVisibility(View.VISIBLE);
						shegnyu.setText(data.getRemain());
						yujiqixina.setText("预期收益溢价率");
						shengyuketou.setText("剩余可投(元)");
						xinshoubiao.setVisibility(View.GONE);
						shegnyu.setText(data.getRemain());
						jine.setVisibility(View.VISIBLE);
						jine.setText("项目金额："+data.getTotal_amount()+"元");
						qixian.setText(data.getPremium_annualized_rate()+"%");
						biaoming.setText(data.getBid_name());
						nianhualv.setText(data.getAnnualized_rate()+"%");
						qitou.setText(data.getInvestment_amount_min());
						jindu.setText(data.getPercent());
						String s = data.getPercent().replace("%", "");
						progressbar.setProgress((int) Double.parseDouble(s));
					}
				}

				@Override
				public void error(String status, String msg) {

				}

				@Override
				public void successNoData(String data) {

				}
			});
		}

	}


	//广告图片自动轮播
	private PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public int getCount() {
			// The adapter is set only after initdata has filled viewList, so viewList is not null
			// here.
			return viewList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so identity is the right test.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
								Object object) {

			// The views come from viewList and are reused, so destroying a page only detaches its
			// view from the pager.
			container.removeView(viewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Reuses the prebuilt view at this position and replaces its click listener each time
			// the page is created.
			ImageView imageView = viewList.get(position);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a network, opens ADActivity with this ad's banner_url and banner_name
					// and flag 32; without one, it shows a hint dialog instead.
					if(NetworkUtils.isNetworkAvailable(getActivity())){
						Intent intent1 = new Intent();
						Bundle b = new Bundle();
						b.putString("banner_url",adUrl.get(position).getBanner_url());
						b.putString("banner_name",adUrl.get(position).getBanner_name());
						b.putInt("flag", 32);
						intent1.putExtras(b);
						intent1.setClass(getActivity(), ADActivity.class);
						startActivity(intent1);
					}else{
						DialogUtils.getInstance().showHint(getActivity(), 3, "温馨提示","网络异常，请检查网络设置！",null);
					}

				}
			});
			if (adUrl.size() > 0) {
				// RGB_565 uses 2 bytes per pixel instead of 4, and fit() waits until the view has
				// a size and then resizes the image to it. The placeholder and error images are
				// the same drawable.
				Picasso.with(getActivity())
						.load(adUrl.get(position).getImage()).placeholder(R.drawable.bannner)
						.config(Bitmap.Config.RGB_565)
						.error(R.drawable.bannner)
						.fit()
						.into(imageView);
			}

			// The same object is added and returned, which is what isViewFromObject compares.
			container.addView(viewList.get(position));


			return viewList.get(position);
		}

	};

	/**
	 * A Handler made with no arguments runs on the Looper of the thread that constructs the
	 * fragment, so setCurrentItem is called there, not on the paging thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what is the page shown when the message was sent. The last page wraps to 0; any
			// other page advances by one. With 3 pages: 0→1, 1→2, 2→0. With one page it stays at
			// 0. With none, size - 1 is -1 and nothing changes. A message can still come after
			// onDestroyView has unbound the pager.
			if (ad_viewpager == null) {
				return;
			}
			if (msg.what == viewList.size()-1) {

				ad_viewpager.setCurrentItem(0);

			} else if (msg.what >= 0 && msg.what < viewList.size()-1) {
				ad_viewpager.setCurrentItem(msg.what+1);
			}
		}
	};
	/**
	 * Reused across news replies, so the marquee is always given the same list object.
	 */
	List<String> newsTitles=null;
	/**
	 * The null check allows only one paging thread per fragment. thread is never reset, so the
	 * thread is not started again after it ends.
	 */
	private void startThreatdForAD() {
		// 启动线程
		if(thread == null){
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (flagForAD) {
						try {
							// An interruption is only printed; the loop goes on and checks
							// flagForAD as usual.
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// After onDestroyView the pager field is null, so no message is sent. It is
						// read once, as the main thread may null it in between.
						ViewPager pager = ad_viewpager;
						if(handler != null && pager != null){
							// The current page is sent as msg.what; the handler works out the next
							// page from it.
							handler.sendEmptyMessage(pager.getCurrentItem());
						}
					}
				}
			});
			thread.start();
		}
	}

	Thread thread = null;
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loop stops after its current sleep, up to 3000 ms later; removing queued messages
		// drops any page change that has not yet run.
		flagForAD = false;
		handler.removeCallbacksAndMessages(null);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound field; the null checks in the replies, listeners and handler depend on
		// this.
		ButterKnife.unbind(this);
	}

	private void login(){

		// The saved phone is copied into application unless it is empty or the literal text
		// "null"; the token check below follows the same rule.
		if(!TextUtils.isEmpty(SharedPrefrenceUtil.getUserPhone((getActivity()))) && !SharedPrefrenceUtil.getUserPhone((getActivity())).equals("null")){
			application.setUserphone(SharedPrefrenceUtil.getUserPhone((getActivity())));
		}
		if(!TextUtils.isEmpty(SharedPrefrenceUtil.getToken((getActivity()))) &&  !SharedPrefrenceUtil.getToken((getActivity())).equals("null")){
			Map<String, String> map = new HashMap<String, String>();
			// The saved token is sent encrypted by Security.encryptByBase64andRSA to LOGINBYTOKEN.
			map.put("token", Security.encryptByBase64andRSA(SharedPrefrenceUtil.getToken((getActivity()))));
			// A null result class is passed, and only successNoData acts: it copies the saved
			// token and profile values from SharedPrefrenceUtil into application.
			Request.post(Constant.LOGINBYTOKEN, map, getActivity(), null, false, new Request.RequestListener() {
				@Override
				public void success(Object data) {

				}
				@Override
				public void successNoData(String data) {
					// Read through the application, as the reply can come after the fragment has
					// left its activity.
					application.setToken(SharedPrefrenceUtil.getToken(application));
					application.setUser_name(SharedPrefrenceUtil.getUser_name(application));
					application.setPhoto(SharedPrefrenceUtil.getPhoto(application));
					application.setIs_audit(SharedPrefrenceUtil.getIs_audit(application));
					application.setIs_pay_password(SharedPrefrenceUtil.getIs_pay_password(application));
					application.setIs_has_card(SharedPrefrenceUtil.getIs_has_card(application));
					application.setIs_VIP(SharedPrefrenceUtil.getIs_VIP(application));
				}
				@Override
				public void error(String status, String msg) {

				}
			});
		}

	}

	/**
	 * Screen width in pixels, set in onCreateView and used there only for centerX.
	 */
	float width = 0;

	/**
	 * Receives clicks from the eleven views wired by the binder and tells them apart by id.
	 * qiandao, fenxiang and invit_bg send a user without a token to LoginActivity. Each
	 * SigninActivity case passes its own flag value: 1, 5, 4, 27 or 28.
	 */
	@Override
	@OnClick({R.id.qiandao, R.id.hezuojigou, R.id.yunyingmoshi, R.id.anquanbaozhang, R.id.invit_bg, R.id.tozouzi,R.id.toxiangqing,R.id.zhexiantu, R.id.gengduochakan,R.id.fenxiang,R.id.gengduo})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.qiandao://签到
				if(TextUtils.isEmpty(application.getToken())){
					IntentUtils.startActvity(getActivity(), LoginActivity.class);
				}else{
					intent = new Intent(getActivity() , SigninActivity.class);
					intent.putExtra("flag", 1);
					startActivity(intent);
				}
				break;
			case R.id.anquanbaozhang://安全保障
				intent = new Intent(getActivity() , SigninActivity.class);
				intent.putExtra("flag", 5);
				startActivity(intent);
				break;
			case R.id.fenxiang://分享
				if(TextUtils.isEmpty(application.getToken())){
					IntentUtils.startActvity(getActivity(), LoginActivity.class);
				}else{
					intent = new Intent(getActivity() , SigninActivity.class);
					intent.putExtra("flag", 4);
					startActivity(intent);
				}
				break;

			// gengduo falls through to gengduochakan, so both open NewsActivity.
			case R.id.gengduo:
			case R.id.gengduochakan://更多
				IntentUtils.startActvity(getActivity(),NewsActivity.class);
				break;
			// zhexiantu, tozouzi and toxiangqing build the same intent: RegularBorrowsActivity
			// with where "home" and the last dataBean, which is null if no bid reply has arrived
			// yet.
			case R.id.zhexiantu://三个标的跳转
				intent = new Intent();
				intent.setClass(getActivity(), RegularBorrowsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("where", "home");
				bundle.putSerializable("key", dataBean);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.tozouzi://三个标的跳转
				intent = new Intent();
				intent.setClass(getActivity(), RegularBorrowsActivity.class);
				// bundle was declared in the zhexiantu case and stays in scope for the rest of the
				// switch, but it is only assigned in that case, so each later case assigns it
				// again.
				bundle = new Bundle();
				bundle.putString("where", "home");
				bundle.putSerializable("key", dataBean);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.toxiangqing://四个标的跳转
				intent = new Intent();
				intent.setClass(getActivity(), RegularBorrowsActivity.class);
				bundle = new Bundle();
				bundle.putString("where", "home");
				bundle.putSerializable("key", dataBean);
				intent.putExtras(bundle);
				startActivity(intent);
				break;

			case R.id.invit_bg://邀请
				if(TextUtils.isEmpty(application.getToken())){
					IntentUtils.startActvity(getActivity(), LoginActivity.class);
				}else{
					// NewSignInviteActivity gets the same two extras as RegularBorrowsActivity,
					// through its own intent1.
					Intent intent1 = new Intent(getActivity() , NewSignInviteActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("key", dataBean);
					bundle.putString("where", "home");
					intent1.putExtras(bundle);
					startActivity(intent1);
				}
				break;
			case R.id.hezuojigou://合作机构
				intent = new Intent(getActivity() , SigninActivity.class);
				intent.putExtra("flag", 27);
				startActivity(intent);
				break;

			case R.id.yunyingmoshi://运营模式
				intent = new Intent(getActivity() , SigninActivity.class);

				intent.putExtra("flag", 28);
				startActivity(intent);

				break;
		}
	}

}
