/*
 * Lists marketing channels in a RecyclerView: each row is inflated from
 * marketing_promotion_channel, bound through ButterKnife, and shows the channel name, its index
 * URL and its fan count from the ChannelListBean at that position.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MarketingGetInfo;

import java.util.List;

import unnamed.DensityUtils;

public class MarketingPromotionChannelAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MarketingGetInfo.ChannelListBean> channels;
    HotPageAdapter.OnPageItemClickListener pageListener;
    private int itemWidth;
    private int tag;
    private String type = "article";
    private View itemView;

    public MarketingPromotionChannelAdapter(Context context, List<MarketingGetInfo.ChannelListBean> channels) {
        this.context = context;
        this.channels = channels;
        // A third of the screen width less 24 px, so (1080 - 24) / 3 = 352 on a 1080 px screen.
        itemWidth = (DensityUtils.getScreenWidth(context) - 24) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = View.inflate(parent.getContext(), R.layout.marketing_promotion_channel, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list given to the constructor is read at bind time, so it must still hold
        // getItemCount() entries when rows are bound.
        final MarketingGetInfo.ChannelListBean promotionCase = channels.get(position);

        viewHolder.channelName1.setText(promotionCase.getName());
        viewHolder.channelName2.setText(promotionCase.getIndex_url());
        // The fan count is appended after the label and a space by Java string conversion of the
        // value.
        viewHolder.channelCount1.setText("粉丝 " + promotionCase.getFans_count());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.channel_name_2)
        TextView channelName2;
        @BindView(R.id.channel_name_1)
        TextView channelName1;
        @BindView(R.id.channel_count_1)
        TextView channelCount1;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Records the tag and logs it at debug level.
     */
    public void setTag(int tag) {
        this.tag = tag;
        Logger.d("setTag:----->" + this.tag);
    }

}
