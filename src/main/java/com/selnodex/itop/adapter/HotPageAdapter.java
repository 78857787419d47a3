/*
 * Lists designers from HotPageModel rows in a RecyclerView, each item with a circular avatar, a
 * nickname and a follow button. Tapping the follow button reports the row id and bind-time
 * position to an OnPageItemClickListener, which only the first constructor sets. Tapping the item
 * itself opens DesignerDetilRedesignActivity with the row id after passing ClickGuard. The items
 * list is kept by reference, so changes to it must be followed by an adapter notification.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.view.SquareLayout;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;

public class HotPageAdapter extends RecyclerView.Adapter {

    private List<HotPageModel.RowsData> items;
    private Context context;
    OnPageItemClickListener listener;

    /**
     * This is the only constructor that sets listener, so follow taps report only on adapters
     * built this way.
     */
    public HotPageAdapter(Context context, List<HotPageModel.RowsData> items, OnPageItemClickListener listenerItem) {
        this.context = context;
        this.items = items;
        listener = listenerItem;
    }

    /**
     * listener stays null with this constructor, so follow-button taps do nothing.
     */
    public HotPageAdapter(Context context, List<HotPageModel.RowsData> items,String tag,String from) {
        this.context = context;
        this.items = items;
    }

    /**
     * onItemClick receives the row's id and the adapter position that was current when the item
     * was bound.
     */
    public interface OnPageItemClickListener {
        void onItemClick(int id, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root drops the item root's own layout size attributes, so the
        // layout manager's default params apply.
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_user_designer_list, null);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final HotPageModel.RowsData row = items.get(i);
        GlideImageUtils.loadCircleAvatarNoFade(context, row.getHead_img(), holder.designerImg);
        holder.designerNameTv.setText(row.getNickname());
        // position is copied into a final local so the anonymous listener can capture it; it keeps
        // the bind-time value until the item is bound again.
        final int position = i;
        holder.tvbtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op instead of throwing.
                if (listener != null) {
                    listener.onItemClick(row.getId(), position);
                }
            }
        });



        holder.designerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.allowClickWithToast()) { return; }
                Bundle extras = new Bundle();
                // The id is sent as a decimal string under DesignerDetilRedesignActivity's own
                // key.
                extras.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + row.getId());
                ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, extras);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The item count is read live from the shared list on each call.
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.designer_img)
        ImageView designerImg;
        @BindView(R.id.squareLayout)
        SquareLayout squareLayout;

        @BindView(R.id.designer_name_tv)
        TextView designerNameTv;

        @BindView(R.id.tvbtn_follow)
        TextView tvbtnFollow;


        @BindView(R.id.designer_item)
        RelativeLayout designerItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

}
