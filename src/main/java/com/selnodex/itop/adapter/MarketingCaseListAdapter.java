/*
 * Shows promotion cases in a RecyclerView: each row is inflated from one layout, its views are
 * bound through ButterKnife in ViewHolder, and onBindViewHolder fills the cover image, product
 * name, browse count and share count from the PromotionCaseBean at that position. The list given
 * to the constructor is kept as is and read on every bind.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.PromotionCaseBean;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.TextHighlighter;

public class MarketingCaseListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PromotionCaseBean> promotionCases;
    HotPageAdapter.OnPageItemClickListener pageListener;
    private int itemWidth;
    private String keyword;
    private int tag;
    private TagChangeListener tagListener;
    private String type = "article";
    private int sortMode = 1;
    private View itemView;

    public MarketingCaseListAdapter(Context context, List<PromotionCaseBean> promotionCases, String type, int sortMode) {
        this.context = context;
        this.promotionCases = promotionCases;
        this.type = type;
        this.sortMode = sortMode;
        // A third of the screen width less 24 px; on a 1080 px screen that is (1080 - 24) / 3 =
        // 352.
        itemWidth = (DensityUtils.getScreenWidth(context) - 24) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is built per inflated row; the itemView field keeps only the most recently
        // inflated one.
        itemView = View.inflate(parent.getContext(),R.layout.adapter_promote_case_redesign_item,null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PromotionCaseBean promotionCase = promotionCases.get(position);
        GlideImageUtils.loadImageByUrl(context, promotionCase.getProduct_cover_img(), viewHolder.ivProductImg);
        // With a non-blank keyword the product name is drawn with the keyword marked in
        // color_eb6ea5 through TextHighlighter; with a null or blank keyword the plain name is
        // set.
        if (!AppUtils.isBlank(keyword)) {
            TextHighlighter.highlightText(viewHolder.tvProductTitle, promotionCase.getProduct_name(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            viewHolder.tvProductTitle.setText(promotionCase.getProduct_name());
        }
        // Counts go through AppUtils.formatCount before the label prefix is added.
        viewHolder.tvBrowseCount.setText("浏览"+AppUtils.formatCount(promotionCase.getBrowse_count()));
        viewHolder.tvShareCount.setText("转发 "+AppUtils.formatCount(promotionCase.getShare_count()));
    }

    @Override
    public int getItemCount() {
        return promotionCases.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the five annotated fields, so each is set before
     * onBindViewHolder reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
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

    public interface TagChangeListener{
        void onTagChanged(int tag);
    }

    public interface PositionChangeListener {
        void onPositionChanged(int parentPosition,int childPosition);
    }

}
