// Stand-in for HeaderAndFooterRecyclerView (cundong/liucanwen, not served): gives header and footer rows the whole width of a grid.
package com.liucanwen.app.headerfooterrecyclerview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeaderOrFooter(position) ? spanSize : 1;
    }
}
