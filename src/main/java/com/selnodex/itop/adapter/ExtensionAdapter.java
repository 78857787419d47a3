/*
 * Fills one row per promotion order with its title, read and forward counts, promotion date range,
 * an optional article link, and a status label with up to two action buttons chosen by the order's
 * status code. The buttons' clicks are registered as child clicks with BaseQuickAdapter. The
 * host's child-click listener therefore decides what they do, and this adapter only sets their
 * text and visibility. Rows are recycled, so every status branch sets the label, both buttons and
 * the platform note, and no state from a previous row carries over.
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

public class ExtensionAdapter extends BaseQuickAdapter<ProorderGetPageListBean.DataBean.RowsBean, BaseViewHolder> {

    public ExtensionAdapter(@Nullable List<ProorderGetPageListBean.DataBean.RowsBean> data) {
        // Rows use item_extension. The list may be null, as the parameter annotation allows.
        super(R.layout.item_extension, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProorderGetPageListBean.DataBean.RowsBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        // Both counts pass through AppUtils.formatCount before a fixed Chinese prefix is added.
        helper.setText(R.id.tv_read_count, "任务阅读："+ AppUtils.formatCount(bean.getBrowse_number()));
        helper.setText(R.id.tv_forwarding_count, "任务转发："+ AppUtils.formatCount(bean.getForward_number()));
        String formatStartTime = PriceFormatter.formatDate(bean.getBegin_datetime());
        String formatEndTime = PriceFormatter.formatDate(bean.getEnd_datetime());
        // The two formatted dates are joined as "start 至 end" and shown after the 推广时间 prefix.
        String finalTime = formatStartTime + " 至 " + formatEndTime;
        helper.setText(R.id.tv_promote_time, "推广时间："+ finalTime);
        TextView platformReply = helper.getView(R.id.tv_platform_reply);
        // Registering tv_1 and tv_2 routes their taps to the adapter's child-click listener, which
        // receives the clicked view's id.
        helper.addOnClickListener(R.id.tv_1).addOnClickListener(R.id.tv_2);


        TextView articleUrlTv = helper.getView(R.id.article_url);
        // The link is shown only when the article URL has text. Otherwise it is hidden, so a
        // recycled row never shows a previous order's link.
        if (!TextUtils.isEmpty(bean.getArticle_url()) && bean.getArticle_url()!=null) {
            articleUrlTv.setVisibility(View.VISIBLE);
            articleUrlTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean captured for this bind is read at click time, and the URL is opened
                    // with the adapter's context.
                    ActivityNavigator.openUrl(mContext, bean.getArticle_url());
                }
            });
        } else {
            articleUrlTv.setVisibility(View.GONE);
        }

        TextView orderStatusTv = helper.getView(R.id.tv_pro_order_status);
        TextView actionButtonOne = helper.getView(R.id.tv_1);
        TextView actionButtonTwo = helper.getView(R.id.tv_2);

        // The status code picks the label, the button texts and visibility, and the deadline note.
        // The comments on each case name the state.
        switch (bean.getPro_order_status()) {
            // Only a new order shows both buttons, 接单 and 拒绝, together with the 24-hour acceptance
            // notice.
            case 0: //待接单
                orderStatusTv.setText("待接单");
                actionButtonOne.setText("接单");
                actionButtonTwo.setText("拒绝");
                actionButtonOne.setVisibility(View.VISIBLE);
                actionButtonTwo.setVisibility(View.VISIBLE);
                platformReply.setVisibility(View.VISIBLE);
                platformReply.setText("请在24小时之内接单否则过期作废");
                break;
            // While the merchant is paying, the order offers no action and no note.
            case 1:
                orderStatusTv.setText("商家付款中");
                hideBothActions(actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // Refused, expired and cancelled orders (statuses 2, 3 and 4) offer only deletion.
            case 2: //拒绝接单
                orderStatusTv.setText("已拒绝");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            case 3:
                orderStatusTv.setText("已过期");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            case 4:
                orderStatusTv.setText("已取消");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // While the promotion runs, the only action is uploading results, and the note warns
            // about the deadline.
            case 5: //推广中
                orderStatusTv.setText("推广中");
                showOnlyAction("上传推广结果", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.VISIBLE);
                platformReply.setText("请在推广截止时间之前上传推广结果，否则逾期合作失败");
                break;
            case 6: //逾期合作失败
                orderStatusTv.setText("逾期合作失败");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // During acceptance checking (status 7), as during platform intervention (status 10),
            // there is no action.
            case 7: //验收中
                orderStatusTv.setText("验收中");
                hideBothActions(actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            case 8: //完成
                orderStatusTv.setText("已完成");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // A result below standard can only be appealed, and the note gives a 48-hour window.
            case 9:
                orderStatusTv.setText("不达标");
                showOnlyAction("申诉", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.VISIBLE);
                platformReply.setText("请在48小时之内申诉，否则合作失败");
                break;
            case 10:
                orderStatusTv.setText("平台介入");
                hideBothActions(actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // Statuses 11 to 14 all show the same 合作失败 label and offer deletion.
            case 11:
            case 12:
            case 13:
            case 14:
                orderStatusTv.setText("合作失败");
                showOnlyAction("删除", actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
            // Any other code, including negative ones, shows an empty label with no buttons and no
            // note.
            default:
                orderStatusTv.setText("");
                hideBothActions(actionButtonOne, actionButtonTwo);
                platformReply.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * 只显示上面的按钮，下面的按钮需要隐藏的
     */
    private void showOnlyAction(String topBtnText, TextView topBtn, TextView bottomBtn) {
        topBtn.setText(topBtnText);
        bottomBtn.setText("");
        topBtn.setVisibility(View.VISIBLE);
        bottomBtn.setVisibility(View.GONE);
    }

    /**
     * 隐藏上面和下面的按钮
     */
    private void hideBothActions(TextView topBtn, TextView bottomBtn) {
        topBtn.setText("");
        bottomBtn.setText("");
        topBtn.setVisibility(View.GONE);
        bottomBtn.setVisibility(View.GONE);
    }
}
