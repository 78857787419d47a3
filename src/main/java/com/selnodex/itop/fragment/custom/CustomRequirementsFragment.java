/*
 * Shows the logged-in user's demands of one demand type in a pull-to-refresh RecyclerView, 20 rows
 * per page, and runs the per-row actions the adapter reports. A first-page load replaces rows and
 * rebuilds the adapter. A load-more appends to rows, while pageIndex and noMoreData track paging
 * across onSecondResult, onError and onFailure. A row click stores demandId and message in fields,
 * then a label-driven handler either opens an activity or, often after a ConfirmDialog, calls
 * requestData with a numeric code; onResult then shows a toast and reloads. dispatchInvisible must
 * run before any load, since it creates both request helpers and the footer view.
 */
package com.selnodex.itop.fragment.custom;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.DesignerPlatformEvaluateActivity;
import com.selnodex.itop.activity.custom.PlatformIngActivity;
import com.selnodex.itop.activity.custom.PlatformInterventionActivity;
import com.selnodex.itop.activity.custom.TrusteeshipActivity;
import com.selnodex.itop.activity.custom.designer.DesignerBidlDetailsActivity;
import com.selnodex.itop.activity.custom.designer.DesignerPendingDetailsActivity;
import com.selnodex.itop.activity.custom.designer.WorksPageActivity;
import com.selnodex.itop.activity.custom.enterprise.EditEnterpriseActivity;
import com.selnodex.itop.activity.custom.enterprise.EditEnterpriseBidActivity;
import com.selnodex.itop.activity.custom.enterprise.EnterpriseBidlDetailsActivity;
import com.selnodex.itop.activity.custom.enterprise.EnterpriseDirectionalDetailsActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.custom.CustomRequirementsAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.custom.DemandGetpageBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;
import com.selnodex.itop.model.custom.PaltDetailsPagerListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageLoadCallback;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class CustomRequirementsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,RequestCallback2, PageLoadCallback, CustomRequirementsAdapter.OnActionClickListener{


    /**
     * Sends the single-demand action requests built in requestData; it is created in
     * dispatchInvisible with this fragment as its callback.
     */
    private ApiErrorHandler requestPresenter;
    /**
     * Sends the list requests, with code 1 for the first page and 2 for load-more, matching the
     * what checks in onStatus, onError and onFailure.
     */
    private NetworkErrorHandler demandPresenter;
    /**
     * Page numbering starts at 1. It is reset to 1 on every full reload, raised by one before each
     * load-more, and lowered again when a load-more fails or returns an empty page, but never below 1.
     */
    private int pageIndex;

    /**
     * Footer row made by loadMoreController. onUnReadMsgUpdate attaches it, and its state switches
     * between loading, click-to-load and no-more.
     */
    private View footerView;
    /**
     * Read again on each onResume. 1 picks the designer endpoints and detail screens, 2 the
     * enterprise ones, and any other value sends no list or delete request and opens no details.
     */
    private int userType;
    /**
     * Backing list handed to each new adapter; onFirstResult clears and refills it, and
     * onSecondResult appends to it.
     */
    private ArrayList<DemandGetpageBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Taken from the "type" argument. 0 sends Demand_type "0" and any other value sends "1"; it
     * also picks which edit and detail screens open.
     */
    private int demandType;
    /**
     * Id of the row clicked last. requestData reads it when it builds a request, including when a
     * dialog is confirmed later, so the most recent click decides the target.
     */
    private String demandId;
    private DefaultLoadMoreView loadMoreController;
    private CustomRequirementsAdapter adapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private boolean noMoreData;
    private LinearLayoutManager layoutManager3;
    private Bundle extras;
    /**
     * Message of the row clicked last. It is passed under "massage" to PlatformIngActivity and
     * under "message" to the detail screens.
     */
    private String message;


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if(postResult.getTag().equals("requesting")){
            loadFirstPage();
            Logger.d("--->");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On each resume a logged-in user's userType is refreshed before autoRefresh, so the
        // reload uses the current type. Otherwise the login screen opens and the host activity
        // finishes.
        if(LoginUtil.isLoggedIn(context)) {
            userType = LoginUtil.getLoginMessage(context).getUser_type();
            autoRefresh();
            Logger.d("--->123");
        }else {
            openActivity(LoginActivity.class);
            activity.finish();
            ToastUtils.show("请先登录");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_requirements;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // The "type" argument must be present, as newInstance sets it, because getArguments is
        // used directly. Each call creates new helpers and adds another scroll listener to
        // mRecyclerView.
        Bundle args = getArguments();
        demandType = args.getInt("type");
        Logger.d("--->"+demandType);
        requestPresenter = new ApiErrorHandler(context,this);
        demandPresenter = new NetworkErrorHandler(context,this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loadMoreController = new DefaultLoadMoreView(getContext(),this);
        footerView = loadMoreController.createView();
        mRecyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void requestData(int which) {
        Map map = null;
        switch (which) {
            case 86:
                map =new HashMap();
                map.put("id",demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.ON_SHELF,map);
                break;
            case 85:
                map =new HashMap();
                map.put("id",demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.OFF_SHELF,map);
                break;
            case 73:
                map =new HashMap();
                map.put("id",demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.FINISH_DEMAND,map);
                break;
            case 90:
                map = new HashMap<>();
                map.put("id",demandId);
                switch (userType) {
                    case 1:
                        requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.DELETE_DESIGNER,map);
                        break;
                    case 2:
                        requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.DELETE_ENTERPRISE,map);
                        break;
                    default:
                        break;
                }
                break;
            case 103:
                map = new HashMap<>();
                map.put("id",""+demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.CANCEL_BID,map);
                break;
            case 96:
                map = new HashMap<>();
                map.put("id",""+demandId);
                map.put("isCancel","true");
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.CANCEL_COOPERATION,map);
                break;
            case 88:
                map =new HashMap();
                map.put("id",demandId);
                map.put("isAccept","true");
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.ACCEPT_ORDER,map);
                break;
            case 89:
                map =new HashMap();
                map.put("id",demandId);
                map.put("isAccept","false");
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.ACCEPT_ORDER,map);
                break;
            case 135:
                map =new HashMap();
                map.put("Payment_scene","7");
                map.put("id",""+demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.REFUND,map);
                break;
            case 107:
                map =new HashMap();
                // This endpoint takes the id under Demand_id rather than id.
                map.put("Demand_id",demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.PLATFORM_JOIN,map);
                break;
            case 87:
                map =new HashMap();
                map.put("id",demandId);
                requestPresenter.sendParams(which, context, ApiConstants.ApiEndpoints.EDIT_DEMAND,map);
                break;

        }
    }

    @Override
    public void onResult(int what, String result) {
        Logger.d("result-->"+result);
        // Most action codes show a success toast and then reload the first page, so the list
        // reflects the new state. Codes 107 and 87 instead parse the body and open a screen.
        switch (what){
            case 86:
                ToastUtils.show("上架成功");
                loadFirstPage();
                break;
            case 85:
                ToastUtils.show("下架成功");
                loadFirstPage();
                break;
            case 90:
                ToastUtils.show("删除成功");
                loadFirstPage();
                Logger.d("--->"+result);
                break;
            case 73:
                ToastUtils.show("验收成功");
                loadFirstPage();
                break;
            case 89:
                ToastUtils.show("拒单成功");
                loadFirstPage();
                break;
            case 88:
                ToastUtils.show("接单成功");
                loadFirstPage();
                Logger.d("--->"+result);
                break;
            case 103:
                ToastUtils.show("取消投标成功");
                loadFirstPage();
                break;
            case 96:
                ToastUtils.show("取消合作成功");
                loadFirstPage();
                break;
            case 135:
                ToastUtils.show("退款成功");
                loadFirstPage();
                break;
            case 107:
                PaltDetailsPagerListBean paltDetailsPagerListBean = GsonUtil.fromJson(result, PaltDetailsPagerListBean.class);
                // With at least one row in the response, PlatformIngActivity opens with the parsed
                // bean, the message and the id. With zero rows, PlatformInterventionActivity opens
                // with the id alone.
                if(paltDetailsPagerListBean.getData().getRows().size()>0){
                    //不为空
                    extras = new Bundle();
                    extras.putString("massage",message);
                    extras.putString("id",demandId);
                    extras.putSerializable("data",paltDetailsPagerListBean);
                    openActivity(PlatformIngActivity.class,extras);
                }else {
                    extras = new Bundle();
                    extras.putString("id",demandId);
                    openActivity(PlatformInterventionActivity.class,extras);
                }
                break;
            case 87:
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(result, OrderDetailsBean.class);
                Logger.d("getRequestData-->: " + orderDetailsBean.getData());
                extras = new Bundle();
                // The edit screen depends on demandType: 0 opens EditEnterpriseActivity, 1 opens
                // EditEnterpriseBidActivity, and other values open nothing.
                switch (demandType) {
                    case 0:
                        extras.putSerializable("order_details_bean", orderDetailsBean);
                        openActivity(EditEnterpriseActivity.class,extras);
                        break;
                    case 1:
                        extras.putSerializable("order_details_bean",orderDetailsBean);
                        openActivity(EditEnterpriseBidActivity.class,extras);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }


    //将RecyclerView滚动到指定item
    public static  void scrollToItem(LinearLayoutManager layoutManager, RecyclerView rv, int pos) {
        // Picks the scroll call by where pos lies relative to the visible range. Example with
        // items 5 to 12 visible: pos 3 is at or above the first, so scrollToPosition is used; pos
        // 8 is on screen, so child 8-5=3 gives the top offset to scroll by; pos 20 lies below, so
        // scrollToPosition is used again.
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        Logger.d("--->"+lastPos);
        Logger.d("--->"+firstPos);
        if (pos <= firstPos) { //RecyclerView滚动到指定item位置
            rv.scrollToPosition(pos);
            Logger.d("--->"+firstPos);
            Logger.d("--->"+pos);
        } else if (pos <= lastPos) {
            //指定item已在屏幕内，按其top滚动使其置顶
            int py = rv.getChildAt(pos - firstPos).getTop();
            Logger.d("--->"+py);
            Logger.d("--->"+lastPos);
            Logger.d("--->"+firstPos);
            rv.scrollBy(0, py);
        } else {
            rv.scrollToPosition(pos);
            Logger.d("--->"+firstPos);
            Logger.d("--->"+pos);
        }
    }


    @Override
    public void onError(int what, String result) {
        // Code 30 is ignored entirely. For a load-more (code 2) the footer switches to
        // click-to-load so the user can retry. Every other code shows the reported result as a
        // toast.
        if (30 != what){
            // A failed load-more undoes the raise that loadMore made before it, so a retry asks for
            // the same page again. A failed action request leaves the page number alone.
            if (what == 2 && pageIndex > 1) {
                pageIndex--;
            }
            switch (what) {
                case 2:
                    loadMoreController.showClickToLoad(footerView);
                    break;
                case 88:
                    Logger.d("--->"+result);
                default:
                    break;
            }
            ToastUtils.show(result);
        }


    }

    @Override
    public void onFailure(int what, String result) {
        // Rolls back the page and resets the footer the same way onError does, but shows no toast.
        if (30 != what){
            if (what == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (what == 2) {
                loadMoreController.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int what, boolean loading) {
        // Only the end of a request matters here: any finished request except code 30 stops the
        // refresh spinner.
        if (30 != what){
            if (!loading) {
                // loading is false inside this branch, so this clears noMoreData whenever a
                // first-page load finishes.
                if (what == 1) {
                    noMoreData = loading;
                }
                mSwipeRefreshLayout.setRefreshing(
                        false
                );
            }
        }
    }

    /**
     * 获取订单
     */
    @Override
    public void loadFirstPage() {
        // Checks the network, then the login, before requesting. Without a network only the
        // spinner stops. Without a login the login screen opens and the activity finishes.
        // Otherwise pageIndex returns to 1 and page 1 is requested with code 1; rows stay as they
        // are until onFirstResult replaces them.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        }else if(!LoginUtil.isLoggedIn(getContext())){
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            activity.finish();
        }else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            //获取登录名下id
            params.put("User_id", String.valueOf(LoginUtil.getLoginMessage
                    (context).getUser_info().getUser_id()));
            if (demandType == 0) {
                params.put("Demand_type", String.valueOf("0"));
            } else {
                params.put("Demand_type", String.valueOf("1"));
            }
            params.put("PageIndex", String.valueOf(pageIndex));
            // 20 is the page size that loadNextPage and onUnReadMsgUpdate compare rows.size()
            // against, so changing it here means changing those checks too.
            params.put("PageCount", String.valueOf(20));

            // Other userType values send no request, and the list stays as it was.
            switch (userType) {
                case 1:
                    demandPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.DESIGNER_DEMAND_LIST, params);
                    break;
                case 2:
                    demandPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.ENTERPRISE_DEMAND_LIST, params);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFirstResult(int what, String result) {
        Logger.d("--->"+result);
        // An empty result string leaves everything unchanged, while a null rows list just clears
        // rows. The adapter is then rebuilt from rows, and the empty-state icon shows when no rows
        // remain.
        if(!TextUtils.isEmpty(result)) {
            DemandGetpageBean demandGetpageBean = null;
            demandGetpageBean = GsonUtil.fromJson(result, DemandGetpageBean.class);
            List<DemandGetpageBean.DataBean.RowsBean> newRows = demandGetpageBean.getData().getRows();
            // Clearing and refilling keeps the same rows object, and any pages loaded earlier are
            // dropped.
            rows.clear();
            if(newRows != null) {
                rows.addAll(newRows);
            }
            onUnReadMsgUpdate();
            if(rows.size() == 0){
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            }else{
                resetStatus();
            }
        }
    }

    @Override
    public void dismissStatus() {
        // Hiding a status view also starts a fresh load through autoRefresh.
        super.dismissStatus();
        autoRefresh();
    }

    @Override
    public void loadNextPage() {
        // Fetches the next 20 rows with code 2, guarded by noMoreData, the network and the size of
        // the current list.
        Logger.d("去加载更多请求数据");
        // noMoreData is set when a load-more returns an empty page, and cleared when a first-page
        // load finishes, in onStatus.
        if (noMoreData){
            return;
        }
        //检查网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadMoreController.showClickToLoad(footerView);
        } else if (rows.size()<20){
            loadMoreController.showNoMore(footerView);
        }else {
            // pageIndex is raised before sending; onError, onFailure and an empty onSecondResult
            // each lower it back.
            pageIndex ++;
            loadMoreController.showLoading(footerView);
            Map<String, String> params = new HashMap<>();
            //获取登录名下id
            params.put("User_id",String.valueOf( LoginUtil.getLoginMessage
                    (context).getUser_info().getUser_id() ));
            if (demandType == 0) {
                params.put("Demand_type", String.valueOf("0"));
            } else {
                params.put("Demand_type", String.valueOf("1"));
            }
            params.put("PageIndex", String.valueOf(pageIndex));
            params.put("PageCount", String.valueOf(20));
            switch (userType) {
                case 1:
                    demandPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.DESIGNER_DEMAND_LIST,params);
                    Logger.d("设计师");
                    break;
                case 2:
                    Logger.d("企业");
                    demandPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.ENTERPRISE_DEMAND_LIST,params);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSecondResult(int what, String result) {
        // Appends a load-more page to rows. The adapter built in onUnReadMsgUpdate is notified
        // rather than rebuilt, and the footer is left as it was.
        DemandGetpageBean demandGetpageBean = GsonUtil.fromJson(result, DemandGetpageBean.class);
        List<DemandGetpageBean.DataBean.RowsBean> newRows = demandGetpageBean.getData().getRows();
        // An empty page marks the end of the list. rows stay as they are, the page number goes
        // back to the last filled page, and further load-more calls stop until a reload.
        if (newRows.size() > 0) {
            rows.addAll(newRows);
            adapter.notifyDataSetChanged();
        }else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            noMoreData = true;
            loadMoreController.showNoMore(footerView);
        }
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        //检查网络是否可用

        if (NetworkUtils.isNetworkAvailable(context)) {
            // With a network, the refresh runs 200 ms later on the swipe layout's message queue.
            // It shows the spinner and re-enables pull-to-refresh before calling loadFirstPage.
            // Nothing happens while the view is unbound.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        mSwipeRefreshLayout.setEnabled(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        }else if (rows == null || rows.size() <= 0){
            // Without a network and with no rows shown, pull-to-refresh is turned off and a retry
            // text appears. If rows are already shown, they stay and no message appears.
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to loadFirstPage, which runs its own network and login
        // checks, without autoRefresh's delay.
        loadFirstPage();
    }




    @Override
    public void onLoadMore() {
        // LoadMoreListener entry. It shares loadNextPage, and so its guards, with the scroll
        // listener.
        loadNextPage();
    }
    public void onUnReadMsgUpdate() {
        // Makes a new adapter over rows on every first-page load and wraps it so the footer can be
        // attached; the layout manager is also replaced each time.
        adapter = new CustomRequirementsAdapter(context, userType,demandType, rows, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAdapter);
        // 20 rows or more keeps the footer active for paging. From 1 to 19 rows, the footer
        // shows "no more data" straight away. With 0 rows, no footer is attached.
        if (rows.size() >= 20){
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (rows.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            loadMoreController.showNoMore(footerView);
        }
        layoutManager3 = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager3);
    }

    @Override
    public void onActionClick(DemandGetpageBean.DataBean.RowsBean object,View v, int position, int currentPage) {
        // Stores the row's id and message in fields before dispatching, because requestData and
        // the dialogs read those fields later. ll_promotion opens the details for currentPage, and
        // the four text buttons act according to their label.
        demandId = String.valueOf(object.getId());
        message =object.getMessage();
        switch (v.getId()) {
            case R.id.ll_promotion:
                openDetails(currentPage);
                break;
            case R.id.tv_one:
                handleFirstAction(v);
                break;
            case R.id.tv_tow:
                handleSecondAction(v);
                break;
            case R.id.tv_three:
                handleThirdAction(v);
                break;
            case R.id.tv_four:
                handleFourthAction(v);
                break;
        }
    }

    /**
     * Opens the designer or enterprise detail screen by userType; other user types open nothing.
     */
    private void openDetails(int currentPage) {
        switch (userType) {
            case 1:
                //设计师
                openDesignerDetails(currentPage);
                break;
            case 2:
                //企业
                openEnterpriseDetails(currentPage);
                break;
            default:
                break;
        }
        Logger.d("当前type--->"+demandType);
    }

    /**
     * currentPage is passed on as the order status, and only the listed values open a screen. The
     * directed branch stores it under "orderStatus" and the bid branch under "orderstatus", so the
     * two detail screens read different keys.
     */
    private void openDesignerDetails(int currentPage) {
        if(demandType == 0){
            //定向
            switch (currentPage) {
                case 0:
                case 1:
                case 2:
                case 7:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                    extras = new Bundle();
                    extras.putString("id",demandId);
                    extras.putString("message",message);
                    extras.putInt("orderStatus",currentPage);
                    openActivity(DesignerPendingDetailsActivity.class,extras);
                    break;
                default:
                    break;
            }
        }else {
            //公开招标
            switch (currentPage) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                    extras = new Bundle();
                    extras.putString("id",demandId);
                    extras.putString("message",message);
                    extras.putInt("orderstatus",currentPage);
                    openActivity(DesignerBidlDetailsActivity.class,extras);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same split as openDesignerDetails, with a wider set of accepted values: 10, 11, 16 and 17
     * are added in both branches, and 5 and 6 are absent from the bid list.
     */
    private void openEnterpriseDetails( int currentPage) {
        if(demandType == 0){
            //定向
            switch (currentPage) {
                case 0:
                case 1:
                case 2:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    Logger.d("--->"+currentPage);
                    extras = new Bundle();
                    extras.putString("id",demandId);
                    extras.putString("message",message);
                    extras.putInt("orderStatus",currentPage);
                    openActivity(EnterpriseDirectionalDetailsActivity.class,extras);
                    break;
                default:
                    break;
            }
        }else {
            //公开招标
            switch (currentPage) {
                case 3:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    Logger.d("--->"+currentPage);
                    extras = new Bundle();
                    extras.putString("id",demandId);
                    extras.putString("message",message);
                    extras.putInt("orderstatus",currentPage);
                    openActivity(EnterpriseBidlDetailsActivity.class,extras);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleFirstAction(View v) {
        // Buttons are matched by the label they show, so renaming a label in the adapter silently
        // stops its action. findViewById on a view also matches the view itself, so v may be the
        // tv_one view.
        TextView textView = (TextView) v.findViewById(R.id.tv_one);
        final String text = textView.getText().toString();
        //编辑
        if (text.equals("编辑")) {
            requestData(87);
        }
    }


    private void handleSecondAction(View v) {
        // Each label is tested with its own if, so a given text matches one branch. Labels shared
        // with other buttons, such as 编辑 and 平台介入, lead to the same action in every slot.
        TextView textView = (TextView) v.findViewById(R.id.tv_tow);
        final String text = textView.getText().toString();
        if (text.equals("作品上传")) {
            extras = new Bundle();
            extras.putString("demand_id",demandId);
            openActivity(WorksPageActivity.class,extras);
        }
        if (text.equals("下架")) {
            confirmOffShelf();
        }
        //托管赏金
        if (text.equals("托管赏金")) {
            extras = new Bundle();
            extras.putString(TrusteeshipActivity.DEMAND_ID_KEY, demandId);
            openActivity(TrusteeshipActivity.class, extras);
        }
        //平台介入
        if (text.equals("平台介入")) {
            requestData(107);
        }
        //编辑
        if (text.equals("编辑")) {
            requestData(87);
        }

    }

    private void handleThirdAction(View v) {
        TextView textView = (TextView) v.findViewById(R.id.tv_three);
        // 重新发布 reuses code 87, so it goes through the same edit screen as 编辑. 上架 sends code 86 at
        // once, with no dialog, unlike 下架.
        final String text = textView.getText().toString();
        //接单
        if (text.equals("接单")) {
            confirmAccept();
        }
        //作品上传
        if (text.equals("作品上传")) {
            extras = new Bundle();
            extras.putString("demand_id",demandId);
            openActivity(WorksPageActivity.class,extras);
        }
        //平台介入
        if (text.equals("平台介入")) {
            requestData(107);
        }
        if (text.equals("评价")) {
            extras = new Bundle();
            extras.putString("demand_id",demandId);
            openActivity(DesignerPlatformEvaluateActivity.class,extras);
        }
        if (text.equals("重新发布")) {
            requestData(87);
        }
        //托管赏金
        if (text.equals("托管赏金")) {
            extras = new Bundle();
            extras.putString(TrusteeshipActivity.DEMAND_ID_KEY, demandId);
            openActivity(TrusteeshipActivity.class, extras);
        }
        if (text.equals("编辑")) {
            requestData(87);
        }
        //取消合作
        if (text.equals("取消合作")) {
            confirmCancelCooperation();
        }
        if (text.equals("上架")) {
            requestData(86);
        }
        if (text.equals("退款")) {
            confirmRefund();
        }

    }



    private void handleFourthAction(View v) {
        final TextView textView = (TextView) v.findViewById(R.id.tv_four);
        // 取消竞标 builds its confirmation dialog inline; the other confirmed actions use the helper
        // methods below.
        final String text = textView.getText().toString();
        //拒绝
        if (text.equals("拒绝")) {
            confirmReject();
        }
        //取消合作
        if (text.equals("取消合作")) {
            confirmCancelCooperation();
        }
        if (text.equals("平台介入")) {
            requestData(107);
        }
        //删除
        if (text.equals("删除")) {
            confirmDelete();
        }
        if (text.equals("验收完成")) {
            confirmFinish();
        }
        if (text.equals("评价")) {
            extras = new Bundle();
            extras.putString("demand_id",demandId);
            openActivity(DesignerPlatformEvaluateActivity.class,extras);
        }
        if (text.equals("取消竞标")) {
            new ConfirmDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("你确定要取消竞标吗?")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData(103);
                        }
                    })
                    .setNegativeButton("取消",null)
                    .show();
        }
        //托管赏金
        if (text.equals("托管赏金")) {
            extras = new Bundle();
            extras.putString(TrusteeshipActivity.DEMAND_ID_KEY, demandId);
            openActivity(TrusteeshipActivity.class, extras);
        }
        if (text.equals("下架")) {
            confirmOffShelf();
        }
        if (text.equals("退款")) {
            confirmRefund();
        }
    }

    /**
     * Each confirm helper follows one pattern: a ConfirmDialog whose positive button sends one
     * action code for the current demandId, and whose negative button gets a null listener.
     */
    private void confirmAccept() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要接单吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(88);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }


    private void confirmReject() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要拒绝订单吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(89);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }
    /**
     * Confirming sends code 135, the REFUND request that carries Payment_scene along with the id.
     */
    private void confirmRefund() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要退款吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(135);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }
    private void confirmFinish() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要验收完成吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(73);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }
    private void confirmOffShelf() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要下架吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(85);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    private void confirmDelete() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(90);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    private void confirmCancelCooperation() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要取消合作吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       requestData(96);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    /**
     * Scroll-driven load-more hook, added to mRecyclerView in dispatchInvisible. It passes through
     * loadNextPage's guards, so scrolling while noMoreData is set sends nothing.
     */
    MyScrollListener loadMoreListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    /**
     * Set by the view binder and set back to null on unbind, so any use after unbind finds null.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;


    /**
     * Supplies the "type" argument that dispatchInvisible reads: 0 selects the directed list and
     * any other value the bid list.
     */
    public static CustomRequirementsFragment newInstance(int type) {

        CustomRequirementsFragment fragment = new CustomRequirementsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
