/*
 * Reports a click as a repeat when the same view id was clicked less than 800 ms earlier; one
 * shared state covers all buttons.
 */
package com.my.shangfangsuo.utils;

import android.view.View;

/**
 * 防止按钮连续点击
 */
public class ButtonClickUtils {

    private static final long INTERVAL = 800;
    private static long lastClickTime;
    private static int lastId;

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view.getId());
    }

    public static synchronized boolean isFastDoubleClick(int id) {
        long time = System.currentTimeMillis();
        boolean fast = id == lastId && time - lastClickTime < INTERVAL;
        // Every click resets the timer, fast or not, so clicks on A at 0, 500 and 1000 ms are all
        // repeats after the first.
        lastClickTime = time;
        lastId = id;
        return fast;
    }
}
