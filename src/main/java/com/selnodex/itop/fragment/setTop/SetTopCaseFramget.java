/*
 * Shows the user's cases in a three-column grid, loaded page by page from the case list endpoint,
 * and submits one chosen case to the set-top endpoint. dispatchInvisible creates the request
 * handlers, the footer and the adapter, then starts a delayed first load. First-page replies go to
 * onFirstResult, which replaces the list, and later pages go to onSecondResult, which appends to
 * it. onStatus keeps the loading flag that gates loadNextPage, and both loaders share pageIndex.
 * onItemClick sets selectedCase, onClick sends request 165 only for statuses 0 and 3, and a
 * successful reply clears the selection and reloads.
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
import com.selnodex.itop.adapter.SetTopCaseAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.DemandCaseBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants.ApiEndpoints;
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
import unnamed.SubmitCallback;
import unnamed.ToastUtils;

public class SetTopCaseFramget extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, SubmitCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.rv_case_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Sends list requests 1 and 2.
     */
    private Dispatcher listPresenter;
    /**
     * Sends the submission request 165.
     */
    private ApiErrorHandler submitPresenter;
    private SetTopCaseAdapter caseAdapter;
    /**
     * Both of these stay null until dispatchInvisible runs, so the load-more paths depend on that
     * method having run first.
     */
    private LoadMoreView loadMoreHelper = null;
    private View footerView = null;
    /**
     * One-based number of the last page requested. loadFirstPage resets it to 1, loadNextPage
     * raises it, and onFailure steps it back when a next-page request fails.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this same list instance, so the list is only cleared and added to, never
     * reassigned.
     */
    private List<DemandCaseBean.DataBean.RowsBean> caseList = new ArrayList<>();
    /**
     * Set by onStatus; while it is true, loadNextPage sends nothing.
     */
    private boolean loading = false;
    /**
     * Null means nothing is picked, and onClick answers that with a toast.
     */
    private DemandCaseBean.DataBean.RowsBean selectedCase;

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
    protected void onPostViewCreated() {

    }

    @Override
    protected void dispatchInvisible() {
        // Order matters here: footerView must exist before onUnReadMsgUpdate may attach it, and
        // the adapter must exist before checkNetworkAndRefresh leads to results that call
        // notifyDataSetChanged.
        submitPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        loadMoreHelper = new DefaultLoadMoreView(context, this);
        footerView = loadMoreHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        onUnReadMsgUpdate();
        checkNetworkAndRefresh();
    }

    //检查网络和刷新
    private void checkNetworkAndRefresh() {
        // When online, the load starts 200 ms later on the layout's message queue, with the
        // spinner already showing. When offline, the spinner stops, and only when no rows are held
        // is pulling disabled and the retry text shown.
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
            if (caseList == null || caseList.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Offline, the status view stays as it is and only a toast appears; online, it is
        // dismissed and a reload starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            checkNetworkAndRefresh();
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Only code 165 is handled, and it needs selectedCase to be non-null, which onClick checks
        // before calling.
        switch (requestCode) {
            case 165:
                Map map = new HashMap();
                map.put("commendType", "3");
                // Concatenating with an empty string sends the id as a string parameter.
                map.put("id", selectedCase.getId() + "");//推荐项ID
                submitPresenter.sendParams(requestCode, context, ApiEndpoints.SET_TOP_SUBMIT, map);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 165:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("恭喜您，提交成功")
                        .setNegativeButton("关闭", null)
                        .show();
                // The reload replaces every row, so the old selection is dropped rather than left
                // pointing at a row that is no longer in the list.
                selectedCase = null;
                checkNetworkAndRefresh();
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        // Connectivity is checked first, then login; only a logged-in user who is online gets
        // pageIndex reset and request code 1 sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            if (!LoginUtil.isLoggedIn(context)) {
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            } else {
                pageIndex = 1;
                //请求服务器
                final Map map = new HashMap();
                map.put("Check_status", "2");
                // The page size of 20 must agree with the 20-row thresholds that decide whether
                // more pages may exist.
                map.put("PageCount", "" + 20);//每页数量
                map.put("PageIndex", "" + pageIndex);//当前页
                map.put("orderBy", "desc");//(排序方式：asc、升序，desc、降序)
                map.put("orderByValue", "create_datetime");//排序根据哪个字段排序
                listPresenter.dispatch(1, context, ApiEndpoints.CASE_LIST, map);
            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String json) {
        Logger.d("getRefreshData--->:" + json.toString());

        DemandCaseBean bean = GsonUtil.fromJson(json, DemandCaseBean.class);
        Logger.d("getRefreshData--->:" + (bean != null ? bean.getData().getRows().toString() : null));

        // The list is emptied and the adapter notified before parsing succeeds, so a reply that
        // fails to parse leaves an empty list and the no-data icon.
        caseList.clear();
        caseAdapter.notifyDataSetChanged();
        if (bean != null) {
            List<DemandCaseBean.DataBean.RowsBean> rows = bean.getData().getRows();
            caseList.addAll(rows);
            caseAdapter.notifyDataSetChanged();
            resetStatus();
        }

        if (caseList.size() <= 0) {
            //如果列表小于1
            mTvSubmit.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            resetStatus();
        }
        // The footer is attached only when the first page was full, for example 20 rows. A shorter
        // page, for example 7 rows, gets no footer, and mTvSubmit ends visible whenever rows are held.
        if (caseList.size() >= 20) {
            //如果列表不小于20
            caseAdapter.removeAllFooterView();
            // Removing all footers first keeps repeated refreshes from stacking the footer twice.
            caseAdapter.addFooterView(footerView);
            mTvSubmit.setVisibility(View.VISIBLE);
        } else {
            caseAdapter.removeAllFooterView();
            mTvSubmit.setVisibility(caseList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreHelper.showClickToLoad(footerView);
        } else {
            if (!loading) {
                // The check is on the total rows held, not on the last page's size. For example,
                // 20 rows from page 1 lead to a request for page 2; if page 2 adds 5 rows, 25 is
                // still at least 20, so page 3 is requested, and its empty reply shows no more.
                if (caseList.size() >= 20) {
                    // pageIndex is raised before the request is sent, which is why onFailure
                    // undoes it for code 2.
                    pageIndex++;
                    loadMoreHelper.showLoading(footerView);
                    //请求服务器
                    final Map map = new HashMap();
                    map.put("Check_status", "2");
                    map.put("PageCount", "" + 20);//每页数量
                    map.put("PageIndex", "" + pageIndex);//当前页
                    map.put("orderBy", "desc");//(排序方式：asc、升序，desc、降序)
                    map.put("orderByValue", "create_datetime");//排序根据哪个字段排序
                    listPresenter.dispatch(2, context, ApiEndpoints.CASE_LIST, map);
                }
            }
        }
    }

    @Override
    public void onSecondResult(int requestCode, String json) {
        // Rows are appended. An empty page switches the footer to no more, while a short page that
        // is not empty leaves the footer as it is.
        DemandCaseBean bean = GsonUtil.fromJson(json, DemandCaseBean.class);
        if (bean != null) {
            List<DemandCaseBean.DataBean.RowsBean> rows = bean.getData().getRows();
            caseList.addAll(rows);
            caseAdapter.notifyDataSetChanged();
            if (rows.size() == 0) {
                loadMoreHelper.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // Errors only raise a toast; the list, pageIndex and footer stay unchanged.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // A failure that carries exactly the offline text hides the list and shows the retry text;
        // any other failure makes the list visible again.
        if (message.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (requestCode == 1 || requestCode == 2) {
            // Only next-page failures undo pageIndex, so the same page is asked for again. For
            // example, a failed request for page 3 leaves pageIndex at 2, and the footer switches
            // to click-to-load.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // loading follows every request code reported here, so any request still pending blocks
        // loadNextPage. Finishing any request other than code 30 stops the spinner.
        loading = isLoading;
        if (30 != requestCode) {
            if (!isLoading) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads page one at once, without the 200 ms delay that checkNetworkAndRefresh
        // uses.
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            loadNextPage();
        }
    };

    public void onUnReadMsgUpdate() {
        // Builds a new adapter around caseList and sets up the grid each time it runs. When it
        // runs from dispatchInvisible, caseList is still empty, so no footer is set; with 5 rows
        // held, the footer would be set and shown as no more.
        caseAdapter = new SetTopCaseAdapter(caseList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The 10 dp spacing is converted to pixels for the screen's density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), true));
        mRecyclerView.setAdapter(caseAdapter);
        if (caseList.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (caseList.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            loadMoreHelper.showNoMore(footerView);
        }

        caseAdapter.setOnItemClickListener(this);
        caseAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        // Clicks that ClickGuard rejects are dropped before any other check.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    if (selectedCase != null) {
                        // Statuses 0 and 3 may be submitted, statuses 1 and 2 show a dialog, and
                        // any other value does nothing.
                        switch (selectedCase.getCommend_check_status()) {
                            case 0:
                            case 3:
                                requestData(165);
                                break;
                            case 1:
                                new ConfirmDialog.Builder(getActivity())
                                        .setTitle("原因")
                                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                                        .setNegativeButton("关闭", null)
                                        .show();
                                break;
                            case 2:
                                new ConfirmDialog.Builder(getActivity())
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
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item comes from the adapter's data at position i. It is stored even when its status
        // blocks submission, so a later onClick repeats the dialog instead of sending, and the
        // highlighted position moves only for statuses 0 and 3.
        selectedCase = (DemandCaseBean.DataBean.RowsBean) baseQuickAdapter.getData().get(i);
        switch (selectedCase.getCommend_check_status()) {
            case 0:
            case 3:
                caseAdapter.setSelectedPosition(i);
                break;
            case 1:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核中不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
            case 2:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("亲，在审核通过不能多次提交，请耐心等待！")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the card_why child is handled, and it shows the same fixed explanation whatever row
        // i is.
        switch (view.getId()) {
            case R.id.card_why:
                new ConfirmDialog.Builder(getActivity())
                        .setTitle("原因")
                        .setMessage("尊敬的用户，您在DemoAd平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容，如需帮助请联系客服01234567890 【DemoAd】")
                        .setNegativeButton("关闭", null)
                        .show();
                break;
        }
    }
}
