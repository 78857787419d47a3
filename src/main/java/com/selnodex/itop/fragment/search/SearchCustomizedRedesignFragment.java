/*
 * Shows a paged, newest-first list of demand records whose Title matches a search keyword, with
 * pull-to-refresh and load-more on scroll. loadFirstPage and loadNextPage send the same
 * parameters, differing only in PageIndex and in the tag given to the dispatcher (1 or 2).
 * onFirstResult replaces rows and rebuilds the adapter through onUnReadMsgUpdate, while
 * onSecondResult appends to rows and notifies the existing adapter. The shared fields pageIndex,
 * noMore and loading gate paging: onStatus sets loading, an empty page or a short first page sets
 * noMore, and errors step pageIndex back. A refresh starts whenever dispatchInvisible runs.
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
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.HomeCustomizedRedesignAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.custom.DemandGetpageBean;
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
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

public class SearchCustomizedRedesignFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, LoadCallback {

    @BindView(R.id.tip_view)
    TopCountView tipView;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    Dispatcher presenter;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;

    /**
     * Cleared and refilled in place on a first-page result and appended to on later pages. The
     * same list object is handed to each new list adapter.
     */
    List<DemandGetpageBean.DataBean.RowsBean> rows = new ArrayList<>();
    HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * Holds the rows of the previous refresh; only showDiffCount reads and replaces it.
     */
    List<DemandGetpageBean.DataBean.RowsBean> cachedRows = new ArrayList<>();
    private String keyword;
    /**
     * The default 4 is overwritten in initViews from the arguments, and Bundle.getInt yields 0 if
     * the key is absent.
     */
    private int position = 4;
    /**
     * Set by onStatus while a request is in flight. loadNextPage dispatches nothing while it is
     * true, so repeated bottom hits do not advance pageIndex twice.
     */
    private boolean loading = false;
    /**
     * Pull-to-refresh sets it true and reaching the bottom sets it false; only showDiffCount reads
     * it.
     */
    private boolean refreshMode = true;
    /**
     * The 1-based page number sent as PageIndex; it stays 0 until the first load.
     */
    private int pageIndex = 0;
    /**
     * While true, loadNextPage returns at once; loadFirstPage resets it.
     */
    private boolean noMore = false;

    private LoadMoreView footerHelper = null;
    private View footerView = null;

    /**
     * The keyword is stored under the key "SearchResultRedesignActivity", which initViews reads
     * back, so both places must use the same key.
     */
    public static Fragment newInstance(int position, String keyword) {
        Bundle args = new Bundle();
        Fragment fragment = new SearchCustomizedRedesignFragment();
        args.putInt("position", position);
        args.putString("SearchResultRedesignActivity", keyword);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // getArguments() is non-null here only when the fragment was built through newInstance.
        position = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");

        presenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        // The footer view is created once and reattached to each new adapter in onUnReadMsgUpdate.
        footerView = footerHelper.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Each call reloads the list from page one.
        startRefresh();
    }

    /**
     * With no network, hides the list and shows retry text. Otherwise it posts, 200 ms later, a
     * task that turns on the spinner and requests page one.
     */
    private void startRefresh() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
            return;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {


                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadFirstPage();
                }
            }, 200);
        }
    }

    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollDown() {
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollUp() {
        }

        /**
         * Marks the coming load as paging rather than a refresh before requesting the next page.
         */
        @Override
        public void onBottom() {
            SearchCustomizedRedesignFragment.this.refreshMode = false;
            loadNextPage();
        }

        @Override
        public void onScrollStateChanged(int newState) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 结束后注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        refreshMode = true;
        loadFirstPage();
    }

    @Override
    public void dismissStatus() {
        super.dismissStatus();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            startRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Resetting noMore here lets a refresh re-enable paging after the last page was reached.
        pageIndex = 1;
        noMore = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put("demand_type", "1");
        params.put("Title", "" + keyword);
        params.put("orderByValue", "create_datetime");
        params.put("orderBy", "desc");
        params.put("PageIndex", "" + pageIndex);
        // The page size of 20 matches the threshold in onUnReadMsgUpdate that decides whether more
        // pages may exist.
        params.put("PageCount", "20");
        presenter.dispatch(1, context, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE, params);
    }

    @Override
    public void onFirstResult(int tag, String resultInfo) {
        // parseRows returns an empty list on malformed JSON, so a bad response clears the list and
        // shows the no-data state.
        List<DemandGetpageBean.DataBean.RowsBean> list = parseRows(resultInfo);
        rows.clear();
        if (list != null) {
            rows.addAll(list);
            resetStatus();
        }
        if (rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // The adapter and footer are rebuilt on every first-page result, including an empty one.
        onUnReadMsgUpdate();
    }

    @Override
    public void loadNextPage() {
        // pageIndex advances only when a request is actually dispatched: not when noMore is set,
        // not offline, and not while loading.
        if (noMore) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            footerHelper.showClickToLoad(footerView);
        } else if (!loading) {
            // Incremented before sending, and onError and onFailure undo it. For example, a failed
            // page 3 drops pageIndex back to 2, so the next attempt asks for page 3 again.
            pageIndex++;
            footerHelper.showLoading(footerView);
            Map<String, String> params = new HashMap<String, String>();
            params.put("demand_type", "1");
            params.put("Title", "" + keyword);
            params.put("orderByValue", "create_datetime");
            params.put("orderBy", "desc");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            presenter.dispatch(2, context, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE, params);
        }
    }

    @Override
    public void onSecondResult(int code, String resultInfo) {
        List<DemandGetpageBean.DataBean.RowsBean> list = parseRows(resultInfo);
        rows.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Only an empty page ends paging here. After a short but non-empty page, one more request
        // runs before noMore is set.
        if (list.size() == 0) {
            noMore = true;
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int tag, String message) {
        ToastUtils.show(message);
        // For any tag other than 30, the page counter steps back but never below 1. For the paging
        // tag 2, the footer switches to its click-to-load state.
        if (30 != tag) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int tag, String message) {
        // Only this exact no-network message hides the list and shows retry text; any other
        // failure keeps the list visible.
        if (message.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != tag) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int tag, boolean loading) {
        // loadNextPage checks this flag, so it is updated for every tag, including 30.
        this.loading = loading;
        if (30 != tag) {
            if (!loading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Filled from data.total by parseRows and shown in the tip by onUnReadMsgUpdate.
     */
    int total = 0;

    public void onUnReadMsgUpdate() {
        tipView.showTip("为您找到相关结果约" + total + "个");
        HomeCustomizedRedesignAdapter listAdapter = new HomeCustomizedRedesignAdapter(context, rows, keyword);
        adapter = new HeaderAndFooterRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(adapter);
        // A full page of 20 keeps the footer ready to load more. Fewer rows, for example 7, set
        // noMore and show the footer in its no-more state, while 0 rows get no footer at all.
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else {
            noMore = true;
            if (rows.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerHelper.showNoMore(footerView);
            }
        }
        // A one-span layout whose span lookup wraps the adapter just set, so it must run after
        // setAdapter.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, 1);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(
                (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Reads data.rows as a string for the generic parser, and data.total with a default of 0. If
     * data or rows is missing, the JSONException path returns an empty list and total keeps its
     * previous value.
     */
    public List<DemandGetpageBean.DataBean.RowsBean> parseRows(String json) {
        GenericJsonParser<DemandGetpageBean.DataBean.RowsBean> parser = new GenericJsonParser<>(DemandGetpageBean.DataBean.RowsBean.class);
        List<DemandGetpageBean.DataBean.RowsBean> list;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject result = root.getJSONObject("data");
            String rows = result.getString("rows");
            total = result.optInt("total", 0);
            list = parser.parseList(rows);
        } catch (JSONException e1) {
            e1.printStackTrace();
            list = new ArrayList<DemandGetpageBean.DataBean.RowsBean>();
        }

        return list;
    }

    /**
     * On a refresh, shows how many IDs are absent from the previous refresh, then replaces that
     * snapshot; paging loads change neither.
     */
    private void showDiffCount(List<DemandGetpageBean.DataBean.RowsBean> list) {
        if (refreshMode) {
            tipView.showTip("为您找到相关结果约" + countNewItems(cachedRows, list) + "个");

            cachedRows.clear();
            if (list != null) {
                cachedRows.addAll(list);
            }
        }
    }

    /**
     * Counts entries of list whose ID is not in oldList, using linear contains checks. For
     * example, old IDs 1,2,3 and new IDs 2,3,4,5 give 2. An empty oldList counts every new entry,
     * and a new ID repeated in list is counted each time.
     */
    public static int countNewItems(List<DemandGetpageBean.DataBean.RowsBean> oldList, List<DemandGetpageBean.DataBean.RowsBean> list) {
        long nanoTime = System.nanoTime();
        List<Integer> diffCount = new ArrayList<>();
        List<Integer> old = new ArrayList<>();
        List<Integer> tmp = new ArrayList<>();
        int result = 0;

        //如果原来没数据,则认为全部都是新数据
        if (oldList.size() == 0) {
            result = list.size();
        } else {
            for (DemandGetpageBean.DataBean.RowsBean vo : oldList) {
                old.add(vo.getId());
            }

            for (DemandGetpageBean.DataBean.RowsBean vo : list) {
                tmp.add(vo.getId());
            }


            for (Integer id : tmp) {
                if (!old.contains(id)) {
                    diffCount.add(id);
                }
            }
            // Prints the elapsed nanoseconds to standard output; only the non-empty branch reaches
            // this line.
            System.out.println("getDiffrent total times " + (System.nanoTime() - nanoTime));
            result = diffCount.size();
        }

        return result;
    }
}
