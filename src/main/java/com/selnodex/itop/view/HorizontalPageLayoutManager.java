/*
 * Lays items out in horizontal pages, each a grid of rows by columns exactly one visible width
 * wide, and scrolls between them. onLayoutChildren measures every item once, stores its page-space
 * rectangle in itemRects and recycles the views. layoutVisibleChildren then binds and places only
 * the items whose rectangle meets the window shifted by scrollOffset. scrollHorizontallyBy clamps
 * that shift to the range 0 to maxScrollOffset and reruns the layout. The PageItemChecker methods
 * work out an item's row, column and page end from its position alone.
 */
package com.selnodex.itop.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import unnamed.PageItemChecker;

public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageItemChecker {

	int widthUsed;// 横向排列时已使用宽度
	int heightUsed;// 纵向排列时已使用高度
	int pendingOffset = 0;
	int maxScrollOffset = 0;// 最大滚动偏移，其实是最大宽度
	int lastScrollOffset = 0;// 最近滚动偏移，在onDetachedFromWindow重置为0
	int scrollOffset = 0;// 总的滚动偏移
	private SparseArray<Rect> itemRects = new SparseArray<>();// 保存子view尺寸及位置信息
	int rows = 0;
	int columns = 0;
	int pageCount = 0;
	int cellWidth = 0;
	int cellHeight = 0;
	int itemsPerPage = 0;

	/**
	 * rows and columns must be positive, because onLayoutChildren divides the visible size by
	 * each.
	 */
	public HorizontalPageLayoutManager(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
		this.itemsPerPage = rows * columns;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return null;
	}

	@Override
	public boolean canScrollHorizontally() {
		return true;
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachAndScrapAttachedViews(recycler);
		// 实际要滚动的距离
		int travel = dx;
		// 限制在滚动边界内
		if (scrollOffset + dx > maxScrollOffset) {// 右边界
			// Example: scrollOffset 900, maxScrollOffset 1000 and dx 200 give travel 100. The
			// returned value tells RecyclerView how far the content really moved, so it can detect
			// the edge.
			travel = maxScrollOffset - scrollOffset;
		} else if (scrollOffset + dx < 0) {// 左边界
			travel = 0 - scrollOffset;
		}
		// 将水平方向的偏移量+travel
		scrollOffset += travel;
		// 平移容器内的item
		offsetChildrenHorizontal(-travel);
		// The items now in view are re-added at positions taken from itemRects and the updated
		// scrollOffset.
		layoutVisibleChildren(recycler, state);
		// 返回实际滚动的距离
		return travel;
	}

	private int getVisibleWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

	private int getVisibleHeight() {
		return getHeight() - getPaddingTop() - getPaddingBottom();
	}

	// 初始化时调用 ，宽度变化时也会调用
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// 如果没有item，直接返回
		// 跳过preLayout，preLayout主要用于支持动画
		if (getItemCount() == 0) {
			removeAndRecycleAllViews(recycler);
			return;
		} else if (state.isPreLayout())
			return;
		// Example: a content area 1000 px wide with 4 columns gives cells 250 px wide.
		this.cellWidth = getVisibleWidth() / this.columns;
		this.cellHeight = getVisibleHeight() / this.rows;
		// 已经使用的的宽
		this.widthUsed = cellWidth * (this.columns - 1);
		// 已经使用的的高
		this.heightUsed = cellHeight * (this.rows - 1);
		// The page count is the ceiling of items over itemsPerPage. For example, 10 items at 2 by
		// 4 give 1 + 1 = 2 pages and a maxScrollOffset of one visible width.
		int pages = getItemCount() / itemsPerPage + (getItemCount() % itemsPerPage == 0 ? 0 : 1);
		this.pageCount = pages;
		this.maxScrollOffset = (this.pageCount - 1) * getVisibleWidth();
		// 先全部移除
		detachAndScrapAttachedViews(recycler);
		boolean endLoop = false;
		int itemCount = getItemCount();
		for (int i = 0; i < pageCount; i++) {
			if (endLoop) {
				break;
			}
			for (int j = 0; j < rows; j++) {
				if (endLoop) {
					break;
				}
				for (int k = 0; k < columns; k++) {
					if (endLoop) {
						break;
					}
					// 计算实际索引
					int index = i * itemsPerPage + j * columns + k;
					// Reaching itemCount ends all three loops once the last item of a partial page
					// has been measured.
					if (index == itemCount) {
						++j;
						++i;
						endLoop = true;
						break;
					}
					// 相当于一个控件，从recycler拿的~~
					View view = recycler.getViewForPosition(index);
					addView(view);
					// widthUsed and heightUsed leave the child roughly one cell to measure into.
					// With 4 columns of 250 px, 750 px counts as used.
					measureChildWithMargins(view, this.widthUsed, this.heightUsed);
					int width = getDecoratedMeasuredWidth(view);
					int height = getDecoratedMeasuredHeight(view);
					Rect frame = itemRects.get(index);
					if (frame == null) {
						frame = new Rect();
					}
					// Each page is shifted right by a whole visible width. With 2 by 4 pages and
					// 250 px cells, index 10 (page 1, row 0, column 2) lands at x = 2 * 250 + 1000
					// = 1500.
					int offsetX = k * cellWidth + i * getVisibleWidth();
					int offsetY = j * cellHeight;
					frame.set(offsetX, offsetY, offsetX + width, offsetY + height);
					itemRects.put(index, frame);
				}
			}
			// Views measured for a page are recycled before the next page starts, so only the
			// rectangles are kept. This also runs for the page on which the loop ended.
			removeAndRecycleAllViews(recycler);
		}
		layoutVisibleChildren(recycler, state);
	}

	@Override
	public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
		super.onDetachedFromWindow(view, recycler);
		// After reattaching, scrolling starts again from the first page.
		scrollOffset = 0;
		lastScrollOffset = 0;
	}

	/**
	 * 布局Child
	 * 
	 * @param recycler
	 * @param state
	 */
	private void layoutVisibleChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// 跳过preLayout，preLayout主要用于支持动画
		if (state.isPreLayout()) {
			return;
		}
		// displayRect is the visible window in page space, moved right by scrollOffset.
		Rect displayRect = new Rect(getPaddingLeft() + scrollOffset, getPaddingTop(),
				getWidth() - getPaddingLeft() - getPaddingRight() + scrollOffset,
				getHeight() - getPaddingTop() - getPaddingBottom());
		Rect childRect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			childRect.left = getDecoratedLeft(child);
			childRect.top = getDecoratedTop(child);
			childRect.right = getDecoratedRight(child);
			childRect.bottom = getDecoratedBottom(child);
			// 移除那些当前显示区域显示不到的view
			if (!Rect.intersects(displayRect, childRect)) {
				removeAndRecycleView(child, recycler);
			}
		}
		// 将已经存在的Rect并且当前显示区域可以显示的重新layout
		for (int i = 0; i < getItemCount(); i++) {
			// Every position below getItemCount must already have a rectangle stored by
			// onLayoutChildren.
			if (Rect.intersects(displayRect, itemRects.get(i))) {
				View scrap = recycler.getViewForPosition(i);
				addView(scrap);
				measureChildWithMargins(scrap, this.widthUsed, this.heightUsed);
				Rect rect = itemRects.get(i);
				// Subtracting scrollOffset maps page space to the screen. A rectangle at left 1500
				// with scrollOffset 1000 is laid out at 500.
				layoutDecorated(scrap, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);
			}
		}
	}

	/**
	 * 是否在最后一行
	 */
	@Override
	public boolean isInLastRow(int position) {
		if (position >= 0 && position < getItemCount()) {
			// p is the 1-based slot within the page, with 0 mapped to itemsPerPage. For pages of 2
			// rows by 4 columns, position 13 gives p = 6, which is above 4, so it is in the last
			// row.
			int p = (position + 1) % itemsPerPage;
			p = (p == 0) ? itemsPerPage : p;
			return p > (rows - 1) * columns && p <= itemsPerPage;
		}
		return false;
	}

	/**
	 * 是否在最后一列
	 */
	@Override
	public boolean isInLastColumn(int position) {
		// With 4 columns, positions 3, 7 and 11 are in the last column.
		return position >= 0 && position < getItemCount() && (position + 1) % columns == 0 ? true : false;
	}

	/**
	 * 是否是所在页的最后一个
	 */
	@Override
	public boolean isLastInPage(int position) {
		// There is no range check here. With 8 per page, positions 7 and 15 count as last on their
		// page whatever the item count.
		return (position + 1) % itemsPerPage == 0 ? true : false;
	}

}
