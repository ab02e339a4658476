/*
 * Draws a grey ring, an orange arc over it for the progress, and the percentage text in the
 * centre, all scaled to the view's shorter side. setProgress stores the value and triggers a
 * redraw.
 */
package com.my.shangfangsuo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the progress (0-100), with the percentage in the middle.
 */
public class CircleProgressView extends View {
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw, so the new value shows on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        // The radius is cut by half a stroke so the ring fits: a 200 px view gives stroke 20,
        // radius 90 and an outer edge at 100.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = (size - stroke) / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFA12C);
        // The sweep is clamped to 0..100 and starts at -90, the top: 25 gives a 90° arc; the text
        // below shows the unclamped value.
        canvas.drawArc(oval, -90, 360f * Math.max(0, Math.min(100, progress)) / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        // Ascent is negative, so subtracting half of ascent plus descent centres the text
        // vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
