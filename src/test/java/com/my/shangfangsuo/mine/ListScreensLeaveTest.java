/*
 * Robolectric tests that host list and home fragments in a bare FragmentActivity and tear the host
 * down before replies settle, plus load-more, refresh and avatar upload checks. Each test builds
 * its account data through the MineTestBase helpers. It swaps the server address with
 * pointAt(CLOSED) so requests fail, and sets address back before the next request that must
 * succeed. Paging state is read from the fragments' private page field by reflection.
 */
package com.my.shangfangsuo.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MyInvestmentActivity;
import com.my.shangfangsuo.fragment.DingQiListFragment;
import com.my.shangfangsuo.fragment.HomePageFragment;
import com.my.shangfangsuo.fragment.MineFragment;
import com.my.shangfangsuo.fragment.MoneyRecordLogFragment;
import com.my.shangfangsuo.fragment.MyCurrentFinanicalFragment;
import com.my.shangfangsuo.fragment.MyRegularFinancialFragment;
import com.my.shangfangsuo.fragment.RateRecordLogFragment;
import com.my.shangfangsuo.fragment.RegularFinancialFragment;
import com.my.shangfangsuo.global.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens left before their replies come, load-more after a failed page, refresh, the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensLeaveTest extends MineTestBase {
    /**
     * Phone numbers for the two accounts; Q is signed up with P as its third argument, the same
     * form richUser uses to name a referrer.
     */
    private static final String P = "13800000051", Q = "13800000052";

    /**
     * Passes when no exception escapes: there are no assertions, so the loop only checks that each
     * of the eight fragments survives its host being destroyed while its requests are still open.
     */
    @Test
    public void screensLeftBeforeTheirRepliesComeStayQuiet() throws Exception {
        signUp(P, PWD);
        Class<?>[] screens = {DingQiListFragment.class, HomePageFragment.class, MineFragment.class, MoneyRecordLogFragment.class,
                MyCurrentFinanicalFragment.class, MyRegularFinancialFragment.class, RateRecordLogFragment.class, RegularFinancialFragment.class};
        // One pass against address and one against CLOSED covers a late success and a late
        // failure.
        for (String to : new String[]{address, CLOSED}) {
            pointAt(to);
            for (Class<?> cls : screens) {
                // With no avatar cached, the Mine tab fetches it from the avatar URL.
                ((BaseApplication) RuntimeEnvironment.getApplication()).setPhoto(address + "/photo/" + P);
                // setup() takes the host through create, start and resume, so commitNow builds the
                // fragment's view and starts its requests before the teardown below.
                ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
                host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) cls.newInstance()).commitNow();
                // The teardown comes before settle, so replies are handled only after the
                // fragment's view and activity are gone.
                host.pause().stop().destroy();
                // Settling inside the loop lets this fragment's late replies run before the next
                // fragment is added.
                settle();
            }
        }
        // Sets the server back, since the last outer pass leaves it pointed at CLOSED.
        pointAt(address);
    }

    /**
     * Waits 3.5 s of wall time so a page change is already queued on the main looper, then
     * detaches the fragment before idling the looper; the test passes if that queued change runs
     * on a view-less fragment without throwing.
     */
    @Test
    public void aBannerPageChangeQueuedBeforeTheViewWentIsDropped() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomePageFragment home = new HomePageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        settle();
        // The rotation thread asks for the next page every 3 s.
        Thread.sleep(3500);
        // Detach destroys the fragment's view but keeps the fragment, and the idle on the next
        // line runs the queued message only after that.
        host.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.pause().stop().destroy();
    }

    /**
     * For recharge and withdraw the click sends a request that the teardown outruns; for the
     * avatar no click is made, and a 250×250 bitmap is handed straight to onActivityResult with
     * request code 3.
     */
    @Test
    public void rechargeWithdrawAndAvatarUploadLeftBeforeTheirRepliesStayQuiet() throws Exception {
        signUp(P, PWD);
        // ready gives the account certification, a bank card and a pay password, so the recharge
        // and withdraw clicks get past the gates MineTabTest shows on a bare account.
        ready(P);
        for (int id : new int[]{R.id.chongzhi, R.id.tixian, R.id.head}) {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            MineFragment mine = new MineFragment();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
            settle();
            if (id == R.id.head) {
                // The upload fails, as it does offline.
                pointAt(CLOSED);
                mine.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
            } else {
                mine.getView().findViewById(id).performClick();
            }
            host.pause().stop().destroy();
            settle();
            // Set back on every pass because the avatar pass points at CLOSED; for the other two
            // it is already address.
            pointAt(address);
        }
    }

    /**
     * The app's in-memory token is blanked, the home tab is added and torn down at once, and after
     * settle the token must equal the one signUp left, so the stored session comes back even
     * though the home tab's host is gone.
     */
    @Test
    public void aStoredSessionComesBackThoughTheHomeTabWasLeftFirst() throws Exception {
        signUp(P, PWD);
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        String token = application.getToken();
        application.setToken("");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        host.pause().stop().destroy();
        settle();
        assertEquals(token, application.getToken());
    }

    /**
     * Builds rows on four lists, makes the request for the next page fail, and checks each
     * fragment's page counter stayed at 1.
     */
    @Test
    public void aFailedLaterPageIsAskedForAgainOnTheNextScroll() throws Exception {
        signUp(P, PWD);
        ready(P);
        paid("deposit", "amount", "1000");
        paid("saveInvestment", "bid_sn", "DQ0002", "investment_amount", "1000");
        String held = ((JSONObject) api("getInvestments", "page", "1")).getJSONArray("data").getJSONObject(0).getString("investment_id");
        api("cession", "investment_id", held, "annualized_rate", "1.00", "amount", "400");
        String ceded = ((JSONObject) api("myAssigningDebtBids")).getJSONArray("data").getJSONObject(0).getString("id");
        api("saveExperienceInvestment", "investment_amount", "1000", "product_sn", "TY0001");
        // Q signs up with P as referrer and buys 150 of the 400 P put up for transfer, so the
        // transfer has a buyer.
        signUp(Q, PWD, P);
        ready(Q);
        paid("deposit", "amount", "1000");
        paid("acceptCession", "id", ceded, "amount", "150");
        // Logging in as P again, since ready(Q) left Q logged in, so the screens below load P's
        // data.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), P, PWD);
        Object[][] screens = {{new DingQiListFragment(), R.id.fragment_assigned_list}, {new MoneyRecordLogFragment(), R.id.fragment_record_log_list},
                {new RateRecordLogFragment(), R.id.fragment_record_log_list}, {new RegularFinancialFragment(), R.id.propertylist}};
        for (Object[] screen : screens) {
            Fragment fragment = (Fragment) screen[0];
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            settle();
            RecyclerView rows = list(fragment.getView(), (Integer) screen[1]);
            // Guards that the setup produced a first page; on an empty list the scroll would prove
            // nothing.
            assertTrue(fragment.getClass().getSimpleName(), rows.getAdapter().getItemCount() > 0);
            pointAt(CLOSED);
            scrollToEnd(rows);
            pointAt(address);
            // page is a private field each fragment declares; 1 means the failed request did not
            // advance it, so the next scroll asks for that page again.
            Field page = fragment.getClass().getDeclaredField("page");
            page.setAccessible(true);
            assertEquals(fragment.getClass().getSimpleName(), 1, page.getInt(fragment));
        }
    }

    /**
     * Eleven investments of 100 are one more than a first page of 10: the list shows 10, a failed
     * load-more keeps 10, the retry adds the 11th, a further scroll adds nothing, and
     * pull-to-refresh goes back to the first 10.
     */
    @Test
    public void myFixedHoldingsLoadAFailedPageAgainAndRefreshFromTheFirstPage() throws Exception {
        signUp(P, PWD);
        ready(P);
        paid("deposit", "amount", "2000");
        // The 2000 deposited covers 11 × 100 = 1100 invested.
        for (int i = 0; i < 11; i++) {
            paid("saveInvestment", "bid_sn", "DQ0002", "investment_amount", "100");
        }
        FragmentActivity my = Robolectric.buildActivity(MyInvestmentActivity.class).setup().get();
        click(my, R.id.dingqi);
        View view = fragment(my, MyRegularFinancialFragment.class).getView();
        RecyclerView rows = list(view, R.id.recycle_dingqi);
        assertEquals(10, rows.getAdapter().getItemCount());
        pointAt(CLOSED);
        scrollToEnd(rows);
        pointAt(address);
        // The retry against the working address must fetch the page that failed, bringing the
        // count to 11.
        scrollToEnd(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        // With no rows left, a third scroll must neither repeat the 11th row nor add any.
        scrollToEnd(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        // Refresh goes back to the first page and replaces the rows, so the count drops from 11 to
        // 10.
        pull(view.findViewById(R.id.swip_dingqi));
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    /**
     * The stored photo URL has no port, unlike the test server's address; after the crop result
     * the upload must still reach the server, which then answers 200 for this user's photo path.
     */
    @Test
    public void anAvatarUrlWithoutAPortStillUploadsTheNewAvatar() throws Exception {
        signUp(P, PWD);
        ((BaseApplication) RuntimeEnvironment.getApplication()).setPhoto("https://img.example.com/photo/" + P);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        settle();
        Bitmap crop = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        mine.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", crop));
        settle();
        HttpURLConnection photo = (HttpURLConnection) new URL(address + "/photo/" + P).openConnection();
        assertEquals(200, photo.getResponseCode());
    }
}
