// Stand-in for the JMessage internal user record: a user with a note name.
package cn.zensaro.biz.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

public class UserInfo2 extends UserInfo {
    private final String notename;

    public UserInfo2(String userName, String appKey, long userID, String notename) {
        super(userName, appKey, userID);
        this.notename = notename;
    }

    public String getNotename() {
        return notename;
    }

    /** The note name when asked for and set, else the user name. */
    public String getDisplayName(boolean withNoteName) {
        return withNoteName && !TextUtils.isEmpty(notename) ? notename : getUserName();
    }
}
