/*
 * Creates or edits a designer case with one form. In edit mode, initData stores the case id and
 * fetches its details under DETAIL, and onResult fills the title and description fields. The
 * submit click then sends SAVE to the case save endpoint, and a SAVE result closes the screen.
 * caseId doubles as the mode flag: null means a new case, otherwise the save carries Id.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Adds a case to my cases ("type" 1) or edits one ("type" 2, "case_id"): its title and description,
 * sent to the case save endpoint (with Id when editing).
 */
public class AddCaseActivity extends BaseActivity implements RequestCallback2 {
    public static final String TYPE_KEY = "type";
    public static final String CASE_ID_KEY = "case_id";
    /**
     * Built from the API host rather than taken from ApiEndpoints like the detail call.
     */
    private static final String CASE_SAVE = ApiConstants.Api.HOST + "/api/case/save";
    /**
     * Request codes that onResult uses to tell a detail load from a save.
     */
    private static final int DETAIL = 1;
    private static final int SAVE = 2;

    private String caseId;
    private ApiErrorHandler presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_case;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        // Any type other than 2, including a missing extra that defaults to 1, leaves caseId null
        // and skips the detail load.
        if (getIntent().getIntExtra(TYPE_KEY, 1) == 2) {
            caseId = getIntent().getStringExtra(CASE_ID_KEY);
            requestData(DETAIL);
        }
    }

    @Override
    protected void initWidgets() {
        // Chosen from caseId, which initData sets only in edit mode.
        setTitleText(caseId == null ? "添加案例" : "编辑案例");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value(R.id.et_title).isEmpty()) {
                    ToastUtils.show("请输入案例名称");
                } else {
                    requestData(SAVE);
                }
            }
        });
    }

    private String value(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        if (apiCode == DETAIL) {
            params.put("id", caseId);
            presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.CASE_DETAIL, params);
        } else {
            // Id goes in only when editing, so a new case is saved without one.
            if (caseId != null) {
                params.put("Id", caseId);
            }
            params.put("Title", value(R.id.et_title));
            params.put("Description", value(R.id.et_content));
            presenter.sendParams(apiCode, activityContext, CASE_SAVE, params);
        }
    }

    @Override
    public void onResult(int apiCode, String data) {
        if (apiCode == SAVE) {
            ToastUtils.show("保存成功");
            finish();
            return;
        }
        try {
            // The detail JSON is expected as data.info. A missing data object throws and lands in
            // the catch, while a missing info object just leaves the fields empty.
            JSONObject detail = new JSONObject(data).getJSONObject("data").optJSONObject("info");
            if (detail != null) {
                ((EditText) findViewById(R.id.et_title)).setText(detail.optString("title"));
                ((EditText) findViewById(R.id.et_content)).setText(detail.optString("description"));
            }
        } catch (JSONException e) {
            ToastUtils.show("案例信息有误");
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        ToastUtils.show("网络不给力");
    }
}
