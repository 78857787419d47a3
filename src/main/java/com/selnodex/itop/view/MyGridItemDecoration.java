/*
 * Reserves space below every cell and to the right of every cell not in the last column, then
 * draws lines in exactly those gaps. Both methods use the same column test, so the drawn lines
 * match the reserved space.
 */
package com.selnodex.itop.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of dividerWidth pixels in dividerColor under every cell and between the columns of
 * a grid of spanCount columns.
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final Paint paint = new Paint();
    private int dividerWidth = 1;

    public MyGridItemDecoration(int spanCount) {
        // A count below 1 becomes 1, which also keeps the modulo below from dividing by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = dividerWidth;
        // With spanCount 3, positions 2, 5 and 8 are last in their row and get no right gap.
        outRect.right = (position % spanCount == spanCount - 1) ? 0 : dividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The bottom line runs dividerWidth past the right edge, so it covers the corner where
            // it meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerWidth,
                    child.getBottom() + dividerWidth, paint);
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            }
        }
    }
}
