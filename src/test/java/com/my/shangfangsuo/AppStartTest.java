/*
 * Drives a first launch through the guide to the main screen, then switches through every bottom
 * tab and checks which single fragment is on show. Finally it starts the app again to confirm the
 * guide is skipped. Runs under Robolectric with the server and helpers from ServerTestBase.
 */
package com.my.shangfangsuo;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.my.shangfangsuo.activity.GuideActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.fragment.ActiveFragment;
import com.my.shangfangsuo.fragment.HomePageFragment;
import com.my.shangfangsuo.fragment.MineFragment;
import com.my.shangfangsuo.fragment.PropertyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTestBase {

    @Test
    public void firstStartGuidesThenMainShowsEachTab() throws Exception {
        Activity guide = startApp();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid);
        // Moves to the third guide page and clicks each child the pager holds, so whichever one
        // carries the entry action fires.
        pager.setCurrentItem(2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        MainActivity main = (MainActivity) next(guide);
        assertShown(main, HomePageFragment.class);
        // Tabs and the fragment each must show are paired by index. The home tab comes last to
        // check that returning to it works.
        int[] tabs = {R.id.licai, R.id.huodong, R.id.wode, R.id.shouye};
        Class<?>[] fragments = {PropertyFragment.class, ActiveFragment.class, MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertShown(main, fragments[i]);
        }
        // After the guide has been seen once, a new start routes straight to MainActivity.
        assertTrue(startApp() instanceof MainActivity);
    }

    private static void assertShown(FragmentActivity activity, Class<?> cls) {
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counts fragments that are visible and whose root view is VISIBLE. Each such fragment
            // must be of the expected class and exactly one may exist, so hidden tabs kept in the
            // manager do not count.
            if (fragment.isVisible() && fragment.getView().getVisibility() == View.VISIBLE) {
                assertEquals(cls, fragment.getClass());
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
