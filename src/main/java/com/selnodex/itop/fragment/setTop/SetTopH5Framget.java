/*
 * Shows articles from the list endpoint in a three-column grid with pull-to-refresh and pages of
 * 20 rows, and lets the user pick one row and submit it. Setup runs in dispatchInvisible, which
 * builds the request helpers and the footer, then the adapter, then starts the first load. Results
 * come back by request code: 1 replaces the rows, 2 appends the next page, and 165 confirms a
 * submit and reloads. pageIndex, loading and selectedRow are the shared state, and onStatus sets
 * loading from the request helpers.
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
import com.selnodex.itop.adapter.SetTopVideoAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.InformationBean;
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
import unnamed.SubmitListener;
import unnamed.ToastUtils;

public class SetTopH5Framget extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,
        RequestCallback2, SubmitListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_top_audio)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in onUnReadMsgUpdate over rows. The result callbacks change rows and then notify it.
     */
    private SetTopVideoAdapter videoAdapter;
    private LoadMoreView footerLoader = null;
    private View footerView = null;

    /**
     * 1-based page counter sent as PageIndex. loadFirstPage resets it to 1, each next-page request
     * raises it first, and a failed next-page request lowers it again.
     */
    private int pageIndex = 1;

    private Dispatcher listPresenter;
    private ApiErrorHandler submitPresenter;

    private List<InformationBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Mirrors onStatus: it is true while any request is in flight, and loadNextPage does nothing
     * while it is set, so scroll events cannot stack page requests.
     */
    private boolean loading = false;
    /**
     * Row last tapped in the grid, or null. onClick refuses to submit while it is null, and
     * onResult clears it after a successful submit.
     */
    private InformationBean.DataBean.RowsBean selectedRow;

    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;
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
    protected void initViews(View view) {
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void dispatchInvisible() {
        //设置recycler底部视图
        submitPresenter = new ApiErrorHandler(context, this);
        // Order matters here. The footer view must exist before onUnReadMsgUpdate may attach it,
        // and the adapter must exist before the load started by refreshIfOnline delivers results
        // to onFirstResult.
        listPresenter = new NetworkErrorHandler(context, this);
        footerLoader = new DefaultLoadMoreView(context, this);
        footerView = footerLoader.createView();
        RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        //swiperefresh刷新控件的初始化
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        onUnReadMsgUpdate();
        refreshIfOnline();
    }

    @Override
    protected void onPostViewCreated() {

    }

    /**
     * 前置联网检查
     */
    private void refreshIfOnline() {
        // Online: the load is posted 200 ms later on the refresh view, which turns the spinner on
        // and then calls loadFirstPage.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else {
            // Offline: the spinner stops. Only when nothing is listed yet is pull-to-refresh
            // disabled and the retry text shown; a list that has rows is left in place.
            swipeRefreshLayout.setRefreshing(false);
            if (rows == null || rows.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Offline it only toasts and leaves the status shown. Online it clears the status through
        // the base class and reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshIfOnline();
        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    //提交作品事件处理
                    if (null != selectedRow) {
                        // Status 0 or 3 sends the submit request, while 1 and 2 only explain why
                        // it is refused, and any other value does nothing. Example: a row with
                        // status 3 reaches requestData(165).
                        switch (selectedRow.getCommend_check_status()) {
                            case 0:
                            case 3:
                                requestData(165);
                                break;
                            case 1://审核中
                                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                                        .setNegativeButton("关闭",null).show();
                                break;
                            case 2://审核通过
                                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                                        .setNegativeButton("关闭",null).show();
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.show("请选择需要提交的作品");
                    }

                    break;
            }
        }
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 165:
                //提交吧！
                Map<String, String> submitParams = new HashMap<>();
                submitParams.put("commendType", "8");
                // onClick checks selectedRow before calling this, so the id comes from the chosen
                // row.
                submitParams.put("id", selectedRow.getId() + "");
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.cp, submitParams);
                break;
            default:

                break;
        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 165:
                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                        .setMessage("恭喜您，提交成功")
                        .setNegativeButton("关闭",null).show();
                // Clearing the selection forces a new choice before the next submit, and the list
                // is reloaded from page 1.
                selectedRow = null;
                refreshIfOnline();
                break;
            default:

                break;
        }
    }

    @Override
    public void loadFirstPage() {
        // Both guards stop the spinner before returning, because refreshIfOnline or a pull has
        // already started it. Without a login, the login screen opens instead of the load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }

        if (!LoginUtil.isLoggedIn(context)) {
            swipeRefreshLayout.setRefreshing(false);
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
        //加载第一页的20条数据
        pageIndex = 1;
        // pageIndex is reset before the params are built, so a refresh after paging to, say, page
        // 3 asks for page 1 again. Request code 1 routes the answer to onFirstResult.
        Map<String, String> params = new HashMap<>();
        params.put("Article_type", "1");
        params.put("Show", "true");
        params.put("CheckStatus", "2");
        params.put("Commend", "");
        params.put("PageIndex", "" + pageIndex);
        params.put("PageCount", "20");
        params.put("OrderByValue", "publish_datetime");
        params.put("OrderBy", "desc");
        listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.O, params);
    }

    /**
     * 刷新的返回结果
     */
    @Override
    public void onFirstResult(int requestCode, String result) {
        Logger.d("getRefreshData--->:" + result.toString());
        InformationBean informationBean = GsonUtil.fromJson(result, InformationBean.class);
        // rows is cleared even when parsing fails, so a bad response shows the empty state rather
        // than stale rows.
        rows.clear();
        if (informationBean != null) {
            List<InformationBean.DataBean.RowsBean> informationBeanList = informationBean.getData().getRows();
            rows.addAll(informationBeanList);
            videoAdapter.notifyDataSetChanged();
            resetStatus();
        }
        if (rows.size() <= 0) {
            mTvSubmit.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            resetStatus();
        }
        // The footer only goes back when a full page of 20 came in. A shorter first page means
        // there is nothing more to load. The submit button stays hidden for an empty list.
        if (rows.size() >= 20) {
            // Removing before adding keeps at most one footer when refreshes repeat.
            videoAdapter.removeAllFooterView();
            videoAdapter.addFooterView(footerView);
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            videoAdapter.removeAllFooterView();
            mTvSubmit.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadNextPage() {
        // Offline, pageIndex is left unchanged, so the next attempt asks for the same page.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerLoader.showClickToLoad(footerView);
            return;
        }

        if (loading) {
            return;
        }
        //加载下一页的20条数据
        pageIndex++;
        // pageIndex was raised just before this, for example from 2 to 3. onFailure lowers it back
        // to 2 if this code-2 request fails.
        footerLoader.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("Article_type", "1");
        params.put("Show", "true");
        params.put("CheckStatus", "2");
        params.put("Commend", "");
        params.put("PageIndex", "" + pageIndex);
        params.put("PageCount", "20");
        params.put("OrderByValue", "publish_datetime");
        params.put("OrderBy", "desc");
        listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.O, params);

    }

    @Override
    public void onSecondResult(int requestCode, String result) {
        InformationBean informationBeanBack = GsonUtil.fromJson(result, InformationBean.class);
        // Only an empty page switches the footer to no-more. A short but non-empty page leaves it
        // as it is, so the next scroll to the bottom asks for one more page.
        if (informationBeanBack != null) {
            List<InformationBean.DataBean.RowsBean> informationBeanList = informationBeanBack.getData().getRows();
            rows.addAll(informationBeanList);
            videoAdapter.notifyDataSetChanged();
            if (informationBeanList.size() == 0) {
                footerLoader.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // Only the exact retry text hides the refresh layout behind the retry message. Any other
        // failure keeps the list visible.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {//确保第一次拉取不到数据会显示
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Request code 30 never rolls back the page counter. A failed load-more undoes the
        // increment made in loadMore, so a retry asks for the same page again. A failed submit
        // leaves pageIndex as it is.
        if (30 != requestCode) {
            // The pageIndex > 1 check keeps the counter from dropping below the first page.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (2 == requestCode) {// 加载更多失败的时候
                footerLoader.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onStatus(int requestCode, boolean s) {
        // loading follows every request code, the submit included. Only code 30 leaves the spinner
        // running when a request ends.
        loading = s;
        if (30 != requestCode && !s) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        loadFirstPage();

    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 初始化列表与适配器
     */
    public void onUnReadMsgUpdate() {
        // Three columns, with 10 dp spacing converted to pixels for the decoration.
        videoAdapter = new SetTopVideoAdapter(rows);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), true));
        mRecyclerView.setAdapter(videoAdapter);
        // With an empty list neither branch runs and no footer is attached here. With 1 to 19 rows
        // the footer is attached already in the no-more state, and with 20 or more it is attached
        // ready to load.
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (rows.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            footerLoader.showNoMore(footerView);
        }
        //适配器点击响应
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
    }


    /**
     * 作品选中事件处理
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is recorded for every status, so after tapping a row under review the submit
        // button shows the same refusal dialog. Only status 0 or 3 moves the highlight.
        selectedRow = (InformationBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (selectedRow.getCommend_check_status()) {
            case 0:
            case 3:
                videoAdapter.setSelectedPosition(position);
                break;
            case 1://审核中
                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭",null).show();
                break;
            case 2://审核通过
                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭",null).show();
                break;
            default:
                break;
        }

    }

    /**
     * 查看原因点击处理
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the card_why child view reacts, and it shows a fixed rejection message.
        switch (view.getId()) {
            case R.id.card_why:
                //查看原因
                new ConfirmDialog.Builder(getActivity()).setTitle("原因")
                        .setMessage("尊敬的用户，您在Demo平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服02000000000 【Demo】")
                        .setNegativeButton("关闭",null).show();

                break;
            default:

                break;
        }
    }

    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            //到底后加载更多
            Logger.d("加载更多监听--->:");
            // Goes straight to the fragment's loadNextPage, which applies the network and loading
            // checks before any request.
            SetTopH5Framget.this.loadNextPage();
        }
    };
}
