/*
 * Builds the form-field maps sent with API requests, one static factory per call. Each factory
 * returns a new HashMap keyed by the server's field names. Verification codes, login passwords and
 * the stored token pass through Security.encryptByBase64andRSA before being stored. Other values,
 * including the pay-password fields, are put in as given. Because each call makes a fresh map,
 * callers may add or change entries without affecting later requests.
 */
package com.my.shangfangsuo.network;

import android.content.Context;
import android.text.TextUtils;

import com.my.shangfangsuo.global.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * request请求参数
 */

public class RequestParams {
    public static Map<String, String> forCode(String user_mobile) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        return pars;
    }

    public static Map<String, String> forRegist(String user_mobile, String vcode, String password, String parent_mobile, String device, String udid, String device_token) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        // Each secret is encrypted on its own. The mobile numbers and device fields go in
        // unmodified.
        pars.put("vcode", Security.encryptByBase64andRSA(vcode));
        pars.put("password", Security.encryptByBase64andRSA(password));
        pars.put("parent_mobile", parent_mobile);
        pars.put("device", device);
        pars.put("udid", udid);
        // A null or empty push token, or the literal text null, is sent as an empty string, so the
        // key is always present. For example, device_token "null" becomes "" while "abc" is kept.
        if (TextUtils.isEmpty(device_token) || device_token.equals("null")) {
            pars.put("device_token", "");
        } else {
            pars.put("device_token", device_token);
        }
        return pars;
    }

    public static Map<String, String> forLoginBypsd(String user_mobile, String device, String password, String udid, String device_token) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        pars.put("device", device);
        pars.put("password", Security.encryptByBase64andRSA(password));
        pars.put("udid", udid);
        if (TextUtils.isEmpty(device_token) || device_token.equals("null")) {
            pars.put("device_token", "");
        } else {
            pars.put("device_token", device_token);
        }
        return pars;
    }

    /**
     * Unlike forRegist and forLoginBypsd, this map has no device_token key at all.
     */
    public static Map<String, String> forLoginByCode(String user_mobile, String device, String vcode, String udid) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        pars.put("vcode", Security.encryptByBase64andRSA(vcode));
        pars.put("device", device);
        pars.put("udid", udid);
        return pars;
    }


    public static Map<String, String> forLoginByToken(Context context) {
        Map<String, String> pars = new HashMap<String, String>();
        // The application context is cast to BaseApplication to read the saved token, so this
        // throws ClassCastException if the Application class is anything else. The token is then
        // encrypted the same way as passwords.
        pars.put("token", Security.encryptByBase64andRSA(((BaseApplication) context.getApplicationContext()).getToken()));
        return pars;
    }

    public static Map<String, String> forLoginMainBid(String user_mobile) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        return pars;
    }

    /**
     * Returns an empty map so callers still get a non-null parameter object. forCurrentList below
     * does the same.
     */
    public static Map<String, String> forunLoginMainBid() {
        Map<String, String> pars = new HashMap<String, String>();
        return pars;
    }

    public static Map<String, String> forChangePassWorld(String user_mobile, String password, String new_password) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("password", password);
        pars.put("new_password", new_password);
        return pars;
    }

    /**
     * forSignCard and forCard below build maps with the same four keys from the same arguments.
     */
    public static Map<String, String> forSignCard(String user_mobile, String type, String page, String offset) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        pars.put("type", type);
        pars.put("page", page);
        pars.put("offset", offset);
        return pars;
    }

    public static Map<String, String> forCard(String user_mobile, String type, String page, String offset) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        pars.put("type", type);
        pars.put("page", page);
        pars.put("offset", offset);
        return pars;
    }

    public static Map<String, String> forCurrentList() {
        Map<String, String> pars = new HashMap<String, String>();
        return pars;
    }

    /**
     * Paging values are taken as strings, so callers convert numbers before calling. change_type
     * is forwarded as given.
     */
    public static Map<String, String> forAccountLog(String page, String offset, String change_type) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("page", page);
        pars.put("offset", offset);
        pars.put("change_type", change_type);
        return pars;
    }

    public static Map<String, String> forInvestIncomeLog(String page) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("page", page);
        return pars;
    }

    public static Map<String, String> forActivityIncomeLog(String page, String change_type) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("page", page);
        pars.put("change_type", change_type);
        return pars;
    }

    public static Map<String, String> forFeedback(String user_mobile, String content) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("user_mobile", user_mobile);
        pars.put("content", content);
        return pars;
    }

    /**
     * The pay password and code are stored as given, not encrypted, unlike vcode and password in
     * the login and register maps.
     */
    public static Map<String, String> forSetPayPSW(String pay_password, String vcode) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("pay_password", pay_password);
        pars.put("vcode", vcode);
        return pars;
    }

    public static Map<String, String> forChangePayPSW(String pay_password, String new_password) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("pay_password", pay_password);
        pars.put("new_password", new_password);
        return pars;
    }

    public static Map<String, String> forForgetPayPSW(String vcode, String new_password, String bank_account) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("vcode", vcode);
        pars.put("new_password", new_password);
        pars.put("bank_account", bank_account);
        return pars;
    }

    /**
     * Uses the same page and offset pair as the card lists, with bid_sn added as a further key.
     */
    public static Map<String, String> forInvestors(String bid_sn, String page, String offset) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("bid_sn", bid_sn);
        pars.put("page", page);
        pars.put("offset", offset);
        return pars;
    }

    /**
     * The only field is id, stored without encryption.
     */
    public static Map<String, String> forCancelCession(String id) {
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("id", id);
        return pars;
    }
}
