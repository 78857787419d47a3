/*
 * Shows a paged, three-column staggered grid of designers, optionally filtered by a keyword from
 * the launching intent, with pull-to-refresh, paging when the list reaches its bottom, and follow
 * or unfollow actions. initWidgets builds the two request helpers and the footer view, then
 * detachAppContext starts the first page. Replies arrive in onFirstResult or onSecondResult and
 * errors in onError or onFailure, while onStatus stops the spinner and clears the loading-more
 * flag. Follow clicks set designerId and call requestData, whose reply in onResult reloads the
 * list from page one. designerList, pageIndex and loadingMore are shared by all these callbacks.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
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
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 设计师列表
 */

public class UserDesignerListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestCallback,
        UserDesignerListAdapter.DesignerClickListener {

    /**
     * Key for passing a search keyword; initWidgets reads the extra named "Keyword".
     */
    public static final String KEYWORD = "Keyword";

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Configures the base class's statusBar with the bound toolbar view as its title bar and
        // dark status bar text.
        statusBar.titleBar(defaultToolbarView).statusBarDarkFont(true).init();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Events tagged login get only the base handling; a follow event also reloads the list
        // from page one, and other tags do nothing more.
        if(!event.getTag().equals("login")) {
            if(event.getTag().equals("follow")) {
                Logger.d("关注====设计师列表");
                detachAppContext();
            }
        }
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

        setTitleText("设计师列表");
        // Without this extra, keyword stays the empty string and requests send an empty Keyword.
        if(getIntent().hasExtra("Keyword")) {
            keyword = getIntent().getStringExtra("Keyword");
        }
        followRequest = new ApiErrorHandler(activityContext, this);
        designerRequest = new NetworkErrorHandler(activityContext, this);
        // The footer view is created once here and reused by setupList each time the adapter is
        // rebuilt.
        loadMoreView = new DefaultLoadMoreView(activityContext, this);
        footerView = loadMoreView.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        detachAppContext();
    }

    //设计器初始化数据
    private void detachAppContext() {
        // With a network, the refresh spinner is turned on after a 200 ms delay and page one is
        // then requested. Without one, the error view appears only when nothing is listed yet, so
        // rows already on screen stay visible.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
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
            if (designerList == null || designerList.size() <= 0) {
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    protected void initListeners() {
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    finish();
                }
            }
        });
    }


    @Override
    public void loadFirstPage() {
        Logger.d("toRefreshRequest====设计师列表");
        // When offline, the spinner started by detachAppContext or by a pull is switched off here,
        // because no request is dispatched.
        if(!NetworkUtils.isNetworkAvailable(activityContext)){
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        }else {
            // Resetting to 1 means the next load-more asks for page 2, however far the previous
            // list had paged.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            if (StringUtil.isEmpty(keyword)) {
                params.put("Keyword", "");
            } else {
                params.put("Keyword", "" + keyword);
            }
            params.put("PageIndex", pageIndex + "");
            // The page size of 20 must match the 20 checked in onLoadMore and setupList.
            params.put("PageCount", "20");

            designerRequest.dispatch(GET_ROOM_LIST, activityContext, ApiConstants.ApiEndpoints.DESIGNER_LIST, params);
        }
    }

    @Override
    public void onLoadMore() {
        Logger.d("toLoadMoreRequest====设计师列表");
        // loadingMore blocks a second page request while one is outstanding; only onStatus with
        // false clears it.
        if (!loadingMore) {
            if(!NetworkUtils.isNetworkAvailable(activityContext)){
                ToastUtils.show("网络不给力");
                loadMoreView.showClickToLoad(footerView);
            }else {
                // designerList.size() counts every row loaded so far, so a first page shorter than
                // 20 never pages further; for example, 7 rows means no request. With 20 rows,
                // pageIndex goes from 1 to 2 before dispatch, and onError or onFailure steps it
                // back if that request fails.
                if (designerList.size() >= 20) {
                    pageIndex++;
                    loadingMore = true;
                    loadMoreView.showLoading(footerView);
                    Map<String, String> params = new HashMap<>();
                    if (StringUtil.isEmpty(keyword)) {
                        params.put("Keyword", "");
                    } else {
                        params.put("Keyword", "" + keyword);
                    }

                    params.put("PageIndex", pageIndex + "");
                    params.put("PageCount", "20");

                    designerRequest.dispatch(GET_MORE_ROOM_LIST, activityContext, ApiConstants.ApiEndpoints.DESIGNER_LIST, params);
                }
            }
        }
    }

    @Override
    public void onFirstResult(int code, String json) {
        // A JSON failure yields an empty list, which leads to the empty view below.
        List<UseDesignerListBean> list = parseDesignerList(json);
        // Clearing the list and rebuilding it through setupList drops earlier pages, so a refresh
        // always shows only page one's rows.
        designerList.clear();
        if (list != null) {
            designerList.addAll(list);
        }
        setupList();

        if (designerList.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onSecondResult(int code, String json) {
        List<UseDesignerListBean> list = parseDesignerList(json);

        // Appends the page to designerList and asks headerAdapter to redraw; an empty page
        // switches the footer to its no-more state.
        designerList.addAll(list);
        headerAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            loadMoreView.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int request) {
        // Both branches send the currently stored designerId, and the request code selects the
        // follow or the unfollow endpoint; onResult compares its code with the same constants.
        if (request == FOLLOW_FOR) {
            Map<String, String> params = new HashMap<>();
            params.put("id", designerId + "");
            followRequest.sendParams(request, activityContext, ApiConstants.ApiEndpoints.FOLLOW, params);
        }else if (request == FOLLOW_FOR_CANCEL) {
            Map<String, String> params = new HashMap<>();
            params.put("id", designerId + "");
            followRequest.sendParams(request, activityContext, ApiConstants.ApiEndpoints.UNFOLLOW, params);
        }
    }
    @Override
    public void onResult(int code, String json) {
        // Either reply reloads the first page, which rebuilds the adapter from fresh data.
        if (FOLLOW_FOR == code) {

            detachAppContext();
            ToastUtils.show("已关注");

        }else if (FOLLOW_FOR_CANCEL == code) {
            ToastUtils.show("取消关注");
            detachAppContext();
        }
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(message);
        // For ACCESS_TOKEN_EXPIRED only the toast is shown. A failed load-more returns pageIndex
        // to the last page received (for example 3 back to 2), and the footer offers a tap to
        // retry; a failed first page leaves pageIndex at 1.
        if (ACCESS_TOKEN_EXPIRED != code) {
            if (code == GET_MORE_ROOM_LIST && pageIndex > 1) {
                pageIndex--;
            }
            if (code == GET_MORE_ROOM_LIST) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Handled the same way as onError.
        ToastUtils.show(message);
        if (ACCESS_TOKEN_EXPIRED != code) {
            if (code == GET_MORE_ROOM_LIST && pageIndex > 1) {
                pageIndex--;
            }
            if (code == GET_MORE_ROOM_LIST) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int code, boolean status) {
        if (ACCESS_TOKEN_EXPIRED != code) {
            // A false status clears loadingMore, so onLoadMore can run again, and stops the
            // refresh spinner; a true status is ignored.
            if (!status) {
                loadingMore = status;

                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.go_top)
    ImageButton goTop;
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

    /**
     * Guards onLoadMore against overlapping page requests.
     */
    private boolean loadingMore = false;
    /**
     * The page last requested: 1 after loadFirstPage, raised by onLoadMore and lowered again if
     * that request fails.
     */
    private int pageIndex = 0;
    /**
     * Every row loaded so far across pages; setupList builds the adapter from it.
     */
    List<UseDesignerListBean> designerList = new ArrayList<>();

    private LoadMoreView loadMoreView = null;
    private View footerView = null;
    ResultListener followRequest;
    Dispatcher designerRequest;
    int total = 0;
    private int designerId = 0;
    private String keyword = "";
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Request codes passed to dispatch and sendParams and compared in the callbacks to tell the
     * requests apart.
     */
    private static final int GET_ROOM_LIST = 0x1;
    private static final int GET_MORE_ROOM_LIST = 0x2;
    private static final int ACCESS_TOKEN_EXPIRED = 0x1E;
    private static final int FOLLOW_FOR = 0x11;
    private static final int FOLLOW_FOR_CANCEL = 0x1C;

    private boolean following;

    /**
     * Only onBottom and onScrollStateChanged act; reaching the bottom triggers the same paging as
     * onReachBottom.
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
            UserDesignerListActivity.this.onLoadMore();
        }

        @Override
        public void onScrolled(int i, int i1) {

        }

        @Override
        public void onScrollStateChanged(int newState) {

            // With an empty adapter getChildAt(0) returns null, which is treated as being at the
            // top.
            if (recyclerView.getChildAt(0) == null || recyclerView.getChildAt(0).getTop() == 0) {
                //到顶了
                restartActivity();

            } else {
                //没到顶
                initBehaviors();
            }
        }
    }

    public void initBehaviors() {
        if (goTop.getVisibility() == View.GONE) {
        }
    }

    public void restartActivity(){
        if (goTop.getVisibility() == View.VISIBLE) {
        }
    }

    public void setupList(){
        // A new adapter and header/footer wrapper are created on every first-page reply.
        UserDesignerListAdapter mHotRoomsAdapter = new UserDesignerListAdapter(activityContext, designerList, this, 3);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(mHotRoomsAdapter);
        recyclerView.setAdapter(headerAdapter);
        // Footer choice: 20 or more rows show the footer ready to load more, 1 to 19 rows show it
        // in the no-more state, and 0 rows get no footer, because onFirstResult shows the empty
        // view instead.
        if (designerList.size() >= 20) {
            RecyclerViewUtils
                    .setFooterView(recyclerView, footerView);

        } else {
            if (designerList.size() != 0) {
                RecyclerViewUtils
                        .setFooterView(recyclerView, footerView);

                loadMoreView.showNoMore(footerView);
            }
        }
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is built from the wrapper adapter just set on recyclerView and from the
        // manager's 3 spans.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    public List<UseDesignerListBean> parseDesignerList(String json) {

        GenericJsonParser<UseDesignerListBean> jsonParser = new GenericJsonParser<>(UseDesignerListBean.class);
        List<UseDesignerListBean> list;
        try {
            JSONObject object = new JSONObject(json);
            // rows is read with getString, which hands the array's JSON text to the parser, and
            // total falls back to 0 if absent. A missing data or rows entry throws JSONException,
            // and an empty list is returned instead.
            JSONObject dataObj = object.getJSONObject("data");
            String rows = dataObj.getString("rows");
            total = dataObj.optInt("total", 0);
            list = jsonParser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void onItemClick(int id, int tag) {
        // Item clicks only record the id.
        designerId = id;
    }

    @Override
    public void onFollowClick(int id, boolean checked) {

        designerId = id;
        following = checked;
        Logger.d("Id=" + id);
        // Checking follows unless the logged-in user's own id was clicked, and unchecking
        // unfollows; without a login, either case opens LoginActivity instead of sending a
        // request.
        if (checked) {
            if(LoginUtil.isLoggedIn(activityContext)) {
                if(LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id()==id){
                    ToastUtils.show("自己不能关注自己");
                }else {
                    requestData(FOLLOW_FOR);
                }
            }else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        } else {
            if(LoginUtil.isLoggedIn(activityContext)) {
                requestData(FOLLOW_FOR_CANCEL);
            }else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onReload() {
        // When offline, only a toast is shown and the base reload is skipped; otherwise the base
        // reload runs and page one is requested again.
        if(!NetworkUtils.isNetworkAvailable(activityContext)){
            ToastUtils.show("网络不给力");
        }else {
            super.onReload();
            detachAppContext();
        }
    }
}
