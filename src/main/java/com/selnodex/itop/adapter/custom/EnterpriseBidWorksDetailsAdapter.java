/*
 * RecyclerView adapter sized by a list of strings. Each row inflates item_enterprise_works_details
 * into a ViewHolder holding title, description and delete TextViews bound by ButterKnife;
 * onBindViewHolder sets nothing on them, so each row shows the layout as inflated.
 */
package com.selnodex.itop.adapter.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;

import java.util.List;

public class EnterpriseBidWorksDetailsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<String> items;

    public EnterpriseBidWorksDetailsAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout parameters are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_enterprise_works_details, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Same as items.size(), which is never negative; a null list throws.
        return items.size() > 0 ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
