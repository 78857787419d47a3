/*
 * Shows a paged three-column grid of demand cases, fetched 20 rows at a time. It lets the user
 * pick one case, and submit then toasts that case's title. dispatchInvisible wires the request
 * handlers, the footer state view, pull-to-refresh and the scroll listener, then calls
 * loadDataIfOnline. A refresh leads to loadFirstPage and reaching the end of the list leads to
 * loadNextPage; their replies come back through the RequestCallback2 methods. pageIndex, caseList
 * and noMoreData are shared by both loaders and their callbacks, and onFailure rolls pageIndex
 * back when a request fails.
 */
package com.selnodex.itop.fragment.setTop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.SetTopCaseAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.DemandCaseBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.RefreshLoadView;
import unnamed.DensityUtils;

/**
 *      类说明：申请置顶 普通用户申请置顶推广
 */

@Deprecated
public class SetTopExtensionFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        RefreshLoadView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_toolbar)      LinearLayout mToolbar;
    @BindView(R.id.tv_submit)       TextView mTvSubmit;


    /**
     * Built over caseList in onUnReadMsgUpdate; the loaders change caseList and then call
     * notifyDataSetChanged on this adapter.
     */
    private SetTopCaseAdapter caseAdapter;
    private ApiErrorHandler loadMoreRequest;
    private Dispatcher demandRequest;

    /** 分页 */
    private LoadMoreView stateView = null;
    private View stateLayout = null;
    /**
     * 1-based page number sent as PageIndex. Each refresh resets it to 1, loadNextPage raises it
     * and onFailure lowers it, never below 1.
     */
    private int pageIndex = 1;
    private List<DemandCaseBean.DataBean.RowsBean> caseList = new ArrayList<>();
    /**
     * Holds the flag last passed to onStatus; while it is true, loadNextPage sends nothing.
     */
    private boolean noMoreData = false;

    /**
     * The row last tapped in the grid. It stays null until a tap is accepted, and until then
     * submit shows nothing.
     */
    private DemandCaseBean.DataBean.RowsBean selectedCase;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_user_set_top;
    }

    @Override
    protected void initViews(View view) {
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void dispatchInvisible() {
        // Both handlers take this fragment as their callback, and every page request below goes
        // through demandRequest.
        loadMoreRequest = new ApiErrorHandler(context, this);
        demandRequest = new NetworkErrorHandler(context, this);
        stateView = new DefaultLoadMoreView(context, this);
        // stateLayout must exist before onUnReadMsgUpdate adds it to the grid as the footer.
        stateLayout = stateView.createView();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);

        // Builds the adapter before loading starts, because the result callbacks call
        // notifyDataSetChanged on it.
        onUnReadMsgUpdate();
        loadDataIfOnline();
    }

    @Override
    protected void onPostViewCreated() {
    }

    private void loadDataIfOnline() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The start of the load runs 200 ms later on the layout's UI thread:
                // pull-to-refresh is enabled, the spinner is shown, and the first page is
                // requested.
                swipeRefreshLayout.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setEnabled(true);
                            swipeRefreshLayout.setRefreshing(true);
                            loadFirstPage();
                        }
                    }, 200
                    );
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            // When rows are already shown, going offline keeps them and shows no message. Only an
            // empty list disables pull-to-refresh and shows the retry prompt.
            if (caseList == null || caseList.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            // When online, the base class clears the status view and loading starts again; when
            // offline, the status view stays.
            super.dismissStatus();
            loadDataIfOnline();
        }
    }

    /**
     * 加载监听
     */
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            loadNextPage();
        }
    };



    @Override
    public void onPageStart(int position) {

    }

    @Override
    public void onResult(int position, String s) {

    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            // If the user is not logged in, the spinner stops and the login screen opens instead
            // of sending a request.
            if (!LoginUtil.isLoggedIn(context)) {
                swipeRefreshLayout.setRefreshing(false);
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            } else {
                // A refresh always restarts at page 1 and asks for 20 rows ordered by
                // create_datetime descending.
                pageIndex = 1;

                Map<String, String> map = new HashMap<>();
                map.put("demand_type", "1");
                map.put("PageCount", "20");
                map.put("PageIndex", "" + pageIndex);
                map.put("orderBy", "desc");
                map.put("orderByValue", "create_datetime");
                demandRequest.dispatch(1, context, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, map);
            }
        }
    }

    @Override
    public void onFirstResult(int taskCode, String data) {
        Logger.d("getRefreshData--->:" + data.toString());
        DemandCaseBean bean = GsonUtil.fromJson(data, DemandCaseBean.class);
        if (bean != null) {
            Logger.d("getRefreshData--->:" + bean.getData().getRows().toString());
        }
        // The list is cleared even when parsing fails, so an unreadable reply leaves the grid
        // empty and shows the no-data status.
        caseList.clear();
        if (bean != null) {
            List<DemandCaseBean.DataBean.RowsBean> list = bean.getData().getRows();
            caseList.addAll(list);
            caseAdapter.notifyDataSetChanged();
            resetStatus();
        }
        // The submit button is shown only while at least one case is listed.
        if (caseList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            mTvSubmit.setVisibility(View.GONE);
        } else {
            resetStatus();
            mTvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            stateView.showClickToLoad(stateLayout);
        } else {
            // More rows are requested only once 20 are loaded, the size of one page. For example,
            // a first page of 20 rows moves pageIndex to 2, while a first page of 12 rows sends
            // nothing. After 20 + 7 = 27 rows the test still passes, so page 3 is still requested.
            if (!this.noMoreData && caseList.size() >= 20) {
                this.pageIndex += 1;
                stateView.showLoading(stateLayout);

                Map<String, String> map = new HashMap<>();
                map.put("demand_type", "1");
                map.put("PageCount", "20");
                map.put("PageIndex", "" + pageIndex);
                map.put("orderBy", "desc");
                map.put("orderByValue", "create_datetime");
                // Task code 2 marks a next-page request, which onFailure uses to bring back the
                // click-to-load footer.
                demandRequest.dispatch(2, context, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, map);
            }
        }
    }

    @Override
    public void onSecondResult(int taskCode, String data) {
        DemandCaseBean bean = GsonUtil.fromJson(data, DemandCaseBean.class);
        if (bean != null) {
            List<DemandCaseBean.DataBean.RowsBean> list = bean.getData().getRows();
            // Rows are appended rather than replaced, and only an empty page switches the footer
            // to no-more.
            caseList.addAll(list);
            caseAdapter.notifyDataSetChanged();
            if (list.size() == 0) stateView.showNoMore(stateLayout);
        }
    }

    @Override
    public void onError(int taskCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onFailure(int taskCode, String error) {
        // A failure whose text matches the offline prompt hides the whole list and shows that
        // prompt; any other failure keeps the list visible.
        if (error.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText(error);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Task code 30 is left out of the page bookkeeping. For other codes, a failed page is
        // undone: pageIndex 3 becomes 2, so the next scroll asks for page 3 again, while pageIndex
        // 1 stays 1.
        if (30 != taskCode) {
            if (pageIndex > 1) {
                this.pageIndex -= 1;
            }
            if (taskCode == 2) {
                stateView.showClickToLoad(stateLayout);
            }
        }
    }

    @Override
    public void onStatus(int taskCode, boolean isNomore) {
        if (30 != taskCode) {
            // isNomore is the loading flag (true while a request runs), so load-more waits for the
            // pending request; the spinner stops when it ends.
            this.noMoreData = isNomore;
            // The spinner stops only when the flag is false; a true value leaves it running.
            if (!isNomore) mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * 刷新上拉加载
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public void onUnReadMsgUpdate() {
        caseAdapter = new SetTopCaseAdapter(caseList);
        // Three columns with 10 dp spacing, converted to pixels for the decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3,
                        DensityUtils.dp2px(context, 10.0F), true));
        mRecyclerView.setAdapter(caseAdapter);
        // Any existing footer is removed first, so repeated calls still leave exactly one footer.
        caseAdapter.removeAllFooterView();
        caseAdapter.addFooterView(stateLayout);
        // The footer starts in its no-more state until a next-page load changes it.
        stateView.showNoMore(stateLayout);
        caseAdapter.setOnItemClickListener(this);
        caseAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that ClickGuard rejects leaves both the highlighted position and selectedCase
        // unchanged.
        if (ClickGuard.allowClickWithToast()) {
            caseAdapter.setSelectedPosition(position);
            selectedCase = (DemandCaseBean.DataBean.RowsBean) adapter.getData().get(position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the card_why child view reacts. It opens a dialog with a fixed reason text and
            // a close button that has no handler.
            case R.id.card_why:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("尊敬的用户，您在Acme平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【Acme】")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    // Submitting only toasts the selected case's title; with no case selected, the
                    // click does nothing.
                    if (selectedCase != null) {
                        ToastUtils.show(selectedCase.getTitle());
                    }
                    break;
            }
        }
    }
}
