/*
 * Binds the user's case rows with cover image, title and a review badge for the recommendation
 * check status. The price text is filled in but kept hidden. A row can be marked as selected, but
 * the selection tick and overlay appear only when that row's status is 0 or 3. Other statuses show
 * the row unselected even at the selected position. Taps on the reason card go to the adapter's
 * item-child click listener.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.DemandCaseBean;

import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class SetTopCaseAdapter extends BaseQuickAdapter<DemandCaseBean.DataBean.RowsBean, BaseViewHolder> {

    public SetTopCaseAdapter(@Nullable List<DemandCaseBean.DataBean.RowsBean> data) {
        super(R.layout.item_genera_user_set_top, data);
        selectedPosition = -1;
    }

    private int topPosition;
    private int selectedPosition = -1;

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandCaseBean.DataBean.RowsBean item) {
        String logoUrl = item.getCover_img();
        ImageView iv = helper.getView(R.id.iv_product_img);
        // GlideImageUtils loads the cover URL into iv_product_img.
        GlideImageUtils.loadImageByUrl(mContext, logoUrl, iv);
        helper.setText(R.id.tv_product_title, item.getTitle())
                .setText(R.id.tv_product_price, PriceFormatter.formatPrice(item.getPrice()));
        helper.getView(R.id.tv_product_price).setVisibility(View.GONE);


        ImageView im = helper.getView(R.id.iv_submit);
        // Review states: 0 hides the badge, and 1 to 3 each show their own drawable. State 3 also
        // shows card_why, which is hidden first for every row, so a recycled holder does not keep
        // it visible.
        helper.getView(R.id.card_why).setVisibility(View.GONE);
        // A status outside 0 to 3 leaves iv_submit exactly as the recycled holder had it.
        switch (item.getCommend_check_status()) {

            case 0:
                im.setVisibility(View.GONE);
                break;
            case 1:
                im.setVisibility(View.VISIBLE);
                im.setImageResource(R.drawable.recommended_review1);
                break;
            case 2:
                im.setVisibility(View.VISIBLE);
                im.setImageResource(R.drawable.recommended_approva);
                break;
            case 3:
                im.setVisibility(View.VISIBLE);
                im.setImageResource(R.drawable.recommended_review_failed);
                helper.getView(R.id.card_why).setVisibility(View.VISIBLE);
                break;
        }

        // Registered on every row. card_why is GONE outside status 3, so in practice only failed
        // rows deliver this click.
        helper.addOnClickListener(R.id.card_why);

        // Selection overlays only rows whose status is 0 or 3. For example, selectedPosition 2 on
        // a row with status 1 falls to default and shows nothing.
        if (selectedPosition == helper.getPosition()) {
            switch (item.getCommend_check_status()) {
                case 0:
                case 3:
                    helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_bg).setVisibility(View.VISIBLE);
                    break;
                default:
                    helper.getView(R.id.iv_select).setVisibility(View.GONE);
                    helper.getView(R.id.ll_bg).setVisibility(View.GONE);
                    break;
            }

        } else {
            // Every unselected row hides both views so a recycled holder does not keep a stale
            // tick.
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.ll_bg).setVisibility(View.GONE);
        }

    }

    /**
     * Rebinds all rows so the old selection is cleared and the new one is evaluated against its
     * row's status.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
