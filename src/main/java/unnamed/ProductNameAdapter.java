/*
 * Lists product titles, one per row, inflating item_simple and keeping its text view in
 * SimpleStringAdapter's ViewHolder type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

public class ProductNameAdapter extends BaseAdapter {

    private final List<MyProductBean> products;
    private final Context context;

    public ProductNameAdapter(Context context, List<MyProductBean> products) {
        this.context = context;
        this.products = products;
    }


    @Override
    public int getCount() {
        // Equals products.size(); the list must not be null.
        return products.size() > 0 ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; position must be within the list.
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleStringAdapter.ViewHolder holder = null;

        if (null == holder) {
            holder = new SimpleStringAdapter.ViewHolder();
            // Rows are inflated without a parent view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (SimpleStringAdapter.ViewHolder) convertView.getTag();
        }

        // Only the title is shown, and other product fields are not read.
        holder.textView.setText(products.get(position).getTitle());//产品标题

        return convertView;
    }

    /**
     * Not referenced here; getView uses SimpleStringAdapter.ViewHolder instead.
     */
    static class ProductItemHolder {
        TextView textView;
    }
}
