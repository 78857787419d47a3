/*
 * Turns each web page message into a native action and answers the page by running its callback
 * function in the WebView. handleMessage reads the method and stores the callback, then either
 * acts at once or starts a chain. For pictures the chain runs openAlbumCamera, the picker screen,
 * handleActivityResult, handleSelectedImage, requestData(22), onResult(22) and finally
 * answerPicture. For payments it runs requestPay, requestData, onResult(apiCode), then a payment
 * SDK or the SMS screen, and ends in onResult(String). These steps share the callback, extension,
 * image and payment fields, so each answer uses the values of the latest message of its kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.activity.pay.ConsumptionPayActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.editWebJs.ValueAddedServiceActivity;
import com.selnodex.itop.model.PictureBean;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.model.UserGetUserWalletBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.WxPayAction;
import com.selnodex.itop.model.pay.WxPayBean;
import com.selnodex.itop.view.PhotoImageDialog;
import com.selnodex.itop.view.PhotoImagePickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import vip.devkit.view.common.ImgPicker.ImagePicker;
import vip.devkit.view.common.ImgPicker.bean.ImageItem;
import vip.devkit.view.common.ImgPicker.ui.ImageGridActivity;
import vip.devkit.view.common.ImgPicker.view.CropImageView;

/**
 * Runs the iTop.linking messages of a web page (message 1, obj = {"method","callback","param"})
 * on the main thread for the page's activity, answering through javascript:callback(json): as the
 * editor's handler does, it picks and uploads pictures, opens the services and recharge screens
 * and starts the payment of an order.
 */
