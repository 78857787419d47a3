/*
 * Shows one article: it loads the article's details, or a promotion article's details for promote
 * types 12 and 14, and loads its paged comments. It renders the article as a video, as inline HTML
 * or as a nested web page fragment, and handles follow, collect, like, share and comment actions.
 * Server calls go through requestData with numeric codes; onResult matches each reply by the same
 * code, updates isFollowed, isCollected and the like counter, and then redraws the collect and
 * follow buttons. Comments are fetched separately by loadFirstPage and loadNextPage and arrive in
 * onFirstResult and onSecondResult. For promote types 12 and 14, comments wait for the detail
 * reply because they need its contentId, and a progress ring reports read earnings once.
 */
package com.selnodex.itop.activity.hot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selnodex.itop.fragment.WebViewFragment;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.EarningsBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.view.PercentageRing;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialog;
import unnamed.LoadMoreView;
import unnamed.ApiConstants;
import unnamed.JsonUtils;
import unnamed.ListDataView;
import unnamed.ResultListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.JsBridge2;
import unnamed.KeyboardUtils;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.RsaEncryptor;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;
import unnamed.RewardUtils;
import unnamed.RequestCallback2;
import unnamed.RetryCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity that answers both request helpers' callbacks, the swipe-to-refresh gesture, list paging
 * and retry, and comment item clicks passed from the comment adapter.
 */
