package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.ServerTestBase;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.SigninActivity;
import com.my.shangfangsuo.fragment.MineFragment;

import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fixtures sent as the app sends them (ServerTestBase.api): a ready user, money and holdings. */
abstract class MoneyBase extends ServerTestBase {
    Activity ctx;

    /** Signs up, certifies, binds a card, sets the pay password, deposits money (paid) and logs in again. */
    void ready(String phone, String money) throws Exception {
        ctx = signUp(phone, "secret1");
        call("certification", null, "user_name", "张三", "id_number", "110101199001011234");
        call("bindBankCard", null, "bank_account", "6222000011112222", "bank_code", "B01", "reserved_phone", phone);
        call("bindBankCardConfirm", null, "valid_code", server.lastCode(phone));
        call("getValidCode", null, "user_mobile", phone);
        call("setPayPassword", null, "pay_password", "123456", "vcode", server.lastCode(phone));
        if (money != null) {
            assertTrue(server.markPaid(call("deposit", null, "amount", money).toString()));
        }
        ctx = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(ctx, phone, "secret1");
    }

    /** Invests (paid) and returns nothing: the holding is then on the server. */
    void hold(String bidSn, String amount) throws Exception {
        assertTrue(server.markPaid(call("saveInvestment", null, "bid_sn", bidSn, "investment_amount", amount, "type", "2").toString()));
    }

    /** Sends an API call as the screens do; returns the bean, the no-data string, or "status:msg". */
    Object call(String method, Class<?> cls, String... kv) throws Exception {
        return api(ctx, method, cls, kv);
    }

    /** Opens the Mine tab's entry with the id and returns the screen it starts. */
    Activity open(int id) throws Exception {
        FragmentActivity main = mainScreen();
        click(main, R.id.wode);
        shown(main, MineFragment.class).findViewById(id).performClick();
        settle();
        return next(main);
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at the position of the list with the id inside the view. */
    static View row(View in, int list, int position) {
        return ((RecyclerView) in.findViewById(list)).getChildAt(position);
    }

    static void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Asserts that the screen opened the custody page with the flag, and returns its URL. */
    static String custody(Activity from, int flag) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getIntExtra("flag", 0));
        assertTrue(from.isFinishing());
        return intent.getStringExtra("url");
    }

    /** The shown fragment's view of the class (the activity may hold other views with the same ids). */
    static View shown(FragmentActivity activity, Class<?> cls) {
        View view = shown(activity.getSupportFragmentManager(), cls);
        if (view == null) {
            throw new AssertionError(cls.getSimpleName() + " not shown");
        }
        return view;
    }

    private static View shown(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            View view = !f.isVisible() ? null : cls.isInstance(f) ? f.getView() : shown(f.getChildFragmentManager(), cls);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
