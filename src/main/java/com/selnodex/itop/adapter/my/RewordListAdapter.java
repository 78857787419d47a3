/*
 * Feeds a RecyclerView from one of two record lists, chosen once by the constructor that built the
 * adapter: a non-empty sourceType means earnings rows, otherwise payment records. Both modes share
 * one row layout and ViewHolder. onBindViewHolder maps numeric codes in the bean to display
 * labels, prints the signed amount and the time, and makes the row open NotesDetailActivity with
 * that bean attached. getItemCount uses the same sourceType test, so the list it counts is the
 * list that binding indexes into. titleText and typeText are fields that every bind call reuses as
 * scratch values.
 */
package com.selnodex.itop.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.NotesDetailActivity;
import com.selnodex.itop.model.EarningsListBean;
import com.selnodex.itop.model.RewordListBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.StringUtil;

public class RewordListAdapter extends RecyclerView.Adapter {
    /**
     * Used both to look up colors and as the launch context for the detail screen.
     */
    private Context context;
    private List<RewordListBean> rewordList;
    private List<EarningsListBean.RowsBean> earningsList;
    ItemChangeListener listener;
    private String titleText = "";
    private String typeText = "";
    private String sourceType = "";

    /**
     * In payment-record mode sourceType keeps its empty default, so earningsList is never read and
     * rewordList must be non-null.
     */
    public RewordListAdapter(Context context, List<RewordListBean> rewordList) {
        this.context = context;
        this.rewordList = rewordList;
    }

    /**
     * Earnings mode applies only when StringUtil.isEmpty rejects sourceType; beyond that test its
     * value is not used. earningsList must be non-null.
     */
    public RewordListAdapter(Context context, List<EarningsListBean.RowsBean> earningsList, String sourceType) {
        this.context = context;
        this.earningsList = earningsList;
        this.sourceType = sourceType;
    }

