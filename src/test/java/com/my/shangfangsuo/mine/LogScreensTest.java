/*
 * Tests of the record and log screens. Each paged screen must show 10 rows, take a load-more while
 * pointed at CLOSED, then a retry, and the resulting counts are joined into one string checked by
 * a single assertion. Other tests check that leaving the income log with the server held and no
 * network throws nothing, and that the trial investment screen refuses any amount when no balance
 * is passed.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CreditorRecordActivity;
import com.my.shangfangsuo.activity.ExpreInviteActivity;
import com.my.shangfangsuo.activity.ExpreProductActivity;
import com.my.shangfangsuo.activity.ExpreRecordActivity;
import com.my.shangfangsuo.activity.InvetsLogActivity;
import com.my.shangfangsuo.activity.InviteRecordActivity;
import com.my.shangfangsuo.activity.ProductRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The record and log screens: paging past a failed page, leaving before the reply, the trial-fund investing. */
@RunWith(RobolectricTestRunner.class)
public class LogScreensTest extends MineTestBase {
    /**
     * The investing user; 13700000502 is the seller.
     */
    static final String P = "13700000501";

    /**
     * All data is built first, then each screen is checked for its rows after a failed and a
     * retried second page.
     */
    @Test
    public void aFailedLaterPageIsAskedForAgainOnTheNextScroll() throws Exception {
        // Eleven trial-fund grants for each new user, as the platform may give.
        JSONArray grants = data().getJSONObject("experience").getJSONArray("grants");
        // Runs before any signUp, so that every user signed up below gets the larger list of
        // grants.
        for (int i = 0; i < 9; i++) {
            grants.add(new JSONObject().fluentPut("experience_amount", "5000.00"));
        }
        // A seller who puts nine parts of a fixed-term holding on sale: 11 transfers of DQ0002.
        signUp("13700000502", PWD);
        ready("13700000502");
        paid("deposit", "amount", "1000");
        paid("saveInvestment", "bid_sn", "DQ0002", "investment_amount", "1000");
        String held = ((JSONObject) api("getInvestments", "page", "1")).getJSONArray("data").getJSONObject(0).getString("investment_id");
        for (int i = 0; i < 9; i++) {
            api("cession", "investment_id", held, "amount", "100", "annualized_rate", "1");
        }
        // Eleven holdings bought back with a premium (11 income logs, 22 investment logs) and 11 trial
        // investments; with the seller's holding, 14 investors of DQ0002.
        signUp(P, PWD);
        ready(P);
        // 2000 covers the 11 × 100 = 1100 invested below.
        paid("deposit", "amount", "2000");
        for (int i = 0; i < 11; i++) {
            paid("saveInvestment", "bid_sn", "DQ0002", "investment_amount", "100");
        }
        JSONArray holdings = ((JSONObject) api("getInvestments", "page", "1", "offset", "20")).getJSONArray("data");
        for (int i = 0; i < holdings.size(); i++) {
            // Every holding the call returns is redeemed for its full 100.
            api("redeem", "investment_id", holdings.getJSONObject(i).getString("investment_id"), "amount", "100");
        }
        for (int i = 0; i < 11; i++) {
            api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
        }

        // Each call adds "name count " to the string; InviteRecordActivity is expected at 20, a
        // full second page, while the others stop at 11 or 14.
        String rows = failThenScroll(build(InvetsLogActivity.class, new Intent()), R.id.invetslist)
                + failThenScroll(build(InviteRecordActivity.class, new Intent().putExtra("flag", 1)), R.id.recycle_invite_record)
                + failThenScroll(build(ExpreProductActivity.class, new Intent()), R.id.expre_product_recycle)
                + failThenScroll(build(ExpreRecordActivity.class, new Intent()), R.id.expre_record_recycle)
                + failThenScroll(build(ProductRecordActivity.class, new Intent().putExtra("bid_sn", "DQ0002")), R.id.invets_log_list);

        // The creditor records page with a more button rather than by scrolling, so the same
        // fail-then-retry is done with two clicks on R.id.more.
        Activity records = build(CreditorRecordActivity.class, new Intent().putExtra("type", "dingqi").putExtra("bid_sn", "DQ0002"));
        assertEquals(10, list(root(records), R.id.recycle_creditor_record).getAdapter().getItemCount());
        pointAt(CLOSED);
        click(records, R.id.more);
        pointAt(address);
        click(records, R.id.more);
        rows += "CreditorRecordActivity " + list(root(records), R.id.recycle_creditor_record).getAdapter().getItemCount();
        // One combined assertion shows every screen's count at once if any of them differs.
        assertEquals("InvetsLogActivity 11 InviteRecordActivity 20 ExpreProductActivity 11 ExpreRecordActivity 11 "
                + "ProductRecordActivity 14 CreditorRecordActivity 11", rows);
    }

    /** Page 1 shows 10 rows, page 2 fails, then scrolls to the end again: the screen and its rows. */
    private String failThenScroll(Activity activity, int id) throws Exception {
        RecyclerView list = list(root(activity), id);
        // The screen's name in the message tells which screen lacked a full first page.
        assertEquals(activity.getClass().getSimpleName(), 10, list.getAdapter().getItemCount());
        pointAt(CLOSED);
        scrollToEnd(list);
        pointAt(address);
        // The second scroll, against the working address, must fetch the page that failed.
        scrollToEnd(list);
        return activity.getClass().getSimpleName() + " " + list.getAdapter().getItemCount() + " ";
    }

    /**
     * Passes when nothing throws while the income log is built and destroyed with no reply yet and
     * no active network.
     */
    @Test
    public void leavingTheIncomeLogBeforeItsReplyIsHarmless() throws Exception {
        signUp(P, PWD);
        ActivityController<InvetsLogActivity> controller;
        ConnectivityManager cm;
        NetworkInfo network;
        // The stand-in answers once the screen is gone, and the network is gone by then too.
        synchronized (server) {
            controller = Robolectric.buildActivity(InvetsLogActivity.class).setup();
            cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network is kept here and put back after settle, so later requests in this
            // test class see a network again.
            network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            controller.pause().stop().destroy();
        }
        settle();
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    /**
     * No balance extra is put on the intent, so even the 1000 minimum must be refused with the
     * over-limit message ("your investment amount exceeds the investable amount") and a disabled
     * invest button.
     */
    @Test
    public void withNoTrialBalanceAnyAmountIsTooMuch() throws Exception {
        // The trial-fund screen passes no sum when the balance came back empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpreInviteActivity.class)
                .putExtra("investment_amount_min", "1000").putExtra("product_sn", "TY0001");
        Activity invite = build(ExpreInviteActivity.class, intent);
        type(invite, R.id.withdraw_num_expre, "1000");
        assertEquals("您的投资金额超过了可投资金额", text(invite, R.id.icon_txt));
        assertFalse(((Button) invite.findViewById(R.id.investment_expre)).isEnabled());
    }
}
