/*
 * Runs a side-drawer filter panel and rearranges its labels and sections for one of four menus
 * (case, template, designer tag, material tag). The menu is chosen by the number in an incoming
 * HOME_DRAWER_OPEN event. The event string is either a bare number or a semicolon form that
 * restores earlier picks: selectTypeView and selectPriceView recolor buttons and record typeCode
 * and sortCode, and applySelection reselects tag positions. For the material menu, the tag lists
 * are fetched on demand through requestData, and parseStyleData fills the name and bean lists
 * before rebuilding the tag flow. Confirm posts a HOME_DRAWER_CLOSE event with the menu, typeCode,
 * sortCode and, for tag menus, the selected ids and positions.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ImagesTagLisBean;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.GoodFieldUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.AppUtils;
import unnamed.RequestCallback2;
import com.zhy.view.flowlayout.TagAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * 右侧抽屉筛选界面
 */
@Deprecated
public class DrawerScreeningFragment extends BaseFragment implements RequestCallback2 {
    Unbinder unbinder;
    @BindView(R.id.ll_case)
    LinearLayout llCase;//案例布局
    @BindView(R.id.drawer_medium_tv)
    TextView drawerMediumTv;//案例最多（设计师）
    @BindView(R.id.drawer_heat_tv)
    TextView drawerHeatTv;//热度
    @BindView(R.id.drawer_heat_ll)
    LinearLayout drawerHeatLl;//热度
    /**
     * Designer tag flow. initViews and every HOME_DRAWER_OPEN cap it at three selections.
     */
    @BindView(R.id.search_tagFlow)
    TagFlowLayout searchTagFlow;
    @BindView(R.id.search_tagFlow_style)
    TagFlowLayout searchTagFlowStyle;//风格标签----图片素材
    @BindView(R.id.drawer_posters_tv)
    TextView drawerPostersTv;//海报
    @BindView(R.id.drawer_price_line)
    View drawerPriceLine;//分割线
    @BindView(R.id.drawer_style_line)
    View drawerStyleLine;//分割线
    @BindView(R.id.drawer_style)
    TextView drawerStyle;//风格
    @BindView(R.id.drawer_all_tv)
    TextView drawerAllTv;//全部
    @BindView(R.id.drawer_recommended_tv)
    TextView drawerRecommendedTv;//推荐
    @BindView(R.id.drawer_h5_tv)
    TextView drawerH5Tv;//H5
    @BindView(R.id.drawer_ikon_tv)
    TextView drawerIkonTv;//H5
    @BindView(R.id.drawer_video_tv)
    TextView drawerVideoTv;//H5
    @BindView(R.id.drawer_highlow_tv)
    TextView drawerHighlowTv;//从高到低
    @BindView(R.id.drawer_lowhigh_tv)
    TextView drawerLowhighTv;//从低到高
    @BindView(R.id.drawer_new_tv)
    TextView drawerNewTv;//最新
    @BindView(R.id.drawer_browse_tv)
    TextView drawerBrowseTv;//浏览最多
    @BindView(R.id.drawer_customization_tv)
    TextView drawerCustomizationTv;//定制最多----销量最多
    @BindView(R.id.drawer_reset_tv)
    TextView drawerResetTv;//重置
    @BindView(R.id.drawer_confirm_tv)
    TextView drawerConfirmTv;//确定
    @BindView(R.id.drawer_case)
    TextView drawerCase;
    @BindView(R.id.drawer_price)
    TextView drawerPrice;
    @BindView(R.id.drawer_ll_price)
    LinearLayout drawerLlPrice;
    /**
     * 类型代码
     * 案例类型：1,全部案例  2,推荐案例    3，h5案例
     * 模板类型：1,全部H5   2是推荐H5    3,微场景  4，单屏  5，海报，6，视频
     */
    private String typeCode = "";
    /**
     * 排序代码：1,从高到低  2,从低到高  3,案例最多  4,最新  5,浏览最多  6,定制/销量最多
     */
    private String sortCode = "";

