/*
 * Supplies a Spinner with product titles from a list of MyProductBean. getView inflates
 * spinner_item_drop for the closed spinner and getDropDownView inflates spinner_item_list for each
 * open-list entry, and both take their text from the item's title. Each call inflates a new view
 * and ignores convertView. getItem returns the title String rather than the bean.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

public class SpinnerCommentAdapter extends BaseAdapter implements SpinnerAdapter {

    private List<MyProductBean> items;
    private Context context;

    public SpinnerCommentAdapter(Context context, List<MyProductBean> items) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show up in getCount and
        // getItem the next time the spinner queries them.
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.spinner_item_list, null);
        TextView textView = view.findViewById(R.id.spinner_item_list);

        // The drop-down text is the plain title, as in the closed spinner.
        textView.setText(items.get(position).getTitle());
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Spinner's getSelectedItem goes through getItem, so callers receive the title String, not
        // the MyProductBean.
        return items.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.spinner_item_drop, null);
        TextView textView = view.findViewById(R.id.spinner_item_list);

        // getItem already returns the title, so toString yields that same text, and a null title
        // would throw here.
        textView.setText(getItem(position).toString());
        return view;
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
