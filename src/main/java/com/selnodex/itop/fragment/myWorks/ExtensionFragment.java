/*
 * Shows the user's promotion orders as a paged list with pull-to-refresh and summary counts, and
 * lets the user accept, reject, appeal, delete or upload results for an order. A refresh waits a
 * short delay and then sends two requests: code 173 fetches the counts, and a code 1 list request
 * fetches page one with the current status filter. Scrolling or the footer asks for later pages
 * with code 2. An item button stores the tapped order's id and position, asks for confirmation in
 * a dialog, and then sends a status change or a removal. The result either reloads the list or
 * removes the row locally. A screening event sets the status filter, which every later list
 * request reuses.
 */
package com.selnodex.itop.fragment.myWorks;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.extension.UploadPromotionResultsActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.ExtensionAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProorderGetPageListBean;
import com.selnodex.itop.model.ProorderGetProorderCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionCallback;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;

public class ExtensionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ActionCallback, BaseQuickAdapter.OnItemChildClickListener {

    @Nullable
    @BindView(R.id.tv_total_promotion_cost)
    TextView mTvTotalPromotionCost;
    @BindView(R.id.tv_in_order)
    TextView mTvInOrder;
    @BindView(R.id.tv_substandard)
    TextView mTvSubstandard;
    @BindView(R.id.tv_have_hand)
    TextView mTvHaveHand;
    @BindView(R.id.tv_Completed)
    TextView mTvCompleted;



    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;



