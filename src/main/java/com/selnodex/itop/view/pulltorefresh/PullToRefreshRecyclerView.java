/*
 * A RecyclerView with only the two standard constructors; PullToRefreshLayout creates one and asks
 * it whether it can still scroll up.
 */
package com.selnodex.itop.view.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list inside a PullToRefreshLayout.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
