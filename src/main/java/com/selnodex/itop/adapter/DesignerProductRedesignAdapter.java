/*
 * Shows a list of products in a RecyclerView, one row per product with a cover image, a title, a
 * price or free label and a browse count, and opens PreviewWorkActivity when a row is tapped. The
 * source string given to the constructor decides which extras the preview receives. The three
 * demand-case sources send a fixed "demandcase" price marker with type 2 or 3, and any other
 * source sends the product's real price with type 0. The product list is read directly at bind
 * time, so the item count and each row follow whatever the caller's list holds then.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.ProductBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;

/**
 * 个人作品的适配器
 */
public class DesignerProductRedesignAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<ProductBean> products;
    private final String source;
    private final int mode;
    /**
     * Holds only the most recently inflated row view and is overwritten on every
     * onCreateViewHolder call.
     */
    private View currentView;

    public DesignerProductRedesignAdapter(Context context, List<ProductBean> products, String source, int mode) {
        this.context = context;
        this.products = products;
        this.source = source;//跳转到这个页面的来源路径
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_ attributes on the row's root element are
        // not applied against the RecyclerView.
        currentView = View.inflate(parent.getContext(), R.layout.adapter_product_list, null);
        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The position comes from the bind call and must be within the caller's list, because
        // getItemCount reports that list's size.
        final ProductBean product = products.get(position);
        GlideImageUtils.loadImageByUrl(context, product.getCover_img(), holder1.ivProductImg);
        holder1.tvProductTitle.setText(product.getTitle());
        // A price above zero is shown as "¥" followed by the price. Zero or any negative price
        // shows 免费 instead, in the color_eb6ea5 color.
        if (product.getPrice() > 0) {
            holder1.tvProductPrice.setText("¥" + product.getPrice());
            // Rows are recycled, so a row that last showed a free item in pink gets its original
            // price colors back here instead of keeping pink.
            holder1.tvProductPrice.setTextColor(holder1.defaultPriceColors);
        } else {
            holder1.tvProductPrice.setText("免费");
            holder1.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        }
        // Visibility is set again on every bind, so a recycled row always shows the count.
        holder1.tvCustomizedCount.setVisibility(View.VISIBLE);
        holder1.tvCustomizedCount.setText(AppUtils.formatCount(product.getBrowse_count()) + "浏览");

        // A new listener replaces the previous one on every bind, so each click uses the product
        // captured for this row's current position.
        holder1.llProductItem.setOnClickListener((view) ->{
            // When the click guard refuses the click, nothing is opened and no extras are built.
            if (!ClickGuard.allowClickWithToast()) {
                return;
            }
            Bundle mBundle = new Bundle();

            // equals is called on source, so source must not be null or every click on a row
            // throws.
            if (source.equals("demandcase") || source.equals("demandcaseList") || source.equals("redesign_demandcase")) {
                mBundle.putString("price", "demandcase");
                mBundle.putString("product_id", product.getId() + "");
                mBundle.putString("user_id", product.getUser_id() + "");
                mBundle.putString("product_url", product.getUrl() + "");
                // "redesign_demandcase" sends type 3, while "demandcase" and "demandcaseList" send
                // type 2. All three send the literal price marker instead of a number.
                if (source.equals("redesign_demandcase")) {
                    mBundle.putString("type","3");
                } else {
                    mBundle.putString("type","2");
                }
                ActivityNavigator.startActivity(context, PreviewWorkActivity.class, mBundle);
                Logger.d("onClick--->:" + source);
            } else {
                Logger.d("onClick--->:" + source);
                // Outside demand-case sources, the price is sent as text built from the number,
                // and type is always "0".
                mBundle.putString("price", product.getPrice() + "");
                mBundle.putString("product_id", product.getId() + "");
                mBundle.putString("type", "0");
                mBundle.putString("user_id", product.getUser_id() + "");
                mBundle.putString("product_url", product.getUrl() + "");

                Logger.d("onClick--->:" + product.getUser_id());
                ActivityNavigator.startActivity(context, PreviewWorkActivity.class, mBundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binder, which assigns them
     * directly, so they stay package-visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.tv_product_describe)
        TextView tvProductDescribe;
        @BindView(R.id.tv_product_customer)
        TextView tvProductCustomer;
        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_product_designer_name)
        TextView tvProductDesignerName;

        @BindView(R.id.iv_user_head)
        ImageView userHead;

        /**
         * This keeps the price view's colors as they come from the layout, so the paid branch of
         * onBindViewHolder can restore them.
         */
        final ColorStateList defaultPriceColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The colors are read right after binding and before any onBindViewHolder call has
            // changed them.
            defaultPriceColors = tvProductPrice.getTextColors();
        }
    }
}
