/*
 * Adapts a list of province nodes to an ExpandableListView. Each group row shows a province's
 * name, and the child count for a province comes from the size of its city list. Group rows are
 * inflated once and reused through a holder kept in the view's tag. Child rows inflate a layout
 * that contains a nested ExpandableListView, but nothing is filled into it here, so every child
 * row is returned as inflated. setGroups only swaps the list reference and does not notify the
 * view.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.AreasBean;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Starts as an empty list, so all counts are zero until setGroups is called.
     */
    private List<AreasBean.DataBean.ProvinceNodeBean> groups = new ArrayList<>();
    private ExpandableListChidAdapter childAdapter;
    private boolean expanded = false;

    public ExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and does not refresh the view. A null list makes the next
     * getGroupCount call throw.
     */
    public void setGroups(List<AreasBean.DataBean.ProvinceNodeBean> datas) {
        groups = datas;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each province's city list must not be null, since its size is the child count.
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
        // Ids are just positions, and hasStableIds returns false, so ids carry no identity across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in every group, so the first city of every province has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Only a fresh view is inflated and gets its holder stored in the tag. A recycled view
        // hands its holder back through getTag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level0, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_some_areas);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_purse_icon_more);
            holder.title = (TextView) convertView.findViewById(R.id.tv_some_areas);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_some_areas);
            convertView.setTag(holder);
        } else holder = (GroupViewHolder) convertView.getTag();

        // Only the title is written on each bind. The icon and layout views found above keep
        // whatever the layout defines.
        holder.title.setText(groups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_listview, parent, false);
            holder.childList = (ExpandableListView) convertView.findViewById(R.id.expandableListView);
            holder.container = (LinearLayout) convertView.findViewById(R.id.rl_some_areas);
            convertView.setTag(holder);
        } else holder = (ChildViewHolder) convertView.getTag();

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes every city row unselectable in the list.
        return false;
    }

    class GroupViewHolder {
        LinearLayout layout;
        ImageView icon;
        ImageView moreIcon;
        TextView title;
        LinearLayout extraLayout;
    }

    class ChildViewHolder {
        LinearLayout container;
        ExpandableListView childList;
    }

}
