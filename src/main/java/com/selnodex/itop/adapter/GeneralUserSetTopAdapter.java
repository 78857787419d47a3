/*
 * Lists a user's products with a cover, title, formatted price and a badge for the recommendation
 * review status. selectedPosition records one chosen row. setSelectedPosition stores it and
 * redraws every row. convert shows the selection mark and overlay only on that row, and only when
 * its status is 0 or 3. card_why is registered as a clickable child, so the hosting code receives
 * its clicks through the library's child click listener.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.GetUserProductBean;

import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class GeneralUserSetTopAdapter extends BaseQuickAdapter<GetUserProductBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * -1 selects nothing, since no row position matches it.
     */
    private int selectedPosition = -1;
    public GeneralUserSetTopAdapter(@Nullable List<GetUserProductBean.DataBean.RowsBean> data) {
        super(R.layout.item_genera_user_set_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserProductBean.DataBean.RowsBean item) {
        GlideImageUtils.loadImageByUrl(mContext,item.getCover_img(),(ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_title,item.getTitle())
                .setText(R.id.tv_product_price, PriceFormatter.formatPrice(item.getPrice()));
        ImageView imageView = helper.getView(R.id.iv_submit);
        // The status values are 0 not reviewed, 1 under review, 2 approved and 3 failed. The
        // card_why view is hidden first and only made visible for 3, so recycled
        // rows never keep it showing.
        helper.getView(R.id.card_why).setVisibility(View.GONE);
        // A status other than 0–3 matches no case and leaves iv_submit as the view last had it.
        switch (item.getCommend_check_status()){
            case 0://未审核
                imageView.setVisibility(View.GONE);
                break;
            case 1://审核中
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.recommended_review1);
                break;
            case 2://审核通过
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.recommended_approva);
                break;
            case 3://审核失败
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.recommended_review_failed);
                helper.getView(R.id.card_why).setVisibility(View.VISIBLE);
                break;
        }
        helper.addOnClickListener(R.id.card_why);

        // For example, after setSelectedPosition(2), the row at position 2 shows the mark if its
        // status is 0 or 3 and hides it if the status is 1 or 2.
        if (selectedPosition == helper.getPosition()) {
            switch (item.getCommend_check_status()) {
                case 0://未审核
                case 3://审核失败
                    helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_bg).setVisibility(View.VISIBLE);
                    break;
                case 1://审核中
                case 2://审核通过
                default:
                    helper.getView(R.id.iv_select).setVisibility(View.GONE);
                    helper.getView(R.id.ll_bg).setVisibility(View.GONE);
                    break;
            }





        } else {
            // Unselected rows always hide the mark, so a recycled view cannot carry it over.
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.ll_bg).setVisibility(View.GONE);
        }
    }

    /**
     * 设置选中项
     *
     * @param selectePos
     */
    public void setSelectedPosition(int selectePos) {
        this.selectedPosition = selectePos;
        // A full refresh also redraws the row that was selected before, so its mark is cleared.
        notifyDataSetChanged();
    }
}
