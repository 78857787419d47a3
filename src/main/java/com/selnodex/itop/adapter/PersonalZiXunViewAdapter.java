/*
 * Shows a list of PersonalActicleBean articles in a RecyclerView, one row per list element, using
 * the person_zixun_recyclerview layout. onCreateViewHolder inflates a row and registers the
 * adapter itself as the row's click listener. onBindViewHolder fills the cover images, the counts,
 * the time and a status label chosen from check_status, in that order. It also sets a click on
 * llItem that opens MyZiXunProductDetilActivity with the article id unless the article type is 2.
 * Clicks on the row root are passed on to any OnItemClickListener given through
 * setOnItemClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.MyZiXunProductDetilActivity;
import com.selnodex.itop.model.PersonalActicleBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;

public class PersonalZiXunViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * getItemViewType returns this for positions at or past the end of articles.
     * onCreateViewHolder does not check the type.
     */
    private static final int emptyViewType =5;  //空itemview

    private String label;
    private boolean showAll = true;
    private Context context;
    private int[] iconIds;
    private String[] labels;

    private String extraText;
    private OnItemClickListener itemClickListener;
    private final LayoutInflater inflater;
    /**
     * The constructors store the caller's list reference. getItemCount, getItemViewType and
     * onBindViewHolder all read it directly.
     */
    private List<PersonalActicleBean> articles;
    private List<Integer> integerList;

    public PersonalZiXunViewAdapter(Context context, List<PersonalActicleBean> articles) {

        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);

    }

    public PersonalZiXunViewAdapter(Context context, List<PersonalActicleBean> articles, String extraText) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
        this.extraText = extraText;

    }

    /**
     * showAll starts true in the other constructors. Only this one overrides it.
     */
    public PersonalZiXunViewAdapter(Context context, List<PersonalActicleBean> articles, boolean showAll) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
        this.showAll = showAll;

    }

    /**
     * This constructor takes the caller's inflater and stores icons and labels. It does not assign
     * articles.
     */
    public PersonalZiXunViewAdapter(Context context, int[] iconIds, String[] labels, LayoutInflater inflater) {
        this.iconIds = iconIds;
        this.labels = labels;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position, including emptyViewType ones, gets the same row
        // layout. Passing false for attachToRoot leaves it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.person_zixun_recyclerview, parent, false);
        PersonalZiXunViewAdapter.ViewHolder holder = new PersonalZiXunViewAdapter.ViewHolder(view);
        // The row root is routed to onClick below, which reads the clicked view's tag as the
        // position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes articles directly. getCover_img is then called on the element, so each
        // article needs a non-null cover string.
        final PersonalActicleBean article = articles.get(position);
        PersonalZiXunViewAdapter.ViewHolder viewHolder = (PersonalZiXunViewAdapter.ViewHolder) holder;

        // A comma means several covers; the third image is loaded only when split yields a third
        // part, and is hidden otherwise.
        if (article.getCover_img().contains(",")) {
            viewHolder.ivHomeMall1.setVisibility(View.VISIBLE);
            viewHolder.ivHomeMall2.setVisibility(View.VISIBLE);

            // For example, "a.jpg,b.jpg" splits into two parts, so two images load and ivHomeMall2
            // is hidden. "a,b,c" loads all three. Any fourth part is ignored.
            String[] ss = article.getCover_img().split(",");
            GlideImageUtils.loadImageByUrl(context,ss[0],viewHolder.ivHomeMall);
            GlideImageUtils.loadImageByUrl(context,ss[1],viewHolder.ivHomeMall1);
            if (ss.length > 2) {
                GlideImageUtils.loadImageByUrl(context,ss[2],viewHolder.ivHomeMall2);
            } else {
                viewHolder.ivHomeMall2.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.llIv.getLayoutParams());
            // Rows with several covers get an 85dp image area, while single-cover rows get 150dp.
            // The height is set again on every bind, so a recycled holder never keeps the other
            // case's height.
            params.height = DensityUtils.dp2px(context,85f);
            viewHolder.llIv.setLayoutParams(params);
        } else {
            viewHolder.ivHomeMall1.setVisibility(View.GONE);
            viewHolder.ivHomeMall2.setVisibility(View.GONE);

            // A single cover is loaded directly with Glide. It shows the default drawable until
            // the image arrives and center-crops it to fill the view.
            Glide.with(context)
                    .load(article.getCover_img())
                    .placeholder(R.drawable.img_bg_default)
                    .centerCrop()
                    .into(viewHolder.ivHomeMall);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.llIv.getLayoutParams());
            params.height = DensityUtils.dp2px(context,150f);
            viewHolder.llIv.setLayoutParams(params);

            // The margin is set on params1, which ivHomeMall gets; llIv keeps params without the
            // margin.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(viewHolder.llIv.getLayoutParams());
            params1.setMargins(0,0,DensityUtils.dp2px(context,-5f),0);
            viewHolder.ivHomeMall.setLayoutParams(params1);
        }

        // Appending "" turns the counts and the date into text. A null value would show as the
        // word null.
        viewHolder.tvTitle.setText(article.getTitle() + "");
        viewHolder.tvLike.setText(article.getPraise_count() + "");
        viewHolder.tvRead.setText(article.getBrowse_count() + "");
        viewHolder.tvWrite.setText(article.getComment_count() + "");
        viewHolder.tvTime.setText(article.getCreate_datetime() + "");

        viewHolder.llRead.setVisibility(View.VISIBLE);
        viewHolder.tvWrite.setVisibility(View.VISIBLE);
        viewHolder.tvCheckStatus.setVisibility(View.VISIBLE);
        // Only case 2 with isShow true keeps both llRead and tvWrite visible. Cases 0, 1 and 3 and
        // case 2 with isShow false each hide both and set a status text.
        switch (article.getCheck_status()) {
            case 0:
                // Views hidden here are set VISIBLE again before the switch, so a recycled holder
                // shows them when rebound to a showing item.
                viewHolder.llRead.setVisibility(View.GONE);
                viewHolder.tvWrite.setVisibility(View.GONE);
                viewHolder.tvCheckStatus.setText("待审核");
                break;
            case 1:
                viewHolder.llRead.setVisibility(View.GONE);
                viewHolder.tvWrite.setVisibility(View.GONE);
                viewHolder.tvCheckStatus.setText("审核中");
                break;
            case 2:
                if (article.isShow()) {
                    viewHolder.tvCheckStatus.setText("进行中");
                } else {
                    viewHolder.llRead.setVisibility(View.GONE);
                    viewHolder.tvWrite.setVisibility(View.GONE);
                    viewHolder.tvCheckStatus.setText("已下架");
                }
                break;
            case 3:
                viewHolder.llRead.setVisibility(View.GONE);
                viewHolder.tvWrite.setVisibility(View.GONE);
                viewHolder.tvCheckStatus.setText("审核不通过");
                break;
            default:
                viewHolder.llRead.setVisibility(View.GONE);
                viewHolder.tvWrite.setVisibility(View.GONE);
                // Only this branch hides tvCheckStatus; it is shown again before the switch.
                viewHolder.tvCheckStatus.setVisibility(View.GONE);
                break;
        }


        // A new listener is set on every bind, replacing the one a recycled holder had. It
        // captures the article bound at this time, so a click uses that row's id.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("", article.getId() + "");
                Logger.d("咨询id="+article.getId());
                // Articles of type 2 are only logged on click and open nothing.
                if (article.getArticle_type() != 2) {
                    ActivityNavigator
                            .startActivity(context, MyZiXunProductDetilActivity.class, bundle);
                }

            }
        });


    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. Every field below
     * is null until ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_home_mall)
        ImageView ivHomeMall;
        @BindView(R.id.iv_home_mall1)
        ImageView ivHomeMall1;
        @BindView(R.id.iv_home_mall2)
        ImageView ivHomeMall2;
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
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;
        @BindView(R.id.ll_iv)
        LinearLayout llIv;

        ViewHolder(View view) {

            super(view);
            // Runs after super so the row view is set up. It fills the annotated fields from view
            // by their ids.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the current size of articles, so the list must be set before the
        // RecyclerView asks for it.
        return articles.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a row click does nothing here. The position handed on is the
        // clicked view's tag, unboxed to int.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public int getItemViewType(int position) {
        // For example, with three articles, position 3 gives 3 < 4, so emptyViewType is returned.
        // Position 2 gives 3 < 3, which is false, so the type falls through to the default.
        if (articles.size() == 0 || articles.size() < (position + 1)) {
            return emptyViewType;

        }

        // The default RecyclerView.Adapter implementation returns 0 for every position.
        return super.getItemViewType(position);
    }


}
