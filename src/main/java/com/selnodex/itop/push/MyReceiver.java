/*
 * Handles JPush broadcasts by action. Custom messages go to processCustomMessage, which relays
 * them to the notice screen or posts an EventBus event. Every other action first runs
 * formatExtras, which logs the extras and parses the iTOPExtras JSON nested in the EXTRA string
 * into the static pushBean. When a notification is opened, onReceive reads pushBean's push type
 * and article type to choose a detail, H5 or preview screen, and passes the content id in a
 * Bundle. Registration, rich-push and connection broadcasts are only logged or read.
 */
package com.selnodex.itop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.mine.MineNoticeActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.JPushBean;
import com.selnodex.itop.model.JPushMessageBean;
import com.selnodex.itop.model.PostResult;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Static; cleared on each formatExtras call and set only when that payload carries a non-blank
     * iTOPExtras, so an opened notification without one opens nothing.
     */
    private static JPushBean pushBean;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception, including a null bundle or a failed parse, is caught and logged here,
        // so a malformed push never crashes the receiver.
        try {

            Bundle bundle = intent.getExtras();
            // Custom messages never call formatExtras, so pushBean keeps whatever an earlier
            // broadcast left in it.
            if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            } else {
                // formatExtras already runs inside this log argument, so pushBean is rebuilt
                // before the next line parses the same bundle again.
                Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
                formatExtras(bundle);
                Logger.d("极光推送的消息=" + pushBean);
                Logger.d("[MyReceiver] 用户点击打开了通知==" + pushBean);
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d("[MyReceiver] 接收到推送下来的通知");
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Bundle content = new Bundle();
                    Logger.d("极光推送的消息=" + pushBean);
                    // Null unless this broadcast carried iTOPExtras; without this check the
                    // switch would throw, and the catch below would swallow the exception.
                    if (pushBean != null) {
                        // Push type 0 routes by article type, and type 2 opens the work preview.
                        // Any other push type, or an article type outside 0 to 2, matches no case
                        // and opens nothing. For example, push type 0 with article type 1 opens
                        // H5ProductDetilActivity.
                        switch (pushBean.getJPushType()) {
                            case 0:
                                switch (pushBean.getArticleType()) {
                                    case 0:
                                        content.putString("", pushBean.getContentId() + "");
                                        content.putInt("article_type", 0);
                                        // tongji_type carries a fragment's fully qualified class
                                        // name as plain text, and the value differs for each
                                        // article type. Only article types 0 and 2 also set
                                        // article_type.
                                        content.putString("tongji_type", "com.selnodex.itop.fragment.hot.HotNewsFragment");
                                        // Only article type 0 forwards nesting_url.
                                        content.putString("nesting_url", pushBean.getNesting_url() + "");
                                        ActivityNavigator.startActivity(context, HotProductDetilActivity.class, content, "");
                                        break;
                                    case 1://H5
                                        content.putString("", pushBean.getContentId() + "");
                                        content.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                                        ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, content, "");
                                        break;
                                    case 2:
                                        content.putInt("article_type", 2);
                                        content.putString("", pushBean.getContentId() + "");
                                        content.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                                        ActivityNavigator.startActivity(context, HotProductDetilActivity.class, content, "");
                                        break;
                                }
                                break;
                            case 2:
                                // The preview screen gets the content id under product_id, unlike
                                // the article screens, and is given an empty price.
                                content.putString("product_id", pushBean.getContentId() + "");
                                content.putString("price", "");
                                ActivityNavigator.startActivity(context, PreviewWorkActivity.class, content, "");
                                break;
                        }
                    }
                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Logger.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                }
            }
        } catch (Exception e) {
            Logger.e("[MyReceiver] onReceive error: " + e.getMessage());
        }


    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        // Logs every extra. Notification id is read as an int and connection change as a boolean
        // because those keys hold non-string values. All other keys, apart from EXTRA, are read as
        // strings.
        StringBuilder sb = new StringBuilder();
        pushBean = null;
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so pushBean stays null.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i("This message has no Extra data");
                    continue;
                }

                // A JSON syntax error is only logged and leaves pushBean null. EXTRA itself is
                // never appended to the returned log string.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // optString gives a blank value when iTOPExtras is absent, so the isBlank
                    // check below skips parsing and pushBean stays null.
                    String iTOPExtras = json.optString("iTOPExtras");
                    Logger.d("极光推送的消息=" + iTOPExtras);
                    // The replaced text is only logged, and parsing below uses the unmodified
                    // iTOPExtras.
                    Logger.d("极光推送的消息=" + iTOPExtras.replaceAll("\\\"", "\""));
                    if (!AppUtils.isBlank(iTOPExtras)) {
                        // iTOPExtras is a JSON string nested inside the EXTRA JSON, so it is
                        // parsed a second time, this time into JPushBean.
                        pushBean = new GenericJsonParser<>(JPushBean.class).parseObject(iTOPExtras, "");
                        Logger.d("极光推送的消息=" + pushBean.toString());
                    }

                } catch (JSONException e) {
                    Logger.e("Get message extra JSON error!" + e.getMessage());
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        Logger.d("极光推送的消息=" + sb.toString());
        return sb.toString();
    }

    //send msg to MineNoticeActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        Logger.d("processCustomMessage---->:" + MineNoticeActivity.isForeground);
        // When the notice screen is in the foreground, the message is relayed to it by local
        // broadcast. Otherwise only a message whose parsed type is 0 has an effect: it posts a
        // follow_show_dot event.
        if (MineNoticeActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only if it parses as a JSON object with at least one key. A parse
            // error or an empty object sends the broadcast with the message alone.
            if (!StringUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        } else {
            // The MESSAGE text is parsed as JPushMessageBean JSON. Anything thrown here is caught
            // by the handler in onReceive.
            if (GsonUtil.fromJson(bundle.getString("cn.jpush.android.MESSAGE"), JPushMessageBean.class).getType() == 0) {
                EventBus.getDefault().post(new PostResult("follow_show_dot"));
            }
        }

    }


}
