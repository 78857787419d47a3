/*
 * Shows a three-level region picker as a flat expandable list, with a separate layout for each
 * level. Tapping a level-0 or level-1 row expands or collapses its children through the base
 * adapter's expand and collapse. Each level's select icon is registered as a child click target,
 * so the host's child-click listener handles selection itself. The three node fields hold the most
 * recently bound item of each level. Level-2 rows read their checked state from the level-1 node
 * bound before them, so correct drawing depends on a parent being bound before its children.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.SomeAreasBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SomeAreasAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 地区选择--等级1
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 地区选择--等级2
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * 地区选择--等级3
     */
    public static final int TYPE_LEVEL_2 = 2;
    private SomeAreasBean.DataBean firstLevelNode;
    private SomeAreasBean.DataBean.ProvinceNodeBean secondLevelNode;
    private SomeAreasBean.DataBean.ProvinceNodeBean.CityNodeBean thirdLevelNode;

    public SomeAreasAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_some_areas_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_some_areas_level1);
        addItemType(TYPE_LEVEL_2, R.layout.item_some_areas_level2);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        // These are drawable ids, not colours: color1 is the expanded arrow, color2 the selected
        // icon and color3 the unselected icon.
        int color1 = R.drawable.region_expanded_select;
        int color3 = R.drawable.region_nor;
        int color2 = R.drawable.region_select;
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                firstLevelNode = (SomeAreasBean.DataBean) item;
                // The arrow shows region_expanded_nor while the node is collapsed and
                // region_expanded_select while it is expanded.
                holder.setText(R.id.tv_some_areas, firstLevelNode.getName()).setImageResource(R.id.iv_purse_icon_more, !firstLevelNode.isExpanded() ? R.drawable.region_expanded_nor : color1);
                holder.setImageResource(R.id.iv_some_areas0, firstLevelNode.isSelect() ? R.drawable.region_select : R.drawable.region_nor);
                Logger.d("第一层---->:" + holder.getAdapterPosition());
                holder.addOnClickListener(R.id.iv_some_areas0);
                // The listener reads the item bound to this row when it is clicked, so the
                // expand state checked belongs to this row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier rows shifts this row. A position captured at bind time could
                        // point at another item.
                        int pos = holder.getAdapterPosition();
                        if (((SomeAreasBean.DataBean) item).isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // This field is shared state: the level-2 case below reads whichever level-1 node
                // was bound last.
                secondLevelNode = (SomeAreasBean.DataBean.ProvinceNodeBean) item;
                Logger.d("第二---->:" + getParentPosition(secondLevelNode));
                holder.setText(R.id.tv_some_areas, secondLevelNode.getName()).setImageResource(R.id.iv_purse_icon_more, !secondLevelNode.isExpanded() ? R.drawable.region_expanded_nor : color1);
                // The selected icon follows this node's own select flag.
                holder.setImageResource(R.id.iv_some_areas1, !secondLevelNode.isSelect() ? R.drawable.region_nor : color2);
                holder.addOnClickListener(R.id.iv_some_areas1);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (((SomeAreasBean.DataBean.ProvinceNodeBean) item).isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }

                    }
                });
                break;
            case TYPE_LEVEL_2:
                thirdLevelNode = (SomeAreasBean.DataBean.ProvinceNodeBean.CityNodeBean) item;
                Logger.d("第三---->:" + thirdLevelNode.getName());
                Logger.d("第三---->:" + getParentPosition(secondLevelNode));
                // The city's own select flag is overwritten with that of the last-bound level-1
                // node. For example, after a province bound with select true, each following city
                // row is stored and drawn as selected.
                thirdLevelNode.setSelect(secondLevelNode.isSelect());
                holder.setText(R.id.tv_some_areas, thirdLevelNode.getName());
                // The icon also follows secondLevelNode rather than the city's own flag, so it
                // matches the value just copied.
                holder.setImageResource(R.id.iv_some_areas2, !secondLevelNode.isSelect() ? color3 : color2);
                holder.addOnClickListener(R.id.iv_some_areas2);
                break;
        }
    }

    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
