/*
 * Recreates tabbed activities and checks that each tab container ends with one shown fragment,
 * then drives the verification-code countdowns. `shownIn` filters one fragment manager by
 * container id and hidden state, so nested tabs are read through `getChildFragmentManager`.
 * Countdown threads are reached by reflection on a field named `thread`. `runsDown` interrupts a
 * thread's sleeps to end it quickly, while `join()` after `destroy()` checks that the screen
 * itself stops it.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.BandingBankCardActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.MyInvestmentActivity;
import com.my.shangfangsuo.activity.RegistActivity;
import com.my.shangfangsuo.fragment.CreditAssignmentFragment;
import com.my.shangfangsuo.fragment.HomePageFragment;
import com.my.shangfangsuo.fragment.MyRegularFinancialFragment;
import com.my.shangfangsuo.fragment.PropertyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tab screens brought back after a recreation, and the verification-code countdowns. */
@RunWith(RobolectricTestRunner.class)
public class TabsAndCountdownsTest extends MoneyBase {

    /** The fragments in the container that are not hidden. */
    private static List<Fragment> shownIn(FragmentManager fm, int container) {
        // Only `isHidden` is tested, so any fragment in the container counts whether or not its
        // view is attached, which lets duplicates restored by a recreate show up.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == container && !f.isHidden()) {
                shown.add(f);
            }
        }
        return shown;
    }

    @Test
    public void recreatedScreensShowOneTabEach() throws Exception {
        ActivityController<MyInvestmentActivity> my = Robolectric.buildActivity(MyInvestmentActivity.class).setup();
        click(my.get(), R.id.dingqi);
        assertTrue(shownIn(my.get().getSupportFragmentManager(), R.id.vp_myinvite).get(0) instanceof MyRegularFinancialFragment);
        // After the recreate, the regular tab must not stand beside a restored copy or the first
        // tab: exactly one fragment is shown.
        my.recreate();
        settle();
        assertEquals(1, shownIn(my.get().getSupportFragmentManager(), R.id.vp_myinvite).size());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.licai);
        click(main.get(), R.id.zhuanrangdating);
        Fragment before = shownIn(main.get().getSupportFragmentManager(), R.id.fragment).get(0);
        assertTrue(shownIn(before.getChildFragmentManager(), R.id.frame).get(0) instanceof CreditAssignmentFragment);
        click(main.get(), R.id.wode);
        // Recreated while on wode, the main screen comes back on HomePageFragment.
        main.recreate();
        settle();
        FragmentManager fm = main.get().getSupportFragmentManager();
        assertEquals(1, shownIn(fm, R.id.fragment).size());
        assertTrue(shownIn(fm, R.id.fragment).get(0) instanceof HomePageFragment);
        // Counting hidden fragments too catches tabs added again on top of restored ones.
        int tabs = 0;
        for (Fragment f : fm.getFragments()) {
            tabs += f.getId() == R.id.fragment ? 1 : 0;
        }
        // home, property and mine, each once
        assertEquals(3, tabs);
        // PropertyFragment keeps its inner choice from before the recreate: one child shown, and
        // it is CreditAssignmentFragment.
        click(main.get(), R.id.licai);
        Fragment property = shownIn(fm, R.id.fragment).get(0);
        assertTrue(property instanceof PropertyFragment);
        assertEquals(1, shownIn(property.getChildFragmentManager(), R.id.frame).size());
        assertTrue(shownIn(property.getChildFragmentManager(), R.id.frame).get(0) instanceof CreditAssignmentFragment);
    }

    /** The screen's countdown thread. */
    private static Thread countdown(Activity screen) throws Exception {
        // `getDeclaredField` looks only at the screen's own class and throws NoSuchFieldException
        // if `thread` is not declared there.
        Field field = screen.getClass().getDeclaredField("thread");
        field.setAccessible(true);
        return (Thread) field.get(screen);
    }

    /** Wakes the countdown from each one-second sleep, so it runs down at once; true if it ended. */
    private static boolean runsDown(Thread countdown) throws Exception {
        // At most 1000 rounds of 5 ms each, about five seconds, before reporting that the thread
        // is still alive.
        for (int i = 0; i < 1000 && countdown.isAlive(); i++) {
            countdown.interrupt();
            Thread.sleep(5);
        }
        return !countdown.isAlive();
    }

    @Test
    public void codeCountdownsEndAtZeroAndWithTheScreen() throws Exception {
        // The screen returned by `signUp` already has a countdown running; once it runs down, the
        // code button reads 获取验证码 again.
        ctx = signUp("13900000051", "secret1");
        Thread thread = countdown(ctx);
        assertTrue(runsDown(thread));
        settle();
        assertEquals("获取验证码", text(ctx, R.id.getcode_text));
        ActivityController<RegistActivity> regist = Robolectric.buildActivity(RegistActivity.class).setup();
        type(regist.get(), R.id.login_phonenum, "13900000052");
        click(regist.get(), R.id.getcode_text);
        thread = countdown(regist.get());
        // Destroying the registration screen, with no interrupt from here, must end its countdown
        // within the 3-second join.
        regist.pause().stop().destroy();
        thread.join(3000);
        assertFalse(thread.isAlive());

        call("certification", null, "user_name", "张三", "id_number", "110101199001011234");
        ActivityController<BandingBankCardActivity> bind = Robolectric.buildActivity(BandingBankCardActivity.class).setup();
        Activity b = bind.get();
        click(b, R.id.activity_binding_banknameTV);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bank_recycle)).performItemClick(null, 0, 0);
        // Picks the first bank and confirms, so the card form can request a code.
        ShadowDialog.getLatestDialog().findViewById(R.id.bank_sure).performClick();
        type(b, R.id.activity_binding_cardID, "6222000011112222");
        type(b, R.id.activity_binding_phone, "13900000051");
        click(b, R.id.msg_pay_setpassword_getcode);
        thread = countdown(b);
        assertTrue(runsDown(thread));
        settle();
        assertEquals("获取验证码", text(b, R.id.msg_pay_setpassword_getcode));
        // A second request after the run-down starts a new thread, which destroying the screen
        // must also stop.
        click(b, R.id.msg_pay_setpassword_getcode);
        thread = countdown(b);
        assertTrue(thread.isAlive());
        bind.pause().stop().destroy();
        thread.join(3000);
        assertFalse(thread.isAlive());
    }
}
