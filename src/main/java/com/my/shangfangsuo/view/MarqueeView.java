/*
 * Rolls a list of single-line texts upward through a ViewAnimator. Each text becomes a full-size
 * TextView child, and a self-reposting runnable calls showNext every 3000 ms, wrapping from the
 * last child back to the first. Incoming children slide in from one height below, and outgoing
 * ones slide out to one height above, over 500 ms each.
 */
package com.my.shangfangsuo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * One line of text at a time; the lines roll upward in turn every three seconds.
 */
public class MarqueeView extends ViewAnimator {
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, 3000);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void startWithList(List<String> list) {
        // Stops any running cycle and drops the old children first, so a second call replaces the
        // list instead of stacking a second timer.
        removeCallbacks(next);
        removeAllViews();
        for (String s : list) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With zero or one text there is nothing to roll, so no timer starts.
        if (list.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    private Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: 1 is one full height below and -1 one
        // full height above.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }
}
