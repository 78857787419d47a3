/*
 * Adds spacing around RecyclerView items and draws nothing. getItemOffsets chooses a strategy from
 * the type given to a constructor. Linear uses uniformSpace on the sides and bottom and puts a top
 * gap only on the first item. Grid and staggered split uniformSpace across spanCount columns after
 * skipping headerCount headers, or use fixed orientation-based spacing when spacing or edgeSpacing
 * is set. Custom uses the four side values, with topFirst choosing which items get a top gap. Each
 * constructor fills only the fields its own strategy reads, so the constructor must match the
 * type.
 */
package com.selnodex.itop.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Values accepted by the type parameter of each constructor.
     */
    public static final int TYPE_LINEAR = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_STAGGERED = 2;
    public static final int TYPE_CUSTOM = 3;
    private int type;
    private int leftSpace;
    private int rightSpace;
    private int topSpace;
    private int bottomSpace;
    private boolean includeEdge;


    private boolean topFirst;

    /**
     * Read again from the layout manager on every grid or staggered offset call, so it follows
     * changes to the span count.
     */
    private int spanCount;
    private int spacing;
    private int edgeSpacing;
    private int headerCount;

    private int uniformSpace;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManager {
        int type() default 0;
    }


    /**
     * Sets spacing and edgeSpacing, which only applyOrientationOffsets reads; getItemOffsets uses
     * that method for TYPE_GRID. uniformSpace stays 0 here.
     */
    public SpaceItemDecoration(int spacing, int edgeSpacing, int headerCount, @LayoutManager int type) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.headerCount = headerCount;
        this.type = type;
    }

    public SpaceItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace, boolean topFirst, @LayoutManager int type) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.topFirst = topFirst;
        this.type = type;
    }

    public SpaceItemDecoration(int uniformSpace,  int headerCount, @LayoutManager int type) {
        this(uniformSpace,  headerCount, true, type);
    }

    public SpaceItemDecoration(int uniformSpace, @LayoutManager int type) {
        this(uniformSpace, 0, true, type);
    }

    public SpaceItemDecoration(int uniformSpace, boolean includeEdge, @LayoutManager int type) {
        this(uniformSpace,0, includeEdge, type);
    }

    public SpaceItemDecoration(int uniformSpace, int headerCount, boolean includeEdge, @LayoutManager int type) {
        this.uniformSpace = uniformSpace;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    public SpaceItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace,  int headerCount, boolean includeEdge, @LayoutManager int type) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        switch (type)
        {
            case TYPE_LINEAR:
                applyUniformOffsets(outRect, view, parent, state);
                break;

            case TYPE_GRID:
                // The cast throws if the RecyclerView uses another layout manager, so TYPE_GRID
                // needs a GridLayoutManager.
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                if (spacing != 0 || edgeSpacing != 0) {
                    applyOrientationOffsets(outRect, view, parent, state);
                } else {
                    applyGridOffsets(outRect, view, parent, state);
                }
                break;

            case TYPE_STAGGERED:
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent, state);
                break;

            case TYPE_CUSTOM:
                applyCustomOffsets(outRect, view, parent, state);
                break;
        }
    }

    // 边距可区分头部边距
    private void applyCustomOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With topSpace 10 and topFirst true, item 0 gets a top of 0 and every later item gets 10.
        // With topFirst false, item 0 gets 10 and the rest get 0. Left, right and bottom are the
        // same for every item.
        if (topFirst) {
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;

            if(parent.getChildLayoutPosition(view) ==0)
            {
                outRect.top = 0;
            }
            else
            {
                outRect.top = topSpace;
            }

        } else {
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;

            if(parent.getChildLayoutPosition(view) ==0)
            {
                outRect.top = topSpace;
            }
            else
            {
                outRect.top =0;
            }
        }
    }

    private void applyUniformOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.left = uniformSpace;
        outRect.right = uniformSpace;
        outRect.bottom = uniformSpace;

        // Only the first item gets a top gap, so with a bottom on every item the space between
        // items is uniformSpace rather than double.
        if(parent.getChildLayoutPosition(view) ==0)
        {
            outRect.top = uniformSpace;
        }
        else
        {
            outRect.top = 0;
        }
    }

    // 网格式布局
    private void applyGridOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Positions are shifted so the first non-header item is 0, and header items keep whatever
        // outRect already holds.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        // 头部不考虑边距
        if (headerCount != 0 && position < 0)
        {
            return;
        }

        // A staggered item asks its layout params for its span index, because its position does
        // not predict its column; a grid item's column comes from position modulo spanCount.
        int column = type == TYPE_STAGGERED
                ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                : position % spanCount;
        if (includeEdge)
        {
            // With uniformSpace 30 and spanCount 3, columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30. Every gap, including both outer edges, therefore ends up 30 wide.
            outRect.left = uniformSpace - column * uniformSpace / spanCount;
            outRect.right = (column + 1) * uniformSpace / spanCount;
            // Only the first row gets a top gap, and every row gets a bottom gap.
            if (position < spanCount)
            {
                outRect.top = uniformSpace;
            }
            outRect.bottom = uniformSpace;
        }
        else
        {
            // Outer edges get 0 while inner gaps still total uniformSpace. With 30 and 3 columns,
            // the left/right values are 0/20, 10/10 and 20/0.
            outRect.left = column * uniformSpace / spanCount;
            outRect.right = uniformSpace - (column + 1) * uniformSpace / spanCount;
            // Every row but the first gets a top gap.
            if (position >= spanCount)
            {
                outRect.top = uniformSpace;
            }
        }
    }

    private void applyOrientationOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // The number of items in the final partial row, or column when horizontal, which is 0 when
        // the count divides evenly. For example, 10 items in 3 spans gives 1, so only position 9
        // counts as the last line.
        int lastColumnItemCount = itemCount % layoutManager.getSpanCount();
        int currentPosition = parent.getChildAdapterPosition(view);

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Items in the last row get edgeSpacing below. With 9 items in 3 spans the remainder
            // is 0, and positions above 5, that is 6 to 8, qualify.
            if (lastColumnItemCount == 0 && currentPosition > itemCount - layoutManager.getSpanCount() - 1) {
                outRect.bottom = edgeSpacing;
            } else if (lastColumnItemCount != 0 && currentPosition > itemCount - lastColumnItemCount - 1) {
                outRect.bottom = edgeSpacing;
            }

            if ((currentPosition + 1  - headerCount) % layoutManager.getSpanCount() == 0) {
            }

            outRect.top = edgeSpacing;
            // Each side gets half of spacing, so neighbours end up spacing apart and the outer
            // edges get half.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;

        } else {
            // In a horizontal grid, items in the last column also get spacing on their right.
            if (lastColumnItemCount == 0 && currentPosition > itemCount - layoutManager.getSpanCount() - 1) {
                outRect.right = spacing;
            } else if (lastColumnItemCount != 0 && currentPosition > itemCount - lastColumnItemCount - 1) {
                outRect.right = spacing;
            }

            // When position plus 1 is divisible by the span count, the item is the last in its
            // column and gets edgeSpacing below.
            if ((currentPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = edgeSpacing;
            }

            outRect.top = edgeSpacing;
            outRect.left = spacing;
        }
    }
}
