package com.selnodex.itop.adapter;

import android.content.Context;

import com.selnodex.itop.model.HotPageModel;

import java.util.List;

/**
 * The hot and recommended article lists: the search-result rows (SearchHotRecyclerViewAdapter)
 * with the given price label and no highlighted keyword.
 */
public class RecomentRecyclerViewAdapter extends SearchHotRecyclerViewAdapter {

    public RecomentRecyclerViewAdapter(Context context, List<HotPageModel.RowsData> rows, String label) {
        super(context, rows, label, "");
    }
}
