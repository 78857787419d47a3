/*
 * Shows one pending order's details and lets the user accept or refuse it. Each time
 * dispatchInvisible runs it reads the order id from the arguments, builds a request handler that
 * reports back to this fragment, and asks for the detail (code 87). onResult routes each reply by
 * its request code. The detail reply fills the views and records the designer and case ids, and
 * may send the designer list (16) and case list (82) requests, whose replies refine the designer
 * name and the reference case text. Accept (88) is sent at once and refuse (89) only after a
 * confirmation; a successful reply to either closes the host activity.
 */
package com.selnodex.itop.fragment.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.custom.DemandcaseGetPageListBean;
import com.selnodex.itop.model.custom.DesignerBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.GsonUtil;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 待定的详情
 */
public class PendingDetailsFragment extends BaseFragment implements RequestCallback2{

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_designer)
    TextView mTvDesigner;
    @BindView(R.id.tv_reference_case)
    TextView mTvReferenceCase;
    @BindView(R.id.ll_reference_case)
    LinearLayout mLlReferenceCase;
    @BindView(R.id.tv_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    /**
     * Told the order's demand status after each detail reply; if none was passed in,
     * dispatchInvisible falls back to the host activity.
     */
    private RequestCallback statusCallback;
    private String demandId;
    /**
     * Created in dispatchInvisible; requestData dereferences it, so no request can be sent before
     * that hook has run.
     */
    private ApiErrorHandler presenter;
    /**
     * Set from the detail reply; sent as User_id for the case list and matched against row ids in
     * showDesigner.
     */
    private String designerUserId;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_details;
    }
    public PendingDetailsFragment() {
    }

    /**
     * demandId keys the detail, accept and refuse calls, and is kept in the arguments for a
     * fragment the system recreates with the no-arg constructor; statusCallback receives the
     * order's demand status once the detail arrives, and is the host screen in a recreated one.
     */
    public PendingDetailsFragment(String demandId, RequestCallback statusCallback) {
        this.demandId = demandId;
        this.statusCallback = statusCallback;
        Bundle args = new Bundle();
        args.putString("demandId", demandId);
        setArguments(args);
    }
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // The id is read from the arguments rather than the field, so a fragment rebuilt through
        // the no-arg constructor still has it.
        demandId = getArguments().getString("demandId");
        if (statusCallback == null) {
            // The host activity must implement RequestCallback, otherwise this cast throws.
            statusCallback = (RequestCallback) getActivity();
        }
        presenter = new ApiErrorHandler(context, this);
        // Every call rebuilds the handler and fetches the detail again, so the views are refreshed
        // each time this hook runs.
        requestData(87);

    }
    // 请求码: 16 设计师, 82 参考案例, 87 订单详情, 88 接单, 89 拒单
    @Override
    public void requestData(int code) {
        Logger.d(code);
        Map<String, String> map;
        switch (code) {
            case 87:
                map = new HashMap<>();
                // The detail, accept and refuse requests all go to DEMAND_ORDER with the same id;
                // only accept and refuse add isAccept. A code not listed in the switch sends
                // nothing.
                map.put("id", demandId);
                Logger.d(demandId);
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DEMAND_ORDER, map);
                break;
            case 82:
                map = new HashMap<>();
                map.put("User_id", designerUserId);
                map.put("PageIndex", "1");
                // Integer.MAX_VALUE gives a page size of 2147483647, so one page holds every case
                // and showReferenceCase can match against all of them.
                map.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, map);
                break;
            case 16:
                map = new HashMap<>();
                map.put("PageIndex", "1");
                map.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, map);
                break;
            case 88:
                map = new HashMap<>();
                map.put("id", demandId);
                map.put("isAccept", "true");
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DEMAND_ORDER, map);
                break;
            case 89:
                map = new HashMap<>();
                map.put("id", demandId);
                map.put("isAccept", "false");
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DEMAND_ORDER, map);
                break;
        }
    }
    @Override
    public void onResult(int code, String result) {
        Logger.d("result_>" + result);
        switch (code) {
            case 87:
                // The reply is parsed whole and handed to showOrderDetails, which may start the 16
                // and 82 requests.
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(result, OrderDetailsBean.class);
                showOrderDetails(orderDetailsBean);

                break;
            case 82:
                showReferenceCase(result);
                break;
            case 16:
                showDesigner(result);
                break;
            case 88:
                ToastUtils.show("接单成功");
                // The screen closes only on a successful reply; onError and onFailure just show a
                // toast and leave it open so the user can try again.
                activity.finish();
                break;
            case 89:
                ToastUtils.show("拒单成功");
                activity.finish();
                break;
        }

    }

    @Override
    public void onError(int code, String error) {
        // On errors the views keep whatever they showed before; nothing is cleared or retried.
        ToastUtils.show(error);
    }

    @Override
    public void onFailure(int code, String error) {
        ToastUtils.show(error);

    }

    @Override
    public void onStatus(int code, boolean isFinish) {

    }
    public void showOrderDetails(OrderDetailsBean orderDetailsBean) {
        // The nested getters are called without null checks, so the reply must contain both the
        // enterprise and the demand.
        mTvCustomerName.setText(orderDetailsBean.getData().getEnterprise().getNickname());
        OrderDetailsBean.DataBean.DemandBean demandBean = orderDetailsBean.getData().getDemand();
        mTvBudget.setText(String.valueOf(demandBean.getPrice()));
        mTvActivityName.setText(demandBean.getTitle());
        mTvTime.setText(demandBean.getFinish_datetime());
        // The contact name is shown first; showDesigner later replaces it with the matching
        // designer's nickname, if the designer list contains one.
        mTvDesigner.setText(demandBean.getContact_name());
        String designer_user_id = String.valueOf(demandBean.getDesigner_user_id());
        if (!TextUtils.isEmpty(designer_user_id)) {
            // The id must be stored before requestData(16), because showDesigner compares every
            // row against it.
            designerUserId = designer_user_id;
            requestData(16);
        }
        // 参考案例
        referenceCaseId = String.valueOf(demandBean.getDemand_case_id());
        if (TextUtils.isEmpty(referenceCaseId)) {
            mLlReferenceCase.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(designerUserId)) {
                // The case list is requested only when a designer id is known, because the request
                // filters on that user.
                requestData(82);
                mLlReferenceCase.setVisibility(View.VISIBLE);
            }
        }
        mTvOrderNumber.setText(String.valueOf(demandBean.getId()));
        //描述信息
        String content = demandBean.getDescription();
        if (TextUtils.isEmpty(content)) {
            mLlDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setText(content);
            mLlDescription.setVisibility(View.VISIBLE);
        }
        // This check runs after the case check above and overrides it: an empty URL hides the row
        // even when a case id is set, and a non-empty URL shows its text, which the 82 reply may
        // later replace with the case title.
        String referenceUrl = demandBean.getReference_url();
        if (TextUtils.isEmpty(referenceUrl)) {
            mLlReferenceCase.setVisibility(View.GONE);
        } else {
            mTvReferenceCase.setText(referenceUrl);
            mLlReferenceCase.setVisibility(View.VISIBLE);
        }
        int id = demandBean.getDemand_status();
        // Passes the raw status code up to the host; this fragment does not act on it itself.
        statusCallback.onStatus(id);

    }
    @OnClick({R.id.tv_orders, R.id.tv_refuse})
    void order(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse:
                onUnReadMsgUpdate();
                break;
            case R.id.tv_orders:
                requestData(88);
                break;
        }
    }
    /**
     * Only the positive button sends request 89; the cancel button is given no listener, so it
     * sends nothing.
     */
    private void onUnReadMsgUpdate() {
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要拒绝订单吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(89);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }
    private String referenceCaseId;

    /**
     * Every row is scanned with no break, so if ids repeat, the last matching nickname is the one
     * shown. With no match the contact name stays; an empty list clears the text.
     */
    private void showDesigner(String result) {
        DesignerBean designerBean = GsonUtil.fromJson(result, DesignerBean.class);
        List<DesignerBean.DataBean.RowsBean> rowsBeanList = designerBean.getData().getRows();
        for (int i = 0; i < rowsBeanList.size(); i++) {
            if (designerUserId.equals(String.valueOf(rowsBeanList.get(i).getId()))) {
                mTvDesigner.setText(rowsBeanList.get(i).getNickname());
            }
        }
        if (rowsBeanList.size() == 0) {
            mTvDesigner.setText("");
        }

    }
    private void showReferenceCase(String result) {
        DemandcaseGetPageListBean demandcaseGetPageListBean = GsonUtil.fromJson(result, DemandcaseGetPageListBean.class);
        List<DemandcaseGetPageListBean.DataBean.RowsBean> rowsBeanList = demandcaseGetPageListBean.getData().getRows();
        // The reference row is hidden only when no row in a non-empty list matches.
        boolean found = false;
        for (int i = 0; i < rowsBeanList.size(); i++) {
            int id = rowsBeanList.get(i).getId();
            // The ids are compared as text, so row id 12 matches a stored "12". An empty list
            // leaves the row as showOrderDetails set it.
            if (referenceCaseId.equals(String.valueOf(id))) {
                mTvReferenceCase.setText(rowsBeanList.get(i).getTitle());
                found = true;
            }

        }
        if (!found && rowsBeanList.size() > 0) {
            mLlReferenceCase.setVisibility(View.GONE);
        }
    }

}
