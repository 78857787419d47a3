/*
 * Grid adapter for headline search results. It shows praise and comment counts, a title, a
 * red-packet flag, a cover image sized to half the screen width, and a round author avatar.
 */
package com.selnodex.itop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.RecommendViewPagerWebViewBean;

import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class HeadLinesSearchAdapter extends BaseQuickAdapter<RecommendViewPagerWebViewBean.Data.Row, BaseViewHolder> {
    private int imageWidth;
    private int imageHeight;

    public HeadLinesSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Half of the screen width after 30 dp is removed. At 1080 px and density 3 this is (1080
        // − 90) / 2 = 495 px wide, and 274 dp gives 822 px high.
        imageWidth=(DensityUtils.getScreenWidth(AppContext.appContext) - DensityUtils.dp2px(AppContext.appContext,30))/2;
        imageHeight= DensityUtils.dp2px(AppContext.appContext,274);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendViewPagerWebViewBean.Data.Row item) {
        helper.setText(R.id.good_num,""+item.getPraise_count());
        helper.setText(R.id.comment_num,""+item.getComment_count());
        helper.setText(R.id.title,item.getTitle());
        // Unboxing throws a NullPointerException if public_order is null.
        helper.setVisible(R.id.red_packet,item.getPublic_order().booleanValue());
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item.getCover_img(),imageWidth,imageHeight),(ImageView) helper.getView(R.id.img));
        GlideImageUtils.loadCircleAvatar(mContext,item.getHead_img(),(ImageView) helper.getView(R.id.user_img));
    }
}
