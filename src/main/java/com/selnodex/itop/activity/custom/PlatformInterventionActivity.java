/*
 * Collects a free-text reason for asking the platform to step into a custom demand, then posts it.
 * The submit click checks the trimmed reason, and requestData builds Demand_id and Reason and
 * hands them to the ApiErrorHandler. Its callbacks either close the screen on success or show a
 * toast, and onStatus covers the wait with a loading dialog.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Asks the platform to step into a custom demand (extra "id"): the reason is sent with
 * PLATFORM_JOIN and the screen closes once the platform has it.
 */
public class PlatformInterventionActivity extends BaseActivity implements RequestCallback2 {
    public static final String EXTRA_ID = "id";
    /**
     * Request code passed to the handler and echoed back to the callbacks; this screen sends only
     * this one kind of request.
     */
    private static final int JOIN = 1;

    private ApiErrorHandler presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected void initWidgets() {
        setTitleText("平台介入");
        ((EditText) findViewById(R.id.et_content)).setHint("请描述需要平台介入的原因");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only reason is stopped here, so the server never gets an
                // empty Reason.
                if (reason().isEmpty()) {
                    ToastUtils.show("请描述需要平台介入的原因");
                } else {
                    requestData(JOIN);
                }
            }
        });
    }

    private String reason() {
        return ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        String id = getIntent().getStringExtra(EXTRA_ID);
        // A missing extra is sent as an empty Demand_id rather than leaving the key out.
        params.put("Demand_id", id == null ? "" : id);
        // Read again from the field at send time, trimmed the same way as in the click check.
        params.put("Reason", reason());
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.PLATFORM_JOIN, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        ToastUtils.show("已提交，平台将尽快介入");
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
