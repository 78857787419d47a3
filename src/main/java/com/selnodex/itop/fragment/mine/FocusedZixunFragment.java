/*
 * Shows a paged article list in a pull-to-refresh RecyclerView with a load-more footer, requesting
 * pages of 20 through a Dispatcher. Refresh, hiding and status dismissal go through autoRefresh or
 * loadFirstPage, which reset pageIndex to 1; reaching the bottom goes through onLoadMore, which
 * advances it. Results are handled in onFirstResult, onSecondResult, onError, onFailure and
 * onStatus. The shared rows list backs the adapter, and loadingMore, set from onStatus, blocks
 * overlapping load-more requests. initViews must run before any load, since it creates the
 * dispatcher and footer.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.RecomentRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.LoadMoreView;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.NetworkErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.BottomReachedListener;

public class FocusedZixunFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener,BottomReachedListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Dispatcher dataLoader;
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
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /**
     * True while onStatus reports a request in progress, for any request id; onLoadMore does
     * nothing while it is set.
     */
    private boolean loadingMore = false;
    /**
     * Page last requested, starting at 1 once loadFirstPage runs; error callbacks roll it back.
     */
    private int pageIndex = 0;
    /**
     * One footer view is created here and reattached each time the adapter is rebuilt.
     */
    private LoadMoreView footerManager = null;
    private View footerView = null;
    public class MyScrollListener extends OnRecyclerViewScrollListener{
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
            onLoadMore();
        }
    }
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
    protected void initViews(View v) {
        super.initViews(v);
        // Every page request is sent through this dispatcher, which is built with the context and
        // this fragment.
        dataLoader = new NetworkErrorHandler(context, this);
        footerManager = new DefaultLoadMoreView(context,this);
        footerView = footerManager.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
    }
    int total = 0;
    /**
     * The list handed to the item adapter; the first page clears and refills it, and later pages
     * append to it.
     */
    List<HotPageModel.RowsData> rows = new ArrayList<>();
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Each time the base class reports the fragment hidden, the list reloads from page 1.
        autoRefresh();
    }
    @Override
    public void onRefresh() {
        loadFirstPage();
    }
    private void autoRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // With network, the spinner is turned on and page 1 is requested 200 ms later,
                // re-enabling the swipe layout in case the offline branch disabled it.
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
            // Offline: the spinner is stopped, and only when nothing is loaded is pull-to-refresh
            // disabled and the retry text shown.
            swipeRefreshLayout.setRefreshing(false);
            if (null == rows || rows.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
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
            // The request asks for 20 rows with empty ordering fields and id 1; id 2 marks a
            // load-more request in onError and onFailure.
            pageIndex = 1;
            Map<String, String> map = new HashMap<>();

            map.put("Article_type", "0");
            map.put("PageIndex", pageIndex + "");
            map.put("PageCount", "20");
            map.put("OrderByValue", "");
            map.put("OrderBy", "");

            dataLoader.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);

        }
    }
    @Override
    public void onLoadMore() {
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerManager.showClickToLoad(footerView);
            } else {
                // More is requested only while at least one full page is held: with 20 rows
                // pageIndex goes from 1 to 2; with 15 rows nothing is sent.
                if (rows.size() >= 20) {
                    pageIndex++;
                    footerManager.showLoading(footerView);
                    Map<String, String> map = new HashMap<>();
                    map.put("Article_type", "0");
                    map.put("PageIndex", pageIndex + "");
                    map.put("PageCount", "20");
                    map.put("OrderByValue", "");
                    map.put("OrderBy", "");
                    dataLoader.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);

                }
            }
        }
    }
    @Override
    public void onFirstResult(int fakeId, String data) {
        // parseRows can return null when the parser yields none, so it is checked before the rows
        // are copied.
        List<HotPageModel.RowsData> rois = parseRows(data);

        rows.clear();
        if (rois != null) {
           rows.addAll(rois);
        }
        // The adapter and footer are rebuilt for the new row count before the empty or reset
        // status is chosen.
        onUnReadMsgUpdate();

        // 成功刷新第一页后的处理
        if (rows.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();   //有数据时才重置状态
        }
    }

    @Override
    public void onSecondResult(int fakeId, String data) {
        // 成功加载更多后的处理
        List<HotPageModel.RowsData> rois = parseRows(data);
        // New rows extend the shared list; an empty page switches the footer to its no-more state.
        rows.addAll(rois);
        headerFooterAdapter.notifyDataSetChanged();
        if (rois.size() == 0) {
            footerManager.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int fakeId, String data) {
        ToastUtils.show(data);
        // For every id except 30, the page counter is rolled back but never below 1: a failed load
        // of page 3 returns pageIndex to 2, so the next onLoadMore asks for page 3 again.
        if (30 != fakeId) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Only a load-more failure (id 2) switches the footer to click-to-load.
            if (fakeId ==  2) {
                footerManager.showClickToLoad(footerView);
            }
        }
    }


    @Override
    public void onFailure(int fakeId, String data) {
        // A message equal to the retry text that autoRefresh shows offline hides the list and
        // shows the retry view; any other message keeps the list visible.
        if(data.equals("暂时木有网络,刷新看看?")){
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }else{
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(data);
        if ( 30 != fakeId ) {
            if(pageIndex > 1) {
                pageIndex--;
            }
            if ( fakeId == 2 ) {
                footerManager.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int fakeId, boolean isLoading) {
        // The spinner is stopped when loading ends for any id other than 30; it is never started
        // here.
        loadingMore = isLoading;
        if ( 30 != fakeId ) {
            if(!isLoading) {
                swipeRefreshLayout.setRefreshing(isLoading);
            }
        }
    }

    public void onUnReadMsgUpdate() {
        // Each call builds a new item adapter over rows and wraps it for header and footer
        // support, so the footer is reattached below according to the row count.
        RecomentRecyclerViewAdapter adapter = new RecomentRecyclerViewAdapter(context,rows,"价格：");
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);

        // With 20 or more rows the footer is added for further pages; with 1 to 19 it is added in
        // its no-more state; with 0 no footer is added.
        if(rows.size()>=20){
            RecyclerViewUtils.setFooterView(recyclerView,footerView);
        }else if(rows.size()==0){
            //暂无记录
        }else {//加载完成
            RecyclerViewUtils.setFooterView(recyclerView,footerView);
            footerManager.showNoMore(footerView);
        }

        // One vertical span; the span lookup receives the wrapping adapter read back from the
        // RecyclerView.
        ExStaggeredGridLayoutManager staggeredLm = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredLm.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredLm.getSpanCount()));
        recyclerView.setLayoutManager(staggeredLm);
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    /**
     * Expects an object whose data member holds a rows string and an optional total; the rows
     * string is parsed into RowsData items.
     */
    public List<HotPageModel.RowsData> parseRows(String json) {


        GenericJsonParser gjp = new GenericJsonParser(HotPageModel.RowsData.class);
        List<HotPageModel.RowsData> rois = null;
        try {
            JSONObject obj = new JSONObject(json);

            JSONObject obj1  = obj.getJSONObject("data");
            String json2 = obj1.getString("rows");
            // total falls back to 0 when missing.
            total = obj1.optInt("total", 0);

            rois = gjp.parseList(json2);

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON error yields an empty list, so callers see no rows rather than an
            // exception.
            rois = new ArrayList<>();
        }
        return rois;
    }
    @Override
    public void dismissStatus() {
        // Offline, only a toast is shown and the status view stays; online, it is dismissed and
        // page 1 reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            autoRefresh();
        }

    }
}
