/*
 * Fetches one tab of the shop's orders through ApiErrorHandler and shows them in a RecyclerView.
 * The request and its three callbacks branch on apiCode: values from 210 up are actions on
 * selectedId, and any lower value is the page number. Page 1 is loaded on first visibility, on
 * pull-to-refresh, on a tap of the status view and after every action that succeeds. Later pages
 * are loaded by scrolling while hasMore holds.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.onlineRetailers.CommerceOrderDetailActivity;
import com.selnodex.itop.adapter.CommerceOrderAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.CommerceOrderBean;
import com.selnodex.itop.model.PostResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.EventKeys;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * One tab of the shop's orders: 0 all, 1 awaiting delivery, 2 delivered, 3 cancelled (the
 * OrderState sent; tab 0 sends none), 20 a page. An order's 详情 button opens its detail screen; 拒绝 (3),
 * 发货 (2) and 删除 change it on the server, after which the list reloads and the totals are asked again.
 */
public class CommerceOrderFragment extends BaseFragment implements RequestCallback2,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final String ORDER_STATE_KEY = "order_state_key";
    private static final int PAGE_COUNT = 20;
    /**
     * These codes share the apiCode space with page numbers, so a page number must stay below 210.
     */
    private static final int DELETE = 210, DELIVER = 211, REFUSE = 212;

    private final CommerceOrderAdapter adapter = new CommerceOrderAdapter();
    private ApiErrorHandler presenter;
    private int orderState;
    /**
     * This is the last page that arrived, set in onResult, and onLoadMore asks for the next one.
     */
    private int pageIndex = 1;
    private boolean hasMore;
    private String selectedId;

    public Fragment newInstance(int orderState) {
        CommerceOrderFragment fragment = new CommerceOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_STATE_KEY, orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_view;
    }

    @Override
    protected void initViews(View view) {
        // A missing argument, or an order state of 0, means the all-orders tab, and that tab sends
        // no OrderState.
        orderState = getArguments() == null ? 0 : getArguments().getInt(ORDER_STATE_KEY);
        presenter = new ApiErrorHandler(mContext, this);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        // hasMore is false until the first page arrives, so scrolling asks for nothing before
        // then.
        list.addOnScrollListener(new MyScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestData(pageIndex + 1);
                }
            }
        });
        adapter.setOnItemChildClickListener(this);
        // BaseFragment sets swipeRefreshLayout in onViewCreated before initViews runs, so
        // base_recycler_view must contain swipe_refresh_layout.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onLazyLoad() {
        requestData(1);
    }

    @Override
    public void onRefresh() {
        requestData(1);
    }

    /**
     * A tap on the status view lands here. It hides the view and reloads the first page.
     */
    @Override
    protected void dismissStatus() {
        super.dismissStatus();
        requestData(1);
    }

    /** apiCode is the page to load, or an action on the selected order. */
    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        if (apiCode >= DELETE) {
            params.put("id", selectedId);
            if (apiCode != DELETE) {
                // DELIVER sends orderState 2 and REFUSE sends 3, both to the update-state
                // endpoint. DELETE sends only the id.
                params.put("orderState", String.valueOf(apiCode == DELIVER ? 2 : 3));
            }
            presenter.sendParams(apiCode, mContext, apiCode == DELETE ? ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_DELETE
                    : ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_UPDATE_STATE, params);
            return;
        }
        params.put("PageIndex", String.valueOf(apiCode));
        params.put("PageCount", String.valueOf(PAGE_COUNT));
        if (orderState != 0) {
            params.put("OrderState", String.valueOf(orderState));
        }
        presenter.sendParams(apiCode, mContext, ApiConstants.ApiEndpoints.ProductShoppingGetAllOrderList, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        // Stops the refresh spinner for every reply, whatever the code.
        swipeRefreshLayout.setRefreshing(false);
        if (apiCode >= DELETE) {
            ToastUtils.show(apiCode == DELETE ? "删除成功" : apiCode == DELIVER ? "发货成功" : "已拒绝");
            requestData(1);
            return;
        }
        // A missing bean, data or row list is treated as an empty page, and null rows are dropped.
        CommerceOrderBean bean = GsonUtil.fromJson(data, CommerceOrderBean.class);
        List<CommerceOrderBean.Data.Row> rows = new ArrayList<>();
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
            for (CommerceOrderBean.Data.Row row : bean.getData().getRows()) {
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        // Page 1 replaces the list and any other page is appended.
        pageIndex = apiCode;
        if (apiCode == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // A full page of 20 rows sets hasMore to true. A page of 13 sets it to false and stops
        // further loading.
        hasMore = rows.size() >= PAGE_COUNT;
        // The adapter's whole list is checked, not only the rows that just arrived.
        if (adapter.getData().isEmpty()) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无订单哦～");
        } else {
            resetStatus();
        }
        // Only a page-1 load posts COMMERCE_ORDER_GET. This includes the reload after an action.
        if (apiCode == 1) {
            EventBus.getDefault().post(new PostResult(EventKeys.COMMERCE_ORDER_GET));
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed action only shows a toast and keeps the list.
        if (apiCode >= DELETE) {
            ToastUtils.show(message);
            return;
        }
        showRetryText(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // This runs for actions too, so a network failure on an action also covers the list with
        // the retry text.
        showRetryText("暂时木有网络,刷新看看?");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // selectedId must be set before requestData, because the action codes read it.
        selectedId = String.valueOf(adapter.getItem(position).getId());
        if (view.getId() == R.id.tv_1) {
            Bundle extras = new Bundle();
            extras.putString(CommerceOrderDetailActivity.ID_KEY, selectedId);
            openActivity(CommerceOrderDetailActivity.class, extras);
        } else if (view.getId() == R.id.tv_2) {
            Integer state = adapter.getItem(position).getOrderState();
            // Order state 3 (cancelled) turns this button into delete. Any other state, including
            // null, refuses the order.
            requestData(state != null && state == 3 ? DELETE : REFUSE);
        } else if (view.getId() == R.id.tv_3) {
            requestData(DELIVER);
        }
    }
}
