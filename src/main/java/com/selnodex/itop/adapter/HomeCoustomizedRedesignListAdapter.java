/*
 * Shows a list of designer avatars as equal squares, each opening that designer's detail page when
 * tapped. The constructor fixes the square size from the screen width once. onCreateViewHolder
 * applies that size to every new item, and onBindViewHolder loads the avatar and sets its click
 * target. The list starts empty and is replaced through setDesigners, which must be followed by a
 * RecyclerView notify call for the change to show.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;

public class HomeCoustomizedRedesignListAdapter extends RecyclerView.Adapter {

    private View currentView;
    private int selectedIndex = 0;
    private Context context;
    /**
     * Side length of each avatar, computed once in the constructor; a screen width of 1080 gives
     * (1080 - 16) / 10 = 106 after integer division.
     */
    private final int itemSize;
    private List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> designers;

    public HomeCoustomizedRedesignListAdapter(Context context) {
        // The count is shared by all instances, so the logged value is the number of constructions so far.
        constructionCount ++;
        Logger.d("我想看HomeCoustomizedRedesignListAdapter被调了多少次=" + constructionCount);
        this.context = context;
        designers = new ArrayList<>();
        itemSize = (DensityUtils.getScreenWidth(context) - 16) / 10;
    }

    /**
     * Ids equal positions, so an item's id changes when the item moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private static long constructionCount = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = View.inflate(parent.getContext(), R.layout.home_customized_redesign_designer_item, null);
        ImageView imView = (ImageView) currentView.findViewById(R.id.iv_customized_redesign_head);
        // Replacing the image's layout params gives every item the same itemSize square with a 6dp
        // right margin, whatever size the layout file declares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        int widthPx = DensityUtils.dp2px(context, 6.0F);
        params.rightMargin = widthPx;
        imView.setLayoutParams(params);
        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean designer = designers.get(position);
        GlideImageUtils.loadCircleAvatarNoFade(context, designer.getHead_img(), viewHolder.imDesignerProduct);
        // Rebinding sets a new listener, so a recycled holder opens the designer at its current
        // position.
        viewHolder.imDesignerProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, designer.getDesigner_id() + "");
                ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);

            }
        });
    }


    @Override
    public int getItemCount() {
        return designers == null ? 0 : designers.size();
    }

    public List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> getDesigners() {
        return this.designers;
    }

    public void setDesigners(List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> designers) {
        // An empty list is stored as null, so getItemCount then returns 0 and getDesigners returns
        // null rather than an empty list.
        this.designers = designers.size() == 0 ? null : designers;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_customized_redesign_head)
        ImageView imDesignerProduct;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
