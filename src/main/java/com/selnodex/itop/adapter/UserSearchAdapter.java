/*
 * Binds one user row of a search result: a circular avatar, the nickname, a user-type label and a
 * follow button whose look follows the row's follow flag. Taps on the follow button go through
 * BaseQuickAdapter's child-click mechanism, so the host decides what a follow tap does.
 */
package com.selnodex.itop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.UserFollowFansBean;

import unnamed.GlideImageUtils;

public class UserSearchAdapter extends BaseQuickAdapter<UserFollowFansBean.Data.Row, BaseViewHolder> {

    public UserSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserFollowFansBean.Data.Row item) {
        GlideImageUtils.loadCircleAvatarSized(mContext, item.getHead_img(),
                (ImageView) holder.getView(R.id.iv_header_head)
                , R.drawable.user_moren);
        holder.setText(R.id.tv_nick_name, item.getNickname());
        // Types 0 to 3 each get a fixed label; any other value leaves the label text as the
        // recycled row had it.
        switch (item.getUser_type()) {
            case 0:
                holder.setText(R.id.label_buttom_trv, "普通用户");
                break;
            case 1:
                holder.setText(R.id.label_buttom_trv, "设计师");
                break;
            case 2:
                holder.setText(R.id.label_buttom_trv, "企业");
                break;
            case 3:
                holder.setText(R.id.label_buttom_trv, "媒体人");
                break;
        }
        TextView followBtn = (TextView) holder.getView(R.id.tv_follow);
        // The selected state, background and text are set in both branches, so a recycled row
        // never keeps the other state.
        if (item.is_follow() == true) {
            followBtn.setSelected(true);
            followBtn.setBackgroundResource(R.drawable.shape_follow);
            followBtn.setText("已关注");
        } else {
            followBtn.setSelected(false);
            followBtn.setBackgroundResource(R.drawable.shape_login_buttom_normal);
            followBtn.setText("关注");

        }
        holder.addOnClickListener(R.id.tv_follow);
    }
}
