/*
 * Shows a paged, three-column grid of H5 products or demand cases and handles the item actions in
 * it. initWidgets reads Product_type from the intent to choose the title and a list mode: 82 for
 * the case list, 113 for the user's own cases, any other value for products. Every onResume then
 * runs initBehaviors, which starts loadFirstPage after a short delay. List requests go through
 * listPresenter with code 1 for page one and code 2 for later pages; onFirstResult replaces the
 * list and onSecondResult appends to it. Follow, delete, detail and tracking calls go through
 * actionPresenter via requestData and are handled in onResult, while onStatus keeps isLoading in
 * step with the request in flight.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.designer.AddCaseActivity;
import com.selnodex.itop.activity.mine.opus.OpusDialogMenu;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.DemandcaseGetBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

public class H5listActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestCallback, OpusDialogMenu.OnDeleteListener, ProductListAdapter.ItemClickListener, ProductListAdapter.ActionListener, UserDesignerListAdapter.DesignerClickListener {

    /**
     * Wraps listAdapter so the footer view can be attached; a new wrapper is built on every
     * setupRecyclerView call.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipegreylayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set by onStatus. While true, loadNextPage does nothing, so a scroll to the bottom cannot
     * start a second page request on top of one in flight.
     */
    private boolean isLoading = false;
    /**
     * Set to 1 by loadFirstPage, raised by one for each next-page request, and lowered again by
     * onError or onFailure when a code-2 request fails.
     */
    private int pageIndex = 0;
    private ProductListAdapter listAdapter;
    /**
     * Shared by every adapter that setupRecyclerView builds; onFirstResult replaces its contents
     * and onSecondResult appends to it.
     */
    List<ProductBean> products = new ArrayList();

    private LoadMoreView footerHelper = null;
    private View footerView = null;

    ResultListener actionPresenter;
    Dispatcher listPresenter;
    /**
     * Written by parseProductList from the reply's data.total; it is 0 when that field is absent.
     */
    int totalCount = 0;

    /**
     * The user to follow; onItemClick sets it before requestData(17) sends it.
     */
    private int followUserId = 0;
    private String title = "";
    @BindView(R.id.go_top)
    ImageButton goTop;

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    private DemandcaseGetBean caseDetail;


    @BindView(R.id.img_toolbar_right)
    ImageView mToolbarRightImg;

    @BindView(R.id.img_toolbar_right_btn)
    LinearLayout mToolbarRightBtn;

    @BindView(R.id.txt_toolbar)
    TextView mToolbarTitle;

    /**
     * The Product_type extra. It selects the title, the list mode and the Product_type, Keyword
     * and Commend request parameters.
     */
    private int productType;
    /**
     * Set to 82 or 113 for the two case lists. Every other product type leaves it at 0, which
     * selects the product-list request.
     */
    private int listMode;
    /**
     * The id sent by the delete (114) and detail (117) requests; onDelete and onAction set it.
     */
    private int targetId;
    private String keyword = "";
    /**
     * Event-tracking values that onEvent fills in and requestData(130) sends.
     */
    private String userId, contentId, localLink,contentType;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Expects a list of four strings in the order user id, content id, local link, content
        // type; a shorter list makes get throw.
        if (result.getTag().equals("H5_list_Activity")) {
            List resultlist  = (List) result.getResult();
            userId =  (String) resultlist.get(0);
            contentId =  (String) resultlist.get(1);
            localLink =  (String) resultlist.get(2);
            contentType =  (String) resultlist.get(3);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_designer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads page one.
        initBehaviors();
    }

    @Override
    protected void initWidgets() {
        // Any value other than 0–5 or 10 keeps the empty title and listMode 0.
        productType = getIntent().getExtras().getInt("Product_type");
        if (productType == 0) {
            title = "推荐H5";
        }else if (productType == 1) {
            title = "场景H5";
        }else if (productType == 2) {
            title = "一页H5";
        }else if (productType == 3) {
            title = "视频H5";
        }
        else if (productType == 4) {
            // Type 4 searches case titles by the optional hot extra; without it, keyword stays
            // empty.
            if (getIntent().hasExtra("hot"))
                keyword = getIntent().getExtras().getString("hot");
            listMode = 82;
            title = "案例列表";
        } else if (productType == 5) {
            listMode = 113;
            title = "我的案例";
            // Only the own-case list shows the toolbar add button, whose click runs right() and
            // opens AddCaseActivity.
            mToolbarRightImg.setImageResource(R.drawable.add_ico);
            mToolbarRightBtn.setVisibility(View.VISIBLE);
        }else if (productType == 10) {
            title = "H5";
            keyword = getIntent().getExtras().getString("Keyword");
        }
        mToolbarTitle.setText(title);
        actionPresenter = new ApiErrorHandler(activityContext, this);
        listPresenter = new NetworkErrorHandler(activityContext, this);

        //初始化加载更多
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        // Built once here; setupRecyclerView attaches this same view as the footer each time the
        // list is rebuilt.
        footerView = footerHelper.createView();

        //初始化下拉控件
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new MyScrollListener());
    }


    private void initBehaviors() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        //判断网络，是否加载数据
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                // Shows the refresh spinner and starts page one 200 ms after this call; onStatus
                // hides the spinner once the request stops loading.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else if (products == null || products.size() <= 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void loadFirstPage() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            // Each branch resets pageIndex to 1 and sends code 1. The branches differ only in
            // endpoint and filter parameters.
            if (listMode == 82) {
                pageIndex = 1;
                Map<String, String> params = new HashMap<>();
                if (productType == 4) {
                    params.put("Title", ""+keyword);
                } else {
                    params.put("Title", "");
                }
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("Commend", "");
                listPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST,
                        params);
            } else if (listMode == 113) {
                pageIndex = 1;
                Map<String, String> params = new HashMap<>();
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                listPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.MY_DEMAND_CASE_LIST, params);
            } else {
                // Example: productType 2 sends Product_type=2, an empty Keyword,
                // OrderByValue=publish_datetime, PageIndex=1, PageCount=20 and OrderBy=desc.
                pageIndex = 1;
                Map<String, String> params = new HashMap<>();
                params.put("User_id", "");
                // Types 0 and 10 send an empty Product_type. Type 0 adds Commend=true and sorts by
                // commend_datetime, while type 10 sends its keyword.
                if (productType==10 || productType==0) {
                    params.put("Product_type", "");
                }else {
                    params.put("Product_type", "" + productType);
                }
                if (productType == 10) {
                    params.put("Keyword", ""+keyword);
                } else {
                    params.put("Keyword", "");
                }
                params.put("Min_price", "");
                params.put("Max_price", "");
                params.put("TagList", "");
                if (productType == 0) {
                    params.put("Commend", "true");
                    params.put("OrderByValue", "commend_datetime");
                }else {
                    params.put("OrderByValue", "publish_datetime");
                }
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("OrderBy", "desc");
                listPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST,
                        params);
            }
        } else {
            // The spinner has to be stopped here because no request is dispatched on this path, so
            // onStatus will not run.
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadNextPage() {
        if (!isLoading) {
            if (NetworkUtils.isNetworkAvailable(activityContext)) {
                // Pages only once at least one full page of 20 is held. For example, 13 products
                // after page one means the call does nothing.
                if (products.size() >= 20) {
                    if (listMode == 82) {
                        // Example: pageIndex goes from 1 to 2 before the request; if the request
                        // fails, onError or onFailure step it back.
                        pageIndex += 1;
                        Map<String, String> params = new HashMap<>();
                        if (productType == 4) {
                            params.put("Title", ""+keyword);
                        } else {
                            params.put("Title", "");
                        }
                        params.put("PageIndex", "" + pageIndex);
                        params.put("PageCount", "20");
                        params.put("Commend", "");
                        listPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, params);
                    } else if (listMode == 113) {
                        pageIndex += 1;
                        Map<String, String> params = new HashMap<>();
                        params.put("PageIndex", "" + pageIndex);
                        params.put("PageCount", "20");
                        listPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.MY_DEMAND_CASE_LIST, params);
                    } else {
                        pageIndex += 1;
                        // Only the product-list branch switches the footer to its loading state.
                        footerHelper.showLoading(footerView);
                        Map<String, String> params = new HashMap<>();
                        params.put("User_id", "");
                        if (productType==10 ||productType==0) {
                            params.put("Product_type", "");
                        }else {
                            params.put("Product_type", "" + productType);
                        }
                        if (productType == 10) {
                            params.put("Keyword", "" + keyword);
                        } else {
                            params.put("Keyword", "");
                        }
                        params.put("Min_price", "");
                        params.put("Max_price", "");
                        params.put("TagList", "");
                        if (productType == 0) {
                            params.put("Commend", "true");
                            params.put("OrderByValue", "commend_datetime");
                        } else {
                            params.put("OrderByValue", "publish_datetime");
                        }
                        params.put("PageIndex", "" + pageIndex);
                        params.put("PageCount", "20");
                        params.put("OrderBy", "desc");
                        listPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
                    }
                }
            } else {
                ToastUtils.show("网络不给力");
                // The footer switches to click-to-load so the page can be tried again.
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String result) {
        // Replaces the whole list and rebuilds the adapters, so a pull-to-refresh or a reload
        // after a delete starts from a clean page one.
        List<ProductBean> temp = parseProductList(result);
        Logger.d("result-->" + result);
        products.clear();
        if (temp != null) {
            products.addAll(temp);
        }
        setupRecyclerView();

        // An empty reply, or unparseable JSON (which parses to an empty list), shows the no-data
        // view.
        if (products.size() == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
        }
    }

    @Override
    public void onSecondResult(int requestCode, String result) {
        List<ProductBean> mList = parseProductList(result);
        // Appends the new page to products; an empty page marks the end in the footer.
        products.addAll(mList);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        if (mList.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Code 17 is follow, 114 delete, 117 detail and 130 event tracking; onResult matches the
        // same codes.
        switch (requestCode) {
            case 17:
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + followUserId);
                actionPresenter.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.FOLLOW, params);
                break;
            case 114:
                params = new HashMap<>();
                params.put("id", "" + targetId);
                actionPresenter.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.DELETE_DEMAND_CASE, params);
                break;
            case 117:
                params = new HashMap<>();
                params.put("id", "" + targetId);
                actionPresenter.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.DEMAND_CASE_DETAIL, params);
                break;
            // Uses the values stored by the last H5_list_Activity event; they are null if no such
            // event has arrived.
            case 130:
                Logger.d("toRequest--->:埋点");
                Map<String, String> params2 = new HashMap<>();
                params2.put("Os", "android");
                params2.put("User_id", userId);
                params2.put("type", contentType);
                params2.put("Content_id", contentId);
                params2.put("Local_link", localLink);
                actionPresenter.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.EVENT_TRACKING, params2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 17:
                ToastUtils.show("已关注");
                break;
            case 114:
                ToastUtils.show("删除成功");
                // After a delete, the list is reloaded from page one rather than removing the row
                // locally.
                loadFirstPage();
                break;
            case 117:
                Logger.d("--->" + result.toString());
                caseDetail = GsonUtil.fromJson(result, DemandcaseGetBean.class);
                // Only a case with check status 2 is logged, using the position that onAction
                // stored.
                if (caseDetail.getData().getInfo().getCheck_status() == 2) {
                    Logger.d("getRequestData--->:" + products.get(position).toString());
                }
                 break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Errors from tracking (130) show no toast; all other errors do.
        if (requestCode != 130) {
            ToastUtils.show(errorMsg);
        }

        if (30 != requestCode) {
            // Code 2 is the next-page request. Its page increment is undone, never below 1, so a
            // retry asks for the same page, and the footer offers a retry.
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // Unlike onError, this shows a toast for every code, including 130.
        ToastUtils.show(errorMsg);

        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // Records the loading state for the guard in loadNextPage. When loading ends, the refresh
        // spinner stops for every code except 30.
        this.isLoading = isLoading;
        if (30 != requestCode)
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    public void setupRecyclerView() {

        // Uses the same 82/113/other split as the requests; only the own-case adapter also gets
        // this activity as its action listener.
        if (listMode == 82) {
            listAdapter = new ProductListAdapter(activityContext, products,
                    "demandcaseList");
        } else if (listMode == 113) {
            listAdapter = new ProductListAdapter(activityContext, products,
                    "my_demandcase", this);
        } else {
            listAdapter = new ProductListAdapter(activityContext, products,
                    "article");
            listAdapter.setTag(productType);
        }
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(headerAdapter);

        // Footer rules: with 20 or more items the footer stays in its default state for loading
        // more, with 1–19 it shows no-more at once, and with 0 no footer is set.
        if (products.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView,
                    footerView);
        } else if (products.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView,
                    footerView);
            footerHelper.showNoMore(footerView);
        }

        // Sets a vertical staggered grid with 3 columns; the span lookup is built over the
        // wrapping adapter and that span count.
        ExStaggeredGridLayoutManager sglm = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        sglm.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), sglm.getSpanCount()));
        recyclerView.setLayoutManager(sglm);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Starts a next-page load whenever the list reaches the bottom; only onBottom takes any
     * action.
     */
    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollStateChanged(int position) {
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

        @Override
        public void onScrolled(int old, int news) {

        }
    }

    /**
     * Reads data.rows as the product array and data.total into totalCount. Any JSONException, such
     * as bad JSON or a missing data or rows key, yields an empty list instead.
     */
    public List<ProductBean> parseProductList(String json) {
        GenericJsonParser<ProductBean> parser = new GenericJsonParser(
                ProductBean.class);
        List<ProductBean> products;
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            String productsStr = jsonObject.getString("rows");
            totalCount = jsonObject.optInt("total", 0);
            products = parser.parseList(productsStr);
        } catch (JSONException e) {
            e.printStackTrace();
            products = new ArrayList<>();
        }
        return products;
    }

    @Override
    public void onItemClick(int userId, int index) {
        this.followUserId = userId;
        // The stored id is compared with the logged-in user; trying to follow yourself shows a
        // toast and sends nothing.
        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == userId) {
            ToastUtils.show("自己不能关注自己");
        } else {
            requestData(17);
        }
    }

    @Override
    public void onFollowClick(int index, boolean add) {

    }

    private int position;

    @OnClick(R.id.img_toolbar_right_btn)
    public void right() {
        Bundle bundle=new Bundle();
        bundle.putInt("type", 1);
        ActivityNavigator.startActivity(activityContext, AddCaseActivity.class, bundle);
    }

    @Override
    public void onAction(int position) {
        // The position is kept so the log for the detail reply in onResult can find the product.
        this.position = position;
        this.targetId = products.get(position).getId();
        requestData(117);
    }

    @Override
    public void onDelete(int articleId) {
        this.targetId = articleId;
        requestData(114);
    }

    /**
     * Retrying from the error view runs the same network check and delayed load as onResume.
     */
    @Override
    public void onReload() {
        super.onReload();
        initBehaviors();
    }

}
