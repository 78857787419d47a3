/*
 * Lists the works uploaded for one demand, whose id arrives in the launching intent, and lets the
 * user refresh, page further, open, upload or delete them. On each resume, a logged-in user
 * triggers a delayed first-page load. Request code 1 answers go to onFirstResult, which rebuilds
 * the list and adapter, while load-more uses code 2 and is appended in onSecondResult. Deleting
 * stores the item's id, confirms through a dialog, sends request 106, and reloads the first page
 * when onResult reports 106.
 */
package com.selnodex.itop.activity.custom.designer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.enterprise.WorksDetailsActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.custom.WorksDetailsAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.custom.FileListBean;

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
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.ResultCallback;

/**
 * 作品
 */
public class WorksPageActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ResultCallback, WorksDetailsAdapter.WorkActionListener {

    /**
     * Intent extra key for the demand id; read in initData and passed on unchanged to the upload
     * screen.
     */
    public static final String DEMAND_ID = "demand_id";
    @BindView(R.id.rv_works)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page counter: reset to 1 by loadFirstPage, raised by one before each load-more request, and
     * lowered again by onError or onFailure while it is above 1.
     */
    private int page = 1;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * Holds every work shown; cleared and refilled by the first page, appended to by later pages,
     * and checked against 20 to decide on load-more.
     */
    private List<FileListBean.DataBean> worksList = new ArrayList<>();
    private WorksDetailsAdapter adapter;

    private String demandId;
    private boolean loadFinished;
    private NetworkErrorHandler worksPresenter;  //作品接口

    private int userType;    //用户类型
    private int deleteWorksId;  //要删除的作品ID

    private ApiErrorHandler deletePresenter;  //删除作品接口

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        demandId = getIntent().getStringExtra(DEMAND_ID);

        worksPresenter = new NetworkErrorHandler(activityContext, this);
        deletePresenter = new ApiErrorHandler(activityContext, this);
        // One footer view is built here and reused; setupRecyclerView attaches it only for lists
        // of 20 or more.
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = footerHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_page;
    }

    @Override
    protected void initWidgets() {
        setTitleText("作品上传");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to this screen reloads the list; without a login
        // the user is sent to the login screen and nothing loads.
        if (LoginUtil.isLoggedIn(activityContext)) {
            userType = LoginUtil.getLoginMessage(activityContext).getUser_type();
            initBehaviors();
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    private void initBehaviors() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (mSwipeRefreshLayout != null) {
                // The spinner and the first-page load run 200 ms later on the layout's message
                // queue; the null check skips them if the layout was not bound.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Offline with items already shown keeps them; only an empty list is swapped for the
            // error view.
            if (worksList == null || worksList.size() <= 0) {
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }


    /**
     * 初始化recyclerview
     */
    public void setupRecyclerView() {
        adapter = new WorksDetailsAdapter(activityContext, worksList, this);
        HeaderAndFooterRecyclerViewAdapter adapterHeaderAndFooter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(adapterHeaderAndFooter);
        // Fewer than 20 items on the first page means no footer, e.g. 12 items give a plain list
        // with no load-more row.
        if (worksList.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        }

        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), layoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            page = 1;
            Map<String, String> params = new HashMap<>();
            params.put("id", demandId);
            worksPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.WORKS_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestCode, String responseStr) {
        // Clearing first makes a refresh replace the list rather than add to it; the adapter and
        // footer are then rebuilt from scratch by setupRecyclerView.
        worksList.clear();
        FileListBean fileList = GsonUtil.fromJson(responseStr, FileListBean.class);
        List<FileListBean.DataBean> dataList = fileList.getData();
        worksList.addAll(dataList);
        setupRecyclerView();
        // An empty response shows the empty-state image and message instead of the list.
        if (worksList.size() == 0) {
            showEmptyView(R.drawable.noproduction, "您还没有上传任何作品～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loadFinished) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                footerHelper.showClickToLoad(footerView);
            } else {
                // Load-more only runs once the list holds 20 or more items, e.g. 20 items moves
                // page to 2, shows the footer's loading state and sends request code 2; below 20
                // nothing is sent.
                if (worksList.size() >= 20) {
                    page += 1;
                    footerHelper.showLoading(footerView);
                    Map<String, String> params = new HashMap<>();
                    params.put("id", demandId);
                    worksPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.WORKS_LIST, params);
                }
            }

        }
    }

    @Override
    public void onSecondResult(int requestCode, String responseStr) {
        Logger.json(responseStr);
        FileListBean fileList = GsonUtil.fromJson(responseStr, FileListBean.class);
        List<FileListBean.DataBean> dataList = fileList.getData();
        // An empty page marks the footer as having no more items; otherwise the new items are
        // appended and the adapter is told the data changed.
        if (dataList.size() > 0) {
            worksList.addAll(dataList);
            adapter.notifyDataSetChanged();
        } else {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int resultCode) {
        // Only code 106, the delete, is handled here; the same code is handed to deletePresenter
        // and is the one onResult matches.
        switch (resultCode) {
            case 106:
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(deleteWorksId));
                Logger.d("--->" + deleteWorksId);
                deletePresenter.sendParams(resultCode, activityContext, ApiConstants.ApiEndpoints.DELETE_WORKS, params);
                break;
        }
    }

    @Override
    public void onResult(int resultCode, String resultDes) {
        switch (resultCode) {
            // A successful delete reloads the first page rather than removing the item locally.
            case 106:
                ToastUtils.show("删除成功");
                loadFirstPage();
                break;
        }
    }


    @Override
    public void onError(int requestCode, String error) {
        ToastUtils.show(error);
        // Code 30 never rolls the page back; any other failed request does, e.g. a failed page-2
        // load returns page to 1, and a failed code 2 also turns the footer back to click-to-load.
        if (30 != requestCode) {
            if (page > 1) {
                page--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // Same handling as onError: toast the message, roll the page back and reset the footer for
        // a failed load-more.
        ToastUtils.show(error);
        if (30 != requestCode) {
            if (page > 1) {
                page--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // When a request other than code 30 finishes, the refresh spinner stops; loadFinished
        // receives that same false value.
        if (30 != requestCode && !isLoading) {
            loadFinished = isLoading;
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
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

    @OnClick(R.id.tv_add_works)
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_add_works:
                //上传作品页面
                Bundle bundle = new Bundle();
                bundle.putString(DEMAND_ID, demandId);
                startActivityWithExtras(UploadingWorksActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWorkAction(int position, View view, FileListBean.DataBean data) {
        // Tapping the item opens its details with the whole item serialized; tapping delete only
        // stores the id and asks for confirmation, so no request goes out until the dialog is
        // confirmed.
        switch (view.getId()) {
            case R.id.ll_works:
                Bundle bundle = new Bundle();
                bundle.putSerializable(WorksDetailsActivity.EXTRA_DATA, data);
                startActivityWithExtras(WorksDetailsActivity.class, bundle);
                break;
            case R.id.tv_delete:
                deleteWorksId = data.getId();
                restartActivity();
                break;
        }
    }

    /**
     * 删除作品之弹框方法
     */
    private void restartActivity() {
        // The positive button sends delete request 106 using the id stored by onWorkAction; the
        // negative button gets no listener.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("删除后不能恢复，是否要删除？?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(106);
                Logger.d("--->" + deleteWorksId);
            }
        }).setNegativeButton("取消", null).show();
    }
}
