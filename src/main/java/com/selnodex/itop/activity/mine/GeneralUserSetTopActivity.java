/*
 * Shows the signed-in user's products in a three-column grid, 20 per page, and lets the user pick
 * one and submit it as a recommendation. Pull-to-refresh and the first load go through
 * loadFirstPage with request code 1, and scrolling to the bottom goes through onLoadMore with code
 * 2. Both call the same product endpoint through listPresenter, and the results land in
 * onFirstResult or onSecondResult. The submit button sends request 165 through submitPresenter for
 * the item chosen in onItemClick, and a successful submit reloads the first page. The loading
 * flag, set in onStatus, stops a new list request from starting while one is running.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.GeneralUserSetTopAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.GetUserProductBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ApiErrorHandler;
import unnamed.SubmitCallback;
import unnamed.ToastUtils;

//推荐选择
public class GeneralUserSetTopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,SubmitCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Sends the recommendation submit (request 165), whose success is reported to onResult.
     */
    private ApiErrorHandler submitPresenter;
    /**
     * Fetches product pages; their results reach onFirstResult (code 1) or onSecondResult (code
     * 2), and busy changes reach onStatus.
     */
    private Dispatcher listPresenter;
    /**
     * Switches the single load-more footer between its loading, click-to-load and no-more states.
     */
    private LoadMoreView statusHelper = null;

    //上啦刷新
    private View loadMoreFooter = null;
    /**
     * Page number sent as PageIndex, starting at 1. It is reset to 1 on every first-page load and
     * raised before each load-more request.
     */
    private int pageIndex = 1;
    private GeneralUserSetTopAdapter adapter;
    /**
     * The adapter is built on this same list, so changes made here show up once
     * notifyDataSetChanged is called.
     */
    private List<GetUserProductBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * True while a list request is in flight, as reported by onStatus; loadFirstPage and
     * onLoadMore skip sending a request while it is set.
     */
    private boolean loading = false;
    /**
     * The last item tapped in the grid, whatever its review status. It stays null until the first
     * tap, and onClick checks for that before requestData(165) reads it.
     */
    private GetUserProductBean.DataBean.RowsBean selectedItem;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_user_set_top;
    }
    @Override
    protected void initData() {
        submitPresenter = new ApiErrorHandler(this, this);
        listPresenter = new NetworkErrorHandler(this, this);
        statusHelper = new DefaultLoadMoreView(activityContext, this);
        // This one footer view is reused for every page; its state is switched in place rather
        // than the view being recreated.
        loadMoreFooter = statusHelper.createView();

        mSwipeRefreshLayout.setOnRefreshListener(this); //设置监听事件
        mRecyclerView.addOnScrollListener(scrollListener);//滑动监听
        initRecyclerView();
        initBehaviors();
    }

    @Override
    protected void initWidgets() {
        setTitleText("推荐选择");
    }
    @Override
    protected void initListeners() {

    }

    private void initBehaviors() {
        // With a network, the spinner and the first-page load start 200 ms later in a posted
        // Runnable. Without one, the spinner stops, and only if nothing has been loaded yet is
        // pull-to-refresh disabled and the error view shown.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefresh != null) {
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setEnabled(true);
                        // 显示下拉刷新进度条
                        swipeRefresh.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            swipeRefresh.setRefreshing(false);
            if (rows == null || rows.size() <= 0) {
                swipeRefresh.setEnabled(false);
                ToastUtils.show("网络不给力");
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            initBehaviors();
        }
    }
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 165:
                Map<String, String> map = new HashMap<>();
                map.put("commendType", "2");
                map.put("id", selectedItem.getId()+"");        //推荐内容ID
                submitPresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SUBMIT_COMMEND, map);
                break;
        }


    }

    @Override
    public void onResult(int requestCode, String message) {
        switch (requestCode) {
            case 165:
                new ConfirmDialog.Builder(this)
                        .setTitle("原因")
                        .setMessage("恭喜您，提交成功")
                        .setNegativeButton("关闭", null)
                        .show();
                // After a successful submit the first page is fetched again, so the review
                // statuses shown in the grid come fresh from the server.
                initBehaviors();
                break;
        }
    }



    @Override
    public void loadFirstPage() {
        // Checks run in order: with no network the spinner stops; with a request already in flight
        // the call does nothing; a signed-out user is sent to the login screen instead.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefresh.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else if (!loading) {
            if (!LoginUtil.isLoggedIn(this)) {
                startActivityTo(LoginActivity.class);
                ToastUtils.show("请先登录");
            } else {
                // Resetting to 1 makes later load-more pages count on from the refreshed first
                // page.
                pageIndex = 1;
                Map<String, String> parameters = new HashMap<>();
                parameters.put("PageCount", "20");// 每页显示条数
                parameters.put("PageIndex", pageIndex + "");// 默认从第一页开始

                listPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.USER_PRODUCTS, parameters);
            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String message) {
        Logger.d("getRefreshData--->:" + message.toString());
        GetUserProductBean mGetUserProductBean = GsonUtil.fromJson(message, GetUserProductBean.class);
        // Old rows are cleared before the parse result is checked, so a response that fails to
        // parse leaves an empty list and the empty view.
        rows.clear();
        adapter.notifyDataSetChanged();
        if (mGetUserProductBean != null) {
            List<GetUserProductBean.DataBean.RowsBean> getData = mGetUserProductBean.getData().getRows();
            rows.addAll(getData);
            adapter.notifyDataSetChanged();
            showContentView();
        }

        if (rows.size() <= 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }

        // A full page of 20 rows means more may exist, so the footer is attached; fewer rows means
        // this was the last page. For example, 20 rows adds the footer, while 7 rows removes it.
        if (rows.size() >= 20) {
            adapter.removeAllFooterView();
            adapter.addFooterView(loadMoreFooter);
        } else {
            adapter.removeAllFooterView();
        }
    }


    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            statusHelper.showClickToLoad(loadMoreFooter);
        } else if (!loading) {
            if(rows.size()>=20){

                // The page number is raised before the request, and onFailure lowers it again for
                // code 2, so a retry asks for the same page. For example, after page 1 this sends
                // PageIndex 2; if that fails, pageIndex goes back to 1.
                pageIndex++;
                statusHelper.showLoading(loadMoreFooter);

                Map<String, String> parameters = new HashMap<>();
                parameters.put("PageCount", "20");// 每页显示条数
                parameters.put("PageIndex", pageIndex + "");
                listPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.USER_PRODUCTS, parameters);
            }

        }
    }


    @Override
    public void onSecondResult(int requestCode, String message) {
        // New rows are added after the existing ones. Only an empty page switches the footer to
        // no-more; a short page that is not empty leaves the footer as it was.
        GetUserProductBean onLoadMoreModel = GsonUtil.fromJson(message,GetUserProductBean.class);
        if (onLoadMoreModel != null) {
            List<GetUserProductBean.DataBean.RowsBean>  list = onLoadMoreModel.getData().getRows();
            rows.addAll(list);
            adapter.notifyDataSetChanged();
            if(list.size() == 0 ){
                statusHelper.showNoMore(loadMoreFooter);
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // Shows the server's message without touching the page number or the footer.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // The error view is picked by comparing the message text with the no-network string; any
        // other text keeps the list visible.
        if(message.equals("暂时木有网络,刷新看看?")){
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showErrorView("暂时木有网络,刷新看看?");
        }else{
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (30 == requestCode) {
            //默认错误提示
        } else {//-----------Api错误--------------
            // Only a failed load-more (code 2) rolls back the page number and turns the footer
            // into a retry prompt; code 30 takes no further action here.
            if (requestCode == 2 && pageIndex > 1) {
                //页码恢复
                pageIndex--;
            }
            if (requestCode == 2) {//加载更多失败
                statusHelper.showClickToLoad(loadMoreFooter);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // The flag is stored for every request code, including 30, before the early return. For
        // other codes the refresh spinner stops once loading ends.
        this.loading = loading;
        if (30 == requestCode) {
            return;
        }
        if (!loading) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    public void initRecyclerView() {
        adapter = new GeneralUserSetTopAdapter(rows);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 10.0f), true));
        mRecyclerView.setAdapter(adapter);
        // When initData calls this, rows is still empty, so no footer is added then. With 20 or
        // more rows the footer is attached; with 1 to 19 rows it is attached and shows no-more.
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, loadMoreFooter);
        } else {
            if (rows.size() == 0) {
                //都没有记录 无需设置footer
            } else {
                RecyclerViewUtils.setFooterView(mRecyclerView, loadMoreFooter);
                statusHelper.showNoMore(loadMoreFooter);
            }
        }
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is remembered whatever its status. Only statuses 0 and 3 also mark it as
        // selected in the adapter; 1 and 2 show a dialog, and other values do nothing more.
        selectedItem = (GetUserProductBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (selectedItem.getCommend_check_status()) {
            case 0:
            case 3:
                this.adapter.setSelectedPosition(position);
                break;
            case 1:
                //审核中
                new ConfirmDialog.Builder(this)
                        .setTitle("原因")
                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
            case 2:
                //审核通过中
                new ConfirmDialog.Builder(this)
                        .setTitle("原因")
                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the card_why child view reacts; it shows a fixed explanation dialog.
        switch (view.getId()) {
            case R.id.card_why:
                new ConfirmDialog.Builder(this)
                        .setTitle("原因")
                        .setMessage("尊敬的用户，您在ExampleAd平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【ExampleAd】")
                        .setNegativeButton("关闭", null)
                        .show();

                break;
        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        // A tap that ClickGuard rejects stops here.
        if (!ClickGuard.allowClickWithToast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit:
                // This mirrors onItemClick: statuses 0 and 3 send request 165, 1 and 2 show the
                // same dialogs as there, and with nothing tapped yet a toast asks the user to
                // choose.
                if (selectedItem != null) {
                    switch (selectedItem.getCommend_check_status()) {
                        case 0:
                        case 3:
                            requestData(165);
                            break;
                        case 1:
                            new ConfirmDialog.Builder(this)
                                    .setTitle("原因")
                                    .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                                    .setNegativeButton("关闭", null)
                                    .show();
                            break;
                        case 2:
                            new ConfirmDialog.Builder(this)
                                    .setTitle("原因")
                                    .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                                    .setNegativeButton("关闭", null)
                                    .show();
                            break;
                    }

                } else {
                    ToastUtils.show("请选择需要提交的作品");
                }
                break;
        }
    }

    /**
     * This field is set up before initData runs, so the listener already exists when initData
     * attaches it. The qualified call reaches the activity's onLoadMore rather than this anonymous
     * class's own method.
     */
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            GeneralUserSetTopActivity.this.onLoadMore();
        }
    };
}
