/*
 * Shows a paged list of articles from the article-list endpoint in a pull-to-refresh RecyclerView
 * with a load-more footer. Lazy loading and pull-to-refresh go through loadFirstPage, which
 * requests page 1 under request code 1, and reaching the bottom goes through loadNextPage, which
 * requests the next page under code 2. onFirstResult replaces dataList and rebuilds the adapter,
 * while onSecondResult appends to it. onFailure and onError roll pageIndex back, and onStatus
 * keeps isLoadingMore current so only one next-page request runs at a time. initViews must run
 * before any load, because it creates the presenter, the footer and the listeners.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.RecomentRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.AppUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

public class HotNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;

    @BindView(R.id.tip_view)
    TopCountView tipView;
    /**
     * Starts true and is set true again by pull-to-refresh, then set false when the list reaches
     * the bottom. A first-page result updates the new-items tip only while it is true.
     */
    private boolean refreshMode=true;/* 刷新模式 */
    /**
     * Copied from onStatus. While it is true, loadNextPage does nothing.
     */
    private boolean isLoadingMore = false;
    /**
     * 0 before the first load. loadFirstPage sets it to 1, each next-page request adds 1 before
     * sending, and failures subtract 1 but never go below 1.
     */
    private int pageIndex = 0;
    private LoadMoreView footerController = null;
    private View footerView = null;
    /**
     * The "total" value from the last parsed reply, or 0 when the reply has none.
     */
    int total = 0;

    /**
     * The list handed to the row adapter. It is cleared and refilled by first-page results and
     * appended to by next-page results.
     */
    List<HotPageModel.RowsData> dataList = new ArrayList<>();
    /**
     * A copy of the previous first page, used to count how many items a refresh brought in.
     */
    List<HotPageModel.RowsData> oldList = new ArrayList<>();
    HeaderAndFooterRecyclerViewAdapter adapter;
    Dispatcher presenter;
    private String userId = "";
    private String title = "";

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
        // The title filter comes from the keyword extra of the launching activity's intent, but
        // only when that extra is not blank. Otherwise it stays empty.
        if(getActivity().getIntent().hasExtra(MainActivity.keywordKey) &&
                !AppUtils.isBlank(getActivity().getIntent().getExtras().getString(MainActivity.keywordKey)))
        {
            title =getActivity().getIntent().getExtras().getString(MainActivity.keywordKey);
        }
        // Requests made through loadFirstPage and loadNextPage go through this presenter, so both
        // need initViews to have run first.
        presenter = new NetworkErrorHandler(context, this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        // The footer view is created once and reused each time setupAdapter builds a new adapter.
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onLazyLoad() {
        refreshData();
    }

    public void onUnReadMsgUpdate() {
        if (LoginUtil.getLoginMessage(context) != null) {
            // userId goes back to empty when no user is logged in.
            userId = "" + LoginUtil.getLoginMessage(context).getUser_info().getUser_id();
        } else {
            userId = "";
        }
    }

    private void refreshData() {
        // Shown first so that an earlier offline state, which hid the list, is undone.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // Turns the spinner on and loads after a 200 ms delay, running on the UI thread
                // through the view's message queue.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // When offline and the list is empty, the list is hidden and the retry text is shown.
            // When offline with data, the old rows stay on screen.
            if (!(dataList != null && dataList.size() > 0)) {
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
            // Every first-page load restarts at page 1 and asks for 20 rows. 20 is also the
            // threshold setupAdapter uses to decide the footer state.
            this.pageIndex = 1;
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("User_id", "" + userId);
            maps.put("Article_type", "0");
            maps.put("Title", "" + title);
            maps.put("TagList", "");
            maps.put("Show", "true");
            maps.put("CheckStatus", "2");
            maps.put("Commend", "");
            maps.put("PageIndex", "" + pageIndex);
            maps.put("PageCount", "20");
            maps.put("OrderByValue", "publish_datetime");
            maps.put("OrderBy", "desc");

            // Request code 1 marks a first-page request, so a failure of this request leaves the
            // footer alone.
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, maps);
        }
    }

    @Override
    public void loadNextPage() {
        // Ignored while a request is running, so repeated bottom hits do not skip pages.
        if (!isLoadingMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {

                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);

            } else {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不给力");
                    footerController.showClickToLoad(footerView);

                } else {

                    // The page number is raised before the request is sent, and a failure rolls it
                    // back. For example, if the request for page 3 fails, pageIndex returns to 2,
                    // and the next try asks for page 3 again.
                    this.pageIndex++;
                    footerController.showLoading(footerView);
                    Map<String, String> maps = new HashMap<String, String>();
                    maps.put("User_id", "" + userId);
                    maps.put("Article_type", "0");
                    maps.put("Title", "" + title);
                    maps.put("TagList", "");
                    maps.put("Show", "true");
                    maps.put("CheckStatus", "2");
                    maps.put("Commend", "");
                    maps.put("PageIndex", "" + pageIndex);
                    maps.put("PageCount", "20");
                    maps.put("OrderByValue", "publish_datetime");
                    maps.put("OrderBy", "desc");


                    // onFailure and onError check for code 2 to switch the footer to
                    // click-to-load.
                    presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, maps);

                }
            }
        }
    }

    @Override
    public void onFirstResult(int functionCode, String result) {


        // parseRows returns an empty list on bad JSON, so a malformed reply clears the list and
        // shows the no-data state.
        List<HotPageModel.RowsData> datas = parseRows(result);
        // Must run before dataList is replaced, because it compares the new rows with oldList.
        showNewCount(datas);
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        // Every first-page result builds a new adapter rather than notifying the old one.
        setupAdapter();
        if (dataList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }

    }

    @Override
    public void onSecondResult(int functionCode, String result) {
        List<HotPageModel.RowsData> datas = parseRows(result);
        // Appends to the list the current adapter already wraps, so a notify is enough and no
        // rebuild is needed.
        dataList.addAll(datas);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Only an empty page marks the end. A short page such as 7 rows leaves the footer as it
        // was.
        if (datas.size() == 0) { //判断是否已经加载全毕
            footerController.showNoMore(footerView);
        }
    }

    //显示信息刷新的个数
    private void showNewCount(List<HotPageModel.RowsData> newList)
    {
        if (refreshMode) {
            // Counts the new items against the previous first page. oldList then becomes this
            // page, so the next refresh is compared with it.
            tipView.showTip("iTOP热点推荐引擎有" + AppUtils.countNewPageItems(oldList, newList) + "条更新");
            oldList.clear();
            if (newList != null) {
                oldList.addAll(newList);
            }
        }

    }

    @Override
    public void onFailure(int functionCode, String msg) {
        ToastUtils.show(msg);

        // Codes other than 30 roll the page back. For example, pageIndex 4 becomes 3, while
        // pageIndex 1 stays 1.
        if (30 != functionCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (functionCode == 2) {
                footerController.showClickToLoad(footerView);

            }
        }

    }

    @Override
    public void onError(int functionCode, String errMsg) {
        // Only this exact message hides the list and shows the retry text. Any other error makes
        // the list visible again.
        if (errMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);

        }
        if (30 != functionCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (functionCode == 2) {
                footerController.showClickToLoad(footerView);

            }
        }
    }

    @Override
    public void onStatus(int functionCode, boolean isLoading) {
        // The spinner is stopped when loading ends for any code other than 30. isLoadingMore is
        // still updated for every code.
        if (30 != functionCode) {
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        this.isLoadingMore = isLoading;
    }

    @Override
    public void onRefresh() {
        refreshMode = true;
        loadFirstPage();
    }

    public void setupAdapter() {
        // The row adapter is wrapped so the footer view can be attached as an extra row.
        RecomentRecyclerViewAdapter adapter1 = new RecomentRecyclerViewAdapter(context, dataList, "价格：");
        adapter = new HeaderAndFooterRecyclerViewAdapter(adapter1);
        recyclerView.setAdapter(adapter);

        // A full page of 20 or more rows shows the footer so more can be loaded. 1 to 19 rows show
        // it as "no more". For example, 12 rows give a no-more footer. 0 rows get no footer, and
        // onFirstResult shows the empty icon.
        if (dataList.size() >= 20) { // 显示footer
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (dataList.size() == 0) { // 不显示Footer
        } else { // 显示已到底
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerController.showNoMore(footerView);
        }

        // A one-column vertical staggered layout. The span lookup gets the wrapper adapter and the
        // span count so it can size the header and footer positions.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public List<HotPageModel.RowsData> parseRows(String data) {
        List<HotPageModel.RowsData> items;
        GenericJsonParser<HotPageModel.RowsData> jsonParser = new GenericJsonParser<>(HotPageModel.RowsData.class);
        try {
            // Expects an object with a "data" member that holds "rows" and an optional "total". If
            // "data" or "rows" is missing, a JSONException is thrown, an empty list is returned,
            // and total keeps its old value.
            JSONObject rootJsonObj = new JSONObject(data);
            JSONObject dataObj = rootJsonObj.getJSONObject("data");
            String itemJson = dataObj.getString("rows");
            total = dataObj.optInt("total", 0);
            items = jsonParser.parseList(itemJson);

        } catch (JSONException e) {
            e.printStackTrace();
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * When offline, this only shows a toast and keeps the status on screen. When online, it clears
     * the status and reloads.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshData();
        }


    }

    /**
     * Only onBottom acts. The other callbacks are left empty.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onMoved(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }


        // 滚动到底部时加载下一页
        @Override
        public void onBottom() {
            // Clearing refreshMode means a later first-page load not started by pull-to-refresh
            // skips the update tip.
            refreshMode =false;
            loadNextPage();

        }
    }

}
