// Stand-in for HeaderAndFooterRecyclerView (cundong/liucanwen, not served): adds a footer to a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
package com.liucanwen.app.headerfooterrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {
    /** Sets the list's single footer: an earlier, different footer is replaced. */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter headerAndFooter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        View old = headerAndFooter.getFooterView();
        if (old != view) {
            headerAndFooter.removeFooterView(old);
            headerAndFooter.addFooterView(view);
        }
    }
}
