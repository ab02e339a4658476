/*
 * Checks the reward tabs and the trial-fund screens under Robolectric for users signed up under P.
 * The reward test takes a timestamp between two sign-ups and requires every cash reward to be
 * dated no earlier than it. The tab helper selects a pager page and returns that page's rows. The
 * trial tests invest through the invite screen, check the local amount limits and the server's own
 * limit on a stale screen, and read the private page counter of the product list by reflection to
 * follow paging and pull-to-refresh.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.ExpreActivity;
import com.my.shangfangsuo.activity.ExpreProductActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.MyRewardActivity;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.RewardAddRateFragment;
import com.my.shangfangsuo.fragment.RewardCheckFragment;
import com.my.shangfangsuo.fragment.RewardMoneyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardsAndTrialFundsTest extends MineTestBase {
    private static final String P = "13800000031";

    @Test
    public void myRewardShowsRateCouponsBidCardsAndCash() throws Exception {
        // Another user is registered first. After a one-second pause the current time is taken to
        // the second, so that it falls after that registration and before P's own.
        signUp("13800000032", PWD);
        Thread.sleep(1000);
        String since = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        signUp(P, PWD);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        click(main, R.id.layout_myreward);
        MyRewardActivity reward = (MyRewardActivity) next(main);
        ViewPager pager = (ViewPager) reward.findViewById(R.id.vp_MyReward_pager);
        PropertyTabAdapter tabs = (PropertyTabAdapter) pager.getAdapter();
        assertEquals(3, tabs.getCount());
        // The three page titles are joined with single spaces so that their order is checked in
        // one assertion.
        assertEquals("加息券 投标卷 现金", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1) + " " + tabs.getPageTitle(2));
        String[] rates = tab(pager, 0, RewardAddRateFragment.class).split("\n");
        // Coupon rows come in order: 0.50 first, then an expired 1.00.
        assertTrue(rates[0].contains("0.50元") && rates[1].contains("1.00元") && rates[1].contains("已过期"));
        // An exact match, including the space left after each date and the newline between the two
        // cards.
        assertEquals("示例签到卡一 限用日期：2030-12-31 \n示例签到卡二 限用日期：2024-01-31 ", tab(pager, 1, RewardCheckFragment.class));
        RecyclerView cards = list(tabs.getItem(1).getView(), R.id.reward_list);
        // Child 1 is the second, expired card, so its image must come from the expired drawable.
        ImageView expired = (ImageView) cards.getChildAt(1).findViewById(R.id.img);
        assertEquals(R.drawable.qiandaoyiguoqi, shadowOf(expired.getDrawable()).getCreatedFromResId());
        String[] cash = tab(pager, 2, RewardMoneyFragment.class).split("\n");
        assertTrue(cash[0].contains("5.00元") && cash[1].contains("10.00元") && cash[1].contains("已使用"));
        // The user's own rewards, given at registration, not those of the user before.
        for (String row : cash) {
            // Takes the text after the three-character label 时间： and cuts it to the 19 characters
            // of the yyyy-MM-dd HH:mm:ss pattern. Fixed-width times in this pattern sort as
            // strings in time order, so compareTo works as a time check.
            String time = row.substring(row.indexOf("时间：") + 3).substring(0, since.length());
            assertTrue(row, time.compareTo(since) >= 0);
        }
    }

    /**
     * Selects page i, waits for it to settle, fails unless the fragment at that index has the
     * expected class, and returns the text of its reward_list rows.
     */
    private static String tab(ViewPager pager, int i, Class<?> cls) throws Exception {
        pager.setCurrentItem(i);
        settle();
        Fragment tab = ((PropertyTabAdapter) pager.getAdapter()).getItem(i);
        assertEquals(cls, tab.getClass());
        return rows(tab.getView(), R.id.reward_list);
    }

    @Test
    public void trialFundsListThenInvestTwiceAndSeeTheRecord() throws Exception {
        signUp(P, PWD);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        click(main, R.id.layout_tastemoney);
        Activity expre = next(main);
        // The trial total of 8000.00 is the sum of the two grants listed next: 5000.00 plus
        // 3000.00.
        assertEquals("8000.00", text(expre, R.id.expre_title));
        click(expre, R.id.expre_item);
        String grants = rows(root(next(expre)), R.id.expre_product_recycle);
        assertTrue(grants, grants.startsWith("5000.00元") && grants.contains("\n3000.00元"));
        // Invests 1000 twice, each time from a new invite screen; after the success hint is
        // confirmed, that screen must be finishing.
        for (int i = 0; i < 2; i++) {
            click(expre, R.id.expre_invite_item);
            Activity invite = next(expre);
            type(invite, R.id.withdraw_num_expre, "1000");
            click(invite, R.id.investment_expre);
            assertEquals("投资成功！", hint());
            sure();
            assertTrue(invite.isFinishing());
        }
        click(expre, R.id.exp_invite_item);
        String[] record = rows(root(next(expre)), R.id.expre_record_recycle).split("\n");
        // Both investments appear, and the second row shows 1000.00 with 1.53 and 8.00%.
        assertEquals(2, record.length);
        assertTrue(record[1], record[1].contains("1000.00") && record[1].contains("1.53") && record[1].contains("8.00%"));
    }

    @Test
    public void trialAmountMustLieBetweenTheMinimumAndTheSumAndTheServerHoldsToIt() throws Exception {
        signUp(P, PWD);
        // Two invite screens are opened before any investment; stale keeps the amount available
        // when it was opened.
        Activity expre = Robolectric.buildActivity(ExpreActivity.class).setup().get();
        settle();
        click(expre, R.id.expre_invite_item);
        Activity invite = next(expre);
        click(expre, R.id.expre_invite_item);
        Activity stale = next(expre);
        Button invest = (Button) invite.findViewById(R.id.investment_expre);
        // The invest button starts disabled and is enabled only by an amount from 1000 up to the
        // 8000 available: 999 is below the minimum and 8000.01 is above the sum.
        assertFalse(invest.isEnabled());
        type(invite, R.id.withdraw_num_expre, "999");
        assertEquals("您的投资金额不足1000元", text(invite, R.id.icon_txt));
        assertTrue(shown(root(invite), R.id.invest_min_expre) && !invest.isEnabled());
        type(invite, R.id.withdraw_num_expre, "8000.01");
        assertEquals("您的投资金额超过了可投资金额", text(invite, R.id.icon_txt));
        assertFalse(invest.isEnabled());
        type(invite, R.id.withdraw_num_expre, "1000");
        assertTrue(!shown(root(invite), R.id.invest_min_expre) && invest.isEnabled());
        // With an empty amount, a click gives a hint asking for the amount rather than sending a
        // request.
        type(invite, R.id.withdraw_num_expre, "");
        click(invite, R.id.investment_expre);
        assertEquals("请输入投资金额！", hint());
        sure();

        // Investing all 8000 leaves nothing available, so stale's 1000, valid by its own screen's
        // figures, is refused by the server and stale stays open.
        type(invite, R.id.withdraw_num_expre, "8000");
        click(invite, R.id.investment_expre);
        assertEquals("投资成功！", hint());
        sure();
        type(stale, R.id.withdraw_num_expre, "1000");
        click(stale, R.id.investment_expre);
        assertEquals("您的投资金额超过了可投资金额", hint());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void trialListPagesToTheEndAndPullToRefreshStartsOver() throws Exception {
        signUp(P, PWD);
        Activity products = Robolectric.buildActivity(ExpreProductActivity.class).setup().get();
        settle();
        RecyclerView list = list(root(products), R.id.expre_product_recycle);
        scrollToEnd(list);
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
        // page is private, so it is read by reflection: it stands at 2 after the end is reached
        // and goes back to 1 after pull-to-refresh, with the list holding two items again.
        Field page = ExpreProductActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        assertEquals(2, page.getInt(products));
        pull(products.findViewById(R.id.expre_product_swip));
        assertEquals(1, page.getInt(products));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
