/*
 * Confirms a prize redemption. The screen shows the code it was started with, lets the user add a
 * remark, and posts the remark with the prize id on request 270. initData reads the intent extras
 * and builds the request handler, initWidgets finds the views and displays the code, and
 * initListeners hooks up the two buttons. A successful reply shows the server's message,
 * broadcasts a verification_success event and closes the screen. Errors and failures are shown as
 * toasts.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.VerificationSuccessBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class VerificationPrizeDialogActivity extends BaseActivity implements RequestCallback2 {


    private ImageView cancelBtn;
    private TextView codeView;
    private EditText remarksView;
    private TextView sureBtn;

    private int prizeId;
    private String code;

    private ApiErrorHandler presenter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // A missing prizeId extra becomes 0 and is sent unchanged; a missing code extra leaves
        // code null.
        prizeId = getIntent().getIntExtra("prizeId", 0);
        code = getIntent().getStringExtra("code");
        presenter = new ApiErrorHandler(activityContext, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_prize_dialog;
    }

    @Override
    protected void initWidgets() {
        cancelBtn = (ImageView) findViewById(R.id.cancel_btn);
        codeView = (TextView) findViewById(R.id.code);
        remarksView = (EditText) findViewById(R.id.remarks_et);
        sureBtn = (TextView) findViewById(R.id.sure_btn);

        // Displays the code read in initData, so initData has to run before this method.
        codeView.setText(code);
    }

    @Override
    protected void initListeners() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData(270);
            }
        });
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 270:
                Map<String, String> map = new HashMap<>();
                // The id is sent as text, so prizeId 42 becomes "42". The remark is trimmed, so
                // blank input sends an empty string.
                map.put("Winning_id", prizeId + "");
                map.put("Verification_remark", remarksView.getText().toString().trim());
                presenter.sendParams(270, activityContext, ApiConstants.ApiEndpoints.VERIFICATION_PRIZE, map);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 270:
                VerificationSuccessBean verificationSuccessBean = GsonUtil.fromJson(response, VerificationSuccessBean.class);
                String reason = verificationSuccessBean.getMessage();
                ToastUtils.show(reason);
                // Posting on the default bus needs no registration, so this works even though
                // isEventBusEnabled returns false here. The event is posted before finish.
                EventBus.getDefault().post(new PostResult("verification_success"));
                finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, String response) {
        ToastUtils.show(response);
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // The request handler reports the start and end of loading through this method, which
        // shows or hides the loading indicator accordingly.
        if (loading) {
            showLoading(true);
        } else {
            dismissLoading();
        }

    }
}
