/*
 * Shows a user's own articles as rows with cover images, title, counters, creation time and a
 * review-status label, and opens a detail screen when a row's inner layout is tapped.
 * onCreateViewHolder inflates one row layout for every view type and registers the adapter itself
 * as the whole row's click listener. onBindViewHolder then reads the article at the position and
 * decides how many images to show, which counters are visible and what the status text says. Each
 * bind sets again every visibility it may hide, so a recycled row carries no visibility from the
 * article it showed before.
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
import com.selnodex.itop.activity.mine.MyZiXunProductDetilActivity;
import com.selnodex.itop.model.PersonalActicleBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;

public class PersonalInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<PersonalActicleBean> articles;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private String source;
    private final static int EMPTY_VIEW_TYPE = 5;
    private List<Integer> itemTags;
    private String[] labels;
    private int[] iconIds;
    private String label;

    public PersonalInfoRecyclerViewAdapter(Context context, List<PersonalActicleBean> data) {
        this.context = context;
        this.articles = data;
        inflater = LayoutInflater.from(context);
    }

    public PersonalInfoRecyclerViewAdapter(Context context, List<PersonalActicleBean> list, String homeInfoFragment) {
        this.context = context;
        this.articles = list;
        inflater = LayoutInflater.from(context);
        this.source = homeInfoFragment;
    }

    /**
     * Sets only the icon and label arrays, the context and the supplied inflater; the article list
     * is left null.
     */
    public PersonalInfoRecyclerViewAdapter(Context context, int[] iconIds, String[] labels, LayoutInflater inflater) {
        this.iconIds = iconIds;
        this.labels = labels;
        this.context = context;
        this.inflater = inflater;
    }

    private boolean showAll = true;

    public PersonalInfoRecyclerViewAdapter(Context context, List<PersonalActicleBean> list, boolean showAll) {
        this.context = context;
        this.articles = list;
        this.inflater = LayoutInflater.from(context);
        this.showAll = showAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets the parent's layout params, with
        // attachToRoot false because RecyclerView attaches the view itself. viewType is not
        // consulted, so the empty type 5 gets the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.person_info_recyclerview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter handles clicks on the whole row view and forwards them to
        // onItemClickListener when one is set.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PersonalActicleBean article = articles.get(position);
        ViewHolder infoHolder = ((ViewHolder) holder);
        // A comma means several cover URLs. The third image is shown only when a third URL is
        // present.
        if (article.getCover_img().contains(",")){
            infoHolder.ivHomeMall1.setVisibility(View.VISIBLE);
            // For example "a.jpg,b.jpg" splits into two URLs, fills the first two images and hides
            // the third; "a.jpg,b.jpg,c.jpg" also fills the third. Any URL after the third is
            // ignored.
            String[] split = article.getCover_img().split(",");
            GlideImageUtils.loadImageByUrl(context, split[0], infoHolder.ivHomeMall);
            GlideImageUtils.loadImageByUrl(context, split[1], infoHolder.ivHomeMall1);
            if (split.length > 2) {
                infoHolder.ivHomeMall2.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImageByUrl(context, split[2], infoHolder.ivHomeMall2);
            } else {
                infoHolder.ivHomeMall2.setVisibility(View.GONE);
            }
        }else {
            infoHolder.ivHomeMall1.setVisibility(View.GONE);
            infoHolder.ivHomeMall2.setVisibility(View.GONE);
            // A single URL goes only into the first image, loaded directly with a default
            // placeholder and a center crop.
            Glide.with(context)
                    .load( article.getCover_img())
                    .placeholder(R.drawable.img_bg_default)
                    .centerCrop()
                    .into(infoHolder.ivHomeMall);
        }
        // Concatenating with an empty string turns each value into a String for setText; a null
        // value shows as the text null.
        infoHolder.tvTitle.setText("" + article.getTitle());
        infoHolder.tvLike.setText("" + article.getPraise_count());//点赞
        infoHolder.tvRead.setText("" + article.getBrowse_count());//阅读
        infoHolder.tvWrite.setText("" + article.getComment_count());//评论
        infoHolder.tvTime.setText("" + article.getCreate_datetime());
        // Views are made visible first so a recycled row starts clean, then hidden by status.
        infoHolder.llRead.setVisibility(View.VISIBLE);
        infoHolder.tvWrite.setVisibility(View.VISIBLE);
        infoHolder.tvCheckStatus.setVisibility(View.VISIBLE);
        // Statuses 0, 1 and 3 hide the read row and the comment count and set a status label.
        // Status 2 keeps them visible only when the article is shown, and otherwise labels it as
        // taken down. Any other value also hides the status label.
        switch (article.getCheck_status()) {
            case 0://待审核
                infoHolder.llRead.setVisibility(View.GONE);//阅读
                infoHolder.tvWrite.setVisibility(View.GONE);//评论
                infoHolder.tvCheckStatus.setText("待审核");
                break;
            case 1://审核中
                infoHolder.llRead.setVisibility(View.GONE);//阅读
                infoHolder.tvWrite.setVisibility(View.GONE);//评论
                infoHolder.tvCheckStatus.setText("审核中");
                break;
            case 2://已发布
                if (article.isShow()){
                    infoHolder.tvCheckStatus.setText("进行中");
                }else {
                    infoHolder.llRead.setVisibility(View.GONE);//阅读
                    infoHolder.tvWrite.setVisibility(View.GONE);//评论
                    infoHolder.tvCheckStatus.setText("已下架");
                }
                break;
            case 3://已拒绝
                infoHolder.llRead.setVisibility(View.GONE);//阅读
                infoHolder.tvWrite.setVisibility(View.GONE);//评论
                infoHolder.tvCheckStatus.setText("审核不通过");
                break;
            default:
                infoHolder.llRead.setVisibility(View.GONE);//阅读
                infoHolder.tvWrite.setVisibility(View.GONE);//评论
                infoHolder.tvCheckStatus.setVisibility(View.GONE);
                break;
        }
        // Taps on this inner layout open the detail screen directly, without going through
        // onItemClickListener, and use the article captured at bind time.
        infoHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("", "" + article.getId());
                Logger.d("咨询id=" + article.getId());
                // Article type 2 does nothing on tap; every other type opens
                // MyZiXunProductDetilActivity with the id as a string in the Bundle.
                switch (article.getArticle_type()) {
                    case 2:
                        break;
                    default:
                        ActivityNavigator.startActivity(context, MyZiXunProductDetilActivity.class, data);
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Row holder whose annotated fields ButterKnife fills from the row view at construction; each
     * id must exist in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_home_mall)
        ImageView ivHomeMall;
        @BindView(R.id.iv_home_mall1)
        ImageView ivHomeMall1;
        @BindView(R.id.iv_home_mall2)
        ImageView ivHomeMall2;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list use the default type; a position past the end, or any position
        // when the list is empty, gets EMPTY_VIEW_TYPE. For a list of 3, position 2 passes (3 >=
        // 3) while position 3 fails (3 >= 4) and returns 5.
        if (articles.size() != 0 && articles.size() >= position + 1) {
            return super.getItemViewType(position);
        } else {
            return EMPTY_VIEW_TYPE;
        }
    }

}
