/*
 * Shows a paged list of either transaction records or earnings records, chosen by an int intent
 * extra (0 or 1); earnings mode also shows a summary of reward totals. initData reads the list
 * type and user type and hides summary rows, and initWidgets relies on that listType when it
 * builds the request handlers and the load-more footer and schedules the first load. Page requests
 * go out with request code 1 for a first page and 2 for a further page. onFirstResult replaces the
 * held rows and rebuilds the adapter, while onSecondResult appends rows and refreshes it.
 * pageIndex, noMoreData and the two row lists are state that the loading, result and error
 * callbacks all read and change.
 */
package com.selnodex.itop.activity.mine;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.adapter.my.RewordListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.EarningsListBean;
import com.selnodex.itop.model.RewordListBean;
import com.selnodex.itop.view.MyGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ResultListener;
import unnamed.Dispatcher;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.PageRequestCallback;

public class TransationNotesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, PageRequestCallback, UserDesignerListAdapter.DesignerClickListener {
    /**
     * Intent extra key read in initData. Its int value picks the list: 0 for transaction records,
     * 1 for earnings records. Any other value matches no case in the switches on listType.
     */
    public static String LIST_TYPE_KEY = "list_type";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Wraps the row adapter so a footer can be added. It is replaced on each initBehaviors call
     * and notified by onSecondResult, so it stays null until a first-page result has arrived.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Built in initWidgets with this activity as its callback; only requestData sends through it,
     * with request code 66.
     */
    ResultListener rewardPresenter;
    /**
     * Sends every page request, with code 1 for the first page and code 2 for the pages after it.
     */
    Dispatcher dataPresenter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Either 0 or 1, taken from the intent. It picks the endpoint, parser, row list and summary
     * layout throughout the class.
     */
    private int listType;
    /**
     * Rebuilt for every request, so parameters from an earlier request never carry over.
     */
    private Map<String, String> requestParams;
    /**
     * Latest parsed earnings response. initBehaviors reads its UserReward totals, so for type 1 it
     * must be set before initBehaviors runs, as onFirstResult does.
     */
    private EarningsListBean earningsBean;
    /**
     * Taken from the login info. In earnings mode it decides which summary rows show and whether
     * the work-proceeds value is the product reward or the order reward.
     */
    private int userType;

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

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;

    @BindView(R.id.tv_product_price_symbol)
    TextView tvProductPriceSymbol;
    @BindView(R.id.tv_shuoyi)
    TextView tvShuoyi;
    @Nullable
    @BindView(R.id.tv_returns_balance)
    TextView tvReturnsBalance;
    @BindView(R.id.tv_read_benefits)
    TextView tvReadBenefits;
    @BindView(R.id.tv_forward_earnings)
    TextView tvForwardEarnings;
    @BindView(R.id.tv_work_proceeds)
    TextView tvWorkProceeds;

