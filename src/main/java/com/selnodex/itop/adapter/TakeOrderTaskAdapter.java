/*
 * Binds task cards with the praise and comment counts, the title, a cover image requested at a
 * size fixed once in the constructor, and a circular avatar. The cover width is half the screen
 * width after 30dp is subtracted, and the height is 274dp.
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

public class TakeOrderTaskAdapter extends BaseQuickAdapter<RecommendViewPagerWebViewBean.Data.Row, BaseViewHolder> {
    private int imageWidth;
    private int imageHeight;

    public TakeOrderTaskAdapter(int layoutResId) {
        super(layoutResId);

        // If the screen is 1080 pixels wide and dp2px(30) returns 90, imageWidth is (1080 - 90) /
        // 2 = 495, and integer division drops any half pixel.
        imageWidth = (DensityUtils.getScreenWidth(AppContext.appContext) - DensityUtils.dp2px(AppContext.appContext, 30)) / 2;
        imageHeight = DensityUtils.dp2px(AppContext.appContext, 274);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendViewPagerWebViewBean.Data.Row item) {
        // Concatenating with "" turns the int into text, so setText does not take it as a resource
        // id.
        helper.setText(R.id.good_num, "" + item.getPraise_count());
        helper.setText(R.id.comment_num, "" + item.getComment_count());
        helper.setText(R.id.title, item.getTitle());
        // This formatImageUrl overload takes the URL first, then the precomputed width and height.
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item.getCover_img(), imageWidth, imageHeight), (ImageView) helper.getView(R.id.img));
        GlideImageUtils.loadCircleAvatar(mContext, item.getHead_img(), (ImageView) helper.getView(R.id.user_img));
    }
}
