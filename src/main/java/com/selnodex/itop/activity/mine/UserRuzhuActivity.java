/*
 * Lets the user pick one of three application types and then opens the matching form screen.
 * Tapping a row runs chooseType, which records the choice in ruzhu_type and highlights that row;
 * the apply button's ruzhu reads ruzhu_type to decide which activity to start. On setup,
 * initWidgets sets the title, builds the request handler and calls initViews. initViews either
 * requests designer data with code 21 or, without a network, shows the error view and a dialog.
 * The handler answers through onResult, which parses the data field into designer.
 */
package com.selnodex.itop.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.DesignerBean;

import java.util.HashMap;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import com.afollestad.materialdialogs.DialogAction;

public class UserRuzhuActivity extends BaseActivity implements RequestCallback2 {

    /**
     * Sends requests and reports back through this activity's RequestCallback2 methods, because it
     * is built with this as the callback.
     */
    private ApiErrorHandler presenter;

    private DesignerBean designer;

    @BindView(R.id.iv_designer)
    ImageView ivDesigner;
    @BindView(R.id.rl_designer)
    RelativeLayout rlDesigner;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @BindView(R.id.rl_enterprise)
    RelativeLayout rlEnterprise;
    @BindView(R.id.iv_marketing)
    ImageView ivMarketing;
    @BindView(R.id.rl_marketing)
    RelativeLayout rlMarketing;
    @BindView(R.id.tvbtn_ruzhu)
    TextView tvbtnRuzhu;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * 10 means no type has been chosen yet; ruzhu checks for this value and shows a toast instead
     * of opening a screen.
     */
    private int ruzhu_type = 10;
    //0代表设计师入驻，1代表企业入驻，2代表营销入驻

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    private void initViews() {

        // Without a connection no request is sent at all; the user gets the no-network view and a
        // non-cancelable dialog whose only button closes the screen.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            initBehaviors();
        } else {
            showErrorView("\u7f51\u7edc\u4e0d\u7ed9\u529b,\u70b9\u51fb\u5237\u65b0");
            registerMessageReceiver();
        }
    }


    private void initBehaviors() {
        // 21 is the only request code requestData handles, and onResult uses the same code to
        // recognise the reply.
        requestData(21);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_ruzhu;
    }

    @Override
    protected void initWidgets() {
        setTitleText("\u5165\u9a7b\u7533\u8bf7");

        // Must be built before initViews, because initViews may call requestData, which uses
        // presenter.
        presenter = new ApiErrorHandler(this, this);

        initViews();

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.tvbtn_ruzhu)
    public void ruzhu() {
        // Example: after a tap on the enterprise row, ruzhu_type is 1 and RuzhuEnterpriseActivity
        // opens. Before any tap it is still 10, and only a toast appears.
        switch (ruzhu_type) {
            case 0:
                startActivityTo(RuzhuDesignerActivity.class);
                break;
            case 1:
                startActivityTo(RuzhuEnterpriseActivity.class);
                break;
            case 2:
                startActivityTo(RuzhuMarketingActivity.class);
                break;
            case 10:
                ToastUtils.show("\u8bf7\u9009\u62e9\u5165\u9a7b\u7c7b\u578b");
                break;
        }

    }


    @OnClick({R.id.rl_designer, R.id.rl_enterprise, R.id.rl_marketing})
    public void chooseType(View view) {

        // Each case sets the type and repaints all three rows, so after the first tap exactly one
        // row is highlighted. The rows are fields that ButterKnife binds in onCreate, and the
        // listeners wired there are what call this method.
        switch (view.getId()) {
            case R.id.rl_designer:
                ruzhu_type = 0;
                rlDesigner.setBackgroundColor(Color.parseColor("#61BEF4"));
                rlEnterprise.setBackgroundColor(Color.parseColor("#ffffff"));
                rlMarketing.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.rl_enterprise:
                ruzhu_type = 1;
                rlDesigner.setBackgroundColor(Color.parseColor("#ffffff"));
                rlEnterprise.setBackgroundColor(Color.parseColor("#61BEF4"));
                rlMarketing.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.rl_marketing:
                ruzhu_type = 2;
                rlDesigner.setBackgroundColor(Color.parseColor("#ffffff"));
                rlEnterprise.setBackgroundColor(Color.parseColor("#ffffff"));
                rlMarketing.setBackgroundColor(Color.parseColor("#61BEF4"));
                break;
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Any other request code sends nothing. The parameter map is empty, so the request carries
        // no fields of its own.
        if (requestCode == 21) {
            HashMap<String, String> params = new HashMap<String, String>();
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DESIGNER_INFO, params);
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 21:
                // Only the object under the data key of the response is parsed into DesignerBean.
                designer = new GenericJsonParser<DesignerBean>(DesignerBean.class).parseObject(response, "data");
                break;
        }
    }

    @Override
    public void onError(int requestCode, String response) {

    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {

    }

    /**
     * description 展示加载失败视图
     */
    public void registerMessageReceiver() {
        // cancelable(false) stops the back key and outside taps from dismissing the dialog. The
        // positive button is then the only way out, and it finishes the activity.
        new MaterialDialog.Builder(activityContext)
                .content("\u52a0\u8f7d\u6570\u636e\u5931\u8d25,\u8bf7\u9000\u51fa\u91cd\u8bd5")
                .positiveText("\u786e\u5b9a")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();

    }

    @Override
    public void onStatus(int requestCode, boolean loading) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after super.onCreate. chooseType and ruzhu
        // can only be reached through the listeners attached here.
        ButterKnife.bind(this);

    }
}
