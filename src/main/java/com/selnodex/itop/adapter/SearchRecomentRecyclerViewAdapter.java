/*
 * Feeds a RecyclerView of search results, highlighting the search keyword in each title and
 * opening a detail screen when a row is tapped. getItemViewType maps each item's article_type to
 * one of two row kinds. onCreateViewHolder inflates the matching layout into a ViewHolder or a
 * ProductViewHolder. onBindViewHolder casts the holder back and passes it to bindNewsItem or
 * bindProductItem. The item list and the keyword are fixed at construction and read by both bind
 * methods, and the click listeners those methods install capture the bound item. The three type
 * switches must stay in step, since each one dispatches on the same two values.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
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
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.model.SearchGetpageBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;

public class SearchRecomentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private static final int PREVIEW_COUNT = 5;
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and the bind methods read this list directly, so
     * a change to the caller's list shows up only after the adapter is notified.
     */
    private List<SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean> hotPages;


    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private String source;
    /**
     * Both bind methods pass this to TextHighlighter to mark matches in each title.
     */
    private String keyword;

    public SearchRecomentRecyclerViewAdapter(Context context, List<SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean> hotPages, String source, String keyword) {
        this.context = context;
        this.hotPages = hotPages;
        inflater = LayoutInflater.from(context);
        this.source = source;
        this.keyword = keyword;

    }

    /**
     * The view type comes from getItemViewType: type 1 inflates the news layout into ViewHolder,
     * and type 2 inflates the product layout into ProductViewHolder. The casts in onBindViewHolder rely
     * on this pairing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2. getItemViewType returns only those two
        // values, so every holder created here is non-null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case 1:
                // Passing false for attachToRoot leaves it to RecyclerView to add the row. The
                // parent is passed only so that the layout's params are applied.
                View developingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_hot, parent, false);
                viewHolder = new ViewHolder(developingView);
                break;

            case 2:
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hot_redesign_item, parent, false);
                viewHolder = new ProductViewHolder(footer);
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Worked example: article_type 0 or 3, or any value other than 1 and 2, keeps type 1, the
        // news row. article_type 1 or 2 gives type 2, the product row.
        int itemViewType = 1;
        switch (hotPages.get(position).getArticle_type()) {

            case 1:
            case 2:
                itemViewType = 2;
                break;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean bean = hotPages.get(position);
        // Recomputes the type from the same item, so each cast below matches the holder class that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {

            case 1:
                bindNewsItem((ViewHolder) holder, bean, position);
                break;

            case 2:
                bindProductItem((ProductViewHolder) holder, bean, position);
                break;

        }
    }

    /**
     * Fills a product row: the cover image, a circular avatar, the highlighted title, the
     * nickname, three counters passed through AppUtils.formatCount, and the create time. It then
     * installs a click listener chosen by article_type. Only items with article_type 1 or 2 reach
     * this method, because getItemViewType routes all other items to bindNewsItem.
     */
    private void bindProductItem(ProductViewHolder holder, final SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean bean, int position) {
        GlideImageUtils.loadImageByUrl(context, bean.getCover_img(), holder.ivProductImg);
        GlideImageUtils.loadCircleAvatarNoFade(context, bean.getHead_img(), holder.ivUserHead);
        TextHighlighter.highlightText(holder.tvProductTitle, bean.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        holder.tvProductDesignerName.setText(bean.getNickname());
        holder.tvLike.setText("" + AppUtils.formatCount(bean.getPraise_count()));
        holder.tvRead.setText("" + AppUtils.formatCount(bean.getBrowse_count()));
        holder.tvWrite.setText("" + AppUtils.formatCount(bean.getComment_count()));
        // Concatenating with "" produces a String for setText. If the getter returns null, the row
        // shows the text null.
        holder.tvTime.setText("" + bean.getCreate_datetime());

        // Rows are recycled, and each bind replaces the previous listener on the container, so a
        // reused row navigates for its current item. The listener captures the final bean, not the
        // position.
        switch (bean.getArticle_type()) {

            case 0:
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        // Navigation happens only when ClickGuard.allowClickWithToast() returns
                        // true. Otherwise the tap does nothing beyond that call.
                        if (ClickGuard.allowClickWithToast()) {
                            // The bundle carries the item id, article_type 0, the user id, a
                            // tongji_type naming the hot-news fragment class, and nesting_url. The
                            // ids and the url become strings by concatenation, so a null value
                            // arrives as the text null.
                            Bundle bundle = new Bundle();
                            bundle.putString("", bean.getId() + "");
                            bundle.putInt("article_type", 0);
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HotNewsFragment");
                            bundle.putString("nesting_url", bean.getNesting_url() + "");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;

            case 1:
                // This branch opens H5ProductDetilActivity instead. It passes only the id, the
                // user id and a tongji_type, with no article_type entry.
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                            ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                        }

                    }
                });
                break;

            case 2:
                // Opens HotProductDetilActivity with article_type 2. Unlike the other branches,
                // this one does not log the tap.
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 2);
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;

            case 3:
                // Type 3 sends the id, article_type 3 and tongji_type, with no user id.
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 3);
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;

        }


    }

    /**
     * Fills a news row. Glide loads the cover center-cropped and shows the placeholder until the
     * image arrives. The title is highlighted, and the counts are shown raw, without
     * AppUtils.formatCount. Items reach this method when article_type is anything other than 1 or
     * 2.
     */
    private void bindNewsItem(ViewHolder holder, final SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean bean, int position) {
        Glide.with(context).load(bean.getCover_img()).centerCrop().placeholder(R.drawable.img_bg_default).into(holder.ivHomeMall);
        TextHighlighter.highlightText(holder.tvTitle, bean.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        // If getPraise_count returns an int, the "" prefix makes it a String, so setText does not
        // treat the number as a string resource id.
        holder.tvLike.setText("" + bean.getPraise_count());
        holder.tvRead.setText("" + bean.getBrowse_count());
        holder.tvWrite.setText("" + bean.getComment_count());
        holder.tvTime.setText("" + bean.getCreate_datetime());
        // This is the only tag set in this file; onClick reads a view's tag back as an Integer.
        holder.itemView.setTag(bean.getId());
        // Same dispatch as in bindProductItem, but the listener goes on llItem. Each bind replaces
        // the one left on the recycled row.
        switch (bean.getArticle_type()) {

            case 0:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", bean.getId() + "");
                            bundle.putInt("article_type", 0);
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HotNewsFragment");
                            bundle.putString("nesting_url", bean.getNesting_url() + "");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }

                    }
                });
                break;

            case 1:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                            ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                        }

                    }
                });
                break;

            case 2:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 2);
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("user_id", bean.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;

            case 3:

                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("onClick:----->" + bean.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 3);
                            bundle.putString("", bean.getId() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;

        }

    }


    @Override
    public int getItemCount() {
        // One row for each entry in hotPages, with no extra header or footer rows.
        return hotPages.size();
    }

    /**
     * Only one listener is kept. A later call replaces it, and passing null makes onClick do
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // The tag is unboxed to an int, so a null tag throws NullPointerException and a tag that
        // is not an Integer throws ClassCastException.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * The int argument is the value taken from the clicked view's tag. For a news row, that tag is
     * set to the item's id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Holder for the news row, built for view type 1. Every annotated id must exist in
     * adapter_item_home_hot, because each lookup is required.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_home_mall)
        ImageView ivHomeMall;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.ll_read)
        LinearLayout llRead;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_write)
        TextView tvWrite;
        @BindView(R.id.ll_write)
        LinearLayout llWrite;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before onBindViewHolder reads any of
            // them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the product row, built for view type 2 from adapter_search_hot_redesign_item. It
     * shares the tv_read, tv_like, tv_write and tv_time ids with the news row.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.ll_read)
        LinearLayout llRead;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_write)
        TextView tvWrite;
        @BindView(R.id.ll_write)
        LinearLayout llWrite;
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_product_designer_name)
        TextView tvProductDesignerName;
        @BindView(R.id.tv_customized_count)
        TextView tvCustomizedCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;

        ProductViewHolder(View view) {
            super(view);
            // As in ViewHolder, all thirteen fields are assigned here, and binding fails if any of
            // their ids is missing from the layout.
            ButterKnife.bind(this, view);
        }
    }
}
