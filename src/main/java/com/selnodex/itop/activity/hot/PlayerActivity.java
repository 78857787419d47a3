/*
 * Shows one video article: the player, the article HTML in a WebView, author and counters, and a
 * paged list of comments with a reply box. Loading starts in initBehaviors, which after a short
 * delay requests the detail (tag 25) through requestSender and the first comment page through
 * listRequestSender, both given this activity as callback. onResult fills the header and repaints
 * the collect and follow labels, while onFirstResult and onSecondResult fill the shared comments
 * list and rebuild the adapter from it. doClick sends the action requests, and most of them act
 * only once tag 25 has set articleDetail.
 */
package com.selnodex.itop.activity.hot;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.CommentReplyListener;
import unnamed.ConfirmDialog;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class PlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ListDataView, RequestCallback2, CommentReplyListener {

    /**
     * Intent extra keys; EXTRA_ID is read in initWidgets as the article id used by every request.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DATA = "data";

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
    @BindView(R.id.comment_btn)
    CardView commentBtn;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    TextView tvbtnFollow;
    @BindView(R.id.iv_article_pic)
    ImageView ivArticlePic;
    @BindView(R.id.tv_article_txt)
    WebView tvArticleTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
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
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.llbtn_send_comment)
    LinearLayout llbtnSendComment;
    @BindView(R.id.iv_collection_status)
    ImageView ivCollectionStatus;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_collection_status)
    TextView tvCollectionStatus;
    @BindView(R.id.iv_article_cardView)
    CardView ivArticleCardView;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.videocontroller1)
    JCVideoPlayer mVideocontroller1;

    /**
     * Null until tag 25 succeeds. Click handlers for share, like, follow and comment check it
     * first, so those taps are only meaningful after the detail has loaded.
     */
    private ArticleDetailBean articleDetail;
    /**
     * loadNextPage returns at once while this is true; onStatus writes it.
     */
    private boolean noMore = false;
    /**
     * One-based page number for the comment list. It is set to 1 on a first-page load, incremented
     * before a next-page request, and decremented again when that request fails, as long as it
     * stays above 1.
     */
    private int pageIndex = 0;
    /**
     * Both are checked for null before every use by the paging callbacks.
     */
    private LoadMoreView loadMoreHelper = null;
    private View footerView = null;
    private String articleId = "";
    /**
     * All loaded comments in server order, top-level and replies together; cleared on a first-page
     * result, appended to on a next page, then split again by initViews.
     */
    private List<ArticleHotCommetBean> comments = new ArrayList<ArticleHotCommetBean>();
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Set from the detail by tag 25 and flipped by the follow results (17 sets, 28 clears);
     * onResult paints the follow label from it.
     */
    private boolean isFollowed = false;
    /**
     * Trimmed text of the reply box, captured at the send tap and read when tag 33 builds its
     * parameters.
     */
    private String replyContent = "";
    /**
     * Set from user_article by tag 25 and flipped by the collect results (27 sets, 34 clears); it
     * also decides which of the two requests the collect tap sends.
     */
    private boolean isCollected = false;
    private Handler handler = new Handler();
    /**
     * 0 means a top-level comment, and 1 or 2 mean a reply to replyTarget. A successful send
     * resets it to 0.
     */
    private int replyMode = 0;
    private String pendingText = "";
    /**
     * The comment last tapped in the list; replaced on every item click, even when isShow is
     * false, and sent as Parent_id when replyMode is 1 or 2.
     */
    private ArticleHotCommetBean replyTarget;
    private String videoUrl;
    private String videoTitle;
    private String videoCover;


    /**
     * requestSender carries the single action requests; listRequestSender carries the comment
     * list, tag 1 for the first page and tag 2 for the next.
     */
    ResultListener requestSender;
    Dispatcher listRequestSender;



    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {

         // videoUrl, videoCover and videoTitle are null until tag 25 assigns them from the article
         // and sets the player up again; the player takes url, cover, title in that order.
         mVideocontroller1.setUp(videoUrl, videoCover, videoTitle);

    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_player_view;
    }

    /**
     * Reads the article id and creates the two senders before initBehaviors, since the delayed
     * requests need all three.
     */
    @Override
    protected void initWidgets() {
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle with EXTRA_ID.
        articleId = getIntent().getExtras().getString(EXTRA_ID);
        requestSender = new ApiErrorHandler(activityContext, this);
        listRequestSender = new NetworkErrorHandler(activityContext, this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Reaching the bottom of the list calls loadNextPage through MyScrollListener.onBottom.
        recyclerView.addOnScrollListener(new MyScrollListener());

        initBehaviors();

    }

    /**
     * Full reload, used at start, on pull-to-refresh and after a login event. With a network it
     * shows the spinner and, 200 ms later, requests the detail and the first comment page; without
     * one it stops the spinner and shows the error view with a message.
     */
    private void initBehaviors() {

        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        // The detail and comment requests are independent, and nothing here orders
                        // their results.
                        requestData(25);

                        loadFirstPage();
                    }
                }, 200);
            }

        } else {
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    /**
     * The comment card only sends a logged-out user to the login screen with a toast; for a
     * logged-in user the tap does nothing here.
     */
    @Override
    protected void initListeners() {
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLoggedIn(activityContext)) {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                }

            }
        });

        // Runs on every layout pass. It compares the root height with the bottom of the visible
        // frame: with a 1920-pixel root and a frame ending at 1100, the 820-pixel gap counts as
        // keyboard, so llTwo is hidden and the send button shown; at a gap of 200 or less llTwo
        // comes back.
        commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                commentBtn.getWindowVisibleDisplayFrame(r);
                int screenHeight = commentBtn.getRootView().getHeight();
                int heightDiff = screenHeight - r.bottom;
                if (heightDiff > 200) { // more than 200 pixels is probably the keyboard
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
     * The binder routes all five ids here; a logged-out user gets the login screen and a toast
     * instead of any action.
     */
    @OnClick({R.id.tvbtn_follow, R.id.ll_collection, R.id.ll_share, R.id.llbtn_send_comment, R.id.ll_like})
    public void doClick(View view) {

        if (LoginUtil.isLoggedIn(activityContext)) {
            switch (view.getId()) {
                case R.id.llbtn_send_comment:
                    // Trimmed, so whitespace-only input counts as empty and shows the toast
                    // instead of sending.
                    replyContent = etReply.getText().toString().trim();
                    if (StringUtil.isEmpty(replyContent)) {
                        ToastUtils.show("请输入回复内容！");
                    } else if (articleDetail != null) {
                        requestData(33);
                    }
                    break;

                //收藏
                case R.id.ll_collection: {
                    // Sends cancel (34) only when the detail is loaded and marked collected; in
                    // every other case, including before the detail has loaded, it sends collect
                    // (27).
                    if (articleDetail != null && isCollected)
                        requestData(34);
                    else {
                        requestData(27);
                    }


                }
                break;
                case R.id.ll_share:
                    // Before the detail has loaded, this shows the empty-data toast. The cover image
                    // falls back to the author's avatar when the article has no cover.
                    if (articleDetail != null && !StringUtil.isEmpty(articleDetail.getArticle().getShare_url())) {
                        ShareMenuDialog shareDialog = new ShareMenuDialog(this);
                        shareDialog.showShareDialog(new ShareBean(articleDetail.getArticle().getShare_title()
                                , articleDetail.getArticle().getShare_description(),
                                articleDetail.getArticle().getShare_url(),
                                articleDetail.getArticle().getCover_img() == null ? articleDetail.getAuthor_head_img()
                                        : articleDetail.getArticle().getCover_img()));
                    } else {
                        ToastUtils.show("分享的数据为空");
                    }
                    break;
                case R.id.ll_like:
                    if (articleDetail == null) {
                        break;
                    }
                    // An article with no user_article record is handled like an un-praised one and
                    // sends praise (95).
                    if (articleDetail.getUser_article()!=null) {
                        if (articleDetail.getUser_article().isPraise())
                        {
                            // Sets the praised icon and then asks for confirmation; only the
                            // positive button sends cancel (128), whose result switches the icon
                            // to grey.
                            ivLike.setImageResource(R.drawable.icon_good);
                            new ConfirmDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("你确定要取消点赞吗?")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData(128);
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        }

                        else {
                            requestData(95);
                        }
                    }else {
                        requestData(95);
                    }

                    break;
                case R.id.tvbtn_follow:
                    if (articleDetail == null) {
                        break;
                    }
                    if (articleDetail != null && isFollowed) {
                        requestData(28);
                    } else {
                        // Compares the logged-in user id with the author id, parsed from a string;
                        // following your own article shows a toast instead of sending tag 17.
                        // Integer.parseInt throws if the author id is not numeric.
                        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(articleDetail.getArticle().getUser_id())) {
                            ToastUtils.show("自己不能关注自己");
                        } else {
                            requestData(17);
                        }

                    }
                    break;

            }
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    /**
     * A login event runs the full reload again, so the detail and comments are fetched for the
     * newly logged-in user.
     */
    @Override
    public void onEvent(final PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("login")) {
            initBehaviors();
        }
    }


    // Request tags: 25 article detail, 27 collect, 34 cancel collect, 17 follow, 28 unfollow,
    // 33 send comment, 95 praise, 128 cancel praise
    @Override
    public void requestData(int requestType) {
        // Each tag builds its own parameter map and sends it through requestSender; an unknown tag
        // sends nothing. Tags 17, 28 and 33 read articleDetail, so their callers check that it is
        // loaded first.
        if (requestType == 25) {

            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params);

        } else if (requestType == 27) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.ADD_COLLECTION, params);
        } else if (requestType == 34) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.CANCEL_COLLECTION, params);

        } else if (requestType == 17) {
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, params);

        } else if (requestType == 28) {
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleDetail.getArticle().getUser_id());
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW, params);
        } else if (requestType == 33) {
            Map<String, String> params = new HashMap<>();
            params.put("Article_id", "" + articleDetail.getArticle().getId());
            // Replies (mode 1 or 2) send the tapped comment's id as Parent_id, and a top-level
            // comment sends 0, matching the parent_id == 0 split in initViews.
            if (replyMode == 2 || replyMode == 1) {
                params.put("Parent_id", "" + replyTarget.getId());
            } else {
                params.put("Parent_id", "" + "0");
            }
            params.put("Content", "" + replyContent);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.ADD_COMMENT, params);
        }
        else if (requestType == 95) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.PRAISE_ARTICLE, params);
        }
        else if (requestType == 128) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            requestSender.sendParams(requestType, activityContext, ApiConstants.ApiEndpoints.CANCEL_PRAISE, params);
        }
    }


    @Override
    public void onResult(int requestTag, String response) {
        Logger.d("getRequestData:----->" + response.toString());
        // Tag 25 rebuilds the whole header from the parsed detail. If parsing returns null, the
        // header and labels are left as they are.
        if (requestTag == 25) {

            GenericJsonParser<ArticleDetailBean> articleDetailParser
                    = new GenericJsonParser<ArticleDetailBean>(ArticleDetailBean.class);
            articleDetail = articleDetailParser.parseObject(response, "data");
            if (null != articleDetail) {

                isFollowed = articleDetail.isFollow();
                if (articleDetail.getUser_article() != null) {
                    // Without a user_article record, isCollected keeps whatever value it had
                    // before this result.
                    isCollected = articleDetail.getUser_article().isCollection();
                }
            }
            if (null == articleDetail) {
                return;
            }

            // The settings are applied again on each tag 25 result: JavaScript on, file access
            // off, wide viewport with overview mode so wide pages are scaled to fit, and pinch
            // zoom with the on-screen controls hidden.
            WebSettings settings = tvArticleTxt.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            // 设置默认字体大小
            settings.setDefaultFontSize((int)getResources().getDimension(R.dimen.sp_14));
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//只适应屏幕，自动换行，内容将自动缩放
            tvTitle.setText("" + articleDetail.getArticle().getTitle());
            // Set up again only for another video, so the refetch after a like keeps it playing.
            if (!TextUtils.equals(videoUrl, articleDetail.getArticle().getUrl())) {
                videoUrl = articleDetail.getArticle().getUrl();
                videoCover = articleDetail.getArticle().getCover_img();
                videoTitle = articleDetail.getArticle().getTitle();
                mVideocontroller1.setUp(videoUrl, videoCover, videoTitle);
            }
            // The HTML is loaded with a null base URL, so the page gets about:blank as its origin
            // and relative links in the content have nothing to resolve against.
            tvArticleTxt.loadDataWithBaseURL(null, articleDetail.getArticle().getContent(), "text/html", "utf-8", null);
            tvArticleTxt.setWebChromeClient(new WebChromeClient());
            GlideImageUtils.loadCircleAvatar(activityContext, articleDetail.getAuthor_head_img(), ivAuthorHead);
            tvRead.setText("" + articleDetail.getArticle().getBrowse_count());
            GlideImageUtils.loadImageByUrl(activityContext, articleDetail.getArticle().getCover_img(), ivArticlePic);
            tvLike.setText("" + articleDetail.getArticle().getPraise_count());
            tvWrite.setText("" + articleDetail.getArticle().getComment_count());
            tvTime.setText("" + articleDetail.getArticle().getCreate_datetime());
            tvAuthorName.setText("" + articleDetail.getAuthor_nickname());
            // Only the praised state changes the icon here; otherwise the icon keeps its current
            // image.
            if (articleDetail.getUser_article() != null) {
                if (articleDetail.getUser_article().isPraise())
                {
                    ivLike.setImageResource(R.drawable.icon_good);
                }
            }
        } else if (requestTag == 27) {
            // Only the flag changes here; the label is repainted by the shared block at the end of
            // this method.
            isCollected = true;
        } else if (requestTag == 34) {
            isCollected = false;

        } else if (requestTag == 17) {

            isFollowed = true;
        } else if (requestTag == 28) {
            isFollowed = false;
        } else if (requestTag == 33) {

            // A successful comment clears the box, returns to top-level mode, hides the keyboard
            // if shown, and reloads the first page so the new comment appears.
            ToastUtils.show("评论成功");
            etReply.setText(null);
            replyContent = "";
            replyMode = 0;
            if (KeyboardUtils.isSoftInputShown(PlayerActivity.this)) {
                KeyboardUtils.hideSoftInput(PlayerActivity.this);
            }
            loadFirstPage();
        }
        else if (requestTag == 95) {
            ivLike.setImageResource(R.drawable.icon_good);
            if (articleDetail!=null)
            {
                // Optimistic count: with a stored praise_count of "12" the label shows 13 until
                // the refetch (tag 25) writes the server value. parseInt throws if the stored
                // count is not numeric.
                int countLike = Integer.parseInt(articleDetail.getArticle().getPraise_count());
                int countAlert =   ++countLike;
                tvLike.setText(""+countAlert);
                requestData(25);
            }


        }
        else  if (requestTag == 128) {
            ivLike.setImageResource(R.drawable.icon_good_grey);
            if (articleDetail!=null)
            {
                // Shows count-1 from the stored count, then refetches the detail (tag 25), which
                // replaces it with the server value.
                int countLike = Integer.parseInt(articleDetail.getArticle().getPraise_count());
                int countAlert =   --countLike;
                tvLike.setText(""+countAlert);
                requestData(25);
            }

        }

        // Reached for every tag except a tag 25 whose parse returned null, so after each of those
        // results both labels match the two flags.
        if (isCollected) {
            ivCollectionStatus.setImageResource(R.drawable.hot_icon_havecollection);
            tvCollectionStatus.setText("已收藏");
        } else {
            ivCollectionStatus.setImageResource(R.drawable.hot_icon_collect);
            tvCollectionStatus.setText("收藏");
        }


        if (isFollowed) {
            tvbtnFollow.setText("已关注");
        } else {
            tvbtnFollow.setText("关注");
        }
    }


    /**
     * Resets pageIndex to 1 and requests 20 comments as tag 1; offline, it only shows a toast and
     * stops the spinner, leaving the list as it is.
     */
    @Override
    public void loadFirstPage() {

        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", "" + articleId);
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");

            listRequestSender.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENTS, params);
        }
    }

    /**
     * Requests the next page only when at least 20 comments are held, the page size both loaders
     * use. With 20 comments pageIndex goes from 1 to 2 and tag 2 asks for page 2; with 15 comments
     * nothing is sent.
     */
    @Override
    public void loadNextPage() {
        if (noMore)
            return;

        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            // Offline, the footer offers tap-to-load and pageIndex is left unchanged.
            if (loadMoreHelper != null) loadMoreHelper.showClickToLoad(footerView);
        } else {
            if (comments.size() >= 20) {
                ++pageIndex;
                Logger.d("toLoadMoreRequest====1" + pageIndex);
                if (loadMoreHelper != null) loadMoreHelper.showLoading(footerView);
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", "" + articleId);
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("OrderByValue", "");
                params.put("OrderBy", "");
                listRequestSender.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENTS, params);
            }
        }
    }

    /**
     * Replaces the whole list with the first page; the null check covers a parser that returns
     * null instead of a list.
     */
    @Override
    public void onFirstResult(int requestType, String response) {

        Logger.d("getRefreshData:----->" + response.toString());
        List<ArticleHotCommetBean> list = parseComments(response);
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        initViews();
        // With no comments the content view is not switched on, so the status view currently shown
        // stays.
        if (comments.size() != 0) {
            showContentView();
        }
    }

    /**
     * Appends the next page to the shared list; an empty page also switches the footer to its
     * no-more state.
     */
    @Override
    public void onSecondResult(int requestType, String response) {
        Logger.d("getRefreshData:----->" + response.toString());
        List<ArticleHotCommetBean> list = parseComments(response);
        if (list.size() == 0) {
            if (loadMoreHelper != null) loadMoreHelper.showNoMore(footerView);
        }
        comments.addAll(list);
        // The adapter holds its own copies of the lists, so it is rebuilt to show the new page.
        initViews();

    }

    // tag 2 is the load-more request of the comment list
    @Override
    public void onError(int requestType, String errorHint) {
        // A failed request for page 3 moves pageIndex back to 2, so the next bottom scroll asks
        // for page 3 again, and the footer switches to tap-to-load for a retry.
        ToastUtils.show(errorHint);
        // Only a failed next-page request (tag 2) is rolled back, so the next attempt asks for the
        // same page again.
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                --pageIndex;
            }
            if (requestType == 2 && loadMoreHelper != null)
                loadMoreHelper.showClickToLoad(footerView);
        }
    }

    /**
     * Same handling as onError, with the hint also written to the log.
     */
    @Override
    public void onFailure(int requestType, String errorHint) {
        Logger.d("getRefreshData:----->" + errorHint.toString());
        ToastUtils.show(errorHint);
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                --pageIndex;
            }
            if (requestType == 2 && loadMoreHelper != null)
                loadMoreHelper.showClickToLoad(footerView);
        }
    }

    /**
     * Only a false status acts: it stops the spinner and writes false into noMore, which lets
     * loadNextPage send again. Tag 30 is excluded here, as in the two error handlers.
     */
    @Override
    public void onStatus(int requestType, boolean state) {
        if (30 != requestType) {
            if (!state) {
                noMore = state;
                swipeRefreshLayout.setRefreshing(state);
            }
        }
    }

    @Override
    public void onRefresh() {
        initBehaviors();


    }


    /**
     * Splits comments by parent_id, 0 into the top-level list and any other value into replies,
     * and builds a new adapter from both with this activity as reply listener; a new adapter and
     * layout manager are set on every call.
     */
    public void initViews() {
        List<ArticleHotCommetBean> comment = new ArrayList<>();
        List<ArticleHotCommetBean> referItems = new ArrayList<>();
        List<ArticleHotCommetBean> list = comments;
        for (ArticleHotCommetBean item : list) {
            if (item.getParent_id() == 0) {
                comment.add(item);
            } else {
                referItems.add(item);
            }

        }

        ArticleHotCommentAdapter articleHotAdapter = new ArticleHotCommentAdapter(activityContext, comment, referItems, this);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(articleHotAdapter);

        recyclerView.setAdapter(headerFooterAdapter);
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is built from the adapter just set, so it has to come after setAdapter.
        staggeredGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredGridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

    }

    /**
     * Reads the "data" string from the response and parses it as a list; on a JSONException the
     * stack trace is printed and the empty list created here is returned.
     */
    public List<ArticleHotCommetBean> parseComments(String response) {
        GenericJsonParser<ArticleHotCommetBean> listParser2
                = new GenericJsonParser<ArticleHotCommetBean>(ArticleHotCommetBean.class);
        List<ArticleHotCommetBean> lists2 = new ArrayList<>();
        try {
            JSONObject jsonObj2 = new JSONObject(response);
            lists2 = listParser2.parseList(jsonObj2.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lists2;
    }

    /**
     * Called by the adapter for a tapped comment. isParentOrChild 1 or 2 sets replyMode and puts
     * the commenter's name in the hint; any other value keeps the current mode. With isShow false
     * only replyTarget changes.
     */
    @Override
    public void onItemClick(boolean isShow, int isParentOrChild, final ArticleHotCommetBean articleComment) {
        replyTarget = articleComment;
        if (isShow) {

            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            // Focus goes to the reply box before the keyboard calls, so the keyboard opens on it;
            // the layout listener in initListeners then swaps in the send button.
            etReply.requestFocus();
            etReply.findFocus();
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etReply, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            if (isParentOrChild == 1) {
                replyMode = 1;
                etReply.setHint("回复" + articleComment.getUser_name() + ":");
            } else if (isParentOrChild == 2) {
                replyMode = 2;
                etReply.setHint("回复" + articleComment.getUser_name() + ":");
            }
        }
    }

    /**
     * 自定义的滚动监听
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        /**
         * loadNextPage itself decides whether a request goes out, based on noMore, the network and
         * the comment count.
         */
        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onMoved(int newState, int y) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player held by the video library when the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

}
