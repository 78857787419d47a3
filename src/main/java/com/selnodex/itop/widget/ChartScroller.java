/*
 * Moves a chart's viewport for drags and flings, converting between chart units and pixel offsets
 * on the scroll surface that ChartComputator reports. scrollBy moves the viewport at once, while
 * fling only starts a ScrollerCompat animation in surface pixels. computeScroll must then be
 * called repeatedly to map each offset back into a viewport position.
 */
package com.selnodex.itop.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.widget.ScrollerCompat;

import lecho.lib.hellocharts.model.Viewport;

import lecho.lib.hellocharts.computator.ChartComputator;

public class ChartScroller {
    private ScrollerCompat scroller;
    //视图矩形
    private Viewport viewport = new Viewport();
    //曲面大小
    private Point surfaceSize = new Point();

    public ChartScroller(Context context) {
        scroller = ScrollerCompat.create(context);
    }

    /**
     * Stops any running fling and keeps a copy of the current viewport; it always returns true.
     */
    public boolean resetViewport(ChartComputator chart) {
        scroller.abortAnimation();
        viewport.set(chart.getCurrentViewport());
        return true;
    }

    /**
     *
     * 在图表范围内按给定的像素距离滚动视图区
     * @param chart
     * @param distanceX
     * @param distanceY
     * @param edgeFlags
     */
    public boolean scrollBy(ChartComputator chart, float distanceX, float distanceY, EdgeFlags edgeFlags) {
        //图形本身矩形
        Viewport max = chart.getMaximumViewport();
        //最大裁剪矩形
        Viewport current = chart.getVisibleViewport();
        //当前视图矩形
        Viewport temp = chart.getCurrentViewport();
        //视图显示高宽
        Rect contentRect = chart.getContentRectMinusAllMargins();

        // Each flag is true when the viewport still has room in the drag direction, e.g. its left
        // edge is inside max.left and distanceX <= 0; if neither holds, nothing moves.
        boolean hBoundaryReached = (temp.left > max.left && distanceX <= 0) || (temp.right < max.right && distanceX >= 0);
        boolean vBoundaryReached = (temp.top < max.top && distanceY <= 0) || (temp.bottom > max.bottom && distanceY >= 0);

        if (hBoundaryReached || vBoundaryReached) {
            chart.computeScrollSurfaceSize(surfaceSize);

            // A 50 px drag over a 500 px content width with 10 units visible moves 1 unit; Y is
            // negated because pixel Y grows downward.
            float fx = ((current.width() * distanceX / contentRect.width()));
            float fy = -(current.height() * distanceY / contentRect.height());
            chart.setViewportTopLeft(temp.left + fx, temp.top + fy);
        }

        edgeFlags.horizontalEdge = hBoundaryReached;
        edgeFlags.verticalEdge = vBoundaryReached;
        return hBoundaryReached || vBoundaryReached;
    }

    /**
     * 根据滚动器的当前偏移更新视图位置
     * @param chart
     * @return
     */
    public boolean computeScroll(ChartComputator chart) {
        if (scroller.computeScrollOffset()) {
            //图形本身矩形
            Viewport max = chart.getMaximumViewport();
            chart.computeScrollSurfaceSize(surfaceSize);
            // This inverts fling's mapping: max left 0, width 100 and a surface width of 1000 px
            // turn currX 250 into a left edge of 25.
            chart.setViewportTopLeft(max.left + max.width() * scroller.getCurrX() / surfaceSize.x, max.top - max.height() * scroller.getCurrY() / surfaceSize.y);

            return true;
        }

        return false;
    }

    /**
     * 流动
     * @param velocityX
     * @param velocityY
     * @param chart
     */
    public boolean fling(int velocityX, int velocityY, ChartComputator chart) {
        chart.computeScrollSurfaceSize(surfaceSize);
        viewport.set(chart.getCurrentViewport());
        // The starting offsets place the fling where the viewport now sits on the surface.
        int startX = (int) (surfaceSize.x * (viewport.left - chart.getMaximumViewport().left)
                / chart.getMaximumViewport().width());
        int startY = (int) (surfaceSize.y * (chart.getMaximumViewport().top - viewport.top)
                / chart.getMaximumViewport().height());

        scroller.abortAnimation();
        int width = chart.getContentRectMinusAllMargins().width();
        int height = chart.getContentRectMinusAllMargins().height();
        // The upper limits are the surface size minus the content size plus one, so 1000 px and
        // 400 px give 601.
        scroller.fling(
                // 开始x，y
                startX, startY,
                // 速度x
                velocityX, velocityY,
                // X图形边界
                0, surfaceSize.x - width + 1,
                // Y图形边界
                0, surfaceSize.y - height + 1);

        return true;
    }

    public static class EdgeFlags {
        public boolean horizontalEdge;
        public boolean verticalEdge;
    }
}
