/*
 * Shows the user's followed designers in a three-column staggered grid with pull-to-refresh and
 * paging of 20 rows. listPresenter sends list requests with code 1 for the first page and code 2
 * for later pages. Results return through onFirstResult and onSecondResult, and failures through
 * onFailure and onError. onStatus records the loading flag that gates onLoadMore. pageIndex,
 * noMoreData and the designers list form the paging state: loadFirstPage resets it, onLoadMore
 * advances it, and failed code-2 requests step it back. Unfollowing goes through a confirm dialog
 * and a code-28 request on followPresenter, then reloads the first page when that succeeds.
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.DesignerFocusListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.UseDesignerListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageEndCallback;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

/**
 * 类描述：我关注的设计师列表
 */

public class FocusedDesignerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        PageEndCallback, DesignerFocusListAdapter.OnDesignerActionListener {

    /**
     * Sends only the code-28 unfollow request, while listPresenter sends the list requests. Both
     * are built in initViews and are null before it runs.
     */
    ResultListener followPresenter;


    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;

    /**
     * Mirrors the isLoading flag last passed to onStatus. While it is true, onLoadMore does
     * nothing, so repeated bottom-scroll events send no duplicate request.
     */
    private boolean loadingMore = false;
    /**
     * The one-based page last requested. It stays 0 until loadFirstPage first runs.
     */
    private int pageIndex = 0;
    /**
     * Set once a next-page request returns no rows; cleared when the first page is requested again.
     */
    private boolean noMoreData = false;

    /**
     * The rows shown. This list is passed to each DesignerFocusListAdapter built in
     * onUnReadMsgUpdate.
     */
    List<UseDesignerListBean> designers = new ArrayList<>();
    Unbinder unbinder;


    /**
     * Rebuilt on every first-page result and null until the first one arrives, so onSecondResult
     * relies on a first page having loaded.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    Dispatcher listPresenter;
    /**
     * Created once in initViews. The same footer view is attached again after each adapter rebuild
     * and switched between loading, click-to-load and no-more states.
     */
    private LoadMoreView footerController = null;
    private View footerView = null;

