/*
 * Shows the About screen with the installed version name, a link to the user agreement and a
 * version check. Tapping the check label sends request 123 through the ApiErrorHandler presenter.
 * onResult parses the reply, stores the download URL, description and force flag, and then
 * checkVersion compares the versions. When the server's version is newer, the storage permission
 * is requested. Only once it is granted does initViews hand the stored fields to UpdateChecker, so
 * those fields are always filled before that step.
 */
package com.selnodex.itop.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.GetSystemVersionBean;

import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import unnamed.UpdateChecker;

public class AboutItopActivity extends BaseActivity implements View.OnClickListener, RequestCallback2 {
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_check_version)
    TextView mTvCheckVersion;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    /**
     * Sends requests and calls back into this activity's RequestCallback2 methods. It is set in
     * initData, so requestData relies on initData having run.
     */
    private ApiErrorHandler presenter;
    private String upgradeUrl;
    private String updateContent;
    private boolean forceUpdate;
    /**
     * Server version string that checkVersion keeps until the permission callback starts the
     * update check.
     */
    private String latestVersion;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_itop;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initWidgets() {
        setTitleText("关于我们");
        tvVersionCode.setText("当前版本 " + PriceFormatter.getVersionName(this));
    }

    @Override
    protected void initListeners() {
        mTvUserAgreement.setOnClickListener(this);
        mTvCheckVersion.setOnClickListener(this);
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 123:
                HashMap<String, String> map = new HashMap<>();
                // Code 123 is the only request this screen sends, and its version query is sent
                // with an empty parameter map.
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SYSTEM_VERSION, map);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 123:
                // Assumes the reply parses and holds a data object. The three fields set here are
                // read later by initViews, so they are stored before checkVersion can start that
                // chain.
                GetSystemVersionBean bean = GsonUtil.fromJson(response, GetSystemVersionBean.class);
                GetSystemVersionBean.DataBean data = bean.getData();
                upgradeUrl = data.getAndroidUpgradeUrl();
                updateContent = data.getAndroidUpdateContent();
                forceUpdate = data.isAndroidIsForcedUpdate();
                checkVersion(data.getAndroidVersion());
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {

    }

    @Override
    public void onFailure(int requestCode, String message) {
        switch (requestCode) {
            case 123:
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void onStatus(int requestCode, boolean show) {
        // The loading indicator is shown only for request code 0x02f (47). A hide call dismisses
        // it whatever the code.
        if (show) {
            switch (requestCode) {
                case 0x02f:
                    showLoading(true);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    private void checkVersion(String serverVersion) {
        String currentVersion = PriceFormatter.getVersionName(this);
        // Both strings lose their first character before comparison. A server value "v2.1.0" and a
        // local "v2.0.5" therefore reach isNewerVersion as "2.1.0" and "2.0.5". Each string must
        // be at least one character long.
        final boolean newVersionAvailable = PriceFormatter.isNewerVersion(serverVersion.substring(1), currentVersion.substring(1));
        if (!newVersionAvailable) {
            ToastUtils.show("已经是最新版本");
        } else {
            this.latestVersion = serverVersion;
            registerMessageReceiver();
        }
    }

    /**
     * 获取读取SD权限
     */
    private void registerMessageReceiver() {
        PermissionRequester.PermissionDialogBuilder builder = new PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少读取SD卡权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消",
                "打开权限"
        );
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                // The update check runs only after the permission is granted. A denial leaves the
                // screen unchanged and shows no message.
                AboutItopActivity.this.initViews();
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {

            }
        };
        PermissionRequester.request(this, callback, permissions, true, builder);
    }

    /**
     * 检查版本更新
     */
    private void initViews() {
        // Uses latestVersion, upgradeUrl, updateContent and forceUpdate as stored from the most
        // recent version reply.
        UpdateChecker
                .create(this)
                .setServerVersionName(latestVersion)
                .setApkUrl(upgradeUrl)
                .setCheckType(0x3e9)
                .setUpdateDescription(updateContent)
                .setForceUpdate(forceUpdate)
                .check();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                Bundle bundle = new Bundle();
                // Passes 6 under the "title" key to AgreementActivity.
                bundle.putInt("title", 6);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;
            case R.id.tv_check_version:
                requestData(123);
                break;
        }
    }
}
