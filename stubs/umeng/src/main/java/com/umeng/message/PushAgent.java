package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng push SDK, which can't be had here: no push service is reached, and no
 * message ever arrives. enable() registers at once: the callback set by then is told, on the main
 * thread, the device token of UmengRegistrar.
 */
public class PushAgent {
    private static PushAgent instance;
    private Context context;
    private IUmengRegisterCallback callback;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void enable() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRegistered(UmengRegistrar.getRegistrationId(context));
                }
            }
        });
    }

    public void setRegisterCallback(IUmengRegisterCallback callback) {
        this.callback = callback;
    }
}
