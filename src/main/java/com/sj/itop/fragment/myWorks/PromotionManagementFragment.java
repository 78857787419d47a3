package com.sj.itop.fragment.myWorks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.MarginPaymentActivity;
import com.selnodex.itop.adapter.PromotionManagementFragmentAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.myWords.PromotionManagemenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageRequestCallback;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class PromotionManagementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, PageRequestCallback, PromotionManagementFragmentAdapter.OnRowActionListener {

    private NetworkErrorHandler listPresenter;

    private ApiErrorHandler orderPresenter;

    private PromotionManagementFragmentAdapter adapter;

    private LoadMoreView loadMoreHelper = null;
    private View footerView = null;
    private int pageIndex = 1;
    private boolean noMoreData = false;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;


    public static final int TYPE_ALL = 0;
    public static final int TYPE_PENDING = 1;

    public static final int TYPE_ACCEPTED = 2;

    public static final int TYPE_COMPLETED = 3;

    public static final int TYPE_CANCELLED = 4;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    List<PromotionManagemenBean.DataBean.RowsBean> promotions = new ArrayList<>();

    private String orderId;
    private int userType;
    private int position;
    private View clickedView;



    public static Fragment newInstance(int statusType, boolean isShopType, Object data) {
        PromotionManagementFragment fragment = new PromotionManagementFragment();
        Bundle bundle = new Bundle();
        // Only the status type is kept in the arguments; isShopType and data are not stored, so a
        // restored fragment sees just this value.
        bundle.putInt("type", statusType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected boolean useTitleBar() {
        return false;
    }

    private int statusType;


    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);

        if (result.getTag().equals("login") || result.getTag().equals("logout")) {
            refreshDelayed();
        }
    }

    @Override
    protected void initArguments() {
        // Called with the arguments set by newInstance; a fragment built any other way has no
        // arguments, and this line then fails.
        statusType = getArguments().getInt("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtil.isLoggedIn(context)) {
            userType = LoginUtil.getLoginMessage(context).getUser_type();

            refreshDelayed();
        } else {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }


    @Override
    protected void initViews(View view1) {
        orderPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loadMoreHelper = new DefaultLoadMoreView(context, this);
        footerView = loadMoreHelper.createView();
        mRecyclerView.addOnScrollListener(scrollListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_romotion_management;
    }


    MyScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
        }
    };


    @Override
    public void requestData(int what) {
        switch (what) {


            case 59: {
                //接单
                Map<String, String> params = new HashMap<>();
                params.put("id", orderId);
                params.put("isAccept", "true");
                orderPresenter.sendParams(what, context, ApiConstants.ApiEndpoints.HANDLE_ORDER, params);
            }
            break;
            case 61: {
                //删除

                Map<String, String> params = new HashMap<>();
                params.put("id", orderId);
                params.put("isAccept", "false");
                orderPresenter.sendParams(what, context, ApiConstants.ApiEndpoints.DELETE_ORDER, params);
            }
            break;
            case 63: {
                //拒绝

                Map<String, String> params = new HashMap<>();
                params.put("id", orderId);
                params.put("isAccept", "false");
                orderPresenter.sendParams(what, context, ApiConstants.ApiEndpoints.HANDLE_ORDER, params);
            }
            break;
        }
    }



    @Override
    public void onResult(int what, String json) {
        switch (what) {
            case 59: {
                ToastUtils.show("接单成功成功");
            }
            break;
            case 61: {
                //删除
                ToastUtils.show("删除订单成功");
                com.orhanobut.logger.Logger.d("result-->" + json.toString());
                // position comes from the last onAction. This line runs before refreshOrders
                // reloads the list, and the list is replaced again once that reload finishes.
                headerAdapter.notifyItemRemoved(position);
                Logger.d("item-->" + headerAdapter.getItemCount());
                headerAdapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
            break;

            case 63: {
                //拒绝
                ToastUtils.show("拒绝订单成功");
                com.orhanobut.logger.Logger.d("result-->" + json.toString());

            }
            break;
        }

        // Every success, including unknown codes, reloads the first page so the list shows the
        // server's current state.
        loadFirstPage(); //刷新数据

        mRecyclerView.smoothScrollToPosition(position);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int what, String error) {
        ToastUtils.show(error );
        if (30 != what) {
            // Undoes the pageIndex++ from loadMore so the next scroll asks for the same page
            // again. A refresh already starts at 1, so the guard keeps the index from going below
            // 1.
            if (what == 2 && pageIndex > 1) pageIndex--;
            if (what == 2) {
                // Only the load-more request (what == 2) has a footer to put into the error state;
                // a failed refresh (what == 1) leaves the list as it is.
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int what, String error) {

        if (30 != what) {
            if (what == 2 && pageIndex > 1) pageIndex--;
            if (what == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }


    @Override
    public void onStatus(int what, boolean result) {

        if (30 != what && !result) {
            // Only reached when result is false, so this always sets noMoreData to false and never
            // stops loadMore.
            noMoreData = result;
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (LoginUtil.isLoggedIn(activity)) {
                // A refresh always restarts from the first page; loadMore then counts up from
                // here.
                pageIndex = 1;
                Map<String, String> params = new HashMap<>();
                params.put("User_id", String.valueOf(LoginUtil.getLoginMessage(context).getUser_info().getUser_id()));
                // Maps the tab type to the server's status code. Tabs 3 and 4 map to "4" and "3"
                // crosswise, and the empty string for tab 0 is the value sent when no status
                // filter is wanted. An unknown type sends no Order_status key at all.
                switch (statusType) {
                    case 0:
                        params.put("Order_status", "");
                        break;
                    case 1:
                        params.put("Order_status", "0");
                        break;
                    case 2:
                        params.put("Order_status", "1");
                        break;
                    case 3:
                        params.put("Order_status", "4");
                        break;
                    case 4:
                        params.put("Order_status", "3");
                        break;
                }
                params.put("score", "");
                params.put("PageIndex", String.valueOf(pageIndex));
                // The page size of 20 must match the size checks in loadMore and
                // onUnReadMsgUpdate, which treat 20 or more rows as "there may be another page".
                params.put("PageCount", String.valueOf(20));
                params.put("OrderByValue", "");
                params.put("OrderBy", "");
                // Request code 1 marks a first page; the failure and complete callbacks tell it
                // apart from code 2 (next page) and 30.
                listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.ORDER_LIST, params);
            } else {
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            }
        }
    }

    @Override
    public void onFirstResult(int what, String response) {

        if (!TextUtils.isEmpty(response)) {
            PromotionManagemenBean basicBean = GsonUtil.fromJson(response, PromotionManagemenBean.class);
            List<PromotionManagemenBean.DataBean.RowsBean> list = basicBean.getData().getRows();
            // The list is cleared only after the response is parsed, so an empty response leaves
            // the current rows on screen.
            promotions.clear();
            if (list != null) {
                promotions.addAll(list);
            }
            // Builds a new adapter around promotions on every refresh, so headerAdapter and
            // adapter point at the current list only after this call.
            onUnReadMsgUpdate();
            if (promotions.size() == 0) {
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            } else {
               resetStatus();
            }
        }
    }

    @Override
    public void loadNextPage() {
        if (!noMoreData) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Fewer than 20 rows means the first page was not full, so no further page is
                // requested.
                if (this.promotions.size() >= 20) {
                    // Incremented before the request; the failure and error handlers step it back
                    // if the request fails.
                    pageIndex++;
                    loadMoreHelper.showLoading(footerView);
                    Map<String, String> params = new HashMap<>();
                    params.put("User_id", String.valueOf(LoginUtil.getLoginMessage(context).getUser_info().getUser_id()));
                    switch (statusType) {
                        case 0:
                            params.put("Order_status", "");
                            break;
                        case 1:
                            params.put("Order_status", "0");
                            break;
                        case 2:
                            params.put("Order_status", "1");
                            break;
                        case 3:
                            params.put("Order_status", "4");
                            break;
                        case 4:
                            params.put("Order_status", "3");
                            break;
                    }
                    params.put("score", "");
                    params.put("PageIndex", String.valueOf(pageIndex));
                    params.put("PageCount", String.valueOf(20));
                    params.put("OrderByValue", "");
                    params.put("OrderBy", "");
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.ORDER_LIST, params);
                }
            } else {
                ToastUtils.show("网络不给力");
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onSecondResult(int what, String response) {

        PromotionManagemenBean basicBean = GsonUtil.fromJson(response, PromotionManagemenBean.class);
        List<PromotionManagemenBean.DataBean.RowsBean> rows = basicBean.getData().getRows();
        // Appends to the same list the adapter holds, so notifying headerAdapter is enough to show
        // the new rows. An empty or absent page shows the "no more" footer but leaves noMoreData
        // unchanged.
        if (rows != null) {
            promotions.addAll(rows);
        }
        headerAdapter.notifyDataSetChanged();
        if (rows == null || rows.size() == 0) {
            loadMoreHelper.showNoMore(footerView);
        }
    }

    private void refreshDelayed() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                // The 200 ms delay lets the refresh spinner show after the layout is ready; the
                // null check covers calls made before the views are bound.
                mSwipeRefreshLayout.postDelayed(
                        new Runnable() {
                            public void run() {
                                mSwipeRefreshLayout.setRefreshing(true);
                                loadFirstPage();
                            }
                        }, 200L);
            }
        } else {
            showRetryText("暂时木有网络,刷新看看?");
        }
    }


    public void onUnReadMsgUpdate() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PromotionManagementFragmentAdapter(context, userType, promotions, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAdapter);

        // A full page gets the load-more footer. A shorter, non-empty page gets the footer already
        // set to "no more". An empty list gets no footer, so the empty-state icon stands alone.
        if (promotions.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else {

            if (promotions.size() != 0) {
                RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
                loadMoreHelper.showNoMore(footerView);
            }
        }

    }

    @Override
    public void onAction(PromotionManagemenBean.DataBean.RowsBean buyOrderBean, View view, int position) {
        // orderId and position are stored in fields because sendRequest and onRequestSuccess read
        // them later, not the arguments of this call.
        orderId = buyOrderBean.getId();
        this.position = position;
        clickedView = view;
        switch (view.getId()) {
            case R.id.rl_one: {
                //拒绝
                ToastUtils.show("拒绝");
                requestData(63);

            }
            break;
            case R.id.rl_tow: {

                ToastUtils.show("接单/取消/删除");
                // Dispatches on the row's order status: 0 accepts the order (request 59) and 4
                // deletes it (request 61). Statuses 1 and 3 only show a toast, and any other
                // status does nothing.
                switch (buyOrderBean.getOrder_status()) {
                    case 0:
                        ToastUtils.show("跳到接单接口");
                        requestData(59);

                        if (!TextUtils.isEmpty(buyOrderBean.getId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("play_id", buyOrderBean.getId());
                            openActivity(MarginPaymentActivity.class, bundle);
                        }

                        break;
                    case 3:
                        ToastUtils.show("跳到评价");

                        break;
                    case 1:
                        ToastUtils.show("2进行中");

                        break;
                    case 4:
                        ToastUtils.show("调到删除接口");
                        requestData(61);
                        break;
                }
            }
            break;


            case R.id.ll_promotion:
                ToastUtils.show("跳转到详情页面");
                break;

        }
    }

    @Override
    public void onRefresh() {
        ToastUtils.show("刷新成功");
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    protected void checkLoginAndRefresh() {
        if (LoginUtil.isLoggedIn(context)) {
            refreshDelayed();
        } else {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }
}
