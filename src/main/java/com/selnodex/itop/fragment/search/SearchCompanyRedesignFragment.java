/*
 * Shows a paged list of user cards found by a keyword, searching by name or by nickname depending
 * on the position argument, and lets the user follow or unfollow a card's user. newInstance stores
 * the arguments; initViews reads them and wires the request dispatchers, the load-more footer,
 * pull-to-refresh and the scroll listener. loadFirstPage and loadNextPage send requests tagged
 * TYPE_REFRESH or TYPE_LOAD_MORE. The RequestCallback2 methods handle the outcome and share
 * pageIndex, isLoading, dataList and totalCount. Follow toggles go through requestData, and a
 * successful reply in onResult reloads the first page.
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
import com.selnodex.itop.adapter.SearchPeopleRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UserCardBean;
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
import unnamed.Dispatcher;
import unnamed.FollowRequestCallback;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.AppUtils;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class SearchCompanyRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, FollowRequestCallback, SearchPeopleRecyclerViewAdapter.FollowListener {
    /**
     * These request tags are passed to dispatch and compared in onError and onFailure, so only
     * load-more failures roll back the page.
     */
    public static final int TYPE_REFRESH = 0x1;
    public static final int TYPE_LOAD_MORE = 0x2;

    //adapter
    private SearchPeopleRecyclerViewAdapter peopleAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;

    @BindView(R.id.tip_view)
    TopCountView tipView;
    @BindView(R.id.rl_home_CustomRequirements)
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

    /**
     * It is set true by onRefresh and false by onBottom, and only showTipCount reads it.
     */
    private boolean isFirstPage = true;
    /**
     * It mirrors the flag last passed to onStatus, and loadNextPage returns while it is true.
     */
    private boolean isLoading = false;
    /**
     * It is 1 after loadFirstPage and goes up by one per load-more, for example 1 to 2 to 3; a
     * failed load-more takes it back one step.
     */
    private int pageIndex = 0;

    //FooterView
    private LoadMoreView loadMoreView = null;
    private View footerView = null;

    //NetWorkRequest
    Dispatcher requestManager;
    /**
     * It sends the follow and unfollow requests, and their replies arrive in onResult with codes
     * 17 or 28.
     */
    private ApiErrorHandler followPresenter;


    /**
     * parseUserList fills it from the reply's data.total, and onUnReadMsgUpdate shows it in the
     * tip view.
     */
    int totalCount = 0;
    /**
     * These are the cards on screen: a first-page result replaces them and later pages append to
     * them. The adapter is built over this same list.
     */
    List<UserCardBean> dataList = new ArrayList<UserCardBean>();

    /**
     * showTipCount compares new results against this list, then replaces its contents with them.
     */
    List<UserCardBean> previousList = new ArrayList<UserCardBean>();

    /**
     * onFollowToggled sets it just before requestData reads it into the "id" parameter.
     */
    private int targetUserId;

    private String keyword = "";

    /**
     * 7 searches by name and 8 by nickname; any other value sends no search request at all.
     */
    private int searchType = 6;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_card_redesign_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The keys match those written by newInstance, so the fragment expects to be created
        // through it.
        searchType = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");
        requestManager = new NetworkErrorHandler(context, this);
        followPresenter = new ApiErrorHandler(context, this);
        // The footer view is created once here and reused each time the adapter is rebuilt.
        loadMoreView = new DefaultLoadMoreView(context, this);//设置加载更多视图
        footerView = loadMoreView.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
    }

    public static Fragment newInstance(int i, String keyword) {
        Bundle bundle = new Bundle();
        Fragment fragment = new SearchCompanyRedesignFragment();
        bundle.putInt("position", i);
        bundle.putString("SearchResultRedesignActivity", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Each call from the base class starts a fresh load of the first page.
        loadInitialData();
    }

    /**
     * When online, it schedules the first page. When offline with no cards, it hides the list and
     * shows the retry text; cards already loaded stay on screen.
     */
    private void loadInitialData() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The first page is requested 200 ms later through the layout's message queue, not
                // synchronously.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (dataList == null || dataList.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * 请求第一页数据
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // A refresh always restarts at page 1 and asks for 20 cards, so 20 is also the threshold
        // onUnReadMsgUpdate uses for the footer.
        pageIndex = 1;
        Map<String, String> mRequestParamsMap = new HashMap<String, String>();
        mRequestParamsMap.put("PageIndex", "" + pageIndex);
        mRequestParamsMap.put("PageCount", "" + 20);

        // A blank keyword, or a searchType other than 7 or 8, sends nothing, and the refresh
        // spinner is not stopped here.
        if (!AppUtils.isBlank(keyword)) {
            switch (searchType) {
                case 7:
                    mRequestParamsMap.put("Name", "" + keyword);
                    requestManager.dispatch(TYPE_REFRESH, context, ApiConstants.ApiEndpoints.SEARCH_BY_NAME, mRequestParamsMap);
                    break;
                case 8:
                    mRequestParamsMap.put("nickname", "" + keyword);
                    requestManager.dispatch(TYPE_REFRESH, context, ApiConstants.ApiEndpoints.SEARCH_BY_NICKNAME, mRequestParamsMap);
                    break;
            }
        }

    }

    /**
     * 请求更多数据
     */
    @Override
    public void loadNextPage() {
        // This guard stops repeated bottom-of-list events from sending overlapping page requests.
        if (isLoading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreView.showClickToLoad(footerView);
            return;
        }
        // The page is incremented before the request is sent; onError and onFailure undo it if
        // this load fails.
        pageIndex++;
        loadMoreView.showLoading(footerView);
        Map<String, String> mRequestParamsMap = new HashMap<String, String>();
        mRequestParamsMap.put("PageIndex", "" + pageIndex);
        mRequestParamsMap.put("PageCount", "" + 20);

        if (!AppUtils.isBlank(keyword)) {
            switch (searchType) {
                case 7:
                    mRequestParamsMap.put("Name", "" + keyword);
                    requestManager.dispatch(TYPE_LOAD_MORE, context, ApiConstants.ApiEndpoints.SEARCH_BY_NAME, mRequestParamsMap);
                    break;
                case 8:
                    mRequestParamsMap.put("nickname", "" + keyword);
                    requestManager.dispatch(TYPE_LOAD_MORE, context, ApiConstants.ApiEndpoints.SEARCH_BY_NICKNAME, mRequestParamsMap);
                    break;
            }
        }


    }

    /*
     * 搜索成功
     */
    @Override
    public void onFirstResult(int type, String json) {
        // Parsing also sets totalCount, which onUnReadMsgUpdate reads below.
        List<UserCardBean> userBeenList = parseUserList(json);
        dataList.clear();
        if (userBeenList != null) {
            dataList.addAll(userBeenList);
        }
        if (dataList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        // The adapters and layout manager are rebuilt from the new dataList on every first-page
        // result.
        onUnReadMsgUpdate();
    }

    /**
     * It shows the count from AppUtils.countNewUserCards against the previous results, only when
     * isFirstPage is true, then keeps the new list for the next comparison.
     */
    private void showTipCount(List<UserCardBean> userBeenList) {
        if (isFirstPage) {
            tipView.showTip("为您找到相关结果约" + AppUtils.countNewUserCards(previousList, userBeenList) + "个");
            previousList.clear();
            if (userBeenList != null) {
                previousList.addAll(userBeenList);
            }
        }
    }

    /*
     *加载更多数据成功
     */
    @Override
    public void onSecondResult(int type, String json) {
        List<UserCardBean> userBeenList = parseUserList(json);
        // The new cards are appended to the list the adapter already wraps, so notifying the
        // header adapter is enough.
        dataList.addAll(userBeenList);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
        // An empty page switches the footer to its no-more state.
        if (userBeenList.size() == 0) {
            loadMoreView.showNoMore(footerView);
        }
    }

    /**
     * 发送关注或取消关注请求（17: 关注, 28: 取消关注）
     */
    @Override
    public void requestData(int code) {
        // It only sends a request for code 17 (follow) or 28 (unfollow), and other codes are
        // ignored.
        switch (code) {
            case 17:
                Map<String, String> mRequestParamsMap1 = new HashMap<String, String>();
                mRequestParamsMap1.put("id", "" + targetUserId);
                followPresenter.sendParams(code, context, ApiConstants.ApiEndpoints.FOLLOW_USER, mRequestParamsMap1);
                break;
            case 28:
                Map<String, String> mRequestParamsMap = new HashMap<String, String>();
                mRequestParamsMap.put("id", "" + targetUserId);
                followPresenter.sendParams(code, context, ApiConstants.ApiEndpoints.UNFOLLOW_USER, mRequestParamsMap);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String json) {
        // After either change it reloads page one, which replaces dataList and rebuilds the
        // adapter.
        switch (requestCode) {
            case 17:
                loadFirstPage();
                ToastUtils.show("已关注");
                break;
            case 28:
                loadFirstPage();
                ToastUtils.show("取消关注");
                break;
        }
    }

    /**
     * 请求失败
     *
     * @param type 加载类型
     * @param json 返回信息
     */
    @Override
    public void onError(int type, String json) {
        ToastUtils.show(json);
        //禁用更多部分
        if (30 != type) {
            if (type == TYPE_LOAD_MORE && pageIndex > 1) {
                pageIndex--;
            }
            if (type == TYPE_LOAD_MORE) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    /**
     * 请求异常
     *
     * @param type 加载类型
     * @param json 返回信息
     */
    @Override
    public void onFailure(int type, String json) {
        // Only the same no-network text that loadInitialData uses hides the list and shows the
        // retry view; any other message keeps the list visible.
        if (json.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        //禁用更多部分
        if (30 != type) {
            if (type == TYPE_LOAD_MORE && pageIndex > 1) {
                pageIndex--;
            }

            if (type == TYPE_LOAD_MORE) {
                loadMoreView.showClickToLoad(footerView);
            }
        }

    }

    /**
     * 加载状态变化
     *
     * @param type      加载类型
     * @param isLoading 是否正在加载
     */
    @Override
    public void onStatus(int type, boolean isLoading) {
        // Every status update is recorded, but the refresh spinner is stopped only when loading
        // ends for a type other than 30.
        this.isLoading = isLoading;
        if (30 != type) {
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        isFirstPage = true;
        loadFirstPage();
    }

    /**
     * It updates the tip with totalCount, then builds a new card adapter wrapped in a
     * header/footer adapter and a single-column layout over dataList.
     */
    public void onUnReadMsgUpdate() {
        tipView.showTip("为您找到相关结果约" + totalCount + "个");
        int sdkType = 0;
        // The adapter gets 3 for a name search and 4 for a nickname search; any other searchType
        // leaves it at 0.
        switch (searchType) {
            case 7:
                sdkType = 3;
                break;
            case 8:
                sdkType = 4;
                break;
        }
        peopleAdapter = new SearchPeopleRecyclerViewAdapter(context, dataList, sdkType, keyword, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(peopleAdapter);
        //关联头部adapter
        recyclerView.setAdapter(headerAdapter);
        // With 20 or more cards the footer is added and can still load more. With 1 to 19 it is
        // added in its no-more state. With 0 cards there is no footer.
        if (dataList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (dataList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            loadMoreView.showNoMore(footerView);
        }
        final ExStaggeredGridLayoutManager staggeredLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is built from the header adapter just set and the layout manager's
        // single span.
        final HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredLayoutManager.getSpanCount());
        staggeredLayoutManager.setSpanSizeLookup(headerSpanSizeLookup);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        Logger.d("initAdapter--->: 初始化完成");
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 解析json，并记录结果总数
     *
     * @param json 返回json
     * @return 用户名片集合
     */
    public List<UserCardBean> parseUserList(String json) {
        // It reads data.rows as the card array and data.total as the result count.
        GenericJsonParser parser = new GenericJsonParser<UserCardBean>(UserCardBean.class);
        List<UserCardBean> mData;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            String dataJson = data.getString("rows");
            // A missing total gives 0. If "data" or "rows" is missing, the exception happens
            // before this line, so totalCount keeps its previous value.
            totalCount = data.optInt("total", 0);
            mData = parser.parseList(dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON it returns an empty list, never null, so the callers see zero
            // cards.
            mData = new ArrayList<UserCardBean>();
        }
        return mData;
    }

    @Override
    public void onFollowStateChanged(View view, int i, UserCardBean bean, int followState) {

    }

    @Override
    public void onFollowToggled(View view, int position, UserCardBean cardBean, boolean isFollow) {
        // The id is stored before the self-follow check, so it is set even when no request is
        // sent.
        targetUserId = cardBean.getUser_id();
        if (isFollow) {
            // Following is blocked only when the card's user id equals the logged-in user's id;
            // unfollowing is not checked.
            if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == cardBean.getUser_id()) {
                ToastUtils.show("自己不能关注自己");
            } else {
                requestData(17);
            }
        } else {
            requestData(28);
        }
    }

    @Override
    public void dismissStatus() {
        // When offline it returns before the base call, so the status view stays on screen and
        // nothing reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            return;
        }
        super.dismissStatus();
        loadInitialData();
    }

    /**
     * 列表滚动监听类
     */
    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Reaching the bottom marks later results as not first-page, then asks for the next
            // page; loadNextPage ignores the call while a request is in flight.
            isFirstPage = false;
            loadNextPage();
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(int newState) {

        }
    }

}
