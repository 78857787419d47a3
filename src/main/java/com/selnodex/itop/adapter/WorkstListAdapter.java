/*
 * Shows products as fixed-width cards with a cover image, a title, a price or a free label, and
 * tags for the publish types the product has. onCreateViewHolder sizes each card from itemWidth,
 * which the three-argument constructor sets. onBindViewHolder fills the card from the product at
 * that position. Card taps go to the optional ProductClickListener with the product id and
 * position.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.GlideImageUtils;
import unnamed.DensityUtils;

/**
 * 商品列表
 */
public class WorkstListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself; getItemCount and binding read it directly.
     */
    private List<MyProductBean> products;
    private Context context;
    /**
     * May be null; card taps are then ignored.
     */
    ProductClickListener listener;
    private int itemWidth;
    private String emptyText="";

    /**
     * Sets neither listener nor itemWidth; itemWidth stays 0 and becomes the card width in
     * onCreateViewHolder.
     */
    public WorkstListAdapter(Context context,List<MyProductBean> products) {
        this.context=context;
        this.products=products;
    }

    public WorkstListAdapter(Context context, List<MyProductBean> products, ProductClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        int screenWidth = DensityUtils.getScreenWidth(context);
        // A third of the screen width less 24 px, by integer division: a 1080 px screen gives
        // (1080 - 24) / 3 = 352.
        itemWidth = (screenWidth - 24)/3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View currentView = View.inflate(parent.getContext(), R.layout.adapter_product_list, null);
        LinearLayout ll_product_item=(LinearLayout) currentView.findViewById(R.id.ll_product_item);
        // The inflated view has no parent, so its size is set here: itemWidth wide, as tall as its
        // content, with a 15 dp gap on the right.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);

        // now set the layout params to the LinearLayout
        ll_product_item.setLayoutParams(layoutParams);

        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MyProductBean product=products.get(position);
        GlideImageUtils.loadImageByUrl(context,product.getCover_img(),viewHolder.ivProductImg);
        viewHolder.tvProductTitle.setText(product.getTitle());
            // Only a positive price counts as paid; a price of 0 or below hides the currency
            // symbol and shows the free label.
            if (product.getPrice()>0) {
                viewHolder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
                viewHolder.tvProductPrice.setText(PriceFormatter.formatPrice(product.getPrice()));
                viewHolder.tvProductPrice.setTextColor(viewHolder.priceTextColors);
            } else {
                viewHolder.tvProductPriceSymbol.setVisibility(View.GONE);
                viewHolder.tvProductPrice.setText("免费");
                // The pink colour is set only on the free branch; the paid branch restores the
                // layout's original price colour.
                viewHolder.tvProductPrice.setTextColor(context.getResources().getColor(com.selnodex.itop.R.color.color_eb6ea5));

            }

        // 按发布类型显示案例、模板、营销标签
            String convert=product.getPublish_type();
            // With no publish type, all three tags are hidden.
            if(convert==null||TextUtils.isEmpty(convert)){

                viewHolder.tv_case.setVisibility(View.GONE);
                viewHolder.tv_template.setVisibility(View.GONE);
                viewHolder.tv_marketing.setVisibility(View.GONE);
            }else {
                Logger.d("convert---->:"+convert+"----"+product.getTitle());
                // Each tag tests for its digit anywhere in the string, so "1,3" shows the case and
                // marketing tags and hides the template tag.
                if (convert.contains("1")) {
                    viewHolder.tv_case.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_case.setVisibility(View.GONE);
                }
                if (convert.contains("2")) {
                    viewHolder.tv_template.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_template.setVisibility(View.GONE);
                }
                if (convert.contains("3")) {
                    viewHolder.tv_marketing.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_marketing.setVisibility(View.GONE);
                }
            }

        viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the product id and the position this row was bound at.
                if(listener!=null){
                    listener.onItemClick(product.getId(),position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_price_symbol)
        TextView tvProductPriceSymbol;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.tv_marketing)
        TextView tv_marketing;
        @BindView(R.id.tv_template)
        TextView tv_template;
        @BindView(R.id.tv_case)
        TextView tv_case;
        ColorStateList priceTextColors;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read once when the holder is created, before any bind recolours the price, so the
            // paid branch can put the layout's colours back.
            priceTextColors = tvProductPrice.getTextColors();
        }
    }
    /**
     * topicId receives the product id.
     */
    public interface ProductClickListener{
        void onItemClick(int topicId, int position);
    }
}
