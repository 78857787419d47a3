// Stand-in for the JMessage session: the signed-in user's id, 0 when nobody is signed in.
package cn.zensaro.core.session;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

public class UserSession {
    public static long getUid() {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? 0 : me.getUserID();
    }
}
