/*
 * Shows the attachments of a check result as square images with rounded corners. Each image is
 * sized so that three fit across the screen after 80dp of spacing.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ProorderGetOrderAllInfoBean;

import java.util.List;

import unnamed.GlideImageUtils;

public class ExtensionCheckAdapter extends BaseQuickAdapter<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean, BaseViewHolder> {

    private final int itemSize;

    public ExtensionCheckAdapter(Context context, @Nullable List<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean> data) {
        super(R.layout.item_extension_check, data);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // For example, a 1080px-wide screen with 80dp converting to 240px gives (1080 - 240) / 3 =
        // 280px per image. Integer division drops any remainder.
        itemSize = (screenWidth - ScreenUtils.dip2px(context, 80)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean bean) {
        ImageView iv = helper.getView(R.id.iv_1);
        // New square params are set on every bind, replacing the image's layout params from
        // item_extension_check.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        iv.setLayoutParams(iconParams);

        // The attachment URL is loaded into the image with a corner radius argument of 20.
        GlideImageUtils.loadRoundedCorners(mContext, iv, bean.getAttachment_url(), 20);
    }
}
