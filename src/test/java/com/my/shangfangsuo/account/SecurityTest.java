/*
 * Robolectric tests drive the app's security screens against a test server: each test signs up a
 * user, then walks through screens by clicking views, typing into fields and confirming dialogs,
 * and asserts on toasts, dialog hints, stored preferences and the application's flags. Helpers
 * draw gesture codes as real touch events, certify the user, bind a card with the SMS code the
 * server sent, and reset the application's fields as if the process had restarted. Order matters
 * in the gate test: each recharge tap shows the first missing step, in turn audit, card, then pay
 * password.
 */
package com.my.shangfangsuo.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.ServerTestBase;
import com.my.shangfangsuo.activity.BandingBankCardActivity;
import com.my.shangfangsuo.activity.CardChangeActivity;
import com.my.shangfangsuo.activity.FillInMessageActivity;
import com.my.shangfangsuo.activity.ChangePayPassWorldActivity;
import com.my.shangfangsuo.activity.ForgetPayPassWordActivity;
import com.my.shangfangsuo.activity.GestureVerifyActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.MsgAuthenticationActivity;
import com.my.shangfangsuo.activity.RechargeActivity;
import com.my.shangfangsuo.activity.SettingPayPassWordActivity;
import com.my.shangfangsuo.activity.UpdatePayPassword_Webview;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.my.shangfangsuo.account.AccountTest.PHONE;
import static com.my.shangfangsuo.account.AccountTest.PWD;
import static com.my.shangfangsuo.account.AccountTest.app;
import static com.my.shangfangsuo.account.AccountTest.settings;
import static com.my.shangfangsuo.account.AccountTest.started;
import static com.my.shangfangsuo.account.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gesture lock, certification, bank card and pay password, and the gates that rest on them. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends ServerTestBase {
    /**
     * Typed when binding and when resetting the pay password; the card screen later shows only its
     * last four digits, checked as "1234".
     */
    static final String CARD = "6222020000001234";

    /** Draws the points (1-9, row by row) on the gesture pad of the screen. */
    static void draw(Activity a, String code) throws Exception {
        // The pad is taken as the last child of the gesture container, so views placed before it
        // in the container never receive the touches.
        ViewGroup box = (ViewGroup) a.findViewById(R.id.gesture_container);
        View pad = box.getChildAt(box.getChildCount() - 1);
        // Cell size is a third of the pad's shorter side, which keeps the 3x3 grid square and
        // centred; a 900x1200 pad gives c=300 and a vertical offset of (1200-900)/2=150.
        float c = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // The loop runs length+1 times: step 0 sends DOWN, the middle steps send MOVE, and the
        // extra last step sends UP on the final point, because charAt is clamped to the last
        // index. For "1235" this gives DOWN at 1, MOVE to 2, 3 and 5, then UP at 5.
        for (int k = 0; k <= code.length(); k++) {
            // Digit d becomes cell d-1, with column i%3 and row i/3 (row by row), so '5' is the
            // centre cell (1,1) and '9' the bottom right (2,2).
            int i = code.charAt(Math.min(k, code.length() - 1)) - '1';
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == code.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long t = SystemClock.uptimeMillis();
            // Each touch lands at the centre of its cell: grid offset plus (column+0.5)*c, and the
            // same for rows; in the 900x1200 example '5' lands at (450, 600).
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (pad.getWidth() - 3 * c) / 2 + c * (i % 3 + 0.5f),
                    (pad.getHeight() - 3 * c) / 2 + c * (i / 3 + 0.5f), 0));
        }
        // settle() runs once, after the UP event rather than after each event, so the caller
        // asserts on what the pad did with the whole stroke.
        settle();
    }

    /**
     * Real-name certification from a fresh fill-in screen with a name and an ID number, followed
     * by confirming the dialog that appears; tests call it before binding a card or setting a pay
     * password.
     */
    static void certify() throws Exception {
        Activity f = Robolectric.buildActivity(FillInMessageActivity.class).setup().get();
        type(f, R.id.activity_fillinmessage_name, "张三");
        type(f, R.id.activity_fillinmessage_ID_ed, "11010119900101123x");
        click(f, R.id.activity_fillinmessage_next);
        sure();
    }

    /** Binds CARD on a binding screen: bank picker, code, confirm. */
    void bind(Activity b) throws Exception {
        click(b, R.id.activity_binding_banknameTV);
        // The bank list lives in the latest dialog; item 0 picks the first bank, and bank_sure
        // closes the picker before the card fields are filled.
        ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bank_recycle);
        banks.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bank_sure).performClick();
        type(b, R.id.activity_binding_cardID, CARD);
        type(b, R.id.activity_binding_phone, PHONE);
        // The code is requested before the field is filled, and the typed code is read back from
        // the server for PHONE, the number bind uses whichever user is signed in.
        click(b, R.id.msg_pay_setpassword_getcode);
        type(b, R.id.et_yanzhengNum1, server.lastCode(PHONE));
        click(b, R.id.activity_binding_sure);
    }

    /** Gives the application the fields of a new process, as after the app was killed. */
    static void freshProcess() throws Exception {
        // A new BaseApplication supplies the initial value of each declared field, copied by
        // reflection onto the running application; only these fields change, and values stored
        // through SharedPrefrenceUtil stay.
        BaseApplication fresh = new BaseApplication();
        for (Field f : BaseApplication.class.getDeclaredFields()) {
            // Needed for private fields; getDeclaredFields lists only BaseApplication's own
            // fields, not those inherited from its superclasses.
            f.setAccessible(true);
            f.set(app(), f.get(fresh));
        }
    }

    @Test
    public void gestureLockSetVerifiedAtStartAndTurnedOff() throws Exception {
        // Gesture lock is enabled from settings and saved, then checked after a simulated restart,
        // through the other-account and forgot links, and finally turned off.
        signUp(PHONE, PWD);
        Activity s = settings();
        click(s, R.id.layout_setting_password);
        Activity set = next(s);
        // For a new user the box starts unchecked; checking it and tapping open1 leads to the edit
        // screen used below.
        CheckBox box = (CheckBox) set.findViewById(R.id.checkbox_guesture);
        assertFalse(box.isChecked());
        box.setChecked(true);
        click(set, R.id.open1);
        Activity edit = next(set);
        // Two equal drawings are needed: the first is held, and the second confirms it and stores
        // it in preferences.
        draw(edit, "1235");
        draw(edit, "1235");
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1235", SharedPrefrenceUtil.getGesturePSD(edit));
        assertTrue(edit.isFinishing());
        // With application fields reset but the gesture code still stored, the main screen is
        // expected to open the verify screen first.
        freshProcess();
        MainActivity main = mainScreen();
        Activity verify = next(main);
        assertTrue(verify instanceof GestureVerifyActivity);
        draw(verify, "1235");
        assertEquals("密码正确", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
        // A fresh verify screen is built for each link, because the previous one has already
        // finished.
        Activity other = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        // The other-account link switches the tip to ask for the old gesture; drawing it correctly
        // starts the edit screen.
        click(other, R.id.text_other_account);
        assertEquals("请输入原手势密码", text(other, R.id.text_tip));
        draw(other, "1235");
        assertEquals("GestureEditActivity", started(other));
        Activity forgot = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        click(forgot, R.id.text_forget_gesture);
        assertTrue(forgot.isFinishing());
        assertEquals("LoginActivity", started(forgot));
        // Rebuilt, the checkbox shows the stored code as enabled; unchecking it clears the code to
        // an empty string.
        set = Robolectric.buildActivity(com.my.shangfangsuo.activity.GestureSetActivity.class).setup().get();
        box = (CheckBox) set.findViewById(R.id.checkbox_guesture);
        assertTrue(box.isChecked());
        box.setChecked(false);
        assertEquals("", SharedPrefrenceUtil.getGesturePSD(set));
    }

    @Test
    public void gestureRulesFourPointsTwoEqualDrawingsFiveTries() throws Exception {
        // Four-point minimum, matching pair of drawings, and the five-try limit on the verify
        // screen.
        signUp(PHONE, PWD);
        Activity edit = Robolectric.buildActivity(com.my.shangfangsuo.activity.GestureEditActivity.class).setup().get();
        // Three points are refused and not held as a first drawing, otherwise 1478 would already
        // mismatch it.
        draw(edit, "123");
        assertEquals("最少链接4个点, 请重新输入", text(edit, R.id.text_tip));
        draw(edit, "1478");
        draw(edit, "1479");
        assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
        assertEquals("", SharedPrefrenceUtil.getGesturePSD(edit));
        // After a mismatch the first drawing stays held, so drawing 1478 again matches it and
        // saves.
        draw(edit, "1478");
        assertEquals("1478", SharedPrefrenceUtil.getGesturePSD(edit));
        Activity verify = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        // Wrong code 1236: the tip counts the remaining tries down 4, 3, 2, 1; the fifth wrong
        // drawing finishes the screen, empties the token and starts the login screen.
        for (int left = 4; left >= 1; left--) {
            draw(verify, "1236");
            assertEquals("密码错误,您还可以输入" + left + "次", text(verify, R.id.text_tip));
            assertFalse(verify.isFinishing());
        }
        draw(verify, "1236");
        assertTrue(verify.isFinishing());
        assertEquals("", app().getToken());
        assertEquals("LoginActivity", started(verify));
        Activity back = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
        // title_back2 on a verify screen empties the stored phone.
        click(back, R.id.title_back2);
        assertEquals("", app().getUserphone());
    }

    @Test
    public void certificationThenCardBinding() throws Exception {
        // The dialog shown after sign-up, once confirmed, leads to the fill-in screen.
        Activity regist = signUp(PHONE, PWD);
        sure();
        Activity fill = next(regist);
        // Name is checked before the ID number, each missing field with its own hint; success sets
        // is_audit and the user name on the application.
        click(fill, R.id.activity_fillinmessage_next);
        assertEquals("请输入姓名", hint());
        type(fill, R.id.activity_fillinmessage_name, "张三");
        click(fill, R.id.activity_fillinmessage_next);
        assertEquals("请输入身份证号码", hint());
        type(fill, R.id.activity_fillinmessage_ID_ed, "11010119900101123x");
        click(fill, R.id.activity_fillinmessage_next);
        assertEquals("认证成功！", hint());
        assertTrue(app().is_audit());
        assertEquals("张三", app().getUser_name());
        sure();
        assertTrue(fill.isFinishing());
        // After the success dialog the screen finishes and opens card binding.
        assertTrue(next(fill) instanceof BandingBankCardActivity);
        // The back buttons on both certification screens just finish them.
        Activity back = Robolectric.buildActivity(FillInMessageActivity.class).setup().get();
        click(back, R.id.title_backbro);
        assertTrue(back.isFinishing());
        Activity msg = Robolectric.buildActivity(MsgAuthenticationActivity.class).setup().get();
        click(msg, R.id.title_backbro);
        assertTrue(msg.isFinishing());
    }

    @Test
    public void bankCardBoundSeenAndChanged() throws Exception {
        signUp(PHONE, PWD);
        certify();
        Activity s = settings();
        click(s, R.id.layout_bandcard);
        Activity b = next(s);
        assertTrue(b instanceof BandingBankCardActivity);
        // Requesting a code before any card number is typed is refused with a hint.
        click(b, R.id.msg_pay_setpassword_getcode);
        assertEquals("请输入储蓄卡卡号！", hint());
        bind(b);
        assertEquals("绑定银行卡成功！", hint());
        // Binding is recorded both on the application and in preferences.
        assertTrue(app().is_has_card());
        assertTrue(SharedPrefrenceUtil.getIs_has_card(b));
        sure();
        // With no pay password yet, a prompt offers to set one; it is dismissed rather than
        // followed, leaving settings in front.
        assertEquals("您尚未设置支付密码，去设置", hint());
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping the card row again now opens the bound card view instead of binding.
        click(s, R.id.layout_bandcard);
        Activity card = next(s);
        assertEquals("1234", text(card, R.id.card_num));
        click(card, R.id.card_change);
        Activity change = next(card);
        // This view unbinds: both flags clear and, after the dialog, the change screen finishes
        // and opens binding again.
        click(change, R.id.card_change_jieguo_text2);
        assertEquals("解绑成功，请重新绑定银行卡！", hint());
        assertFalse(app().is_has_card());
        assertFalse(SharedPrefrenceUtil.getIs_has_card(change));
        sure();
        assertTrue(change.isFinishing());
        assertEquals("BandingBankCardActivity", started(change));
    }

    @Test
    public void payPasswordSetChangedResetAndThroughCustody() throws Exception {
        signUp(PHONE, PWD);
        certify();
        Activity set = Robolectric.buildActivity(SettingPayPassWordActivity.class).setup().get();
        // The code is requested before the form is filled so that server.lastCode(PHONE) has one
        // to return.
        click(set, R.id.msg_pay_setpassword_getcode);
        type(set, R.id.et_pay_password, "123456");
        type(set, R.id.et_sure_pay_password, "123456");
        type(set, R.id.et__pay_password_yanzhengNum, server.lastCode(PHONE));
        click(set, R.id.btn_paypassworld);
        assertEquals("支付密码设置成功！", hint());
        assertTrue(app().is_pay_password());
        sure();
        // After setting the password the app prompts for a first recharge; confirming starts
        // RechargeActivity.
        assertEquals("您尚未充值，去充值", hint());
        sure();
        assertEquals("RechargeActivity", started(set));
        Activity s = settings();
        // Once set, the settings row reads as change-pay-password and opens the change screen.
        assertEquals("修改支付密码", text(s, R.id.set_name));
        click(s, R.id.layout_setting_pay_password);
        Activity change = next(s);
        assertTrue(change instanceof ChangePayPassWorldActivity);
        // Only the old password is wrong here; retyping just that field keeps the new values for
        // the second try.
        type(change, R.id.et_pay_oldpassword, "654321");
        type(change, R.id.et_sure_pay_newpassword, "112233");
        type(change, R.id.et__pay_password_yanzhengNum, "112233");
        click(change, R.id.btn_change_paypassworld);
        assertEquals("原支付密码错误", hint());
        type(change, R.id.et_pay_oldpassword, "123456");
        click(change, R.id.btn_change_paypassworld);
        assertEquals("修改成功！", hint());
        // A card is bound before the reset, which asks for the card number along with the code.
        bind(Robolectric.buildActivity(BandingBankCardActivity.class).setup().get());
        ShadowDialog.getLatestDialog().dismiss();
        Activity reset = Robolectric.buildActivity(ForgetPayPassWordActivity.class).setup().get();
        click(reset, R.id.msg_pay_password_forgetgetcode);
        type(reset, R.id.et_pay_password_cardnum, CARD);
        type(reset, R.id.et__pay_forget_password_yanzhengNum, server.lastCode(PHONE));
        type(reset, R.id.et_pay_forget_newpassword, "445566");
        type(reset, R.id.et_sure_pay_forget_newpassword, "445566");
        click(reset, R.id.btn_forget_paypassworld);
        assertEquals("密码修改成功！", hint());
        // After sign-out, the next user is offered to set one, and sets it through the custody page.
        click(s, R.id.btn_setting_signout);
        sure();
        signUp("13900139000", PWD);
        certify();
        bind(Robolectric.buildActivity(BandingBankCardActivity.class).setup().get());
        sure();
        assertEquals("您尚未设置支付密码，去设置", hint());
        ShadowDialog.getLatestDialog().dismiss();
        s = settings();
        click(s, R.id.layout_setting_pay_password);
        // For a user without a pay password the row starts a custody page instead, with flag 18 in
        // the intent.
        Intent custody = shadowOf(s).getNextStartedActivity();
        assertEquals(18, custody.getIntExtra("flag", 0));
        // RechargeActivity is built before and after server.markPaid; is_pay_password turns true,
        // in the app and in preferences, only after the URL is marked.
        Robolectric.buildActivity(RechargeActivity.class).setup();
        settle();
        assertFalse(app().is_pay_password());
        assertTrue(server.markPaid(custody.getStringExtra("url")));
        Robolectric.buildActivity(RechargeActivity.class).setup();
        settle();
        assertTrue(app().is_pay_password());
        assertTrue(SharedPrefrenceUtil.getIs_pay_password(s));
        // The web flow: a custody page that returns to a "zjtg" address closes the screen.
        Intent web = new Intent().putExtra("flag", 3).putExtra("url", custody.getStringExtra("url"));
        Activity page = Robolectric.buildActivity(UpdatePayPassword_Webview.class, web).setup().get();
        assertEquals("重置支付密码", text(page, R.id.title_txt));
        WebView view = (WebView) page.findViewById(R.id.activity_update_paypassword_webview);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/zjtg/return");
        assertTrue(page.isFinishing());
    }

    @Test
    public void gatesOnAuditCardAndPayPassword() throws Exception {
        signUp(PHONE, PWD);
        MainActivity main = mainScreen();
        // Pops the activity the main screen started on creation, so the queue holds only intents
        // from the clicks below.
        shadowOf(main).getNextStartedActivity();
        // wode opens the Mine tab; each chongzhi tap then shows the first missing step, while the
        // pay password is checked only on the recharge screen's own button.
        click(main, R.id.wode);
        click(main, R.id.chongzhi);
        assertEquals("您尚未设置实名信息，去认证", hint());
        sure();
        assertEquals("FillInMessageActivity", started(main));
        certify();
        click(main, R.id.chongzhi);
        assertEquals("您尚未绑定银行卡，去绑卡", hint());
        sure();
        assertEquals("BandingBankCardActivity", started(main));
        bind(Robolectric.buildActivity(BandingBankCardActivity.class).setup().get());
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.chongzhi);
        Activity recharge = next(main);
        type(recharge, R.id.withdraw_num, "100");
        click(recharge, R.id.toRecharge);
        assertEquals("您尚未设置支付密码，去设置", hint());
        sure();
        // The pay password is set by marking the custody URL paid.
        assertTrue(server.markPaid(shadowOf(recharge).getNextStartedActivity().getStringExtra("url")));
        // A new recharge screen is built, and the next tap comes over a second after the previous
        // one.
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Thread.sleep(1000);
        settle();
        type(recharge, R.id.withdraw_num, "100");
        click(recharge, R.id.toRecharge);
        // This paid recharge leaves money on the account, the case in which unbinding is refused
        // below.
        assertTrue(server.markPaid(shadowOf(recharge).getNextStartedActivity().getStringExtra("url")));
        // A card with money on the account can't be unbound.
        Activity change = Robolectric.buildActivity(CardChangeActivity.class).setup().get();
        settle();
        click(change, R.id.card_change_jieguo_text2);
        assertEquals("请将全部资金提现到原银行卡！", hint());
        assertTrue(app().is_has_card());
    }
}
