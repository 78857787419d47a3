/*
 * Feeds a RecyclerView with ProductBean rows, choosing a row layout from the type string and
 * layoutStyle and filling each row from one product. Constructors store the list, the type and an
 * optional layoutStyle, keyword or ActionListener, and derive a fixed item width of a third of the
 * screen. onCreateViewHolder inflates a layout and, except for style 2, forces that width on the
 * item container. onBindViewHolder loads the cover and avatar, fills title, price, view count and
 * names, and attaches click handlers. The type string decides what a row tap opens, and user_type
 * decides where an avatar or name tap goes.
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
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.ProductBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;

public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * Callback for rows whose tap is handed back to the owner instead of opening a screen; it
     * receives the adapter position of the tapped row.
     */
    public interface ActionListener {
        public void onAction(int position);
    }

    public interface ItemClickListener {
        public void onItemClick(int position, int tag);
    }

    private Context context;
    private List<ProductBean> products;
    private int itemWidth;
    /**
     * Picks both the row layout and the tap behaviour. Every constructor overwrites this default,
     * and it is compared with equals, so the type passed in must be non-null.
     */
    private String type = "article";
    /**
     * When non-empty, matches in the title are highlighted; only the five-argument constructor
     * sets it.
     */
    private String keyword;
    private View inflatedView;
    HotPageAdapter.OnPageItemClickListener listener;
    /**
     * 1 sizes each row to itemWidth, and 2 uses the redesign item layout for redesign types and
     * keeps the inflated size; any other value follows the default sizing path.
     */
    private int layoutStyle = 1;
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
        Logger.d("setTag:----->" + this.tag);
    }

    /**
     * Set only by the four-argument constructor; the my_demandcase tap path calls it, so that type
     * needs this constructor.
     */
    private ActionListener actionListener;

    public ProductListAdapter(Context context, List<ProductBean> products, String type) {
        this.context = context;
        this.products = products;
        this.type = type;

        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);

        // Worked example: a 1080-pixel-wide screen gives (1080 - 24) / 3 = 352 pixels per item,
        // and integer division drops any remainder.
        itemWidth = (width - 24) / 3;
    }

    /**
     * Same setup as the first constructor, but with a caller-chosen layoutStyle.
     */
    public ProductListAdapter(Context context, List<ProductBean> products, String type, int layoutStyle) {
        this.context = context;
        this.products = products;
        this.type = type;
        this.layoutStyle = layoutStyle;
        int width = DensityUtils.getScreenWidth(context);
        itemWidth = (width - 24) / 3;
    }

    /**
     * Adds a search keyword on top of layoutStyle, which turns on title highlighting in
     * onBindViewHolder.
     */
    public ProductListAdapter(Context context, List<ProductBean> products, String type, int layoutStyle, String keyword) {
        this.context = context;
        this.products = products;
        this.type = type;
        this.layoutStyle = layoutStyle;
        this.keyword = keyword;
        int width = DensityUtils.getScreenWidth(context);
        itemWidth = (width - 24) / 3;
    }

    /**
     * Keeps the default layoutStyle of 1 and stores the listener used by my_demandcase taps.
     */
    public ProductListAdapter(Context context, List<ProductBean> products,
                              String type, ActionListener actionListener) {
        this.context = context;
        this.products = products;
        this.type = type;
        this.actionListener = actionListener;

        int width = DensityUtils.getScreenWidth(context);
        itemWidth = (width - 24) / 3;
        // Logging calls toString on the list, so products must not be null here.
        Logger.d("ProductListAdapter--->:" + products.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Redesign types pick their layout by layoutStyle. All other types pick by type: product,
        // demandcase and my_demandcase get the item layout, and every other type gets the list
        // layout.
        if (type.equals("redesign") || type.equals("redesign_demandcase")) {
            switch (layoutStyle) {
                case 1:
                    // Inflating with no parent drops the root's own layout attributes, so the
                    // default path below supplies layout params explicitly.
                    inflatedView = View.inflate(parent.getContext(), R.layout.adapter_product_list, null);
                    break;
                case 2:
                    inflatedView = View.inflate(parent.getContext(), R.layout.adapter_product_redesign_item, null);
                    break;
            }
        } else {
            if (type.equals("product") || type.equals("demandcase") || type.equals("my_demandcase")) {
                inflatedView = View.inflate(parent.getContext(), R.layout.adapter_item_product, null);
            } else {
                inflatedView = View.inflate(parent.getContext(), R.layout.adapter_product_list, null);
            }
        }
        // Style 2 keeps the inflated sizing; every other style replaces the container's params
        // with the computed item width, wrapped height and a right margin.
        switch (layoutStyle) {
            case 2:
                break;
            default:
                // Every layout chosen above must contain a LinearLayout with id ll_product_item
                // for this lookup and cast to succeed.
                LinearLayout ll_product_item = (LinearLayout) inflatedView.findViewById(R.id.ll_product_item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);
                ll_product_item.setLayoutParams(layoutParams);
                break;
        }


        // The view is also kept in the inflatedView field, but each holder is built around the
        // view inflated in this call.
        return new ViewHolder(inflatedView);
    }


    /**
     * Reads the product at position from the shared list, which must still contain that index when
     * the row is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ///////////元素赋值区域///////////
        ViewHolder itemHolder = (ViewHolder) holder;
        //获得数据实体
        final ProductBean product = products.get(position);

        //图片
        String coverImg;
        switch (layoutStyle) {
            case 2:
                // Only the second size argument differs between style 2 and the other styles, so
                // the same cover is requested in two variants.
                coverImg = PriceFormatter.formatImageUrl(102, 158, product.getCover_img());
                break;
            default:
                coverImg = PriceFormatter.formatImageUrl(102, 178, product.getCover_img());
                break;
        }
        GlideImageUtils.loadImageByUrl(context, coverImg, itemHolder.ivProductImg);
        //名称
        if (!AppUtils.isEmpty(keyword)) {
            // The keyword and the select colour go to TextHighlighter; an empty or absent keyword
            // shows the plain title.
            TextHighlighter.highlightText(itemHolder.tvProductTitle, product.getTitle(), keyword, context.getResources().getColor(R.color.color_select_text));
        } else {
            itemHolder.tvProductTitle.setText(product.getTitle());
        }
        //价格
        if (product.getPrice() > 0) {
            itemHolder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
            itemHolder.tvProductPrice.setText(PriceFormatter.formatPrice(product.getPrice()));
            itemHolder.tvProductPrice.setTextColor(itemHolder.priceDefaultColors);
        } else {
            itemHolder.tvProductPriceSymbol.setVisibility(View.GONE);
            itemHolder.tvProductPrice.setText("免费");
            // The paid branch restores the layout's original colour, so a recycled holder does not
            // keep this one after it is rebound to a paid item.
            itemHolder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_ff492b));
        }
        // For the two demandcase types this hides the price, its symbol and the price state label,
        // overriding what the price branch set; redesign and all other types keep those views as
        // set above.
        switch (type) {
            case "redesign_demandcase":
            case "designer_demandcase":
                itemHolder.tvProductPriceState.setVisibility(View.GONE);
                itemHolder.tvProductPriceState.setText("参考价：");
                itemHolder.tvProductPriceSymbol.setVisibility(View.GONE);
                itemHolder.tvProductPrice.setVisibility(View.GONE);
                break;
            case "redesign":
                break;

        }
        //浏览量
        if (type.equals("designer_demandcase") || type.equals("demandcase") || type.equals("demandcaseList") || type.equals("redesign") || type.equals("redesign_demandcase") || type.equals("designer_product")) {
            itemHolder.tvCustomizedCount.setVisibility(View.VISIBLE);
            itemHolder.tvCustomizedCount.setText(AppUtils.formatCount(product.getBrowse_count()) + "浏览");
        } else {
            itemHolder.tvCustomizedCount.setVisibility(View.GONE);
        }
        //点击监听
        itemHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有允许点击时可以操作
                if (ClickGuard.allowClickWithToast()) {
                    Bundle data = new Bundle();
                    // Branches on type in order. hfive opens the H5 detail, 关注 only shows a toast,
                    // and video opens the hot detail with article_type 2. my_demandcase defers to
                    // the listener, the four demandcase types open the preview with type 2, and
                    // any other type opens the preview with type 0 and the real price.
                    if (type.equals("hfive")) {
                        data.putString("", "" + product.getId());
                        data.putString("user_id", "" + product.getUser_id());
                        Logger.d("onClick--->:" + product.getUser_id());
                        data.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                        ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, data);
                    } else if (type.equals("关注")) {
                        ToastUtils.show("暂未开放");
                    } else if (type.equals("video")) {
                        Logger.d("onClick:video----->");
                        data.putString("", "" + product.getId());
                        data.putString("user_id", "" + product.getUser_id());
                        data.putInt("article_type", 2);
                        data.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                        ActivityNavigator.startActivity(context, HotProductDetilActivity.class, data);
                    } else if (type.equals("my_demandcase")) {
                        // Passes the position captured at bind time to the listener supplied
                        // through the four-argument constructor.
                        actionListener.onAction(position);
                    } else if (type.equals("designer_demandcase") || type.equals("demandcase") || type.equals("demandcaseList") || type.equals("redesign_demandcase")) {
                        // For demand cases the price extra carries the literal demandcase instead
                        // of a number, unlike the default branch.
                        data.putString("price", "demandcase");
                        data.putString("product_id", "" + product.getId());
                        data.putString("user_id", "" + product.getUser_id());
                        data.putString("type", "2");
                        data.putString("product_url", product.getUrl());
                        ActivityNavigator.startActivity(context, PreviewWorkActivity.class, data);
                        if (type.equals("designer_demandcase")) {
                            Logger.d("id==" + product.getId());
                        }
                        Logger.d("onClick--->:" + type);
                    } else {
                        Logger.d("onClick--->:" + type);
                        // Numbers are turned into strings by concatenating them with an empty
                        // string, so every extra here is stored as a String.
                        data.putString("price", "" + product.getPrice());
                        data.putString("product_id", "" + product.getId());
                        data.putString("type", "0");
                        data.putString("user_id", "" + product.getUser_id());
                        data.putString("product_url", "" + product.getUrl());
                        Logger.d("onClick--->:" + product.getUser_id());
                        ActivityNavigator.startActivity(context, PreviewWorkActivity.class, data);
                    }
                }
            }
        });

        itemHolder.tvProductDescribe.setText(product.getDescription());
        //头像
        if (type.equals("redesign_demandcase")) {
            itemHolder.tvProductCustomer.setText(product.getCustomer_name());
            itemHolder.tvProductDesignerName.setText("" + product.getNickname());
            GlideImageUtils.loadCircleAvatar(context, product.getHead_img(), itemHolder.userHead);
        } else {
            itemHolder.tvCustomer.setVisibility(View.INVISIBLE);
            itemHolder.tvProductCustomer.setVisibility(View.INVISIBLE);
            itemHolder.tvProductDesignerName.setText("" + product.getDesigner_name());
            GlideImageUtils.loadCircleAvatar(context, product.getDesigner_head_img(), itemHolder.userHead);
        }

        // Routes by user_type: 1 opens the designer page and 2 the enterprise page, each given
        // user_id as a string; any other value does nothing.
        itemHolder.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有允许点击时可以操作
                if (ClickGuard.allowClickWithToast()) {
                    switch (product.getUser_type()) {
                        case 1:
                            Bundle data = new Bundle();
                            data.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getUser_id());
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, data);
                            break;
                        case 2:
                            Bundle enterpriseData = new Bundle();
                            enterpriseData.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + product.getUser_id());
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, enterpriseData);
                            break;

                    }
                }
            }
        });

        // Same routing as the avatar tap, so a change to one of these two handlers has to be
        // repeated in the other.
        itemHolder.tvProductDesignerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有允许点击时可以操作
                if (ClickGuard.allowClickWithToast()) {
                    switch (product.getUser_type()) {
                        case 1:
                            Bundle data = new Bundle();
                            data.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + product.getUser_id());
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, data);
                            break;
                        case 2:
                            Bundle enterpriseData = new Bundle();
                            enterpriseData.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + product.getUser_id());
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, enterpriseData);
                            break;

                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the live list, so any change to it must be followed by the matching notify call
        // before the next layout.
        return products.size();
    }

    /**
     * Holds the twelve views every layout variant must provide; ButterKnife requires each bound
     * id, so a layout missing one fails when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;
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
        ColorStateList priceDefaultColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding and before any bind changes the colour, so it keeps the
            // layout's own price colours for paid rows to restore.
            priceDefaultColors = tvProductPrice.getTextColors();
        }
    }

}
