/*
 * Shows one of the user's own articles, together with its paged comment list and owner actions for
 * editing, shelving or unshelving, and deleting. On start or refresh it sends request 25 for the
 * article detail and dispatches the first comment page. The detail reply fills the title,
 * counters, author and status labels, and loads the body into the WebView. The body is either the
 * article's HTML or a nested URL, which is posted as an ARTICLE_DETIL event and loaded when
 * onEvent receives it. Comment pages of 20 go through commentPresenter under code 1 (first page)
 * and code 2 (next page), accumulate in comments and rebuild the list adapter on each reply. A
 * successful shelve or delete (77 or 78) opens MineHotActivity and finishes this screen, and
 * onDestroy tears down the WebView and clears web cookies and caches.
 */
package com.selnodex.itop.activity.mine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ConfirmDialog;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.JsBridge2;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.DefaultLoadMoreView;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.RetryCallback;
import unnamed.ToastUtils;

/**
 * Serves as the refresh listener, the list-data view driving the comment pages, the request
 * callback for both presenters and the retry target of the error view.
 */
public class MyZiXunProductDetilActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ListDataView, RequestCallback2
        , RetryCallback {
    /**
     * The key under which initWidgets reads the article id from the launching intent's extras.
     * Callers must store the id under this same constant.
     */
    public static final String EXTRA_ID = "";
    /**
     * articlePresenter carries the single requests (25, 27, 34, 17, 28, 33, 77 and 78) built in
     * requestData. commentPresenter carries the comment page requests with codes 1 and 2.
     */
    ResultListener articlePresenter;
    Dispatcher commentPresenter;
    @BindView(R.id.rl)
    RelativeLayout rl;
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
    @BindView(R.id.ivbtn_edit)
    ImageView ivbtnEdit;
    @BindView(R.id.llbtn_edit)
    LinearLayout llbtnEdit;
    @BindView(R.id.ivbtn_shelves)
    ImageView ivbtnShelves;
    @BindView(R.id.tv_shelves)
    TextView tvShelves;
    @BindView(R.id.llbtn_shelves)
    LinearLayout llbtnShelves;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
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
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.tvbtn_follow)
    TextView tvbtnFollow;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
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
    @BindView(R.id.ivbtn_delete)
    ImageView ivbtnDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.llbtn_delete)
    LinearLayout llbtnDelete;
    /**
     * Replaced with a new wrapper each time initViews runs, so it always wraps the latest comment
     * list.
     */
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Stays null until the request 25 reply is parsed. onClick and several requestData branches
     * read it.
     */
    private ArticleDetailBean articleDetail;
    /**
     * Sent as the isShow parameter of request 77. It is false when a shown article is being taken
     * down, and true when a hidden one is being put back up.
     */
    private boolean pendingShow;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * loadNextPage proceeds only while this is false. onStatus resets it to false when a request
     * finishes.
     */
    private boolean loadingMore = false;
    /**
     * Set to 1 by loadFirstPage, raised before each next-page request, and lowered again when a
     * code 2 request fails.
     */
    private int pageIndex = 0;
    private LoadMoreView loadMoreFooter = null;
    private View footerView = null;
    private String articleId = "";
    /**
     * Holds every comment page loaded so far. onFirstResult clears it, and onSecondResult appends
     * to it.
     */
    private List<ArticleHotCommetBean> comments = new ArrayList<>();
    private boolean isFollowed;
    private String replyContent = "";
    private boolean isCollected;
    private Handler handler = new Handler();
    /**
     * When this is 1 or 2, request 33 posts the comment as a reply to selectedComment. Any other
     * value posts a top-level comment with parent id 0.
     */
    private int replyType;
    /**
     * Set by onItemClick to the tapped comment. Request 33 reads its id as the parent when
     * replying.
     */
    private ArticleHotCommetBean selectedComment;
    private String lastTag = "";

    @Override
    protected void initData() {

        // All loading starts from initBehaviors, which initData shares with refresh, login, retry
        // and reload.
        initBehaviors();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_product_detail;
    }

    @Override
    protected void initWidgets() {
        // Requires the launching intent to carry extras. The id read here is sent as the id of the
        // detail, collect, praise and comment-list requests.
        articleId = getIntent().getExtras().getString(EXTRA_ID);
        Logger.d("咨询id=" + articleId);
        articlePresenter = new ApiErrorHandler(activityContext, this);
        commentPresenter = new NetworkErrorHandler(activityContext, this);
        // Tapping the footer calls loadNextPage, so a page that failed can be retried from the
        // footer itself.
        loadMoreFooter = new DefaultLoadMoreView(activityContext, this::loadNextPage);
        // The footer view is created once and reused. initViews attaches it to the list only when
        // at least 20 comments are loaded.
        footerView = loadMoreFooter.createView();
        // MyScrollListener calls loadNextPage when the list reaches its bottom.
        recyclerView.addOnScrollListener(new MyScrollListener());
        swipeRefreshLayout.setOnRefreshListener(this);


    }

    /**
     * Starts a full reload of the detail and of the first comment page, or shows the no-network
     * error view when offline.
     */
    private void initBehaviors() {
        rl.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // After 200 ms on the refresh layout's thread, turns on the spinner and fires
                // request 25 and the first comment page back to back.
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
            // When offline the content container is hidden, leaving only the error view shown by
            // showErrorView.
            rl.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }

    }

    @OnClick({R.id.llbtn_edit, R.id.llbtn_shelves, R.id.llbtn_delete})
    public void onClick(View view) {
        // The three bound containers share this handler. Each one's behaviour is chosen by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.llbtn_edit:
                Bundle bundle = new Bundle();
                // The edit screen receives the whole detail bean plus status "2". This screen then
                // finishes, so going back does not show stale details.
                bundle.putSerializable("articleDetailBean", articleDetail);
                bundle.putString("status", "2");
                ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle);
                finish();
                break;
            case R.id.llbtn_shelves:
                // Until the detail reply has arrived there is no status to branch on, so the tap
                // is ignored.
                if (articleDetail == null) {
                    return;
                }
                // check_status must be a numeric string, because parseInt throws
                // NumberFormatException otherwise. The branches here mirror the label that
                // onResult gave this button.
                switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                    //待审核
                    case 0:
                        //审核中
                    case 1:
                        //审核不通过
                    case 3:
                        // For statuses 0, 1 and 3 the shelves button is labelled delete, so after
                        // confirmation it sends delete request 78.
                        new ConfirmDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("你确定要删除吗?")
                                .setPositiveButton("确定", new android.view.View.OnClickListener() {
                                    public void onClick(View v) {

                                        requestData(78);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        return;


                    // A published article that is shown is taken down only after confirmation. One
                    // that is hidden is put back up at once, with no dialog.
                    case 2:
                        //已发布
                        if (articleDetail.getArticle().isShow()) {
                            // pendingShow is set before the dialog opens, so the request 77 fired
                            // on confirmation sends isShow "false".
                            pendingShow = false;
                            new ConfirmDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("你确定要下架吗?")
                                    .setPositiveButton("确定", new android.view.View.OnClickListener() {
                                        public void onClick(View v) {

                                            requestData(77);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                            return;
                        } else {
                            pendingShow = true;
                            requestData(77);

                        }
                        return;
                    // Any other status leaves the button without effect.
                    default:
                        return;
                }
            case R.id.llbtn_delete:
                //删除
                new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("你确定要删除吗?")
                        .setPositiveButton("确定", new android.view.View.OnClickListener() {
                            public void onClick(View v) {

                                requestData(78);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // A login result reloads everything. An ARTICLE_DETIL result carries the nested URL that
        // onResult posted, and loadWebPage loads it.
        if (result.getTag().equals("login")) {

            initBehaviors();
        } else if (result.getTag().equals("ARTICLE_DETIL")) {
            loadWebPage((String) result.getResult());

        }
    }

    /**
     * Maps each request code to an endpoint and its parameters and sends it through
     * articlePresenter. Codes 17, 28, 33, 77 and 78 read articleDetail, so they must be sent only
     * after the request 25 reply has been parsed.
     */
    @Override
    public void requestData(int requestCode) {
        if (requestCode == 25) {//资讯详情
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", articleId);
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, paramsMap);
        } else if (requestCode == 27) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", articleId);
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COLLECT, paramsMap);
        } else if (requestCode == 34) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", articleId);
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_PRAISE, paramsMap);
        } else if (requestCode == 17) {
            Map paramsMap = new HashMap();
            // The follow and unfollow requests target the article's author by user id, not the
            // article id.
            paramsMap.put("id", "" + articleDetail.getArticle().getUser_id());
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_FOLLOW, paramsMap);
        } else if (requestCode == 28) {
            Map paramsMap = new HashMap();
            paramsMap.put("id", "" + articleDetail.getArticle().getUser_id());
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_FOLLOW_CANCEL, paramsMap);
        } else if (requestCode == 33) {//评论
            Map paramsMap = new HashMap();
            paramsMap.put("Article_id", "" + articleDetail.getArticle().getId());
            // Replying to a comment sends that comment's id as Parent_id. A new top-level comment
            // sends "0".
            if (replyType == 2 || replyType == 1) {
                paramsMap.put("Parent_id", "" + selectedComment.getId());
                Logger.d("Parent_id", "" + selectedComment.getParent_id());
            } else {
                paramsMap.put("Parent_id", "0");
            }
            paramsMap.put("Content", "" + replyContent);
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT, paramsMap);
        } else if (requestCode == 78) {
//            删除文章接口
            Map paramsMap = new HashMap();
            paramsMap.put("id", "" + articleDetail.getArticle().getId());
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DELETE, paramsMap);

        } else if (requestCode == 77) {//上架/下架
            Map paramsMap = new HashMap();
            paramsMap.put("id", "" + articleDetail.getArticle().getId());
            // Concatenating the boolean yields the text "true" or "false". For example, unshelving
            // a hidden article sends isShow "true".
            paramsMap.put("isShow", "" + pendingShow);
            articlePresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ARTICLE_SHOW, paramsMap);

        }
    }

    /**
     * Handles replies to articlePresenter's requests. Code 25 fills the screen, 33 refreshes the
     * comments, and 77 or 78 leaves for the article list.
     */
    @Override
    public void onResult(int requestCode, String result) {
        if (requestCode == 25) {//咨询
            // The detail object is read from the reply's "data" member. If it cannot be read,
            // nothing on screen changes.
            articleDetail = new GenericJsonParser<>(ArticleDetailBean.class).parseObject(result, "data");
            if (articleDetail == null) {
                return;
            }
            if (articleDetail != null) {
                isFollowed = articleDetail.isFollow();
                if (articleDetail.getUser_article() != null) {
                    isCollected = articleDetail.getUser_article().isCollection();

                }
            }
            tvTitle.setText("" + articleDetail.getArticle().getTitle());

            // With a blank nested URL the article's own HTML is rendered directly. Otherwise the
            // URL travels through the event bus to onEvent, which calls loadWebPage.
            if (AppUtils.isBlank(articleDetail.getArticle().getNesting_url())) {
                WebSettings webSettings = tvArticleTxt.getSettings();
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // getDimension returns the sp_14 size converted to device pixels, and the cast
                // truncates it to a whole number.
                webSettings.setDefaultFontSize((int) getResources().getDimension(R.dimen.sp_14));
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " itopClient");
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // With a null base URL, relative links in the HTML have no origin to resolve
                // against.
                tvArticleTxt.loadDataWithBaseURL(null, articleDetail.getArticle().getContent(), "text/html", "utf-8", null);
                tvArticleTxt.setWebChromeClient(new WebChromeClient());
            } else {

                EventBus.getDefault().post(new PostResult("ARTICLE_DETIL", articleDetail.getArticle().getNesting_url()));
            }
            // Chooses the shelves button's label and icon. Statuses 0, 1 and 3 show delete; status
            // 2 shows take down when the article is shown, or put up when it is hidden.
            switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                //待审核
                case 0:
                    //审核中
                case 1:
                    //审核不通过
                case 3:
                    ivbtnShelves.setImageResource(R.drawable.zuo_icon_delete);
                    tvShelves.setText("删除");
                    break;
                case 2:
                    //已发布
                    if (articleDetail.getArticle().isShow()) {
                        tvShelves.setText("下架");
                        ivbtnShelves.setImageResource(R.drawable.hotdetail_icon_xiajia);
                    } else {
                        tvShelves.setText("上架");
                        ivbtnShelves.setImageResource(R.drawable.hotdetail_icon_shangjia);
                        // Only a published but hidden article gets the separate delete button,
                        // because its shelves button now means put back up.
                        llbtnDelete.setVisibility(View.VISIBLE);
                        tvDelete.setText("删除");
                        ivbtnDelete.setImageResource(R.drawable.zuo_icon_delete);

                    }
                    break;
            }
            // The author avatar is loaded as a circle without a fade-in.
            GlideImageUtils.loadCircleAvatarNoFade(activityContext, articleDetail.getAuthor_head_img(), ivAuthorHead);
            tvRead.setText(articleDetail.getArticle().getBrowse_count() + "");//阅读
            tvLike.setText("" + articleDetail.getArticle().getPraise_count());
            tvWrite.setText("" + articleDetail.getArticle().getComment_count());
            tvTime.setText("" + articleDetail.getArticle().getCreate_datetime());
            tvAuthorName.setText("" + articleDetail.getAuthor_nickname());
            //待审核 审核中 审核不通过 已发布（下架）
            switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                //待审核
                case 0:
                    tvbtnFollow.setText("待审核");
                    break;
                //审核中
                case 1:
                    tvbtnFollow.setText("审核中");
                    break;
                case 2:
                    //已发布
                    if (articleDetail.getArticle().isShow()) {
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

        } else if (requestCode == 33) {
//评论
            ToastUtils.show("评论成功");

            // The sent text is cleared so a later request 33 cannot resend it.
            replyContent = "";

            if (KeyboardUtils.isSoftInputShown(this)) {
                KeyboardUtils.hideSoftInput(this);

            }
            // Reloading from page 1 makes the new comment appear and resets paging.
            loadFirstPage();
        } else if (requestCode == 77 || requestCode == 78) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "2");
            ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle1);
            finish();
        }
    }


    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleId);
            params.put("PageIndex", "" + pageIndex);

            // The page size of 20 must match the less-than-20 check in loadNextPage and the footer
            // threshold in initViews.
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");

            commentPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
        }
    }

    @Override
    public void loadNextPage() {
        // Does nothing while a load is marked in progress, when offline (except switching the
        // footer to tap-to-load), or when fewer than 20 comments are loaded.
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                loadMoreFooter.showClickToLoad(footerView);
                return;
            }
            // This checks the total loaded, not the last page's size. With 15 comments paging
            // stops. With 20 followed by a short page of 5, the total of 25 still passes, and the
            // next, empty reply shows the no-more footer.
            if (comments.size() < 20) {
//                小于20时，不继续加载
                return;
            }
            // The page number is raised before the request is sent. onError and onFailure lower it
            // again when a code 2 request fails, so a retry asks for the same page.
            pageIndex = pageIndex + 1;
            loadMoreFooter.showLoading(footerView);

            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleId);
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");

            commentPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestCode, String result) {
        // A null list is tolerated here, in which case the screen shows no comments. The content
        // view is shown only when at least one comment arrived.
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

    @Override
    public void onSecondResult(int requestCode, String result) {
        List<ArticleHotCommetBean> list = parseComments(result);
        // An empty page switches the footer to no-more. The page is then appended, and the whole
        // adapter is rebuilt rather than updated in place.
        if (list.size() == 0) {

            loadMoreFooter.showNoMore(footerView);
        }
        comments.addAll(list);
        initViews();
    }

    @Override
    public void onError(int requestCode, String error) {
        // Requests with code 30 only get the toast. For a failed next page (code 2), the page
        // number is stepped back, e.g. 3 becomes 2, and the footer offers tap-to-load.
        ToastUtils.show(error);
//        加载更多(请求码2)失败时，页码-1
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }

            if (requestCode == 2) {
                loadMoreFooter.showClickToLoad(footerView);
            }

        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // Applies the same recovery as onError, so a failed next page can be retried for the same
        // page number.
        ToastUtils.show(error);
//        加载更多(请求码2)失败时，页码-1
        if (30 != requestCode) {


            if (requestCode == 2 && pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }

            if (requestCode == 2) {
                loadMoreFooter.showClickToLoad(footerView);
            }


        }
    }

    @Override
    public void onStatus(int requestCode, boolean status) {

        // When any request except code 30 finishes, the load guard is cleared and the
        // pull-to-refresh spinner stops.
        if (30 != requestCode && !status) {
//            请求码为30时不改变此状态

            loadingMore = status;
            swipeRefreshLayout.setRefreshing(status);
        }

        // Only the detail request (25) opens a blocking loading dialog at its start. Every
        // finished request dismisses the dialog.
        if (status) {

            if (25 == requestCode) {
                showLoading("数据请求中...", true);
            }
        } else {

            dismissLoading();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the detail and the first comment page.
        initBehaviors();

    }

    /**
     * Only reaching the bottom of the list does anything: it requests the next comment page.
     */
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

    /**
     * Splits the loaded comments by parent id: those with 0 go into the first list and all others
     * into the second. It then builds a new adapter, footer and layout manager from those lists.
     */
    public void initViews() {
        List<ArticleHotCommetBean> deleteComments = new ArrayList<ArticleHotCommetBean>();
        List<ArticleHotCommetBean> addComments = new ArrayList<ArticleHotCommetBean>();
        for (ArticleHotCommetBean commentBean : comments) {
            if (commentBean.getParent_id() == 0) {
                deleteComments.add(commentBean);
            } else {
                addComments.add(commentBean);
            }
        }
        ArticleHotCommentAdapter adapter = new ArticleHotCommentAdapter(activityContext, deleteComments, addComments, this);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // A full page (20 or more) gets the footer for loading more.
        if (comments.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        }
        // A staggered grid with one span gives a vertical list. HeaderSpanSizeLookup lets header
        // and footer rows take the full width.
        ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), mLayoutManager.getSpanCount()));

        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Reads the "data" member of the reply as a comment list. A JSON error yields an empty list,
     * while the parser's own result is returned as is.
     */
    public List<ArticleHotCommetBean> parseComments(String result) {
        JSONObject jobj = null;
        List<ArticleHotCommetBean> comments = null;
        try {
            jobj = new JSONObject(result);
            GenericJsonParser<ArticleHotCommetBean> parser = new GenericJsonParser<ArticleHotCommetBean>(ArticleHotCommetBean.class);
            comments = parser.parseList(jobj.getString("data"));

        } catch (JSONException e) {
            e.printStackTrace();
            comments = new ArrayList<ArticleHotCommetBean>();
        }
        return comments;
    }

    @Override
    public void onItemClick(boolean isReply, int replayType, ArticleHotCommetBean item) {
        // Only records the tapped comment as the reply target. The isReply and replayType
        // arguments are not used.
        selectedComment = item;

    }

    @Override
    public void onReload() {
        // When offline, retrying only shows a toast and the error view stays. Otherwise the base
        // class resets first and then everything reloads.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();

            initBehaviors();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate, so the views it looks up must already be in
        // the content view by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is destroyed, and destroy is called
        // last, after loading stops and its state is cleared.
        if (tvArticleTxt != null) {
            ViewParent parent = tvArticleTxt.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(tvArticleTxt);
            }
            tvArticleTxt.stopLoading();
            NetworkUtils.clearWebCache(this);
            //清理Cookie
            CookieSyncManager.createInstance(this);
            // CookieManager is app-wide, so this removes the cookies of every WebView in the app,
            // not only this one.
            CookieManager.getInstance().removeAllCookie();
            //清跟缓存--控件
            tvArticleTxt.clearCache(true);
            //清除表单数据（包括用户密码）
            tvArticleTxt.clearFormData();
            //禁用JavaScript
            tvArticleTxt.getSettings().setJavaScriptEnabled(false);
            tvArticleTxt.clearHistory();
            tvArticleTxt.clearView();
            tvArticleTxt.removeAllViews();
            // A Throwable from destroy is swallowed so the rest of onDestroy still runs. The field
            // is nulled only if destroy returns.
            try {
                tvArticleTxt.destroy();
                tvArticleTxt = null;
            } catch (Throwable ex) {

            }
        }
        super.onDestroy();

        // Unregistration pairs with isEventBusEnabled returning true, and it happens after
        // super.onDestroy.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Installed only by loadWebPage for nested URLs. The inline HTML path sets a plain
     * WebChromeClient instead.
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

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Both values are copied into final locals so the dialog's anonymous listeners can use
            // them.
            final String requestOrigin = origin;
            final GeolocationPermissions.Callback permissionCallback = callback;
            new ConfirmDialog.Builder(MyZiXunProductDetilActivity.this)
                    .setTitle("提示")
                    .setMessage("是否允许该网页获取你的位置?")
                    .setPositiveButton("允许", new android.view.View.OnClickListener() {
                        public void onClick(View v) {
                            // The answer is passed with retain false, so the page is asked again
                            // next time.
                            permissionCallback.invoke(requestOrigin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new android.view.View.OnClickListener() {
                        public void onClick(View v) {
                            permissionCallback.invoke(requestOrigin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The new window's transport is given the requesting WebView itself, so the popup's
            // content loads into the same view. Returning true reports the window as created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

    };

    /**
     * Configures the WebView for a remote page with JavaScript, DOM storage and app cache,
     * attaches chromeClient and a navigation client, then loads the URL.
     */
    public void loadWebPage(String url) {
        final WebSettings webSettings = tvArticleTxt.getSettings();
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        //本地缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The " itopClient" suffix is added on every call, appended to whatever agent string is
        // already set.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " itopClient");


        tvArticleTxt.setWebChromeClient(chromeClient);

        tvArticleTxt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, a script starts every audio element on the page.
                view.loadUrl("javascript:(function() { " +
                        "var videos = document.getElementsByTagName('audio'); " +
                        "for(var i=0;i<videos.length;i++){videos[i].play();}" +
                        "})()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
//网页证书错误或不安全，到我们自己的失败界面
                JsBridge2.openFailurePage(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
//页面加载失败
                if (request.isForMainFrame()) {
                    JsBridge2.openFailurePage(view);
                }
            }
        });
        tvArticleTxt.loadUrl(url);

    }
}
