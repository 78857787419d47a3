/*
 * Pages through the user's red-envelope promotion orders. requestData takes the page number as its
 * request code, so onResult learns from apiCode whether to replace the list (page 1) or append. It
 * then records that page in pageIndex for the next load-more. Page 1 is requested by
 * pull-to-refresh and in onResume, which covers the first load as well as each return from the
 * detail screen.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.RedEnvelopeExtensionAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.my.RedEnvelopeExtensionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;

/**
 * My promotions: the red-envelope promotion orders I placed, 20 a page; a card opens its detail.
 * The list is reloaded on return, since the detail screen can refund, hide or delete an order.
 */
public class RedEnvelopeExtensionActivity extends BaseActivity implements RequestCallback2,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final int PAGE_COUNT = 20;
    private final RedEnvelopeExtensionAdapter adapter = new RedEnvelopeExtensionAdapter();
    private ApiErrorHandler presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page that came back; scrolling to the end asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * True only when the last page was full, which is the sole hint that another page exists.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initWidgets() {
        setTitleText("我的推广");
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new MyScrollListener() {
            @Override
            public void onLoadMore() {
                // Stops load-more once a short page has arrived.
                if (hasMore) {
                    requestData(pageIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here resets the list to page 1, dropping any further pages loaded before
        // leaving.
        requestData(1);
    }

    @Override
    public void onRefresh() {
        requestData(1);
    }

    /** apiCode is the page to load. */
    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(apiCode));
        params.put("PageCount", String.valueOf(PAGE_COUNT));
        // The owner id comes from the stored login of the current user.
        params.put("User_id", String.valueOf(LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id()));
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_LIST, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        refreshLayout.setRefreshing(false);
        RedEnvelopeExtensionBean bean = GsonUtil.fromJson(data, RedEnvelopeExtensionBean.class);
        // A response that fails to parse or has no data is treated as no rows.
        List<RedEnvelopeExtensionBean.Data.Row> rows = bean == null || bean.getData() == null ? null : bean.getData().getRows();
        pageIndex = apiCode;
        // Page 1 replaces the list, even with null rows, which clears it; later pages only append
        // when rows came back.
        if (apiCode == 1) {
            adapter.setNewData(rows);
        } else if (rows != null) {
            adapter.addData(rows);
        }
        // Example: 20 rows gives hasMore true and the next scroll asks for page 2; 7 rows or none
        // gives false.
        hasMore = rows != null && rows.size() >= PAGE_COUNT;
        // The empty view shows only when no rows are held at all, not when just a later page came
        // back empty.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        refreshLayout.setRefreshing(false);
        showErrorView(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        refreshLayout.setRefreshing(false);
        showErrorView("暂时木有网络,刷新看看?");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle extras = new Bundle();
        // The detail screen gets the order id as text.
        extras.putString(RedEnvelopeExtensionDetailActivity.ID_KEY, String.valueOf(adapter.getItem(position).getId()));
        startActivityWithExtras(RedEnvelopeExtensionDetailActivity.class, extras);
    }

    /** The card's action button leads to the same detail screen, where the action is taken. */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        onItemClick(baseQuickAdapter, view, position);
    }
}
