// Stand-in for hedgehog RatingBar 1.1.x (not served): draws a row of stars filled up to the rating and reports taps that change it.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private int starCount = 5;
    private float star;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The XML attributes are passed to View only and otherwise ignored, so star count, images
        // and size come from code or fixed values, unlike the library, which reads them from the
        // layout.
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(starCount, this.starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 20);
        setMeasuredDimension(resolveSize(size * starCount * 5 / 4, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || starCount == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / starCount;
            // Taps always set a whole number of stars here, while the library can also give half
            // stars when its half-star option is on.
            setStar((int) (event.getX() / cell) + 1);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(star);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starCount == 0 ? 0 : (float) getWidth() / starCount;
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < starCount; i++) {
            float cx = cell * i + cell / 2f, cy = getHeight() / 2f;
            path.reset();
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
