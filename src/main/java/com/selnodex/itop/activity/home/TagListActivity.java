/*
 * Shows products filtered by one tag, taken from the intent's "tag" and "name" extras, in a
 * three-column staggered grid with pull-to-refresh and paging by 20. Requests are built as a
 * parameter map and sent through productPresenter with code 1 for the first page or code 2 for the
 * next page. The callbacks below then replace or extend productList, rebuild or notify the adapter
 * and switch the footer between loading, click-to-load and no-more. pageIndex and hasMore are
 * shared by the request and callback paths: pageIndex is stepped back after a failure, and hasMore
 * blocks another next-page request until onStatus reports that loading ended.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MenuBean;
import com.selnodex.itop.model.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.DefaultLoadMoreView;
import unnamed.LoadMoreView;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ResultListener;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.LoadMoreRetryListener;

/**
 * The activity is its own refresh, load-more, request-result, retry and designer-click listener.
 */
public class TagListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, LoadMoreRetryListener, UserDesignerListAdapter.DesignerClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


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

    private List<ProductBean> cachedProducts;


    private ProductListAdapter productAdapter;

    private boolean hasMore = false;
    /**
     * Stays 0 until the first load sets it to 1, then goes up by one for each next-page request.
     */
    private int pageIndex = 0;
    List<MenuBean> menuList = new ArrayList<>();
    private LoadMoreView loadMoreHelper = null;
    private View footerView = null;
    int totalCount = 0;
    /**
     * Holds the position from the last item click.
     */
    private int pendingCode = 0;

    ResultListener menuPresenter;
    Dispatcher productPresenter;
    /**
     * Both must be non-null for any request to be built.
     */
    private String tagTitle = "";
    private String tagValue = "";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_designer_list;
    }

    @Override
    protected void initWidgets() {
        // getExtras() must not be null here. Only null values for the two keys are tolerated, and
        // they stop requests from being built.
        tagValue = getIntent().getExtras().getString("tag");
        tagTitle = getIntent().getExtras().getString("name");
        if (tagValue != null && tagTitle != null) {
            setTitleText(tagTitle);

        }

        // Both handlers get this activity as their callback. Only productPresenter sends requests
        // in this class.
        menuPresenter = new ApiErrorHandler(activityContext, this);
        productPresenter = new NetworkErrorHandler(activityContext, this);

        recyclerView.addOnScrollListener(new MyScrollListener());
        // The footer view is created once and reused each time setupProductList attaches a new
        // adapter.
        loadMoreHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = loadMoreHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        detachAppContext();
    }

    private void detachAppContext() {

        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // The spinner is turned on and the first page is requested 200 ms later, posted to
                // the layout's message queue.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Without network, the error view appears only when menuList is empty.
            if (menuList != null && menuList.size() > 0) {
            } else {

                showErrorView("暂时木有网络,刷新看看?");
            }

        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {

            // Every first load restarts paging at page 1, whether it comes from startup, a pull or
            // a retry.
            pageIndex = 1;
            if (tagValue != null && tagTitle != null) {
                this.params = new HashMap<String, String>();
                this.params.put("User_id", "");
                this.params.put("Product_type", "");
                this.params.put("Keyword", "");
                this.params.put("Min_price", "");
                this.params.put("Max_price", "");
                // Only TagList and the paging keys carry values. PageCount fixes the page size at
                // 20, which the size checks in onLoadMore and setupProductList rely on.
                this.params.put("TagList", "" + tagValue);
                this.params.put("Commend", "");
                this.params.put("PageIndex", "" + pageIndex);
                this.params.put("PageCount", "20");
                this.params.put("OrderByValue", "");
                this.params.put("OrderBy", "");
                productPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, this.params);

            }

        }

    }

    @Override
    public void onLoadMore() {
        // hasMore works as an in-flight flag and not as a "more pages" flag. It is set when a next
        // page is asked for and cleared once loading ends, so no second request goes out meanwhile.
        if (!this.hasMore) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                loadMoreHelper.showClickToLoad(footerView);
            } else if (productList.size() >= 20) {
                this.pageIndex++;
                this.hasMore = true;
                loadMoreHelper.showLoading(footerView);
                if (tagValue != null && tagTitle != null) {
                    this.params = new HashMap<String, String>();
                    this.params.put("User_id", "");
                    this.params.put("Product_type", "");
                    this.params.put("Keyword", "");
                    this.params.put("Min_price", "");
                    this.params.put("Max_price", "");
                    this.params.put("TagList", "" + tagValue);
                    this.params.put("Commend", "");
                    this.params.put("PageIndex", "" + pageIndex);
                    this.params.put("PageCount", "20");
                    this.params.put("OrderByValue", "");
                    this.params.put("OrderBy", "");
                    productPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, this.params);

                }
            }
        }
    }

    @Override
    public void onFirstResult(int code, String result) {
        // parseProducts returns an empty list on malformed JSON, so a bad reply ends in the empty
        // view.
        List<ProductBean> data = parseProducts(result);
        productList.clear();
        if (data != null) {
            productList.addAll(data);
        }
        // Builds a new adapter around productList and reattaches the footer according to the
        // list's size.
        setupProductList();
        if (productList.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {

            showContentView();
        }
    }

    @Override
    public void onSecondResult(int code, String result) {
        // Appending happens only for the next-page request (code 2). Any other code leaves the list unchanged.
        if (code == 2) {
            List<ProductBean> data = parseProducts(result);
            // An empty page switches the footer to no-more. The list is still notified.
            if (data.size() == 0) {
                loadMoreHelper.showNoMore(footerView);
            }
            productList.addAll(data);
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestData(int code) {

    }

    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
        // Code 30 is left alone.
        if (30 == code) {

        } else {
            // Stepping back lets the next attempt ask for the same page. Example: a failed request
            // for page 3 drops pageIndex to 2, and the next onLoadMore raises it to 3 again.
            if (this.pageIndex > 1)
                this.pageIndex--;

            // Only a failed next-page request offers click-to-load in the footer.
            if (code == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(msg);
        // Same handling as onError: code 30 is skipped, and otherwise the page is stepped back and
        // the footer reset.
        if (30 == code) {

        } else {
            if (this.pageIndex > 1)
                this.pageIndex--;

            if (code == 2) {
                loadMoreHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onStatus(int code, boolean isLoading) {
        if (30 == code) {

        } else {
            // hasMore is cleared only when loading has ended, which reopens onLoadMore. The
            // pull-to-refresh spinner is stopped at the same time.
            if (!isLoading) {
                this.hasMore = isLoading;
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }


    /**
     * Only onBottom acts. The other scroll events are ignored.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        // Reached the end of the list: request the next page
        @Override
        public void onBottom() {

            onLoadMore();

        }

        @Override
        public void onMoved(int i, int i1) {

        }
    }


    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    List<ProductBean> productList = new ArrayList<>();
    int loadState = 0;

    /**
     * Runs for each first-page result. onSecondResult later appends to the same productList and
     * notifies headerAdapter rather than calling this again.
     */
    public void setupProductList() {



            productAdapter = new ProductListAdapter(activityContext, productList, "article");
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
            recyclerView.setAdapter(headerAdapter);
        // With 20 or more items, the footer is attached as it is, so a next page can load. With 1
        // to 19 items, the footer shows no-more. With 0 items, no footer is attached.
        if (productList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if(productList.size()!=0){
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            loadMoreHelper.showNoMore(footerView);

        }

        // Three vertical columns. HeaderSpanSizeLookup is given the wrapping adapter and that span
        // count.
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);



    }


    @Override
    public void onReachBottom() {
        // Same entry point as scrolling to the list bottom.
        onLoadMore();
    }


    /**
     * Expects {"data":{"rows":...,"total":n}}. The rows value is read as text and handed to the
     * generic parser, while total defaults to 0 and is stored in totalCount. A JSONException, such
     * as invalid JSON or a missing data or rows key, yields an empty list instead.
     */
    public List<ProductBean> parseProducts(String result) {


        GenericJsonParser<ProductBean> parser = new GenericJsonParser<ProductBean>(ProductBean.class);
        List<ProductBean> products;
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
            String rows = jsonObject.getString("rows");

            this.totalCount = jsonObject.optInt("total", 0);
            products = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            products = new ArrayList<ProductBean>();
        }
        return products;
    }

    @Override
    public void onItemClick(int pos, int id) {

        // Records the clicked position, then calls requestData with code 17.
        this.pendingCode = pos;
        requestData(17);
    }

    @Override
    public void onFollowClick(int pos, boolean isToFollow) {


    }

    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            // With network, the base reload runs first. detachAppContext then schedules the
            // delayed refresh of page 1.
            super.onReload();
            detachAppContext();
        }
    }


    @BindView(R.id.go_top)
    ImageButton goTop;

    public void initBehaviors() {

        // Shows the go-top button only when it is GONE. INVISIBLE is left unchanged.
        if (goTop.getVisibility() == View.GONE) {
            goTop.setVisibility(View.VISIBLE);
        }
    }

    public void restartActivity() {
        // Hides the go-top button only when it is currently VISIBLE.
        if (goTop.getVisibility() == View.VISIBLE) {
            goTop.setVisibility(View.GONE);
        }
    }



    /**
     * Each request assigns a new map here, so a map already dispatched is not changed by a later
     * request.
     */
    private Map<String, String> params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }
}
