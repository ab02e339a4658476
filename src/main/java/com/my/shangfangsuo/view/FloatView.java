/*
 * Shows an image as its own small window through the WindowManager, laid out from the top-left
 * corner and starting at half the display height. show() adds the window at the docked x. Touches
 * then move the window by updating the same LayoutParams, so params.x and params.y hold the
 * window's current top-left and getViewX/getViewY derive the centre from them. A release after a
 * drag snaps params.x to 0 or to the right edge and records it in x; a release without a drag
 * calls performClick.
 */
package com.my.shangfangsuo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * An image button floating over the activity's window. It can be dragged anywhere and docks to the
 * nearer side edge when let go; a tap without a drag is a click.
 */
public class FloatView extends ImageView {
    /** Left edge of the button on screen: 0 when docked left. */
    public int x;
    private final WindowManager wm;
    /**
     * The one layout the window is added and updated with; its x and y are the window's position
     * in pixels.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    /**
     * Distance in pixels a finger must travel before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen position of the press and the window position at that moment; each move is
     * applied as an offset from these rather than added up step by step.
     */
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    public FloatView(Context context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts the window's top edge at half the display height.
        params.y = getResources().getDisplayMetrics().heightPixels / 2;
    }

    public void setImgResource(int resId) {
        setImageResource(resId);
    }

    public void show() {
        // Places the window at the last docked position, which is 0 for a new view.
        params.x = x;
        wm.addView(this, params);
    }

    /** Horizontal centre of the button on screen. */
    public float getViewX() {
        return params.x + getWidth() / 2f;
    }

    /** Vertical centre of the button on screen. */
    public float getViewY() {
        return params.y + getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offsets use raw screen coordinates because the view moves under the finger, so its local
        // coordinates would shift with it. On ACTION_DOWN these values are stale and unused.
        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, dragging stays true for the rest of the gesture, so
                // small later moves still follow the finger.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    wm.updateViewLayout(this, params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    // Docks by comparing the button's centre with the middle of the screen. On a
                    // 1080 px screen with a 120 px button at params.x 400, the centre 460 is below
                    // 540, so x becomes 0; at 500 the centre is 560, so x becomes 1080 - 120 =
                    // 960.
                    x = params.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
                    params.x = x;
                    wm.updateViewLayout(this, params);
                } else {
                    performClick();
                }
                break;
        }
        // Consumes every event so that the MOVE and UP of the same gesture keep arriving here.
        return true;
    }
}