    /**
     * Ids of the selected tags, joined by commas. sendFilterResult resets it and rebuilds it
     * newest-first with a trailing comma.
     */
    private String designerIds = "";
    /**
     * Selected tag positions, joined by commas in the same prepend order. A non-empty value adds a
     * fifth field to the close event.
     */
    private String designerPositions="";
    private String extraValue = "";
    /**
     * 0-案例菜单
     * 1-模板菜单
     * 3-设计师标签
     * 4-素材标签
     */
    private int screeningType = 0;
    private List<IndustryBean> industries = new ArrayList<>();//设计师标签数据
    /**
     * Filled in the same order as industries, so one tag position indexes both lists.
     */
    List<String> industryNames = new ArrayList<>();
    /**
     * Adapter of whichever flow setupTagFlow built last. applySelection and reset act on this
     * reference, so after a style list is built it points at the style flow, not the designer
     * flow.
     */
    private TagAdapter tagAdapter;
    private MaterialDialog dialog;
    private Map<String, String> params;//请求的参数
    private ApiErrorHandler presenter;
    /**
     * Scratch list of selected positions. sendFilterResult clears it before refilling; onEvent
     * appends to it without clearing.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * receivedData split on ';'. Index 0 is read as the menu number, 1 as the type code, 2 as the
     * sort code, and 4 as the tag positions.
     */
    private String[] typeParts;//类型字符串组
    private String receivedData = "";//接收的参数
    /**
     * Stays null until the first image-style fetch returns, which is how callers decide whether to
     * call loadData. An empty list means the fetch came back with no tags.
     */
    private ArrayList<String> styleNames = null;//风格集合
    /**
     * Same null-means-not-fetched rule, for the animation tags requested with code 157.
     */
    private ArrayList<String> designNames = null;//动画集合
    /**
     * Index-aligned with styleNames, so sendFilterResult can turn a selected name back into its
     * bean's id.
     */
    private List<ImagesTagLisBean.DataBean> styleBeans = new ArrayList<>();
    private List<ImagesTagLisBean.DataBean> designBeans = new ArrayList<>();
    private GoodFieldUtils fieldUtils;
    private Set<Integer> selectedPositions;
    /**
     * Tag positions parsed from typeParts[4] as strings. They are kept so that later rebuilds of a
     * tag flow can reselect them.
     */
    private  String[] selectedIds;

