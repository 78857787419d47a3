/*
 * Shows a paged list of demand rows fetched from DEMAND_GET_PAGE, and lets the user pick one and
 * submit it to SUBMIT_COMMEND. dispatchInvisible creates the request handlers, the footer, the
 * listeners and the adapter, then checkNetworkAndRefresh starts the first load after a short
 * delay. Page results come back through onFirstResult (request 1) and onSecondResult (request 2).
 * onStatus clears the loading flag and the spinner, and onFailure rolls back pageIndex. The fields
 * rows, pageIndex, loading and selectedRow are shared by all of these callbacks, and none of them
 * can work before dispatchInvisible has run.
 */
package com.selnodex.itop.fragment.setTop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selnodex.itop.adapter.SetTopCustomizeAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.SubmitCallback;
import unnamed.ToastUtils;

/**
 * 定制
 */
public class SetTopCustomizeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        SubmitCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * Sends the submit request with code 165, whose reply comes back through onResult.
     */
    private ApiErrorHandler submitPresenter;

    /**
     * Loads list pages: code 1 for the first page and code 2 for each further page.
     */
    private Dispatcher presenter;
    /**
     * Footer helper and its view stay null until dispatchInvisible creates them.
     */
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based number of the last page requested, with 20 rows per page.
     */
    private int pageIndex = 1;

    private SetTopCustomizeAdapter adapter;
    /**
     * All rows loaded so far, across pages; the adapter is built on this list.
     */
    private List<DemandGetpageBean.DataBean.RowsBean> rows = new ArrayList<DemandGetpageBean.DataBean.RowsBean>();
    /**
     * Set when a next-page request is sent and cleared in onStatus, so overlapping scroll events
     * send only one request.
     */
    private boolean loading = false;

    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Row chosen by onItemClick, read by onClick and cleared after a successful submit.
     */
    private DemandGetpageBean.DataBean.RowsBean selectedRow;


    @Override
    protected boolean tryLoadData() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_user_set_top;
    }

    @Override
    protected void initViews(View mRootView) {

        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void dispatchInvisible() {
        // The order matters: footerView must exist before initWidgets decides on a footer, and the
        // adapter must exist before any page result arrives.
        submitPresenter = new ApiErrorHandler(context, this);

        presenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addOnScrollListener(scrollListener);

            initWidgets();

        checkNetworkAndRefresh();

    }

    @Override
    protected void onPostViewCreated() {

    }

    /**
     * When online, waits 200 ms and then shows the spinner and loads page 1. When offline, it
     * stops the spinner, and only an empty list disables pull-to-refresh and shows the retry text.
     */
    private void checkNetworkAndRefresh() {//<!--检测网络-->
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

            // Rows already shown are kept on screen while offline; only an empty screen gets the
            // retry prompt.
            if (rows == null || rows.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Retry path: offline it only shows the toast, otherwise it clears the status view and
        // reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        }else {
            super.dismissStatus();
            checkNetworkAndRefresh();
        }
    }

    @Override
    public void requestData(int what) {
        switch (what) {
            case 165:
                // Needs selectedRow to be non-null; onClick only reaches here after checking that.
                Map<String, String> commendParams = new HashMap<>();
                commendParams.put("commendType", "1");
                commendParams.put("id", selectedRow.getId() + "");
                submitPresenter.sendParams(what, context, ApiConstants.ApiEndpoints.SUBMIT_COMMEND, commendParams);
                break;
        }
    }

    @Override
    public void onResult(int what, String response) {
        switch (what) {
            case 165:
                // After a successful submit it shows a confirmation, reloads page 1 to pick up the
                // new status, and clears the selection.
                ConfirmDialog.Builder b_seller_hire = new ConfirmDialog.Builder(getActivity());
                b_seller_hire.setTitle("原因").setMessage("恭喜您，提交成功").setNegativeButton("关闭", null).show();
                checkNetworkAndRefresh();
                selectedRow = null;
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }

        // Without a login it opens the login screen and sends no request.
        if (!LoginUtil.isLoggedIn(context)) {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A refresh always starts again from page 1, whatever page was reached before.
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("Demand_status", "3");
        params.put("demand_type", "1");
        params.put("Check_status", "2");
        params.put("PageCount", 20 + "");
        params.put("PageIndex", pageIndex + "");
        params.put("orderBy", "desc");
        params.put("orderByValue", "create_datetime");
        presenter.dispatch(1, context, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE, params);
    }

    @Override
    public void onFirstResult(int what, String response) {
        Logger.d("getRefreshData--->:" + response);
        // If parsing yields null, the list is still cleared, so the empty-data status is shown.
        DemandGetpageBean commonDataBean = GsonUtil.fromJson(response, DemandGetpageBean.class);
        if (commonDataBean != null) {
            Logger.d("getRefreshData--->:" + commonDataBean.getData().getRows().toString());
        }
        rows.clear();
        if (commonDataBean != null) {
            List<DemandGetpageBean.DataBean.RowsBean> rows = commonDataBean.getData().getRows();
            this.rows.addAll(rows);
            adapter.notifyDataSetChanged();
            resetStatus();
        }
        if (this.rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            mTvSubmit.setVisibility(View.GONE);
        } else {
            resetStatus();
            mTvSubmit.setVisibility(View.VISIBLE);
        }
        // A full first page gets the load-more footer, as in the other set-top lists.
        adapter.removeAllFooterView();
        // The footer appears only after a full first page: 20 rows add it, 7 rows leave the list
        // without one.
        if (this.rows.size() >= 20) adapter.addFooterView(footerView);
    }

    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }

        if (loading) {
            return;
        }

        // Continues only when every requested page came back full. Example: pageIndex 2 with 35
        // rows gives 35 < 40, so it stops; with 40 rows it requests page 3.
        if (rows.size() < 20 * pageIndex) {
            return;
        }
        // Incremented before the request is sent; onFailure lowers it again for request 2.
        this.pageIndex++;


        footerHelper.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("Demand_status", "3");
        params.put("Demand_type", "1");
        params.put("Check_status", "2");
        params.put("PageCount", 20 + "");
        params.put("PageIndex", pageIndex + "");
        params.put("orderBy", "desc");
        params.put("orderByValue", "create_datetime");
        // Set just before dispatch so the guard above is already closed when the next scroll event
        // arrives.
        loading = true;
        presenter.dispatch(2, context, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE, params);
    }

    @Override
    public void onSecondResult(int what, String response) {
        DemandGetpageBean commonDataBean = GsonUtil.fromJson(response, DemandGetpageBean.class);

        if (commonDataBean != null) {
            List<DemandGetpageBean.DataBean.RowsBean> rows = commonDataBean.getData().getRows();
            this.rows.addAll(rows);
            adapter.notifyDataSetChanged();

            // An empty page shows "no more", and pageIndex stays raised. Example: with 40 rows and
            // pageIndex 3, later calls see 40 < 60 and stop.
            if (rows.size() == 0) {
                footerHelper.showNoMore(footerView);
                return;
            }
        }
    }

    @Override
    public void onError(int what, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int what, String message) {


        // Only this exact network message hides the list and shows the retry text; any other
        // failure keeps the list visible.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText(message);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Failures with code 30 skip the paging rollback below.
        if (30 == what) {
            return;
        }
        // Undoes the increment from loadNextPage. Example: if page 3 fails, pageIndex goes back to
        // 2, so the next load asks for page 3 again.
        if (what == 2 && pageIndex > 1) {
            this.pageIndex--;
        }

        if (what == 2) {
            footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int what, boolean isLoading) {

        // Status changes for code 30 leave the flag and spinner untouched.
        if (30 == what) {
            return;
        }
        // Only the end of loading is recorded here. loadNextPage sets the loading flag when it
        // sends a request, so its guard stays closed until that request finishes.
        if (isLoading) {
            return;
        }

        // isLoading is always false at this point, so this reopens loadNextPage and stops the
        // spinner for every finished request.
        loading = isLoading;

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Uses the same loadNextPage path as the scroll listener, so its guards apply here too.
        loadNextPage();
    }

    public void initWidgets() {

        // On the first call rows is empty, so no footer is set here. A list kept from before gets
        // a footer: with 20 or more rows it is a live load-more footer, and with 1 to 19 rows it
        // shows "no more".
        adapter = new SetTopCustomizeAdapter(rows);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        if (rows.size() >= 20 ) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (rows.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }

        adapter.setOnItemClickListener(this);
    }



    /**
     * 按推荐审核状态处理点击：0、3 可选中，1 审核中，2 已审核通过
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

        // selectedRow is updated for every status, but only statuses 0 and 3 mark the row as
        // selected in the adapter. A row in status 1 or 2 therefore becomes the target of submit,
        // which then shows the same dialog.
        selectedRow = (DemandGetpageBean.DataBean.RowsBean) adapter.getData().get(i);
        switch (selectedRow.getCommend_check_status()) {
            case 0:
            case 3:
                this.adapter.setSelectedPosition(i);
                break;
            case 2:
                ConfirmDialog.Builder b_brokerage = new ConfirmDialog.Builder(getActivity());
                b_brokerage.setTitle("原因").setMessage("亲，在审核通过不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();

                break;
            case 1:
                ConfirmDialog.Builder b_seller_hire = new ConfirmDialog.Builder(getActivity());
                b_seller_hire.setTitle("原因").setMessage("亲，在审核中不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();

                break;
        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // Clicks that come too fast are dropped before any request is sent.
        if (!ClickGuard.allowClickWithToast()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_submit:
                if (selectedRow != null) {
                    // Uses the same status cases as onItemClick; any status outside 0 to 3 does
                    // nothing.
                    switch (selectedRow.getCommend_check_status()) {
                        case 0:
                        case 3:
                            requestData(165);
                            break;
                        case 2:
                            ConfirmDialog.Builder b_brokerage = new ConfirmDialog.Builder(getActivity());
                            b_brokerage.setTitle("原因").setMessage("亲，在审核通过不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();

                            break;
                        case 1:
                            ConfirmDialog.Builder b_seller_hire = new ConfirmDialog.Builder(getActivity());
                            b_seller_hire.setTitle("原因").setMessage("亲，在审核中不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();

                            break;
                    }
                } else {
                    ToastUtils.show("请选择需要提交的作品");
                }
                break;
        }
    }

    //滑动监听  加载更多
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {

        @Override
        //滑动到最底部，需要加載更多的邏輯
        public void onLoadMore() {
            // Loads the next page when the list is scrolled to the bottom; the guards in
            // loadNextPage decide whether a request is actually sent.
            Logger.d("加载更多监听--->:");
            loadNextPage();
        }
    };


}
