/*
 * Each setter stores or clamps a value and then calls invalidate, so onDraw repaints from the
 * fields alone. One Paint and one RectF are reused across draws, and onDraw resets the style and
 * colour before each shape, so the order of those set calls matters.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress from 0 to 100 drawn as a ring (orientation 1) or a horizontal bar (otherwise), with the
 * percentage in the middle.
 */
public class CBProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int orientation;
    private int bgColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private int percentTextSize = 30;
    private int percentTextColor = Color.BLUE;

    public CBProgressBar(Context context) {
        super(context);
    }

    public CBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: setProgress(150) stores 100, and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setProgressBarBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** Size of the percentage text in pixels. */
    public void setPercenttextsize(int size) {
        percentTextSize = size;
        invalidate();
    }

    public void setPercenttextcolor(int color) {
        percentTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (orientation == 1) {
            // For a 240x120 view, the stroke is 10 and the radius 50, so the stroke's outer edge
            // sits 55 from the centre and stays inside the half-height of 60.
            float stroke = Math.min(w, h) / 12f;
            float r = Math.min(w, h) / 2f - stroke;
            rect.set(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(bgColor);
            canvas.drawArc(rect, 0, 360, false, paint);
            paint.setColor(progressColor);
            // The arc starts at -90 degrees, which is the top, and sweeps clockwise; progress 25
            // gives a 90 degree arc.
            canvas.drawArc(rect, -90, 360f * progress / 100, false, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setColor(progressColor);
            // Progress 40 on a bar 300 wide fills from 0 to 120.
            canvas.drawRect(0, 0, w * progress / 100, h, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(percentTextColor);
        paint.setTextSize(percentTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the mean of ascent and descent puts the vertical middle of the text on h/2,
        // rather than its baseline.
        canvas.drawText(progress + "%", w / 2, h / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
