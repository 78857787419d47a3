/*
 * Starts a WeChat login by sending an authorization request with the userinfo scope through the
 * shared WeChat API held in AppContext. The request is sent only when the media is WEIXIN, WeChat
 * is installed and that API is set; otherwise the call does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selnodex.itop.comm.AppContext;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatLoginHelper {

    /**
     * Callbacks for a Umeng authorization that report success, failure or cancel by toast; a
     * failure also logs the throwable and its code.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            ToastUtils.show("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("WeChatLogin","onError-->"+throwable.toString());
            Log.e("WeChatLogin","onError-->"+i);
            ToastUtils.show("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.show("取消");
        }
    };

    public void loginWithWeChat(Context context,SHARE_MEDIA share_media){

        boolean isWeChat = share_media.equals(SHARE_MEDIA.WEIXIN);

        // The context must be an Activity, because it is cast to one for the install check.
        if(isWeChat && UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN) && AppContext.wxApi != null) {
            sendAuthRequest();
        }
    }

    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        AppContext.wxApi.sendReq(req);
    }
}
