// Stand-in for the JMessage internal user cache: users by name and app key, filled as users are loaded.
package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.Map;

import cn.zensaro.biz.model.UserInfo2;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Map<String, UserInfo2> users = new HashMap<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo2 getUserInfo(String userName, String appKey) {
        return users.get(userName + "|" + appKey);
    }

    public synchronized UserInfo2 getUserInfo(long userId) {
        for (UserInfo2 user : users.values()) {
            if (user.getUserID() == userId) {
                return user;
            }
        }
        return null;
    }

    public synchronized void put(UserInfo2 user) {
        users.put(user.getUserName() + "|" + user.getAppKey(), user);
    }
}
