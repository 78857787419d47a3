/*
 * Binds each search result row with praise and comment counts, the title, a price or free badge, a
 * cover image requested at half the usable screen width and a round avatar of the author.
 */
package com.selnodex.itop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.RecommendViewPagerWebViewBean;

import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class MakeFormWorkSearchAdapter extends BaseQuickAdapter<RecommendViewPagerWebViewBean.Data.Row, BaseViewHolder> {
    /**
     * Half the screen width after 30dp is taken off; at 1080 px wide and density 3 that is (1080 -
     * 90) / 2 = 495 px. Both sizes are worked out when the adapter is built, so
     * AppContext.appContext must already be set by then.
     */
    private int itemWidth = (DensityUtils.getScreenWidth(AppContext.appContext) - DensityUtils.dp2px(AppContext.appContext, 30f)) / 2;
    private int itemHeight = DensityUtils.dp2px(AppContext.appContext, 274f);

    public MakeFormWorkSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendViewPagerWebViewBean.Data.Row item) {

        helper.setText(R.id.good_num, item.getPraise_count()+"");
        helper.setText(R.id.comment_num, item.getComment_count() + "");
        helper.setText(R.id.title, item.getTitle());

        TextView markView=helper.getView(R.id.mark);
        double price = item.getPrice();
        // Any price above zero shows a ¥ amount on the red badge; zero or less shows the free
        // label on the blue one.
        if (price > 0) {
            markView.setText("¥" + PriceFormatter.formatPrice(price));
            markView.setBackgroundResource(R.drawable.icon_red);
        } else {
            markView.setText("免费");
            markView.setBackgroundResource(R.drawable.icon_blue);
        }

        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item.getCover_img(), itemWidth, itemHeight),
                (ImageView) helper.getView(R.id.img));
        GlideImageUtils.loadCircleAvatar(mContext, item.getHead_img(), (ImageView) helper.getView(R.id.user_img));

    }
}
