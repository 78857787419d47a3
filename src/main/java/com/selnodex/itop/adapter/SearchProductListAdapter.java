/*
 * Shows product entries from a search page in a RecyclerView, each row using the same redesign
 * item layout. pageType, fixed at construction, decides what a row shows and what bundle a tap
 * sends: the price-state label, the browse count, and whether the designer name and avatar are
 * filled. onBindViewHolder sets the cover, the title with optional keyword highlight, and either
 * the price or the free label. It then attaches listeners that open the work preview or the
 * designer's detail screen. ViewHolder keeps the price view's original colors so recycled rows can
 * switch between free and paid styling.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.SearchGetpageBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;
import unnamed.DensityUtils;

/**
 * 搜索结果设计案例
 */

public class SearchProductListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference from the caller; getItemCount and binding read it directly.
     */
    private List<SearchGetpageBean.DataBean.ProductPageListBean.ProductBean> products;
    private PositionListener positionListener;
    private int unusedFlag;
    private View currentView;
    /**
     * Set only through setPosition; the onBindViewHolder parameter of the same name hides this
     * field.
     */
    private int position;
    private final int screenWidth;
    /**
     * The constructor overwrites this default; pageType must not be null, since binding switches
     * on it and calls equals on it.
     */
    private String pageType ="article";
    private int layoutMode = 1;
    /**
     * A non-blank keyword turns on highlighting in each title.
     */
    private String keyword;

    public interface PositionListener {

        void onItemSelected(int position);

    }

    public interface IndexPairListener {

        void onIndexPairSelected(int viewPagerPosition, int indicatorPosition);

    }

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
        @BindView(R.id.tv_product_price_symbol)
        TextView tvProductPriceSymbol;
        @BindView(R.id.tv_product_price_state)
        TextView tvProductPriceState;
        /**
         * The price view's text colors as the layout defines them, captured before any bind
         * changes them.
         */
        ColorStateList defaultPriceColor;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, which sets tvProductPrice, and before the first
            // bind can paint the view with the free color.
            defaultPriceColor = tvProductPrice.getTextColors();

        }

    }


    public SearchProductListAdapter(Context context, List<SearchGetpageBean.DataBean.ProductPageListBean.ProductBean> products, String pageType, String keyword) {

        this.context = context;
        this.products = products;
        this.pageType = pageType;
        this.keyword = keyword;

        screenWidth = DensityUtils.getScreenWidth(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            // Every pageType inflates the redesign item layout, which holds all views the holder binds.
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_redesign_item, parent, false);


        return new ViewHolder(currentView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // Final so that the listeners created below can capture this row's product.
        final SearchGetpageBean.DataBean.ProductPageListBean.ProductBean product = products.get(position);

                //封面
                GlideImageUtils.loadImageByUrl(context, product.getCover_img(), viewHolder.ivProductImg);

                //标题
                if (!AppUtils.isBlank(keyword)){

                    TextHighlighter.highlightText(viewHolder.tvProductTitle, product.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));

                }else {

                    viewHolder.tvProductTitle.setText(product.getTitle());

                }


                //价格
                if (product.getPrice() > 0){

                    // Any price above zero shows the symbol and the formatted amount; zero or
                    // below takes the free branch, so a price of 0 shows 免费 with no symbol.
                    viewHolder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
                    viewHolder.tvProductPrice.setText(PriceFormatter.formatPrice(product.getPrice()));
                    viewHolder.tvProductPrice.setTextColor(viewHolder.defaultPriceColor);

                }else {

                    viewHolder.tvProductPriceSymbol.setVisibility(View.GONE);
                    viewHolder.tvProductPrice.setText("免费");
                    // The free text color is set here; the paid branch restores the layout color.
                    viewHolder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));

                }

                // Only redesign_demandcase turns on the 参考价： label; for other page types that view
                // keeps what the layout sets.
                switch (pageType) {

                    case "redesign_demandcase":

                        viewHolder.tvProductPriceState.setVisibility(View.VISIBLE);
                        viewHolder.tvProductPriceState.setText("参考价：");

                        break;

                }

                // Six page types show the browse count as the formatted number followed by 浏览; any
                // other type hides the view with GONE, which frees its space.
                if (pageType.equals("designer_demandcase") || pageType.equals("demandcase") || pageType.equals("demandcaseList") || pageType.equals("redesign")
                        || pageType.equals("redesign_demandcase") || pageType.equals("designer_product")){

                    //浏览量
                    viewHolder.tvCustomizedCount.setVisibility(View.VISIBLE);
                    viewHolder.tvCustomizedCount.setText(AppUtils.formatCount(product.getBrowse_count()) + "浏览");

                }else {

                    viewHolder.tvCustomizedCount.setVisibility(View.GONE);

                }


                //案例条目
                viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ClickGuard.allowClickWithToast()) {

                            Bundle bundle = new Bundle();

                            // The four demand-case types open the preview with price set to the
                            // word demandcase and type 2; every other type sends the price as text
                            // and type 0. Both send the product id, designer user id and URL.
                            if (pageType.equals("designer_demandcase") || pageType.equals("demandcase") || pageType.equals("demandcaseList") || pageType.equals("redesign_demandcase")
                                    ) {

                                bundle.putString("price", "demandcase");
                                bundle.putString("product_id", "" + product.getId());
                                bundle.putString("user_id", ""+product.getDesigner_user_id());
                                bundle.putString("type", "2");
                                // This branch passes the URL without the "" prefix used in the
                                // other branch, so a null URL stays null in the bundle rather than
                                // becoming the text null.
                                bundle.putString("product_url", product.getUrl());
                                ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);

                                if (pageType.equals("designer_demandcase")){

                                    Logger.d("id==" + product.getId());

                                }

                                Logger.d("onClick--->:" + pageType);


                            } else {

                                Logger.d("onClick--->:" + pageType);

                                // Page types outside the four above, such as redesign,
                                // designer_product and the article default, land here.
                                bundle.putString("price", "" + product.getPrice());
                                bundle.putString("product_id", "" + product.getId());
                                bundle.putString("type", "0");
                                bundle.putString("user_id", "" + product.getDesigner_user_id());
                                bundle.putString("product_url", "" + product.getUrl());
                                Logger.d("onClick--->:" + product.getDesigner_user_id());
                                ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);

                            }


                        }


                    }
                });
                //描述
                viewHolder.tvProductDescribe.setText(product.getDescription());

                // Every type except redesign_demandcase hides the customer views with INVISIBLE,
                // which keeps their space, and fills the designer name and avatar. Since pageType
                // is the same for every row, redesign_demandcase rows always keep these views as
                // the layout sets them.
                if (!pageType.equals("redesign_demandcase") ){

                    viewHolder.tvCustomer.setVisibility(View.INVISIBLE);
                    viewHolder.tvProductCustomer.setVisibility(View.INVISIBLE);
                    //设计师名字
                    viewHolder.tvProductDesignerName.setText("" + product.getDesigner_name());
                    GlideImageUtils.loadCircleAvatarNoFade(context, product.getDesigner_head_img(), viewHolder.userHead);

                }


                // Taps on the avatar and on the name both open the designer's detail screen with
                // the designer user id; unlike the row tap, they do not go through ClickGuard.
                viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getDesigner_user_id());
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);

                    }
                });
                viewHolder.tvProductDesignerName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getDesigner_user_id());
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);

                    }
                });




    }


    @Override
    public int getItemCount() {
        // Size of the shared list; no entries are filtered out.
        return products.size();
    }


    /**
     * Stores the value and logs it; binding does not read this field.
     */
    public void setPosition(int position) {

        this.position = position;
        Logger.d("setTag:----->" + position);

    }







}
