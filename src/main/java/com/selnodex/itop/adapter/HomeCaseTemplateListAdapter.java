/*
 * Shows a grid of product or case cards whose layout and behaviour depend on the grid's span count
 * and on a source string fixed at construction. getItemViewType picks the wide layout when the
 * GridLayoutManager has one span and the normal card otherwise. createItemViewHolder inflates that
 * layout, and ViewHolder binds its views with ButterKnife. bindViewHolder fills each card from the
 * product at its position, hides price or customer views according to source, and attaches click
 * listeners that open the work preview or the owner's detail page. The product list is held by
 * reference, so changes made by its owner appear only after a RecyclerView notify call.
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
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.ProductBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class HomeCaseTemplateListAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns only VIEW_TYPE_PRODUCT or VIEW_TYPE_REDESIGN; VIEW_TYPE_CASE has the
     * same value as VIEW_TYPE_PRODUCT.
     */
    private static final int VIEW_TYPE_PRODUCT = 0x001;
    private static final int VIEW_TYPE_REDESIGN = 0x002;
    public static final int VIEW_TYPE_CASE = 0x001;
    public static final int VIEW_TYPE_HEADER = 0x003;
    private Context context;
    /**
     * Chooses the binding and click branches. Only the constructor assigns it, and it always
     * replaces this default, so every holder of one adapter takes the same branch.
     */
    private String source = "article";
    private List<ProductBean> products;
    private String coverUrl;
    private View currentView;
    private int tag;
    private GridLayoutManager gridLayoutManager;
    private int pendingCount = 0;

    /**
     * gridLayoutManager is kept so its span count can be read on every getItemViewType call;
     * changing the span count changes which layout new holders get.
     */
    public HomeCaseTemplateListAdapter(Context context, List<ProductBean> products, String source, GridLayoutManager gridLayoutManager) {
        this.context = context;
        this.products = products;
        this.source = source;
        this.gridLayoutManager = gridLayoutManager;

    }

    /**
     * The result ignores position, so all items share one type until the span count changes.
     */
    @Override
    public int getItemViewType(int position) {
        // a single-column grid shows the wide redesign item
        if (gridLayoutManager.getSpanCount() == 1) {
            return VIEW_TYPE_REDESIGN;
        } else {
            return VIEW_TYPE_PRODUCT;
        }
    }


    /**
     * One holder class serves both layouts, so each layout must contain all twelve bound ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_designer_name)
        TextView tvProductDesignerName;
        @BindView(R.id.tv_product_describe)
        TextView tvProductDescribe;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;
        @BindView(R.id.iv_user_head)
        ImageView userHead;
        @BindView(R.id.tv_product_customer)
        TextView tvProductCustomer;
        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_product_price_symbol)
        TextView tvProductPriceSymbol;
        @BindView(R.id.tv_product_price_state)
        TextView tvProductPriceState;
        ColorStateList defaultPriceColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured before any bind recolours the price, so this is the layout's own colour.
            defaultPriceColors = tvProductPrice.getTextColors();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Each case assigns currentView before the holder is built. Because the view is inflated with
     * a null parent, inflate does not apply the root's XML layout parameters.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_PRODUCT:
                currentView = View.inflate(parent.getContext(), R.layout.adapter_case_template_list, null);
                break;
            case VIEW_TYPE_REDESIGN:
                currentView = View.inflate(parent.getContext(), R.layout.adapter_product_redesign_item, null);
                break;
        }

        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // position must be within products; otherwise get throws IndexOutOfBoundsException.
        final ProductBean product = products.get(position);
        holder.tvProductTitle.setText(product.getTitle());
        // coverUrl is adapter-wide state that each bind overwrites; only the load on the next line
        // reads it.
        coverUrl = PriceFormatter.formatImageUrl(102, 178, product.getCover_img());
        GlideImageUtils.loadImageByUrl(context, coverUrl, holder.ivProductImg);
        // Zero or any lower price counts as free. For example, 0.0 hides the symbol and shows the
        // free label, while 12.5 shows the symbol and PriceFormatter's text.
        if (product.getPrice() > 0.0) {
            holder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
            holder.tvProductPrice.setText(PriceFormatter.formatPrice(product.getPrice()));
            holder.tvProductPrice.setTextColor(holder.defaultPriceColors);
        } else {
            holder.tvProductPriceSymbol.setVisibility(View.GONE);
            holder.tvProductPrice.setText("免费");
            // The colour is set here for free items; the priced branch restores the layout's own
            // colour so a recycled holder does not keep it.
            holder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        }

        // Runs after the price block so that, for demand-case sources, hiding the price views
        // overrides the VISIBLE symbol set by the priced branch. Other sources leave the price
        // block's result unchanged.
        switch (source) {
            case "redesign_demandcase":
            case "designer_demandcase":
            case "demandcase":
            case "demandcaseList":
            case "my_demandcase":
                holder.tvProductPriceState.setVisibility(View.GONE);
                holder.tvProductPriceSymbol.setVisibility(View.GONE);
                holder.tvProductPrice.setVisibility(View.GONE);
                holder.tvProductPriceState.setText("参考价：");
                break;
            case "redesign":
            default:
                break;
        }

        holder.tvCustomizedCount.setVisibility(View.VISIBLE);
        holder.tvCustomizedCount.setText(AppUtils.formatCount(product.getBrowse_count()) + "浏览");
        // Each bind sets a new listener that captures this product, so a recycled card opens its
        // current item. Nothing happens unless ClickGuard.allowClickWithToast() returns true.
        holder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    // Demand cases send type 2 and put the word demandcase under the price key
                    // instead of a number. Ids become strings by concatenation.
                    if (source.equals("redesign_demandcase")) {
                        bundle.putString("price", "demandcase");
                        bundle.putString("product_id", "" + product.getId());
                        bundle.putString("user_id", "" + product.getUser_id());
                        bundle.putString("type", "2");
                        bundle.putString("product_url", product.getUrl());
                        ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);

                    } else {
                        Logger.d("onClick--->:" + source);
                        // Here the price goes as the double's text, so 12.5 becomes "12.5", and
                        // type is 0. Concatenating with "" turns a null URL into the text null
                        // rather than a null extra.
                        bundle.putString("price", product.getPrice() + "");
                        bundle.putString("product_id", product.getId() + "");
                        bundle.putString("type", "0");
                        bundle.putString("user_id", product.getUser_id() + "");
                        bundle.putString("product_url", product.getUrl() + "");
                        Logger.d("onClick--->:" + product.getUser_id());
                        ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                    }
                }
            }
        });

        holder.tvProductDescribe.setText(product.getDescription());

        // Demand cases show the customer and the uploading user; other sources hide the customer
        // views and show the designer fields instead. Because source is fixed, a holder never
        // switches between these branches.
        if (source.equals("redesign_demandcase")) {
            holder.tvProductCustomer.setText(product.getCustomer_name());//客户名称
            holder.tvProductDesignerName.setText("" + product.getNickname());
            GlideImageUtils.loadCircleAvatarNoFade(context, product.getHead_img(), holder.userHead);

        } else {
            holder.tvCustomer.setVisibility(View.GONE);
            holder.tvProductCustomer.setVisibility(View.GONE);
            holder.tvProductDesignerName.setText("" + product.getDesigner_name());
            GlideImageUtils.loadCircleAvatarNoFade(context, product.getDesigner_head_img(), holder.userHead);
        }


        // For demand cases, any user type other than 1 or 2 does nothing. Other sources always
        // open the designer page with getDesigner_user_id rather than getUser_id.
        holder.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    if (source.equals("redesign_demandcase")) {
                        // 1: designer, 2: enterprise
                        switch (product.getUser_type()) {
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getUser_id());
                                ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle1);
                                break;
                            case 2:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + product.getUser_id());
                                ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle2);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getDesigner_user_id());
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle3);
                    }
                }
            }
        });
        // Routes exactly like the avatar listener, so the name and the avatar lead to the same
        // page.
        holder.tvProductDesignerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (source.equals("redesign_demandcase")) {
                        switch (product.getUser_type()) {
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getUser_id());
                                ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle1);
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + product.getUser_id());
                                ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getDesigner_user_id());
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle2);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // products must not be null; the count is read live from the list shared with the caller.
        return products.size();
    }

    public void setTag(int tag) {
        this.tag = tag;
        Logger.d("setTag:----->" + this.tag);
    }

}
