/*
 * Shows the home screen's list of custom demands, one row per RowsBean, filling avatar, cover,
 * title, name, description, price, city, date, view count and bidder count. onCreateViewHolder
 * inflates the row and the holder's constructor binds its views through ButterKnife;
 * onBindViewHolder then fills them from rowsList at the given position. Tapping the cover, tender
 * label, title or description, or the button shown when there are no bidders, opens the demand
 * detail screen with the demand id, gated by ClickGuard. Rows with bidders get a nested horizontal
 * designer list built on each bind. The list given to the constructor is kept by reference, so
 * getItemCount follows later changes to it.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DemandDetilActivity;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;

/**
 * 首页 -- 定制需求列表
 */
public class HomeCustomizedRedesignAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten with the most recently inflated row on every onCreateViewHolder, so it does not
     * point at any particular visible row.
     */
    private View itemView;
    private Context context;
    private List<DemandGetpageBean.DataBean.RowsBean> rowsList;
    private int counter = 0;
    /**
     * Replaced on every bind of a row with bidders, so these three fields hold only the last such
     * row's nested adapter and layout manager; each row's RecyclerView keeps its own reference.
     */
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private HomeCoustomizedRedesignListAdapter customListAdapter;
    private ExStaggeredGridLayoutManager layoutManager;
    private List<String> stringList = new ArrayList<>();
    /**
     * Read on every bind, so it applies to all rows; when AppUtils.isEmpty accepts it, titles are
     * set as plain text, otherwise they go through TextHighlighter with color_eb6ea5.
     */
    private String highlightKeyword;

    public HomeCustomizedRedesignAdapter(Context context, List<DemandGetpageBean.DataBean.RowsBean> rowsList) {
        this.context = context;
        this.rowsList = rowsList;
    }

    /**
     * Same as the two-argument constructor, plus the keyword that titles are matched against.
     */
    public HomeCustomizedRedesignAdapter(Context context, List<DemandGetpageBean.DataBean.RowsBean> rowsList, String highlightKeyword) {
        this.context = context;
        this.rowsList = rowsList;
        this.highlightKeyword = highlightKeyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the RecyclerView's layout parameters are not applied to
        // the row's root while inflating.
        itemView = View.inflate(parent.getContext(), R.layout.home_customized_redesign_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // position must lie within rowsList; the list is read directly with no bounds check.
        final DemandGetpageBean.DataBean.RowsBean rowsBean = rowsList.get(position);

        //头像
        GlideImageUtils.loadCircleAvatar(context, rowsBean.getHead_img()+"", holder1.ivHomeCustomizedRedesignHead);
        //图片
        String imagePath = PriceFormatter.formatImageUrl(102, 158, rowsBean.getReference_img());
        // The URL comes from PriceFormatter.formatImageUrl given 102, 158 and the reference image,
        // not from the raw reference image value.
        GlideImageUtils.loadImageByUrl(context, imagePath, holder1.ivHomeCustomizedRedesignCover);

        //标题
        if (AppUtils.isEmpty(highlightKeyword)) {
            // Setting the text directly also replaces any highlighted title left on a recycled
            // view by an earlier bind.
            holder1.tvHomeCustomizedRedesignTitle.setText(rowsBean.getTitle());
        } else {
            TextHighlighter.highlightText(holder1.tvHomeCustomizedRedesignTitle, rowsBean.getTitle(), highlightKeyword, context.getResources().getColor(R.color.color_eb6ea5));
        }
        //名字
        holder1.ivHomeCustomizedRedesignName.setText(rowsBean.getEnterprise_nickname());
        //描述
        holder1.tvHomeCustomizedRedesignDescribe.setText(rowsBean.getDescription());
        //价格
        holder1.tvHomeCustomizedRedesignPrice.setText(PriceFormatter.formatPrice(Double.parseDouble(rowsBean.getPrice() + "")) + "");
        //地址
        holder1.tvHomeCustomizedRedesignAddress.setText(rowsBean.getCity_name());
        //时间
        holder1.tvHomeCustomizedRedesignTime.setText(rowsBean.getCreate_datetime() .substring(0, rowsBean.getCreate_datetime().indexOf(" ")));
        //浏览
        holder1.tvHomeCustomizedRedesignBrowse.setText(AppUtils.formatCount(rowsBean.getBrowse_count()));

        // One listener shared by four views of this row; it captures rowsBean, so each bind makes
        // a fresh listener tied to the current item and sends its id as a string under demand_id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.allowClick returns false, the tap does nothing.
                if (ClickGuard.allowClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("demand_id", rowsBean.getId() + "");
                    ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                }
            }
        };

        holder1.ivHomeCustomizedRedesignCover.setOnClickListener(clickListener);
        holder1.tvHomeCustomizedRedesignTender.setOnClickListener(clickListener);
        holder1.tvHomeCustomizedRedesignTitle.setOnClickListener(clickListener);
        holder1.tvHomeCustomizedRedesignDescribe.setOnClickListener(clickListener);
        //人投标数量
        holder1.tvHomeCustomizedRedesignCount.setText(rowsBean.getDesigner_count() + "人投标");

        //打印投标设计师
        List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> demandDesignerList = rowsBean.getDemand_designer_list();

        // Only logs each bidder's designer id; the designer list must be non-null here and in the
        // size check below.
        for (DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean demandDesignersBean : demandDesignerList) {
            Logger.d("Demand_designer_list="+ demandDesignersBean.getDesigner_id());
        }

        // With no bidders, the avatar strip is hidden and the button is shown instead. This button
        // opens the detail screen through ClickGuard as well.
        if (rowsBean.getDemand_designer_list().size() <= 0) {//为0时隐藏圆形头像列表
            // Both visibilities are set in each branch because a recycled holder may still show
            // the other state from an earlier row.
            holder1.rlHomeCustomRequirements.setVisibility(View.GONE);
            holder1.tvHomeCustomizedRedesignBtn.setVisibility(View.VISIBLE);
            holder1.tvHomeCustomizedRedesignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.allowClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("demand_id", rowsBean.getId() + "");
                        ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                    }
                }
            });
        } else {
            holder1.rlHomeCustomRequirements.setVisibility(View.VISIBLE);
            holder1.tvHomeCustomizedRedesignBtn.setVisibility(View.GONE);
            // A new inner adapter, wrapper and layout manager are built on every bind of a row
            // with bidders, replacing whatever the recycled nested list held.
            customListAdapter = new HomeCoustomizedRedesignListAdapter(context);
            customListAdapter.setDesigners(rowsBean.getDemand_designer_list());
            //头部尾部的适配器

            headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(customListAdapter);
            // Stable ids must be requested before the adapter is attached; RecyclerView throws if
            // this changes while observers are registered, which a fresh adapter has none of.
            headerFooterAdapter.setHasStableIds(true);
            holder1.rlHomeCustomRequirements.setAdapter(headerFooterAdapter);

            // One span laid out horizontally, so the designers form a single row that scrolls
            // sideways.
            layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            // The lookup reads the adapter back from the RecyclerView, which is the
            // headerFooterAdapter set just above, and receives a span count of 1.
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) holder1.rlHomeCustomRequirements.getAdapter(), layoutManager.getSpanCount()));
            holder1.rlHomeCustomRequirements.setLayoutManager(layoutManager);
        }

        //订单状态
        switch (rowsBean.getDemand_status()) {//9订单完成
            // Status 9 shows the complete badge and hides the tender label whatever the demand
            // type.
            case 9:
                holder1.demandTender.setBackgroundResource(R.drawable.custom_complete);
                holder1.tvHomeCustomizedRedesignTender.setVisibility(View.GONE);
                break;
            default:
                // For any other status, type 1 shows the tender label and type 0 hides it; any
                // other type leaves the visibility a recycled view already had, and the badge is
                // then set to custom_for.
                switch (rowsBean.getDemand_type()) {
                    case 0: //0普通,1招标
                        holder1.tvHomeCustomizedRedesignTender.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder1.tvHomeCustomizedRedesignTender.setVisibility(View.VISIBLE);
                        break;
                }
                holder1.demandTender.setBackgroundResource(R.drawable.custom_for);
                break;

        }


    }

    @Override
    public int getItemCount() {
        // rowsList must be non-null; its current size is returned on every call.
        return rowsList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter; the annotated
     * fields are filled by ButterKnife in the constructor and can be cleared by the binder's
     * unbinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_customized_redesign_head)
        ImageView ivHomeCustomizedRedesignHead;  //头像
        @BindView(R.id.iv_home_customized_redesign_name)
        TextView ivHomeCustomizedRedesignName; //名字
        @BindView(R.id.iv_home_customized_redesign_cover)
        ImageView ivHomeCustomizedRedesignCover; //封面图片
        @BindView(R.id.tv_home_customized_redesign_tag)
        TextView demandTender; //状态
        @BindView(R.id.tv_home_customized_redesign_title)
        TextView tvHomeCustomizedRedesignTitle; //标题
        @BindView(R.id.tv_home_customized_redesign_describe)
        TextView tvHomeCustomizedRedesignDescribe; //描述
        /**
         * Bound like the others but never written by onBindViewHolder, so it shows what the row
         * layout gives it.
         */
        @BindView(R.id.yushua)
        TextView yushua;
        @BindView(R.id.tv_home_customized_redesign_price)
        TextView tvHomeCustomizedRedesignPrice; //价格
        @BindView(R.id.tv_home_customized_redesign_address)
        TextView tvHomeCustomizedRedesignAddress; //地址
        @BindView(R.id.tv_home_customized_redesign_time)
        TextView tvHomeCustomizedRedesignTime; //时间
        @BindView(R.id.tv_home_customized_redesign_browse)
        TextView tvHomeCustomizedRedesignBrowse; //浏览

        @BindView(R.id.tv_home_customized_redesign_tender)
        TextView tvHomeCustomizedRedesignTender; //投
        @BindView(R.id.tv_home_customized_redesign_count)
        TextView tvHomeCustomizedRedesignCount; //投标多少人
        @BindView(R.id.rl_home_CustomRequirements)
        RecyclerView rlHomeCustomRequirements; //投标圆形头像
        @BindView(R.id.tv_home_customized_redesign_btn)
        TextView tvHomeCustomizedRedesignBtn;


        ViewHolder(View view) {
            super(view);
            // Must run in the constructor so every field is set before onBindViewHolder reads it.
            ButterKnife.bind(ViewHolder.this, view);
        }
    }
}
