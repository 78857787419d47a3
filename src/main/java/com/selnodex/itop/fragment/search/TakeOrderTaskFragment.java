/*
 * Lists recommendation articles matching a keyword in a two-column grid, keeping only rows whose
 * public-order flag is true and asking for 20 rows per request. initViews builds the grid and
 * adapter, while dispatchInvisible reads the keyword and creates the network handler, footer and
 * listeners that the requests use. loadData, reached from onLazyLoad, dismissStatus or an
 * update_keyword event, waits 200 ms and calls loadFirstPage. Later pages come from the scroll
 * listener through loadNextPage. Replies return tagged action 1 or 2, and onStatus keeps the flag
 * that gates next-page requests.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.PcRecommendActivity;
import com.selnodex.itop.activity.home.RecommendActivity;
import com.selnodex.itop.adapter.TakeOrderTaskAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.RecommendViewPagerWebViewBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.LoadMoreCallback;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class TakeOrderTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, LoadMoreCallback {

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout2;

    private NetworkErrorHandler listPresenter;
    private TakeOrderTaskAdapter adapter;

    private View footerView;
    private DefaultLoadMoreView loadMoreView;
    private String keyword;//接单任务所需的关键字，用于刷新接口
    private int pageIndex = 1;
    /**
     * Starts true, so loadNextPage does nothing until onStatus reports that a request has
     * finished.
     */
    private Boolean isLoading = true;

    private MyScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        // Handles only this tag and does not pass events on to BaseFragment's onEvent; a new
        // keyword reloads from the first page.
        if (event.getTag().equals("update_keyword")) {
            keyword = (String) event.getResult();
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_order_task;
    }


    @Override
    protected void initViews(View view) {

        swipeRefreshLayout2 = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.takeOrderTask_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(getContext(), 5.0F), false));

        adapter = new TakeOrderTaskAdapter(R.layout.item_take_order_task);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void dispatchInvisible() {
        // The keyword is read from the "keyWord" argument here; an update_keyword event may later
        // replace it.
        keyword = getArguments().getString("keyWord");

        // listPresenter, loadMoreView and footerView are assigned only in this method, so
        // loadFirstPage, loadNextPage and the footer handling depend on it having run before any
        // load.
        listPresenter = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);
        footerView = loadMoreView.createView();
        swipeRefreshLayout2.setOnRefreshListener(this);

        // The footer starts in the no-more state; only onFirstResult attaches it to the adapter.
        loadMoreView.showNoMore(footerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onPostViewCreated() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter named adapter shadows the field, so the field is reached
                // through TakeOrderTaskFragment.this. Article type 0 opens PcRecommendActivity,
                // types 1 and 2 open RecommendActivity, and any other type does nothing.
                switch (TakeOrderTaskFragment.this.adapter.getItem(position).getArticle_type()) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", TakeOrderTaskFragment.this.adapter.getItem(position).getId().toString());
                        ActivityNavigator.startActivity(context, PcRecommendActivity.class, bundle);
                        break;
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("article_id", TakeOrderTaskFragment.this.adapter.getItem(position).getId().toString());
                        ActivityNavigator.startActivity(context, RecommendActivity.class, bundle1);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("article_id", TakeOrderTaskFragment.this.adapter.getItem(position).getId().toString());
                        ActivityNavigator.startActivity(context, RecommendActivity.class, bundle2);
                        break;
                }

            }
        });
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    private void loadData() {
        //检测是否有网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline, pull-to-refresh is disabled and the retry text is shown; only the online
            // path below enables it again.
            swipeRefreshLayout2.setEnabled(false);
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        } else if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The wait text goes to the same status view as the retry text and stays until
                    // onFirstResult updates that view.
                    showRetryText("请稍等...");
                    swipeRefreshLayout2.setEnabled(true);
                    loadFirstPage();
                }
            }, 200L);
        }

    }

    @Override
    public void requestData(int action) {

    }

    @Override
    public void onResult(int action, String data) {

    }

    @Override
    public void dismissStatus() {
        // Offline, the status view is left in place and only the spinner stops; online, it is
        // cleared and the list is reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout2.setRefreshing(false);
        } else {
            super.dismissStatus();
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        //检测是否有网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout2.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> param = new HashMap<String, String>();
            param.put("Title", keyword);
            param.put("PageIndex", pageIndex + "");
            param.put("PageCount", "20");
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.RECOMMEND_PAGE_LIST, param);
        }
    }

    @Override
    public void onFirstResult(int action, String data) {
        swipeRefreshLayout2.setRefreshing(false);
        RecommendViewPagerWebViewBean recommendViewPagerWebViewBean = GsonUtil.fromJson(data, RecommendViewPagerWebViewBean.class);
        if (recommendViewPagerWebViewBean != null) {
            List<RecommendViewPagerWebViewBean.Data.Row> rows = recommendViewPagerWebViewBean.getData().getRows();
            List<RecommendViewPagerWebViewBean.Data.Row> rows1 = new ArrayList<>();

            // Rows whose public-order flag is false are dropped, so a page of 20 rows with 15
            // flagged shows 15 items.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getPublic_order() == true) {
                    rows1.add(rows.get(i));
                }
            }
            // setNewData replaces the adapter's list, so a refresh never keeps rows from earlier
            // pages. When parsing fails, the old rows stay, but the grid still scrolls to the top.
            adapter.setNewData(rows1);
        }
        recyclerView.scrollToPosition(0);

        if (adapter.getData().size() == 0) {
            showStatusIcon(R.drawable.search_null, "");
        } else {
            resetStatus();
        }

        // The footer is attached only when the filtered first page has 20 items. In the 15-of-20
        // example no footer is shown, though scrolling can still request page 2.
        if (adapter.getData().size() >= 20) {
            adapter.removeAllFooterView();
            adapter.addFooterView(footerView);
        } else {
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void loadNextPage() {
        if (!isLoading) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreView.showClickToLoad(footerView);
            } else {
                // Unlike the material list, this always requests the next page with no size check,
                // and the counter is rolled back on failure.
                pageIndex++;
                loadMoreView.showLoading(footerView);
                Map<String, String> param = new HashMap<String, String>();
                param.put("Title", keyword);
                param.put("PageIndex", pageIndex + "");
                param.put("PageCount", "20");
                listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.RECOMMEND_PAGE_LIST, param);

            }
        }
    }

    @Override
    public void onSecondResult(int action, String data) {
        RecommendViewPagerWebViewBean recommendViewPagerWebViewBean = GsonUtil.fromJson(data, RecommendViewPagerWebViewBean.class);
        if (recommendViewPagerWebViewBean != null) {
            List<RecommendViewPagerWebViewBean.Data.Row> rows = recommendViewPagerWebViewBean.getData().getRows();
            List<RecommendViewPagerWebViewBean.Data.Row> rows1 = new ArrayList<>();

            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getPublic_order() == true) {
                    rows1.add(rows.get(i));
                }
            }
            adapter.addData((Collection) rows1);
            // The end is judged on the filtered rows, so a page of 20 rows with none flagged shows
            // no-more even though the server returned rows.
            if (rows1.size() == 0) {
                loadMoreView.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int action, String errorEvent) {
        ToastUtils.show(errorEvent);
        // Undoes the raise made in loadNextPage, so a failed page 2 leaves pageIndex at 1 and the
        // next scroll asks for 2 again.
        if (action == 2) pageIndex--;
    }

    @Override
    public void onFailure(int action, String errorMsg) {
        ToastUtils.show(errorMsg);
        // Same rollback as onError; without it, the counter would skip past the failed page on the
        // next request.
        if (action == 2) pageIndex--;
    }

    @Override
    public void onStatus(int action, boolean isLoading) {
        // loadNextPage checks this flag, so new next-page requests stay blocked until the handler
        // reports that the current one has ended.
        this.isLoading = isLoading;
        // Stops the spinner when loading ends.
        if (!isLoading) swipeRefreshLayout2.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }
}
