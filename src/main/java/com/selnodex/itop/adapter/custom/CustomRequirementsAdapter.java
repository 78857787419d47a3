/*
 * Shows demand rows in a RecyclerView: title, enterprise nickname, budget, deadline, a state
 * label, four action buttons and a promotion area. onBindViewHolder fills the fixed fields, then
 * uses role (1 or 2) and mode (0 or 1) to pick one of four state renderers. Role 1 reads the row's
 * designer_status and role 2 its demand_status. The renderer sets the state text and the
 * visibility and text of the four button labels. The click wiring then hands the row, the tapped
 * label view, the position and that status to OnActionClickListener.
 */
package com.selnodex.itop.adapter.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.List;

import unnamed.PriceFormatter;

public class CustomRequirementsAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction. Together with role it picks the renderer and the click wiring in
     * onBindViewHolder. Any value other than 0 or 1 sets no state text, no button labels and no
     * click listeners, so the recycled holder keeps what its last row gave it.
     */
    private    int mode ;   // 0：普通状态 1：竞标状态
    /**
     * Picks which status field is read: designer_status for 1, demand_status for 2. Any other
     * value skips the state and button setup entirely.
     */
    private    int        role ; // 1： 设计师 2设计客
    private Context context;
    /**
     * Stored as the caller's own list reference. getItemCount, onBindViewHolder and every click
     * callback read it directly, so changes the caller makes to that list show up here.
     */
    private List<DemandGetpageBean.DataBean.RowsBean> items;
    /**
     * May be null. Each click handler checks it before calling, so with a null listener the
     * buttons do nothing.
     */
    private OnActionClickListener listener;

    /**
     * Stores the arguments as given, with roleIden becoming role. Nothing is checked, so an
     * out-of-range role or mode only shows up as rows without state text or buttons.
     */
    public CustomRequirementsAdapter(Context context, int roleIden, int mode, List<DemandGetpageBean.DataBean.RowsBean> items, OnActionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.role =roleIden;
        this.mode=mode;
    }

    /**
     * Every row uses the same layout and viewType is ignored. Inflating with a null root means the
     * layout's root layout_* attributes are not resolved against the RecyclerView parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_customrequirements, null);
        return new ViewHolder(view);
    }

    /**
     * Silences lint's warning about concatenated setText strings, which the budget and deadline
     * lines below build.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder in every
        // case.
        ViewHolder holders = (ViewHolder) holder;
        // The deadline is formatted once per bind by PriceFormatter.formatDate and used only for
        // the time line.
        String times = PriceFormatter.formatDate(items.get(position).getFinish_datetime());

        // Title and nickname are set before the role branch, so they refresh even when role or
        // mode match no case.
        holders.mTvProductName.setText(items.get(position).getTitle());
        holders.mRvDesigner.setText(items.get(position).getEnterprise_nickname());

        // The price is turned into a string and parsed back to a double, so getPrice must render
        // as a number or parseDouble throws NumberFormatException. Any value of 0 or below shows
        // the free label. For example, 0.0 gives "预算：免费", while 12.5 gives "预算 ¥ " followed by
        // PriceFormatter.formatPrice(12.5).
        if ((items.get(position).getPrice() + "") == null || Double.parseDouble(items.get(position).getPrice() + "") <= 0) {
            holders.mRvBudget.setText("预算：免费");
        } else {
            holders.mRvBudget.setText("预算 ¥ " + PriceFormatter.formatPrice(Double.parseDouble(items.get(position).getPrice() + "")));
        }
        holders.mRvTime.setText("截稿时间 " + times);

        // Dispatch: role 1 with mode 0 uses showDesignerState and bindDemandClicks; role 1 with
        // mode 1 uses showDesignerBiddingState and bindClicks. Role 2 uses showDemandState or
        // showBiddingState, both with bindDemandClicks. For example, role 2, mode 1, status 4
        // shows only the third and fourth labels, "平台介入" and "验收完成". A tap on the third container
        // then reports mTvThree and status 4.
        switch (role) {
            case 1:
                // Read once per bind and captured by the click listeners, so a tap reports the
                // status that was shown when the row was bound.
                int designer_status = items.get(position).getDesigner_status();
                switch (mode){
                    case 0:
                        showDesignerState(  holders,   designer_status);
                        // Listeners are set on every bind and replace those left from the holder's
                        // previous row, so a tap reports this row's position and status.
                        bindDemandClicks(  position, holders, designer_status) ;
                        break;
                    case 1:
                        showDesignerBiddingState(holders,designer_status,position) ;
                        bindClicks(position, holders, designer_status);
                        break ;
                }
                break ;

            case 2:
                int demand_status = items.get(position).getDemand_status();
                switch (mode){
                    case 0:
                        showDemandState( holders,   demand_status);
                        bindDemandClicks(  position, holders, demand_status) ;

                        break;
                    case 1:
                        showBiddingState(holders,demand_status);
                        bindDemandClicks(  position, holders, demand_status) ;
                        break ;
                }
                break ;
        }
    }

    /**
     * Attaches one listener to each of the four button containers and one to the promotion area.
     * Position and status are captured at bind time. When tapped, the handler looks up the item in
     * items by that captured position, so the list must still have an entry there. The four button
     * handlers pass the label TextView rather than the tapped container, so the receiver can read
     * the label text the renderer chose.
     */
    private void bindClicks(final int position, final ViewHolder holder, final int status) {
        holder.mRlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvOne, position, status);

                }
            }
        });
        holder.mRlTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvTow, position, status);
                }

            }
        });
        holder.mRlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvThree, position, status);
                }

            }
        });
        holder.mRlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvFour, position, status);
                }

            }
        });
        // The promotion area passes itself as the action view. None of the renderers change its
        // visibility or text, so it keeps its listener whatever the status.
        holder.mLlPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mLlPromotion, position, status);
                }

            }
        });
    }
    /**
     * Does the same wiring as bindClicks, with the same arguments for each view. Role 1 uses it in
     * mode 0, and role 2 uses it in both modes.
     */
    private void bindDemandClicks(final int position, final ViewHolder holder, final int status) {
        // The renderers change visibility only on the label TextViews. A container whose label is
        // GONE still has this listener and reports a tap with that hidden label.
        holder.mRlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvOne, position, status);

                }
            }
        });
        holder.mRlTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvTow, position, status);
                }

            }
        });
        holder.mRlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvThree, position, status);
                }

            }
        });
        holder.mRlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mTvFour, position, status);
                }

            }
        });
        holder.mLlPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(items.get(position), holder.mLlPromotion, position, status);
                }

            }
        });
    }


    /**
     * Returns the list size, or 0 for an empty list. items must not be null, since size() is
     * called with no check.
     */
    @Override
    public int getItemCount() {
        return items.size() > 0 ? items.size() : 0;
    }


    /**
     * 设计师 我参与的 竞标状态
     */
    private void showDesignerBiddingState(ViewHolder holders, int status, int position) {
        // Each branch sets the state text and the visibility of all four labels, because a
        // recycled holder would otherwise keep the previous row's buttons. The first two labels
        // stay hidden for every status. Statuses 4 and 14 show the third and fourth labels; all
        // others, unknown values included, show only the fourth. For example, status 3 shows "竞标中"
        // with a single "取消竞标" button.
        switch (status) {
            case 3:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标中");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("取消竞标");
                break;
            case 4:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标成功");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("作品上传");
                holders.mTvFour.setText("平台介入");

                break;
            case 5:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标失败");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 6:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标取消");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 7:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("验收完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("评价");
                break;
            case 8:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("逾期合作失败");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 9:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 12:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("合作取消");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 13:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已下架");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 14:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("平台介入");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("取消合作");
                break;
            case 15:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                // Only the fourth label's text is set here; the three hidden labels keep the text
                // from the holder's previous bind.
                holders.mTvState.setText("已过期");
                holders.mTvFour.setText("删除");
                break;

            // An unknown status still gets a single "删除" button beside the "数据有误" state text. The
            // default branches of showDemandState and showDesignerState hide all four labels
            // instead.
            default:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("数据有误");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
        }

    }
    /**
     * 设计客  我发布的  竞标状态
     */
    private void showBiddingState(ViewHolder holders, int status) {
        // Statuses 3 through 17 each have a branch, except 5 and 6. Status 3 is the only one that
        // shows all four labels, and 17 hides all four. The others show the fourth label, plus the
        // third for 4, 10, 11, 13, 14 and 15. Every branch sets all four visibilities and all four
        // texts, emptying the labels it hides.
        switch (status) {
            case 3: // 竞标中
                // Here each of the four containers has a visible label, so each tap reports a
                // different label text: "编辑", "下架", "托管赏金" or "退款".
                holders.mTvOne.setVisibility(View.VISIBLE);
                holders.mTvTow.setVisibility(View.VISIBLE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标中");
                holders.mTvOne.setText("编辑");
                holders.mTvTow.setText("下架");
                holders.mTvThree.setText("托管赏金");
                holders.mTvFour.setText("退款");
                break;
            case 4:
                // 竞标成功

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("竞标成功");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("验收完成");
                break;
            case 7:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("验收完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("评价");
                break;
            case 10:
                // 审核中--------------------可在此修改订单信息

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("审核中");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("编辑");
                holders.mTvFour.setText("删除");


                break;
            case 8:
                // 逾期合作失败--------------------此时应退款

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("逾期合作失败");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("退款");
                break;
            case 9:
                // 已完成--------------------应在此删除

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 11:
                // 不通过--------------------此时可重新发布

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("不通过");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("重新发布");
                holders.mTvFour.setText("删除");

                break;
            case 12:
                // 合作取消
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("合作取消");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("退款");
                break;
            case 13:
                // 已下架

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已下架");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("上架");
                holders.mTvFour.setText("退款");

                break;
            case 14:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("平台介入");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("取消合作");
                break;
            case 17:
                // 退款中
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                // With all four labels GONE and emptied, the row shows no action while the status
                // is 17, although the containers keep their listeners.
                holders.mTvFour.setVisibility(View.GONE);
                holders.mTvState.setText("退款中");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("");
                break;
            case 16:

                // 退款完成--------------------不可编辑订单信息
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("退款完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 15:
                // 已过期
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已过期");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("编辑");
                holders.mTvFour.setText("退款");
                break;
            default:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("数据有误");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
        }
    }
    /**
     * 设计客  需求发布的   状态
     */
    private void showDemandState(ViewHolder holders, int status) {
        // Statuses 7 through 17 get the same labels as in showBiddingState, branch for branch.
        // Statuses 0, 1 and 2 take the place of 3 and 4. Status 0 shows all four labels with the
        // texts that showBiddingState gives status 3. Status 1 matches status 4 there, and status
        // 2 offers only "退款". Unlike showBiddingState, the default hides every label.
        switch (status) {
            case 0: // 待接单
                holders.mTvOne.setVisibility(View.VISIBLE);
                holders.mTvTow.setVisibility(View.VISIBLE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("待接单");
                holders.mTvOne.setText("编辑");
                holders.mTvTow.setText("下架");
                holders.mTvThree.setText("托管赏金");
                holders.mTvFour.setText("退款");
                break;
            case 1:

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已接单");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("验收完成");
                break;
            case 2:

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已拒绝");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("退款");
                break;
            case 7:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("验收完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("评价");
                break;
            case 10:
                // 审核中--------------------可在此修改订单信息

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("审核中");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("编辑");
                holders.mTvFour.setText("删除");

                break;
            case 8:
                // 逾期合作失败--------------------此时应退款

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("逾期合作失败");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("退款");
                break;
            case 9:
                // 已完成--------------------应在此删除

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 11:
                // 不通过--------------------此时可重新发布

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("不通过");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("重新发布");
                holders.mTvFour.setText("删除");

                break;
            case 12:
                // 合作取消
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("合作取消");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("退款");
                break;
            case 13:
                // 已下架

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已下架");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("上架");
                holders.mTvFour.setText("退款");

                break;
            case 14:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("平台介入");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("取消合作");
                break;
            case 17:
                // 退款中
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.GONE);
                holders.mTvState.setText("退款中");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("");
                break;
            case 16:

                // 退款完成--------------------不可编辑订单信息
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("退款完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 15:
                // 已过期
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已过期");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("编辑");
                holders.mTvFour.setText("退款");
                break;
            // An unknown status leaves only the "数据有误" state text, with no label visible.
            default:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.GONE);
                holders.mTvState.setText("数据有误");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("");
                break;
        }

    }
    /**
     * 设计师 我参与的  状态
     */
    private void showDesignerState(ViewHolder holders, int status) {
        // Statuses 0, 1, 2, 7, 8, 9, 12, 13, 14 and 15 have branches. Only 0, 1 and 14 show the
        // third and fourth labels; status 0, for example, offers "接单" and "拒绝". The others show
        // just the fourth label, "删除" except for 7, which offers "评价". As in
        // showDesignerBiddingState, the first two labels are never shown.
        switch (status) {
            case 0: // 待接单
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("待接单");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("接单");
                holders.mTvFour.setText("拒绝");
                break;
            case 1:

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已接单");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("作品上传");
                holders.mTvFour.setText("平台介入");
                break;
            case 2:

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已拒绝");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 8:
                // 逾期合作失败

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("逾期合作失败");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 9:
                // 已完成--------------------应在此删除

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 12:
                // 合作取消
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("合作取消");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 13:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("已下架");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("删除");
                break;
            case 7:

                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("验收完成");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("评价");

                break;
            case 14:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.VISIBLE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                holders.mTvState.setText("平台介入");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("平台介入");
                holders.mTvFour.setText("取消合作");
                break;
            case 15:
                // 已过期
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.VISIBLE);
                // As with status 15 in showDesignerBiddingState, only the fourth label's text is
                // refreshed, and the hidden labels keep their earlier text.
                holders.mTvState.setText("已过期");
                holders.mTvFour.setText("删除");
                break;
            // An unknown status hides all four labels, so the row shows only "数据有误".
            default:
                holders.mTvOne.setVisibility(View.GONE);
                holders.mTvTow.setVisibility(View.GONE);
                holders.mTvThree.setVisibility(View.GONE);
                holders.mTvFour.setVisibility(View.GONE);
                holders.mTvState.setText("数据有误");
                holders.mTvOne.setText("");
                holders.mTvTow.setText("");
                holders.mTvThree.setText("");
                holders.mTvFour.setText("");
                break;
        }
    }

    /**
     * 用来总结里面的布局
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-visible so CustomRequirementsAdapter$ViewHolder$$ViewBinder can
         * assign them directly. Each id must exist in item_customrequirements, or binding fails
         * when the holder is created.
         */
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.rv_designer)
        TextView mRvDesigner;
        @BindView(R.id.rv_budget)
        TextView mRvBudget;
        @BindView(R.id.rv_time)
        TextView mRvTime;
        /**
         * mTvOne to mTvFour are the button labels the renderers show, hide and rename. mRlOne to
         * mRlFour are their containers, which receive the clicks.
         */
        @BindView(R.id.tv_one)
        TextView mTvOne;
        @BindView(R.id.rl_one)
        RelativeLayout mRlOne;
        @BindView(R.id.tv_tow)
        TextView mTvTow;
        @BindView(R.id.rl_tow)
        RelativeLayout mRlTow;
        @BindView(R.id.tv_three)
        TextView mTvThree;
        @BindView(R.id.rl_three)
        RelativeLayout mRlThree;
        @BindView(R.id.tv_four)
        TextView mTvFour;
        @BindView(R.id.rl_four)
        RelativeLayout mRlFour;
        @BindView(R.id.ll_promotion)
        LinearLayout mLlPromotion;
        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once, when the holder is created, not on each bind. The same view
            // references serve every row the holder is reused for.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 回调函数，用来监听，Item里面的点击事件
     */
    public interface OnActionClickListener {
        /**
         * Called on a tap with the row at the captured position and the view for the action: a
         * label TextView, or the promotion LinearLayout. It also gets that position and the status
         * the renderer used, which is designer_status for role 1 and demand_status for role 2.
         */
        void onActionClick(DemandGetpageBean.DataBean.RowsBean data, View action, int position, int status);
    }
}
