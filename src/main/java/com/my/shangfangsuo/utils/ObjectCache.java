/*
 * Stores and reads response text by key in the private "cache" preferences file; unknown keys
 * return null, and commit saves synchronously.
 */
package com.my.shangfangsuo.utils;

import android.content.Context;

/**
 * 接口返回数据的本地缓存
 */
public class ObjectCache {

    private static final String NAME = "cache";

    public static String getCache(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setCache(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
