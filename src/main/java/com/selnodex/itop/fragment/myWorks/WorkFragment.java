/*
 * Shows the logged-in user's works in a three-column paged grid, with swipe-to-refresh, a
 * load-more footer and a menu per item. refreshData, onRefresh and dismissStatus all lead to
 * loadFirstPage, which sends page 1 as request type 1; reaching the bottom calls loadNextPage,
 * which sends the next page as type 2. onFirstResult replaces productList and onSecondResult
 * appends to it, while onResult handles login (20), delete (44) and content (130) responses sent
 * through opusPresenter. pageIndex, loadingMore, productList and the clicked position are shared
 * across these callbacks. initViews must run first because it creates both presenters and the
 * footer, and onUnReadMsgUpdate must run before a list result because the result handlers use the
 * adapter.
 */
package com.selnodex.itop.fragment.myWorks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.opus.OpusDialogMenu;
import com.selnodex.itop.adapter.MyWorksAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.GridSpacingItemDecoration;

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
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.RequestListener;
import unnamed.ToastUtils;
import unnamed.DensityUtils;

/**
 * 我的作品
 */

@Deprecated
public class WorkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener, RequestCallback2,
        RequestListener,BaseQuickAdapter.OnItemClickListener, OpusDialogMenu.OnDeleteListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.back_btn)
    ImageView mIvreturnBack;

    /**
     * Replaced by each onUnReadMsgUpdate call; the result handlers use it directly.
     */
    private MyWorksAdapter adapter;
    /**
     * Also the threshold for paging: load-more runs, and the footer is attached, only when
     * productList holds at least 11 entries, placeholder row included.
     */
    private int pageSize = 11;//每页条数
    /*是否正在加载*/
    private boolean loadingMore = false;
    /*页数*/
    private int pageIndex = 0;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * Set from the response's "total" field by parseProductList, or 0 when it is missing.
     */
    int totalCount = 0;
    /**
     * Passed to every new MyWorksAdapter; after a first page, index 0 holds a placeholder whose
     * adapter type is -1.
     */
    List<MyProductBean> productList = new ArrayList<>();

    /**
     * These four are filled from a "workFragment" event and sent as the parameters of request 130.
     */
    private String userId;
    private String contentId;
    private String localLink;
    private String workType;

    /**
     * Overwritten with the user type on every item click; that value picks the menu variant.
     */
    private String opusType = "1";

    /**
     * Set by onDelete and sent as "id" in request 44.
     */
    private int opusId = 0;
    /**
     * Sends the paged list requests (type 1 for the first page, 2 for later ones).
     */
    Dispatcher listPresenter;
    /**
     * Sends requests 20, 44 and 130, whose responses arrive in onResult.
     */
    ApiErrorHandler opusPresenter;
    /**
     * Kept so that onUnReadMsgUpdate can remove the old spacing before it adds a new one.
     */
    private GridSpacingItemDecoration spacingDecoration;


    @Override
    protected boolean isImmersive() {
        return false;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("login")) {
        } else if (result.getTag().equals("logout")) {
        }

        if (result.getTag().equals("workFragment")) {
            // Unchecked cast: the payload must be a list of at least four strings in the order
            // user id, content id, local link, work type, or get throws.
            List<String> params = (List<String>) result.getResult();
            userId = params.get(0);
            contentId = params.get(1);
            localLink = params.get(2);
            workType = params.get(3);


            requestData(130);
        }


        if (result.getTag().equals("work_refresh_network")) {
            //如果登录了，就重新请求数据
            if (LoginUtil.isLoggedIn(context)) {

                // A refresh is triggered only while logged in, and then the list scrolls back to
                // its top.
                refreshData();
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myworks;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mToolbarTitle.setText("我的作品");
        mIvreturnBack.setVisibility(View.GONE);

        // Both presenters report back to this fragment.
        opusPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);

        recyclerView.addOnScrollListener(new MyScrollListener());
        // The footer view is created once here and reused by every adapter that onUnReadMsgUpdate
        // builds.
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();

        swipeRefreshLayout.setOnRefreshListener(this);


    }


    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // When logged in, the grid is rebuilt and reloaded; otherwise the login screen opens.
        if (LoginUtil.isLoggedIn(context)) {
            onUnReadMsgUpdate();
            refreshData();
        } else {
            openActivity(LoginActivity.class);
        }
    }


    /**
     * Creates a new adapter on every call. The previous spacing decoration is replaced, so only
     * one is attached.
     */
    public void onUnReadMsgUpdate() {
        adapter = new MyWorksAdapter(productList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        /*设置边距*/
        if (spacingDecoration != null) {
            recyclerView.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), true);
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setAdapter(adapter);
        // The footer starts in its no-more state; onFirstResult decides whether to attach it.
        footerHelper.showNoMore(footerView);

        adapter.setOnItemClickListener(this);

    }


    public void loadOpusType() {
        Intent intent = activity.getIntent();
        // Extras take priority when an intent exists; the user type is used only when there is no
        // intent, and a bundle without "OpusType" gives null.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                opusType = bundle.getString("OpusType");
            }
        } else {
            opusType = "" + LoginUtil.getLoginMessage(context).getUser_type();
        }
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        Logger.d("clickRefreshRetryBtn--->:" + "刷新");
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // Runs 200 ms later on the layout's message queue, so the spinner and the
                // first-page load start after this call returns.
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
            // When offline, the spinner stops; with an empty list, pulling is also disabled and
            // the retry text is shown.
            swipeRefreshLayout.setRefreshing(false);
            if (productList == null || productList.size() <= 0) {
                swipeRefreshLayout.setEnabled(false);

                ToastUtils.show("网络不给力");

                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }


    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {

            if (LoginUtil.isLoggedIn(activity)) {

                // User types 0 to 2 request the list. Type 3 is only logged and stops the spinner,
                // and any other type does nothing.
                switch (LoginUtil.getLoginMessage(activity).getUser_type()) {
                    case 0:
                    case 1:
                    case 2:
                        // The page resets to 1; request type 1 marks a first-page load, which
                        // onError and onFailure never roll back.
                        pageIndex = 1;
                        Map<String, String> paramsPagerMap = new HashMap<String, String>();// 请求参数
                        paramsPagerMap.put("PageCount", pageSize + "");
                        paramsPagerMap.put("PageIndex", pageIndex + "");

                        listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.MY_OPUS_LIST, paramsPagerMap);
                        break;
                    case 3:
                        Logger.d("type类型-->" + LoginUtil.getLoginMessage(activity).getUser_type());
                        swipeRefreshLayout.setRefreshing(false);
                        break;

                }
            } else {
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            }

        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadNextPage() {
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerHelper.showClickToLoad(footerView);

            } else {
                // Further pages are requested only once the list reaches pageSize: for example,
                // placeholder plus 9 works is 10, which is under 11, so nothing is sent.
                if (productList.size() >= pageSize) {

                    switch (LoginUtil.getLoginMessage(activity).getUser_type()) {
                        case 0:
                        case 1:
                        case 2:
                            // The page advances before the send; onError and onFailure undo this
                            // for type 2 while pageIndex is above 1, so a failed page 3 goes back
                            // to 2.
                            pageIndex++;
                            // Blocks further calls until onStatus reports the end of the request.
                            loadingMore = true;
                            footerHelper.showLoading(footerView);

                            Map<String, String> paramsPagerMap = new HashMap<String, String>();// 请求参数
                            paramsPagerMap.put("PageCount", pageSize + "");
                            paramsPagerMap.put("PageIndex", pageIndex + "");

                            listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.MY_OPUS_LIST, paramsPagerMap);
                            break;
                        case 3:
                            // Type 3 only logs here and does not set loadingMore.
                            Logger.d("type类型-->" + LoginUtil.getLoginMessage(activity).getUser_type());
                            break;

                    }
                }


            }
        }
    }

    @Override
    public void onFirstResult(int type, String json) {
        Logger.d("getRefreshData-->:" + json.toString());

        // parseProductList returns an empty list on a JSON error.
        List<MyProductBean> newData = parseProductList(json);

        // The list is rebuilt from scratch, and the placeholder is always added first.
        productList.clear();
        // 列表首项占位
        MyProductBean bean = new MyProductBean();
        bean.setAdtper_type(-1);
        productList.add(bean);


        if (newData != null) {
            productList.addAll(newData);
            // The adapter is notified only when parsing returned a list.
            adapter.notifyDataSetChanged();
        }

        if (productList.size() <= 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();

        }

        // For example, 10 works plus the placeholder makes 11, which is at least 11, so the footer
        // is attached; 9 works makes 10 and the footer is removed.
        if (productList.size() >= pageSize) {
            adapter.removeAllFooterView();
            adapter.addFooterView(footerView);
        } else {
            adapter.removeAllFooterView();

        }

    }

    /**
     * 加载更多
     */
    @Override
    public void onSecondResult(int type, String json) {
        List<MyProductBean> newData = parseProductList(json);
        // New rows go after the existing ones; an empty page switches the footer to no-more.
        productList.addAll(newData);
        adapter.notifyDataSetChanged();

        if (newData.size() == 0) {
            footerHelper.showNoMore(footerView);//标记没有更多消息
        }

    }


    @Override
    public void requestData(int type) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            // The type picks the endpoint and parameters, and the same code picks the branch in
            // onResult; types not listed here send nothing.
            switch (type) {
                case 20://登录
                    Map<String, String> loginParams = new HashMap<String, String>();// 请求参数

                    // The user info request is sent with no parameters.
                    opusPresenter.sendParams(type, context, ApiConstants.ApiEndpoints.USER_INFO, loginParams);
                    break;
                case 130:
                    Map<String, String> paramsPager = new HashMap<String, String>();// 请求参数
                    paramsPager.put("Os", "android");
                    // These values stay null until a "workFragment" event has arrived.
                    paramsPager.put("User_id", userId);
                    paramsPager.put("type", workType);
                    paramsPager.put("Content_id", contentId);
                    paramsPager.put("Local_link", localLink);

                    opusPresenter.sendParams(type, context, ApiConstants.ApiEndpoints.CONTENT_LOAD_OPTION, paramsPager);
                    break;
                case 44:
                    Map<String, String> paramsy = new HashMap<String, String>();// 请求参数
                    paramsy.put("id", opusId + "");

                    opusPresenter.sendParams(type, context, ApiConstants.ApiEndpoints.OPUS_DELETE, paramsy);
                    break;
            }
        }
    }

    @Override
    public void onResult(int requestType, String json) {
        switch (requestType) {
            case 20:
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The response's "data" string is saved as "login_message" before the login
                    // check below; a JSON error skips both steps.
                    PreferenceHelper.putString2(context,
                            "login_message",
                            jsonObject.getString("data"));

                    if (LoginUtil.isLoggedIn(activity)) {
                        loadOpusType();
                        loadFirstPage();
                    } else {
                        openActivity(LoginActivity.class);
                        ToastUtils.show("请先登录");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 44:
                ToastUtils.show("删除成功");
                // Removes the entry at the index clicked when the delete was requested, not by the
                // opusId that was sent. If the list changes before the response, the wrong row
                // goes.
                productList.remove(deletePosition);
                adapter.notifyDataSetChanged();

                // The placeholder row counts toward this size.
                if (productList.size() <= 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    resetStatus();
                }

                break;
            case 130:
                // The response to request 130 is only logged.
                Logger.d("getRequestData:----->" + json.toString());

                break;

        }
    }

    @Override
    public void onError(int requestType, String message) {
        ToastUtils.show(message);
        // Type 30 is ignored; a failed type 2 rolls back the page and offers tap-to-load, so the
        // same page is retried.
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestType == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestType, String message) {

        // The message text itself picks the offline layout: the retry string hides the list, and
        // any other message shows it.
        if (message.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        ToastUtils.show(message);
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestType == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestType, boolean loading) {
        // Only the end of a request is acted on. loadingMore is cleared here, and this
        // also stops the swipe spinner for any type except 30.
        if (30 != requestType && !loading) {
            this.loadingMore = loading;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // The footer's load-more action uses the same path as reaching the bottom.
        loadNextPage();
    }

    /**
     * 解析作品列表
     */
    public List<MyProductBean> parseProductList(String json) {
        GenericJsonParser<MyProductBean> parser = new GenericJsonParser<MyProductBean>(MyProductBean.class);

        try {
            // Expects a response shaped as {data: {rows, total}}; any JSON error falls through to
            // the empty list.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            if (jsonObject != null) {

                String rows = jsonObject.getString("rows");
                totalCount = jsonObject.optInt("total", 0);
                return parser.parseList(rows);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<MyProductBean>();
    }

    @Override
    public void onDelete(int opusId) {
        this.opusId = opusId;
        // The row to delete is the last one clicked, because onItemClick stores position before
        // the menu opens.
        this.deletePosition = position;
        requestData(44);
    }


    private int position;
    private int deletePosition;

    /**
     * RecyclerView item点击事件
     *
     * @param position 点击位置
     */
    @Override

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Saved so that onDelete can use it as the row to delete.
        this.position = position;

        // The user type is read again on every click.
        opusType = "" + LoginUtil.getLoginMessage(context).getUser_type();
        // The add/edit view opens the editor instead of the menu.
        if (view.getId() == R.id.ll_add_edit) {
            Bundle bundle = new Bundle();
            bundle.putString("start_activity_key", "add_edit_web");
            openActivity(EditWebActivity.class, bundle);

        } else {

            // Types 0, 1 and 2 open menus A, B and C, each given the clicked item.
            if (opusType.equals("0")) {
                Logger.d("个人");
                new OpusDialogMenu(context, this).showMenuA(productList.get(position), "0");
                Logger.d("clcikbtn-->:" + productList.get(position));
            } else if (opusType.equals("1")) {
                Logger.d("设计师");
                new OpusDialogMenu(context, this).showMenuB(productList.get(position), "0");
            } else if (opusType.equals("2")) {
                Logger.d("企业");
                Logger.d("mResultList.get(pos)-->" + productList.get(position).toString());
                new OpusDialogMenu(context, this).showMenuC(productList.get(position), "0");
            } else {
                ToastUtils.show("参数异常");
            }
        }
    }


    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onMoved(int dx, int dy) {

        }

        @Override
        public void onBottom() {
            // Reaching the bottom loads more; the loadingMore check in loadNextPage drops repeat
            // calls while a page is in flight.
            loadNextPage();
        }
    }


    @Override
    public void dismissStatus() {
        // When offline, only a toast is shown; otherwise the status view is cleared and the list
        // refreshed.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");

        } else {
            super.dismissStatus();

            refreshData();
        }
    }

}
