/*
 * Lets a grid RecyclerView size itself to its content. onMeasure walks every adapter position and
 * calls measureItem, which fills the shared childSize buffer with one item's size plus margins.
 * Along the scrolling axis it adds one item's extent per row (vertical) or per column
 * (horizontal). The cross size comes from the first item. An EXACTLY spec on either axis replaces
 * the computed value before setMeasuredDimension.
 */
package com.selnodex.itop.adapter.video;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：测量条目大小，让RecyclerView按内容设置自身宽高
 */

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Separate State created here, not the one passed to onMeasure; measureItem checks i against
     * the adapter item count instead.
     */
    final RecyclerView.State layoutState;
    /**
     * Reused out buffer with [0] for width and [1] for height, margins included; it starts at
     * zeros and keeps its last values whenever measureItem measures nothing.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        layoutState =new RecyclerView.State();
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        layoutState =new RecyclerView.State();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int sizeWidth, sizeHeight;
        int modeWidth, modeHeight;
        modeWidth = View.MeasureSpec.getMode(widthSpec);
        modeHeight = View.MeasureSpec.getMode(heightSpec);
        sizeWidth = View.MeasureSpec.getSize(widthSpec);
        sizeHeight = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // With no items the loop does nothing, so both sizes stay 0 unless a spec is EXACTLY.
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            //测量单个itemview
            measureItem(recycler,i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),childSize);

            //综合itemview设置recyclerview的大小
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                // Only the item that starts a row adds length, at each multiple of the span count:
                // 7 items, span 3 and 100 px items add at i = 0, 3, 6, giving 300 px.
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                // The cross-axis size is one item's size, taken only at i == 0; the vertical
                // branch does the same for width.
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // EXACTLY takes the spec size; AT_MOST and UNSPECIFIED keep the computed size as it is.
        switch (modeWidth) {
            case View.MeasureSpec.EXACTLY:
                width = sizeWidth;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (modeHeight) {
            case View.MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Leaves childSize untouched when i is not below the item count or when any step throws,
     * because the exception is only printed.
     */
    private void measureItem(RecyclerView.Recycler recycler, int i, int wms, int hms, int[] childSize) {
        if (i<getItemCount()){
            try {
                // Position 0 is fetched whatever i is, so every cell is sized like the first item.
                View child = recycler.getViewForPosition(0);//总是测量第一个条目
                if (child!=null){
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                    child.measure(
                            ViewGroup.getChildMeasureSpec(wms, getPaddingLeft() + getPaddingRight(), p.width),
                            ViewGroup.getChildMeasureSpec(hms, getPaddingTop() + getPaddingBottom(), p.height));
                    childSize[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    childSize[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returning the view to the pool lets the real layout pass reuse it.
                    recycler.recycleView(child);//用完回收
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
