/*
 * Starts Alipay and WeChat payments and WeChat login. Alipay runs PayTask.payV2 on a new thread
 * and maps its status to the PayCallback: "9000" is success and also shows a toast, "6001" is
 * cancel, and any other status is failure, each reported with type 1. WeChat payment copies the
 * prepay fields from WxPayBean into a PayReq and sends it. Login sends a SendAuth request. Both
 * WeChat methods only dispatch the request, so their results arrive outside these methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.model.pay.AliPayResult;
import com.selnodex.itop.model.pay.WxPayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PaymentHelper {
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    public static final String WECHAT_LOGIN_STATE = "wechat_sdk_userinfo_login";

    private static int payType = 1;// 默认支付宝支付

    /**
     * The callback runs on the worker thread started below, not on the main thread, so any UI work
     * inside it has to be posted back to the main thread.
     */
    public static void payWithAlipay(final String orderInfo, final Activity activity, final PayCallback callback) {
        Logger.d("result=" + orderInfo);
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                // thread. The true argument asks the SDK to show its loading indicator.
                Map result = alipay.payV2(orderInfo, true);
                Logger.d("支付支付返回信息：" + result.toString());

                AliPayResult mAliPayResult = new AliPayResult(result);
                String resultStatus = mAliPayResult.getResultStatus();

                if (resultStatus.equals("9000")) {
                    ToastUtils.show("\u652f\u4ed8\u6210\u529f");
                    // The literal 1 here equals PAY_TYPE_ALIPAY.
                    callback.onPaySuccess(1, mAliPayResult.getResult());
                } else if (resultStatus.equals("6001")) {
                    callback.onPayCancel(1, mAliPayResult.getResult());
                } else {
                    callback.onPayFailure(1, mAliPayResult.getResult());
                }
            }
        };
        new Thread(payRunnable).start();
    }

    public static void payWithWechat(WxPayBean paymentAction, Activity activity) {
        Logger.d("result=" + paymentAction.toString());
        Logger.d("--->"+paymentAction.toString());
        // The API object is created without an app id. registerApp on the next step must come
        // before sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        PayReq request = new PayReq();

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Each field is copied unchanged from the server-issued prepay data. The sign covers these
        // values, so altering any of them invalidates the request.
        request.appId = paymentAction.getData().getApp_id();
        request.partnerId = paymentAction.getData().getMch_id();
        request.prepayId = paymentAction.getData().getPrepay_id();
        request.packageValue = paymentAction.getData().getPackageX();
        request.nonceStr = paymentAction.getData().getNonce();
        request.timeStamp = paymentAction.getData().getTime_stamp();
        request.sign = paymentAction.getData().getSign();

        msgApi.sendReq(request);
    }

    public static void loginWithWechat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // 应用授权作用域，如获取用户信息
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调状态
        req.state = WECHAT_LOGIN_STATE;
        // 向微信发送请求来（登录）
        api.sendReq(req);
    }
}
