/*
 * Shows a paged, three-column staggered grid of one designer's products: templates when position
 * is 0 and cases when it is 1. Loading starts from initViews or onLazyLoad through
 * onUnReadMsgUpdate, which after a 200 ms delay turns on the refresh spinner and calls
 * loadFirstPage. That sends request type 1, and onFirstResult replaces the list and rebuilds the
 * adapters. Reaching the bottom calls onLoadMore, which raises pageIndex and sends type 2, and
 * onSecondResult appends the results. onError and onFailure roll pageIndex back, while
 * isLoadingMore and noMoreData keep load-more requests from overlapping or going past the last
 * page.
 */
package com.selnodex.itop.fragment.home;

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
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

@Deprecated
public class DesignerProductRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    /**
     * Sends the requests and reports back through this fragment's RequestCallback methods, passing
     * along the type given to dispatch.
     */
    private NetworkErrorHandler dataLoader;
    private boolean hasLoaded = false;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * 0 selects templates and 1 selects cases; any other value makes loadFirstPage and onLoadMore
     * send nothing.
     */
    private int position;
    /**
     * 1-based page number sent as PageIndex; it is raised before a next-page request and lowered
     * again if that request fails.
     */
    private int pageIndex;
    private boolean isLoadingMore = false;
    /**
     * Set when a first page has fewer than 20 items or a later page comes back empty, and it
     * blocks load-more until the next first-page result.
     */
    private boolean noMoreData = false;
    private List<ProductBean> products = new ArrayList<>();
    private View footerView;
    private DefaultLoadMoreView footerHelper;
    /**
     * Total taken from data.total in the last parsed response and shown in the productTotal label.
     */
    private int totalCount;
    private String designerId;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private ProductListAdapter productAdapter;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_productredesign;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // position and designerId are read from the arguments only here, so a request sent before
        // this runs uses position 0 and the text "null" as user_id.
        position = getArguments().getInt("position");
        designerId = getArguments().getString("designerId");
        productTotal.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        dataLoader = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        // Starts the first load as soon as the views exist.
        onUnReadMsgUpdate();
    }

    @Override
    public void onLazyLoad() {
        onUnReadMsgUpdate();
    }

    /**
     * Defers setRefreshing and loadFirstPage by 200 ms on the layout's message queue; with no
     * network it stops the spinner and shows the retry text instead.
     */
    private void onUnReadMsgUpdate() {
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
            swipeRefreshLayout.setRefreshing(false);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }
    public static Fragment newInstance(int position, String designerId){
        Bundle bundle = new Bundle();
        DesignerProductRedesignFragment fragment = new DesignerProductRedesignFragment();
        bundle.putInt("position", position);
        bundle.putString("designerId", designerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and turned on again by the delayed task in
        // onUnReadMsgUpdate.
        swipeRefreshLayout.setRefreshing(false);
        onUnReadMsgUpdate();
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A first-page load always restarts at page 1 and discards any load-more progress.
            pageIndex = 1;
            // request type 1 loads the first page, 2 the next page
            if (position == 1) {
                Map<String, String> map = new HashMap<>();
                // Both branches send the same parameters (newest first by create_datetime, 20 per
                // page); only the endpoint differs.
                map.put("user_id", designerId + "");
                map.put("orderByValue", "create_datetime");
                map.put("orderBy", "desc");
                map.put("PageIndex", pageIndex + "");
                map.put("PageCount", "20");
                dataLoader.dispatch(1, context, ApiConstants.ApiEndpoints.DESIGNER_CASE_LIST, map);
            } else if (position == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", designerId + "");
                map.put("orderByValue", "create_datetime");
                map.put("orderBy", "desc");
                map.put("PageIndex", pageIndex + "");
                map.put("PageCount", "20");
                dataLoader.dispatch(1, context, ApiConstants.ApiEndpoints.DESIGNER_TEMPLATE_LIST, map);
            }
        }
    }


    @Override
    public void onFirstResult(int type, String json) {
        // The old items are cleared before the size check, so an empty or malformed response shows
        // the no-data status instead of stale items.
        List<ProductBean> list = parseProducts(json);
        products.clear();
        if (list != null) {
            products.addAll(list);
            resetStatus();
        }
        if (products.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // The adapters are rebuilt on every first-page result rather than notified.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        switch (position) {
            case 0:
                productTotal.setText("模板" + "  " + totalCount);
                productAdapter = new ProductListAdapter(context, products, "designer_product", -1);
                break;
            case 1:
                productTotal.setText("案例" + "  " + totalCount);
                productAdapter = new ProductListAdapter(context, products, "designer_demandcase", -1);
                break;
        }
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.setAdapter(headerAdapter);
        // A first page shorter than the 20 requested means the server has nothing more. For
        // example, 20 items attach the footer in its default state so scrolling can load page 2, 7
        // items attach it showing no-more, and 0 items attach no footer.
        noMoreData = products.size() < 20;
        if (products.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (products.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Must run after setAdapter, because the lookup is built from recyclerView.getAdapter().
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onLoadMore() {
        // Returns early while a next-page request is in flight or after the last page, so repeated
        // bottom callbacks from scrolling and onReachBottom send no duplicate requests.
        if (isLoadingMore || noMoreData) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        } else {
            // pageIndex is raised before dispatch so the request asks for the next page; onError
            // and onFailure lower it again.
            pageIndex++;
            isLoadingMore = true;
            footerHelper.showLoading(footerView);
            if (position == 1) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", designerId + "");
                map.put("orderByValue", "create_datetime");
                map.put("orderBy", "desc");
                map.put("PageIndex", pageIndex + "");
                map.put("PageCount", "20");
                dataLoader.dispatch(2, context, ApiConstants.ApiEndpoints.DESIGNER_CASE_LIST, map);
            } else if (position == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", designerId + "");
                map.put("orderByValue", "create_datetime");
                map.put("orderBy", "desc");
                map.put("PageIndex", pageIndex + "");
                map.put("PageCount", "20");
                dataLoader.dispatch(2, context, ApiConstants.ApiEndpoints.DESIGNER_TEMPLATE_LIST, map);
            }
        }
    }

    @Override
    public void onSecondResult(int type, String json) {
        List<ProductBean> list = parseProducts(json);
        isLoadingMore = false;
        // Appends the results and notifies the shared adapter. Only an empty page marks the end,
        // so with 20 items per page a total of exactly 40 ends after a third, empty request.
        products.addAll(list);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
        if (list.size() == 0) {
            noMoreData = true;
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int type, String msg) {
        ToastUtils.show(msg);
        // Type 30 is left out of the rollback. For other types pageIndex drops back by one but
        // never below 1, and a failed type 2 clears isLoadingMore and shows click-to-load so the
        // same page can be tried again.
        if (30 != type) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (type == 2) {
                isLoadingMore = false;
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // Only the exact no-network message hides the list and shows the retry text; any other
        // failure keeps the list visible.
        if (msg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != type) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (type == 2) {
                isLoadingMore = false;
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int type, boolean loading) {
        // Stops the spinner when a request other than type 30 finishes.
        if (30 != type) {
            if (!loading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void dismissStatus() {
        super.dismissStatus();
        // Reloads from the first page only when a network is available.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            onUnReadMsgUpdate();
        }
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    /**
     * Only onBottom acts: reaching the end of the list asks for the next page through the same
     * guards in onLoadMore.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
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

        @Override
        public void onMoved(int dx, int dy) {

        }
    }

    /**
     * Expects an object whose data member holds rows and an optional total, which defaults to 0
     * and is stored in totalCount as a side effect. rows is read as a string and passed to
     * GenericJsonParser. A JSONException, such as a missing data or rows key, yields an empty list
     * and leaves totalCount unchanged if it happens before total is read.
     */
    public List<ProductBean> parseProducts(String json) {
        GenericJsonParser gp = new GenericJsonParser<>(ProductBean.class);
        List<ProductBean> list;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            String rows = data.getString("rows");
            totalCount = data.optInt("total", 0);
            list = gp.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

}
