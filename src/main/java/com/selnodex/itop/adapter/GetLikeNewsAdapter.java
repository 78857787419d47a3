/*
 * Builds one row per like from item_get_like_news and fills it in convert. BaseQuickAdapter
 * creates the holder.
 */
package com.selnodex.itop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.LikeListBean;

/**
 * The likes my works got: who liked one and when.
 */
public class GetLikeNewsAdapter extends BaseQuickAdapter<LikeListBean.DataBean.RowsBean, BaseViewHolder> {

    public GetLikeNewsAdapter() {
        super(R.layout.item_get_like_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeListBean.DataBean.RowsBean item) {
        // The nickname is joined to a fixed phrase, so a null nickname would print as the word
        // "null".
        helper.setText(R.id.tv_nickname, item.getAuthor_nickname() + " 赞了你的作品");
        helper.setText(R.id.tv_time, item.getPraise_datetime());
    }
}