    /**
     * Stores the menu number in the fragment arguments under the key "position".
     */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        DrawerScreeningFragment fragment = new DrawerScreeningFragment();
        args.putInt("position", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    /**
     * Acts only on HOME_DRAWER_OPEN. A string containing ';' restores earlier selections, and a
     * bare number applies that menu's defaults. Either way, the final switch then rewrites the
     * panel for the menu.
     */
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        if (event.getTag().equals("HOME_DRAWER_OPEN")) {
            // Applied again on every open, so the designer flow keeps its limit of three picks.
            searchTagFlow.setMaxSelectCount(3);
            receivedData = (String) event.getResult();
            Logger.d("抽屉中接收的数据=" + receivedData);
            if (!AppUtils.isBlank(receivedData)) {
                if (receivedData.contains(";")) {
                    typeParts = receivedData.split(";");
                    // The first field must be numeric, or Integer.parseInt throws
                    // NumberFormatException before any view changes.
                    screeningType = Integer.parseInt(typeParts[0]);
                    // "default" marks a blank type, the word sendFilterResult writes in that case.
                    // For example, '0;2;default' highlights the recommended button and leaves
                    // sortCode as it was.
                    if (!typeParts[1].equals("default")) {
                        switch (Integer.parseInt(typeParts[1])) {
                            case 1:
                                selectTypeView(drawerAllTv, 1);
                                break;
                            case 2:
                                selectTypeView(drawerRecommendedTv, 2);
                                break;
                            case 3:
                                selectTypeView(drawerH5Tv, 3);
                                break;
                            case 4:
                                selectTypeView(drawerIkonTv, 4);
                                break;
                            case 5:
                                selectTypeView(drawerPostersTv, 5);
                                break;
                            case 6:
                                selectTypeView(drawerVideoTv, 6);
                                break;
                            default:
                                break;
                        }
                    }
                    // The sort code maps 1 to 6 onto the six sort buttons. Case 6 falls through
                    // into default, which only breaks.
                    if (!typeParts[2].equals("default")) {
                        switch (Integer.parseInt(typeParts[2])) {
                            case 1:
                                selectPriceView(drawerHighlowTv, 1);
                                break;
                            case 2:
                                selectPriceView(drawerLowhighTv, 2);
                                break;
                            case 3:
                                selectPriceView(drawerMediumTv, 3);
                                break;
                            case 4:
                                selectPriceView(drawerNewTv, 4);
                                break;
                            case 5:
                                selectPriceView(drawerBrowseTv, 5);
                                break;
                            case 6:
                                selectPriceView(drawerCustomizationTv, 6);
                            default:
                                break;

                        }
                    }
                    // Positions exist only in the five-field form. For '4;1;default;15,;0,4,',
                    // typeParts[4] is '0,4,'; the last character is cut off and the split gives
                    // ['0','4']. The field is expected to end with a comma.
                    if (typeParts.length > 4) {
                        String extra = typeParts[4];
                        selectedIds = extra.substring(0, extra.length() - 1).split(",");
                        switch (screeningType) {
                            case 3:
                                // Designer menu: reselects up to three saved positions on the
                                // current adapter. Arrays of any other length select nothing.
                                tagAdapter = searchTagFlow.getAdapter();
                                if (tagAdapter != null && selectedIds != null) {
                                    switch (selectedIds.length) {
                                        case 1:
                                            tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]));
                                            break;
                                        case 2:
                                            tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]), Integer.parseInt(selectedIds[1]));
                                            break;
                                        case 3:
                                            tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]), Integer.parseInt(selectedIds[1]), Integer.parseInt(selectedIds[2]));
                                            break;
                                    }
                                }
                                break;
                            case 4:
                                // Material menu: one style tag at a time. The saved type picks the
                                // list: 1 and 3 show image styles and 2 shows animation tags, each
                                // fetched first if it has never been loaded.
                                searchTagFlowStyle.setMaxSelectCount(1);
                                selectedIndexes.addAll(searchTagFlowStyle.getSelectedList());
                                if (!typeParts[1].equals("default")) {
                                    switch (Integer.parseInt(typeParts[1])) {
                                        case 1:
                                            if (styleNames != null) {
                                                if (styleNames.size() > 0) {
                                                    setupTagFlow(styleNames, searchTagFlowStyle);
                                                    applySelection(selectedIds);
                                                }
                                            } else {
                                                // When the tags are fetched, parseStyleData rebuilds
                                                // the tag flow and reapplies selectedIds when the
                                                // saved type matches the current one.
                                                loadData(141);
                                            }
                                            break;
                                        case 2:
                                            if (designNames != null) {
                                                if (designNames.size() > 0) {
                                                    setupTagFlow(designNames, searchTagFlowStyle);
                                                    applySelection(selectedIds);
                                                }
                                            } else {
                                                // Once the animation tags arrive, parseStyleData
                                                // rebuilds the flow and reapplies selectedIds only
                                                // while typeCode still equals the saved type.
                                                loadData(157);
                                            }
                                            break;
                                        case 3:
                                            if (styleNames != null) {
                                                if (styleNames.size() > 0) {
                                                    setupTagFlow(styleNames, searchTagFlowStyle);
                                                    applySelection(selectedIds);
                                                }
                                            } else {
                                                loadData(141);
                                            }
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    // Bare-number form, such as '4'. No saved codes exist here, so the menu's
                    // defaults are applied instead.
                    screeningType = Integer.parseInt(receivedData);
                    Logger.d("筛选===" + screeningType);
                    // Defaults per menu: designers get all plus sort 2, materials get all plus
                    // sort 5 with the style section shown, and any other menu gets all plus sort
                    // 4.
                    switch (screeningType) {
                        case 3:
                            selectTypeView(drawerAllTv, 1);
                            tagAdapter.setSelectedList(selectedPositions);
                            selectPriceView(drawerLowhighTv, 2);
                            break;
                        case 4:
                            searchTagFlowStyle.setMaxSelectCount(1);
                            tagAdapter.setSelectedList(selectedPositions);
                            selectTypeView(drawerAllTv, 1);
                            selectPriceView(drawerBrowseTv, 5);
                            setStyleVisible(true);
                            // In the material default, the image-style list is shown and is
                            // fetched once if styleNames is still null.
                            if (styleNames != null) {
                                if (styleNames.size() > 0) {
                                    setupTagFlow(styleNames, searchTagFlowStyle);
                                }
                            } else {
                                loadData(141);
                            }

                            break;
                        default:
                            selectPriceView(drawerNewTv, 4);
                            selectTypeView(drawerAllTv, 1);
                            break;
                    }
                }
                // Runs after the selections and relabels the panel for the menu. Any number other
                // than 0, 1, 3 or 4 leaves the current labels and visibility unchanged.
                switch (screeningType) {
                    case 0:
                        showCaseFilter();
                        break;
                    case 1:
                        showTemplateFilter();
                        break;
                    case 3:
                        recreateActivity();
                        break;
                    case 4:
                        onUnReadMsgUpdate();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Selects up to three positions on whatever tagAdapter currently holds. A null adapter, a null
     * array, or a length outside 1 to 3 leaves the selection unchanged. Each entry must parse as
     * an int, or NumberFormatException is thrown.
     */
    private void applySelection(String[] selectedIds) {
        if (tagAdapter != null && selectedIds != null) {
            switch (selectedIds.length) {
                case 1:
                    tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]));
                    break;
                case 2:
                    tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]), Integer.parseInt(selectedIds[1]));
                    break;
                case 3:
                    tagAdapter.setSelectedList(Integer.parseInt(selectedIds[0]), Integer.parseInt(selectedIds[1]), Integer.parseInt(selectedIds[2]));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_right_sides_layout;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Logger.d("DrawerSceening=" + screeningType);
        // Passes this fragment as the RequestCallback2, so the results of its requests arrive in
        // onResult, onError, onFailure and onStatus below.
        presenter = new ApiErrorHandler(context, this);
        searchTagFlow.setMaxSelectCount(3);
        fieldUtils = new GoodFieldUtils(context);
        // Designer tags come from the locally held industry list, not from a request. If that list
        // is null, the designer flow gets no adapter, and tagAdapter stays null until setupTagFlow
        // runs for a style list.
        industries = fieldUtils.getIndustryList();//设计师标签
        if (industries != null) {
            for (IndustryBean bean : industries) {
                industryNames.add(bean.getName());
            }
            Logger.d("initView--->:" + industryNames.toString());
            setupTagFlow(industryNames, searchTagFlow);
        }
    }

    /**
     * 设置标签流式布局的数据（设计师和图片）
     */
    private void setupTagFlow(List<String> tagList, TagFlowLayout tagFlowLayout) {
        // Builds a new adapter over tagList on every call and stores it in tagAdapter, so later
        // applySelection or reset calls act on this flow. Selected tags switch to the highlight
        // color and unselected ones back to color_333.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final TagFlowLayout tagFlow = tagFlowLayout;
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {

                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.drawer_designer_tagflow,
                        tagFlow, false);
                tv.setTextColor(getResources().getColor(R.color.color_333));
                tv.setText(o);
                return tv;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Finds the text by the id tv_ inside the tag view. The tag layout must carry that
                // id for the recolor on deselect to work.
                TextView tv = (TextView) view.findViewById(R.id.tv_);
                tv.setTextColor(getResources().getColor(R.color.color_333));
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view.findViewById(R.id.tv_);
                tv.setTextColor(getResources().getColor(R.color.color_ffeb6ea5));
            }
        };
        // The click listener only returns true. The selected positions are read later through
        // getSelectedList.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Only logs the selected positions; nothing is stored here. sendFilterResult reads the
        // flow's selection directly at confirm time.
        tagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    Logger.d("设计师选中的位置=" + iterator.next());
                }
            }
        });
        tagFlow.setAdapter(tagAdapter, -1);
    }

    /**
     * 素材 布局
     */
    private void onUnReadMsgUpdate() {
        // Material menu layout: the first three type buttons are relabeled for materials, the
        // price sort row is shown without the cases option, the heat row is shown and the designer
        // flow is hidden. The style section is left to setStyleVisible.
        drawerCase.setText("素材类型");
        drawerAllTv.setText("全部素材");
        drawerRecommendedTv.setText("动画素材");
        drawerH5Tv.setText("图片素材");

        drawerH5Tv.setVisibility(View.VISIBLE);
        llCase.setVisibility(View.GONE);
        drawerPrice.setVisibility(View.VISIBLE);
        drawerLlPrice.setVisibility(View.VISIBLE);
        drawerPriceLine.setVisibility(View.VISIBLE);
        drawerPrice.setText("价格");
        drawerHighlowTv.setText("从高到低");
        drawerLowhighTv.setText("从低到高");
        drawerMediumTv.setVisibility(View.GONE);
        drawerHeatTv.setText("热度");
        drawerNewTv.setText("最新");
        drawerBrowseTv.setText("浏览最多");
        drawerCustomizationTv.setText("销量最多");
        searchTagFlow.setVisibility(View.GONE);
        drawerHeatLl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the divider, title and style tag flow together. The title text is set only
     * when the section is shown.
     */
    private void setStyleVisible(boolean isVisibel) {
        if (isVisibel) {
            drawerStyleLine.setVisibility(View.VISIBLE);
            drawerStyle.setVisibility(View.VISIBLE);
            drawerStyle.setText("风格");
            searchTagFlowStyle.setVisibility(View.VISIBLE);
        } else {
            drawerStyleLine.setVisibility(View.GONE);
            drawerStyle.setVisibility(View.GONE);
            searchTagFlowStyle.setVisibility(View.GONE);
        }
    }

    //设计师
    private void recreateActivity() {
        // Designer menu layout: the H5 type button and the case row are hidden, and the sort
        // buttons are relabeled by fans, works and cases. The relabelled buttons still record
        // sortCode 1, 2 and 3. The heat row and style section are hidden and the designer tag flow
        // is shown.
        drawerCase.setText("推荐设计师");
        drawerAllTv.setText("全部设计师");
        drawerRecommendedTv.setText("推荐设计师");

        drawerH5Tv.setVisibility(View.GONE);
        llCase.setVisibility(View.GONE);
        drawerPrice.setText("热度");
        drawerHighlowTv.setText("粉丝最多");
        drawerLowhighTv.setText("作品最多");
        drawerMediumTv.setText("案例最多");

        drawerPrice.setVisibility(View.VISIBLE);
        drawerHighlowTv.setVisibility(View.VISIBLE);
        drawerLowhighTv.setVisibility(View.VISIBLE);
        drawerMediumTv.setVisibility(View.VISIBLE);
        drawerLlPrice.setVisibility(View.VISIBLE);
        drawerHeatTv.setText("擅长领域");
        drawerMediumTv.setBackgroundResource(R.drawable.bg_right_sides_drawer);
        drawerMediumTv.setVisibility(View.VISIBLE);

        drawerHeatLl.setVisibility(View.GONE);
        searchTagFlow.setVisibility(View.VISIBLE);
        drawerStyleLine.setVisibility(View.GONE);
        drawerStyle.setVisibility(View.GONE);
        searchTagFlowStyle.setVisibility(View.GONE);
    }

    /**
     * 模板
     */
    private void showTemplateFilter() {
        // Template menu layout: all six type buttons and the price row are shown. drawerMediumTv
        // is made invisible with white text and a white background, so sort code 3 cannot be
        // picked.
        drawerCase.setText("模板");
        drawerAllTv.setText("全部 H5");
        drawerRecommendedTv.setText("推荐 H5");
        drawerH5Tv.setText("微场景 H5");
        drawerIkonTv.setText("单屏 H5");
        drawerVideoTv.setText("小视频 H5");
        drawerPostersTv.setText("海报 H5");

        drawerPostersTv.setVisibility(View.VISIBLE);
        drawerH5Tv.setVisibility(View.VISIBLE);
        drawerIkonTv.setVisibility(View.VISIBLE);
        drawerVideoTv.setVisibility(View.VISIBLE);
        drawerPrice.setVisibility(View.VISIBLE);
        drawerLlPrice.setVisibility(View.VISIBLE);
        drawerPriceLine.setVisibility(View.VISIBLE);

        drawerPrice.setText("价格");
        drawerHighlowTv.setText("从高到低");
        drawerLowhighTv.setText("从低到高");
        drawerHeatTv.setText("热度");
        llCase.setVisibility(View.VISIBLE);
        drawerCustomizationTv.setText("销量最多");
        drawerMediumTv.setVisibility(View.INVISIBLE);
        drawerVideoTv.setBackgroundResource(R.drawable.bg_right_sides_drawer);
        drawerHeatLl.setVisibility(View.VISIBLE);
        searchTagFlow.setVisibility(View.GONE);
        drawerMediumTv.setBackgroundResource(R.color.white);
        drawerMediumTv.setTextColor(getResources().getColor(R.color.white));
        drawerStyleLine.setVisibility(View.GONE);
        drawerStyle.setVisibility(View.GONE);
        searchTagFlowStyle.setVisibility(View.GONE);
    }

    /**
     * 案例筛选
     */
    private void showCaseFilter() {
        // Case menu layout: the price section is hidden and the heat row is shown. drawerPostersTv
        // is labeled as video cases but still records type 5, and drawerVideoTv is made invisible,
        // so type 6 cannot be picked here.
        drawerCase.setText("案例");
        drawerAllTv.setText("全部案例");
        drawerRecommendedTv.setText("推荐案例");
        drawerH5Tv.setText("H5案例");
        drawerIkonTv.setText("插画案例");
        drawerPostersTv.setText("视频案例");

        drawerPrice.setVisibility(View.GONE);
        drawerLlPrice.setVisibility(View.GONE);
        drawerPriceLine.setVisibility(View.GONE);
        drawerHighlowTv.setText("从高到低");
        drawerLowhighTv.setText("从低到高");
        drawerHeatTv.setText("热度");
        drawerCustomizationTv.setText("定制最多");
        drawerVideoTv.setVisibility(View.INVISIBLE);
        llCase.setVisibility(View.VISIBLE);
        drawerH5Tv.setVisibility(View.VISIBLE);
        drawerIkonTv.setVisibility(View.VISIBLE);
        drawerMediumTv.setVisibility(View.INVISIBLE);
        drawerHeatLl.setVisibility(View.VISIBLE);
        searchTagFlow.setVisibility(View.GONE);
        drawerMediumTv.setBackgroundResource(R.color.white);
        drawerMediumTv.setTextColor(getResources().getColor(R.color.white));
        drawerStyleLine.setVisibility(View.GONE);
        drawerStyle.setVisibility(View.GONE);
        searchTagFlowStyle.setVisibility(View.GONE);

    }

    @OnClick({R.id.drawer_all_tv, R.id.drawer_recommended_tv, R.id.drawer_h5_tv, R.id.drawer_ikon_tv, R.id.drawer_posters_tv,
            R.id.drawer_video_tv, R.id.drawer_highlow_tv, R.id.drawer_lowhigh_tv, R.id.drawer_medium_tv, R.id.drawer_new_tv,
            R.id.drawer_browse_tv, R.id.drawer_customization_tv, R.id.drawer_reset_tv, R.id.drawer_confirm_tv})
    public void onClick(View view) {
        Logger.d("receiver_data=" + receivedData + "type_str=" + typeParts);
        // Type and sort buttons record their codes. In the material menu, type buttons also swap
        // the style tag list. Reset restores the menu defaults, and confirm posts the result.
        switch (view.getId()) {
            case R.id.drawer_all_tv:
                selectTypeView(drawerAllTv, 1);
                switch (screeningType) {
                    // In the material menu, choosing all limits style picks to one and shows the
                    // image-style list again.
                    case 4:

                        searchTagFlowStyle.setMaxSelectCount(1);
                        setStyleVisible(true);
                        if (styleNames != null) {
                            if (styleNames.size() > 0) {
                                setupTagFlow(styleNames, searchTagFlowStyle);
                                // The saved tag positions are reapplied only when the saved
                                // typeCode matches the list now shown: 1 or 3 for image styles and 2
                                // for animation tags. In this branch, when styleNames is null,
                                // nothing is loaded.
                                if (!AppUtils.isBlank(receivedData) && !AppUtils.isEmpty(typeParts) && typeParts.length > 1) {
                                    if (!typeParts[1].equals("default")) {
                                        switch (Integer.parseInt(typeParts[1])) {
                                            case 1:
                                            case 3:
                                                applySelection(selectedIds);
                                                break;
                                        }
                                    }

                                }
                            }
                        }
                        break;
                }

                break;
            case R.id.drawer_recommended_tv:
                selectTypeView(drawerRecommendedTv, 2);
                switch (screeningType) {
                    // In the material menu, recommended means animation tags. They are fetched on
                    // first use, and saved positions return only when the saved type was 2.
                    case 4:
                        setStyleVisible(true);
                        if (designNames != null) {
                            if (designNames.size() > 0) {
                                setupTagFlow(designNames, searchTagFlowStyle);
                                Logger.d("receiver_data=" + receivedData + "type_str=" + typeParts);
                                if (!AppUtils.isBlank(receivedData) && !AppUtils.isEmpty(typeParts) && typeParts.length > 1) {
                                    if (!typeParts[1].equals("default")) {
                                        switch (Integer.parseInt(typeParts[1])) {
                                            case 2:
                                                applySelection(selectedIds);
                                                break;
                                        }
                                    }
                                }
                            }
                        } else {
                            loadData(157);
                        }
                        break;
                }
                break;
            case R.id.drawer_h5_tv:
                selectTypeView(drawerH5Tv, 3);
                switch (screeningType) {
                    // Image materials share the image-style list. Here saved positions return only
                    // for a saved type of 3, while the all button accepts 1 or 3.
                    case 4:
                        setStyleVisible(true);
                        if (styleNames != null) {
                            if (styleNames.size() > 0) {
                                setupTagFlow(styleNames, searchTagFlowStyle);
                                Logger.d("receiver_data=" + receivedData + "type_str=" + typeParts);
                                if (!AppUtils.isBlank(receivedData) && !AppUtils.isEmpty(typeParts) && typeParts.length > 1) {
                                    if (!typeParts[1].equals("default")) {
                                        switch (Integer.parseInt(typeParts[1])) {
                                            case 3:
                                                applySelection(selectedIds);
                                                break;
                                        }

                                    }

                                }
                            }
                        } else {
                            loadData(141);
                        }
                        break;
                }
                break;
            // The remaining type and sort buttons only recolor and record their code. Choosing
            // another button replaces the previous one, and no button clears a choice.
            case R.id.drawer_ikon_tv:
                selectTypeView(drawerIkonTv, 4);
                break;
            case R.id.drawer_posters_tv:
                selectTypeView(drawerPostersTv, 5);
                break;
            case R.id.drawer_video_tv:
                selectTypeView(drawerVideoTv, 6);
                break;
            case R.id.drawer_highlow_tv:
                selectPriceView(drawerHighlowTv, 1);
                break;
            case R.id.drawer_lowhigh_tv:
                selectPriceView(drawerLowhighTv, 2);
                break;
            case R.id.drawer_medium_tv:
                selectPriceView(drawerMediumTv, 3);
                break;
            case R.id.drawer_new_tv:
                selectPriceView(drawerNewTv, 4);
                break;
            case R.id.drawer_browse_tv:
                selectPriceView(drawerBrowseTv, 5);
                break;
            case R.id.drawer_customization_tv:
                selectPriceView(drawerCustomizationTv, 6);
                break;
            case R.id.drawer_reset_tv:
                // Reset mirrors the bare-number defaults in onEvent: designers get all plus sort
                // 2, materials get all plus sort 5 with image styles rebuilt, and other menus get
                // all plus sort 4.
                switch (screeningType) {
                    case 3:
                        selectTypeView(drawerAllTv, 1);
                        tagAdapter.setSelectedList(selectedPositions);
                        selectPriceView(drawerLowhighTv, 2);

                        break;
                    case 4:
                        searchTagFlowStyle.setMaxSelectCount(1);
                        tagAdapter.setSelectedList(selectedPositions);
                        setStyleVisible(true);
                        setupTagFlow(styleNames, searchTagFlowStyle);
                        selectTypeView(drawerAllTv, 1);
                        selectPriceView(drawerBrowseTv, 5);
                        break;
                    default:
                        selectPriceView(drawerNewTv, 4);
                        selectTypeView(drawerAllTv, 1);
                        break;
                }

                break;
            case R.id.drawer_confirm_tv:
                // Sends the current codes with screeningType as the leading menu number.
                onConfirm(screeningType);
                break;
        }
    }

    private void onConfirm(int type) {
        // Tag menus go through sendFilterResult to add ids. Other menus post 'menu;type;sort' with
        // blank codes left empty. For example, the case menu with type 2 and no sort gives '0;2;'.
        switch (type) {
            case 3:
                sendFilterResult(type);
                break;
            case 4:
                sendFilterResult(type);
                break;
            default:
                EventBus.getDefault().post(new PostResult("HOME_DRAWER_CLOSE", type + ";" + typeCode + ";" + sortCode));
                break;
        }
    }

    /**
     * 设计师标签或风格集合或----点击设计师确认时回传值
     */
    private void sendFilterResult(int type) {
        // Starts from empty strings so that ids and positions from an earlier confirm are not
        // carried over.
        designerIds = "";
        designerPositions="";
        selectedIndexes.clear();

        switch (type) {
            case 3:
                // Positions index industryNames. Each industry whose name matches a selected name
                // is prepended with its id, so matches with ids 7 and then 9 give '9,7,'.
                // Positions of -1 are skipped, and several industries with the same name each add
                // their id.
                selectedIndexes.addAll(searchTagFlow.getSelectedList());
                if (selectedIndexes.size() > 0) {
                    for (IndustryBean bean : industries) {
                        for (int i = 0; i < selectedIndexes.size(); i++) {
                            if (selectedIndexes.get(i) != -1) {
                                if (bean.getName().equals(industryNames.get(selectedIndexes.get(i)))) {
                                    designerIds = bean.getId() + "," + designerIds;
                                }
                            }
                        }
                    }
                    // Positions are prepended the same way. A selection iterated as 0 and then 4
                    // yields '4,0,'.
                    for (int  pos:searchTagFlow.getSelectedList()){
                        designerPositions=pos+","+designerPositions;
                        Logger.d("设计师选中的位置="+pos+"====="+designerPositions);
                    }
                }
                break;
            case 4:
                // The style flow is read here, so any positions selectedIndexes already held from
                // onEvent were cleared above first.
                selectedIndexes.addAll(searchTagFlowStyle.getSelectedList());
                if (selectedIndexes.size() > 0) {
                    // typeCode must hold a number at this point, or parseInt throws. Types 1 and 3
                    // read names from styleNames and type 2 from designNames, so the list on
                    // screen must match typeCode for the positions to line up.
                    switch (Integer.parseInt(typeCode)) {
                        case 1:
                        case 3:
                            for (ImagesTagLisBean.DataBean bean : styleBeans) {
                                for (int i = 0; i < selectedIndexes.size(); i++) {
                                    if (selectedIndexes.get(i) != -1) {
                                        if (bean.getName().equals(styleNames.get(selectedIndexes.get(i)))) {
                                            designerIds = bean.getId() + "," + designerIds;
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            for (ImagesTagLisBean.DataBean bean : designBeans) {
                                for (int i = 0; i < selectedIndexes.size(); i++) {
                                    if (selectedIndexes.get(i) != -1) {
                                        if (bean.getName().equals(designNames.get(selectedIndexes.get(i)))) {
                                            designerIds = bean.getId() + "," + designerIds;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    for (int  pos:searchTagFlowStyle.getSelectedList()){
                        designerPositions=pos+","+designerPositions;
                        Logger.d("设计师选中的位置="+pos+"====="+designerPositions);
                    }

                }
                break;
        }

        Logger.d("设计师标签=" + designerIds);
        // When positions exist, a fifth field is added, giving 'menu;type;sort;ids;positions', the
        // form onEvent parses back. For example, '4;1;default;15,;0,' is sent when no sort was
        // picked. Blank codes become the word "default" in both branches.
        if (!AppUtils.isBlank(designerPositions)) {
            if (AppUtils.isBlank(typeCode)) {
                typeCode = "default";
            }
            if (AppUtils.isBlank(sortCode)) {
                sortCode = "default";
            }
            EventBus.getDefault().post(new PostResult("HOME_DRAWER_CLOSE", type + ";" + typeCode + ";" + sortCode + ";" + designerIds + ";"+designerPositions));
        } else {
            if (AppUtils.isBlank(typeCode)) {
                typeCode = "default";
            }
            if (AppUtils.isBlank(sortCode)) {
                sortCode = "default";
            }
            EventBus.getDefault().post(new PostResult("HOME_DRAWER_CLOSE", type + ";" + typeCode + ";" + sortCode + ";" + designerIds));
        }
    }

    /**
     * 获取图片或动画风格标签
     */
    private void loadData(int code) {
        // Passes 141 and 157 through to requestData. Any other code does nothing.
        switch (code) {
            case 141:
                requestData(141);
                break;
            case 157:
                requestData(157);
                break;
        }
    }

    /**
     * 选择案例的类型
     *
     * @param textView
     * @param i:代码类型
     */
    private void selectTypeView(TextView textView, int i) {
        // Resets all six type buttons to color_333 and then highlights the chosen one, so one type
        // appears picked. typeCode becomes the number as text.
        drawerAllTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerRecommendedTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerH5Tv.setTextColor(getResources().getColor(R.color.color_333));
        drawerIkonTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerVideoTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerPostersTv.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextColor(getResources().getColor(R.color.color_ffeb6ea5));
        typeCode = "" + i;
    }

    /**
     * 选择案例的款式
     *
     * @param textView
     * @param i:代码类型
     */
    private void selectPriceView(TextView textView, int i) {
        // Same pattern for the six sort buttons. A code of 0 or less clears sortCode and leaves
        // all of them unhighlighted.
        drawerHighlowTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerLowhighTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerMediumTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerNewTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerBrowseTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerCustomizationTv.setTextColor(getResources().getColor(R.color.color_333));
        if (i > 0) {
            textView.setTextColor(getResources().getColor(R.color.color_ffeb6ea5));
            sortCode = "" + i;
        } else {
            sortCode = "";
        }

    }

    /**
     * 选择案例的推荐
     *
     * @param textView
     * @param i:代码类型
     */
    private void selectHeatView(TextView textView, int i) {
        drawerNewTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerBrowseTv.setTextColor(getResources().getColor(R.color.color_333));
        drawerCustomizationTv.setTextColor(getResources().getColor(R.color.color_333));
        textView.setTextColor(getResources().getColor(R.color.color_ffeb6ea5));
        designerIds = "" + i;
    }

    /**
     * requestData
     * 141，图片风格
     * 157，动画风格
     */
    @Override
    public void requestData(int responseCode) {
        // Sends an empty parameter map to the image-tag or animation-tag endpoint. The response
        // code travels with the request so that onResult can tell the replies apart.
        switch (responseCode) {
            case 141:
                params = new HashMap<>();
                presenter.sendParams(responseCode, context, ApiConstants.ApiEndpoints.IMAGE_TAG_LIST, params);
                break;
            case 157:
                params = new HashMap<>();
                presenter.sendParams(responseCode, context, ApiConstants.ApiEndpoints.ANIMATION_TAG_LIST, params);
                break;
        }
    }

    @Override
    public void onResult(int responseCode, String success) {
        // Both codes go to parseStyleData, which branches on the code again to fill the right
        // lists.
        switch (responseCode) {
            case 141:
                parseStyleData(success, responseCode);
                break;
            case 157:
                parseStyleData(success, responseCode);
                break;

        }

    }

    @Override
    public void onError(int responseCode, String data) {
        // Errors are only logged. styleNames or designNames stay null, so the next open or button
        // press that needs that list requests it again.
        switch (responseCode) {
            case 141:
                Logger.d("图片类型=" + data);
                break;
            case 157:
                Logger.d("动画类型=" + data);
                break;
        }
    }

    @Override
    public void onFailure(int responseCode, String data) {
        switch (responseCode) {
            case 141:
                Logger.d("图片类型=" + data);
                break;
            case 157:
                Logger.d("动画类型=" + data);
                break;
        }
    }

    @Override
    public void onStatus(int responseCode, boolean showLoading) {
        // Builds a non-cancelable progress dialog for either code when loading starts. A false
        // call dismisses the dialog stored most recently, if it is showing.
        if (showLoading) {
            switch (responseCode) {
                case 141:
                    dialog = new MaterialDialog.Builder(context)
                            .content("数据获取中...")
                            .cancelable(false)
                            .progress(true, 0)
                            .progressIndeterminateStyle(false).build();
                    dialog.show();
                    break;
                case 157:
                    dialog = new MaterialDialog.Builder(context)
                            .content("数据获取中...")
                            .cancelable(false)
                            .progress(true, 0)
                            .progressIndeterminateStyle(false).build();
                    dialog.show();
                    break;
            }
        } else {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }


    /**
     * 获取标签数据
     *
     * @param data         ： 数据
     * @param responseCode ： code
     */
    private void parseStyleData(String data, int responseCode) {
        // Rebuilds the matching bean and name lists from scratch, keeping them index-aligned, and
        // rebuilds the style flow when names exist. Saved positions are reapplied only when the
        // earlier five-field string's type equals the current typeCode. For example, a saved
        // '4;2;…' is reapplied while the animation button is active.
        Logger.d("获取图片风格数据--->:" + data);
        ImagesTagLisBean bean = GsonUtil.fromJson(data, ImagesTagLisBean.class);
        switch (responseCode) {
            case 141:
                styleBeans.clear();
                // A fresh list, even an empty one, marks the tags as fetched, so callers stop
                // requesting them.
                styleNames = new ArrayList<>();
                if (bean.getData() != null) {
                    List<ImagesTagLisBean.DataBean> beans = bean.getData();
                    int i = 0;
                    int len = beans.size();
                    while (i < len) {
                        styleBeans.add(beans.get(i));
                        styleNames.add(beans.get(i).getName());
                        i++;
                    }
                }
                if (styleNames.size() > 0) {
                    setupTagFlow(styleNames, searchTagFlowStyle);
                    // Evaluated left to right: receivedData must contain ';' before typeParts is
                    // read, and an earlier split is what set typeParts.
                    if (!AppUtils.isBlank(receivedData) && receivedData.contains(";") && typeParts.length > 4 && typeParts[1].equals(typeCode)) {
                        applySelection(selectedIds);
                    }
                }
                break;
            case 157:
                designBeans.clear();
                // The same rebuild for animation tags, whose positions map to designBeans ids at
                // confirm.
                designNames = new ArrayList<>();
                if (bean.getData() != null) {
                    List<ImagesTagLisBean.DataBean> beans = bean.getData();
                    int i = 0;
                    int len = beans.size();
                    while (i < len) {
                        designBeans.add(beans.get(i));
                        designNames.add(beans.get(i).getName());
                        i++;
                    }
                }
                if (designNames.size() > 0) {
                    setupTagFlow(designNames, searchTagFlowStyle);
                    if (!AppUtils.isBlank(receivedData) && receivedData.contains(";") && typeParts.length > 4 && typeParts[1].equals(typeCode)) {
                        applySelection(selectedIds);
                    }
                }
                break;
        }
    }
}
