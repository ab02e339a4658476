/*
 * Draws a gray pair of axes inset 12 dp from the edges, then seven orange dots joined by lines,
 * each dot one step higher than the last. No data is read, so the picture changes only with the
 * view's size.
 */
package com.my.shangfangsuo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of the rate rising step by step over seven days, on fixed axes.
 */
public class LineView extends View {
    private static final int DAYS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float pad = 12 * d, left = pad, bottom = getHeight() - pad;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        paint.setStrokeWidth(d);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(left, pad, left, bottom, paint);
        canvas.drawLine(left, bottom, left + w, bottom, paint);
        paint.setColor(0xFFFFA12C);
        paint.setStrokeWidth(2 * d);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < DAYS; i++) {
            // Points sit at the centres of seven equal columns and rise by h/8 each. With h = 160,
            // day 0 is 20 above the bottom and day 6 is 140 above it, leaving a gap at the top.
            float x = left + w * (i + 0.5f) / DAYS, y = bottom - h * (i + 1) / (DAYS + 1);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            canvas.drawCircle(x, y, 3 * d, paint);
            lastX = x;
            lastY = y;
        }
    }
}
