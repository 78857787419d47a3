/*
 * Shows province and city nodes as a two-level list. Group rows show a province name with the
 * level1 layout, and child rows show a city name from that province's city list with the level2
 * layout. One holder type serves both kinds of row and is kept in the view's tag so inflated views
 * can be reused. setGroups swaps the list reference and logs the first entry when there is one.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.AreasBean;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListChidAdapter extends BaseExpandableListAdapter {
    /**
     * Starts as an empty list, so counts are zero until setGroups is called.
     */
    private List<AreasBean.DataBean.ProvinceNodeBean> groups = new ArrayList<>();

    private Context context;

    private boolean expanded = false;

    public ExpandableListChidAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and does not notify the view. A null argument throws at the
     * isEmpty check.
     */
    public void setGroups(List<AreasBean.DataBean.ProvinceNodeBean> datas) {
        groups = datas;
        // The guard keeps get(0) from being called on an empty list, which would throw.
        if (!datas.isEmpty()) {
            Log.e("购物车数据=",datas.get(0).toString());
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province whose city list is null makes this call throw, so every node must carry a
        // list, even if empty.
        return groups.get(groupPosition).getCity_node().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCity_node().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in every group, so the first city of every province has id 0. With
        // hasStableIds false, these ids are only positions.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level1, parent, false);
            // Group rows look up the icon under iv_some_areas1, while child rows use
            // iv_some_areas, matching their separate layouts.
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_some_areas1);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_purse_icon_more);
            holder.title = (TextView) convertView.findViewById(R.id.tv_some_areas);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_some_areas);
            convertView.setTag(holder);
        } else holder = (ItemViewHolder) convertView.getTag();

        // Group rows show only the province name. The other holder views are found but not
        // written.
        holder.title.setText(groups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level2, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_some_areas);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_purse_icon_more);
            holder.title = (TextView) convertView.findViewById(R.id.tv_some_areas);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_some_areas);
            convertView.setTag(holder);
        } else holder = (ItemViewHolder) convertView.getTag();
        // The child row text is the name of the city at childPosition within this province's city
        // list.
        holder.title.setText(groups.get(groupPosition).getCity_node().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes every city row unselectable.
        return false;
    }

    /**
     * Used for both group and child rows. Of its views, only title is written in the code here.
     */
    class ItemViewHolder {
        LinearLayout layout;
        ImageView icon;
        ImageView moreIcon;
        TextView title;
        LinearLayout extraLayout;
    }

}
