/*
 * Binds each message's class name and title into two text views of the caller's row layout,
 * relying on BaseListAdapter for counting and row reuse.
 */
package unnamed;

import android.content.Context;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MsgBean;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MsgBean> {
    int typeIndex;
    public MessageAdapter(Context context, List<MsgBean> items, int layoutRes, int typeIndex) {
        super(context, items, layoutRes);
        this.typeIndex = typeIndex;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, MsgBean bean, int position) {
        viewHolder
                .setText2(R.id.tv_ad_type, bean.getClassName())
                .setText2(R.id.tv_scroll, bean.getTitle());
    }
}