    /**
     * Built with this fragment as its callback. It sends the single requests (the counts, the
     * status changes and the removal), and their responses are told apart by request code in
     * onResult, onError and onFailure.
     */
    private ApiErrorHandler orderRequest;
    /**
     * Sends the paged list requests: code 1 for the first page and code 2 for each later page.
     */
    private NetworkErrorHandler listRequest;
    private View footerView;
    private DefaultLoadMoreView loadMoreHelper;
    /**
     * Holds the last value passed to onStatus, and loadNextPage checks it before it sends
     * anything.
     */
    private boolean hasMore;
    private ExtensionAdapter adapter;
    /**
     * The adapter is built on this same list instance. Clearing or adding here and then calling
     * notifyDataSetChanged updates the rows, and the delete handler reads this list's size after
     * adapter.remove.
     */
    List<ProorderGetPageListBean.DataBean.RowsBean> dataList = new ArrayList<>();
    /**
     * The page number starts at 1. loadFirstPage resets it to 1, loadNextPage adds one, and a
     * failed next-page load takes that one back off.
     */
    private int pageIndex = 1;
    /**
     * onItemChildClick sets this id and the position below before any dialog opens. The status and
     * removal requests read them when the user confirms.
     */
    private String currentOrderId;
    private int currentPosition;
    /**
     * An empty string means all statuses. Any other value is a numeric status code held as text
     * and sent as Pro_order_status.
     */
    private String orderStatus = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_extensions;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Each known filter label sets its status code and reloads, so picking the label mapped to
        // 8 sends Pro_order_status "8". A label that is not empty but not known keeps the previous
        // filter and still reloads.
        switch (result.getTag()) {
            case "self_marketing_personnel_screening":
                /*筛选订单结果*/
                String str = (String) result.getResult();
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals("全部")) {
                        orderStatus = "";//  全部
                    } else if (str.equals("待接单")) {
                        orderStatus = String.valueOf(0);//      待接单：ProOrderStatus=0
                    } else if (str.equals("不达标")) {
                        orderStatus = String.valueOf(9);//       不达标：ProOrderStatus=9
                    } else if (str.equals("商家付款中")) {
                        orderStatus = String.valueOf(1);//  商家付款中：ProOrderStatus=1
                    } else if (str.equals("推广进行中")) {
                        orderStatus = String.valueOf(5);//      推广进行中：ProOrderStatus=5
                    } else if (str.equals("验收中")) {
                        orderStatus = String.valueOf(7);//    验收中：ProOrderStatus=7
                    } else if (str.equals("平台介入中")) {
                        orderStatus = String.valueOf(10);//      平台介入中：ProOrderStatus=10
                    } else if (str.equals("逾期合作失败")) {
                        orderStatus = String.valueOf(6);//  逾期合作失败：ProOrderStatus=6
                    } else if (str.equals("合作失败")) {
                        orderStatus = String.valueOf(11);//    合作失败：ProOrderStatus=11
                    } else if (str.equals("已拒绝")) {
                        orderStatus = String.valueOf(2);//  已拒绝：ProOrderStatus = 2
                    } else if (str.equals("已取消")) {
                        orderStatus = String.valueOf(4);//  已取消：ProOrderStatus = 4
                    } else if (str.equals("已过期")) {
                        orderStatus = String.valueOf(3);//     已过期：ProOrderStatus = 3
                    } else if (str.equals("已完成")) {
                        orderStatus = String.valueOf(8);//                已完成：ProOrderStatus = 8
                    }
                    refreshData();
                } else {
                    // An empty label resets the filter to all statuses but does not reload, so the
                    // list keeps its old contents until the next refresh.
                    orderStatus = "";//  全部
                }
                break;

        }
    }


    @Override
    protected void dispatchInvisible() {
        orderRequest = new ApiErrorHandler(context, this);
        listRequest = new NetworkErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loadMoreHelper = new DefaultLoadMoreView(getContext(), this);
        footerView = this.loadMoreHelper.createView();
        // The scroll listener reaches the end of the list through loadNextPage, the same method
        // the footer's load-more callback calls.
        mRecyclerView.addOnScrollListener(new scrollListener());
        onUnReadMsgUpdate();

    }

    @Override
    public void onLazyLoad() {

            // Each lazy load starts from the all-statuses filter. A user who is not logged in is
            // sent to the login screen, and nothing is requested.
            orderStatus = "";
            if (LoginUtil.isLoggedIn(context)) {
                refreshData();
            } else {
                openActivity(LoginActivity.class);
                ToastUtils.show("请先登录");
            }

    }


    /**
     * init the table and set listener
     */
    private void onUnReadMsgUpdate() {
        // The adapter wraps dataList itself, not a copy, so every later change to that list shows
        // through the adapter.
        adapter = new ExtensionAdapter(dataList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The footer starts in the no-more state. onFirstResult attaches it only after a full page
        // arrives.
        loadMoreHelper.showNoMore(footerView);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void onPostViewCreated() {
    }


    @Override
    public void requestData(int requestCode) {
        // Codes 182, 183 and 184 all call the same set-status endpoint for currentOrderId and
        // differ only in the status they send: 1, 2 and 10. Code 192 removes the order, code 173
        // sends an empty parameter map, and any other code sends nothing.
        switch (requestCode) {
            case 173://查询合作个数
                HashMap<String, String> map = new HashMap<String, String>();
                orderRequest.sendParams(requestCode, getContext(), ApiConstants.ApiEndpoints.PROORDER_COUNT, map);
                break;

            case 182:
                // 订单id = ID   接受状态=1
                Map<String, String> params = new HashMap<>();
                params.put("id", currentOrderId);
                params.put("orderStatus", String.valueOf(1));
                orderRequest.sendParams(requestCode, getContext(), ApiConstants.ApiEndpoints.PROORDER_SET_STATUS, params);
                break;
            case 183:
                // 订单id = ID   拒绝状态=2
                Map<String, String> paramsRefuse = new HashMap<>();
                paramsRefuse.put("id", currentOrderId);
                paramsRefuse.put("orderStatus", String.valueOf(2));
                orderRequest.sendParams(requestCode, getContext(), ApiConstants.ApiEndpoints.PROORDER_SET_STATUS, paramsRefuse);
                break;
            case 184:
                // 订单id = ID   申诉状态=10
                Map<String, String> paramsAppeal = new HashMap<>();
                paramsAppeal.put("id", currentOrderId);
                paramsAppeal.put("orderStatus", String.valueOf(10));
                orderRequest.sendParams(requestCode, getContext(), ApiConstants.ApiEndpoints.PROORDER_SET_STATUS, paramsAppeal);
                break;
            case 192:
                // 订单id = ID
                Map<String, String> paramsRemove = new HashMap<>();
                paramsRemove.put("id", currentOrderId);
                orderRequest.sendParams(requestCode, getContext(), ApiConstants.ApiEndpoints.PROORDER_REMOVE, paramsRemove);

                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 173://查询合作个数
                // If parsing gives null or the data part is null, the count views keep their old
                // text.
                ProorderGetProorderCount proorderGetProorderCount = GsonUtil.fromJson(response, ProorderGetProorderCount.class);
                if (proorderGetProorderCount != null && proorderGetProorderCount.getData() != null) {
                    ProorderGetProorderCount.DataBean bean = proorderGetProorderCount.getData();
                    // An amount of zero or less is shown as a plain "0". Any positive amount goes
                    // through the price formatter.
                    if (bean.getAmount() <= 0) {
                        mTvTotalPromotionCost.setText("0");
                    } else {
                        String count = PriceFormatter.formatPrice(bean.getAmount());
                        mTvTotalPromotionCost.setText(count);
                    }
                    mTvInOrder.setText(String.valueOf(bean.getWaitingorder()));
                    // The substandard view shows the pendingappeal count, and the have-hand view
                    // shows the processing count.
                    mTvSubstandard.setText(String.valueOf(bean.getPendingappeal()));
                    mTvHaveHand.setText(String.valueOf(bean.getProcessing()));
                    mTvCompleted.setText(String.valueOf(bean.getCompleted()));
                }

                break;
            case 182:
                ToastUtils.show("接单成功");
                // refreshData reloads the counts and page one after a 200 ms delay. The scroll to
                // the top runs at once, on the list as it is before that reload arrives.
                refreshData();
                if (dataList.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                break;
            case 183:
                ToastUtils.show("拒绝成功");
                refreshData();
                if (dataList.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                break;
            case 184:
                ToastUtils.show("申诉成功");
                refreshData();
                if (dataList.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                break;
            case 192:
                ToastUtils.show("删除成功");
                // Unlike the status changes, a delete removes the row locally by its stored
                // position and does not reload the list or the counts. The empty state appears
                // once the last row is gone.
                adapter.remove(currentPosition);
                if (dataList.size() <= 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                }else {
                    resetStatus();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
        // Code 30 is never sent from this class. A failed next-page load moves pageIndex back one
        // page, not below 1, so the next load asks for the same page again. Only code 2, the next-page
        // load, marks the footer as failed.
        if (30 != requestCode) {
            if (requestCode == 2 && this.pageIndex > 1) {
                this.pageIndex -= 1;
            }
            if (requestCode == 2) {
                this.loadMoreHelper.showClickToLoad(this.footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // Handled the same way as onError: the message is shown, and a failed code 2 load steps
        // pageIndex back and marks the footer as click-to-load.
        ToastUtils.show(message);
        if (30 != requestCode) {
            if (requestCode == 2 && this.pageIndex > 1) {
                this.pageIndex -= 1;
            }
            if (requestCode == 2) {
                this.loadMoreHelper.showClickToLoad(this.footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean hasMore) {
        // The value is stored for every code, but the refresh spinner is stopped only when hasMore
        // is false.
        this.hasMore = hasMore;
        if (30 != requestCode && !hasMore) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadFirstPage() {
        // With no network, the spinner is stopped and no request is sent, so pageIndex and the
        // list stay as they were.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Each request asks for 20 rows, so with the all filter page one sends PageCount "20",
        // PageIndex "1" and Pro_order_status "".
        pageIndex = 1;
        Map<String, String> listParams = new HashMap<>();
        listParams.put("PageCount", "20");
        listParams.put("PageIndex", pageIndex + "");
        listParams.put("Pro_order_status", orderStatus);// 全部： Pro_order_status =""
        // 待接单：ProOrderStatus=0
        // 不达标：ProOrderStatus=9
        // 商家付款中：ProOrderStatus=1
        // 推广进行中：ProOrderStatus=5
        // 验收中：ProOrderStatus=7
        // 平台介入中：ProOrderStatus=10
        // 逾期合作失败：ProOrderStatus=6
        // 合作失败：ProOrderStatus=11
        // 已拒绝：ProOrderStatus = 2
        //已取消：ProOrderStatus = 4
        // 已过期：ProOrderStatus = 3
        // 已完成：ProOrderStatus = 8
        listRequest.dispatch(1, context, ApiConstants.ApiEndpoints.PROORDER_PAGE_LIST, listParams);
    }

    @Override
    public void onFirstResult(int requestCode, String response) {
        // A response that fails to parse or has no data leaves the list untouched. A response with
        // data replaces the list: it is cleared first, so an empty page shows the no-records
        // status.
        ProorderGetPageListBean proorderGetPageListBean = GsonUtil.fromJson(response, ProorderGetPageListBean.class);
        if (proorderGetPageListBean != null && proorderGetPageListBean.getData() != null) {

            List<ProorderGetPageListBean.DataBean.RowsBean> listDatas = proorderGetPageListBean.getData().getRows();
            dataList.clear();
            if (listDatas != null && listDatas.size() > 0) {
                dataList.addAll(listDatas);
                mRecyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }

            if (dataList.size() <= 0) {
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            }else {
                resetStatus();
            }

            // Exactly 20 rows, a full page, means more may follow, so the footer is attached,
            // while 7 rows means no footer. Removing all footers first keeps the adapter from
            // holding the footer twice.
            if (dataList.size() >= 20) {
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
            } else {
                adapter.removeAllFooterView();
            }

        }
    }

    @Override
    public void loadNextPage() {
        // A request is sent only while hasMore is false. Offline, the footer switches to
        // click-to-load and pageIndex stays the same.
        if (!this.hasMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreHelper.showClickToLoad(this.footerView);
                return;
            }
            // pageIndex goes up before the request is sent. If page one was loaded, this request
            // asks for page 2, and a failure moves pageIndex back to 1.
            this.pageIndex += 1;
            loadMoreHelper.showLoading(this.footerView);
            Map<String, String> listParams = new HashMap<>();
            listParams.put("PageCount", "20");
            listParams.put("PageIndex", pageIndex + "");
            listParams.put("Pro_order_status", orderStatus);// 全部： Pro_order_status =""
            // 待接单：ProOrderStatus=0
            // 不达标：ProOrderStatus=9
            // 商家付款中：ProOrderStatus=1
            // 推广进行中：ProOrderStatus=5
            // 验收中：ProOrderStatus=7
            // 平台介入中：ProOrderStatus=10
            // 逾期合作失败：ProOrderStatus=6
            // 合作失败：ProOrderStatus=11
            // 已拒绝：ProOrderStatus = 2
            //已取消：ProOrderStatus = 4
            // 已过期：ProOrderStatus = 3
            // 已完成：ProOrderStatus = 8
            listRequest.dispatch(2, context, ApiConstants.ApiEndpoints.PROORDER_PAGE_LIST, listParams);
        }
    }

    @Override
    public void onSecondResult(int requestCode, String response) {
        ProorderGetPageListBean proorderGetPageListBean = GsonUtil.fromJson(response, ProorderGetPageListBean.class);
        if (proorderGetPageListBean != null && proorderGetPageListBean.getData() != null) {
            List<ProorderGetPageListBean.DataBean.RowsBean> listDatas = proorderGetPageListBean.getData().getRows();
            if (listDatas != null && listDatas.size() > 0) {
                // Rows are appended to the list that is already loaded. An empty or missing rows
                // list switches the footer to no-more, but a response that fails to parse changes
                // nothing.
                dataList.addAll(listDatas);
                adapter.notifyDataSetChanged();
            }

            if (listDatas == null || listDatas.size() <= 0) {
                loadMoreHelper.showNoMore(footerView);
            }
        }
    }

    private void refreshData() {
        // Online, the reload is posted to the swipe layout with a 200 ms delay, then the counts
        // request and the first-page request are sent one after the other, and pull-to-refresh is
        // enabled again. Offline, pull-to-refresh is disabled and retry text is shown, and
        // dismissStatus starts the next attempt.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (this.mSwipeRefreshLayout != null) {
                this.mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        ExtensionFragment.this.requestData(173);
                        ExtensionFragment.this.loadFirstPage();
                    }
                }, 200);
            }
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }
    }


    @Override
    public void onRefresh() {
        refreshData();
        Logger.d("onRefresh---->:刷新");
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void dismissStatus() {
        // Offline, only the spinner is stopped, and any status view stays on screen. Online, the
        // status view is cleared before the reload starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            this.mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshData();
        }
    }

    /**
     * recycler-view child click event
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id and position are read from dataList at the tapped position before the button is
        // checked, so every dialog or navigation that follows acts on this row.
        currentOrderId = String.valueOf(dataList.get(position).getId());
        currentPosition = position;
        switch (view.getId()) {
            case R.id.tv_1:
                // The action is chosen from the button's trimmed text, not from a status field.
                // Text that matches no case does nothing.
                String result = ((TextView) view.findViewById(R.id.tv_1)).getText().toString().trim();
                if (result.equals("接单")) {
                    showAcceptDialog();
                }
                if (result.equals("删除")) {
                    showDeleteDialog();
                }
                if (result.equals("上传推广结果")) {
                    // Uploading results skips requestData and opens the upload screen. The order
                    // number and markting_id are passed in a bundle under the keys "order_id" and
                    // "markting_id".
                    Bundle bundle = new Bundle();
                    String order_id = dataList.get(position).getorder_no();
                    int markting_id = dataList.get(position).getMarkting_id();
                    bundle.putString("order_id", order_id);
                    bundle.putInt("markting_id", markting_id);
                    ActivityNavigator.startActivity(getContext(), UploadPromotionResultsActivity.class, bundle);

                }
                if (result.equals("申诉")) {
                    showAppealDialog();
                }


                break;
            case R.id.tv_2:
                // The second button handles only the reject text. Any other text on it is ignored.
                String result2 = ((TextView) view.findViewById(R.id.tv_2)).getText().toString().trim();
                if (result2.equals("拒绝")) {
                    showRejectDialog();
                }
                break;
        }

    }

    private void showAcceptDialog() {
        // Only the positive button sends code 182. currentOrderId is read when that button is
        // pressed, so it holds the order from the latest item click.
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要接单吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtensionFragment.this
                                .requestData(182);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showDeleteDialog() {
        // Confirming sends code 192. Its result removes the row at currentPosition, which was set
        // by the same click that opened this dialog.
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtensionFragment.this
                                .requestData(192);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showRejectDialog() {
        // Confirming sends code 183, which sets status 2 for currentOrderId and then reloads the
        // list.
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要拒绝吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtensionFragment.this
                                .requestData(183);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showAppealDialog() {
        // Confirming sends code 184, which sets status 10 for currentOrderId and then reloads the
        // list.
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要申诉吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtensionFragment.this
                                .requestData(184);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Passes MyScrollListener's load-more callback to loadNextPage, so scrolling pages through the
     * same guards and pageIndex handling as the footer.
     */
    public class scrollListener extends MyScrollListener {

        public scrollListener() {
            super();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    }


}
