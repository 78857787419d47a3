/*
 * Shows a list of strings, one per row, each in the tv_text view of item_promotion_selection.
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

public class StringListAdapter extends BaseAdapter {


    private final List<String> items;
    private final Context context;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Equals items.size(); the list must not be null.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself; position must be within the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringItemHolder holder = null;
        if (null == holder) {
            holder = new StringItemHolder();
            // Rows are inflated without a parent view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_promotion_selection, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (StringItemHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return convertView;
    }

    /**
     * Holds the row's only text view and is stored as the row's tag.
     */
    static class StringItemHolder {
        TextView textView;
    }
}
