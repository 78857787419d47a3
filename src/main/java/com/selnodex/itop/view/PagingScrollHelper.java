/*
 * Turns a RecyclerView into a paged scroller that snaps to whole pages the size of the view's own
 * width or height. attachToRecyclerView installs three listeners that share this object's fields.
 * The touch recorder snapshots the accumulated offset when a gesture starts, and the scroll
 * listener keeps running totals of dx and dy. When scrolling goes idle, the scroll listener checks
 * whether the drag passed half a page, and the fling listener turns a velocity sign into a target
 * page and animates the offset there with scrollBy. attachToRecyclerView must run first, because
 * updateOrientation and the listeners dereference recyclerView.
 */
package com.selnodex.itop.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class PagingScrollHelper {
    /**
     * NULL marks a layout manager that scrolls in neither direction; the idle handler then returns
     * early and onFling returns false, so RecyclerView handles the fling itself.
     */
    enum Orientation {
        HORIZONTAL,
        VERTICAL,
        NULL
    }

    public interface PageListener {
        void onPageSelected(int index);
    }

    /**
     * Set only by attachToRecyclerView and null until then.
     */
    RecyclerView recyclerView = null;

    private MyOnScrollListener scrollListener = new MyOnScrollListener();
    private MyOnFlingListener flingListener = new MyOnFlingListener();
    //累计的滚动距离
    private int totalDy = 0;
    /**
     * These totals hold the sum of every dx and dy reported to onScrolled since the last reset in
     * updateOrientation, that is, the content offset in pixels; all page math divides them by the
     * view size.
     */
    private int totalDx = 0;
    //手指按下时记录的滚动距离
    int downY = 0;
    /**
     * getDownPage derives the page from these values, so they fix the page that a fling is
     * measured from.
     */
    int downX = 0;

    /**
     * Stays HORIZONTAL until updateOrientation reads the layout manager.
     */
    Orientation orientation = Orientation.HORIZONTAL;
    /**
     * Built on the first fling and reused after that; updateOrientation cancels it.
     */
    ValueAnimator animator = null;
    PageListener pageListener;

    private TouchPositionRecorder touchListener = new TouchPositionRecorder();

    /**
     * Registers the three listeners on the view, replacing any listener of the same kind already
     * set there, then reads the orientation; a null view is rejected up front.
     */
    public void attachToRecyclerView(RecyclerView recycleView) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        recyclerView = recycleView;
        recycleView.setOnFlingListener(flingListener);
        recycleView.setOnScrollListener(scrollListener);
        recycleView.setOnTouchListener(touchListener);
        updateOrientation();
    }

    /**
     * Vertical wins when the layout manager can scroll both ways. With no layout manager nothing
     * changes, including the old orientation.
     */
    public void updateOrientation() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.canScrollVertically()) {
                orientation = Orientation.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                orientation = Orientation.HORIZONTAL;
            } else {
                orientation = Orientation.NULL;
            }
            // The animator steps by the difference from the live totals, so it is stopped before
            // those totals are cleared; counting then starts again from the current position.
            if (animator != null) animator.cancel();
            downX = downY = 0;
            totalDx = totalDy = 0;
        }
    }

    /**
     * Integer division of the accumulated offset by the view size; for example, totalDx 2160 with
     * width 1080 gives page 2, and a partly scrolled page rounds down.
     */
    private int getCurrentPage() {
        return orientation == Orientation.VERTICAL
                ? totalDy / recyclerView.getHeight() :
                totalDx / recyclerView.getWidth();
    }

    /**
     * Same calculation on the offset recorded at gesture start; onFling uses it as the base for
     * its target.
     */
    private int getDownPage() {
        return orientation == Orientation.VERTICAL
                ? downY / recyclerView.getHeight() :
                downX / recyclerView.getWidth();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * The offset is recorded once per gesture: the first event clears firstTouch, and ACTION_UP or
     * ACTION_CANCEL sets it again so the next event takes a fresh snapshot.
     */
    public class TouchPositionRecorder implements View.OnTouchListener {
        private boolean firstTouch = true;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Snapshots the offset at the first event of a gesture that reaches this listener so
            // the idle handler can measure how far this gesture dragged. Returning false leaves
            // the touch to the RecyclerView.
            if (firstTouch) {
                firstTouch = false;
                downY = totalDy;
                downX = totalDx;
            }
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                firstTouch = true;
            }
            return false;
        }
    }

    //滚动停止时根据滑动距离决定停留的页
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Only the change to idle is handled. A release without a fling still snaps, because this
         * handler calls onFling directly.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || orientation == Orientation.NULL) {
                return;
            }

            //按下时与停止时的滚动距离相差超过半页，就滑动到相邻页
            boolean withinHalfPage = orientation == Orientation.VERTICAL
                    ? Math.abs(totalDy - downY) <= recyclerView.getHeight() / 2
                    : Math.abs(totalDx - downX) <= recyclerView.getWidth() / 2;

            int velocityY = 0, velocityX = 0;
            if (withinHalfPage) {
                //没有超过半页，还回到原来的位置
                velocityY = velocityX = 0;
            } else {
                // With width 1080 the threshold is 540. A drag from downX 1080 to totalDx 1700 is
                // 620, over half a page, so velocityX becomes +1000 and onFling targets page
                // 1+1=2; a drag of 400 leaves the velocity at 0 and snaps back to page 1.
                int delta = orientation == Orientation.VERTICAL ? (totalDy - downY) : (totalDx - downX);
                // onFling reads only the sign and moves at most one page whatever the magnitude.
                int velocity = delta >= 0 ? 1000 : -1000;
                if (orientation == Orientation.VERTICAL) {
                    velocityY = velocity;
                } else {
                    velocityX = velocity;
                }
            }
            flingListener.onFling(velocityX, velocityY);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolls from the finger, from a fling and from the animator's scrollBy all arrive
            // here, which keeps the totals in step with the view.
            totalDy += dy;
            totalDx += dx;
        }
    }

    public class MyOnFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (orientation == Orientation.NULL) {
                return false;
            }

            int targetPage = getDownPage();
            int startValue;
            int endValue;
            if (orientation == Orientation.VERTICAL) {
                startValue = totalDy;
                //计算出将要滑动的page
                if (velocityY < 0) {
                    targetPage--;
                } else if (velocityY > 0) {
                    targetPage++;
                }

                //确定最终滑动的y值
                endValue = targetPage * recyclerView.getHeight();
            } else {
                startValue = totalDx;
                if (velocityX < 0) {
                    targetPage--;
                } else if (velocityX > 0) {
                    targetPage++;
                }

                //确定最终滑动的x值
                endValue = targetPage * recyclerView.getWidth();
            }

            // Targets before the first page are clamped to offset 0.
            if (endValue < 0) endValue = 0;
            // The first fling builds the animator and its listeners. Later flings stop the running
            // animation and restart it with new start and end values, so only one snap runs at a
            // time.
            if (animator == null) {
                animator = new ValueAnimator();
                animator = ValueAnimator.ofInt(startValue, endValue);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value is an absolute offset, so each frame scrolls by its
                        // difference from the live total. Because onScrolled updates the total
                        // after every scrollBy, a partial scroll is made up on the next frame.
                        int currentY = (int) animation.getAnimatedValue();
                        if (orientation == Orientation.VERTICAL) {
                            int dY = currentY - totalDy;
                            recyclerView.scrollBy(0, dY);
                        } else {
                            int dX = currentY - totalDx;
                            recyclerView.scrollBy(dX, 0);
                        }
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reports the page computed from the final totals after the 300 ms snap.
                        // It also runs when a new fling cancels a snap, since ValueAnimator.cancel
                        // ends with onAnimationEnd.
                        if (pageListener != null) {
                            pageListener.onPageSelected(getCurrentPage());
                        }
                    }
                });
            } else {
                animator.cancel();
                animator.setIntValues(startValue, endValue);
            }

            animator.start();
            // Returning true tells RecyclerView the fling was consumed, so its own fling does not
            // run.
            return true;
        }
    }
}
