/*
 * Lists search-history strings, one per row. Each row has a delete button whose clicks go to the
 * adapter's child click listener.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.history_title,item);
        // Registered on every bind, so the row's delete button reports its clicks.
        helper.addOnClickListener(R.id.btn_delete);
    }

}
