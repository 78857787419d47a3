/*
 * Lists the wallet's entries page by page. The page number serves as the request code, so onResult
 * knows from apiCode whether to replace the list or append, and stores it in pageIndex for the
 * next load-more. Refresh and the first load both ask for page 1. The first load is made once in
 * initWidgets, so the list is not reloaded when the screen is returned to.
 */
package com.selnodex.itop.activity.pay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.WalletDetailsAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.WalletDetailsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;

/**
 * Wallet details: my income and spending entries, 20 a page, newest first as the server sends them.
 */
public class WalletDetailsActivity extends BaseActivity implements RequestCallback2, SwipeRefreshLayout.OnRefreshListener {
    private static final int PAGE_COUNT = 20;
    private final WalletDetailsAdapter adapter = new WalletDetailsAdapter();
    private ApiErrorHandler presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page received; load-more requests the one after it.
     */
    private int pageIndex = 1;
    /**
     * Set from the size of the last page: a full page of 20 means another may follow.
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
        setTitleText("钱包明细");
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new MyScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestData(pageIndex + 1);
                }
            }
        });
        requestData(1);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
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
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.AUTH_GET_USER_WALLET_PAGELIST, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        refreshLayout.setRefreshing(false);
        WalletDetailsBean bean = GsonUtil.fromJson(data, WalletDetailsBean.class);
        // An unparsable response or one without data counts as no rows.
        List<WalletDetailsBean.Data.Row> rows = bean == null || bean.getData() == null ? null : bean.getData().getRows();
        pageIndex = apiCode;
        // Page 1 replaces the list, so a refresh drops pages loaded earlier; other pages only
        // append non-null rows.
        if (apiCode == 1) {
            adapter.setNewData(rows);
        } else if (rows != null) {
            adapter.addData(rows);
        }
        // Example: a page of 20 rows keeps hasMore true; 13 rows ends paging until the next
        // refresh.
        hasMore = rows != null && rows.size() >= PAGE_COUNT;
        // The empty view appears only when the adapter holds no rows at all.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        refreshLayout.setRefreshing(false);
        // Errors replace the whole list with the error view, whichever page failed.
        showErrorView(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        refreshLayout.setRefreshing(false);
        showErrorView("暂时木有网络,刷新看看?");
    }
}
