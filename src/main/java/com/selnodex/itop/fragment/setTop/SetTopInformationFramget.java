/*
 * Shows a paged list of articles with pull-to-refresh and load-more, lets the user pick one, and
 * submits it for recommendation review. dispatchInvisible builds the request helpers, footer and
 * adapter, then starts a delayed first load. loadFirstPage and loadNextPage send list requests
 * tagged 1 and 2, and their results fill the shared rows list that the adapter displays. onStatus
 * copies the in-flight flag into loading, which stops loadNextPage from stacking requests, and
 * onFailure rolls back the page counter when a request tagged 2 fails. Picking a row stores it in
 * selectedRow, the submit button sends it with code 165, and onResult then clears the selection
 * and reloads.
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
import com.selnodex.itop.adapter.SetTopInformationAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.InformationBean;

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
import unnamed.RequestSender;
import unnamed.ToastUtils;

public class SetTopInformationFramget extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, RequestSender, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.recyclerview_live_player_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.live_player_list_swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Dispatcher listPresenter;
    private SetTopInformationAdapter adapter;
    private ApiErrorHandler commendPresenter;
    /**
     * Stays null until dispatchInvisible creates it, so the load-more methods must not run before
     * that.
     */
    private LoadMoreView loadMoreHelper=null;
    private View loadMoreView=null;
    /**
     * The page number starts at 1. loadNextPage increments it before each request, and onFailure
     * decrements it again when a next-page request fails.
     */
    private int pageIndex = 1;
    /**
     * The adapter is built over this same list instance, so results are applied by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    private List<InformationBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Null means nothing is picked, and onClick refuses to submit in that state.
     */
    private InformationBean.DataBean.RowsBean selectedRow;
    //    请求进行中时为 true，此时不再触发加载更多
    private boolean loading = false;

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

        // The order matters: the presenters and the footer view must exist before
        // onUnReadMsgUpdate and the first load use listPresenter, loadMoreHelper and loadMoreView.
        commendPresenter=new ApiErrorHandler(context,this);
        listPresenter=new NetworkErrorHandler(context,this);
        loadMoreHelper=new DefaultLoadMoreView(context,this);
        loadMoreView=loadMoreHelper.createView();
        RecyclerViewUtils.setFooterView(mRecyclerView,loadMoreView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        // The adapter is created here, before any load, because onFirstResult calls
        // adapter.notifyDataSetChanged.
        onUnReadMsgUpdate();
        refreshIfNetworkAvailable();
    }

    @Override
    protected void onPostViewCreated() {


    }

    /**
     * When online, this enables pull-to-refresh after 200 ms, shows the spinner and loads page 1.
     * When offline, it stops the spinner and shows the retry prompt only if there is nothing to
     * display.
     */
    private void refreshIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable(context)) {// 网络可用
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        // 显示下拉刷新动画，并且后台刷新
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {// 网络不可用
            swipeRefreshLayout.setRefreshing(false);
            // Rows already on screen stay visible while offline, and only an empty list is
            // replaced by the retry text.
            if (rows == null || rows.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Retry from the status view: while still offline it only warns, otherwise it clears the
        // status view and reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {// 网络不可用
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshIfNetworkAvailable();// 重新获取数据
        }
    }

    /**
     * 提交推荐
     */
    @Override
    public void requestData(int requestCode) {
        // Precondition: selectedRow is non-null, which onClick checks before calling this. The id
        // of the chosen row is sent with commendType 7.
        Map<String, String> map = new HashMap<String, String>();
        map.put("commendType", "7");
        map.put("id", selectedRow.getId()+"");
        commendPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.COMMEND, map);
    }

    @Override
    public void onResult(int code, String message) {
        switch (code){
            // 165 is the request code onClick passes to requestData. On success the selection is
            // dropped, so the next submit needs a fresh pick, and the list reloads to show the new
            // review status.
            case 165:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("恭喜您，提交成功")
                        .setNegativeButton("关闭",null)
                        .show();
                selectedRow = null;
                refreshIfNetworkAvailable();
                break;
        }
    }

    // 刷新数据
    @Override
    public void loadFirstPage() {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            // A logged-out user gets the login screen and the spinner is stopped, so no list
            // request is made.
            if (!LoginUtil.isLoggedIn(context)) {
                swipeRefreshLayout.setRefreshing(false);
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");

            } else {
                // Resetting to 1 makes the next loadNextPage ask for page 2.
                pageIndex = 1;
                Map<String, String> map = new HashMap<>();
                map.put("Article_type", "0");
                map.put("Show", "true");
                map.put("CheckStatus", "2");// 审核状态
                map.put("Commend", "");
                map.put("PageIndex", pageIndex + "");
                // Pages hold 20 rows, and onFirstResult and onUnReadMsgUpdate use the same 20 to
                // decide whether more pages may exist.
                map.put("PageCount", "20");
                map.put("OrderByValue", "publish_datetime");
                map.put("OrderBy", "desc");
                // Code 1 marks a first-page request. Code 2 marks a next-page request, which
                // onFailure uses to roll back pageIndex.
                listPresenter.dispatch(1, context
                        , ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
            }
        }
    }

    @Override
    public void onFirstResult(int code, String json) {

        Logger.d("getRefreshData--->:" + json.toString());
        InformationBean informationBean1 = GsonUtil.fromJson(json, InformationBean.class);
        // The list is cleared before the parse result is checked, so an unparseable reply leaves
        // it empty and shows the no-data placeholder.
        rows.clear();
        adapter.notifyDataSetChanged();
        if (informationBean1 != null) {
            List<InformationBean.DataBean.RowsBean> newRows = informationBean1.getData().getRows();
            rows.addAll(newRows);
            adapter.notifyDataSetChanged();
            resetStatus();
        }
        // With no rows there is nothing to select, so the submit button is hidden.
        if (rows.size() <= 0) {
            mTvSubmit.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            resetStatus();
        }

        // A full page suggests more may follow. For example, 20 rows attach the load-more footer,
        // while 7 rows remove it and keep submit visible.
        if (rows.size() >= 20) {
            adapter.removeAllFooterView();
            adapter.addFooterView(loadMoreView);
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            adapter.removeAllFooterView();
            mTvSubmit.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    // 加载下一页
    @Override
    public void loadNextPage() {
        // When offline, the footer switches to click-to-load and pageIndex is left unchanged, so
        // the same page is requested on retry.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreHelper.showClickToLoad(loadMoreView);
        } else {
            // loading is true while a request is in flight (set by onStatus), so repeated scroll
            // events cannot skip pages.
            if (!loading) {
                pageIndex++;
                loadMoreHelper.showLoading(loadMoreView);
                Map<String, String> map = new HashMap<>();
                map.put("Article_type", "0");
                map.put("Show", "true");
                map.put("CheckStatus", "2");// 审核状态
                map.put("Commend", "");
                map.put("PageIndex", pageIndex + "");
                map.put("PageCount", "20");
                map.put("OrderByValue", "publish_datetime");
                map.put("OrderBy", "desc");
                listPresenter.dispatch(2
                        , context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
            }
        }
    }

    @Override
    public void onSecondResult(int code, String json) {
        InformationBean informationBean1 = GsonUtil.fromJson(json, InformationBean.class);

        // Rows are appended after the existing ones. Only an empty page switches the footer to
        // no-more, so a short page that is not empty leaves it as is.
        if (informationBean1 != null) {
            List<InformationBean.DataBean.RowsBean> newRows = informationBean1.getData().getRows();
            rows.addAll(newRows);
            adapter.notifyDataSetChanged();
            if (newRows.size() == 0) {
                //没有更多数据  --》  加载完毕
                loadMoreHelper.showNoMore(loadMoreView);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int code, String message) {
        // The message is compared with the retry text, and when they match the list is hidden and
        // the retry prompt is shown.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // 请求失败时回退页码
        if (30 != code) {
            // For example, if page 3 fails, pageIndex goes back to 2 so the next attempt asks for
            // 3 again. The pageIndex > 1 check keeps it from dropping below 1.
            if (code == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (code == 2) {
                loadMoreHelper.showClickToLoad(loadMoreView);

            }
        }
    }

    @Override
    public void onStatus(int code, boolean isLoading) {
        //设置加载更多的 状态值
        this.loading = isLoading;
        // The refresh spinner stops once any request other than code 30 has finished.
        if (30 != code && !isLoading) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reaching the end of the list while scrolling takes the same path as the footer's onLoadMore.
     */
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            loadNextPage();


        }
    };

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Attaches a new adapter over rows and chooses the footer by the current count: 20 or more
     * gets a plain footer, 1 to 19 gets a footer showing no-more, and 0 gets none.
     */
    public void onUnReadMsgUpdate() {
        adapter = new SetTopInformationAdapter(rows);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, loadMoreView);
        } else {
            if (rows.size() != 0) {
                RecyclerViewUtils.setFooterView(mRecyclerView, loadMoreView);
                loadMoreHelper.showNoMore(loadMoreView);
            }
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The row is stored whatever its status, but only statuses 0 and 3 highlight it. onClick
        // checks the status again, so a row under review or already approved is never submitted.
        selectedRow = (InformationBean.DataBean.RowsBean) baseAdapter.getData().get(position);

        switch (selectedRow.getCommend_check_status()){// 审核状态
            case 0:
            case 3:
                adapter.setSelectedPosition(position);
                break;
            case 1://审核中
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭",null)
                        .show();
                break;
            case 2://审核通过
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭",null)
                        .show();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Nothing happens unless ClickGuard permits this click.
        if (ClickGuard.allowClickWithToast()) {

            switch (view.getId()) {
                case R.id.tv_submit:
                    if (selectedRow==null){
                        ToastUtils.show("请选择需要提交的作品");
                        return;
                    }
                    // Only statuses 0 and 3 send a request. 1 and 2 show an explanation, and any
                    // other value does nothing.
                    switch (selectedRow.getCommend_check_status()){// 审核状态
                        case 0:
                        case 3:
                            requestData(165);
                            break;
                        case 1://审核中
                            new ConfirmDialog.Builder(getActivity())
                                    .setTitle("原因")
                                    .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                                    .setNegativeButton("关闭",null)
                                    .show();
                            break;
                        case 2://审核通过
                            new ConfirmDialog.Builder(getActivity())
                                    .setTitle("原因")
                                    .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                                    .setNegativeButton("关闭",null)
                                    .show();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            // The "why" card on a row opens a fixed rejection explanation that does not depend on
            // the row.
            case R.id.card_why:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("尊敬的用户，您在Example平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【Example】")
                        .setNegativeButton("关闭",null)
                        .show();
                break;
        }
    }


}
