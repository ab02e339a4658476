/*
 * Reads the app's version name and the screen size in pixels.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class PackageUtils {

    /**
     * 版本名，如 "1.0"
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of throwing.
            return "";
        }
    }

    /**
     * Returns the same value as getVersion.
     */
    public static String getAppVersionName(Context context) {
        return getVersion(context);
    }

    /**
     * 屏幕宽高（像素）
     */
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // These follow the current orientation, so width and height swap on rotation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
