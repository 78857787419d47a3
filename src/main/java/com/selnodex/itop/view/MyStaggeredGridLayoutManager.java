package com.selnodex.itop.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that does not scroll by itself, for lists laid out inside a scrolling parent.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
