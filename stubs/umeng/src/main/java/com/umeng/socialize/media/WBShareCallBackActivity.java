package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK, which can't be had here: a plain Activity, so no share
 * callback is ever handled.
 */
public class WBShareCallBackActivity extends Activity {
}
