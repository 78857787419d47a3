/*
 * Shows each promoted order item as a single text row holding its title, in the item_simple
 * layout. BaseQuickAdapter calls convert once for each item it binds.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;

import java.util.List;

import unnamed.ProorderDataWrapper;

public class GetPromoteOpusDataProductAdapter extends BaseQuickAdapter<ProorderDataWrapper.ProorderOrderData.ProorderOrderItem, BaseViewHolder> {
    public GetPromoteOpusDataProductAdapter(@Nullable List<ProorderDataWrapper.ProorderOrderData.ProorderOrderItem> data) {
        super(R.layout.item_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProorderDataWrapper.ProorderOrderData.ProorderOrderItem item) {
        helper.setText(R.id.tv_text,item.getTitle());
    }
}
