/*
 * Shows a paged, three-column staggered grid of focus articles with Article_type 1, fed by a
 * swipe-to-refresh first page and scroll-to-bottom next pages. Requests go through the dispatcher
 * with code 1 for page one and code 2 for later pages. Results come back through onFirstResult and
 * onSecondResult, failures through onFailure and onError, and busy state through onStatus. items
 * is shared with the list adapter, and pageIndex is rolled back when a page request fails. A pair
 * of flags lets a pull-to-refresh invalidate a next-page response still in flight, so an old page
 * is never appended to fresh data.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.FocusedH5ListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.LoadMoreView;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.NetworkErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.ListDataListener;
import unnamed.DensityUtils;

public class FocusedH5Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,ListDataListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected boolean tryLoadData() {
        return true;
    }
    /**
     * Mirrors the dispatcher's busy state from onStatus; while it is true, loadNextPage does
     * nothing, so scrolling cannot stack page requests.
     */
    private boolean loading=false;
    /**
     * Starts at 0, is set to 1 by every first-page load and is incremented before each next-page
     * request. Failure handlers undo that increment.
     */
    private int pageIndex = 0;
    // Set while a next-page request is outstanding; a refresh in that window marks its result stale.
    private boolean nextPagePending = false;
    /**
     * Set by loadFirstPage only when a next-page request is pending; takeStalePage consumes it and
     * clears it.
     */
    private boolean nextPageStale = false;
    /**
     * One footer view is created in initViews and reused, whether it is reattached or switched
     * between loading, click-to-load and no-more states.
     */
    private LoadMoreView footerController = null;
    private View footerView = null;
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }



    Dispatcher presenter;
    /**
     * Overwritten from the total field of each successfully parsed response.
     */
    int totalCount = 0;
    /**
     * This same list instance is handed to the list adapter, so the adapter sees every clear and
     * addAll once notified.
     */
    List<HotPageModel.RowsData> items = new ArrayList<>();
    /**
     * Stays null until the first result arrives; onUnReadMsgUpdate uses that null to choose
     * one-time setup over a plain refresh.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    /**
     * The dispatcher gets this fragment as its listener, and the footer gets it as its load-more
     * listener. The scroll listener calls loadNextPage when the list reaches the bottom.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        presenter=new NetworkErrorHandler(context,this);
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());

    }
    /**
     * The base class calls this hook, and each call starts a full refresh from page one.
     */
    @Override
    protected void dispatchInvisible() {
        startRefresh();

    }

    /**
     * With a network, waits 200 ms, then shows the spinner and requests page one. Without one, it
     * stops the spinner, and only if nothing is loaded yet does it disable pulling and show the
     * retry text.
     */
    private void startRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();

                    }
                }, 200);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            // When rows are already loaded, they stay visible offline and no retry text replaces
            // them.
            if (items == null || items.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * Always resets to page 1 and sends request code 1 with 20 rows per page. A refresh therefore
     * discards any paging position.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex=1;
            // If a page-2+ request is still out, its answer would belong to the old list, so it is
            // marked stale and dropped when it arrives.
            if (nextPagePending) nextPageStale = true;
            Map<String, String> param = new HashMap<>();
            param.put("Article_type", "1");
            param.put("PageIndex", "" + pageIndex);
            param.put("PageCount", "20");
            param.put("OrderByValue", "");
            param.put("OrderBy", "");
            presenter.dispatch(1,context, ApiConstants.ApiEndpoints.FOCUS_ARTICLE_LIST, param);
        }

    }

    /**
     * Does nothing while a request is in flight. A next page is requested only when at least 20
     * items are loaded. For example, with 40 items pageIndex goes from 2 to 3 and the footer shows
     * loading. With fewer than 20 items nothing is sent.
     */
    @Override
    public void loadNextPage() {
        if (!loading) {
            if (!NetworkUtils.isNetworkAvailable(context)) { //无网络
                ToastUtils.show("网络不给力");
                footerController.showClickToLoad(footerView);
            } else {
                    //有网络,可以加载更多
                if(items.size()>=20){
                    pageIndex++;
                    footerController.showLoading(footerView);
                    Map<String, String> param = new HashMap<>();
                    param.put("Article_type", "1");
                    param.put("PageIndex", "" + pageIndex);
                    param.put("PageCount", "20");
                    param.put("OrderByValue", "");
                    param.put("OrderBy", "");
                    nextPagePending = true;
                    presenter.dispatch(2,context, ApiConstants.ApiEndpoints.FOCUS_ARTICLE_LIST, param);
                }


            }
        }

    }


    /**
     * Replaces the whole list with page one, then lets onUnReadMsgUpdate build or refresh the
     * adapter and footer. An empty result shows the no-data status icon instead of the grid.
     */
    @Override
    public void onFirstResult(int requestCode, String responseString) {
        List<HotPageModel.RowsData> rowsData = parseRows(responseString);
        items.clear();
        if (rowsData != null)
            items.addAll(rowsData);
        onUnReadMsgUpdate();
        //没有数据
        if (items.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    /**
     * Appends a later page unless it was made stale by a refresh sent in between. A page with no
     * rows switches the footer to no-more.
     */
    @Override
    public void onSecondResult(int requestCode, String responseString) {
        if (takeStalePage()) return;
        List<HotPageModel.RowsData> rowsData = parseRows(responseString);
        items.addAll(rowsData);
        headerAdapter.notifyDataSetChanged();
        if (rowsData.size() == 0) {
            footerController.showNoMore(footerView);//没有加载到数据

        }
    }

    /**
     * Shows msg. For codes other than 30, it rolls pageIndex back so the same page is requested
     * again. For example, a failed page 3 leaves pageIndex at 2, and the next scroll asks for 3
     * again.
     */
    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
        // The takeStalePage call runs only for code 2, so it clears the pending flag. A stale
        // failure skips the rollback, because loadFirstPage already reset pageIndex to 1.
        if (30 != requestCode && !(requestCode == 2 && takeStalePage())) {
            if (pageIndex > 1) pageIndex--;
            if (requestCode == 2) footerController.showClickToLoad(footerView);
        }
    }

    /**
     * The no-network message hides the list and shows the retry text; any other message makes the
     * list visible again. Then it applies the same toast and rollback rules as onFailure.
     */
    @Override
    public void onError(int requestCode, String msg) {
        if (msg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText(msg);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(msg);
        if (30 != requestCode && !(requestCode == 2 && takeStalePage())) {
            if (pageIndex > 1) pageIndex--;
            if (requestCode == 2) footerController.showClickToLoad(footerView);
        }

    }

    /**
     * Every status change updates loading, including for code 30. Only the other codes stop the
     * refresh spinner when a request finishes.
     */
    @Override
    public void onStatus(int requestCode, boolean is) {
        loading = is;
        if (30 == requestCode) return;
        if (!is) swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * Each finished next-page request passes through here, so the pending flag is cleared on
     * success and on failure. It returns true once per stale response and resets the stale flag.
     */
    private boolean takeStalePage() {
        nextPagePending = false;
        if (!nextPageStale) return false;
        nextPageStale = false;
        return true;
    }

    /**
     * On the first call it wraps the adapter and sets the footer, spacing and layout manager. On
     * later calls it only notifies and re-sets the footer.
     */
    public void onUnReadMsgUpdate() {
        if (headerAdapter == null) {
            FocusedH5ListAdapter adapter = new FocusedH5ListAdapter(context, items,"hfive");
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(headerAdapter);
            // 20 or more items is a full page, so more may follow and the footer is left to show
            // loading later. For example, 7 items attach it as no-more, and 0 items attach no
            // footer.
            if (items.size() >= 20) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
            } else if (items.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
            // The span lookup is built from the header adapter set just above, so header and
            // footer rows can span all three columns.
            ExStaggeredGridLayoutManager mStaggerLayoutManager = new ExStaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10), true));
            mStaggerLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), mStaggerLayoutManager.getSpanCount()));
            recyclerView.setLayoutManager(mStaggerLayoutManager);
        }else {
            headerAdapter.notifyDataSetChanged();
            // After a refresh with a full page, the footer is reset to click-to-load, undoing any
            // earlier no-more state.
            if (items.size() >= 20) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showClickToLoad(footerView);
            } else if (items.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
        }
    }



    @Override
    public void onLoadMore() {
        loadNextPage();
    }


    /**
     * Only onBottom acts, and it starts the same next-page load as the footer.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {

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
        public void onMoved(int dx, int dy) {

        }

    }

    /**
     * Reads data.rows as JSON text and parses it into rows, and stores data.total in totalCount,
     * defaulting to 0. Any JSONException yields an empty list rather than null.
     */
    public List<HotPageModel.RowsData> parseRows(String responseString){
        GenericJsonParser<HotPageModel.RowsData> parser = new GenericJsonParser<>(HotPageModel.RowsData.class);
        List<HotPageModel.RowsData> rows;
        try {
            JSONObject jo = new JSONObject(responseString).getJSONObject("data");
            String cons=jo.getString("rows");
            totalCount=jo.optInt("total",0);
            rows = parser.parseList(cons);
        } catch (JSONException e) {
            e.printStackTrace();
            rows =new ArrayList<>();
        }
        return rows;
    }
    /**
     * Without a network it only shows the no-network message and keeps the status view. Otherwise
     * it dismisses the status view and starts a refresh.
     */
    @Override
    protected void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            startRefresh();
        }
    }
}
