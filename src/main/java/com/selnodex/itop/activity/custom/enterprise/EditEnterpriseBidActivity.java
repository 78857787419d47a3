/*
 * Lets the owner change a bidding custom demand. initData pulls the demand out of the serialized
 * OrderDetailsBean, and initWidgets copies its fields into the form. The submit click checks the
 * form before requestData sends every field with DEMAND_UPDATE. Fields the form does not show are
 * copied unchanged from the stored demand. A success closes the screen; errors only show a toast.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.view.View;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Edits a bidding custom demand (the directed kind is EditEnterpriseActivity): the form starts
 * from the OrderDetailsBean passed under "order_details_bean" and is sent back with DEMAND_UPDATE
 * as Demand_type 1, keeping the demand's trade, case and designer.
 */
public class EditEnterpriseBidActivity extends BaseActivity implements RequestCallback2 {
    public static final String ORDER_DETAILS_BEAN_KEY = "order_details_bean";
    /**
     * Request code handed to ApiErrorHandler and echoed back to the callbacks.
     */
    private static final int UPDATE = 92;

    /**
     * Null when the extra, its data or its demand is missing; the form then stays blank and submit
     * is refused.
     */
    private OrderDetailsBean.DataBean.DemandBean demand;
    private ApiErrorHandler presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_bid;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        OrderDetailsBean bean = (OrderDetailsBean) getIntent().getSerializableExtra(ORDER_DETAILS_BEAN_KEY);
        demand = bean == null || bean.getData() == null ? null : bean.getData().getDemand();
    }

    @Override
    protected void initWidgets() {
        setTitleText("编辑招标定制");
        if (demand != null) {
            text(R.id.et_title).setText(demand.getTitle());
            text(R.id.et_content).setText(demand.getDescription());
            text(R.id.et_price).setText(demand.getPrice());
            text(R.id.et_finish_time).setText(demand.getFinish_datetime());
            text(R.id.et_contact_name).setText(demand.getContact_name());
            text(R.id.et_contact_phone).setText(demand.getContact_phone());
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first because requestData reads demand directly and would fail on null.
                if (demand == null) {
                    ToastUtils.show("定制信息有误");
                } else if (value(R.id.et_title).isEmpty() || value(R.id.et_content).isEmpty()) {
                    ToastUtils.show("请填写活动名称和需求描述");
                } else {
                    requestData(UPDATE);
                }
            }
        });
    }

    private EditText text(int id) {
        return (EditText) findViewById(id);
    }

    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        // Precondition: demand is non-null, which the submit click ensures before calling here.
        params.put("Id", String.valueOf(demand.getId()));
        params.put("Title", value(R.id.et_title));
        params.put("Description", value(R.id.et_content));
        // A null trade is sent as an empty string; the ids below go through String.valueOf.
        params.put("Trade", demand.getTrade() == null ? "" : demand.getTrade());
        params.put("Contact_name", value(R.id.et_contact_name));
        params.put("Contact_phone", value(R.id.et_contact_phone));
        params.put("Demand_case_id", String.valueOf(demand.getDemand_case_id()));
        // Always 1 here, marking the demand as the bidding kind this screen edits.
        params.put("Demand_type", "1");
        params.put("Designer_user_id", String.valueOf(demand.getDesigner_user_id()));
        // Finish time and price are sent as typed, only trimmed, with no format check.
        params.put("Finish_datetime", value(R.id.et_finish_time));
        params.put("Price", value(R.id.et_price));
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.DEMAND_UPDATE, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onError(int apiCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        ToastUtils.show("网络不给力");
    }

    @Override
    public void onStatus(int apiCode, boolean loading) {
        if (loading) {
            showLoading("提交中...", false);
        } else {
            dismissLoading();
        }
    }
}
