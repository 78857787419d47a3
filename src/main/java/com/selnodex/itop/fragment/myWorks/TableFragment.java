/*
 * Shows four labelled tag choices for a work and turns the picks into tag ids. bindSceneTags must
 * run first. It records every tag from the scene-tag bean in three parallel lists and sorts names
 * into four pick lists by title position. For type "1" it also maps the work's saved
 * comma-separated ids back to names. dispatchInvisible writes those names into the four labels,
 * and switchTable opens a drop-down of names for a row only when the type is "1". recreateActivity
 * reads the labels back and converts each name to its id within its group.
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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ProductGetBean;
import com.selnodex.itop.model.myWords.SelectTabBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.SimpleStringAdapter;
import unnamed.ToastUtils;

public class TableFragment extends BaseFragment {

    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.iv_works)
    ImageView mIvWorks;
    @BindView(R.id.ll_purpose)
    LinearLayout mLlPurpose;
    @BindView(R.id.tv_select_1)
    TextView mTvSelect1;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout mLlIndustry;
    @BindView(R.id.tv_select_2)
    TextView mTvSelect2;
    @BindView(R.id.tv_technology)
    TextView mTvTechnology;
    @BindView(R.id.ll_technology)
    LinearLayout mLlTechnology;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.ll_style)
    LinearLayout mLlStyle;
    /**
     * Pick lists for titles 0 to 3; each popup displays its list and indexes it by clicked
     * position.
     */
    private ArrayList<String> purposeItems = new ArrayList<>();
    private ArrayList<String> industryItems = new ArrayList<>();
    private ArrayList<String> technologyItems = new ArrayList<>();
    private ArrayList<String> styleItems = new ArrayList<>();
    /**
     * Result of the latest collectSelection; rebuilt on each call and may hold fewer than four
     * ids.
     */
    private ArrayList<String> selectedValues;
    /**
     * tagIds, tagNames and tagGroups are parallel lists: index i of one matches index i of the
     * others, so all must always be appended together.
     */
    private List<Integer> tagIds = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();
    private List<Integer> tagGroups = new ArrayList<>();
    /**
     * Set by bindSceneTags; only "1" enables the popups and the restoring of saved tags, so the
     * default "0" keeps popups disabled until then.
     */
    private String productType = "0";
    /**
     * Names restored from the saved scene tag, in saved order; position k goes to label k in
     * dispatchInvisible.
     */
    private List<String> productTypeNames = new ArrayList<>();
    private List<SelectTabBean.DataBean> tabs;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table;
    }


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void dispatchInvisible() {
        // Resets the two caption labels, then fills the value labels from productTypeNames; while
        // it is empty the value labels keep whatever text they had.
        mTvSelect1.setText("行业");
        mTvSelect2.setText("热点");
        int size = productTypeNames.size();
        // Only positions 0 to 3 have a label; with five restored names the fifth is ignored.
        for(int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    mTvPurpose.setText(productTypeNames.get(i));
                    break;
                case 1:
                    mTvIndustry.setText(productTypeNames.get(i));
                    break;
                case 2:
                    mTvTechnology.setText(productTypeNames.get(i));
                    break;
                case 3:
                    mTvStyle.setText(productTypeNames.get(i));
                    break;
            }
        }
    }
    /**
     * Factory that returns a new fragment with no arguments set.
     */
    public static TableFragment onUnReadMsgUpdate() {
        TableFragment mTableFragment = new TableFragment();

        return mTableFragment;
    }

    @OnClick({R.id.ll_purpose, R.id.ll_industry, R.id.ll_technology, R.id.ll_style})
    public void switchTable(View view) {
        // All four rows share one rule: for type "1" open a popup of that row's names, otherwise
        // only show a toast and leave the label unchanged.
        switch (view.getId()) {
            case R.id.ll_purpose:
                if (productType.equals("1")) {
                    showPopup(purposeItems, mLlPurpose, mTvPurpose);
                } else {
                    ToastUtils.show("当前作品类型不是场景类型,请选择当前作品类型");
                }

                break;
            case R.id.ll_industry:
                if (productType.equals("1")) {
                    showPopup(industryItems, mLlIndustry, mTvIndustry);
                } else {
                    ToastUtils.show("当前作品类型不是场景类型,请选择当前作品类型");

                }
                break;
            case R.id.ll_technology:
                if (productType.equals("1")) {
                    showPopup(technologyItems, mLlTechnology, mTvTechnology);
                } else {
                    ToastUtils.show("当前作品类型不是场景类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_style:
                if (productType.equals("1")) {
                    showPopup(styleItems, mLlStyle, mTvStyle);
                } else {
                    ToastUtils.show("当前作品类型不是场景类型,请选择当前作品类型");
                }
                break;
        }
    }

    /**
     * 绑定适配器
     */

    public void showPopup(final ArrayList<String> items, LinearLayout linearLayout, final TextView tvText) {
        //获取一个自己定义的布局
        View convertView = getActivity().getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);
        // The adapter shows items in order, so a clicked position indexes items directly.
        ListView listView = (ListView) convertView.findViewById(R.id.list_view);
        SimpleStringAdapter popwindow = new SimpleStringAdapter(getContext(), items);
        listView.setAdapter(popwindow);

        // Size is fixed at 250 by 105 dp, converted to pixels for the current density, whatever
        // the number of items.
        final PopupWindow popupWindow = new PopupWindow(convertView,
                DensityUtils.dp2px(getContext(), 250), DensityUtils.dp2px(getContext(), 105));

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable and outside touchable, with a background set, lets a tap outside the popup
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Anchored below the row and shifted up by 10 pixels so it overlaps the row slightly.
        popupWindow.showAsDropDown(linearLayout, 0, -10);

        /**
         * popwindow点击事件
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen name into the row's label; collectSelection later reads it
                // back from there.
                tvText.setText(items.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns the list built by collectSelection; a caller needing all four ids must check for
     * size four, since an empty label stops collection early.
     */
    public ArrayList<String> recreateActivity() {
        collectSelection();
        return selectedValues;
    }

    /**
     * 收集选择的数据
     */
    public void collectSelection() {
        // Labels are read in the order purpose, industry, technology, style; group numbers 0 to 3
        // match the title index used in bindSceneTags.
        String purposeName = mTvPurpose.getText().toString().trim();
        // Replaced before the first check, so an empty purpose label returns an empty list rather
        // than the previous result.
        selectedValues = new ArrayList<>();
        if (TextUtils.isEmpty(purposeName)) {
            ToastUtils.show("用途不能为空");
            return;
        }
        // A name with no match in its group adds an empty string instead of an id. Example: if
        // title 1 holds id 7 named X, an industry label of X adds "7".
        selectedValues.add(getTagId(purposeName, 0));
        String industryName = mTvIndustry.getText().toString().trim();
        if (TextUtils.isEmpty(industryName)) {
            ToastUtils.show("行业不能为空");
            return;
        }
        selectedValues.add(getTagId(industryName, 1));
        String technologyName = mTvTechnology.getText().toString().trim();
        if (TextUtils.isEmpty(technologyName)) {
            ToastUtils.show("热点不能为空");
            return;
        }
        selectedValues.add(getTagId(technologyName, 2));
        String styleName = mTvStyle.getText().toString().trim();
        if (TextUtils.isEmpty(styleName)) {
            ToastUtils.show("风格不能为空");
            return;
        }
        selectedValues.add(getTagId(styleName, 3));
    }

    private String getTagId(String name) {
        for (int i = 0; i < tagNames.size(); i++) {
            if (tagNames.get(i).equals(name)) {
                return String.valueOf(tagIds.get(i));
            }
        }
        return "";
    }

    /**
     * Matching on group as well as name keeps a name listed under two titles from resolving to the
     * other title's id; the first match in insertion order wins.
     */
    private String getTagId(String name, int group) {
        for (int i = 0; i < tagNames.size(); i++) {
            if (tagGroups.get(i) == group && tagNames.get(i).equals(name)) {
                return String.valueOf(tagIds.get(i));
            }
        }
        return "";
    }

    /**
     * Appends to the tag and pick lists on every call; nothing here clears them, so a second call
     * adds its tags after those already stored.
     */
    public void bindSceneTags(String workType, String sceneTag, ProductGetBean.DataBean.SceneTagBean sceneTagBean) {
        productType = workType;
        List<ProductGetBean.DataBean.SceneTagBean.TitleListBean> titleList = sceneTagBean.getTitleList();
        int resultSize = titleList.size();
        for (int i = 0; i < resultSize; i++) {
            List<ProductGetBean.DataBean.SceneTagBean.TitleListBean.ValueListBean> valueList = titleList.get(i).getValueList();
            int valueListSize = valueList.size();
            for (int j = 0; j < valueListSize; j++) {
                int tagValueId = valueList.get(j).getTagValueId();
                String tagValueName = valueList.get(j).getTagValueName();
                tagIds.add(tagValueId);
                tagNames.add(tagValueName);
                // The outer index is the group, and all three parallel lists grow together here so
                // their indexes stay in step.
                tagGroups.add(i);
                // Titles past index 3 are recorded for id lookups but get no pick list.
                switch (i) {
                    case 0:
                        purposeItems.add(tagValueName);
                        break;
                    case 1:
                        industryItems.add(tagValueName);
                        break;
                    case 2:
                        technologyItems.add(tagValueName);
                        break;
                    case 3:
                        styleItems.add(tagValueName);
                        break;
                }
            }
        }
        if (productType.equals("1") && !TextUtils.isEmpty(sceneTag)) {
            String[] sceneTagList = sceneTag.split(",");
            // Restored names are kept only with three or more ids: "12,34" adds nothing, while
            // "12,34,56" adds three names and leaves the style label unchanged.
            if (sceneTagList.length >= 3) {
                int sceneTagListLength = sceneTagList.length;
                for (int i = 0; i < sceneTagListLength; i++) {
                    Logger.d("setProductType--->:" + sceneTagList[i].toString());
                    // An id with no stored tag yields an empty name, which then blanks that label
                    // in dispatchInvisible.
                    String tagName = getTagName(sceneTagList[i].toString());
                    productTypeNames.add(tagName);
                }
            }

        }
    }

    /**
     * Compares ids as strings, so "07" does not match id 7; the first match across all groups
     * wins, and no match returns an empty string.
     */
    private String getTagName(String tagId) {
        int size = tagIds.size();
        for (int j = 0; j < size; j++) {
            if (String.valueOf(tagIds.get(j)).equals(tagId)) {
                return tagNames.get(j);
            }
        }
        return "";
    }
}
