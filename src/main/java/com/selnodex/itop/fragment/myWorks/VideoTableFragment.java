/*
 * Lets the user pick one tag in each of four groups for a video work, namely purpose, size,
 * duration and style, and turns those picks into tag ids. setWorkTags fills one list of names per
 * group and a pair of parallel lists of ids and names from the ProductGetBean tags. When the work
 * type is "3", it also converts a comma-separated id string into initial names. Tapping a row
 * opens a PopupWindow list, but only for type "3", and the chosen name goes into that row's
 * TextView. onUnReadMsgUpdate reads the four texts back and maps each name to its id, while
 * dispatchInvisible puts the initial names back.
 */
package com.selnodex.itop.fragment.myWorks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ProductGetBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ToastUtils;
import unnamed.SimpleStringAdapter;

/**
 * 作品类型:视频
 */

public class VideoTableFragment extends BaseFragment {


    /**
     * These views are filled by the ViewBinder and become null after unbind, so they are usable
     * only while the view is bound.
     */
    @BindView(R.id.tv_select_1)
    TextView mTvSelect1;
    @BindView(R.id.tv_select_2)
    TextView mTvSelect2;
    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.iv_works)
    ImageView mIvWorks;
    @BindView(R.id.ll_purpose)
    LinearLayout mLlPurpose;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout mLlIndustry;
    @BindView(R.id.tv_technology)
    TextView mTvTechnology;
    @BindView(R.id.ll_technology)
    LinearLayout mLlTechnology;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.ll_style)
    LinearLayout mLlStyle;


    /**
     * This list stays null until recreateActivity first runs, and each later run replaces it.
     */
    private ArrayList<String> selectedValues;
    /**
     * These four name lists feed the popups, and setWorkTags fills them from tag groups 0 to 3 in
     * order.
     */
    private ArrayList<String> purposeValues = new ArrayList<>();//存储用途的值
    private ArrayList<String> industryValues = new ArrayList<>();//存储尺寸的值
    private ArrayList<String> technologyValues = new ArrayList<>();//存储时长的值
    private ArrayList<String> styleValues = new ArrayList<>();//存储风格的值
    /**
     * This list and tagValueNames share indexes, so the same index gives one tag's id and name;
     * findTagId and findTagName both depend on that pairing.
     */
    private List<Integer> tagValueIds = new ArrayList<>();//存储所有的tagValueId
    private List<String> tagValueNames = new ArrayList<>();//存储所有的tagValueName
    /**
     * The default "0" makes every row show a toast instead of a popup until setWorkTags stores
     * "3".
     */
    private String worksType = "0";
    /**
     * Index 0 to 3 map to the purpose, size, duration and style texts; dispatchInvisible ignores
     * any entries after the fourth.
     */
    private List<String> initialSelections = new ArrayList<>();//用来存储初始进来的选项

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table;
    }


    /**
     * Only as many rows as there are initial selections are restored, so two entries reset purpose
     * and size and leave duration and style as they are, and an empty list changes none of them.
     */
    @Override
    protected void dispatchInvisible() {
        mTvSelect1.setText("尺寸");
        mTvSelect2.setText("时长");
        int size = initialSelections.size();
        for(int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    mTvPurpose.setText(initialSelections.get(i));
                    break;
                case 1:
                    mTvIndustry.setText(initialSelections.get(i));
                    break;
                case 2:
                    mTvTechnology.setText(initialSelections.get(i));
                    break;
                case 3:
                    mTvStyle.setText(initialSelections.get(i));
                    break;
            }
        }
    }

    /**
     * Each row id selects its own name list, anchor row and target TextView, and the same check on
     * worksType guards all four rows.
     */
    @OnClick({R.id.ll_industry, R.id.ll_purpose, R.id.ll_technology, R.id.ll_style})
    public void switchTable(View view) {
        switch (view.getId()) {
            case R.id.ll_purpose:
                if(worksType.equals("3")) {
                    showPopup(purposeValues, mLlPurpose, mTvPurpose);
                }else {
                    ToastUtils.show("当前作品类型不是视频类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_industry:
                if(worksType.equals("3")) {
                    showPopup(industryValues, mLlIndustry, mTvIndustry);
                }else {
                    ToastUtils.show("当前作品类型不是视频类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_technology:
                if(worksType.equals("3")) {
                    showPopup(technologyValues, mLlTechnology, mTvTechnology);
                }else {
                    ToastUtils.show("当前作品类型不是视频类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_style:
                if(worksType.equals("3")) {
                    showPopup(styleValues, mLlStyle, mTvStyle);
                }else {
                    ToastUtils.show("当前作品类型不是视频类型,请选择当前作品类型");
                }
                break;
        }


    }


    /**
     * 点击显示popupwindow
     */
    public void showPopup(final ArrayList<String> values, LinearLayout mLl, final TextView mTvSelect) {


        //加载弹出框的布局
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.select_works_popupwindow,
                null);

        //为弹出框设定自定义的布局
        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        // The adapter shows the same list object that onItemClick indexes, so a row's position
        // maps directly to its name.
        listView.setAdapter(new SimpleStringAdapter(getContext(), values));

        //创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(getContext(), 250.0F),
                DensityUtils.dp2px(getContext(), 105.0F));


        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        //设置可以获取集点
        popupWindow.setFocusable(true);
        //设置点击弹窗外隐藏自己
        popupWindow.setOutsideTouchable(true);
        //刷新状态
        popupWindow.update();

        //还可以设置PopupWindow的具体位置
        popupWindow.showAsDropDown(mLl, 0, -10);

        // The listener is set after the popup is shown, but it holds on to that popup and to
        // values, so a tap writes values.get(position) and then closes the popup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // This text is what recreateActivity later reads and maps back to a tag id.
                mTvSelect.setText(values.get(position));
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }


    /**
     * recreateActivity always assigns a new list before returning, so the result is not null, but
     * it holds fewer than four ids when it stops at an empty field. For example, if only purpose
     * and size are filled, the result has two entries.
     */
    public ArrayList<String> onUnReadMsgUpdate() {
        recreateActivity();
        return selectedValues;

    }

    public void recreateActivity() {

        String purposeStr = mTvPurpose.getText().toString().trim();
        // The list is replaced before the first check, so an early return leaves a fresh, partial
        // list rather than the results of an earlier call.
        selectedValues = new ArrayList<>();
        if (TextUtils.isEmpty(purposeStr)) {
            ToastUtils.show("用途不能为空");
            return;
        } else {
            // If the name is not in tagValueNames, findTagId returns "" and that empty string is
            // stored as the id.
            selectedValues.add(findTagId(purposeStr));
        }
        String industryStr = mTvIndustry.getText().toString().trim();
        if (TextUtils.isEmpty(industryStr)) {
            ToastUtils.show("尺寸不能为空");
            return;
        } else {
            selectedValues.add(findTagId(industryStr));
        }
        String technologyStr = mTvTechnology.getText().toString().trim();
        if (TextUtils.isEmpty(technologyStr)) {
            ToastUtils.show("时长不能为空");
            return;
        } else {
            selectedValues.add(findTagId(technologyStr));
        }
        String styleStr = mTvStyle.getText().toString().trim();
        if (TextUtils.isEmpty(styleStr)) {
            ToastUtils.show("风格不能为空");
            return;
        } else {
            selectedValues.add(findTagId(styleStr));
        }

    }

    /**
     * 需要传递过去的是选中的是哪一个标签，需要显示所有的标签，所以需要一一对应起来
     * 找到当前选中的是哪一个name对应的标签ID,拿到所有标签的值和标签id
     */
    private String findTagId(String tagName){
        // This is a linear scan in which the first equal name wins, so a name found in two groups
        // resolves to the id from the earlier group.
        for(int i = 0; i < tagValueNames.size(); i++) {
            if(tagValueNames.get(i).equals(tagName)) {
                return String.valueOf(tagValueIds.get(i));
            }
        }
        return "";
    }

    /**
     * 初始化操作
     * 拿到所有的tag对象,目的是能够拿到所有标签对应的ID
     */
    public void setWorkTags(String worksType,String workTagList,ProductGetBean.DataBean.VideoTagBean videoTagBean) {
        this.worksType = worksType;
        // The order of titleList decides the group: index 0 is purpose, then size, duration and
        // style. Groups from index 4 onward go only into the shared id and name lists.
        List<ProductGetBean.DataBean.VideoTagBean.TitleListBean> titleList = videoTagBean.getTitleList();
        int size = titleList.size();
        for(int i = 0; i < size; i++) {
            ProductGetBean.DataBean.VideoTagBean.TitleListBean titleListBean = titleList.get(i);
            List<ProductGetBean.DataBean.VideoTagBean.TitleListBean.ValueListBean> valueList = titleListBean.getValueList();
            int size1 = valueList.size();
            for(int j = 0; j < size1; j++) {
                ProductGetBean.DataBean.VideoTagBean.TitleListBean.ValueListBean valueListBean = valueList.get(j);
                int tagValueId = valueListBean.getTagValueId();
                String tagValueName = valueListBean.getTagValueName();
                // The id and name are appended together, which keeps the two lists aligned by
                // index.
                tagValueIds.add(Integer.valueOf(tagValueId));
                tagValueNames.add(tagValueName);
                //按标签分别存入不同的数组
                switch (i ) {
                    case 0:
                        purposeValues.add(tagValueName);
                        break;
                    case 1:
                        industryValues.add(tagValueName);
                        break;
                    case 2:
                        technologyValues.add(tagValueName);
                        break;
                    case 3:
                        styleValues.add(tagValueName);
                        break;
                }
            }
        }
        //拿到当前列表已经选中的所有标签
        if(this.worksType.equals("3")) {
            if (!TextUtils.isEmpty(workTagList)) {
                String[] split = workTagList.split(",");
                // Initial names are built only when there are three or more ids. For example,
                // "12,34" adds nothing, while "12,34,56,78" adds four names, and any id that is
                // not found adds "".
                if (split.length >= 3) {
                    for (String value : split) {//拿到选中的值
                        String tagName = findTagName(value.toString());
                        initialSelections.add(tagName);
                    }
                }
            }
        }
    }

    //通过tabId找到tabName,拿到标签名
    private String findTagName(String tagId) {
        // The ids are compared as strings, so "007" does not match a stored id of 7.
        int size = tagValueIds.size();
        for(int i = 0; i < size; i++) {
            String id = String.valueOf(tagValueIds.get(i));
            if(id.equals(tagId)) {
                return tagValueNames.get(i);
            }
        }
        return "";
        }
    }
