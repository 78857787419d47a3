/*
 * Draws one 48 dp row per text, with a line joining each step's marker to the next, and measures
 * its height from the text count. Reverse draw maps step i to slot n-1-i, so step 0 lands at the
 * bottom. Each setter stores its value, invalidates and returns the view so calls chain. Only
 * setStepTexts also requests a new layout, since the height depends on the count.
 */
package com.selnodex.itop.view.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps listed top to bottom (bottom to top when reverse-drawn), each with an icon and a text,
 * joined by lines. Steps before the current one are done, the current one gets its own icon.
 */
public class VerticalStepView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> texts = new ArrayList<>();
    /**
     * Steps up to and including this index use the done text colour; lines count as done only
     * before it.
     */
    private int currentStep;
    private boolean reverseDraw;
    private int doneTextColor = Color.DKGRAY;
    private int undoneTextColor = Color.GRAY;
    private int doneLineColor = Color.DKGRAY;
    private int undoneLineColor = Color.LTGRAY;
    private Drawable doneIcon;
    private Drawable currentIcon;
    private Drawable undoneIcon;

    public VerticalStepView(Context context) {
        super(context);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalStepView setCurrentStep(int step) {
        currentStep = step;
        return refresh();
    }

    public VerticalStepView setReverseDraw(boolean reverse) {
        reverseDraw = reverse;
        return refresh();
    }

    public VerticalStepView setStepTexts(List<String> texts) {
        this.texts = texts == null ? new ArrayList<String>() : texts;
        requestLayout();
        return refresh();
    }

    public VerticalStepView setDoneTextColor(int color) {
        doneTextColor = color;
        return refresh();
    }

    public VerticalStepView setUndoneTextColor(int color) {
        undoneTextColor = color;
        return refresh();
    }

    public VerticalStepView setDoneLineColor(int color) {
        doneLineColor = color;
        return refresh();
    }

    public VerticalStepView setUndoneLineColor(int color) {
        undoneLineColor = color;
        return refresh();
    }

    public VerticalStepView setDoneIcon(Drawable icon) {
        doneIcon = icon;
        return refresh();
    }

    public VerticalStepView setCurrentIcon(Drawable icon) {
        currentIcon = icon;
        return refresh();
    }

    public VerticalStepView setUndoneIcon(Drawable icon) {
        undoneIcon = icon;
        return refresh();
    }

    private VerticalStepView refresh() {
        invalidate();
        return this;
    }

    private float rowHeight() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the parent's spec overrides it, the height is 48 dp per step, so 5 steps give 240
        // dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * texts.size()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float density = getResources().getDisplayMetrics().density;
        float iconSize = 16 * density;
        // The marker centre sits one icon size (16 dp) in from the left padding, and the text
        // starts a further 16 dp to the right.
        float cx = getPaddingLeft() + iconSize;
        int n = texts.size();
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < n; i++) {
            // With n = 4 and reverse draw, step 0 goes to slot 3 and step 3 to slot 0.
            int slot = reverseDraw ? n - 1 - i : i;
            float cy = slot * row + row / 2;
            // The current step counts as done here, so its text and fallback dot use the done
            // colours.
            boolean done = i <= currentStep;
            if (i < n - 1) {
                // Joins this step to the next, which sits one slot below, or one slot above when
                // reversed; the last step draws no line.
                int nextSlot = reverseDraw ? slot - 1 : slot + 1;
                // The segment leaving the current step uses the undone colour, because the step
                // after it has not been reached.
                paint.setColor(i < currentStep ? doneLineColor : undoneLineColor);
                canvas.drawLine(cx, cy, cx, nextSlot * row + row / 2, paint);
            }
            // currentIcon takes precedence for the current step; if the chosen icon is null, a dot
            // is drawn instead.
            Drawable icon = i == currentStep ? currentIcon : (done ? doneIcon : undoneIcon);
            if (icon != null) {
                icon.setBounds((int) (cx - iconSize / 2), (int) (cy - iconSize / 2), (int) (cx + iconSize / 2), (int) (cy + iconSize / 2));
                icon.draw(canvas);
            } else {
                paint.setColor(done ? doneLineColor : undoneLineColor);
                // The fallback dot's radius is a quarter of the icon size, which is 4 dp.
                canvas.drawCircle(cx, cy, iconSize / 4, paint);
            }
            paint.setColor(done ? doneTextColor : undoneTextColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(texts.get(i), cx + iconSize, cy - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
