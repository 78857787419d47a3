/*
 * Lists the designers of an order bid in a RecyclerView, using one of two row layouts for the
 * whole list. The view type comes from the bid status and the logged-in user's type, both fixed at
 * construction. onCreateViewHolder turns type 4 into a ViewHolderBid and any other type into a
 * ViewHolder, and onBindViewHolder picks its branch by the holder's class. Both rows show the
 * nickname, a circular avatar and order, score and dispute figures, and open the designer detail
 * screen on an avatar tap. Only the type-3 row has a cooperation button, which reports the
 * designer id through OnCooperateListener.
 */
package com.selnodex.itop.adapter.custom;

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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.LoginUtil;

public class EnterpriseBidDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it reach the rows
     * once the adapter is notified.
     */
    private List<OrderDetailsBean.DataBean.DesignerListBean> designers;
    private final int bidStatus;
    /**
     * Fixed at construction. The value 1 also selects the type-4 rows in getItemViewType.
     */
    private final int userType;
    private OnCooperateListener listener;


    /**
     * Reads the user type straight from LoginUtil.getLoginMessage, without the login check the
     * other constructor makes. It sets no listener, so cooperation taps do nothing.
     */
    public EnterpriseBidDetailsAdapter(Context context, int bidStatus, List<OrderDetailsBean.DataBean.DesignerListBean> designers) {
        this.context = context;
        this.designers = designers;
        this.bidStatus = bidStatus;
        userType = LoginUtil.getLoginMessage(this.context).getUser_type();
        Logger.d("--->" + userType);
    }

    public EnterpriseBidDetailsAdapter(Context context, int bidStatus, List<OrderDetailsBean.DataBean.DesignerListBean> designers, OnCooperateListener listener) {
        this.context = context;
        this.designers = designers;
        this.bidStatus = bidStatus;
        // When no user is logged in, userType falls back to 1, which makes every row the type-4
        // layout.
        if(LoginUtil.isLoggedIn(this.context)){
            userType=LoginUtil.getLoginMessage(this.context).getUser_type();
        }else {
            userType=1;
        }
        // Only this constructor sets listener. Tapping cooperation calls it only when it is set.
        this.listener = listener;
        Logger.d("--->" + userType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_bid_sucess_details, parent, false);
            viewHolder = new ViewHolderBid(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_bid_details, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on fields set at construction, so every position gets the same type. Bid
        // status 4, 7, 9 or 16, or user type 1, gives 4. For example, status 2 with user type 2
        // gives 3, the row with the cooperation button.
        return (bidStatus == 4 || bidStatus == 7 || bidStatus == 9 ||bidStatus==16|| userType == 1) ? 4 : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder chose for the view type.
        if (holder instanceof ViewHolderBid) {
            ViewHolderBid viewHolderBid = (ViewHolderBid) holder;

            // Rows are recycled, so visibility is set in both branches to clear a mark left by an
            // earlier designer.
            if (designers.get(position).isSuccess_bid()) {
                viewHolderBid.mIvBidSucess.setVisibility(View.VISIBLE);
            } else {
                viewHolderBid.mIvBidSucess.setVisibility(View.GONE);
            }
            //设计师昵称
            viewHolderBid.mTvTitle.setText(designers.get(position).getNickname());
            //头像
            Glide.with(context)
                    .load(designers.get(position).getHead_img())
                    .placeholder(R.drawable.user_moren)
                    .centerCrop()
                    .error(R.drawable.user_moren)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                    .crossFade(1000)
                    .into(viewHolderBid.mIvHead);
            // The suffixes come from string concatenation: a demand count of 3 shows as 3次, a
            // dispute of 5 shows as 5%, and the score shows as its plain string form.
            viewHolderBid.mTvOrder.setText(designers.get(position).getDemand_count() + "次");
            viewHolderBid.mTvScore.setText(designers.get(position).getScore_average() + "");
            viewHolderBid.mTvDispute.setText(designers.get(position).getDispute() + "%");

            // The position captured here picks the designer whose id is sent, as a string, to the
            // detail screen under EXTRA_ID_KEY.
            viewHolderBid.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, designers.get(position).getDesigner_id() + "");
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);

                }
            });


        } else if (holder instanceof ViewHolder) {
            // The type-3 row has the same fields as the type-4 branch, without the success mark
            // and with the cooperation button.
            ViewHolder viewHolder = (ViewHolder) holder;

            //设计师昵称
            viewHolder.mTvTitle.setText(designers.get(position).getNickname());
            //头像
            Glide.with(context)
                    .load(designers.get(position).getHead_img())
                    .placeholder(R.drawable.user_moren)
                    .centerCrop()
                    .error(R.drawable.user_moren)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                    .crossFade(1000)
                    .into(viewHolder.mIvHead);
            viewHolder.mTvOrder.setText(designers.get(position).getDemand_count() + "次");
            viewHolder.mTvScore.setText(designers.get(position).getScore_average() + "");
            viewHolder.mTvDispute.setText(designers.get(position).getDispute() + "%");

            viewHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, designers.get(position).getDesigner_id() + "");
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);

                }
            });
            //合作
            viewHolder.mTvCooperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The designer's int id is converted with String.valueOf before it reaches the
                    // listener.
                    int designer_id = designers.get(position).getDesigner_id();
                    if (listener != null) {
                        listener.onCooperate(String.valueOf(designer_id));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Equals designers.size(); a null list throws here.
        return designers.size() > 0 ? designers.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_order)
        TextView mTvOrder;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_dispute)
        TextView mTvDispute;
        @BindView(R.id.tv_cooperation)
        TextView mTvCooperation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for view type 4, inflated from item_enterprise_bid_sucess_details; it replaces the
     * cooperation button with the iv_bid_sucess mark.
     */
    public class ViewHolderBid extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_order)
        TextView mTvOrder;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_dispute)
        TextView mTvDispute;
        @BindView(R.id.iv_bid_sucess)
        ImageView mIvBidSucess;

        ViewHolderBid(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCooperateListener {
        // 合作点击事件(设计师的id)
        void onCooperate(String id);
    }
}
