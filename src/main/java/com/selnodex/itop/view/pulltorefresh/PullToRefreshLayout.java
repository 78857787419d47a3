/*
 * Stacks an optional header above a RecyclerView it creates itself; the header starts at zero
 * height. Touches pass to the list until a downward move of more than 10 px begins while the list
 * cannot scroll up. From then on the layout takes the gesture, sets the header's height to half
 * the finger's travel and updates its text. On release the header collapses, and the notifier is
 * called only if the pull reached 60 dp.
 */
package com.selnodex.itop.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A list with a pull-down header: dragging down while the list is at its top reveals the header,
 * and releasing past the threshold tells the notifier to refresh.
 */
public class PullToRefreshLayout extends LinearLayout {

    public interface Notifier {
        void onRefresh();
    }

    private final PullToRefreshRecyclerView contentView;
    /**
     * Pull distance in pixels needed to refresh, taken from 60 dp; 120 px at density 2.
     */
    private final int threshold;
    private View slideView;
    private Notifier notifier;
    private float downY;
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        contentView = new PullToRefreshRecyclerView(context);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSlideView(View view) {
        if (slideView != null) {
            removeView(slideView);
        }
        slideView = view;
        // Index 0 puts the header above the list, and height 0 keeps it hidden until a pull.
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public PullToRefreshRecyclerView getContentView() {
        return contentView;
    }

    public void setpulltorefreshNotifier(Notifier notifier) {
        this.notifier = notifier;
    }

    /** Refreshes now, as if the header had been pulled and released. */
    public void refreshView() {
        // Collapses the header before notifying, so a refresh started from code also clears any
        // partial pull.
        setHeaderHeight(0);
        if (notifier != null) {
            notifier.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on each move. Once true, the intercept returns true and the rest of
                // the gesture goes to onTouchEvent. Without a header there is never an
                // interception.
                dragging = slideView != null && event.getY() - downY > 10 && !contentView.canScrollVertically(-1);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        // Half the finger's travel, never negative: with a 120 px threshold, the finger must move
        // 240 px below where it went down.
        int pulled = (int) Math.max(0, (event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(pulled);
                if (slideView instanceof PullToRefreshView) {
                    ((PullToRefreshView) slideView).setState(pulled >= threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pulled >= threshold) {
                    refreshView();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        if (slideView != null) {
            ViewGroup.LayoutParams lp = slideView.getLayoutParams();
            lp.height = height;
            slideView.setLayoutParams(lp);
        }
    }
}
