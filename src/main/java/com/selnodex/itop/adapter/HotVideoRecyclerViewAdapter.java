/*
 * Shows hot videos from HotPageModel rows as cards in a RecyclerView. onCreateViewHolder inflates
 * item_hot_video, and onBindViewHolder fills the cover, title, duration, read, like and comment
 * counts and the creation time from the row at that position. It also attaches two listeners that
 * open HotProductDetilActivity with the same extras. A separate OnVideoItemClickListener can be
 * set; the adapter's own onClick forwards a view and its Integer tag to it. The videos list is
 * kept by reference, so callers must notify the adapter after changing it.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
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
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.model.HotPageModel;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

/**
 * @desc 热门视频适配器
 */

public class HotVideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {


    private List<HotPageModel.RowsData> videos;
    private Context context;
    private final LayoutInflater inflater;
    private String sourceTag;
    private String articleType;
    private static final int VIEW_TYPE_VIDEO = 5;
    private  OnVideoItemClickListener itemClickListener;


    /**
     * The constructor keeps the caller's list and resolves a LayoutInflater from the given
     * context.
     */
    public HotVideoRecyclerViewAdapter(Context context, List<HotPageModel.RowsData> videos,String articleType,String sourceTag) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
        this.articleType = articleType;
        this.sourceTag = sourceTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item root's layout params from
        // the parent while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must index videos; a list changed without notifying the adapter can make get
        // throw.
        final HotPageModel.RowsData row = videos.get(position);
            ViewHolder item = (ViewHolder) holder;


            // The cover URL is built by PriceFormatter from the row's cover image and logged on
            // every bind before Glide loads it.
            String imageUrl =  PriceFormatter.formatImageUrl(345, 180, row.getCover_img());
            Logger.d("onBindViewHolder---->:"+imageUrl);
            GlideImageUtils.loadImageByUrl(context, imageUrl, item.ivHomeMall);
            item.tvTitle.setText(row.getTitle());
            // Duration and the three counts are formatted by AppUtils, so these views show
            // formatted text and not raw numbers.
            item.tvVideoTime.setText(AppUtils.formatDuration(row.getDuration()));
            item.tvRead.setText(AppUtils.formatCount(row.getBrowse_count()));
            item.tvLike.setText(AppUtils.formatCount(row.getPraise_count()));
            item.tvWrite.setText(AppUtils.formatCount(row.getComment_count()));
            item.tvTime.setText(row.getCreate_datetime());

            // The listener is replaced on each bind and captures this bind's final row, so a
            // recycled holder opens the video it shows now.
            item.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when ClickGuard.allowClickWithToast returns false.
                    if (!ClickGuard.allowClickWithToast()) { return; }
                    Bundle bundle = new Bundle();

                        // The extras carry article_type as the int 2, the row id and user id as
                        // strings, and a fragment class name under tongji_type.
                        bundle.putInt("article_type", 2);
                        bundle.putString("", ""+ row.getId());
                        bundle.putString("user_id",""+row.getUser_id());
                        bundle.putString("tongji_type","com.selnodex.itop.fragment.hot.LocalFragment");
                        ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                }
            });


            // The card gets a listener identical to the item container's, so both regions open the
            // same detail screen with the same extras.
            item.mCardViewVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickGuard.allowClickWithToast()) { return; }
                    Bundle bundle = new Bundle();

                    bundle.putInt("article_type", 2);
                    bundle.putString("", ""+ row.getId());
                    bundle.putString("user_id",""+row.getUser_id());
                    bundle.putString("tongji_type","com.selnodex.itop.fragment.hot.LocalFragment");
                    ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                }
            });



    }
    @Override
    public int getItemCount() {
        // The item count is read live from the shared list.
        return videos.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_home_mall)
        ImageView ivHomeMall;

        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;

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
        @BindView(R.id.hot_ll_de)
        LinearLayout hotLlDe;
        @BindView(R.id.ll_item)
        LinearLayout llItem;


        @BindView(R.id.cv_material)
        CardView mCardViewVideo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This stores the listener that onClick forwards to; passing null turns forwarding off.
     */
    public void setOnItemClickListener(OnVideoItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click a no-op. Otherwise the view's tag must be an Integer,
        // because the cast to int fails on any other tag, null included.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * onItemClick receives the clicked view and the int read from its tag.
     */
    public interface OnVideoItemClickListener {
        void onItemClick(View view, int position);
    }

}
