/*
 * Settings screen for the signed-in user. onCreate fills the name, avatar and pay-password label
 * from the shared application object, and onResume refreshes the verification label and button
 * whenever the screen returns. A single onClick dispatches every bound row by view id, mostly by
 * opening another activity. The bank card row checks login and verification, asks the server for
 * bound cards, and stores the answer in memory and preferences. Cache clearing runs on the main
 * thread between two handler messages, and sign-out resets the stored session before finishing.
 */
package com.my.shangfangsuo.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.my.shangfangsuo.bean.MyCard;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.HeadImageUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.view.CircleImageView;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    @Bind(R.id.iv_activity_setting_head)
    CircleImageView ivActivitySettingHead;

    @Bind(R.id.activity_setting_approve)
    TextView activitySettingApprove;
    @Bind(R.id.btn_activity_setting_renzheng)
    Button btnActivitySettingRenzheng;
    @Bind(R.id.layout_setting_login_modify)
    LinearLayout layoutSettingLoginModify;
    @Bind(R.id.layout_bandcard)
    LinearLayout layout_bandcard;
    @Bind(R.id.layout_setting_password)
    LinearLayout layoutSettingPassword;
    @Bind(R.id.layout_setting_pay_password)
    LinearLayout layoutSettingPayPassword;
    @Bind(R.id.layout_setting_feedback)
    LinearLayout layoutSettingFeedback;
    @Bind(R.id.layout_setting_contact)
    LinearLayout layoutSettingContact;
    @Bind(R.id.layout_setting_huancun)
    LinearLayout layoutSettingHuancun;
    @Bind(R.id.layout_setting_aboutus)
    LinearLayout layoutSettingAboutus;
    @Bind(R.id.layout_setting_pingfen)
    LinearLayout layoutSettingPingfen;
    @Bind(R.id.btn_setting_signout)
    Button btnSettingSignout;
    @Bind(R.id.set_name)
    TextView set_name;
    @Bind(R.id.activity_setting_name)
    TextView activitySettingName;


    /**
     * Read from the launching intent's "total_assets" extra and passed unchanged to CardActivity;
     * it stays null if the extra is absent.
     */
    String total_assets;
    @Bind(R.id.card_icon)
    ImageView cardIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind has to follow setContentView so that the required views exist; it also attaches the
        // click listeners for the @OnClick ids.
        ButterKnife.bind(this);
        // The back row is not in the @OnClick list, so it is wired here by hand.
        titleBackbro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        activitySettingName.setText(application.getUser_name());
        total_assets=intent.getStringExtra("total_assets");
        HeadImageUtils.showHead(ivActivitySettingHead,mContext,(BaseApplication)mContext.getApplicationContext());
        // The row label comes from the cached pay-password flag. onResume does not touch it, so it
        // shows the flag as it was at creation.
        if (application.is_pay_password()){
            set_name.setText("修改支付密码");
        }else {
            set_name.setText("设置支付密码");
        }
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_activity_setting_head, R.id.btn_activity_setting_renzheng, R.id.layout_setting_login_modify, R.id.layout_bandcard, R.id.layout_setting_password, R.id.layout_setting_pay_password, R.id.layout_setting_feedback, R.id.layout_setting_contact, R.id.layout_setting_huancun, R.id.layout_setting_aboutus, R.id.layout_setting_pingfen, R.id.btn_setting_signout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_setting_renzheng:
                Intent fillInMessageIntent = new Intent(this, FillInMessageActivity.class);
                startActivity(fillInMessageIntent);
                break;
            case R.id.layout_setting_login_modify:
                Intent loginPassWorldIntent = new Intent(this, LoginPassWorldActivity.class);
                startActivity(loginPassWorldIntent);
                break;
            case R.id.layout_bandcard:
                // Without a token the user is sent to log in, and an unverified user gets a
                // prompt, so the server request only goes out for a logged-in, verified user.
                if (TextUtils.isEmpty(application.getToken())){
                    IntentUtils.startActvity(mContext, LoginActivity.class);
                    break;
                }
                if (!application.is_audit()){
                    DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "您尚未认证实名信息,去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(mContext,FillInMessageActivity.class);
                        }
                    });
                    break;
                }
                // The row stays disabled and the loading dialog stays up until one of the three
                // callbacks runs. Each callback re-enables the row, so repeated taps cannot start
                // overlapping requests.
                layout_bandcard.setEnabled(false);
                DialogUtils.getInstance().showLoading(mContext);
                Request.postWithAES("https://203.0.113.26:443/app/index.php/api/myBankCard", null, mContext, MyCard.class, false, new Request.RequestListener<MyCard>() {
                    @Override
                    public void success(MyCard data) {
                        DialogUtils.getInstance().killLoading();
                        layout_bandcard.setEnabled(true);
                        // The size of the card list decides the route. Size 0 opens
                        // BandingBankCardActivity and stores false; size 1 or more opens
                        // CardActivity with total_assets and stores true.
                        if (data.getData().size()!=0){//已绑卡 跳转我的银行卡
                            application.setIs_has_card(true);
                            SharedPrefrenceUtil.putIs_has_card(mContext,true);
                            Intent intent = new Intent(mContext, CardActivity.class);
                            intent.putExtra("total_assets",total_assets);
                        startActivity(intent);
    
                        }else if (data.getData().size()==0){
                            IntentUtils.startActvity(mContext,BandingBankCardActivity.class);
                            application.setIs_has_card(false);
                            SharedPrefrenceUtil.putIs_has_card(mContext,false);
                        }
           
                    }
    
                    @Override
                    public void successNoData(String data) {
                        DialogUtils.getInstance().killLoading();
                        layout_bandcard.setEnabled(true);
                        IntentUtils.startActvity(mContext, BandingBankCardActivity.class);
                        application.setIs_has_card(false);
                        SharedPrefrenceUtil.putIs_has_card(mContext, false);
                    }
    
                    @Override
                    public void error(String status, String msg) {
                        DialogUtils.getInstance().killLoading();
                        layout_bandcard.setEnabled(true);
                        if (!TextUtils.isEmpty(msg)){
                            if (status.equals("2")&&msg.contains("未绑卡")){
                                IntentUtils.startActvity(mContext,BandingBankCardActivity.class);
                                application.setIs_has_card(false);
                                SharedPrefrenceUtil.putIs_has_card(mContext,false);
                            }else if (!TextUtils.isEmpty(msg)){
                                DialogUtils.getInstance().showHint(mContext,3,"温馨提示",msg,null);
                            }
                        }else if (application.is_has_card()){
                            Intent intent = new Intent(mContext, CardActivity.class);
                            intent.putExtra("total_assets",total_assets);
                        startActivity(intent);
                        }else {
                            IntentUtils.startActvity(mContext,BandingBankCardActivity.class);
                        }
                    }
                });
                
                break;
            case R.id.layout_setting_password:
                IntentUtils.startActvity(mContext,GestureSetActivity.class);
                break;
            case R.id.layout_setting_pay_password:
                // The same cached flag that chose the row label in onCreate decides between
                // changing the pay password and asking the server to start setting one.
                if (application.is_pay_password()){//已设置支付密码，跳转修改支付密码
                    IntentUtils.startActvity(mContext,ChangePayPassWorldActivity.class);
                }else{//未设置支付密码，去设置
                    setPayPassWord();
                }
                break;
            case R.id.layout_setting_feedback:
                IntentUtils.startActvity(mContext, FeedbackActivity.class);
                break;
            case R.id.layout_setting_contact:
                callPhone();
                break;
            case R.id.layout_setting_huancun:
                // sendMessage only queues message 0 on the main-thread handler. The loading dialog
                // therefore appears after clearWebViewCache returns and this click handler ends,
                // since both run on the main thread.
                Message message = new Message();
                message.what=0;
                handler.sendMessage(message);
                clearWebViewCache();
                // The thread always waits 3000 ms, whatever the clearing took, then posts message
                // 1 to close the dialog and show the done hint. An interrupt only cuts the wait
                // short.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message message = new Message();
                        message.what=1;
                        handler.sendMessage(message);
                    }
                }).start();


                break;

            case R.id.layout_setting_aboutus:
                IntentUtils.startActvity(mContext, AboutActivity.class);
                break;
            case R.id.layout_setting_pingfen:
                // The market Uri is built from getPackageName(), so it names the listing of
                // whatever package is running this code.
                String mAddress = "market://details?id="+getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(mAddress));
                startActivity(marketIntent);
                break;
            case R.id.btn_setting_signout:
                DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您确定要退出登录状态吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the stored values in shared preferences first, then the same
                        // values on the application object. The VIP flag, user money and the open
                        // flag are changed in memory only.
                        SharedPrefrenceUtil.putToken(mContext,"");
                        SharedPrefrenceUtil.putIs_audit(mContext,false);
                        SharedPrefrenceUtil.putIs_has_card(mContext,false);
                        SharedPrefrenceUtil.putIs_pay_password(mContext,false);
                        SharedPrefrenceUtil.putUser_name(mContext,"");
                        SharedPrefrenceUtil.putUserPhone(mContext,"");
                        SharedPrefrenceUtil.putPhoto(mContext,"");
                        application.setToken("");
                        application.setPhoto("");
                        application.setUserphone("");
                        application.setIs_audit(false);
                        application.setIs_has_card(false);
                        application.setIs_pay_password(false);
                        application.setIs_open(false);
                        application.setIs_VIP(false);
                        application.setIs_open(true);
                        application.setUser_money("");
                        application.setUser_name("");
                        finish();
                    }
                });
                break;
        }
    }



    /**
     * 设置支付密码
     */
    private void setPayPassWord(){
        // Posts with no parameters and no response class. Plain text returned through
        // successNoData is passed to SigninActivity as the "url" extra with flag 18, and the
        // parsed-data success callback does nothing.
        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/setPayPassword", null, mContext, null, false, new Request.RequestListener() {
            @Override
            public void success(Object data) {
            }
        
            @Override
            public void successNoData(String data) {
                Intent intent = new Intent(mContext,SigninActivity.class);
                intent.putExtra("url",data);
                intent.putExtra("flag",18);
                startActivity(intent);
        
            }
        
            @Override
            public void error(String status, String msg) {
                // A message equal to the server's already-set text marks the pay password as set
                // in memory and in preferences, then still falls through to the final else, which
                // shows that message in a hint.
                if (!TextUtils.isEmpty(msg)&&msg.equals("您已成功设置过支付密码")){//您已成功设置过支付密码
                    application.setIs_pay_password(true);
                    SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                }
                if (TextUtils.isEmpty(msg)){
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","支付密码设置失败！",null);
                }else if (msg.equals("您尚未设置实名信息")){
                    DialogUtils.getInstance().showHint(mContext, 2, "温馨提示", "您尚未认证实名信息，去认证。", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.startActvity(mContext, FillInMessageActivity.class);
                        }
                    });
                }else {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示",msg,null);
                }
            }
        });
    }
    /**
     * 调用拨号界面
     **/
    private void callPhone() {
        // Opens CallActivity instead of dialing directly.
        Intent intent = new Intent(this, CallActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a verification flag set while another screen was
        // open turns the label to verified and disables the verify button.
        if (application.is_audit()) {
            activitySettingApprove.setText("已认证");
            activitySettingApprove.setTextColor(Color.parseColor("#2c2e32"));
            btnActivitySettingRenzheng.setBackgroundResource(R.drawable.invite_btn_grey);
            btnActivitySettingRenzheng.setEnabled(false);
        } else {
            activitySettingApprove.setText("未认证");
            activitySettingApprove.setTextColor(Color.RED);
            btnActivitySettingRenzheng.setBackgroundResource(R.drawable.invest_btn);
            btnActivitySettingRenzheng.setEnabled(true);
        }
    }

    /**
     * Crops to a square of the shorter side and masks it to a circle. The rounded rect, with a
     * radius of half the side, is drawn first, and SRC_IN then keeps bitmap pixels only where that
     * shape is opaque. Example: a 200x100 input gives roundPx 50 and clip 50, a source rect of
     * 50..150 by 0..100, and a 100x100 output.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // A tall or square input keeps its top width-by-width square; only wide inputs are cropped
        // around the center.
        if (width <= height) {
            roundPx = width / 2;

            left = 0;
            top = 0;
            right = width;
            bottom = width;

            height = width;

            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;

            float clip = (width - height) / 2;

            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;

            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent, so pixels outside the circle stay transparent in
        // the output.
        canvas.drawARGB(0, 0, 0, 0);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws the source only where the destination already has alpha, which here is
        // inside the round rect.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;

    }

    /**
     * Created on the main thread with the activity, so messages posted from the background thread
     * in the cache case are handled where dialogs can be shown. what 0 opens the loading dialog, 1
     * closes it and shows the done hint, and any other value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    DialogUtils.getInstance().showLoading(mContext,"缓存清理中");
                    break;
                case 1:
                    DialogUtils.getInstance().killLoading();
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","缓存已清除！",null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Deletes a folder under the files dir named by Constant.cacheDirPath and a webviewCache
     * folder under the cache dir, each only if it exists. It then removes two databases by name;
     * deleteDatabase returns false for one that is missing, and the catch only prints the trace.
     */
    public void clearWebViewCache() {

        File file = new File(getFilesDir().getAbsolutePath()+ Constant.cacheDirPath);
        File file1 = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        if (file1.exists()) {
            deleteFile(file1);
        }

        if (file.exists()) {
            deleteFile(file);
        }

        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            Log.e("a1", "a1");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Deletes depth first: a directory's children are removed before the directory itself, because
     * File.delete fails on a directory that is not empty. It takes a File, so it overloads
     * Context.deleteFile(String) rather than overriding it.
     */
    public void deleteFile(File file) {

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    Log.e("a11", "a1" + i);
                    deleteFile(files[i]);
                }
            }
            // For a directory this removes the folder once its children are gone; for a plain file
            // it is a second delete call after the one above.
            file.delete();
        }
    }
}
