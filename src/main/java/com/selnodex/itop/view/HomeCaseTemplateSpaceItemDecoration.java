/*
 * Draws solid-colour divider strips around RecyclerView items and reserves matching space for
 * them. A subclass decides, for each adapter position, which of the four sides get a divider by
 * implementing getDividerSides. getItemOffsets uses that answer to inset each item, and onDraw
 * asks again to paint the strips on the canvas beneath the items. The spacing is converted once
 * from dp to pixels in the constructor and shared by both passes, together with the fill paint.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public abstract class HomeCaseTemplateSpaceItemDecoration extends RecyclerView.ItemDecoration {

	private Paint paint;

	private int spacing;

	/**
	 * spacingDp becomes whole pixels and the cast truncates, so 1.5 dp at density 1.0 gives 1 px.
	 */
	public HomeCaseTemplateSpaceItemDecoration(Context context, float spacingDp, @ColorInt int dividerColor) {
		this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
				context.getResources().getDisplayMetrics());

		paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
		paint.setColor(dividerColor);
		paint.setStyle(Paint.Style.FILL); // 充满
	}

	/**
	 * Integer dp values are widened and passed to the float constructor, so both constructors
	 * build the same state.
	 */
	public HomeCaseTemplateSpaceItemDecoration(Context context, int spacingDp, @ColorInt int dividerColor) {
		this(context, (float) spacingDp, dividerColor);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Only children that are currently attached are visited, so strips are painted just for
		// items on screen.
		int count = parent.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			int position = layoutParams.getViewLayoutPosition();
			// The returned array must hold at least four flags, in the order left, top, right,
			// bottom.
			boolean[] ret = getDividerSides(position);
			if (ret[0]) {
				drawLeftDivider(child, c, parent);
			}
			if (ret[1]) {
				drawTopDivider(child, c, parent);
			}
			if (ret[2]) {
				drawRightDivider(child, c, parent);
			}
			if (ret[3]) {
				drawBottomDivider(child, c, parent);
			}
		}
	}

	/**
	 * 绘制 item 底部
	 * 
	 * @param child
	 * @param c
	 * @param parent
	 */
	private void drawBottomDivider(View child, Canvas c, RecyclerView parent) {
		// 考虑item上下左右附加的区域
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
		// The strip reaches one spacing past each side margin, so it also fills the corners where
		// vertical strips meet it.
		int left = child.getLeft() - layoutParams.leftMargin - spacing;
		int right = child.getRight() + layoutParams.rightMargin + spacing;
		int top = child.getBottom() + layoutParams.bottomMargin;
		int bottom = top + spacing;
		c.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * 绘制 item 顶部
	 * 
	 * @param child
	 * @param c
	 * @param parent
	 */
	private void drawTopDivider(View child, Canvas c, RecyclerView parent) {
		// 考虑item上下左右附加的区域
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
		int left = child.getLeft() - layoutParams.leftMargin - spacing;
		int right = child.getRight() + layoutParams.rightMargin + spacing;
		int bottom = child.getTop() - layoutParams.topMargin;
		int top = bottom - spacing;
		c.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * 绘制 item 左侧
	 * 
	 * @param child
	 * @param c
	 * @param parent
	 */
	private void drawLeftDivider(View child, Canvas c, RecyclerView parent) {
		// 考虑item上下附加区域
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
		// Vertical strips likewise reach one spacing above and below the margins, covering the
		// same corners as the horizontal strips.
		int top = child.getTop() - layoutParams.topMargin - spacing;
		int bottom = child.getBottom() + layoutParams.bottomMargin + spacing;
		int right = child.getLeft() - layoutParams.leftMargin;
		int left = right - spacing;
		c.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * 绘制 item 右侧
	 * 
	 * @param child
	 * @param c
	 * @param parent
	 */
	private void drawRightDivider(View child, Canvas c, RecyclerView parent) {
		// 考虑item上下附加区域
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
		int top = child.getTop() - layoutParams.topMargin - spacing;
		int bottom = child.getBottom() + layoutParams.bottomMargin + spacing;
		int left = child.getRight() + layoutParams.rightMargin;
		int right = left + spacing;
		c.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * 需要子类实现的方法，根据 position 获取对应的 item，返回数组
	 * 
	 * @param position
	 * @return ret[0] 表示是否绘制左侧 ret[1] 表示是否绘制顶部 ret[2] 表示是否绘制右侧 ret[3] 表示是否绘制底部
	 */
	public abstract boolean[] getDividerSides(int position);

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
		int position = layoutParams.getViewLayoutPosition();
		boolean[] ret = getDividerSides(position);
		// Left and right insets take half the spacing, while top and bottom take all of it. With
		// spacing 10 px and all four flags set, the insets are 5, 10, 5 and 10. Two side-by-side
		// items that both flag their shared side together leave a 10 px gap.
		outRect.set(ret[0] ? spacing / 2 : 0, ret[1] ? spacing : 0, ret[2] ? spacing / 2 : 0, ret[3] ? spacing : 0);
	}

}
