/*
 * Shows search results for one keyword as a single-column list, fetched 20 at a time from the
 * material page-list endpoint. loadFirstPage runs on start and on swipe, and loadNextPage runs
 * from the scroll listener or the footer. Both go through listPresenter, whose callbacks come back
 * tagged action 1 for the first page and 2 for later ones. onStatus keeps the loading flag that
 * blocks overlapping next-page requests. A PostResult event with the tracking tag fills four
 * fields and sends them as action 130 through actionPresenter.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.SearchMaterialAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.MaterialGetPageListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoadMoreCallback;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class SearchMaterialFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, LoadMoreCallback {
    public static String TAG = "SearchMaterialFragment";
    private ApiErrorHandler actionPresenter;
    private String keyword;//下拉刷新需要使用的关键字
    private String userId;
    private String contentId;
    private String localLink;
    private String type;
    @BindView(R.id.tip_view)
    TopCountView mTipView;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NetworkErrorHandler listPresenter;
    private LoadMoreView loadMoreView = null;
    private View footerView = null;
    /**
     * Set only by onStatus; while true, loadNextPage does nothing, so a scroll cannot fire a
     * second page request before the first returns.
     */
    private boolean loading = false;
    /**
     * The adapter is built over this same list, so the result callbacks change it in place and
     * then notify the adapter.
     */
    List<MaterialGetPageListBean.DataBean.RowsBean> materials = new ArrayList<>();
    private int pageIndex = 1;
    private SearchMaterialAdapter adapter;
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            Logger.d("加载更多监听--->:");
            loadNextPage();
        }
    };
    private String pendingKeyword;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        actionPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);
        footerView = loadMoreView.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        // Read from the key that newInstance writes; if the fragment was made without arguments,
        // getArguments returns null and this throws.
        keyword = getArguments().getString("SearchResultRedesignActivity");
        initRecyclerView();
        refreshOnStart();
    }

    private void refreshOnStart() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                // The spinner and the first load run 200 ms later on the refresh layout's message
                // queue rather than at once.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else {
            // Offline with nothing loaded, the list is hidden and the retry text is shown instead;
            // items already present stay visible.
            if (materials == null || materials.size() <= 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    public static Fragment newInstance(String searchText) {
        SearchMaterialFragment fragment = new SearchMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SearchResultRedesignActivity", searchText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void requestData(int action) {
        switch (action) {
            // These values are the ones onEvent stores just before calling here; a field never set
            // puts null into the map.
            case 130:
                Logger.d("toRequest--->:埋点");
                Map<String, String> param = new HashMap<String, String>();
                param.put("Os", "android");
                param.put("User_id", userId);
                param.put("type", type);
                param.put("Content_id", contentId);
                param.put("Local_link", localLink);
                actionPresenter.sendParams(action, context, ApiConstants.ApiEndpoints.TRACKING, param);
                break;
        }
    }

    @Override
    public void onResult(int action, String data) {
        Logger.d("退出埋点成功:----->" + data.toString());
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> param = new HashMap<String, String>();
            // Concatenating with an empty string turns a null keyword into the text "null" rather
            // than throwing.
            param.put("Title", "" + keyword);
            param.put("PageIndex", "" + pageIndex);
            param.put("PageCount", "20");
            param.put("orderByValue", "create_datetime");
            param.put("orderBy", "desc");
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.MATERIAL_PAGE_LIST, param);
        }
    }

    @Override
    public void onFirstResult(int action, String data) {
        Logger.d("得到刷新的结果getLoadMoreData--->:" + data.toString());
        MaterialGetPageListBean getPageListBean = GsonUtil.fromJson(data, MaterialGetPageListBean.class);
        // The list is cleared even when parsing fails, so an unreadable reply leaves an empty list
        // and the no-data icon.
        materials.clear();
        if (getPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> rows = getPageListBean.getData().getRows();
            materials.addAll(rows);
            resetStatus();
            mTipView.showTip("为您找到相关结果约" + getPageListBean.getData().getTotal() + "个");
        }
        adapter.notifyDataSetChanged();
        if (materials.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // the footer is only attached when a full page came back
        adapter.removeAllFooterView();
        if (materials.size() >= 20) adapter.addFooterView(footerView);
    }

    @Override
    public void loadNextPage() {
        if (!loading) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreView.showClickToLoad(footerView);
            } else {
                // More is requested only once the list holds at least one full page; a first page
                // of, say, 12 items means there is nothing more to fetch.
                if (materials.size() >= 20) {
                    // Raised before the request; onFailure lowers it again for action 2, so a
                    // failed page 3 leaves pageIndex at 2 and the next scroll asks for 3 again.
                    pageIndex++;
                    loadMoreView.showLoading(footerView);
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("orderByValue", "create_datetime");
                    param.put("orderBy", "desc");
                    param.put("Title", "" + keyword);
                    param.put("PageIndex", "" + pageIndex);
                    param.put("PageCount", "20");
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.MATERIAL_PAGE_LIST, param);
                }
            }
        }
    }

    @Override
    public void onSecondResult(int action, String data) {
        Logger.d("得到加载更多的结果getLoadMoreData--->:" + data.toString());
        MaterialGetPageListBean getPageListBean = GsonUtil.fromJson(data, MaterialGetPageListBean.class);
        if (getPageListBean != null) {
            List<MaterialGetPageListBean.DataBean.RowsBean> rows = getPageListBean.getData().getRows();
            // Rows are appended to the shared list; pageIndex stays at the page just loaded.
            materials.addAll(rows);
            adapter.notifyDataSetChanged();
            // An empty page is the only signal that the end was reached; the footer then shows the
            // no-more state.
            if (rows.size() == 0) {
                loadMoreView.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int action, String errorMsg) {
        // Only shows the message; unlike onFailure, it leaves pageIndex and the footer as they
        // are.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int action, String errorMsg) {
        // The offline case is detected by comparing with the exact retry text that refreshOnStart
        // also uses.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Action 30 is kept out of the page bookkeeping; the rollback needs pageIndex above 1, so
        // it never drops below the first page.
        if (30 != action) {
            if (action == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (action == 2) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int action, boolean isLoading) {
        this.loading = isLoading;
        if (30 != action && !isLoading) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        if (event.getTag().equals("tong_ji_search_material_fragment_return")) {
            // The result is cast to a list of strings and read by position (user id, content id,
            // link, then type), so it needs at least four entries.
            List<String> results = (List<String>) event.getResult();
            userId = results.get(0);
            contentId = results.get(1);
            localLink = results.get(2);
            type = results.get(3);
            requestData(130);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus so that onEvent is no longer delivered
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    public void initRecyclerView() {
        adapter = new SearchMaterialAdapter(materials, keyword);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerView.setAdapter(adapter);
        // On a fresh instance the list is still empty here, so neither branch adds a footer;
        // onFirstResult manages it after the first load.
        if (materials.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (materials.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            loadMoreView.showNoMore(footerView);
        }

    }
}
