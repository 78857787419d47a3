/*
 * Shows a paged product list for the current keyword in a three-column staggered grid, with
 * pull-to-refresh and load-more at the bottom. Requests go through presenter.dispatch with code 1
 * for the first page and code 2 for later pages. The presenter answers through the RequestCallback
 * methods, which rebuild or extend productList, switch the footer between loading, click-to-load
 * and no-more, and roll pageIndex back on errors. initViews must run before any load, because it
 * creates the presenter, footer and listeners every later step uses. onLazyLoad then starts the
 * first refresh.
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ApiConstants;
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

@Deprecated
public class HfiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback {
    @BindView(R.id.recyclerView)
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
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;
    @BindView(R.id.tip_view)
    TopCountView tipView;
    /**
     * True when the next first-page result should show the update tip. onRefresh sets it, reaching
     * the bottom clears it, and startRefresh leaves it unchanged.
     */
    private boolean isRefresh = true;
    /**
     * Mirrors the presenter's loading flag from onStatus. loadNextPage does nothing while it is
     * true, so bottom scrolls cannot stack page requests.
     */
    private boolean isLoading = false;
    /**
     * Number of the page last requested: 0 before any load, reset to 1 by loadFirstPage, raised by
     * loadNextPage and lowered after a failed request.
     */
    private int pageIndex = 0;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * False once the footer shows "no more". Each refresh sets it again in setupRecyclerView.
     */
    private boolean hasMore = true;
    @Override
    protected boolean tryLoadData() {
        return true;
    }
    HeaderAndFooterRecyclerViewAdapter adapter;
    Dispatcher presenter;
    int totalCount = 0;
    List<ProductBean> productList = new ArrayList<>();
    List<ProductBean> lastProductList = new ArrayList<>();
    @Override
    public void onEvent(PostResult response) {
        super.onEvent(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }


    private String userId="";
    private String searchTitle="";
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The keyword comes from the hosting activity's intent. A missing or blank extra leaves
        // searchTitle empty, so requests send an empty Title.
        if (getActivity().getIntent().hasExtra(MainActivity.keywordKey)&&!AppUtils.isBlank(getActivity().getIntent().getExtras().getString(MainActivity.keywordKey)))
            searchTitle = getActivity().getIntent().getExtras().getString(MainActivity.keywordKey);
        // The presenter and the footer helper both take this fragment as their callback: results
        // arrive in the RequestCallback methods here, and the footer helper holds it as its
        // LoadMoreListener.
        presenter = new NetworkErrorHandler(context, this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onLazyLoad() {
        startRefresh();
    }


    public void onUnReadMsgUpdate() {
        if (null != LoginUtil.getLoginMessage(context)) {
            // Without a login, userId keeps its previous value, which is an empty string until a
            // login is seen. Every request sends it as User_id.
            userId = "" + LoginUtil.getLoginMessage(context).getUser_info().getUser_id();
        }
    }

    private void startRefresh() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Online, the spinner and the first-page request start 200 ms later on the refresh
        // layout's queue. Offline, the list is hidden behind the retry text only when nothing is
        // loaded yet, so items already on screen stay visible.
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
            /**没有网络*/
            if (productList == null || productList.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }

        }
    }

    @Override
    public void loadFirstPage() {
        Logger.d("toRefreshRequest--->:");

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Every refresh starts again at page 1, asking for 20 items sorted by publish time,
            // newest first. PageCount must match the 20 in setupRecyclerView: with 10 here, a full
            // page of 10 would be judged the last.
            pageIndex=1;
            Map map = new HashMap();
            map.put("User_id", "" + userId);
            map.put("Article_type", "1");
            map.put("Title", "" + searchTitle);
            map.put("TagList", "");
            map.put("Show", "true");
            map.put("CheckStatus", "2");
            map.put("Commend", "");
            map.put("PageIndex", "" + pageIndex);
            map.put("PageCount", "" + 20);
            map.put("OrderByValue", "publish_datetime");
            map.put("OrderBy", "desc");
            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
        }
    }

    @Override
    public void loadNextPage() {
        // Skipped while a request is in flight. Offline it only stops the spinner and leaves
        // pageIndex unchanged, so the same page is asked for next time.
        if (!isLoading) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // Raised before the request, for example from 1 to 2; onError and onFailure lower
                // it again if the request fails.
                pageIndex = pageIndex + 1;
                footerHelper.showLoading(footerView);
                Map map = new HashMap();
                map.put("User_id", "" + userId);
                map.put("Article_type", "1");
                map.put("Title", "" + searchTitle);
                map.put("TagList", "");
                map.put("Show", "true");
                map.put("CheckStatus", "2");
                map.put("Commend", "");
                map.put("PageIndex", "" + pageIndex);
                map.put("PageCount", "" + 20);
                map.put("OrderByValue", "publish_datetime");
                map.put("OrderBy", "desc");
                presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, map);
            }
        }
    }

    @Override
    public void onFirstResult(int what, String data) {
        Logger.d("getRefreshData--->:" + data);
        List<ProductBean> list = parseProductList(data);
        showUpdateTip(list);
        productList.clear();
        if (list != null) {
            productList.addAll(list);
        }
        // The adapter, footer and layout manager are rebuilt each time. An empty result shows the
        // no-data status instead of the list.
        setupRecyclerView();
        if (productList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    @Override
    public void onSecondResult(int what, String data) {
        List<ProductBean> list = parseProductList(data);
        productList.addAll(list);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Only an empty page ends paging. A short page of, say, 7 items leaves hasMore true, so
        // one more request is made, and only its empty reply marks the footer as no more.
        if (list.size() == 0) {
            footerHelper.showNoMore(footerView);
            hasMore = false;
        }
    }

    @Override
    public void onError(int what, String msg) {
        ToastUtils.show(msg);
        // Code 30 is left alone. For other codes the counter is rolled back, but never below 1: if
        // page 3 fails, pageIndex goes back to 2 and the next loadNextPage asks for page 3 again.
        // A failed code-2 request lets the footer offer click-to-load.
        if (30 != what) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (what == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Only the exact no-network message hides the list behind the retry text, and any other
        // failure shows the list again. The rollback below follows the same rule as onError.
        if (msg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != what) {
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (what == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int what, boolean isLoading) {
        // The spinner is only ever turned off here, when loading ends for a code other than 30.
        // isLoading is recorded for every code.
        if (30 != what) {
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(isLoading);
            }
        }
        this.isLoading = isLoading;
    }

    public class MyScrollListener extends OnRecyclerViewScrollListener {

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Marks later first-page results as non-refresh, so no update tip appears until
            // onRefresh runs again.
            isRefresh = false;
            if (hasMore)
                loadNextPage();
        }

        @Override
        public void onMoved(int dx, int dy) {


        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadFirstPage();
    }

    public void setupRecyclerView() {
        ProductListAdapter productListAdapter = new ProductListAdapter(context, productList, "hfive");
        adapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
        recyclerView.setAdapter(adapter);
        // Twenty or more items attach the footer and keep loading possible. One to 19 items attach
        // it already showing no more, and 0 items attach no footer.
        hasMore = productList.size() >= 20;
        if (productList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (productList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is built from the header/footer adapter just set on the list, with the
        // three-column count.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onLoadMore() {
        // Requests the next page as a bottom scroll does, but without the hasMore check.
        loadNextPage();
    }

    public List<ProductBean> parseProductList(String data) {
        List<ProductBean> list;
        GenericJsonParser genericJsonParser = new GenericJsonParser<ProductBean>(ProductBean.class);
        try {
            // The reply must hold a data object with a rows array, read as text for the parser,
            // and an optional total stored in totalCount. Any JSON error yields an empty list,
            // which callers treat as an empty page.
            JSONObject obj = new JSONObject(data).getJSONObject("data");
            String array = obj.getString("rows");
            totalCount = obj.optInt("total", 0);
            list = genericJsonParser.parseList(array);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void dismissStatus() {
        // Offline this only shows a toast and keeps the current status. Online it clears the
        // status and starts a refresh.
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            /**重试后需要设置正在刷新的图标*/
            Logger.d("clickRefreshRetryBtn--->:");
            startRefresh();
        }
    }

    private void showUpdateTip(List<ProductBean> list) {
        if (isRefresh) {
            // Runs before productList is cleared, comparing the new list with the one saved at the
            // previous refresh, which is empty the first time. The saved list is then replaced,
            // and a null list leaves it empty.
            tipView.showTip("iTOP热点推荐引擎有" + AppUtils.countNewProducts(lastProductList, list) + "条更新");
            lastProductList.clear();
            if (list != null) {
                lastProductList.addAll(list);
            }
        }

    }
}
