/*
 * Binds each material search result into the item_search_mateial layout through BaseQuickAdapter,
 * which calls convert once per bound item. convert loads the cover and avatar images and
 * highlights the keyword in the title when there is one. It then shows the formatted price or
 * marks the item free, fills in the browse count and nickname, and makes the item open
 * MaterialDetailsActivity with the whole row.
 */
package com.selnodex.itop.adapter;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.MaterialDetailsActivity;
import com.selnodex.itop.model.MaterialGetPageListBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;
import unnamed.TextHighlighter;

public class SearchMaterialAdapter extends BaseQuickAdapter<MaterialGetPageListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * When AppUtils.isBlank reports this blank, convert sets the title as plain text.
     */
    private String keyword;

    public SearchMaterialAdapter(@Nullable List data, String keyword) {
        super(R.layout.item_search_mateial, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MaterialGetPageListBean.DataBean.RowsBean item) {
        GlideImageUtils.loadImageAllCache(mContext, item.getCoverImg(), (ImageView) holder.getView(R.id.iv_material_img));
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (!AppUtils.isBlank(keyword)) {
            TextHighlighter.highlightText(tvTitle, item.getTitle(), keyword, mContext.getResources().getColor(R.color.color_eb6ea5));
        } else {
            tvTitle.setText(item.getTitle());
        }
        double price = item.getPrice();
        TextView tvMaterialMoney = holder.getView(R.id.tv_material_money);
        // On the first bind, the view's own text colors are cached in its tag under the
        // tv_material_money id, before the free branch can recolor it. Later binds of a recycled
        // view can then still restore them.
        ColorStateList defaultMoneyColors = (ColorStateList) tvMaterialMoney.getTag(R.id.tv_material_money);
        if (defaultMoneyColors == null) {
            defaultMoneyColors = tvMaterialMoney.getTextColors();
            tvMaterialMoney.setTag(R.id.tv_material_money, defaultMoneyColors);
        }
        View tv_money = holder.getView(R.id.tv_money);
        // Only a strictly positive price counts as paid. A price of 0 or below hides tv_money and
        // shows the free label in color_eb6ea5.
        if (price > 0) {
            tvMaterialMoney.setText(PriceFormatter.formatPrice(item.getPrice()));
            // The text color changed in the free branch is reset to the view's original colors.
            tvMaterialMoney.setTextColor(defaultMoneyColors);
            tv_money.setVisibility(View.VISIBLE);
        } else {
            tv_money.setVisibility(View.GONE);
            tvMaterialMoney.setText("免费");
            tvMaterialMoney.setTextColor(mContext.getResources().getColor(R.color.color_eb6ea5));
        }
        GlideImageUtils.loadCircleAvatarNoFade(mContext, item.getHead_img(), (ImageView) holder.getView(R.id.iv_user_head));
        // The browse count is formatted by AppUtils.formatCount and followed by a fixed suffix.
        holder.setText(R.id.tv_customized_count, AppUtils.formatCount(item.getBrowseCount()) + "浏览");
        holder.setText(R.id.tv_name, item.getNickname());
        //点击事件
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole row goes in as a Parcelable under material_type. Unlike the hot-search
                // adapter, there is no ClickGuard check here.
                bundle.putParcelable("material_type", item);
                ActivityNavigator.startActivity(mContext, MaterialDetailsActivity.class, bundle);
            }
        });

    }
}
