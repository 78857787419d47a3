/*
 * A generic list adapter that shows one caller-chosen row layout per item of a caller-supplied
 * list. getView gets a reusable row from ItemViewHolder.obtain, then hands it to the subclass's
 * bindItem together with the item and its position, and finally returns the row's root view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    protected int layoutRes;
    protected Context context;

    public BaseListAdapter(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = ItemViewHolder.obtain(context, convertView, parent, layoutRes, position);
        bindItem(viewHolder, getItem(position), position);
        return viewHolder.getRootView();
    }

    public abstract void bindItem(ItemViewHolder viewHolder, T t, int position);

}
