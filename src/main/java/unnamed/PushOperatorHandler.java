/*
 * Logs the outcome of push tag, tag-check, alias and mobile-number operations through one shared
 * instance. Each public callback only picks a label for its operation and passes the message to
 * log. log treats error code 0 as success and any other code as a failure, which it logs with the
 * code.
 */
package unnamed;

import android.content.Context;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of push tag, alias and mobile-number requests and logs each one, with
 * its error code when it failed.
 */
public class PushOperatorHandler {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final PushOperatorHandler INSTANCE = new PushOperatorHandler();

    public static PushOperatorHandler getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("tag check", message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    private void log(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Logger.d("push " + operation + " done: " + message);
        } else {
            Logger.e("push " + operation + " failed, code " + message.getErrorCode() + ": " + message);
        }
    }
}
