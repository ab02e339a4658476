/*
 * Validates form input for the login, registration, reset and pay-password screens before a
 * request is built. Each method walks an else-if chain of rules in a fixed order and shows a toast
 * for the first rule that fails. It then stops, so the user sees one message at a time. A return
 * of true means the input was rejected, and false means every rule passed. Fields checked with
 * TextUtils.isEmpty treat null and empty alike, so a null field there gets the empty-field
 * message.
 */
package com.my.shangfangsuo.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.utils.ToastUtils;

public class CheckUtils {
    /**
     * Returns true when the phone is empty or not exactly 11 characters long. Length is the only
     * phone rule, and the characters themselves are not inspected.
     */
    public static boolean checkForCode(String phone, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_null), context);
        } else if (phone.length() != 11) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_error), context);
        }
        return flag;
    }

    /**
     * Rules run in this order: phone, code, password length from 6 to 16 inclusive, confirmation
     * match, referrer differing from phone, then the agreement box. For example, a 5-character
     * password stops at psd_min and a 17-character one stops at psd_max, and neither reaches the
     * confirmation check. The agreement box is only looked at once every text field passes.
     */
    public static boolean checkForRegist(String phone, String code, String psd, String cpsd, Context context, String tuiguang, CheckBox xieyichkbox) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_null), context);
        } else if (phone.length() != 11) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_error), context);
        } else if (TextUtils.isEmpty(code)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.code_null), context);
        } else if (TextUtils.isEmpty(psd) || psd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (psd.length() > 16) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_max), context);
        } else if (!psd.equals(cpsd)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_not_equals), context);
        } else if (tuiguang.equals(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.tuijianren_error), context);
        } else if (!xieyichkbox.isChecked()) {
            flag = true;
            ToastUtils.showToast("请同意《用户服务协议》", context);
        }
        return flag;
    }

    /**
     * Only the presence of the password is checked here, so unlike registration a short password
     * is not rejected locally.
     */
    public static boolean checkForLoginBypsd(String phone, String psd, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_null), context);
        } else if (phone.length() != 11) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_error), context);
        } else if (TextUtils.isEmpty(psd)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_null), context);
        }
        return flag;
    }

    public static boolean checkForLoginByCode(String phone, String code, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_null), context);
        } else if (phone.length() != 11) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_error), context);
        } else if (TextUtils.isEmpty(code)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.code_null), context);
        }
        return flag;
    }

    /**
     * Applies the same phone, code and 6 to 16 character password rules as checkForRegist, in the
     * same order, without the referrer and agreement checks.
     */
    public static boolean checkForReset(String phone, String code, String psd, String cpcd, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_null), context);
        } else if (phone.length() != 11) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.phone_error), context);
        } else if (TextUtils.isEmpty(code)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.code_null), context);
        } else if (TextUtils.isEmpty(psd) || psd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (psd.length() > 16) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_max), context);
        } else if (!psd.equals(cpcd)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_not_equals), context);
        }
        return flag;
    }

    /**
     * Pay passwords need at least 6 characters but have no upper limit here. The code is checked
     * before the password.
     */
    public static boolean checkForSetPayPassword(String paypd, String code, String cpay, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(code)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.code_null), context);
        } else if (TextUtils.isEmpty(paypd) || paypd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (!paypd.equals(cpay)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_not_equals), context);
        }
        return flag;
    }

    /**
     * Parameter order is old, confirmation, new, so callers must pass the confirmation second. The
     * new password's length is checked first, then the old one's, then equality, then the
     * confirmation. For example, old 123456 and new 123456 give the same-as-old message even if
     * the confirmation differs.
     */
    public static boolean checkForChangePayPassword(String oldpaypd, String cnewpaypd, String newpaypd, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(newpaypd) || newpaypd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (TextUtils.isEmpty(oldpaypd) || oldpaypd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (newpaypd.equals(oldpaypd)) {
            flag = true;
            ToastUtils.showToast("新密码不能与旧密码相同", context);
        } else if (!newpaypd.equals(cnewpaypd)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_not_equals), context);
        }
        return flag;
    }

    /**
     * The bank card is checked only for being non-empty, after the code and before the new pay
     * password.
     */
    public static boolean checkForForgetPayPassword(String card, String code, String paypd, String cpaypd, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(code)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.code_null), context);
        } else if (TextUtils.isEmpty(card)) {
            flag = true;
            ToastUtils.showToast("银行卡号不能为空", context);
        } else if (TextUtils.isEmpty(paypd) || paypd.length() < 6) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_min), context);
        } else if (!paypd.equals(cpaypd)) {
            flag = true;
            ToastUtils.showToast(context.getString(R.string.psd_not_equals), context);
        }
        return flag;
    }

}