public class HotProductDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ListDataView, RequestCallback2, RetryCallback {
    public static final String ARTICLE_ID_KEY = "";
    /**
     * Keys for the intent extras that initWidgets reads.
     */
    public static final String ARTICLE_TYPE_KEY = "article_type";
    public static final String ARTICLE_PROMOTE_TYPE_KEY = "article_promote_type";
    public static final String TONGJI_TYPE_KEY = "tongji_type";
    public static final String USER_ID_KEY = "user_id";
    /**
     * This key is also used in the bundle handed to WebViewFragment, so the fragment receives the
     * nesting URL under the same name.
     */
    public static final String NESTING_URL_KEY = "nesting_url";
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.tvbtn_follow)
    ImageView tvbtnFollow;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_collection_status)
    TextView tvCollectionStatus;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.go_top)
    ImageButton goTop;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collection_status)
    ImageView ivCollectionStatus;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_hot_product_detail)
    RelativeLayout rlHotProductDetail;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_article_txt)
    WebView tvArticleTxt;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.comment_btn)
    CardView commentBtn;
    @BindView(R.id.videocontroller)
    JCVideoPlayer mVideocontroller;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_xiaoli)
    ImageView ivXiaoli;
    @BindView(R.id.ll_xiaoli)
    LinearLayout llXiaoli;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    @BindView(R.id.llbtn_send_comment)
    LinearLayout llbtnSendComment;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_iv)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitle;
    @BindView(R.id.fl_webView)
    FrameLayout flWebView;
    @BindView(R.id.circular_progress_bar)
    PercentageRing circularProgressBar;

    /**
     * Created in initWidgets. It sends the detail, action and report requests, and each reply is
     * matched by its request code in onResult.
     */
    ResultListener articleRequestHelper;
    /**
     * Sends the comment-list requests, with request id 1 for the first page and 2 for a following
     * page. onError and onFailure rely on id 2 to roll back paging.
     */
    Dispatcher commentRequestHelper;

    private boolean loadFailed = false;
    /**
     * The 1-based comment page last requested. loadFirstPage resets it to 1, loadNextPage
     * increments it, and a failed page-2 request steps it back.
     */
    private int pageIndex = 0;
    private LoadMoreView footerLoader = null;
    private View footerView = null;
    /**
     * Article id from the intent. It is the id sent for ordinary articles, and restartActivity
     * parses it as an int.
     */
    private String articleId = "";
    /**
     * Stays null until a detail reply parses. The follow, comment and share paths read it.
     */
    private ArticleDetailBean articleDetail;
    /**
     * All comments loaded so far across pages, with top-level comments and replies mixed together;
     * initViews separates them.
     */
    private List<ArticleHotCommetBean> commentList = new ArrayList<>();
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Set from the detail reply, then toggled by the follow and unfollow replies. It chooses the
     * follow icon at the end of onResult.
     */
    private boolean isFollowed = false;
    /**
     * Text taken from the reply box when send is tapped, and sent as Content by request 33.
     */
    private String replyContent = "";
    /**
     * Set from user_article in the detail reply, then toggled by the collect and cancel-collect
     * replies. It drives the collect icon and label.
     */
    private boolean isCollected = false;
    /**
     * 0 means a comment on the article itself. 1 or 2 means a reply to replyTarget, set by
     * onItemClick. It goes back to 0 after a successful comment.
     */
    private int replyType = 0;
    private String tempText = "";
    private int articleType;
    /**
     * 0 unless the intent supplies it. 12 and 14 switch to promotion handling, using contentId and
     * endpoint 168. 7 and 9 hide the llXiaoli block.
     */
    private int promoteType = 0;
    /**
     * Sent as Form_link in the read record. onDestroy compares it with two screen class names to
     * decide whether to post the statistics event.
     */
    private String tongjiType;
    /**
     * The read record is only sent when this is non-blank.
     */
    private String userId;
    private WebViewFragment webViewFragment;
    /**
     * Stays null unless the intent carries a non-blank value, and is passed as-is to the fragment.
     */
    private String nestingUrl;
    /**
     * Set when the read record succeeds, so reloading the details through refresh or like does not
     * send it again.
     */
    private boolean hasSentRecord;
    private long leaveTime;
    private long enterTime;
    private long pendingTimeL;
    private long pendingTimeM;
    /**
     * Article id taken from the detail reply. Promote types 12 and 14 send it in place of
     * articleId, so it is null until the first detail reply.
     */
    private String contentId;
    private float readProgress;
    private boolean unusedFlag = false;
    /**
     * Makes the earnings report 181 go out at most once per activity instance, even if the ring
     * completes again.
     */
    private boolean stopRequested = false;
    private PercentageRing.CompleteListener stopListener;
    private int unusedCount = 0;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // Timestamp taken when data setup starts; onDestroy records leaveTime.
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_product_detail;
    }

    @Override
    protected void initWidgets() {
        // The activity must be started with extras, because getExtras is used without a null
        // check.
        Bundle inetntData = getIntent().getExtras();
        articleId = inetntData.getString(ARTICLE_ID_KEY);
        // getInt yields 0 when the extra is missing, so an absent type is handled as a non-video
        // article.
        articleType = inetntData.getInt(ARTICLE_TYPE_KEY);
        tongjiType = inetntData.getString(TONGJI_TYPE_KEY);
        userId = inetntData.getString(USER_ID_KEY);
        // Without this extra, promoteType stays 0 and the article is handled as an ordinary one.
        if (getIntent().hasExtra(ARTICLE_PROMOTE_TYPE_KEY)) {
            promoteType = inetntData.getInt(ARTICLE_PROMOTE_TYPE_KEY);
        }
        if (!AppUtils.isBlank(inetntData.getString(NESTING_URL_KEY))) {
            nestingUrl = inetntData.getString(NESTING_URL_KEY);
        }
        // Both helpers report back to this activity, which implements their callback interfaces.
        articleRequestHelper = new ApiErrorHandler(activityContext, this);
        commentRequestHelper = new NetworkErrorHandler(activityContext, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // For 12 and 14, the comment list is not loaded yet, because its id comes from the detail
        // reply as contentId; onResult starts it.
        switch (promoteType) {
            case 12:
            case 14:
                break;
            default:
                loadFirstPage();
                break;
        }
        // Starts the detail request after a 200 ms delay, or shows the offline error view.
        initBehaviors();
        //判断间文章类型 是视频做相应操作，还是文字做相应操作
        if (articleType == 2) {
            //设置播放控件可见
            mVideocontroller.setVisibility(View.VISIBLE);
            // Type 2 is a video: the player is shown and the inline article WebView is hidden.
            tvArticleTxt.setVisibility(View.GONE);

        } else {
            mVideocontroller.setVisibility(View.GONE);
            tvArticleTxt.setVisibility(View.VISIBLE);
        }

        // Non-video articles get a WebViewFragment in fl_webView with the nesting URL, which may
        // be null. Videos hide that container entirely.
        if (articleType != 2) {
            webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(NESTING_URL_KEY, nestingUrl);
            webViewFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_webView, webViewFragment).commit();
        } else {
            flWebView.setVisibility(View.GONE);
        }
        // When the reading ring completes, the earnings report 181 is sent.
        circularProgressBar.setOnStopClick(new PercentageRing.CompleteListener() {
            @Override
            public void onComplete() {
                //圆环停止后只上报一次
                if (!stopRequested) {
                    // The flag is set before sending, so a failed report is not retried within
                    // this instance.
                    stopRequested = true;
                    requestData(181);
                }
            }
        });

    }

    /**
     * Loads or reloads the article details. It is called at start, after login, on swipe refresh,
     * after a like or unlike succeeds, and on reload. With a network, the request runs 200 ms
     * later on the swipe layout's handler, using code 168 for promote types 12 and 14 and 25
     * otherwise. Offline, it hides the content, stops the refresh spinner and shows the error
     * view.
     */
    private void initBehaviors() {
        rlHotProductDetail.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (promoteType) {
                            case 12:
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
            rlHotProductDetail.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }


    }

    @Override
    protected void initListeners() {
        // When logged in, this click does nothing here; when logged out, it opens the login screen
        // with a toast.
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLoggedIn(activityContext)) {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                }
            }
        });
        //软键盘弹出时切换底部栏
        commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: root height 1920 and visible bottom 1100 give diff 820, which is over
                // 200, so the keyboard is treated as open: llTwo is hidden and the send button is
                // shown. A visible bottom of 1920 gives diff 0 and restores llTwo.
                Rect r = new Rect();
                //测量可见区域
                commentBtn.getWindowVisibleDisplayFrame(r);
                int visibalHeight = r.bottom;
                int height = commentBtn.getRootView().getHeight();
                int diff = height - visibalHeight;
                if (diff > 200) {//被键盘挡住了
                    llTwo.setVisibility(View.GONE);
                    llbtnSendComment.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.VISIBLE);
                    llbtnSendComment.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Handles the five buttons bound in the view binder. Every action first requires login,
     * otherwise it opens LoginActivity and stops. Each case picks the request code from the
     * current state, for example unfollow when already following, and onResult updates the state
     * once the server replies.
     */
    @Nullable
    @OnClick({R.id.tvbtn_follow, R.id.ll_collection, R.id.llbtn_send_comment, R.id.ll_share, R.id.ll_like})
    public void doClick(View view) {
        if (!LoginUtil.isLoggedIn(activityContext)) {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.tvbtn_follow://关注
                // Follow needs the loaded details for the author's id, so a tap before the details
                // arrive does nothing.
                if (articleDetail == null) {
                    return;
                }
                // Already following, so the tap sends unfollow (28).
                if (articleDetail != null && isFollowed) {//现在是关注状态
                    requestData(28);
                    break;
                }

                // Compares the logged-in user's numeric id with the author's id parsed from a
                // string. For example, 1024 and "1024" match, so following yourself is refused. A
                // non-numeric author id makes parseInt throw.
                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(articleDetail.getArticle().getUser_id())) {
                    ToastUtils.show("自己不能关注自己");
                    return;
                }
                requestData(17);
                break;
            case R.id.ll_collection:
                // Already collected sends cancel (34), otherwise collect (27). Neither reads
                // articleDetail, because they send articleId or contentId.
                if (articleDetail != null && isCollected) {
                    requestData(34);
                    break;
                }
                requestData(27);
                break;
            case R.id.ll_share:
                //点后弹出share页面
                switch (promoteType) {
                    case 12:
                    case 14:
                        break;
                    default:
                        if (articleDetail == null || StringUtil.isEmpty(articleDetail.getArticle().getShare_url())) {
                            ToastUtils.show("分享的数据为空");
                            return;
                        }
                        // When the article has no share image, the author's avatar is used
                        // instead.
                        new ShareMenuDialog(this).showShareDialog(new ShareBean(articleDetail.getArticle().getShare_title(),
                                articleDetail.getArticle().getShare_description(),
                                articleDetail.getArticle().getShare_url(),
                                articleDetail.getArticle().getShare_img() == null ? articleDetail.getAuthor_head_img() : articleDetail.getArticle().getShare_img()));
                        break;
                }
                break;
            case R.id.ll_like: //点赞
                if (articleDetail.getUser_article() != null) {
                    // Already liked: a confirmation dialog asks first, and only the confirm button
                    // sends cancel-like (128). Not yet liked, or no user_article in the reply,
                    // sends like (95).
                    if (articleDetail.getUser_article().isPraise()) {  //已经点了赞 再次点击就是取消
                        ivLike.setImageResource(R.drawable.icon_good);

                        //取消点赞要搞个提示框
                        new ConfirmDialog.Builder(this)
                                .setTitle("提示").setMessage("你确定要取消点赞吗?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        // Cancel-like is sent only on confirm; the negative button
                                        // just closes the dialog.
                                        requestData(128);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view)
                                    {

                                    }
                                })
                                .show();
                        break;
                    } else { //没有点赞的情况下  就发送点赞请求
                        requestData(95);
                    }
                } else {
                    requestData(95);
                }
                break;
            case R.id.llbtn_send_comment:
                // The text is captured here, and request 33 reads replyContent rather than the box
                // itself.
                replyContent = etReply.getText().toString();

                if (StringUtil.isEmpty(replyContent)) {
                    ToastUtils.show("请输入回复内容！");
                    return;
                }
                requestData(33);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // A login post reloads the details, so state that depends on the user, such as like and
        // follow, is fetched again.
        if (event.getTag().equals("login")) {
            initBehaviors();
        } else if (event.getTag().equals("ARTICLE_DETIL")) {
            // The ARTICLE_DETIL result must be a String. It is treated as a URL and loaded into
            // the article WebView.
            String content = (String) event.getResult();
            initWebView(content);

        }
    }

    /**
     * Builds the parameters for one request code and sends it through articleRequestHelper. The
     * codes are 25 details, 27 and 34 collect and cancel, 17 and 28 follow and unfollow, 33
     * comment, 95 and 128 like and unlike, 129 read record, 168 promotion details and 181
     * earnings. Where an id is needed, promote types 12 and 14 send contentId and others send
     * articleId. Unknown codes send nothing.
     */
    @Override
    public void requestData(int requestCode) {
        if (requestCode == 25) {
            //文章详情
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params);
        } else if (requestCode == 27) {
            //收藏
            Map<String, String> params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", "" + contentId);
                    break;
                default:
                    params.put("id", "" + articleId);
                    break;
            }

            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.COLLECT_ARTICLE, params);

        } else if (requestCode == 34) {
            //取消收藏
            Map<String, String> params = new HashMap<>();

            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", "" + contentId);
                    break;
                default:
                    params.put("id", "" + articleId);
                    break;
            }
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CANCEL_COLLECT_ARTICLE, params);

        } else if (requestCode == 17) {
            //关注
            Map<String, String> params = new HashMap<>();
            // Follow and unfollow target the article's author, so articleDetail must already be
            // loaded; doClick checks this before the call.
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, params);
        } else if (requestCode == 28) {

            //取消关注
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW_USER, params);
        } else if (requestCode == 33) {
            //文章评论
            Map<String, String> params = new HashMap<>();
            // A replyType of 1 or 2 attaches the reply to replyTarget's id. Otherwise Parent_id 0
            // marks a top-level comment, the same value initViews uses to separate top-level
            // comments.
            params.put("Article_id", "" + articleDetail.getArticle().getId());
            if (replyType == 2 || replyType == 1) {
                params.put("Parent_id", "" + replyTarget.getId());
            } else {
                params.put("Parent_id", "0");
            }
            params.put("Content", "" + replyContent);
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ADD_COMMENT, params);
        } else if (requestCode == 95) {
            //点赞
            Map<String, String> params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", "" + contentId);
                    break;
                default:
                    params.put("id", "" + articleId);
                    break;
            }
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PRAISE_ARTICLE, params);
        } else if (requestCode == 128) {
            //取消点赞
            Map<String, String> params = new HashMap<>();
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", "" + contentId);
                    break;
                default:
                    params.put("id", "" + articleId);
                    break;
            }
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CANCEL_PRAISE_ARTICLE, params);
        } else if (requestCode == 129) {
            //文章阅读记录
            Map<String, String> params = new HashMap<>();
            // Read record: the platform, source screen, user, content id and this screen's class
            // name as Local_link.
            params.put("Os", "android");
            params.put("Form_link", tongjiType);
            params.put("User_id", userId);
            params.put("type", "1");
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("Content_id", "" + contentId);
                    break;
                default:
                    params.put("Content_id", "" + articleId);
                    break;
            }
            params.put("Local_link", "com.selnodex.itop.activity.hot.HotProductDetilActivity");
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.READ_RECORD, params);
        } else if (requestCode == 168) {
            //爱心套餐文章详情
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PROMOTION_ARTICLE_DETAIL, params);

        } else if (requestCode == 181) {
            //加密后上报阅读收益
            Map<String, String> params = new HashMap<>();
            // The earnings report carries only an encrypted string built from the article id.
            String restartActivity = restartActivity();
            Logger.d("加密数据=" + restartActivity);
            params.put("encryptString", restartActivity);

            articleRequestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.REPORT_EARNINGS, params);
        }
    }

    /**
     * Serializes an EarningsBean, holding the article id as an int and operation type 11, to JSON
     * with Gson. It then encrypts the JSON with the embedded RSA public key. articleId must be
     * numeric, or parseInt throws before anything is sent.
     */
    private String restartActivity() {

        EarningsBean earningsBean = new EarningsBean();
        earningsBean.setId(Integer.parseInt(articleId));
        earningsBean.setTraceOperationType(11);
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB";

        final String encryptedData = RsaEncryptor.encryptWithPublicKey(publicKey, GsonUtil.toJson(earningsBean));

        return encryptedData;

    }

    @Override
    public void onResult(int requestCode, String response) {
        // Detail replies (25 and 168) are parsed from the "data" field. If parsing fails,
        // articleDetail becomes null and the method returns, so the button redraw at the end is
        // skipped too.
        if (requestCode == 25 || requestCode == 168) {
            Logger.json(response);
            articleDetail = new GenericJsonParser<>(ArticleDetailBean.class).parseObject(response, "data");
            if (articleDetail != null) {
                isFollowed = articleDetail.isFollow();
                if (articleDetail.getUser_article() != null) {
                    isCollected = articleDetail.getUser_article().isCollection();
                }
                // contentId becomes available here, which is what the promotion comment list and
                // actions need.
                contentId = articleDetail.getArticle().getId();
                // The read record is sent once, on the first detail reply, and only when a user id
                // came with the intent.
                if (!AppUtils.isBlank(userId) && !hasSentRecord) {
                    requestData(129);
                }
                // For 12 and 14, the first comment page can only be requested now that contentId
                // is set.
                switch (promoteType) {
                    case 12:
                    case 14:
                        loadFirstPage();
                        break;
                    default:
                        break;
                }
            }
            if (articleDetail == null) {
                return;
            }
            //判断间文章类型 是视频做相应操作，还是文字做相应操作
            if (articleType == 2) {
                //视频
                ArticleDetailBean.ArticleBean article = articleDetail.getArticle();
                final String videoUrl = article.getUrl();
                final String imgUrl = article.getCover_img();
                final String content = article.getTitle();
                mVideocontroller.setUp(videoUrl, imgUrl, "");
            } else {
                //文字
                //这里需要判断 是否是嵌套
                if (AppUtils.isBlank(articleDetail.getArticle().getNesting_url())) {
                    //非嵌套页面，直接用WebView展示内容
                    WebSettings settings = tvArticleTxt.getSettings();
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setUseWideViewPort(true);//适应pc
                    settings.setLoadWithOverviewMode(true);//setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。
                    settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
                    settings.setJavaScriptEnabled(true);// 支持js
                    settings.setAllowFileAccess(true);// 设置可以访问文件
                    settings.setBuiltInZoomControls(true);// 设置支持缩放
                    settings.setSupportZoom(true);
                    // getDimension returns a device-scaled pixel value, which is truncated to int
                    // for the default font size.
                    float spSize = getResources().getDimension(R.dimen.sp_14);
                    settings.setDefaultFontSize((int) spSize);

                    // Appends " itopClient" to the WebView's existing user agent.
                    settings.setUserAgentString(settings.getUserAgentString() + " itopClient");

                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                    //内容放在html中加载
                    tvArticleTxt.loadDataWithBaseURL(null, articleDetail.getArticle().getContent(), "text/html", "utf-8", null);

                    tvArticleTxt.setWebChromeClient(new WebChromeClient());

                }
            }

            // Header fields are refreshed from the reply on every detail load, including the
            // reloads after a like or unlike.
            tvTitle.setText("" + articleDetail.getArticle().getTitle());
            GlideImageUtils.loadCircleAvatarNoFade(activityContext, articleDetail.getAuthor_head_img(), ivAuthorHead);
            tvRead.setText("" + articleDetail.getArticle().getBrowse_count());
            tvLike.setText("" + articleDetail.getArticle().getPraise_count());
            tvWrite.setText("" + articleDetail.getArticle().getComment_count());
            tvTime.setText("" + articleDetail.getArticle().getCreate_datetime());
            tvAuthorName.setText("" + articleDetail.getAuthor_nickname());
            if (articleDetail.getUser_article() != null) {
                if (articleDetail.getUser_article().isPraise()) {
                    ivLike.setImageResource(R.drawable.icon_good);
                }
            }

            // 7 and 9 always hide the llXiaoli block. 12 and 14 show it only if the article is
            // unread and has a positive read price, and they give the ring its read duration.
            switch (promoteType) {
                case 7:
                case 9:
                    llXiaoli.setVisibility(View.GONE);
                    break;
                case 12:
                case 14:
                    //如果看过该文章，则不显示
                    if (articleDetail.isHad_read() || articleDetail.getRead_price() <= 0) {
                        llXiaoli.setVisibility(View.GONE);
                    } else {
                        llXiaoli.setVisibility(View.VISIBLE);
                    }
                    circularProgressBar.setmReadTime(articleDetail.getRead_duration());
                    break;
                default:
                    break;
            }
        }


        // Action replies update the local state. Detail codes 25 and 168 reach the default branch
        // here.
        switch (requestCode) {
            //收藏
            case 27:
                isCollected = true;
                break;
            //取消收藏
            case 34:
                isCollected = false;
                break;
            //关注
            case 17:
                isFollowed = true;
                break;
            //取消关注
            case 28:
                isFollowed = false;
                break;
            //文章评论
            case 33:
                // After a successful comment, the box, reply text and reply type are reset, the
                // keyboard is hidden, and the comments reload from page 1.
                ToastUtils.show("评论成功");
                etReply.setText(null);
                replyContent = "";
                replyType = 0;
                if (KeyboardUtils.isSoftInputShown(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                loadFirstPage();
                break;
            //点赞
            case 95:
                ivLike.setImageResource(R.drawable.icon_good);
                if (articleDetail != null) {
                    // The count is taken from the last loaded details. For example, "12" shows 13.
                    // The detail reload 200 ms later then replaces it with the server's count.
                    int praiseCount = Integer.parseInt(articleDetail.getArticle().getPraise_count()) + 1;
                    tvLike.setText(praiseCount + "");
                }

                //点赞成功后重新加载文章详情
                initBehaviors();
                break;
            //取消点赞
            case 128:
                // Same as above in reverse: "12" shows 11 until the reloaded details overwrite it.
                ivLike.setImageResource(R.drawable.hot_icon_good);
                if (articleDetail != null) {
                    int praiseCount = Integer.parseInt(articleDetail.getArticle().getPraise_count()) - 1;
                    tvLike.setText(praiseCount + "");
                }
                //取消点赞成功后重新加载文章详情
                initBehaviors();
                break;
            //文章阅读记录
            case 129:
                Logger.d("getRequestData:----->" + response);
                hasSentRecord = true;
                break;
            //阅读收益上报
            case 181:
                // "Succeed" shows the reward dialog. "HadFinish" and "HadAddBenefit" show the
                // server's message. Any other data value is only logged.
                switch (JsonUtils.getData(response)) {
                    case "Succeed":
                        RewardUtils.showRewardDialog(activityContext);
                        break;
                    case "HadFinish":
                        ToastUtils.show(JsonUtils.getMessage(response));
                        break;
                    case "HadAddBenefit":
                        ToastUtils.show(JsonUtils.getMessage(response));
                        break;
                    default:
                        break;
                }
                Logger.d("收益数据=" + response);
                break;
            default:
                break;
        }

        // Runs for every reply that reaches here, including detail loads, so the icons always
        // match isCollected and isFollowed.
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

    /**
     * Requests page 1 of 20 comments with request id 1. When offline, it only toasts and stops the
     * refresh spinner. The comment id follows the same contentId or articleId rule as the actions.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        //文章评论
        switch (promoteType) {
            case 12:
            case 14:
                params.put("id", "" + contentId);
                break;
            default:
                params.put("id", "" + articleId);
                break;
        }
        params.put("PageIndex", "" + pageIndex);
        params.put("PageCount", "20");
        params.put("OrderByValue", "");
        params.put("OrderBy", "");
        commentRequestHelper.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
    }

    /**
     * Requests the next page of 20 under id 2. When offline, the footer switches to tap-to-load
     * instead.
     */
    @Override
    public void loadNextPage() {
        if (loadFailed) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerLoader.showClickToLoad(footerView);
            return;
        }
        // A first page with fewer than 20 comments means there is nothing more, so no request is
        // sent. For example, 20 loaded comments with pageIndex 1 ask for page 2.
        if (commentList.size() >= 20) {
            pageIndex = pageIndex + 1;
            Logger.d("toLoadMoreRequest====1" + pageIndex);
            footerLoader.showLoading(footerView);
            Map<String, String> params = new HashMap<>();
            //文章评论
            switch (promoteType) {
                case 12:
                case 14:
                    params.put("id", "" + contentId);
                    break;
                default:
                    params.put("id", "" + articleId);
                    break;
            }
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");
            commentRequestHelper.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestId, String dataStr) {
        // The first page replaces the whole list and rebuilds the adapter through initViews.
        List<ArticleHotCommetBean> newList = parseCommentList(dataStr);
        commentList.clear();
        if (newList != null) {
            commentList.addAll(newList);
        }

        initViews();

        // The content view is shown only when at least one comment came back.
        if (commentList.size() != 0) {
            showContentView();
        }
    }

    @Override
    public void onSecondResult(int requestId, String dataStr) {
        // An empty page switches the footer to its no-more state; comments from later pages are
        // appended.
        List<ArticleHotCommetBean> newList = parseCommentList(dataStr);
        if (newList.size() == 0) {
            footerLoader.showNoMore(footerView);
        }
        commentList.addAll(newList);
        headerFooterAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(int httpCode, String dataStr) {
        // Code 30 is ignored. A failed page request (id 2) steps pageIndex back, for example from
        // 3 to 2, so the tap-to-load retry asks for the same page.
        if (30 != httpCode) {
            if (httpCode == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (httpCode == 2) {
                footerLoader.showClickToLoad(footerView);
            } else if (httpCode == 181) {
                Logger.d("收益数据=" + dataStr);
            }

        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {

        // The message is shown for every code, including 30; the paging rollback matches onError.
        ToastUtils.show(errMsg);
        if (30 != errCode) {
            if (errCode == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (errCode == 2) {
                footerLoader.showClickToLoad(footerView);
            } else if (errCode == 181) {
                Logger.d("收益数据=" + errMsg);
            }
        }
    }

    @Override
    public void onStatus(int requestId, boolean isLoading) {
        // When any request except 30 finishes, the swipe spinner stops. Only the article detail
        // request (25) shows the loading dialog, but the dialog is dismissed when any request
        // finishes.
        if (30 != requestId && !isLoading) {
            loadFailed = isLoading;
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isLoading) {
            if (25 == requestId) {
                showLoading(true);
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

        // Comments with parent_id 0 are top-level and all others are replies. The adapter receives
        // both lists plus this activity for item clicks.
        List<ArticleHotCommetBean> topCommentList = new ArrayList<>();
        List<ArticleHotCommetBean> commentSonList = new ArrayList<>();
        for (ArticleHotCommetBean commentBean : commentList) {
            if (commentBean.getParent_id() == 0) {
                topCommentList.add(commentBean);
            } else {
                commentSonList.add(commentBean);
            }
        }
        // A new adapter is built on every call, so each first-page load replaces the whole list
        // view.
        ArticleHotCommentAdapter adapter = new ArticleHotCommentAdapter(activityContext, topCommentList, commentSonList, this);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);

        // A one-column staggered grid. HeaderSpanSizeLookup is given the wrapping adapter so its
        // header and footer rows get their own span handling.
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Parses the comment list from the "data" string of a JSON reply. Malformed JSON or a missing
     * "data" field gives an empty list instead of throwing.
     */
    public List<ArticleHotCommetBean> parseCommentList(String dataStr) {
        List<ArticleHotCommetBean> resultList;
        GenericJsonParser<ArticleHotCommetBean> listParser = new GenericJsonParser<>(ArticleHotCommetBean.class);
        try {
            JSONObject resultJson = new JSONObject(dataStr);
            resultList = listParser.parseList(resultJson.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            resultList = new ArrayList<>();
        }
        return resultList;
    }

    //选定回复对象
    private ArticleHotCommetBean replyTarget;

    //显示评论输入框
    @Override
    public void onItemClick(boolean toShow, int targetType, ArticleHotCommetBean replyTarget) {
        // The chosen comment is stored even when toShow is false, and it is read later only if
        // replyType is 1 or 2.
        this.replyTarget = replyTarget;
        if (toShow) {
            // Focuses the reply box and asks the input method to show the keyboard for it.
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            etReply.requestFocus();
            etReply.findFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etReply, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            // Type 1 replies to a main comment and type 2 to a sub-reply. Both put the user's name
            // in the hint, and any other type leaves replyType unchanged.
            if (targetType == 1) {
                //更新回复目标类型为主回复
                this.replyType = 1;
                //更新hint内容
                etReply.setHint("回复" + replyTarget.getUser_name() + ":");
            } else if (targetType == 2) {
                //更新回复目标类型为子回复
                this.replyType = 2;
                etReply.setHint("回复" + replyTarget.getUser_name() + ":");
            }


        }
    }


    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            initBehaviors();
        }

    }

    /**
     * Loads a URL from the ARTICLE_DETIL event into the article WebView. Links stay inside this
     * view, and SSL errors or main-frame load errors replace the page with a failure page.
     */
    public void initWebView(String url) {

        tvArticleTxt.setVisibility(View.VISIBLE);


        WebSettings settings = tvArticleTxt.getSettings();

        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setLoadWithOverviewMode(true);//setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        settings.setUseWideViewPort(true);//适应pc
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //根据请求的网络类型动态配置
        if (NetworkUtils.isWifiConnected(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // DOM storage, databases and the app cache are turned off for pages loaded this way.
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        tvArticleTxt.setWebChromeClient(chromeClient);
        tvArticleTxt.setWebViewClient(new WebViewClient() {
            // Every link opens in this same WebView, and returning true stops the system from
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // On any SSL error the page is swapped for the failure page instead of showing the
                // content.
                JsBridge2.openFailurePage(view);
            }

            /*
             * @Description:通知应用错误
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed sub-resources such as images are ignored; only a main-frame failure shows
                // the failure page.
                if (request.isForMainFrame()) {
                    JsBridge2.openFailurePage(view);
                }

            }
        });
        //加载传入的地址
        tvArticleTxt.loadUrl(url);
    }

    /**
     * Chrome client used by initWebView. It asks the user about location requests and loads
     * new-window requests into the same view.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);

        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        /**
         * 监听地理位置权限
         *
         * @param origin
         * @param callback
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // The origin and callback are copied to final locals so the dialog's button handlers
            // can use them.
            final String requestOrigin = origin;
            final GeolocationPermissions.Callback permissionCallback = callback;
            new ConfirmDialog.Builder(HotProductDetilActivity.this)
                    .setTitle("提示").setMessage(requestOrigin + " 请求获取你的位置信息，是否允许?")
                    .setPositiveButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The third argument false means the choice is not remembered, so the
                            // page can ask again next time.
                            permissionCallback.invoke(requestOrigin, true, false);//第二个参数是是否同意定位权限，第三个是是否希望内核记住
                        }
                    })
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionCallback.invoke(requestOrigin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin,
                    callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The requesting view itself is handed back as the new window, so a popup loads in
            // place.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            // 发送消息通知系统
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is destroyed, and then its cookies,
        // cache, form data and history are cleared.
        if (tvArticleTxt != null) {
            ViewParent parent = tvArticleTxt.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(tvArticleTxt);
            }

            //停止加载
            tvArticleTxt.stopLoading();

            NetworkUtils.clearWebCache(this);

            // CookieSyncManager has to exist before CookieManager is used on older Android
            // versions.
            CookieSyncManager.createInstance(this);

            //清除cookie
            CookieManager.getInstance().removeAllCookie();

            //清除网页访问留下的缓存
            tvArticleTxt.clearCache(true);

            //清理表单数据
            tvArticleTxt.clearFormData();

            tvArticleTxt.getSettings().setJavaScriptEnabled(false);
            //清理历史记录
            tvArticleTxt.clearHistory();
            tvArticleTxt.clearView();
            tvArticleTxt.removeAllViews();
            // Exceptions from destroy are swallowed, so the rest of onDestroy still runs.
            try {
                tvArticleTxt.destroy();
                tvArticleTxt = null;
            } catch (Throwable e) {

            }


        }
        super.onDestroy();


        if (isEventBusEnabled()) {
            // Matches isEventBusEnabled returning true.
            EventBus.getDefault().unregister(this);

        }
        // The payload order is user id, article id, source screen, then this class's name. It is
        // only posted when the source screen is one of the two hot-list fragments.
        List<Object> list = new ArrayList<>();
        list.add(userId);
        list.add(articleId);
        list.add(tongjiType);
        list.add("com.selnodex.itop.activity.hot.HotProductDetilActivity");
        if (tongjiType.equals("com.selnodex.itop.fragment.hot.LocalFragment") ||
                tongjiType.equals("com.selnodex.itop.fragment.hot.HotNewsFragment")) {
            EventBus.getDefault().post(new PostResult("tong_ji_hot_product_detil_activity", list));
            Logger.d("onDestroy--->:退出埋点");
        }
        leaveTime = System.currentTimeMillis();
    }

    /**
     * JavaScript bridge that sizes the article WebView. resize takes a height in CSS pixels and
     * multiplies it by the display density; for example, 800 at density 2.5 gives 2000 px, at full
     * screen width.
     */
    class WebResizeInterface {
        @JavascriptInterface
        public void resize(final float height) {
            //此方法将会被JavaScript调用，用于安卓接受JavaScript的数据
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvArticleTxt.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                }
            });
        }
    }

    /**
     * Scroll listener for the comment list; reaching the bottom asks for the next page, and the
     * other callbacks do nothing.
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

        @Override
        public void onBottom() {
            //滑动到底部时加载更多
            loadNextPage();
        }
    }

}
