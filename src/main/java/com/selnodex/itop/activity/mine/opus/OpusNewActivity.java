/*
 * Shows the user's products in a three-column staggered grid with pull-to-refresh and paged
 * loading, and also works as a picker that returns a chosen product to the caller. initWidgets
 * sets up the views and calls restartActivity, which, when online, first requests login info; a
 * successful login result then loads page 1. Page results replace or extend the shared products
 * list, and showProductList binds that list into a new adapter with a footer. An item click either
 * opens a menu chosen by user type, whose delete path calls back into onDelete, or finishes with
 * the product as the result.
 */
package com.selnodex.itop.activity.mine.opus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.WorkstListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.fragment.mine.MineHotH5Fragment;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PostResult;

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
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PagedDataCallback;
import unnamed.PreferenceHelper;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

//我的作品，也用于选择作品
public class OpusNewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        PagedDataCallback, OpusDialogMenu.OnDeleteListener, WorkstListAdapter.ProductClickListener {
    /**
     * userTypeKey is both an extra key and, as a value, the marker that selects picker mode in
     * initWidgets; emptyValue is appended to numbers to turn them into strings.
     */
    public static final String userTypeKey = "user_type", emptyValue = "";
    /**
     * Rebuilt on every showProductList call; next-page results and deletes notify whichever
     * instance is current.
     */
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;//头部和底部
    /**
     * Sends the list page requests, using code 1 for the first page and code 2 for later pages.
     */
    Dispatcher productRequester;
    /**
     * Sends the login, delete and statistics requests, with codes 20, 44 and 130 in requestData.
     */
    ApiErrorHandler opusRequester;
    /**
     * Filled from the statistics event and sent unchanged with request 130.
     */
    private String userId, contentId, localLink, shareType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Mirrors the isLoading flag of the latest onStatus call; while it is true loadNextPage does
     * nothing, so repeated bottom scrolls cannot stack requests.
     */
    private boolean loadingMore = false;
    /**
     * 1-based page number: loadFirstPage resets it to 1, loadNextPage increments it before
     * sending, and a failed next page (code 2) steps it back.
     */
    private int pageIndex = 0;
    private LoadMoreView footerManager = null;
    private View footerView = null;
    int pendingCount = 0;
    /**
     * Set on each item click and used by result 44 to remove that row.
     */
    private int deletePosition;//删除的当前点击的哪一个
    List<MyProductBean> products = new ArrayList<>();
    /**
     * Overwritten by initData from the OpusType extra and by onItemClick from the user type; only
     * onItemClick branches on it.
     */
    private String opusType = "1";
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;
    /**
     * Product id received by onDelete and sent as the id parameter of request 44.
     */
    private int selectedId = 0;//当前选择的产品
    /**
     * Stays empty unless initWidgets matches a mode; onItemClick compares it with the user type to
     * choose between the menu and returning a result.
     */
    private String ownerId = emptyValue;

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (null != extras) {
                // A bundle without OpusType sets opusType to null.
                opusType = extras.getString("OpusType");
            }
        } else {
            // Reached only when there is no intent; it falls back to the logged-in user's type as
            // text.
            opusType = LoginUtil.getLoginMessage(activityContext).getUser_type() + emptyValue;
        }
    }

    /*接收传递进来的值*/
    @Override
    public void onEvent(PostResult response) {
        super.onEvent(response);
        // The statistics event carries four strings in the order user id, content id, local link
        // and share type; they are stored and request 130 is sent at once.
        if (response.getTag().equals("tong_ji_opus_new_activity")) {
            List<String> content = (List<String>) response.getResult();
            userId = content.get(0);
            contentId = content.get(1);
            localLink = content.get(2);
            shareType = content.get(3);
            requestData(130);
        }

        //网络都不好重新在刷新一次
        if (response.getTag().equals("work_refresh_network")) {
            // On a network-retry event, reload when logged in, otherwise open the login screen.
            if (LoginUtil.isLoggedIn(activityContext)) {
                restartActivity();
            } else {
                startActivityTo(LoginActivity.class);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myworks;
    }

    @Override
    protected void initWidgets() {
        // Both the extras and the user_type extra must be present or this throws. A value equal to
        // the key itself selects picker mode; a value equal to the user's own type selects "my
        // works" with an add icon; any other value keeps the default title and leaves ownerId
        // empty.
        if (getIntent().getExtras().getString(userTypeKey).equals(userTypeKey)) {
            ownerId = getIntent().getStringExtra(userTypeKey);
            setTitleText("选择作品");
        } else if (getIntent().getExtras().getString(userTypeKey).equals(LoginUtil.getLoginMessage(activityContext).getUser_type() + emptyValue)) {
            ownerId = getIntent().getStringExtra(userTypeKey);
            setTitleText("我的作品");
            showHintIcon(R.drawable.add_ico);
        }
        opusRequester = new ApiErrorHandler(activityContext, this);
        productRequester = new NetworkErrorHandler(activityContext, this);
        // Reaching the bottom calls loadNextPage through MyScrollListener.
        recyclerView.addOnScrollListener(new MyScrollListener());
        footerManager = new DefaultLoadMoreView(activityContext, this);
        // One footer view is created here and reused by every adapter that showProductList builds.
        footerView = footerManager.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        restartActivity();

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads opusType each time the screen resumes.
        initData();
    }

    /**
     * 初始化界面
     */
    private void restartActivity() {

        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {//界面刷新
                // Runs after a 200 ms post: it shows the spinner and requests login info (20), and
                // a successful login result then loads page 1.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        requestData(20);
                    }
                }, 200);
            }
        } else {
            //无网络
            if (products == null || products.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(false);
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    //刷新
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A refresh always restarts at page 1, with 20 items per page.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Title", "");
            params.put("Check_status", "");
            params.put("Show", "");
            params.put("OrderBy", "");
            params.put("OrderByValue", "");
            params.put("PageCount", "" + 20);
            params.put("PageIndex", pageIndex + "");
            // Code 1 marks a first-page result, as opposed to a next page (code 2).
            productRequester.dispatch(1, activityContext, ApiConstants.ApiEndpoints.MY_PRODUCT_LIST, params);
        }
    }

    //加载更多
    @Override
    public void loadNextPage() {
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                footerManager.showClickToLoad(footerView);
            } else if (products.size() < 20) {
                footerManager.showNoMore(footerView);
            } else {
                // Incremented before sending; if the request fails, onError or onFailure steps it
                // back so a retry asks for the same page.
                pageIndex += 1;
                footerManager.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("Title", "");
                params.put("Check_status", "");
                params.put("Show", "");
                params.put("OrderBy", "");
                params.put("OrderByValue", "");
                params.put("PageCount", "" + 20);
                params.put("PageIndex", pageIndex + "");
                productRequester.dispatch(2, activityContext, ApiConstants.ApiEndpoints.MY_PRODUCT_LIST, params);
            }
        }
    }


    /*获取数据*/
    @Override
    public void onFirstResult(int requestCode, String response) {
        List<MyProductBean> list = parseProducts(response);
        // Clears and refills the same list instance that the adapter and the delete handling index
        // into.
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        // Rebuilds the adapter and footer before choosing the empty or content view.
        showProductList();
        if (products.size() == 0) {
            showEmptyView(R.drawable.zuopin, "");
        } else {
            showContentView();
        }
    }

    //加载更多数据
    @Override
    public void onSecondResult(int requestCode, String response) {
        List<MyProductBean> list = parseProducts(response);
        // Appends to the list that the current adapter already wraps, so notifying the adapter
        // shows the new rows.
        products.addAll(list);
        headerFooterAdapter.notifyDataSetChanged();
        // An empty page means the server has no more items.
        if (list.size() == 0) {
            footerManager.showNoMore(footerView);
        }

    }

    /**
     * 网络请求
     *
     * @param requestCode
     */
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 20:/*登录*/
                HashMap<String, String> loginMap = new HashMap<>();
                // The login-info request sends no parameters.
                opusRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.LOGIN_INFO, loginMap);
                break;
            case 44:/*删除*/
                Map<String, String> params = new HashMap<>();
                params.put("id", selectedId + "");
                opusRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DELETE_PRODUCT, params);
                break;
            case 130://统计
                Map<String, String> params1 = new HashMap<>();
                params1.put("Os", "android");
                params1.put("User_id", userId);
                params1.put("type", shareType);
                params1.put("Content_id", contentId);
                params1.put("Local_link", localLink);
                opusRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ADD_STATISTICS, params1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 20:/*login*/
                try {
                    JSONObject object = new JSONObject(response);
                    // Saved before the login check that follows.
                    PreferenceHelper.putString2(activityContext, "login_message", object.getString("data"));
                    if (LoginUtil.isLoggedIn(activityContext)) {
                        initData();//初始化数据
                        loadFirstPage();//重新刷新界面
                    } else {
                        startActivityTo(LoginActivity.class);
                        ToastUtils.show("请先登录");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 44:/*删除*/
                ToastUtils.show("删除成功");
                // Removes the row at the position recorded by the last item click; the id sent to
                // the server came separately through onDelete.
                products.remove(deletePosition);//删除当前点击的对象
                headerFooterAdapter.notifyDataSetChanged();
                if (products.size() <= 0) {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    showContentView();
                }
                break;
            case 130:
                Logger.d("getRequestData:----->" + response.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 独立操作失败
     *
     * @param errCode
     * @param errMessage
     */
    @Override
    public void onError(int errCode, String errMessage) {
        ToastUtils.show(errMessage);
        // Code 30 failures only show the message.
        if (30 == errCode) {
            return;
        }
        // A code 20 failure sends the user to the login screen.
        if (20 == errCode) {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
        // Only a failed next page rolls pageIndex back, and never below 1. Example: page 3 fails,
        // pageIndex goes from 3 to 2, and the next scroll asks for page 3 again.
        if (errCode == 2 && pageIndex > 1) {
            pageIndex -= 1;
        }
        /*加载更多失败时更新底部视图*/
        if (errCode == 2) {
            footerManager.showClickToLoad(footerView);
        }
    }

    /**
     * 独立操作失败
     *
     * @param errCode
     * @param errMessage
     */
    @Override
    public void onFailure(int errCode, String errMessage) {
        // Same as onError, except that code 20 does not redirect to login.
        ToastUtils.show(errMessage);
        if (30 == errCode) {
            return;
        }
        if (errCode == 2 && pageIndex > 1) {
            pageIndex -= 1;
        }
        /*加载更多失败时更新底部视图*/
        if (errCode == 2) {
            footerManager.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // Every request except 30 stops the spinner when it finishes; loadingMore follows the
        // status of any request, so a running login or delete also blocks next-page loads.
        if (30 != requestCode && !isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = isLoading;
    }

    //刷新
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /*显示列表数据*/
    public void showProductList() {
        // Posts the current list to EventBus subscribers, tagged OpusNewActivity, each time the
        // first page arrives.
        EventBus.getDefault().post(new PostResult("OpusNewActivity", products));
        // A new adapter and wrapper are built each time, so headerFooterAdapter is replaced here
        // before other code notifies it.
        WorkstListAdapter adapter = new WorkstListAdapter(activityContext, products, this);//适配器
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);//添加头部和底部
        recyclerView.setAdapter(headerFooterAdapter);//添加适配器
        // A full first page keeps the footer in its default state so more can load; a partial page
        // shows no-more; an empty list gets no footer.
        if (products.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (products.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerManager.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup lets the header and footer rows span all three columns.
        HeaderSpanSizeLookup hssl = new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount());
        manager.setSpanSizeLookup(hssl);
        recyclerView.setLayoutManager(manager);
    }

    /*页面向下滚动监听*/
    public class MyScrollListener extends OnRecyclerViewScrollListener {

        @Override
        public void onMoved(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            // Goes through the same guards as the footer's onLoadMore.
            loadNextPage();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 解析JSON数据
     */
    public List<MyProductBean> parseProducts(String responseString) {
        List<MyProductBean> result = null;
        GenericJsonParser parser = new GenericJsonParser<MyProductBean>(MyProductBean.class);
        try {
            // Reads data.rows as a string and parses it into beans; on a JSON error it prints the
            // stack trace and returns an empty list instead of null.
            result = parser.parseList(new JSONObject(responseString).getJSONObject("data").optString("rows"));
        } catch (JSONException e) {
            e.printStackTrace();
            result = new ArrayList<MyProductBean>();
        }
        return result;
    }

    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void onDelete(int id) {
        this.selectedId = id;
        // Called back from OpusDialogMenu; the row removed afterwards is the position from the
        // preceding onItemClick.
        requestData(44);
    }

    /**
     * 点击新建作品
     */
    @OnClick(R.id.toolbar_right_btn)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("start_activity_key", "add_edit_web");
        startActivityWithExtras(EditWebActivity.class, bundle);
    }

    /**
     * 网络请求
     */
    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            // Only when online does it run the base reload and then the login-then-page-1
            // sequence.
            super.onReload();
            restartActivity();
        }
    }

    /**
     * 点击产品
     *
     * @param taskId
     */
    @Override
    public void onItemClick(int taskId, int position) {
        // Recorded first, so a delete chosen from the menu later removes this row.
        deletePosition = position;
        // Owner mode applies when ownerId equals the user's type: user types 0, 1 and 2 each get a
        // different menu, and any other type only shows a toast.
        if (ownerId.equals(LoginUtil.getLoginMessage(activityContext).getUser_type() + emptyValue)) {
            //我(user)的作品
            opusType = LoginUtil.getLoginMessage(activityContext).getUser_type() + emptyValue;
            if (opusType.equals("0")) {
                OpusDialogMenu dialogMenu = new OpusDialogMenu(activityContext, this);
                dialogMenu.showMenuA(products.get(position), "0");
            } else if (opusType.equals("1")) {
                OpusDialogMenu dialogMenu = new OpusDialogMenu(activityContext, this);
                dialogMenu.showMenuB(products.get(position), "0");
            } else if (opusType.equals("2")) {
                OpusDialogMenu dialogMenu = new OpusDialogMenu(activityContext, this);
                dialogMenu.showMenuC(products.get(position), "0");
            } else {
               ToastUtils.show("参数异常");
            }
        } else {
            // Picker mode returns the tapped product under the user_type key, using
            // MineHotH5Fragment's request code as the result code, then closes.
            Intent intent = new Intent();/*添加产品作品*/
            intent.putExtra(userTypeKey, products.get(position));
            setResult(MineHotH5Fragment.REQUEST_CODE_SELECT_PRODUCT, intent);
            finish();
        }
    }

}
