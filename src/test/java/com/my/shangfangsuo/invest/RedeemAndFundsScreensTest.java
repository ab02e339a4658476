/*
 * Opens the transfer and redemption screens with missing extras, odd input or replies set up by
 * the test, and checks the screens stay usable. `data()` wraps a JSON body, encrypted with
 * AESCrypt under "token", in a status-1 envelope for `replyWith()`. `pointAt` switches the server
 * address to CLOSED for a screen's creation and back before the input is typed.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.RedeemActivity;
import com.my.shangfangsuo.activity.RedeemCurrentActivity;
import com.my.shangfangsuo.activity.RedeemRegularActivity;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.network.encrypt.AESCrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfer and redemption screens with no holding or odd input, and replies the stand-in never gives. */
@RunWith(RobolectricTestRunner.class)
public class RedeemAndFundsScreensTest extends MoneyBase {
    /** A success carrying the data as the app's AES requests expect it. */
    private static String data(String json) throws Exception {
        return "{\"status\":\"1\",\"msg\":\"成功\",\"data\":\"" + new AESCrypt("token").encrypt(json) + "\"}";
    }

    @Test
    public void screensOpenedWithoutAHoldingStayUp() throws Exception {
        // Built with no intent and so no holding: submitting must start nothing, and
        // RedeemCurrentActivity must not finish.
        Activity cede = Robolectric.buildActivity(RedeemRegularActivity.class).setup().get();
        type(cede, R.id.withdraw_num10, "400");
        type(cede, R.id.withdraw_num110, "1.5");
        click(cede, R.id.toRecharge1);
        assertNull(shadowOf(cede).getNextStartedActivity());
        Activity back = Robolectric.buildActivity(RedeemCurrentActivity.class).setup().get();
        click(back, R.id.toRecharge);
        assertFalse(back.isFinishing());
    }

    @Test
    public void aLoneMinusIsNoTransferAmount() throws Exception {
        // A hand-made holding of 1000.00 at 6.00 with a 2.00 premium, passed as the `key` extra so
        // the screen has something to transfer.
        MyDingQi.DataBean bean = new MyDingQi.DataBean();
        bean.setType("2");
        bean.setDebt_id("0");
        bean.setInvestment_id("1");
        bean.setInvestment_balance("1000.00");
        bean.setAnnualized_rate("6.00");
        bean.setPremium_annualized_rate("2.00");
        bean.setCreate_time("2026-01-01");
        bean.setDeadline("2026-12-31");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemRegularActivity.class).putExtra("key", bean);
        // The charge doesn't come back, so the amount is never worked out as the user types.
        pointAt(CLOSED);
        Activity cede = Robolectric.buildActivity(RedeemRegularActivity.class, intent).setup().get();
        settle();
        pointAt(address);
        // A lone "-" leaves the button enabled, and submitting it shows the wrong-amount hint.
        type(cede, R.id.withdraw_num10, "-");
        assertTrue(cede.findViewById(R.id.toRecharge1).isEnabled());
        click(cede, R.id.toRecharge1);
        assertEquals("请输入正确金额！", hint());
    }

    @Test
    public void redeemListDropsItsRowsWhenNoneComeBack() throws Exception {
        Map<String, String> replies = new HashMap<>();
        // One redeemable row is served at first, so the list is visible.
        replies.put("getInvestmentsForRedeem", data("[{\"bid_sn\":\"DQ0001\",\"bid_name\":\"定期\",\"amount\":\"600.00\",\"type\":\"2\"}]"));
        replyWith(replies);
        ActivityController<RedeemActivity> redeem = Robolectric.buildActivity(RedeemActivity.class).setup();
        settle();
        assertEquals(View.VISIBLE, redeem.get().findViewById(R.id.rcycle_redeem_item).getVisibility());
        // With the reply removed, pause and resume reload the list. The empty result must then
        // hide the list and show `redeem_nodata`.
        replies.remove("getInvestmentsForRedeem");
        redeem.pause().resume();
        settle();
        assertEquals(View.VISIBLE, redeem.get().findViewById(R.id.redeem_nodata).getVisibility());
        assertEquals(View.GONE, redeem.get().findViewById(R.id.rcycle_redeem_item).getVisibility());
    }
}
