/*
 * Checks the CheckUtils validators, each of which returns true when input is refused and then
 * shows a toast with the reason, or false when the input passes. assertFails pairs the true result
 * with the text of the latest toast. Each call breaks one rule of an otherwise valid set of
 * fields, so every expected message belongs to one rule, and a final call with all fields valid
 * must return false. Most messages come from string resources through s, while a few are compared
 * as literal text.
 */
package com.my.shangfangsuo.network;

import android.content.Context;
import android.widget.CheckBox;

import com.my.shangfangsuo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    /**
     * Robolectric's application context; toasts shown through it are recorded by ShadowToast for
     * assertFails to read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * failed must be true, meaning refused, and the latest toast must equal message exactly.
     */
    private void assertFails(boolean failed, String message) {
        assertTrue(failed);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resolves a string resource, so expectations follow the resource text rather than copying it.
     */
    private String s(int id) {
        return context.getString(id);
    }

    @Test
    public void registrationRules() {
        // The agreement box is checked so that the other rules are reached; only the call after it
        // is unchecked tests the agreement.
        CheckBox agreed = new CheckBox(context);
        agreed.setChecked(true);
        assertFails(CheckUtils.checkForRegist("", "1", "123456", "123456", context, "", agreed), s(R.string.phone_null));
        // Ten digits give phone_error, and the eleven-digit number used everywhere else passes.
        assertFails(CheckUtils.checkForRegist("1380000000", "1", "123456", "123456", context, "", agreed), s(R.string.phone_error));
        assertFails(CheckUtils.checkForRegist("13800000000", "", "123456", "123456", context, "", agreed), s(R.string.code_null));
        // Five characters give psd_min and seventeen give psd_max, while six, as in "123456",
        // pass.
        assertFails(CheckUtils.checkForRegist("13800000000", "1", "12345", "12345", context, "", agreed), s(R.string.psd_min));
        assertFails(CheckUtils.checkForRegist("13800000000", "1", "12345678901234567", "12345678901234567", context, "", agreed), s(R.string.psd_max));
        assertFails(CheckUtils.checkForRegist("13800000000", "1", "123456", "123457", context, "", agreed), s(R.string.psd_not_equals));
        // A referrer equal to the user's own phone is refused. An empty referrer passes, which
        // lets the next call reach the agreement rule, and a different number passes as well.
        assertFails(CheckUtils.checkForRegist("13800000000", "1", "123456", "123456", context, "13800000000", agreed), s(R.string.tuijianren_error));
        agreed.setChecked(false);
        assertFails(CheckUtils.checkForRegist("13800000000", "1", "123456", "123456", context, "", agreed), "请同意《用户服务协议》");
        agreed.setChecked(true);
        assertFalse(CheckUtils.checkForRegist("13800000000", "1", "123456", "123456", context, "13900000000", agreed));
    }

    @Test
    public void loginAndCodeRules() {
        assertFails(CheckUtils.checkForCode("", context), s(R.string.phone_null));
        assertFails(CheckUtils.checkForCode("138", context), s(R.string.phone_error));
        assertFalse(CheckUtils.checkForCode("13800000000", context));
        assertFails(CheckUtils.checkForLoginBypsd("", "x", context), s(R.string.phone_null));
        // Twelve digits are refused just as three are.
        assertFails(CheckUtils.checkForLoginBypsd("138000000001", "x", context), s(R.string.phone_error));
        assertFails(CheckUtils.checkForLoginBypsd("13800000000", "", context), s(R.string.psd_null));
        assertFalse(CheckUtils.checkForLoginBypsd("13800000000", "123456", context));
    }

    @Test
    public void resetAndPayPasswordRules() {
        assertFails(CheckUtils.checkForReset("", "1", "123456", "123456", context), s(R.string.phone_null));
        assertFails(CheckUtils.checkForReset("138", "1", "123456", "123456", context), s(R.string.phone_error));
        assertFails(CheckUtils.checkForReset("13800000000", "", "123456", "123456", context), s(R.string.code_null));
        assertFails(CheckUtils.checkForReset("13800000000", "1", "12345", "12345", context), s(R.string.psd_min));
        assertFails(CheckUtils.checkForReset("13800000000", "1", "12345678901234567", "12345678901234567", context), s(R.string.psd_max));
        assertFails(CheckUtils.checkForReset("13800000000", "1", "123456", "123457", context), s(R.string.psd_not_equals));
        assertFalse(CheckUtils.checkForReset("13800000000", "1", "123456", "123456", context));
        // Arguments are password, code and confirmation; an empty code is refused even when both
        // passwords are valid and equal.
        assertFails(CheckUtils.checkForSetPayPassword("123456", "", "123456", context), s(R.string.code_null));
        assertFails(CheckUtils.checkForSetPayPassword("12345", "1", "12345", context), s(R.string.psd_min));
        assertFails(CheckUtils.checkForSetPayPassword("123456", "1", "123457", context), s(R.string.psd_not_equals));
        assertFalse(CheckUtils.checkForSetPayPassword("123456", "1", "123456", context));
        // Arguments are old, new and confirmation. A five-character new password gives psd_min, as
        // does a five-character old one on the next call.
        assertFails(CheckUtils.checkForChangePayPassword("123456", "12345", "12345", context), s(R.string.psd_min));
        assertFails(CheckUtils.checkForChangePayPassword("12345", "654321", "654321", context), s(R.string.psd_min));
        // A new password equal to the old one is refused with a literal message.
        assertFails(CheckUtils.checkForChangePayPassword("123456", "123456", "123456", context), "新密码不能与旧密码相同");
        assertFails(CheckUtils.checkForChangePayPassword("123456", "654320", "654321", context), s(R.string.psd_not_equals));
        assertFalse(CheckUtils.checkForChangePayPassword("123456", "654321", "654321", context));
        // The first argument is the bank card number; with a card given, an empty code gives
        // code_null, and an empty card gives its own literal message.
        assertFails(CheckUtils.checkForForgetPayPassword("6222", "", "123456", "123456", context), s(R.string.code_null));
        assertFails(CheckUtils.checkForForgetPayPassword("", "1", "123456", "123456", context), "银行卡号不能为空");
        assertFails(CheckUtils.checkForForgetPayPassword("6222", "1", "12345", "12345", context), s(R.string.psd_min));
        assertFails(CheckUtils.checkForForgetPayPassword("6222", "1", "123456", "123457", context), s(R.string.psd_not_equals));
        assertFalse(CheckUtils.checkForForgetPayPassword("6222", "1", "123456", "123456", context));
    }
}
