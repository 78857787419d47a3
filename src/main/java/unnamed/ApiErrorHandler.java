/*
 * Sends requests through a RequestModelImpl and filters each response before it reaches a
 * RequestCallback2. The send methods forward to the delegate. handleError either passes the raw
 * body to onResult, reports a parsed message through onError, or forces a sign-out: it ends the IM
 * session, cancels the app's notifications, clears cookies, posts a "logout" event and may open
 * LoginActivity. onFailure and onStatus pass straight through. A loading dialog can be shown and
 * dismissed separately.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.model.PostResult;

import java.sql.Array;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class ApiErrorHandler implements ResponseListener, ResultListener {
    public Context context;
    public RequestCallback2 callback;
    public Activity activity;
    public RequestModel delegate;
    private String message = "";
    private MaterialDialog loadingDialog;

    public ApiErrorHandler(Context context, RequestCallback2 callback) {
        this.context = context;
        this.callback = callback;
        // The delegate is built with this handler as its argument, not with the callback.
        delegate = new RequestModelImpl(this);
    }

    @Override
    public void sendParams(int apiCode, Context contextObj, String url, Map<String, String> postparamaps) {
        this.delegate.sendParams(apiCode, contextObj, url, postparamaps);

    }

    @Override
    public void sendRequest(int apiCode, Context contextObj, String url, Map<String, String> postparamaps) {
        this.delegate.sendRequest(apiCode, contextObj, url, postparamaps);

    }

    @Override
    public void sendFiles(int apiCode, Context contextObj, String url, Map<String, Array[]> uploadFiles) {

    }

    @Override
    public void sendText(int apiCode, Context contextObj, String url, String text) {
        this.delegate.sendText(apiCode, contextObj, url, text);

    }

    @Override
    public void handleError(final int apiCode, String rawData) {
        // Branches are tested top to bottom and the first match wins. apiCode 45 or 1 reaches
        // onResult before the body is checked. A success body or a negative apiCode also reaches
        // onResult. Two fixed pairs, body code 201 with apiCode 131 and 400 with 259, count as
        // results rather than errors.
        if (apiCode == 45)
            callback.onResult(apiCode, rawData);
        else if (apiCode == 1)
            callback.onResult(apiCode, rawData);
        else if (JsonUtils.isSuccess(rawData) || apiCode < 0)
            callback.onResult(apiCode, rawData);
        else if (JsonUtils.getCode(rawData) == 201 && apiCode == 131)
            callback.onResult(apiCode, rawData);
        else if (JsonUtils.getCode(rawData) == 400 && apiCode == 259)
            callback.onResult(apiCode, rawData);
        else if (JsonUtils.getCode(rawData) == 403 && apiCode == 101 || JsonUtils.getCode(rawData) == 404) {
            // && binds tighter than ||, so a body code of 404 enters here for any apiCode, while
            // 403 needs apiCode 101; for example, 403 with apiCode 7 falls through to the later
            // checks.
            Logger.d(JsonUtils.parseMessage(apiCode, rawData));

            if (JsonUtils.getCode(rawData) == 403)
                ToastUtils.show("账号已下线");
            else if (JsonUtils.getCode(rawData) == 404)
                ToastUtils.show("用户不存在");
            // Unlike the 401 branch, this one calls LoginUtil.logout instead of clearLoginData. It
            // opens LoginActivity only when the LOGGED_IN_ELSEWHERE preference is true.
            clearUserInfo();
            cancelNotifications();
            LoginUtil.clearCookies();//清除cookie
            LoginUtil.logout(context);
            EventBus.getDefault().post(new PostResult("logout"));
            if (PreferenceHelper.getBoolean2(context, PrefKeys.Account.LOGGED_IN_ELSEWHERE, false)) {
                ToastUtils.show("您的账号在其他设备上登录");
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else if (JsonUtils.getCode(rawData) == 401) {
            // A 401 body always ends in LoginActivity; the preference only adds the toast.
            clearUserInfo();
            cancelNotifications();
            LoginUtil.clearCookies();//清除cookie
            LoginUtil.clearLoginData(context);
            EventBus.getDefault().post(new PostResult("logout"));
            ActivityNavigator.startActivity(context, LoginActivity.class);
            if (PreferenceHelper.getBoolean2(context, PrefKeys.Account.LOGGED_IN_ELSEWHERE, false)) {
                ToastUtils.show("您的账号在其他设备上登录");
            }
        } else if (JsonUtils.isNotLoggedInCode(rawData)) {
            clearUserInfo();
            cancelNotifications();
            LoginUtil.clearCookies();//清除cookie
            LoginUtil.clearLoginData(context);
            EventBus.getDefault().post(new PostResult("logout"));
            ActivityNavigator.startActivity(context, LoginActivity.class);
        } else
            callback.onError(apiCode, JsonUtils.parseMessage(apiCode, rawData));

    }

    @Override
    public void onFailure(int apiCode, String errorMessage) {
        callback.onFailure(apiCode, errorMessage);
    }


    public void showLoading(String content, boolean canceled) {
        // Each call builds a new dialog and overwrites loadingDialog, so dismissLoading reaches
        // only the latest one.
        loadingDialog = new MaterialDialog.Builder(context)
                .content(content)
                .cancelable(canceled)
                .progress(true, 0).progressIndeterminateStyle(false)
                .build();
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing before the first showLoading or after the dialog has closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onStatus(int apiCode, boolean status) {
        callback.onStatus(apiCode, status);
    }

    public void clearUserInfo() {
        // The name and, when present, the avatar path go into ImUserCache before
        // JMessageClient.logout. With no signed-in IM user nothing happens.
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null) {
            ImUserCache.saveUserName(userInfo.getUserName());
            if (userInfo.getAvatarFile() != null) {
                ImUserCache.saveAvatarPath(userInfo.getAvatarFile().getAbsolutePath());
            }
            JMessageClient.logout();
        }
    }

    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just ones tied to a
        // request.
        notificationManager.cancelAll();
    }
}
