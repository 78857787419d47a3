/*
 * Shows a paged, keyword-filtered list of HotPageModel rows in a single-column staggered
 * RecyclerView, with pull-to-refresh and a load-more footer. initViews must run before any load,
 * because it creates the NetworkErrorHandler dispatcher and the footer view. loadFirstPage and
 * loadNextPage send requests through that dispatcher, and results return through the
 * RequestCallback methods. onFirstResult replaces rows and rebuilds the adapter, onSecondResult
 * appends rows, onFailure and onError roll back pageIndex, and onStatus toggles loadDisabled and
 * stops the spinner. pageIndex, rows and totalCount are the state that these callbacks share.
 */
package com.selnodex.itop.fragment.search;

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
import com.selnodex.itop.adapter.SearchHotRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.AppUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback;

public class SearchMarketingPeopleRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    /**
     * Set to true by pull-to-refresh and to false when the list is scrolled to the bottom.
     */
    private boolean firstPage = true;
    /**
     * onStatus sets this to networkDisable, so loadNextPage skips while a request is still
     * pending.
     */
    private boolean loadDisabled = false;//防止连续加载
    /**
     * One-based page number: reset to 1 for every first-page request and incremented before each
     * next-page request. It is decremented on failure only while above 1, so a failed page 3 falls
     * back to 2, and the next bottom scroll asks for page 3 again.
     */
    private int pageIndex = 0;//页码
    /**
     * Passed to the dispatcher and handed back as requestType in the callbacks, where
     * REQUEST_NEXT_PAGE decides whether the footer switches to click-to-load.
     */
    public static final int REQUEST_FIRST_PAGE = 1;//首次
    public static final int REQUEST_NEXT_PAGE = 2;//下一页
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.tip_view)
    TopCountView tipView;
    private LoadMoreView loadMoreView = null;
    private View loadMoreFooter = null;
    // 网络请求调度
    Dispatcher dispatcher;

    /**
     * Overwritten from data.total by parseRows, defaulting to 0, and shown in the tip text by
     * setupAdapter and rebindAdapter.
     */
    int totalCount = 0;
    /**
     * The list passed to SearchHotRecyclerViewAdapter: cleared and refilled for a first page,
     * appended to for later pages.
     */
    List<HotPageModel.RowsData> rows = new ArrayList<>();
    HeaderAndFooterRecyclerViewAdapter wrapperAdapter;


    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Expects the bundle written by newInstance; the keys read here must match the keys used
        // there.
        position = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");
        // The dispatcher reports back to this fragment as the RequestCallback, and the footer view
        // is built once here and reused by every adapter setup.
        dispatcher = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);
        loadMoreFooter = loadMoreView.createView();

        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new MyScrollListener());
    }

    private int position = 6;

    /**
     * Fragment静态化
     */
    public static Fragment newInstance(int position, String keyword) {
        Bundle bundle = new Bundle();
        SearchMarketingPeopleRedesignFragment fragment = new SearchMarketingPeopleRedesignFragment();
        bundle.putInt("position", position);
        bundle.putString("SearchResultRedesignActivity", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Every dispatchInvisible call starts a fresh first-page load through loadInitialData.
        loadInitialData();
    }


    private void loadInitialData() {
        // Made visible first, so that a list hidden by an earlier offline state comes back when
        // the network is available.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The spinner and the first-page request start 200 ms later, on the UI thread,
                // through the view's handler.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else if (rows == null || rows.size() <= 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }


    //首次加载
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Title is sent only for a non-blank keyword, and the page size of 20 matches the
            // 20-row threshold setupAdapter uses to decide whether more pages may exist.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            if (!AppUtils.isBlank(keyword)) {
                params.put("Title", "" + keyword);
            }
            params.put("Show", "true");
            params.put("CheckStatus", "2");
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            params.put("OrderByValue", "create_datetime");
            params.put("OrderBy", "desc");
            dispatcher.dispatch(REQUEST_FIRST_PAGE, context, ApiConstants.ApiEndpoints.HOT_PAGE_LIST, params);
        }
    }

    //加载下一页
    @Override
    public void loadNextPage() {
        if (loadDisabled) {
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreView.showClickToLoad(loadMoreFooter);
            } else {
                // Advanced before the request goes out; onFailure and onError undo this step when
                // the request does not succeed.
                pageIndex += 1;
                loadMoreView.showLoading(loadMoreFooter);
                Map<String, String> params = new HashMap<>();
                if (!AppUtils.isBlank(keyword)) {
                    params.put("Title", "" + keyword);
                }
                params.put("Show", "true");
                params.put("CheckStatus", "2");
                params.put("PageIndex", pageIndex + "");
                params.put("PageCount", "20");
                params.put("OrderByValue", "create_datetime");
                params.put("OrderBy", "desc");
                dispatcher.dispatch(REQUEST_NEXT_PAGE, context, ApiConstants.ApiEndpoints.HOT_PAGE_LIST, params);
            }
        }
    }

    @Override
    public void onFirstResult(int requestType, String json) {
        // parseRows also updates totalCount, and setupAdapter reads that value a few lines below.
        List<HotPageModel.RowsData> current = parseRows(json);
        // rows is kept as the same list and refilled, so a null parse leaves it empty and shows
        // the no-data status.
        rows.clear();
        if (current != null) {
            this.rows.addAll(current);
        }
        if (null != rows && rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            //显示数据，清除状态
            resetStatus();
        }
        // A new adapter is built for every first-page result, including an empty one.
        setupAdapter();
    }

    List<HotPageModel.RowsData> previousRows = new ArrayList<>();

    private void showNewItemsTip(List<HotPageModel.RowsData> currentRows) {
        if (firstPage) {
            tipView.showTip("为您找到相关结果约" + AppUtils.countNewPageItems(previousRows, currentRows) + "个");
            previousRows.clear();
            if (currentRows != null) {
                previousRows.addAll(currentRows);
            }
        }
    }

    //翻页
    @Override
    public void onSecondResult(int requestType, String json) {
        List<HotPageModel.RowsData> current = parseRows(json);
        // The wrapper adapter wraps an inner adapter built on this same list, so
        // notifyDataSetChanged is enough to show the appended rows.
        this.rows.addAll(current);
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
        // An empty page marks the footer "no more": for example, page 2 returning 0 rows after a
        // page of 20 ends further paging, and pageIndex stays at 2.
        if (current.size() == 0) {
            loadMoreView.showNoMore(loadMoreFooter);
        }
    }

    @Override
    public void onFailure(int requestType, String errorMessage) {
        ToastUtils.show(errorMessage);
        // Request type 30 is excluded. Any other failure steps pageIndex back (3 becomes 2, while
        // 1 stays 1), and a failed next page leaves the footer at click-to-load.
        if (30 != requestType) {
            if (this.pageIndex > 1) {
                this.pageIndex -= 1;
            }
            if (requestType == REQUEST_NEXT_PAGE) {
                loadMoreView.showClickToLoad(loadMoreFooter);
            }
        }
    }

    @Override
    public void onError(int requestType, String errorMessage) {
        // Only this exact message hides the list and shows the offline retry text; any other error
        // keeps the list visible.
        if (errorMessage.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestType) {
            if (this.pageIndex > 1) {
                this.pageIndex -= 1;
            }
            if (requestType == REQUEST_NEXT_PAGE) {
                loadMoreView.showClickToLoad(loadMoreFooter);
            }
        }
    }

    @Override
    public void onStatus(int requestType, boolean networkDisable) {
        // loadDisabled follows networkDisable, which blocks loadNextPage while a request is
        // pending; the spinner stops only once networkDisable turns false.
        if (30 != requestType) {
            this.loadDisabled = networkDisable;
            if (!networkDisable) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        firstPage = true;
        loadFirstPage();
    }

    /**
     * Footer rule: with 20 or more rows the footer stays ready to load more, with 1 to 19 rows it
     * is attached and marked "no more", and with 0 rows no footer is added. For example, 15 rows
     * show "no more" at once.
     */
    public void setupAdapter() {
        tipView.showTip("为您找到相关结果约" + totalCount + "个");
        //集成headerview和footview
        SearchHotRecyclerViewAdapter hotRecyclerViewAdapter = new SearchHotRecyclerViewAdapter(context, rows, "价格：", keyword);
        wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(hotRecyclerViewAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreFooter);
        } else if (rows.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreFooter);
            loadMoreView.showNoMore(loadMoreFooter);
        }

        //设置瀑布流
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // Reads the adapter back from recyclerView, so this must follow setAdapter; with a span
        // count of 1, the lookup lets the header and footer fill the row.
        staggeredGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredGridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        Logger.d("initAdapter--->: 初始化完成");
    }

    /**
     * Reattaches the existing wrapperAdapter without rebuilding it, so setupAdapter must have run
     * first; otherwise it repeats the same footer and layout steps.
     */
    public void rebindAdapter() {
        tipView.showTip("为您找到相关结果约" + totalCount + "个");
        recyclerView.setAdapter(wrapperAdapter);
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreFooter);
        } else if (rows.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreFooter);
            loadMoreView.showNoMore(loadMoreFooter);
        }
        //设置瀑布流
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredGridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        Logger.d("initAdapter--->: 初始化完成");
    }

    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollStateChanged(int newState) {

        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onBottom() {
            // Marks the load as a bottom-scroll load; repeated bottom events are blocked inside
            // loadNextPage by loadDisabled while a request is in flight.
            firstPage = false;
            loadNextPage();
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }
    }

    /**
     * Reached through the footer view, which was created with this fragment as its
     * LoadMoreListener.
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public List<HotPageModel.RowsData> parseRows(String json) {
        GenericJsonParser<HotPageModel.RowsData> helper = new GenericJsonParser<>(HotPageModel.RowsData.class);
        List<HotPageModel.RowsData> results = null;
        try {
            // A missing data object or rows field throws before totalCount is assigned, so on that
            // path totalCount keeps its previous value and an empty list is returned.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            String value = jsonObject.getString("rows");
            this.totalCount = jsonObject.optInt("total", 0);
            results = helper.parseList(value);
        } catch (JSONException e) {
            e.printStackTrace();
            results = new ArrayList<>();
        }
        return results;
    }

    private String keyword = "";


    @Override
    public void dismissStatus() {

        // Offline, the status view stays and only a toast appears; online, the status is cleared
        // and a full first-page load starts again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            loadInitialData();
        }
    }
}
