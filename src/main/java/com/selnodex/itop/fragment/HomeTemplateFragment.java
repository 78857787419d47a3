/*
 * Shows products in a three-column grid, fetched twenty at a time, newest first. Swipe-to-refresh
 * reloads page 1, and scrolling or the footer asks for the next page. Request code 1 loads page 1,
 * which replaces the shared products list and rebuilds the grid; code 2 loads later pages, which
 * are appended to that list. The error, failure and status callbacks roll back pageIndex, reset
 * the footer and clear the nextPageLoading guard. A PostResult event with a matching tag sends a
 * statistics request with code 130. dispatchInvisible must run before any load, since it creates
 * the requesters, footer and listeners those paths use.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.HomeCaseTemplateListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DataCallback;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

@Deprecated
public class HomeTemplateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, DataCallback {
    /**
     * This is the single list shared with every adapter built in initRecyclerView. It is cleared
     * and refilled in place and never reassigned, so the adapter always reads the current rows.
     */
    private List<ProductBean> products = new ArrayList<>();
    private DefaultLoadMoreView footerHelper;
    private HomeCaseTemplateListAdapter adapter;
    private View footerView;
    /**
     * The last page number requested. loadFirstPage sets it to 1, it is raised before each
     * next-page request, and it is lowered again when that request fails.
     */
    private int pageIndex;
    /**
     * True while a next-page request is in flight. loadNextPage returns early while it is set, and
     * onStatus clears it when a request ends.
     */
    private boolean nextPageLoading;
    private NetworkErrorHandler productRequester;
    private ApiErrorHandler templateRequester;
    /**
     * These are filled from a PostResult event and sent as they are in the statistics request.
     * They stay null until such an event arrives.
     */
    private String userId, contentId, localLink, type;
    @BindView(R.id.tv_referesh_number)
    TextView mTvRefereshNumber;
    @BindView(R.id.default_toolbar_view)
    View mDefaultToolbarView;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout mIconOrderNoLayout;
    @BindView(R.id.rl_zuo_ping)
    RelativeLayout mRlZuoPing;
    @BindView(R.id.page_status_icon_iv)
    ImageView mPageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView mPageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView mRefreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView mRefreshAgainBtn;
    @BindView(R.id.fragmentcontent)
    RelativeLayout mFragmentcontent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // The event's result is cast without a check to a list of strings. It must hold at least
        // three entries, read in order as user id, content id and local link, or get throws.
        if (event.getTag().equals("Home_Template_Redesign_Fragment")) {
            List<String> params = (List<String>) event.getResult();
            userId = params.get(0);
            contentId = params.get(1);
            localLink = params.get(2);
            type = "0";
            requestData(130);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_template1;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        productRequester = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        templateRequester = new ApiErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(loadMoreListener);
        autoRefresh();
    }

    /**
     * With a network, it waits 200 ms, then shows the spinner and loads page 1. Without one, the
     * retry text replaces the list only when nothing has been loaded yet, so an offline refresh
     * keeps old rows on screen.
     */
    private void autoRefresh() {
        Logger.d("firstRefresh--->:");
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (products == null || products.size() <= 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * Scroll-driven load-more routes to loadNextPage, where the nextPageLoading guard drops repeat
     * triggers.
     */
    RecyclerView.OnScrollListener loadMoreListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            loadNextPage();
        }
    };

    /**
     * Resets pageIndex to 1 and asks, under code 1, for the first twenty rows sorted by
     * create_datetime descending. Offline, it only stops the spinner and shows a toast, so the
     * current rows stay.
     */
    @Override
    public void loadFirstPage() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("orderByValue", "create_datetime");
            params.put("orderBy", "desc");
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            productRequester.dispatch(1, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        } else {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        }
    }

    @Override
    public void onFirstResult(int requestCode, String json) {
        // A malformed response parses to an empty list, so the old rows are still cleared below
        // and the no-data icon shows.
        List<ProductBean> products = parseProducts(json);
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
            resetStatus();
        }
        // This checks the field, not the local, so a null parse result also ends in the no-data
        // state.
        if (this.products.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // A fresh adapter and layout manager are built on every first-page result, including each
        // pull-to-refresh.
        initRecyclerView();
    }

    @Override
    public void loadNextPage() {
        // Drops a second trigger while a page is pending, so one scroll cannot raise pageIndex
        // twice.
        if (nextPageLoading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            footerHelper.showClickToLoad(footerView);
        } else {
            nextPageLoading = true;
            // pageIndex is raised before sending. After page 1 it goes from 1 to 2 and page 2 is
            // requested; if that fails, onError or onFailure brings it back to 1 so the same page
            // is asked for again.
            pageIndex++;
            footerHelper.showLoading(footerView);
            Map<String, String> params = new HashMap<>();
            params.put("orderByValue", "create_datetime");
            params.put("orderBy", "desc");
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            productRequester.dispatch(2, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        }
    }

    @Override
    public void onSecondResult(int requestCode, String json) {
        List<ProductBean> products = parseProducts(json);
        // New rows are appended to the shared list, and notifyDataSetChanged redraws the existing
        // adapter. No adapter is built here.
        this.products.addAll(products);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty page is taken as the end of the data and switches the footer to its no-more
        // state.
        if (products.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int i) {
        // Only code 130 sends anything: a statistics report with Os fixed to android, and type and
        // the ids taken from the last event. Other codes are ignored.
        switch (i) {
            case 130:
                Logger.d("toRequest--->:" + "埋点");
                Map<String, String> params = new HashMap<>();
                params.put("Os", "android");
                params.put("User_id", userId);
                params.put("type", type);
                params.put("Content_id", contentId);
                params.put("Local_link", localLink);
                templateRequester.sendParams(i, context, ApiConstants.ApiEndpoints.STATISTICS, params);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResult(int i, String s) {

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Statistics errors stay silent, while page-load errors show errorMsg as a toast.
        if (requestCode != 130) {
            ToastUtils.show(errorMsg);
        }
        if (30 == requestCode) {

        } else {
            // A failed load-more undoes the page increment so the next scroll asks for the same
            // page again; at page 1 nothing changes.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // The offline text is matched exactly. Only that message hides the list and shows the
        // retry text; any other failure keeps the list visible.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 == requestCode) {

        } else {
            // Same rollback as in onError: a failed page 2 puts pageIndex back at 1 and re-enables
            // the footer's click-to-load.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isSuccess) {
        if (30 == requestCode) {

        } else {
            // isSuccess is the loading state: when a request ends the spinner stops and the next
            // page may be asked for again.
            if (!isSuccess) {
                nextPageLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * This load-more trigger from LoadMoreListener shares loadNextPage, and its guard, with the
     * scroll listener.
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Pull-to-refresh always reloads page 1, which replaces any appended pages.
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void dismissStatus() {
        // Offline, the status view stays and only a toast shows. Online, the status is cleared
        // before autoRefresh starts a new first-page load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            Logger.d("clickRefreshRetryBtn--->:");
            autoRefresh();
        }
    }

    private void initRecyclerView() {
        // Three columns per row. The same layout manager goes to both the adapter and the
        // RecyclerView, and the footer is attached after the adapter is set.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        adapter = new HomeCaseTemplateListAdapter(context, products, "redesign", layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
    }

    // 解析数据
    public List<ProductBean> parseProducts(String response) {
        // Reads the text of data.rows and parses it as a list of ProductBean. Invalid JSON, or a
        // response without data or rows, returns an empty list.
        List<ProductBean> products = null;
        GenericJsonParser<ProductBean> parser = new GenericJsonParser<>(ProductBean.class);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject jsonObject = object.getJSONObject("data");
            String json = jsonObject.getString("rows");
            products = parser.parseList(json);
        } catch (JSONException e) {
            e.printStackTrace();
            products = new ArrayList<>();
        }
        return products;
    }
}
