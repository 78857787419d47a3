/*
 * Lists selectable promotion works, showing each row's title in tv_text of the
 * item_promotion_selection layout; BaseQuickAdapter manages the holders and calls convert once for
 * each bound row.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.PromotionWorksBean;

import java.util.List;

public class PromotionSelectionWorksAdapter extends BaseQuickAdapter<PromotionWorksBean.DataBean.RowsBean, BaseViewHolder> {
    public PromotionSelectionWorksAdapter(@Nullable List<PromotionWorksBean.DataBean.RowsBean> data) {
        super(R.layout.item_promotion_selection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionWorksBean.DataBean.RowsBean item) {
        // Only the title is bound; no other field of the row is shown.
        helper.setText(R.id.tv_text, item.getTitle());
    }
}