public class ActivityResultHandler<T extends Activity> extends Handler
        implements RequestCallback2, OnPayResult, ChargeResultListener, PayCallback {
    /** How the last picture was chosen ("recorded" or "selected"), set by PhotoImagePickerDialog. */
    public static String pickMode;

    private final Context context;
    private final T activity;
    private final WebView webView;
    private final MessageCallback messageCallback;
    private final CallbackListener callbackListener;
    /**
     * Only written to the log by handleMessage.
     */
    private Boolean headlineView;
    /** The page's callback of the last message, answered by the screens and requests it starts. */
    private String callback;
    /**
     * Compared with the picture's extension upper-cased and without its dot, so only entries such
     * as "PNG" can match.
     */
    private List<String> extensions;
    /**
     * Written by handleSelectedImage just before requestData(22) reads them to build the upload.
     */
    private String imageBase64, imageExtension;
    /**
     * Written by requestPay and read by requestData and onResult(122), so every step of a payment
     * uses the last openNativePayment message's values.
     */
    private int payType, payScene;
    private double price;
    private String orderNo;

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
        // Bound to the main looper, so messages and posted answers run on the UI thread, where
        // WebView.loadUrl has to be called.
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
        // Only message 1 with a payload is handled; any other message is ignored without an
        // answer.
        if (msg.what != 1 || msg.obj == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject((String) msg.obj);
            String method = json.optString("method");
            String callback = json.optString("callback");
            // A missing param becomes an empty object, so opt* reads fall back to defaults. The
            // get* reads in requestPay and openAlbumCamera throw JSONException instead, and those
            // are answered with "error".
            JSONObject param = json.optJSONObject("param");
            if (param == null) {
                param = new JSONObject();
            }
            Logger.d("linking---->:" + method + " headline=" + headlineView);
            // The callback is stored before dispatch so that every later answer from this
            // message's chain can reach it.
            callbackListener.setOnCallBackListener(callback);
            this.callback = callback;
            switch (method) {
                case "saveContact":
                    JsBridge2.saveContact(context, webView, callback, param);
                    break;
                case "openEditWeb":
                    JsBridge2.openEditWeb(context, param);
                    break;
                case "setUserLogin":
                case "openUserLogin":
                    // Both method names share one check, and the type defaults to "login" when the
                    // page gives none.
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
                    // The order number is reported before requestPay reads the other fields, so it
                    // is reported even when those reads fail.
                    messageCallback.setOrderNoListener(param.optString("orderNo"));
                    try {
                        requestPay(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onResult("error");
                    }
                    break;
                case "openAlbumCamera":
                    try {
                        openAlbumCamera(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        answerPicture("error", "");
                    }
                    break;
                case "openMembership":
                    // This handler registers as the result listener of both payment screens before
                    // the services screen opens, so a payment made there ends in onResult(String).
                    ConsumptionPayActivity.setOnPayResult(this);
                    SmsPaymentActivity.setOnPayResult(this);
                    ActivityNavigator.startActivity(activity, ValueAddedServiceActivity.class);
                    break;
                case "openBalanceRecharge":
                    WalletChargeActivity.setPayCallback(this);
                    ActivityNavigator.startActivity(activity, WalletChargeActivity.class);
                    break;
                case "getUserToken":
                    // Always answers with situation "cancel" and an empty token.
                    JSONObject token = new JSONObject();
                    token.put("situation", "cancel");
                    token.put("token", "");
                    webView.loadUrl("javascript:" + callback + "(" + token + ")");
                    break;
                case "closeEditor":
                    activity.finish();
                    break;
                default:
                    // An unknown method is only logged, and the page gets no answer.
                    Logger.d("linking---->: unhandled " + method);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Pictures picked for openAlbumCamera come back here from the host's onActivityResult. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("linking---->: activity result " + requestCode + "/" + resultCode);
        // All three are needed: the picker's items result code, the request code that
        // openAlbumCamera and the dialog use, and data.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == PhotoImageDialog.REQUEST_CODE && data != null) {
            handleSelectedImage(data);
        }
    }

    private void openAlbumCamera(JSONObject param) throws JSONException {
        int cropWidth = param.getInt("cropWidth");
        int cropHeight = param.getInt("cropHeight");
        // Kept for handleSelectedImage, which runs after the picker screen returns.
        extensions = PriceFormatter.split(param.getString("extensions"), ",");
        if (param.getBoolean("albumOnly")) {
            ImagePicker picker = ImagePicker.getInstance();
            picker.setFilter(new ImageFilter(true));
            picker.setShowCamera(false);
            // With neither size positive, the picker runs in multi mode with a limit of one and no
            // crop. For example, 300 x 200 instead gives a single-pick rectangle crop with a 300 x
            // 200 focus and an 800 x 800 output.
            if (cropWidth <= 0 && cropHeight <= 0) {
                picker.setMultiMode(true);
                picker.setSelectLimit(1);
                picker.setCrop(false);
            } else {
                picker.setMultiMode(false);
                picker.setCrop(true);
                picker.setSaveRectangle(true);
                picker.setStyle(CropImageView.Style.RECTANGLE);
                picker.setOutPutX(800);
                picker.setOutPutY(800);
                picker.setFocusWidth(cropWidth);
                picker.setFocusHeight(cropHeight);
            }
            // In this path the type is fixed to "selected"; in the dialog path the dialog sets
            // pickMode.
            pickMode = "selected";
            activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), PhotoImageDialog.REQUEST_CODE);
        } else {
            // Crop is on when either size is positive, matching the album-only test above.
            new PhotoImagePickerDialog(activity, cropWidth > 0 || cropHeight > 0, cropWidth, cropHeight).show();
        }
    }

    /** Uploads the picked picture when its extension is one the page allows, else tells the page of the error. */
    private void handleSelectedImage(Intent data) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // Only the first picked item is used.
        String path = images == null || images.isEmpty() ? null : images.get(0).path;
        if (path == null || !path.contains(".")) {
            answerPicture("error", "");
            return;
        }
        // The extension is everything from the last dot, e.g. ".JPG" for "a.photo.JPG". A ".jpeg"
        // file is checked and uploaded as ".png", so the page must allow PNG for it.
        imageExtension = path.substring(path.lastIndexOf('.'));
        if (imageExtension.equalsIgnoreCase(".jpeg")) {
            imageExtension = ".png";
        }
        if (extensions == null || !extensions.contains(imageExtension.substring(1).toUpperCase())) {
            answerPicture("error", "");
            ToastUtils.show("请选择" + extensions + "后缀图片");
            return;
        }
        // GIF and SVG files are sent as plain Base64; every other type is compressed first.
        imageBase64 = imageExtension.equalsIgnoreCase(".gif") || imageExtension.equalsIgnoreCase(".svg")
                ? PriceFormatter.toBase64(path) : ActivityNavigator.compressImage(path);
        requestData(22);
    }

    private void requestPay(JSONObject param) throws JSONException {
        payType = param.getInt("payType");
        payScene = param.getInt("payScene");
        orderNo = param.getString("orderNo");
        price = param.getDouble("price");
        // 6 and 17 lead to request 161 and the WeChat SDK, 5 and 16 to request 162 and Alipay, 0
        // and 13 to the wallet balance check 122, and 12 to a direct order request 54. Any other
        // payType sends nothing, so the page gets no answer.
        if (payType == 6 || payType == 17) {
            requestData(161);
        } else if (payType == 5 || payType == 16) {
            requestData(162);
        } else if (payType == 0 || payType == 13) {
            requestData(122);
        } else if (payType == 12) {
            requestData(54);
        }
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        // Request 22 uploads the picture and 122 asks for the wallet with no parameters. Every
        // other code goes to PAY_ORDER with the stored payment fields, the price formatted by
        // PriceFormatter.
        if (apiCode == 22) {
            params.put("imageBase64", imageBase64);
            params.put("fileName", imageExtension);
            new ApiErrorHandler(context, this).sendParams(apiCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
        } else if (apiCode == 122) {
            new ApiErrorHandler(context, this).sendParams(apiCode, context, ApiConstants.ApiEndpoints.USER_WALLET, params);
        } else {
            params.put("Price", PriceFormatter.formatPrice(price));
            params.put("Order_no", orderNo);
            params.put("Pay_scene", String.valueOf(payScene));
            params.put("Pay_type", String.valueOf(payType));
            new ApiErrorHandler(context, this).sendParams(apiCode, context, ApiConstants.ApiEndpoints.PAY_ORDER, params);
        }
    }

    @Override
    public void onResult(int apiCode, String data) {
        switch (apiCode) {
            case 22:
                // Only a non-null URL is passed to the page, as "success".
                String url = GsonUtil.fromJson(data, PictureBean.class).getData();
                if (url != null) {
                    answerPicture("success", url);
                    ToastUtils.show("图片上传成功");
                }
                break;
            case 54:
                // For payType 12, the server accepting the order is the whole payment.
                onResult("success");
                break;
            case 122:
                // If the price is above the balance (for example 30.5 against 20), a toast is
                // shown and "error" is answered. Otherwise the SMS screen opens with the payment
                // fields as strings and reports back through onResult(String).
                if (price > GsonUtil.fromJson(data, UserGetUserWalletBean.class).getData().getPrice()) {
                    ToastUtils.show("余额不足");
                    onResult("error");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pay_type", String.valueOf(payType));
                bundle.putString("price", PriceFormatter.formatPrice(price));
                bundle.putString("pay_scene", String.valueOf(payScene));
                bundle.putString("order_no", orderNo);
                SmsPaymentActivity.setOnPayResult(this);
                ActivityNavigator.startActivity(context, SmsPaymentActivity.class, bundle);
                break;
            case 161:
                // WxPayAction's back action is set and its amount cleared before the parsed
                // WxPayBean goes to the WeChat SDK.
                WxPayAction.setBackAction("wx_pay");
                WxPayAction.setAmount("");
                PaymentHelper.payWithWechat(GsonUtil.fromJson(data, WxPayBean.class), activity);
                break;
            case 162:
                ZfbPayBean payBean = GsonUtil.fromJson(data, ZfbPayBean.class);
                // Alipay starts only when the response carries data, and its outcome comes back
                // through onPaySuccess, onPayFailure or onPayCancel.
                if (payBean.getData() != null) {
                    PaymentHelper.payWithAlipay(payBean.getData().getData(), activity, this);
                }
                break;
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        // The message is shown as a toast. An upload error is then answered in the picture format,
        // and any other error as a payment "error".
        ToastUtils.show(message);
        if (apiCode == 22) {
            answerPicture("error", "");
        } else {
            onResult("error");
        }
    }

    @Override
    public void onFailure(int apiCode, String message) {
        // Failures are answered exactly like errors.
        onError(apiCode, message);
    }

    private void answerPicture(String situation, String url) {
        try {
            JSONObject json = new JSONObject();
            json.put("situation", situation);
            json.put("type", pickMode);
            json.put("url", url);
            // A successful upload gets a random UUID title with a ".png" ending, whatever the file
            // type was; an error gets an empty title.
            json.put("title", url.isEmpty() ? "" : UUID.randomUUID() + ".png");
            webView.loadUrl("javascript:" + callback + "(" + json + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** How a payment the page started ended. */
    @Override
    public void onResult(String situation) {
        try {
            // Answers as {"situation": ...}, with "success", "error" or "cancel" from this class.
            webView.loadUrl("javascript:" + callback + "(" + new JSONObject().put("situation", situation) + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChargeResult(String situation, double amount) {
        try {
            // The recharge screen's answer also carries the amount, under "balance".
            webView.loadUrl("javascript:" + callback + "(" + new JSONObject().put("situation", situation).put("balance", amount) + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Alipay answers off the main thread.
    @Override
    public void onPaySuccess(int apiRequest, String result) {
        // post queues the answer on the main looper that this handler was built with.
        post(() -> onResult("success"));
    }

    @Override
    public void onPayFailure(int apiRequest, String result) {
        post(() -> onResult("error"));
    }

    @Override
    public void onPayCancel(int apiRequest, String result) {
        post(() -> onResult("cancel"));
    }
}
