package com.selnodex.itop.utils;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView scroll listener split into the cases its users handle: each scroll step with its
 * direction, each change of the scroll state, and reaching the end of the list (onBottom, after a
 * downward scroll has come to rest there).
 */
public abstract class OnRecyclerViewListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown;

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onBottom();

    public abstract void onScrolled(int dx, int dy);

    public abstract void onScrollStateChanged(int newState);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScrolled(dx, dy);
        if (dy > 0) {
            scrolledDown = true;
            onScrollDown();
        } else if (dy < 0) {
            scrolledDown = false;
            onScrollUp();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        onScrollStateChanged(newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown && !recyclerView.canScrollVertically(1)) {
            scrolledDown = false;
            onBottom();
        }
    }
}
