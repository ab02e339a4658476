/*
 * Intercepts horizontal swipes on RecyclerView rows and slides the row's content with scrollTo,
 * clamped to the range the callback gives for that row's holder. On DOWN, onInterceptTouchEvent
 * picks the target row; on MOVE it decides whether to take the gesture. onTouchEvent then follows
 * the finger and settles the row on release. mOpenView keeps the single row left open between
 * gestures.
 */
package com.my.shangfangsuo.view.left;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a RecyclerView row be swiped left to reveal the menu to the right of its content: the row is
 * scrolled by up to the callback's horizontal range, and on release it snaps open or shut. One row
 * is open at a time; a touch on any other row first closes it.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTargetView;
    /**
     * The row left scrolled open after the last gesture, or null.
     */
    private View mOpenView;
    /**
     * mLastX is updated on each handled move, so each move scrolls by its own step.
     */
    private float mDownX, mDownY, mLastX;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int range(View row) {
        return mCallback.getHorizontalRange(mCallback.getChildViewHolder(row));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mTargetView = mCallback.findTargetView(e.getX(), e.getY());
                // A touch anywhere except the open row closes that row and swallows the gesture.
                // Returning true with no target makes onTouchEvent ignore every later event of the
                // gesture.
                if (mOpenView != null && mOpenView != mTargetView) {
                    mOpenView.scrollTo(0, 0);
                    mOpenView = null;
                    mTargetView = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - mDownX);
                // A swipe is taken only once it passes the touch slop, is more horizontal than
                // vertical, and the row has something to reveal. A row with range 0 never slides.
                if (mTargetView != null && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)
                        && range(mTargetView) > 0) {
                    // Keeps the RecyclerView's parents from taking over the gesture while the row
                    // slides.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        int range = range(mTargetView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll. From scroll 50, with the finger
                // going from 300 to 280, scrollX is 70, which is then clamped to 0..range.
                int scrollX = (int) (mTargetView.getScrollX() + mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past half the range snaps the row open: with range 200, a scroll of
                // 101 opens and a scroll of 100 closes. Cancel settles the same way as a lift.
                boolean open = mTargetView.getScrollX() > range / 2;
                mTargetView.scrollTo(open ? range : 0, 0);
                mOpenView = open ? mTargetView : null;
                mTargetView = null;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
