package com.selnodex.itop.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header of a PullToRefreshLayout: tells whether releasing will refresh. Mode 1 words it as
 * loading earlier content.
 */
public class PullToRefreshView extends TextView {

    private int mode;

    public PullToRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setState(false);
    }

    public PullToRefreshView setMode(int mode) {
        this.mode = mode;
        setState(false);
        return this;
    }

    void setState(boolean releaseToRefresh) {
        if (releaseToRefresh) {
            setText(mode == 1 ? "释放加载更多" : "释放刷新");
        } else {
            setText(mode == 1 ? "下拉加载更多" : "下拉刷新");
        }
    }
}
