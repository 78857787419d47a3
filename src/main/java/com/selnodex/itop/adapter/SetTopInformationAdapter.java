/*
 * Binds each article row of a top-placement list: it picks a one-image or an up-to-three-image
 * layout from the cover_img string, fills in the title and the praise, browse and comment counts,
 * and shows a badge for the recommendation review status. One selected position, set through
 * setSelectedPosition, decides which row shows the selection mark and background, and setting it
 * rebinds every row. The rejection-reason card is registered as a child click target, so the
 * host's child-click listener receives taps on it.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.InformationBean;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class SetTopInformationAdapter extends BaseQuickAdapter<InformationBean.DataBean.RowsBean, BaseViewHolder> {
    public SetTopInformationAdapter(@Nullable List<InformationBean.DataBean.RowsBean> data) {
        super(R.layout.item_set_top_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.RowsBean item) {
        // A comma in cover_img is taken to mean several images; the multi-image branch reads up to
        // three entries and hides the third view when only two comma-separated paths are given.
        if (item.getCover_img().contains(",")) {//有多图
            // For "a.jpg,b.jpg" the split gives two entries: iv_home_mall2 is hidden and path3
            // stays null. Text after a third comma is never read.
            String[] imgs = item.getCover_img().split(",");
            (helper.getView(R.id.iv_home_mall1)).setVisibility(View.VISIBLE);
            (helper.getView(R.id.iv_home_mall2)).setVisibility(imgs.length > 2 ? View.VISIBLE : View.GONE);
            // All paths in the multi-image branch get the same 102 and 178 arguments, while the
            // single-image branch below passes 335 and 102.
            String path1 = PriceFormatter.formatImageUrl(102, 178, imgs[0]);
            String path2 = PriceFormatter.formatImageUrl(102, 178, imgs[1]);
            String path3 = imgs.length > 2 ? PriceFormatter.formatImageUrl(102, 178, imgs[2]) : null;
            GlideImageUtils.loadImageByUrl(mContext, path1, (ImageView) helper.getView(R.id.iv_home_mall));
            GlideImageUtils.loadImageByUrl(mContext, path2, (ImageView) helper.getView(R.id.iv_home_mall1));
            // path3 is null only when there are two entries, and in that case iv_home_mall2 was
            // already hidden above, so nothing is loaded into it.
            if (path3 != null) {
                GlideImageUtils.loadImageByUrl(mContext, path3, (ImageView) helper.getView(R.id.iv_home_mall2));
            }
        } else {//只有一张图
            String path = PriceFormatter.formatImageUrl(335, 102, item.getCover_img());
            GlideImageUtils.loadImageByUrl(mContext, path, (ImageView) helper.getView(R.id.iv_home_mall));
            ImageView imageView = helper.getView(R.id.iv_submit);
            // The new params take only the width and height of the badge's current params, and
            // then get a 4dp right margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 4), 0);
            imageView.setLayoutParams(layoutParams);
            (helper.getView(R.id.iv_home_mall1)).setVisibility(View.GONE);
            (helper.getView(R.id.iv_home_mall2)).setVisibility(View.GONE);
        }
        // The counts are turned into Strings first because setText with an int would treat the
        // number as a string resource id.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_like, String.valueOf(item.getPraise_count()));
        helper.setText(R.id.tv_read, String.valueOf(item.getBrowse_count()));
        helper.setText(R.id.tv_write, String.valueOf(item.getComment_count()));
        ImageView iv_submit = helper.getView(R.id.iv_submit);
        (helper.getView(R.id.card_why)).setVisibility(View.GONE);
        // Only statuses 0 to 3 are handled, and any other value leaves the badge as the recycled
        // view had it. The codes mean: 1 under review, 2 recommendation approved, 3 recommendation
        // rejected.
        switch (item.getCommend_check_status()) {
            case 0:
                iv_submit.setVisibility(View.GONE);
                break;
            case 1://审核中
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_review1);
                break;
            case 2://推荐审核通过
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_approva);
                break;
            case 3://推荐不通过
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_review_failed);
                (helper.getView(R.id.card_why)).setVisibility(View.VISIBLE);
                break;

        }
        //不通过原因卡片可点击
        helper.addOnClickListener(R.id.card_why);
        // A row is marked only when its position equals selectedPosition and its status is 0 or 3.
        // Statuses 1 and 2, and any other value, never show the mark.
        if (selectedPosition == helper.getPosition()) {
            switch (item.getCommend_check_status()) {
                case 0:
                case 3:
                    (helper.getView(R.id.iv_select)).setVisibility(View.VISIBLE);
                    (helper.getView(R.id.ll_bg)).setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                default:
                    (helper.getView(R.id.iv_select)).setVisibility(View.GONE);
                    (helper.getView(R.id.ll_bg)).setVisibility(View.GONE);
                    break;
            }
        } else {
            (helper.getView(R.id.iv_select)).setVisibility(View.GONE);
            (helper.getView(R.id.ll_bg)).setVisibility(View.GONE);
        }
    }

    /**
     * -1 matches no holder position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds all rows, so both the previously marked row and the newly
        // marked one are redrawn.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
