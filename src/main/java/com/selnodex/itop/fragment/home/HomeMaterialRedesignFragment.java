/*
 * Shows a paged list of materials in a RecyclerView, with pull-to-refresh and a load-more footer
 * shown when scrolling reaches the bottom. Filter choices arrive on EventBus as a
 * semicolon-separated string; loadFirstPage and loadNextPage turn it into query parameters and
 * send request code 1 or 2. Replies come back through onFirstResult, onSecondResult, onError and
 * onFailure. onStatus keeps the loading flag, and that flag, together with noMore, stops
 * overlapping page requests. A separate tracking request (code 130) is sent when the
 * detail-tracking event arrives.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.SearchMaterialAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.MaterialGetPageListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants.ApiEndpoints;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.PrefKeys;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.TrackCallback;
import unnamed.ToastUtils;

/**
 * Marked deprecated; it implements the refresh, load-more, request and tracking callback
 * interfaces so the helpers created in dispatchInvisible can call back into it.
 */
@Deprecated
public class HomeMaterialRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, TrackCallback {

    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.home_line)
    View homeLine;
    @BindView(R.id.home_iv_viewSwitches)
    ImageView homeIvViewSwitches;
    @BindView(R.id.home_iv_viewScreening)
    LinearLayout homeIvViewScreening;

    /**
     * Receives this fragment as its callback; it sends the page requests with code 1 (first page)
     * or code 2 (next page).
     */
    private NetworkErrorHandler materialPresenter;
    private DefaultLoadMoreView loadMoreHelper;
    private View footerView;
    /**
     * 1-based page number: loadFirstPage sets it to 1, loadNextPage increments it before sending,
     * and a failed code-2 request decrements it again.
     */
    private int pageIndex;
    private SearchMaterialAdapter materialAdapter;
    /**
     * Overwritten by the "position" argument in initViews; requests are built only when it equals
     * 4, and filter events apply only when their first field matches it.
     */
    private int tabPosition = 4;
    private String filterValue = "";
    /**
     * Example: the event string "4;3;2;7,9," splits into position 4, material type code 3, sort
     * code 2 and tag field "7,9,".
     */
    private String[] selectedFilters;//保存已经选好的筛选数据； 格式： 位置;材料类型;排序;标签id
    /**
     * Last accepted filter string; onClick sends it back when the screening drawer is opened, so
     * the drawer can show the current choice.
     */
    private String lastFilter;
    private String[] filterParts;

    List<MaterialGetPageListBean.DataBean.RowsBean> materials = new ArrayList<>();
    /**
     * Mirrors the request state reported through onStatus; while it is true, neither page loader
     * sends anything.
     */
    private boolean loading = false;
    /**
     * Set when a next page comes back with no rows; only loadFirstPage clears it.
     */
    private boolean noMore = false;
    private String adCode = "";

    private ApiErrorHandler trackingPresenter;
    /**
     * These four fields are filled from the detail-tracking event and are read by
     * requestData(130).
     */
    private String userId;
    private String contentId;
    private String localLink;
    private String materialType;

    /**
     * Stores the tab position in the arguments under "position", which initViews reads back into
     * tabPosition.
     */
    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        HomeMaterialRedesignFragment fragment = new HomeMaterialRedesignFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page whenever the stored "ad_code" differs from "select_ad_code", so a
        // changed selection refreshes the list when the fragment returns.
        adCode = AppPrefs.getString(getContext(), "ad_code");
        String s = AppPrefs.getString(getContext(), "select_ad_code");
        if (!adCode.equals(s)) {
            firstRefresh();
        }
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Filter events whose first field is a different tab position return early, so
        // selectedFilters and lastFilter keep their old values.
        if (event.getTag().equals("HOME_DRAWER_CLOSE")) {
            filterValue = (String) event.getResult();
            Logger.d("筛选到的数据=" + filterValue);
            filterParts = filterValue.split(";");
            if (!filterParts[0].equals("" + tabPosition)) {
                return;
            }
            String[] split = filterValue.split(";");
            selectedFilters = split;//保存下这个值
            Logger.d("筛选到的数据=type_str" + split[0]);
            // The load itself runs 200 ms later and reads selectedFilters, which has already been
            // set; lastFilter is updated right after scheduling it.
            firstRefresh();
            lastFilter = filterValue;
        }
        // Expects at least four strings in this order: user id, content id, local link, material
        // type. They are copied into fields and then sent as request 130.
        if (event.getTag().equals("tong_ji_home_material_details_activity")) {
            List<String> datas = (List<String>) event.getResult();
            userId = datas.get(0);
            contentId = datas.get(1);
            localLink = datas.get(2);
            materialType = datas.get(3);
            requestData(130);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_material_redesign_fragment;
    }

    @Override
    protected void dispatchInvisible() {
        // Creates the presenters, the load-more footer and the listeners; this must run before
        // firstRefresh or either page loader, because they use these objects directly.
        homeIvViewSwitches.setVisibility(View.GONE);
        homeLine.setVisibility(View.GONE);
        materialPresenter = new NetworkErrorHandler(context, this);
        loadMoreHelper = new DefaultLoadMoreView(context, this);
        footerView = loadMoreHelper.createView();
        trackingPresenter = new ApiErrorHandler(context, this);
        swipeRefreshLayout.setOnRefreshListener(this);
        rlHomeCustomRequirements.addOnScrollListener(new MyScrollListener());
        setupAdapter();
    }

    @Override
    public void onLazyLoad() {
        firstRefresh();
    }

    @Override
    protected void initViews(final View view) {
        super.initViews(view);
        Bundle arguments = getArguments();
        // Fragments built through newInstance always carry this argument.
        tabPosition = arguments.getInt("position");
    }

    /**
     * 加载第一页
     */
    private void firstRefresh() {
        Logger.d("firstRefresh--->:");
        // The list is shown up front; it is hidden again only when the device is offline and no
        // materials are loaded, and then the retry text takes its place.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The load is posted with a 200 ms delay on the refresh layout. When offline with
                // items already loaded, nothing happens and the old list stays visible.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 200);
            }
        } else if (materials == null || materials.size() <= 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    @Override
    public void loadFirstPage() {
        // When offline, it stops the spinner and shows a toast. When online and idle, it resets
        // paging (page 1, noMore false) before building the query.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else if (!loading) {
            pageIndex = 1;
            noMore = false;
            // For any other tab position no request is sent.
            if (tabPosition == 4) {
                Map<String, String> queryMap = new HashMap<>();
                if (!AppUtils.isEmpty(selectedFilters)) {

                    // Worked example for "4;3;2;7,9,": type code 3 maps to MaterialType "1", sort
                    // code 2 gives price ascending, and the tag field becomes TagId "7,9". Type
                    // codes other than 2 and 3 add no MaterialType.
                    if (selectedFilters.length > 1) {
                        switch (Integer.parseInt(selectedFilters[1])) {
                            case 2:
                                queryMap.put("MaterialType", "2");
                                break;
                            case 3:
                                queryMap.put("MaterialType", "1");
                                break;
                        }
                    }
                    if (selectedFilters.length > 2) {
                        // Sort codes without a case, such as 3, add no ordering keys. A
                        // non-numeric field makes parseInt throw NumberFormatException.
                        switch (Integer.parseInt(selectedFilters[2])) {
                            case 1://价格由高到底
                                queryMap.put("OrderByValue", "price");
                                queryMap.put("OrderBy", "desc");
                                break;
                            case 2://从低到高价格
                                queryMap.put("OrderByValue", "price");
                                queryMap.put("OrderBy", "asc");
                                break;
                            case 4://最新上传
                                queryMap.put("OrderByValue", "Create_datetime");
                                queryMap.put("OrderBy", "desc");
                                break;
                            case 5://最多浏览
                                queryMap.put("OrderByValue", "BrowseCount");
                                queryMap.put("OrderBy", "Desc");
                                break;
                            case 6://销量
                                queryMap.put("OrderByValue", "SaleCount");
                                queryMap.put("OrderBy", "Desc");
                                break;

                        }
                    }
                    if (selectedFilters.length > 3) {//标签数据
                        // Keeps all but the last character of the tag field, so the field must not
                        // be empty, or substring throws.
                        queryMap.put("TagId", selectedFilters[3] == null ? "" : selectedFilters[3].substring(0, selectedFilters[3].length() - 1));
                    }
                    // Filters with fewer than three fields carry no sort code, so the BrowseCount
                    // descending default is added; for example, "4;2" gives MaterialType "2"
                    // sorted by BrowseCount.
                    if (selectedFilters.length < 3) {//默认
                        queryMap.put("OrderByValue", "BrowseCount");
                        queryMap.put("OrderBy", "desc");
                    }
                } else { //默认
                    queryMap.put("OrderByValue", "BrowseCount");
                    queryMap.put("OrderBy", "desc");
                }

                queryMap.put("PageIndex", "" + pageIndex);
                // The page size of 20 matches the threshold onFirstResult uses to decide whether
                // to attach the load-more footer.
                queryMap.put("PageCount", "20");
                // Request code 1 sends the reply to onFirstResult.
                materialPresenter.dispatch(1, context, ApiEndpoints.MATERIAL_GET_PAGE_LIST, queryMap);
            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String data) {
        // Replaces the list instead of appending to it. If parsing yields null, the list stays
        // empty and the no-data icon is shown.
        MaterialGetPageListBean getPageListBean = GsonUtil.fromJson(data, MaterialGetPageListBean.class);
        materials.clear();
        if (getPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> rows = getPageListBean.getData().getRows();
            materials.addAll(rows);
            materialAdapter.notifyDataSetChanged();
            resetStatus();
        }
        if (materials.size() <= 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // A full first page (20 or more rows) may have more behind it, so the footer is attached;
        // a shorter page gets none. Removing all footers first keeps the footer from being added
        // twice.
        if (materials.size() >= 20) {
            materialAdapter.removeAllFooterView();
            materialAdapter.addFooterView(footerView);
        } else {
            materialAdapter.removeAllFooterView();
        }
    }

    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        materialAdapter = new SearchMaterialAdapter(materials, "");
        // A GridLayoutManager with one column lays the items out as a single list.
        rlHomeCustomRequirements.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rlHomeCustomRequirements.setAdapter(materialAdapter);
        // The footer depends on the count: 20 or more rows get the plain footer, 1 to 19 rows get
        // it in the no-more state, and 0 rows get none.
        if (materials.size() >= 20) {
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
        } else if (!(materials.size() == 0)) {
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
            loadMoreHelper.showNoMore(footerView);
        }
    }

    /**
     * 加载下一页
     */
    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreHelper.showClickToLoad(footerView);
        } else if (!loading && !noMore) {
            // The page number advances before the request is sent; a failed code-2 request rolls
            // it back, so a retry asks for the same page.
            pageIndex++;
            loadMoreHelper.showLoading(footerView);
            // Like loadFirstPage, nothing starts while a request is running, nor after the last
            // page was reached.
            if (tabPosition == 4) {
                Map<String, String> queryMap = new HashMap<>();
                if (!AppUtils.isEmpty(selectedFilters)) {

                    if (selectedFilters.length > 1) {
                        switch (Integer.parseInt(selectedFilters[1])) {
                            case 2:
                                queryMap.put("MaterialType", "2");
                                break;
                            case 3:
                                queryMap.put("MaterialType", "1");
                                break;
                        }
                    }
                    if (selectedFilters.length > 2) {
                        switch (Integer.parseInt(selectedFilters[2])) {
                            case 1://价格由高到底
                                queryMap.put("OrderByValue", "price");
                                queryMap.put("OrderBy", "desc");
                                break;
                            case 2://从低到高价格
                                queryMap.put("OrderByValue", "price");
                                queryMap.put("OrderBy", "asc");
                                break;
                            case 4://最新上传
                                queryMap.put("OrderByValue", "Create_datetime");
                                queryMap.put("OrderBy", "desc");
                                break;
                            case 5://最多浏览
                                queryMap.put("OrderByValue", "BrowseCount");
                                queryMap.put("OrderBy", "Desc");
                                break;
                            case 6://销量
                                queryMap.put("OrderByValue", "SaleCount");
                                queryMap.put("OrderBy", "Desc");
                                break;

                        }
                    }
                    if (selectedFilters.length > 3) {//标签数据
                        queryMap.put("TagId", selectedFilters[3] == null ? "" : selectedFilters[3].substring(0, selectedFilters[3].length() - 1));
                    }
                    if (selectedFilters.length < 3) {//默认
                        queryMap.put("OrderByValue", "BrowseCount");
                        queryMap.put("OrderBy", "desc");
                    }
                } else { //默认
                    queryMap.put("OrderByValue", "BrowseCount");
                    queryMap.put("OrderBy", "desc");
                }
                queryMap.put("PageIndex", "" + pageIndex);
                queryMap.put("PageCount", "20");
                // Request code 2 sends the reply to onSecondResult.
                materialPresenter.dispatch(2, context, ApiEndpoints.MATERIAL_GET_PAGE_LIST, queryMap);
            }
        }
    }

    /**
     * 获取材料列表
     */
    @Override
    public void onSecondResult(int requestCode, String data) {
        // Appends to the list. An empty page sets noMore and switches the footer to its end state,
        // which blocks further loadNextPage calls until loadFirstPage resets noMore.
        MaterialGetPageListBean getPageListBean = GsonUtil.fromJson(data, MaterialGetPageListBean.class);
        if (getPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> rows = getPageListBean.getData().getRows();
            materials.addAll(rows);
            materialAdapter.notifyDataSetChanged();
            if (rows.size() == 0) {
                noMore = true;
                loadMoreHelper.showNoMore(footerView);
            }
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Only code 130 is handled: it sends the fields stored from the detail-tracking event to
        // the tracking endpoint.
        switch (requestCode) {
            case 130:
                Logger.d("toRequest--->:埋点");
                Map<String, String> param = new HashMap<>();
                param.put("Os", "android");
                param.put("User_id", userId);
                param.put("type", materialType);
                param.put("Content_id", contentId);
                param.put("Local_link", localLink);
                trackingPresenter.sendParams(requestCode, context, ApiEndpoints.TRACK_EVENT, param);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        // Reply to the tracking request; it is only logged.
        Logger.d("退出埋点成功:----->" + data.toString());
    }

    @Override
    public void onError(int requestCode, String error) {
        // Tracking failures (130) are not shown to the user, and only a failed load-more (2) rolls
        // the page back.
        if (130 != requestCode) {
            ToastUtils.show(error);
        }
        if (30 != requestCode) {
            // The pageIndex > 1 check keeps the page number from dropping below the first page.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                loadMoreHelper.showClickToLoad(footerView);//加载失败
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // The no-network message hides the list and shows the retry text; any other failure makes
        // the list visible. Unlike onError, this method shows no toast.
        if (error.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                loadMoreHelper.showClickToLoad(footerView);//加载失败
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // Requests report their state here. The loading flag set here gates both page loaders, and
        // the refresh spinner is stopped when any request other than code 30 finishes.
        loading = isLoading;
        if (30 != requestCode) {
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 and drops the noMore state.
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void dismissStatus() {
        // While offline, only a toast is shown and the status view stays. Otherwise the base class
        // clears the status and the first page is reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            Logger.d("clickRefreshRetryBtn--->:");
            firstRefresh();
        }
    }

    /**
     * Only onBottom acts: reaching the end of the list asks for the next page, and the loading and
     * noMore checks in loadNextPage absorb repeated calls.
     */
    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onScrolled(int x, int y) {
        }

        @Override
        public void onScrollStateChanged(int dy) {

        }
    }


    /**
     * Six views are bound to this handler, but only the screening view triggers an action.
     */
    @OnClick({R.id.home_iv_viewSwitches, R.id.home_iv_viewScreening, R.id.ll_head, R.id.rl_home_CustomRequirements, R.id.swipeRefreshLayout, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv_viewScreening:
                Logger.d("筛选===" + tabPosition);
                // With no filter chosen yet, the drawer gets just the tab position, such as "4";
                // otherwise it gets the last full filter string, such as "4;3;2;7,9,".
                if (AppUtils.isBlank(lastFilter)) {
                    EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", "" + tabPosition));
                } else {
                    EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", lastFilter));
                }


                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to onEvent once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void onUnReadMsgUpdate() {
        // Clears the unread flag only when a context is attached and the flag reads true; true is
        // also what it reads when the flag was never stored.
        if (getContext() != null && PreferenceHelper.getBoolean2(getContext(), PrefKeys.Message.HAS_UNREAD, true)) {
            PreferenceHelper.putBoolean2(context, PrefKeys.Message.HAS_UNREAD, false);
        }

    }
}