    public interface ItemChangeListener {
        public void onChanged(int position, int count);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is ignored.
        View view = View.inflate(parent.getContext(), R.layout.adapter_reword, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // This must stay the same test as in getItemCount, or get(position) can index a different
        // list than the one that was counted.
        if (!StringUtil.isEmpty(sourceType)) {
            // Final because the click listener below captures it.
            final EarningsListBean.RowsBean row = earningsList.get(position);
            // Maps reward_type to the row title. 0, any code above 9 and negative codes all get
            // the unknown label; for example 8 gives the reading-income label.
            switch (row.getReward_type()) {
                case 0:
                    titleText = "未知";
                    break;
                case 1:
                    titleText = "文章";
                    break;
                case 2:
                    titleText = "作品";
                    break;
                case 3:
                    titleText = "推广订单";
                    break;
                case 4:
                    titleText = "需求定制";
                    break;
                case 5:
                    titleText = "转发";
                    break;
                case 6:
                    titleText = "素材售卖";
                    break;
                case 7:
                    titleText = "转发收益";
                    break;
                case 8:
                    titleText = "阅读收益";
                    break;
                case 9:
                    titleText = "订单收益";
                    break;
                default:
                    titleText = "未知";
                    break;
            }
            // The type line is hidden for every earnings row.
            viewHolder.tvType.setVisibility(View.GONE);
            viewHolder.tvTitle.setText(titleText);
            // Earnings always show as a gain: a price that prints as 12.5 becomes "+12.5" in
            // color_eb6ea5.
            viewHolder.tvMoney.setText("+" + row.getReward_price());
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
            // Appending "" turns the time value into a String for setText, whatever its type.
            viewHolder.tvTime.setText(row.getCreate_datetime() + "");
            viewHolder.tvType.setText(typeText);
            viewHolder.itemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, NotesDetailActivity.class);
                    // Flag 0 goes with an earnings row. The payment branch sends 1 with a
                    // RewordListBean under the same detailKey.
                    bundle.putInt(NotesDetailActivity.payNotesIdKey, 0);
                    bundle.putSerializable(NotesDetailActivity.detailKey, row);
                    ActivityNavigator.startActivity(context, NotesDetailActivity.class, bundle);
                }
            });
        } else {
            final RewordListBean reward = rewordList.get(position);
            Logger.d("Pay_scene=" + reward.getPay_scene());
            // Maps pay_type to the payment-method label. Codes 14 and 16 share a label, as do 15
            // and 17, and any unlisted code gets the unknown label.
            switch (reward.getPay_type()) {
                case 0:
                    typeText = "余额支付";
                    break;
                case 1:
                    typeText = "i豆支付";
                    break;
                case 2:
                    typeText = "支付宝支付";
                    break;
                case 3:
                    typeText = "微信支付";
                    break;
                case 4:
                    typeText = "银联支付";
                    break;
                case 5:
                    typeText = "APP支付宝支付";
                    break;
                case 6:
                    typeText = "APP微信支付";
                    break;
                case 7:
                    typeText = "i豆与余额支付";
                    break;
                case 8:
                    typeText = "内购";
                    break;
                case 9:
                    typeText = "余额退款";
                    break;
                case 10:
                    typeText = "支付宝退款";
                    break;
                case 11:
                    typeText = "微信退款";
                    break;
                case 12:
                    typeText = "素材抵用券";
                    break;
                case 13:
                    typeText = "素材抵用券+余额";
                    break;
                case 15:
                case 17:
                    typeText = "素材抵用券+微信";
                    break;
                case 14:
                case 16:
                    typeText = "素材抵用券+支付宝";
                    break;
                default:
                    typeText = "未知";
                    break;
            }
            // Maps pay_scene to the title; scene 13 takes the bean's own item name instead of a
            // fixed label.
            switch (reward.getPay_scene()) {
                case 0:
                    titleText = "未知";
                    break;
                case 1:
                    titleText = "文章支付";
                    break;
                case 2:
                    titleText = "作品支付";
                    break;
                case 3:
                    titleText = "充值";
                    break;
                case 4:
                    titleText = "企业服务";
                    break;
                case 5:
                    titleText = "推广订单";
                    break;
                case 6:
                    titleText = "开通定制服务";
                    break;
                case 7:
                    titleText = "定制需求";
                    break;
                case 8:
                    titleText = "素材";
                    break;
                case 9:
                    titleText = "提现";
                    break;
                case 10:
                    titleText = "广告投放";
                    break;
                case 11:
                    titleText = "大众推广";
                    break;
                case 12:
                    titleText = "专业推广";
                    break;
                case 13:
                    titleText = reward.getItem_name();
                    break;
                default:
                    titleText = "未知";
                    break;
            }
            viewHolder.tvTitle.setText(titleText);
            // A row shows as a credit, with + in color_eb6ea5, for top-up scene 3 or for refund
            // pay types 9 to 11; every other row is a debit, with - in color_434a5c. Either test
            // is enough: scene 1 with pay_type 10 still shows as "+".
            if (reward.getPay_scene() == 3 || reward.getPay_type() == 9 || reward.getPay_type() == 10 || reward.getPay_type() == 11) {
                viewHolder.tvMoney.setText("+" + reward.getPrice());
                viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
            } else {
                viewHolder.tvMoney.setText("-" + reward.getPrice());
                viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_434a5c));
            }
            viewHolder.tvTime.setText(reward.getCreate_datetime() + "");
            viewHolder.tvType.setText(typeText);
            viewHolder.itemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, NotesDetailActivity.class);
                    bundle.putInt(NotesDetailActivity.payNotesIdKey, 1);
                    bundle.putSerializable(NotesDetailActivity.detailKey, reward);
                    ActivityNavigator.startActivity(context, NotesDetailActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the mode selects; an empty list gives 0.
        int count = 0;
        if (!StringUtil.isEmpty(sourceType)) {
            if (earningsList.size() > 0) {
                count = earningsList.size();
            }

        } else {
            if (rewordList.size() > 0) {
                count = rewordList.size();
            }
        }
        return count;
    }

    /**
     * Non-static inner holder. Its fields are package-private so the ViewBinder can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_type_title)
        TextView tvType;//支付宝支付、微信支付等
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the five @BindView fields from this row view before the
            // holder is used.
            ButterKnife.bind(this, view);
        }

    }
}
