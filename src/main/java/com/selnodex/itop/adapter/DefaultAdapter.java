/*
 * Lists strings in cards and keeps a selected flag per position, which a tap on a card flips. The
 * flags live in a SparseBooleanArray inside the adapter and change only on clicks. Binding sets
 * the text and attaches the click handler for that position.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;

import java.util.List;

public class DefaultAdapter extends RecyclerView.Adapter {

    OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int position, int mode);
    }

    private Context context;
    private List<String> items;
    /**
     * Missing keys read as false, so a position never tapped counts as unselected.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();

    public DefaultAdapter(Context context, List<String> items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_default, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String s = items.get(position);
        viewHolder.tv_child.setText(s);

        //Item项的点击实现
        viewHolder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果记录为空或者未被选中
                if (!selectedStates.get(position)) {
                    // Example: the first tap on row 2 stores true, and a second tap stores false.
                    selectedStates.put(position, true);
                } else {
                    selectedStates.put(position, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child)
        TextView tv_child;
        @BindView(R.id.cv_item)
        CardView cv_item;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
