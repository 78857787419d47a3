package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnodex.itop.comm.AppContext;

/**
 * The last server login (its "data" JSON) and whether the IM side is logged out, kept in their
 * own preferences file; the login state itself is the default preference login_message.
 */
public class LoginCache {
    private static final String PREFS = "login_cache";

    public static void saveLoginMessage(String loginData) {
        prefs().edit().putString("login_message", loginData).apply();
    }

    public static void setImLoggedOut(boolean loggedOut) {
        prefs().edit().putBoolean("im_logged_out", loggedOut).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
