/*
 * Drives the mine tab's assets, revenue and transaction-record screens under Robolectric and
 * checks the amounts, list rows and icons they show for the fixture data behind the number P. Each
 * test first sets up its user, then reaches screens either by clicking from MainActivity or by
 * building an activity directly, and calls settle before reading any list. The assertRows helper
 * checks lists that must hold exactly two rows sharing one description. The offline test changes
 * both the endpoint and the connectivity shadow, and it must restore both before pressing retry,
 * or the retried load would fail again.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.ActiveLogActivity;
import com.my.shangfangsuo.activity.InvetsLogActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.TransactionRecordActivity;
import com.my.shangfangsuo.adapter.PropertyTabAdapter;
import com.my.shangfangsuo.fragment.MoneyRecordLogFragment;
import com.my.shangfangsuo.fragment.RateRecordLogFragment;
import com.my.shangfangsuo.fragment.TransactionRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends MineTestBase {
    /**
     * Phone number shared by all three tests; each test registers or fills its user under it
     * before any screen is opened.
     */
    private static final String P = "13800000021";

    @Test
    public void assetsRevenueAndIncomeLogsOpenFromTheMineTab() throws Exception {
        // Every amount asserted below depends on the data this sets up for P: total 5853.06 with
        // 0.00 in bids equals the 5853.06 balance, and 53.06 of it is reward income.
        richUser(P);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        click(main, R.id.zongtouzi);
        Activity assets = next(main);
        assertEquals("5853.06元", text(assets, R.id.zongzichan));
        assertEquals("0.00元", text(assets, R.id.zaibiao_zichan));
        assertEquals("5853.06元", text(assets, R.id.yonghuyuee));
        // Later clicks still go to main rather than to the screen just opened, so each of these
        // screens is reached from the mine tab itself.
        click(main, R.id.shouyi);
        assertTrue(visibleText(next(main)).contains("收益构成"));
        click(main, R.id.jiangli);
        Activity revenue = next(main);
        assertEquals("53.06元", text(revenue, R.id.tv_money));

        click(revenue, R.id.layout_invetsLog);
        Activity invets = next(revenue);
        assertEquals(InvetsLogActivity.class, invets.getClass());
        // assertRows checks by index, so the two premium rows must come back in the order 10.00
        // then 20.00.
        assertRows(root(invets), R.id.invetslist, "回购溢价收益", "10.00元", "20.00元");
        click(revenue, R.id.layout_activeLog);
        FragmentActivity log = (FragmentActivity) next(revenue);
        // The log screen hosts two fragments, and each one's list is checked on its own with its
        // own description and amounts.
        assertRows(fragment(log, RateRecordLogFragment.class).getView(), R.id.fragment_record_log_list, "邀请好友奖励", "10.00元", "10.00元");
        assertRows(fragment(log, MoneyRecordLogFragment.class).getView(), R.id.fragment_record_log_list, "体验金收益", "1.53元", "1.53元");
    }

    @Test
    public void transactionRecordsFiveTabsPagedEachSignPickingItsIcon() throws Exception {
        richUser(P);
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        click(main, R.id.layout_transaction_record);
        Activity records = next(main);
        ViewPager pager = (ViewPager) records.findViewById(R.id.vp_transaction_record_pager);
        PropertyTabAdapter tabs = (PropertyTabAdapter) pager.getAdapter();
        // The three arrays are indexed together by tab position. The empty kind for the first tab
        // makes its check below pass on any row that carries the type label.
        String[] titles = {"全部", "投资", "赎回/转出", "充值", "提现"}, kinds = {"", "投资", "回购", "充值", "提现"};
        // First-page item counts per tab; the first tab shows 10 of the 15 records that paging
        // reaches at the end of the test.
        int[] counts = {10, 2, 2, 3, 2};
        // Walking from the last tab down to the first leaves tab 0 selected when the loop ends,
        // and tab 0's list is the one the paging checks below reuse.
        for (int i = 4; i >= 0; i--) {
            pager.setCurrentItem(i);
            settle();
            assertEquals(titles[i], tabs.getPageTitle(i));
            RecyclerView list = list(tabs.getItem(i).getView(), R.id.fragment_record_log_list);
            assertEquals(titles[i], counts[i], list.getAdapter().getItemCount());
            // The label has two spaces after the colon and must match the row text exactly.
            assertTrue(rows(tabs.getItem(i).getView(), R.id.fragment_record_log_list).contains("类型：  " + kinds[i]));
            // Only the laid-out children are walked here, not every adapter item.
            for (int r = 0; r < list.getChildCount(); r++) {
                View row = list.getChildAt(r);
                int icon = shadowOf(((ImageView) row.findViewById(R.id.tubiao)).getDrawable()).getCreatedFromResId();
                // The icon depends on the sign of the amount. A row whose amount text contains "-"
                // expects R.drawable.fu, and any other row expects R.drawable.zheng.
                assertEquals(text(row, R.id.fragment_transaction_money).contains("-") ? R.drawable.fu : R.drawable.zheng, icon);
            }
        }
        RecyclerView all = list(tabs.getItem(0).getView(), R.id.fragment_record_log_list);
        // The first scroll grows the list from 10 to 15 items and shows the end-of-list toast.
        scrollToEnd(all);
        assertEquals(15, all.getAdapter().getItemCount());
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
        // The toast shadow is cleared so that the next assertion can only pass if a second scroll
        // raises the toast again, while the count stays at 15.
        ShadowToast.reset();
        scrollToEnd(all);
        assertEquals(15, all.getAdapter().getItemCount());
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordListsShowTheEmptyPanelAndOfflineTheNoNetworkPanelUntilRetried() throws Exception {
        // A freshly signed-up user has no records, so both log screens must show the empty panel
        // and not the no-network one.
        signUp(P, PWD);
        Activity invets = Robolectric.buildActivity(InvetsLogActivity.class).setup().get();
        settle();
        assertTrue(shown(root(invets), R.id.layout_null));
        assertFalse(shown(root(invets), R.id.nonet));
        ActiveLogActivity log = Robolectric.buildActivity(ActiveLogActivity.class).setup().get();
        settle();
        assertTrue(shown(fragment(log, RateRecordLogFragment.class).getView(), R.id.layout_null));
        assertTrue(shown(fragment(log, MoneyRecordLogFragment.class).getView(), R.id.layout_null));

        // A trial investment is made so that, once the network is back, the transaction list has a
        // row to show.
        api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
        // The endpoint and the active network are both taken away before the activity is built, so
        // its first load ends on the no-network panel.
        pointAt(CLOSED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept here so that it can be put back before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(cm);
        connectivity.setActiveNetworkInfo(null);
        TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        settle();
        View all = fragment(records, TransactionRecordFragment.class).getView();
        assertTrue(shown(all, R.id.nonet));
        // Both are restored before the retry button is clicked; the panel must then hide and the
        // trial-income row appear.
        pointAt(address);
        connectivity.setActiveNetworkInfo(network);
        all.findViewById(R.id.zaicijiazai).performClick();
        settle();
        assertFalse(shown(all, R.id.nonet));
        assertTrue(rows(all, R.id.fragment_record_log_list).contains("体验金收益"));
    }

    /**
     * Fails unless the list has exactly two items. The rows text is split on newlines, and each
     * row must contain the description together with its own amount. The row text is used as the
     * failure message.
     */
    private static void assertRows(View root, int id, String desc, String first, String second) {
        assertEquals(2, list(root, id).getAdapter().getItemCount());
        String[] rows = rows(root, id).split("\n");
        assertTrue(rows[0], rows[0].contains(desc) && rows[0].contains(first));
        assertTrue(rows[1], rows[1].contains(desc) && rows[1].contains(second));
    }
}
