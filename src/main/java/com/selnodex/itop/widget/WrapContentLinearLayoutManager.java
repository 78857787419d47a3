/*
 * A LinearLayoutManager that survives an IndexOutOfBoundsException during layout and can estimate
 * the total height of its items. onLayoutChildren keeps the recycler it receives, and
 * computeTotalSize later measures through it, so that method returns 0 until a layout pass has
 * run.
 */
package com.selnodex.itop.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
	private RecyclerView.Recycler recycler;
	private int[] measuredSize = new int[2];
	private int totalSize = 0;

	public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			this.recycler = recycler;
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			// The exception is only logged, leaving the layout as far as the superclass got.
			Log.e("probe", "ERROR = " + e.getMessage());
		}
	}

	public int computeTotalSize() {
		int result = 0;
		if (recycler != null) {
			int currentTotalSize = 0;
			for (int i = 0; i < getItemCount(); i++) {
				measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

				// Horizontal lists take the first item's height, while vertical ones add one
				// height per item; since measureItem always measures position 0, the vertical
				// total is that height times the item count.
				if (getOrientation() == HORIZONTAL) {
					currentTotalSize = i==0?measuredSize[1]:currentTotalSize;
				} else {
					currentTotalSize += measuredSize[1];
				}
			}

			totalSize = currentTotalSize;
			result = totalSize;
		}
		return result;
	}

	/**
	 * 测量 RecyclerView 中的子view，结果含外边距
	 * @param recycler
	 * @param pose
	 * @param widthSpec
	 * @param heightSpec
	 * @param measuredDimension
	 */
	private void measureItem(RecyclerView.Recycler recycler, int pose, int widthSpec, int heightSpec, int[] measuredDimension) {
		try {
			// 始终测量第一个子view
			View view = recycler.getViewForPosition(0);
			if (view != null) {
				RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

				// The child specs come from the given spec, the manager's padding and the child's
				// layout params, and the margins are added to the measured size.
				int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
						getPaddingLeft() + getPaddingRight(), p.width);
				int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
						getPaddingTop() + getPaddingBottom(), p.height);
				view.measure(childWidthSpec, childHeightSpec);
				measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
				measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
				recycler.recycleView(view);
			}
		} catch (Exception e) {
			// On any exception the output array keeps its previous values.
			e.printStackTrace();
		}
	}
}
