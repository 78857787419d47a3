package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.model.ShareBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the iTop.linking messages of a web page (message 1, obj = {"method","callback","param"})
 * on the main thread for the page's activity, answering through javascript:callback(json).
 */
public class ActivityResultHandler<T extends Activity> extends Handler {
    /** How the last picture was chosen ("recorded" or "selected"), set by PhotoImagePickerDialog. */
    public static String pickMode;

    private final Context context;
    private final T activity;
    private final WebView webView;
    private final MessageCallback messageCallback;
    private final CallbackListener callbackListener;
    private Boolean headlineView;

    /** Told the order number of a payment the page starts. */
    public interface MessageCallback {
        void setOrderNoListener(String orderNo);
    }

    /** Told the page's callback function name of each message. */
    public interface CallbackListener {
        void setOnCallBackListener(String callbackName);
    }

    public ActivityResultHandler(Context context, T activity, WebView webView,
                                 MessageCallback messageCallback, CallbackListener callbackListener) {
        super(Looper.getMainLooper());
        this.context = context;
        this.activity = activity;
        this.webView = webView;
        this.messageCallback = messageCallback;
        this.callbackListener = callbackListener;
    }

    /** Whether the page is shown as a headline (article) page. */
    public void setHeadlineView(Boolean headlineView) {
        this.headlineView = headlineView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || msg.obj == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject((String) msg.obj);
            String method = json.optString("method");
            String callback = json.optString("callback");
            JSONObject param = json.optJSONObject("param");
            if (param == null) {
                param = new JSONObject();
            }
            Logger.d("linking---->:" + method + " headline=" + headlineView);
            callbackListener.setOnCallBackListener(callback);
            switch (method) {
                case "saveContact":
                    JsBridge2.saveContact(context, webView, callback, param);
                    break;
                case "openEditWeb":
                    JsBridge2.openEditWeb(context, param);
                    break;
                case "setUserLogin":
                case "openUserLogin":
                    JsBridge2.handleLoginCheck(context, webView, param.optString("type", "login"), callback);
                    break;
                case "callPhone":
                    JsBridge2.callPhone(context, param);
                    break;
                case "openSocialShare":
                    new ShareMenuDialog(activity).showShareDialog(new ShareBean(param.optString("title"),
                            param.optString("summary"), param.optString("shareUrl"), param.optString("shareImg")));
                    break;
                case "openNativePayment":
                    messageCallback.setOrderNoListener(param.optString("orderNo"));
                    break;
                case "getUserToken":
                    JSONObject token = new JSONObject();
                    token.put("situation", "cancel");
                    token.put("token", "");
                    webView.loadUrl("javascript:" + callback + "(" + token + ")");
                    break;
                case "closeEditor":
                    activity.finish();
                    break;
                default:
                    Logger.d("linking---->: unhandled " + method);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bridge starts no activity for a result, so results are only logged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("linking---->: activity result " + requestCode + "/" + resultCode);
    }
}
