/*
 * Adapts a list of GoodsBean to cards inflated from item_home_goods. Each bind loads the picture
 * through GlideImageUtils from the descript field and sets the title, which it hides when showName
 * is false. The list is kept by reference, so changes to it appear once the caller notifies the
 * adapter.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.GoodsBean;

import java.util.List;

import unnamed.GlideImageUtils;

/**
 * Goods cards of the old home tab: the picture (descript holds its URL) and, when showName is set,
 * the title.
 */
public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final List<GoodsBean> goods;
    /**
     * Set once per adapter, so it applies to every card alike.
     */
    private final boolean showName;

    public HomeRecyclerViewAdapter(Context context, List<GoodsBean> goods, boolean showName) {
        this.context = context;
        this.goods = goods;
        this.showName = showName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean item = goods.get(position);
        GlideImageUtils.loadImageByUrl(context, item.getDescript(), holder.image);
        holder.name.setText(item.getComTitle());
        // The title text is set either way, and only its visibility depends on showName.
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        return goods == null ? 0 : goods.size();
    }

    /**
     * Finds both views once per holder, so rebinding a recycled card does not search its tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_goods_img);
            name = (TextView) view.findViewById(R.id.txt_goods_name);
        }
    }
}
