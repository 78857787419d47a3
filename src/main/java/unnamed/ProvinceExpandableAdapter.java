/*
 * Drives a three-level region picker in which countries are groups and each country's provinces
 * are children. Every child row is a fresh nested ExpandableListView whose CityExpandableAdapter
 * holds just that province and shows its cities. This adapter listens to those nested adapters, so
 * a change to a province or city makes it recount the country's flag and redraw. Selection and
 * expansion state live in the beans, so rows rebuilt later read them back. setData must supply the
 * list before rows are drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.AreasBean;

import java.util.ArrayList;
import java.util.List;

//展开的 省
public class ProvinceExpandableAdapter extends BaseExpandableListAdapter implements CityExpandableAdapter.SelectionListener {


    private Context context;
    private List<AreasBean.DataBean> groups;
    /**
     * This holds the most recently bound group row, not a specific country's row.
     */
    GroupViewHolder groupHolder = null;
    /**
     * Every holder ever inflated, added once at inflation; paintGroupCheck searches it by bound
     * position.
     */
    private List<GroupViewHolder> groupHolders = new ArrayList<>();
    private boolean allSelected = false;
    /**
     * Scratch counter shared by both selection callbacks and reset at the start of each.
     */
    private int selectedCount = 0;
    private ParentSelectListener parentListener;
    private ChildTreeClickListener childTreeClickListener;

    public interface ChildTreeClickListener {
        /**
         * Receives the country index, the province index and the tapped city's index.
         */
        void onChildTreeClick(int parentClickPosition, int groupPosition, int childPosition);
    }

    public interface ParentSelectListener {
        void onParentSelected(int position, int childSize);
    }

    public ProvinceExpandableAdapter(Context context, ParentSelectListener listener) {
        this.context = context;
        this.parentListener = listener;
    }

    public void setData(List<AreasBean.DataBean> provinces) {
        this.groups = provinces;
    }


    public AreasBean.DataBean.ProvinceNodeBean getProvince(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProvince_node().get(childPosition);
    }

    /**
     * 创建一个ExpandableListView
     */
    public ExpandableListView createExpandableList() {
        ExpandableListView listView = new ExpandableListView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.dp_50));
        listView.setLayoutParams(params);
        listView.setDividerHeight(0);
        listView.setChildDivider(null);
        //去箭头
        listView.setGroupIndicator(null);
        return listView;
    }

    @Override
    public int getGroupCount() {
        // Until setData runs, groups is null and the list shows nothing.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null province list counts as none.
        return groups.get(groupPosition).getProvince_node() != null ? groups.get(groupPosition).getProvince_node().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getProvince(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //一级
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level0, null);
            groupHolder = new GroupViewHolder(convertView);
            // Each newly inflated row's holder is recorded so onSelectionUpdated can repaint it
            // later.
            groupHolders.add(groupHolder);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        groupHolder.bind(groups.get(groupPosition));
        // Stores the bound position so paintGroupCheck can tell which recycled rows show this
        // country.
        groupHolder.position = groupPosition;
        if (isExpanded) {
            context.getResources().getDrawable(R.drawable.region_expanded_select).setBounds(0, 0, 40, 0);
            groupHolder.arrowView.setImageResource(R.drawable.region_expanded_select);
        } else {
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.region_expanded_nor);
            drawableLeft.setBounds(0, 0, 40, 0);
            groupHolder.nameView.setCompoundDrawables(null, null, drawableLeft, null);
            groupHolder.arrowView.setImageResource(R.drawable.region_expanded_nor);
        }
        //选中的 选中状态
        if (groups.get(groupPosition).isSelected()) {
            context.getResources().getDrawable(R.drawable.region_select).setBounds(40, 0, 0, 0);
            groupHolder.checkView.setImageResource(R.drawable.region_select);
        } else {
            context.getResources().getDrawable(R.drawable.region_nor).setBounds(40, 0, 0, 0);
            groupHolder.checkView.setImageResource(R.drawable.region_nor);
        }
        // Re-attached on each bind so a recycled row acts on the country it now shows.
        groupHolder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting marks the country before cascading, while deselecting cascades first
                // and then clears the country.
                if (!groups.get(groupPosition).isSelected()) {
                    //选中国
                    groups.get(groupPosition).setSelected(true);
                    //选中省
                    setGroupSelected(groupPosition, true);
                } else {
                    //取消选中省

                    setGroupSelected(groupPosition, false);
                    //取消选中国
                    groups.get(groupPosition).setSelected(false);
                }
            }
        });
        return convertView;
    }

    /*
     * 国选中省，市也被选中
     * */
    private void setGroupSelected(int groupPosition, boolean selected) {
        // Expects non-null province and city lists, and sets every province and every city in the
        // country to the same flag.
        for (int j = 0; j < groups.get(groupPosition).getProvince_node().size(); j++) {
            //省选中
            groups.get(groupPosition).getProvince_node().get(j).setSelected(selected);
            for (int k = 0; k < groups.get(groupPosition).getProvince_node().get(j).getCity_node().size(); k++) {
                groups.get(groupPosition).getProvince_node().get(j).getCity_node().get(k).setSelected(selected);
            }
        }
        // Redraws all rows; since getChildView builds new nested lists, the cities' new flags
        // appear too.
        notifyDataSetChanged();
    }

    //在二级里点单选 选中或取消选中时，更改一级选中状态
    @Override
    public void onSelectionChanged(int parentIndex, int groupIndex) {
        // Logs each province's flag before the recount.
        for (int i = 0; i < groups.get(parentIndex).getProvince_node().size(); i++) {
            Logger.d("mParents=" + groups.get(parentIndex).getProvince_node().get(i).isSelected());
        }
        selectedCount = 0;
        // Counts the selected provinces, and the country is selected only if all of them are.
        // Example: four provinces with three selected gives 3 ≠ 4, so the country is cleared,
        // while a country with no provinces gives 0 == 0 and is marked selected.
        for (int m = 0; m < groups.get(parentIndex).getProvince_node().size(); m++) {
            if (groups.get(parentIndex).getProvince_node().get(m).isSelected()) {
                selectedCount++;
            }
        }
        if (selectedCount == groups.get(parentIndex).getProvince_node().size()) {
            groups.get(parentIndex).setSelected(true);
        } else {
            groups.get(parentIndex).setSelected(false);
        }
        // Rebuilds every visible row, including the nested lists, from the beans.
        notifyDataSetChanged();
    }

    @Override
    public void onSelectionUpdated(int parentIndex, int groupIndex) {
        // Same recount as onSelectionChanged, but the check images are repainted in place instead
        // of redrawing the whole list.
        for (int i = 0; i < groups.get(parentIndex).getProvince_node().size(); i++) {
            Logger.d("mParents=" + groups.get(parentIndex).getProvince_node().get(i).isSelected());
        }
        selectedCount = 0;
        for (int m = 0; m < groups.get(parentIndex).getProvince_node().size(); m++) {
            if (groups.get(parentIndex).getProvince_node().get(m).isSelected()) {
                selectedCount++;
            }
        }
        if (selectedCount == groups.get(parentIndex).getProvince_node().size()) {
            groups.get(parentIndex).setSelected(true);
            // Repaints the rows currently bound to parentIndex.
            paintGroupCheck(parentIndex, R.drawable.region_select);
        } else {
            groups.get(parentIndex).setSelected(false);
            paintGroupCheck(parentIndex, R.drawable.region_nor);
        }
    }

    private void paintGroupCheck(int parentIndex, int resId) {
        // A holder matches when the row it last bound shows this country.
        for (GroupViewHolder holder : groupHolders) {
            if (holder.position == parentIndex) {
                holder.checkView.setImageResource(resId);
            }
        }
    }

    /**
     * Optional; when unset, city taps are not forwarded.
     */
    public void setOnChildTreeViewClickListener(ChildTreeClickListener listener) {
        this.childTreeClickListener = listener;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new nested list and adapter are built on every bind and convertView is ignored; the
        // province's stored expansion is opened again at the end.
        final ExpandableListView listView = createExpandableList();
        ArrayList<AreasBean.DataBean.ProvinceNodeBean> nodes = new ArrayList<>();
        final AreasBean.DataBean.ProvinceNodeBean provinceNodeBean = getProvince(groupPosition, childPosition);
        // The nested adapter gets a one-item list, so group 0 of the nested list is this province.
        nodes.add(provinceNodeBean);
        // Passing this as the listener and groupPosition as the outer index lets city and province
        // toggles reach onSelectionChanged for this country.
        listView.setAdapter(new CityExpandableAdapter(context, nodes, this, groupPosition));
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPositionChild, int childPositionChild, long id) {
                if (childTreeClickListener != null) {
                    childTreeClickListener.onChildTreeClick(groupPosition, childPosition, childPositionChild);
                }
                // Returning false leaves the click unconsumed by this handler.
                return false;
            }

        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int parentTreeView) {
                // Records expansion in the bean so a rebuilt row can restore it.
                provinceNodeBean.setExpanded(true);
                // Height grows to fit the province row plus every city, so five cities give 6 ×
                // dp_50.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (provinceNodeBean.getCity_node().size() + 1) * (int) context.getResources().getDimension(R.dimen.dp_50));
                listView.setLayoutParams(params);
            }
        });
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                provinceNodeBean.setExpanded(false);
                // Collapsed, only the province row remains, one dp_50 high.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) context.getResources().getDimension(R.dimen.dp_50));
                listView.setLayoutParams(params);
            }
        });
        // Runs after the listeners are set, so expanding here also records the state and applies
        // the taller height.
        if (provinceNodeBean.isExpanded()) listView.expandGroup(0);

        return listView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Province rows are not selectable in the outer list; taps on cities are handled by the
        // nested list's click listener.
        return false;
    }

    class GroupViewHolder {
        private TextView nameView;
        private ImageView checkView;
        private ImageView arrowView;
        /**
         * Stays -1 until the holder is first bound to a country.
         */
        private int position = -1;

        public GroupViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_some_areas);
            checkView = (ImageView) itemView.findViewById(R.id.iv_some_areas0);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_purse_icon_more);

        }

        public void bind(AreasBean.DataBean dataBean) {
            nameView.setText(dataBean.getName());
            nameView.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }

    }
}
