package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.ServerTestBase;
import com.my.shangfangsuo.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Mine tab tests: account set-up over the app's own client, lists, paging gestures. */
abstract class MineTestBase extends ServerTestBase {
    static final String PWD = "secret1";

    /** Calls the API as the logged-in user, as the screens do: the reply data, or "status:msg". */
    static Object api(String method, String... kv) throws Exception {
        return api(RuntimeEnvironment.getApplication(), method, JSONObject.class, kv);
    }

    /** A custody order (deposit, withdraw, investing, pay password) that the custody then completes. */
    void paid(String method, String... kv) throws Exception {
        Object url = api(method, kv);
        assertTrue(String.valueOf(url), server.markPaid(String.valueOf(url)));
    }

    /** Certified, with a card and a pay password, then logged in again so the app knows it. */
    void ready(String phone) throws Exception {
        api("certification", "user_name", "张三", "id_number", "110101199001011234");
        api("bindBankCard", "bank_code", "B01", "bank_account", "6222000011112222", "reserved_phone", phone);
        api("bindBankCardConfirm", "valid_code", server.lastCode(phone));
        paid("setPayPassword");
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, PWD);
    }

    /**
     * A user two friends named as referrer, who deposited three times, invested in two bids that were
     * both bought back with a premium, withdrew twice and put trial funds in twice: 15 account logs.
     */
    void richUser(String phone) throws Exception {
        signUp(phone, PWD);
        signUp("139" + phone.substring(3, 10) + "1", PWD, phone);
        signUp("139" + phone.substring(3, 10) + "2", PWD, phone);
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, PWD);
        ready(phone);
        for (String amount : new String[]{"3000", "2000", "1000"}) {
            paid("deposit", "amount", amount);
        }
        paid("saveInvestment", "bid_sn", "DQ0001", "investment_amount", "1000");
        paid("saveInvestment", "bid_sn", "DQ0002", "investment_amount", "1000");
        JSONArray held = ((JSONObject) api("getInvestments", "page", "1")).getJSONArray("data");
        for (int i = 0; i < held.size(); i++) {
            api("redeem", "investment_id", held.getJSONObject(i).getString("investment_id"), "amount", "1000");
        }
        paid("withdraw", "amount", "100");
        paid("withdraw", "amount", "100");
        api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
        api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    static RecyclerView list(View root, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (RecyclerView) root.findViewById(id);
    }

    /** The texts of the laid-out rows of the list, one string per row. */
    static String rows(View root, int id) {
        RecyclerView list = list(root, id);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), text.append(i == 0 ? "" : "\n"));
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), text);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
