/*
 * Shows one of two kinds of item as plain title rows, selected by mode. Mode 1 reads article
 * titles from rowItems and mode 2 reads titles from listItems. Each constructor fills only one
 * list, so the mode passed must match the list given. It reuses SimpleStringAdapter's holder and
 * the item_simple layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.GetProorderListBean;
import com.selnodex.itop.model.MassPromotionBean;

import java.util.List;

public class SelectWorksAdapter extends BaseAdapter {

    private Context context;
    private List<MassPromotionBean.DataBean.RowsBean> rowItems;
    private List<GetProorderListBean.ListBean> listItems;
    /**
     * Valid values are 1 (rowItems) and 2 (listItems). Any other value makes getCount return 0 and
     * getItem return null.
     */
    private final int mode;//标记

    static class ViewHolder {
        TextView titleView;
    }

    /**
     * Only rowItems is set here and listItems stays null, so pass mode 1. The flag argument is not
     * stored.
     */
    public SelectWorksAdapter(Context context, List<MassPromotionBean.DataBean.RowsBean> rowItems, int mode, int flag) {
        this.context = context;
        this.rowItems = rowItems;
        this.mode = mode;
    }

    /**
     * Only listItems is set here, so pass mode 2. Each title is logged as the list is read.
     */
    public SelectWorksAdapter(Context context, List<GetProorderListBean.ListBean> listItems, int mode) {
        this.context = context;
        this.listItems = listItems;
        this.mode = mode;
        for (GetProorderListBean.ListBean listBean : listItems) {
            Logger.d("数据="+listBean.getTitle());
        }
    }

    @Override
    public int getCount() {
        // With mode 1 and three rows this returns 3. An empty list or an unknown mode returns 0.
        // The list for the chosen mode must not be null.
        int size = 0;
        switch (mode) {
            case 1:
                if (this.rowItems.size() > 0) {
                    size = this.rowItems.size();
                }
                break;
            case 2:
                if (this.listItems.size() > 0) {
                    size = this.listItems.size();
                }
                break;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        switch (mode) {
            case 1:
                object = this.rowItems.get(position);
                break;
            case 2:
                object = this.listItems.get(position);
                break;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the row with SimpleStringAdapter's holder class and the item_simple layout, so both
     * adapters share one row design.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a new row view is inflated on every call
        SimpleStringAdapter.ViewHolder holder = null;
        if (holder == null) {
            holder = new SimpleStringAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (SimpleStringAdapter.ViewHolder) convertView.getTag();
        }
        // An unknown mode leaves the freshly inflated text view unset.
        switch (mode) {
            case 1:
                holder.textView.setText(this.rowItems.get(position).getArticle_title());
                break;
            case 2:
                holder.textView.setText(this.listItems.get(position).getTitle());
                break;
        }
        return convertView;
    }
}
