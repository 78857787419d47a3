/*
 * Runs an editor page in a WebView built at runtime and answers the page's requests through a
 * JavaScript bridge named iTop. Bridge messages pass through setOnEditWebJsListener to
 * ActivityHandler, which parses a method name and a callback name, stores the callback in static
 * jsCallback, and starts pickers, payments, sharing, login or closing. Network work goes out
 * through requestData under a numeric request code and comes back through onResult, onError or
 * onFailure under the same code. Every outcome, including Alipay, WeChat and balance payments,
 * reaches the page as javascript:jsCallback(json), so each result goes to whichever callback the
 * latest bridge message named.
 */
package com.selnodex.itop.editWebJs;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.activity.pay.ConsumptionPayActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.GetUploadFileName;
import com.selnodex.itop.model.JsonResult;
import com.selnodex.itop.model.PictureBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.model.UploadSubsectionVideoBean;
import com.selnodex.itop.model.UploadVideoBean;
import com.selnodex.itop.model.UserGetUserWalletBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.PayResult;
import com.selnodex.itop.model.pay.WxPayAction;
import com.selnodex.itop.model.pay.WxPayBean;
import com.selnodex.itop.view.CBProgressBar;
import com.selnodex.itop.view.PhotoImageDialog;
import com.selnodex.itop.view.PhotoImagePickerDialog;
import com.soundrecorderlib.recorder.ui.SoundRecorderActivity;
import com.soundrecorderlib.seleteaudio.model.AudioBean;
import com.soundrecorderlib.seleteaudio.ui.SeleteAudioActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants.ApiEndpoints;
import unnamed.PrefKeys;
import unnamed.RequestView;
import unnamed.EditWebJsListener;
import unnamed.JsBridge;
import unnamed.BaseWebChromeClient;
import unnamed.ConversationMenuDialog;
import unnamed.DataCallback;
import unnamed.PayResultListener;
import unnamed.VideoCallback;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.OssUploader;
import unnamed.OssUploader.UploadCallback;
import unnamed.ChoiceListener;
import unnamed.ActivityNavigator;
import unnamed.LoginChecker;
import unnamed.JsBridge2;
import unnamed.PriceFormatter;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PaymentHelper;
import unnamed.PreferenceHelper;
import unnamed.ToastUtils;
import unnamed.MediaUploader;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionRequester.PermissionDialogBuilder;
import unnamed.ImageFilter;
import unnamed.MediaChoiceDialog;
import unnamed.MediaChoiceDialog.MediaChoiceListener;
import unnamed.RequestCallback2;
import unnamed.WifiConfirmDialog;
import unnamed.VideoUploader;
import unnamed.UploadResultListener;
import unnamed.UploadProgressListener;
import unnamed.GuidHolder;
import unnamed.UploadCall;
import vip.devkit.view.common.ImgPicker.ImagePicker;

import vip.devkit.view.common.ImgPicker.bean.ImageItem;
import vip.devkit.view.common.ImgPicker.ui.ImageGridActivity;
import vip.devkit.view.common.ImgPicker.view.CropImageView;

/**
 * Hosts the editor WebView and its JavaScript bridge.
 * Handles editor pages, media uploads (image, video, audio), payments, and sharing.
 */
