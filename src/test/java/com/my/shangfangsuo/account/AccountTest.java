/*
 * Tests the account screens end to end under Robolectric. Each test builds screens, types into
 * fields and clicks views through ServerTestBase helpers that settle the main looper and pending
 * HTTP calls. It then checks toasts, hint dialogs, stored preferences and which screen each
 * activity started. Users are created through the real register flow, using a code read back from
 * the server object. The server's private maps and data are read or changed by reflection to watch
 * sessions or to set the version reply. Started screens come from Robolectric's queue of started
 * intents, and each read removes one, so the order of reads matters.
 */
package com.my.shangfangsuo.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.R;
import com.my.shangfangsuo.ServerTestBase;
import com.my.shangfangsuo.activity.AboutActivity;
import com.my.shangfangsuo.activity.CallActivity;
import com.my.shangfangsuo.activity.FeedbackActivity;
import com.my.shangfangsuo.activity.ForgetPassWorldActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.RegistActivity;
import com.my.shangfangsuo.activity.SettingActivity;
import com.my.shangfangsuo.apiserver.ApiServer;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.view.CircleImageView;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: register, log in, passwords, log out, settings, version, feedback, avatar, contact. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestBase {
    /**
     * One phone and password are shared by every test; each test gets a new server instance from
     * ServerTestBase, so each one registers the phone anew.
     */
    static final String PHONE = "13800138000", PWD = "abc123";

    static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** The class name of the screen the activity started last (consumed). */
    static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Explicit intents give the short class name with the package prefix stripped, implicit
        // ones give their action, and an empty queue gives null. The read removes the intent, so a
        // second call sees the next one.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Object field(Object owner, String name) throws Exception {
        // Looks up the field only on the object's own runtime class, not on its superclasses, and
        // opens it for reading.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Settings, reached from the Mine tab of a later start. */
    static Activity settings() throws Exception {
        MainActivity main = mainScreen();
        // Discards one queued started intent, or null if there is none, so that a screen started
        // during the app's start is not taken for settings by next(main).
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.wode);
        click(main, R.id.layout_setting);
        return next(main);
    }

    @Test
    public void registerFromLoginThenCertify() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.toregist);
        Activity regist = next(login);
        click(regist, R.id.greement);
        Intent agreement = shadowOf(regist).getNextStartedActivity();
        // The agreement link passes flag 7 to the screen it starts.
        assertEquals(7, agreement.getIntExtra("flag", 0));
        click(regist, R.id.getcode_text);
        // Asking for a code with an empty phone field is refused with the phone_null toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_null), ShadowToast.getTextOfLatestToast());
        type(regist, R.id.login_phonenum, PHONE);
        click(regist, R.id.getcode_text);
        // The short sleep and settle let the code countdown tick at least once, so the button
        // shows its waiting suffix and stays disabled.
        Thread.sleep(300);
        settle();
        assertTrue(text(regist, R.id.getcode_text).endsWith("s后重新获取"));
        assertFalse(regist.findViewById(R.id.getcode_text).isEnabled());
        type(regist, R.id.password_set, PWD);
        type(regist, R.id.password_reset, PWD);
        // Registering without a code is refused first; the code is then read back from the server
        // for this phone.
        click(regist, R.id.doregist);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.code_null), ShadowToast.getTextOfLatestToast());
        type(regist, R.id.login_code, server.lastCode(PHONE));
        click(regist, R.id.doregist);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // The issued token is 32 lowercase hex characters and is kept both in the application and
        // in preferences, together with the phone.
        assertTrue(app().getToken().matches("[0-9a-f]{32}"));
        assertEquals(app().getToken(), SharedPrefrenceUtil.getToken(regist));
        assertEquals(PHONE, SharedPrefrenceUtil.getUserPhone(regist));
        // A new user is not certified, so a successful register ends in the certification hint.
        // Confirming it finishes the register screen and opens FillInMessageActivity.
        assertEquals("您尚未认证，去认证", hint());
        sure();
        assertTrue(regist.isFinishing());
        assertEquals("FillInMessageActivity", started(regist));
    }

    @Test
    public void logInKeepsSessionForLaterStartAndSilentReLoginSendsPhone() throws Exception {
        signUp(PHONE, PWD);
        // Clears only the in-memory token, so the login screen runs as it would for a logged-out
        // user while the server keeps the account.
        app().setToken("");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fogetpsd_w);
        assertEquals("ForgetPassWorldActivity", started(login));
        // A wrong password brings up the hint dialog, and sure dismisses it before the second
        // attempt.
        logIn(login, PHONE, "wrong1");
        assertEquals("用户名或密码错误", hint());
        sure();
        logIn(login, PHONE, PWD);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        String token = app().getToken();
        assertEquals(token, SharedPrefrenceUtil.getToken(login));
        // The audit flag stays false for a user who has never certified.
        assertFalse(SharedPrefrenceUtil.getIs_audit(login));
        // Empties the token and phone in memory only; the later start must restore both from what
        // the login stored.
        app().setToken("");
        app().setUserphone("");
        MainActivity main = mainScreen();
        assertEquals(token, app().getToken());
        assertEquals(PHONE, app().getUserphone());
        // Push registration without an id: the silent re-login must log the user in again.
        Map<?, ?> sessions = (Map<?, ?>) field(server, "sessions");
        // Counts server sessions before the push callback. The map reference is live, so later
        // growth shows up here.
        int before = sessions.size();
        ((IUmengRegisterCallback) field(PushAgent.getInstance(main), "callback")).onRegistered("");
        // Fires the push registration callback with an empty id, then polls for up to about 5 s
        // (100 rounds of 50 ms plus settling) because the re-login it triggers arrives
        // asynchronously. Exactly one new session must appear.
        for (int i = 0; i < 100 && sessions.size() == before; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(before + 1, sessions.size());
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On a fresh login screen the register link replaces it: the login screen finishes and
        // RegistActivity starts.
        click(again, R.id.toregist);
        assertTrue(again.isFinishing());
        assertEquals("RegistActivity", started(again));
    }

    @Test
    public void forgottenLoginPassword() throws Exception {
        signUp(PHONE, PWD);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fogetpsd_w);
        // next builds the forget screen from the intent the link started, so the login screen
        // stays alive for the later login.
        Activity forget = next(login);
        type(forget, R.id.et_phoneNum, PHONE);
        click(forget, R.id.msg_authentication_getcode);
        type(forget, R.id.et_yanzhengNum, server.lastCode(PHONE));
        type(forget, R.id.et_newNum, "new123");
        // Mismatched new and confirm passwords are refused with a toast; the second try changes
        // only the confirm field.
        type(forget, R.id.et_sureNum, "new124");
        click(forget, R.id.btn_num_sure);
        assertEquals(forget.getString(R.string.psd_not_equals), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_sureNum, "new123");
        click(forget, R.id.btn_num_sure);
        assertEquals("密码修改成功！", hint());
        sure();
        assertTrue(forget.isFinishing());
        // The earlier login screen is reused, and logging in with the new password shows the
        // change reached the server.
        logIn(login, PHONE, "new123");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // A separate fresh forget screen checks that its back control finishes it.
        Activity back = Robolectric.buildActivity(ForgetPassWorldActivity.class).setup().get();
        click(back, R.id.title_backbro);
        assertTrue(back.isFinishing());
    }

    @Test
    public void changeLoginPasswordFromSettings() throws Exception {
        signUp(PHONE, PWD);
        Activity settings = settings();
        click(settings, R.id.layout_setting_login_modify);
        Activity change = next(settings);
        type(change, R.id.et_oldNum, "wrong1");
        // A four-character new password is rejected for length even though the old password is
        // also wrong, so length is checked first. With a valid length, the wrong old password is
        // then reported, and finally the right one succeeds.
        type(change, R.id.et_newNum, "new1");
        type(change, R.id.et_sureNum, "new1");
        click(change, R.id.btn_loginpassworld);
        assertEquals("密码长度应6-16位之间！", hint());
        type(change, R.id.et_newNum, "new123");
        type(change, R.id.et_sureNum, "new123");
        click(change, R.id.btn_loginpassworld);
        assertEquals("原密码输入错误！", hint());
        type(change, R.id.et_oldNum, PWD);
        click(change, R.id.btn_loginpassworld);
        assertEquals("密码修改成功！", hint());
        sure();
        assertTrue(change.isFinishing());
        // Logging in on a fresh login screen with the new password finishes that screen, showing
        // the change took effect.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, PHONE, "new123");
        assertTrue(login.isFinishing());
        // A fresh password-change screen: its forgot link opens ForgetPassWorldActivity and its
        // back control finishes it.
        Activity other = Robolectric.buildActivity(com.my.shangfangsuo.activity.LoginPassWorldActivity.class).setup().get();
        click(other, R.id.tv_loginpassworld);
        assertEquals("ForgetPassWorldActivity", started(other));
        click(other, R.id.title_backint);
        assertTrue(other.isFinishing());
    }

    @Test
    public void logOutThenProtectedTapAsksToLogIn() throws Exception {
        signUp(PHONE, PWD);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        click(main, R.id.layout_setting);
        Activity settings = next(main);
        // Log-out asks for confirmation. Confirming finishes settings and empties the token in
        // memory and in preferences, along with the phone.
        click(settings, R.id.btn_setting_signout);
        assertEquals("您确定要退出登录状态吗？", hint());
        sure();
        assertTrue(settings.isFinishing());
        assertEquals("", app().getToken());
        assertEquals("", SharedPrefrenceUtil.getToken(settings));
        assertEquals("", app().getUserphone());
        // After log-out, tapping R.id.chongzhi on the still-open main screen now starts
        // LoginActivity.
        click(main, R.id.chongzhi);
        assertEquals("LoginActivity", started(main));
    }

    @Test
    public void everySettingsRow() throws Exception {
        signUp(PHONE, PWD);
        Activity s = settings();
        // A new user's settings show the uncertified state and the label for setting a pay
        // password.
        assertEquals("未认证", text(s, R.id.activity_setting_approve));
        assertEquals("设置支付密码", text(s, R.id.set_name));
        // Rows and the screens they start are paired by index. Each started call removes that
        // row's intent, so the next row's check is unaffected.
        int[] rows = {R.id.btn_activity_setting_renzheng, R.id.layout_setting_login_modify, R.id.layout_setting_password,
                R.id.layout_setting_feedback, R.id.layout_setting_contact, R.id.layout_setting_aboutus};
        String[] screens = {"FillInMessageActivity", "LoginPassWorldActivity", "GestureSetActivity", "FeedbackActivity", "CallActivity", "AboutActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(s, rows[i]);
            assertEquals(screens[i], started(s));
        }
        click(s, R.id.layout_setting_pingfen);
        // The rating row opens the market page for this package.
        assertEquals("market://details?id=com.my.shangfangsuo", shadowOf(s).getNextStartedActivity().getDataString());
        // The bank card and pay password rows check certification first. For this uncertified user
        // each shows its own hint, and sure opens FillInMessageActivity.
        click(s, R.id.layout_bandcard);
        assertEquals("您尚未认证实名信息,去认证", hint());
        sure();
        assertEquals("FillInMessageActivity", started(s));
        click(s, R.id.layout_setting_pay_password);
        assertEquals("您尚未认证实名信息，去认证。", hint());
        sure();
        assertEquals("FillInMessageActivity", started(s));
        click(s, R.id.layout_setting_huancun);
        // The cache hint appears only after a delay, so the test waits 3.3 s of real time before
        // settling.
        Thread.sleep(3300);
        settle();
        assertEquals("缓存已清除！", hint());
        click(s, R.id.title_backbro);
        assertTrue(s.isFinishing());
    }

    @Test
    public void aboutAndVersionChecks() throws Exception {
        // The server's version entry is a live object, so changing it changes the next version
        // reply without restarting anything.
        JSONObject version = ((JSONObject) field(server, "data")).getJSONObject("version");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本1.0", text(about, R.id.pkgname));
        click(about, R.id.jieshao);
        assertEquals(8, shadowOf(about).getNextStartedActivity().getIntExtra("flag", 0));
        // With the stored version code, the update check reports the app as up to date. Raising
        // android_code to 2 makes it offer an optional, cancelable update, and sure opens the
        // download page.
        click(about, R.id.banbengengxin);
        assertEquals("恭喜您，本版本是最新版本。", hint());
        version.put("android_code", "2");
        click(about, R.id.banbengengxin);
        assertEquals("发现新版本,是否更新？", hint());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        sure();
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.my.shangfangsuo", shadowOf(about).getNextStartedActivity().getDataString());
        // Setting android_status to 1 makes the update dialog non-cancelable.
        version.put("android_status", "1");
        click(about, R.id.banbengengxin);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        ShadowDialog.getLatestDialog().dismiss();
        // The check when the app starts: forced, then optional.
        mainScreen();
        // mainScreen starts the app again, and its start-up check repeats the forced dialog while
        // android_status is still 1.
        assertEquals("发现新版本,请立即更新。", hint());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Status 0 turns the start-up dialog back into an optional one.
        version.put("android_status", "0");
        mainScreen();
        assertEquals("发现新版本,是否更新？", hint());
        // A code of 1.0, matching the installed version, must show no dialog. The reset clears the
        // last dialog so that an earlier one cannot satisfy the check.
        version.put("android_code", "1.0");
        ShadowDialog.reset();
        mainScreen();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedback() throws Exception {
        signUp(PHONE, PWD);
        Activity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submit is refused with a hint.
        click(f, R.id.feedback_submit);
        assertEquals("请输入您要反馈的内容！", hint());
        type(f, R.id.et_feedback, "很好用");
        // The counter shows how many characters are left: three typed against a limit of 160
        // leaves 157.
        assertEquals("您还可以输入157个字...", text(f, R.id.tv_fonttext));
        // Submitting ends in a success hint, and sure finishes the screen.
        click(f, R.id.feedback_submit);
        assertEquals("提交成功！", hint());
        sure();
        assertTrue(f.isFinishing());
    }

    @Test
    public void avatarPickedCroppedUploadedAndShown() throws Exception {
        signUp(PHONE, PWD);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        // Tapping the avatar opens a chooser dialog. Its gallery option is found as the first
        // child of the content view's first child, so a change to that layout breaks this lookup.
        click(main, R.id.head);
        View gallery = ((android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        gallery.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image's URI is fed back as the pick result, which must lead straight to a
        // crop request.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 60x60 solid bitmap in its data extra. settle lets the upload
        // complete before the saved head is checked.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        settle();
        assertNotNull(SharedPrefrenceUtil.getHead(main));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new login returns the photo address, which ends in /photo/ followed by the phone, and
        // the settings screen then shows a head image.
        logIn(login, PHONE, PWD);
        assertTrue(app().getPhoto().endsWith("/photo/" + PHONE));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(((CircleImageView) settings.findViewById(R.id.iv_activity_setting_head)).getDrawable());
    }

    @Test
    public void contactAndPushRegistration() throws Exception {
        // Clears the PushAgent singleton so the next start registers afresh; the stored device
        // token must then equal the registration id.
        Field agent = PushAgent.class.getDeclaredField("instance");
        agent.setAccessible(true);
        agent.set(null, null);
        MainActivity main = mainScreen();
        assertEquals(UmengRegistrar.getRegistrationId(main), SharedPrefrenceUtil.getDeviceToken(main));
        Activity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        // The call option starts ACTION_CALL with a tel: address and finishes the screen; the
        // cancel option only finishes it.
        click(call, R.id.tv_lianxi_hujiao);
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
        assertTrue(call.isFinishing());
        Activity cancel = Robolectric.buildActivity(CallActivity.class).setup().get();
        click(cancel, R.id.tv_lianxi_quxiao);
        assertTrue(cancel.isFinishing());
    }
}
