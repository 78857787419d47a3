// Stand-in for HeaderAndFooterRecyclerView (cundong/liucanwen, not served): scroll listener reporting direction, movement and reaching the last row.
package com.liucanwen.app.headerfooterrecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int lastVisibleItemPosition;

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onBottom();

    public abstract void onMoved(int distanceX, int distanceY);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = -1;
            for (int p : last) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, p);
            }
        }
        if (dy > 0) {
            onScrollUp();
        } else if (dy < 0) {
            onScrollDown();
        }
        onMoved(dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm != null && lm.getChildCount() > 0
                && lastVisibleItemPosition >= lm.getItemCount() - 1) {
            onBottom();
        }
    }
}
