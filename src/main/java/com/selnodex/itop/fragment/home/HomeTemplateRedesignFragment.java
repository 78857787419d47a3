/*
 * Shows one paged list on the home screen: cases when the position argument is 0 and products when
 * it is 1. refreshFirstPage (from lazy load, from a changed city code on resume, from the retry
 * action or from a new drawer filter) and swipe-to-refresh lead to loadFirstPage, while scrolling
 * to the bottom leads to loadNextPage. Both methods turn the current filter string into query
 * parameters and send them through the list presenter with flag 1 or flag 2. The result callbacks
 * then replace or append products, and pageIndex, noMoreData and isRequesting coordinate the two
 * paths. Event bus messages carry drawer filters in and drawer-open requests out, and a second
 * presenter sends an exit statistic under flag 130.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.HomeCaseTemplateListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants.ApiEndpoints;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.DefaultLoadMoreView;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.PrefKeys;
import unnamed.RequestCallback2;
import unnamed.StatsCallback;
import unnamed.ToastUtils;

/*
 *   类描述：首页的模板列表fragment
 */
@Deprecated
public class HomeTemplateRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, StatsCallback {
    /**
     * These view fields are assigned by the generated binder and set back to null on unbind, so
     * code that uses them must run while the layout is bound.
     */
    @BindView(R.id.home_iv_viewSwitches)
    ImageView homeIvViewSwitches;
    @BindView(R.id.home_iv_viewScreening)
    LinearLayout homeIvViewScreening;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.home_line)
    View homeLine;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeCaseTemplateListAdapter cardAdapter;
    private GridLayoutManager gridLayoutManager;
    private HomeCaseTemplateListAdapter productAdapter;
    private DefaultLoadMoreView loadStateHelper;
    private NetworkErrorHandler listPresenter;
    private ApiErrorHandler submitPresenter;
    private View loadStateView;
    private int total;
    /**
     * Page number sent as PageIndex. loadFirstPage resets it to initialPage, loadNextPage raises
     * it before sending, and onError or onFailure lowers it again when it is above 1.
     */
    private int pageIndex;
    /**
     * 0 selects the case list (CASE_LIST, with a city code) and 1 selects the product list
     * (PRODUCT_LIST); for any other value loadFirstPage and loadNextPage send nothing.
     */
    private int viewType = 0;
    private int initialPage = 1;
    private List<ProductBean> products = new ArrayList<>();
    /**
     * Parts of the last applied drawer filter, split on ';': [0] is the list type, [1] is a
     * category code and [2] is a sort code. It stays null until a matching filter arrives, so
     * requests use the newest-first default until then.
     */
    private String[] filterParams;
    private String filterResult = "";
    private String[] lastFilterParts;
    /**
     * Flipped by the view-switch icon; the column count it ends in is worked out in onFirstResult
     * and toggleSpanCount.
     */
    private boolean gridMode = true;
    /**
     * Mirrors the list presenter's loading state through onLoadingChanged; stats requests leave it
     * alone. loadFirstPage and loadNextPage both check it.
     */
    private boolean isRequesting = false;
    /**
     * Set when a next page comes back empty, which stops loadNextPage until loadFirstPage clears
     * it.
     */
    private boolean noMoreData = false;
    private boolean firstLaunch;
    private SimpleDateFormat dateFormat;
    /**
     * userId, contentId, localLink and statType are filled from the
     * Home_Template_Redesign_Fragment event and sent by requestData(130).
     */
    private String userId;
    private String contentId;
    private String localLink;
    private String statType;

    /**
     * Starts empty and is reloaded from the ad_code preference on every resume; only the case-list
     * request sends it.
     */
    private String cityCode = "";
    private int pendingCount = 0;
    /**
     * The full filter string last applied to each list type; the filter button posts it back so
     * the drawer can reopen with it.
     */
    private String demandFilter;
    private String productFilter;

    /**
     * The position argument becomes viewType in initViews, which reads the arguments without a
     * null check, so instances must be created through this method with 0 or 1.
     */
    public static Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        HomeTemplateRedesignFragment tabFragment = new HomeTemplateRedesignFragment();
        bundle.putInt("position", position);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only when ad_code differs from select_ad_code, and select_ad_code is
        // written by the case-list requests. So after a case request with the current city, later
        // resumes skip the reload until the stored city changes.
        cityCode = AppPrefs.getString(getContext(), "ad_code");
        String temp = AppPrefs.getString(getContext(), "select_ad_code");
        if (!cityCode.equals(temp)) {
            refreshFirstPage();
        }
    }
    @Override
    protected boolean tryLoadData() {
        return true;
    }
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Drawer results arrive as one ';'-separated string in event.getResult(); every instance
        // receives it, and the type check below keeps only the one it belongs to.
        if (event.getTag().equals("HOME_DRAWER_CLOSE")) {
            filterResult = (String) event.getResult();
            Logger.d("筛选到的数据=" + filterResult);
            // Only part [0] is compared with viewType. For example, "1;4;2" is applied by the
            // product instance (viewType 1) and ignored by the case instance.
            lastFilterParts = filterResult.split(";");
            if (lastFilterParts[0].equals(viewType + "")) {
                filterParams = filterResult.split(";");
                Logger.d("筛选到的数据=" + "type_str" + filterParams[0]);
                // refreshFirstPage posts loadFirstPage 200 ms later, so filterParams is already
                // set when the request is built, and the per-type string is stored right after.
                refreshFirstPage();
                Logger.d("筛选到的数据---->:" + "测试");
                if (filterParams[0].equals("0")) {
                    demandFilter = filterResult;
                } else if (filterParams[0].equals("1")) {
                    productFilter = filterResult;
                }
            }
        }
        // Expects a list of at least three strings: user id, content id and local link, in that
        // order.
        if (event.getTag().equals("Home_Template_Redesign_Fragment")) {
            List<String> lt = (List<String>) event.getResult();
            userId = lt.get(0);
            contentId = lt.get(1);
            localLink = lt.get(2);
            // Case lists report type "2" and product lists report "0"; any other viewType keeps
            // the previous statType.
            switch (viewType) {
                case 0:
                    statType = "2";
                    break;
                case 1:
                    statType = "0";
                    break;
                default:
                    break;
            }
            requestData(130);

        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.home_customized_redesign_fragment;
    }
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Creates the list presenter, the load-more footer and the stats presenter that the load
        // methods and callbacks use, so this must run before any load. Every call replaces them
        // and adds another scroll listener to the list.
        listPresenter = new NetworkErrorHandler(context, this);
        loadStateHelper = new DefaultLoadMoreView(context, this);
        loadStateView = loadStateHelper.createView();
        submitPresenter = new ApiErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        rlHomeCustomRequirements.addOnScrollListener(new MyScrollListener());
        Logger.d("initData---->:" + "测试");

    }
    @Override
    public void onLazyLoad() {
        Logger.d("onLazyLoad---->:" + "测试");
        // The first display goes through refreshFirstPage, so it gets the same network check and
        // 200 ms delay.
        refreshFirstPage();
    }
    @Override
    protected void initViews(View root) {
        super.initViews(root);

        Bundle extra = getArguments();
        // Every later branch on viewType depends on this value; only position 0 runs initFlags
        // here.
        viewType = extra.getInt("position");
        Logger.d("mType---->:" + viewType);
        switch (viewType) {
            case 0:
                initFlags();
                break;
            default:
                break;
        }
    }
    /**
     * 重置页面状态以便于重试
     */
    private void refreshFirstPage() {
        Logger.d("firstRefresh--->:");
        // The list is made visible first so that a previous offline state, which hid it, is undone
        // before loading.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                // The load is posted with a 200 ms delay rather than called directly, so callers
                // such as onEvent can finish setting state before the request is built.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // When offline, the retry message replaces the list only if nothing has been loaded
            // yet; already shown products stay visible.
            if (null == products || products.size() <= 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }
    /**
     * Builds and sends the first-page request. When offline it only shows a toast and stops the
     * refresh spinner, and while another list request is running it does nothing.
     */
    @Override
    public void loadFirstPage() {
        //判断有无网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }
        //避免重复加载数据
        if (isRequesting) {
            return;
        }
        // A first load always restarts paging, so the server is asked for initialPage and
        // loadNextPage is enabled again.
        pageIndex = initialPage;
        noMoreData = false;

        if (this.viewType ==0) {
            //1.案例
            Map<String, String> params = new HashMap<>();
            // With no filter the list is sorted by create_datetime, newest first.
            if (AppUtils.isEmpty(filterParams)) {
                params.put("orderByValue", "create_datetime");
                params.put("orderBy", "desc");
            } else {
                // filterParams[1] is a category code: "2" adds commend=true, and 3, 4 and 5 map to
                // case_type 1, 2 and 3; other numbers add no category, and Integer.parseInt throws
                // on a non-numeric part. For example, "0;4;5" gives case_type=2 and
                // orderByValue=browse_count with desc.
                if (filterParams.length > 1) {
                    //2 为推荐
                    if (filterParams[1].equals("2")) {
                        params.put("commend", "true");
                    } else {
                        switch (Integer.parseInt(filterParams[1])) {
                            case 3:
                                params.put("case_type", "1");
                                break;
                            case 4:
                                params.put("case_type", "2");
                                break;
                            case 5:
                                params.put("case_type", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Sort codes 1 and 2 are price descending and ascending, and 4, 5 and 6 sort
                // descending by create_datetime, browse_count and demand_count; any other code, 3
                // included, adds no sort keys.
                if (filterParams.length > 2) {
                    switch (Integer.parseInt(filterParams[2])) {
                        case 1:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "desc");
                            break;
                        case 2:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "asc");
                            break;
                        case 4:
                            //按发布时间
                            params.put("orderByValue", "create_datetime");
                            params.put("orderBy", "desc");
                            break;
                        case 5:
                            //按浏览次数
                            params.put("orderByValue", "browse_count");
                            params.put("orderBy", "desc");
                            break;
                        case 6:
                            //按需求次数
                            params.put("orderByValue", "demand_count");
                            params.put("orderBy", "desc");
                            break;
                        default:
                            break;
                    }
                }
                // A filter with fewer than three parts, such as "0;3", has no sort code, so the
                // newest-first default is added here; this check runs after the category step and
                // never overrides a sort chosen above.
                if (filterParams.length < 3) {
                    params.put("orderByValue", "create_datetime");
                    params.put("orderBy", "desc");
                }
            }
            // The page size is fixed at 20, and the case list is also scoped to the current city
            // code.
            params.put("city_code", cityCode);
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            // Recording the city sent here is what lets onResume skip the reload while ad_code is
            // unchanged.
            AppPrefs.putString(getContext(), "select_ad_code", cityCode);
            // Flag 1 marks a first-page request; onError and onFailure tell it apart from
            // next-page requests (flag 2) and from the statistic (130).
            listPresenter.dispatch(1, context, ApiEndpoints.CASE_LIST, params);
        } else if (this.viewType == 1) {

            //2.作品
            Map<String, String> params = new HashMap<>();
            if (AppUtils.isEmpty(filterParams)) {
                params.put("orderByValue", "create_datetime");
                params.put("orderBy", "desc");
            } else {
                //作品类型
                if (filterParams.length > 1) {
                    //2 为推荐
                    if (filterParams[1].equals("2")) {
                        params.put("commend", "true");
                    } else {
                        // The product categories map differently from cases: 3 to product_type 1,
                        // 4 to 2, 5 to 5 and 6 to 3. For example, "1;6;2" gives product_type=3
                        // with price ascending.
                        switch (Integer.parseInt(filterParams[1])) {
                            case 3:
                                params.put("product_type", "1");
                                break;
                            case 4:
                                params.put("product_type", "2");
                                break;
                            case 5:
                                params.put("product_type", "5");
                                break;
                            case 6:
                                params.put("product_type", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (filterParams.length > 2) {
                    switch (Integer.parseInt(filterParams[2])) {
                        case 1:
                            //按价格
                            params.put("orderByValue", "price");
                            params.put("orderBy", "desc");
                            break;
                        case 2:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "asc");
                            break;
                        case 4:
                            //按发布时间
                            params.put("orderByValue", "create_datetime");
                            params.put("orderBy", "desc");
                            break;
                        case 5:
                            //按浏览次数
                            params.put("orderByValue", "browse_count");
                            params.put("orderBy", "desc");
                            break;
                        case 6:
                            //按销量
                            params.put("orderByValue", "sale_count");
                            params.put("orderBy", "desc");
                            break;
                        default:
                            break;
                    }
                }
                if (filterParams.length < 3) {
                    params.put("orderByValue", "create_datetime");
                    params.put("orderBy", "desc");
                }
            }
            // Product requests send no city_code and do not write select_ad_code.
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            listPresenter.dispatch(1, context, ApiEndpoints.PRODUCT_LIST, params);
        }

    }
    /**
     * Replaces the whole list with the first page, shows the no-data icon when it is empty, and
     * then builds a new adapter and layout manager on every call. A JSON parse failure arrives
     * here as an empty list and so shows the no-data state.
     */
    @Override
    public void onFirstResult(int flag, String orgJson) {
        List<ProductBean> lifeBeans = parseProducts(orgJson);
        products.clear();
        if (null != lifeBeans) {
            products.addAll(lifeBeans);
            resetStatus();
        }
        if (products.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
        initAdapter();
        // Trace: with gridMode true the span is set to 3, then toggleSpanCount sees 3 and changes
        // it to 1 with the home_is_view_switches icon. With gridMode false the list ends at 3
        // columns with home_open_view_switches.
        if (gridMode) {
            gridLayoutManager.setSpanCount(3);
            toggleSpanCount(gridMode);
        } else {
            gridLayoutManager.setSpanCount(1);
            toggleSpanCount(gridMode);
        }
    }
    /**
     * Each call starts the manager at one column and passes the products field itself, the same
     * list object that onSecondResult appends to before notifying. For a viewType other than 0 or
     * 1, productAdapter keeps its earlier value.
     */
    private void initAdapter() {
        gridLayoutManager = new GridLayoutManager(context, 1);
        switch (viewType) {
            case 0:
                productAdapter = new HomeCaseTemplateListAdapter(context, products, "redesign_demandcase", gridLayoutManager);
                break;
            case 1:
                productAdapter = new HomeCaseTemplateListAdapter(context, products, "redesign", gridLayoutManager);
                break;
            default:
                break;
        }

        rlHomeCustomRequirements.setAdapter(productAdapter);
        rlHomeCustomRequirements.setLayoutManager(gridLayoutManager);

    }

    /**
     * The result depends only on the current span count: 1 becomes 3 and any other count becomes
     * 1, with the icon changed to match. Notifying every item makes the already bound rows lay out
     * again with the new column count.
     */
    private void toggleSpanCount(boolean gridMode) {
        if (gridLayoutManager.getSpanCount() == 1) {
            gridLayoutManager.setSpanCount(3);
            homeIvViewSwitches.setImageResource(R.drawable.home_open_view_switches);

        } else {
            gridLayoutManager.setSpanCount(1);
            homeIvViewSwitches.setImageResource(R.drawable.home_is_view_switches);
        }

        productAdapter.notifyItemRangeChanged(0, productAdapter.getItemCount());
    }
    /**
     * Called from the bottom-of-list scroll callback and from onLoadMore. The isRequesting and
     * noMoreData checks keep repeated scroll events from sending overlapping or useless requests.
     */
    @Override
    public void loadNextPage() {
        if (isRequesting || noMoreData) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            loadStateHelper.showClickToLoad(loadStateView);
            return;
        }
        // The index is raised before sending, and a failure moves it back. For example, after page
        // 2 has loaded, a failing request for page 3 leaves pageIndex at 2, so the next try asks
        // for page 3 again.
        pageIndex += 1;
        loadStateHelper.showLoading(loadStateView);
        if (this.viewType == 0) {
            Map<String, String> params = new HashMap<>();
            if (AppUtils.isEmpty(filterParams)) {
                params.put("orderByValue", "create_datetime");
                params.put("orderBy", "desc");
            } else {
                if (filterParams.length > 1) {
                    //2 为推荐
                    if (filterParams[1].equals("2")) {
                        params.put("commend", "true");
                    } else {
                        switch (Integer.parseInt(filterParams[1])) {
                            case 3:
                                params.put("case_type", "1");
                                break;
                            case 4:
                                params.put("case_type", "2");
                                break;
                            case 5:
                                params.put("case_type", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (filterParams.length > 2) {
                    switch (Integer.parseInt(filterParams[2])) {
                        case 1:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "desc");
                            break;
                        case 2:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "asc");
                            break;
                        case 4:
                            //按发布时间
                            params.put("orderByValue", "create_datetime");
                            params.put("orderBy", "desc");
                            break;
                        case 5:
                            //按浏览次数
                            params.put("orderByValue", "browse_count");
                            params.put("orderBy", "desc");
                            break;
                        case 6:
                            //按需求次数
                            params.put("orderByValue", "demand_count");
                            params.put("orderBy", "desc");
                            break;
                        default:
                            break;
                    }
                }
                if (filterParams.length < 3) {
                    params.put("orderByValue", "create_datetime");
                    params.put("orderBy", "desc");
                }
            }
            params.put("city_code", cityCode);
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            AppPrefs.putString(getContext(), "select_ad_code", cityCode);
            // Flag 2 makes a failure show the click-to-load footer instead of only a toast.
            listPresenter.dispatch(2, context, ApiEndpoints.CASE_LIST, params);
        } else if (this.viewType == 1) {
            //2.作品
            Map<String, String> params = new HashMap<>();
            if (AppUtils.isEmpty(filterParams)) {
                params.put("orderByValue", "create_datetime");
                params.put("orderBy", "desc");
            } else {
                //作品类型
                if (filterParams.length > 1) {
                    //2 为推荐
                    if (filterParams[1].equals("2")) {
                        params.put("commend", "true");
                    } else {
                        switch (Integer.parseInt(filterParams[1])) {
                            case 3:
                                params.put("product_type", "1");
                                break;
                            case 4:
                                params.put("product_type", "2");
                                break;
                            case 5:
                                params.put("product_type", "5");
                                break;
                            case 6:
                                params.put("product_type", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (filterParams.length > 2) {
                    switch (Integer.parseInt(filterParams[2])) {
                        case 1:
                            //按价格
                            params.put("orderByValue", "price");
                            params.put("orderBy", "desc");
                            break;
                        case 2:
                            params.put("orderByValue", "price");
                            params.put("orderBy", "asc");
                            break;
                        case 4:
                            //按发布时间
                            params.put("orderByValue", "create_datetime");
                            params.put("orderBy", "desc");
                            break;
                        case 5:
                            //按浏览次数
                            params.put("orderByValue", "browse_count");
                            params.put("orderBy", "desc");
                            break;
                        case 6:
                            //按销量
                            params.put("orderByValue", "sale_count");
                            params.put("orderBy", "desc");
                            break;
                        default:
                            break;
                    }
                }
                if (filterParams.length < 3) {
                    params.put("orderByValue", "create_datetime");
                    params.put("orderBy", "desc");
                }
            }
            params.put("PageIndex", pageIndex + "");
            params.put("PageCount", "20");
            listPresenter.dispatch(2, context, ApiEndpoints.PRODUCT_LIST, params);
        }

    }
    /**
     * Appends the next page and refreshes the adapter. An empty page is the only end-of-data
     * signal, because total is not compared with the list size; it sets noMoreData and shows the
     * no-more footer.
     */
    @Override
    public void onSecondResult(int flag, String orgJson) {
        List<ProductBean> lifeBeans = parseProducts(orgJson);
        products.addAll(lifeBeans);
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        if (lifeBeans.size() == 0) {
            noMoreData = true;
            loadStateHelper.showNoMore(loadStateView);
        }
    }
    /**
     * Only flag 130 sends anything: the exit statistic built from the fields filled by the
     * Home_Template_Redesign_Fragment event, with Os fixed to android.
     */
    @Override
    public void requestData(int flag) {
        if (flag == 130) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("Os", "android");
            params.put("User_id", userId);
            params.put("type", statType);
            params.put("Content_id", contentId);
            params.put("Local_link", localLink);
            submitPresenter.sendParams(flag, context, ApiEndpoints.EXIT_STATS, params);
        }

    }
    @Override
    public void onResult(int flag, String orgJson) {
        // Used only by the stats presenter, so it just logs the response.
        Logger.d("退出埋点成功:----->" + orgJson.toString());
    }
    @Override
    public void onError(int flag, String errMsg) {
        // List failures are shown to the user, and statistic failures stay silent.
        if (flag != 130) {
            ToastUtils.show(errMsg);
        }

        // 埋点请求失败不影响分页
        if (130 != flag) {
            // Rolls back the increment made by loadNextPage, so retrying requests the same page;
            // pageIndex never drops below 1.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            if (flag == 2) {
                loadStateHelper.showClickToLoad(loadStateView);
            }
        }
    }
    @Override
    public void onFailure(int flag, String errMsg) {
        // The no-network case is recognised by comparing the message text with the one
        // refreshFirstPage shows, and it hides the list behind the retry text. This check runs for
        // every flag, statistic failures included.
        if (errMsg.equals("暂时木有网络,刷新看看?")) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (130 != flag) {
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            if (flag == 2) {
                loadStateHelper.showClickToLoad(loadStateView);
            }
        }
    }
    /**
     * Only list requests drive isRequesting, so a running statistic never blocks paging. When a
     * list request ends, the refresh spinner is stopped whether it succeeded or failed.
     */
    @Override
    public void onStatus(int flag, boolean isRequesting) {
        if (130 != flag) {
            this.isRequesting = isRequesting;
            if (!isRequesting) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
    @Override
    public void onRefresh() {
        // The swipe gesture loads at once, without the 200 ms delay or the visibility reset done
        // by refreshFirstPage.
        loadFirstPage();
    }
    @Override
    public void onLoadMore() {
        loadNextPage();
    }
    @Override
    public void dismissStatus() {
        //判断有无网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // While offline the status view stays as it is and only a toast appears; with a
            // network, the list is reloaded and then the base class hides the status view.
            ToastUtils.show("网络不给力");
            Logger.d("clickRefreshRetryBtn--->:" + NetworkUtils.isNetworkAvailable(context));
        } else {
            Logger.d("clickRefreshRetryBtn--->:");
            refreshFirstPage();
            super.dismissStatus();
        }

    }
    /**
     * Of the six ids bound to this handler, only the switch icon and the filter bar have cases;
     * clicks on the others do nothing.
     */
    @OnClick({R.id.home_iv_viewSwitches, R.id.home_iv_viewScreening, R.id.ll_head, R.id.rl_home_CustomRequirements, R.id.swipe_refresh_layout, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv_viewSwitches:
                // The layout manager exists only after the first page has arrived, so taps before
                // that leave gridMode unchanged.
                if (gridLayoutManager == null) {
                    break;
                }
                gridMode = !gridMode;
                if (gridMode) {
                    gridLayoutManager.setSpanCount(3);
                    toggleSpanCount(gridMode);
                } else {
                    gridLayoutManager.setSpanCount(1);
                    toggleSpanCount(gridMode);
                }
                break;
            case R.id.home_iv_viewScreening:
                Logger.d("筛选===" + viewType);
                switch (viewType) {
                    case 0:
                        // The drawer receives the last filter applied to this list, or just the
                        // type number (for example "0") when none exists yet; the closed drawer's
                        // result returns through onEvent.
                        if (!AppUtils.isBlank(demandFilter)) {
                            EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", demandFilter));
                        } else {

                            EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", viewType + ""));

                        }
                        break;
                    case 1:
                        if (!AppUtils.isBlank(productFilter)) {
                            EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", productFilter));
                        } else {

                            EventBus.getDefault().post(new PostResult("HOME_DRAWER_OPEN", viewType + ""));

                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Only onBottom acts, and it calls loadNextPage, whose guards absorb repeated bottom events;
     * the other callbacks are empty.
     */
    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            loadNextPage();
            // load more items
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(int newState) {

        }


    }

    /**
     * Expects an object whose data member holds rows and total. Rows are parsed into ProductBean
     * items, and total falls back to 0 when absent. Any JSONException, such as a missing data or
     * rows key, is logged and yields an empty list rather than an exception.
     */
    public List<ProductBean> parseProducts(String result) {
        List<ProductBean> products;
        GenericJsonParser<ProductBean> parser = new GenericJsonParser<>(ProductBean.class);
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            String rows = data.getString("rows");
            total = data.optInt("total", 0);
            products = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            products = new ArrayList<>();
        }
        return products;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment from receiving further event bus posts once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the first-launch flag for this list type (default true) and immediately stores false.
     * So firstLaunch is true only when the flag has not yet been cleared in the preferences.
     */
    public void initFlags() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        switch (viewType) {
            case 0:
                firstLaunch = PreferenceHelper.getBoolean2(AppContext.getInstance(), ((PrefKeys.FirstLaunchKeys) null).CASE_FIRST_LAUNCH, true);
                if (firstLaunch) {
                    PreferenceHelper.putBoolean2(AppContext.getInstance(), ((PrefKeys.FirstLaunchKeys) null).CASE_FIRST_LAUNCH, false);
                }
                break;
            case 1:
                firstLaunch = PreferenceHelper.getBoolean2(AppContext.getInstance(), ((PrefKeys.FirstLaunchKeys) null).PRODUCT_FIRST_LAUNCH, true);
                if (firstLaunch) {
                    PreferenceHelper.putBoolean2(AppContext.getInstance(), ((PrefKeys.FirstLaunchKeys) null).PRODUCT_FIRST_LAUNCH, false);
                }
                break;
            default:
                break;
        }
    }


}
