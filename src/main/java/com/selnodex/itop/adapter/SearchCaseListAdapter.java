/*
 * Fills a RecyclerView with search-result cases, one row each, showing the cover image, a title
 * with the search keyword highlighted, a price or free label, an optional browse count and the
 * designer's or customer's name and avatar. The pageType string fixed at construction picks the
 * row layout. On every bind it also decides which views show and what a tap on the row sends to
 * the preview screen. Taps on the avatar or name open a designer or enterprise profile according
 * to the item's user type. The adapter reads caseList, the caller's own list, on every count and
 * bind.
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
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.SearchGetpageBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;
import unnamed.TextHighlighter;

public class SearchCaseListAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<SearchGetpageBean.DataBean.CasePageListBean.CaseGetPageListBean> caseList;
    /**
     * The constructor always replaces this default. pageType must not be null, because
     * onCreateViewHolder and onBindViewHolder call equals on it, and no method in this class
     * changes it after construction.
     */
    private String pageType = "article";
    private OnPositionSelectedListener listener;
    private int tag;
    private int pendingCount;
    private int pageNumber = 1;
    private final int screenWidth;
    /**
     * A blank keyword skips highlighting and sets the title as plain text.
     */
    private String keyword;

    public SearchCaseListAdapter(Context context, List<SearchGetpageBean.DataBean.CasePageListBean.CaseGetPageListBean> caseList,
                                 String pageType, String keyword) {
        this.context = context;
        this.caseList = caseList;
        this.pageType = pageType;
        this.keyword = keyword;
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    private View currentView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two redesign page types inflate a row here. Inflating with parent and
        // attachToRoot false applies the parent's layout params while leaving the attaching to
        // RecyclerView, which adds the view itself.
        if (pageType.equals("redesign") || pageType.equals("redesign_demandcase")) {
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_redesign_item, parent, false);
        }
        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);

        // position indexes caseList directly, so it must match the list the adapter was last
        // notified about.
        final SearchGetpageBean.DataBean.CasePageListBean.CaseGetPageListBean caseItem = caseList.get(position);

        GlideImageUtils.loadImageByUrl(context, caseItem.getCover_img(), viewHolder.ivProductImg);

        if (!AppUtils.isBlank(keyword)) {
            // Highlights matches of keyword in the title with color_eb6ea5, the same colour the
            // free label uses.
            TextHighlighter.highlightText(viewHolder.tvProductTitle,
                    caseItem.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            viewHolder.tvProductTitle.setText(caseItem.getTitle());
        }

        // Both branches set the symbol visibility, so a recycled row that last showed a free item
        // gets its symbol back. For example, a price of 0 takes the else branch and shows 免费
        // (free) with no symbol.
        if (caseItem.getPrice() > 0d) {
            viewHolder.tvProductPriceSymbol.setVisibility(View.VISIBLE);
            viewHolder.tvProductPrice.setText(PriceFormatter.formatPrice(caseItem.getPrice()));
            viewHolder.tvProductPrice.setTextColor(viewHolder.defaultPriceColors);
        } else {
            viewHolder.tvProductPriceSymbol.setVisibility(View.GONE);
            viewHolder.tvProductPrice.setText("免费");
            // The positive-price branch restores the layout's colour, so a recycled row does not
            // keep this highlight colour.
            viewHolder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        }
        // Runs after the price block, so for redesign_demandcase it overrides the visibility set
        // above and hides the price, the symbol and the state label. Because pageType never
        // changes, no row of this adapter needs them shown again. The state text is still set on
        // the hidden label.
        switch (pageType) {
            case "redesign":
                break;
            case "redesign_demandcase":
                viewHolder.tvProductPriceState.setVisibility(View.GONE);
                viewHolder.tvProductPriceSymbol.setVisibility(View.GONE);
                viewHolder.tvProductPrice.setVisibility(View.GONE);
                viewHolder.tvProductPriceState.setText("参考价：");
                break;
            default:
                break;

        }
        // The browse count shows for these six page types. Every other type hides it, which also
        // keeps recycled rows consistent.
        if (pageType.equals("designer_demandcase") || pageType.equals("demandcase") ||
                pageType.equals("demandcaseList") || pageType.equals("redesign")
                || pageType.equals("redesign_demandcase") || pageType.equals("designer_product")) {
            viewHolder.tvCustomizedCount.setVisibility(View.VISIBLE);
            viewHolder.tvCustomizedCount.setText(unnamed.AppUtils.formatCount(caseItem.getBrowse_count()) + "浏览");
        } else {
            viewHolder.tvCustomizedCount.setVisibility(View.GONE);
        }


        // A new listener is set on each bind and captures this bind's caseItem, so a recycled row
        // always opens its current item.
        viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard decides whether the tap goes through; when it refuses, nothing is
                // started.
                if (!ClickGuard.allowClickWithToast()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The four demand-case types send the marker "demandcase" in place of a price,
                // with type "2". Every other type sends the item's price as text, with type "0".
                // Both paths pass the id, the designer user id and the url under the same keys to
                // PreviewWorkActivity.
                if (pageType.equals("designer_demandcase") ||
                        pageType.equals("demandcase") || pageType.equals("demandcaseList") || pageType.equals("redesign_demandcase")) {
                    bundle.putString("price", "demandcase");
                    bundle.putString("product_id", caseItem.getId() + "");
                    bundle.putString("user_id", caseItem.getDesigner_user_id() + "");
                    bundle.putString("type", "2");
                    bundle.putString("product_url", caseItem.getUrl());
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                    if (pageType.equals("designer_demandcase")) {
                        Logger.d("id==" + caseItem.getId());
                    }
                    Logger.d("onClick--->:" + pageType);
                } else {
                    Logger.d("onClick--->:" + pageType);
                    bundle.putString("price", caseItem.getPrice() + "");
                    bundle.putString("product_id", caseItem.getId() + "");
                    bundle.putString("type", "0");
                    bundle.putString("user_id", caseItem.getDesigner_user_id() + "");
                    // A null url is passed through, as in the demand-case branch.
                    bundle.putString("product_url", caseItem.getUrl());
                    Logger.d("onClick--->:" + caseItem.getDesigner_user_id());
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                }

            }
        });
        viewHolder.tvProductDescribe.setText(caseItem.getDescription());
        // Only redesign_demandcase shows the customer name, the nickname and head_img. Every other
        // type hides the customer label and value with INVISIBLE, which keeps their space in the
        // layout, and uses the designer name and designer avatar fields instead. String
        // concatenation turns a null name into the text "null".
        if (pageType.equals("redesign_demandcase")) {
            viewHolder.tvProductCustomer.setText(caseItem.getCustomer_name());
            viewHolder.tvProductDesignerName.setText(caseItem.getNickname() + "");

            GlideImageUtils.loadCircleAvatarNoFade(context, caseItem.getHead_img(), viewHolder.userHead);
        } else {
            viewHolder.tvCustomer.setVisibility(View.INVISIBLE);
            viewHolder.tvProductCustomer.setVisibility(View.INVISIBLE);
            viewHolder.tvProductDesignerName.setText(caseItem.getDesigner_name() + "");

            GlideImageUtils.loadCircleAvatarNoFade(context, caseItem.getDesigner_head_img(), viewHolder.userHead);
        }

        // user_type 1 opens the designer page, 2 opens the enterprise page, and any other value
        // does nothing. Both cases pass designer_user_id as a string.
        viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.allowClickWithToast()) {
                    return;
                }
                switch (caseItem.getUser_type()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, caseItem.getDesigner_user_id() + "");
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundles = new Bundle();
                        bundles.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, caseItem.getDesigner_user_id() + "");
                        ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundles);
                        break;
                }
            }
        });
        // Same dispatch as the avatar tap, so tapping the name or the avatar leads to the same
        // profile.
        viewHolder.tvProductDesignerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.allowClickWithToast()) {
                    return;
                }
                switch (caseItem.getUser_type()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, caseItem.getDesigner_user_id() + "");
                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundles = new Bundle();
                        bundles.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, caseItem.getDesigner_user_id() + "");
                        ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundles);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // caseList must not be null here, since size is called on it without a check.
        return caseList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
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
         * Captured in the constructor from the freshly inflated layout, before any bind changes
         * the colour. This lets the positive-price branch restore the original colours, including
         * any state-dependent entries of the ColorStateList.
         */
        final ColorStateList defaultPriceColors;

        ViewHolder(View view) {
            super(view);
            // Must run before the next line, because binding is what assigns tvProductPrice.
            ButterKnife.bind(this, view);
            defaultPriceColors = tvProductPrice.getTextColors();
        }

    }

    public void setTag(int same) {
        this.tag = same;
        Logger.d("setTag:----->" + this.tag);
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public interface OnPositionPairSelectedListener {
        void onPositionPairSelected(int item1, int item2);
    }
}
