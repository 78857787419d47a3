/*
 * Shows a paged, three-column staggered grid of focus items with Article_type 2, loaded through
 * swipe-to-refresh and a load-more footer. Page one goes out as request code 1 and replaces items.
 * Later pages go out as code 2 and are appended. The dispatcher reports results, failures and busy
 * state back through the listener methods. items is shared with the product adapter. totalCount,
 * taken from each response or set when a page comes back empty, decides whether another page is
 * requested.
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
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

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
import unnamed.ListDataListener;
import unnamed.DensityUtils;

public class FocusedVideoFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,ListDataListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected boolean tryLoadData() {
        return true;
    }
    /**
     * Set from onStatus; loadNextPage refuses to start while it is true, so only one page request
     * runs at a time.
     */
    private boolean loading=false;
    /**
     * Reset to 1 by each first-page load and incremented before each next-page request. Failure
     * handlers decrement it again.
     */
    private int pageIndex = 0;
    /**
     * One footer is created once in initViews and reattached and restyled as the list changes.
     */
    private LoadMoreView footerController = null;
    private View footerView = null;
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }

    Dispatcher presenter;
    /**
     * Taken from data.total in each parsed response. onSecondResult also sets it to the item count
     * when a page comes back empty, and loadNextPage uses it to stop paging.
     */
    int totalCount = 0;
    /**
     * The adapter receives this exact list, so clear and addAll here become visible after a
     * notify.
     */
    List<ProductBean> items = new ArrayList<>();
    /**
     * Null until the first result arrives, and that marks whether onUnReadMsgUpdate still has to
     * build the grid.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    /**
     * The dispatcher reports back to this fragment, and the footer calls onLoadMore on it. The
     * footer view is created here, once.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        presenter=new NetworkErrorHandler(context,this);
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);

    }
    /**
     * The base class calls this hook, and each call starts a refresh of page one.
     */
    @Override
    protected void dispatchInvisible() {
        startRefresh();

    }

    /**
     * With a network, it shows the spinner and requests page one after 200 ms. Offline, it stops
     * the spinner and, only when no rows are shown, disables pulling and shows the retry text.
     */
    private void startRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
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
            swipeRefreshLayout.setRefreshing(false);
            if (items == null || items.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * Always restarts at page 1 with 20 rows per page, so a refresh drops any earlier paging
     * position.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex=1;
            Map<String, String> param = new HashMap<>();
            param.put("Article_type", "2");
            param.put("PageIndex", "" + pageIndex);
            param.put("PageCount", "20");
            param.put("OrderByValue", "");
            param.put("OrderBy", "");
            presenter.dispatch(1,context, ApiConstants.ApiEndpoints.FOCUS_ARTICLE_LIST, param);
        }

    }

    /**
     * Requests the next page only when at least a full page is loaded and the known total is not
     * yet reached. For example, with total 45, 40 items fetch the next page, while 45 items switch
     * the footer to no-more. A total of 0 or less means unknown and does not block paging.
     */
    @Override
    public void loadNextPage() {
        if (!loading) {
            if (!NetworkUtils.isNetworkAvailable(context)) { //无网络
                ToastUtils.show("网络不给力");
                footerController.showClickToLoad(footerView);
            } else {
                    //有网络,可以加载更多
                if(items.size()>=20 && (totalCount <= 0 || items.size() < totalCount)){
                    pageIndex++;
                    footerController.showLoading(footerView);
                    Map<String, String> param = new HashMap<>();
                    param.put("Article_type", "2");
                    param.put("PageIndex", "" + pageIndex);
                    param.put("PageCount", "20");
                    param.put("OrderByValue", "");
                    param.put("OrderBy", "");
                    presenter.dispatch(2,context, ApiConstants.ApiEndpoints.FOCUS_ARTICLE_LIST, param);
                } else if (items.size() >= 20) {
                    footerController.showNoMore(footerView);
                }


            }
        }

    }


    /**
     * Replaces all rows with page one, then builds or refreshes the grid and footer. With no rows
     * it shows the no-data status icon.
     */
    @Override
    public void onFirstResult(int requestCode, String responseString) {
        List<ProductBean> rowsData = parseRows(responseString);
        items.clear();
        if (rowsData != null)
            items.addAll(rowsData);
        onUnReadMsgUpdate();
        //没有数据
        if (items.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    @Override
    public void onSecondResult(int requestCode, String responseString) {
        List<ProductBean> rowsData = parseRows(responseString);
        items.addAll(rowsData);
        headerAdapter.notifyDataSetChanged();
        // An empty page means there are no more rows, so paging stops and the footer shows "no
        // more".
        if (rowsData.size() == 0) {
            // Setting the total to the current count makes loadNextPage show no-more instead of
            // requesting again, until a later response overwrites it.
            totalCount = items.size();
            footerController.showNoMore(footerView);
        }
    }

    /**
     * Shows msg. For codes other than 30, it steps pageIndex back so the failed page is asked for
     * again. For example, a failed page 3 leaves pageIndex at 2, and the footer returns to
     * click-to-load for code 2.
     */
    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
        if (30 != requestCode) {
            if (pageIndex > 1) pageIndex--;
            if (requestCode == 2) footerController.showClickToLoad(footerView);
        }
    }

    /**
     * The no-network message hides the list behind the retry text; any other message shows the
     * list. Then it applies the same toast and rollback as onFailure.
     */
    @Override
    public void onError(int requestCode, String msg) {
        if (msg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText(msg);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(msg);
        if (30 != requestCode) {
            if (pageIndex > 1) pageIndex--;
            if (requestCode == 2) footerController.showClickToLoad(footerView);
        }

    }

    /**
     * loading follows every status change, but code 30 returns early and never stops the refresh
     * spinner.
     */
    @Override
    public void onStatus(int requestCode, boolean is) {
        loading = is;
        if (30 == requestCode) return;
        if (!is) swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * On the first result it creates the adapters, footer, spacing and three-column layout. Later
     * it only notifies and reattaches the footer, leaving the footer's state as it is for 20 or
     * more items.
     */
    public void onUnReadMsgUpdate() {
        if (headerAdapter == null) {
            ProductListAdapter adapter = new ProductListAdapter(context, items,"video".toString());
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(headerAdapter);
            // For example, 20 or more items attach the footer as-is, 5 items attach it as no-more,
            // and 0 items attach none.
            if (items.size() >= 20) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
            } else if (items.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
            ExStaggeredGridLayoutManager mStaggerLayoutManager = new ExStaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            // The lookup wraps the header adapter set above, so header and footer rows span all
            // three columns.
            mStaggerLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), mStaggerLayoutManager.getSpanCount()));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10), true));
            recyclerView.setLayoutManager(mStaggerLayoutManager);
        }else {
            headerAdapter.notifyDataSetChanged();
            if (items.size() >= 20) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
            } else if (items.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
        }
    }



    @Override
    public void onLoadMore() {
        loadNextPage();
    }


    /**
     * Only onBottom acts, and it calls loadNextPage.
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
            loadNextPage();
        }

        @Override
        public void onMoved(int dx, int dy) {

        }

    }

    /**
     * Parses data.rows as JSON text into ProductBean rows and stores data.total, defaulting to 0.
     * A JSONException returns an empty list, never null.
     */
    public  List<ProductBean> parseRows(String responseString){
        GenericJsonParser<ProductBean> parser = new GenericJsonParser<>(ProductBean.class);
        List<ProductBean> rows;
        try {
            JSONObject jo = new JSONObject(responseString).getJSONObject("data");
            String cons=jo.getString("rows");
            totalCount=jo.optInt("total",0);
            rows = parser.parseList(cons);
        } catch (JSONException e) {
            e.printStackTrace();
            rows =new ArrayList<>();
        }
        return rows;
    }
    /**
     * Offline, it only shows the no-network message. Online, it dismisses the status view and
     * starts a refresh.
     */
    @Override
    protected void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            startRefresh();
        }
    }

}