    /**
     * Set from data.total by parseDesigners, with 0 when total is absent.
     */
    int totalCount = 0;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    /**
     * Each call reloads the first page when a network is available, or shows the retry text when
     * there is no network and the list is empty.
     */
    @Override
    protected void dispatchInvisible() {
        refreshIfNetworkAvailable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    /**
     * Both presenters and the footer controller get this fragment as their callback, so request
     * results and footer clicks come back to the methods below.
     */
    @Override
    protected void initViews(View view) {
        followPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        footerController = new DefaultLoadMoreView(context, this);
        footerView = footerController.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
    }

    /**
     * When offline, it stops the spinner, and it disables pull-to-refresh and shows the retry text
     * only if nothing is listed, so an existing list stays usable. When online, after 200 ms it
     * enables refresh again, which undoes the offline disable, shows the spinner and loads page 1.
     */
    private void refreshIfNetworkAvailable() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            swipeRefreshLayout.setRefreshing(false);
            if (designers == null || designers.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                showRetryText("暂时木有网络,刷新看看?");
            }
            return;
        }
        if (swipeRefreshLayout != null) {

            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(true);
                    loadFirstPage();
                }
            }, 200L);
        }
    }

    @Override
    protected void onPostViewCreated() {
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Resetting noMoreData here lets paging resume after a refresh, even if an earlier
            // empty page had ended it.
            pageIndex = 1;
            noMoreData = false;
            Map<String, String> params = new HashMap<>();
            params.put("PageIndex", "" + pageIndex);
            // 20 is the page size that onLoadMore and onUnReadMsgUpdate compare against to decide
            // whether more pages may exist.
            params.put("PageCount", 20 + "");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");
            // request code 1: first page
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.FOCUSED_DESIGNERS, params);
        }
    }

    @Override
    public void onLoadMore() {
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerController.showClickToLoad(footerView);
            } else {
                // With 20 rows after page 1 and noMoreData false, pageIndex goes from 1 to 2 and
                // page 2 is requested. With 15 rows nothing is sent. After paging starts, only an
                // empty page stops it, not a short one.
                if (designers.size() >= 20 && !noMoreData) {
                    // Advanced before the request. onFailure and onError step it back for code 2.
                    ++pageIndex;
                    footerController.showLoading(footerView);

                    Map<String, String> params = new HashMap<>();
                    params.put("Keyword", "");
                    params.put("Commend", "");
                    params.put("PageIndex", "" + pageIndex);
                    params.put("PageCount", "20");
                    params.put("OrderByValue", "");
                    params.put("OrderBy", "");
                    // request code 2: next page
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.FOCUSED_DESIGNERS, params);
                }

            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String obj) {
        // A first page replaces the whole list instead of appending to it.
        List<UseDesignerListBean> messages = parseDesigners(obj);
        designers.clear();
        if (messages != null) {
            designers.addAll(messages);
        }
        // Rebuilds the adapter, footer and layout manager for the new contents.
        onUnReadMsgUpdate();
        if (designers.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    @Override
    public void onSecondResult(int requestCode, String obj) {
        // Appended rows reach the screen through notifyDataSetChanged on the existing wrapper
        // adapter, without rebuilding it.
        List<UseDesignerListBean> messages = parseDesigners(obj);
        // An empty page marks the end, and later scrolls to the bottom request no further pages.
        if (messages.size() == 0) {
            noMoreData = true;
            footerController.showNoMore(footerView);
        }
        designers.addAll(messages);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData(int id) {
        // Only code 28 is handled. designerId was stored by onFollowClick before the confirm
        // dialog opened.
        if (id == 28) {
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + designerId);
            Logger.d("id===" + designerId + "");
            followPresenter.sendParams(id, context, ApiConstants.ApiEndpoints.FOLLOW_DESIGNER, params);
        }

    }

    @Override
    public void onResult(int requestCode, String errMessage) {
        // After an unfollow succeeds, the first page is reloaded to reflect the change.
        if (28 == requestCode) {
            loadFirstPage();
        }

    }

    @Override
    public void onFailure(int requestCode, String errMessage) {

        // Only this exact no-network message hides the list and shows the retry text. Any other
        // message leaves the list visible.
        if (errMessage.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);

        }
        ToastUtils.show(errMessage);
        // Code 30 is left out of page rollback. A failed load-more (2) gives back the page number
        // that loadNextPage advanced, never going below 1.
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerController.showClickToLoad(footerView);
            }
            if (requestCode == 17) {
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            }
        }
    }

    @Override
    public void onError(int requestCode, String errMessage) {
        ToastUtils.show(errMessage);
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // Set for every reported request code, not only page loads.
        loadingMore = isLoading;
        if (30 != requestCode) {
            // The refresh spinner stops once loading ends for any code other than 30.
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * Footer rule: with 20 or more rows, the footer is attached in its current state because more
     * pages may follow. With 1 to 19 rows, for example 12, it is attached showing no-more. With 0
     * rows no footer is added. The grid always has 3 columns, and HeaderSpanSizeLookup gets the
     * wrapper adapter and that span count.
     */
    public void onUnReadMsgUpdate() {
        DesignerFocusListAdapter adapter = new DesignerFocusListAdapter(context, designers, this, 2);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        if (designers.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else {
            if (designers.size() != 0) {
                RecyclerViewUtils.setFooterView(recyclerView, footerView);
                footerController.showNoMore(footerView);
            }
        }
        final ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }


    //滚动监听器
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {
        }

        /**
         * Reaching the bottom calls onLoadMore, whose loadingMore, network, size and noMoreData
         * checks decide whether a request is sent.
         */
        @Override
        public void onBottom() {
            onLoadMore();
        }

        @Override
        public void onMoved(int stateSettling, int state) {
        }
    }

    /**
     * A second route into onLoadMore, through the same checks as the scroll listener.
     */
    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    /**
     * Expects an object shaped like {"data":{"rows":...,"total":n}}, with rows read as text and
     * handed to the parser. Any JSONException, such as bad JSON or a missing data or rows key,
     * returns an empty list and leaves totalCount at its previous value. The local list shadows
     * the field, which is not changed here.
     */
    public List<UseDesignerListBean> parseDesigners(String jsonStr) {
        List<UseDesignerListBean> designers;
        GenericJsonParser<UseDesignerListBean> parser = new GenericJsonParser<>(UseDesignerListBean.class);
        try {
            JSONObject object1 = (new JSONObject(jsonStr)).getJSONObject("data");
            String data = object1.getString("rows");
            totalCount = object1.optInt("total", 0);
            designers = parser.parseList(data);
        } catch (JSONException e) {
            e.printStackTrace();
            designers = new ArrayList<>();
        }
        return designers;
    }


    @Override
    public void onItemClick(int mark, int position) {

    }

    @Override
    public void onFocusChanged(int id, boolean focus) {

    }

    private boolean followState;
    private int designerId = 0;

    /**
     * Stores the id so requestData can read it later. Only the positive button sends request 28,
     * and the negative button closes the dialog without a request.
     */
    @Override
    public void onFollowClick(int id, final boolean focus) {
        designerId = id;
        Logger.d("designerId=" + designerId);
        this.followState = focus;
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否取消关注该用户")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(28);
                    }
                })
                .setNegativeButton("否", null)
                .show();

    }

    /**
     * When offline, it only shows a toast and keeps the current status. When online, it clears the
     * status through super and then refreshes.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshIfNetworkAvailable();
        }
    }
}
