package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnodex.itop.comm.AppContext;

/**
 * Keeps the last chat user's name and avatar path after an IM logout, in preferences.
 */
public class ImUserCache {
    static final String PREFS = "im_user_cache";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_AVATAR_PATH = "avatar_path";

    public static void saveUserName(String userName) {
        prefs().edit().putString(KEY_USER_NAME, userName).apply();
    }

    public static void saveAvatarPath(String path) {
        prefs().edit().putString(KEY_AVATAR_PATH, path).apply();
    }

    static SharedPreferences prefs() {
        return AppContext.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
