package unnamed;

import java.io.File;

/**
 * Clears what the app keeps locally for a chat user when that user logs out.
 */
public class ChatCacheUtils {

    /**
     * Drops the cached name and avatar path when they belong to this user.
     */
    public static void clearUserCache(String userName) {
        if (userName != null && userName.equals(ImUserCache.prefs().getString(ImUserCache.KEY_USER_NAME, null))) {
            ImUserCache.prefs().edit().clear().apply();
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
