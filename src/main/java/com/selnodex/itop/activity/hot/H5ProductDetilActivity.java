/*
 * Shows an article or promoted item: it fetches the detail from the server and loads its URL into
 * a NestedScrollWebView built in initData. Any nested URL goes into the tvArticleTxt web view, and
 * the screen shows counts, author, follow/collect/like state and a paged comment list with a reply
 * box. Every server call goes through requestData with a numeric action id; requester returns
 * results to onResult, and commentRequester returns comment pages to onFirstResult and
 * onSecondResult. onStatus, onError and onFailure report progress and errors. promoteType, read
 * from the intent, picks the detail endpoint and whether articleId or the later contentId is sent.
 * The page talks back through jsBridge, and payment results that arrive in onEvent are handed to a
 * JavaScript callback that the page names.
 */
package com.selnodex.itop.activity.hot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.adapter.ArticleHotCommentAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.EarningsBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.view.CustomWebView;
import com.selnodex.itop.view.MyScrollView;
import com.selnodex.itop.view.NestedScrollWebView;
import com.selnodex.itop.view.PercentageRing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultHandler;
import unnamed.ApiConstants;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.JsBridge;
import unnamed.JsBridge2;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;
import unnamed.RequestView;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.RewardUtils;
import unnamed.RsaEncryptor;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

public class H5ProductDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RequestView, ListDataView, ActivityResultHandler.MessageCallback, ActivityResultHandler.CallbackListener,RequestCallback2 ,ResultCallback{

