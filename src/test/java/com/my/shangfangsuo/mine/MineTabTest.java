/*
 * Tests of the main screen's Mine tab and its other tabs. The first test walks one account from
 * logged out, through the real-name and bank-card gates, to a funded account. At each stage it
 * checks the tab's texts and which screen each entry opens. The second test checks that the
 * activity, live and home tabs swap visibility.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.AssignedDebtBidsActivity;
import com.my.shangfangsuo.activity.BandingBankCardActivity;
import com.my.shangfangsuo.activity.ExpreActivity;
import com.my.shangfangsuo.activity.FillInMessageActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.MyInvestmentActivity;
import com.my.shangfangsuo.activity.MyRewardActivity;
import com.my.shangfangsuo.activity.RechargeActivity;
import com.my.shangfangsuo.activity.SettingActivity;
import com.my.shangfangsuo.activity.ShouYiActivity;
import com.my.shangfangsuo.activity.TotalAssetsActivity;
import com.my.shangfangsuo.activity.TotalRevenueActivity;
import com.my.shangfangsuo.activity.TransactionRecordActivity;
import com.my.shangfangsuo.activity.WithdrawActivity;
import com.my.shangfangsuo.fragment.ActiveFragment;
import com.my.shangfangsuo.fragment.HomePageFragment;
import com.my.shangfangsuo.fragment.MineFragment;
import com.my.shangfangsuo.fragment.ZhiboFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {
    private static final String P = "13800000011";

    @Test
    public void mineTabAsksToLogInThenFillsPassesTheGatesAndOpensEveryEntry() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        View mine = fragment(main, MineFragment.class).getView();
        // Logged out, the status reads 未登录 (not logged in) and the four amounts show "-".
        assertEquals("未登录", text(mine, R.id.is_audit));
        for (int id : new int[]{R.id.shouyi, R.id.jiangli, R.id.total_assets, R.id.zongshouyi_num}) {
            assertEquals("-", text(mine, id));
        }
        int[] entries = {R.id.touzi, R.id.zhuanrang, R.id.layout_myreward, R.id.layout_tastemoney, R.id.layout_transaction_record,
                R.id.layout_setting, R.id.zongtouzi, R.id.jiangli, R.id.shouyi, R.id.chongzhi, R.id.tixian, R.id.head};
        // Every entry, the avatar included, must open the login screen; getNextStartedActivity
        // takes each started intent off the queue, so each check sees its own.
        for (int id : entries) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        signUp(P, PWD);
        // Switching to licai and back makes the Mine tab show again, now for the signed-up
        // account.
        click(main, R.id.licai);
        click(main, R.id.wode);
        // 未认证 (not certified): the account exists without real-name data and holds 0.00元.
        assertEquals("未认证", text(mine, R.id.is_audit));
        assertEquals("0.00元", text(mine, R.id.total_assets));
        click(main, R.id.chongzhi);
        // Recharge is gated on real-name data first; confirming the prompt opens
        // FillInMessageActivity.
        assertEquals("您尚未设置实名信息，去认证", hint());
        sure();
        assertEquals(FillInMessageActivity.class, next(main).getClass());
        api("certification", "user_name", "张三", "id_number", "110101199001011234");
        // Logging in again after certifying so the app holds the certified state; withdraw then
        // stops at the next gate, the bank card.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), P, PWD);
        click(main, R.id.tixian);
        assertEquals("您尚未绑定银行卡，去绑卡", hint());
        sure();
        assertEquals(BandingBankCardActivity.class, next(main).getClass());

        // After the deposit and the trial investment the assertions expect 1.53 earned on top of
        // the 500 deposited, so total assets read 500 + 1.53 = 501.53.
        ready(P);
        paid("deposit", "amount", "500");
        api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
        click(main, R.id.licai);
        click(main, R.id.wode);
        // Once certified, the status shows the certified name.
        assertEquals("张三", text(mine, R.id.is_audit));
        assertEquals("501.53元", text(mine, R.id.total_assets));
        assertEquals("501.53", text(mine, R.id.zongshouyi_num));
        assertEquals("1.53", text(mine, R.id.jiangli));
        assertEquals("1.53", text(mine, R.id.shouyi));
        Class<?>[] screens = {MyInvestmentActivity.class, AssignedDebtBidsActivity.class, MyRewardActivity.class, ExpreActivity.class,
                TransactionRecordActivity.class, SettingActivity.class, TotalAssetsActivity.class, TotalRevenueActivity.class,
                ShouYiActivity.class, RechargeActivity.class, WithdrawActivity.class};
        // screens pairs with entries by index, so only the first 11 entries are opened here and
        // R.id.head is left out.
        for (int i = 0; i < screens.length; i++) {
            click(main, entries[i]);
            Activity screen = next(main);
            assertEquals(screens[i], screen.getClass());
            if (screen instanceof WithdrawActivity) {
                // The withdraw screen gets the balance in the user_money extra, the same 501.53
                // the tab shows.
                assertEquals("501.53", screen.getIntent().getStringExtra("user_money"));
            }
        }
    }

    @Test
    public void mainHostsTheActivityTabAndZhibo() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.huodong);
        // The cast holds because ActiveFragment's view is a bare TextView, whose text names the
        // tab.
        TextView active = (TextView) fragment(main, ActiveFragment.class).getView();
        assertTrue(active.isShown());
        assertEquals("活动", active.getText().toString());
        // Tab 4 is picked through select rather than a click, and the activity tab must then be
        // hidden.
        main.select(4);
        settle();
        TextView zhibo = (TextView) fragment(main, ZhiboFragment.class).getView();
        assertTrue(zhibo.isShown());
        assertFalse(active.isShown());
        assertEquals("直播", zhibo.getText().toString());
        // Going home hides the live tab and shows the home fragment.
        click(main, R.id.shouye);
        assertFalse(zhibo.isShown());
        assertTrue(fragment(main, HomePageFragment.class).getView().isShown());
    }
}
