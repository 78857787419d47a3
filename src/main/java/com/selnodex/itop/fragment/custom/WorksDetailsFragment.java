/*
 * Sets up a pull-to-refresh list of file entries, shown in one column, with a load-more footer.
 * dispatchInvisible creates the request handler and the footer, registers the refresh listener,
 * and starts a first-page load after a short delay when the device is online. Pages hold 20
 * entries. pageIndex is reset on refresh, raised on load-more, and lowered again when a request
 * fails; isLoading blocks overlapping load-more calls until onStatus clears it. onUnReadMsgUpdate
 * rebuilds the adapter over the shared fileList.
 */
package com.selnodex.itop.fragment.custom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import unnamed.DataCallback;
import unnamed.DefaultLoadMoreView;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

/**
 * 作品详情
 */
public class WorksDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, DataCallback {

    /**
     * One-based page number sent with the list parameters; it stays at 1 or above.
     */
    private int pageIndex = 1;
    /**
     * Set when a load-more starts and cleared by onStatus when a request ends, so a second scroll
     * to the end is ignored in between.
     */
    private boolean isLoading;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NetworkErrorHandler presenter;
    /**
     * Created in the constructor, so it is never null here; the adapter reads this same list.
     */
    private List<FileListBean.DataBean> fileList;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works_details;
    }
    public WorksDetailsFragment() {
        fileList = new ArrayList<>();
    }
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        presenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshWhenOnline();
    }

    private void refreshWhenOnline() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The 200 ms delay lets the layout settle before the spinner is shown and the
                // first page is requested.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);

            }
        } else if (fileList == null || fileList.size() <= 0) {
            showRetryText("暂时木有网络,刷新看看?");
        }
    }
    public void onUnReadMsgUpdate() {
        WorksDetailsAdapter worksDetailsAdapter = new WorksDetailsAdapter(context, fileList);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(worksDetailsAdapter);
        mRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The footer is added only when at least one full page of 20 entries is loaded: 20 entries
        // get a footer, 19 do not.
        if (fileList.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        }

        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is given the wrapping adapter so that the header and footer rows can be
        // told apart from items; with one span the grid is a single column.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter()), layoutManager.getSpanCount()));
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            // Offline, the spinner is stopped here because onStatus will not be called for a
            // request that was never made.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // A refresh always restarts at page 1, and PageCount 20 matches the full-page checks used
        // for the footer and for load-more.
        pageIndex = 1;
        Map<String, String> param = new HashMap<>();
        param.put("Product_id", "");
        param.put("PageIndex", "" + pageIndex);
        param.put("PageCount", 20 + "");
        param.put("OrderByValue", "");
        param.put("OrderBy", "");
    }

    @Override
    public void onFirstResult(int code, String result) {

    }

    @Override
    public void onLoadMore() {
        if (isLoading) return;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        //设置下次请求的分页信息
        if (fileList.size() >= 20) {
            pageIndex++;
            isLoading = true;
            footerHelper.showLoading(footerView);
            Map<String, String> param = new HashMap<>();
        }
    }

    @Override
    public void onSecondResult(int code, String error) {

    }

    @Override
    public void onError(int code, String error) {
        ToastUtils.show(error);
        //网络加载失败的请求
        if (30 != code) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            //判断是否是下拉加载更多
            if (code == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onFailure(int code, String error) {
        ToastUtils.show(error);
        //网络加载失败的请求
        if (30 != code) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            //判断是否是下拉加载更多
            if (code == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }


    }
    @Override
    public void onStatus(int code, boolean isFinish) {
        // Reports for code 30 are ignored here, as in the error handlers.
        if (30 != code) {
            if (isFinish) {
                return;
            }
            // isFinish is the loading state (true as a request starts, false when it ends), so this
            // clears isLoading and stops the spinner when the request ends.
            isLoading = isFinish;
            //加载完成时对下拉控件的处理
            swipeRefreshLayout.setRefreshing(isFinish);
        }
    }
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page.
        loadFirstPage();
    }

    @Override
    public void dismissStatus() {
        // When offline the status stays shown and a toast explains why; otherwise it is dismissed
        // and a fresh first-page load starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            return;
        }
        super.dismissStatus();
        refreshWhenOnline();
    }
}
