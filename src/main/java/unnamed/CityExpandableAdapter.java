/*
 * Displays provinces as groups and their cities as children, and each row carries a check image
 * that toggles the bean's selected flag. Ticking a province sets the same flag on all of its
 * cities, while ticking a city recomputes the province flag in updateProvinceState. Both paths end
 * by calling SelectionListener.onSelectionChanged with the outer index given to the constructor
 * and the province index, so the owner can update the level above. Selection lives only in the
 * beans, and rows read it back on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.AreasBean;

import java.util.List;

//展开的市
public class CityExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<AreasBean.DataBean.ProvinceNodeBean> provinces;
    /**
     * Starts true and is only ever set to true here, so updateProvinceState marks the province
     * selected before scanning its cities.
     */
    private boolean autoSelect = true;
    private SelectionListener listener;
    /**
     * Index of the enclosing row in the owner's list, passed as parentIndex to the listener; it is
     * not the same as the groupPosition parameters of the methods below.
     */
    private int groupPosition;

    public CityExpandableAdapter(Context context, List<AreasBean.DataBean.ProvinceNodeBean> provinces, SelectionListener listener, int groupPosition) {
        this.context = context;
        this.provinces = provinces;
        this.listener = listener;
        this.groupPosition = groupPosition;
    }


    @Override
    public int getGroupCount() {
        return provinces != null ? provinces.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return provinces.get(groupPosition).getCity_node() != null ? provinces.get(groupPosition).getCity_node().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Yields null when the list is null or empty instead of indexing into it.
        return provinces != null && provinces.size() > 0 ? provinces.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCityName(groupPosition, childPosition);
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
        // Ids are positions, so they stay stable only while the province and city lists keep their
        // order.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //一级
        createExpandableList();
        // Rows are inflated with a null parent and reused through the holder stored in the view's
        // tag.
        ProvinceViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level1, null);
            holder = new ProvinceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        // A null city list counts as empty, as in getChildrenCount. The arrow visibility is set on
        // every bind, so a recycled row shows it again when needed.
        if (getChildrenCount(groupPosition) == 0) {
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        //判断isExpanded就可以控制是按下还是关闭，同时更换图片
        holder.bind(provinces.get(groupPosition));
        if (isExpanded) {
            context.getResources().getDrawable(R.drawable.region_expanded_select).setBounds(0, 0, 40, 0);
            holder.arrowView.setImageResource(R.drawable.region_expanded_select);
        } else {
            context.getResources().getDrawable(R.drawable.region_expanded_nor).setBounds(0, 0, 40, 0);
            holder.arrowView.setImageResource(R.drawable.region_expanded_nor);
        }
        //选中的 选中状态
        if (provinces.get(groupPosition).isSelected()) {
            context.getResources().getDrawable(R.drawable.region_select).setBounds(40, 0, 0, 0);
            holder.checkView.setImageResource(R.drawable.region_select);
        } else {
            context.getResources().getDrawable(R.drawable.region_nor).setBounds(40, 0, 0, 0);
            holder.checkView.setImageResource(R.drawable.region_nor);
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // position, so a recycled row acts on the province it now shows.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting a province cascades to its cities and deselecting clears them too;
                // setCitiesSelected then notifies the listener.
                if (!provinces.get(groupPosition).isSelected()) {
                    //选中省
                    provinces.get(groupPosition).setSelected(true);
                    //选中市
                    setCitiesSelected(groupPosition, true);
                } else {
                    //取消选中省
                    provinces.get(groupPosition).setSelected(false);
                    //取消选中市
                    setCitiesSelected(groupPosition, false);
                }
            }
        });

        return convertView;
    }

    /*
     * 选中或取消选中该省的所有下级市
     * */
    private void setCitiesSelected(int groupPosition, boolean selected) {
        // Expects a non-null city list; each city gets the province's new flag.
        for (int j = 0; j < provinces.get(groupPosition).getCity_node().size(); j++) {
            provinces.get(groupPosition).getCity_node().get(j).setSelected(selected);
        }
        // Reports the outer index and this province's index so the owner can recount its own
        // selection.
        listener.onSelectionChanged(this.groupPosition, groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //二级,以下
        CityViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_areas_level, null);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        holder.bind(getCityName(groupPosition, childPosition));
        //市 选中状态
        if (provinces.get(groupPosition).getCity_node().get(childPosition).isSelected()) {
            context.getResources().getDrawable(R.drawable.region_select).setBounds(40, 0, 0, 0);
            holder.checkView.setImageResource(R.drawable.region_select);
        } else {
            context.getResources().getDrawable(R.drawable.region_nor).setBounds(40, 0, 0, 0);
            holder.checkView.setImageResource(R.drawable.region_nor);
        }
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting a city also clears its province at once, while selecting one leaves
                // the province for updateProvinceState to decide.
                if (!provinces.get(groupPosition).getCity_node().get(childPosition).isSelected()) {
                    //选中市
                    provinces.get(groupPosition).getCity_node().get(childPosition).setSelected(true);
                } else {
                    //取消选中市
                    provinces.get(groupPosition).getCity_node().get(childPosition).setSelected(false);
                    //同时取消选中省
                    provinces.get(groupPosition).setSelected(false);
                }
                updateProvinceState(groupPosition);
            }
        });
        return convertView;
    }

    /*
     * 更改省的选中状态
     * */
    private void updateProvinceState(int curProvincePos) {
        // Example: with three cities of which two are selected, the province is first set
        // selected, then the scan meets the unselected city and clears it; with all three selected
        // it stays selected.
        if (autoSelect) {
            provinces.get(curProvincePos).setSelected(true);
        }
        for (int i = 0; i < provinces.get(curProvincePos).getCity_node().size(); i++) {
            if (!provinces.get(curProvincePos).getCity_node().get(i).isSelected()) {
                autoSelect = true;
                provinces.get(curProvincePos).setSelected(false);
            }
        }
        // Called after every city toggle, whatever the outcome.
        listener.onSelectionChanged(this.groupPosition, curProvincePos);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String getCityName(int parentIndex, int index) {
        // Returns null when the province has no city list or an empty one; otherwise index must be
        // within the list.
        if (provinces.get(parentIndex).getCity_node() != null && provinces.get(parentIndex).getCity_node().size() > 0) {
            return provinces.get(parentIndex).getCity_node().get(index).getName();
        } else {
            return null;
        }

    }


    /**
     * parentIndex is the enclosing row's index and index is the province's index within this
     * adapter.
     */
    public interface SelectionListener {
        void onSelectionChanged(int parentIndex, int index);

        void onSelectionUpdated(int parentIndex, int index);
    }

    /**
     * Holds the name, check and arrow views of one province row, found once per inflated row.
     */
    class ProvinceViewHolder {
        private TextView nameView;
        private ImageView checkView;
        private ImageView arrowView;

        public ProvinceViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_some_areas);
            checkView = (ImageView) itemView.findViewById(R.id.iv_some_areas1);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_purse_icon_more);
        }

        public void bind(AreasBean.DataBean.ProvinceNodeBean provinceNodeBean) {
            nameView.setText(provinceNodeBean.getName());
            nameView.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
    }

    /**
     * City rows have only a name and a check image.
     */
    class CityViewHolder {
        private TextView nameView;
        private ImageView checkView;

        public CityViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_some_areas);
            checkView = (ImageView) itemView.findViewById(R.id.iv_some_areas);
        }

        public void bind(String name) {
            nameView.setText(name);
            nameView.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }

    }

    /**
     * 创建一个ExpandableListView
     */
    public ExpandableListView createExpandableList() {
        // Builds a standalone list one dp_50 row high, with no dividers and no group indicator
        // arrow; the list is returned, not attached.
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

}
