/*
 * Shows one article's header data and its comment list, and lets the user post a comment or a
 * reply. initBehaviors shows the spinner and asks for the first comment page; it runs at start, on
 * pull-to-refresh, on reload and after a login event. Results return through the callbacks:
 * onFirstResult replaces the list, onSecondResult appends a later page, and onResult fills the
 * article header and reloads page one. setupRecyclerView rebuilds the adapter from the shared
 * comments list each time. onItemClick stores replyTarget and replyType for the next send, while
 * pageIndex, noMoreData and the footer state tie the paging calls together.
 */
package com.selnodex.itop.activity.mine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreListener;
import unnamed.LoadStateListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;

public class MineCommentsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,ListDataView,LoadMoreListener,RequestCallback2,LoadStateListener {

    public static String logTag = "MineCommentsActivity";
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.mine_comments_iv)
    ImageView mineCommentsIv;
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


    /**
     * Captured in onClick just before requestData(33) reads it.
     */
    private String replyContent = null;
    private int replyType = 0;//默认为0 是文章，1是评论回复，2是回复回复
    /**
     * The comment the next reply is addressed to; set by onItemClick and read only when replyType
     * is 1 or 2.
     */
    private ArticleHotCommetBean replyTarget;
    /**
     * Set by onResult for type 25; while it is null, requestData(33) sends nothing and the header
     * stays empty.
     */
    private ArticleDetailBean articleDetail = null;//文章内容
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;//支持额外的item
    private boolean followed;
    //当前分页
    private int pageIndex = 1;
    //通知是否数据全部加载完毕
    private boolean noMoreData = false;
    /**
     * Issues the paged comment list requests (types 1 and 2); dataLoader below sends the comment
     * submission.
     */
    private NetworkErrorHandler listLoader;
    /**
     * Changes the state of the single footerView it created, which setupRecyclerView attaches to
     * each new adapter.
     */
    private DefaultLoadMoreView footerManager;
    private View footerView;
    private boolean collected;
    @BindView(R.id.default_toolbar_return_btn_native)
    ImageView returnBack;
    @BindView(R.id.toolbar_title_common_tv)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_image_iv)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_text_btn)
    TextView toolbarRightTv;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.iv_collection_status)
    ImageView ivCollectionStatus;
    @BindView(R.id.tv_collection_status)
    TextView tvCollectionStatus;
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
    /**
     * Every comment loaded so far, top-level comments and replies mixed; setupRecyclerView splits
     * them.
     */
    private List<ArticleHotCommetBean> comments = new ArrayList<>();//文章评论列表
    private ApiErrorHandler dataLoader;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A PostResult tagged "login" reruns initBehaviors, reloading the article and the first
     * comment page; other tags reach only the base handler.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("login")) {
            initBehaviors();
        }
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("双十一邀请函H5");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_comments;
    }

    /**
     * The loaders and footer are created before initBehaviors because the delayed task it posts
     * calls loadFirstPage, which uses listLoader, and list results later use footerView.
     */
    @Override
    protected void initWidgets() {
        dataLoader = new ApiErrorHandler(activityContext, this);
        listLoader = new NetworkErrorHandler(activityContext, this);
        footerManager = new DefaultLoadMoreView(activityContext, this);
        footerView = footerManager.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        initBehaviors();
    }

    /**
     * Online, the work is posted with a 200 ms delay on the refresh layout; offline, the spinner
     * stops and the error view is shown without any request.
     */
    private void initBehaviors() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        // requestData handles only id 33, so this call returns without sending
                        // anything.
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

    @Override
    protected void initListeners() {
        // Only logged-out users are acted on, by opening the login screen; for a logged-in user
        // this listener does nothing.
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLoggedIn(activityContext)) {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                }
            }
        });
        // Runs after every layout pass and estimates keyboard height as the root view's height
        // minus the bottom of the visible window frame. Example: a root of 1920 px and a visible
        // bottom of 1100 px give 820, above 200, so the send button replaces llTwo; with the
        // keyboard closed the difference is near zero and llTwo comes back.
        commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                commentBtn.getWindowVisibleDisplayFrame(r);
                int screenHeight = commentBtn.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > 200) {
                    llTwo.setVisibility(View.GONE);
                    llbtnSendComment.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.VISIBLE);
                    llbtnSendComment.setVisibility(View.GONE);

                }
            }
        });
    }
    //申明式编程框架—ButterKnife
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call returns.
        ButterKnife.bind(this);
    }
    //添加点击事件
    @OnClick({R.id.default_toolbar_return_btn_native, R.id.toolbar_right_image_iv, R.id.toolbar_right_btn, R.id.toolbar_text_btn, R.id.toolbar_title_common_tv, R.id.comment_btn, R.id.ll_two, R.id.llbtn_send_comment, R.id.ll_btn, R.id.et_reply, R.id.rl_bottom, R.id.ll_collection, R.id.tv_collection_status, R.id.iv_collection_status, R.id.ll_share, R.id.title_tv, R.id.tv_time, R.id.recycler_view, R.id.swipe_refresh_layout, R.id.ll_read, R.id.tv_read, R.id.ll_write, R.id.tv_write, R.id.tv_like, R.id.ll_like, R.id.default_toolbar_view, R.id.toolbar_layout, R.id.page_status_icon_iv, R.id.page_status_text_tv, R.id.refresh_again_tv, R.id.refresh_again_btn, R.id.go_top})
    public void onClick(View v) {
        // Only the back button and the send button act; every other id in the @OnClick list falls
        // through the switch.
        switch (v.getId()){
            case R.id.default_toolbar_return_btn_native:
                finish();
                break;
            case R.id.llbtn_send_comment:
                replyContent = etReply.getText().toString();
                if (StringUtil.isEmpty(replyContent)) {
                    ToastUtils.show("请输入回复内容！");
                } else {
                    KeyboardUtils.hideSoftInput(activityContext,etReply);
                    // Hiding the keyboard also makes the layout listener swap the send button back
                    // for llTwo.
                    requestData(33);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        initBehaviors();
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    /**
     * Runs after every page load; the adapter, its wrapper and the layout manager are all built
     * anew from comments, replacing the previous ones.
     */
    public void setupRecyclerView() {
        List<ArticleHotCommetBean> replies = new ArrayList<>();//文章评论回复列表
        List<ArticleHotCommetBean> comments1 = new ArrayList<>();
        // parent_id 0 marks a top-level comment; any other value is treated as a reply and handed
        // to the adapter in its own list.
        for (ArticleHotCommetBean ahc : comments) {//将评论和回复分开来
            if (ahc.getParent_id() == 0) {
                comments1.add(ahc);
            } else {
                replies.add(ahc);
            }
        }
        ArticleHotCommentAdapter adapter = new ArticleHotCommentAdapter(activityContext, comments1, replies, this);

        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(headerFooterAdapter);

        // The footer depends on the total count, with 20 matching the page size: 20 or more
        // attaches it for further paging, 1 to 19 attaches it in the no-more state, and 0 adds
        // none. Example: 12 comments gives a no-more footer, while 40 attaches it unchanged.
        if (comments.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (comments.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerManager.showNoMore(footerView);
        }

        ExStaggeredGridLayoutManager layoutManager =
                new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup is built on the wrapper adapter just set, read back from recyclerView,
        // with the layout manager's single span.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Only id 33, a comment submission, is handled; with no articleDetail the send is dropped
     * without any message.
     */
    @Override
    public void requestData(int url) {
        switch (url) {
            case 33:
                Map<String, String> map = new HashMap<>();
                if (articleDetail == null) {
                    break;
                }
                map.put("Article_id", "" + articleDetail.getArticle().getId());
                // Replies of either kind point Parent_id at replyTarget's own id, so a reply to a
                // reply is parented by that reply, not by its top-level comment.
                if (replyType == 2 || replyType == 1) {
                    map.put("Parent_id", "" + replyTarget.getId());
                    Logger.d("Parent_id", "" + replyTarget.getParent_id());
                } else {
                    map.put("Parent_id", "0");
                }
                // Reset before the request goes out, so the next send is a top-level comment
                // unless onItemClick picks a target again.
                replyType = 0;
                map.put("Content", "" + replyContent);
                dataLoader.sendParams(url, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_SUBMIT, map);
                break;

        }
    }

    /**
     * Type 25 fills the header. Every type, including 33 after a submitted comment, ends by
     * reloading page one so the list shows current data.
     */
    @Override
    public void onResult(int type, String result) {
        switch (type) {
            case 25:
                GenericJsonParser<ArticleDetailBean> parser = new GenericJsonParser<>(ArticleDetailBean.class);
                // Reads the "data" member of the response; a null result leaves the header
                // untouched.
                articleDetail = parser.parseObject(result, "data");
                if (articleDetail!=null){
                    followed = articleDetail.isFollow();
                    if (articleDetail.getUser_article()!=null){
                        collected = articleDetail.getUser_article().isCollection();
                    }
                }
                if (articleDetail == null) {
                    break;
                }
                tvTitle.setText(""+articleDetail.getArticle().getTitle());
                tvRead.setText(""+articleDetail.getArticle().getBrowse_count());
                GlideImageUtils.loadImageByUrl(activityContext,articleDetail.getArticle().getCover_img(),mineCommentsIv);
                tvLike.setText(""+articleDetail.getArticle().getPraise_count());
                tvWrite.setText(""+articleDetail.getArticle().getComment_count());
                tvTime.setText(""+articleDetail.getArticle().getCreate_datetime());
                break;
        }
        loadFirstPage();
    }

    @Override
    public void onError(int type, String msg) {
        ToastUtils.show(msg);
        // Type 30 is left untouched. A failed type 2 (load more) rolls the page counter back so the
        // failed page is asked for again, and switches the footer to the failed state.
        if (30 != type) {
            if (type == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (type == 2) {
                footerManager.showClickToLoad(footerView);
            }
        }
    }

    /**
     * Handled exactly like onError. Example: a failed load of page 3 sets pageIndex back to 2, so
     * the next onLoadMore asks for page 3 again.
     */
    @Override
    public void onFailure(int type, String msg) {
        ToastUtils.show(msg);
        if (30 != type) {
            if (type == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (type == 2) {
                footerManager.showClickToLoad(footerView);
            }
        }
    }

    /**
     * When a request other than type 30 reports more as false, the refresh spinner stops; a true
     * value leaves it running.
     */
    @Override
    public void onStatus(int type, boolean more) {
        if (30 != type && !more) {
            noMoreData = more;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 下拉刷新，获取最新的评论列表
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Page numbering restarts at 1 and the request goes out as type 1, while load more
            // uses 2. The list id is the constant below and is not taken from articleDetail.
            pageIndex = 1;
            int articleId = 92;
            Map<String, String> map = new HashMap<>();
            map.put("id", "" + articleId);
            map.put("PageIndex", "" + pageIndex);
            // 20 is the same size that setupRecyclerView and onLoadMore treat as a full page.
            map.put("PageCount", "20");
            map.put("OrderByValue", "");
            map.put("OrderBy", "");
            listLoader.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, map);
        }
    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                footerManager.showClickToLoad(footerView);
            } else {
                // Paging starts only once at least one full page of 20 is loaded. pageIndex is
                // raised before the request, and onError or onFailure lower it again. Example: 20
                // comments at pageIndex 1 requests page 2.
                if (comments.size() >= 20) {
                    int articleId = 92;
                    pageIndex++;
                    footerManager.showLoading(footerView);
                    Map<String, String> map = new HashMap<>();
                    map.put("id", "" + articleId);
                    map.put("PageIndex", "" + pageIndex);
                    map.put("PageCount", "20");
                    map.put("OrderByValue", "");
                    map.put("OrderBy", "");
                    listLoader.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COMMENT_LIST, map);
                }

            }
        }
    }

    @Override
    public void onFirstResult(int type, String result) {
        // Page one replaces the whole list; a null parse result leaves it empty.
        List<ArticleHotCommetBean> commentsLoaded = parseComments(result);
        comments.clear();
        if (commentsLoaded != null) {
            comments.addAll(commentsLoaded);
        }
        setupRecyclerView();
        // With no comments the content view is not shown, so whatever page state was on screen
        // stays.
        if (comments.size() != 0) {
            showContentView();
        }
    }

    /**
     * Reads "data" as a string and parses it into a list; malformed JSON or a missing "data"
     * member gives an empty list instead of an exception.
     */
    public List<ArticleHotCommetBean> parseComments(String result) {
        List<ArticleHotCommetBean> commentsLoaded;
        GenericJsonParser<ArticleHotCommetBean> parser = new GenericJsonParser<>(ArticleHotCommetBean.class);
        try {
            JSONObject responseObject = new JSONObject(result);
            String data = responseObject.getString("data");
            commentsLoaded = parser.parseList(data);
        } catch (JSONException e) {
            e.printStackTrace();
            commentsLoaded = new ArrayList<>();
        }
        return commentsLoaded;
    }

    @Override
    public void onReload() {
        // Offline, only a toast is shown and the base reload is skipped; online, the base handler
        // runs before the data reload.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            initBehaviors();
        }
    }

    @Override
    public void onSecondResult(int type, String result) {
        List<ArticleHotCommetBean> commentsLoaded = parseComments(result);
        // An empty page marks the footer as having no more. The items are still appended and the
        // adapter is rebuilt.
        if (commentsLoaded.size() == 0) {
            footerManager.showNoMore(footerView);
        }
        comments.addAll(commentsLoaded);
        setupRecyclerView();
    }

    @Override
    public void onItemClick(boolean show, int type, ArticleHotCommetBean target) {
        // replyTarget is updated even when show is false; replyType changes only on the show path
        // below.
        replyTarget = target;
        if (show) {
            // The edit text is made focusable and focused before the keyboard calls, since the
            // input method opens for the focused view.
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            etReply.requestFocus();
            etReply.findFocus();
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // Opening the keyboard also fires the layout listener, which shows the send button.
            inputManager.showSoftInput(etReply, 2);
            inputManager.toggleSoftInput(0, 2);
            inputManager.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            // Types other than 1 and 2 leave replyType and the hint as they were.
            if (type == 1) {
                replyType = 1;
                etReply.setHint("回复" + target.getUser_name() + ":");
            } else if (type == 2) {
                replyType = 2;
                etReply.setHint("回复" + target.getUser_name() + ":");
            }
        }
    }
}
