/*
 * Reuses one static Toast, so rapid calls replace its text instead of queueing.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast弹起的提示工具类
 */
public class ToastUtils {
    public static Toast toast;

    public static void showToast(Object obj, Context context) {
        // Only the first call's context is kept for the Toast.
        if (toast == null) {
            toast = Toast.makeText(context, "" + obj, Toast.LENGTH_SHORT);
        } else {
            toast.setText("" + obj);
        }
        toast.show();
    }
}
