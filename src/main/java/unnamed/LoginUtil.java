/*
 * Keeps the login state in preferences through PreferenceHelper. saveLoginMessage stores the
 * "data" part of a login response under "login_message", and isLoggedIn treats any non-empty value
 * there as logged in. getLoginMessage parses that value into LoginMsg and, as a side effect,
 * copies user id, phone and token into their own keys; hasService and getNickname read through it.
 * clearLoginData and logout remove the user keys, while clearCookies separately removes the stored
 * header keys and persisted cookies.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.http.cookie.store.PersistentCookieStore;
import com.selnodex.itop.model.LoginMsg;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtil {


    /**
     * 判断是否已登录
     */
    public static boolean isLoggedIn(Context context) {
        // Only emptiness is checked, so stored text that does not parse still counts as logged in.
        String jsonData = PreferenceHelper.getString2(context, "login_message", (String) null);
        boolean isLogin = true;
        if (StringUtil.isEmpty(jsonData)) {
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * 登录返回的信息
     */
    public static LoginMsg getLoginMessage(Context context) {
        String jsonData = PreferenceHelper.getString2(context, "login_message", (String) null);
        LoginMsg loginmsg = null;
        if (jsonData != null && !StringUtil.isEmpty(jsonData)) {
            try{
                // A null key makes parseObject read the root object; if it returns null,
                // getUser_info throws, the catch below handles it, and null is returned.
                loginmsg =  new GenericJsonParser<LoginMsg>(LoginMsg.class).parseObject(jsonData,null);
                PreferenceHelper.putString2(context,"user_id",""+loginmsg.getUser_info().getUser_id());
                // Phone and token are copied only when non-empty, so earlier stored values remain
                // otherwise.
                if(!StringUtil.isEmpty(loginmsg.getPhone())){
                    PreferenceHelper.putString2(context,"phone",loginmsg.getPhone());
                }
                if(!StringUtil.isEmpty(loginmsg.getToken())){
                    PreferenceHelper.putString2(context,"token",""+loginmsg.getToken());
                }
            }catch (Exception e){
                loginmsg = null;
            }
        }
        return loginmsg;
    }

    /**
     * 是否拥有指定服务的权限
     */
    public static boolean hasService(Context context, String name) {
        // False when not logged in, when the stored data does not parse, or when name is null;
        // names are compared exactly and case-sensitively.
        boolean enableService = false;

        boolean isLog = isLoggedIn(context);

        LoginMsg loginmsg;

        if (isLog) {
            loginmsg = getLoginMessage(context);

            if (loginmsg != null) {
                List<LoginMsg.Service> service = loginmsg.getService();
                if (name != null) {
                    // Stops at the first service whose name matches.
                    for (int i = 0, len = service.size(); i < len; i++) {
                        if (service.get(i).getName().equals(name)) {
                            enableService = true;
                            break;
                        }
                    }
                }
            }
        } else {
            enableService = false;
        }

        return enableService;
    }


    public static void saveLoginMessage(Context context, String response){
        try{
            JSONObject responseJson = new JSONObject(response);
            // getString throws when "data" is missing, in which case nothing is stored; when
            // "data" is an object, its JSON text is what gets stored.
            String dataJson = responseJson.getString("data");
            PreferenceHelper.putString2(context, "login_message", dataJson);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 清除用户的数据
     */
    public static void clearLoginData(Context context){
        // Removes only the user keys; cookie and header keys are cleared by clearCookies.
        PreferenceHelper.removeKey(context, "login_message");
        PreferenceHelper.removeKey(context, "oso_msg");
        PreferenceHelper.removeKey(context, "oso_time");
        PreferenceHelper.removeKey(context,"collectshopnum");
        PreferenceHelper.removeKey(context,"collectgoodsnum");
        PreferenceHelper.removeKey(context,"user_id");
        PreferenceHelper.removeKey(context,"phone");
        PreferenceHelper.removeKey(context,"token");
    }

    /**
     * 清除的头信息
     */
    public static void clearCookies(){
        // Uses the application context, so it needs no context argument and can run from any
        // component.
        PreferenceHelper.removeKey(AppContext.getInstance().getApplicationContext(), "Set-Cookie");
        PreferenceHelper.removeKey(AppContext.getInstance().getApplicationContext(), "token");
        PreferenceHelper.removeKey(AppContext.getInstance().getApplicationContext(), "Cookie");
        PreferenceHelper.removeKey(AppContext.getInstance().getApplicationContext(), "url_host");
        //清除sp里存储的cookie
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(AppContext.getInstance());
        // Also empties the cookies the persistent cookie store keeps, not only the preference keys
        // above.
        persistentCookieStore.removeAll();
    }

    /**
     * 注销用户登录
     */
    public static void logout(Context context) {
        // Data is cleared before the check, so the user is logged out even when no login screen
        // can be started.
        clearLoginData(context);
        if (ActivityNavigator.canStartActivity(context)) {
            Bundle bundle = new Bundle();
            // The "AFRESH" flag is passed to LoginActivity in the bundle.
            bundle.putBoolean("AFRESH", true);
            ActivityNavigator.startActivity(context, LoginActivity.class, bundle);
        }
    }

    /**
     * 获取用户的昵称
     */
    public static String getNickname (Context context) {
        String nickname = "";
        boolean isLogged = isLoggedIn(context);

        if (isLogged) {
            LoginMsg loginMsg = getLoginMessage(context);

            // loginMsg is null if the stored data fails to parse, even when isLoggedIn is true.
            if (loginMsg == null) {
                return nickname;
            }
            LoginMsg.UserInfo info = loginMsg.getUser_info();
            // User types 0 and 1 take the nickname, 2 and 3 the name, and any other type leaves
            // "".
            switch (loginMsg.getUser_type()) {
                case 0:
                case 1:
                    nickname = info.getNickname();
                    break;
                case 2:
                case 3:
                    nickname = info.getName();
                    break;
            }
        }
        return nickname;
    }
}
