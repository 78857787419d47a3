/*
 * Drives single-choice option lists in a screening drawer, where one int type fixes the data, the
 * layout and the look of every row. Types 0 to 3 show up to six channel, fans, trade or city
 * options and mark the chosen one by text color; types 5 to 8 show the whole list with a check
 * icon; types 4, 9 and 10 show order statuses with a check icon, each reading its own flag.
 * Clicking an unselected row marks it alone through updateSelection, refreshes all rows, then
 * notifies the listener.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ProfessionalPromotionScreeningBean;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.DensityUtils;

/**
 * A raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and are cast back
 * to the inner ViewHolder when bound.
 */
public class ProfessionalPromotionDrawerScreeningAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Source of the channel, fans, trade and city lists for types 0 to 3 and 5 to 8; only the
     * first constructor sets it, and setScreening can replace it.
     */
    private ProfessionalPromotionScreeningBean screening;
    /**
     * These four lists are not filled by the constructors; getItemCount points them at the
     * screening bean's lists, or at a sublist of them, for the current type.
     */
    private List<ProfessionalPromotionScreeningBean.ChannelBean> channelList;
    private List<ProfessionalPromotionScreeningBean.FansBean> fansList;
    private List<ProfessionalPromotionScreeningBean.TradeBean> tradeList;
    private List<ProfessionalPromotionScreeningBean.CityBean> cityList;
    /**
     * Order status options for types 4, 9 and 10; each status object carries three separate
     * selection flags, one per type.
     */
    private List<ProfessionalPromotionScreeningBean.OrderStatus> statusList;

    /**
     * Set once at construction and never changed; it decides the layout, the working list, the
     * bind method and which selection flag is used.
     */
    private int type;
    private OnItemSelectListener listener;
    private int itemWidth;
    private View itemView;

    /**
     * Called with the clicked position and the adapter's type, after the selection flags have been
     * updated and a refresh requested.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, int type);
    }

    /**
     * For the channel, fans, trade and city types; the lists themselves are taken from screening
     * later, in getItemCount.
     */
    public ProfessionalPromotionDrawerScreeningAdapter(Context context, ProfessionalPromotionScreeningBean screening, int type, OnItemSelectListener listener) {
        this.context = context;
        this.screening = screening;
        this.type = type;
        this.listener = listener;
        // Integer division by three; for example, a width of 1080 gives (1080 - 24) / 3 = 352.
        itemWidth = (DensityUtils.getScreenWidth(context) - 24) / 3;
    }
    /**
     * Use with types 4, 9 or 10 only: screening stays null here, and getItemCount reads it for
     * every other type.
     */
    public ProfessionalPromotionDrawerScreeningAdapter(Context context,List<ProfessionalPromotionScreeningBean.OrderStatus> statusList, int type, OnItemSelectListener listener) {
        this.context = context;
        this.statusList=statusList;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Inflated with a null root, so the layout_ attributes on the item's root element
                // are not applied as its RecyclerView layout params.
                itemView = View.inflate(parent.getContext(), R.layout.professional_promotion_drawer_screening_recyclerview_item, null);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                itemView = View.inflate(parent.getContext(), R.layout.professional_promotion_drawer_screening_all_item, null);
                break;
        }
        return new ProfessionalPromotionDrawerScreeningAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Passes type straight through for 0 to 10; any other type yields -1.
        int viewType = -1;
        switch (type) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            case 3:
                viewType = 3;
                break;
            case 4:
                viewType = 4;
                break;
            case 5:
                viewType = 5;
                break;
            case 6:
                viewType = 6;
                break;
            case 7:
                viewType = 7;
                break;
            case 8:
                viewType = 8;
                break;
            case 9:
                viewType = 9;
                break;
            case 10:
                viewType = 10;
                break;

        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Dispatches on type, not on position: 4, 9 and 10 share bindOrderStatus, which switches
        // on type again to pick the flag; 0 to 3 mark the choice by text color and 5 to 8 by a
        // check icon.
        switch (type) {
            case 0:
                bindChannel(position, viewHolder);
                break;
            case 1:
                bindFans(position, viewHolder);
                break;
            case 2:
                bindTrade(position, viewHolder);
                break;
            case 3:
                bindCity(position, viewHolder);
                break;
            case 4:
            case 9:
            case 10:
                bindOrderStatus(position, viewHolder);
                break;
            case 5:
                bindChannelWithIcon(position, viewHolder);
                break;
            case 6:
                bindFansWithIcon(position, viewHolder);
                break;
            case 7:
                bindTradeWithIcon(position, viewHolder);
                break;
            case 8:
                bindCityWithIcon(position, viewHolder);
                break;
        }
    }

    /**
     * Shows the channel name, colors it by its selected flag and sets the row click handler; a
     * click on the already selected row does nothing, so the listener only hears about real
     * changes.
     */
    private void bindChannel(int position, ViewHolder holder) {
        //      channelList的数据在ItemCount（里面）方法初始化
        final ProfessionalPromotionScreeningBean.ChannelBean channel = channelList.get(position);
        holder.tvName.setText(channel.getName());
        // The color is set in both branches because a recycled holder keeps the color of the row
        // it showed before.
        if (channel.isSelected()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!channel.isSelected()) {
                    // updateSelection runs before the listener, so the listener already sees the
                    // new flags; for type 0 the position indexes the first-six sublist, which
                    // lines up with the same index in the full list.
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Same pattern as bindChannel, but the label comes from the fans entry's getCount.
     */
    private void bindFans(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.FansBean fans = fansList.get(position);
        holder.tvName.setText(fans.getCount());
        if (fans.isSelected()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fans.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }

            }
        });
    }

    /**
     * Same pattern as bindChannel, applied to trade options.
     */
    private void bindTrade(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.TradeBean trade = tradeList.get(position);
        holder.tvName.setText(trade.getName());
        if (trade.isSelected()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!trade.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Same pattern as bindChannel, applied to city options.
     */
    private void bindCity(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.CityBean city = cityList.get(position);
        holder.tvName.setText(city.getName());
        if (city.isSelected()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!city.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Whole-list variant: instead of a color, the selected row gets a 20dp check icon to the right
     * of the name, and unselected rows have their compound drawables cleared.
     */
    private void bindChannelWithIcon(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.ChannelBean channel = channelList.get(position);
        holder.tvName.setText(channel.getName());
        int dip2px = DensityUtils.dp2px(context, 20);
        if (channel.isSelected()) {
            Logger.d("channel="+channel.toString());
            Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first;
            // without them the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, dip2px, dip2px);
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing is needed because a recycled holder may still carry the icon from a
            // selected row.
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!channel.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Same as bindChannelWithIcon for fans options, labelled by getCount.
     */
    private void bindFansWithIcon(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.FansBean fans = fansList.get(position);
        holder.tvName.setText(fans.getCount());
        int dip2px = DensityUtils.dp2px(context, 20);
        if (fans.isSelected()) {
            Logger.d("channel="+fans.toString());
            Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
            drawable.setBounds(0, 0, dip2px, dip2px);
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fans.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Same as bindChannelWithIcon, applied to trade options.
     */
    private void bindTradeWithIcon(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.TradeBean trade = tradeList.get(position);
        holder.tvName.setText(trade.getName());
        int dip2px = DensityUtils.dp2px(context, 20);
        if (trade.isSelected()) {
            Logger.d("channel="+trade.toString());
            Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
            drawable.setBounds(0, 0, dip2px, dip2px);
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!trade.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }

    /**
     * Same as bindChannelWithIcon, applied to city options.
     */
    private void bindCityWithIcon(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.CityBean city = cityList.get(position);
        holder.tvName.setText(city.getName());
        int dip2px = DensityUtils.dp2px(context, 20);
        if (city.isSelected()) {
            Logger.d("channel="+city.toString());
            Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
            drawable.setBounds(0, 0, dip2px, dip2px);
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!city.isSelected()) {
                    updateSelection(position, type);
                    listener.onItemSelected(position, type);
                }
            }
        });
    }
    /**
     * Renders an order status with the check-icon look, but which flag counts as selected depends
     * on type: isSelected for 4, isProfessionalSelected for 9 and isOneselfSelected for 10.
     * Keeping the flags apart lets the three types hold independent choices even when they read
     * the same status objects.
     */
    private void bindOrderStatus(int position, ViewHolder holder) {
        final ProfessionalPromotionScreeningBean.OrderStatus status = statusList.get(position);
        holder.tvName.setText(status.getName());
        final int dip2px = DensityUtils.dp2px(context, 20);
        switch (type){
            case 4:
                if (status.isSelected()) {
                    Logger.d("channel="+status.toString());
                    Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
                    drawable.setBounds(0, 0, dip2px, dip2px);
                    holder.tvName.setCompoundDrawables(null, null, drawable, null);
                } else {
                    holder.tvName.setCompoundDrawables(null, null, null, null);
                }
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click check uses the same flag as the icon, so tapping the marked
                        // row is ignored.
                        if (!status.isSelected()) {
                            updateSelection(position, type);
                            listener.onItemSelected(position, type);
                        }

                    }
                });
                break;
            case 9:
                // Type 9 reads and writes only the professional flag, both here and in
                // updateSelection.
                if (status.isProfessionalSelected()) {
                    Logger.d("channel="+status.toString());
                    Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
                    drawable.setBounds(0, 0, dip2px, dip2px);
                    holder.tvName.setCompoundDrawables(null, null, drawable, null);
                } else {
                    holder.tvName.setCompoundDrawables(null, null, null, null);
                }
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!status.isProfessionalSelected()) {
                            updateSelection(position, type);
                            listener.onItemSelected(position, type);
                        }

                    }
                });
                break;
            case 10:
                // Type 10 uses the oneself flag in the same way.
                if (status.isOneselfSelected()) {
                    Logger.d("channel="+status.toString());
                    Drawable drawable = context.getResources().getDrawable(R.drawable.check_icon);
                    drawable.setBounds(0, 0, dip2px, dip2px);
                    holder.tvName.setCompoundDrawables(null, null, drawable, null);
                } else {
                    holder.tvName.setCompoundDrawables(null, null, null, null);
                }
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!status.isOneselfSelected()) {
                            updateSelection(position, type);
                            listener.onItemSelected(position, type);
                        }

                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        int itemDount = 0;
        switch (type) {
            case 0:
                // At most the first six entries are taken; the sublist is a view, so selection
                // flags set here also change the full list.
                channelList = screening.getChannel().subList(0, Math.min(6, screening.getChannel().size()));
                // For example, 9 channels give 6 rows, 4 channels give 4, and an empty list gives
                // 0.
                itemDount = channelList.size();
                break;
            case 1:
                fansList = screening.getFans().subList(0, Math.min(6, screening.getFans().size()));
                itemDount = fansList.size();
                break;
            case 2:
                tradeList = screening.getTrade().subList(0, Math.min(6, screening.getTrade().size()));
                itemDount = tradeList.size();
                break;
            case 3:
                cityList = screening.getCity().subList(0, Math.min(6, screening.getCity().size()));
                itemDount = cityList.size();
                break;
            case 4:
            case 9:
            case 10:
                // The status types never cap the count; every status in statusList is shown.
                itemDount = statusList.size();
                break;
            case 5:
                // The whole-list types take the full list with no sublist, so 9 channels give 9
                // rows.
                channelList = screening.getChannel();
                itemDount = channelList.size();
                break;
            case 6:
                fansList = screening.getFans();
                itemDount = fansList.size();
                break;
            case 7:
                tradeList = screening.getTrade();
                itemDount = tradeList.size();
                break;
            case 8:
                cityList = screening.getCity();
                itemDount = cityList.size();
                break;
        }
        return itemDount;
    }

    /**
     * Only swaps the bean; during the refresh, the next getItemCount rebuilds the working lists
     * from it, and the selection flags come from the new bean's objects.
     */
    public void setScreening(ProfessionalPromotionScreeningBean screening) {
        this.screening = screening;
        notifyDataSetChanged();
    }

    /**
     * Keeps a single choice in the working list: the clicked position becomes true and every other
     * entry false, so the previous choice is cleared without being tracked. For example, clicking
     * position 2 of four entries leaves the flags as false, false, true, false. Types 0 and 5, 1
     * and 6, 2 and 7, 3 and 8 share a branch because they differ only in how much of the list they
     * hold.
     */
    private void updateSelection(int position, int type) {
        switch (type) {
            case 0:
            case 5:
                // For types 0 to 3 the loop covers only the sublist, so entries past the first six
                // keep whatever flag they had.
                for (int i = 0; i < channelList.size(); i++) {
                    ProfessionalPromotionScreeningBean.ChannelBean channel = channelList.get(i);
                    if (position == i) {
                        channel.setSelected(true);
                    } else {
                        channel.setSelected(false);
                    }
                }
                break;
            case 1:
            case 6:
                for (int i = 0; i < fansList.size(); i++) {
                    ProfessionalPromotionScreeningBean.FansBean fans = fansList.get(i);
                    if (position == i) {
                        fans.setSelected(true);
                    } else {
                        fans.setSelected(false);
                    }
                }
                break;
            case 2:
            case 7:
                for (int i = 0; i < tradeList.size(); i++) {
                    ProfessionalPromotionScreeningBean.TradeBean trade = tradeList.get(i);
                    if (position == i) {
                        trade.setSelected(true);
                    } else {
                        trade.setSelected(false);
                    }
                }
                break;
            case 3:
            case 8:
                for (int i = 0; i < cityList.size(); i++) {
                    ProfessionalPromotionScreeningBean.CityBean city = cityList.get(i);
                    if (position == i) {
                        city.setSelected(true);
                    } else {
                        city.setSelected(false);
                    }
                }
                break;
            case 4:
                for (int i = 0; i < statusList.size(); i++) {
                    ProfessionalPromotionScreeningBean.OrderStatus  status= statusList.get(i);
                    if (position == i) {
                        status.setSelected(true);
                    } else {
                        status.setSelected(false);
                    }
                }
                break;
            case 9:
                for (int i = 0; i < statusList.size(); i++) {
                    ProfessionalPromotionScreeningBean.OrderStatus  status= statusList.get(i);
                    if (position == i) {
                        status.setProfessionalSelected(true);
                    } else {
                        status.setProfessionalSelected(false);
                    }
                }
                break;
            case 10:
                for (int i = 0; i < statusList.size(); i++) {
                    ProfessionalPromotionScreeningBean.OrderStatus  status= statusList.get(i);
                    if (position == i) {
                        status.setOneselfSelected(true);
                    } else {
                        status.setOneselfSelected(false);
                    }
                }
                break;
        }
        // A single full refresh after the loop redraws both the newly chosen row and the row that
        // lost its mark.
        notifyDataSetChanged();
    }

    /**
     * Holds the name label and the clickable row container; ButterKnife finds both once, when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
