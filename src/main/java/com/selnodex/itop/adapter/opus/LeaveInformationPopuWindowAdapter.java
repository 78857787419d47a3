/*
 * Lists the titles of MyProductBean items in a popup and reports the tapped title to the
 * PopupListener given at construction. Rows are inflated from a fixed layout and bound by
 * ButterKnife. Each bind installs a fresh click listener that captures that row's item, so a
 * recycled holder always reports the item it currently shows.
 */
package com.selnodex.itop.adapter.opus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

import unnamed.PopupListener;

/**
 * 留资信息  筛选list  的 adapter
 */
public class LeaveInformationPopuWindowAdapter extends RecyclerView.Adapter{
    private final Context context;
    private final List<MyProductBean> items;
    private PopupListener listener;

    public LeaveInformationPopuWindowAdapter(Context context, List<MyProductBean> items, PopupListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view = View.inflate(parent.getContext(), R.layout.leaveninformation_popuwindow_list, null);
        return new LeaveInformationPopuWindowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaveInformationPopuWindowAdapter.ViewHolder holder1 = (LeaveInformationPopuWindowAdapter.ViewHolder) holder;
        final MyProductBean item = items.get(position);
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder1.tvName.setText("" + item.getTitle());
        //item被点击  把当前选中的条目对应的文字返回给主页面
        holder1.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title goes back, not the item or its position; the listener must be
                // non-null.
                listener.onSelected(item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.liformation_list_tv)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
