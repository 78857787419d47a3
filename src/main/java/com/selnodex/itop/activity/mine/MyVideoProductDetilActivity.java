/*
 * Shows one of the user's own video posts: its player and counters, its review status and its
 * comment list, with edit, show/hide and delete actions. Startup reads the post id in initWidgets,
 * binds views in onCreate, then initBehaviors requests the detail (action 25) and the first
 * comment page together. detailPresenter carries the single requests, and all of their answers
 * arrive in onResult, onError, onFailure and onStatus. commentPresenter pages the comments with
 * action 1 for a fresh first page and action 2 for each further page. pageIndex, comments and
 * adapter are shared between these paths, and a failed action-2 request rolls pageIndex back.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ArticleHotCommentAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.PostResult;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.KeyboardUtils;
import unnamed.ListDataView;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.ReplyListener;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.Dispatcher;
import unnamed.ToastUtils;

/**
 * The implemented interfaces are what the presenters and the adapter call back into: ListDataView
 * supplies the paging calls, RequestCallback2 the result and status callbacks, and ReplyListener
 * the comment-item clicks.
 */
public class MyVideoProductDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ListDataView, RequestCallback2, ReplyListener {
    /**
     * Intent extra key under which the caller passes the post id; initWidgets reads it.
     */
    public static final String EXTRA_ID_KEY = "";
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
    @BindView(R.id.ivbtn_delete)
    ImageView ivbtnDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.llbtn_delete)
    LinearLayout llbtnDelete;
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
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tvbtn_follow)
    TextView tvbtnFollow;
    @BindView(R.id.videocontroller)
    JCVideoPlayer videocontroller;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.go_top)
    ImageButton goTop;
    /**
     * detailPresenter sends one request per action code through sendParams, while commentPresenter
     * fetches comment pages through dispatch.
     */
    ResultListener detailPresenter;
    Dispatcher commentPresenter;
    /**
     * Replaced with a new instance by every initViews call; onSecondResult notifies whichever
     * instance is current.
     */
    HeaderAndFooterRecyclerViewAdapter adapter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * loadNextPage returns early while this is true; onStatus clears it when any action other than
     * 30 finishes.
     */
    private boolean loading = false;
    /**
     * Starts at 0 and becomes 1 on the first loadFirstPage; loadNextPage increments it and a
     * failed action 2 decrements it.
     */
    private int pageIndex = 0;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    private String articleId = "";
    /**
     * Every comment and reply loaded so far, in one flat list; initViews splits it by parent id.
     */
    private List<ArticleHotCommetBean> comments = new ArrayList<>();
    private boolean followed = false;
    /**
     * Sent as Content by action 33 and reset to empty after a successful post.
     */
    private String commentContent = "";
    /**
     * Stays null until an action-25 response parses; the edit and shelves handlers do nothing
     * while it is null.
     */
    private ArticleDetailBean articleDetail;
    private boolean collected = false;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    private Handler handler = new Handler();
    /**
     * Set by onItemClick; action 33 reads its id as Parent_id when replyMode is 1 or 2.
     */
    private ArticleHotCommetBean replyTarget;
    /**
     * With 1 or 2 a comment is posted as a reply to replyTarget; with any other value it is a
     * top-level comment.
     */
    private int replyMode = 0;
    private String draftText = "";
    /**
     * Sent as isShow by action 77. onClick assigns it before the request so the confirm button's
     * delayed call sends the intended value.
     */
    private boolean targetShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video_product_detil;
    }

    /**
     * Requires extras on the launching intent. Both presenters receive this activity as their
     * callback, so every response is routed back here.
     */
    @Override
    protected void initWidgets() {
        articleId = getIntent().getExtras().getString(EXTRA_ID_KEY);
        Logger.d("咨询id=" + articleId);
        detailPresenter = new ApiErrorHandler(activityContext, this);
        commentPresenter = new NetworkErrorHandler(activityContext, this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's content view. Every @BindView field
        // stays null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initBehaviors();
    }

    /**
     * Shared by startup, pull-to-refresh, the login event and onReload, so each of them re-fetches
     * both the detail and the first comment page.
     */
    private void initBehaviors() {
        rl.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // After a 200 ms delay the detail and the first comment page are requested
                // together, and their responses can arrive in either order.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData(25);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Offline: the content container is hidden, the refresh spinner is stopped and the
            // error view is shown instead.
            rl.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @OnClick({R.id.llbtn_edit, R.id.llbtn_shelves, R.id.llbtn_delete})
    public void onClick(View view) {
        // Every button action is skipped unless ClickGuard allows the click.
        if (ClickGuard.allowClickWithToast()) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.llbtn_edit:
                    if (articleDetail != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("articleDetailBean", articleDetail);
                        bundle.putString("status", "3");
                        // Edit passes the loaded detail to MineHotActivity along with the same
                        // status "3" extra used after a delete or show change.
                        ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle);
                    }
                    break;
                case R.id.llbtn_shelves:
                    if (articleDetail != null) {
                        // The review status decides what this button does, matching the label
                        // onResult gives it. Status 0, 1 or 3 confirms and then deletes (action
                        // 78). Status 2 toggles visibility: a shown post asks for confirmation
                        // before hiding, a hidden one is shown at once with no dialog. Any other
                        // status does nothing.
                        switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                            case 0:
                            case 1:
                            case 3:
                                new ConfirmDialog.Builder(this)
                                        .setTitle("提示")
                                        .setMessage("你确定要删除吗?")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                requestData(78);
                                            }
                                        })
                                        .setNegativeButton("取消", null).show();
                                break;
                            case 2:
                                if (articleDetail.getArticle().isShow()) {
                                    targetShow = false;
                                    new ConfirmDialog.Builder(this)
                                            .setTitle("提示")
                                            .setMessage("你确定要下架吗?")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    requestData(77);
                                                }
                                            })
                                            .setNegativeButton("取消", null).show();
                                } else {
                                    targetShow = true;
                                    requestData(77);
                                }
                                break;
                        }
                    }
                    break;
                case R.id.llbtn_delete:
                    new ConfirmDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("你确定要删除吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData(78);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    break;
            }
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // A "login" event reloads the whole screen, and a "HOT_VIDEO_TYPE" event closes it.
        if (postResult.getTag().equals("login")) {
            initBehaviors();
        } else if (postResult.getTag().equals("HOT_VIDEO_TYPE")) {
            finish();
        }
    }

    @Override
    public void requestData(int action) {
        if (action == 25) {// 热点信息详情
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params);
        } else if (action == 27) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.ARTICLE_FOLLOW, params);
        } else if (action == 34) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.ARTICLE_COLLECT, params);
        } else if (action == 17) {
            Map<String, String> params = new HashMap<>();
            // Actions 17 and 28 use the author's user id rather than articleId, so they need
            // articleDetail to be loaded.
            params.put("id", articleDetail.getArticle().getUser_id() + "");
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.AUTHOR_FOLLOW, params);
        } else if (action == 28) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleDetail.getArticle().getUser_id() + "");
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.AUTHOR_UNFOLLOW, params);
        } else if (action == 33) {
            Map<String, String> params = new HashMap<>();
            params.put("Article_id", articleDetail.getArticle().getId() + "");
            // For example, replyMode 1 with a replyTarget whose id is 42 sends Parent_id "42",
            // while replyMode 0 sends "0".
            if (replyMode == 1) {//回复评论信息
                params.put("Parent_id", replyTarget.getId() + "");
                Logger.d("Parent_id", replyTarget.getParent_id() + "");
            } else if (replyMode == 2) {//回复评论信息
                params.put("Parent_id", replyTarget.getId() + "");
                Logger.d("Parent_id", replyTarget.getParent_id() + "");
            } else {//评论文章
                params.put("Parent_id", "0");
            }
            params.put("Content", commentContent + "");
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.PUBLISH_COMMENT, params);
        } else if (action == 78) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleDetail.getArticle().getId() + "");
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.DELETE_ARTICLE, params);
        } else if (action == 77) {
            Map<String, String> params = new HashMap<>();
            params.put("id", articleDetail.getArticle().getId() + "");
            // String concatenation sends the flag as "true" or "false".
            params.put("isShow", targetShow + "");
            detailPresenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.SET_ARTICLE_SHOW, params);
        }
    }

    @Override
    public void onResult(int action, String response) {
        if (action == 25) {// 热点信息详情
            // The bean comes from the "data" field; if parsing gives null the flags are skipped
            // and nothing more is shown.
            articleDetail = new GenericJsonParser<ArticleDetailBean>(ArticleDetailBean.class)
                    .parseObject(response, "data");
            if (articleDetail != null) {
                followed = articleDetail.isFollow();
                if (articleDetail.getUser_article() != null) {
                    collected = articleDetail.getUser_article().isCollection();
                }

            }
            if (articleDetail == null) {
                return;
            }
            tvTitle.setText(articleDetail.getArticle().getTitle() + "");
            String url = articleDetail.getArticle().getUrl();
            String fileurl = articleDetail.getArticle().getCover_img();
            String title = articleDetail.getArticle().getTitle();
            videocontroller.setUp(url, fileurl, title);

            // The first switch labels tvbtnFollow with the review status. An unknown status hides
            // it, and only the hidden-post case makes it visible explicitly.
            switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                case 0:
                    tvbtnFollow.setText("待审核");
                    break;
                case 1:
                    tvbtnFollow.setText("审核中");
                    break;
                case 2:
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

            GlideImageUtils.loadCircleAvatarNoFade(activityContext,
                    articleDetail.getAuthor_head_img(), ivAuthorHead);
            tvRead.setText(articleDetail.getArticle().getBrowse_count() + "");// 阅读数
            tvLike.setText(articleDetail.getArticle().getPraise_count() + "");// 点赞数
            tvWrite.setText(articleDetail.getArticle().getComment_count() + "");// 回复数
            tvTime.setText(articleDetail.getArticle().getCreate_datetime() + "");
            tvAuthorName.setText(articleDetail.getAuthor_nickname() + "");
            //0 待审核 1 审核中 2  通过  3  审核不通过
            switch (Integer.parseInt(articleDetail.getArticle().getCheck_status())) {
                case 0:
                case 1:
                case 3:
                    ivbtnShelves.setImageResource(R.drawable.zuo_icon_delete);
                    tvShelves.setText("删除");
                    break;
                case 2:
                    if (articleDetail.getArticle().isShow()) {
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
            }
        } else if (action == 33) {// 发表回复信息
            // A successful post clears the pending text, hides the keyboard if it is open and
            // reloads comments from page 1, so the new comment appears.
            ToastUtils.show("评论成功");
            commentContent = "";
            //如果键盘打开则隐藏
            if (KeyboardUtils.isSoftInputShown(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            loadFirstPage();
        } else if (action == 78 || action == 77) {
            // After a delete or a show change, MineHotActivity is opened with status "3" and this
            // screen closes.
            Bundle bundle = new Bundle();
            bundle.putString("status", "3");
            ActivityNavigator.startActivity(activityContext, MineHotActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void loadFirstPage() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + articleId);
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");
            commentPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.COMMENT_LIST, params);
        } else {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 正式加载更多
     */
    @Override
    public void loadNextPage() {
        if (loading) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            // 20 matches PageCount, so fewer loaded comments means the last page was short and
            // nothing more is requested. For example, 20 comments after page 1 gives a request for
            // PageIndex 2; if it fails, pageIndex returns to 1 and the footer offers
            // click-to-load. With 19 comments no request is made.
            if (comments.size() >= 20) {
                pageIndex += 1;
                footerHelper.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + articleId);
                params.put("PageIndex", pageIndex + "");
                params.put("PageCount", "20");
                params.put("OrderByValue", "");
                params.put("OrderBy", "");
                commentPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.COMMENT_LIST, params);
            }
        } else {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFirstResult(int action, String response) {
        List<ArticleHotCommetBean> temps = parseCommentList(response);
        comments.clear();
        if (null != temps)
            comments.addAll(temps);
        initViews();

        if (comments.size() != 0) {
            showContentView();
        }

    }

    @Override
    public void onSecondResult(int action, String response) {
        List<ArticleHotCommetBean> temps = parseCommentList(response);
        if (temps.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
        comments.addAll(temps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int action, String response) {
        ToastUtils.show(response);
        // Action 30 is excluded from page rollback and footer handling. A failed load-more (2)
        // takes the page back one step, but never below 1.
        if (30 != action) {
            if (action == 2 && pageIndex > 1)
                pageIndex -= 1;
            if (action == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int action, String response) {
        ToastUtils.show(response);
        if (30 != action) {
            if (action == 2 && pageIndex > 1)
                pageIndex -= 1;
            if (action == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int action, boolean loading) {
        if (30 != action) {
            if (!loading) {
                this.loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        if (loading) {
            if (25 == action) {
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

    /**
     * Loading more is triggered only by reaching the bottom; the other scroll callbacks do
     * nothing.
     */
    public class MyScrollListener extends OnRecyclerViewScrollListener {

        @Override
        public void onMoved(int dx, int dy) {
        }

        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }
    }

    public void initViews() {
        // Rebuilt from comments on every first page. Top-level comments and replies go to separate
        // lists so the comment adapter can style the two levels differently.
        List<ArticleHotCommetBean> commentList = new ArrayList<>();
        List<ArticleHotCommetBean> replyList = new ArrayList<>();

        // 添加评论与评论回复的级别样式
        for (ArticleHotCommetBean bean : comments) {
            // A parent id of 0 marks a top-level comment; any other value marks a reply.
            if (bean.getParent_id() == 0) {
                commentList.add(bean);
            } else {
                replyList.add(bean);
            }
        }

        ArticleHotCommentAdapter commentAdapter = new ArticleHotCommentAdapter(
                activityContext, commentList, replyList, this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(adapter);

        // One vertical column. HeaderSpanSizeLookup receives that span count of 1, so header and
        // footer rows take the full width.
        ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(
                (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                mLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public List<ArticleHotCommetBean> parseCommentList(String response) {
        // The "data" field is read as a string and parsed as a list. A JSONException, including a
        // missing "data" field, produces an empty list instead of an exception.
        List<ArticleHotCommetBean> beans = null;
        GenericJsonParser<ArticleHotCommetBean> beanGenericJsonParser = new GenericJsonParser<ArticleHotCommetBean>(ArticleHotCommetBean.class);
        try {
            JSONObject objData = new JSONObject(response);
            String replyListString = objData.getString("data");
            beans = beanGenericJsonParser.parseList(replyListString);
        } catch (JSONException e) {
            e.printStackTrace();
            beans = new ArrayList<>();
        }
        return beans;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onItemClick(boolean isSubReply, int position, ArticleHotCommetBean object) {
        replyTarget = object;
    }

    @Override
    public void onReload() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            super.onReload();
            initBehaviors();
        } else {
            ToastUtils.show("网络不给力");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after super.onDestroy, since isEventBusEnabled
        // always returns true here.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

}