    @BindView(R.id.ll_earnings_notes)
    LinearLayout llEarningsNotes;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.ll_type_4)
    LinearLayout llType4;

    @BindView(R.id.tv_work_proceeds_name)
    TextView tvWorkProceedsName;

    /**
     * Set only in onStatus. While it is true, loadNextPage sends nothing.
     */
    private boolean noMoreData = false;
    /**
     * Number of the last requested page, starting at 1; it is 0 before the first load. It is
     * stepped back when a later page fails or comes back empty, so the next attempt asks for the
     * same page again.
     */
    private int pageIndex = 0;

    /**
     * Rows for list type 0. The list is handed to the adapter in initBehaviors and changed in
     * place with clear and addAll, never reassigned.
     */
    List<RewordListBean> rewardList = new ArrayList<>();
    /**
     * Rows for list type 1, handled the same way as rewardList: passed to the adapter and changed
     * only in place.
     */
    List<EarningsListBean.RowsBean> earningsRows = new ArrayList<>();

    /**
     * Load-more helper made in initWidgets. It creates footerView and switches that footer between
     * the loading, no-more and click-to-load states.
     */
    private LoadMoreView refreshHelper = null;
    private View footerView = null;
    /**
     * The divider added last. It is kept so the next initBehaviors call can remove it before
     * adding a new one; without this, each reload would stack another divider.
     */
    private MyGridItemDecoration listDivider = null;

    int pageCounter = 0;
    private int scrollPosition = 0;

    /**
     * Tells the base activity that this screen uses no event bus.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * getExtras() must be non-null, so the activity has to be started with extras. A missing
     * list_type key reads as 0, which is the transaction list.
     */
    @Override
    protected void initData() {
        listType = getIntent().getExtras().getInt(LIST_TYPE_KEY);
        userType = LoginUtil.getLoginMessage(activityContext).getUser_type();

        switch (listType) {
            case 0:
                //交易记录
                llEarningsNotes.setVisibility(View.GONE);
                break;
            case 1:
                //收益记录
                llEarningsNotes.setVisibility(View.VISIBLE);
                // In earnings mode llType1 is hidden for user types 0 to 3. Type 0 also hides
                // llType4, and type 3 renames the work-proceeds label. Any other user type leaves
                // the rows as the layout sets them.
                switch (userType) {
                    case 0:
                        llType1.setVisibility(View.GONE);
                        llType4.setVisibility(View.GONE);
                        break;
                    case 1:
                        llType1.setVisibility(View.GONE);
                        break;
                    case 2:
                        llType1.setVisibility(View.GONE);
                        break;
                    case 3:
                        //订单收益
                        llType1.setVisibility(View.GONE);
                        tvWorkProceedsName.setText("订单收益");
                        break;
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_transation_notes;
    }

    /**
     * Sets the title, builds the two request handlers and the footer, attaches the refresh and
     * scroll listeners, then starts the first load. The footer must exist before any result
     * arrives, because initBehaviors and the paging callbacks use it.
     */
    @Override
    protected void initWidgets() {
        switch (listType) {
            case 0:
                setTitleText("交易记录");
                break;
            case 1:
                setTitleText("收益记录");
                break;
        }

        // Both handlers get this activity as their callback object.
        dataPresenter = new NetworkErrorHandler(activityContext, this);
        rewardPresenter = new ApiErrorHandler(activityContext, this);

        refreshHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = refreshHelper.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Reaching the bottom of the list calls loadNextPage through MyScrollListener.onBottom.
        recyclerView.addOnScrollListener(new MyScrollListener());
        restartActivity();
    }

    /**
     * With network, starts a first-page load; without it, shows the error view if no transaction
     * rows are held.
     */
    private void restartActivity() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // Posted with a 200 ms delay through the view, so the spinner is set and
                // loadFirstPage runs on the main thread after initWidgets has returned.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (rewardList == null || rewardList.size() <= 0) {
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    protected void initListeners() {
        switch (listType) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    /**
     * Sends the first-page request with code 1 for the current list type; both list types ask for
     * 20 rows a page. The transaction request sends its filter and sort keys as empty strings.
     * Without network, it only stops the refresh spinner.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // pageIndex goes back to 1 before the request, so a pull-to-refresh restarts paging
            // from the top.
            pageIndex = 1;
            switch (listType) {
                case 0:
                    requestParams = new HashMap<>();
                    requestParams.put("Pay_type", "");
                    requestParams.put("Pay_scene", "");
                    requestParams.put("Pay_status", "");
                    requestParams.put("PageIndex", pageIndex + "");
                    requestParams.put("PageCount", "20");
                    requestParams.put("OrderByValue", "");
                    requestParams.put("OrderBy", "");
                    dataPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.TRANSACTION_RECORDS, requestParams);
                    break;
                case 1:
                    requestParams = new HashMap<>();
                    requestParams.put("PageIndex", pageIndex + "");
                    requestParams.put("PageCount", "20");
                    dataPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.EARNINGS_RECORDS, requestParams);
                    break;
            }
        }
    }

    /**
     * Requests the next page with code 2, but only while noMoreData is false and at least 20 rows
     * are held. For example, with 40 rows and pageIndex 2, pageIndex becomes 3 and the footer
     * shows loading. With 12 rows, nothing is sent and pageIndex stays the same.
     */
    @Override
    public void loadNextPage() {
        if (!noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                // Offline, the footer offers a manual retry instead of loading, and pageIndex is
                // left unchanged.
                refreshHelper.showClickToLoad(footerView);
            } else {
                // Advanced only when 20 or more rows are held, since otherwise no request goes out.
                if ((listType == 0 ? rewardList.size() : earningsRows.size()) >= 20) {
                    pageIndex = pageIndex + 1;
                    refreshHelper.showLoading(footerView);
                }

                switch (listType) {
                    case 0:
                        if (rewardList.size() >= 20) {
                            requestParams = new HashMap<>();
                            requestParams.put("Pay_type", "");
                            requestParams.put("Pay_scene", "");
                            requestParams.put("Pay_status", "");
                            requestParams.put("PageIndex", pageIndex + "");
                            requestParams.put("PageCount", "20");
                            requestParams.put("OrderByValue", "");
                            requestParams.put("OrderBy", "");
                            dataPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.TRANSACTION_RECORDS, requestParams);
                        }
                        break;
                    case 1:
                        if (earningsRows.size() >= 20) {
                            requestParams = new HashMap<>();
                            requestParams.put("PageIndex", pageIndex + "");
                            requestParams.put("PageCount", "20");
                            dataPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.EARNINGS_RECORDS, requestParams);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Handles a first-page response: it replaces the held rows with the parsed ones and rebuilds
     * the list through initBehaviors. It then shows the empty view for zero rows, or the content
     * view otherwise. The lists are cleared before filling, so a refresh never keeps rows from
     * earlier pages.
     */
    @Override
    public void onFirstResult(int requestCode, String response) {
        switch (listType) {
            case 0:
                // A null result from the parser is treated as having no rows.
                List<RewordListBean> rewardData = parseRewardList(response);

                rewardList.clear();
                if (rewardData != null)
                    rewardList.addAll(rewardData);

                initBehaviors();

                if (rewardList.size() == 0) {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    showContentView();
                }

                break;
            case 1:
                // An absent rows list counts as zero rows. earningsBean is kept because
                // initBehaviors fills the summary from it.
                earningsBean = parseEarningsList(response);

                earningsRows.clear();
                if (earningsBean.getRows() != null)
                    earningsRows.addAll(earningsBean.getRows());

                initBehaviors();

                if (earningsRows.size() == 0) {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    showContentView();
                }
                break;
        }
    }

    /**
     * Handles a further page by appending the parsed rows and notifying the adapter. A page with
     * fewer than 20 rows sets the footer to no-more, and an empty page also steps pageIndex back.
     * For example, if page 3 returns 0 rows, pageIndex goes from 3 to 2. If page 3 returns 7 rows,
     * pageIndex stays 3.
     */
    @Override
    public void onSecondResult(int requestCode, String response) {
        switch (listType) {
            case 0:
                List<RewordListBean> rewardData = parseRewardList(response);
                if (rewardData.size() < 20) {
                    if (rewardData.size() == 0 && pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshHelper.showNoMore(footerView);
                }
                rewardList.addAll(rewardData);

                break;
            case 1:
                earningsBean = parseEarningsList(response);
                // An absent rows list is taken as an empty page, as on the first-page path.
                int earningsCount = earningsBean.getRows() == null ? 0 : earningsBean.getRows().size();
                if (earningsCount < 20) {
                    if (earningsCount == 0 && pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshHelper.showNoMore(footerView);
                }
                if (earningsBean.getRows() != null)
                    earningsRows.addAll(earningsBean.getRows());
                break;
        }
        // headerAdapter exists only after a first-page result has run initBehaviors.
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Request 66 asks the earnings endpoint for page 1 with Integer.MAX_VALUE as the page size,
     * the largest an int allows. It sends through rewardPresenter, not dataPresenter. Any other
     * code builds empty parameters and sends nothing.
     */
    @Override
    public void requestData(int requestCode) {
        requestParams = new HashMap<>();
        switch (requestCode) {
            case 66:
                requestParams.put("PageIndex", "1");
                requestParams.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                rewardPresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.EARNINGS_RECORDS, requestParams);
                break;
        }
    }

    /**
     * The result of request 66 is accepted with no further handling.
     */
    @Override
    public void onResult(int code, String message) {
        switch (code) {
            case 66:
                break;
        }
    }

    /**
     * For any request code other than 30, it steps pageIndex back (never below 1) so the failed
     * page is asked for again. For a next-page request (code 2), it also turns the footer into
     * click-to-load. For example, a failed page-3 request leaves pageIndex at 2, and the next
     * loadNextPage raises it back to 3.
     */
    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }

            if (requestCode == 2) {
                refreshHelper.showClickToLoad(footerView);
            }
        }
    }

    /**
     * Runs the same steps as onError, so the two must be kept alike for paging to recover the same
     * way.
     */
    @Override
    public void onFailure(int requestCode, String message) {
        ToastUtils.show(message);
        if (30 != requestCode) {
            if (pageIndex > 1) {
                pageIndex--;
            }

            if (requestCode == 2) {
                refreshHelper.showClickToLoad(footerView);
            }
        }
    }

    /**
     * For codes other than 30, a false flag clears noMoreData and stops the refresh spinner. A
     * true flag changes nothing here.
     */
    @Override
    public void onStatus(int requestCode, boolean noMoreData) {
        if (30 != requestCode) {
            if (!noMoreData) {
                this.noMoreData = noMoreData;
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * A pull-to-refresh reloads from page 1.
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * Sets up the adapter, footer, divider and layout manager of the list
     * for the current list type.
     */
    public void initBehaviors() {
        // Runs after every first-page result, so it replaces the previous adapter, divider and
        // layout manager each time. With 20 or more rows the footer is attached. With 1 to 19 rows
        // it is attached and set to no-more at once. With zero rows no footer is added.
        switch (listType) {
            case 0:
                RewordListAdapter rewordAdapter = new RewordListAdapter(activityContext, rewardList);
                headerAdapter = new HeaderAndFooterRecyclerViewAdapter(rewordAdapter);

                recyclerView.setAdapter(headerAdapter);

                if (rewardList.size() >= 20) {
                    RecyclerViewUtils.setFooterView(recyclerView, footerView);
                } else {
                    if (rewardList.size() != 0) {
                        RecyclerViewUtils.setFooterView(recyclerView, footerView);
                        refreshHelper.showNoMore(footerView);
                    }
                }

                // Divider of width 2 in a light grey; the divider from any earlier call is removed
                // before this one is added.
                MyGridItemDecoration itemDecoration = new MyGridItemDecoration(1);
                itemDecoration.setDividerWidth(2);
                itemDecoration.setDividerColor(0xffeff1f6);

                if (listDivider != null) recyclerView.removeItemDecoration(listDivider);
                listDivider = itemDecoration;
                recyclerView.addItemDecoration(itemDecoration);
                ExStaggeredGridLayoutManager layoutManager
                        = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                // The span lookup is built from recyclerView.getAdapter(), so it must come after
                // setAdapter above.
                layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                        layoutManager.getSpanCount()));
                recyclerView.setLayoutManager(layoutManager);

                break;
            case 1:
                //收益数据:
                tvShuoyi.setText(earningsBean.getUserReward().getTotalReward() + "");
                tvReadBenefits.setText(earningsBean.getUserReward().getReadReward() + "");
                tvForwardEarnings.setText(earningsBean.getUserReward().getForwardReward() + "");

                // User types 0 to 2 show the product reward and type 3 shows the order reward,
                // matching the label initData set for type 3. Other user types leave this text
                // unchanged.
                switch (userType) {
                    case 0:
                    case 1:
                    case 2:
                        tvWorkProceeds.setText(earningsBean.getUserReward().getProductReward() + "");
                        break;
                    case 3:
                        tvWorkProceeds.setText(earningsBean.getUserReward().getOrderReward() + "");
                        break;
                }

                if (earningsRows.size() >= 20) {
                    RecyclerViewUtils.setFooterView(recyclerView, footerView);
                } else {
                    if (earningsRows.size() != 0) {
                        RecyclerViewUtils.setFooterView(recyclerView, footerView);
                        refreshHelper.showNoMore(footerView);
                    }
                }

                // The earnings rows use the same adapter class as the transaction rows, built with
                // an extra label argument.
                RewordListAdapter earningsAdapter = new RewordListAdapter(activityContext, earningsRows, "收益");
                headerAdapter = new HeaderAndFooterRecyclerViewAdapter(earningsAdapter);

                recyclerView.setAdapter(headerAdapter);

                if (earningsRows.size() >= 20) {
                    RecyclerViewUtils.setFooterView(recyclerView, footerView);
                } else {
                    if (earningsRows.size() != 0) {
                        RecyclerViewUtils.setFooterView(recyclerView, footerView);
                        refreshHelper.showNoMore(footerView);
                    }
                }

                MyGridItemDecoration itemDecoration1 = new MyGridItemDecoration(1);
                itemDecoration1.setDividerWidth(2);
                itemDecoration1.setDividerColor(0xffeff1f6);

                if (listDivider != null) recyclerView.removeItemDecoration(listDivider);
                listDivider = itemDecoration1;
                recyclerView.addItemDecoration(itemDecoration1);
                ExStaggeredGridLayoutManager layoutManager1
                        = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                layoutManager1.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                        layoutManager1.getSpanCount()));
                recyclerView.setLayoutManager(layoutManager1);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Reads data.rows from the response as text and parses it into a list of RewordListBean. Any
     * JSONException, such as bad JSON or a missing data or rows key, gives an empty list.
     */
    public List<RewordListBean> parseRewardList(String response) {
        GenericJsonParser<RewordListBean> parser = new GenericJsonParser<RewordListBean>(RewordListBean.class);
        List<RewordListBean> result = null;

        try {
            JSONObject jsonObj = new JSONObject(response);

            JSONObject data = jsonObj.getJSONObject("data");
            String listStr = data.getString("rows");

            result = parser.parseList(listStr);

        } catch (JSONException e) {
            e.printStackTrace();
            result = new ArrayList<RewordListBean>();
        }

        return result;
    }

    /**
     * Parses the object under the data key into an EarningsListBean. Unlike parseRewardList, no
     * fallback value is supplied here.
     */
    public EarningsListBean parseEarningsList(String response) {
        GenericJsonParser<EarningsListBean> parser = new GenericJsonParser<EarningsListBean>(EarningsListBean.class);
        return parser.parseObject(response, "data");
    }

    /**
     * Stores the position of the clicked row.
     */
    @Override
    public void onItemClick(int position, int type) {
        this.scrollPosition = position;
    }

    @Override
    public void onFollowClick(int position, boolean followed) {

    }

    /**
     * Retry from the error view. Offline, it only shows a toast; online, it runs the base onReload
     * and then the first load again.
     */
    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            restartActivity();
        }
    }

    /**
     * Scroll listener attached in initWidgets; of its callbacks, only onBottom acts.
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
            // Each time the list reaches the bottom, a next-page load is tried, subject to
            // loadNextPage's own checks.
            loadNextPage();
        }

        @Override
        public void onMoved(int scrollX, int scrollY) {

        }
    }
}
