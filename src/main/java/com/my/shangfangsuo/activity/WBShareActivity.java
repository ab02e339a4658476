/*
 * Has no code of its own; all of its behaviour comes from Umeng's WBShareCallBackActivity.
 */
package com.my.shangfangsuo.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
