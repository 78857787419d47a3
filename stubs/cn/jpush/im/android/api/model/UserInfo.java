// Stand-in for the JMessage user: name, app key and id; the stand-in keeps no avatars.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private final long userID;
    private final long mTime = System.currentTimeMillis() / 1000;

    public UserInfo(String userName, String appKey, long userID) {
        this.userName = userName;
        this.appKey = appKey;
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getUserID() {
        return userID;
    }

    public long getmTime() {
        return mTime;
    }

    public String getAvatar() {
        return null;
    }

    public File getAvatarFile() {
        return null;
    }

    /**
     * This stub always reports code 1 with no bitmap, unlike JMessage, which fetches the avatar
     * when the user has one.
     */
    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        callback.gotResult(1, "user has no avatar", null);
    }

    public int getNoDisturb() {
        return 0;
    }

    @Override
    public String toString() {
        return "UserInfo{userName=" + userName + ", appKey=" + appKey + ", userID=" + userID + "}";
    }
}
