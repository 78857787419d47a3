/*
 * Shows a paged list of demand rows for the current city in a swipe-to-refresh RecyclerView,
 * requesting twenty rows per page. loadFirstPage and loadNextPage send request types 1 and 2
 * through dataPresenter, and replies come back through this fragment's RequestCallback methods:
 * onFirstResult replaces demandList and rebuilds the adapter, while onSecondResult appends to it.
 * onStatus keeps isLoading in step with the in-flight state, and loadFirstPage and the
 * bottom-of-list scroll listener read that flag. The "select_ad_code" preference records the city
 * last loaded, so onResume reloads only when "ad_code" has changed. A drawer-close event reloads
 * the list when its filter names this fragment's module index.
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
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.HomeCustomizedRedesignAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.custom.DemandGetpageBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.AppPrefs;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

/**
 * 首页-定制-Fragment
 */
@Deprecated
public class HomeCustomizedRedesignFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    /**
     * Holds the last drawer filter as a semicolon-separated string whose first field is a module
     * index.
     */
    private String filterResult;
    /**
     * The default of 2 is replaced in initViews by the "position" argument from newInstance.
     */
    private int typeIndex = 2;//模块索引
    Dispatcher dataPresenter;
    /**
     * 是否正在加载数据
     */
    private boolean isLoading = false;
    /**
     * Set to 1 by loadFirstPage and incremented before each next-page request. A failed or errored
     * request rolls it back only while it is above 1. For example, a failed request for page 3
     * returns it to 2, so the next scroll to the bottom asks for page 3 again.
     */
    private int pageIndex = 0;
    /**
     * Read from preferences in onResume and sent as city_code with every page request.
     */
    private String cityCode;
    //Views
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    /**
     * Created once in initViews. The same footer view is reattached each time onUnReadMsgUpdate
     * builds a new adapter.
     */
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;//最近定制
    List<DemandGetpageBean.DataBean.RowsBean> demandList = new ArrayList<>();//最近定制的数据
    /**
     * Set from the reply's "total" field in parseRows, or 0 when that field is absent.
     */
    int totalCount = 0;

    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        HomeCustomizedRedesignFragment fragment = new HomeCustomizedRedesignFragment();

        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only drawer-close events act here. For example, a result of "2;..." reloads the fragment
        // built at position 2, and fragments at other positions ignore it.
        if (result.getTag().equals("HOME_DRAWER_CLOSE")) {
            filterResult = (String) result.getResult();
            Logger.d("筛选到的数据=" + filterResult);
            String[] filterStr = filterResult.split(";");
            if (filterStr[0].equals("" + typeIndex)) {
                Logger.d("筛选到的数据=type_str" + filterStr[0]);
                refreshData();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onFirstResult and loadNextPage store the loaded city under "select_ad_code". A mismatch
        // therefore means the city changed since the last load, for example "A" loaded and "B" now
        // current, which triggers a reload.
        cityCode =  AppPrefs.getString(getContext(), "ad_code");
        String select_ad_code =  AppPrefs.getString(getContext(), "select_ad_code");
        if (!cityCode.equals(select_ad_code))
            refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_template_redesign_fragment;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Relies on the arguments set in newInstance. A fragment created another way has no bundle
        // here.
        typeIndex = getArguments().getInt("position");

        // Passing this as the callback routes every reply for request types 1 and 2 back into the
        // onResult, onError, onFailure and onStatus methods below.
        dataPresenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
    }

    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // A scroll-triggered page load is skipped while a request is still marked in progress.
            if (isLoading) return;
            loadNextPage();
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(int newState) {

        }
    }

    @Override
    public void onLazyLoad() {
        refreshData();
    }

    /**
     * When online, turns the spinner on and calls loadFirstPage 200 ms later on the layout's
     * message queue. When offline, it hides the list and shows the retry text instead.
     */
    private void refreshData() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The swipe gesture has already shown the spinner, so this goes straight to the request.
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * While offline, only a toast is shown and the current status view stays. While online, the
     * base class clears the status before a full refresh.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context))
            ToastUtils.show("网络不给力");
        else {
            super.dismissStatus();
            Logger.d("clickRefreshRetryBtn--->:");
            refreshData();
        }
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * A network failure stops the spinner here because no request is sent, so onStatus will not be
     * called to stop it.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        /**
         * 如果正在加载数据不应该重复加载
         */
        if (isLoading) {
            return;
        }
        // Resets the page index: this always starts from page 1, whatever page was loaded before.
        pageIndex = 1;

        // The rows are newest first by create_datetime. The page size of 20 matches the threshold
        // in onUnReadMsgUpdate that decides whether more pages may exist.
        HashMap<String, String> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("demand_type", "1");
        map.put( "orderByValue", "create_datetime");
        map.put("orderBy", "desc");
        map.put( "PageIndex", pageIndex + "");
        map.put( "PageCount", "20");

        dataPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.DEMAND_GETPAGE, map);

    }

    @Override
    public void onFirstResult(int custom_type, String content) {
        // parseRows returns an empty list on malformed JSON, so a bad reply shows the no-data
        // state instead of keeping the old rows.
        List<DemandGetpageBean.DataBean.RowsBean> lastChallengeList = parseRows(content);
        AppPrefs.putString(getContext(), "select_ad_code", cityCode);
        // Clearing before adding makes a first-page result replace the list rather than extend it.
        demandList.clear();
        if (lastChallengeList != null) {
            demandList.addAll(lastChallengeList);
            resetStatus();
        }
        if (demandList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // A new adapter is built on each first-page result rather than notifying the old one.
        onUnReadMsgUpdate();
    }

    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        // The page index is advanced before sending. onError and onFailure undo this step if the
        // request does not succeed.
        pageIndex = pageIndex + 1;
        footerHelper.showLoading(footerView);

        HashMap<String, String> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("demand_type", "1");
        map.put( "orderByValue", "create_datetime");
        map.put("orderBy", "desc");
        map.put( "PageIndex", pageIndex + "");
        map.put( "PageCount", "20");

        AppPrefs.putString(getContext(), "select_ad_code", cityCode);
        //用于上拉加载更多
        dataPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.DEMAND_GETPAGE, map);
    }

    @Override
    public void onSecondResult(int custom_type, String content) {
        List<DemandGetpageBean.DataBean.RowsBean> moreChallengeList = parseRows(content);
        // The rows are appended to the list the current adapter already wraps, so notifying it is
        // enough.
        demandList.addAll(moreChallengeList);
        if (headerAdapter != null)
            headerAdapter.notifyDataSetChanged();

        // Only an empty page marks the end. With 45 rows, pages of 20, 20 and 5 arrive, and the
        // next scroll asks for page 4; its empty reply shows "no more".
        if (moreChallengeList.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int custom_type, String errorMsg) {
        ToastUtils.show(errorMsg);
        // Type 30 is skipped. Every other type rolls back the page index, and a failed next page
        // (type 2) turns the footer into a tap-to-retry control.
        if (30 == custom_type) {
        } else {
            if (pageIndex > 1)
                pageIndex = pageIndex - 1;
            if (custom_type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int custom_type, String errorMsg) {
        // The offline case is recognized by comparing the message text with the same retry text
        // that refreshData shows.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else
            swipeRefreshLayout.setVisibility(View.VISIBLE);

        if (30 == custom_type) {
        } else {
            if (pageIndex > 1)
                pageIndex = pageIndex - 1;
            if (custom_type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int custom_type, boolean isShow) {

        // isLoading follows isShow for every type, but only types other than 30 stop the spinner
        // when a request ends.
        if (30 == custom_type) {
        } else {
            if (!isShow) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        isLoading = isShow;
    }

    public void onUnReadMsgUpdate() {
        HomeCustomizedRedesignAdapter adapter = new HomeCustomizedRedesignAdapter(context, demandList);

        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);

        // With 20 or more rows, a full page came back and more may follow, so the footer stays
        // ready to load. With 1 to 19 rows, the footer says "no more". With 0 rows, no footer is
        // attached.
        if (demandList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (demandList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }

        // Uses one vertical column. HeaderSpanSizeLookup lets header and footer rows span that
        // column like normal rows.
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, //参数是显示的列数
                StaggeredGridLayoutManager.VERTICAL);
        // This cast holds because recyclerView's adapter was set to headerAdapter a few lines
        // above.
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView
                .getAdapter(), gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 对应的详细数据Model
     *
     * @param rowsResult 结果
     */
    public List<DemandGetpageBean.DataBean.RowsBean> parseRows(String rowsResult) {
        // Expects a reply shaped like {"data":{"rows":[...],"total":n}}. The rows value is read
        // back as a JSON string for the generic parser. A missing "data" or "rows" throws and
        // yields an empty list.
        GenericJsonParser<DemandGetpageBean.DataBean.RowsBean> parser = new GenericJsonParser<>(DemandGetpageBean.DataBean.RowsBean.class);
        String jsonRow;
        List<DemandGetpageBean.DataBean.RowsBean> data;
        try {
            JSONObject jsonObject = new JSONObject(rowsResult);
            JSONObject j_data = jsonObject.getJSONObject("data");
            jsonRow = j_data.getString("rows");
            totalCount = j_data.optInt("total", 0);
            data = parser.parseList(jsonRow);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return data;
    }

    public void showGuideIfNeeded() {
        // The flag reads as true until the first call, which stores false. Nothing else happens
        // here on either path.
        boolean firstInList = PreferenceHelper.getBoolean2(getContext(), PrefKeys.Flags.FIRST_IN_LIST, true);
        if (firstInList) {
            PreferenceHelper.putBoolean2(context, PrefKeys.Flags.FIRST_IN_LIST, false);
        }
    }
}
