/*
 * Shows a paginated article list in a RecyclerView with pull-to-refresh, loading on reaching the
 * bottom, and a one/three column switch. Requests go through the presenter with code 1 for the
 * first page and 2 for later pages; results return to onFirstResult or onSecondResult, failures to
 * onFailure or onError, and onStatus reports whether a request is running. pageIndex, loadingMore,
 * noMoreData and dataList are shared by these paths. initViews must run before onLazyLoad since it
 * creates the presenter and footer controller, and the column switch works only after a first-page
 * result has built the layout manager.
 */
package com.selnodex.itop.fragment.hot;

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

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.HotH5ListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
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
import unnamed.ClickGuard;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback;

/**
 * 热点页
 */

public class HotH5RedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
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
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;
    @BindView(R.id.tip_view)
    TopCountView tipView;

    private HotH5ListAdapter adapter;
    private GridLayoutManager layoutManager5;

    /**
     * True until the list is scrolled to the bottom; onRefresh sets it back, and only while it is
     * true does a first-page result show the update tip.
     */
    private boolean isPullRefresh = true;
    /**
     * Mirrors onStatus for every request code, so a load-more is refused while any request,
     * including a refresh, is running.
     */
    private boolean loadingMore = false;
    /**
     * Set when a later page comes back empty and cleared by each first-page result.
     */
    private boolean noMoreData = false;
    /**
     * Page of the last request: 1 after loadFirstPage, then one higher per load-more.
     */
    private int pageIndex = 0;
    private LoadMoreView loadMoreController = null;
    private View footerView = null;

    /**
     * Set by parseRows from data.total, 0 when that key is absent.
     */
    int total = 0;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    List<HotPageModel.RowsData> dataList = new ArrayList<>();
    /**
     * Rows of the previous pull-refresh result, compared with the next one to count new items.
     */
    List<HotPageModel.RowsData> previousRows = new ArrayList<>();
    Dispatcher presenter;
    @BindView(R.id.home_iv_viewSwitches)
    ImageView homeIvViewSwitches;
    private String userId = "";
    private String title = "";
    /**
     * Flipped on each accepted click of the switch icon; onFirstResult and onClick turn it into a
     * span count.
     */
    private boolean threeColumn = true;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        llHead.setVisibility(View.VISIBLE);
        // The title extra, when present and non-empty, is sent as the Title filter on every list
        // request.
        if (getActivity().getIntent().hasExtra(MainActivity.EXTRA_TITLE) && !AppUtils.isEmpty(getActivity().getIntent().getExtras().getString(MainActivity.EXTRA_TITLE))) {
            this.title = getActivity().getIntent().getExtras().getString(MainActivity.EXTRA_TITLE);
        }
        // Results and failures of requests sent through it come back to this fragment's callbacks.
        presenter = new NetworkErrorHandler(context, this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        loadMoreController = new DefaultLoadMoreView(context, this);
        footerView = loadMoreController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyLoad() {
        refreshOnStart();
    }

    private void refreshOnStart() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // Defers loadFirstPage by 200 ms after the list is made visible.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Offline with nothing shown yet: the list is hidden and the retry message shown;
            // offline with rows already listed, they stay as they are.
            if (dataList == null || dataList.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }


    @Override
    public void loadFirstPage() {
        Logger.d("toRefreshRequest--->:");
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            // Stops a pull-refresh spinner, since no request is sent that would end it through
            // onStatus.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A refresh always restarts at page 1 with 20 rows, newest publish_datetime first.
            pageIndex = 1;
            Map<String, String> params = new HashMap<String, String>();
            params.put("User_id", userId + "");
            params.put("Article_type", "1");
            params.put("Title", "" + title);
            params.put("TagList", "");
            params.put("Show", "true");
            params.put("CheckStatus", "2");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");

            // Code 1 routes the response to onFirstResult.
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
        }

    }

    @Override
    public void onLoadMore() {
        // Skips while any request is running or after an empty page; noMoreData is reset only by a
        // first-page result.
        if (!loadingMore && !noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // Advanced before sending: after page 1 this asks for page 2; onFailure, onError
                // or an empty result steps it back.
                pageIndex += 1;
                loadMoreController.showLoading(footerView);
                Map<String, String> params = new HashMap<String, String>();
                params.put("User_id", userId + "");
                params.put("Article_type", "1");
                params.put("Title", "" + title);
                params.put("TagList", "");
                params.put("Show", "true");
                params.put("CheckStatus", "2");
                params.put("Commend", "");
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("OrderByValue", "publish_datetime");
                params.put("OrderBy", "desc");

                // Code 2 routes the response to onSecondResult and makes failures show the
                // footer's click-to-load state.
                presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);

            }
        }
    }


    @Override
    public void onFirstResult(int requestCode, String responseString) {
        Logger.d("getRefreshData--->:" + responseString);
        // parseRows returns an empty list on malformed JSON, which then shows the no-data status.
        List<HotPageModel.RowsData> nodes = parseRows(responseString);
        // Runs before dataList is replaced; the tip compares against previousRows, not dataList.
        showUpdateTip(nodes);
        noMoreData = false;
        dataList.clear();
        if (nodes != null) {
            dataList.addAll(nodes);
        }
        // Builds a new one-column layout manager and a new adapter over dataList on each
        // first-page result.
        onUnReadMsgUpdate();
        if (dataList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // Trace: with threeColumn true the span is set to 3, then toggleSpanCount sees 3 and sets
        // 1 with the home_is_view_switches icon; with false it is set to 1 and toggled to 3.
        if (threeColumn) {
            layoutManager5.setSpanCount(3);
            toggleSpanCount(threeColumn);
        } else {
            layoutManager5.setSpanCount(1);
            toggleSpanCount(threeColumn);
        }
    }

    @Override
    public void onSecondResult(int actionId, String responseString) {
        List<HotPageModel.RowsData> loadNodes = parseRows(responseString);
        // Rows are appended to the same list the adapter holds, so a notify is enough to show
        // them.
        dataList.addAll(loadNodes);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // An empty page ends paging: if page 4 returns no rows, pageIndex goes back to 3 and the
        // footer shows no-more until the next first-page result.
        if (loadNodes.size() == 0) {
            noMoreData = true;
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            loadMoreController.showNoMore(footerView);
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
        // Code 30 is left alone; for list requests a failed page is stepped back so the next
        // load-more asks for it again, e.g. a failed page 3 returns pageIndex to 2.
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            if (requestCode == 2) {
                loadMoreController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Matched by text against the offline message also used in refreshOnStart; on that message
        // the list is hidden and the retry text shown for any request code.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            if (requestCode == 2) {
                loadMoreController.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onStatus(int requestCode, boolean active) {
        // Stops the refresh spinner when a request other than code 30 ends.
        if (30 != requestCode && !active) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = active;
    }

    @Override
    public void onRefresh() {
        isPullRefresh = true;
        loadFirstPage();
    }

    public void onUnReadMsgUpdate() {
        // Span 1 here; onFirstResult sets the final span right after this call.
        layoutManager5 = new GridLayoutManager(context, 1);
        adapter = new HotH5ListAdapter(context, dataList, "hfive", layoutManager5);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager5);
    }

    /**
     * Only onBottom acts: reaching the end of the list marks later loads as not pull-refreshes and
     * requests the next page.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onMoved(int firstVisibleItem, int visibleItemCount) {
        }

        @Override
        public void onBottom() {
            isPullRefresh = false;
            onLoadMore();
        }
    }

    private void toggleSpanCount(boolean threeColumn) {
        // Decides from the current span count, so 1 becomes 3 and any other count becomes 1, with
        // the icon set to match the new count.
        if (layoutManager5.getSpanCount() == 1) {
            layoutManager5.setSpanCount(3);
            homeIvViewSwitches.setImageResource(R.drawable.home_open_view_switches);
        } else {
            layoutManager5.setSpanCount(1);
            homeIvViewSwitches.setImageResource(R.drawable.home_is_view_switches);
        }
        // Rebinds every item so each redraws for the new column count.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public void onReload() {
        // Retries the next page through the same guards as reaching the bottom of the list.
        onLoadMore();
    }

    /**
     * 解析返回数据中的 rows 列表，并记录 total
     */
    public List<HotPageModel.RowsData> parseRows(String response) {
        String rows = null;
        JSONObject obj;
        List<HotPageModel.RowsData> nodes = null;
        GenericJsonParser parser = new GenericJsonParser<HotPageModel.RowsData>(HotPageModel.RowsData.class);
        try {
            // Expects an object with data.rows and data.total; a missing data or rows key, or
            // unparsable text, lands in the catch.
            obj = new JSONObject(response);
            obj = obj.getJSONObject("data");
            rows = obj.getString("rows");
            // Read only after rows is found, so a response without rows leaves total unchanged.
            total = obj.optInt("total", 0);
            nodes = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            nodes = new ArrayList<>();
        }
        return nodes;
    }

    @OnClick(R.id.home_iv_viewSwitches)
    public void onClick() {
        // Ignored until a first-page result has created the layout manager, and whenever
        // ClickGuard rejects the click.
        if (layoutManager5 != null && unnamed.ClickGuard.allowClickWithToast()) {
            // Same sequence as in onFirstResult: flag false sets 1 then toggles to 3, flag true
            // sets 3 then toggles to 1.
            this.threeColumn = !threeColumn;
            if (threeColumn) {
                layoutManager5.setSpanCount(3);
                toggleSpanCount(threeColumn);
            } else {
                layoutManager5.setSpanCount(1);
                toggleSpanCount(threeColumn);

            }
        }
    }


    @Override
    public void dismissStatus() {
        // Offline, the status view stays and only a toast is shown; online it is cleared and the
        // first page reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            Logger.d("clickRefreshRetryBtn--->:");
            refreshOnStart();
        }
    }

    private void showUpdateTip(List<HotPageModel.RowsData> newRows) {
        // Only pull-refresh results show the tip and replace the snapshot; first-page loads after
        // reaching the bottom leave both unchanged.
        if (isPullRefresh) {
            tipView.showTip("iTOP热点推荐引擎有" + AppUtils.countNewPageItems(previousRows, newRows) + "条更新");
            previousRows.clear();
            if (newRows != null) {
                previousRows.addAll(newRows);
            }
        }
    }
}
