/*
 * Gives the version code, a "model,release" device string, and an id generated once and then read
 * back from preferences.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class SysUtils {

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package cannot be found.
            return 0;
        }
    }

    /**
     * 设备信息：型号,系统版本
     */
    public static String genInfo() {
        return Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    /**
     * 设备唯一标识，首次生成后保存
     */
    public static String getMyUUID(Context context) {
        // Read from key "udid" in the "config" file, so the same id returns until app data is
        // cleared.
        String uuid = SharedPrefrenceUtil.getStringValue(context, "config", "udid");
        // Null and empty both count as missing and trigger a new random UUID.
        if (uuid == null || uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            SharedPrefrenceUtil.saveStringValue(context, "config", "udid", uuid);
        }
        return uuid;
    }
}
