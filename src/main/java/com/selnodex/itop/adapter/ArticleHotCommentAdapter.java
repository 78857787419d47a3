/*
 * Shows top-level comments, each with its replies, in a RecyclerView and reports taps to a
 * ListDataView. For every row, onBindViewHolder picks the replies whose parent id equals the row's
 * id out of the shared reply list. It then fills the header views and gives the embedded grid a
 * ChildCommentAdapter over either the first two replies or all of them. The reply link flips a
 * per-holder flag to swap that grid adapter. Taps on the row, the care button and a reply all go
 * to the same listener, told apart by the boolean and the number passed with the bean.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.ListDataView;

public class ArticleHotCommentAdapter extends RecyclerView.Adapter
{
    //选项列表
    private List<ArticleHotCommetBean> beans;
    //上下文
    private Context context;
    //监听
    private ListDataView listener;
    //子项列表
    private List<ArticleHotCommetBean> childBeans;
    // 类型：0：不显示取消关注；1：显示取消关注
    private int careMode = 0;
    /**
     * Not read by the reply toggle; each row keeps its own state in its ViewHolder.
     */
    private boolean expanded=false;
    /**
     * Neither constructor copies the lists, so the caller's later changes appear on the next bind.
     * careMode stays 0 with this constructor.
     */
    public ArticleHotCommentAdapter(Context context, List<ArticleHotCommetBean> beans, List<ArticleHotCommetBean> childBeans, ListDataView listener)
    {
        this.context = context;
        this.beans = beans;
        this.childBeans=childBeans;
        this.listener = listener;
    }
    public ArticleHotCommentAdapter(Context context, List<ArticleHotCommetBean> beans,List<ArticleHotCommetBean> childBeans,  ListDataView listener, int careMode)
    {
        this.context = context;
        this.beans = beans;
        this.childBeans=childBeans;
        this.listener = listener;
        this.careMode = careMode;
    }
    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // 绑定item文件
        View view = View.inflate(parent.getContext(), R.layout.adapter_article_hot_commetn_item, null);
        return new ViewHolder(view);
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the position it
     * was created for. As a result, the expanded flag in a holder stays tied to one row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // 将数据和item绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The full reply list is scanned for every row bound, so the cost grows with rows times
        // replies.
        final ArticleHotCommetBean bean = beans.get(position);
        //寻找子项放入新列表
        final List<ArticleHotCommetBean> childBeanList=new ArrayList<>();
        for(ArticleHotCommetBean childBean:childBeans)
        {
            if(bean.getId()==childBean.getParent_id())
            {
                Logger.d("childBeanList="+childBean.toString());
                childBeanList.add(childBean);
            }
        }
       Logger.d("childBeanList"+childBeanList.size());
        viewHolder.tvEvaluateUser.setText(""+bean.getUser_name());
        viewHolder.tvEvaluateMsg.setText(""+bean.getContent());
        // Keeps only the text before the first space, so a value such as "day time" shows as
        // "day".
        viewHolder.tvData.setText(""+bean.getCreate_datetime().substring(0,bean.getCreate_datetime().indexOf(" ")));
        GlideImageUtils.loadCircleAvatar(context, ""+bean.getUser_head_img(), viewHolder.img);
        // Example: with five matching replies, the grid gets the first two and the link reads
        // 查看全部5条回复. With two or fewer, the grid gets all of them and the link is hidden.
        if(childBeanList.size()>2)
        {   //如果大于2
            //只显示两个
            viewHolder.gridView.setAdapter(new ChildCommentAdapter(context,childBeanList.subList(0,2),bean));
            viewHolder.textView.setText("查看全部"+childBeanList.size()+"条回复");
        }else {
            viewHolder.gridView.setAdapter(new ChildCommentAdapter(context,childBeanList,bean));
            viewHolder.textView.setVisibility(View.GONE);
        }

        //展开/收起全部回复
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.expanded=!viewHolder.expanded;
                if (viewHolder.expanded) {
                    viewHolder.gridView.setAdapter(new ChildCommentAdapter(context, childBeanList,bean));
                    viewHolder.textView.setVisibility(View.GONE);
                } else {
                    viewHolder.gridView.setAdapter(new ChildCommentAdapter(context, childBeanList.subList(0, 2),bean));
                    viewHolder.textView.setText("查看全部" + childBeanList.size() + "条回复");
                }

            }
        });
        viewHolder.itemRelative.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on the row body sends true with 1. The care button below sends false with
                // 1, and a reply inside the grid sends true with 2.
                listener.onItemClick(true,1,bean);
            }
        });
        // When careMode is not 1, the care button keeps the visibility the layout gives it and
        // gets no click listener.
        if(careMode==1)
        {
            viewHolder.tvbtnCare.setVisibility(View.VISIBLE);
            viewHolder.tvbtnCare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onItemClick(false,1,bean);
                }
            });
        }
    }


    public void buildOrderBundle(String id, String order_state, String money) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", id);
        bundle.putString("order_state", order_state);
        bundle.putString("price", money);
    }
    @Override
    public int getItemCount() {
        // The row count follows only the top-level list; replies never become rows of their own.
        return beans.size();
    }
    //子项数据adapter
    class ChildCommentAdapter extends BaseAdapter {
        /**
         * The comment of the row this grid sits in. A reply tap reports this bean, not the reply
         * that was tapped.
         */
        private ArticleHotCommetBean parentBean;
        Context context;
        LayoutInflater inflater;
        List<ArticleHotCommetBean> childList;

        ChildCommentAdapter(Context context, List<ArticleHotCommetBean> childList, ArticleHotCommetBean bean){
            this.context=context;
            this.childList=childList;
            inflater=LayoutInflater.from(context);
            parentBean=bean;
        }
        @Override
        public int getCount() {
            return childList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself rather than the reply at that index.
            return position;
        }

        @Override
        public long getItemId(int
                                      position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChildCommentHolder childCommentHolder;
            // A new item view is inflated only when the grid has none to reuse. Its three views
            // are then looked up once and kept in the tag for later calls.
            if (convertView == null) {
                //填充ListView item子项布局
                convertView = inflater.inflate(R.layout.adapter_hot_comment_childs_item, null);
                childCommentHolder = new ChildCommentHolder();
                childCommentHolder.contentText = convertView.findViewById(R.id.tv_comments_chile);
                childCommentHolder.nameText = convertView.findViewById(R.id.tv_child_name);
                childCommentHolder.container = convertView.findViewById(R.id.childs_ll);
                convertView.setTag(childCommentHolder);
            } else {
                childCommentHolder = (ChildCommentHolder) convertView.getTag();
            }
            childCommentHolder.contentText.setText(childList.get(position).getContent());
            childCommentHolder.nameText.setText(childList.get(position).getUser_name() + ":");

            // The listener is replaced on every getView, so a reused view always reports this
            // adapter's parentBean.
            childCommentHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(true,2,parentBean);
                    Logger.d("Parent_id="+parentBean.toString());
                }
            });

            return convertView;
        }
        public class ChildCommentHolder {
            public TextView nameText;
            public TextView contentText;
            public LinearLayout container;
        }

    }

	// 具体显示内容的部件
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_evaluate_user)
        TextView tvEvaluateUser;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tvbtn_care)
        TextView tvbtnCare;
        @BindView(R.id.tv_evaluate_msg)
        TextView tvEvaluateMsg;
        @BindView(R.id.grid_view)
        MyGridView gridView;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.item_rl)
        RelativeLayout itemRelative;
        @BindView(R.id.look_over)
        TextView textView;
        /**
         * Expand state for this row, flipped by the reply link's click listener.
         */
        boolean expanded=false;
        ViewHolder(View view)
        {
            super(view);
            // Fills the @BindView fields through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
