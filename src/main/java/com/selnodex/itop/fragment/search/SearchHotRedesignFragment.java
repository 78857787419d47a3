/*
 * Shows paged search results for a keyword in a pull-to-refresh list, with a footer that loads
 * further pages. The first page is requested on refresh, on initial load and on status dismissal,
 * and the next page is requested when scrolling reaches the bottom; both go through the dispatcher
 * with 20 rows per page. Result callbacks parse the JSON, replace or append to the shared rows
 * list and decide from the page size whether more pages exist. pageIndex, isLoading and hasMore
 * together gate requests, and error callbacks roll pageIndex back so that a failed page is asked
 * for again.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.LoadMoreView;
import unnamed.PageRequestCallback;

public class SearchHotRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PageRequestCallback {

    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView recyclerView;

    @BindView(R.id.tip_view)
    TopCountView tipView;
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

    Dispatcher searchModel;
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /**
     * These codes are passed to dispatch and come back in onError and onFailure, where only
     * REQUEST_LOAD_MORE switches the footer to click-to-load.
     */
    public static final int REQUEST_REFRESH = 0x01;
    public static final int REQUEST_LOAD_MORE = 0x02;


    /**
     * Only updateTipCount reads this; onRefresh sets it to true and reaching the bottom sets it to
     * false.
     */
    private boolean isRefresh = true;
    /**
     * This mirrors the dispatcher's loading state through onStatus and blocks loadNextPage while a
     * request is running.
     */
    private boolean isLoading = false;
    /**
     * This is the last page requested (1-based). It is set to 1 by loadFirstPage, raised before
     * each next-page request and lowered again when that request fails.
     */
    private int pageIndex = 0;
    /**
     * This becomes false once a page returns fewer than 20 rows, and from then on loadNextPage
     * does nothing until a first-page result resets it.
     */
    private boolean hasMore = true;

    private LoadMoreView footerController = null;
    private View footerView = null;

    /**
     * This holds the server's "total" from the most recent successfully parsed response, and the
     * tip text shows it.
     */
    int totalCount = 0;
    /**
     * Every result lands in this list: first-page results replace its contents and later pages are
     * appended. The same list object is passed to each adapter that gets built.
     */
    List<HotPageModel.RowsData> rows = new ArrayList<>();
    List<HotPageModel.RowsData> lastRows = new ArrayList<>();

    private String keyword = "";

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult customMessageEvent) {
        super.onEvent(customMessageEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    private int position = 6;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The arguments must come from newInstance; reading from them assumes a bundle with these
        // keys is present.
        position = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");
        // This fragment is the callback for the dispatcher, the NetworkErrorHandler built here, so
        // results, errors and status changes all come back to the methods below.
        searchModel = new NetworkErrorHandler(context,this);
        footerController = new DefaultLoadMoreView(context,this);
        // A single footer view is created once here and reused; each adapter rebuild attaches this
        // same view again.
        footerView = footerController.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
    }
    /**
     * This stores the keyword under the key that initViews reads back, so the fragment has to be
     * created through this method.
     */
    public static Fragment newInstance(int position,String keyword) {
        Bundle args = new Bundle();
        SearchHotRedesignFragment fragment = new SearchHotRedesignFragment();
        args.putInt("position", position);
        args.putString("SearchResultRedesignActivity",keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Every time the base class dispatches invisibility, the first page is reloaded.
        startInitialLoad();
    }

    private void startInitialLoad() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // When there is no network and nothing is loaded yet, the list is hidden and the retry
        // text is shown instead. When rows are already present, the current content is left alone.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // After 200 ms, a runnable posted on the refresh layout turns the spinner on and
                // then requests the first page.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (rows == null || rows.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        } else {
            // Resetting to 1 makes later next-page requests continue from page 2.
            pageIndex = 1;

            Map<String, String> params = new HashMap<String, String>();
            if (!AppUtils.isEmpty(keyword)) {
                params.put("Title", keyword + "");
            }
            params.put("Show", "true");
            params.put("CheckStatus", "2");
            params.put("PageIndex", pageIndex + "");
            // The page size of 20 must match the 20-row checks in onFirstResult, onSecondResult
            // and onUnReadMsgUpdate, which treat a shorter page as the last one.
            params.put("PageCount", "20");
            //默认按照创建时间倒序排序
            params.put("OrderByValue", "create_datetime");
            params.put("OrderBy", "desc");
            searchModel.dispatch(REQUEST_REFRESH, this.context, ApiConstants.ApiEndpoints.SEARCH_HOT_LIST, params);
        }
    }

    @Override
    public void loadNextPage() {
        // Both guards have to pass: no request may be in flight, and the previous page must have
        // been full.
        if (!isLoading && hasMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不给力");
                    footerController.showClickToLoad(footerView);
                    return;
                }
                // The index is raised before the request is sent, so a failure has to undo it. For
                // example, if page 3 fails, pageIndex drops back to 2 and the next bottom scroll
                // asks for page 3 again.
                pageIndex = pageIndex + 1;
                footerController.showLoading(footerView);

                Map<String, String> params = new HashMap<String, String>();
                if (!AppUtils.isEmpty(keyword)) {
                    params.put("Title", keyword + "");
                }
                params.put("Show", "true");
                params.put("CheckStatus", "2");
                params.put("PageIndex", pageIndex + "");
                params.put("PageCount", "20");
                //默认按照创建时间倒序排序
                params.put("OrderByValue", "create_datetime");
                params.put("OrderBy", "desc");
                searchModel.dispatch(REQUEST_LOAD_MORE, this.context, ApiConstants.ApiEndpoints.SEARCH_HOT_LIST, params);

            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String currentPageResult) {
        // The previous rows are replaced outright. For example, 20 parsed rows set hasMore to true
        // and 7 set it to false; with 0 rows the empty-status icon is shown and the adapter is
        // still rebuilt.
        List<HotPageModel.RowsData> mLists = parseRows(currentPageResult);
        rows.clear();
        if (mLists != null) {
            rows.addAll(mLists);
        }
        hasMore = rows.size() >= 20;

        if (rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        onUnReadMsgUpdate();
    }

    private void updateTipCount(List<HotPageModel.RowsData> mLists) {
        if (isRefresh) {
            tipView.showTip("为您找到相关结果约" + AppUtils.countNewPageItems(lastRows, mLists) + "个");
            lastRows.clear();
            if (mLists != null) {
                lastRows.addAll(mLists);
            }
        }
    }

    @Override
    public void onSecondResult(int requestCode, String currentPageResult) {
        List<HotPageModel.RowsData> mLists = parseRows(currentPageResult);
        // New rows are appended to the shared list, and the wrapper adapter is notified rather
        // than rebuilt, so the scroll position stays where it is.
        rows.addAll(mLists);
        if (headerFooterAdapter != null) headerFooterAdapter.notifyDataSetChanged();

        // An empty or short page ends paging: the footer switches to no-more, and scrolling to the
        // bottom sends no further request.
        if (mLists.size() < 20) {
            hasMore = false;
            footerController.showNoMore(footerView);
            return;
        }

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
        // Requests with code 30 skip the rollback and footer handling. For any other code,
        // pageIndex steps back once but never below 1, so a failed first page leaves it at 1.
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (requestCode == REQUEST_LOAD_MORE) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // The list is hidden and the retry text shown only when the failure message matches the
        // no-network text exactly; any other message keeps the list visible.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (requestCode == REQUEST_LOAD_MORE) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean loadState) {
        // isLoading follows every status change. The refresh spinner is stopped only when loading
        // ends, and requests with code 30 are not counted.
        this.isLoading = loadState;
        if (30 != requestCode) {
            if (!loadState) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadFirstPage();
    }

    /**
     * Each time this runs it builds a new adapter and layout manager from the current rows. The
     * tip shows totalCount from the last parse, not rows.size().
     */
    public void onUnReadMsgUpdate() {
        tipView.showTip("为您找到相关结果约" + totalCount + "个");

        SearchHotRecyclerViewAdapter adapter = new SearchHotRecyclerViewAdapter(context, rows, "价格：", keyword);

        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);

        // The footer is attached as a loader when the page was full. A short, non-empty page
        // attaches it already in the no-more state, and an empty list gets no footer at all.
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else {
            if (rows.size() != 0){
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
        }
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(1, 1);
        // This must come after setAdapter, because the span lookup reads
        // recyclerView.getAdapter(), which is the wrapper that was just set.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);

        Logger.d("initAdapter--->: 初始化完成");
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 解析数据，并记录总条数
     */
    public List<HotPageModel.RowsData> parseRows(String currentPageResult) {
        // The local list shadows the field. If JSON parsing throws, this empty list is returned,
        // and totalCount keeps its old value when the error happens before "total" is read.
        List<HotPageModel.RowsData> rows = new ArrayList<>();
        GenericJsonParser<HotPageModel.RowsData> parser = new GenericJsonParser<HotPageModel.RowsData>(HotPageModel.RowsData.class);
        try {
            JSONObject joData = new JSONObject(currentPageResult);
            JSONObject jData = joData.getJSONObject("data");
            String rowsStr = jData.getString("rows");

            // A missing "total" counts as 0. For example, data {"total":45,"rows":[...]} sets
            // totalCount to 45.
            totalCount = jData.optInt("total", 0);

            rows = parser.parseList(rowsStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rows;
    }

    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(int state) {
        }

        /**
         * 当不滚动时执行
         */
        @Override
        public void onScrollUp() {

        }

        /**
         * 滑动到底部
         */
        @Override
        public void onBottom() {
            // Of this listener's callbacks, only reaching the bottom does anything: it marks the
            // action as not a refresh and asks for the next page, which loadNextPage's guards may
            // ignore.
            isRefresh = false;
            loadNextPage();
        }

        @Override
        public void onScrollDown() {

        }
    }

    @Override
    public void dismissStatus() {
        // With no network, only a toast is shown and the status view stays. Otherwise the status
        // view is dismissed and the first page is reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            startInitialLoad();
        }
    }
}