    /**
     * Intent extra that loadArticleIntoWebView reads, when present, to set the toolbar title.
     */
    public static final String TITLE_INTENT_KEY = "title_intent_key";
    public static final String URL_INTENT_KEY = "url_intent_key";
    /**
     * Extra key under which initWidgets reads the article id.
     */
    public static final String EMPTY_KEY = "";
    /**
     * Extra naming where the user came from; it is sent as Form_link in action 129 and checked in
     * onDestroy.
     */
    public static final String TONGJI_TYPE = "tongji_type";
    public static final String USER_ID = "user_id";
    /**
     * Optional int extra that sets promoteType; types 12, 13 and 14 switch to the promote-detail
     * endpoint and to contentId-based requests.
     */
    public static final String ARTICLE_PROMOTE_TYPE = "article_promote_type";
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.browser_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tvbtn_follow)
    ImageView tvbtnFollow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt by initViews on every first page; onSecondResult only notifies it.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_collection_status)
    ImageView ivCollectionStatus;
    @BindView(R.id.tv_collection_status)
    TextView tvCollectionStatus;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.llbtn_send_comment)
    LinearLayout llbtnSendComment;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.comment_btn)
    CardView commentBtn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.returnBack)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.mNestedScrollView)
    MyScrollView mNestedScrollView;
    private Intent intent;
    @BindView(R.id.tv_article_txt)
    CustomWebView tvArticleTxt;
    /**
     * Null until an action 25 or 168 result parses; the follow, share, like, comment and earnings
     * paths all read it.
     */
    private ArticleDetailBean articleDetail;
    private String titleText2 = "";
    /**
     * URL of the first load; it is not changed by in-page navigation.
     */
    private String currentUrl = "";
    /**
     * Follows each in-page navigation in shouldOverrideUrlLoading; onKeyDown compares it with
     * currentUrl.
     */
    private String homeUrl = null;
    @BindView(R.id.circular_progress_bar)
    PercentageRing circularProgressBar;
    @BindView(R.id.iv_xiaoli)
    ImageView ivXiaoli;
    @BindView(R.id.ll_xiaoli)
    LinearLayout llXiaoli;
    @BindView(R.id.mLl)
    LinearLayout mLl;
    /**
     * Sends every requestData action; its results arrive in onResult.
     */
    ResultListener requester;
    private boolean isLoading = false;
    /**
     * Set to 1 by loadFirstPage, raised once per next page, and lowered again when a next-page
     * request fails.
     */
    private int pageIndex = 0;
    private LoadMoreView loadMoreFooterHelper = null;
    private View footerView = null;
    private String articleId = "";
    private List<ArticleHotCommetBean> commentList = new ArrayList<>();
    /**
     * 0 posts a top-level comment; 1 or 2 makes action 33 reply to replyTarget. It is reset to 0
     * after a successful post.
     */
    private int replyType = 0;
    private ArticleHotCommetBean replyTarget;
    private boolean isFollowed = false;
    private String replyContent = "";
    private boolean isCollected = false;
    private int scrollThreshold = 10;
    private Handler handler = new Handler();
    private int promoteType = 0;
    /**
     * Sends comment-list pages, tagged action 1 for the first page and 2 for later pages.
     */
    Dispatcher commentRequester;
    /**
     * Makes the earnings request 181 fire at most once per activity instance.
     */
    private boolean stopRequested = false;
    /**
     * Set when the visit record 129 succeeds, so later detail reloads do not send it again.
     */
    private boolean tongjiSent;
    private String tongjiType;
    private String userId;
    /**
     * Created in initData and added to mLl at runtime, unlike tvArticleTxt, which comes from the
     * layout.
     */
    private NestedScrollWebView webView;
    private Runnable pendingRunnable;
    private Runnable jsRunnable;
    /**
     * Created once in initData; it receives messages from page JavaScript and the results
     * forwarded by onActivityResult.
     */
    private ActivityResultHandler<H5ProductDetilActivity> jsBridge;
    /**
     * Article id from the loaded detail. Before that it is null, and contentId + "" sends the text
     * "null".
     */
    private String contentId;
    /**
     * Name of the page's JavaScript function that payment results are passed to in onEvent.
     */
    private String callbackName;
    private String orderNo;

    @Override
    protected void onDestroy() {
        // Both web views are torn down before super.onDestroy.
        clearWebView(webView);
        clearWebView(tvArticleTxt);
        super.onDestroy();
        // The exit tracking event is skipped when tongjiType consists only of digits.
        if (TextUtils.isDigitsOnly(tongjiType)){
            return;
        }
        List<String> objects = new ArrayList<>();
        // Payload order, which the event's receiver sees: user id, article id, tongji type, then
        // this activity's class name.
        objects.add(userId);objects.add(articleId);objects.add(tongjiType);objects.add("com.selnodex.itop.activity.hot.H5ProductDetilActivity");
        // Only visits that started from the named fragment post the exit event.
        if (tongjiType.equals("com.selnodex.itop.fragment.hot.HfiveFragment")){
            EventBus.getDefault().post(new PostResult("tong_ji_hot_product_detil_activity", objects));
            Logger.d( "onDestroy--->:退出埋点");
        }

    }

    private void clearWebView(WebView webView) {
            // Null-safe, so onDestroy works even if initData never created webView.
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                NetworkUtils.clearWebCache(this);
                CookieSyncManager.createInstance(this);
                // 清除所有cookie
                CookieManager.getInstance().removeAllCookie();


                webView.clearCache(true);
                webView.clearFormData();

                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();

                // Any throwable from destroy is swallowed so that onDestroy still reaches
                // super.onDestroy.
                try {
                    webView.destroy();
                } catch (Throwable throwable) {
                }
            }
        }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }





    /**
     * The binder's listener calls this method, but the listener set in initData replaces any
     * listener already on returnBack.
     */
    @OnClick(R.id.returnBack)
    public void onclcikBack() {
        // Reloads the page, runs the normal back handling, then calls finish so the activity
        // closes either way.
        webView.reload();
        onBackPressed();
        finish();
    }

    @OnClick(R.id.toolbar_right_tv)
    public @Nullable void onclickRight(){
        webView.reload();
    }

    @Override
    public void setOnEditWebJsListener(final String jsState) {
            // jsBridge must already exist, so this may only be called after initData. The page's
            // state is delivered to jsBridge as message 1 with jsState as obj.
            jsRunnable = new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = jsState;
                    jsBridge.sendMessage(message);
                }
            };
            jsBridge.post(jsRunnable);
    }

    @Override
    public void setOnCallBackListener(@NotNull String selectState) {
        // The stored name is used verbatim as a JavaScript function name when payment results
        // arrive.
        callbackName = selectState;
    }

    @Override
    public void setOrderNoListener(@NotNull String orderNo) {
        this.orderNo = orderNo;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only while the web view has history; otherwise the key
        // goes straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // When currentUrl equals homeUrl (no in-page navigation has happened since the
                // load), back leaves the screen. Once shouldOverrideUrlLoading has changed
                // homeUrl, the two differ and back steps through web history instead.
                if (currentUrl.equals(homeUrl)) {
                    webView.reload();
                    onBackPressed();
                    return super.onKeyDown(keyCode, event);
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        // Returning true consumes the key, so the activity stays open while the
                        // web view goes back.
                        return true;
                    } else {
                        onBackPressed();
                        return super.onKeyDown(keyCode, event);
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    @Override
    public void onEvent(PostResult message) {
        super.onEvent(message);
        if (message.getTag().equals("login")) {
            // After a login the detail is fetched again so that the user-specific state (follow,
            // collect, like) refreshes.
            initBehaviors();
        } else  if (message.getTag().equals("ARTICLE_DETIL")) {
            // This tag is posted by onResult when the detail has a nesting URL. macno 1 lets
            // onPageFinished widen that view to the full screen width.
            loadArticleIntoWebView((String) message.getResult(),tvArticleTxt,1);
        }
        try {
            if (message.getTag().equals("wx_pay")){
                String result = (String) message.getResult();
                // For example, result "success" with callbackName "payDone" loads
                // javascript:payDone({"situation":"success","orderNo":...}). org.json drops the
                // orderNo key when orderNo is still null.
                JSONObject json=new JSONObject();
                json.put("situation", result);
                json.put("orderNo", orderNo);
                if (webView != null) {
                    webView.loadUrl("javascript:"+callbackName+"("+ json.toString() + ")");
                }
                Logger.d( "onActivityResult--->:返回微信支付回调给前端");
            }  else if (message.getTag().equals("WX_AMOUNT")){
                // The result must be a String array with the situation at index 0 and a numeric
                // balance text at index 1. A non-numeric balance throws NumberFormatException,
                // which the JSONException catch does not handle.
                String[] result = (String[]) message.getResult();
                JSONObject json=new JSONObject();
                json.put("situation", result[0]);
                json.put("balance", Double.valueOf(result[1]));
                if (webView != null) {
                    webView.loadUrl("javascript:"+callbackName+"("+ json.toString() + ")");
                }
                Logger.d( "onActivityResult--->:返回微信支付回调给前端");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }


    @Override
    protected void initData() {
        // The view is built with the application context, then placed in mLl so its layout params
        // are LinearLayout.LayoutParams and the cast below holds.
        webView = new NestedScrollWebView(AppContext.getInstance());
        mLl.addView(webView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // Width is the screen width minus 40 dp and height the screen height minus 250 dp. macno 2
        // loads keep this width, because onPageFinished only widens other views.
        layoutParams.width = DensityUtils.getScreenWidth(this)- DensityUtils.dp2px(activityContext,40);
        layoutParams.height =DensityUtils.getScreenHeight(this)- DensityUtils.dp2px(activityContext,250);
        Logger.d( "获取屏幕的高度="+layoutParams.height+",获取屏幕的宽度="+layoutParams.width);
        webView.setLayoutParams(layoutParams);
        // Created once; it gets this activity in several callback roles together with the runtime
        // web view.
        if (jsBridge == null) {
            jsBridge = new ActivityResultHandler<>(this, this, webView, this,this);
        }
        // This replaces any click listener already on returnBack, so a tap then only finishes the
        // activity.
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_product_detail;
    }

    @Override
    protected void initWidgets() {
        // The intent must carry extras; getExtras() returning null would throw here.
        articleId = getIntent().getExtras().getString(EMPTY_KEY);
        tongjiType = getIntent().getExtras().getString(TONGJI_TYPE);
        userId = getIntent().getExtras().getString(USER_ID);
        // Without the extra, promoteType stays 0 and the default article path is used.
        if (getIntent().hasExtra(ARTICLE_PROMOTE_TYPE)) promoteType = getIntent().getExtras().getInt(ARTICLE_PROMOTE_TYPE);
        Logger.d("mUserId--->:" + userId);
        requester = new ApiErrorHandler(activityContext, this);
        commentRequester = new NetworkErrorHandler(activityContext, this);
        // Types 12 to 14 need contentId, which exists only after the detail arrives, so their
        // first comment page is not requested here.
        switch (promoteType) {
            case 12:
            case 13:
            case 14:
                break;
            default:
                loadFirstPage();
                break;
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        intent = getIntent();
        setFinishOnBack(false);
        // The refresh listener is registered but the gesture is disabled, so onRefresh runs only
        // if something re-enables it.
        swipeRefreshLayout.setEnabled(false);
        circularProgressBar.setOnStopClick(new PercentageRing.CompleteListener() {
            @Override
            public void onComplete() {
                // The ring's completion triggers the earnings request 181 once; later completions
                // are ignored.
                if (!stopRequested) {
                    stopRequested = true;
                    requestData(181);
                }
            }
        });
        initBehaviors();
    }

    private void initBehaviors(){
        rl.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // The detail request is delayed by 200 ms on the refresh layout's queue. Promote
                // types 12 to 14 use action 168; every other type uses action 25.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (promoteType) {
                            case 12:
                            case 13:
                            case 14:
                                requestData(168);
                                break;
                            default:
                                requestData(25);
                                break;
                        }

                    }
                }, 200);
            }
        } else {
            // Offline, the content area is hidden and the base error view is shown instead of
            // making a request.
            rl.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Configures the given web view, then loads url on the main thread. macno 2 marks the runtime
     * webView and keeps its initial width; any other value widens the view after each page.
     */
    private void loadArticleIntoWebView(final String url, final WebView webView, final int macno) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The marker " itopClient" is appended to the default user agent string, so the server can
        // tell requests from this app apart.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " itopClient");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media needs a user gesture until the first page finishes; onPageFinished then lifts
            // this requirement.
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        webSettings.setJavaScriptEnabled(true);
        //有网络时按cache-control加载，否则优先使用缓存
        if (NetworkUtils.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setJavaScriptEnabled(true);//允许使用js
        // The "iTop" JavaScript object is exposed only when JsBridge2 accepts the URL as the app's
        // own page; other pages get no bridge.
        if (JsBridge2.isOwnPage(url)) webView.addJavascriptInterface(new JsBridge(this), "iTop");//js接口名称，只给本应用的页面
        //允许DOM存贮
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);//启用数据库
        // 开启AppCache
        webSettings.setAppCacheEnabled(true);
        //设置优先级别
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                // The intent title is applied here, and a later detail result overwrites it with
                // the article title.
                if (intent.hasExtra(TITLE_INTENT_KEY)) {
                    titleText2 = intent.getStringExtra(TITLE_INTENT_KEY);
                    setTitleText(titleText2);
                }
                // An empty url falls back to a fixed page, so the web view always has something to
                // load.
                if (StringUtil.isEmpty(url)) {
                    currentUrl = "http://h5.example/www/h5/weiwang/03.qqdh/index.html?ActivityCategory=1&id=130&medium_id=130";
                    homeUrl = currentUrl;
                } else {
                    currentUrl = url;
                    homeUrl = url;
                }
                //允许使用js
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                        Logger.d("shouldOverrideUrlLoading---->:" + url1);
                        // Links that JsBridge2 opens elsewhere are consumed. Every other link
                        // loads in this same view, and homeUrl follows it while currentUrl stays
                        // at the first URL.
                        if (JsBridge2.openOutside(view, url1)) return true;
                        homeUrl = url1;
                        view.loadUrl(homeUrl);
                        return true;
                    }



                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (macno != 2){
                            // The cast assumes the view's parent is a LinearLayout. Example: on a
                            // screen 1080 px wide, the view grows from the reduced initData width
                            // to 1080.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                            layoutParams.width = DensityUtils.getScreenWidth(H5ProductDetilActivity.this);
                            webView.setLayoutParams(layoutParams);
                        }
                        // Starts every audio element on the finished page.
                        view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        }
                        view.getSettings().setLoadsImagesAutomatically(true);
                        if (!getIntent().hasExtra(TITLE_INTENT_KEY)) {
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error replaces the page with the failure page.
                        JsBridge2.openFailurePage(view);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Only a failed main document shows the failure page; failing images or
                        // scripts leave the page as it is.
                        if (request.isForMainFrame()) {
                            JsBridge2.openFailurePage(view);
                        }
                    }
                });
                webView.loadUrl(currentUrl);
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    private void configureWindowSettings(WebSettings webSettings) {
        // 禁用新窗口
        webSettings.setSupportMultipleWindows(false);
        // 允许通过JavaScript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }


    /**
     * 开启数据储存
     */
    private void configureStorageSettings(WebSettings webSetting) {
        // 允许DOM存贮
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);//启用数据库
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
    }

    @Override
    protected void initListeners() {
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard decides whether this click counts. When the user is logged in, the
                // click does nothing else here.
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(activityContext)) {
                        startActivityTo(LoginActivity.class);
                        ToastUtils.show("请先登录");
                        return;
                    }
                }
            }
        });
        commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                commentBtn.getWindowVisibleDisplayFrame(rect);
                // Uses the height hidden below the visible frame to guess the keyboard state.
                // Example: root height 2000 and rect.bottom 1200 give 800, which is over 200, so
                // the keyboard counts as shown and the send button replaces llTwo.
                int mainInvisibleHeight = commentBtn.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 200) {
                    //键盘显示
                    llTwo.setVisibility(View.GONE);
                    llbtnSendComment.setVisibility(View.VISIBLE);
                } else {
                    //键盘隐藏
                    llTwo.setVisibility(View.VISIBLE);
                    llbtnSendComment.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tvbtn_follow, R.id.ll_collection, R.id.ll_like, R.id.ll_share, R.id.llbtn_send_comment})
    public void doClick(View view) {
        // Every bound action needs a login; without one the user is sent to LoginActivity and
        // nothing is requested.
        if (LoginUtil.isLoggedIn(activityContext)) {
            switch (view.getId()) {
                case R.id.tvbtn_follow:// 关注点击
                    // 已关注
                    if (articleDetail != null && isFollowed) {
                        requestData(28);
                    } else if (articleDetail != null) { // 未关注
                        // The author's user_id is parsed as an int, and non-numeric text throws
                        // NumberFormatException. Equal ids block following oneself.
                        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(articleDetail.getArticle().getUser_id())) {
                            // 自己不能关注自己
                            ToastUtils.show("自己不能关注自己");
                        } else {
                            requestData(17);
                        }
                    }
                    break;
                case R.id.ll_collection:// 收藏点击
                    // Unlike follow, a collect request 27 is sent even before the detail has
                    // loaded.
                    if (articleDetail != null && isCollected) {
                        requestData(34);
                    } else {
                        requestData(27);
                    }
                    break;
                case R.id.ll_share:
                    // 获取分享内容
                    switch (promoteType) {
                        // Promote type 13 offers no share.
                        case 13:

                            break;
                        default: {
                            if (articleDetail != null && !StringUtil.isEmpty(articleDetail.getArticle().getShare_url())) {
                                // When the article has no share image, the author's head image is
                                // used instead.
                                new ShareMenuDialog(this).showShareDialog(new ShareBean(articleDetail.getArticle().getShare_title(), articleDetail.getArticle().getShare_description(), articleDetail.getArticle().getShare_url(), articleDetail.getArticle().getShare_img() == null ? articleDetail.getAuthor_head_img() : articleDetail.getArticle().getShare_img()));
                            } else {
                                ToastUtils.show("分享的数据为空");
                            }
                        }
                        break;
                    }
                    break;
                case R.id.ll_like: // 点赞点击
                    if (articleDetail != null && articleDetail.getUser_article() != null) {
                        if (articleDetail.getUser_article().isPraise()) {
                            ivLike.setImageResource(R.drawable.icon_good);

                            // Un-liking needs confirmation: the positive button sends 128, and the
                            // negative button only closes the dialog.
                            new ConfirmDialog.Builder(this).setTitle("提示")
                                    .setMessage("你确定要取消点赞吗?")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData(128);
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } else {
                            requestData(95);
                        }
                    } else {
                        // Without detail or user-article data, a tap always sends like 95.
                        requestData(95);
                    }
                    break;
                case R.id.llbtn_send_comment:
                    // The trimmed text is kept in replyContent for the action 33 request; blank
                    // input stops here with a toast.
                    replyContent = etReply.getText().toString().trim();
                    if (StringUtil.isEmpty(replyContent)) {
                        ToastUtils.show("请输入回复内容！");
                        return;
                    }
                    requestData(33);
                    break;
            }
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
    }

    @Override
    public void requestData(int actionId) {
        // Dispatches on the numeric action id, and each branch posts one endpoint through
        // requester. Ids with no branch send nothing.
        Logger.d( "toRequest:" + "----->" + actionId);
        if (actionId == 25) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params);
        } else if (actionId == 27) {
            Map params = new HashMap<>();
            // Collect and un-collect use contentId only for types 12 and 14. Type 13 still sends
            // articleId here, unlike the like and visit actions.
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", contentId + "");
                    break;
                default:
                    params.put("id", articleId + "");
                    break;
            }

            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.COLLECT_ARTICLE, params);
        } else if (actionId == 34) {
            Map params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", contentId + "");
                    break;
                default:
                    params.put("id", articleId + "");
                    break;
            }
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.CANCEL_COLLECT_ARTICLE, params);
        } else if (actionId == 17) {
            Map params = new HashMap<>();
            // Follow, unfollow and comment read articleDetail without a null check, so they
            // require a loaded detail.
            params.put("id", articleDetail.getArticle().getUser_id() + "");
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, params);
        } else if (actionId == 28) {
            Map params = new HashMap<>();
            params.put("id", articleDetail.getArticle().getUser_id() + "");
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW_USER, params);
        } else if (actionId == 33) {
            Map params = new HashMap<>();
            params.put("Article_id", articleDetail.getArticle().getId() + "");
            // Replies carry the target comment's id as Parent_id, and top-level comments send "0".
            // replyTarget must be set whenever replyType is 1 or 2.
            if (replyType == 2 || replyType == 1) {
                params.put("Parent_id", replyTarget.getId() + "");
            } else {
                params.put("Parent_id", "0");
            }
            params.put("Content", replyContent + "");
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.ADD_COMMENT, params);
        } else if (actionId == 95) {
            Map params = new HashMap<>();
            // Like, un-like, visit record and the comment pages all send contentId for promote
            // types 12 to 14.
            switch (promoteType) {
                case 12:
                case 13:
                case 14:
                    params.put("id", contentId + "");
                    break;
                default:
                    params.put("id", articleId + "");
                    break;
            }
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.PRAISE_ARTICLE, params);
        } else if (actionId == 128) {
            Map params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 13:
                case 14:
                    params.put("id", contentId + "");
                    break;
                default:
                    params.put("id", articleId + "");
                    break;
            }
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.CANCEL_PRAISE_ARTICLE, params);
        } else if (actionId == 129) {
            Map params = new HashMap<>();
            Logger.d("埋点:" + "----->" + actionId);
            params.put("Os", "android");
            // tongjiType and userId go to the server unchanged as Form_link and User_id.
            params.put("Form_link", tongjiType);
            params.put("User_id", userId);
            params.put("type", "1");
            switch (promoteType) {
                case 12:
                case 13:
                case 14:
                    params.put("Content_id", contentId + "");
                    break;
                default:
                    params.put("Content_id", articleId + "");
                    break;
            }
            params.put("Local_link", "com.selnodex.itop.activity.hot.H5ProductDetilActivity");
            Logger.d("mTongjiType:----->" + tongjiType);
            Logger.d("initView:----->"+ articleId);
            Logger.d("initView:----->com.selnodex.itop.activity.hot.HotProductDetilActivity");
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.ADD_VISIT_RECORD, params);
        } else if (actionId == 168) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.PROMOTE_ARTICLE_DETAIL, params);
        } else if (actionId == 181) {
            Map<String, String> params = new HashMap<>();
            // The earnings request carries one field: the encrypted payload built by
            // restartActivity.
            String encryp = restartActivity();
            params.put("encryptString", encryp);
            requester.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.READ_EARNINGS, params);
        }
    }

    /**
     * Builds the earnings payload, with the article id and operation type 11, serialises it with
     * GsonUtil, and encrypts the JSON with the fixed RSA public key. articleId must be numeric, or
     * parseInt throws.
     */
    private String restartActivity() {
        EarningsBean earningsBean = new EarningsBean();
        earningsBean.setId(Integer.parseInt(articleId));
        earningsBean.setTraceOperationType(11);
        String encryp = RsaEncryptor.encryptWithPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB", GsonUtil.toJson(earningsBean));
        return encryp;
    }

    @Override
    public void onResult(int actionId, String result) {
        // Both detail endpoints share one parser and one UI path; a result whose "data" does not
        // parse leaves articleDetail null and skips the block.
        if (actionId == 25 || actionId == 168) {
            GenericJsonParser<ArticleDetailBean> parser = new GenericJsonParser<>(ArticleDetailBean.class);
            articleDetail = parser.parseObject(result, "data");
            if (articleDetail != null) {
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, articleDetail.getAuthor_head_img(), ivAuthorHead);
                setTitleText(articleDetail.getArticle().getTitle() + "");
                tvRead.setText(articleDetail.getArticle().getBrowse_count() + "");
                tvLike.setText(articleDetail.getArticle().getPraise_count() + "");
                tvWrite.setText(articleDetail.getArticle().getComment_count() + "");
                tvAuthorName.setText(articleDetail.getAuthor_nickname() + "");
                isFollowed = articleDetail.isFollow();
                if (articleDetail.getUser_article() != null) {
                    // isCollected is only refreshed when user-article data is present; otherwise
                    // the previous value stays.
                    isCollected = articleDetail.getUser_article().isCollection();
                }

                if (!AppUtils.isBlank(articleDetail.getArticle().getNesting_url())) {
                    // The nesting URL goes out as an EventBus event, and onEvent picks it up to
                    // load tvArticleTxt.
                    EventBus.getDefault().post(new PostResult("ARTICLE_DETIL", articleDetail.getArticle().getNesting_url()));
                }

                if (!AppUtils.isBlank(articleDetail.getArticle().getUrl())) {
                    // The main article URL loads into the runtime webView with macno 2, so that
                    // view keeps its initData width.
                    loadArticleIntoWebView(articleDetail.getArticle().getUrl(), this.webView,2);
                }

                if (articleDetail.getUser_article() != null) {
                    if (articleDetail.getUser_article().isPraise()) {
                        ivLike.setImageResource(R.drawable.icon_good);
                    }
                }
                // From here on, promote-type requests have a real id instead of "null".
                contentId = articleDetail.getArticle().getId();
                // The visit record is sent at most once: only with a non-blank userId and until a
                // 129 result sets tongjiSent.
                if (!AppUtils.isBlank(userId) && !tongjiSent) {
                    requestData(129);
                }
                Logger.e("getRequestData---->:"+ contentId);
                switch (promoteType) {
                    case 12:
                        break;
                    case 13:
                        // Type 13 requests its first comment page only now, because that request
                        // needs contentId.
                        loadFirstPage();
                        break;
                    case 14:
                        break;
                }
                switch (promoteType) {
                    case 8:
                        llXiaoli.setVisibility(View.GONE);
                        break;
                    case 13:
                        // For type 13 the panel shows only when the article is unread and has a
                        // positive read_price. For example, read_price 0 or had_read true hides
                        // it.
                        if (articleDetail.isHad_read() || (articleDetail.getRead_price() <= 0)) {
                            llXiaoli.setVisibility(View.GONE);
                        } else {
                            llXiaoli.setVisibility(View.VISIBLE);
                        }
                        circularProgressBar.setmReadTime(articleDetail.getRead_duration());
                        break;
                }
            }
        } else if (actionId == 27) { // 已收藏
            // Collect and follow flags change only on a successful result; the icon refresh at the
            // end of this method then shows the new state.
            isCollected = true;
        } else if (actionId == 34) {
            isCollected = false;
        } else if (actionId == 17) {
            isFollowed = true;
        } else if (actionId == 28) {
            isFollowed = false;
        } else if (actionId == 33) {//评论提交成功
            ToastUtils.show("评论成功");
            etReply.setText(null);
            replyContent = "";
            replyType = 0;
            if (KeyboardUtils.isSoftInputShown(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            // The first page is reloaded so the new comment appears; replyType is reset, so the
            // next post is a top-level comment.
            loadFirstPage();
        } else if (actionId == 95) {
            ivLike.setImageResource(R.drawable.icon_good);
            if (articleDetail != null) {
                // The count is taken from the loaded detail. For example, praise_count "12" shows
                // 13, and the initBehaviors call below then fetches the server's own count.
                int likeCount = Integer.parseInt(articleDetail.getArticle().getPraise_count()) + 1;
                tvLike.setText(likeCount + "");
            }
            initBehaviors();
        } else if (actionId == 128) {
            ivLike.setImageResource(R.drawable.hot_icon_good);
            if (articleDetail != null) {
                int likeCount = Integer.parseInt(articleDetail.getArticle().getPraise_count()) - 1;
                tvLike.setText(likeCount + "");
            }
            initBehaviors();
        } else if (actionId == 129) {
            tongjiSent = true;
            Logger.d("getRequestData:" + "----->" + result.toString());
        } else if (actionId == 181) {
            // Only three data values get a response (a reward dialog or the server message as a
            // toast); any other value does nothing.
            switch (JsonUtils.getData(result)) {
                case "Succeed":
                    RewardUtils.showRewardDialog(activityContext);
                    break;
                case "HadFinish":
                    ToastUtils.show(JsonUtils.getMessage(result));
                    break;
                case "HadAddBenefit":
                    ToastUtils.show(JsonUtils.getMessage(result));
                    break;
            }
        }
        // Runs after every result, whatever the action, so the collect and follow icons always
        // match the two flags.
        if (isCollected) {
            ivCollectionStatus.setImageResource(R.drawable.hot_icon_havecollection);
            tvCollectionStatus.setText("已收藏");
        } else {
            ivCollectionStatus.setImageResource(R.drawable.hot_icon_collect);
            tvCollectionStatus.setText("收藏");
        }
        if (isFollowed) {
            tvbtnFollow.setImageResource(R.drawable.icon_is_focus_slices);
        } else {
            tvbtnFollow.setImageResource(R.drawable.icon_focus_slices);
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A first load always restarts paging at page 1 with 20 items per page.
            pageIndex = 1;
            Map params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 13:
                case 14:
                    params.put("id", contentId + "");
                    break;
                default:
                    params.put("id", articleId + "");
                    break;
            }
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");
            // Tagged action 1; the result goes to onFirstResult.
            commentRequester.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
        }
    }


    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            // Offline, the footer switches to click-to-load so the user can retry.
            loadMoreFooterHelper.showClickToLoad(footerView);
        } else if (!isLoading) {
            // A next page is requested only once at least 20 comments are loaded. For example, 20
            // loaded comments with pageIndex 1 request page 2, while 15 comments request nothing.
            if (commentList.size() >= 20) {
                pageIndex = pageIndex + 1;
                Logger.d("toLoadMoreRequest" + pageIndex);
                loadMoreFooterHelper.showLoading(footerView);
                Map params = new HashMap<>();
                switch (promoteType) {
                    case 12:
                    case 13:
                    case 14:
                        params.put("id", contentId + "");
                        break;
                    default:
                        params.put("id", articleId + "");
                        break;
                }
                params.put("PageIndex", pageIndex + "");
                params.put("PageCount", "20");
                params.put("OrderByValue", "");
                params.put("OrderBy", "");
                // Tagged action 2; success goes to onSecondResult, and failure rolls pageIndex
                // back.
                commentRequester.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
            }
        }

    }

    @Override
    public void onFirstResult(int actionId, String result) {
        List<ArticleHotCommetBean> commentItemList = parseComments(result);
        // A first page replaces the list rather than extending it.
        commentList.clear();
        if (commentItemList != null) {
            commentList.addAll(commentItemList);
        }
        // The adapter is rebuilt from the new list; content is shown only when at least one
        // comment exists.
        initViews();
        if (commentList.size() != 0) {
            showContentView();
        }
    }

    @Override
    public void onSecondResult(int actionId, String result) {
        List<ArticleHotCommetBean> newCommentList = parseComments(result);
        // An empty page marks the footer "no more", but the adapter is still notified.
        if (newCommentList.size() == 0) {
            loadMoreFooterHelper.showNoMore(footerView);
        }
        commentList.addAll(newCommentList);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int actionId, String result) {
        // Action 30 is ignored here.
        if (30 != actionId) {
            // Undoes the page increment so that a retry asks for the same page: a failed page 3
            // leaves pageIndex at 2.
            if (actionId == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (actionId == 2) {
                loadMoreFooterHelper.showClickToLoad(footerView);
            } else if (actionId == 181) {
                Logger.d("收益数据=" + result);
            }
        }
    }

    @Override
    public void onFailure(int actionId, String error) {
        // Every failure shows its message, including action 30, before the shared page rollback.
        ToastUtils.show(error);
        if (30 != actionId) {
            if (actionId == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (actionId == 2) {
                loadMoreFooterHelper.showClickToLoad(footerView);
            } else if (actionId == 181) {
                Logger.d("收益数据=" + error);
            }
        }
    }

    @Override
    public void onStatus(int actionId, boolean loading) {
        if (30 != actionId) {
            // When any action other than 30 stops loading, isLoading is cleared and the refresh
            // spinner stops.
            if (!loading) {
                isLoading = loading;
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        if (loading) {
            // Only the article detail request 25 shows the blocking loading dialog; the dialog is
            // dismissed whenever any request stops.
            if (25 == actionId) {
                showLoading("数据请求中...", true);
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onRefresh() {
        initBehaviors();
    }

    public void initViews() {
        // Comments with parent_id 0 are top-level, and all others are replies. The adapter gets
        // both lists.
        List<ArticleHotCommetBean> commentList0 = new ArrayList<>();
        List<ArticleHotCommetBean> commentList1 = new ArrayList<>();
        for (ArticleHotCommetBean commentBean : commentList) {
            if (commentBean.getParent_id() == 0) {
                commentList0.add(commentBean);
            } else {
                commentList1.add(commentBean);
            }
        }


        // This activity is passed in as the listener that receives onItemClick.
        ArticleHotCommentAdapter commentAdapter = new ArticleHotCommentAdapter(activityContext, commentList0, commentList1, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(headerAdapter);
        // One vertical span. HeaderSpanSizeLookup sizes the header and footer rows against that
        // span count.
        final ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Returns an empty list when the response is not JSON or has no "data". org.json's getString
     * turns a JSON array into its text before parseList reads it.
     */
    public List<ArticleHotCommetBean> parseComments(String json) {
        GenericJsonParser<ArticleHotCommetBean> parser = new GenericJsonParser<>(ArticleHotCommetBean.class);
        String listJson = "";
        List<ArticleHotCommetBean> dataList = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            listJson = jsonObject.getString("data");
            dataList = parser.parseList(listJson);
        } catch (JSONException e) {
            e.printStackTrace();
            dataList = new ArrayList<ArticleHotCommetBean>();
        }
        return dataList;
    }


    @Override
    public void onReload() {
        // Offline, the reload is refused with a toast; otherwise the base reload runs and the
        // detail is fetched again.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            initBehaviors();
        }
    }

    private void detachAppContext() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isShow && scrollDistance > scrollThreshold) {
                    isShow = false;
                    scrollDistance = 0;
                } else if (!isShow && scrollDistance < -scrollThreshold) {
                    isShow = true;
                    scrollDistance = 0;
                }

                if ((isShow && dy > 0) || (!isShow && dy < 0)) {
                    scrollDistance += dy;
                }
            }

            boolean isShow = true;
            int scrollDistance = 0;
        });
    }

    @Override
    public void onItemClick(boolean isShow, int type, ArticleHotCommetBean commentBean) {
        // The tapped comment becomes the reply target even when isShow is false.
        this.replyTarget = commentBean;
        if (isShow) { //回复
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            etReply.requestFocus();
            etReply.findFocus();
            InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focuses the reply box and forces the soft keyboard open for it.
            ims.showSoftInput(etReply, InputMethodManager.SHOW_FORCED);
            ims.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            ims.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            // Only types 1 and 2 set replyType and the hint. Any other type keeps the previous
            // replyType while replyTarget has already changed.
            if (type == 1) {
                replyType = 1;
                etReply.setHint("回复" + commentBean.getUser_name() + ":");
            } else if (type == 2) {
                replyType = 2;
                etReply.setHint("回复" + commentBean.getUser_name() + ":");
            }
        }
    }

    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onMoved(int dx, int dy) {
        }
    }


    WebChromeClient chromeClient = new WebChromeClient() {
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            super.onReceivedIcon(webView, bitmap);
        }

        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    };

    /**
     * 进度条前端-WebChromeClient
     */
    class ProgressChromeClient extends WebChromeClient {
        private ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities the page started are passed to jsBridge, which exists only after
        // initData.
        if (jsBridge != null) {
            jsBridge.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
