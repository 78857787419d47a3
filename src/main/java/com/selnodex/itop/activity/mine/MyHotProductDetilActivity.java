/*
 * Shows an article with its body, a linked web page, counts, author, review status and a paged
 * comment list, and offers editing, publishing or withdrawing, deleting and replying. Loading
 * starts in initData through initBehaviors, which after a short delay fires the detail request
 * (flag 25) together with the first comment page. Detail and action replies come back through
 * onResult and comment pages through onFirstResult and onSecondResult, all matched by integer
 * flags. The parsed articleDetail is shared state: the follow, comment, delete and show requests
 * read it, so they need the detail reply first. Pages in the WebViews reach the activity through a
 * JS bridge and EventBus, and payment results go back to them as a call to a stored callback name.
 */
package com.selnodex.itop.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ArticleHotCommentAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ActivityResultHandler;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.BaseWebChromeClient;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.JsBridge;
import unnamed.JsBridge2;
import unnamed.JsCallbackListener;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.RequestView;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * The activity is its own refresh listener, request view, list view, JS callback listener and
 * bridge callback. Every network result, page-bridge call and keyboard-driven UI change therefore
 * lands on methods of this one object and shares its fields.
 */
public class MyHotProductDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RequestView, ListDataView
        , ActivityResultHandler.MessageCallback, ActivityResultHandler.CallbackListener, RequestCallback2, JsCallbackListener {

    public static final String defaultKey = "";

    /**
     * Accepts one identifier or a dot-separated chain of them, such as "page.onPay" or "$cb_2". A
     * string containing parentheses, quotes, spaces, semicolons or a leading digit does not match.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Checks callbackName before onEvent pastes it into a javascript: URL. A null name returns
     * false instead of throwing, so an unset callback just skips the call.
     */
    private static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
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
    @BindView(R.id.llbtn_edit)
    LinearLayout llbtnEdit;
    @BindView(R.id.llbtn_shelves)
    LinearLayout llbtnShelves;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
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
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.tvbtn_follow)
    TextView tvbtnFollow;
    @BindView(R.id.tv_article_txt)
    WebView tvArticleTxt;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.go_top)
    ImageButton goTop;
    @BindView(R.id.ivbtn_edit)
    ImageView ivbtnEdit;
    @BindView(R.id.ivbtn_shelves)
    ImageView ivbtnShelves;
    @BindView(R.id.tv_shelves)
    TextView tvShelves;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_send_btn)
    LinearLayout llSendBtn;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.comment_btn)
    CardView commentBtn;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ivbtn_delete)
    ImageView ivbtnDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.llbtn_delete)
    LinearLayout llbtnDelete;
    private MaterialDialog loadingDialog2;
    /**
     * Created once in initData with this activity passed in several roles. It is used here as a
     * message queue (post, sendMessage, removeCallbacks) and as the receiver of forwarded activity
     * results, and it is set to null in onDestroy.
     */
    private ActivityResultHandler<MyHotProductDetilActivity> jsBridge;
    /**
     * Holds the last runnable posted by setOnEditWebJsListener, so onDestroy can remove it if it
     * has not run yet.
     */
    private Runnable jsRunnable;
    /**
     * Name of the page's JavaScript function for payment results, supplied through
     * setOnCallBackListener. It stays null until then, and onEvent makes no call while it is null.
     */
    private String callbackName;
    private String orderNo;
    private boolean loading = false;
    /**
     * One-based number of the comment page last requested. loadFirstPage sets it to 1,
     * loadNextPage adds one, and a failed next-page request takes that step back.
     */
    private int pageIndex = 0;
    private LoadMoreView footerLoader = null;
    private View footerView = null;

    private String articleId = "";
    /**
     * All comments loaded so far across pages, with top-level comments and replies mixed together.
     * initViews splits them by parent id.
     */
    private List<ArticleHotCommetBean> comments = new ArrayList<>();
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private boolean isFollowed = false;
    private String replyContent = "";
    private boolean isCollected = false;
    private Handler handler = new Handler();

    private ArticleDetailBean articleDetail;
    private int replyType = 0;//  0:评论文章   1、2：回复评论
    /**
     * The comment chosen in onItemClick. Its id becomes Parent_id when a comment is sent with
     * replyType 1 or 2, and it is cleared after a successful send.
     */
    private ArticleHotCommetBean replyTarget;
    ResultListener articleRequester;
    Dispatcher commentRequester;
    /**
     * The URL the WebViews last navigated to within the app. It is updated in setupWebView's
     * posted runnable and in shouldOverrideUrlLoading, and onKeyDown compares it with initialUrl.
     */
    private String currentUrl = "";
    /**
     * A copy of currentUrl taken at the start of each setupWebView call, before that call's URL is
     * recorded.
     */
    private String initialUrl = "";
    /**
     * The value sent as isShow with request 77. onClick sets it just before the request: false to
     * withdraw and true to publish.
     */
    private boolean isShow = false;//商品上下架 是否在架 默认为No 选择上架Yes

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Sizes webView to the screen minus 40 dp of width and 150 dp of height; for example, a 1080
     * px wide screen at density 3 gives 1080 - 120 = 960 px. The cast requires webView's parent to
     * be a LinearLayout. The method then creates the bridge and starts loading through
     * initBehaviors.
     */
    @Override
    protected void initData() {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) webView.getLayoutParams();
        params1.width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(activityContext, 40.0F);
        params1.height = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(activityContext, 150.0F);
        Logger.d("获取屏幕的高度=" + params1.height + "," + "获取屏幕的宽度=" + params1.width);
        webView.setLayoutParams(params1);
        // The bridge is made only when absent, so a repeated initData keeps the same bridge and
        // any runnable already queued on it.
        if (jsBridge == null) {
            Logger.d("initData---->:" + jsBridge);
            jsBridge = new ActivityResultHandler<>(this, this, webView, this, this);
            Logger.d("initData---->:" + jsBridge);
        }
        initBehaviors();
    }

    /**
     * Entry point from the page bridge. The runnable sends message what=1 carrying the callback
     * name through jsBridge, and posting it defers the send until the queue reaches it instead of
     * running inside the bridge call. Each call replaces jsRunnable, so onDestroy can only remove
     * the latest one.
     */
    @Override
    public void setOnEditWebJsListener(String callbackName) {
        jsRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.d("initData---->:" + jsBridge);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = callbackName;
                jsBridge.sendMessage(msg);
            }
        };
        jsBridge.post(jsRunnable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhot_product_detail;
    }

    @Override
    protected void initWidgets() {
        // Reads the article id from the launching intent. The intent must carry extras, because
        // getExtras is dereferenced directly. The id feeds the detail, collect and comment
        // requests.
        articleId = getIntent().getExtras().getString("");
        Logger.d("H5 id=" + articleId);

        // Two requesters report back to this activity. articleRequester (sendParams) carries the
        // detail and action flags into onResult, and commentRequester (dispatch) carries comment
        // pages as flags 1 and 2 into onFirstResult and onSecondResult.
        articleRequester = new ApiErrorHandler(activityContext, this);
        commentRequester = new NetworkErrorHandler(activityContext, this);

        // The refresh listener stays registered while pull-down is disabled, so the layout serves
        // only as a spinner that setRefreshing turns on and off.
        swipeRefreshLayout.setOnRefreshListener(this);
        //禁用下拉刷新
        swipeRefreshLayout.setEnabled(false);
    }


    /**
     * Shared load and reload path, called from initData, the login event, onRefresh and onReload.
     * Each call starts both requests again.
     */
    private void initBehaviors() {
        rl.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // After 200 ms on the refresh layout's queue, the spinner is shown and the detail
                // request (25) and the first comment page are fired together. Their responses
                // arrive independently, so either one may be handled first.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        requestData(25);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Without network, the content container is hidden and the error view takes its place.
            // Nothing is requested.
            rl.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void initListeners() {
        // Detects the soft keyboard on each layout pass: the root view height minus the bottom of
        // the visible window frame is the space covered at the bottom. For example, a 1920 px root
        // with a visible bottom of 1100 gives 820, which is over the 200 px threshold, so the
        // action buttons hide and the send button and comment box show. When the keyboard closes,
        // the gap falls to 200 or less and the reverse applies.
        commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r将存放装饰view窗体的大小
                commentBtn.getWindowVisibleDisplayFrame(r);
                int screenHeight = commentBtn.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    llBtn.setVisibility(View.GONE);
                    llSendBtn.setVisibility(View.VISIBLE);
                    commentBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.VISIBLE);
                    llSendBtn.setVisibility(View.GONE);
                    commentBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The pending bridge runnable is removed before the bridge is dropped. Both WebViews are
        // then torn down before super.onDestroy.
        if (jsBridge != null) {
            jsBridge.removeCallbacks(jsRunnable);
            jsBridge = null;
            Logger.d("onDestroy---->:" + jsBridge);
        }
        clearWebView(webView);
        clearWebView(tvArticleTxt);
        super.onDestroy();
        if (loadingDialog2 != null) {
            loadingDialog2.show();
        }
        if (webView != null) {
            webView = null;
            Logger.d("onDestroy---->:" + webView);
        }
    }

    /**
     * 清除Webview
     */
    private void clearWebView(WebView webView) {
        // Removes the view from its parent before stopping and destroying it, so the layout holds
        // no destroyed view. A null view is skipped entirely.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            NetworkUtils.clearWebCache(this);
            CookieSyncManager.createInstance(this);
            // CookieManager's cookie store is shared by every WebView in the app, so removing all
            // cookies here also affects pages shown in other screens.
            CookieManager.getInstance().removeAllCookie();
            webView.clearCache(true);
            // 清除网页访问留下的缓存
            // 由于内核缓存是全局的因此这个方法不仅仅针对webView而是针对整个应用程序.
            webView.clearFormData();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            // Any Throwable from destroy is swallowed, so onDestroy still goes on to
            // super.onDestroy.
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Routes EventBus posts by tag. "ARTICLE_DETIL" is posted by restartActivity itself with the
     * nested URL, which is then loaded into the article body view as type 1. "login" reloads
     * everything, and "HOT_INFORMATION_TYPE" closes the screen.
     */
    @Override
    public void onEvent(PostResult pEvent) {
        super.onEvent(pEvent);
        // getTag is called on every branch, so each posted event must carry a non-null tag.
        if (pEvent.getTag().equals("login")) {
            initBehaviors();
        } else if (pEvent.getTag().equals("ARTICLE_DETIL")) {
            setupWebView((String) pEvent.getResult(), tvArticleTxt, 1);
            Logger.d("onEvent--->:" + pEvent.getResult());
        } else if (pEvent.getTag().equals("HOT_INFORMATION_TYPE")) {
            finish();
        }
        try {
            // Payment tags are checked separately after the routing above, and each one turns its
            // result into JSON for the page's callback. For "wx_pay", the result is the status
            // string, and orderNo is the value the bridge last supplied.
            if (pEvent.getTag().equals("wx_pay")) {
                String mSucess = (String) pEvent.getResult();
                JSONObject json = new JSONObject();
                json.put("situation", mSucess);
                json.put("orderNo", orderNo);
                //回调给前端
                if (webView != null && isJsFunctionName(callbackName)) {
                    // The JSON text becomes the single argument of a call to the checked function
                    // name, for example callback({"situation":...,"orderNo":...}).
                    webView.loadUrl("javascript:" + callbackName + "(" + json.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");
            } else if (pEvent.getTag().equals("WX_AMOUNT")) {
                // The result is a String array whose first item is the status and whose second is
                // a number in text form. For example, {"paid","12.50"} yields
                // {"situation":"paid","balance":12.5}.
                String[] result = (String[]) pEvent.getResult();
                JSONObject json = new JSONObject();
                json.put("situation", result[0]);
                json.put("balance", Double.valueOf(result[1]));
                //回调给前端
                if (webView != null && isJsFunctionName(callbackName)) {
                    webView.loadUrl("javascript:" + callbackName + "(" + json.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /******************************************MVP******************************************************/
    // 获取服务器发送的数据,通用于本Activity中获取数据
    @Override
    public void requestData(int flag) {
        // Flags pick the endpoint: 25 is detail, 27 and 34 collect and uncollect, 17 and 28 follow
        // and unfollow the author, 33 adds a comment, 78 deletes and 77 sets show. Only 25, 27 and
        // 34 use articleId alone; the others read articleDetail, so they need the detail response
        // parsed first. Any other flag sends nothing.
        if (flag == 25) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params);
        } else if (flag == 27) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.COLLECT_ARTICLE, params);
        } else if (flag == 34) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.CANCEL_COLLECT_ARTICLE, params);
        } else if (flag == 17) {
            Map params = new HashMap<>();
            // For follow and unfollow, the author's user id is sent, not the article id.
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, params);
        } else if (flag == 28) {
            Map params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.UNFOLLOW_USER, params);
        } else if (flag == 33) {
            Map params = new HashMap<>();
            params.put("Article_id", "" + articleDetail.getArticle().getId());
            // Parent_id is 0 for a comment on the article and the chosen comment's id for a reply;
            // for example, replying to comment 57 sends "57". replyType 1 or 2 therefore needs
            // replyTarget to be set.
            if (replyType == 2 || replyType == 1) {
                params.put("Parent_id", "" + replyTarget.getId());
            } else {
                params.put("Parent_id", "0");
            }
            params.put("Content", "" + replyContent);
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.ADD_COMMENT, params);
        } else if (flag == 78) {
            Map params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getId());
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.DELETE_ARTICLE, params);
        } else if (flag == 77) {
            Map params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getId());
            // The boolean is sent as the text "true" or "false".
            params.put("isShow", "" + isShow);
            articleRequester.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.SET_ARTICLE_SHOW, params);
        }
    }

    //数据返回
    @Override
    public void onResult(int flag, String result) {
        // Replies to articleRequester's flags arrive here. Flags 27, 34, 17 and 28 only record the
        // new state in fields and do not touch any view.
        Logger.d("getLoadMoreData--->: " + result.toString());
        if (flag == 25) {
            GenericJsonParser<ArticleDetailBean> parser = new GenericJsonParser<>(ArticleDetailBean.class);
            // Parses the "data" member into articleDetail, then restartActivity renders it onto
            // the screen.
            articleDetail = parser.parseObject(result, "data");
            restartActivity();
        } else if (flag == 27) {
            isCollected = true;
        } else if (flag == 34) {
            isCollected = false;
        } else if (flag == 17) {
            isFollowed = true;
        } else if (flag == 28) {
            isFollowed = false;
        } else if (flag == 33) {  // 发表评论
            ToastUtils.show("评论成功");
            etReply.setText(null);
            replyContent = "";
            // Resetting replyType and replyTarget makes the next send a top-level comment unless
            // another comment is chosen. The first comment page is then reloaded so the new
            // comment appears.
            replyType = 0;
            replyTarget = null;
            if (KeyboardUtils.isSoftInputShown(MyHotProductDetilActivity.this)) {
                KeyboardUtils.hideSoftInput(MyHotProductDetilActivity.this);
            }
            loadFirstPage();
        } else if (flag == 77 || flag == 78) {
            // Both a show-state change and a delete leave this screen for MineHotActivity with
            // status "1" and finish this activity.
            Bundle bundle = new Bundle();
            bundle.putString("status", "1");
            ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle);
            finish();
        }
    }

    /**
     * Renders articleDetail: follow and collect flags, title, body, linked page, author, counters
     * and status controls. It starts no activity and needs articleDetail already parsed.
     */
    private void restartActivity() {
        if (articleDetail != null) {
            isFollowed = articleDetail.isFollow();
            if (articleDetail.getUser_article() != null) {
                isCollected = articleDetail.getUser_article().isCollection();
            }
        }
        toolbarTitle.setText("" + articleDetail.getArticle().getTitle());
        // With a nested URL, the body is loaded by posting "ARTICLE_DETIL" to EventBus, which
        // onEvent turns into setupWebView on tvArticleTxt as type 1. Otherwise the article's HTML
        // content is loaded straight into the same view with no base URL.
        if (!(AppUtils.isBlank(articleDetail.getArticle().getNesting_url()))) {
            EventBus.getDefault().post(new PostResult("ARTICLE_DETIL", articleDetail.getArticle().getNesting_url()));
        } else {
            tvArticleTxt.loadDataWithBaseURL(null, articleDetail.getArticle().getContent(), "text/html", "utf-8", null);
            tvArticleTxt.getSettings().setJavaScriptEnabled(true);
            tvArticleTxt.setWebChromeClient(new WebChromeClient());
        }
        // The article's URL goes to webView as type 2, so onPageFinished keeps the width initData
        // set instead of stretching it to the screen.
        setupWebView(articleDetail.getArticle().getUrl(), webView, 2);
        GlideImageUtils.loadCircleAvatarNoFade(activityContext, articleDetail.getAuthor_head_img(), ivAuthorHead);
        tvRead.setText("" + articleDetail.getArticle().getBrowse_count());
        tvLike.setText("" + articleDetail.getArticle().getPraise_count());
        tvWrite.setText("" + articleDetail.getArticle().getComment_count());
        tvTime.setText("" + articleDetail.getArticle().getCreate_datetime());
        tvAuthorName.setText("" + articleDetail.getAuthor_nickname());
        //审核状态 0 待审核,1 审核中,2 已审核 3 审核不通过
        switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
            // Statuses 0, 1 and 3 turn the shelves button into a delete button. Status 2 makes it
            // withdraw when the article is shown and publish when it is not, and only the
            // not-shown case reveals the separate delete button.
            case 0:
            case 1:
            case 3:
                ivbtnShelves.setImageResource(R.drawable.zuo_icon_delete);
                tvShelves.setText("删除");
                break;
            case 2:
                if (articleDetail.getArticle().isShow()) {//是否上架 true 上架,false 下架
                    tvShelves.setText("下架");
                    ivbtnShelves.setImageResource(R.drawable.hotdetail_icon_xiajia);
                } else {
                    tvShelves.setText("上架");
                    ivbtnShelves.setImageResource(R.drawable.hotdetail_icon_shangjia);
                    llbtnDelete.setVisibility(View.VISIBLE);
                    tvDelete.setText("删除");
                    ivbtnDelete.setImageResource(R.drawable.zuo_icon_delete);
                }
                break;
            default:
                break;
        }
        // This second pass on the same status sets the status label. An unknown status hides the
        // label, while a shown status-2 article keeps whatever visibility the label already had.
        switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
            case 0:
                tvbtnFollow.setText("待审核");
                break;
            case 1:
                tvbtnFollow.setText("审核中");
                break;
            case 2:
                if (articleDetail.getArticle().isShow()) {//是否上架 true 上架,false 下架
                    tvbtnFollow.setText("进行中");
                } else {
                    tvbtnFollow.setVisibility(View.VISIBLE);
                    tvbtnFollow.setText("已下架");
                }
                break;
            case 3:
                tvbtnFollow.setText("审核不通过");
                break;
            default:
                tvbtnFollow.setVisibility(View.GONE);
                break;
        }
    }

    //第一次加载时调用
    @Override
    public void loadFirstPage() {
        // Without network, the spinner is stopped and nothing is sent, leaving pageIndex and the
        // list unchanged.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Always restarts at page 1 with 20 comments per page and empty ordering. It is sent as
        // flag 1, so the reply lands in onFirstResult.
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + articleId);
        params.put("PageIndex", "" + pageIndex);
        params.put("PageCount", "" + 20);
        params.put("OrderByValue", "");
        params.put("OrderBy", "");
        commentRequester.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENTS, params);
    }

    //上啦加载调用
    @Override
    public void loadNextPage() {
        // Skips while a request is marked in flight and when offline. It also skips when fewer
        // than 20 comments are loaded in total, which means the first page came back short and
        // there is nothing more to fetch.
        if (loading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerLoader.showClickToLoad(footerView);
            return;
        }
        if (comments.size() < 20) {
            return;
        }
        // pageIndex is raised before sending, so the request asks for the next page. onError and
        // onFailure undo the step if the request fails.
        pageIndex++;
        footerLoader.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + articleId);
        params.put("PageIndex", "" + pageIndex);
        params.put("PageCount", "" + 20);
        params.put("OrderByValue", "");
        params.put("OrderBy", "");
        commentRequester.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENTS, params);
    }

    /**
     * Replaces the whole list with page 1 and rebuilds the adapter. The content view is shown only
     * when at least one comment came back; otherwise the page state is left as it was.
     */
    @Override
    public void onFirstResult(int flag, String result) {
        Logger.d("getLoadMoreData--->: " + result.toString());
        List<ArticleHotCommetBean> list = parseComments(result);
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        initViews();
        if (comments.size() != 0) {
            showContentView();
        }
    }

    /**
     * An empty page switches the footer to its no-more state. The items are then appended to
     * comments, and the wrapping adapter is told to redraw.
     */
    @Override
    public void onSecondResult(int flag, String result) {
        List<ArticleHotCommetBean> list = parseComments(result);
        if (list.size() == 0) {
            footerLoader.showNoMore(footerView);
        }
        comments.addAll(list);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Request 30 skips the paging recovery. For a failed next page (flag 2), pageIndex steps back
     * and the footer offers a tap to retry; for example, a failed request for page 3 returns
     * pageIndex to 2, so the next loadNextPage asks for 3 again. The pageIndex > 1 test keeps it
     * from dropping below 1.
     */
    @Override
    public void onError(int flag, String msg) {
        ToastUtils.show(msg);
        if (30 != flag) {
            if (flag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (flag == 2) {
                footerLoader.showClickToLoad(footerView);
            }
        }
    }

    /**
     * Applies the same recovery as onError, for requests that failed outright rather than
     * returning an error message.
     */
    @Override
    public void onFailure(int flag, String msg) {
        ToastUtils.show(msg);
        if (30 != flag) {
            if (flag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (flag == 2) {
                footerLoader.showClickToLoad(footerView);
            }
        }
    }

    /**
     * Called when a request begins and when it ends. At the end of any request other than 30, the
     * loading flag is cleared and the spinner stops. The blocking dialog is shown only for the
     * detail request (25) but is dismissed at the end of any request.
     */
    @Override
    public void onStatus(int flag, boolean requestBegin) {
        if (30 != flag && !requestBegin) {
            loading = requestBegin;
            swipeRefreshLayout.setRefreshing(false);
        }
        if (requestBegin) {
            if (25 == flag) {
                showLoading("数据请求中...", true);
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Pull-to-refresh reuses the full reload path in initBehaviors.
     */
    @Override
    public void onRefresh() {
        initBehaviors();
    }

    //设置适配器
    public void initViews() {
        /*
        * HeaderAdapter
        * */
        List<ArticleHotCommetBean> parantList = new ArrayList<>();
        // Comments with parent id 0 go to the first list and all others to this one. The adapter
        // receives both lists.
        List<ArticleHotCommetBean> childList = new ArrayList<>();
        for (ArticleHotCommetBean bean : comments) {
            //让评论里面只显示父评论，子评论显示在父评论的container里面
            if (bean.getParent_id() == 0) {
                parantList.add(bean);
            } else {
                childList.add(bean);
            }
        }
        // A new adapter and header wrapper are built on every call, so the list is always rebuilt
        // in full from comments.
        ArticleHotCommentAdapter adapter = new ArticleHotCommentAdapter(activityContext, parantList, childList, this, 1);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(headerAdapter);
        // A one-column vertical staggered grid lays items out as a plain list. The span lookup is
        // built from the adapter just set on the RecyclerView, so setAdapter must come first.
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        staggeredGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredGridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    //解析数据
    public List<ArticleHotCommetBean> parseComments(String result) {
        // Reads the "data" member as text and parses it as a list. Malformed JSON or a missing
        // "data" key gives an empty list instead of an exception.
        List<ArticleHotCommetBean> comments;
        GenericJsonParser<ArticleHotCommetBean> parse = new GenericJsonParser(ArticleHotCommetBean.class);
        try {
            JSONObject object = new JSONObject(result);
            comments = parse.parseList(object.getString("data"));
        } catch (JSONException e) {
            comments = new ArrayList<>();
            e.printStackTrace();
        }
        return comments;
    }

    //弹出回复输入框
    @Override
    public void onItemClick(boolean isReply, int type, ArticleHotCommetBean comment) {
        // replyTarget is updated on every call. Only when isReply is false is the input focused
        // and the keyboard opened, which in turn makes the layout listener swap in the send
        // button. Types other than 1 and 2 leave replyType unchanged.
        this.replyTarget = comment;
        if (!isReply) {
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            etReply.requestFocus();
            etReply.findFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etReply, 2);
            inputManager.toggleSoftInput(0, 2);
            inputManager.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            if (type == 1) {
                replyType = type;
                etReply.setHint("回复" + comment.getUser_name() + ":");
            } else if (type == 2) {
                replyType = type;
                etReply.setHint("回复" + comment.getUser_name() + ":");
            }
        }
    }

    /**
     * Single handler for the five buttons bound through ButterKnife, told apart by view id.
     */
    @OnClick({R.id.ll_send_btn, R.id.llbtn_shelves, R.id.llbtn_edit, R.id.return_back, R.id.llbtn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                // Reloads the linked page, then leaves the screen through the normal back path.
                webView.reload();
                onBackPressed();
                break;
            case R.id.llbtn_edit:
                // Opens MineHotActivity with the whole detail as a Serializable extra and status
                // "1". The extra is null if the detail has not loaded yet.
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleDetailBean", articleDetail);
                bundle.putString("status", "1");
                ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle);
                break;
            case R.id.llbtn_shelves:
                // Follows the same status rules restartActivity used to label this button, so the
                // label and the action match. Statuses 0, 1 and 3 delete after confirmation;
                // status 2 withdraws after confirmation or publishes at once.
                switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                    case 0:
                    case 1:
                    case 3:
                        //删除
                        new ConfirmDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("你确定要删除吗?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(78);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    case 2:
                        // isShow is reset to false first, so a withdrawal sends false. Only the
                        // publish branch sets it to true.
                        isShow = false;
                        //上下架
                        if (articleDetail.getArticle().isShow()) {//是否上架 true 上架,false 下架
                            //下架
                            new ConfirmDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("你确定要下架吗?")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData(77);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        } else {
                            isShow = true;
                            //上架
                            requestData(77);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.llbtn_delete:
                //删除
                new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("你确定要删除吗?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(78);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.ll_send_btn:
                // The text is saved into replyContent before the check, so request 33 sends
                // exactly what was typed. An empty entry only shows a toast.
                replyContent = etReply.getText().toString();
                if (StringUtil.isEmpty(replyContent)) {
                    ToastUtils.show("请输入回复内容！");
                } else {
                    requestData(33);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the page's payment callback name for onEvent; a later call replaces it.
     */
    @Override
    public void setOnCallBackListener(@NotNull String callback) {
        callbackName = callback;
    }

    /**
     * Stores the order number that is sent back to the page with "wx_pay" results.
     */
    @Override
    public void setOrderNoListener(@NotNull String mOrderNo) {
        orderNo = mOrderNo;
    }

    @Override
    public void onReload() {
        // Checks the network before the base reload, so an offline tap only shows a toast.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            return;
        }
        super.onReload();
        initBehaviors();
    }

    /**
     * 设置WebView并加载URL
     *
     * @param url        用户传入的URL
     * @param targetView 用户传入的Webview
     */
    private void setupWebView(String url, final WebView targetView, final int type) {
        // initialUrl takes currentUrl as it is now, before the posted runnable records this call's
        // url. Both WebViews share and overwrite this same pair of fields.
        initialUrl = currentUrl;
        WebSettings mWebSettings = targetView.getSettings();//获取WebView的设置
        String UA = mWebSettings.getUserAgentString() + " itopClient";//在浏览器UA后追加客户端标识
        mWebSettings.setUserAgentString(UA);//设置WebView的UA字符，设置自定义的UA
        mWebSettings.setJavaScriptEnabled(true);//设置能执行JavaScript脚本
        mWebSettings.setSupportZoom(true);//允许缩放
        mWebSettings.setUseWideViewPort(true);//缩放至屏幕的大小
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        mWebSettings.setTextZoom(100);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);//保存表单数据
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持jS打开新窗口
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        mWebSettings.setAppCacheEnabled(false);//将缓存特性关掉
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        targetView.setWebChromeClient(new BaseWebChromeClient());//添加脚本触发客户端方法
        // The iTop interface is added only when JsBridge2.isOwnPage accepts the url. Other pages
        // get no bridge object.
        if (JsBridge2.isOwnPage(url)) targetView.addJavascriptInterface(new JsBridge(this), "iTop");//添加JS监听Java的桥梁并命名，只给本应用的页面
        targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Logger.d("setWebView--->:" + url);
        // The WebViewClient setup and the load run later from the view's queue, after the settings
        // above have been applied.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtil.isEmpty(url)) {
                    currentUrl = url;
                } else {
                    currentUrl = url;
                }
                targetView.getSettings().setJavaScriptEnabled(true);
                targetView.setWebViewClient(new WebViewClient() {
                    // JsBridge2.openOutside gets the first say on every navigation. URLs it does
                    // not take are loaded in the same view and recorded in currentUrl, which
                    // onKeyDown later compares.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (JsBridge2.openOutside(view, url)) return true;
                        currentUrl = url;
                        view.loadUrl(currentUrl);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Type 2 keeps the width initData set. Other types are stretched to the
                        // full screen width once a page finishes, which requires a LinearLayout
                        // parent.
                        if (type != 2) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) targetView.getLayoutParams();
                            params.width = DensityUtils.getScreenWidth(activityContext);
                            targetView.setLayoutParams(params);
                        }
                        // Plays every audio element on the finished page. The setting below,
                        // available from API 17, drops the user-gesture requirement for media
                        // playback.
                        view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        }
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }

                    /*
                    * 处理https请求
                    * */
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        JsBridge2.openFailurePage(view);
                    }

                    /**
                     * 加载资源出错提示
                     */
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request,
                                                WebResourceError error) {
                        // Only main-frame failures show the failure page; broken images or scripts
                        // leave the page in place. This overload is called only on API 23 and
                        // later.
                        if (request.isForMainFrame()) {
                            JsBridge2.openFailurePage(view);
                        }
                    }
                });
                targetView.loadUrl(url);
            }
        });
    }

    /**
     * Results from screens the page opened are forwarded to the bridge. After onDestroy has
     * cleared the bridge, they are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (jsBridge != null) {
            jsBridge.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mBoolean = false;
        // Back with web history: if the page is still at initialUrl, the view reloads and the
        // screen closes as usual. After in-app navigation, the WebView steps back one page and the
        // key is consumed. Any other key, or back with no history, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (initialUrl.equals(currentUrl)) {//应用打开之后获取到的URL和点击处理后的URL作比较
                webView.reload();
                onBackPressed();//如果相等那就执行原来退出操作
                mBoolean = super.onKeyDown(keyCode, event);
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    mBoolean = true;
                } else {
                    onBackPressed();
                    mBoolean = super.onKeyDown(keyCode, event);
                }
            }
        } else {
            mBoolean = super.onKeyDown(keyCode, event);
        }
        return mBoolean;
    }

    /**
     * Scroll listener whose only action is requesting the next comment page when the list reaches
     * the bottom. Its other callbacks do nothing.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onMoved(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        /**
         * Reaching the bottom goes through loadNextPage's guards, so a short first page, an
         * offline state or a request in flight ends here without a request.
         */
        @Override
        public void onBottom() {
            loadNextPage();
        }
    }
}
