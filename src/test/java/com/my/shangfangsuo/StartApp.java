package com.my.shangfangsuo;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.my.shangfangsuo.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the API server stand-in: launches StartActivity,
 * lets it route on (through the guide on a first start) and prints each screen with its visible text.
 * Run by README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        print(screen);
        if (screen instanceof GuideActivity) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.guid);
            pager.setCurrentItem(2);
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
            }
            print(next(screen));
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Text: " + visibleText(screen));
    }
}
