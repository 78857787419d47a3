/*
 * Shows a paged list of designers with pull-to-refresh, load-more on scroll, a filter drawer, a
 * list/grid toggle and follow/unfollow actions. refreshData shows the spinner and, after a short
 * delay, calls loadFirstPage. loadFirstPage builds query parameters from the active filter and the
 * city code and dispatches a page-1 request. onFirstResult replaces the shared designers list and
 * rebuilds the adapter. Reaching the bottom calls loadNextPage, whose results onSecondResult
 * appends to the same list. onStatus keeps the loading flag that gates load-more, and
 * onError/onFailure roll the page counter back after a failed load-more.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.HomeDesignerRedesignAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.Dispatcher;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.RequestStateListener;
import unnamed.ResultListener;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 主页-设计师
 */
@Deprecated
public class HomeDesignerRedesignFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestStateListener,
        HomeDesignerRedesignAdapter.DesignerActionListener {

    /**
     * View fields are filled by the view binder when the layout is bound, and set back to null on
     * unbind.
     */
    @BindView(R.id.home_iv_viewSwitches)
    ImageView homeIvViewSwitches;
    @BindView(R.id.home_iv_viewScreening)
    LinearLayout homeIvViewScreening;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.iv_viewScreening)
    ImageView ivViewScreening;
    /**
     * Wraps adapter to add the footer. Both are replaced on every onUnReadMsgUpdate call.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set from the response's "total" by parseDesigners, or 0 when the field is absent.
     */
    private int totalCount;
    private ExStaggeredGridLayoutManager layoutManager4;
    private HomeDesignerRedesignAdapter adapter;
    /**
     * Raw semicolon-separated filter string from the most recent drawer-close event, whichever tab
     * it was for.
     */
    private String selectedFilter;

    /**
     * Filter segments for this tab: [0] is the tab position, [1] the recommend choice, [2] the
     * sort choice and [3] a field value. It stays null until a matching filter arrives, and
     * loadFirstPage then falls back to the default sort.
     */
    private String[] activeFilter;
    /**
     * Overwritten from the fragment arguments in initViews. It is compared with segment 0 of
     * incoming filters.
     */
    private int position = 3;
    /**
     * 1-based page number once loading starts: loadFirstPage resets it to 1 and loadNextPage
     * increments it.
     */
    private int pageIndex = 0;
    /**
     * This same list instance is handed to each new adapter, so appending to it and notifying is
     * enough to show new rows.
     */
    List<UseDesignerListBean> designers = new ArrayList<>();
    /**
     * Mirrors the last onStatus call. While true, loadNextPage returns without sending a request.
     */
    private boolean loading = false;
    /**
     * Passed to the adapter's constructor: 1 for the list layout, 2 for the grid layout.
     */
    private int viewMode = 1;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    private boolean gridMode = false;

    @Override
    protected void initViews(final View view) {
        super.initViews(view);
        // Requires the "position" argument that newInstance stores. Without arguments,
        // getArguments() returns null here.
        position = getArguments().getInt("position");
        // Both request helpers call back into this fragment, which acts as their result, error and
        // status listener.
        followPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only onBottom of this listener acts: it triggers loadNextPage.
        rlHomeCustomRequirements.addOnScrollListener(new MyScrollListener());
    }

    @Override
    public void onLazyLoad() {
        refreshData();
    }

    /**
     * Empty until onResume reads the stored "ad_code". Every request sends it as city_code.
     */
    private String cityCode = "";

    @Override
    public void onResume() {
        super.onResume();
        // loadFirstPage copies the city it used into "select_ad_code". If the two differ here, the
        // city changed since the last request and the list is reloaded; for example, "A" against
        // "B" triggers a refresh.
        cityCode = AppPrefs.getString(getContext(), "ad_code");
        String selectAdCode = AppPrefs.getString(getContext(), "select_ad_code");
        if (!cityCode.equals(selectAdCode)) {
            refreshData();
        }
    }

    /**
     * Online, the spinner is shown and the page-1 load runs 200 ms later on the refresh layout's
     * message queue. Offline with no loaded designers, the list is hidden and the retry text is
     * shown. Offline with data, the existing list is left as is.
     */
    private void refreshData() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) { //有网
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else if (designers == null || designers.size() <= 0) { //无网-无缓存
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // The payload is split on ";" and accepted only when segment 0 equals this tab's position.
        // For example, with position 3, "3;2;1;abc," is accepted and "2;..." is ignored.
        if (result.getTag().equals("HOME_DRAWER_CLOSE")) {
            selectedFilter = (String) result.getResult();
            Logger.d("筛选到的数据=" + selectedFilter);
            filterSegments = selectedFilter.split(";");
            if (filterSegments[0].equals("" + position)) { //确认是当前那一tab的数据
                activeFilter = selectedFilter.split(";");
                Logger.d("筛选到的数据=type_str" + activeFilter[0]);
                refreshData();
                // Kept so the filter button can reopen the drawer with the same selection. The
                // refresh is posted with a delay, so assigning this after refreshData does not
                // affect the request.
                appliedFilter = selectedFilter;
            }
        }
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_designer;
    }

    /**
     * Stores the tab position in the arguments, where initViews reads it back.
     */
    public static Fragment newInstance(int position) {
        final Bundle args = new Bundle();
        final HomeDesignerRedesignFragment base = new HomeDesignerRedesignFragment();
        args.putInt("position", position);
        base.setArguments(args);
        return base;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.home_iv_viewSwitches, R.id.home_iv_viewScreening, R.id.ll_head, R.id.rl_home_CustomRequirements, R.id.mSwipeRefreshLayout, R.id.rl})
    public void onClick(View view) {
        // Six views route here, but only the toggle and filter IDs do anything; all other IDs fall
        // to the default case.
        switch (view.getId()) {
            case R.id.home_iv_viewSwitches:
                gridMode = !gridMode;
                if (gridMode) { //网格
                    viewMode = 2;
                    homeIvViewSwitches.setImageResource(R.drawable.home_open_view_switches); //线性-切换查看网格的按钮
                } else {
                    viewMode = 1;
                    homeIvViewSwitches.setImageResource(R.drawable.home_is_view_switches); //网格-切换成查看线性的按钮
                }
                // The adapter receives viewMode only in its constructor, so the toggle rebuilds
                // the whole adapter.
                onUnReadMsgUpdate();
                break;
            case R.id.home_iv_viewScreening: //筛选
                Logger.d("筛选===" + position);
                // Reopens the drawer with the last applied filter. With none, it sends just the
                // position so the drawer knows which tab asked.
                if (!AppUtils.isBlank(appliedFilter)) {
                    EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", appliedFilter));
                } else {
                    EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", position + ""));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() { //刷新
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void loadFirstPage() {
        // Offline, the spinner is stopped at once, because no status callback will arrive to stop
        // it.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        Map<String, String> map = new HashMap<>();
        // Worked example: "3;2;1;abc," gives orderByValue=fans_count, orderBy=desc, field=abc and
        // commend=true. A sort segment of "default" selects create_datetime. A non-numeric segment
        // other than "default" makes parseInt throw, and sort values other than 1–3 add no sort
        // keys.
        if (!AppUtils.isEmpty(activeFilter)) {//filter筛选
            if (activeFilter.length > 2) {
                if (!activeFilter[2].equals("default")) {
                    switch (Integer.parseInt(activeFilter[2])) {
                        case 1:
                            map.put("orderByValue", "fans_count");
                            map.put("orderBy", "desc");
                            break;
                        case 2:
                            map.put("orderByValue", "product_count");
                            map.put("orderBy", "desc");
                            break;
                        case 3:
                            map.put("orderByValue", "case_count");
                            map.put("orderBy", "desc");
                            break;
                    }
                } else {
                    //排序,默认的发布时间
                    map.put("orderByValue", "create_datetime");
                    map.put("orderBy", "desc");
                }
            }
            if (activeFilter.length > 3) {
                // Drops the last character of segment 3, so "abc," is sent as "abc".
                map.put("field", activeFilter[3] == null ? "" : activeFilter[3].substring(0, activeFilter[3].length() - 1));
            }
            if (activeFilter.length > 1 && !activeFilter[1].equals("default")) {
                switch (Integer.parseInt(activeFilter[1])) {
                    case 2:
                        map.put("commend", "true");
                        break;
                }
            }
            // With fewer than three segments there is no sort choice, so the default product_count
            // sort applies.
            if (activeFilter.length < 3) {//添加默认排序
                map.put("orderByValue", "product_count"); //创作作品
                map.put("orderBy", "desc");
            }
        } else {//无筛选情况，默认排序
            map.put("orderByValue", "product_count"); //创作作品
            map.put("orderBy", "desc");
        }
        map.put("city_code", cityCode);
        map.put("PageIndex", "" + pageIndex);
        // Page size 20 also serves as the load-more threshold in loadNextPage and
        // onUnReadMsgUpdate.
        map.put("PageCount", "20");
        // Records the city just requested, so onResume skips reloading until "ad_code" changes.
        AppPrefs.putString(getContext(), "select_ad_code", cityCode);
        // Tag 1 marks a page-1 request; loadNextPage uses tag 2, which onError and onFailure
        // check.
        listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, map);
    }

    //1下拉刷新成功
    @Override
    public void onFirstResult(int tag, String result) {
        Logger.d("getRefreshData--->:" + result);
        Logger.d("getRefreshData--->:" + tag);
        List<UseDesignerListBean> list = parseDesigners(result);
        // Replaces rather than appends, because a first-page result starts the list over.
        designers.clear();
        if (list != null) {
            designers.addAll(list);
            resetStatus();
        }
        // The adapter is rebuilt even for an empty result, so the footer state matches the new
        // list size.
        onUnReadMsgUpdate();
        if (designers.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    //2加载更多
    @Override
    public void loadNextPage() {
        // Offline, the footer switches to click-to-load so the user can retry by hand.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        // Fewer than 20 loaded items means the first page was not full, so there is nothing more
        // to fetch. A request already in flight also blocks a second one.
        if (loading || designers.size() < 20) {
            return;
        }
        // Incremented before the request is sent. A failed tag-2 request decrements it again in
        // onError or onFailure.
        pageIndex++;
        footerHelper.showLoading(footerView);
        Map<String, String> map = new HashMap<>();

        // The same filter-to-parameter mapping as loadFirstPage; a change to it must be made in
        // both methods.
        if (!AppUtils.isEmpty(activeFilter)) {//filter筛选
            if (activeFilter.length > 2) {
                if (!activeFilter[2].equals("default")) {
                    switch (Integer.parseInt(activeFilter[2])) {
                        case 1:
                            map.put("orderByValue", "fans_count");
                            map.put("orderBy", "desc");
                            break;
                        case 2:
                            map.put("orderByValue", "product_count");
                            map.put("orderBy", "desc");
                            break;
                        case 3:
                            map.put("orderByValue", "case_count");
                            map.put("orderBy", "desc");
                            break;
                    }
                } else {
                    //排序,默认的发布时间
                    map.put("orderByValue", "create_datetime");
                    map.put("orderBy", "desc");
                }

            }
            if (activeFilter.length > 3) {
                map.put("field", activeFilter[3] == null ? "" : activeFilter[3].substring(0, activeFilter[3].length() - 1));
            }
            if (activeFilter.length > 1 && !activeFilter[1].equals("default")) {
                switch (Integer.parseInt(activeFilter[1])) {
                    case 2:
                        map.put("commend", "true");
                        break;
                }
            }
            if (activeFilter.length < 3) {//添加默认排序
                map.put("orderByValue", "product_count"); //创作作品
                map.put("orderBy", "desc");
            }
        } else {//无筛选情况，默认排序
            map.put("orderByValue", "product_count"); //创作作品
            map.put("orderBy", "desc");
        }
        map.put("city_code", cityCode);
        map.put("PageIndex", "" + pageIndex);
        map.put("PageCount", "20");
        AppPrefs.putString(getContext(), "select_ad_code", cityCode);
        listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, map);
    }

    //3加载更多成功
    @Override
    public void onSecondResult(int tag, String result) {
        List<UseDesignerListBean> list = parseDesigners(result);
        // Appends to the shared list and notifies the wrapping adapter. An empty page switches the
        // footer to no-more.
        designers.addAll(list);
        headerAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    // 关注 / 取消关注 请求
    @Override
    public void requestData(int tag) {
        // Tag 17 is a follow request and tag 28 an unfollow request. Both send the userId that
        // setFollow stores just before calling this.
        if (tag == 17) {
            Map<String, String> map = new HashMap<>();
            map.put("id", userId + "");
            followPresenter.sendParams(tag, context, ApiConstants.ApiEndpoints.FOLLOW, map);
        } else if (tag == 28) {
            Map<String, String> map = new HashMap<>();
            map.put("id", userId + "");
            followPresenter.sendParams(tag, context, ApiConstants.ApiEndpoints.UNFOLLOW, map);
        }
    }

    public void onUnReadMsgUpdate() {
        // Rebuilt from the shared list with the current viewMode.
        adapter = new HomeDesignerRedesignAdapter(context, designers, this, viewMode);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        // 添加 更多 状态
        rlHomeCustomRequirements.setAdapter(headerAdapter);
        // 20 or more items: add the footer so load-more can show its state. 1–19 items: add the
        // footer already set to no-more. 0 items: no footer.
        if (designers.size() >= 20) {
            //加载更多
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
        } else if (designers.size() != 0) {
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
            footerHelper.showNoMore(footerView);
        }

        // A new single-span manager is created each time, whatever viewMode is. The span-size
        // lookup takes the header/footer adapter just set on the RecyclerView.
        layoutManager4 = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager4.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeCustomRequirements.getAdapter(),//横跨
                layoutManager4.getSpanCount()));
        rlHomeCustomRequirements.setLayoutManager(layoutManager4);
    }

    public class MyScrollListener extends OnRecyclerViewListener { //滑动监听
        @Override
        public void onBottom() {
            loadNextPage(); //加载更多
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(int state) {
        }
    }

    public List<UseDesignerListBean> parseDesigners(String entityJson) {
        GenericJsonParser<UseDesignerListBean> jsonParser = new GenericJsonParser<UseDesignerListBean>(
                UseDesignerListBean.class);

        List<UseDesignerListBean> list = null;
        try {
            JSONObject object = new JSONObject(entityJson).getJSONObject("data");
            String info = object.getString("rows");
            // For {"data":{"rows":[...],"total":42}}, totalCount becomes 42.
            totalCount = object.optInt("total", 0);
            list = jsonParser.parseList(info);
        } catch (JSONException e1) {
            e1.printStackTrace();
            list = new ArrayList<UseDesignerListBean>();
        }
        return list;
    }

    @Override
    public void onResult(int tag, String result) {
        // 关注 结果回调
        if (17 == tag) {
            // After a follow (17) or unfollow (28) succeeds, the whole list is reloaded to pick up
            // the new follow state.
            refreshData();
            ToastUtils.show("已关注");
        } else if (28 == tag) {
            ToastUtils.show("取消关注");
            refreshData();
        }
    }

    @Override
    public void onError(int tag, String msg) {
        ToastUtils.show(msg);
        // Tag 30 skips the page rollback. A failed load-more (tag 2) gives its page back so that the
        // next load-more retries it. Page 1 is never decremented below 1.
        if (30 != tag) {
            if (tag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    /**
     * The no-network message hides the list and shows the same retry text as refreshData; any
     * other failure keeps the list visible. The rest mirrors onError's page rollback.
     */
    @Override
    public void onFailure(int tag, String msg) {
        if (msg.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != tag) {
            if (tag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int tag, boolean loading) {
        // A finished request stops the spinner, except for tag 30. The loading flag is updated for
        // every tag.
        if (30 != tag && !loading) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        this.loading = loading;
    }

    @Override
    public void onItemChanged(int progress, int max) {

    }

    @Override
    public void setFollow(int position, boolean isFocus) {
        // The argument is stored as the user ID for the follow request, despite the parameter
        // name.
        userId = position;
        Logger.d("Id=" + position);
        if (isFocus) { //是否关注
            // Following requires a logged-in user who is not the target. A logged-out user is sent
            // to the login screen instead.
            if (LoginUtil.isLoggedIn(context)) {
                if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == position) {
                    ToastUtils.show("自己不能关注自己");
                    return;
                }
                requestData(17);
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else {
            if (LoginUtil.isLoggedIn(context)) {
                requestData(28);
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Offline, the status view stays up with a toast. Online, it is cleared and the list
        // reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshData();
        }
    }

    /**
     * Used only to check the tab position in onEvent.
     */
    private String[] filterSegments; //筛选出的数组
    private String appliedFilter;
    private int userId;
    ResultListener followPresenter;
    Dispatcher listPresenter;

    public void showGuide() {
        // Reads the guide flag with a default of true and writes false the first time it is found
        // true.
        if (PreferenceHelper.getBoolean2(getContext(), PrefKeys.Flags.SHOW_GUIDE, true)) {
            PreferenceHelper.putBoolean2(context, PrefKeys.Flags.SHOW_GUIDE, false);
        }
    }

}
