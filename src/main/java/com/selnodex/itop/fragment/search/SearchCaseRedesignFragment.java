/*
 * Shows paged search results for a keyword in a pull-to-refresh list. The keyword and search type
 * arrive as fragment arguments, initViews reads them, and dispatchInvisible builds the request and
 * footer helpers and starts the first load after a 200 ms delay. Requests go out through requester
 * with type 1 for the first page and type 2 for later pages, and replies come back to
 * onFirstResult and onSecondResult, which parse with parseProducts. parseProducts also sets
 * totalCount for the result tip. onStatus records when paging is finished, and the error callbacks
 * step pageIndex back so a failed page is asked for again.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

public class SearchCaseRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {

    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;

    @BindView(R.id.tip_view)
    TopCountView tipView;

    /**
     * Only 1 and 3 have a request branch and an adapter branch, so any other position sends no
     * request.
     */
    private int searchType = 1;

    /**
     * The adapter is built over this same list, so onFirstResult refills it in place and
     * onSecondResult appends to it instead of replacing it.
     */
    private List<ProductBean> products = new ArrayList<>();
    /**
     * Filled only by updatePendingProducts, and only while tipEnabled is true.
     */
    private List<ProductBean> pendingProducts = new ArrayList<>();
    private boolean tipEnabled = true;

    private ProductListAdapter productAdapter;
    private ExStaggeredGridLayoutManager layoutManager6;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Copied from onStatus; while true, loadNextPage returns before changing pageIndex.
     */
    private boolean noMoreData = false;

    private NetworkErrorHandler requester;
    private ApiErrorHandler paginator;
    private DefaultLoadMoreView pageStatusHelper;
    private View statusView;
    /**
     * This index counts from 1. It is reset to 1 on each first load and raised before each
     * next-page request, and the error callbacks lower it again only while it is above 1.
     */
    private int pageIndex;
    /**
     * Taken from the response's "total" field by parseProducts, with a default of 0, and shown in
     * the tip text.
     */
    private int totalCount;

    /**
     * initViews reads both values back under these exact keys, "position" and
     * "SearchResultRedesignActivity", so the keys must stay the same in both places.
     */
    public static Fragment newInstance(int position, String SearchResultRedesignActivity) {
        Bundle bundle = new Bundle();
        SearchCaseRedesignFragment fragment = new SearchCaseRedesignFragment();
        bundle.putInt("position", position);
        bundle.putString("SearchResultRedesignActivity", SearchResultRedesignActivity);
        Logger.d("搜索关键字=" + SearchResultRedesignActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SearchCaseRedesignFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    public void onEvent(PostResult message) {
        super.onEvent(message);
    }

    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // loadFirstPage and loadNextPage use requester, pageStatusHelper and statusView, so they
        // depend on this method having run first. Passing this makes the fragment the callback for
        // every reply and error.
        requester = new NetworkErrorHandler(context, this);
        pageStatusHelper = new DefaultLoadMoreView(context, this);
        statusView = pageStatusHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The listener's onBottom calls loadNextPage, so scrolling to the end of the list is what
        // drives paging.
        rlHomeCustomRequirements.addOnScrollListener(new MyScrollListener());

        onUnReadMsgUpdate();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        searchType = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");
    }

    private void onUnReadMsgUpdate() {
        Logger.d("firstRefresh--->:");
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // With a network, the spinner and the first request both start inside the delayed
        // runnable. Without one, the list is hidden and the retry text is shown, but only when no
        // products are loaded yet.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else {
            if (products == null || products.size() <= 0) {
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
               Logger.d("没有网络--->:");
        } else {
            // Resetting to 1 makes a pull-to-refresh restart paging from the first page.
            pageIndex = 1;
            // Type 1 searches by "Title" at SEARCH_CASE and type 3 by "Keyword" at
            // SEARCH_REDESIGN. Both ask for 20 rows per page, newest first by create_datetime. The
            // "" + keyword concatenation turns a null keyword into the text "null".
            if (searchType == 1) {
                Map parameter = new HashMap();
                parameter.put("orderByValue","create_datetime");
                parameter.put("orderBy","desc");
                parameter.put("Title","" + keyword);
                parameter.put("PageIndex", pageIndex + "");
                parameter.put("PageCount", "20");
                // Request type 1 marks a first-page load. Type 2 is sent by loadNextPage, and it
                // is the type that onError and onFailure handle as a next-page failure.
                requester.dispatch(1, context, ApiConstants.ApiEndpoints.SEARCH_CASE, parameter);
            } else if (searchType == 3) {
                Map parameter = new HashMap();
                parameter.put("orderByValue","create_datetime");
                parameter.put("orderBy","desc");
                parameter.put("Keyword","" + keyword);
                parameter.put("PageIndex", pageIndex + "");
                parameter.put("PageCount", "20");
                requester.dispatch(1, context, ApiConstants.ApiEndpoints.SEARCH_REDESIGN, parameter);
            }
        }
    }


    @Override
    public void onFirstResult(int type, String responseString) {
        // parseProducts also updates totalCount, so it must run before the tip below to show the
        // new total.
        List<ProductBean> parseProducts = parseProducts(responseString);
        tipView.showTip("为您找到相关结果约" + totalCount + "个");
        products.clear();
        if (parseProducts != null) {
            products.addAll(parseProducts);
            resetStatus();
        }
        // An empty first page, whether the server sent no rows or parsing failed, shows the
        // no-data icon in place of the list.
        if (products.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // Each first-page result builds a new adapter and layout manager around the refilled list.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        switch (searchType) {
            case 1:
                // The string tag and the value 2 are passed straight to ProductListAdapter, and
                // only the tag differs between the two search types.
                productAdapter = new ProductListAdapter(context, products, "redesign_demandcase", 2, keyword);
                break;
            case 3:
                productAdapter = new ProductListAdapter(context, products, "redesign", 2, keyword);
                break;
        }

        // One span in vertical orientation, so the items stack in a single column.
        layoutManager6 = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        rlHomeCustomRequirements.setAdapter(headerFooterAdapter);
        // This reads the adapter back from the view that was set just above, so it must come after
        // setAdapter.
        layoutManager6.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeCustomRequirements.getAdapter(), layoutManager6.getSpanCount()));
        layoutManager6.setAutoMeasureEnabled(true);
        rlHomeCustomRequirements.setLayoutManager(layoutManager6);
        rlHomeCustomRequirements.setHasFixedSize(true);
        rlHomeCustomRequirements.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadNextPage() {
        // Without a network the footer switches to click-to-load and pageIndex is left unchanged,
        // so a later try asks for the same page.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            pageStatusHelper.showClickToLoad(statusView);
        } else {
            if (noMoreData) {
                return;
            }
            // Raised before the request goes out. For example, with page 1 loaded this asks for
            // PageIndex 2, and if that request fails the error callbacks drop the index back to 1.
            pageIndex++;
            pageStatusHelper.showLoading(statusView);
            if (searchType == 1) {
                Map parameter = new HashMap();
                parameter.put("orderByValue","create_datetime");
                parameter.put("orderBy","desc");
                parameter.put("Title","" + keyword);
                parameter.put("PageIndex", pageIndex + "");
                parameter.put("PageCount", "20");
                requester.dispatch(2, context, ApiConstants.ApiEndpoints.SEARCH_CASE, parameter);
            } else if (searchType == 3) {
                Map parameter = new HashMap();
                parameter.put("orderByValue","create_datetime");
                parameter.put("orderBy","desc");
                parameter.put("Keyword","" + keyword);
                parameter.put("PageIndex", pageIndex + "");
                parameter.put("PageCount", "20");
                requester.dispatch(2, context, ApiConstants.ApiEndpoints.SEARCH_REDESIGN, parameter);
            }
        }

    }

    @Override
    public void onSecondResult(int type, String responseString) {
        List<ProductBean> parseProducts = parseProducts(responseString);
        // Appends to the list the adapter wraps, then notifies the header/footer wrapper so the
        // new rows appear.
        products.addAll(parseProducts);
        if (headerFooterAdapter != null) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        // An empty page switches the footer to its no-more state. noMoreData itself comes only
        // from onStatus.
        if (parseProducts.size() == 0) {
            pageStatusHelper.showNoMore(statusView);
        }

    }

    @Override
    public void onError(int requestType, String message) {
        // Every request type except 130 shows the server message as a toast.
        if (requestType != 130) {
            ToastUtils.show(message);
        }

        // For every type except 30, the page index steps back. For example, a failed request for
        // page 3 leaves pageIndex at 2, so the next bottom scroll asks for page 3 again, and the
        // index never drops below 1.
        if (30 != requestType) {
            if ((pageIndex) > 1)
                pageIndex--;

            if (requestType == 2) {
                pageStatusHelper.showClickToLoad(statusView);
            }
        }
    }

    @Override
    public void onFailure(int requestType, String message) {
        // Only this exact no-network text hides the list and shows the retry text; any other
        // failure message keeps the list visible.
        if (message.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestType) {
            if ((pageIndex) > 1)
                pageIndex--;

            if (requestType == 2) {
                pageStatusHelper.showClickToLoad(statusView);
            }
        }
    }

    @Override
    public void onStatus(int type, boolean isFinished) {
        // Set for every request type, so a finished status from any request also stops later
        // next-page loads.
        noMoreData = isFinished;
        if (30 != type) {
            if (!isFinished)
                swipeRefreshLayout.setRefreshing(false);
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
     * Reads the "data" object, passes its "rows" string to the generic parser and stores "total".
     * Malformed JSON, or a missing "data" or "rows" entry, yields an empty list. If that happens
     * before the "total" line runs, totalCount keeps its value from the previous response.
     */
    public List<ProductBean> parseProducts(String raw) {
        GenericJsonParser<ProductBean> parser = new GenericJsonParser<ProductBean>(ProductBean.class);
        List<ProductBean> replyList;
        try {
            JSONObject response = new JSONObject(raw);
            JSONObject data = response.getJSONObject("data");
            String result = data.getString("rows");
            totalCount = data.optInt("total", 0);
            replyList = parser.parseList(result);
        } catch (JSONException e) {
            replyList = new ArrayList<ProductBean>();
            e.printStackTrace();
        }
        return replyList;
    }

    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            // loadNextPage does its own network and no-more checks, so this can fire on every
            // bottom reach.
            loadNextPage();
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {
        }

        @Override
        public void onScrollStateChanged(int scrollState) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus, so the bus stops delivering events to
        // it after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismissStatus() {
        // The retry path: without a network it only shows a toast, and with one it clears the base
        // status and reruns the delayed first load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
               Logger.d("clickRefreshRetryBtn--->:");
            onUnReadMsgUpdate();
        }
    }

    private void updatePendingProducts(List<ProductBean> productList) {
        // While the tip is disabled, both the tip text and the pending list are left untouched. A
        // null list leaves pendingProducts empty after the clear.
        if (tipEnabled) {
            tipView.showTip("为您找到相关结果约" + totalCount + "个");
            pendingProducts.clear();
            if (productList != null) {
                pendingProducts.addAll(productList);
            }
        }
    }


    // Counts the ids in newData that are not present in oldData.
    public static int countNewItems(List<ProductBean> oldData, List<ProductBean> newData) {
        long start = System.nanoTime();
        List<Integer> different = new ArrayList<Integer>();
        List<Integer> oldDataString = new ArrayList<Integer>();
        List<Integer> newDataString = new ArrayList<Integer>();
        // An empty old list returns the new size at once, skipping the id comparison and the
        // timing print.
        if (oldData.size() == 0) {
            return newData.size();
        } else {
            for (ProductBean s : oldData) {
                oldDataString.add(s.getId());
            }
            for (ProductBean s : newData) {
                newDataString.add(s.getId());
            }
            // Each position in the new list is counted, so repeated ids count more than once. For
            // example, old ids [1, 2] and new ids [2, 3, 3] give 2. List.contains is a linear
            // scan, so the cost grows with the old size times the new size.
            for (Integer s : newDataString) {
                if (!oldDataString.contains(s)) {
                    different.add(s);
                }
            }
            long end = System.nanoTime();
            // The elapsed nanoseconds go to standard output, and only on the non-empty path.
            System.out.println("getDiffrent total times " + (end - start));
            return different.size();
        }
    }
}
