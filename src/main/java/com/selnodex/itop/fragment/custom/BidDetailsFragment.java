/*
 * Shows a paged list from the bid-details endpoint, with pull-to-refresh and load-more.
 * dispatchInvisible builds the network handler and the footer, then refreshData checks
 * connectivity and, after a short delay, calls loadFirstPage. Page 1 goes out under request code 1
 * and later pages under code 2 from onLoadMore. The loaders and the callback methods share
 * pageIndex: a failed request steps it back, so the same page is asked for again. Code 30 is kept
 * out of the rollback and spinner handling.
 */
package com.selnodex.itop.fragment.custom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.custom.BidDetailsAdapter;
import com.selnodex.itop.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.LoadCallback;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

public class BidDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,
        LoadCallback {

    private NetworkErrorHandler presenter;
    /**
     * Last page requested, 1-based. loadFirstPage resets it to 1, onLoadMore raises it before
     * sending, and the error callbacks lower it again.
     */
    private int pageIndex = 1;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    private List<String> dataList = new ArrayList<>();
    private boolean endReached;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bid_details;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Built before refreshData, because loadFirstPage dispatches through presenter and the
        // load-more path updates footerView.
        presenter = new NetworkErrorHandler(this.context,this);
        footerHelper = new DefaultLoadMoreView(this.context,this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);//下拉刷新
        refreshData();
    }

    private void refreshData() {
        // Offline with an empty list shows the retry text. Offline with items already held does
        // nothing, so the list stays as it is.
        if (!NetworkUtils.isNetworkAvailable(context)){
            if (dataList==null||dataList.size()<=0){
                showRetryText("暂时木有网络,刷新看看?");
            }
        }else {
            if (swipeRefreshLayout!=null){
                // Waits 200 ms, then shows the spinner and loads page 1. If swipeRefreshLayout is
                // null, nothing is loaded.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BidDetailsFragment.this.swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                },200);
            }
        }
    }

    public void onUnReadMsgUpdate(){
        BidDetailsAdapter adapterBid = new BidDetailsAdapter(this.context, dataList);
        HeaderAndFooterRecyclerViewAdapter adapterRv = new HeaderAndFooterRecyclerViewAdapter(adapterBid);
        mRecyclerView.setAdapter(adapterRv);
        // 20 matches the PageCount sent, so the footer appears only when at least one full page is
        // held.
        if (dataList.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView,footerView);
        }
        final ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, 1);
        // The lookup is built from the wrapper adapter set just above, so setAdapter must come
        // first.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter)mRecyclerView.getAdapter(),layoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadFirstPage() {
        // Offline, it stops the spinner and returns before touching pageIndex, so paging stays
        // where it was.
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show( "网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;

        HashMap<String, String> params = new HashMap<>();
        // The product and ordering filters are sent empty. Numbers go as decimal strings, e.g.
        // page 1 of 20 as "1" and "20".
        params.put("Product_id","");
        params.put("PageIndex",pageIndex+"");
        params.put("PageCount","20");
        params.put("OrderByValue","");
        params.put("OrderBy","");
        presenter.dispatch(1,context, ApiConstants.ApiEndpoints.BID_DETAILS,params);
    }

    @Override
    public void onFirstResult(int requestCode, String resultData) {
    }

    @Override
    public void onLoadMore() {

        if (endReached) return;
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        // More is asked for only once a full page of 20 is held. The page is raised before
        // sending, e.g. 1 becomes 2 and "2" goes out under code 2; the error callbacks undo this
        // step if the request fails.
        if (dataList.size()>=20){
            pageIndex ++;
            footerHelper.showLoading(footerView);
            HashMap<String, String> params = new HashMap<>();
            params.put("Product_id","");
            params.put("PageIndex",pageIndex+"");
            params.put("PageCount","20");
            params.put("OrderByValue","");
            params.put("OrderBy","");
            presenter.dispatch(2,context,ApiConstants.ApiEndpoints.BID_DETAILS,params);
        }

    }

    @Override
    public void onSecondResult(int requestCode, String resultData) {

    }

    @Override
    public void onError(int requestCode, String msg) {
        ToastUtils.show(msg);
        // Code 30 only shows the message. For any other code pageIndex steps back, e.g. a failed
        // page 3 leaves it at 2, so the next load-more asks for 3 again; it never drops below 1. A
        // failed load-more (code 2) also resets the footer to click-to-load.
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);

            }
        }

    }

    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
        // Same rollback as onError, so both failure paths leave pageIndex and the footer in the
        // same state.
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onStatus(int requestCode, boolean hasMoreData) {
        // hasMoreData is the loading state (true as a request starts, false when it ends), so the
        // refresh spinner stops when a request ends.
        if (30 != requestCode && !hasMoreData) {
            this.endReached = hasMoreData;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Pull-to-refresh reloads the first page.
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void dismissStatus() {
        // Offline, the status view stays and no reload starts. Online, the status view is
        // dismissed first and then refreshData runs again.
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
            return;
        }
        super.dismissStatus();
        this.refreshData();


    }
}
