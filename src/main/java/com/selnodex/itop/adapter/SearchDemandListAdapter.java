/*
 * Shows demand search results as cards: each row binds avatar, cover, title (highlighted when a
 * keyword is given), nickname, description, price, city, date, browse count and bidder count. Taps
 * on the cover, tender label, title and description open DemandDetilActivity with the demand's id.
 * A demand with bidders gets a freshly built horizontal nested list of them on every bind; one
 * without bidders shows a button leading to the same detail screen. Status and type then set the
 * tag background and the tender label's visibility. The list is kept by reference, so a caller
 * changing it must notify the adapter itself.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.selnodex.itop.model.SearchGetpageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;

public class SearchDemandListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as passed, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean> demandList;
    /**
     * This field, layoutManager and designerListAdapter are replaced on every bind of a row with
     * bidders, so they only refer to the most recently bound row, not to any particular holder.
     */
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private ExStaggeredGridLayoutManager layoutManager;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the last inflated row.
     */
    private View itemView;

    private List<String> tagList = new ArrayList<>();
    private SearchCoustomizedRedesignListAdapter designerListAdapter;
    private final String searchSource;
    /**
     * When AppUtils.isBlank reports it blank, titles are set as plain text instead.
     */
    private String highlightKeyword; // 关键词高亮
    public SearchDemandListAdapter(Context context, List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean> demandList, String searchSource, String highlightKeyword) {
        this.context = context;
        this.demandList = demandList;
        this.searchSource = searchSource;
        this.highlightKeyword = highlightKeyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_customized_redesign_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // position indexes demandList directly, so the list must not shrink without notifying the
        // adapter.
        SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean demand = demandList.get(position);

        // 头像
        GlideImageUtils.loadCircleAvatarNoFade(this.context, demand.getHead_img()+"",holder.ivHomeCustomizedRedesignHead);

        // 条目封面
        GlideImageUtils.loadImageByUrl(this.context, demand.getReference_img(),holder.ivHomeCustomizedRedesignCover);

        // 条目标题
        if (!AppUtils.isBlank(highlightKeyword)){
            // 设置高亮关键字
            TextHighlighter.highlightText(holder.tvHomeCustomizedRedesignTitle,demand.getTitle(),highlightKeyword,context.getResources().getColor(R.color.color_eb6ea5));
        }else{
            // Plain title when no keyword is set; the else branch also overwrites any highlight a
            // recycled row carried.
            holder.tvHomeCustomizedRedesignTitle.setText(demand.getTitle());
        }

        //昵称
        holder.ivHomeCustomizedRedesignName.setText(demand.getEnterprise_nickname());

        //需求描述
        holder.tvHomeCustomizedRedesignDescribe.setText(demand.getDescription());

        //价格
        double price = Double.parseDouble(demand.getPrice());
        // price comes from Double.parseDouble on the string price, which throws for null or
        // non-numeric text; the formatted result is concatenated with "" to hand setText a String.
        holder.tvHomeCustomizedRedesignPrice.setText(PriceFormatter.formatPrice(price)+"");

        //地址
        holder.tvHomeCustomizedRedesignAddress.setText(demand.getCity_name());

        //时间
        holder.tvHomeCustomizedRedesignTime.setText(demand.getCreate_datetime().substring(0,demand.getCreate_datetime().indexOf(" ")));
        //浏览次数
        holder.tvHomeCustomizedRedesignBrowse.setText(AppUtils.formatCount(demand.getBrowse_count()));

        // One listener shared by the four views below; it captures this bind's demand, and because
        // every bind replaces it, a recycled row always opens its current demand.
        View.OnClickListener clickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when ClickGuard.allowClickWithToast permits the click.
                if (ClickGuard.allowClickWithToast()){
                    Bundle bundle = new Bundle();
                    // The id goes to the detail screen as a String under the key "demand_id".
                    bundle.putString("demand_id", demand.getId()+"");
                    ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                }

            }
        };
        //点击监听设置（封面、投标、标题、描述）
        holder.ivHomeCustomizedRedesignCover.setOnClickListener(clickListener);
        // The tender label gets the listener even when later hidden, so it responds again once
        // made visible.
        holder.tvHomeCustomizedRedesignTender.setOnClickListener(clickListener);
        holder.tvHomeCustomizedRedesignTitle.setOnClickListener(clickListener);
        holder.tvHomeCustomizedRedesignDescribe.setOnClickListener(clickListener);
        //投标人数
        holder.tvHomeCustomizedRedesignCount.setText(demand.getDesigner_count()+"人投标");

        //企业名
        String designerName = demand.getEnterprise_name();
        //投标人数
        int length = demand.getDemand_designer_list().size();

        // Debug log of enterprise name and bidder count, for example "name   count 3".
        Logger.d("人名--->:"+designerName+"   投标人数--->:"+length);
        // 判断投标人是否为0,为0的话没有投标
        if (demand.getDemand_designer_list().size() > 0) {
            // With at least one bidder the nested list replaces the button;
            // getDemand_demand_designer_list must not be null here, as size() is called on it.
            holder.rlHomeCustomRequirements.setVisibility(View.VISIBLE);
            holder.tvHomeCustomizedRedesignBtn.setVisibility(View.GONE);
            // A new inner adapter and wrapper are built on every bind, so scrolling rebuilds each
            // row's bidder list.
            designerListAdapter = new SearchCoustomizedRedesignListAdapter(context);
            designerListAdapter.setDesigners(demand.getDemand_designer_list());
            headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(designerListAdapter);
            // Stable ids are set before the adapter is attached to the RecyclerView.
            headerFooterAdapter.setHasStableIds(true);
            holder.rlHomeCustomRequirements.setAdapter(headerFooterAdapter);
            // 1 行，横向排列
            layoutManager = new ExStaggeredGridLayoutManager(1, 0);
            // The span-size lookup gets the wrapper read back from the RecyclerView and the span
            // count of 1, so header and footer cells take the whole single row.
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) holder.rlHomeCustomRequirements.getAdapter(), layoutManager.getSpanCount()));
            // The layout manager is set after the adapter, built new each bind, as the
            // ExStaggeredGridLayoutManager with 1 span and orientation 0.
            holder.rlHomeCustomRequirements.setLayoutManager(layoutManager);

        }else {
            // With no bidders the nested list is hidden and the button shown instead, undoing
            // whatever a recycled row had.
            holder.rlHomeCustomRequirements.setVisibility(View.GONE);
            holder.tvHomeCustomizedRedesignBtn.setVisibility(View.VISIBLE);
            //跳转
            holder.tvHomeCustomizedRedesignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the shared listener, this one opens the detail screen without the
                    // ClickGuard check.
                    Bundle bundle = new Bundle();
                    bundle.putString("demand_id", demand.getId()+"");
                    ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                }
            });
        }

        //判断是否成交
        switch (demand.getDemand_status()) {
            // Status 9 sets the custom_complete background, hides the tender label and returns,
            // skipping the type switch and the custom_for background below.
            case 9:
                holder.demandTender.setBackgroundResource(R.drawable.custom_complete);
                holder.tvHomeCustomizedRedesignTender.setVisibility(View.GONE);
                return;
        }

        //判断是否投标
        switch (demand.getDemand_type()) {
            // Type 0 hides the tender label.
            case 0:
                holder.tvHomeCustomizedRedesignTender.setVisibility(View.GONE);
                break;
            // Type 1 shows it; any other type leaves the visibility a recycled row already had.
            case 1:
                holder.tvHomeCustomizedRedesignTender.setVisibility(View.VISIBLE);
                break;
        }
        // Reached for every status except 9, so those rows always get the custom_for background.
        holder.demandTender.setBackgroundResource(R.drawable.custom_for);

    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows no rows.
        return demandList.size();
    }

    /**
     * The view fields are package-private so the binder in this package can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_customized_redesign_head)
        ImageView ivHomeCustomizedRedesignHead;
        @BindView(R.id.iv_home_customized_redesign_name)
        TextView ivHomeCustomizedRedesignName;
        @BindView(R.id.iv_home_customized_redesign_cover)
        ImageView ivHomeCustomizedRedesignCover;
        @BindView(R.id.tv_home_customized_redesign_tag)
        TextView demandTender;
        @BindView(R.id.tv_home_customized_redesign_title)
        TextView tvHomeCustomizedRedesignTitle;
        @BindView(R.id.tv_home_customized_redesign_describe)
        TextView tvHomeCustomizedRedesignDescribe;
        @BindView(R.id.yushua)
        TextView yushua;
        @BindView(R.id.tv_home_customized_redesign_price)
        TextView tvHomeCustomizedRedesignPrice;
        @BindView(R.id.tv_home_customized_redesign_address)
        TextView tvHomeCustomizedRedesignAddress;
        @BindView(R.id.tv_home_customized_redesign_time)
        TextView tvHomeCustomizedRedesignTime;
        @BindView(R.id.tv_home_customized_redesign_browse)
        TextView tvHomeCustomizedRedesignBrowse;
        @BindView(R.id.tv_home_customized_redesign_tender)
        TextView tvHomeCustomizedRedesignTender;
        @BindView(R.id.tv_home_customized_redesign_count)
        TextView tvHomeCustomizedRedesignCount;
        @BindView(R.id.rl_home_CustomRequirements)
        RecyclerView rlHomeCustomRequirements;
        @BindView(R.id.tv_home_customized_redesign_btn)
        TextView tvHomeCustomizedRedesignBtn;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, view);
        }

    }

}
