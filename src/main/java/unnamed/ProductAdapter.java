/*
 * Binds each MyProductBean to a list row through BaseListAdapter. The row shows the title, the
 * price as text and the cover image loaded from its URL.
 */
package unnamed;

import android.content.Context;

import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<MyProductBean> {

    public ProductAdapter(Context context, List<MyProductBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, MyProductBean data, int position) {
        viewHolder.setText2(R.id.tv_product_title, data.getTitle());
        // Appending an empty string turns the price into text, so a missing or zero price shows as
        // whatever its string form is.
        viewHolder.setText2(R.id.tv_product_price, data.getPrice() + "");
        viewHolder.loadImageUrl(R.id.iv_product_img, data.getCover_img());
    }
}
