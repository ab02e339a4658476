package com.my.shangfangsuo.view.gusture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The gesture pad as a screen uses it: built with its mode and saved code, then placed to fill a
 * container.
 */
public class GestureContentView extends GestureDrawline {

    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context, isVerify, passWord, callBack);
    }

    public void setParentView(FrameLayout parent) {
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
