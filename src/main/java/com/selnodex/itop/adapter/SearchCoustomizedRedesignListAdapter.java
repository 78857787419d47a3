/*
 * Shows a row of circular designer avatars for a demand search result, each sized to a tenth of
 * the screen width, and opens a designer's detail page when their avatar is tapped. setDesigners
 * replaces the whole list and maps an empty list to null, and getItemCount treats null as zero
 * items.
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

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.SearchGetpageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;

public class SearchCoustomizedRedesignListAdapter extends RecyclerView.Adapter  {
    /**
     * Starts as an empty list, becomes null after setDesigners receives an empty list, and is
     * otherwise the caller's own list.
     */
    private List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean.DemandDesignerListBean> designers;
    private int selectedPosition = 0;
    private View itemView;
    private long instanceCounter = 0;
    private Context context;
    /**
     * Side length in pixels of each square avatar, fixed at construction.
     */
    private final int itemSize;

    public SearchCoustomizedRedesignListAdapter(Context c) {
        instanceCounter ++;
        context = c;
        designers = new ArrayList<>();
        // Integer pixel arithmetic: a 1080-pixel-wide screen gives (1080 - 16) / 10 = 106, and the
        // 16 is subtracted as raw pixels, not dp.
        itemSize = ((DensityUtils.getScreenWidth(c) - 2 * 8) / 10);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_customized_redesign_head)
        ImageView imDesignerProduct;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With no parent given, the item root's layout attributes are not applied at inflation.
        itemView = View.inflate(parent.getContext(), R.layout.home_customized_redesign_designer_item, null);
        ImageView headView = (ImageView) itemView.findViewById(R.id.iv_customized_redesign_head);
        // LinearLayout params assume the head view's parent in this layout is a LinearLayout. They
        // replace any size set in the layout file with itemSize by itemSize and add a 6 dp right
        // gap.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
        lp.rightMargin = DensityUtils.dp2px(context,6.0F);
        headView.setLayoutParams(lp);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        // Reading by position needs designers to be non-null whenever the count is positive, which
        // getItemCount ensures.
        final SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean.DemandDesignerListBean designer = designers.get(position);
        GlideImageUtils.loadCircleAvatarNoFade(context,designer.getHead_img(), viewHolder.imDesignerProduct);
        viewHolder.imDesignerProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the designer's id as a string under the detail page's id key.
                bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, designer.getDesigner_id() + "");
                ActivityNavigator.startActivity(context,DesignerDetilRedesignActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero after setDesigners was given an empty list.
        return designers == null ? 0: designers.size();
    }

    public List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean.DemandDesignerListBean> getDesigners() {
        return designers;
    }

    /**
     * instances must not be null, since size is read on it. The list is stored as is and no notify
     * call is made here, so the caller must refresh the RecyclerView.
     */
    public void setDesigners(List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean.DemandDesignerListBean> instances) {
        designers = instances.size() == 0
                        ? null
                        : instances;
    }
    @Override
    public long getItemId(int position) {
        // An item's id is its position, so an item's id changes whenever it moves.
        return position;
    }

}
