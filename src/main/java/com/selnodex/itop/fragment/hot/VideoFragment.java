/*
 * Shows a paged, pull-to-refresh list of articles from the article-list endpoint, with status
 * views for the empty and offline states. Requests go through a Dispatcher: request code 1 asks
 * for the first page and code 2 for the following pages. Replies come back through onFirstResult,
 * onSecondResult, onError, onFailure and onStatus. These callbacks share pageIndex, loading and
 * dataList with the load methods. A first-page reply refills the list and rebuilds the adapter,
 * and later pages append to it. Loading starts from onLazyLoad or dismissStatus through
 * loadInitial, and reaching the bottom of the list or the footer's load-more callback requests the
 * next page.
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
import com.selnodex.itop.adapter.HotVideoRecyclerViewAdapter;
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
import unnamed.AppUtils;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

public class VideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true and is set true again by onRefresh. onBottom clears it, and only while it is
     * true does a first-page reply show the update-count tip.
     */
    private boolean refreshing = true;
    /**
     * Mirrors the isLoading flag from onStatus; loadNextPage returns early while it is set, so
     * repeated bottom events cannot stack next-page requests.
     */
    private boolean loading = false;
    /**
     * Holds the one-based page last requested. loadFirstPage sets it to 1 and loadNextPage
     * increments it before sending. onError and onFailure step it back, never below 1. For
     * example, after pages 1 and 2 load, a failed request for page 3 moves it from 3 back to 2, so
     * the next attempt asks for page 3 again.
     */
    private int pageIndex = 0;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Filled by parseRows from the reply's data.total, or 0 when that field is absent.
     */
    int totalCount = 0;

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
        return R.layout.fragment_h5;
    }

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

    Dispatcher presenter;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place; appended pages
     * then show after notifyDataSetChanged.
     */
    List<HotPageModel.RowsData>dataList =new ArrayList<>();
    /**
     * Holds the previous first page, which showUpdateTip compares with a new first page to count
     * new items.
     */
    List<HotPageModel.RowsData>cachedList=new ArrayList<>();
    /**
     * Sent as User_id with every request. It changes only in onUnReadMsgUpdate, when a login
     * message exists.
     */
    private String userId="";
    private String title="";

    @Override
    protected void initViews(View container) {
        super.initViews(container);
        // The intent's keyword extra becomes the Title filter only when it is present and not
        // blank; otherwise title keeps its initial value.
        if(getActivity().getIntent().hasExtra(MainActivity.keywordKey)
                &&!AppUtils.isBlank(getActivity().getIntent().getExtras().getString(MainActivity.keywordKey))
                ){
            title=getActivity().getIntent().getExtras().getString(MainActivity.keywordKey);
        }
        // presenter must exist before any load, because both load methods dispatch through it.
        // footerView is created once here and reused each time setupRecyclerView attaches a
        // footer.
        presenter=new NetworkErrorHandler(context,this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());



    }

    @Override
    public void onLazyLoad() {
        loadInitial();
    }

    public void onUnReadMsgUpdate() {
        if (LoginUtil.getLoginMessage(context)==null){
        }else {
            userId=""+LoginUtil.getLoginMessage(context).getUser_info().getUser_id();
        }

    }

    private void loadInitial() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // With a network, the spinner starts and the first page is requested 200 ms later on the
        // layout's queue. Without a network, the retry text replaces the list only when no rows
        // are shown yet, so existing rows stay visible.
        if(NetworkUtils.isNetworkAvailable(context)){
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        }else{
            if(dataList == null || dataList.size()<=0){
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
            // Rows come 20 per page, newest publish_datetime first; the 20 matches the full-page
            // check in setupRecyclerView.
            pageIndex = 1;
            Map<String, String> parameter = new HashMap<>();
            parameter.put("User_id",""+userId);
            parameter.put("Article_type","2");
            parameter.put("Title",""+title);
            parameter.put("TagList","");
            parameter.put("Show","true");
            parameter.put("CheckStatus","2");
            parameter.put("Commend","");
            parameter.put("PageIndex", "" + pageIndex);
            parameter.put("PageCount", "20");
            parameter.put("OrderByValue","publish_datetime");
            parameter.put("OrderBy","desc");
            // Request code 1 routes the reply to onFirstResult.
            presenter.dispatch(1,context, ApiConstants.ApiEndpoints.ARTICLE_LIST, parameter);
        }

    }
    @Override
    public void loadNextPage() {
        if (loading) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerHelper.showClickToLoad(footerView);

            } else {
                // The page number moves forward before the request is sent; onError or onFailure
                // undo this step if the request fails.
                pageIndex++;
                footerHelper.showLoading(footerView);
                Map<String, String> parameter = new HashMap<>();
                parameter.put("User_id",""+userId);
                parameter.put("Article_type","2");
                parameter.put("Title",""+title);
                parameter.put("TagList","");
                parameter.put("Show","true");
                parameter.put("CheckStatus","2");
                parameter.put("Commend","");
                parameter.put("PageIndex", "" + pageIndex);
                parameter.put("PageCount", "20");
                parameter.put("OrderByValue","publish_datetime");
                parameter.put("OrderBy","desc");
                // Code 2 routes the reply to onSecondResult, and on error or failure it switches
                // the footer to click-to-load.
                presenter.dispatch(2,context, ApiConstants.ApiEndpoints.ARTICLE_LIST, parameter);
            }

        }
    }

    @Override
    public void onFirstResult(int requestCode, String response) {
        List<HotPageModel.RowsData>list= parseRows(response);
        showUpdateTip(list);
        dataList.clear();
        if(list!=null){
            dataList.addAll(list);
        }

        // The adapter, footer and layout manager are all rebuilt for every first page, not only
        // the first time.
        setupRecyclerView();
        if(dataList.size()==0){
            showStatusIcon(R.drawable.icon_default_no_data,"暂无记录哦～");
        }else{
            resetStatus();
        }

    }

    @Override
    public void onSecondResult(int requestCode, String response) {
        // A next-page reply that arrives after a refresh reset the index to page 1 belongs to the
        // old list and is dropped.
        if(pageIndex <= 1){
            return;
        }
        // Rows are appended to the shared list, and an empty page switches the footer to its
        // no-more state.
        List<HotPageModel.RowsData>list= parseRows(response);
        dataList.addAll(list);


        if(headerAdapter!=null){
            headerAdapter.notifyDataSetChanged();
        }
        if(list.size()==0){
            footerHelper.showNoMore(footerView);
        }
    }

    private void showUpdateTip(List<HotPageModel.RowsData> list) {
        if(refreshing){
            // The tip shows the count from countNewPageItems between the cached and the new first
            // page, and the cache is then replaced. Because refreshing starts true, the first load
            // also shows a tip, compared against an empty cache.
            tipView.showTip("iTOP热点推荐引擎有"+AppUtils.countNewPageItems(cachedList,list)+"条更新");
            cachedList.clear();
            if(list!=null) {
                cachedList.addAll(list);
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
        // For any code other than 30, the page index is stepped back so the failed page is asked
        // for again, and a failed next page offers click-to-load in the footer.
        if(30 != requestCode){

            if(pageIndex > 1){
                pageIndex--;
            }
            if(requestCode == 2){
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onFailure(int requestCode, String message) {
        // The list is hidden only when the message matches the offline text that loadInitial
        // shows; any other failure keeps the list visible.
        if(message.equals("暂时木有网络,刷新看看?")){
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");

        }else{
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if(30 != requestCode){

            if(pageIndex > 1){
                pageIndex--;
            }
            if(requestCode == 2){
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // The spinner stops when a request with a code other than 30 finishes. loading is updated
        // for every code.
        if(30 != requestCode && !isLoading){
            swipeRefreshLayout.setRefreshing(false);
        }
        this.loading = isLoading;
    }

    @Override
    public void onRefresh() {
        // Setting refreshing makes the reply to this reload show the update tip.
        refreshing = true;
        loadFirstPage();
    }
    public void setupRecyclerView() {
        HotVideoRecyclerViewAdapter adapter = new HotVideoRecyclerViewAdapter(context,dataList,"video","");
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
//        增加footerview
        if(dataList.size()>=20){
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        }else if(dataList.size()!=0){
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        // A one-column vertical staggered grid is used. The span lookup lets header and footer
        // items take the full width.
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        //使瀑布流头部或尾部跨列布局
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                gridLayoutManager.getSpanCount()));

        recyclerView.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void onLoadMore() {
//，加载更多的代码
        loadNextPage();
    }


    /**
     * Reads data.rows as a string, passes it to GenericJsonParser, and stores data.total in
     * totalCount. Malformed JSON or a missing data or rows key returns an empty list.
     */
    public List<HotPageModel.RowsData>parseRows(String response){
        GenericJsonParser<HotPageModel.RowsData> parser = new GenericJsonParser<>(HotPageModel.RowsData.class);
        List<HotPageModel.RowsData>list;
        try {
            JSONObject resultObject =new JSONObject(response);
            JSONObject dataObject= resultObject.getJSONObject("data");
            String rows=dataObject.getString("rows");
            totalCount=dataObject.optInt("total",0);
            list = parser.parseList(rows);

        } catch (JSONException e1) {
            e1.printStackTrace();
            list=  new ArrayList<>();
        }

        return  list;
    }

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

        @Override
        public void onBottom() {
//            滚到底了
            refreshing = false;
            loadNextPage();

        }
    }

    /**
     * 网络可用时重新加载
     */
    @Override
    public void dismissStatus() {
        // Without a network, the status view stays and only a toast is shown. With a network, the
        // status is dismissed and the first page is loaded again.
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");

        }else {
            super.dismissStatus();
            loadInitial();
        }

    }



}
