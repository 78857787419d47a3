/*
 * Shows a paged list of one user's materials, with pull-to-refresh, paging at the bottom of the
 * list, and empty, offline and retry states. initViews wires the NetworkErrorHandler, the footer
 * and the scroll listener, reads the user id from the arguments and calls onUnReadMsgUpdate. That
 * method requests page 1 with task code 1 after a short delay. Page-1 results replace the list and
 * rebuild the adapters. Scrolling to the bottom requests the next page with task code 2, and its
 * rows are appended. materials, pageIndex and noMoreData are shared by these steps, and failures
 * roll pageIndex back.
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.SearchMaterialAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.MaterialGetPageListBean;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoadDataView;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

@Deprecated
public class DesignerMaterialResesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, LoadDataView {
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private SearchMaterialAdapter materialAdapter;
    /**
     * The footer helper and footer view are created once in initViews and reused by every rebuilt
     * adapter.
     */
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * This flag is set only when a next page comes back empty. loadNextPage does nothing while it
     * is true.
     */
    private boolean noMoreData = false;
    List<MaterialGetPageListBean.DataBean.RowsBean> materials = new ArrayList<MaterialGetPageListBean.DataBean.RowsBean>();
    /**
     * This is the 1-based page number sent as PageIndex.
     */
    private int pageIndex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NetworkErrorHandler presenter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    private String category;
    private String brand;
    private String type;
    private String searchContent;
    private SearchMaterialAdapter searchAdapter;
    private String userId;
    /**
     * newInstance stores its type argument under this key, and initViews reads that value back as
     * userId.
     */
    public static String argumentKey = "DesignerMaterialResesignFragment";

    @Override
    protected boolean tryLoadData() {
        return true;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.swipe_refresh_layout;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        presenter = new NetworkErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        userId = getArguments().getString(argumentKey);
        productTotal.setVisibility(View.VISIBLE);
        onUnReadMsgUpdate();

    }

    private void onUnReadMsgUpdate() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // When online, the spinner and the page-1 load start 200 ms later on the layout's message
        // queue. When offline, the retry text appears only if nothing is listed yet, so existing
        // rows stay visible.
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
            if (materials == null || materials.size() <= 0) {
                swipeRefreshLayout.setRefreshing(false);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }


    }

    public static Fragment newInstance(int position, String type) {
        DesignerMaterialResesignFragment fragment = new DesignerMaterialResesignFragment();
        Bundle args = new Bundle();
        args.putString(argumentKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void dismissStatus() {
        super.dismissStatus();
        // Offline, this only shows a toast. Online, it reloads through the same delayed path as
        // the first load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            onUnReadMsgUpdate();
        }

    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);

        } else {
            // Resets to 1 so that a refresh always starts from the first page. For example, after
            // three next-page loads, pageIndex goes from 4 back to 1.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("UserId",""+userId);
            params.put("PageIndex", "" + pageIndex);
            // A page size of 20 matches the size checks in setupRecyclerView and loadNextPage.
            params.put("PageCount", "20");
            params.put("orderByValue", "create_datetime");
            params.put("orderBy", "desc");

            presenter.dispatch(1, context, ApiConstants.ApiEndpoints.MATERIAL_GET_PAGE_LIST, params);
        }
    }


    @Override
    public void onFirstResult(int taskCode, String result) {
        Logger.d("得到刷新的结果getLoadMoreData--->:" + result.toString());
        MaterialGetPageListBean materialGetPageListBean = GsonUtil.fromJson(result, MaterialGetPageListBean.class);
        // The list is cleared before the parse check, so a response that fails to parse leaves an
        // empty list and shows the no-data icon.
        materials.clear();
        if (materialGetPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> data = materialGetPageListBean.getData().getRows();
            materials.addAll(data);
            resetStatus();
            // The label shows the server-reported total, which can be larger than the number of
            // rows loaded so far.
            productTotal.setText("素材" + materialGetPageListBean.getData().getTotal());

        }
        if (materials.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // A fresh pair of adapters and a new layout manager are built each time page 1 arrives.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        materialAdapter = new SearchMaterialAdapter(materials, "");
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(materialAdapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // With 20 or more rows, the footer is added in its default state so more rows can load.
        // With 1 to 19 rows, the footer shows no-more. With zero rows, no footer is added and the
        // empty status stays visible.
        if (materials.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else {
            if (materials.size() == 0) {
            } else {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerHelper.showNoMore(footerView);
            }

        }
        // One vertical span makes the staggered grid a single column. The span lookup is built
        // from the wrapper adapter set just above and from this span count.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void loadNextPage() {
        if (!noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerHelper.showClickToLoad(footerView);
            } else {
                // Next pages are requested only after a first page of at least 20 rows. With fewer
                // rows, bottom scrolls do nothing.
                if (materials.size() >= 20) {
                    // pageIndex is raised before the request, and onFailure and onError lower it
                    // again if the request fails.
                    pageIndex++;
                    footerHelper.showLoading(footerView);
                    Map<String, String> params = new HashMap<>();
                    params.put("orderByValue", "create_datetime");
                    params.put("orderBy", "desc");
                    params.put("UserId", "" + userId);
                    params.put("PageIndex", "" + pageIndex);
                    params.put("PageCount", "20");
                    presenter.dispatch(2, context, ApiConstants.ApiEndpoints.MATERIAL_GET_PAGE_LIST, params);

                }
            }
        }

    }

    @Override
    public void onSecondResult(int taskCode, String result) {
        Logger.d("得到加载更多的结果getLoadMoreData--->:" + result.toString());
        MaterialGetPageListBean materialGetPageListBean = GsonUtil.fromJson(result, MaterialGetPageListBean.class);
        if (materialGetPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> data = materialGetPageListBean.getData().getRows();
            materials.addAll(data);
            if (headerFooterAdapter != null) {
                headerFooterAdapter.notifyDataSetChanged();
            }
            // An empty page is the only case that sets noMoreData, and it switches the footer to
            // no-more.
            if (data.size() == 0) {
                noMoreData = true;
                footerHelper.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onFailure(int taskCode, String errorMessage) {
        ToastUtils.show(errorMessage);
        // Task code 30 is left alone. For the page tasks, pageIndex steps back by one but never
        // below 1, and a failed next page (code 2) switches the footer back to click-to-load.
        if (30 != taskCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (taskCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }

        }
    }

    @Override
    public void onError(int taskCode, String errorMessage) {
        // Only this exact offline message hides the list and shows the retry text. Any other error
        // keeps the list visible.
        if (errorMessage.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);

        }

        if (30 != taskCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (taskCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }

        }
    }

    @Override
    public void onStatus(int taskCode, boolean has) {
        if (30 != taskCode) {
            // When has is false, the spinner stops. For task 1, this also writes false to
            // noMoreData, so a new first page lets paging resume.
            if (!has) {
                if (taskCode == 1) {
                    this.noMoreData = has;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops immediately, and onUnReadMsgUpdate's delayed task turns it on again
        // when the device is online.
        swipeRefreshLayout.setRefreshing(false);
        onUnReadMsgUpdate();
    }

    @Override
    public void onEvent(PostResult result) {
            super.onEvent(result);

    }

    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {
        }

        /**
         * Reaching the bottom of the list drives paging. The other scroll callbacks do nothing.
         */
        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onMoved(int topPosition, int dy) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base class teardown has run.
        EventBus.getDefault().unregister(this);
    }
}
