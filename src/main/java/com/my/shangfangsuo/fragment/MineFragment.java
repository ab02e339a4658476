/*
 * Shows the account page: avatar, blurred header, audit label and money figures, and sends each
 * tap to another screen. onCreateView binds the views and draws the avatar. onResume either
 * reloads the figures from getUserInfo and redraws the avatar, or puts placeholders everywhere
 * when the application holds no token. The avatar is a Base64 JPEG kept in shared preferences or,
 * failing that, a download from the application's photo URL; the same bitmap is rounded for the
 * head view and blurred for the background. Changing it runs gallery or camera, then crop, then
 * onActivityResult, which shows, saves and uploads the result, and the over flag carries the end
 * of that round trip into onPause.
 */
package com.my.shangfangsuo.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.AssignedDebtBidsActivity;
import com.my.shangfangsuo.activity.BandingBankCardActivity;
import com.my.shangfangsuo.activity.ExpreActivity;
import com.my.shangfangsuo.activity.FillInMessageActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MyInvestmentActivity;
import com.my.shangfangsuo.activity.MyRewardActivity;
import com.my.shangfangsuo.activity.RechargeActivity;
import com.my.shangfangsuo.activity.SettingActivity;
import com.my.shangfangsuo.activity.ShouYiActivity;
import com.my.shangfangsuo.activity.TotalAssetsActivity;
import com.my.shangfangsuo.activity.TotalRevenueActivity;
import com.my.shangfangsuo.activity.TransactionRecordActivity;
import com.my.shangfangsuo.activity.WithdrawActivity;
import com.my.shangfangsuo.bean.Photo;
import com.my.shangfangsuo.bean.UserInfo;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.FastBlurUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.ToastUtils;
import com.my.shangfangsuo.utils.okhttp.OkHttpUtils;
import com.my.shangfangsuo.utils.okhttp.callback.BitmapCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends Fragment {


    /**
     * These fields are package-private so MineFragment$$ViewBinder can assign and clear them. They
     * are null before onCreateView and again after onDestroyView, which is why the asynchronous
     * callbacks below test them before use.
     */
    @Bind(R.id.head_bg)
    ImageView headBg;
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.is_audit)
    TextView isAudit;
    @Bind(R.id.shouyi)
    TextView shouyi;
    @Bind(R.id.yushouyi)
    TextView yushouyi;
    @Bind(R.id.zongshouyi_num)
    TextView zongshouyi_num;
    @Bind(R.id.zichan)
    TextView zichan;
    @Bind(R.id.jiangli)
    TextView jiangli;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.aaa)
    ImageView aaa;
    @Bind(R.id.keyong)
    TextView keyong;
    @Bind(R.id.total_assets)
    TextView totalAssets;
    @Bind(R.id.tixian)
    TextView tixian;
    @Bind(R.id.chongzhi)
    TextView chongzhi;
    @Bind(R.id.zongtouzi)
    RelativeLayout zongtouzi;
    @Bind(R.id.touzi)
    ImageView touzi;
    @Bind(R.id.zhuanrang)
    ImageView zhuanrang;
    @Bind(R.id.layout_myreward)
    ImageView layoutMyreward;
    @Bind(R.id.layout_tastemoney)
    ImageView layoutTastemoney;
    @Bind(R.id.layout_transaction_record)
    ImageView layoutTransactionRecord;
    @Bind(R.id.layout_setting)
    ImageView layoutSetting;
    /**
     * Holds the most recent cropped avatar. The crop result branch of onActivityResult overwrites
     * it only when the returned intent carries a data extra.
     */
    private Bitmap bitmap = null;
    private String total_assets = "";// 总资产
    private String zaibiao_assets = "";// 在标资产
    private String total_income = "";// 奖励
    private String investment_amount = "";// 投资资产(收益)
    private String user_name = "";// 用户名
    private String yestoday_income = "";// 昨日收益
    /**
     * Unlike the fields above, this starts as null, so screens opened before the first successful
     * load receive a null user_money extra.
     */
    private String user_money;// 账户余额
    /**
     * The three request codes must stay distinct because onActivityResult tells the gallery,
     * camera and crop results apart by them alone.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERYA = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /* 头像名称 */
    private static final String PHOTO_FILE_NAME = "tempphoto.jpg";
    /**
     * Set only when a camera result arrives with storage mounted. It is the file the camera wrote
     * and crop read, and the upload callbacks delete it.
     */
    private File tempFile;
    private String photoURL;
    /**
     * Set to true when an avatar change ends, by upload success, no-data, error, a gallery result
     * without data, missing storage or a failed crop. onPause consumes it once.
     */
    private boolean over = false;
    /**
     * Cast from the activity's application context; it supplies the login token, audit and card
     * flags, the photo URL, and the is_open setter used during photo picking.
     */
    private BaseApplication application;


    /**
     * ButterKnife.bind must run before showHead because showHead writes head and headBg.
     * application must be set first too, since showHead reads the token. When logged in, onResume
     * calls showHead again right after this, so the avatar is drawn twice on first display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, inflate);
        application = (BaseApplication) getActivity().getApplicationContext();
        showHead();
        return inflate;
    }

    // 显示头像
    public void showHead() {
        // With no token nothing is drawn here; onResume is what puts the placeholder images in for
        // a logged-out user.
        if (!TextUtils.isEmpty(application.getToken())) {
            // 已经登录
            String head1 = SharedPrefrenceUtil.getHead(getActivity());
            // The literal string "null" is treated like an empty value, so only a real stored
            // image is decoded and the download branch is skipped.
            if (!TextUtils.isEmpty(head1) && !head1.equals("null")) {
                byte[] mContentByte = Base64.decode(head1, Base64.DEFAULT);
                if (mContentByte != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(mContentByte);
                    Bitmap bit = null;
                    if (stream != null) {
                        // decodeStream returns null for bytes that are not an image, and the null
                        // check below then leaves the current images in place.
                        bit = BitmapFactory.decodeStream(stream);
                    }
                    if (bit != null) {
                        // The round copy goes to the head view, while doblue blurs the original
                        // square bitmap for the background.
                        head.setImageBitmap(toRoundBitmap(bit)); // 设置头像
                        doblue(bit);// 高斯模糊处理,并且设置头部背景图
                    }
                }
            } else {// 本地没有头像，那么去在线获取头像,已登录
                // getPhoto() is used as the avatar image URL here. The literal "null" counts as
                // absent, and then nothing is fetched.
                if (!TextUtils.isEmpty(application.getPhoto()) && !application.getPhoto().equals("null")) {
                    try {
                        // new String(..., "utf-8") declares UnsupportedEncodingException, which is
                        // why this request sits in a try block; the callbacks run later, outside
                        // it.
                        OkHttpUtils
                                .get()
                                .url(new String(application.getPhoto().getBytes(), "utf-8"))
                                .build()
                                .execute(new BitmapCallback() {
                                    // A download failure falls back to the stored Base64 avatar.
                                    // Unlike the first branch, this path does not exclude the
                                    // literal "null".
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        // The views are gone once onDestroyView has unbound them.
                                        if (head == null) {
                                            return;
                                        }
                                        // 获取失败，获取本地的头像
                                        String head1 = SharedPrefrenceUtil.getHead(getActivity());
                                        if (!TextUtils.isEmpty(head1)) {
                                            byte[] mContentByte = Base64.decode(head1, Base64.DEFAULT);
                                            if (mContentByte != null) {
                                                ByteArrayInputStream stream = new ByteArrayInputStream(mContentByte);
                                                Bitmap bit = null;
                                                if (stream != null) {
                                                    bit = BitmapFactory.decodeStream(stream);
                                                }
                                                if (bit != null) {
                                                    head.setImageBitmap(toRoundBitmap(bit)); // 设置头像
                                                    doblue(bit);// 高斯模糊处理,并且设置头部背景图
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public Object onResponse(Bitmap response) {
                                        // A reply arriving after onDestroyView finds head cleared
                                        // by unbind and stops here before touching any view.
                                        if (head == null) {
                                            return null;
                                        }
                                        if (response != null) {
                                            head.setImageBitmap(toRoundBitmap(response)); // 设置头像
                                            doblue(response);// 高斯模糊处理,并且设置头部背景图
                                        } else {
                                            // 什么也没获取到，获取本地的头像
                                            String head1 = SharedPrefrenceUtil.getHead(getActivity());
                                            if (!TextUtils.isEmpty(head1)) {
                                                byte[] mContentByte = Base64.decode(head1, Base64.DEFAULT);
                                                if (mContentByte != null) {
                                                    ByteArrayInputStream stream = new ByteArrayInputStream(mContentByte);
                                                    Bitmap bit = null;
                                                    if (stream != null) {
                                                        bit = BitmapFactory.decodeStream(stream);
                                                    }
                                                    if (bit != null) {
                                                        head.setImageBitmap(toRoundBitmap(bit)); // 设置头像
                                                        doblue(bit);// 高斯模糊处理,并且设置头部背景图
                                                    }
                                                }
                                            }
                                        }
                                        return null;
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 获取失败，获取本地的头像
                        String head2 = SharedPrefrenceUtil.getHead(getActivity());
                        if (!TextUtils.isEmpty(head2)) {
                            byte[] mContentByte = Base64.decode(head2, Base64.DEFAULT);
                            if (mContentByte != null) {
                                ByteArrayInputStream stream = new ByteArrayInputStream(mContentByte);
                                Bitmap bit = null;
                                if (stream != null) {
                                    bit = BitmapFactory.decodeStream(stream);
                                }
                                if (bit != null) {
                                    head.setImageBitmap(toRoundBitmap(bit)); // 设置头像
                                    doblue(bit);// 高斯模糊处理,并且设置头部背景图
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the package manager for activities that answer the image-capture intent with the
     * default category; an empty list means no camera app, and the avatar dialog's camera choice
     * then does nothing.
     */
    public boolean hasCamera() { // 测试是否有照相
        PackageManager pm = getActivity().getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A token means logged in: refresh figures silently with getData1 and redraw the avatar.
        // The else branch restores the logged-out look each time the page returns.
        if (!TextUtils.isEmpty(application.getToken())) {
            getData1();
            showHead();
        } else {
            head.setImageResource(R.drawable.touxiang);
            headBg.setImageResource(R.drawable.beijing);
            // FIT_XY stretches the default background, while doblue switches to CENTER_CROP for a
            // blurred avatar, so both scale types must be set wherever the image is swapped.
            headBg.setScaleType(ImageView.ScaleType.FIT_XY);
            shouyi.setText("-");
            jiangli.setText("-");
            totalAssets.setText("-");
            isAudit.setText("未登录");
            zongshouyi_num.setText("-");
            isAudit.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // over is reset after use, so is_open is set back to true only once per finished photo
        // flow, at the first pause after it ends.
        if (over) {
            application.setIs_open(true);
            over = false;
        }
    }

    // 高斯模糊，并且设置头部背景图
    private void doblue(Bitmap bit) {
        // The bitmap is shrunk before blurring: a 600x480 avatar becomes 100x80 and is blurred
        // with radius 1, which keeps the blur cheap and softens it further when scaled back up. A
        // side under 6 pixels divides to 0, which bitmap creation rejects.
        int radius = 1, scale = 6;
        Bitmap overlay = FastBlurUtils
                .doBlur(
                        Bitmap.createScaledBitmap(bit,
                                bit.getWidth() / scale,
                                bit.getHeight() / scale,
                                false), radius, true);
        headBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headBg.setImageBitmap(overlay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field; callbacks still in flight rely on that to detect a
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_GALLERYA) { // 打开图库，选择图片
            // A gallery result's data Uri is passed straight to crop. No data means no crop, so
            // over is set here to let onPause end the flow.
            if (data != null) {
                // 得到图片的全路径
                Uri uri = data.getData();
                crop(uri);
            } else {
                over = true;
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {// 打开照相机
            if (hasSdcard()) {
                // Rebuilds the same external-storage path that camera passed as EXTRA_OUTPUT, so
                // the crop reads the photo the camera just wrote.
                tempFile = new File(
                        Environment.getExternalStorageDirectory(),
                        PHOTO_FILE_NAME);
                crop(Uri.fromFile(tempFile));
            } else {
                over = true;
                ToastUtils.showToast("未找到存储卡，无法存储照片！", getActivity());
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {// 裁剪好的图片
            // A null data intent makes getParcelableExtra throw; the catch turns that into over =
            // true so the flow still ends.
            try {
                // 剪切过的照片图像
                if (data.getParcelableExtra("data") != null) {
                    // 返回的头像图片的bitmap 对象
                    bitmap = data.getParcelableExtra("data");
                }
                // The avatar is saved locally before the upload, so showHead can still find it if
                // the upload fails or the page is reopened.
                if (bitmap != null) {
                    head.setImageBitmap(toRoundBitmap(bitmap)); //设置头像
                    doblue(bitmap);// 高斯模糊处理,并且设置头部背景图
                    // 保存到本地
                    SharedPrefrenceUtil.putHead(getActivity(), Bitmap2StrByBase64(bitmap));
                    // 上传到服务器
                    uploadHeadImage(bitmap, tempFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                over = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 从相册获取
     */
    public void gallery() {
        // is_open is set to false before each external activity is started here, in camera and in
        // crop, and stays false until onPause sees over.
        application.setIs_open(false);
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERYA
        startActivityForResult(intent, PHOTO_REQUEST_GALLERYA);
    }

    /*
     * 从相机获取
     */
    public void camera() {
        application.setIs_open(false);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (hasSdcard()) {
            // Without mounted storage the camera gets no output file, and the camera branch of
            // onActivityResult then shows a toast instead of cropping.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(Environment
                            .getExternalStorageDirectory(), PHOTO_FILE_NAME)));
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    private boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts as usable storage; read-only and every other state
        // return false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 剪切图片
     */
    private void crop(Uri uri) {
        application.setIs_open(false);
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Requests a 1:1 crop scaled to 250x250 with return-data true, so the cropped bitmap comes
        // back inline in the result's data extra read under PHOTO_REQUEST_CUT.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_CUT
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 加载用户信息
     */
    public void getData() {
        // 加载数据
        DialogUtils.getInstance().showLoading(getActivity());
        // Shows a loading dialog and fetches the user info, and every callback dismisses the
        // dialog. The request passes no parameters.
        Request.postWithAES("https://203.0.113.10:443/platform/index.php/api/getUserInfo", null, getActivity(), UserInfo.class, false, new Request.RequestListener<UserInfo>() {
            @Override
            public void success(UserInfo data) {
                DialogUtils.getInstance().killLoading();
                // A null isAudit means the view was unbound while the request ran, so the reply is
                // dropped.
                if (isAudit == null) {
                    return;
                }
                // The audit label comes from the application's cached flag and user name, not from
                // this response.
                if (application.is_audit()) {
                    isAudit.setText(application.getUser_name());
                    isAudit.setTextColor(Color.WHITE);
                } else {
                    isAudit.setText("未认证");
                    isAudit.setTextColor(Color.RED);
                }
                // An empty total_income shows 0.00, but other empty amounts are shown as received.
                // The response's total_assets goes into zongshouyi_num, and its user_money goes
                // into totalAssets with a yuan suffix.
                totalAssets.setText(data.getUser_money() + "元");
                if (TextUtils.isEmpty(data.getTotal_income())) {
                    jiangli.setText("0.00");
                } else {
                    jiangli.setText(data.getTotal_income());
                }
                total_assets = data.getTotal_assets();
                shouyi.setText(data.getToday_income());
                zaibiao_assets = data.getInvestment_amount();
                application.setUser_money(data.getUser_money());
                zongshouyi_num.setText(data.getTotal_assets());
                investment_amount = data.getInvestment_amount();
                user_money = data.getUser_money();
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
            }

            @Override
            public void error(String status, String msg) {
                DialogUtils.getInstance().killLoading();
            }
        });
    }

    /**
     * 加载用户信息（不显示加载框）
     */
    public void getData1() {
        // 加载数据
        Request.postWithAES("https://203.0.113.10:443/platform/index.php/api/getUserInfo", null, getActivity(), UserInfo.class, false, new Request.RequestListener<UserInfo>() {
            // Same request and screen updates as getData but with no loading dialog; unlike
            // getData, it also stores total_income, which later screens receive as an extra.
            @Override
            public void success(UserInfo data) {
                if (isAudit == null) {
                    return;
                }
                if (application.is_audit()) {
                    isAudit.setText(application.getUser_name());
                    isAudit.setTextColor(Color.WHITE);
                } else {
                    isAudit.setText("未认证");
                    isAudit.setTextColor(Color.RED);
                }
                totalAssets.setText(data.getUser_money() + "元");
                if (TextUtils.isEmpty(data.getTotal_income())) {
                    jiangli.setText("0.00");
                } else {
                    jiangli.setText(data.getTotal_income());
                }
                total_assets = data.getTotal_assets();
                total_income = data.getTotal_income();
                shouyi.setText(data.getToday_income());
                zaibiao_assets = data.getInvestment_amount();
                application.setUser_money(data.getUser_money());
                zongshouyi_num.setText(data.getTotal_assets());
                investment_amount = data.getInvestment_amount();
                user_money = data.getUser_money();
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String msg) {
                // Errors and empty replies leave the figures and placeholders as they were; the
                // error is only logged.
                Log.e("dddd", "sss" + msg);
            }
        });
    }

    /**
     * 上传头像到服务器
     *
     * @param bit
     */
    private void uploadHeadImage(Bitmap bit, final File tempFile) {
        // 获取完整url
        String url = "https://203.0.113.10:443/platform/index.php/api/setPhoto";
        // The setPhoto URL keeps its path but takes the host and port of the getPhoto() URL. Any
        // "eryp/" in it is removed.
        try {
            // getPhoto() must be a full URL for the host and port swap below; when it is null or
            // malformed, the MalformedURLException catch below leaves url as the fixed endpoint.
            URL avatarUrl = new URL(application.getPhoto());
            // 域名或IP
            String host = avatarUrl.getHost();
            // 端口
            String port = avatarUrl.getPort() == -1 ? "443" : avatarUrl.getPort() + "";
            URL endpoint = new URL("https://203.0.113.10:443/platform/index.php/api/setPhoto");
            // Worked example: a getPhoto() URL with host H and port 8080 turns every "443" in the
            // endpoint into "8080" and its host into H. A URL that names no port (getPort() gives
            // -1) keeps the endpoint's 443.
            url = "https://203.0.113.10:443/platform/index.php/api/setPhoto".replace(endpoint.getHost(), host).replace(endpoint.getPort() + "", port).replace("eryp/", "");
        } catch (MalformedURLException e) {
            // With no avatar URL yet (getPhoto() empty or malformed) the endpoint is used as written.
            e.printStackTrace();
        }
        // The photo is sent as Base64 JPEG text under the key photo, re-encoded from the bitmap
        // rather than read from tempFile.
        Map<String, String> param = new HashMap<String, String>();
        param.put("photo", Bitmap2StrByBase64(bit));
        Request.postWithAES(url, param, getActivity(), Photo.class, false, new Request.RequestListener<Photo>() {
            // All three outcomes end the flow the same way: over is set for onPause and the
            // camera's temporary file is removed, since the image is already stored in shared
            // preferences.
            @Override
            public void success(Photo data) {
                over = true;
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
            }

            @Override
            public void successNoData(String data) {
                over = true;
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
            }

            @Override
            public void error(String status, String msg) {
                over = true;
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
                // The screen may have been left before the reply.
                if (getActivity() == null) {
                    return;
                }
                // A network hint is shown only when the device is offline; any other upload error
                // passes without a message.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    DialogUtils.getInstance().showHint(getActivity(), 3, "温馨提示", getString(R.string.no_network), null);
                }
            }
        });
    }

    /**
     * 将Bitmap转换成base64String
     *
     * @param bit
     * @return
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compresses at JPEG quality 50 and encodes with Base64.DEFAULT, which inserts line
        // breaks. showHead decodes with the same flag, which accepts them.
        bit.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 获取圆型的矩形bitmap
     *
     * @param bitmap
     * @return
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // Crops the centre square and masks it to a circle. Example: 300x200 gives roundPx 100,
        // clip 50, source rect (50,0,250,200) and a 200x200 output. A 200x300 image takes the top
        // 200x200 instead. The output side always equals the shorter side.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            // Integer division happens before the float conversion, so an odd side of 201 gives
            // roundPx 100.0.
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
            // For an odd difference the clip rounds down: 301x200 gives clip 50 and a source 201
            // wide, scaled into the 200-wide destination.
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
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);//创建画布
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);//值相同的RectF矩形
        paint.setAntiAlias(true);//抗锯齿
        canvas.drawARGB(0, 0, 0, 0);//透明处理
        // The rounded rectangle, with radii of half the side, draws an opaque circle. SRC_IN then
        // keeps the bitmap's pixels only where that circle is, leaving the corners transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);//实现处理
        return output;
    }

    /**
     * These 12 ids match the views MineFragment$$ViewBinder hooks to onClick. In each case, an
     * empty token sends the user to LoginActivity first.
     */
    @OnClick({R.id.zongtouzi, R.id.jiangli, R.id.shouyi, R.id.zhuanrang, R.id.chongzhi, R.id.head, R.id.tixian, R.id.touzi, R.id.layout_myreward, R.id.layout_tastemoney, R.id.layout_transaction_record, R.id.layout_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zongtouzi:
            case R.id.jiangli:
            case R.id.shouyi:
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                // 总资产 / 累计收益 / 收益构成
                Intent intent2 = new Intent(getActivity(), view.getId() == R.id.zongtouzi ? TotalAssetsActivity.class
                        : view.getId() == R.id.jiangli ? TotalRevenueActivity.class : ShouYiActivity.class);
                intent2.putExtra("total_assets", total_assets);
                intent2.putExtra("zaibiao_assets", zaibiao_assets);
                intent2.putExtra("user_money", user_money);
                intent2.putExtra("total_income", total_income);
                startActivity(intent2);
                break;
            case R.id.zhuanrang:
                // 债权转让标得列表
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                IntentUtils.startActvity(getActivity(), AssignedDebtBidsActivity.class);
                break;
            case R.id.chongzhi:
                // 充值
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                // Recharge needs the audit flag, then a bound card. Each missing step shows a hint
                // whose button opens the screen that completes it, and the tap stops there.
                if (!application.is_audit()) {
                    DialogUtils.getInstance().showHint(getActivity(), 2, "温馨提示", "您尚未设置实名信息，去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(getActivity(), FillInMessageActivity.class);
                        }
                    });
                    return;
                }
                if (!application.is_has_card()) {
                    DialogUtils.getInstance().showHint(getActivity(), 2, "温馨提示", "您尚未绑定银行卡，去绑卡", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(getActivity(), BandingBankCardActivity.class);
                        }
                    });
                    return;
                }
                DialogUtils.getInstance().showLoading(getActivity());
                // The balance reply is not read. Success, no data and error each dismiss the
                // loading dialog and open RechargeActivity, unless the fragment has left its
                // activity.
                Request.postWithAES("https://203.0.113.10:443/platform/index.php/api/getUserBalance", null, getActivity(), YUE.class, false, new Request.RequestListener<YUE>() {
                    @Override
                    public void success(YUE data) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        IntentUtils.startActvity(getActivity(), RechargeActivity.class);
                    }

                    @Override
                    public void successNoData(String data) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        IntentUtils.startActvity(getActivity(), RechargeActivity.class);
                    }

                    @Override
                    public void error(String status, String msg) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        IntentUtils.startActvity(getActivity(), RechargeActivity.class);
                    }
                });
                break;
            case R.id.head:
                // 获取图片，修改头像
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                // The photo dialog's first listener starts gallery and the second starts camera;
                // the camera choice is ignored when hasCamera finds no capture app.
                DialogUtils.getInstance().showPhoto(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gallery();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasCamera()) {
                            camera();
                        }
                    }
                });
                break;
            case R.id.tixian:
                // 提现
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                if (!application.is_audit()) {
                    DialogUtils.getInstance().showHint(getActivity(), 2, "温馨提示", "您尚未设置实名信息，去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(getActivity(), FillInMessageActivity.class);
                        }
                    });
                    return;
                }
                if (!application.is_has_card()) {
                    DialogUtils.getInstance().showHint(getActivity(), 2, "温馨提示", "您尚未绑定银行卡，去绑卡", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActvity(getActivity(), BandingBankCardActivity.class);
                        }
                    });
                    return;
                }
                DialogUtils.getInstance().showLoading(getActivity());
                // Withdrawal follows the recharge checks and balance call, and passes the
                // user_money cached by the last getUserInfo reply rather than this response.
                Request.postWithAES("https://203.0.113.10:443/platform/index.php/api/getUserBalance", null, getActivity(), YUE.class, false, new Request.RequestListener<YUE>() {
                    @Override
                    public void success(YUE data) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                        intent.putExtra("user_money", user_money);
                        startActivity(intent);
                    }

                    @Override
                    public void successNoData(String data) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                        intent.putExtra("user_money", user_money);
                        startActivity(intent);
                    }

                    @Override
                    public void error(String status, String msg) {
                        DialogUtils.getInstance().killLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                        intent.putExtra("user_money", user_money);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.touzi:
                // 我的投资
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                IntentUtils.startActvity(getActivity(), MyInvestmentActivity.class);
                break;
            case R.id.layout_myreward:
                // 我的奖励
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                IntentUtils.startActvity(getActivity(), MyRewardActivity.class);
                break;
            case R.id.layout_tastemoney:
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                IntentUtils.startActvity(getActivity(), ExpreActivity.class);
                break;
            case R.id.layout_transaction_record:
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                // 交易记录
                Intent intent3 = new Intent(getActivity(), TransactionRecordActivity.class);
                startActivity(intent3);
                break;
            // The settings screen receives only total_assets, again as cached by the last
            // getUserInfo reply.
            case R.id.layout_setting:
                if (TextUtils.isEmpty(application.getToken())) {
                    IntentUtils.startActvity(getActivity(), LoginActivity.class);
                    return;
                }
                // 设置
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                intent1.putExtra("total_assets", total_assets);
                startActivity(intent1);
                break;
        }
    }
}
