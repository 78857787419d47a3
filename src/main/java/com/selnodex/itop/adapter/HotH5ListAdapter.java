/*
 * Shows HotPageModel rows as product cards in a RecyclerView, and the GridLayoutManager's span
 * count picks the card layout. getItemViewType reads the current span count, createItemView
 * inflates the matching layout, and bindItem fills a recycled holder from the row at its position:
 * cover image, title, price, view count, description, designer name and avatar. Tapping a card
 * opens H5ProductDetilActivity with the row's ids, but only when the adapter was built with the
 * article type "hfive". The rows list is kept by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.model.HotPageModel;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class HotH5ListAdapter extends RecyclerView.Adapter {
    private List<HotPageModel.RowsData> rows;
    private Context context;
    private String imageUrl;
    private int layoutType = 0;
    private int tag;

    public static final int TYPE_LINES = 1;
    private static final int TYPE_GRID = 2;

    public static final int VIEW_TYPE_BANNER = 3;

    private View currentView;
    private String lastTag;
    private GridLayoutManager layoutManager;
    private static final int VIEW_TYPE_LIST = 1;
    private String articleType = "article";
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createItemView.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createItemView(viewGroup, i);
    }

    /**
     * layoutManager must not be null, because getItemViewType reads it for every position.
     * articleType replaces the "article" default and decides whether a card tap navigates.
     */
    public HotH5ListAdapter(Context context, List<HotPageModel.RowsData> items, String articleType, GridLayoutManager layoutManager) {
        this.context = context;
        this.rows = items;
        this.articleType = articleType;
        this.layoutManager = layoutManager;
    }
    @Override
    public int getItemViewType(int position) {
        // The span count is read at call time. A span count of 1 gives TYPE_GRID (2) and the
        // adapter_hot_h5_grad_list layout; a span count of 2 gives VIEW_TYPE_LIST (1) and the
        // lines layout. Holders are only reused within one type, so after the span count changes,
        // new holders are inflated.
        return layoutManager.getSpanCount() == 1?TYPE_GRID:VIEW_TYPE_LIST;
    }

    public ViewHolder createItemView(ViewGroup viewGroup, int itemType) {
        switch (itemType) {
            case TYPE_GRID:
                // View.inflate with a null root does not apply the item root's layout_width and
                // layout_height, so the RecyclerView's layout manager gives the item its default
                // layout params.
                currentView = View.inflate(viewGroup.getContext(), R.layout.adapter_hot_h5_grad_list, null);
                break;
            case VIEW_TYPE_LIST:
                currentView = View.inflate(viewGroup.getContext(), R.layout.adapter_hot_h5_lines_list, null);
                break;
            default:
                break;
        }

        // The ViewHolder constructor binds the fields and records the price view's starting
        // colours before any binding changes them.
        return new ViewHolder(currentView);
    }

    public void bindItem(ViewHolder holder,int position) {
        // position must lie within rows; if the list shrinks without the adapter being notified,
        // get throws.
        final HotPageModel.RowsData row = rows.get(position); ;

        switch (layoutType) {
            case TYPE_GRID:
                imageUrl = PriceFormatter.formatImageUrl(102,158,row.getCover_img());
                break;
            default:
                imageUrl = PriceFormatter.formatImageUrl(102,178, row.getCover_img());
                break;
        }
        GlideImageUtils.loadImageByUrl(context, imageUrl, holder.ivProductImg);
        holder.tvProductTitle.setText(row.getTitle());
        // Prices are split at zero. A price of 0, or a negative one, hides the currency symbol and
        // shows "免费" in the color_eb6ea5 colour. A price above 0 shows the symbol and
        // PriceFormatter's text in the colours recorded when the holder was built.
        if (row.getPrice() > 0) {
            holder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
            holder.tvProductPrice.setText(PriceFormatter.formatPrice(row.getPrice()));
            holder.tvProductPrice.setTextColor(holder.defaultPriceColors);
        } else {
            holder.tvProductPriceSymbol.setVisibility(View.GONE);
            holder.tvProductPrice.setText("免费");
            // The text colour set here is put back to the layout's colour in the other branch, so
            // a recycled holder that once showed a free item does not keep it for a priced one.
            holder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        }
        // The browse count goes through AppUtils.formatCount, and "浏览" is appended directly with
        // no space.
        holder.tvCustomizedCount.setText(AppUtils.formatCount(row.getBrowse_count())+ "浏览");

        // A fresh listener replaces the old one on every bind, and it captures this bind's final
        // row, so a recycled card opens its current row rather than the one it showed before.
        holder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when ClickGuard.allowClickWithToast returns false.
                if (!ClickGuard.allowClickWithToast()) { return; }
                Bundle bundle = new Bundle();
                // Only the "hfive" type builds the bundle and starts the activity; with any other
                // type the tap has no further effect. The ids are passed as strings made by
                // concatenation, and tongji_type carries a fragment class name.
                if (articleType.equals("hfive")){
                    bundle.putString("", ""+ row.getId());
                    bundle.putString("user_id",""+row.getUser_id());
                    Logger.d("onClick--->:"+row.getUser_id());
                    bundle.putString("tongji_type","com.selnodex.itop.fragment.hot.HfiveFragment");
                    ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                }
            }
        });
        holder.tvProductDescribe.setText(row.getDescription());
        // The string concatenation turns a null nickname into the text "null" instead of passing
        // null to setText.
        holder.tvProductDesignerName.setText("" + row.getNickname());
        GlideImageUtils.loadCircleAvatarNoFade(context, row.getHead_img(), holder.ivUserHead);

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    public void setTag(int tag) {
        // The value is only stored and logged; it plays no part in binding in the shown code.
        this.tag= tag;
        Logger.d("setTag:----->" +this.tag);
    }
    /**
     * The fields are package-private so that the binder in the same package can assign and clear
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_describe)
        TextView tvProductDescribe;

        @BindView(R.id.tv_product_price_state)
        TextView tvProductPriceState;
        @BindView(R.id.tv_product_price_symbol)
        TextView tvProductPriceSymbol;

        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;

        @BindView(R.id.tv_product_designer_name)
        TextView tvProductDesignerName;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;

        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;

        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_product_customer)
        TextView tvProductCustomer;

        /**
         * These are the price text colours from the inflated layout, and bindItem puts them back
         * for priced items.
         */
        ColorStateList defaultPriceColors;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // They are read right after binding and before bindItem has touched this holder, so
            // they are the layout's own colours and not the free-item colour.
            defaultPriceColors = tvProductPrice.getTextColors();
        }
    }
}
