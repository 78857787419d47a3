/*
 * Shows a paged list of asset entries in a RecyclerView, with pull-to-refresh and a load-more
 * footer. initViews builds the network handler, the footer and the spinner, and autoRefresh then
 * posts a first-page request; pull-to-refresh and the retry status both go through the same
 * loadFirstPage. First-page responses replace assetsList and rebuild the adapters, and next-page
 * responses append to it; each request asks for 20 rows. The request methods and callbacks share
 * pageIndex, noMore and assetsList, and onError, onFailure and onStatus roll back or reset that
 * state by command number: 1 is a first page and 2 is a next page.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.AssetsManagerAdapter;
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
import unnamed.ListLoadCallback;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ToastUtils;

public class DeletedAssetsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ListLoadCallback {
    @BindView(R.id.rv_assets)
    RecyclerView rvAssets;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    private AssetsManagerAdapter adapter;
    private List<AssetsListBean> assetsList;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sp_view)
    Spinner spView;

    /**
     * Created once in initViews and reused across every adapter rebuild, so the state set on
     * footerView (loading, no more, click to load) carries over between pages.
     */
    private LoadMoreView footerController = null;
    private View footerView = null;

    /**
     * 1-based page last requested; loadFirstPage sets it to 1, and loadNextPage increments it
     * before each request.
     */
    private int pageIndex = 0;
    private String[] spinnerItems = new String[]{"请选择作品"};
    /**
     * Set when a next page comes back empty. loadNextPage then does nothing until a finished
     * first-page request clears the flag in onStatus.
     */
    private boolean noMore = false;

    Dispatcher presenter;
    /**
     * Row total from the last response that parsed, or 0 when the response omits it.
     */
    int total = 0;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // The fragment itself is the callback for results. presenter must exist before autoRefresh
        // below can dispatch a request.
        presenter = new NetworkErrorHandler(context, this);
        assetsList = new ArrayList<>();
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spView.setAdapter(adapter);
        spView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // Runs last, once the list, the footer and the refresh listener exist, because the posted
        // refresh uses all of them.
        autoRefresh();
    }

    /**
     * With a network, the first-page load is posted on swipeRefreshLayout and runs on the UI
     * thread after 200 ms, with the refresh spinner shown first. Without a network, the retry text
     * appears only when nothing is loaded, so rows already on screen stay visible.
     */
    private void autoRefresh(){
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
            if (assetsList == null || assetsList.size() <= 0)
                showRetryText("暂时木有网络,刷新看看?");
        }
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
    public void dismissStatus() {
        // While offline, the status view stays and only a toast is shown. Once online, the status
        // is cleared and a refresh starts.
        if (!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
        }else {
            super.dismissStatus();
            autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // The spinner started by autoRefresh or by a pull is stopped here, because no request is
        // sent that could reach onStatus.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Every refresh restarts at page 1 with 20 rows. noMore is not reset here; onStatus clears
        // it when this command-1 request finishes.
        pageIndex = 1;
        Map<String, String> formBody = new HashMap<>();
        formBody.put("Product_id", "");
        formBody.put("PageIndex", "" + pageIndex);
        formBody.put("PageCount", "20");
        formBody.put("OrderByValue", "");
        formBody.put("OrderBy", "");
        presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ASSETS_LIST, formBody);
    }

    @Override
    public void loadNextPage() {
        if (noMore) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            // Offers a manual retry in the footer instead of leaving it in the loading state.
            footerController.showClickToLoad(footerView);
            return;
        }
        // Asks for more only when at least one full page of 20 is held. E.g. with 20 items
        // pageIndex goes from 1 to 2 and page 2 is requested; with 12 items nothing is sent.
        if (assetsList.size() >= 20) {
            pageIndex++;
            footerController.showLoading(footerView);
            Map<String, String> formBody = new HashMap<>();
            formBody.put("Product_id", "");
            formBody.put("PageIndex", "" + pageIndex);
            formBody.put("PageCount", "20");
            formBody.put("OrderByValue", "");
            formBody.put("OrderBy", "");
            presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ASSETS_LIST, formBody);
        }
    }

    @Override
    public void onFirstResult(int command, String response) {
        List<AssetsListBean> items = parseAssets(response);
        // The list is cleared even when parsing fails: parseAssets then returns an empty list, and
        // the screen can fall back to the empty status below.
        assetsList.clear();
        if (items != null) {
            assetsList.addAll(items);
        }
        // Placeholder entries appended after the loaded data
        for (int i = 0; i < 10; i++) {
            AssetsListBean bean = new AssetsListBean();
            bean.setNickname(i + "小明");
            assetsList.add(bean);
        }
        // Rebuilds the adapters from the new contents instead of notifying the old ones, so
        // onUnReadMsgUpdate makes the footer decision again on each refresh.
        onUnReadMsgUpdate();
        if (assetsList.size() == 0) {
            showStatusIcon(R.drawable.icon_weixin, "");
        } else {
            resetStatus();
        }
    }



    /**
     * Replaces both adapters and the layout manager on each call. The load-more footer is attached
     * only when at least 20 items are present, because only a full first page suggests more may
     * follow. The span lookup reads the adapter back from rvAssets, so setAdapter must come before
     * it.
     */
    public void onUnReadMsgUpdate() {
        adapter = new AssetsManagerAdapter(context, assetsList);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        rvAssets.setAdapter(headerAdapter);
        if (assetsList.size() >= 20) {
            RecyclerViewUtils.setFooterView(rvAssets, footerView);
        }
        // A single vertical span; HeaderSpanSizeLookup receives this span count for the header and
        // footer rows.
        ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(
                (HeaderAndFooterRecyclerViewAdapter) rvAssets.getAdapter(), mLayoutManager.getSpanCount()));
        rvAssets.setLayoutManager(mLayoutManager);

    }

    /**
     * Expects an object whose data member holds rows, parsed as a list of AssetsListBean, plus an
     * optional total. A JSONException, such as a missing data or rows key, is printed and yields
     * an empty list instead of null. If the failure happens before total is read, total keeps its
     * earlier value.
     */
    public List<AssetsListBean> parseAssets(String json) {
        GenericJsonParser<AssetsListBean> items = new GenericJsonParser<>(AssetsListBean.class);
        List<AssetsListBean> list;
        try {
            JSONObject object = new JSONObject(json);
            JSONObject dataObj = object.getJSONObject("data");
            String dataStr = dataObj.getString("rows");
            total = dataObj.optInt("total", 0);
            list = items.parseList(dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }


    @Override
    public void onSecondResult(int command, String response) {
        // Appends to the shared list and notifies the inner adapter. The header-and-footer wrapper
        // built in onUnReadMsgUpdate stays in place.
        List<AssetsListBean> items = parseAssets(response);
        assetsList.addAll(items);
        adapter.notifyDataSetChanged();
        // Only a page with zero rows ends paging. A short page, such as 7 rows, still lets the
        // next scroll request another page.
        if (items.size() == 0) {
            noMore = true;
            footerController.showNoMore(footerView);
        }
    }


    @Override
    public void onError(int command, String error) {
        ToastUtils.show(error);
        // Command 30 is left out of the rollback. For other commands pageIndex is undone so a
        // retry asks for the same page: a failed page 3 leaves pageIndex at 2, and the next
        // loadNextPage requests 3 again. A first page stays at 1.
        if (30 != command) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Only next-page failures switch the footer to click-to-load, since the footer serves
            // paging only.
            if (command == 2) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int command, String error) {
        // Handled the same way as onError: a toast, a page rollback for commands other than 30,
        // and a click-to-load footer for command 2.
        ToastUtils.show(error);
        if (30 != command) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (command == 2) {
                footerController.showClickToLoad(footerView);
            }
        }

    }


    /**
     * When a refresh (command 1) finishes, noMore is set to false, because loading is false on
     * this path. The refresh spinner is stopped when any request other than command 30 finishes.
     */
    @Override
    public void onStatus(int command, boolean loading) {
        if (30 != command && !loading) {
            if (command == 1) {
                this.noMore = loading;
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
