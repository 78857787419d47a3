/*
 * Shows a paged, status-filtered list of promotion orders and their summary figures, and lets the
 * user run pay, edit, take-down, put-up, refund and delete actions on each row. dispatchInvisible
 * must run first, because it creates the two request handlers, the footer and the adapter that
 * every later call relies on. onLazyLoad asks for user info, and only when the
 * "Marketing.publicOrder" service is present does refreshWhenNetworkBack start loadFirstPage. List
 * pages are dispatched with codes 1 and 2, while row actions use requestData and onResult, which
 * are keyed by the same request codes. rows, pageIndex, loading, selectedId and position are
 * shared between the click handlers, the request builders and the reply handlers.
 */
package com.selnodex.itop.fragment.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.extension.ExtensionPaymentActivity;
import com.selnodex.itop.activity.extension.PublishPopularPromotionActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.MassPromotionAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.editWebJs.ValueAddedServiceActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.MassPromotionBean;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.PayScene;
import unnamed.ActivityNavigator;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.StringUtil;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.ListRequestCallback;

/**
 * 大众推广
 * */
@Deprecated
public class MassPromotionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, ListRequestCallback, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Filled in by the view binder and set back to null on unbind, so these views can only be used
     * between those two points. The volume and budget views are rewritten from every list reply.
     */
    @BindView(R.id.tv_forwarding_volume)
    TextView mTvForwardingVolume;

    @BindView(R.id.tv_reading_volume)
    TextView mTvReadingVolume;

    @BindView(R.id.tv_retention_forwarding_volume)
    TextView mTvRetentionForwardingVolume;

    @BindView(R.id.tv_extension_budget_amount)
    TextView mTvExtensionBudgetAmount;// 投放金额

    @BindView(R.id.tv_budget_balance)
    TextView mTvBudgetBalance;

    @BindView(R.id.tv_publish_promote)
    TextView mTvPublishPromote;// 发布大众推广

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in onUnReadMsgUpdate over the rows list itself, so any change made to rows must be
     * followed by a notify call, or the screen shows stale rows.
     */
    private MassPromotionAdapter adapter;

    /**
     * Backing list of the adapter. A first page clears and refills it, a next page appends to it,
     * and a delete removes one entry through adapter.remove.
     */
    private List<MassPromotionBean.DataBean.RowsBean> rows = new ArrayList<>();

    // 数据请求用
    private boolean loading;
    /**
     * Page number of the last list request. loadFirstPage resets it to 1, and each loadNextPage
     * raises it by one before the request is sent.
     */
    private int pageIndex;

    // 操作用
    private Dispatcher listRequestSender;
    /**
     * Sends the user-info requests and the per-row order actions. Its replies come back through
     * onResult.
     */
    private ApiErrorHandler actionRequestSender;
    /**
     * Switches footerView between its loading, click-to-load and no-more states.
     */
    private DefaultLoadMoreView footerLoadMoreHelper;

    private int selectedIndex = -1;
    /**
     * Id of the row last tapped, or -1 before any tap. Requests 135, 174, 175 and 176 send it as
     * the "id" parameter.
     */
    private int selectedId = -1;

    /**
    * 投稿订单状态(空:全部，1：待付款，2：已取消，3：审核中，4：审核不通过，5：未开始，6：进行中，7：暂停，8：退款中，9：退款完成，10：已结束，11：退款失败）
    * */
    private String publicOrderStatus = "";
    /**
     * Adapter position of the row last tapped. A successful delete (request 174) uses it to remove
     * that row locally.
     */
    private int position;

    /**
     * Added to the adapter only when a first page returns at least a full page of rows.
     */
    private View footerView;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Events are told apart only by their tag. Unknown tags are ignored.
        switch (result.getTag()) {
            case "generalized_public":
                // The cast assumes a "generalized_public" event always carries a String label.
                String value = (String) result.getResult();
                // An empty label resets the filter to all, but does not reload. Each known label
                // sets the matching status code. For example "暂停" sets "7", and the list then
                // reloads with Public_order_status=7. An unknown label keeps the previous filter
                // and still reloads.
                if(!TextUtils.isEmpty(value)) {
                    if(value.equals("全部")) {
                        publicOrderStatus = "";
                    }
                    if(value.equals("待付款"))  {
                        publicOrderStatus = String.valueOf(1);
                    }
                    if(value.equals("已取消")) {
                        publicOrderStatus = String.valueOf(2);
                    }
                    if(value.equals("审核中")) {
                        publicOrderStatus = String.valueOf(3);
                    }
                    if(value.equals("审核不通过")) {
                        publicOrderStatus = String.valueOf(4);
                    }
                    if(value.equals("未开始")) {
                        publicOrderStatus = String.valueOf(5);
                    }
                    if(value.equals("进行中")) {
                        publicOrderStatus = String.valueOf(6);
                    }
                    if(value.equals("暂停")) {
                        publicOrderStatus = String.valueOf(7);
                    }
                    if(value.equals("退款中")) {
                        publicOrderStatus = String.valueOf(8);
                    }
                    if(value.equals("退款完成")) {
                        publicOrderStatus = String.valueOf(9);
                    }
                    if(value.equals("已结束")) {
                        publicOrderStatus = String.valueOf(10);
                    }
                    if(value.equals("退款失败")) {
                        publicOrderStatus = String.valueOf(11);
                    }
                    refreshWhenNetworkBack();
                }else {
                    publicOrderStatus = "";
                }
                break;
            // Reloads the first page and keeps the current filter.
            case "public_ok":
                Logger.d("onEvent---->:更新");
                refreshWhenNetworkBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mass_promotion;
    }

    @Override
    protected void dispatchInvisible() {
        // Both handlers are given this fragment as their callback, so every reply arrives in the
        // methods below.
        actionRequestSender = new ApiErrorHandler(mContext, this);
        listRequestSender = new NetworkErrorHandler(mContext, this);
        mRecyclerView.addOnScrollListener(new scrollListener());
        footerLoadMoreHelper = new DefaultLoadMoreView(mContext, this);
        footerView = footerLoadMoreHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Runs after the footer is built, because onUnReadMsgUpdate passes footerView to
        // footerLoadMoreHelper.
        onUnReadMsgUpdate();
    }


    @Override
    public void onLazyLoad() {
        // When logged in, only user info is fetched (request 20). Its reply decides whether the
        // list is loaded at all. When not logged in, the login screen opens and the host activity
        // is closed.
        if (LoginUtil.isLoggedIn(getContext())) {
            requestData(20);
        } else {
            ActivityNavigator.startActivity(mContext, LoginActivity.class);
            getActivity().finish();
        }
        getActivity().getSupportLoaderManager();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.allowClick()) {
            // Reads rows by the adapter position, so rows and the adapter's list must stay in the
            // same order.
            MassPromotionBean.DataBean.RowsBean bean = rows.get(position);
            // Saved now because the confirm dialogs and onResult run later and need to know which
            // row was chosen.
            selectedId = bean.getId();
            this.position = position;
            switch (view.getId()) {
                case R.id.tv_1:
                    // The action depends on the button's current text, so the same view can mean
                    // pay, edit, take down or delete, depending on what the adapter showed for
                    // that row.
                    String str = ((TextView) view.findViewById(R.id.tv_1)).getText().toString().trim();
                    if (str.equals("去支付")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", String.valueOf(bean.getArticle_id()));
                        bundle.putString("pay_order_no", bean.getPay_order_no());
                        bundle.putString("promotion_type", "大众推广");
                        bundle.putString("article_title", bean.getArticle_title());
                        // Keeps only the text before the first space of create_datetime. For
                        // example "X Y" becomes "X".
                        bundle.putString("promotion_date_time", bean.getCreate_datetime().substring(0, bean.getCreate_datetime().indexOf(" ")));
                        bundle.putString("total_price", PriceFormatter.formatPrice(bean.getTotal_price()));
                        ActivityNavigator.startActivity(getContext(),ExtensionPaymentActivity.class,bundle);
                    }
                    if (str.equals("编辑")) {
                        MassPromotionBean.DataBean.RowsBean mRowsBean = rows.get(position);
                        Bundle bundle = new Bundle();
                        // Hands the whole row to the publish screen as a Parcelable, so it opens
                        // pre-filled for editing.
                        bundle.putParcelable("edit_data_key",mRowsBean);
                        ActivityNavigator.startActivity(mContext, PublishPopularPromotionActivity.class,bundle);
                    }
                    if (str.equals("下架")) {
                        // Taking a row down needs confirmation. Only the positive button sends
                        // request 176, which sets show=false.
                        new ConfirmDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要下架吗?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(176);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    if(str.equals("删除")) {
                        new ConfirmDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(174);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    break;
                case R.id.tv_2:
                    String remit = ((TextView) view.findViewById(R.id.tv_2)).getText().toString().trim();
                    // Only the refund label acts. Confirming sends request 135 for the selected
                    // row.
                    if (remit.equals("退款")) {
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
                    break;
                case R.id.tv_3:
                    String on = ((TextView) view.findViewById(R.id.tv_3)).getText().toString().trim();
                    // Putting a row back up (request 175, show=true) is sent at once, with no
                    // dialog.
                    if (on.equals("上架")) {
                        requestData(175);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Links the adapter to the shared rows list, starts the footer in its no-more state, and
     * routes row button taps to onItemChildClick.
     */
    private void onUnReadMsgUpdate() {
        //设置adapter
        adapter = new MassPromotionAdapter(rows);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) );
        mRecyclerView.setAdapter(adapter);
        footerLoadMoreHelper.showNoMore(footerView);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.tv_publish_promote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_promote:
                // Fetches user info again (request 200) instead of opening the publish screen
                // directly, because the service check happens on the fresh reply.
                if (LoginUtil.isLoggedIn(getContext())) {
                    requestData(200);
                } else {
                    ActivityNavigator.startActivity(mContext, LoginActivity.class);
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts over from page 1 with the current filter.
        loadFirstPage();
    }

    //滑到底部加载更多
    @Override
    public void onLoadMore() {
        // This callback and the scroll listener both lead to loadNextPage, whose loading flag
        // stops overlapping triggers from sending more than one request.
        loadNextPage();
    }

    //滑到底部加载更多
    public class scrollListener extends MyScrollListener {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Requests 20 and 200 are the same empty user-info call; onResult handles them
        // differently. Requests 175 and 176 share one endpoint and differ only in the show flag.
        // Unknown codes send nothing.
        switch (requestCode) {
            case 20:
                HashMap<String, String> map = new HashMap<>();
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.USER_INFO, map);
                break;
            case 200:
                HashMap<String, String> params = new HashMap<>();
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.USER_INFO, params);
                break;
            case 135:
                Map<String, String> params2 = new HashMap<>();
                params2.put("id", String.valueOf(selectedId));
                params2.put("Payment_scene", PayScene.PUBLIC);
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_REFUND, params2);
                break;
            case 176:
                Map<String, String> params3 = new HashMap<>();
                params3.put("id", String.valueOf(selectedId));
                params3.put("show","false");
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_SHOW, params3);
                break;
            case 175:
                Map<String, String> params4 = new HashMap<>();
                params4.put("id", String.valueOf(selectedId));
                params4.put("show","true");
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_SHOW, params4);
                break;
            case 174:
                Map<String, String> params5 = new HashMap<>();
                params5.put("id", String.valueOf(selectedId));
                actionRequestSender.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_DELETE, params5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        switch (requestCode) {
            case 20:
                // The reply is saved before hasService is checked, so the check reads the newly
                // saved data.
                LoginUtil.saveLoginMessage(getContext(),data);
                if(LoginUtil.hasService(getContext(),"Marketing.publicOrder")) {
                    refreshWhenNetworkBack();
                }else {
                    // Turning off pull-to-refresh keeps the empty state on screen.
                    // refreshWhenNetworkBack turns it back on before it reloads.
                    mSwipeRefreshLayout.setEnabled(false);
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                }
                break;
            case 200:
                LoginUtil.saveLoginMessage(getContext(),data);
                if(LoginUtil.hasService(getContext(),"Marketing.publicOrder")) {
                    ActivityNavigator.startActivity(mContext,PublishPopularPromotionActivity.class);
                }else {
                    ActivityNavigator.startActivity(getContext(),ValueAddedServiceActivity.class,null,true);
                }
                break;
            case 135:
                ToastUtils.show("退款成功");
                refreshWhenNetworkBack();
                break;
            case 176:
                ToastUtils.show("下架成功");
                refreshWhenNetworkBack();
                break;
            case 175:
                ToastUtils.show("上架成功");
                refreshWhenNetworkBack();
                break;
            case 174:
                // A delete removes the row locally instead of reloading, using the position saved
                // at tap time.
                adapter.remove(position);
                ToastUtils.show("删除成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        // When offline, only the spinner stops. pageIndex and rows stay as they are.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("PageCount", "20");
        params.put("PageIndex", "" + pageIndex);
        params.put("Public_order_status",publicOrderStatus);
        // Code 1 marks a first-page request. onError and onFailure leave pageIndex alone for it.
        listRequestSender.dispatch(1,
                mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_LIST, params);
    }

    @Override
    public void onFirstResult(int requestCode, String data) {
        MassPromotionBean massPromotionBean = GsonUtil.fromJson(data,MassPromotionBean.class);
        // A reply that fails to parse or has no data is ignored, and the list stays as it was.
        if(massPromotionBean != null && massPromotionBean.getData() != null) {
            MassPromotionBean.DataBean dataBean = massPromotionBean.getData();

            mTvForwardingVolume.setText(String.valueOf(dataBean.getAnonymousForward()));
            mTvRetentionForwardingVolume.setText(String.valueOf(dataBean.getRealNameForward()));
            mTvReadingVolume.setText(String.valueOf(dataBean.getRead()));

            // Zero or negative amounts show as "0". For example, a budget of -5 shows "¥ 0", and a
            // positive amount goes through PriceFormatter.
            if(dataBean.getBudgetAmount() <= 0) {
                mTvExtensionBudgetAmount.setText("¥ " + "0");
            }else {
                mTvExtensionBudgetAmount.setText("¥ " + PriceFormatter.formatPrice(dataBean.getBudgetAmount()));
            }

            if(dataBean.getBudgetBalance() <= 0) {
                mTvBudgetBalance.setText("0");
            }else {
                mTvBudgetBalance.setText(PriceFormatter.formatPrice(dataBean.getBudgetBalance()));
            }

            List<MassPromotionBean.DataBean.RowsBean> rowsList = dataBean.getRows();
            // A first page replaces the whole list, so refreshed or filtered results never pile up
            // on the old rows.
            rows.clear();
            if (rowsList != null) {
                rows.addAll(rowsList);
            }
            // Jumps back to the top so the refreshed list is seen from its first row.
            mRecyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
            if (rows.size() <= 0) {
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            } else {
                resetStatus();
            }
            // 数据满一页，才允许加载更多
            if (rows.size() >= 20) {
                // All footers are removed first, so the footer is never added twice. For example,
                // 20 rows add it back, and 19 rows leave the list with no footer.
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
            } else {
                adapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void loadNextPage() {
        // A next-page request already in flight blocks another one. onStatus clears the flag.
        if (loading) return;
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力");
            // When offline, the footer offers a manual retry and pageIndex is not advanced.
            footerLoadMoreHelper.showClickToLoad(footerView);
            return;
        }
        // The page number is advanced before the reply comes back. A request that fails rolls it
        // back, so the following attempt asks for the same page again.
        pageIndex += 1;
        loading = true;
        footerLoadMoreHelper.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("PageCount", "20");
        params.put("PageIndex", "" + pageIndex);
        params.put("Public_order_status",publicOrderStatus);
        // Code 2 marks a next-page request. onError and onFailure roll back pageIndex only for
        // this code.
        listRequestSender.dispatch(2,
                mContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_LIST, params);
    }

    @Override
    public void onSecondResult(int requestCode, String data) {
        MassPromotionBean massPromotionBean = GsonUtil.fromJson(data,MassPromotionBean.class);
        if(massPromotionBean != null && massPromotionBean.getData() != null) {
            MassPromotionBean.DataBean dataBean = massPromotionBean.getData();

            mTvForwardingVolume.setText(String.valueOf(dataBean.getAnonymousForward()));
            mTvRetentionForwardingVolume.setText(String.valueOf(dataBean.getRealNameForward()));
            mTvReadingVolume.setText(String.valueOf(dataBean.getRead()));

            if(dataBean.getBudgetAmount() <= 0) {
                mTvExtensionBudgetAmount.setText("¥ " + "0");
            }else {
                mTvExtensionBudgetAmount.setText("¥ " + PriceFormatter.formatPrice(dataBean.getBudgetAmount()));
            }

            if(dataBean.getBudgetBalance() <= 0) {
                mTvBudgetBalance.setText("0");
            }else {
                mTvBudgetBalance.setText(PriceFormatter.formatPrice(dataBean.getBudgetBalance()));
            }
            List<MassPromotionBean.DataBean.RowsBean> rowsList = dataBean.getRows();
            if (rowsList != null) {
                // New rows are appended as they arrive, with no check for duplicates.
                rows.addAll(rowsList);
                adapter.notifyDataSetChanged();
            }
            // An empty or missing page shows the no-more state, but pageIndex keeps that page
            // number, so the next scroll asks for the page after it.
            if (rowsList == null || rowsList.size() <= 0) {
                footerLoadMoreHelper.showNoMore(footerView);
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        if (requestCode == 2) pageIndex -= 1;
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        if (requestCode == 2) pageIndex -= 1;
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStatus(int requestCode, boolean state) {
        // Status changes for request code 30 are ignored. A true state is ignored too, so only a
        // finished request clears loading and stops the refresh spinner.
        if (30 == requestCode) return;
        if (state) return;
        loading = state;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 当网络恢复时重新发起刷新的网络请求
     */
    private void refreshWhenNetworkBack() {
        // Reloads after a 200 ms delay posted on the refresh layout, and re-enables
        // pull-to-refresh first. When offline with an empty list, a retry prompt is shown. When
        // offline with rows already shown, they are left in place.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else {
            if (rows == null || rows.size() <= 0) {
                mSwipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void dismissStatus() {
        // When offline, only the spinner stops and a toast is shown. When online, the status view
        // is cleared and the first page is reloaded.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshWhenNetworkBack();
        }
    }

}
