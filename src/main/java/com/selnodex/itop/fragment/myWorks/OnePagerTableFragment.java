/*
 * A fragment for picking one work tag in each of four categories: purpose, industry, technology
 * and style. bindTagData loads the tag catalogue into four per-category option lists and two
 * parallel id/name lists. It also resolves a given id string into initial names, which
 * dispatchInvisible writes into the text views. Tapping a row opens a dropdown of that category's
 * options only when worksType is "2", and picking an option writes its name into the row.
 * onUnReadMsgUpdate maps the four displayed names back to ids.
 */
package com.selnodex.itop.fragment.myWorks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.selnodex.itop.model.myWords.SelectTabBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.SimpleStringAdapter;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

/**
 * Description: 作品标签选择 用途 行业 技术 风格
 */

public class OnePagerTableFragment extends BaseFragment {

    /**
     * Filled by the companion view binder and set back to null when it unbinds.
     */
    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.iv_works)
    ImageView mIvWorks;
    @BindView(R.id.ll_purpose)
    LinearLayout mLlPurpose;
    @BindView(R.id.tv_select_1)
    TextView mTvSelect1;
    @BindView(R.id.tv_select_2)
    TextView mTvSelect2;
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
     * Option names for each category, in catalogue order, which is also the order the dropdown
     * shows them.
     */
    private ArrayList<String> purposeTags = new ArrayList<>();
    private ArrayList<String> industryTags = new ArrayList<>();
    private ArrayList<String> technologyTags = new ArrayList<>();
    private ArrayList<String> styleTags = new ArrayList<>();

    /**
     * Parallel lists: index k in both refers to the same tag, across all categories, and both
     * lookup methods rely on this.
     */
    private List<Integer> tagValueIds = new ArrayList<>();
    private List<String> tagValueNames = new ArrayList<>();

    /**
     * Only "2" enables the dropdowns and the initial names; the default "0" keeps them off until
     * bindTagData sets a value.
     */
    private String worksType = "0";

    /**
     * Names resolved from the tagNames id string, in the given order; indexes 0 to 3 map to
     * purpose, industry, technology and style.
     */
    private List<String> initialTagNames = new ArrayList<>();

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    protected void dispatchInvisible() {
        // Restores the fixed header labels of the second and third rows.
        mTvSelect1.setText("行业");
        mTvSelect2.setText("技术");

        // An empty list leaves the text views unchanged, and any names past index 3 fall to the
        // default branch and are not shown.
        int tagSize = initialTagNames.size();
        for (int i = 0; i < tagSize; i++) {
            switch (i) {
                case 0:
                    mTvPurpose.setText(initialTagNames.get(i));
                    break;
                case 1:
                    mTvIndustry.setText(initialTagNames.get(i));
                    break;
                case 2:
                    mTvTechnology.setText(initialTagNames.get(i));
                    break;
                case 3:
                    mTvStyle.setText(initialTagNames.get(i));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores position in the arguments under "type"; tag data is supplied later through
     * bindTagData.
     */
    public static OnePagerTableFragment newInstance(int position, boolean b, List<SelectTabBean.DataBean> tags) {
        OnePagerTableFragment fragment = new OnePagerTableFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.ll_purpose, R.id.ll_industry, R.id.ll_technology, R.id.ll_style})
    public void switchTable(View v) {
        // The row's id picks its own option list, anchor view and target text view; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_purpose:
                // For any other works type, a toast is shown instead of the popup.
                if (worksType.equals("2")) {
                    showOptionsPopup(purposeTags, mLlPurpose, mTvPurpose);
                } else {
                    ToastUtils.show("当前作品类型不是一页类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_industry:
                if (worksType.equals("2")) {
                    showOptionsPopup(industryTags, mLlIndustry, mTvIndustry);
                } else {
                    ToastUtils.show("当前作品类型不是一页类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_technology:
                if (worksType.equals("2")) {
                    showOptionsPopup(technologyTags, mLlTechnology, mTvTechnology);
                } else {
                    ToastUtils.show("当前作品类型不是一页类型,请选择当前作品类型");
                }
                break;
            case R.id.ll_style:
                if (worksType.equals("2")) {
                    showOptionsPopup(styleTags, mLlStyle, mTvStyle);
                } else {
                    ToastUtils.show("当前作品类型不是一页类型,请选择当前作品类型");
                }
                break;
        }
    }

    public void showOptionsPopup(final ArrayList<String> options, LinearLayout v, final TextView textView) {
        // Inflated without a parent, so the window size comes from the PopupWindow constructor
        // below.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);
        ListView listView = (ListView) inflate.findViewById(R.id.list_view);
        listView.setAdapter(new SimpleStringAdapter(getContext(), options));
        // A fixed 250 by 105 dp window, converted to pixels for the current screen density.
        final PopupWindow popupWindow = new PopupWindow(inflate, DensityUtils.dp2px(getContext(), 250.0F),
                DensityUtils.dp2px(getContext(), 105.0F));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable and outside-touchable with a background set, so a tap outside the window
        // dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Anchored below the row and shifted up by 10 pixels.
        popupWindow.showAsDropDown(v, 0, -10);

        // position indexes the same list the adapter shows, so tapping the third row writes
        // options.get(2) and closes the window.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(options.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilt by each recreateActivity call, and null until the first one.
     */
    private ArrayList<String> selectedTags;

    /**
     * 所有选中的标签id
     */
    public ArrayList<String> onUnReadMsgUpdate() {
        // Returns ids in purpose, industry, technology, style order. Checking stops at the first
        // empty field, so the list can hold fewer than four ids; for example, a blank technology
        // field gives two.
        recreateActivity();
        return selectedTags;
    }

    public void recreateActivity() {
        // The text is trimmed, so a value of only spaces counts as empty and triggers the toast.
        String purposeValue = mTvPurpose.getText().toString().trim();
        selectedTags = new ArrayList<>();
        if (TextUtils.isEmpty(purposeValue)) {
            ToastUtils.show("用途不能为空");
        } else {
            // A name not found in the catalogue adds an empty string instead of an id.
            selectedTags.add(getTagIdByName(purposeValue));

            String industryValue = mTvIndustry.getText().toString().trim();
            if (TextUtils.isEmpty(industryValue)) {
                ToastUtils.show("行业不能为空");
            } else {
                selectedTags.add(getTagIdByName(industryValue));
                String technologyValue = mTvTechnology.getText().toString().trim();
                if (TextUtils.isEmpty(technologyValue)) {
                    ToastUtils.show("技术不能为空");
                } else {
                    selectedTags.add(getTagIdByName(technologyValue));
                    String styleValue = mTvStyle.getText().toString().trim();
                    if (TextUtils.isEmpty(styleValue)) {
                        ToastUtils.show("风格不能为空");
                    } else {
                        selectedTags.add(getTagIdByName(styleValue));
                    }
                }
            }
        }
    }

    /**
     * 根据标签名称查找标签id
     */
    private String getTagIdByName(String purposeValue) {
        // A linear scan that returns the first match, so when two categories share a name, the id
        // loaded earlier wins; no match returns "".
        for (int i = 0; i < tagValueNames.size(); i++) {
            if (tagValueNames.get(i).equals(purposeValue)) {
                return String.valueOf(tagValueIds.get(i));
            }
        }
        return "";
    }


    /**
     * 载入标签数据
     */
    public void bindTagData(String worksType, String tagNames,ProductGetBean.DataBean.PageTagBean bean) {
        // Values are appended to the existing lists rather than replacing them.
        this.worksType = worksType;
        List<ProductGetBean.DataBean.PageTagBean.TitleListBean> titleList = bean.getTitleList();
        int size = titleList.size();
        for (int i = 0; i < size; i++) {
            List<ProductGetBean.DataBean.PageTagBean.TitleListBean.ValueListBean> valueList = titleList.get(i).getValueList();
            int itemSize = valueList.size();
            for (int j = 0; j < itemSize; j++) {
                int tagValueId = valueList.get(j).getTagValueId();
                String tagValueName = valueList.get(j).getTagValueName();

                tagValueIds.add(tagValueId);
                tagValueNames.add(tagValueName);
                // The category comes from the title's position: title 0 feeds purpose, 1 industry,
                // 2 technology and 3 style. Values of any later title go only into the id/name
                // lists.
                switch (i) {
                    case 0:
                        purposeTags.add(tagValueName);
                        break;
                    case 1:
                        industryTags.add(tagValueName);
                        break;
                    case 2:
                        technologyTags.add(tagValueName);
                        break;
                    case 3:
                        styleTags.add(tagValueName);
                        break;
                    default:
                        break;
                }
            }
        }

        // tagNames is a comma-separated list of ids and is read only for works type "2".
        if (this.worksType.equals("2") && !TextUtils.isEmpty(tagNames)) {
            String[] ids = tagNames.split(",");
            // Fewer than three ids are ignored: "11,12,13,14" gives four names, while "11,12"
            // gives none. An unknown id adds "".
            if (ids.length >=3) {
                for (String id : ids) {
                    String tagName = getTagNameById(id.toString());
                    initialTagNames.add(tagName);
                }
            }
        }
    }

    /**
     * 根据id查名称
     */
    private String getTagNameById(String id) {
        // Ids are compared as decimal strings, so "07" does not match id 7; no match returns "".
        int size = tagValueIds.size();
        for (int i = 0; i < size; i++) {
            if ((String.valueOf(tagValueIds.get(i))).equals(id)) {
                return tagValueNames.get(i);
            }
        }
        return "";
    }
}
