/*
 * Shows menu entries as an icon and a name, one row per entry in the list given to the
 * constructor. Each row loads its icon when one is set and otherwise shows a fixed drawable.
 * Tapping the row opens the tag list screen with the entry's id and name in a Bundle.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.TagListActivity;
import com.selnodex.itop.model.MenuBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;

public class HomeMenuAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and binding read it directly.
     */
    private List<MenuBean> menus;
    private Context context;


    OnMenuClickListener listener;


    public HomeMenuAdapter(Context context, List<MenuBean> menus) {
        this.context = context;
        this.menus = menus;
    }

    public HomeMenuAdapter(Context context, List<MenuBean> menus, String ids, String title) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // A new row view is inflated for each holder, and the holder binds its three fields from
        // it at construction.
        View view = View.inflate(parent.getContext(), R.layout.adapter_home_menu, null);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // position must lie within menus, or List.get throws IndexOutOfBoundsException.
        final MenuBean menu = menus.get(position);
        // Without an icon nothing is loaded, so the placeholder is shown instead of the previous
        // entry's image.
        if (!AppUtils.isBlank(menu.getIcon())) {
            // home_activity is passed as the fallback drawable for the thumbnail load.
            GlideImageUtils.loadThumbnail(context, menu.getIcon(), holder.ivHomeMenu, R.drawable.home_activity);
        } else {
            holder.ivHomeMenu.setImageResource(R.drawable.home_activity);
        }
        holder.tvHomeMenu.setText(menu.getName());
        holder.llHomeMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are sent as strings under the keys tag and name; concatenation turns
                // a null name into "null".
                Bundle bundle = new Bundle();
                bundle.putString("tag", "" + menu.getId());
                bundle.putString("name", "" + menu.getName());
                ActivityNavigator.startActivity(context, TagListActivity.class, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        return menus.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_menu)
        ImageView ivHomeMenu;
        @BindView(R.id.tv_home_menu)
        TextView tvHomeMenu;
        @BindView(R.id.ll_home_menu_item)
        LinearLayout llHomeMenuItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnMenuClickListener {
        void onMenuClick(int ids, int title);
    }
}
