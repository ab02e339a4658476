/*
 * Shows the user's head picture in a circular view when a session token exists. A picture stored
 * locally as Base64 text wins; only when none is stored is the photo URL from the session
 * downloaded. Results that do not decode, and failed downloads, leave the view as it was.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.okhttp.OkHttpUtils;
import com.my.shangfangsuo.utils.okhttp.callback.BitmapCallback;
import com.my.shangfangsuo.view.CircleImageView;

import okhttp3.Call;

/**
 * 显示头像：本地保存的头像优先，没有则在线获取
 */
public class HeadImageUtils {

    public static void showHead(final CircleImageView head, Context context, BaseApplication application) {
        // With no token, nothing is drawn and the current image stays.
        if (TextUtils.isEmpty(application.getToken())) {
            return;
        }
        String local = SharedPrefrenceUtil.getHead(context);
        // The literal text "null" counts as no stored picture.
        if (!TextUtils.isEmpty(local) && !local.equals("null")) {
            // A stored value that does not decode as an image leaves the view unchanged and does
            // not fall back to the download.
            byte[] bytes = Base64.decode(local, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                head.setImageBitmap(bitmap);
            }
        } else if (!TextUtils.isEmpty(application.getPhoto()) && !application.getPhoto().equals("null")) {
            // The callback runs on the main thread, as OkHttpUtils delivers it there, so setting
            // the bitmap directly is allowed.
            OkHttpUtils.get().url(application.getPhoto()).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public Object onResponse(Bitmap response) {
                    if (response != null) {
                        head.setImageBitmap(response);
                    }
                    return null;
                }
            });
        }
    }
}
