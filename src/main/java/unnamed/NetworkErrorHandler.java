/*
 * Sends requests through a DispatchModelImpl built with this handler and routes outcomes to a
 * DispatchCallback that tells two request slots apart. handleError sends success bodies for
 * apiCode 1 or 2 to onFirstResult or onSecondResult. Session-expiry codes end the IM session and
 * clear notifications, then either prompt for login or sign out at once. Other errors go to
 * onError. onFailure replaces the transport message with a fixed notice, and onStatus passes
 * straight through.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.model.PostResult;

import java.util.Map;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class NetworkErrorHandler implements ResponseListener, Dispatcher {
    public Context context;
    public DispatchCallback callback;
    public DispatchModel delegate;

    public NetworkErrorHandler(Context context, DispatchCallback callback) {
        this.context = context;
        this.callback = callback;
        delegate = new DispatchModelImpl(this);
    }

    @Override
    public void dispatch(int apiCode, Context contextObj, String urlmethod, Map<String, String> postparamaps) {
        delegate.dispatch(apiCode, contextObj, urlmethod, postparamaps);

    }

    @Override
    public void handleError(int apiCode, String data) {

        if (JsonUtils.isSuccess(data)) {
            // A success body with an apiCode other than 1 or 2 produces no callback at all.
            if (apiCode == 1) {
                callback.onFirstResult(apiCode, data);
            } else if (apiCode == 2) {
                callback.onSecondResult(apiCode, data);
            }
        } else if (JsonUtils.getCode(data) == 404 && apiCode == 101 || JsonUtils.getCode(data) == 403) {
            // Precedence makes this test (404 and apiCode 101) or 403: a 403 body enters for every
            // apiCode, while a 404 body with apiCode 7 falls through.
            clearUserInfo();
            cancelNotifications();

            // Cookies and login data stay in place until the user presses the positive button; the
            // IM session and notifications are already cleared either way.
            if (PreferenceHelper.getBoolean2(context, PrefKeys.Account.LOGGED_IN_ELSEWHERE, false)) {
                ToastUtils.show("您的账号在其他设备上登录");
                ActivityNavigator.startActivity(context, LoginActivity.class);
            } else {
                // If the body has no "message" field, no dialog appears and the error is
                // passed to the callback instead; the IM session is already cleared.
                try {
                    // A body that is not valid JSON also reaches the catch below, because this
                    // constructor throws.
                    JSONObject json = new JSONObject(data);
                    String message = json.getString("message");

                    new ConfirmDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage(message + ",请登录")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginUtil.clearCookies();//清除cookie
                                    LoginUtil.logout(context);
                                    EventBus.getDefault().post(new PostResult("logout"));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {


                                @Override
                                public void onClick(View v) {
                                    // The negative button opens MainActivity and does not clear
                                    // login data.
                                    ActivityNavigator.startActivity(context, MainActivity.class, null, true);
                                }
                            })
                            .show();
                } catch (Exception e) {
                    callback.onError(apiCode, JsonUtils.parseMessage(apiCode, data));
                }
            }
        } else if (JsonUtils.getCode(data) == 401) {
            // This path clears everything at once and opens LoginActivity whatever the preference
            // holds.
            clearUserInfo();
            cancelNotifications();
            LoginUtil.clearCookies();//清除cookie
            LoginUtil.clearLoginData(context);
            EventBus.getDefault().post(new PostResult("logout"));
            ActivityNavigator.startActivity(context, LoginActivity.class);
            if (PreferenceHelper.getBoolean2(context, PrefKeys.Account.LOGGED_IN_ELSEWHERE, false)) {
                ToastUtils.show("您的账号在其他设备上登录");
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else if (!JsonUtils.isCode6000(data)) {
            if (JsonUtils.isNotLoggedInCode(data)) {
                clearUserInfo();
                cancelNotifications();
                LoginUtil.clearCookies();//清除cookie
                LoginUtil.clearLoginData(context);
                EventBus.getDefault().post(new PostResult("logout"));
                ActivityNavigator.startActivity(context, LoginActivity.class);
            } else
                callback.onError(apiCode, JsonUtils.parseMessage(apiCode, data));
        }
    }

    @Override
    public void onFailure(int apiCode, String errorMessage) {
        // errorMessage is discarded, so callers always receive the same fixed text.
        callback.onFailure(apiCode, "暂时木有网络,刷新看看?");
    }


    @Override
    public void onStatus(int apiCode, boolean status) {

        callback.onStatus(apiCode, status);
    }

    public void clearUserInfo() {
        UserInfo userInfo = JMessageClient.getMyInfo();
        // The IM name and avatar path are cached before JMessageClient.logout; with no IM user
        // nothing happens.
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
        notificationManager.cancelAll();
    }
}
