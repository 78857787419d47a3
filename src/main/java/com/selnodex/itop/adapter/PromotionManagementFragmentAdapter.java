/*
 * Renders promotion orders as rows showing the product name, browse and share counts, a price, a
 * status label and up to two action buttons, and forwards button taps to a caller-supplied
 * listener. The mode passed to the constructor picks which status drives each row. Mode 2 reads
 * order_status and mode 3 reads marketing_status, and each goes through its own switch that sets
 * the label, which of mTvOne and mTvTow are shown, and what they say. The adapter works directly
 * on the caller's list, so later changes to that list appear only after the caller notifies the
 * adapter. Click handlers look up the row when the tap happens and pass that row, the tapped
 * TextView and its position to OnRowActionListener.onAction.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.myWords.PromotionManagemenBean;

import java.util.List;

import unnamed.PriceFormatter;

public class PromotionManagementFragmentAdapter extends RecyclerView.Adapter {
    private List<PromotionManagemenBean.DataBean.RowsBean> rows;
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private OnRowActionListener listener;
    /**
     * Only 2 and 3 have status handling in onBindViewHolder; any other value leaves the status
     * label and buttons as the layout or an earlier bind left them.
     */
    private int mode;

    public PromotionManagementFragmentAdapter(Context context, int mode, List<PromotionManagemenBean.DataBean.RowsBean> rows, OnRowActionListener listener) {
        this.context = context;
        // Kept by reference, not copied; getItemCount and the click handlers read this same list.
        this.rows = rows;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given to the inflater and viewType is ignored, so every row uses the same
        // layout.
        View view = View.inflate(parent.getContext(), R.layout.item_promotion_management, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A null or empty product name is shown as "0".
        viewHolder.mTvProductName.setText(TextUtils.isEmpty(rows.get(position).getProduct_name()) ? "0" : rows.get(position).getProduct_name());
        // The counts go to setText exactly as the getters return them, with no formatting.
        viewHolder.mTvBrowseNumber.setText(rows.get(position).getBrowse_count());
        viewHolder.mTvForwardNumber.setText(rows.get(position).getShare_count());
        // The yuan sign is added here, in front of whatever PriceFormatter.formatPrice returns for
        // the row's price.
        viewHolder.mTvCostNumber.setText("¥" + PriceFormatter.formatPrice(rows.get(position).getPrice()));
        // Both statuses are read for every row, but only one is used: order_status in mode 2 and
        // marketing_status in mode 3.
        int order_status = rows.get(position).getOrder_status();
        int marketing_status = rows.get(position).getMarketing_status();
        switch (mode) {
            case 2:
                // Every branch below sets the visibility of both buttons and sets the state label,
                // so a recycled holder never keeps the previous row's layout; a button's text is
                // always set whenever that button is shown. Example: order_status 0 shows both
                // buttons, labelled 退款 and 取消, while 1 and 12 hide both.
                switch (order_status) {
                    //待接单
                    case 0:
                        viewHolder.mTvOne.setVisibility(View.VISIBLE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("待接单");
                        viewHolder.mTvOne.setText("退款");
                        viewHolder.mTvTow.setText("取消");
                        break;
                    //已接单
                    case 1:
                        // An accepted order (1) offers no action in mode 2, whereas mode 3 offers
                        // 完成 for the same value.
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.GONE);
                        viewHolder.mTvState.setText("已接单");
                        break;

                    //已拒绝
                    case 2:
                        viewHolder.mTvState.setText("已拒绝");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvTow.setText("退款");
                        break;
                    //推广完成
                    case 3:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("推广完成");
                        viewHolder.mTvTow.setText("评价");
                        break;
                    //逾期合作失败
                    case 4:
                        viewHolder.mTvState.setText("逾期合作失败");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvTow.setText("退款");
                        break;
                    //已完成
                    case 5:
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已完成");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setText("删除");
                        break;
                    //已取消
                    case 7:
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已取消");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setText("退款");
                        break;

                    //已过期
                    case 9:
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已过期");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setText("退款");
                        break;
                    //退款完成
                    case 10:
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("退款完成");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setText("删除");
                        break;

                    //退款中
                    case 12:
                        viewHolder.mTvState.setText("退款中");
                        viewHolder.mTvTow.setVisibility(View.GONE);
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        break;
                    // An unknown order status still shows mTvTow, labelled 删除, next to the 数据有误
                    // state.
                    default:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("数据有误");
                        viewHolder.mTvOne.setText("");
                        viewHolder.mTvTow.setText("删除");
                        break;
                }
                break;
            case 3:
                // Logs the raw marketing status on every bind in mode 3.
                Logger.d("onBindViewHolder--->:" + marketing_status);
                // Follows the same rule as the order_status switch: each branch sets both
                // visibilities and the label. Only status 0 shows two buttons (接单 and 拒绝). Status
                // 1 shows 完成, and each other listed status shows a single 删除 or 评价 button.
                switch (marketing_status) {
                    //待接单
                    case 0:
                        viewHolder.mTvOne.setVisibility(View.VISIBLE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("待接单");
                        viewHolder.mTvOne.setText("接单");
                        viewHolder.mTvTow.setText("拒绝");
                        break;
                    //已接单
                    case 1:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已接单");
                        viewHolder.mTvTow.setText("完成");
                        break;
                    //已拒绝
                    case 2:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已拒绝");
                        viewHolder.mTvTow.setText("删除");
                        break;
                    //推广完成
                    case 3:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("推广完成");
                        viewHolder.mTvTow.setText("评价");
                        break;
                    //逾期合作失败
                    case 4:
                        viewHolder.mTvState.setText("逾期合作失败");
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvTow.setText("删除");
                        break;
                    //已完成
                    case 5:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已完成");
                        viewHolder.mTvTow.setText("删除");
                        break;

                    //已取消
                    case 7:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已取消");
                        viewHolder.mTvTow.setText("删除");
                        break;

                    //已过期
                    case 9:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("已过期");
                        viewHolder.mTvTow.setText("删除");
                        break;
                    //合作取消
                    case 11:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.VISIBLE);
                        viewHolder.mTvState.setText("合作取消");
                        viewHolder.mTvTow.setText("删除");
                        break;
                    // Values such as 6, 8, 10 and 12 have no case here. Unlike mode 2, an unknown
                    // marketing status hides both buttons.
                    default:
                        viewHolder.mTvOne.setVisibility(View.GONE);
                        viewHolder.mTvTow.setVisibility(View.GONE);
                        viewHolder.mTvState.setText("数据有误");
                        viewHolder.mTvOne.setText("");
                        viewHolder.mTvTow.setText("");
                        break;
                }

                break;
        }
        // The position is read from the holder when the click happens, so rows that shifted
        // without a rebind still resolve to the current row.
        viewHolder.mRlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                // Listeners are replaced on every bind. getAdapterPosition returns NO_POSITION for
                // a holder whose row was removed or whose data change is still waiting for layout,
                // so such taps are dropped rather than indexing rows with -1.
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onAction(rows.get(pos), viewHolder.mTvOne, pos);
                }
            }
        });

        // The second button follows the same pattern. Both handlers call the same onAction, and
        // only the View argument (mTvOne above, mTvTow here) tells them apart.
        viewHolder.mRlTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onAction(rows.get(pos), viewHolder.mTvTow, pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this always equals rows.size(); rows must not be null.
        return rows.size() > 0 ? rows.size() : 0;
    }

    /**
     * The matching $$ViewBinder fills these fields through ButterKnife.bind, and that binder's
     * unbinder sets them back to null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_browse_number)
        TextView mTvBrowseNumber;
        @BindView(R.id.tv_forward_number)
        TextView mTvForwardNumber;
        @BindView(R.id.tv_cost_number)
        TextView mTvCostNumber;
        @BindView(R.id.ll_promotion)
        LinearLayout mLlPromotion;
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_one)
        TextView mTvOne;
        @BindView(R.id.tv_tow)
        TextView mTvTow;
        @BindView(R.id.rl_one)
        RelativeLayout mRlOne;
        @BindView(R.id.rl_tow)
        RelativeLayout mRlTow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives button taps; v is mTvOne or mTvTow and position is the adapter index at click time.
     */
    public interface OnRowActionListener {
        /**
         * rows is the entry at position in the adapter's list at the moment of the tap.
         */
        void onAction(PromotionManagemenBean.DataBean.RowsBean rows, View v, int position);
    }
}
