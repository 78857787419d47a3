/*
 * Shows search results from a list of hot-page rows in one of two item layouts, highlighting the
 * search keyword in each title. getItemViewType maps article_type 1 and 2 to view type 2, bound
 * through ProductViewHolder, and every other article_type to view type 1, bound through
 * ViewHolder. onCreateViewHolder inflates the matching layout, and onBindViewHolder recomputes the
 * type to pick bindRedesignItem or bindHomeItem. Both bind methods fill in images, the highlighted
 * title and formatted counts, then attach a click listener. When ClickGuard allows the click, that
 * listener packs the row's ids into a Bundle and opens a detail activity chosen by article_type.
 * The rows list, context and keyword given to the constructor are shared by all of these methods.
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
import com.selnodex.itop.model.HotPageModel;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;
import unnamed.TextHighlighter;

public class SearchHotRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied: getItemCount and every bind read this list directly. It must
     * be non-null, and its positions must match what the RecyclerView was last told.
     */
    private List<HotPageModel.RowsData> rows;
    /**
     * Used to load images, resolve the highlight color and start detail activities from the click
     * listeners.
     */
    private Context context;
    private static final int MAX_ITEMS = 5;

    /**
     * Holder for view type 1 (adapter_item_home_hot). Its fields are assigned by ButterKnife.bind
     * in the constructor and are null until that call returns.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 2 (adapter_search_hot_redesign_item). The layout must contain every id
     * listed below, because each binding is required and a missing one throws.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * keyword is the text TextHighlighter matches in each title; it is set once in the constructor
     * and not changed afterwards.
     */
    private String label, keyword;

    public SearchHotRecyclerViewAdapter(Context context, List<HotPageModel.RowsData> rows, String label, String keyword) {
        this.context = context;
        this.rows = rows;
        inflater = LayoutInflater.from(context);
        this.label = label;
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 1 or 2. getItemViewType only returns those two
        // values, so a null holder is not returned in practice.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                // Inflated against parent with attachToRoot false, so the layout params come from
                // parent while the RecyclerView attaches the view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_hot, parent, false);
                holder = new ViewHolder(view);
                break;
            case 2:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hot_redesign_item, parent, false);
                holder = new ProductViewHolder(view1);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row with article_type 1 or 2 yields view type 2, the product layout; 0, 3 or
        // any other value falls through to view type 1, the home layout.
        int article_type = rows.get(position).getArticle_type();
        switch (article_type) {
            case 1:
            case 2:
                return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        final HotPageModel.RowsData item = rows.get(position);
        // Recomputes the type from the row instead of reading holder0's type. While rows is not
        // changed without notifying the adapter, this matches the type the holder was created for,
        // so the casts below hold.
        switch (getItemViewType(position)) {
            case 1:
                ViewHolder holder = (ViewHolder) holder0;
                bindHomeItem(holder, item, position);
                break;
            case 2:
                ProductViewHolder holder1 = (ProductViewHolder) holder0;
                bindRedesignItem(holder1, item, position);
                break;
        }
    }

    private void bindRedesignItem(final ProductViewHolder holder, final HotPageModel.RowsData item, final int position) {
        GlideImageUtils.loadImageByUrl(context, item.getCover_img(), holder.ivProductImg);
        GlideImageUtils.loadCircleAvatarNoFade(context, item.getHead_img(), holder.ivUserHead);
        // The title goes through TextHighlighter with the keyword and the color_eb6ea5 resource
        // color instead of a plain setText.
        TextHighlighter.highlightText(holder.tvProductTitle, item.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        holder.tvProductDesignerName.setText(item.getNickname());
        // The string concatenation turns whatever formatCount returns into a String for setText;
        // the date below is converted the same way.
        holder.tvLike.setText("" + AppUtils.formatCount(item.getPraise_count()));
        holder.tvRead.setText("" + AppUtils.formatCount(item.getBrowse_count()));
        holder.tvWrite.setText("" + AppUtils.formatCount(item.getComment_count()));
        holder.tvTime.setText("" + item.getCreate_datetime());
        // Each rebind replaces the container's listener with one that captures this row, so a
        // recycled holder opens the row it now shows.
        switch (item.getArticle_type()) {
            case 0:
                // Type 0 opens HotProductDetilActivity with the id, article_type 0, user_id,
                // nesting_url and a tongji_type naming HotNewsFragment.
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        // Nothing is built or started unless ClickGuard.allowClickWithToast()
                        // returns true.
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", item.getId() + "");
                            bundle.putInt("article_type", 0);
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop" + ".fragment.hot.HotNewsFragment");
                            // Because of the concatenation, a null nesting_url would be stored as
                            // the text "null".
                            bundle.putString("nesting_url", item.getNesting_url() + "");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }

                    }
                });
                break;
            // Type 1 goes to H5ProductDetilActivity instead, with no article_type or nesting_url.
            case 1:
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", item.getId() + "");
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                            ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
            // Type 2 sends article_type 2 and user_id to HotProductDetilActivity and, unlike the
            // other branches here, logs nothing before the guard.
            case 2:
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 2);
                            bundle.putString("", item.getId() + "");
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
            // Type 3 sends article_type 3 and the id but no user_id.
            case 3:
                holder.llProductItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 3);
                            bundle.putString("", item.getId() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
        }

    }

    /**
     * Fills the home layout like bindRedesignItem but without the avatar, nickname or designer
     * fields. It also tags itemView with the row id so the adapter's onClick can report it.
     */
    private void bindHomeItem(final ViewHolder holder, final HotPageModel.RowsData item, int position) {
        // centerCrop fills the ImageView bounds, and img_bg_default shows until the cover image is
        // in place.
        Glide.with(context).load(item.getCover_img()).centerCrop().placeholder(R.drawable.img_bg_default).into(holder.ivHomeMall);
        TextHighlighter.highlightText(holder.tvTitle, item.getTitle(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        holder.tvLike.setText("" + AppUtils.formatCount(item.getPraise_count()));
        holder.tvRead.setText("" + AppUtils.formatCount(item.getBrowse_count()));
        holder.tvWrite.setText("" + AppUtils.formatCount(item.getComment_count()));
        holder.tvTime.setText("" + item.getCreate_datetime());
        // This tag is the value onClick unboxes as an Integer; only home-layout items set it.
        holder.itemView.setTag(item.getId());
        // Same four article_type branches and Bundle contents as bindRedesignItem, except that
        // type 2 here also logs before the guard. The listener goes on llItem.
        switch (item.getArticle_type()) {
            case 0:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", item.getId() + "");
                            bundle.putInt("article_type", 0);
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop" + ".fragment.hot.HotNewsFragment");
                            bundle.putString("nesting_url", item.getNesting_url() + "");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
            case 1:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", item.getId() + "");
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                            ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
            case 2:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 2);
                            bundle.putString("", item.getId() + "");
                            bundle.putString("user_id", item.getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                        }
                    }
                });
                break;
            case 3:
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("onClick:----->" + item.getArticle_type());
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("article_type", 3);
                            bundle.putString("", item.getId() + "");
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
        return rows.size();
    }

    /**
     * Stores a single listener, replacing any earlier one; passing null makes onClick do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    /**
     * Receives the clicked view and the Integer found in its tag.
     */
    public interface OnItemClickListener {

        void onItemClick(View v, int id_key);
    }

    @Override
    public void onClick(View v) {
        // Casts the tag to Integer and unboxes it for id_key, so the view must carry an Integer
        // tag such as the one bindHomeItem sets. A null tag or a tag of another type would throw.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
