/*
 * Shows the comments on products chosen from a fetched product list and lets the user reply to
 * them. Start-up requests the first 20 products (request 38). Picking one from the drop-down popup
 * stores its id and loads comment page 1, and each first-page result rebuilds the list adapter
 * from scratch, splitting comments into top-level rows and replies. Reaching the bottom requests
 * the next page of 20 (request 2), which is appended to the same lists, and errors on that request
 * roll the page counter back. The adapter's onItemClick callback sets the reply target, and the
 * send button posts the text (request 61) and then reloads page 1.
 */
package com.selnodex.itop.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ArticleHotCommentAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ArticleHotCommetBean;
import com.selnodex.itop.model.MyProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.CommentReplyListener;
import unnamed.DefaultLoadMoreView;
import unnamed.DensityUtils;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.ListDataView;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.SimpleStringAdapter;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class MineCommentActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ListDataView, LoadMoreListener, RequestCallback2, CommentReplyListener {
    public static String TAG = MineCommentActivity.class.getSimpleName();
    /**
     * Replaced on every first-page load by initBehaviors; onSecondResult calls it directly, so a
     * first-page result must have built it before a further page is shown.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * These fields are filled and cleared by the generated MineCommentActivity$$ViewBinder, so
     * they are only usable between bind and unbind.
     */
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
    @BindView(R.id.iv_works)
    ImageView ivWorks;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    /**
     * While true, onLoadMore sends nothing; onStatus is the only place that writes it.
     */
    private boolean noMoreData = false;
    /**
     * 1-based page of the comment list: loadFirstPage resets it, onLoadMore raises it, and failed
     * further-page requests lower it again.
     */
    private int pageIndex = 1;
    /**
     * Sends the comment-list requests, with id 1 for the first page and id 2 for later pages.
     */
    Dispatcher commentPresenter;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * Sends the product-list request (38) and the new-comment post (61); onResult handles the
     * responses to both.
     */
    private ApiErrorHandler productPresenter;
    int count = 0;
    /**
     * Filled only by request 38; its order matches the titles shown in the popup, so a tapped
     * position indexes it directly.
     */
    List<MyProductBean> products = new ArrayList<>();
    @BindView(R.id.ll_select_works)
    LinearLayout llSelectWorks;
    /**
     * 1 or 2 means the next post is a reply to replyTarget. Any other value posts a top-level
     * comment with Parent_id 0. It is reset after a successful send and when another product is
     * picked, so later sends go back to top-level comments.
     */
    private int replyType;
    private ArticleHotCommetBean replyTarget;
    /**
     * Read from the input box right before request 61 is sent.
     */
    private String replyContent;
    /**
     * Every comment loaded so far across pages; rows and parents split it into top-level comments
     * (Parent_id 0) and replies.
     */
    List<ArticleHotCommetBean> comments = new ArrayList<>();
    private List<ArticleHotCommetBean> rows = new ArrayList<>();
    private List<ArticleHotCommetBean> parents = new ArrayList<>();
    @BindView(R.id.mine_comment_title)
    TextView mineCommentTitle;
    /**
     * Empty until a product is picked, so until then comment requests carry an empty product id.
     */
    private String productId = "";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void initWidgets() {
        // Both request helpers receive this activity as their callback, and the footer view is
        // created once here so every adapter built later reuses the same footer.
        toolbarTitle.setText("评论");
        commentPresenter = new NetworkErrorHandler(this.activityContext, this);
        productPresenter = new ApiErrorHandler(this.activityContext, this);
        footerHelper = new DefaultLoadMoreView(this.activityContext, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Starts the product-list load.
        restartActivity();
    }

    @Override
    protected void initListeners() {

    }

    private void restartActivity() {
        // With a network, the spinner and product request run 200 ms later on the swipe layout's
        // handler, and nothing is sent if that layout is null. Without one, the error view appears
        // only when no products were loaded before, so an already loaded list stays visible.
        if (NetworkUtils.isNetworkAvailable(this.activityContext)) {
            if (this.swipeRefreshLayout != null) {
                this.swipeRefreshLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MineCommentActivity.this.swipeRefreshLayout.setRefreshing(true);
                        MineCommentActivity.this.detachAppContext();
                    }

                }, 200L);
            }
        } else {
            if (products == null || products.size() <= 0) {
                this.showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    private void detachAppContext() {
        // Only forwards to the product-list request.
        requestData(38);
    }

    @Override
    public void requestData(int what) {
        switch (what) {
            case 38:
                // Asks for the first page of 20 products with empty filters and sort; no code here
                // requests a later product page.
                Map<String, String> params = new HashMap<>();
                params.put("Product_type", "");
                params.put("Check_status", "");
                params.put("PageIndex", "1");
                params.put("PageCount", "20");
                params.put("OrderByValue", "");
                params.put("OrderBy", "");
                productPresenter.sendParams(what, this.activityContext, ApiConstants.ApiEndpoints.MY_PRODUCT_LIST, params);
                break;
            case 61:
                Map<String, String> maps = new HashMap<>();
                maps.put("Product_id", "" + productId);
                // replyTarget must be set for reply types 1 and 2; onItemClick sets it before it
                // sets either type.
                if (replyType == 2 || replyType == 1) {
                    maps.put("Parent_id", "" + replyTarget.getId());
                } else {
                    maps.put("Parent_id", "0");
                }
                maps.put("Content", "" + replyContent);
                productPresenter.sendParams(what, this.activityContext, ApiConstants.ApiEndpoints.ADD_COMMENT, maps);
                break;
        }
    }

    @Override
    public void onResult(int what, String json) {
        switch (what) {
            case 38:
                // JSON errors make parseProducts return an empty list, so such a response shows
                // the empty view.
                List<MyProductBean> data = parseProducts(json);
                products.clear();
                if (data != null) {
                    products.addAll(data);
                }
                if (products.size() == 0) {
                    showEmptyView(R.drawable.zuopin,"");
                } else {
                    showContentView();
                }

                break;
            case 61:
                // The reload fetches page 1 again so the new comment appears; the list and the
                // page counter start over.
                etReply.setText("");
                replyType = 0;
                loadFirstPage();
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        // Offline, the refresh spinner is stopped here, since no request is sent that could stop
        // it later.
        if (!NetworkUtils.isNetworkAvailable(this.activityContext)) {
            ToastUtils.show("网络不给力");
            this.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Reset before the request is built, so a pull-to-refresh after scrolling starts again at
        // page 1; noMoreData is left as it is.
        this.pageIndex = 1;
        Map<String, String> map = new HashMap<>();
        Logger.d("product_id==" + productId);
        map.put("product_id", "" + productId);
        map.put("PageIndex", "" + pageIndex);
        map.put("PageCount", "20");
        map.put("OrderByValue", "");
        map.put("OrderBy", "");
        // Request id 1 marks a first-page load; onError and onFailure roll back the page only for
        // id 2.
        commentPresenter.dispatch(1, this.activityContext, ApiConstants.ApiEndpoints.COMMENT_LIST, map);
    }

    @Override
    public void onLoadMore() {
        if (noMoreData) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.activityContext)) {
            ToastUtils.show("网络不给力");
            // Offline, the footer offers a tap to retry instead of a spinner.
            this.footerHelper.showClickToLoad(footerView);
            return;
        }
        // Asks for another page only once at least 20 comments are held; with 12 comments nothing
        // is sent. Example: 20 comments with pageIndex 1 sends PageIndex 2, and if 20 more arrive,
        // the 40 held allow page 3.
        if (comments.size() >= 20) {
            // Incremented before the request is sent, so an error or a failure has to decrement it
            // again.
            ++this.pageIndex;
            this.footerHelper.showLoading(this.footerView);
            Map<String, String> map = new HashMap<>();
            map.put("product_id", "" + productId);
            map.put("PageIndex", "" + pageIndex);
            map.put("PageCount", "20");
            map.put("OrderByValue", "");
            map.put("OrderBy", "");
            commentPresenter.dispatch(2, this.activityContext, ApiConstants.ApiEndpoints.COMMENT_LIST, map);
        } else {
            return;
        }
    }

    @Override
    public void onFirstResult(int to, String result) {
        // Replaces the whole comment list with page 1 and rebuilds the adapter from it.
        List<ArticleHotCommetBean> moreData = parseComments(result);
        comments.clear();
        if (result != null) {
            comments.addAll(moreData);
        }
        initBehaviors();
        // The choice rests on the product count, so a picked product with no comments still shows
        // the content view, where initBehaviors attached no footer.
        if (products.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    public void showWorksPopup() {
        List<String> data = new ArrayList<>();
        // Titles are added in product order so a list position maps straight back to products.
        for (int i = 0; i < products.size(); i++) {
            Logger.d("product_id1=" + products.get(i).getId());
            data.add(products.get(i).getTitle());
        }
        View contentView = this.getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);
        ListView works = (ListView) contentView.findViewById(R.id.list_view);
        works.setAdapter(new SimpleStringAdapter(activityContext, data));
        // The popup is 200 by 300 dp, converted to pixels for this screen, and it drops from the
        // picker row shifted 10 px upward.
        final PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(activityContext, 200.0F),
                DensityUtils.dp2px(activityContext, 300.0F));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable and outside-touchable, with a background drawable set, so a tap outside the
        // popup or the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(llSelectWorks, 0, -10);

        works.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen title, stores its id for all later comment requests, and
                // reloads page 1 for it.
                mineCommentTitle.setText(products.get(position).getTitle());
                productId = "" + products.get(position).getId();
                replyType = 0;
                loadFirstPage();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onSecondResult(int from, String result) {
        // Appends a further page to comments, adds its items to the same rows and parents list
        // objects that initBehaviors handed to the adapter, and then notifies the wrapper.
        List<ArticleHotCommetBean> data = parseComments(result);
        comments.addAll(data);
        for (ArticleHotCommetBean reply : data) {
            if (reply.getParent_id() == 0) {
                rows.add(reply);
            } else {
                parents.add(reply);
            }
        }
        headerAdapter.notifyDataSetChanged();
        // An empty page switches the footer to its no-more state.
        if (data.size() == 0) {
            this.footerHelper.showNoMore(footerView);// 已经没有更多的数据

        }
    }

    @Override
    public void onError(int from, String result) {
        ToastUtils.show(result);
        // For request 30 only the toast is shown.
        if (30 == from) {
        } else {
            if (from == 2) {
                // Undoes onLoadMore's increment so a retry asks for the same page: pageIndex 3
                // fails and drops to 2, and the next onLoadMore raises it back to 3. Page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    --pageIndex;
                }
                this.footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int from, String result) {
        ToastUtils.show(result);
        if (30 == from) {
        } else {
            // Same rollback as in onError, for a further-page request that failed.
            if (from == 2) {
                if (this.pageIndex > 1) {
                    --pageIndex;
                }
                this.footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int from, boolean noMoreData) {
        if (30 == from) {
        } else {
            // For any id but 30, a false flag is stored and stops the refresh spinner; a true flag
            // changes nothing here.
            if (!noMoreData) {
                this.noMoreData = noMoreData;
                this.swipeRefreshLayout.setRefreshing(false);
            } else {
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the comments only, not the product list.
        loadFirstPage();
    }

    public void initBehaviors() {
        // New lists are made so the adapter built below holds page-1 data only.
        rows = new ArrayList<>();
        parents = new ArrayList<>();
        for (ArticleHotCommetBean reply : comments) {
            if (reply.getParent_id() == 0) {
                rows.add(reply);
            } else {
                parents.add(reply);
            }
        }
        final ArticleHotCommentAdapter dataAdapter = new ArticleHotCommentAdapter(this.activityContext, rows, parents, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(dataAdapter);
        this.recyclerView.setAdapter(headerAdapter);
        // Twenty or more comments attach the footer for further loading, 1 to 19 attach it in its
        // no-more state, and zero attach no footer.
        if (this.comments.size() >= 20) {
            RecyclerViewUtils.setFooterView(this.recyclerView, this.footerView);
        } else if (this.comments.size() != 0) {
            RecyclerViewUtils.setFooterView(this.recyclerView, this.footerView);
            this.footerHelper.showNoMore(this.footerView);
        }
        // A single-column staggered layout; the span lookup gets the header wrapper so header and
        // footer rows take the full span.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) this.recyclerView.getAdapter(),
                layoutManager.getSpanCount()));
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onReachBottom() {
        onLoadMore();
    }

    public List<ArticleHotCommetBean> parseComments(String json) {
        GenericJsonParser<ArticleHotCommetBean> parser = new GenericJsonParser<>
                (ArticleHotCommetBean.class);
        List<ArticleHotCommetBean> data;
        try {
            // Reads data.rows as a string and parses it into beans; a missing or malformed data
            // object raises JSONException, and an empty list is returned instead.
            data = parser.parseList((new JSONObject(json)).getJSONObject("data").optString("rows"));
        } catch (JSONException e) {
            e.printStackTrace();
            data = new ArrayList<>();
        }
        return data;
    }

    public List<MyProductBean> parseProducts(String json) {
        GenericJsonParser<MyProductBean> parser = new GenericJsonParser<>
                (MyProductBean.class);
        List<MyProductBean> data;
        try {
            // Same shape as parseComments, for products.
            data = parser.parseList((new JSONObject(json)).getJSONObject("data").optString("rows"));
        } catch (JSONException e) {
            e.printStackTrace();
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public void onReload() {
        // Offline, only a toast is shown and the current view stays; otherwise the base reload
        // runs before the product list is fetched again.
        if (!NetworkUtils.isNetworkAvailable(this.activityContext)) {
            ToastUtils.show("网络不给力");
            return;
        }
        super.onReload();
        restartActivity();
    }

    @Override
    public void onItemClick(boolean result, int type, ArticleHotCommetBean reply) {
        // Stored even when result is false, and it replaces the target of any earlier pending
        // reply.
        this.replyTarget = reply;
        if (result) {
            // Makes the input focusable, focuses it and asks the input method to show the
            // keyboard.
            etReply.setFocusable(true);
            etReply.setFocusableInTouchMode(true);
            //请求获得焦点
            etReply.requestFocus();
            //调用系统输入法
            etReply.findFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etReply, 2);
            imm.toggleSoftInput(0, 2);
            imm.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
            // Types other than 1 and 2 leave replyType and the hint as they were.
            if (type == 1) {
                replyType = 1;
                etReply.setHint("回复" + reply.getUser_name() + ":");
            } else if (type == 2) {
                replyType = 2;
                etReply.setHint("回复" + reply.getUser_name() + ":");
            }
        }
    }

    /**
     * These ids are bound by the generated binder. Only the send button is handled; clicks on
     * the other bound views fall through with no action.
     */
    @OnClick({R.id.et_reply, R.id.comment_btn, R.id.llbtn_send_comment, R.id.ll_btn, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llbtn_send_comment:
                replyContent = etReply.getText().toString();
                // Empty input is refused with a toast, so no request is sent and the keyboard
                // stays open.
                if (StringUtil.isEmpty(replyContent)) {
                    ToastUtils.show("请输入回复内容！");
                    return;
                } else {
                    // The keyboard is hidden before the post goes out.
                    hideKeyboard();
                    requestData(61);
                }
                break;
        }

    }

    @OnClick(R.id.ll_select_works)
    public void onClick() {
        showWorksPopup();
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0);
    }

}
