/*
 * Draws nine circles on a centred 3x3 grid sized from the smaller side of the view. Circles whose
 * digit appears anywhere in the path are filled and the rest are outlined. The order of the digits
 * plays no part, and no lines are drawn between points.
 */
package com.my.shangfangsuo.view.gusture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of the gesture pad: the points in the path (digits 1-9) are filled.
 */
public class LockIndicator extends View {
    private String path = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws at once; an empty string shows every point outlined.
     */
    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f, r = cell / 3;
        float left = (getWidth() - 3 * cell) / 2, top = (getHeight() - 3 * cell) / 2;
        paint.setStrokeWidth(r / 4);
        for (int i = 0; i < 9; i++) {
            // '1' + i is an int char code, so indexOf looks up the digit character that belongs to
            // point i.
            boolean on = path.indexOf('1' + i) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFFCCAC63 : 0xFFCCCCCC);
            canvas.drawCircle(left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), r, paint);
        }
    }
}
