/*
 * List adapter for goods that binds each item's image from its descript string and its name text
 * from its title.
 */
package unnamed;

import android.content.Context;

import com.selnodex.itop.R;
import com.selnodex.itop.model.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<GoodsBean> {

    public GoodsAdapter(Context context,List<GoodsBean> mDatas,int resID) {
        super(context,mDatas,resID);
    }

    @Override
    public void bindItem(ItemViewHolder holder, GoodsBean item, int position) {
        // Every "40-40" in the descript string becomes "400-400" before loading; for example,
        // "a_40-40.jpg" becomes "a_400-400.jpg".
        holder.loadImageUrl(R.id.iv_goods_img, item.getDescript().replace("40-40","400-400"));
        holder.setText2(R.id.txt_goods_name,item.getComTitle());
    }
}
