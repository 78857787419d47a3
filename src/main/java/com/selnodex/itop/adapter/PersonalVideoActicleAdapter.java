/*
 * Lists a user's own articles and videos as rows with a cover, a title, two counters and a
 * review-status label, and opens the detail screen that matches the item's type on tap.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder. onBindViewHolder takes the
 * article at the position, fills the views, and picks visibility and label from the check status.
 * contentType defaults to article and can be set through the three-argument constructor.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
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
import com.selnodex.itop.activity.mine.MyHotProductDetilActivity;
import com.selnodex.itop.activity.mine.MyVideoProductDetilActivity;
import com.selnodex.itop.model.PersonalActicleBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.GlideImageUtils;

public class PersonalVideoActicleAdapter extends RecyclerView.Adapter {

    private String contentType = "article";
    private Context context;
    HotPageAdapter.OnPageItemClickListener itemListener;
    public interface OnItemClickListener{
        void onItemClick(int position, int type);

    }
    private List<PersonalActicleBean> articles;
    public PersonalVideoActicleAdapter(Context context, List<PersonalActicleBean> articles) {
        this.context = context;
        this.articles = articles;
    }
    public PersonalVideoActicleAdapter(Context context, List<PersonalActicleBean> articles, String contentType) {
        this.context = context;
        this.articles = articles;
        this.contentType = contentType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row is not attached here; RecyclerView attaches it when
        // the holder is used.
        View inflate = View.inflate(parent.getContext(), R.layout.item_personal_article, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PersonalActicleBean article = articles.get(position);
        // Only one cover image is loaded, and the cover value is passed to the image loader as it
        // is.
        GlideImageUtils.loadImageByUrl(context, article.getCover_img(), viewHolder.ivProductImg);
        viewHolder.tvProductTitle.setText(article.getTitle());
        // tvRead is filled from the praise count and tvWrite from the comment count; concatenation
        // turns each into a String.
        viewHolder.tvRead.setText(""+article.getPraise_count());
        viewHolder.tvWrite.setText(""+article.getComment_count());
        // The status label is made visible before the switch; the read and comment rows are made
        // visible again only for published items that are shown.
        viewHolder.tvCheckStatus.setVisibility(View.VISIBLE);
        // For example, status 2 with isShow true shows both counter rows and the in-progress
        // label. Status 2 with isShow false, or status 0, 1 or 3, hides both rows and sets the
        // matching label.
        switch (article.getCheck_status()) {
            case 0://待审核
                viewHolder.llRead.setVisibility(View.GONE);//阅读
                viewHolder.llWrite.setVisibility(View.GONE);//评论
                viewHolder.tvCheckStatus.setText("待审核");
                break;
            case 1://审核中
                viewHolder.llRead.setVisibility(View.GONE);//阅读
                viewHolder.llWrite.setVisibility(View.GONE);//评论
                viewHolder.tvCheckStatus.setText("审核中");
                break;
            case 2://已发布
                    if (article.isShow()){
                        viewHolder.llRead.setVisibility(View.VISIBLE);//阅读
                        viewHolder.llWrite.setVisibility(View.VISIBLE);//评论
                        viewHolder.tvCheckStatus.setText("进行中");
                    }else {
                        viewHolder.llRead.setVisibility(View.GONE);//阅读
                        viewHolder.llWrite.setVisibility(View.GONE);//评论
                        viewHolder.tvCheckStatus.setText("已下架");
                    }
                break;
            case 3://已拒绝
                viewHolder.llRead.setVisibility(View.GONE);//阅读
                viewHolder.llWrite.setVisibility(View.GONE);//评论
                viewHolder.tvCheckStatus.setText("审核不通过");
                break;
            default:
                viewHolder.llRead.setVisibility(View.GONE);//阅读
                viewHolder.llWrite.setVisibility(View.GONE);//评论
                // The text is cleared as well as hidden. The view is made visible again before
                // the switch on the next bind.
                viewHolder.tvCheckStatus.setText("");
                viewHolder.tvCheckStatus.setVisibility(View.GONE);
                break;
        }

        // The tap handler is set on every bind because the article differs per row; the listener
        // holds the article and position from this bind.
        viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                // Type 2 opens the video detail screen and every other type opens the hot-item
                // detail screen; both pass the item id as a string in the Bundle.
                if (article.getArticle_type()==2){
                    data.putString("","" + articles.get(position).getId());
                    ActivityNavigator.startActivity(context, MyVideoProductDetilActivity.class, data);
                }else {
                    data.putString("", "" + article.getId());
                    Logger.d("H5 id=" + article.getId());
                    ActivityNavigator.startActivity(context, MyHotProductDetilActivity.class, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Holder whose annotated fields ButterKnife fills from the row view when it is built; the row
     * layout must contain each id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.ll_read)
        LinearLayout llRead;
        @BindView(R.id.tv_write)
        TextView tvWrite;
        @BindView(R.id.ll_write)
        LinearLayout llWrite;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
