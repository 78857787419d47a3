/*
 * Shows a paged list of asset entries in a RecyclerView inside a swipe-refresh layout, with a
 * load-more footer. Pull-to-refresh, the delayed auto-refresh and dismissStatus all lead to
 * loadFirstPage, which sends page 1 as action 1; onLoadMore leads to loadNextPage, which sends the
 * next page as action 2. The dispatcher answers through onFirstResult, onSecondResult, onError,
 * onFailure and onStatus. These share pageIndex, noMoreData and assetsList to rebuild or extend
 * the list and to roll back a failed page.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.AssetsListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.my.AssetsListBean;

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
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

public class ManagerAssetsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    /**
     * Created in initViews with this fragment as its callback. Requests go out through dispatch
     * with an action code: 1 for the first page and 2 for a following page.
     */
    Dispatcher presenter;
    private LoadMoreView loadMoreHelper = null;
    private View footerView = null;
    @BindView(R.id.rv_assets)
    RecyclerView rvAssets;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private AssetsListAdapter assetsAdapter;
    /**
     * The 1-based page last requested, or 0 before the first load. It is incremented before a
     * next-page request and decremented again when that request errors or fails.
     */
    private int pageIndex = 0;
    private List<AssetsListBean> assetsList;
    @BindView(R.id.sp_view)
    Spinner spView;
    private String[] spinnerItems = {"请选择作品"};
    /**
     * Set once a following page comes back empty, after which loadNextPage sends nothing. A
     * completed first-page request sets it back to false in onStatus.
     */
    private boolean noMoreData = false;
    /**
     * Taken from data.total of the last response that parsed that far, or 0 when total is absent.
     */
    int totalCount = 0;


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        assetsList = new ArrayList<>();
        presenter = new NetworkErrorHandler(context, this);
        // The footer view is created once here, so every adapter rebuilt in onUnReadMsgUpdate
        // shows this same footer object.
        loadMoreHelper = new DefaultLoadMoreView(context, this);
        footerView = loadMoreHelper.createView();
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spView.setAdapter(adapter);
        spView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        autoRefresh();
    }


    private void autoRefresh(){
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // Runs 200 ms later on the UI thread. The spinner started here is stopped in
                // onStatus when the request ends, or in loadFirstPage when the device is offline.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            //没有网络
            if (assetsList == null || assetsList.size() <= 0) {
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_assets;
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }


    @Override
    public void dismissStatus() {
        // When offline, the status view stays and only a toast is shown. When online, the status
        // is cleared and the delayed first-page load starts again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            autoRefresh();
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            // Stops the spinner here because no request is sent, so onStatus will not be called to
            // stop it.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Resets to page 1, so a refresh always restarts the list. The query asks for 20 rows,
            // the same size loadNextPage uses to decide whether more pages can exist. Product_id,
            // OrderByValue and OrderBy are sent empty.
            pageIndex = 1;
            Map<String, String> parameter = new HashMap<>();
            parameter.put("Product_id", "");
            parameter.put("PageIndex", pageIndex + "");
            parameter.put("PageCount", "20");
            parameter.put("OrderByValue", "");
            parameter.put("OrderBy", "");
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ASSETS_LIST, parameter);
        }
    }

    @Override
    public void loadNextPage() {
        if (!noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreHelper.showClickToLoad(footerView);
            } else if (assetsList.size() >= 20) {
                // Example: once page 1 has filled the list, pageIndex goes from 1 to 2 here. If
                // that request then errors, onError puts it back to 1, so a retry asks for page 2
                // again.
                pageIndex++;
                loadMoreHelper.showLoading(footerView);
                Map<String, String> parameter = new HashMap<>();
                parameter.put("Product_id", "");
                parameter.put("PageIndex", pageIndex + "");
                parameter.put("PageCount", "20");
                parameter.put("OrderByValue", "");
                parameter.put("OrderBy", "");
                presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ASSETS_LIST, parameter);
            }
        }
    }

    @Override
    public void onFirstResult(int action, String obj) {
        List<AssetsListBean> remoteSessions = parseAssets(obj);
        // A first-page result replaces the whole list instead of appending to it.
        assetsList.clear();
        if (remoteSessions != null) {
            assetsList.addAll(remoteSessions);
        }
        // Ten more beans are appended after the parsed rows, with nicknames made of the numbers 0
        // to 9 followed by a fixed suffix. The size checks that follow count these too.
        for (int i = 0; i < 10;i++){
            AssetsListBean list = new AssetsListBean();
            list.setNickname(i+"小明");
            assetsList.add(list);
        }
        // Rebuilds the adapter and footer from the new list; onSecondResult relies on the
        // assetsAdapter created there.
        onUnReadMsgUpdate();
        if (assetsList.size() == 0) {
            showStatusIcon(R.drawable.icon_weixin, "");
        } else {
            resetStatus();
        }
    }

    public void onUnReadMsgUpdate() {
        // A new adapter pair is built on each call instead of being refreshed. The footer is
        // attached only when the list reaches 20 rows, so shorter lists show no load-more footer.
        assetsAdapter = new AssetsListAdapter(context,assetsList);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(assetsAdapter);
        rvAssets.setAdapter(headerFooterAdapter);
        if (assetsList.size() >= 20) {
            RecyclerViewUtils.setFooterView(rvAssets, footerView);
        }
        // Uses a single vertical column and is set after the adapter, because the span-size lookup
        // reads back the adapter just installed.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rvAssets.getAdapter(),
                        layoutManager.getSpanCount())
        );
        rvAssets.setLayoutManager(layoutManager);
    }

    public List<AssetsListBean> parseAssets(String obj) {
        GenericJsonParser<AssetsListBean> parser = new GenericJsonParser<AssetsListBean>(AssetsListBean.class);
        List<AssetsListBean> dataList;
        // Expects an object whose data member holds rows as JSON array text, plus an optional
        // total. Any JSONException, such as a missing data or rows key or text that is not JSON,
        // yields an empty list, so callers never get null from here. If data is missing,
        // totalCount keeps its old value because the exception is thrown before it is assigned.
        try {
            JSONObject json = new JSONObject(obj);
            String strDatas = json.getJSONObject("data").getString("rows");
            totalCount = json.getJSONObject("data").optInt("total", 0);
            dataList = parser.parseList(strDatas);
        } catch (JSONException e) {
            e.printStackTrace();
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    @Override
    public void onSecondResult(int action, String obj) {
        List<AssetsListBean> remoteSessions = parseAssets(obj);
        // assetsAdapter must already exist, so a following-page result assumes a first-page result
        // has already been handled.
        assetsList.addAll(remoteSessions);
        assetsAdapter.notifyDataSetChanged();
        // Only an empty page ends paging; a page with 1 to 19 rows leaves noMoreData false.
        if (remoteSessions.size() == 0) {
            noMoreData = true;
            loadMoreHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int action, String obj) {
        ToastUtils.show(obj);
        // For any action except 30, the page counter is rolled back, but never below 1, so the
        // next request repeats the failed page. For action 2 the footer returns to click-to-load
        // so the user can try again.
        if (30 != action) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (action == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int action, String obj) {
        ToastUtils.show(obj);
        // Handled exactly like onError, so a failed transport and an error response leave the same
        // paging state.
        if (30 != action) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (action == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int action, boolean hasError) {
        if (30 != action) {
            // hasError is the loading state: the spinner stops when a request ends, and a finished
            // first page resets noMoreData to false.
            if (!hasError) {
                if (action == 1) {
                    noMoreData = hasError;
                }
                // Stops the pull-to-refresh spinner after both first-page and following-page
                // requests.
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
