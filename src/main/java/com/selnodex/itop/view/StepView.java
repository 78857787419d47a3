/*
 * Draws a row of numbered circles as a step indicator, with small dots in each gap between
 * neighbours. Sizes and colours are read by index from the SlidingTab styleable. onMeasure fixes
 * the width and the spacing between circle centres, and onDraw marks circles numbered up to
 * currentStep as active. setStep and updateStep change the step and redraw, and currentStep
 * survives save and restore through SavedState.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.selnodex.itop.R;

public class StepView extends View {

    private Context context;

    private Paint textPaint;
    private Paint activePaint;
    private Paint linePaint;

    private Rect textBounds;

    private float padding;
    private float textSize;
    private float radius;

    private int textColor;
    private int activeTextColor;
    private int activeColor;
    private int inactiveColor;

    private int stepCount;
    private int subStepCount;
    private int currentStep;

    private float viewWidth;

    private boolean lastStep;

    private float stepSpacing;


    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index, so each index depends on the order of attributes in
        // SlidingTab, and a default applies whenever an attribute is missing.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlidingTab);

        stepCount = array.getInteger(0, 3);
        // The default is stepCount + 2, so a default three-step view draws 4 dots per gap, since j
        // runs from 1 to subStepCount - 1.
        subStepCount = array.getInteger(1, stepCount + 2);
        padding = array.getDimension(2, 10);
        textSize = array.getDimension(5, 30);
        textColor = array.getColor(3, getResources().getColor(R.color.color_ff434a5c));
        activeTextColor = array.getColor(4, getResources().getColor(R.color.white));
        activeColor = array.getColor(6, getResources().getColor(R.color.colorAccent));
        // The inactive colour always comes from resources, never from attributes.
        inactiveColor = getResources().getColor(R.color.color_f5f7f9);
        radius = array.getDimension(7, 30);

        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(activeColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        textBounds = new Rect();
        // Steps are counted from 1, so a value of 1 activates only the first circle and 0
        // activates none.
        currentStep = 1;
        array.recycle();
    }

    /**
     * Also replaces the text colour used on active circles.
     */
    public void updateStep(int currentStep, int activeTextColor) {
        this.currentStep = currentStep;
        this.activeTextColor = activeTextColor;
        invalidate();
    }

    public void setStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float widthMode = MeasureSpec.getMode(widthMeasureSpec);

        float height = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Distance between circle centres: the width minus both paddings and one diameter, divided
        // by the number of gaps. For example, width 700, padding 10, radius 30 and 3 steps give
        // (700 - 20 - 60) / 2 = 310.
        stepSpacing = (viewWidth - padding * 2 - radius * 2) / (stepCount - 1);
        // For wrap_content, the height is the circle diameter plus 20.
        if (heightMode == MeasureSpec.AT_MOST) {
            height = radius * 2 + 20;
        }
        setMeasuredDimension((int) viewWidth, (int) height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < stepCount; i++) {
            String text = "" + (i + 1);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            float cx;
            float cy = getHeight() / 2;
            // The baseline sits half the text height below the centre, which centres the digits
            // vertically.
            float ty = cy + textBounds.height() / 2;
            float tx;


            // The first and last circles are placed from each edge and the middle ones step from
            // the first; lastStep decides whether dots follow this circle.
            if (i == 0) {
                cx = padding + radius;
                lastStep = false;
            } else if (i == stepCount - 1) {
                cx = viewWidth - padding - radius;
                lastStep = true;
            } else {
                cx = padding + radius + stepSpacing * i;
                lastStep = false;
            }

            // i is zero-based, so currentStep 2 activates the circles labelled 1 and 2.
            if (i < currentStep) {
                activePaint.setColor(activeColor);
                textPaint.setColor(activeTextColor);
            } else {
                activePaint.setColor(inactiveColor);
                textPaint.setColor(textColor);
            }

            tx = cx - textBounds.width() / 2;
            canvas.drawCircle(cx, cy, radius, activePaint);
            canvas.drawText(text, tx, ty, textPaint);

            // 绘制辅助点
            for (int j = 1; j < subStepCount; j++) {
                if (lastStep) {
                    break;
                }

                // The first dot starts an eighth of the gap past the circle's right edge, and dots
                // step by three quarters of the gap divided by subStepCount. With spacing 310,
                // radius 30, cx 40 and subStepCount 5, the gap is 250 and j=1 lands at 31.25 + 70
                // + 37.5 = 138.75.
                float p = (stepSpacing - radius * 2) / 8 + (radius + cx) + (stepSpacing - radius * 2) * 3 / (subStepCount * 4) * j;
                canvas.drawCircle(p, cy, 3, activePaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // SavedState wraps the parent's state so that View's own state is kept.
        SavedState state = new SavedState(superState);

        state.savedStep = this.currentStep;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state that onSaveInstanceState above produced.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // There is no invalidate here; the restored step shows on the next draw pass.
        this.currentStep = savedState.savedStep;
    }

    static class SavedState extends BaseSavedState {
        int savedStep;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.savedStep = in.readInt();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.savedStep);
        }

        /**
         * Parcelable requires CREATOR to rebuild a SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new StepView.SavedState[size];
            }
        };
    }
}
