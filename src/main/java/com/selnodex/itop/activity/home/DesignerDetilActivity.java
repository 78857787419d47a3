/*
 * Shows one designer's profile and a paged three-column grid of their products. initWidgets reads
 * the designer id from the intent and builds two requesters: one for the detail, follow and
 * unfollow calls and one for product pages. onResult handles the detail, follow and unfollow
 * codes, while onFirstResult and onSecondResult rebuild or extend the product list.
 * Pull-to-refresh, reload and the first load all go through loadFirstPage, and reaching the bottom
 * or onLoadMore goes through loadNextPage. Follow and private-message taps redirect to login when
 * needed, and a follow choice made before login is completed by onEvent once a login event
 * arrives.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.DesignerBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.utils.GoodFieldUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.DataRequestCallback;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 设计师详情
 */
public class DesignerDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, DataRequestCallback {
    @BindView(R.id.tv_works_num)
    TextView tvWorksNum;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.ll_head_img)
    LinearLayout llHeadImg;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tvbtn_follow)
    TextView tvbtnFollow;
    @BindView(R.id.tvbtn_sixin)
    TextView tvbtnSixin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * Sends the detail, follow and unfollow requests, keyed by codes 19, 17 and 28 in requestData.
     */
    ResultListener designerRequester;
    /**
     * Sends product-list pages, using code 1 for the first page and code 2 for later pages.
     */
    Dispatcher productRequester;
    /**
     * setupAdapter rebuilds this on every first-page result; onSecondResult only notifies it.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Null until a detail response parses; the follow click listener reads its current isFollow
     * value.
     */
    private DesignerBean designer;
    /**
     * loadNextPage sets this flag and only onStatus clears it, so overlapping next-page requests
     * are blocked.
     */
    private boolean loading = false;
    /**
     * The 1-based page number of the last requested product page; it is 0 before the first load.
     */
    private int pageIndex = 0;
    List<ProductBean> products = new ArrayList<>();
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * The designer id as a string; it is sent in every request and parsed with Integer.parseInt to
     * compare with the logged-in user's id.
     */
    private String userId = "";
    public static String extraIdKey = "";
    /**
     * Every parseProducts call sets this from the response's total, defaulting to 0.
     */
    private int totalCount = 0;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.defult_title)
    View defultTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    private AddressData areaUtils;
    private String provinceName;
    private String cityName;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.titleBar(defultTitle).statusBarDarkFont(true).init();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * pendingFollow records which action a tap chose (true for follow, false for unfollow), and
     * followActionPending marks that the tap was sent to login first; onEvent consumes both.
     */
    private boolean pendingFollow;
    private boolean followActionPending;

    //event总线
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // A request is sent only for a login event while an action is waiting. The flag is cleared
        // first so that a later login event does not repeat the action. The self-follow check is
        // repeated because the user who just logged in may be the designer.
        if (event.getTag().equals("login") && followActionPending) {
            followActionPending = false;
            if (pendingFollow) {
                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() ==
                        Integer.parseInt(userId)) {
                    ToastUtils.show("自己不能关注自己");
                } else {
                    requestData(17);
                }
            } else {
                requestData(28);
            }
        }
    }

    @Override
    protected void initData() {
        // Address data is loaded here so that onResult can turn province and city codes into
        // names.
        areaUtils = new AddressData();
        areaUtils.load(activityContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_detil;
    }

    @Override
    protected void initWidgets() {
        goodFieldUtils = new GoodFieldUtils(activityContext);
        // getExtras() must not be null here, and the id is read under the key held in extraIdKey.
        userId = getIntent().getExtras().getString(extraIdKey);
        designerRequester = new ApiErrorHandler(activityContext, this);
        productRequester = new NetworkErrorHandler(activityContext, this);
        // The footer view is created once and reused each time setupAdapter rebuilds the adapter.
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // MyScrollListener calls loadNextPage when the list reaches its bottom.
        recyclerView.addOnScrollListener(new MyScrollListener());
        initBehaviors();
    }

    private void initBehaviors() {
        // With a network, the detail and the first page load after a 200 ms delay while the
        // refresh spinner is shown; without one, the error view appears only if no products are
        // held yet.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        requestData(19);
                        loadFirstPage();
                    }
                }, 200);
        } else if (products == null || products.size() <= 0) {
            swipeRefreshLayout.setRefreshing(false);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.rl_back)
    public void setRlBack() {
        finish();
    }

    @Override
    public void requestData(int requestCode) {
        // Each code picks an endpoint and sends only the designer id: 19 loads the detail, 17
        // follows and 28 unfollows. Other codes send nothing.
        if (requestCode == 19) {
            Map<String, String> params = new HashMap<>();
            params.put("id", userId);
            designerRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DESIGNER_DETAIL, params);
        } else if (requestCode == 17) {
            Map params = new HashMap<>();
            params.put("id", "" + userId);
            designerRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.FOLLOW_DESIGNER, params);
        } else if (requestCode == 28) {
            Map params = new HashMap<>();
            params.put("id", "" + userId);
            designerRequester.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UNFOLLOW_DESIGNER, params);
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        if (requestCode == 19) {
            // Parses the "data" object of the response; if that yields null, the screen keeps its
            // previous values.
            designer = new GenericJsonParser<>(DesignerBean.class).parseObject(response, "data");
            if (designer != null) {
                tvWorksNum.setText("" + designer.getProduct_total());
                tvFansNum.setText("" + designer.getFans_total());
                tvSalesNum.setText("" + designer.getSale_total());
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, designer.getHead_img(), ivHeadImg);
                tvName.setText("" + designer.getNickname());
                // When the "GoodField" preference is blank, the field text comes from getFieldName
                // and stays unchanged if that is blank too. Otherwise getField is shown, and
                // goodFieldUtils maps it from ids to names when isIdList accepts it.
                if (AppUtils.isBlank(PreferenceHelper.getString2(activityContext, "GoodField", ""))) {
                    if (!AppUtils.isBlank(designer.getFieldName()))
                        tvDetail.setText("" + designer.getFieldName());
                } else {
                    if (StringUtil.isIdList(designer.getField()))
                        tvDetail.setText("" + goodFieldUtils.idsToNames(designer.getField()));
                    else
                        tvDetail.setText("" + designer.getField());
                }

                if (designer.isFollow()) {
                    tvbtnFollow.setText("已关注");
                } else {
                    tvbtnFollow.setText("关注");
                }
                //关注
                tvbtnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (designer.isFollow()) {
                            pendingFollow = false;
                            if (!LoginUtil.isLoggedIn(activityContext)) {
                                followActionPending = true;
                                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                            } else {
                                requestData(28);
                            }
                        } else {
                            pendingFollow = true;
                            if (!LoginUtil.isLoggedIn(activityContext)) {
                                followActionPending = true;
                                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                            } else {
                                // Comparing with the logged-in user's id stops a designer from
                                // following themselves; Integer.parseInt throws if userId is not
                                // numeric.
                                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() ==
                                        Integer.parseInt(userId)) {
                                    ToastUtils.show("自己不能关注自己");
                                } else {
                                    requestData(17);
                                }
                            }
                        }
                    }
                });
                // With a province code, the label reads the province name, a comma, then the city
                // name. With a blank code, the city icon is hidden and the location text is left
                // as it was.
                if (!AppUtils.isBlank(designer.getProvince_code())) {

                    provinceName = areaUtils.getDefaultProvince(designer.getProvince_code());
                    cityName = areaUtils.getDefaultCity(designer.getProvince_code(), designer.getCity_code());
                    tvLocation.setText(provinceName + "," + cityName);
                } else {
                    cityIv.setVisibility(View.GONE);
                }

            }
        } else if (17 == requestCode) { //关注
            // After a follow or an unfollow, a "follow" event goes out on the EventBus and the
            // detail is requested again, which refreshes the label, the counts and the click
            // handler.
            requestData(19);
            EventBus.getDefault().post(new PostResult("follow"));
            ToastUtils.show("已关注");
        } else if (28 == requestCode) { //取消关注
            ToastUtils.show("取消关注");
            EventBus.getDefault().post(new PostResult("follow"));
            requestData(19);
        }

    }

    /**
     * Only onBottom acts; the other callbacks are empty.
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
        public void onMoved(int state, int showCount) {
        }
    }


    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Each refresh restarts at page 1, and the request asks for 20 items sorted by
        // publish_datetime in descending order, with the other filters empty.
        pageIndex = 1;

            Map params = new HashMap<>();
            params.put("User_id", "" + userId);
            params.put("Product_type", "");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            // Code 1 separates this first-page request from the next-page code 2 in the error
            // handlers, which treat only code 2 specially.
            productRequester.dispatch(1, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);

    }

    @Override
    public void loadNextPage() {
        // The request is skipped while one is in flight, when offline (the footer then offers
        // click-to-load), or while fewer than 20 products are held, meaning the first page was
        // already short.
        if (loading) {
            return;
        } else if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        } else if (products.size() < 20) {
            return;
        }
        // For example, after the first page, pageIndex goes from 1 to 2 and page 2 is requested
        // with code 2. If that fails, onError or onFailure moves it back to 1, so the next attempt
        // asks for page 2 again.
        pageIndex++;
        loading = true;
        footerHelper.showLoading(footerView);

            Map params = new HashMap<>();
            params.put("User_id", "" + userId);
            params.put("Product_type", "");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            productRequester.dispatch(2, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);

    }

    @Override
    public void onFirstResult(int type, String json) {
        // The list is cleared and refilled in place, then the adapter is rebuilt. A null parse
        // leaves the list empty, which shows the empty view.
        List<ProductBean> fetchedProductOfIndex = parseProducts(json);
        products.clear();
        if (fetchedProductOfIndex != null)
            products.addAll(fetchedProductOfIndex);
        setupAdapter();
        if (products.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onSecondResult(int type, String json) {
        List<ProductBean> fetchedCollect = parseProducts(json);
        // An empty page switches the footer to its no-more state; the new rows are then appended
        // and the adapter redraws.
        if (fetchedCollect.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
        products.addAll(fetchedCollect);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int type, String message) {
        ToastUtils.show(message);
        if (30 != type) {
            // Code 30 is ignored here. For code 2, the page number steps back but never below 1,
            // and the footer offers click-to-load again.
            if (type == 2 && pageIndex > 1) pageIndex--;
            if (type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int type, String message) {
        ToastUtils.show(message);
        if (30 != type) {
            if (type == 2 && pageIndex > 1) pageIndex--;
            if (type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int type, boolean isLoading) {
        // Only the finished state (isLoading false) of codes other than 30 acts: it clears loading
        // so the next page can be requested, and it stops the refresh spinner.
        if (30 != type && !isLoading) {
            loading = isLoading;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * Builds a new adapter over products, wrapped so it can hold a footer. With 25 products the
     * footer is attached without changing its state, with 7 it is attached and shows no-more, and
     * with 0 no footer is attached.
     */
    public void setupAdapter() {
            ProductListAdapter adapter = new ProductListAdapter(activityContext,products,"product_");
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(headerAdapter);
        if (products.size() >= 20)
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        else if (products.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        // The layout uses three vertical columns. HeaderSpanSizeLookup is built from the wrapping
        // adapter and that span count, then set on the layout manager before the manager is
        // installed.
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(3, ExStaggeredGridLayoutManager.VERTICAL);
        HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), staggeredGridLayoutManager.getSpanCount());
        staggeredGridLayoutManager.setSpanSizeLookup(headerSpanSizeLookup);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }


    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Expects a response whose "data" object holds a "rows" array and an optional "total". Any
     * JSONException gives an empty list, while the parser's result is returned as it is.
     */
    public List<ProductBean> parseProducts(String json) {
        GenericJsonParser<ProductBean> jsonParser = new GenericJsonParser<>(ProductBean.class);
        List<ProductBean> products;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONObject jData = jObj.getJSONObject("data");
            String jsonArr = jData.getString("rows");
            totalCount = jData.optInt("total", 0);

            products = jsonParser.parseList(jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
            products = new ArrayList<>();
        }
        return products;
    }

    @OnClick(R.id.tvbtn_sixin)
    public void onClick() {
        // ClickGuard gates rapid taps. A logged-out user goes to login, and the id comparison
        // refuses messaging oneself.
        if (ClickGuard.allowClickWithToast()) {
            if (LoginUtil.isLoggedIn(activityContext)) {
                //当前用户不能是要发私信的用户
                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() != (Integer.parseInt(userId))) {

                    Bundle bundle = new Bundle();
                    // designer is only set after the detail request (19) succeeds; a tap before
                    // that passes an empty name.
                    bundle.putString("user_name", designer != null ? designer.getNickname() : "");
                    bundle.putString("user_id", userId);
                    ActivityNavigator.startActivity(activityContext, UserMessageDetailActivity.class, bundle);
                } else {
                    ToastUtils.show("自己不能和自己聊天");
                }
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        }
    }


    private GoodFieldUtils goodFieldUtils;

    @Override
    public void onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            return;
        }
        // When offline, the reload is refused with a toast; otherwise the base reload runs and
        // loading restarts through initBehaviors.
        super.onReload();
        initBehaviors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isEventBusEnabled returns true here, so this activity is always unregistered from the
        // default EventBus.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
