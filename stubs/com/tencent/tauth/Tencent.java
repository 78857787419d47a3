// Stand-in for the QQ sign-in client: no QQ client is installed, so sign-in ends in the error callback.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private String openId;
    private String accessToken;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return new QQToken(openId, accessToken);
    }

    public void reAuth(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    /** No QQ request was ever started here, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
