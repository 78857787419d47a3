/*
 * Shows one tab of the user's consumption orders as a paged list, filtered by a pay status chosen
 * from the tab index stored in the fragment arguments. dispatchInvisible builds the presenters,
 * footer and adapter, then onLazyLoad picks the filter and starts a delayed first-page request.
 * Scrolling or the footer asks for further pages. List replies come back through onFirstResult and
 * onSecondResult under request codes 1 and 2. Cancel (135) and delete (197) go through a second
 * presenter and act on the row remembered from the last item click.
 */
package com.selnodex.itop.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.pay.ConsumptionPayActivity;
import com.selnodex.itop.adapter.ConsumptionAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.ConsumptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.PayScene;
import unnamed.ActivityNavigator;
import unnamed.GsonUtil;
import unnamed.NetworkUtils;
import unnamed.StringUtil;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.RequestResultCallback;

/**
 * 我的消费
 */
public class ConsumptionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestResultCallback, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tab indices passed to newInstance. onLazyLoad maps TAB_ALL to an empty Pay_status filter and
     * each other tab to the number in its name.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_STATUS_0 = 1;
    public static final int TAB_STATUS_1 = 2;
    public static final int TAB_STATUS_6 = 3;
    public static final int TAB_STATUS_7 = 4;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static final String PAGER_KEY = "pager_key";
    /**
     * Read from the arguments in dispatchInvisible. A value outside the five tabs matches no case
     * in onLazyLoad, so payStatus is left unchanged.
     */
    private int pagerType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consumption;
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    private ConsumptionAdapter adapter;
    private DefaultLoadMoreView footerController;
    /**
     * True while a next-page request is in flight, so repeated scroll or footer triggers send only
     * one request. Only onStatus clears it, when loading ends.
     */
    private boolean loading = false;
    private View footerView;
    /**
     * Shared with the adapter and changed in place, and the adapter is notified afterwards. The
     * list object itself is never replaced.
     */
    private List<ConsumptionBean.DataBean.RowsBean> dataList = new ArrayList<>();
    /**
     * One-based number of the last page requested. loadFirstPage resets it to 1, and each
     * loadNextPage adds one.
     */
    private int pageIndex = 0;
    private Dispatcher listPresenter;
    private ApiErrorHandler operatePresenter;
    private String payStatus;
    /**
     * Written by onItemChildClick and read later by requestData and onResult. A cancel or delete
     * therefore always targets the most recently tapped row.
     */
    private int position;
    private int orderType, orderId;

    @Override
    protected void dispatchInvisible() {
        // Setup needs the bound views, so it must run after the view binder has filled
        // mRecyclerView and mSwipeRefreshLayout.
        pagerType = getArguments().getInt(PAGER_KEY, -1);
        operatePresenter = new ApiErrorHandler(getContext(), this);
        // Both presenters call back into this fragment: operatePresenter for cancel and delete,
        // listPresenter for paging.
        listPresenter = new NetworkErrorHandler(getContext(), this);
        footerController = new DefaultLoadMoreView(getContext(), this);
        // A single footer view is created here and reused. footerController only switches which
        // state it shows.
        footerView = footerController.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new scrollListener());
        onUnReadMsgUpdate();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    private void onUnReadMsgUpdate() {
        // The adapter starts over the still-empty dataList, and the footer starts in its "no more"
        // state until a full page arrives.
        adapter = new ConsumptionAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        footerController.showNoMore(footerView);
        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(int type) {
        ConsumptionFragment fragment = new ConsumptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGER_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Example: pagerType 3 (TAB_STATUS_6) sets payStatus to "6", which then goes out as
        // Pay_status on every list request.
        switch (pagerType) {
            case TAB_ALL:
                payStatus = "";
                break;
            case TAB_STATUS_0:
                payStatus = String.valueOf(0);
                break;
            case TAB_STATUS_1:
                payStatus = String.valueOf(1);
                break;
            case TAB_STATUS_6:
                payStatus = String.valueOf(6);
                break;
            case TAB_STATUS_7:
                payStatus = String.valueOf(7);
                break;
        }
        requestRefresh();
    }

    @Override
    public void onRefresh() {
        requestRefresh();
        Logger.d("onRefresh---->:刷新");
    }

    /**
     * Cancel marks the remembered row as pay status 7 locally instead of refetching. Delete drops
     * that row through the adapter.
     */
    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 135:
                Logger.d("getRequestData---->:" + response);
                dataList.get(position).setPay_status(7);
                adapter.notifyDataSetChanged();
                ToastUtils.show("取消成功");
                break;

            case 197:
                adapter.remove(position);
                ToastUtils.show("删除成功");
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        // When offline, no request is sent, pageIndex is untouched and the pull-to-refresh spinner
        // is stopped.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            // The page size of 20 must match the full-page check in onFirstResult.
            params.put("PageCount", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("Pay_status", payStatus);
            // Request code 1 sends the reply to onFirstResult.
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.CONSUMPTION_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestCode, String response) {
        ConsumptionBean bean = GsonUtil.fromJson(response, ConsumptionBean.class);
        // A response that parses to null, or has no data, leaves the current list and footer as
        // they were.
        if (bean == null || bean.getData() == null) return;
        List<ConsumptionBean.DataBean.RowsBean> rows = bean.getData().getRows();
        // The list is cleared even when the new page is empty, so an empty result shows the
        // no-data icon instead of stale rows.
        dataList.clear();
        if (rows != null && rows.size() > 0) {
            dataList.addAll(rows);
            mRecyclerView.scrollToPosition(0);
        }
        adapter.notifyDataSetChanged();

        if (dataList.size() <= 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        /* 只有满一页时才显示加载更多的底部视图 */
        if (dataList.size() >= 20) {
            // The footer is removed before it is added so it never appears twice. Example: 20 rows
            // add it, while 7 rows leave no footer, because a short first page cannot have a next
            // one.
            adapter.removeAllFooterView();
            adapter.addFooterView(footerView);
        } else {
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void loadNextPage() {
        // The loading flag is set when a next-page request is sent and cleared when it ends.
        if (loading) {
            return;
        }
        // When offline, the footer offers click-to-load and pageIndex is not advanced, so the same
        // page is asked for next time.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerController.showClickToLoad(footerView);
        } else {
            // Incremented before the request is sent and rolled back on failure, so a failed
            // page is fetched again on the next attempt.
            pageIndex = pageIndex + 1;
            loading = true;
            footerController.showLoading(footerView);
            Map<String, String> params = new HashMap<>();
            params.put("PageCount", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("Pay_status", payStatus);
            // Request code 2 sends the reply to onSecondResult. On an error, onNextPageFailed
            // undoes the increment above.
            listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.CONSUMPTION_LIST, params);
        }
    }

    @Override
    public void onSecondResult(int requestCode, String response) {
        ConsumptionBean bean = GsonUtil.fromJson(response, ConsumptionBean.class);
        if (bean == null || bean.getData() == null)
            return;
        List<ConsumptionBean.DataBean.RowsBean> rows = bean.getData().getRows();
        if (rows != null && rows.size() > 0) {
            dataList.addAll(rows);
            adapter.notifyDataSetChanged();
        }
        // Only an empty or missing row list switches the footer to "no more". A short but
        // non-empty page leaves the footer state unchanged.
        if (rows == null || rows.size() <= 0) {
            footerController.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int requestCode, String response) {
        // onError and onFailure handle failures the same way: a toast with the response text, then
        // a rollback for a failed next page.
        ToastUtils.show(response);
        onNextPageFailed(requestCode);
    }

    private void onNextPageFailed(int requestCode) {
        // Only next-page failures are rolled back. Example: page 3 fails, pageIndex drops back to
        // 2, and the next attempt requests 3 again. First-page, cancel and delete failures only
        // show the toast.
        if (requestCode == 2) {
            pageIndex = pageIndex - 1;
            footerController.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        ToastUtils.show(response);
        onNextPageFailed(requestCode);
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // Status updates for code 30 are ignored. For any other code only the end of loading
        // matters: it releases the loading flag set in loadNextPage and stops the spinner.
        if (30 == requestCode)
            return;
        if (!isLoading) {
            this.loading = isLoading;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Forwards the scroll listener's bottom-of-list callback to loadNextPage, where the loading
     * flag stops duplicate requests.
     */
    public class scrollListener extends MyScrollListener {
        @Override
        public void onLoadMore() {
            Logger.d("onBottom---->:加载更多");
            loadNextPage();
        }
    }

    /**
     * When online, pull-to-refresh is re-enabled and the first page is loaded after 200 ms. When
     * offline with no rows, pull-to-refresh is disabled and retry text is shown. When offline with
     * rows, the current rows stay and nothing else happens.
     */
    private void requestRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else {
            if (dataList == null || dataList.size() <= 0) {
                mSwipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // The retry path checks the network again. It clears the status view and reloads only when
        // online; otherwise it just stops the spinner and shows a toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            requestRefresh();
        }
    }

    @Override
    public void requestData(int orderAction) {
        // Cancel sends the order id with the payment scene, and delete sends the order type and
        // id. Both use the values captured at the last item click, and any other code sends
        // nothing.
        switch (orderAction) {
            case 135:
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(orderId));
                params.put("Payment_scene", PayScene.CONSUMPTION_ORDER);
                operatePresenter.sendParams(orderAction, context, ApiConstants.ApiEndpoints.CANCEL_ORDER, params);
                break;
            case 197:
                Map<String, String> params2 = new HashMap<>();
                params2.put("editorOrderType",String.valueOf(orderType));
                params2.put("orderId", String.valueOf(orderId));
                operatePresenter.sendParams(orderAction, getContext(), ApiConstants.ApiEndpoints.DELETE_ORDER, params2);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's position and ids are stored before the tapped view is checked, so the
        // confirmation dialogs can later act on them.
        ConsumptionBean.DataBean.RowsBean bean = dataList.get(position);
        Logger.d("onItemChildClick---->:" + bean.getPay_order_no());
        this.position = position;
        orderType = bean.getOrder_type();
        orderId = bean.getOrder_id();
        switch (view.getId()) {
            case R.id.tv_1:
                // The action is chosen from the button's current label, not from the row data.
                // tv_1 can therefore mean either pay or delete.
                String action = ((TextView) view.findViewById(R.id.tv_1)).getText().toString().trim();
                if (action.equals("支付")) {
                    Bundle bundle = new Bundle();
                    // The pay screen gets the content id, pay order number, order type and
                    // formatted price of the tapped row.
                    bundle.putString("article_id", String.valueOf(bean.getContent_id()));
                    bundle.putString("pay_order_no", bean.getPay_order_no());
                    bundle.putInt("promotion_type",bean.getOrder_type());
                    bundle.putString("total_price",PriceFormatter.formatPrice(bean.getPrice()));
                    ActivityNavigator.startActivity(getContext(), ConsumptionPayActivity.class, bundle);
                }
                if (action.equals("删除")) {
                    showDeleteDialog();
                }
                break;
            case R.id.tv_2:
                String action2 = ((TextView) view.findViewById(R.id.tv_2)).getText().toString().trim();
                if (action2.equals("取消订单")) {
                    showCancelDialog();
                }
                break;
        }
    }

    private void showDeleteDialog() {
        // Only the positive button sends request 197. The negative button has no listener and just
        // closes the dialog.
        new ConfirmDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestData(197);
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void showCancelDialog() {
        // Only the positive button sends request 135. onResult then marks the row as cancelled
        // when the reply arrives.
        new ConfirmDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("确定要取消订单吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestData(135);
                    }
                }).setNegativeButton("取消", null).show();
    }
}
