/*
 * Binds promotion order rows: title, promotion time, budget amounts and planned versus actual
 * forward and read counts, then a status label and up to three action buttons chosen by the
 * order's status code. The same three button ids carry different actions depending on status, so a
 * click handler must read the row's status to know which action was tapped.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MassPromotionBean;

import java.util.List;

import unnamed.StringUtil;
import unnamed.PriceFormatter;

@Deprecated
public class MassPromotionAdapter extends BaseQuickAdapter<MassPromotionBean.DataBean.RowsBean, BaseViewHolder> {

    public MassPromotionAdapter(@Nullable List<MassPromotionBean.DataBean.RowsBean> rowsBeanList) {
        super(R.layout.item_mass_promotion, rowsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MassPromotionBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_title, item.getArticle_title());

        // Only the date part before the first space is shown
        helper.setText(R.id.tv_create_datetime, "推广时间："+item.getPromotion_datetime().substring(0,item.getPromotion_datetime().indexOf(" ")));
        // Amounts go through PriceFormatter.formatPrice; counts are turned to text with
        // String.valueOf.
        helper.setText(R.id.tv_total_price,"预算金额：¥ "+ PriceFormatter.formatPrice(item.getTotal_price()));
        helper.setText(R.id.tv_budget_balance,"预算余额：¥ "+ PriceFormatter.formatPrice(item.getBudget_balance()));
        helper.setText(R.id.tv_real_name_forward_num,"留资转发："+String.valueOf(item.getReal_name_forward_num()));
        helper.setText(R.id.tv_anonymous_forward_num,"匿名转发："+String.valueOf(item.getAnonymous_forward_num()));
        helper.setText(R.id.tv_read_nun,"实际阅读："+String.valueOf(item.getRead_num()));
        helper.setText(R.id.tv_real_name_forward_planning_num,"计划留资："+String.valueOf(item.getReal_name_forward_planning_num()));
        helper.setText(R.id.tv_anonymous_forward_planning_num,"计划匿名："+String.valueOf(item.getAnonymous_forward_planning_num()));
        helper.setText(R.id.tv_read_planning_num,"计划阅读："+String.valueOf(item.getRead_planning_num()));

        TextView tvStatus = helper.getView(R.id.tv_order_status);
        // Child clicks on all three buttons are registered on every bind, whether or not a button
        // is visible for this status.
        helper.addOnClickListener(R.id.tv_1);
        helper.addOnClickListener(R.id.tv_2);
        helper.addOnClickListener(R.id.tv_3);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        TextView tv3 = helper.getView(R.id.tv_3);
        // Every branch sets the visibility of all three buttons, so a recycled row never keeps
        // visible buttons from a previous status. For example status 10 shows one button with the
        // delete label and hides the other two, while status 7 shows edit, refund and relist.
        switch (item.getPublic_order_status()) {
            case 1:
                tvStatus.setText("待付款");
                setButtons(tv1, tv2, tv3, "去支付");
                break;
            case 2:
                tvStatus.setText("已取消");
                hideButtons(tv1, tv2, tv3);

                break;
            case 3:
                tvStatus.setText("审核中");
                hideButtons(tv1, tv2, tv3);
                break;
            case 4:
                tvStatus.setText("审核不通过");
                tv1.setText("编辑");
                tv2.setText("退款");
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                break;
            case 5:
                tvStatus.setText("未开始");
                hideButtons(tv1, tv2, tv3);
                break;
            case 6:
                tvStatus.setText("进行中");
                setButtons(tv1, tv2, tv3, "下架");
                break;
            case 7:
                tvStatus.setText("暂停");
                tv1.setText("编辑");
                tv2.setText("退款");
                tv3.setText("上架");
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);

                break;
            case 8:
                tvStatus.setText("退款中");
                hideButtons(tv1, tv2, tv3);
                break;
            case 9:
                tvStatus.setText("退款完成");
                hideButtons(tv1, tv2, tv3);
                break;
            case 10:
                tvStatus.setText("已结束");
                setButtons(tv1, tv2, tv3, "删除");
                break;
            // 1 + 10 is the constant 11, the refund-failed status.
            case 1 + 10:
                tvStatus.setText("退款失败");
                hideButtons(tv1, tv2, tv3);
                break;
            // Unknown codes clear the status text and hide every button.
            default:
                tvStatus.setText("");
                hideButtons(tv1, tv2, tv3);

                break;
        }
    }

    /**
     * Shows the given label on the first button only; the other two are hidden but keep whatever
     * text they had.
     */
    private void setButtons(TextView tv1, TextView tv2, TextView tv3, String s) {
        tv1.setText(s);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
    }

    /**
     * Clears and hides all three buttons, for states that offer no action.
     */
    private void hideButtons(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
    }
}