@Deprecated
public class EditWebJSActivity extends BaseActivity implements RequestView,
        EditWebJsListener, DataCallback, PayResultListener, VideoCallback,
        MediaChoiceListener, RequestCallback2 {

    // ==================== Constants ====================

    public static final String PRODUCT_ID_KEY = "product_id";
    /**
     * initData reads START_ACTIVITY_KEY to pick the page: EDIT_WEB_TYPE opens an existing product
     * named by PRODUCT_ID_KEY, while ADD_EDIT_WEB_TYPE opens the editor page with no appId.
     */
    public static final String START_ACTIVITY_KEY = "start_activity";
    public static final String EDIT_WEB_TYPE = "edit_web";
    public static final String ADD_EDIT_WEB_TYPE = "add_edit_web";

    /**
     * MediaChoiceDialog passes these source values back through onVideoAudioOption. The same two
     * values choose camera or gallery for video, and recorder or file list for audio.
     */
    public static final int SOURCE_RECORDED = 1;
    public static final int SOURCE_SELECTED = 2;

    /**
     * REQUEST_AUDIO_PICK has the same value as REQUEST_AUDIO_SELECT, so a result under code 3 is
     * handled as an audio selection in onActivityResult.
     */
    public static final int REQUEST_AUDIO_PICK = 3;
    public static final int REQUEST_VIDEO_PICK = 4;

    /**
     * MediaChoiceDialog hands one of these action strings back to onVideoAudioOption to tell a
     * video choice from an audio choice.
     */
    public static final String OPEN_VIDEO_ACTION = "open_video";
    public static final String OPEN_AUDIO_ACTION = "open_audio";

    /**
     * startAudioActivity uses this request code, and onActivityResult sends results under it to
     * handleAudioResult or sendAudioCancelledCallback.
     */
    protected static final int REQUEST_AUDIO_SELECT = 3;

    // ==================== State ====================

    @BindView(R.id.rl_web) RelativeLayout mRlWeb;

    /**
     * initData builds this in code instead of inflating it and adds it to mRlWeb; onDestroy tears
     * it down. Callbacks that write to the page expect it to be set, which only happens after
     * initData passes its network check.
     */
    private WebView webView;
    /**
     * initData creates this once. It handles bridge messages (what 0x1) and Alipay results (what
     * 4) on the thread that created it.
     */
    private ActivityHandler handler;
    /**
     * ApiErrorHandler, built in initData with this activity passed for both arguments. requestData
     * sends every numbered request through it.
     */
    private ResultListener presenter;
    /**
     * Holds the last runnable posted to the handler or handed to a payment thread; onDestroy
     * removes it from the handler queue.
     */
    private Runnable pendingRunnable;

    private String productId;
    /**
     * initData picks this from ApiEndpoints.BASE_URL and the start type.
     */
    private String pageUrl;
    /**
     * Name of the page function that receives every native result. Each bridge message overwrites
     * it, and because it is static, every instance of this activity shares it.
     */
    private static String jsCallback;
    /**
     * An openUserLogin message sets this. When it equals tokenInvalid, the next onResume sends an
     * empty token to the page once and then clears it.
     */
    private String tokenReason = "";

    // Media upload state
    private String videoType = "";
    /**
     * Result type reported with image payloads. openAlbumCamera sets it to selected on the album
     * path. As a public static field, all instances share it.
     */
    public static String uploadType = "";
    private String audioType = "";

    /**
     * Fixed file path for compressed video output. uploadVideo switches videoPath back to it when
     * the compressor calls back.
     */
    private final String compressedVideoPath = "/mnt/sdcard/i-TOP/out.mp4";
    /**
     * The file the 164/startLoadVideo step uploads: the picked file when its size is 3 or less,
     * otherwise the compressed output. handleVideoResult refuses a pick whose path equals this
     * value.
     */
    private String videoPath = compressedVideoPath;
    private String selectedVideoPath = "";
    /**
     * Inputs that requestData reads: imageBase64 for code 22, videoGuid for 163 and audioPath for
     * 125. audioTitle only names the file reported back after 125.
     */
    private String imageBase64;
    private String videoGuid;
    private String audioPath;
    private String audioTitle;

    // Payment state
    private int payType;
    private int payScene;
    private String orderNo;
    private int price;

    // Media picker
    private PhotoImagePickerDialog pickerDialog;
    /**
     * Extension names from the page's comma-separated extensions parameter. handleSelectedImage
     * compares them with the picked file's upper-cased extension without its dot, so only
     * upper-case entries such as PNG can match.
     */
    private List<String> allowedExtensions;
    /**
     * Kept across picks and handed to the next audio screen as result_audio_select.
     */
    ArrayList<AudioBean> selectedAudios;

    // Video compression retry
    int retryCount = 1;

    // Upload progress UI
    private Dialog loadingDialog4;
    private TextView progressText;
    private CBProgressBar progressBar;
    private Dialog uploadFailDialog;
    private UploadCall<UploadSubsectionVideoBean> uploadCall;

    // Exit dialog
    private Dialog exitDialog;
    /**
     * Longest clip in seconds for both recording and picking. It stays 30 until an
     * openVideoRecorder message supplies limitLong, and because it is static the last value
     * carries over to later instances.
     */
    private static int videoLimitSeconds = 30;

    /**
     * Extension of the picked image, sent as fileName with code 22. .jpeg and .JPEG are rewritten
     * to .png before the check, so photo.jpeg is checked and uploaded as PNG.
     */
    private String imageExtension = ".png";

    // ==================== Lifecycle ====================

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        try {
            // wx_pay carries a single status string. WX_AMOUNT carries [status, balance] with the
            // balance as numeric text, so [s, "12.5"] becomes {"situation":s,"balance":12.5}.
            if (event.getTag().equals("wx_pay")) {
                // The tag wx_pay matches the back action that onResult 161 sets before
                // payWithWechat.
                String type = (String) event.getResult();
                JSONObject result = new JSONObject();
                result.put("situation", type);
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallback + "(" + result.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");
            } else if (event.getTag().equals("WX_AMOUNT")) {
                String[] resultArray = (String[]) event.getResult();
                JSONObject result = new JSONObject();
                result.put("situation", resultArray[0]);
                result.put("balance", Double.valueOf(resultArray[1]));
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallback + "(" + result.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. A result of another type, or an array shorter
            // than two, throws out of this handler.
            e.printStackTrace();
        }
    }

    @Override
    public void onReload() {
        // With no network only a toast is shown. Otherwise initData builds the page again before
        // the base reload runs.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            initData();
            super.onReload();
        }
    }

    @Override
    protected void initData() {
        // With no network the error view is shown and nothing below runs, so webView, presenter
        // and handler keep their old values, which are null on first launch.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorView("网络不给力,点击刷新");
            dismissLoading();
            return;
        }

        presenter = new ApiErrorHandler(this, this);
        // The handler is created once and reused across reloads, so messages already queued still
        // reach it.
        if (handler == null) {
            handler = new ActivityHandler(this);
        }

        Intent intent = getIntent();
        // START_ACTIVITY_KEY must be present, because startActivity.equals throws when the extra
        // is missing.
        String startActivity = intent.getStringExtra(START_ACTIVITY_KEY);
        // check_url, read from preferences, is compared with BASE_URL to choose the second page
        // host below.
        String checkEndpoint = PreferenceHelper.getString2(AppContext.appContext, "check_url", "");

        // BASE_URL is compared with fixed backend addresses to pick the matching page address.
        // Only the edit branch appends productId as appId.
        if (startActivity.equals(EDIT_WEB_TYPE)) {
            productId = intent.getStringExtra(PRODUCT_ID_KEY);
            if (ApiEndpoints.BASE_URL.equals("https://api.webeditor.example")) {
                pageUrl = "https://design.webeditor.example/pages/editor-m/mobi.html?appId=" + productId;
            } else if (ApiEndpoints.BASE_URL.equals(checkEndpoint)) {
                pageUrl = "https://www.webeditor.example/pages/editor-m/mobi.html?appId=" + productId;
            } else if (ApiEndpoints.BASE_URL.equals("http://192.168.7.100:8028")
                    || ApiEndpoints.BASE_URL.equals("http://192.168.7.100:19582")) {
                pageUrl = "http://192.168.7.100:8029/pages/editor-m/mobi.html?appId=" + productId;
            }
        } else if (startActivity.equals(ADD_EDIT_WEB_TYPE)) {
            if (ApiEndpoints.BASE_URL.equals("https://api.webeditor.example")) {
                pageUrl = "https://design.webeditor.example/pages/editor-m/mobi.html";
            } else if (ApiEndpoints.BASE_URL.equals(checkEndpoint)) {
                pageUrl = "https://www.webeditor.example/pages/editor-m/mobi.html";
            } else if (ApiEndpoints.BASE_URL.equals("http://192.168.7.100:8028")
                    || ApiEndpoints.BASE_URL.equals("http://192.168.7.100:19582")) {
                pageUrl = "http://192.168.7.100:8029/pages/editor-m/mobi.html";
            }
        }

        Logger.d("mUrl--->:" + pageUrl);
        webView = new WebView(this);
        // The WebView gets MATCH_PARENT in both directions so it fills mRlWeb.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mRlWeb.addView(webView);

        // detachAppContext configures webView and starts the load, so it must run after webView is
        // assigned above.
        detachAppContext();
    }

    // Configures the WebView and loads the editor page
    private void detachAppContext() {
        // The user agent is extended rather than replaced: the page sees the normal agent followed
        // by itopClient.
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + " itopClient");
        // The iTop bridge needs JavaScript. DOM storage, file and content access and automatic
        // window opening are enabled as well.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // Text zoom is fixed at 100 percent, so the system font size does not rescale the editor.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        // AppCache is off and the cache mode is LOAD_NO_CACHE, so every load fetches the page from
        // the network again.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Register JavaScript bridge
        webView.addJavascriptInterface(new JsBridge(this), "iTop");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        Logger.d("url--->:" + pageUrl + "        id--->" + productId);

        LoginChecker.attachSession(webView, activityContext);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The chrome client is set only once a page has finished, and set again after each
                // later finish. The injected script then calls play on every audio element on the
                // page.
                webView.setWebChromeClient(new BaseWebChromeClient());
                view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every navigation, link clicks included,
                // inside this same WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error sends the view to the failure page.
                JsBridge2.openFailurePage(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors switch to the failure page; a failing image or script
                // inside the page is ignored.
                if (request.isForMainFrame()) {
                    JsBridge2.openFailurePage(view);
                }
            }
        });

        webView.loadUrl(pageUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_h5_web_js;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the editor as open in preferences; onDestroy sets the flag back to false.
        PreferenceHelper.putBoolean2(this, PrefKeys.Editor.IS_EDITING, true);

        // After a tokenInvalid login request (see parseUserLoginReason), coming back from the
        // login screen sends {"token":""} to the page once. tokenReason is then cleared so later
        // resumes do not send it again.
        if (!TextUtils.isEmpty(tokenReason) && tokenReason.equals("tokenInvalid")) {
            try {
                JSONObject result = new JSONObject();
                PreferenceHelper.getString2(this, "token", "");
                result.put("token", "");
                webView.loadUrl("javascript:" + jsCallback + "(" + result.toString() + ")");
                Logger.d("handleMessage--->:javascript:" + jsCallback + "(" + result.toString() + ")");
                tokenReason = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ==================== EditWebJsListener ====================

    @Override
    public void setOnEditWebJsListener(String message) {
        // The message is not handled inline. It is wrapped in a Message with what 0x1 and goes
        // through the handler, so parsing and all view work run on the handler's thread. handler
        // is null until initData passes its network check.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0x1;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        };
        handler.post(pendingRunnable);
    }

    // ==================== Payment Listeners ====================

    private void registerPayListeners() {
        // Both payment screens report back to this activity through PayResultListener before the
        // value-added service screen opens. onDestroy clears SmsPaymentActivity's listener.
        ConsumptionPayActivity.setOnPayResult(this);
        SmsPaymentActivity.setOnPayResult(this);
        ActivityNavigator.startActivity(this, ValueAddedServiceActivity.class);
    }

    private void parseUserLoginReason(JSONObject json) throws JSONException {
        // reason is required. getString throws when it is missing, and ActivityHandler catches and
        // prints that exception.
        tokenReason = json.getString("reason");
        if (tokenReason.equals("tokenInvalid")) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    // ==================== RequestView ====================

    @Override
    public void requestData(int requestCode) {
        // Each code pairs one endpoint with the fields it needs: 22 image upload, 54/161/162 order
        // payment, 122 wallet balance, 125 audio file, 163 video info by guid, 164 upload file
        // name. The code is passed along so the reply can be matched in onResult, onError or
        // onFailure. Any other code sends nothing.
        switch (requestCode) {
            case 22: {
                Map<String, String> params = new HashMap<String, String>();
                params.put("imageBase64", imageBase64);
                // fileName carries only the extension, such as .png, not a full file name.
                params.put("fileName", imageExtension);
                presenter.sendParams(requestCode, activityContext, ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            }

            // All three payment codes post the same order fields. Only the code decides how
            // onResult handles the reply: 54 reports success at once, 161 starts WeChat, 162
            // starts Alipay.
            case 54:
            case 161:
            case 162: {
                Logger.d("onActivityResult--->:支付宝支付");
                Map<String, String> params = new HashMap<String, String>();
                params.put("Price", String.valueOf(price));
                params.put("Order_no", orderNo);
                params.put("Pay_scene", String.valueOf(payScene));
                params.put("Pay_type", String.valueOf(payType));
                presenter.sendParams(requestCode, activityContext, ApiEndpoints.PAY_ORDER, params);
                break;
            }

            case 122: {
                HashMap<String, String> params = new HashMap<String, String>();
                // Sent with no parameters; onResult 122 compares the wallet reply with price.
                presenter.sendParams(requestCode, activityContext, ApiEndpoints.USER_WALLET, params);
                break;
            }

            case 125: {
                Logger.d("onActivityResult--->:上传语音");
                // The audio file path goes out through sendText, unlike the map-based requests.
                presenter.sendText(requestCode, activityContext, ApiEndpoints.UPLOAD_AUDIO, audioPath);
                break;
            }

            case 163: {
                Map<String, String> params = new HashMap<String, String>();
                // videoGuid comes from the chunked upload's onSuccess in startLoadVideo.
                params.put("guid", videoGuid);
                presenter.sendParams(requestCode, activityContext, ApiEndpoints.VIDEO_INFO, params);
                break;
            }

            case 164: {
                HashMap<String, String> params = new HashMap<String, String>();
                // Asks for a guid for the next video upload. onResult 164 stores it in GuidHolder
                // and then starts the upload.
                presenter.sendParams(requestCode, activityContext, ApiEndpoints.UPLOAD_FILE_NAME, params);
                break;
            }
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        // Any exception from parsing or from missing fields ends in onError with a matching code.
        // 164 is reported as 163 because onError has no 164 branch, and the page is waiting for
        // the video payload.
        try {
            switch (requestCode) {
                case 22: {
                    PictureBean pictureBean = GsonUtil.fromJson(response, PictureBean.class);
                    String imageUrl = pictureBean.getData();
                    Logger.d("getRequestData---->:" + imageUrl);
                    // A reply with no data sends nothing to the page.
                    if (imageUrl != null) {
                        Logger.d("getRequestData--->:" + response.toString());
                        JSONObject json = new JSONObject();
                        json.put("situation", "success");
                        json.put("type", uploadType);
                        json.put("url", imageUrl);
                        // The title is a fresh random name ending in .png, whatever the picked
                        // file's real extension was.
                        json.put("title", UUID.randomUUID() + ".png");
                        webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                        Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
                        ToastUtils.show("图片上传成功");
                    }
                    break;
                }

                // Code 54 reports success as soon as the order request succeeds, with no further
                // payment step.
                case 54: {
                    Logger.d("onActivitysult--->:素材抵用券");
                    JSONObject json = new JSONObject();
                    json.put("situation", "success");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 122: {
                    JsonResult walletResult = GsonUtil.fromJson(response, UserGetUserWalletBean.class);
                    // Balance check against the wallet's price field. For example, price 500 with
                    // a balance of 300 shows a toast and sends nothing to the page.
                    if (price > ((UserGetUserWalletBean) walletResult.getData()).getPrice()) {
                        ToastUtils.show("余额不足");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_type", String.valueOf(payType));
                    bundle.putString("price", String.valueOf(price));
                    bundle.putString("pay_scene", String.valueOf(payScene));
                    bundle.putString("order_no", orderNo);
                    // The SMS payment screen reports back through onResult(String) below.
                    SmsPaymentActivity.setOnPayResult(this);
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                    break;
                }

                case 125: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "success");
                    json.put("type", audioType);
                    // url is the data field of the raw reply; optString gives an empty string when
                    // that field is missing.
                    json.put("url", new JSONObject(response).optString("data"));
                    // The title is the chosen file's name with .mp3 appended, whatever its format.
                    json.put("title", audioTitle + ".mp3");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    Logger.d("getRequestData--->:javascript:" + jsCallback + "(" + json.toString() + ")");
                    Logger.d("onActivityResult--->:上传语音完");
                    break;
                }

                case 161: {
                    Logger.d("onActivitysult--->:微信支付");
                    // onEvent matches the back action wx_pay when the WeChat result comes back;
                    // the amount is set to empty for this flow.
                    WxPayAction.setBackAction("wx_pay");
                    WxPayAction.setAmount("");
                    WxPayBean wxPayBean = GsonUtil.fromJson(response, WxPayBean.class);
                    PaymentHelper.payWithWechat(wxPayBean, this);
                    break;
                }

                case 162: {
                    Logger.d("onActivityResult--->:支付宝支付");
                    final ZfbPayBean payBean = GsonUtil.fromJson(response, ZfbPayBean.class);
                    // PayTask.payV2 blocks, so it runs on a new Thread. Its result map goes back
                    // to the handler as what 4, which calls handleAlipayResult.
                    if (payBean.getData() != null) {
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(EditWebJSActivity.this);
                                Map<String, String> result = alipay.payV2(payBean.getData().getData(), true);
                                Logger.d("run--->:" + result.toString());
                                Message msg = new Message();
                                msg.what = 4;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        new Thread(pendingRunnable).start();
                    }
                    break;
                }

                case 163: {
                    UploadVideoBean uploadVideoBean = GsonUtil.fromJson(response, UploadVideoBean.class);
                    // getData() must not be null here; a missing data object throws and is
                    // reported through onError 163.
                    UploadVideoBean.DataBean.EntityBean entity = uploadVideoBean.getData().getEntity();
                    if (entity != null) {
                        Logger.d("getRequestData--->:" + response.toString());
                        JSONObject json = new JSONObject();
                        json.put("situation", "success");
                        json.put("type", videoType);
                        json.put("url", entity.getUrl());
                        json.put("title", videoGuid);
                        json.put("defaultImg", entity.getDefaultImg());
                        // On success the numeric fields are sent as strings, while the error and
                        // cancel payloads send the number 0.
                        json.put("width", String.valueOf(entity.getWidth()));
                        json.put("height", String.valueOf(entity.getHeight()));
                        json.put("duration", String.valueOf(entity.getDuration()));
                        json.put("size", String.valueOf(entity.getSize()));
                        webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                        Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
                        ToastUtils.show("上传视频成功");
                    }
                    break;
                }

                case 164: {
                    GetUploadFileName getUploadFileName = GsonUtil.fromJson(response, GetUploadFileName.class);
                    String guid = getUploadFileName.getData().getGuid();
                    // An empty guid ends the chain here: no upload starts and the page gets no
                    // callback.
                    if (!TextUtils.isEmpty(guid)) {
                        GuidHolder.guid = getUploadFileName.getData().getGuid();
                        Logger.d("getRequestData--->:" + guid);
                        startLoadVideo(videoPath);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(requestCode == 164 ? 163 : requestCode, "数据解析失败");
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // The toast is shown first, in every case. The page then gets an error payload shaped for
        // that request: payment codes send only situation, while media codes also send type, url
        // and title, plus the size fields for video.
        ToastUtils.show(errorMessage);
        try {
            // Codes with no branch, such as 164, only show the toast.
            switch (requestCode) {
                case 54:
                case 122:
                case 161:
                case 162: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 22: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", uploadType);
                    json.put("url", "");
                    json.put("title", "");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 125: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", audioType);
                    json.put("url", "");
                    json.put("title", "");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 163: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", videoType);
                    json.put("url", "");
                    json.put("title", "");
                    json.put("defaultImg", "");
                    json.put("width", 0);
                    json.put("height", 0);
                    json.put("duration", 0);
                    json.put("size", 0);
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AssetManager getAssets() {
        // Returns the AssetManager of getResources(), so asset lookups go through the activity's
        // current resources.
        return getResources().getAssets();
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        // Sends the same page payloads as onError for each request code. onActivityResult and
        // onCompressFailed also call this to report local failures.
        ToastUtils.show(errorMessage);
        try {
            switch (requestCode) {
                case 54:
                case 161:
                case 162:
                case 122: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 22: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", uploadType);
                    json.put("url", "");
                    json.put("title", "");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 125: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", audioType);
                    json.put("url", "");
                    json.put("title", "");
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }

                case 163: {
                    JSONObject json = new JSONObject();
                    json.put("situation", "error");
                    json.put("type", videoType);
                    json.put("url", "");
                    json.put("title", "");
                    json.put("defaultImg", "");
                    json.put("width", 0);
                    json.put("height", 0);
                    json.put("duration", 0);
                    json.put("size", 0);
                    webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(int requestCode, boolean show) {
        // Only codes 22, 160, 125 and 163 show a loading view. Hiding ignores the code, so any
        // finished request dismisses whatever loading view is showing.
        if (show) {
            switch (requestCode) {
                case 22:
                    showLoading("图片上传中...", false);
                    break;
                case 160:
                    showLoading("视频上传中...", false);
                    break;
                case 125:
                    showLoading("语音上传中...", false);
                    break;
                case 163:
                    showLoading("视频处理中...", false);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    // ==================== Share and payment callbacks ====================

    @Override
    public void onShareResult(String situation, String shareType) {
        // The share outcome goes to the page as situation plus shareType.
        try {
            JSONObject json = new JSONObject();
            json.put("situation", situation);
            json.put("shareType", shareType);
            webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showShareMenu(String title, String summary, String shareUrl, String shareImg) {
        // ActivityHandler calls this with the four strings from openSocialShare. A new dialog is
        // built each time, and this activity is passed to it as the listener.
        ShareBean mShareBean = new ShareBean(title, summary, shareUrl, shareImg);
        EditWbJsShareMenuDialog mEditWbJsShareMenuDialog =
                new EditWbJsShareMenuDialog(EditWebJSActivity.this, this);
        mEditWbJsShareMenuDialog.show(mShareBean);
    }

    @Override
    public void onResult(String situation) {
        // Balance-payment outcome from screens registered through setOnPayResult; only situation
        // is sent.
        try {
            JSONObject json = new JSONObject();
            json.put("situation", situation);
            webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
            Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
            Logger.d("onActivityResult--->:返回余额支付回调给前端");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleAlipayResult(Map<String, String> alipayResult) {
        try {
            // resultStatus 9000 is sent as success and 6001 as cancel; 6002 and every other status
            // are sent as error. Each case shows its own toast.
            PayResult payResult = new PayResult(alipayResult);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
                JSONObject json = new JSONObject();
                json.put("situation", "success");
                webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                Logger.d("alipayPay---->:javascript:" + jsCallback + "(" + json.toString() + ")");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                JSONObject json = new JSONObject();
                json.put("situation", "error");
                webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                ToastUtils.show("网络连接异常");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                JSONObject json = new JSONObject();
                json.put("situation", "cancel");
                webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                ToastUtils.show("支付取消");
            } else {
                JSONObject json = new JSONObject();
                json.put("situation", "error");
                webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
                ToastUtils.show("支付失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleRequestPay(JSONObject json) throws JSONException {
        // payType picks the flow: 6 or 17 go to 161, 5 or 16 to 162, 0 or 13 to 122 (wallet check
        // first), and 12 to 54. Any other value starts nothing, and the page gets no reply. A
        // missing or non-integer field throws JSONException.
        Logger.d("requestPay---->:" + json);
        payType = json.getInt("payType");
        payScene = json.getInt("payScene");
        orderNo = json.getString("orderNo");
        price = json.getInt("price");

        Logger.d("requestPay--->:" + payType);
        if (String.valueOf(payType).equals("6") || String.valueOf(payType).equals("17")) {
            requestData(161);
        } else if (String.valueOf(payType).equals("5") || String.valueOf(payType).equals("16")) {
            requestData(162);
        } else if (String.valueOf(payType).equals("0") || String.valueOf(payType).equals("13")) {
            requestData(122);
        } else if (String.valueOf(payType).equals("12")) {
            requestData(54);
        }
    }

    @Override
    public void onChargeResult(String situation, double amount) {
        try {
            JSONObject json = new JSONObject();
            json.put("situation", situation);
            json.put("balance", amount);
            webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ==================== Media Picker: Image ====================

    private void openAlbumCamera(JSONObject paramsJson) throws JSONException {
        // All five fields are required, limitSize included. A missing one throws JSONException,
        // which ActivityHandler catches, and the page then gets no reply.
        int cropWidth = paramsJson.getInt("cropWidth");
        int cropHeight = paramsJson.getInt("cropHeight");
        paramsJson.getInt("limitSize");
        String extensions = paramsJson.getString("extensions");
        allowedExtensions = PriceFormatter.split(extensions, ",");
        boolean albumOnly = paramsJson.getBoolean("albumOnly");

        // albumOnly goes straight to the gallery through the shared ImagePicker instance.
        // Otherwise PhotoImagePickerDialog is shown instead.
        if (albumOnly) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setFilter(new ImageFilter(true));

            // Both sizes must be 0 or less to skip cropping. One positive value is enough to turn
            // cropping on, and the other value is passed on as it is.
            if (cropWidth <= 0 && cropHeight <= 0) {
                imagePicker.setMultiMode(true);
                // Multi mode with a limit of one still returns a one-item list, which
                // handleSelectedImage reads.
                imagePicker.setSelectLimit(1);
                imagePicker.setShowCamera(false);
                imagePicker.setCrop(false);
            } else {
                imagePicker.setMultiMode(false);
                imagePicker.setShowCamera(false);
                imagePicker.setCrop(true);
                imagePicker.setSaveRectangle(true);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                // Cropped output is set to 800 by 800, while the focus box follows the page's
                // cropWidth and cropHeight.
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(800);
                imagePicker.setFocusWidth(cropWidth);
                imagePicker.setFocusHeight(cropHeight);
            }

            // On this path uploadType becomes selected; the dialog path does not set it here.
            uploadType = "selected";
            Intent albumIntent = new Intent(EditWebJSActivity.this, ImageGridActivity.class);
            // onActivityResult handles picked images only under request code 100 with
            // RESULT_CODE_ITEMS.
            startActivityForResult(albumIntent, PhotoImageDialog.REQUEST_CODE);
        } else {
            if (cropWidth <= 0 && cropHeight <= 0) {
                // The boolean turns cropping on when either size is positive, the same rule as the
                // album branch.
                pickerDialog = new PhotoImagePickerDialog(this, false, cropWidth, cropHeight);
            } else {
                pickerDialog = new PhotoImagePickerDialog(this, true, cropWidth, cropHeight);
            }
            pickerDialog.show();
        }
    }

    // ==================== Media Picker: Video ====================

    @Override
    public void onVideoAudioOption(String action, int type) {
        // Video choices first need camera and storage permission, audio choices need record
        // permission. The chosen source is carried unchanged through the permission callback, and
        // other type values are ignored.
        if (action.equals(OPEN_VIDEO_ACTION)) {
            switch (type) {
                case SOURCE_RECORDED:
                    Logger.d("setOnVideoAudioListener--->:视频");
                    requestCameraPermission(SOURCE_RECORDED);
                    break;
                case SOURCE_SELECTED:
                    Logger.d("setOnVideoAudioListener--->:本地视频");
                    requestCameraPermission(SOURCE_SELECTED);
                    break;
            }
        }
        if (action.equals(OPEN_AUDIO_ACTION)) {
            switch (type) {
                case SOURCE_RECORDED:
                    requestRecordPermission(SOURCE_RECORDED);
                    break;
                case SOURCE_SELECTED:
                    requestRecordPermission(SOURCE_SELECTED);
                    break;
            }
        }
    }

    private void openPictureSelector(int type) {
        PictureSelector selector = PictureSelector.create(this);
        // Only SOURCE_RECORDED and SOURCE_SELECTED reach this method, from the permission
        // callback.
        PictureSelectionModel config = null;

        switch (type) {
            case SOURCE_RECORDED:
                videoType = "recorded";
                config = selector.openCamera(PictureMimeType.ofVideo());
                break;
            case SOURCE_SELECTED:
                videoType = "selected";
                config = selector.openGallery(PictureMimeType.ofVideo());
                break;
        }

        // Request code 2 is the one onActivityResult sends to handleVideoResult. videoLimitSeconds
        // caps both picked and recorded clips, and the selector's size limit is set to 150 MB.
        config.maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .setOutputCameraPath("/i-TOP/Videos/")
                .compress(true)
                .glideOverride(160, 160)
                .openClickSound(true)
                .videoQuality(1)
                .videoSecond(videoLimitSeconds)
                .recordVideoSecond(videoLimitSeconds)
                .setSelectMaxSizeMb(150)
                .forResult(2);
    }

    // ==================== Media Picker: Audio ====================

    private void openAudioRecorder(int type) {
        // audioType is set before the screen opens, so both the upload result and the cancel
        // payload report the right source.
        switch (type) {
            case SOURCE_RECORDED:
                audioType = "recorded";
                startAudioActivity(SoundRecorderActivity.class);
                break;
            case SOURCE_SELECTED:
                audioType = "selected";
                startAudioActivity(SeleteAudioActivity.class);
                break;
        }
    }

    public void startAudioActivity(Class target) {
        Intent audioIntent = new Intent(EditWebJSActivity.this, target);
        // Earlier picks go in as result_audio_select; handleAudioResult reads the answer from
        // answer_audio_select.
        if (selectedAudios != null) {
            audioIntent.putParcelableArrayListExtra("result_audio_select", selectedAudios);
        }
        startActivityForResult(audioIntent, REQUEST_AUDIO_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("resultCode--->:" + resultCode);
        Logger.d("requestCode--->:" + requestCode);

        try {
            // Two separate checks run in turn. The first handles image-picker results and a cancel
            // under code 1004. The second splits RESULT_OK from everything else for video (2) and
            // audio (REQUEST_AUDIO_SELECT). Image results use RESULT_CODE_ITEMS, so they reach the
            // else of the second check, where only codes 2 and 3 act.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == 100) {
                    handleSelectedImage(data);
                }
            } else if (resultCode == RESULT_CANCELED && requestCode == 1004) {
                // A cancel under code 1004 is reported with the image payload shape and
                // uploadType.
                sendVideoCancelledCallback();
            }

            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 2:
                        handleVideoResult(data);
                        break;
                    case REQUEST_AUDIO_SELECT:
                        handleAudioResult(data);
                        break;
                }
            } else {
                // Any result other than OK, cancel included, sends a cancel payload for video or
                // audio to the page.
                switch (requestCode) {
                    case 2:
                        sendVideoCancelledCallbackForCamera();
                        break;
                    case REQUEST_AUDIO_SELECT:
                        sendAudioCancelledCallback();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Local failures map to the page payload of their media: 2 becomes 163 for video, the
            // audio code becomes 125, and anything else becomes 22 for images.
            onFailure(requestCode == 2 ? 163 : requestCode == REQUEST_AUDIO_SELECT ? 125 : 22, "文件处理失败");
        }
    }

    /**
     * Image-shaped cancel payload tagged with uploadType; onActivityResult uses it for code 1004.
     */
    private void sendVideoCancelledCallback() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("situation", "cancel");
        json.put("type", uploadType);
        json.put("url", "");
        json.put("title", "");
        webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
        Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
    }

    private void handleSelectedImage(Intent data) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        // Only the first picked image is used.
        String imagePath = images.get(0).path;

        boolean isMatch = false;
        if (imagePath.contains(".")) {
            // The extension is taken from the last dot: /sdcard/pic.jpg gives .jpg and extName
            // JPG. A path with no dot gets the error payload.
            imageExtension = imagePath.substring(imagePath.lastIndexOf("."));
            if (imageExtension.equals(".jpeg") || imageExtension.equals(".JPEG")) {
                imageExtension = ".png";
            }
            String upperSuffix = imageExtension.toUpperCase();
            // extName has no dot and is upper case, so it only matches upper-case allowed names
            // such as PNG.
            String extName = upperSuffix.substring(1, upperSuffix.length());

            // A null allowed list matches nothing.
            if (allowedExtensions != null) {
                for (String allowedExt : allowedExtensions) {
                    Logger.d("selectPic---->:" + allowedExt);
                    if (extName.equals(allowedExt)) {
                        isMatch = true;
                        break;
                    }
                }
            }
        } else {
            sendErrorCallback();
            return;
        }

        if (isMatch) {
            Logger.d("onActivityResult--->:" + imagePath);
            if (imagePath == null || TextUtils.isEmpty(imagePath)) {
                sendErrorCallback();
            } else {
                // GIF and SVG files are sent as raw Base64 of the file, skipping compressImage;
                // every other format is compressed first.
                if (imageExtension.equals(".gif") || imageExtension.equals(".GIF")
                        || imageExtension.equals(".svg") || imageExtension.equals(".SVG")) {
                    imageBase64 = PriceFormatter.toBase64(imagePath);
                } else {
                    File imageFile = new File(imagePath);
                    Uri imageUri = Uri.fromFile(imageFile);
                    imageBase64 = ActivityNavigator.compressImage(
                            ActivityNavigator.getRealPath(activityContext, imageUri));
                }
                // Code 22 posts imageBase64 with imageExtension as fileName.
                requestData(22);
            }
        } else {
            sendErrorCallback();
            // The toast lists the allowed names exactly as the page sent them.
            ToastUtils.show("请选择" + allowedExtensions.toString() + "后缀图片");
        }
    }

    /**
     * Image error payload, also sent when the extension check fails or the path is empty.
     */
    private void sendErrorCallback() {
        try {
            JSONObject json = new JSONObject();
            json.put("situation", "error");
            json.put("type", uploadType);
            json.put("url", "");
            json.put("title", "");
            webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
            Logger.d("javascript:" + jsCallback + "(" + json.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleAudioResult(Intent data) throws JSONException {
        // Only the first returned audio is uploaded; an empty or missing list is reported as a
        // cancel.
        selectedAudios = data.getParcelableArrayListExtra("answer_audio_select");
        Logger.d("onActivityResult--->:" + selectedAudios);

        if (selectedAudios != null && selectedAudios.size() > 0) {
            Logger.d("onActivityResult--->:" + selectedAudios.get(0).getPath());
            // On Wi-Fi the upload starts at once. Otherwise a dialog that cannot be dismissed asks
            // first: choice 1 uploads, and any other choice sends the audio cancel payload.
            if (PriceFormatter.isWifi(this)) {
                audioPath = selectedAudios.get(0).getPath();
                audioTitle = selectedAudios.get(0).getName();
                requestData(125);
            } else {
                WifiConfirmDialog dialog = new WifiConfirmDialog(EditWebJSActivity.this, new ChoiceListener() {
                    @Override
                    public void onSelected(int choice) {
                        if (choice == 1) {
                            audioPath = selectedAudios.get(0).getPath();
                            audioTitle = selectedAudios.get(0).getName();
                            requestData(125);
                        } else {
                            try {
                                sendAudioCancelledCallback();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).setMessage("目前手机不是WiFi状态\n确认是否继续语音视频？");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            sendAudioCancelledCallback();
        }
    }

    /**
     * Audio cancel payload tagged with audioType.
     */
    private void sendAudioCancelledCallback() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("situation", "cancel");
        json.put("type", audioType);
        json.put("url", "");
        json.put("title", "");
        webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
    }

    private void handleVideoResult(Intent data) throws JSONException {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        Logger.d("onActivityResult--->:" + selectList.get(0).getPath());

        if (selectList.size() > 0 && selectList != null) {
            selectedVideoPath = selectList.get(0).getPath();
            Logger.d("未解压大小--->:" + PriceFormatter.formatSize(selectedVideoPath));
            String sizeStr = PriceFormatter.formatSize(selectedVideoPath);
            // The last two characters of formatSize's text are cut off and the rest is parsed as a
            // float for the 3.0 comparison. For example, 12.34MB gives 12.34. Text that does not
            // parse throws, and onActivityResult reports it as a 163 failure.
            String sizeValue = sizeStr.substring(0, sizeStr.length() - 2);

            // A pick equal to the current videoPath is refused. Once a compressed upload has run,
            // that includes the compressor's output file.
            if (selectedVideoPath.equals(videoPath)) {
                ToastUtils.show("当前视频错误,请选择其他视频!");
            } else {
                Logger.d("未解压大小--->:" + sizeValue);
                final Float sizeMb = Float.valueOf(sizeValue);
                Logger.d("未解压大小--->:" + sizeMb);

                if (PriceFormatter.isWifi(this)) {
                    Logger.d("未解压大小--->:" + PriceFormatter.formatSize(selectedVideoPath));
                    // Above 3.0 the file is compressed first and the flow continues in
                    // uploadVideo. At 3.0 or below it goes straight to the guid request 164 with
                    // the original file.
                    if (sizeMb > 3.0F) {
                        MediaUploader compressor = new MediaUploader(
                                EditWebJSActivity.this, selectedVideoPath, EditWebJSActivity.this);
                        compressor.start();
                    } else {
                        videoPath = selectedVideoPath;
                        requestData(164);
                    }
                } else {
                    // Off Wi-Fi the same size rule runs only after the user picks choice 1; any
                    // other choice sends the video cancel payload.
                    WifiConfirmDialog dialog = new WifiConfirmDialog(EditWebJSActivity.this, new ChoiceListener() {
                        @Override
                        public void onSelected(int choice) {
                            if (choice == 1) {
                                if (sizeMb > 3.0F) {
                                    MediaUploader compressor = new MediaUploader(
                                            EditWebJSActivity.this, selectedVideoPath, EditWebJSActivity.this);
                                    compressor.start();
                                } else {
                                    videoPath = selectedVideoPath;
                                    requestData(164);
                                }
                            } else {
                                try {
                                    sendVideoCancelledCallbackForCamera();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).setMessage("目前手机不是WiFi状态\n确认是否继续上传视频？");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        } else {
            sendVideoCancelledCallbackForCamera();
        }
    }

    /**
     * Video cancel payload. Numeric fields are 0 so it has the same keys as the success reply.
     */
    private void sendVideoCancelledCallbackForCamera() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("situation", "cancel");
        json.put("type", videoType);
        json.put("url", "");
        json.put("title", "");
        json.put("defaultImg", "");
        json.put("width", 0);
        json.put("height", 0);
        json.put("duration", 0);
        json.put("size", 0);
        webView.loadUrl("javascript:" + jsCallback + "(" + json.toString() + ")");
    }

    // Called once video compression has finished
    @Override
    public void uploadVideo() {
        // Resets the retry counter and points videoPath at the compressed file before asking for a
        // guid, so startLoadVideo uploads the compressed output.
        retryCount = 1;
        videoPath = compressedVideoPath;
        requestData(164);
    }

    private void startLoadVideo(String videoPath) {
        Logger.d("startLoadVideo--->:" + videoPath);
        Logger.d("未解压大小--->:" + PriceFormatter.formatSize(selectedVideoPath));
        Logger.d("解压后大小--->:" + PriceFormatter.formatSize(videoPath));

        // Flow once a guid exists: each progress call shows the progress dialog. Success stores
        // the returned guid and asks for video info with code 163. Failure shows a retry dialog
        // that starts over with the same videoPath. An already-uploaded file only closes the
        // progress dialog and sends nothing to the page.
        uploadCall = VideoUploader.getInstance().uploadVideo(
                ApiEndpoints.UPLOAD_VIDEO, videoPath,
                new UploadProgressListener() {
                    @Override
                    public void onProgress(int percent) {
                        // The dialog is built on the first progress call and shown again, with
                        // updated text and bar, on every later one.
                        showUploadProgressDialog(percent);
                        if (loadingDialog4 != null) {
                            loadingDialog4.show();
                            progressText.setText("视频上传" + percent + "%");
                            progressBar.setProgress(percent);
                        }
                    }
                },
                new UploadResultListener<UploadSubsectionVideoBean>() {
                    @Override
                    public void onFailure(Exception error) {
                        if (loadingDialog4 != null) {
                            loadingDialog4.dismiss();
                        }
                        // initViews builds the failure dialog on first use; its retry button calls
                        // startLoadVideo again.
                        initViews();
                        if (uploadFailDialog != null) {
                            uploadFailDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(UploadSubsectionVideoBean result) {
                        if (loadingDialog4 != null) {
                            loadingDialog4.dismiss();
                        }
                        UploadSubsectionVideoBean.DataBean data = result.getData();
                        if (data != null) {
                            videoGuid = data.getGuid();
                            requestData(163);
                        }
                    }

                    @Override
                    public void onAlreadyUploaded(String objectKey, UploadSubsectionVideoBean result) {
                        Logger.d("progress--->:文件先前已经上传  路径是：" + objectKey + " " + result.toString());
                        if (loadingDialog4 != null) {
                            loadingDialog4.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onCompressFailed(String reason) {
        // One retry is allowed. The first failure compresses the same selected file again and
        // raises retryCount to 2. A second failure resets the counter and calls onFailure 163,
        // which sends the video error payload to the page.
        if (retryCount == 1) {
            Logger.d("onLoadFail--->:视频压缩 失败");
            retryCount++;
            MediaUploader compressor = new MediaUploader(EditWebJSActivity.this, selectedVideoPath, this);
            compressor.start();
        } else {
            retryCount = 1;
            onFailure(163, "视频压缩失败");
        }
    }

    // ==================== Permission Requests ====================

    private void requestCameraPermission(final int type) {
        // Camera and external-storage write permissions are requested together. Only a grant opens
        // the selector; a denial shows a toast, and the page gets no reply.
        PermissionDialogBuilder dialogBuilder = new PermissionDialogBuilder(
                "提示", "当前应用缺少读取相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消", "打开权限");
        PermissionRequester.request(this, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                openPictureSelector(type);
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                ToastUtils.show("用户拒绝开启相机权限");
            }
        }, new String[]{ "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" }, true, dialogBuilder);
    }

    private void requestRecordPermission(final int type) {
        // Record permission gates both the recorder and the file list; a denial shows a toast and
        // sends nothing to the page.
        PermissionDialogBuilder dialogBuilder = new PermissionDialogBuilder(
                "提示", "当前应用缺少读取录音权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消", "打开权限");
        PermissionRequester.request(this, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                openAudioRecorder(type);
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                ToastUtils.show("用户拒绝开启录音权限");
            }
        }, new String[]{ "android.permission.RECORD_AUDIO" }, true, dialogBuilder);
    }

    // ==================== Cleanup ====================

    @Override
    protected void onDestroy() {
        // Clears the static listener on SmsPaymentActivity so it no longer points at this
        // destroyed activity.
        SmsPaymentActivity.onPayResult = null;
        super.onDestroy();

        if (handler != null) {
            // Only the most recently stored runnable is removed from the queue before the handler
            // is dropped.
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }

        if (webView != null) {
            Logger.d("onDestroy---->:" + webView);
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
            Logger.d("onDestroy---->:" + webView);
        }

        // Clears the editing flag that onResume set.
        PreferenceHelper.putBoolean2(this, PrefKeys.Editor.IS_EDITING, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way. When logged in, it closes the editor. When logged out, it
        // shows a dialog, built once and reused, that either leaves for MainActivity or opens
        // login.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (LoginUtil.isLoggedIn(this)) {
                finish();
            } else {
                if (exitDialog == null) {
                    exitDialog = ConversationMenuDialog.create(activityContext,
                            "当前页面未保存,是否强制退出!", "强制退出", "重新登录", exitDialogListener);
                    exitDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                } else {
                    exitDialog.show();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // ==================== Upload Progress UI ====================

    private void showUploadProgressDialog(int percent) {
        Logger.d("createLoadingDialog--->:" + percent);
        // The dialog is built only once; the caller updates the text and the bar on each call. It
        // can be cancelled, so the user can hide it while the upload keeps going.
        if (loadingDialog4 == null) {
            Logger.d("createLoadingDialog--->:进度条显示");
            Logger.d("createLoadingDialog--->:" + percent);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_circle_text_progressbar, null);
            LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.ll_root);

            progressText = (TextView) dialogView.findViewById(R.id.tv_progress);
            progressBar = (CBProgressBar) dialogView.findViewById(R.id.my_progress);
            progressBar.setProgress(0);
            progressBar.setOrientation(1);
            progressBar.setProgressBarBgColor(getResources().getColor(R.color.color_9b9fa8));
            progressBar.setProgressColor(getResources().getColor(R.color.color_ff7ab0));
            progressBar.setPercenttextsize(30);
            progressBar.setPercenttextcolor(getResources().getColor(R.color.color_ff7ab0));

            loadingDialog4 = new Dialog(this, R.style.jmui_default_dialog_style);
            loadingDialog4.setCancelable(true);
            loadingDialog4.setCanceledOnTouchOutside(true);
            loadingDialog4.setContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    // Builds the upload-failure dialog once
    public void initViews() {
        // The failure dialog cannot be cancelled, so the user must choose retry or cancel; cancel
        // stops uploadCall through VideoUploader.
        if (uploadFailDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_edit_web, null);
            LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.ll_root);

            Logger.d("createLoadingDialog--->:");

            TextView confirmBtn = (TextView) dialogView.findViewById(R.id.dialog_confirm_sure);
            TextView cancelBtn = (TextView) dialogView.findViewById(R.id.dialog_confirm_cancle);
            TextView titleText = (TextView) dialogView.findViewById(R.id.dialog_confirm_title);

            confirmBtn.setText("重新上传");
            titleText.setText("上传失败");

            uploadFailDialog = new Dialog(this, R.style.jmui_default_dialog_style);
            uploadFailDialog.setCancelable(false);
            uploadFailDialog.setCanceledOnTouchOutside(false);
            uploadFailDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadFailDialog.dismiss();
                    // Retry uploads videoPath again, which still names the file from the failed
                    // attempt.
                    startLoadVideo(videoPath);
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoUploader.getInstance().cancel(uploadCall);
                    uploadFailDialog.dismiss();
                }
            });
        }
    }

    // Exit dialog button click listener
    View.OnClickListener exitDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cancel button opens MainActivity through ActivityNavigator with its extra flag
            // set to true. The commit button opens LoginActivity and leaves this activity in
            // place.
            switch (v.getId()) {
                case R.id.jmui_cancel_btn:
                    exitDialog.dismiss();
                    ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
                    break;
                case R.id.jmui_commit_btn:
                    exitDialog.dismiss();
                    Intent intent = new Intent(activityContext, LoginActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    // ==================== Internal Upload Helpers (unreferenced) ====================

    private void uploadImageFile(Intent data) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        String imagePath = images.get(0).path;

        OssUploader.getInstance().resumableUploadTask(EditWebJSActivity.this, new UploadCallback() {
            @Override
            public void onSuccess2(String result) {
                Logger.d("onSuccess---->:" + result);
            }

            @Override
            public void onFailure2(String error) {
                Logger.d("onSuccess---->:" + error);
            }

            @Override
            public void onProgress2(String key, long currentSize, long totalSize) {
                Logger.d("onSuccess---->:" + key);
                Logger.d("currentSize---->:" + currentSize + "   totalSize-->" + totalSize);
            }
        }, "test/", imagePath);
    }

    private void uploadVideoFile(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        Logger.d("onActivityResult--->:" + selectList.get(0).getPath());

        OssUploader.getInstance().resumableUploadTask(EditWebJSActivity.this, new UploadCallback() {
            @Override
            public void onSuccess2(String result) {
                Logger.d("onSuccess---->:" + result);
            }

            @Override
            public void onFailure2(String error) {
                Logger.d("onSuccess---->:" + error);
            }

            @Override
            public void onProgress2(String key, long currentSize, long totalSize) {
                Logger.d("onSuccess---->:" + key);
                Logger.d("currentSize---->:" + currentSize + "   totalSize-->" + totalSize);
            }
        }, "test/", selectList.get(0).getPath());
    }

    private void uploadAudioFile(Intent data) {
        selectedAudios = data.getParcelableArrayListExtra("answer_audio_select");
        OssUploader.getInstance().resumableUploadTask(EditWebJSActivity.this, new UploadCallback() {
            @Override
            public void onSuccess2(String result) {
                Logger.d("onSuccess---->:" + result);
            }

            @Override
            public void onFailure2(String error) {
                Logger.d("onSuccess---->:" + error);
            }

            @Override
            public void onProgress2(String key, long currentSize, long totalSize) {
                Logger.d("onSuccess---->:" + key);
                Logger.d("currentSize---->:" + currentSize + "   totalSize-->" + totalSize);
            }
        }, "test/", selectedAudios.get(0).getPath());
    }

    // ==================== Inner Classes ====================

    static class ActivityHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued; a
         * message that arrives after that is dropped.
         */
        private final WeakReference<EditWebJSActivity> activityRef;

        private ActivityHandler(EditWebJSActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditWebJSActivity activity = activityRef.get();
            if (activity == null) return;

            // 0x1 carries a raw bridge JSON string with method, callback and usually param. 4
            // carries the Alipay result map.
            switch (msg.what) {
                case 0x1: {
                    if (msg.obj != null) {
                        try {
                            JSONObject json = new JSONObject((String) msg.obj);
                            String method = json.getString("method");
                            // The callback is stored before any method runs, so even an unknown
                            // method name changes where later results go.
                            jsCallback = json.getString("callback");
                            Logger.d("handleMessage--->:" + (String) msg.obj);

                            // The method checks are separate ifs, but they all compare the same
                            // string, so at most one runs.
                            if (method.equals("openVideoRecorder")) {
                                // limitLong caps the next video in seconds through the static
                                // videoLimitSeconds. The choice dialog then calls back
                                // onVideoAudioOption with OPEN_VIDEO_ACTION.
                                int limitLong = json.getJSONObject("param").getInt("limitLong");
                                videoLimitSeconds = limitLong;
                                Logger.d("handleMessage---->:" + videoLimitSeconds);
                                new MediaChoiceDialog(activity,
                                        OPEN_VIDEO_ACTION, "手机拍摄", "本地视频", activity);
                            }
                            if (method.equals("openAudioRecorder")) {
                                // limitSize is written to static fields on both audio screens, so
                                // it applies to whichever one the user opens next.
                                int limitSize = json.getJSONObject("param").getInt("limitSize");
                                SoundRecorderActivity.limitSize = limitSize;
                                SeleteAudioActivity.limitSize = limitSize;
                                Logger.d("handleMessage--->:" + limitSize);
                                new MediaChoiceDialog(activity,
                                        OPEN_AUDIO_ACTION, "手机录音", "本地录音", activity);
                            }
                            if (method.equals("openSocialShare")) {
                                JSONObject paramJson = json.getJSONObject("param");
                                activity.showShareMenu(paramJson.getString("title"),
                                        paramJson.getString("summary"),
                                        paramJson.getString("shareUrl"),
                                        paramJson.getString("shareImg"));
                            }
                            if (method.equals("openNativePayment")) {
                                JSONObject paramJson = json.getJSONObject("param");
                                Logger.d("handleMessage---->:" + paramJson);
                                activity.handleRequestPay(paramJson);
                            }
                            // getUserToken answers with situation cancel and an empty token, and
                            // also dismisses any loading view.
                            if (method.equals("getUserToken")) {
                                PreferenceHelper.getString2(activity, "token", "");
                                JSONObject tokenJson = new JSONObject();
                                tokenJson.put("situation", "cancel");
                                tokenJson.put("token", "");
                                activity.webView.loadUrl("javascript:" + jsCallback + "(" + tokenJson.toString() + ")");
                                activity.dismissLoading();
                                Logger.d("handleMessage--->" + tokenJson.toString());
                            }
                            if (method.equals("closeEditor")) {
                                // closeEditor finishes the activity; onDestroy then tears down the
                                // WebView and clears the editing flag.
                                activity.finish();
                            }
                            if (method.equals("openBalanceRecharge")) {
                                // The recharge screen reports back through onChargeResult.
                                WalletChargeActivity.setPayCallback((PayResultListener) activity);
                                ActivityNavigator.startActivity(activity, WalletChargeActivity.class);
                            }
                            if (method.equals("openAlbumCamera")) {
                                activity.openAlbumCamera(json.getJSONObject("param"));
                            }
                            if (method.equals("openUserLogin")) {
                                activity.parseUserLoginReason(json.getJSONObject("param"));
                            }
                            if (method.equals("openMembership")) {
                                activity.registerPayListeners();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing field stops the whole message here, and
                            // the page gets no reply.
                            e.printStackTrace();
                        }
                    }
                    break;
                }

                case 4:
                    // Runs on the handler's thread after the payV2 thread posts its result.
                    activity.handleAlipayResult((Map<String, String>) msg.obj);
                    break;
            }
        }
    }
}
