/*
 * Tests of the paged reward, transaction-record and transferred-holding lists. One test adds each
 * of nine list fragments to a throwaway host and destroys it before its reply, first while the
 * server is held and then against a listener that never answers. The other makes a later page fail
 * on every tab of three pager screens and checks the page counter. For TransactionRecordFragment
 * it also checks the row count after a retry and after the view is rebuilt.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.AssigningDebtBidsActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MyRewardActivity;
import com.my.shangfangsuo.activity.TransactionRecordActivity;
import com.my.shangfangsuo.fragment.RewardAddRateFragment;
import com.my.shangfangsuo.fragment.RewardCheckFragment;
import com.my.shangfangsuo.fragment.RewardMoneyFragment;
import com.my.shangfangsuo.fragment.TianTianFragment;
import com.my.shangfangsuo.fragment.TransactionRecordChongzhiFragment;
import com.my.shangfangsuo.fragment.TransactionRecordFragment;
import com.my.shangfangsuo.fragment.TransactionRecordInvetsFragment;
import com.my.shangfangsuo.fragment.TransactionRecordShuhuiFragment;
import com.my.shangfangsuo.fragment.TransactionRecordTixianFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

/** The paged lists of rewards, transaction records and transferred demand holdings. */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest extends MineTestBase {
    private static final String P = "13800000041";

    /**
     * The nine list fragments left early by the first test, each in a host of its own.
     */
    private static final Class<?>[] LISTS = {RewardAddRateFragment.class, RewardCheckFragment.class,
            RewardMoneyFragment.class, TianTianFragment.class, TransactionRecordFragment.class,
            TransactionRecordInvetsFragment.class, TransactionRecordShuhuiFragment.class,
            TransactionRecordChongzhiFragment.class, TransactionRecordTixianFragment.class};

    /**
     * Passes when nothing throws; there are no assertions.
     */
    @Test
    public void listsLeftBeforeTheirRepliesTakeThemQuietly() throws Exception {
        signUp(P, PWD);
        // Settling first leaves only the lists' own requests pending while the server is held.
        settle();
        // The server answers only once every screen is gone.
        synchronized (server) {
            for (Class<?> cls : LISTS) {
                leave(cls);
            }
        }
        settle();
        // A failure comes likewise late: nobody answers until the listener closes.
        try (ServerSocket mute = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            pointAt("http://127.0.0.1:" + mute.getLocalPort());
            for (Class<?> cls : LISTS) {
                leave(cls);
            }
        }
        // Set back only after the mute socket is closed, so the late failures arrive during
        // settle, with every fragment gone.
        pointAt(address);
        settle();
    }

    @Test
    public void laterPagesAreAskedForAgainAfterAFailureAndListedOnce() throws Exception {
        // The assertions below expect 17 rows in the full transaction record, from richUser's 15
        // account logs and the demand holding work that follows.
        richUser(P);
        // Part of a transferred demand holding taken up by another user fills the transferred list.
        paid("saveInvestment", "bid_sn", "HQ0001", "investment_amount", "500", "type", "2");
        String demand = ((JSONObject) api("getCureentInvestments")).getJSONArray("data").getJSONObject(0).getString("investment_id");
        // 200 of P's 500 demand holding is put up for transfer.
        api("currentCession", "investment_id", demand, "amount", "200");
        signUp("13800000042", PWD);
        ready("13800000042");
        paid("deposit", "amount", "1000");
        paid("saveInvestment", "bid_sn", "HQ0001", "investment_amount", "100", "type", "2");
        // Back to P, since ready left the second user logged in.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), P, PWD);
        Class<?>[] screens = {MyRewardActivity.class, TransactionRecordActivity.class, AssigningDebtBidsActivity.class};
        int[] pagers = {R.id.vp_MyReward_pager, R.id.vp_transaction_record_pager, R.id.vp_assiging_debt_bids};
        int[] lists = {R.id.reward_list, R.id.fragment_record_log_list, R.id.fragment_assigned_list};
        // Tab counts per screen: 3 reward tabs, 5 transaction-record tabs and 1 transferred tab
        // are visited.
        int[] tabs = {3, 5, 1};
        for (int s = 0; s < screens.length; s++) {
            Activity screen = Robolectric.buildActivity(screens[s].asSubclass(Activity.class)).setup().get();
            settle();
            ViewPager pager = (ViewPager) screen.findViewById(pagers[s]);
            for (int i = 0; i < tabs[s]; i++) {
                // Moves without smooth scrolling, then settles, so the tab's fragment has its view
                // and first page before the list is read.
                pager.setCurrentItem(i, false);
                settle();
                // The test relies on getItem returning the fragment already shown, since its view
                // and page field are read.
                Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
                RecyclerView list = list(tab.getView(), lists[s]);
                pointAt(CLOSED);
                scrollToEnd(list);
                pointAt(address);
                // 1 means the failed scroll left the page counter unchanged.
                assertEquals(tab.getClass().getSimpleName(), 1, page(tab));
                // Only TransactionRecordFragment also gets the retry and rebuild checks.
                if (tab instanceof TransactionRecordFragment) {
                    scrollToEnd(list);
                    // The retry fetches the remaining 7 rows: 10 + 7 = 17.
                    assertEquals(17, list.getAdapter().getItemCount());
                    // Paged away from and back, the tab's view is made anew and lists each row once.
                    tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
                    tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
                    settle();
                    list = list(tab.getView(), lists[s]);
                    // The rebuilt view lists only the first 10 rows, not the 17 held before, so
                    // paging starts over.
                    assertEquals(10, list.getAdapter().getItemCount());
                    scrollToEnd(list);
                    // Scrolling again gives 17, not 24, so rows from the earlier view are not
                    // listed twice.
                    assertEquals(17, list.getAdapter().getItemCount());
                }
            }
        }
    }

    /** Shows the list on a screen of its own and leaves the screen at once. */
    private static void leave(Class<?> cls) throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) cls.newInstance()).commitNow();
        // Destroy follows commitNow with no settle, so the fragment's request is still open when
        // it goes.
        screen.pause().stop().destroy();
    }

    /** The page the list asks for on its next request (or has asked for last). */
    private static int page(Fragment list) throws Exception {
        // getDeclaredField looks only at the fragment's own class, so each tab checked must
        // declare page itself.
        Field page = list.getClass().getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(list);
    }
}
