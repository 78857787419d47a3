/*
 * Shows a list of rounded images, one per check-result entry, each drawn as a square sized from
 * the screen width. The constructor computes that size once, setData swaps in the entries and
 * redraws, and onBindViewHolder applies the size to the image and loads each entry's attachment
 * URL through the image helper.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ProfessionalPromotionDataBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideImageUtils;

public class ProfessionalPromotionDataAdapter extends RecyclerView.Adapter{
    private final int itemSize;
    private List<ProfessionalPromotionDataBean.EntityBean.CheckBean.CheckResultListBean> items;
    private Context context;

    public ProfessionalPromotionDataAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
        // Example: on a 1080px-wide screen where 80dp is 240px, each cell is (1080 - 240) / 3 =
        // 280px; integer division drops any remainder.
        itemSize = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 80)) / 3;
    }

    /**
     * Keeps the given list reference rather than a copy; it must not be null, since getItemCount
     * calls size on it.
     */
    public void setData(List<ProfessionalPromotionDataBean.EntityBean.CheckBean.CheckResultListBean> items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = View.inflate(parent.getContext(), R.layout.item_extension_check,null);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder)holder;

        // New square params are made on every bind, so any RelativeLayout rules or margins given
        // to this image in the item XML are replaced.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( itemSize,itemSize);
        myHolder.ivHead.setLayoutParams(layoutParams);
        GlideImageUtils.loadRoundedCorners(context,myHolder.ivHead,items.get(position).getAttachment_url(),20);


    }

    @Override
    public int getItemCount() {
        return items.size()>0?items.size():0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        ImageView ivHead;
        ViewHolder(View item){
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
