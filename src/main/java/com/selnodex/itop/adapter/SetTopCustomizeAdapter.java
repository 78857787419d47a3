/*
 * Binds customized demand rows with title, enterprise nickname, the date part of the creation
 * time, the price, and a recommendation review badge. A failed review (status 3) shows a reason
 * card that opens a fixed explanation dialog. The selected row turns gray only when its status is
 * 0 or 3; every other row gets the default white and gradient-border backgrounds.
 * setSelectedPosition stores the position and redraws all rows so these rules are applied again.
 */
package com.selnodex.itop.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.PriceFormatter;

public class SetTopCustomizeAdapter extends BaseQuickAdapter<DemandGetpageBean.DataBean.RowsBean, BaseViewHolder> {

    public SetTopCustomizeAdapter(@Nullable List<DemandGetpageBean.DataBean.RowsBean> data) {
        super(R.layout.item_set_top_customize, data);
    }

    private int topPosition;
    /**
     * -1 matches no adapter position, so nothing starts out highlighted.
     */
    private int selectedPosition = -1;

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
    }

    /**
     * View.setBackground, used below, needs API level 16, which is JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, DemandGetpageBean.DataBean.RowsBean item) {
        // The time shown is the text before the first space of create_datetime. A value with no
        // space gives indexOf -1, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_customize_title, item.getTitle())
                .setText(R.id.tv_customize_name, item.getEnterprise_nickname())
                .setText(R.id.tv_customize_time, item.getCreate_datetime().substring(0, item.getCreate_datetime().indexOf(" ")));

        // A positive price is formatted and shown with its currency symbol. Zero or a negative
        // price shows "0" with the symbol hidden.
        if (item.getPrice() > 0) {
            helper.setText(R.id.tv_product_price, PriceFormatter.formatPrice(item.getPrice()));
            helper.getView(R.id.tv_product_price_symbol).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_product_price_symbol).setVisibility(View.GONE);
            helper.setText(R.id.tv_product_price, "0");
        }

        ImageView im = helper.getView(R.id.im_designer_focus);
        // Hidden on every bind before the switch, so only a status-3 row can show the card, even
        // in a recycled holder.
        helper.getView(R.id.card_why).setVisibility(View.GONE);
        // 0 hides the badge; 1, 2 and 3 show the pending, approved and failed drawables. Any other
        // value leaves the badge as it was.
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

        // A new listener replaces the old one on each bind. The dialog text is fixed, not taken
        // from item, and its only button has no action attached.
        helper.getView(R.id.card_why).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog.Builder(mContext).setTitle("原因").setMessage("尊敬的用户，您在Nexa平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【Nexa】")
                        .setNegativeButton("关闭", null)
                        .show();
            }
        });




        // The selected row with status 0 or 3 gets a flat color_f2f2f2 on both containers. Any
        // other status keeps the normal drawables, so it looks unselected.
        if (selectedPosition == helper.getPosition()) {
            switch (item.getCommend_check_status()) {
                case 0:
                case 3:
                    helper.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
                    helper.getView(R.id.ll_designer_item).setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
                    break;
                default:
                    helper.getView(R.id.ll_bg).setBackground(mContext.getResources().getDrawable(R.drawable.theme_bg_white));
                    helper.getView(R.id.ll_designer_item).setBackground(mContext.getResources().getDrawable(R.drawable.theme_bg_card_gradient_border));
                    break;
            }

        } else {
            // Unselected rows restore both default backgrounds, which a recycled holder needs
            // after being shown as selected.
            helper.getView(R.id.ll_bg).setBackground(mContext.getResources().getDrawable(R.drawable.theme_bg_white));
            helper.getView(R.id.ll_designer_item).setBackground(mContext.getResources().getDrawable(R.drawable.theme_bg_card_gradient_border));
        }

    }

    /**
     * Full notifyDataSetChanged so the previous selected row gets its default background back.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
