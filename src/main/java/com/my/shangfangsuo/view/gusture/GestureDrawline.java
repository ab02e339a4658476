/*
 * Turns a finger path over a 3x3 point grid into a string of digits and reports it once when the
 * finger lifts. The grid is a square with side min(width, height), centred in the view. cell,
 * pointX and pointY derive every point's position from the current size, so hit tests and drawing
 * agree. The path builder is shared by touch handling, drawing and the clear runnable.
 * clearDrawlineState lets the caller keep a wrong path on screen in the error colour before it is
 * wiped.
 */
package com.my.shangfangsuo.view.gusture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Nine points on a 3x3 grid, numbered 1-9 row by row. A finger drawn across them joins the points
 * it passes, and on release the path (e.g. "1235") goes to the callback: compared with the saved
 * code in verify mode, handed over as is in set mode.
 */
public class GestureDrawline extends View {

    /**
     * One method is called for each lift with a non-empty path: onGestureCodeInput in set mode,
     * otherwise checkedSuccess or checkedFail depending on whether the path equals the saved code.
     */
    public interface GestureCallBack {
        void onGestureCodeInput(String inputCode);

        void checkedSuccess(String inputCode);

        void checkedFail(String inputCode);
    }

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final StringBuilder path = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX, touchY;
    private boolean drawing, error;
    /**
     * Empties the path and leaves error mode; it is posted for delayed clears and run directly for
     * immediate ones.
     */
    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            path.setLength(0);
            error = false;
            invalidate();
        }
    };

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
    }

    private float cell() {
        // Side of one grid cell. A 900x1200 view gives 300, so the grid is 900 square, with 150
        // spare above and below it.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float pointX(int i) {
        // The column is i % 3 and the row is i / 3. Point 5 (i = 4) lands at 450, 600 in a
        // 900x1200 view, which is the centre of the view.
        return (getWidth() - 3 * cell()) / 2 + cell() * (i % 3 + 0.5f);
    }

    private float pointY(int i) {
        return (getHeight() - 3 * cell()) / 2 + cell() * (i / 3 + 0.5f);
    }

    /**
     * Clears the drawn path after the given delay; a path kept on screen meanwhile shows in the error
     * colour.
     */
    public void clearDrawlineState(long delayTime) {
        // Any pending clear is cancelled first, so an earlier delay cannot wipe a newer path.
        removeCallbacks(clear);
        if (delayTime > 0) {
            error = true;
            invalidate();
            postDelayed(clear, delayTime);
        } else {
            clear.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press cancels any pending delayed clear and wipes the previous path at
                // once, including one still shown in the error colour.
                removeCallbacks(clear);
                clear.run();
                drawing = true;
                // falls through: the point under the finger joins at once
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    char c = (char) ('1' + i);
                    // A point joins only once, and only when the finger comes within a third of a
                    // cell of its centre. A point passed between MOVE samples without entering
                    // that radius is not added.
                    if (path.indexOf(String.valueOf(c)) < 0
                            && Math.hypot(touchX - pointX(i), touchY - pointY(i)) < cell() / 3) {
                        path.append(c);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                String code = path.toString();
                // A lift with no point touched reports nothing.
                if (code.length() > 0) {
                    if (!isVerify) {
                        callBack.onGestureCodeInput(code);
                    } else if (code.equals(passWord)) {
                        callBack.checkedSuccess(code);
                    } else {
                        callBack.checkedFail(code);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cell() / 4;
        paint.setStrokeWidth(r / 5);
        for (int i = 0; i < 9; i++) {
            boolean on = path.indexOf(String.valueOf((char) ('1' + i))) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? (error ? 0xFFC70C1E : 0xFFCCAC63) : 0xFFCCCCCC);
            canvas.drawCircle(pointX(i), pointY(i), on ? r / 2 : r, paint);
        }
        paint.setColor(error ? 0xFFC70C1E : 0xFFCCAC63);
        // Each recorded point is joined to the next one. The last point gets a trailing line to
        // the finger only while the finger is still down.
        for (int k = 1; k <= path.length(); k++) {
            int from = path.charAt(k - 1) - '1';
            if (k < path.length()) {
                int to = path.charAt(k) - '1';
                canvas.drawLine(pointX(from), pointY(from), pointX(to), pointY(to), paint);
            } else if (drawing) {
                canvas.drawLine(pointX(from), pointY(from), touchX, touchY, paint);
            }
        }
    }
}
