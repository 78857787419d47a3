/*
 * Shows a list of MenuBean as icon-and-title cells inflated from item_mine_menu. The unread count
 * is cached in unReadCount and changes only when bindHeaderAdapter runs. That method reads the
 * total from JMessageClient, asks the header wrapper to redraw, and then calls the unread
 * listener. onBindViewHolder reads the cached count to badge the "通知" cell. Entries are matched by
 * their display name, so renaming one changes which cell gets the badge or the custom-manage
 * action.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MenuBean;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The old Mine tab's menu grid: icon and title per entry. "定制管理" goes to the
 * OnCustomManageListener; "通知" shows the IM unread count, refreshed by bindHeaderAdapter, which
 * also tells the OnUnReadMsgListener when there is something unread.
 */
public class OldMineMenuAdapter extends RecyclerView.Adapter<OldMineMenuAdapter.ViewHolder> {
    /**
     * Compared with MenuBean.getName(), so the menu data must use exactly these titles.
     */
    private static final String CUSTOM_MANAGE = "定制管理";
    private static final String NOTICE = "通知";

    public interface OnCustomManageListener {
        void onCustomManage();
    }

    public interface OnUnReadMsgListener {
        void onUnReadMsgUpdate();
    }

    private final Context context;
    private final List<MenuBean> menus;
    /**
     * May be null, and taps on "定制管理" then do nothing.
     */
    private final OnCustomManageListener customManageListener;
    private OnUnReadMsgListener unReadMsgListener;
    /**
     * Stays zero until bindHeaderAdapter first runs, so no badge shows before then.
     */
    private int unReadCount;

    public OldMineMenuAdapter(Context context, List<MenuBean> menus, OnCustomManageListener customManageListener) {
        this.context = context;
        this.menus = menus;
        this.customManageListener = customManageListener;
    }

    public void setUnReadMsgListener(OnUnReadMsgListener listener) {
        unReadMsgListener = listener;
    }

    /** Reads the unread count again and redraws the grid through its header wrapper. */
    public void bindHeaderAdapter(HeaderAndFooterRecyclerViewAdapter headerAdapter) {
        // The count is stored before the redraw, so the rebound cells use the new value.
        unReadCount = JMessageClient.getAllUnReadMsgCount();
        if (headerAdapter != null) {
            // With a null wrapper the count is still stored, but the cells keep their old badge
            // until they are next bound.
            headerAdapter.notifyDataSetChanged();
        }
        // Fires only while something is unread, so a drop to zero does not reach the listener.
        if (unReadCount > 0 && unReadMsgListener != null) {
            unReadMsgListener.onUnReadMsgUpdate();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuBean menu = menus.get(position);
        holder.icon.setImageResource(menu.getIconId());
        holder.name.setText(menu.getName());
        // For example, a count of 3 shows "3" on the "通知" cell, while any other cell, or a count
        // of 0, hides the badge.
        boolean badge = NOTICE.equals(menu.getName()) && unReadCount > 0;
        holder.count.setVisibility(badge ? View.VISIBLE : View.GONE);
        // The text is set on every cell even when it is hidden, so a recycled cell never keeps an
        // old number.
        holder.count.setText(String.valueOf(unReadCount));
        // Each bind sets a new listener holding this position's entry, so a recycled cell acts on
        // the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the custom-manage entry reacts here, and taps on other cells do nothing in
                // this adapter.
                if (CUSTOM_MANAGE.equals(menu.getName()) && customManageListener != null) {
                    customManageListener.onCustomManage();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return menus == null ? 0 : menus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_menu_icon);
            name = (TextView) view.findViewById(R.id.tv_menu_name);
            count = (TextView) view.findViewById(R.id.tv_unread_count);
        }
    }
}
