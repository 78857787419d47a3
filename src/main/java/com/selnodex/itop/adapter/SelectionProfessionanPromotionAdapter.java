/*
 * Binds user market rows with nickname, trade name, average score as text and as stars, and a
 * circular avatar requested at 65×65. It marks an iv_agree tick as selected on the chosen row. A
 * row counts as chosen when it matches the selected adapter position or the selected user id, and
 * setSelection redraws every row so only the matches stay ticked. Avatar taps go to the adapter's
 * item-child click listener.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;
import com.selnodex.itop.model.UserMarketListBean;

import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class SelectionProfessionanPromotionAdapter extends BaseQuickAdapter<UserMarketListBean.DataBean.RowsBean, BaseViewHolder> {

    public SelectionProfessionanPromotionAdapter(@Nullable List<UserMarketListBean.DataBean.RowsBean> data) {
        super(R.layout.item_selection_professionan_promotion, data);
    }

    /**
     * -1 matches no adapter position, so no row is selected at first.
     */
    private int selectedPosition = -1;
    private int selectedUserId = -1;

    @Override
    protected void convert(BaseViewHolder helper, UserMarketListBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_trade_name, item.getTrade_name());
        // Shows the score with a "分" suffix, while the stars below take the same score as a float.
        helper.setText(R.id.tv_card_grade, item.getAvg_score() + "分");
        RatingBar rbAvgScore = helper.getView(R.id.rb_avg_score);
        rbAvgScore.setStar(Float.valueOf(item.getAvg_score()));
        String logo = PriceFormatter.formatImageUrl(65, 65, item.getHead_img());
        GlideImageUtils.loadCircleAvatarSized(mContext, logo, (ImageView) helper.getView(R.id.im_designer_head), R.drawable.user_moren);
        // Either match is enough: setSelection(-1, 42) ticks every row whose user id is 42,
        // whatever its position.
        if (selectedPosition == helper.getPosition() || selectedUserId == item.getUser_id()) {
            helper.getView(R.id.iv_agree).setSelected(true);
        } else {
            helper.getView(R.id.iv_agree).setSelected(false);
        }

        // Registered on each bind, so avatar taps reach BaseQuickAdapter's item-child click
        // listener along with the row position.
        helper.addOnClickListener(R.id.im_designer_head);
    }

    /**
     * Full notifyDataSetChanged so the previously ticked row is rebound and loses its tick.
     */
    public void setSelection(int position,int userId) {
        selectedPosition = position;
        selectedUserId = userId;
        notifyDataSetChanged();
    }
}
