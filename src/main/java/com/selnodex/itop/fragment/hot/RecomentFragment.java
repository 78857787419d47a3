/*
 * Shows a paged, pull-to-refresh list of articles. The list is filtered by a "hot" keyword taken
 * from the activity's intent when one is present, and otherwise by the Commend flag. loadFirstPage
 * and loadNextPage send 20-row requests through the presenter as request numbers 1 and 2.
 * onFirstResult replaces rows and rebuilds the adapter, onSecondResult appends to rows and
 * notifies the adapter, and onError and onFailure step pageIndex back. Reaching the bottom of the
 * list asks for the next page, while refreshOnStart and onRefresh start again from page 1.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.RecomentRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.TopCountView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Dispatcher;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.PrefKeys;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.BaseViewInterface;

//热点推荐，这个页面不用了
@Deprecated
public class RecomentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, BaseViewInterface  {
    @BindView(R.id.content_recycler_view)
   RecyclerView recyclerView;
    /**
     * Wraps the list adapter so a footer can be attached. It is replaced on every initAdapter call
     * and is null until the first page arrives, which is why onSecondResult checks it.
     */
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    private int retryCount;
    private int retryLimit;
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;
    /**
     * Decides whether a first-page result updates the tip view. It starts true, onRefresh sets it
     * true and reaching the bottom sets it false. After a scroll to the bottom, first-page results
     * skip the tip until the next pull-to-refresh.
     */
    private boolean isRefreshing = true;

    /**
     * loadNextPage does nothing while this is true.
     */
    private boolean isNoMoreData = false;
    /**
     * Page number of the last request sent. loadFirstPage sets it to 1, loadNextPage increments it
     * before sending, and the error callbacks step it back while it is above 1.
     */
    private int pageIndex=0;
    private LoadMoreView footerController = null;
    private View footerView = null;
    int totalCount = 0;
    /**
     * The same list object is handed to the adapter, so rows appended here show up after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    List<HotPageModel.RowsData> rows = new ArrayList<>();
    /**
     * Snapshot of the last unfiltered first page, compared with the next one to count new items
     * for the tip.
     */
    List<HotPageModel.RowsData> previousRows = new ArrayList<>();
    Dispatcher presenter;
    private String userId = "";
    @BindView(R.id.tip_view)
    TopCountView tipView;
    /**
     * Stays empty unless the intent carries a non-blank "hot" extra. When it is set, requests
     * filter by Title instead of Commend and the tip view is never updated.
     */
    private String keyword="";

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (getActivity().getIntent().hasExtra("hot")&&!AppUtils.isBlank(getActivity().getIntent().getExtras().getString("hot"))) {
            keyword=getActivity().getIntent().getExtras().getString("hot");
            Logger.d("Keyword=="+keyword);
        }
        // Must exist before any load, since both load methods dispatch through it. This fragment
        // is passed in as the view that receives the callbacks.
        presenter = new NetworkErrorHandler(context, this);
        // The footer view is created once and reused across every adapter rebuild. The controller
        // only switches its state: loading, click to load, or no more.
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        recordVisitDate();

    }

    public void onUnReadMsgUpdate() {
        if (LoginUtil.getLoginMessage(context) != null) {
                userId = LoginUtil.getLoginMessage(context).getUser_info().getUser_id() + "";
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        refreshOnStart();
    }

    /**
     * When online, this shows the list, waits 200 ms, then turns on the spinner and loads page 1.
     * When offline, it hides the list and shows the retry text only if no rows are loaded, so rows
     * already shown stay visible. dispatchInvisible and dismissStatus both call it.
     */
    private void refreshOnStart() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }

        } else {
            if (rows == null || rows.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A refresh always restarts at page 1, and onFirstResult then drops any pages loaded
            // before.
            pageIndex = 1;
            Map<String, String> map = new HashMap<>();
            // Title when a keyword is set, otherwise Commend. loadNextPage makes the same choice,
            // so later pages continue the same query.
            if (!AppUtils.isBlank(keyword)) {
                map.put("Title", ""+keyword);
            } else {
                map.put("Commend", "true");//热点主页面
            }
            map.put("Show", "true");
            map.put("CheckStatus", "2");
            map.put("PageIndex", "" + pageIndex);
            // Matches the threshold in initAdapter: a full page of 20 rows means more may exist.
            map.put("PageCount", "20");
            map.put("OrderByValue", "commend_datetime");
            map.put("OrderBy", "desc");
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
            Logger.d("toRefreshRequest--->: 请求");

        }
    }

    @Override
    public void loadNextPage() {
        if (!isNoMoreData) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);
            } else {

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不给力");
                    footerController.showClickToLoad(footerView);
                } else {
                    // Incremented before sending. After page 1 the next request asks for page 2;
                    // if that fails, pageIndex returns to 1, so the next bottom scroll asks for
                    // page 2 again.
                    pageIndex++;
                    footerController.showLoading(footerView);
                    Map<String, String> map = new HashMap<>();
                    if (!AppUtils.isBlank(keyword)) {
                        map.put("Title", "" + keyword);
                    } else {
                        map.put("Commend", "true");//热点主页面
                    }
                    map.put("Article_type", "");
                    map.put("TagList", "");
                    map.put("Show", "true");
                    map.put("CheckStatus", "2");
                    map.put("PageIndex", "" + pageIndex);
                    map.put("PageCount", "20");
                    map.put("OrderByValue", "commend_datetime");
                    map.put("OrderBy", "desc");
                    // Request number 2 marks a next-page load. The error callbacks use it to put
                    // the footer back to click-to-load.
                    presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
                }
            }
        }
    }

    @Override
    public void onFirstResult(int requestNum, String result) {
        // parseRows returns an empty list on malformed JSON. A bad response therefore empties the
        // list and shows the no-data icon.
        List<HotPageModel.RowsData> rowsData = parseRows(result);
        Logger.d("getRefreshData--->: 得到请求");
        if (AppUtils.isBlank(keyword)) {
            updateTipView(rowsData);
        }

        // Clearing and refilling the same list keeps the reference that the adapter and
        // onSecondResult share.
        rows.clear();
        if (rowsData!=null) {
            rows.addAll(rowsData);
        }

        if (rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // Rebuilt on every first page, so the footer choice in initAdapter follows the new row
        // count.
        initAdapter();


    }

    private void updateTipView(List<HotPageModel.RowsData> rowsData) {
        if (isRefreshing) {
            // The count has to be taken before previousRows is overwritten below; otherwise the
            // new page would be compared with itself.
            tipView.showTip("iTOP热点推荐引擎有" + AppUtils.countNewPageItems(previousRows, rowsData) + "条更新");
            previousRows.clear();
            if (rowsData != null) {
                previousRows.addAll(rowsData);
            }
        }
    }

    @Override
    public void onSecondResult(int requestNum, String result) {
        List<HotPageModel.RowsData> rowsData = parseRows(result);
        rows.addAll(rowsData);
        if (headerFooterAdapter != null) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        // An empty next page sets the footer to no-more, and pageIndex keeps its advanced value.
        if (rowsData.size() == 0) {
            footerController.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int requestNum, String errorMsg) {

        ToastUtils.show(errorMsg);
        // Requests numbered 30 skip the page rollback and the footer reset.
        if (30 != requestNum) {
            // pageIndex never goes below 1 here. For example, a failed page 3 returns it to 2, and
            // a failed first page leaves it at 1.
            if(pageIndex>1){
                pageIndex--;
            }
            if (requestNum == 2) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestNum, String errorMsg) {
        // Only a message equal to the offline text hides the list and shows the retry text. Any
        // other failure keeps the list visible.
        if(errorMsg.equals("暂时木有网络,刷新看看?")){
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }else{
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestNum) {
            if(pageIndex>1){
                pageIndex--;
            }
            if (requestNum == 2) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestNum, boolean isRefreshing) {
        // Acts only when the status reports that loading has stopped. It then stops the spinner
        // and sets isNoMoreData to that same false value.
        if (30 != requestNum && !isRefreshing) {
            this.isNoMoreData = isRefreshing;
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void onRefresh() {
         isRefreshing = true;
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public void initAdapter() {
        Logger.d("initAdapter--->: 初始化");
        RecomentRecyclerViewAdapter adapter = new RecomentRecyclerViewAdapter(context, rows, "价格：");
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // With 20 rows, the footer is attached, ready to load more. With 0 rows, no footer is
        // added and the status icon shows instead. With 1 to 19 rows, the page was short, so the
        // footer is attached and set to no-more.
        if (rows.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);//绑定主RecyclerView和加载更多的View
        } else if (rows.size() == 0) {
        } else {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerController.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        // The span lookup is given the wrapping adapter, so header and footer rows can take the
        // whole span count of this single-column layout.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
        Logger.d("initAdapter--->: 初始化完成");
    }


    /**
     * Reads data.rows and data.total, and updates totalCount as a side effect. A missing "data" or
     * "rows" key also throws JSONException, so it also yields an empty list.
     */
    public List<HotPageModel.RowsData> parseRows(String result) {
        List<HotPageModel.RowsData> rowsData;
        GenericJsonParser<HotPageModel.RowsData> parsers = new GenericJsonParser<HotPageModel.RowsData>(HotPageModel.RowsData.class);
        try {
            JSONObject obj = new JSONObject(result);
            JSONObject jsonObject = obj.getJSONObject("data");
            String data = jsonObject.getString("rows");
            totalCount = jsonObject.optInt("total", 0);
            rowsData = parsers.parseList(data);
        } catch (JSONException e) {
            e.printStackTrace();
            rowsData=new ArrayList<>();
        }
        return rowsData;
    }

    //覆写下状态视图里面的刷新按钮,当网路恢复时,再刷新一次
    @Override
    public void dismissStatus() {
        // When offline, it only shows a toast and leaves the status view in place. When online, it
        // dismisses the status view and then reloads through refreshOnStart.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshOnStart();

        }

    }

    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            // Marks this as a page append, so first-page results that arrive later skip the tip
            // until the next onRefresh.
            isRefreshing = false;
            loadNextPage();
        }

        @Override
        public void onScrollStateChanged(int topState) {
            // A list with no children, where getChildAt(0) is null, counts as being at the top.
            if (recyclerView.getChildAt(0) == null || recyclerView.getChildAt(0).getTop() == 0) {
                // onReachTop and onLeaveTop are empty hooks, so this state change currently has no
                // effect.
                onReachTop();
            } else {
                onLeaveTop();
            }
        }
    }

    public void onReachTop() {

    }

    public void onLeaveTop() {

    }


    /**
     * 用来记录进入应用的日期
     */
    private void recordVisitDate() {
        // The stored value is compared in yyyy-MM-dd form, so only the calendar day counts. It is
        // written when it is missing or a different day, which means at most once per day.
        String date = PreferenceHelper.getString2(context, PrefKeys.App.LAST_VISIT_DATE, "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (AppUtils.isBlank(date)) {
            PreferenceHelper.putString2(context, PrefKeys.App.LAST_VISIT_DATE, simpleDateFormat.format(new Date()));
        } else {
            String thisDay = simpleDateFormat.format(new Date());
            if (!thisDay.equals(date)) {
                PreferenceHelper.putString2(context, PrefKeys.App.LAST_VISIT_DATE, simpleDateFormat.format(new Date()));
            }
        }

    }
}
