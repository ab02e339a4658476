/*
 * Starts an activity by class, adding FLAG_ACTIVITY_NEW_TASK when the context is not an Activity,
 * as the platform requires.
 */
package com.my.shangfangsuo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static void startActvity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
