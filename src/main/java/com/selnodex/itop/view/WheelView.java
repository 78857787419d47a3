/*
 * Draws the item strings around a middle selection row, each row a fifth of the view's height, and
 * moves the selection as a finger drags. A drag accumulates into offset; whenever offset passes
 * half a row, the selection steps by one and offset drops by a row. onSelecting fires once for
 * each newly reached index. Lifting or cancelling clears offset and reports onSelected every time,
 * even if nothing moved.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical picker wheel: five rows visible, the middle row is the selection. Dragging reports the
 * row passing the middle through onSelecting; on release the wheel snaps and reports onSelected.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void onSelected(int index, String text);

        void onSelecting(int index, String text);
    }

    private static final int VISIBLE_ROWS = 5;
    private final ArrayList<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener listener;
    private int selected;
    private float offset;
    private float lastY;
    /**
     * -1 matches no index, so the first move of each drag reports the current row through
     * onSelecting even before the row changes.
     */
    private int lastReported = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Keeps the old selection while it is still in range. An empty list gives 0, and
        // getSelectedText then returns an empty string because 0 is not below the size.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (index >= 0 && index < items.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public int getListSize() {
        return items.size();
    }

    public String getSelectedText() {
        return selected < items.size() ? items.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // The max(height, 1) guard avoids a zero row height before layout; a 500 px view gives 100
        // px rows.
        return Math.max(getHeight(), 1) / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp per row, so 200 dp tall unless the parent's spec forces another height.
        int rowPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowPx * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < items.size(); i++) {
            // Item i sits (i - selected) rows from the centre, plus the drag offset. For example,
            // with 80 px rows, selected 3 and offset 20, item 4 is drawn 100 px below the centre.
            float y = centerY + (i - selected) * row + offset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + row) {
                continue;
            }
            boolean middle = distance < row / 2;
            paint.setTextSize((middle ? 18 : 15) * sp);
            paint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs on y, instead of using
            // y as their baseline.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return true;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Keeps the offset within half a row by moving the selection.
                while (offset > row / 2 && selected > 0) {
                    // Dragging down brings earlier items toward the middle: with 80 px rows, an
                    // offset of 50 becomes selection - 1 and offset -30.
                    selected--;
                    offset -= row;
                }
                while (offset < -row / 2 && selected < items.size() - 1) {
                    selected++;
                    offset += row;
                }
                // At the first or last item the loops stop early, so this clamp keeps the wheel
                // from drifting past the ends.
                offset = Math.max(-row / 2, Math.min(row / 2, offset));
                if (listener != null && selected != lastReported) {
                    lastReported = selected;
                    listener.onSelecting(selected, getSelectedText());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                lastReported = -1;
                invalidate();
                if (listener != null) {
                    listener.onSelected(selected, getSelectedText());
                }
                break;
            default:
                break;
        }
        return true;
    }
}
