/*
 * Shows one row per promotion order in a BaseQuickAdapter list built on
 * item_professional_promotion. convert fills the title, planned read and forward counts, the date
 * range, and the optional platform reply and article link. It then maps the order status code to a
 * status label and up to two action buttons. Taps on the two buttons are registered with the
 * adapter's child-click mechanism, so the owning screen handles them, while the article link opens
 * its URL directly.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ProorderGetPageListBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.AppUtils;

public class ProfessionalPromotionAdapter extends BaseQuickAdapter<ProorderGetPageListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Hands the row layout and the list straight to BaseQuickAdapter, which owns the data from
     * here on.
     */
    public ProfessionalPromotionAdapter(@Nullable List<ProorderGetPageListBean.DataBean.RowsBean> data) {
        super(R.layout.item_professional_promotion, data);
    }
    /**
     * Runs for each bound row on a reused holder, so each optional view is set visible or gone on
     * every call instead of once.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProorderGetPageListBean.DataBean.RowsBean item) {
        //标题
        helper.setText(R.id.tv_pro_title, item.getTitle());
        //计划阅读量
        helper.setText(R.id.tv_read_count, "计划阅读量：" + AppUtils.formatCount(item.getBrowse_number()));
        //计划转发量
        helper.setText(R.id.tv_forwarding_count, "计划转发量：" + AppUtils.formatCount(item.getForward_number()));
        //推广时间
        String all_time = (PriceFormatter.formatDate(item.getBegin_datetime()) + " 至 " + PriceFormatter.formatDate(item.getEnd_datetime()));
        helper.setText(R.id.tv_promote_time, "推广时间：" + all_time);
        //平台回复
        TextView promote_order_url = helper.getView(R.id.tv_platform_reply);
        // TextUtils.isEmpty treats null and empty alike, so the reply row is hidden in both cases
        // instead of showing a blank line.
        if (TextUtils.isEmpty(item.getPlatform_reply())) {
            promote_order_url.setVisibility(View.GONE);
        } else {
            promote_order_url.setVisibility(View.VISIBLE);
            promote_order_url.setText(item.getPlatform_reply());
        }
        //按钮
        helper.addOnClickListener(R.id.tv_1)
                .addOnClickListener(R.id.tv_2);

        //地址
        TextView article_url = helper.getView(R.id.article_url);
        // The null check repeats what TextUtils.isEmpty already covers, so the link is hidden for
        // null or empty URLs.
        if (TextUtils.isEmpty(item.getArticle_url()) || item.getArticle_url() == null) {
            article_url.setVisibility(View.GONE);
        } else {
            article_url.setVisibility(View.VISIBLE);
            // A new listener is set on each bind so the captured item is the one currently on this
            // row.
            article_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openUrl(mContext, item.getArticle_url());
                }
            });
        }

        // The same tv_1 and tv_2 ids carry different actions depending on status, for example
        // cancel and pay, edit and delete, refund, or accept.
        TextView tv_pro_order_status = helper.getView(R.id.tv_pro_order_status);//状态
        TextView tv_1 = helper.getView(R.id.tv_1);//按钮1
        TextView tv_2 = helper.getView(R.id.tv_2);//按钮2
        // Each case sets the status label and both buttons' text and visibility, so a reused row
        // never keeps buttons from an earlier status. For example, 1 shows 取消 and 付款, 4 shows only
        // 编辑, 6 and 11 only 退款, and 7 only 验收.
        switch (item.getPro_order_status()) {
            case 0://待接单
                tv_pro_order_status.setText("待接单");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 1://已接单待付款
                tv_pro_order_status.setText("已接单待付款");
                tv_1.setText("取消");
                tv_2.setText("付款");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                break;
            // Rejected and expired orders offer the same edit and delete pair.
            case 2://已拒绝
                tv_pro_order_status.setText("已拒绝");
                tv_1.setText("编辑");
                tv_2.setText("删除");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                break;
            case 3://已过期
                tv_pro_order_status.setText("已过期");
                tv_1.setText("编辑");
                tv_2.setText("删除");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                break;
            case 4://已取消
                tv_pro_order_status.setText("已取消");
                tv_1.setText("编辑");
                tv_2.setText("");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                break;
            case 5://进行中
                tv_pro_order_status.setText("进行中");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 6://逾期合作失败
                tv_pro_order_status.setText("逾期合作失败");
                tv_1.setText("退款");
                tv_2.setText("");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                break;
            case 7://待验收
                tv_pro_order_status.setText("待验收");
                tv_1.setText("验收");
                tv_2.setText("");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                break;
            case 8://已完成
                tv_pro_order_status.setText("已完成");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 9://平台介入
                tv_pro_order_status.setText("平台介入");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            // Code 10 gets the same label and hidden buttons as 9.
            case 10://平台介入
                tv_pro_order_status.setText("平台介入");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 11://合作失败
                tv_pro_order_status.setText("合作失败");
                tv_1.setText("退款");
                tv_2.setText("");
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                break;
            case 12://退款中
                tv_pro_order_status.setText("退款中");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 13://退款完成
                tv_pro_order_status.setText("退款完成");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case 14://退款失败
                tv_pro_order_status.setText("退款失败");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            // Any code outside 0 to 14 clears the label and hides both buttons.
            default:
                tv_pro_order_status.setText("");
                tv_1.setText("");
                tv_2.setText("");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one action in the first button and hides the second, the same pattern as cases 4, 6, 7
     * and 11 in convert.
     */
    private void showSingleAction(String action, TextView tv_1, TextView tv_2) {
        tv_1.setText(action);
        tv_2.setText("");
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.GONE);
    }

    /**
     * Clears and hides both buttons, matching the cases in convert that offer no action.
     */
    private void hideActions(TextView tv_1, TextView tv_2) {
        tv_1.setText("");
        tv_2.setText("");
        tv_1.setVisibility(View.GONE);
        tv_2.setVisibility(View.GONE);
    }
}
