/*
 * Shows the user's professional promotion orders as a header of totals and per-status counts above
 * a paged list with pull-to-refresh and load-more. A reload (onUnReadMsgUpdate) sends request 173
 * for the header and asks listPresenter for page 1 of the list filtered by statusFilter; answers
 * arrive through onResult, onFirstResult and onSecondResult. Row buttons store orderId and
 * itemPosition before opening screens or confirm dialogs whose requests 177, 135 and 179 read
 * those fields. pageIndex and loadingDone track paging. A posted PostResult event can change the
 * filter and force a reload.
 */
package com.selnodex.itop.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.extension.ExtensionCheckActivity;
import com.selnodex.itop.activity.extension.ExtensionPaymentActivity;
import com.selnodex.itop.activity.extension.ProfessionalPromotionActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.ProfessionalPromotionAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProorderGetPageListBean;
import com.selnodex.itop.model.ProorderGetProorderCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PayScene;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ClickGuard;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.PageLoadCallback;

public class ProfessionalPromotionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2 ,PageLoadCallback,BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.tv_total_promotion_cost)
    TextView TvTotalPromotionCost;

    @BindView(R.id.tv_publish_promote)
    TextView mTvPublishPromote;
    @BindView(R.id.tv_in_order)
    TextView mTvInOrder;
    @BindView(R.id.tv_pending_payment)
    TextView mTvPendingPayment;
    @BindView(R.id.tv_pending_acceptance)
    TextView mTvPendingAcceptance;
    @BindView(R.id.tv_Completed)
    TextView mTvCompleted;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sends the header-count and order-action requests and reports back through onResult; it is
     * only created in dispatchInvisible, so requestData fails if called before that runs.
     */
    private ApiErrorHandler promotionPresenter;
    private View footerView;
    private DefaultLoadMoreView footerHelper;
    /**
     * 1-based page number of the last list page requested; loadFirstPage sets it to 1 and
     * loadNextPage raises it before each request.
     */
    private int pageIndex;
    /**
     * True while a next-page request is in flight so loadNextPage ignores further triggers;
     * onStatus sets it back to false when a request finishes.
     */
    private boolean loadingDone;
    /**
     * The adapter is built on this list, so it is changed in place (cleared, appended, or shrunk
     * through adapter.remove) and never replaced.
     */
    private List<ProorderGetPageListBean.DataBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Sends the list requests, id 1 for the first page and id 2 for later pages; onError and
     * onFailure rely on id 2 to roll back pageIndex.
     */
    private NetworkErrorHandler listPresenter;
    private ProfessionalPromotionAdapter adapter;
    /**
     * Copied from the tapped row before any dialog opens; the cancel, refund and delete requests
     * read it when they are sent.
     */
    private int orderId;
    /**
     * Position the delete result removes from the list.
     */
    private int itemPosition;
    /**
     * Sent as Pro_order_status on every list request. It starts empty and is set from the label
     * carried by a generalized_professional event.
     */
    private String statusFilter = "";
    /**
     * Kept so dispatchInvisible can remove the previous listener before adding a new one; without
     * that each call would stack another listener and fire duplicate load-more requests.
     */
    private scrollListener loadMoreScrollListener;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // professional_ok only reloads; generalized_professional carries a label that selects a
        // status number for statusFilter before reloading.
        switch (event.getTag()) {
            case "professional_ok":
                onUnReadMsgUpdate();
                break;
            case "generalized_professional":
                String professionalType = (String) event.getResult();
                // A label not listed leaves statusFilter as it was but still reloads; for example
                // 待验收 sets it to "7", so the next loadFirstPage sends Pro_order_status=7.
                if (!TextUtils.isEmpty(professionalType)) {
                    if (professionalType.equals("全部")) {
                        statusFilter = "";
                    } else if (professionalType.equals("已接单待付款")){
                        statusFilter = String.valueOf(1);
                    } else if (professionalType.equals("待验收")) {
                        statusFilter = String.valueOf(7);
                    } else if (professionalType.equals("推广进行中")){
                        statusFilter = String.valueOf(5);
                    } else if (professionalType.equals("待接单")){
                        statusFilter = String.valueOf(0);
                    } else if (professionalType.equals("平台介入")){
                        statusFilter = String.valueOf(10);
                    } else if (professionalType.equals("合作失败")){
                        statusFilter = String.valueOf(11);
                    } else if (professionalType.equals("逾期合作失败")) {
                        statusFilter = String.valueOf(6);
                    } else if (professionalType.equals("已过期")){
                        statusFilter = String.valueOf(3);
                    } else if (professionalType.equals("已拒绝")) {
                        statusFilter = String.valueOf(2);
                    } else if (professionalType.equals("已取消")){
                        statusFilter = String.valueOf(4);
                    }else if (professionalType.equals("已完成")){
                        statusFilter = String.valueOf(8);
                    } else if (professionalType.equals("退款中")) {
                        statusFilter = String.valueOf(12);
                    } else if (professionalType.equals("退款完成")) {
                        statusFilter = String.valueOf(13);
                    }
                    onUnReadMsgUpdate();
                } else {
                    // A null or empty label clears the filter before reloading.
                    statusFilter = "";
                    onUnReadMsgUpdate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_professional_promotion;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // The presenters, scroll listener, footer and adapter are all rebuilt here, so every
        // request and list update below depends on this having run first.
        promotionPresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        if (loadMoreScrollListener != null) {
            mRecyclerView.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new scrollListener();
        mRecyclerView.addOnScrollListener(loadMoreScrollListener);
        // The footer view is created once here and reused for each paging state: loading,
        // tap-to-load and no-more.
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    @Override
    public void onLazyLoad() {
        // A logged-out user is sent to the login screen and nothing loads until a later refresh.
        if (LoginUtil.isLoggedIn(activity)) {
            onUnReadMsgUpdate();
        } else {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    private void onUnReadMsgUpdate() {
        if(NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                // The reload runs 200 ms later from the refresh layout's message queue; each call
                // queues its own run, so repeated calls send repeated requests.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        // Header counts and the first list page are requested together and their
                        // answers are handled independently.
                        requestData(173);
                        loadFirstPage();
                    }
                }, 200);
            }
        }else{
            // Pull-to-refresh is turned off while offline; the delayed task of a later reload
            // turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }
    }
    @Override
    public void dismissStatus() {
        // Still offline: only the spinner stops and the status view stays; online: the status view
        // is cleared and a full reload runs.
        if(!NetworkUtils.isNetworkAvailable(context)){
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
        }else {
            super.dismissStatus();
            onUnReadMsgUpdate();
        }
    }

    private void setupRecyclerView() {
        //设置适配器
        adapter = new ProfessionalPromotionAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The footer starts in its no-more state; it is attached to the adapter only when a first
        // page returns 20 or more rows.
        footerHelper.showNoMore(footerView);
        adapter.setOnItemChildClickListener(this);
    }

    @Nullable
    @OnClick(R.id.tv_publish_promote)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转至发布专业推广界面
            case R.id.tv_publish_promote:
                // The null bundle opens the publish screen without data, while the edit action
                // opens the same screen with the row under edit_data_key.
                ActivityNavigator.startActivity(context, ProfessionalPromotionActivity.class,null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        onUnReadMsgUpdate();

    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void requestData(int id) {
        // Each id picks one endpoint and its parameters, and ids not listed send nothing. Cancel,
        // refund and delete read orderId, which onItemChildClick sets first.
        switch (id) {
            //推广取消接口
            case 177:{
                Map<String, String> temp = new HashMap<>();
                temp.put("id", String.valueOf(orderId));
                // Cancelling sends orderStatus 4, the same number the 已取消 label maps to in
                // onEvent.
                temp.put("orderStatus", String.valueOf(4));
                promotionPresenter.sendParams(id, getContext(), ApiConstants.ApiEndpoints.PRO_ORDER_UPDATE_STATUS, temp);
            }
            break;
            //退款接口
            case 135:{
                Map<String, String> paymentMap = new HashMap<>();
                paymentMap.put("id", String.valueOf(orderId));
                paymentMap.put("Payment_scene", PayScene.PROFESSIONAL);
                promotionPresenter.sendParams(id, context, ApiConstants.ApiEndpoints.ORDER_REFUND, paymentMap);
            }
            break;
            //初始化页面接口
            case 173:{
                HashMap<String,String> temp = new HashMap<>();
                promotionPresenter.sendParams(id,getContext(),ApiConstants.ApiEndpoints.PRO_ORDER_COUNT,temp);
            }
            break;
            //删除接口
            case 179: {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(orderId));
                promotionPresenter.sendParams(id,context,ApiConstants.ApiEndpoints.PRO_ORDER_DELETE,map);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int id, String result) {
        // After a cancel or refund both the header counts and the list reload, since the order's
        // status and the totals have changed.
        switch (id) {
            //推广取消接口
            case 177: {
                ToastUtils.show("取消成功");
                requestData(173);
                onUnReadMsgUpdate();
            }
            break;
            //退款接口
            case 135:
                ToastUtils.show("退款成功");
                requestData(173);
                onUnReadMsgUpdate();
                break;
            //初始化页面接口
            case 173:{
                ProorderGetProorderCount newCount = GsonUtil.fromJson(result, ProorderGetProorderCount.class);
                if (newCount != null && newCount.getData() != null) {
                    ProorderGetProorderCount.DataBean dataBean = newCount.getData();
                    // Zero or negative totals show a plain "0" rather than a formatted price.
                    if (dataBean.getAmount() <= 0.00) {
                        TvTotalPromotionCost.setText("0");
                    } else {
                        TvTotalPromotionCost.setText(PriceFormatter.formatPrice(dataBean.getAmount()));
                    }
                    //设置各种订单数目
                    mTvInOrder.setText(String.valueOf(dataBean.getWaitingorder()));
                    mTvPendingPayment.setText(String.valueOf(dataBean.getWaitingpay()));
                    mTvPendingAcceptance.setText(String.valueOf(dataBean.getCheck()));
                    mTvCompleted.setText(String.valueOf(dataBean.getCompleted()));
                }
            }
            break;
            //删除接口
            case 179:{
                ToastUtils.show("删除成功");
                // Delete updates the list locally by position instead of reloading; adapter.remove
                // also shrinks dataList because the adapter was built on that list, which the size
                // check below relies on.
                adapter.remove(itemPosition);
                if( dataList.size() <= 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                }else{
                    resetStatus();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);

        }else {
            // A first-page load always restarts at page 1, so a refresh or filter change drops any
            // later pages already shown.
            pageIndex = 1;
            Map<String, String> temp = new HashMap<>();
            // 20 rows per page; onFirstResult compares against the same 20 to decide whether more
            // pages may exist.
            temp.put("PageCount", "20");
            temp.put("PageIndex", "" + pageIndex);
            temp.put("Pro_order_status", statusFilter);
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.PRO_ORDER_PAGE_LIST, temp);
        }
    }

    @Override
    public void onFirstResult(int id, String result) {
        // The list is replaced only when the response parses with data; otherwise the current rows
        // and footer stay as they were.
        ProorderGetPageListBean newBean = GsonUtil.fromJson(result, ProorderGetPageListBean.class);
        if (newBean != null && newBean.getData() != null) {
            List<ProorderGetPageListBean.DataBean.RowsBean> temp = newBean.getData().getRows();   //面板中的列表
            dataList.clear();
            if (temp != null && temp.size() > 0) {
                dataList.addAll(temp);
                // The list scrolls back to the top only when rows arrived.
                mRecyclerView.scrollToPosition(0);
            }
            adapter.notifyDataSetChanged();
            if( dataList.size() <= 0) {
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            }else{
                resetStatus();
            }
            // Example: 20 rows back means a page 2 may exist, so the footer is attached; 19 rows
            // means the list is complete and no footer is shown.
            if (dataList.size() >= 20) {
                // Footers are removed before adding so a repeated refresh never attaches the
                // footer twice.
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
            } else {
                adapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void loadNextPage() {
        // While a page request is in flight, further scroll or retry triggers are ignored.
        if (!loadingDone) {
            if(!NetworkUtils.isNetworkAvailable(context)){
                ToastUtils.show("网络不给力");
                // Offline, pageIndex and loadingDone stay untouched and the footer offers a tap to
                // retry the same page.
                footerHelper.showClickToLoad(footerView);
            }else {
                // pageIndex is incremented before the request is sent. If the request fails it is
                // rolled back in onError or onFailure, so the next attempt asks for the same page.
                pageIndex++;
                // Set before sending so scroll events during the request cannot request the same
                // page again; onStatus clears it.
                loadingDone = true;
                footerHelper.showLoading(footerView);
                Map<String, String> temp = new HashMap<>();
                temp.put("PageCount", "20");
                temp.put("PageIndex", "" + pageIndex);
                temp.put("Pro_order_status", statusFilter);
                listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.PRO_ORDER_PAGE_LIST, temp);
            }
        }
    }

    @Override
    public void onSecondResult(int id, String result) {
        ProorderGetPageListBean newBean = GsonUtil.fromJson(result, ProorderGetPageListBean.class);
        if (newBean != null && newBean.getData() != null) {
            List<ProorderGetPageListBean.DataBean.RowsBean> temp = newBean.getData().getRows();
            // Rows are appended after the existing ones; a missing or empty rows list switches the
            // footer to its no-more state.
            if (temp != null && temp.size() > 0) {
                dataList.addAll(temp);
                adapter.notifyDataSetChanged();
            }
            if (temp == null || temp.size() <= 0) {
                footerHelper.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int id, String errorMsg) {
        // Only next-page requests (id 2) roll back the page number; first-page failures leave
        // pageIndex at 1.
        if (id == 2) {
            pageIndex--;
        }
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int id, String errorMsg) {
        if (id == 2) {
            pageIndex--;
        }
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStatus(int id, boolean isLoading) {
        // Once any request apart from id 30 finishes, loadingDone is set to false and the refresh
        // spinner stops; the loading-started notice changes nothing.
        if (id != 30 && !isLoading) {
            loadingDone = isLoading;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // tryLoadData returns true in this class, so the fragment is always unregistered from
        // EventBus when its view is destroyed.
        if (tryLoadData()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickGuard.allowClick returns false the tap is dropped before orderId or
        // itemPosition change.
        if (!ClickGuard.allowClick()) {
            return;
        }
        ProorderGetPageListBean.DataBean.RowsBean rowsBean = dataList.get(position);
        // These are stored before any dialog opens because the requests sent on confirmation read
        // the fields, not the row.
        orderId = rowsBean.getId();
        itemPosition = position;
        switch (view.getId()) {
            case R.id.tv_1:
                // The action is chosen by the button's text, so each label compared here must
                // match the trimmed text shown in the row exactly; several labels can share this
                // button.
                String topText = ((TextView) view.findViewById(R.id.tv_1)).getText().toString().trim();
                //点击编辑按钮
                if (topText.equals("编辑")) {
                    Bundle bundle = new Bundle();
                    // The whole row is passed under edit_data_key to the same screen the publish
                    // button opens with no data.
                    bundle.putParcelable("edit_data_key", rowsBean);
                    ActivityNavigator.startActivity(context, ProfessionalPromotionActivity.class, bundle);
                }
                //点击取消按钮
                if (topText.equals("取消")) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确定要取消吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming sends request 177 with the stored orderId, and
                                    // its result reloads the header and the list.
                                    requestData(177);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                //点击退款按钮
                if (topText.equals("退款")) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确定要退款吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   requestData(135);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                // Acceptance opens a separate screen with only the order id; no request is sent
                // from here.
                if (topText.equals("验收")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", rowsBean.getId());
                    ActivityNavigator.startActivity(getContext(), ExtensionCheckActivity.class, bundle);
                }
                if (topText.equals("删除")) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Delete can come from either button; both send request 179,
                                    // whose success removes the row at itemPosition.
                                    requestData(179);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
            case R.id.tv_2:
                String bottomText = ((TextView) view.findViewById(R.id.tv_2)).getText().toString().trim();
                //点击付款按钮
                if (bottomText.equals("付款")) {
                    Bundle bundle = new Bundle();
                    // The payment screen gets display values prepared here: the article id as a
                    // string, the date range joined as begin 至 end, and the amount formatted as a
                    // price.
                    bundle.putString("article_id",String.valueOf(rowsBean.getArticle_id()));
                    bundle.putString("pay_order_no", rowsBean.getPay_order_no());
                    bundle.putString("promotion_type", "专业推广");
                    bundle.putString("article_title", rowsBean.getTitle());
                    bundle.putString("promotion_date_time", PriceFormatter.formatDate(rowsBean.getBegin_datetime()) + " 至 " + PriceFormatter.formatDate(rowsBean.getEnd_datetime()));
                    bundle.putString("total_price", PriceFormatter.formatPrice(rowsBean.getAmount()));
                    ActivityNavigator.startActivity(getContext(), ExtensionPaymentActivity.class, bundle);
                }if (bottomText.equals("删除")) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData(179);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
        }
    }

    //实现"加载更多"功能
    public class scrollListener extends MyScrollListener {
        @Override
        public void onLoadMore() {
            // MyScrollListener's load-more trigger goes through loadNextPage, so the loadingDone
            // and network checks apply to scrolling as well.
            loadNextPage();
        }
    }
}
