/*
 * Shows PoiInfoBean entries in two row layouts, a city-name row and an address row, picked per
 * item by the adapter's multi-type mechanism; convert fills the row for its view type and
 * registers the address container for child clicks.
 */
package com.selnodex.itop.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.PoiInfoBean;

import java.util.List;

public class LocaAdapter extends BaseMultiItemQuickAdapter<PoiInfoBean, BaseViewHolder> {

    public static final int TYPE_CITY_NAME = 0;
    public static final int TYPE_ADDRESS = 1;

    public LocaAdapter(List<PoiInfoBean> list) {
        super(list);
        addItemType(TYPE_CITY_NAME, R.layout.item_city_name_layout);
        addItemType(TYPE_ADDRESS, R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiInfoBean poiInfoBean) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_CITY_NAME:
                baseViewHolder.setText(R.id.tv_name, poiInfoBean.name);
                break;
            case TYPE_ADDRESS:
                baseViewHolder.setText(R.id.tv_name, poiInfoBean.name);
                baseViewHolder.setText(R.id.tv_address, poiInfoBean.address);

                break;
        }

        // Registered for every row, whatever its type, so taps on ll_address reach the adapter's
        // item-child click listener.
        baseViewHolder.addOnClickListener(R.id.ll_address);
    }
}
