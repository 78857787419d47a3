/*
 * Shows a three-column grid of article rows loaded page by page, lets the user pick one row and
 * submit it, and reacts to the network helpers' callbacks. dispatchInvisible wires the helpers,
 * footer, listeners and adapter, then schedules the first load. Request code 1 fills page one
 * through onFirstResult, code 2 appends a page through onSecondResult, and code 165 submits the
 * selected row, with its reply in onResult. items, pageIndex, loadingMore and selectedRow are
 * shared by these callbacks, while onStatus and onFailure keep the paging state consistent.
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

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ConfirmDialog;
import unnamed.LoadMoreView;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.RequestListener;
import unnamed.DensityUtils;

public class SetTopVideoFramget extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,RequestCallback2,RequestListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    public SetTopVideoFramget() {
    }
    private LoadMoreView loadMoreView = null;
    private View footerView = null;
    /**
     * One-based page number sent as PageIndex. loadFirstPage resets it to 1, loadNextPage raises
     * it before each request, and onFailure lowers it again when that request fails.
     */
    private int pageIndex = 1;
    private List<InformationBean.DataBean.RowsBean> items = new ArrayList<>();
    /**
     * Mirrors the last onStatus flag. While it is true, loadNextPage sends nothing, so repeated
     * scroll callbacks cannot skip pages.
     */
    private boolean loadingMore = false;
    private com.selnodex.itop.adapter.SetTopVideoAdapter videoAdapter;

    private ApiErrorHandler submitPresenter;
    private unnamed.Dispatcher listPresenter;
    /**
     * Row last tapped in the grid. onItemClick sets it whatever its status, onClick and
     * requestData read it, and a successful submit clears it.
     */
    private InformationBean.DataBean.RowsBean selectedRow;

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

    /**
     * The helpers, footer and adapter are created before the first load is scheduled, because the
     * result callbacks use videoAdapter and footerView. footerView must exist before
     * onUnReadMsgUpdate runs, since that method may attach it.
     */
    @Override
    protected void dispatchInvisible() {
        submitPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);
        footerView = loadMoreView.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        onUnReadMsgUpdate();
        reloadIfNetworkAvailable();
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * With a network, it waits 200 ms, then turns on the refresh spinner and loads page one.
     * Without a network, it stops the spinner. Only when nothing is shown yet does it also disable
     * pull-to-refresh and show the retry text.
     */
    private void reloadIfNetworkAvailable() {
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
            if (items == null || items.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * Ignores the tap while offline. Otherwise it clears the status view through the base class
     * and retries the load.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
        }else{
            super.dismissStatus();
            reloadIfNetworkAvailable();
        }
    }

    /**
     * Only code 165 is handled. It posts commendType 9 with the selected row's id, so callers must
     * set selectedRow first, as onClick does.
     */
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 165:
                Map<String, String> params = new HashMap<>();
                params.put("commendType", "9");
                params.put("id", selectedRow.getId() + "");
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.COMMEND_SUBMIT, params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String message) {
        switch (requestCode) {
            case 165:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("恭喜您，提交成功")
                        .setNegativeButton("关闭", null)
                        .show();
                // Clearing the selection and reloading page one fetches the rows again, so the
                // submitted row's new status replaces the one it had when it was chosen.
                selectedRow = null;
                reloadIfNetworkAvailable();
                break;
        }
    }
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        }else if (!LoginUtil.isLoggedIn(context)){
            swipeRefreshLayout.setRefreshing(false);
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
        else{
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Article_type", "2");
            params.put("Show", "true");
            params.put("CheckStatus", "2");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestCode, String json) {
        Logger.d("getRefreshData--->:" + json.toString());
        InformationBean informationBean = GsonUtil.fromJson(json, InformationBean.class);
        // The list is cleared even when parsing yields null, so a failed parse ends in the empty
        // state below.
        items.clear();
        videoAdapter.notifyDataSetChanged();
        if (informationBean != null) {
            List<InformationBean.DataBean.RowsBean> rows = informationBean.getData().getRows();
            items.addAll(rows);
            videoAdapter.notifyDataSetChanged();
            resetStatus();
        }

        if (items.size() <= 0) {
            mTvSubmit.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        }else{
            mTvSubmit.setVisibility(View.VISIBLE);
            resetStatus();
        }
        // A full page of 20 is taken to mean more may follow, so the footer is attached. For
        // example, 20 rows add the footer, while 12 rows remove it because a short first page is
        // treated as the last.
        if (items.size() >= 20) {
            videoAdapter.removeAllFooterView();
            videoAdapter.addFooterView(footerView);
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            videoAdapter.removeAllFooterView();
        }
    }

    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
            loadMoreView.showClickToLoad(footerView);
        }else{
            if (!loadingMore) {
                pageIndex++;
                loadMoreView.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("Article_type", "2");
                params.put("Show", "true");
                params.put("CheckStatus", "2");
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("OrderByValue", "publish_datetime");
                params.put("OrderBy", "desc");
                listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
            }
        }

    }

    @Override
    public void onSecondResult(int requestCode, String json) {
        InformationBean infoModel = GsonUtil.fromJson(json, InformationBean.class);
        if (infoModel != null) {
            List<InformationBean.DataBean.RowsBean> rows = infoModel.getData().getRows();
            items.addAll(rows);
            videoAdapter.notifyDataSetChanged();
            // Only an empty page marks the end. A short page that is not empty leaves the footer
            // as it was.
            if (rows.size() == 0) {
                loadMoreView.showNoMore(footerView);
            }
        }
    }
    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    /**
     * 失败回调
     */
    @Override
    public void onFailure(int requestCode, String message) {
        // The no-network message hides the list and shows the retry text. Any other failure keeps
        // the list visible.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestCode) {
            // A failed next page undoes the increment made in loadNextPage, so the retry asks for
            // the same page. For example, if page 3 fails, pageIndex drops to 2 and the next
            // loadNextPage sends 3 again. The pageIndex > 1 check keeps it at 1 or above.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    /**
     * 加载中
     */
    @Override
    public void onStatus(int requestCode, boolean loadingFlag) {
        // loadingMore follows every request code, so a running first-page or submit request also
        // blocks loadNextPage. When any request other than code 30 finishes, the refresh spinner
        // stops.
        loadingMore = loadingFlag;
        if (30 != requestCode && !loadingMore) {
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
    /**
     * Scrolling near the end takes the same loadNextPage path as the footer tap, so loadingMore
     * guards it too.
     */
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:" );
            loadNextPage();
        }
    };
    /**
     * Builds the adapter over the shared items list, so later changes to items need only
     * notifyDataSetChanged. If a full page is already present, the footer is set. With 1 to 19
     * rows, it is set and marked as no more. With no rows, it is left off.
     */
    public void onUnReadMsgUpdate() {
        videoAdapter = new SetTopVideoAdapter(items);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), true));
        mRecyclerView.setAdapter(videoAdapter);
        if (items.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (items.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            loadMoreView.showNoMore(footerView);
        }
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is kept as the selection whatever its status. Only statuses 0 and 3 highlight
        // it; statuses 1 and 2 show a dialog explaining why it cannot be submitted.
        selectedRow = (InformationBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (selectedRow.getCommend_check_status()){
            case 0: case 3://可以提交
                videoAdapter.setSelectedPosition(position);
                break;
            case 1://提交后处于审核中
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
            case 2://审核通过
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the card_why child responds, showing the fixed explanation dialog.
        switch (view.getId()) {
            case R.id.card_why://原因
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("尊敬的用户，您在AdHub平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服01234567890 【AdHub】")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // ClickGuard filters rapid repeat taps before anything is sent. The status is checked
        // again here because onItemClick stores rows of every status, so a selected row under
        // review or approved shows its dialog instead of being submitted a second time.
        if (ClickGuard.allowClickWithToast()){
            switch (view.getId()) {
                case R.id.tv_submit:
                    if(selectedRow!=null){
                        switch (selectedRow.getCommend_check_status()){
                            case 0: case 3://可以提交
                                requestData(165);
                                break;
                            case 1://提交后处于审核中
                                new ConfirmDialog.Builder(getActivity())
                                        .setTitle("原因")
                                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                                        .setNegativeButton("关闭", null)
                                        .show();
                                break;
                            case 2://审核通过
                                new ConfirmDialog.Builder(getActivity())
                                        .setTitle("原因")
                                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                                        .setNegativeButton("关闭", null)
                                        .show();
                                break;

                        }
                    }else {
                        ToastUtils.show("请选择需要提交的作品");
                    }
                    break;
            }
        }

    }
}
