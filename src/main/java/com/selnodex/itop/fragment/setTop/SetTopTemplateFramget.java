/*
 * Shows the logged-in user's products in a three-column grid with pull-to-refresh and paged
 * loading, and lets the user pick one item and submit it as a recommendation. initData must run
 * after the views are bound, because it builds the request handlers, the adapter and the footer
 * and then starts the first load. loadFirstPage and loadNextPage dispatch request codes 1 and 2,
 * whose replies arrive in onFirstResult and onSecondResult. onStatus and onFailure keep the
 * loading flag, the spinner and the page index in step. Tapping an item stores it in
 * selectedProduct, and the submit button sends request 165 for it when its status allows.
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
import com.selnodex.itop.adapter.GeneralUserSetTopAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.GetUserProductBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.DensityUtils;
import unnamed.Dispatcher;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RefreshCallback;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * One instance acts as refresh listener, load-more listener, request callback and adapter click
 * listener, so every reply and click comes back to this class.
 */
public class SetTopTemplateFramget extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RefreshCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    private GeneralUserSetTopAdapter adapter;
    private LoadMoreView loadMoreView = null;
    private View footerView = null;
    /**
     * Holds the 1-based page number last requested; it is reset to 1 on refresh, raised for each
     * next page and lowered again on failure.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<GetUserProductBean.DataBean.RowsBean> products = new ArrayList<>();
    /**
     * Set only by onStatus; while it is true, loadNextPage ignores scroll triggers.
     */
    private boolean loading = false;
    /**
     * Sends the list requests with codes 1 and 2.
     */
    private Dispatcher listPresenter;
    /**
     * Sends the submit request with code 165.
     */
    private ApiErrorHandler submitPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;

    //存储选中的作品
    private GetUserProductBean.DataBean.RowsBean selectedProduct;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_user_set_top;
    }

    @Override
    protected void initViews(View rootView) {
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        submitPresenter = new ApiErrorHandler(context, this);//请求
        listPresenter = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);//加载失败重试的监听事件
        // The footer is created once and reused by adding and removing it on each refresh.
        footerView = loadMoreView.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);//加载更多监听
        // The adapter must exist before the first load, because the result callbacks call
        // adapter.notifyDataSetChanged.
        onUnReadMsgUpdate();
        refreshIfOnline();
    }

    @Override
    protected void onPostViewCreated() {

    }

    @Override
    public void dismissStatus() {
        // The status view is cleared and the list reloaded only when online; otherwise the status
        // stays and a toast is shown.
        if (!unnamed.NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshIfOnline();
        }
    }

    @Override
    public void requestData(int code) {
        switch (code) {
            //提交推荐作品
            case 165:
                // Needs a non-null selectedProduct; onClick checks this before calling with code
                // 165.
                Map<String, String> comendParams = new HashMap<>();
                comendParams.put("commendType", "2");
                comendParams.put("id", selectedProduct.getId() + "");
                submitPresenter.sendParams(code, context, ApiConstants.ApiEndpoints.SEND_COMMENDED_PRO, comendParams);
                break;
        }
    }

    @Override
    public void onResult(int code, String result) {
        switch (code) {
            case 165:
                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("恭喜您，提交成功").setNegativeButton("关闭", null).show();
                // After success the selection is cleared, so the next submit tap asks for a new
                // choice; the reload then shows the item's new status.
                selectedProduct = null;
                refreshIfOnline();
                break;
        }
    }

    private void refreshIfOnline() {
        if (unnamed.NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The 200 ms delay lets the refresh layout finish layout before the spinner is
                // shown. Nothing happens when swipeRefreshLayout is null.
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
            // When offline the spinner is stopped; pull-to-refresh is disabled and the retry text
            // shown only if the list is empty, so existing rows stay visible.
            swipeRefreshLayout.setRefreshing(false);
            if (products == null || products.size() <= 0) {//没网络且无数据显示如下：
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            // Scrolling near the end reaches the same paging path as the footer's retry.
            loadNextPage();
        }
    };


    /**
     * ----------加载刷新------------------------------------------------------
     */

    @Override
    public void loadFirstPage() {
        // Network and login are both checked before any request; a missing login stops the spinner
        // and opens the login screen.
        if (!unnamed.NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        } else if (!LoginUtil.isLoggedIn(context)) {//本地登录信息是否存在
            swipeRefreshLayout.setRefreshing(false);
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }

        // For example, after loading pages 1 to 3 pageIndex is 3; a refresh resets it to 1, so the
        // next scroll asks for page 2.
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("Check_status", "2");
        params.put("Show", "true");
        params.put("PageCount", "20");
        params.put("PageIndex", pageIndex + "");
        // Code 1 routes the reply to onFirstResult.
        listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.SEND_GET_USER_PRODUCT, params);

    }



    @Override
    public void onFirstResult(int code, String result) {
        Logger.d("getRefreshData--->:" + result.toString());

        // If parsing gives null, the list stays empty after clear, so the no-data icon is shown
        // and the submit button is hidden.
        GetUserProductBean bean = GsonUtil.fromJson(result, GetUserProductBean.class);
        products.clear();
        if (bean != null) {
            List<GetUserProductBean.DataBean.RowsBean> product_data = bean.getData().getRows();
            products.addAll(product_data);
            adapter.notifyDataSetChanged();//把新的数据全部通知数据更改
            resetStatus();
        }

        if (products.size() <= 0) {
            mTvSubmit.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            resetStatus();
        }

        // A full page of 20 rows means more may exist, so the footer is attached; for example, 20
        // rows add it, while 7 rows remove it and only keep the submit button visible.
        if (products.size() >= 20) {//满一页时添加加载更多的底部视图
            adapter.removeAllFooterView();
            adapter.addFooterView(footerView);
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            adapter.removeAllFooterView();
            mTvSubmit.setVisibility(products.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void loadNextPage() {
        // The network check comes before the loading check, so scrolling while offline shows
        // click-to-load even during a load.
        if (!unnamed.NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreView.showClickToLoad(footerView);
            return;
        }
        if (loading) return;

        // pageIndex advances before the request; onFailure rolls it back so a retry asks for the
        // same page.
        pageIndex++;
        loadMoreView.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("Check_status", "2");
        params.put("Show", "true");
        params.put("PageCount", "20");
        params.put("PageIndex", pageIndex + "");
        listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.SEND_GET_USER_PRODUCT, params);


    }


    @Override
    public void onSecondResult(int code, String result) {

        // Rows are appended; an empty page switches the footer to no-more, while a short page that
        // is not empty leaves the footer unchanged.
        GetUserProductBean gsonBean = GsonUtil.fromJson(result, GetUserProductBean.class);
        if (gsonBean != null) {
            List<GetUserProductBean.DataBean.RowsBean> product_data = gsonBean.getData().getRows();
            products.addAll(product_data);
            adapter.notifyDataSetChanged();
            if (product_data.size() == 0) {
                loadMoreView.showNoMore(footerView);
            }
        }

    }


    //失败回调
    @Override
    public void onError(int code, String message) {
        ToastUtils.show(message);
    }

    //提示异常
    @Override
    public void onFailure(int code, String message) {
        // The message is compared with the same no-network text used in refreshIfOnline, and only
        // that text switches to the retry view.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        //请求码不是30时，pageIndex自减1
        if (30 != code) {
            if (pageIndex > 1) {
                -- pageIndex ;
            }

            if (code == 2) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    //加载状态变化
    @Override
    public void onStatus(int code, boolean loading) {
        // The spinner is stopped when loading ends for any code except 30.
        this.loading = loading;

        if (30 != code && !loading) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public void onUnReadMsgUpdate() {
        // Builds the adapter on the shared products list. When called from initData the list is
        // still empty, so neither footer branch below runs.
        adapter = new GeneralUserSetTopAdapter(products);
        //设置adapter
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));//设置九宫格
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), true));//设置间距
        mRecyclerView.setAdapter(adapter);
        // With 20 or more rows the footer is attached ready to load; with fewer rows, as long as
        // there are some, it is attached already showing no-more.
        if (products.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (products.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            loadMoreView.showNoMore(footerView);
        }
        //添加adapter item监听事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The tapped row is stored even when its status blocks submission, so a later submit tap
        // checks it again and shows the same dialog.
        selectedProduct = (GetUserProductBean.DataBean.RowsBean) baseAdapter.getData().get(position);
        // Status 0 or 3 marks the row as selected in the adapter; status 1 or 2 shows a dialog
        // saying it is under review or already approved.
        switch (selectedProduct.getCommend_check_status()) {
            case 0:
            case 3:
                adapter.setSelectedPosition(position);
                break;
            case 1:
                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("亲，在审核中不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();
                break;
            case 2:
                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("亲，在审核通过不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            // Only the card_why child opens the rejection-reason dialog; other child ids are
            // ignored.
            case R.id.card_why:
                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("尊敬的用户，您在Demo平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【Demo】").setNegativeButton("关闭", null).show();
                break;
        }

    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        // If ClickGuard rejects the click, nothing else happens.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    // Submission repeats the status check from onItemClick, so only status 0 or 3
                    // sends request 165; with no selection a prompt toast is shown.
                    if (selectedProduct != null) {
                        switch (selectedProduct.getCommend_check_status()) {
                            case 0:
                            case 3:
                                requestData(165);
                                break;
                            case 1:
                                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("亲，在审核中不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();
                                break;
                            case 2:
                                new ConfirmDialog.Builder(getActivity()).setTitle("原因").setMessage("亲，在审核通过不能多次提交，请耐心等待！").setNegativeButton("关闭", null).show();
                                break;
                        }
                    } else {
                        ToastUtils.show("请选择需要提交的作品");
                    }
                    break;
            }
        }
    }
}
