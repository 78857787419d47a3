/*
 * Fills each material cell through BaseQuickAdapter, which calls convert once per item with a
 * holder for item_material. Each cell shows the item's title, sales count and cover image. The
 * cover frame is made square, one third of the screen width minus 60dp. An audit label is chosen
 * from the check status, and an activity badge is shown or hidden by a flag.
 */
package com.selnodex.itop.adapter.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MaterialBean;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.GlideImageUtils;

/**
 * 我的素材列表
 */

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The list is handed to BaseQuickAdapter, which owns it from here on.
     */
    public MaterialAdapter(List<MaterialBean.DataBean.RowsBean> list) {
        super(R.layout.item_material, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // String.valueOf is needed because setText with an int would be taken as a resource id.
        helper.setText(R.id.tv_sales_volume_count, String.valueOf(item.getSaleCount()));
        GlideImageUtils.loadImageAllCache(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.iv_cover));

        // Screen width is read on each bind, so the cell size follows the current width.
        int mWidth = DensityUtils.getScreenWidth(mContext);
        Logger.d("convert--->:" + mWidth);

        // 60dp of horizontal spacing is taken off the screen width before dividing. For example, a
        // 1080px screen where 60dp is 180px gives (1080 - 180) / 3 = 300px per side.
        int margin = DensityUtils.dp2px(mContext, 15F + 15F + 15F + 15F);
        Logger.d("margin--->:" + margin);

        mWidth = (mWidth - margin) / 3;
        Logger.d("mWidth--->:" + mWidth);

        FrameLayout fl_material = helper.getView(R.id.fl_material);


        // The new params replace those from the XML, so any margin other than the top margin set
        // below is dropped.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, mWidth);

        layoutParams.topMargin = DensityUtils.dp2px(mContext, 10F);
        fl_material.setLayoutParams(layoutParams);

        TextView tv_audit = helper.getView(R.id.tv_audit);
        // Status 1 and 2 use the cyan background and status 3 uses shape_up_pass. Any other status
        // leaves the label's text and background as they were.
        switch (item.getCheckStatus()) {
            case 1:
                tv_audit.setText("审核中");
                tv_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_cyan));
                break;
            case 2:
                tv_audit.setText("已通过");
                tv_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_cyan));
                break;
            case 3:
                tv_audit.setText("未通过");
                tv_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_up_pass));
                break;
            default:
                break;
        }

        ImageView ivImage = helper.getView(R.id.iv_entries);
        int type = item.getIsActivity();
        // 0 hides the badge and 1 shows it; any other value leaves the visibility from the layout
        // or from the holder's previous item.
        if (type == 0) {
            ivImage.setVisibility(View.GONE);
        } else if (type == 1) {
            ivImage.setVisibility(View.VISIBLE);
        }
    }
}
