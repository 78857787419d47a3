/*
 * Shows a list of strings as rows of the item_simple layout, each text placed in its tv_text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodex.itop.R;

import java.util.List;

/**
 * 简单列表适配器，数据类型为String
 */
public class SimpleStringAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes made to it later appear the next time the
     * list is drawn.
     */
    private final List<String> items;
    private final Context context;

    /**
     * SelectWorksAdapter also uses this holder, so changing its fields affects both adapters.
     */
    static class ViewHolder {
        TextView textView;
    }

    public SimpleStringAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, and the list must not be null.
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a new row view is inflated on every call
        ViewHolder holder = null;
        if (holder == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, so root layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(this.items.get(position));
        return convertView;
    }
}
