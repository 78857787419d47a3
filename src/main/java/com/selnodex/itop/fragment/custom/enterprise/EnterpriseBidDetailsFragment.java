/*
 * Shows the designers who bid on one order in a one-column list and lets the user choose one to
 * cooperate with. When dispatchInvisible runs, it reads the id and mode from the arguments, builds
 * the request handler and asks for the order details as task 87. onResult copies the returned
 * designers into designerList and rebuilds the adapter, or shows an empty-state icon. A cooperate
 * tap from the adapter stores the designer's user id and sends task 112. When task 112 succeeds,
 * the fragment shows a toast, posts an event and finishes the activity. Errors and failures show
 * the message as a toast.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.custom.EnterpriseBidDetailsAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoadMoreView;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Takes the bid id and mode through a constructor argument, which also keeps them in the arguments,
 * so an instance rebuilt with the no-argument constructor reads them back in dispatchInvisible.
 */
@SuppressLint("ValidFragment")
public class EnterpriseBidDetailsFragment extends BaseFragment implements RequestCallback2, EnterpriseBidDetailsAdapter.OnCooperateListener {
    /**
     * Set in dispatchInvisible, and requestData relies on it, so no request can go out before that
     * point.
     */
    private ApiErrorHandler presenter;

    /**
     * onError and onFailure lower it only while it is above 1, so it never drops below 1.
     */
    private int pageIndex = 1;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This same list instance is handed to each adapter built in onUnReadMsgUpdate, and onResult
     * clears and refills it in place.
     */
    private List<OrderDetailsBean.DataBean.DesignerListBean> designerList = new ArrayList<>();
    private String bidId;
    private int mode;
    /**
     * Set by onCooperate just before requestData(112) puts it into the request.
     */
    private String designerUserId;

    /**
     * Leaves bidId null and mode 0 until dispatchInvisible reads them from the arguments.
     */
    public EnterpriseBidDetailsFragment() {

    }

    /**
     * The Bundle keys "bidId" and "mode" must match the keys dispatchInvisible reads back, or the
     * restored values come out null and 0.
     */
    public EnterpriseBidDetailsFragment(String orderId, int mode) {
        this.bidId = orderId;
        this.mode = mode;
        Bundle args = new Bundle();
        args.putString("bidId", orderId);
        args.putInt("mode", mode);
        setArguments(args);
    }


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enterperise_works_details;
    }

    @Override
    protected void initViews(View view) {
        // Pull-to-refresh is turned off, so the list loads only through dispatchInvisible and not
        // on a swipe.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Needs arguments to have been set, as the two-argument constructor does; getArguments()
        // returns null otherwise, and this call would throw.
        bidId = getArguments().getString("bidId");
        mode = getArguments().getInt("mode");
        presenter = new ApiErrorHandler(context, this);
        // 87 is the order-details task, and onResult matches the same number to parse its reply.
        requestData(87);
    }


    public void onUnReadMsgUpdate() {
        // Each call wraps designerList in a new adapter, with this fragment as the cooperate
        // listener, instead of notifying an existing one.
        EnterpriseBidDetailsAdapter adapter = new EnterpriseBidDetailsAdapter(context, mode, designerList, this);
        HeaderAndFooterRecyclerViewAdapter mRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        // The span lookup is given the wrapper just set on mRecyclerView, so the adapter has to be
        // set before this line. With one column, the staggered grid behaves as a plain vertical
        // list.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter()), layoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 数据请求
     */
    @Override
    public void requestData(int type) {
        // Any type other than 87 or 112 matches no case and sends nothing.
        switch (type) {
            case 87: {
                Map<String, String> paramsKV = new HashMap<>();
                paramsKV.put("id", bidId);
                presenter.sendParams(type, context, ApiConstants.ApiEndpoints.ORDER_DETAILS, paramsKV);
            }
            break;
            case 112: {//合作
                Map<String, String> paramsKV = new HashMap<>();
                paramsKV.put("id", bidId);
                // designerUserId has to be set by onCooperate first, or the map carries null for
                // this key.
                paramsKV.put("designerUserId", designerUserId);
                presenter.sendParams(type, context, ApiConstants.ApiEndpoints.COOPERATE_DESIGNER, paramsKV);
            }
            break;
        }
    }

    @Override
    public void onResult(int resultTaskType, String result) {
        Logger.d("竞标-->" + result.toString());
        switch (resultTaskType) {
            case 87: {
                OrderDetailsBean permission = GsonUtil.fromJson(result, OrderDetailsBean.class);
                List<OrderDetailsBean.DataBean.DesignerListBean> list = permission.getData().getDesigner_list();
                // An empty or missing list shows the no-data icon and leaves designerList and the
                // current adapter untouched, so designers from an earlier load stay on screen.
                if (list == null || list.size() == 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    resetStatus();
                    designerList.clear();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // The list is cleared first, so a later successful load of 87
                            // replaces the designers rather than repeating them.
                            designerList.add(list.get(i));
                        }
                    }
                    // The adapter is rebuilt only after the copy, so it sees the full new list.
                    onUnReadMsgUpdate();
                }
            }

            break;
            case 112: {//合作
                ToastUtils.show("合作成功");
                // Posts a PostResult carrying "requesting" on the default EventBus, so subscribers
                // outside this screen can react before the host activity closes.
                EventBus.getDefault().post(new PostResult("requesting"));
                activity.finish();
            }

            break;

        }
    }

    @Override
    public void onError(int resultTaskType, String msg) {
        Logger.d("请求成功，但是服务器不能正确返回数据--->:" + msg + "----" + resultTaskType);
        ToastUtils.show(msg);
        // Any task other than 30 moves pageIndex back by one, never below 1. Task 2 also turns the
        // footer into a click-to-load prompt.
        if (30 != resultTaskType) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (resultTaskType == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFailure(int taskType, String failureMsg) {
        Logger.d("请求失败--->:" + failureMsg + "----" + taskType);
        ToastUtils.show(failureMsg);
        // Same recovery as onError, so a network failure and a server error leave the paging state
        // the same way.
        if (30 != taskType) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (taskType == 2)
                footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int taskType, boolean status) {

    }

    /**
     * 合作
     *
     * @param designerUserId
     */
    @Override
    public void onCooperate(String designerUserId) {
        // Kept in a field because requestData takes only the task type.
        this.designerUserId = designerUserId;
        requestData(112);
    }
}
