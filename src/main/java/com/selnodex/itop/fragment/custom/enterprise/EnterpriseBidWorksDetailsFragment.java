/*
 * Loads a paged file list into a one-column recycler view with pull-to-refresh and load-more.
 * dispatchInvisible creates the request handler and footer view, registers the refresh listener
 * and starts the first load after a short delay. loadFirstPage sends task 1 for page 1, and
 * onLoadMore sends task 2 for the next page, each asking for 20 items. pageIndex is shared with
 * the error paths, which step it back after a failed page, and onStatus stops the spinner when a
 * request ends. With no network the fragment shows a retry text, and dismissStatus turns that back
 * into a reload.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.custom.WorksDetailsAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.custom.FileListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageRequestCallback;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

/*
* 文件列表
* */
public class EnterpriseBidWorksDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, PageRequestCallback {
    private NetworkErrorHandler presenter;
    /**
     * onLoadMore reads it to stop asking for further pages, and onStatus is the only place it is
     * written.
     */
    private boolean isLastPage;

    /**
     * Pages count from 1. loadFirstPage resets it to 1, and onLoadMore raises it before sending,
     * for example from 1 to 2 for the second page.
     */
    private int pageIndex = 1;
    /**
     * Created in dispatchInvisible. onLoadMore and the error callbacks use it, so they depend on
     * that having run first.
     */
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list handed to WorksDetailsAdapter. Its size decides whether the footer is shown and
     * whether more pages are requested.
     */
    private List<FileListBean.DataBean> fileList = new ArrayList<>();

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enterperise_works_details;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        presenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        // The listener goes on swipeRefreshLayout, the same view whose spinner loadFirstPage and
        // onStatus control.
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshIfNetworkAvailable();
    }

    private void refreshIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // Posts the first load to run 200 ms later, turning the spinner on just before the
                // request is sent.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);// millis
            }
        } else {
            // The retry text appears only when nothing is loaded yet; if items already exist, the
            // old list stays on screen.
            if (fileList == null || fileList.size() <= 0) {
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    public void onUnReadMsgUpdate() {
        WorksDetailsAdapter adapter = new WorksDetailsAdapter(context, fileList);
        HeaderAndFooterRecyclerViewAdapter mRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // For example, 20 items adds the load-more footer, while 19 leaves it off because a short
        // page is the last one.
        if (fileList.size() >= 20) {// 只有请求的数据达最大值（20）的时候才需要添加底部布局
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        }
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter()), layoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void loadFirstPage() {
        // Without a network, the spinner started by a pull or by refreshIfNetworkAvailable is
        // stopped here, because no request is sent to end it.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> paramsKV = new HashMap<>();
            paramsKV.put("Product_id", "");
            paramsKV.put("PageIndex", pageIndex + "");
            paramsKV.put("PageCount", 20 + "");
            paramsKV.put("OrderByValue", "");
            paramsKV.put("OrderBy", "");
            // Task 1 marks a first-page load, and the callbacks use the number to tell it apart
            // from load-more (task 2).
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.FILE_LIST, paramsKV);
        }
    }

    @Override
    public void onFirstResult(int taskType, String successMsg) {

    }

    @Override
    public void onLoadMore() {
        // Once isLastPage is true, reaching the footer sends nothing.
        if (!isLastPage) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                // The footer switches to click-to-load, so the user can retry by tapping;
                // pageIndex is not raised on this path.
                footerHelper.showClickToLoad(footerView);
                return;
            }
            // With fewer than 20 items there cannot be another page, so no request goes out.
            if (fileList.size() >= 20) {
                // Raised before the request is sent; onError and onFailure lower it again if the
                // request fails, for example from 2 back to 1.
                pageIndex++;
                footerHelper.showLoading(footerView);
                HashMap<String, String> paramsKV = new HashMap<>();
                // The load-more request sends the next page index with a page size of 20.
                paramsKV.put("Product_id", "");
                paramsKV.put("PageIndex", pageIndex + "");
                paramsKV.put("PageCount", 20 + "");
                paramsKV.put("OrderByValue", "");
                paramsKV.put("OrderBy", "");
                presenter.dispatch(2, context, ApiConstants.ApiEndpoints.FILE_LIST, paramsKV);
            }
        }
    }

    @Override
    public void onSecondResult(int taskType, String successMsg) {
    }

    @Override
    public void onError(int resultTaskType, String msg) {
        ToastUtils.show(msg);
        // Task 30 is left out of the rollback. Any other failed task moves pageIndex back by one,
        // never below 1. A failed load-more (task 2) also restores the click-to-load footer so the
        // page can be retried.
        if (30 != resultTaskType) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (resultTaskType == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFailure(int taskType, String failureMsg) {
        ToastUtils.show(failureMsg);
        // Handled the same way as onError, so both kinds of failure leave pageIndex and the footer
        // alike.
        if (30 != taskType) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (taskType == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int resultTaskType, boolean status) {
        // status is the loading state (true as a request starts, false when it ends), so the
        // spinner stops when a request ends.
        if (30 != resultTaskType && !status) {
            isLastPage = status;
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the first page.
        loadFirstPage();
    }

    @Override
    public void dismissStatus() {
        // With no network, the status view stays and only a toast appears. Otherwise the status is
        // cleared and the delayed first load runs again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshIfNetworkAvailable();
        }
    }
}
