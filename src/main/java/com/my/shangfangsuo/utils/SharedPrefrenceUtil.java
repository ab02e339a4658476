/*
 * Reads and writes string and boolean values in the private "setting" preferences file. Most
 * account values use a key of a fixed prefix plus the MD5 of the phone number held by
 * BaseApplication, so each account has its own entries and reads depend on that phone being set
 * first. Those per-account methods cast the application context to BaseApplication. The device
 * token, userphone, aagin, lastid, news ids and gesture password use fixed keys shared by every
 * account.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.network.encrypt.MD5Util;

public class SharedPrefrenceUtil {
    /**
     * commit writes synchronously; any exception is only printed, so a failed write silently keeps
     * the old value.
     */
    public static void saveStringValue(Context cxt, String name, String key, String value) {
        try {
            cxt.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key yields "", so callers cannot tell "never stored" from "stored empty".
     */
    public static String getStringValue(Context cxt, String name, String key) {
        SharedPreferences settingInfo = cxt.getSharedPreferences(name, Context.MODE_PRIVATE);
        return settingInfo.getString(key, "");
    }

    public static void putDeviceToken(Context cxt, String DeviceToken) {
        saveStringValue(cxt, "setting", "DeviceToken", DeviceToken);
    }

    public static String getDeviceToken(Context cxt) {
        return getStringValue(cxt, "setting", "DeviceToken");
    }

    /**
     * Example key: "head" followed by the MD5 of the current phone, so switching phone numbers
     * switches which avatar is read back.
     */
    public static void putHead(Context cxt, String head) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveStringValue(cxt, "setting", "head" + MD5Util.string2MD5(baseApplication.getUserphone()), head);
    }

    public static void putAgin(Context cxt, String head) {
        saveStringValue(cxt, "setting", "aagin", head);
    }

    public static String getAgin(Context cxt) {
        return getStringValue(cxt, "setting", "aagin");
    }

    /**
     * The id is both key and value, so getNewId returns the id itself once it has been recorded
     * and "" otherwise, which works as a seen-marker.
     */
    public static void putNewId(Context cxt, String newsid) {
        saveStringValue(cxt, "setting", newsid, newsid);
    }

    public static String getNewId(Context cxt, String newsid) {
        return getStringValue(cxt, "setting", newsid);
    }

    public static void putLastNewId(Context cxt, String newsid) {
        saveStringValue(cxt, "setting", "lastid", newsid);
    }

    public static String getLastNewId(Context cxt) {
        return getStringValue(cxt, "setting", "lastid");
    }

    public static String getHead(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getStringValue(cxt, "setting", "head" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    public static void putIs_audit(Context cxt, boolean is_audit) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveBooleanValue(cxt, "setting", "is_audit" + MD5Util.string2MD5(baseApplication.getUserphone()), is_audit);
    }

    public static boolean getIs_audit(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getSettingBooleanValue(cxt, "setting", "is_audit" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    public static void putIs_pay_password(Context cxt, boolean is_pay_password) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveBooleanValue(cxt, "setting", "is_pay_password" + MD5Util.string2MD5(baseApplication.getUserphone()), is_pay_password);
    }

    public static boolean getIs_pay_password(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getSettingBooleanValue(cxt, "setting", "is_pay_password" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    public static void putIs_has_card(Context cxt, boolean is_has_card) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveBooleanValue(cxt, "setting", "is_has_card" + MD5Util.string2MD5(baseApplication.getUserphone()), is_has_card);
    }

    public static boolean getIs_has_card(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getSettingBooleanValue(cxt, "setting", "is_has_card" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    public static void putIs_VIP(Context cxt, boolean is_VIP) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveBooleanValue(cxt, "setting", "is_VIP" + MD5Util.string2MD5(baseApplication.getUserphone()), is_VIP);
    }

    public static boolean getIs_VIP(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getSettingBooleanValue(cxt, "setting", "is_VIP" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    /**
     * Stored under a fixed key, not scoped by phone.
     */
    public static void putUserPhone(Context cxt, String phone) {
        saveStringValue(cxt, "setting", "userphone", phone);
    }

    public static String getUserPhone(Context cxt) {
        return getStringValue(cxt, "setting", "userphone");
    }

    public static void putToken(Context cxt, String token) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveStringValue(cxt, "setting", "token" + MD5Util.string2MD5(baseApplication.getUserphone()), token);
    }

    public static String getToken(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getStringValue(cxt, "setting", "token" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    public static void putUser_name(Context cxt, String user_name) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveStringValue(cxt, "setting", "user_name" + MD5Util.string2MD5(baseApplication.getUserphone()), user_name);
    }

    public static String getUser_name(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getStringValue(cxt, "setting", "user_name" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    /**
     * The key prefix here is "phone", and getPhoto reads the same key, so the pair stays
     * consistent.
     */
    public static void putPhoto(Context cxt, String photo) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        saveStringValue(cxt, "setting", "phone" + MD5Util.string2MD5(baseApplication.getUserphone()), photo);
    }

    public static String getPhoto(Context cxt) {
        BaseApplication baseApplication = (BaseApplication) cxt.getApplicationContext();
        return getStringValue(cxt, "setting", "phone" + MD5Util.string2MD5(baseApplication.getUserphone()));
    }

    /**
     * 存储和获取手势图密码
     */
    public static void putGesturePSD(Context cxt, String value) {
        // One fixed key serves every account on the device.
        saveStringValue(cxt, "setting", "gesture", value);
    }

    public static String getGesturePSD(Context cxt) {
        return getStringValue(cxt, "setting", "gesture");
    }

    /**
     * Writes "" instead of removing the key, which getGesturePSD reports the same as never set.
     */
    public static void deleteGesturePSD(Context cxt) {
        saveStringValue(cxt, "setting", "gesture", "");
    }

    /**
     * A missing key yields false.
     */
    public static boolean getSettingBooleanValue(Context cxt, String name,
                                                 String key) {
        SharedPreferences settingInfo = cxt.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return settingInfo.getBoolean(key, false);
    }

    /**
     * Unlike saveStringValue there is no try/catch, so a failure propagates to the caller.
     */
    public static void saveBooleanValue(Context cxt, String name, String key,
                                        boolean value) {
        cxt.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }
}
