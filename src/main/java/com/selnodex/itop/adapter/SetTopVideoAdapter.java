/*
 * Binds product rows for the top-placement list with the cover image, title and formatted price,
 * plus the same recommendation-status badge, rejection-reason card and single-selection highlight
 * as the article list. The host sets the highlighted row through setSelectedPosition, which
 * rebinds all rows. A row shows the mark only while it sits at that position and its status is 0
 * or 3.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.InformationBean;

import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class SetTopVideoAdapter extends BaseQuickAdapter<InformationBean.DataBean.RowsBean, BaseViewHolder> {

    public SetTopVideoAdapter(@Nullable List<InformationBean.DataBean.RowsBean> data) {
        super(R.layout.item_genera_user_set_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.RowsBean item) {
        // The cover URL is loaded as given, with no formatImageUrl sizing step.
        GlideImageUtils.loadImageByUrl(mContext, item.getCover_img(), (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_title, item.getTitle());
        helper.setText(R.id.tv_product_price, PriceFormatter.formatPrice(item.getPrice()));

        ImageView iv_submit = helper.getView(R.id.iv_submit);
        // Each handled case sets card_why itself. A status outside 0 to 3 leaves both the badge
        // and the card as the recycled view had them.
        switch (item.getCommend_check_status()) {
            case 0:
                iv_submit.setVisibility(View.GONE);
                (helper.getView(R.id.card_why)).setVisibility(View.GONE);
                break;
            case 1://审核中
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_review1);
                (helper.getView(R.id.card_why)).setVisibility(View.GONE);
                break;
            case 2://推荐审核通过
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_approva);
                (helper.getView(R.id.card_why)).setVisibility(View.GONE);
                break;
            case 3://推荐不通过
                iv_submit.setVisibility(View.VISIBLE);
                iv_submit.setImageResource(R.drawable.recommended_review_failed);
                (helper.getView(R.id.card_why)).setVisibility(View.VISIBLE);
                break;

        }
        //不通过原因卡片可点击
        helper.addOnClickListener(R.id.card_why);
        // With selectedPosition at -1 no row matches, so all rows take the else branch and hide
        // the mark.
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

    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        // Every row is rebound, clearing the mark from the old position.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
