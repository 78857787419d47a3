/*
 * Shows menu entries, each with an icon loaded with rounded corners and a name, and highlights an
 * entry when it is tapped. Tapped positions are kept in a set for the life of the adapter. Each
 * bind reads that set to choose between a fixed color background and the original background that
 * the holder saved when it was created. Butter Knife injects the holder's views in the holder's
 * constructor.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MenuBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.GlideImageUtils;

public class CustomThemeAdapter extends RecyclerView.Adapter {

    OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClicked(int positionl, int mode);
    }

    private Context context;
    private List<MenuBean> menus;
    /**
     * Adapter positions that have been tapped. Entries are only added here, never removed, and
     * they are keyed by position rather than by menu.
     */
    private Set<Integer> highlighted = new HashSet<>();

    public CustomThemeAdapter(Context context, List<MenuBean> menus, OnMenuClickListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_custom_theme, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        MenuBean menuBean = menus.get(position);
        // With a blank icon the image view is cleared.
        if (!AppUtils.isBlank(menuBean.getIcon())) {
            GlideImageUtils.loadRoundedCorners(context, viewHolder.ivHomeMenu, menuBean.getIcon(), 20);
        } else {
            viewHolder.ivHomeMenu.setImageDrawable(null);
        }
        // Applied on every bind, so a recycled holder gets either the highlight or its own saved
        // background back.
        applyHighlight(viewHolder, highlighted.contains(position));

        viewHolder.tvHomeMenu.setText(menuBean.getName());

        viewHolder.llHomeMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is remembered per position and reapplied on bind.
                highlighted.add(viewHolder.getAdapterPosition());
                // Applied at once as well, because no notify call re-binds the row after the tap.
                applyHighlight(viewHolder, true);
            }
        });

    }

    private void applyHighlight(ViewHolder viewHolder, boolean on) {
        // ViewCompat sets the background in a way that works across API levels.
        ViewCompat.setBackground(viewHolder.llHomeMenuItem, on
                ? new ColorDrawable(context.getResources().getColor(R.color.color_FFA0A0))
                : viewHolder.defaultBackground);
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
        FrameLayout llHomeMenuItem;
        Drawable defaultBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Saved before any highlight is applied, so applyHighlight with false can restore the
            // layout's own background.
            defaultBackground = llHomeMenuItem.getBackground();
        }
    }
}
