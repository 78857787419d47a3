/*
 * Shows a paged list of demand entries from the DEMAND_GET_PAGE endpoint, with pull-to-refresh and
 * load-more at the bottom. A refresh, from the swipe gesture or the delayed start in
 * initBehaviors, asks for page 1 with request type 1; onFirstResult replaces rows and rebuilds the
 * adapter. Reaching the bottom asks for the next page with type 2, and onSecondResult appends to
 * rows. The state shared by these paths is rows, pageIndex and footerView, whose footer shows
 * whether more can be loaded. Error callbacks step pageIndex back, so a retry asks for the same
 * page again.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.DemandListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.custom.DemandGetpageBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.RequestStatusListener;
import unnamed.ToastUtils;

public class CustomRequirementsActivity   extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        RequestStatusListener, DemandListAdapter.OnDemandActionListener {
    /**  返回**/
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;



    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;

    /**
     * Filled by the result handlers and passed to DemandListAdapter. Its size decides whether a
     * footer is shown and whether load-more may run.
     */
    List<DemandGetpageBean.DataBean.RowsBean> rows = new ArrayList<>();
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;







    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    private NetworkErrorHandler dataLoader;
    private ApiErrorHandler refreshHelper;
    private DefaultLoadMoreView footerHelper;
    private View footerView;
    /**
     * One-based page number sent as PageIndex. It is reset to 1 on each refresh and raised by one
     * for each load-more.
     */
    private int pageIndex;
    /**
     * onLoadMore returns at once while this is true. onStatus writes it only with a false flag.
     */
    private boolean noMoreData = false;

    /**
     * Sent as the Title filter. The empty default makes the request unfiltered unless the intent
     * carries the "hot" extra.
     */
    private String keyword="";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("定制需求");

        if (getIntent().hasExtra("hot")) {
            keyword=getIntent().getExtras().getString("hot");
        }

        // Runs the first load after the title and keyword are set, so the first request already
        // carries the keyword.
        initBehaviors();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_requirements;
    }

    @Override
    protected void initWidgets() {

        dataLoader = new NetworkErrorHandler(activityContext, this);
        // 上拉刷新助手
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        // Footer配置
        footerView = footerHelper.createView();

        refreshHelper = new ApiErrorHandler(activityContext, this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Load-more is started only from this listener's onBottom callback.
        recyclerView.addOnScrollListener(new MyScrollListener());



    }

    @Override
    protected void initListeners() {

    }

    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollUp() {}

        @Override
        public void onScrollDown() {}

        @Override
        public void onBottom() {
            onLoadMore();
        }

        @Override
        public void onScrolled(int dx, int dy) {}

        @Override
        public void onScrollStateChanged(int state) {
            // getChildAt(0) returns null when the list has no children, so that case is skipped.
            if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    private void initBehaviors() {
        if(NetworkUtils.isNetworkAvailable(activityContext)){
            if (swipeRefreshLayout != null) {
                // The 200 ms delay lets the layout settle before the spinner is shown and page 1
                // is requested.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        }else {
            // Without a network the error view appears only when nothing is listed yet, so rows
            // already shown stay visible.
            if (rows==null||rows.size()<=0){
                String errorMessage = "暂时木有网络,刷新看看?";
                showErrorView(errorMessage);
            }
        }

    }

    @Override
    public void onReachBottom() {

    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Show","true");
            params.put("CheckStatus","2");
            params.put("Title", keyword + "");//关键字
            params.put("PageIndex", pageIndex + "");
            // Page size 20 matches the rows.size() >= 20 checks that decide whether a next page
            // can exist.
            params.put("PageCount", 20 + "");

            // Type 1 marks this as a first-page request. onError and onFailure touch the footer
            // only for type 2.
            dataLoader.dispatch(1,
                    activityContext, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE,
                    params);
        }
    }
    @Override
    public void requestData(int requestType) {

    }

    @Override
    public void onItemAction(int requestType, int progress) {

    }

    @Override
    public void onFirstResult(int requestType, String jsonResult) {
        Logger.json(jsonResult);
        Logger.d("--->" + jsonResult);
        DemandGetpageBean freeCarPageBean = GsonUtil.fromJson(jsonResult, DemandGetpageBean.class);
        List<DemandGetpageBean.DataBean.RowsBean> newBenfitPageList = freeCarPageBean.getData()
                .getRows();
        // A refresh replaces the list rather than adding to it. A null page leaves it empty, which
        // then shows the empty view.
        rows.clear();
        if (newBenfitPageList != null) {
            rows.addAll(newBenfitPageList);
        }
        // The adapter is rebuilt after rows is refilled, so the footer choice below sees the new
        // size.
        restartActivity();
        if (rows.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    private void restartActivity() {
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(new DemandListAdapter(
                activityContext,rows,"",this));
        //设置支持footerView布局
        recyclerView.setAdapter(headerFooterAdapter);
        //判断判断显示加载更多还是显示已经到底了
        if (rows.size() >= 20) {
            // A full first page, 20 rows or more, may have a next page, so the footer stays in its
            // load-more state.
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (rows.size() != 0) {
            // Between 1 and 19 rows means the server returned a short page. For example, 12 rows
            // gets the footer marked as no more. With 0 rows no footer is added.
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        //设置header独占一行
        final ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(
                1, ExStaggeredGridLayoutManager.VERTICAL);
        // Lets the header and footer take the whole row. With one span this matches ordinary rows.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter)
                recyclerView.getAdapter(), manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onLoadMore() {
        if (noMoreData)
            return;

        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        } else {
            // A list under 20 rows came from a single short page, so no further page is requested.
            // Once a full page has loaded, rows only grows, so this stays true.
            if (rows.size() >= 20) {
                // Raised before dispatch. On failure, onError or onFailure lowers it again so the
                // same page is retried. For example, page 3 fails, goes back to 2, and the next
                // attempt asks for 3 again.
                pageIndex++;
                footerHelper.showLoading(footerView);


                Map<String, String> params = new HashMap<>();
                params.put("Show","true");
                params.put("CheckStatus","2");
                params.put("Title", keyword + "");
                params.put("PageIndex", pageIndex + "");
                params.put("PageCount", "20");

                // Type 2 marks load-more requests, which the error callbacks check before
                // resetting the footer to click-to-load.
                dataLoader.dispatch(2,
                        activityContext, ApiConstants.ApiEndpoints.DEMAND_GET_PAGE,
                        params);
            }
        }

    }

    @Override
    public void onSecondResult(int requestType, String jsonResult) {
        DemandGetpageBean freeCarPageBean = GsonUtil.fromJson(jsonResult, DemandGetpageBean.class);
        List<DemandGetpageBean.DataBean.RowsBean> newBenfitPageList = freeCarPageBean.getData()
                .getRows();
        if (newBenfitPageList != null) {
            // Appends to the same list the adapter was built with, which is why
            // notifyDataSetChanged is enough and no new adapter is needed.
            rows.addAll(newBenfitPageList);
        }
        headerFooterAdapter.notifyDataSetChanged();
        //判断到最了
        if (newBenfitPageList == null || newBenfitPageList.size() == 0) {
            // An empty or null page is taken as the end of the data. A non-empty page keeps the
            // footer as it was.
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onResult(int requestType, String resultMsg) {

    }

    @Override
    public void onError(int requestType, String resultMsg) {
        // 跳过请求类型30
        if(30!=requestType){
            // Only load-more pushes pageIndex above 1, so this undoes that step. A failed refresh
            // keeps page 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (requestType == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onFailure(int requestType, String resultMsg) {
        // Same rollback as onError, but with no exception for request type 30.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (requestType == 2) {
            footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int requestType, boolean flag) {
        // 跳过请求类型30
        if(30!=requestType) {
            // A false flag marks the end of a request: the refresh spinner stops and noMoreData is
            // set to false, which lets onLoadMore run again.
            if (!flag) {
                noMoreData = flag;
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
