/*
 * Keeps a process-wide stack of open activities, so the newest one, every one of a class, or all
 * of them can be finished from anywhere. Screens push themselves with addActivity and drop with
 * removeActivity. The class is a singleton reached through getAppManager.
 */
package com.my.shangfangsuo.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open screens.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前Activity（最后压入的）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // pop takes the most recently added screen off the stack before finishing it.
            activityStack.pop().finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy, because removing from the stack while iterating it directly would
        // throw ConcurrentModificationException; only the exact class matches, not subclasses.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
