/*
 * A progress ring that fills itself: each onDraw advances the arc by one percent (3.6 degrees) and
 * schedules the next frame until targetPercent is reached. Whenever the sweep has reached a full
 * circle, a draw calls the CompleteListener. Sizes come from a radius read from XML or defaulted,
 * and onMeasure shrinks that radius to fit the square it measures. setmReadTime sets the delay
 * between steps, and setInvalidate restarts the fill from zero.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selnodex.itop.R;

public class PercentageRing extends View {
    private Paint fillPaint,textPaint,progressPaint,borderPaint;
    private int bgColor;
    private int progressColor;
    private int textColor;
    private int textSize;
    private int radius;
    private int centerX;
    private int centerY;
    private RectF arcRect;
    private float currentProgress;
    private float targetPercent = 100;
    private float startAngle;
    private float sweepAngle;
    private int readTime;
    private RectF outerRect;

    public PercentageRing(Context context) {
        super(context);
        initPaints(context);
    }

    public PercentageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their position in R.styleable.PercentageRing, and each default
        // applies when the attribute is absent. The colours must be read before initPaints,
        // because the paints copy them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentageRing);
        bgColor = array.getColor(1, 0xffafb4db);
        progressColor = array.getColor(2, 0xff69509f);
        radius = array.getInt(0, 50);
        textColor = array.getColor(3, 0xffffffff);
        array.recycle();
        initPaints(context);
    }

    public PercentageRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public interface CompleteListener { void onComplete(); }
    private CompleteListener stopClickListener;
    public void setOnStopClick(CompleteListener cl){
        stopClickListener = cl;
    }

    /**
     * Resets the arc to start at -90 degrees, the top of the circle in Canvas angles. Stroke and
     * text sizes scale with the radius; for example, radius 200 gives a 15 px progress stroke and
     * 100 px text.
     */
    private void initPaints(Context context){
        startAngle = -90;
        sweepAngle = 0;
        currentProgress = 0;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(bgColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth((float) (0.025*radius));
        textPaint.setTextSize(radius/2);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth((float) (0.075*radius));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(getResources().getColor(R.color.color_select_text));



        textSize = (int) textPaint.getTextSize();
    }


    /**
     * If the radius exceeds half the width, it is cut to leave room for the stroke. For example,
     * width 300 gives centerX 150, and the radius becomes (int)(150 - 11.25) = 138, after which
     * the paint sizes are recomputed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // both dimensions follow the width spec, so the view stays square
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(widthMeasureSpec));
        centerX = getMeasuredWidth()/2;
        centerY = getMeasuredHeight()/2;
        if (radius > centerX) {
            radius = centerX;
            radius = (int) (centerX - radius*0.075);
            textPaint.setStrokeWidth((float) (0.025*radius));
            textPaint.setTextSize(radius/2);
            progressPaint.setStrokeWidth((float) (radius*0.075));
            textSize = (int)textPaint.getTextSize();

        }
        // arcRect holds the progress stroke, and outerRect lies 6 px further out for the thin
        // border.
        arcRect = new RectF(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        outerRect = new RectF(centerX-radius-6, centerY-radius-6, centerX+radius+6, centerY+radius+6);

    }

    /**
     * EXACTLY uses the given size. Otherwise the wanted size is the diameter plus 7.5 percent for
     * the stroke, capped under AT_MOST; for example, radius 50 asks for 107 px.
     */
    private int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) (1.075*radius*2.0);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn as a full circle on every frame; only the progress arc grows.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint);
        canvas.drawArc(outerRect, startAngle, 360, false,borderPaint);
        // One step per frame, with a delay of 10 ms per readTime unit. For example, readTime 5
        // gives 50 ms per step, about 5 seconds for 100 steps; readTime 0 redraws without delay.
        if (currentProgress < targetPercent) {
            currentProgress += 1;
            sweepAngle += 3.6;
            postInvalidateDelayed(10*readTime);
        }
        // This runs on every draw after the sweep reaches 360, not just the first.
        if (sweepAngle>=360 && stopClickListener != null) {
            stopClickListener.onComplete();
        }
    }
    public void setTargetPercent(int percent) {
        targetPercent = percent;
    }


    public void setmReadTime(int mReadTime) {
        this.readTime = mReadTime;
    }

    public int getmReadTime() {
        return readTime;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * initPaints also zeroes currentProgress and rebuilds the paints from the current colours and
     * radius, so the fill restarts from empty.
     */
    public void setInvalidate(Context context) {
        sweepAngle = 0;
        initPaints(context);
        invalidate();
    }


}
