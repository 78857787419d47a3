/*
 * Shows the account settings screen and routes each row tap either to another screen or to a local
 * action. The ViewBinder calls onClick for the five shared rows and a named method for each of the
 * others. initWidgets fills the cache-size label, and gcClear empties the caches and refreshes
 * that label. Sign-out goes through a confirmation dialog whose positive button runs
 * registerMessageReceiver. That method tears down the chat session and the local login, then opens
 * MainActivity and finishes this screen.
 */
package com.selnodex.itop.activity.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.base.BaseActivity;

import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.ChatCacheUtils;
import unnamed.ToastUtils;
import unnamed.ConfirmDialog;
import unnamed.FileSizeUtils;
import unnamed.GlideImageUtils;
import unnamed.LoginUtil;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener, RequestCallback2 {

    private ResultListener presenter;
    @BindView(R.id.tv_gc_clear)
    TextView mTvGcClear;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;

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
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidgets() {
        setTitleText("设置");
        // If measuring the cache throws, the exception is only printed and the label keeps
        // whatever text the layout gave it.
        try {
            mTvGcClear.setText(FileSizeUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.rl_help, R.id.rl_user_agreement, R.id.rl_privacy, R.id.rl_version, R.id.rl_score})
    @Override
    public void onClick(View v) {
        // The help, user-agreement and privacy rows all open AgreementActivity and differ only in
        // the int put under the key "title": 11, 6 and 12 respectively.
        switch (v.getId()) {
            case R.id.rl_help: {//帮助
                Bundle mBundle = new Bundle();
                mBundle.putInt("title", 11);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, mBundle);

            }
            break;
            case R.id.rl_user_agreement: {//用户协议
                Bundle mBundle = new Bundle();
                mBundle.putInt("title", 6);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, mBundle);

            }
            break;
            case R.id.rl_privacy: { //隐私条款
                Bundle mBundle = new Bundle();
                mBundle.putInt("title", 12);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, mBundle);

            }
            break;
            // The market is opened for this app's own package name, and only when PriceFormatter
            // reports that a market is available; otherwise the tap does nothing.
            case R.id.rl_score:
                if (PriceFormatter.isMarketAvailable(this)) {
                    PriceFormatter.openMarket(this, getPackageName());
                }
                break;

        }
    }

    @OnClick(R.id.rl_sign_out)
    public void exit() {
        // Nothing is cleared until the user presses the positive button; the negative button is
        // given a null listener.
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否退出登录?")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerMessageReceiver();
                    }
                })
                .setNegativeButton("否", null)
                .show();

    }

    @OnClick(R.id.rl_account_security)
    public void accountSecurity() {
        // A logged-out user is sent to LoginActivity with a toast instead of reaching the security
        // page.
        if (LoginUtil.isLoggedIn(activityContext)) {
            startActivityTo(AccountSecurityActivity.class);
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    @OnClick(R.id.rl_business_cooperation)
    public void business_cooperation() {
        // Reuses AgreementActivity, passing 13 under "title" in the same way as the rows handled
        // in onClick.
        Bundle mBundle = new Bundle();
        mBundle.putInt("title", 13);
        ActivityNavigator.startActivity(activityContext, AgreementActivity.class, mBundle);
    }

    @OnClick(R.id.rl_notice_setting)
    public void noticeSetting() {
        ActivityNavigator.startActivity(activityContext, NoticeSettingActivity.class);
    }

    @OnClick(R.id.rl_gc_clear)
    public void gcClear() {
        // The steps run in order inside one try block. If clearing the file cache throws, the
        // label refresh, the success toast and the Glide cache clearing are all skipped. The label
        // is re-read after clearing so that it shows the size that remains.
        try {
            //清空所有缓存
            FileSizeUtils.clearAllCache(getApplicationContext());
            mTvGcClear.setText(FileSizeUtils.getTotalCacheSize(this));
            ToastUtils.show("缓存清理成功");
            GlideImageUtils.clearAllCaches(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_itop)
    public void aboutItop() {
        ActivityNavigator.startActivity(activityContext, AboutItopActivity.class);
    }


    @Override
    public void requestData(int date) {

    }

    @Override
    public void onResult(int s, String date) {


    }

    @Override
    public void onError(int i, String message) {

    }

    @Override
    public void onFailure(int s, String date) {

    }

    @Override
    public void onStatus(int s, boolean date) {

    }

    /***
     * 退出极光
     */
    public void registerMessageReceiver() {
        // With no chat user logged in, only the app's own login is cleared.
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            Logger.d("Logout--->:" + myInfo.toString());
            // The user's chat cache and avatar file are removed here, using the info that was read
            // before JMessageClient.logout runs below.
            ChatCacheUtils.clearUserCache(myInfo.getUserName());
            if (myInfo.getAvatarFile() != null) {
                ChatCacheUtils.deleteFile(myInfo.getAvatarFile().getAbsolutePath());
            }
        }
        // Notifications are cancelled and the chat logout runs before the app's own login data and
        // cookies are cleared. The toast and the MainActivity launch come last, and finish removes
        // this screen from the back stack.
        initViews();
        JMessageClient.logout();
        LoginUtil.clearLoginData(activityContext);
        LoginUtil.clearCookies();
        rlAccountSecurity.setVisibility(View.GONE);
        ToastUtils.show("退出成功");
        ActivityNavigator.startActivity(activityContext, MainActivity.class);
        finish();
    }

    public void initViews() {
        // cancelAll removes every notification this app has posted, not only chat ones.
        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();//清掉所有消息提示
    }
}
