package unnamed;

import com.orhanobut.logger.Logger;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * Signs the chat user in with the IM name and password from the server's login data. The
 * account is registered first; an account that already exists answers with an error there, and
 * the sign-in that follows decides the result.
 */
public class ImLoginHelper {

    public static void login(final String userName, final String password, final ImLoginCallback callback) {
        JMessageClient.register(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
                JMessageClient.login(userName, password, new BasicCallback() {
                    @Override
                    public void gotResult(int code, String message) {
                        if (code == 0) {
                            callback.registerMessageReceiver();
                        } else {
                            Logger.d("IM login failed: " + code + " " + message);
                            callback.onImLoginFailed();
                        }
                    }
                });
            }
        });
    }
}
