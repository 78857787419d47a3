/*
 * The direction flag is state shared by both callbacks: onScrolled records it, and
 * onScrollStateChanged clears it just before calling onLoadMore, so a later idle state fires again
 * only after a new downward scroll.
 */
package com.selnodex.itop.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore() when a list that was scrolled down comes to rest at its end.
 */
public abstract class MyScrollListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Zero-delta callbacks are skipped so they do not wipe out the direction remembered from
        // the last real movement.
        if (dy != 0) {
            scrolledDown = dy > 0;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown && !recyclerView.canScrollVertically(1)) {
            scrolledDown = false;
            onLoadMore();
        }
    }
}
