/*
 * Builds a scrolling home screen made of a banner, a menu and several horizontal rows, each filled
 * by its own network request. A refresh, whether from first setup, a pull-down or `dismissStatus`,
 * checks connectivity and then fires the batch through `requestSender`. `onResult` parses each
 * reply by request id into a field list, and `bindAdapter` attaches a fresh adapter and layout
 * manager to the matching row. Follow and unfollow taps in the designer row send requests 17 and
 * 28 and then reload the designers. `onEvent` updates the city or sends a tracking request, and
 * `onScrollChange` recolours the top bar as the page scrolls past the banner.
 */
package com.selnodex.itop.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.CustomRequirementsActivity;
import com.selnodex.itop.activity.home.H5listActivity;
import com.selnodex.itop.activity.home.SearchActivity;
import com.selnodex.itop.activity.home.UserDesignerListActivity;
import com.selnodex.itop.activity.loading.WebViewActivity;
import com.selnodex.itop.activity.location.SelectCityActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.MineNoticeActivity;
import com.selnodex.itop.adapter.DemandListAdapter;
import com.selnodex.itop.adapter.HomeMenuAdapter;
import com.selnodex.itop.adapter.HomeRecyclerViewAdapter;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.GoodsBean;
import com.selnodex.itop.model.HBannerBean;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.MenuBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.model.SearchBean;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.model.custom.DemandGetpageBean;
import com.selnodex.itop.model.custom.DemandcaseGetPageListBean;
import com.selnodex.itop.utils.GoodFieldUtils;
import com.selnodex.itop.view.MyGridItemDecoration;
import com.selnodex.itop.view.MyStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import vip.devkit.view.common.banner.listener.OnBannerListener;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.ImageLoader;
import unnamed.LocalStore;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PendingRequest;
import unnamed.PreferenceHelper;
import unnamed.ResponseCallback;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

import vip.devkit.view.common.banner.BannerV;

/**
 * Acts as the listener for the scroll view and for pull-to-refresh, and as the RequestCallback2
 * that receives `onResult`, `onError`, `onFailure` and `onStatus` for every request it sends. It
 * is also the click target for the demand and designer rows.
 */
@Deprecated
public class HomeTemplateFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener,
        SwipeRefreshLayout.OnRefreshListener, RequestCallback2,
        DemandListAdapter.OnDemandActionListener, UserDesignerListAdapter.DesignerClickListener {
    /**
     * The bound view fields are valid only between `ButterKnife.bind` in `onCreateView` and the
     * matching unbind, which nulls them again.
     */
    @BindView(R.id.banner_view)
    BannerV bannerView;
    @BindView(R.id.rv_home_menu)
    RecyclerView rvHomeMenu;
    @BindView(R.id.rl_more_h5)
    RelativeLayout rlMoreH5;
    @BindView(R.id.rl_home_hot)
    RecyclerView rlHomeHot;
    @BindView(R.id.rl_more_designer)
    RelativeLayout rlMoreDesigner;
    @BindView(R.id.rl_designer)
    RecyclerView rlDesigner;
    @BindView(R.id.rl_more_scenario_h5)
    RelativeLayout rlMoreScenarioH5;
    @BindView(R.id.rl_scenario)
    RecyclerView rlScenario;
    @BindView(R.id.rl_more_onepage)
    RelativeLayout rlMoreOnepage;
    @BindView(R.id.rl_onepage)
    RecyclerView rlOnepage;
    @BindView(R.id.rl_more_video)
    RelativeLayout rlMoreVideo;
    @BindView(R.id.rl_video)
    RecyclerView rlVideo;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.img_language)
    ImageView imgLanguage;
    @BindView(R.id.search_Rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_et)
    TextView searchEt;
    @BindView(R.id.rl_layout)
    FrameLayout rlLayout;
    @BindView(R.id.iv_toTop)
    ImageView ivToTop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.remind_icon)
    ImageView remindIcon;
    @BindView(R.id.tv_remind_num)
    TextView tvRemindNum;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.icon_address)
    ImageView iconAddress;
    @BindView(R.id.rl_more_highQuality)
    RelativeLayout rlMoreHighQuality;
    @BindView(R.id.rl_home_highQualityGoods)
    RecyclerView rlHomeHighQualityGoods;
    @BindView(R.id.rl_more_CustomRequirements)
    RelativeLayout rlMoreCustomRequirements;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.ll_home_template)
    LinearLayout mLlHomeTemplate;
    private ConfirmDialog.Builder dialogBuilder;
    private boolean refreshing = false;
    /**
     * Banner height minus the top bar's height, measured once after layout; `onScrollChange` fades
     * the bar in over this many pixels. The value stays 0 until the first global layout pass.
     */
    private int bannerScrollRange;
    private int following = 0;
    private int maxAlpha = 255;
    private int selectedIndex = 0;
    /**
     * Index 0 never changes. `onScrollChange` rewrites index 1 on each scroll and pushes the whole
     * array into `gradientDrawable`.
     */
    private int[] gradientColors = new int[]{0xfffda5ed, Color.argb(0, 0xfd, 0xa5, 0xed)};//渐变颜色
    /**
     * A single drawable is reused across scroll events and recoloured in place through
     * `setColors`.
     */
    private GradientDrawable gradientDrawable = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);//渐变样式
    private int pageNumber = 1;
    /**
     * Replaced by each banner reply. `OnBannerClick` indexes into this list, and the image URLs
     * given to `setupBanner` are built from it in the same order, so a position maps back to the
     * right entry.
     */
    private List<HBannerBean> banners = new ArrayList<>();
    private List<UseDesignerListBean> designers = new ArrayList<>();
    private List<ProductBean> products = new ArrayList<>();
    private List<MenuBean> menus = new ArrayList<>();
    private List<GoodsBean> goods = new ArrayList<>();
    private List<GoodsBean> goodsCopy = new ArrayList<>();
    private List<DemandcaseGetPageListBean.DataBean.RowsBean> highQualityCases = new ArrayList<>();//高质量商品
    /**
     * The four tracking values are filled from the tracking event in `onEvent` and read only when
     * request 130 is built.
     */
    private String trackUserId;
    private String trackContentId;
    private String trackLocalLink;
    private String trackType;
    private int bannerIndex;
    /**
     * Opened in `initViews`; `queryAll` results from it are copied into `searchResults`.
     */
    private LocalStore<SearchBean> searchLoader;
    /**
     * Stays null until the store returns at least one row, and in that case it is passed to
     * SearchActivity as null.
     */
    private List<SearchBean> searchResults;
    private GoodFieldUtils goodFieldUtils;
    Unbinder unbinder;
    /**
     * Reassigned by every product row in `bindAdapter`, so after a refresh it refers to whichever
     * of those rows was bound last.
     */
    private HeaderAndFooterRecyclerViewAdapter productAdapter;
    private PendingRequest pendingRequest;
    HeaderAndFooterRecyclerViewAdapter designerAdapter;
    /**
     * Every request is sent through this object, and the id passed in comes back unchanged to this
     * fragment's callback methods.
     */
    ResultListener requestSender;
    private HomeRecyclerViewAdapter homeAdapter;
    private HeaderAndFooterRecyclerViewAdapter menuAdapter;

    private HeaderAndFooterRecyclerViewAdapter customRequirementsAdapter;
    private List<IndustryBean> industries;
    private GenericJsonParser<IndustryBean> industryParser;
    private List<DemandGetpageBean.DataBean.RowsBean> demandRows;

    /**
     * Stores `position` in the argument bundle under the key "position" before the fragment is
     * attached.
     */
    public static Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        HomeTemplateFragment f = new HomeTemplateFragment();
        bundle.putInt("position", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Asks the window to keep the soft keyboard hidden when this screen takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialogBuilder = new ConfirmDialog.Builder(getActivity());
        // The handler gets this fragment as its callback, so every reply arrives in `onResult`,
        // `onError`, `onFailure` and `onStatus` below.
        requestSender = new ApiErrorHandler(context, this);


        // The listener is set before the first load so that a later pull-down reaches the same
        // `refreshData` path through `onRefresh`.
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshData();

        //  设置透明度
        setBannerAlpha(0);
        // `bannerScrollRange` needs measured heights, so it is read during the first global layout
        // pass. The listener removes itself first, so later layouts neither recompute the range
        // nor register the scroll listener again.
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerScrollRange = bannerView.getHeight() - rlLayout.getHeight();
                scView.setOnScrollChangeListener(HomeTemplateFragment.this);

            }
        });
        // Also registered immediately so that scrolling before the first layout still recolours
        // the bar. While `bannerScrollRange` is still 0, any positive `scrollY` falls into the
        // fully opaque branch.
        scView.setOnScrollChangeListener(this);
        searchLoader = new LocalStore<>(context, SearchBean.class);
        // The store has to be opened before `loadSearchResults` calls `queryAll` on it.
        searchLoader.open();
        // Reads the "city" key, which onEvent writes when a city is chosen, so the saved pick is
        // restored here.
        tvLocation.setText(AppPrefs.getString(context, "city"));
        loadSearchResults();
    }

    /**
     * Attaches a PagerSnapHelper to the demand row, but only once that row has an adapter.
     */
    private void recreateActivity() {
        if (customRequirementsAdapter != null) {
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rlHomeCustomRequirements);
        }
    }


    @Override
    protected void setupImmersiveBar() {
        super.setupImmersiveBar();
        statusBar.titleBar(rlLayout)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_template;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    public void dismissStatus() {
        super.dismissStatus();
        refreshData();
    }

    private void setBannerAlpha(int alpha) {
        // `getBackground()` is used without a null check, so the layout must give `rlLayout` a
        // background. An alpha of 0 is fully transparent and 255 fully opaque.
        rlLayout.getBackground().setAlpha(alpha);
    }

    private void loadSearchResults() {
        // The store reports through a callback, and the result is cast to `List<SearchBean>`
        // without a check.
        searchLoader.queryAll(new ResponseCallback() {
            @Override
            public void onResult(Object result) {
                saveSearchResults((List<SearchBean>) result);
            }
        });
    }

    private void saveSearchResults(List<SearchBean> list) {
        // A null or empty result leaves `searchResults` as it was, which is null on the first
        // load. A non-empty result replaces it with a new copy.
        if (list != null && list.size() > 0) {
            searchResults = new ArrayList<>();
            searchResults.addAll(list);
        } else {
            Logger.d("数据为空");
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);

        if (postResult.getTag().equals("location")) {
            // The chosen city arrives as the event result and is cast to String without a check.
            AppPrefs.putString(context, "city", (String) postResult.getResult());
            tvLocation.setText((String) postResult.getResult());
        } else if (postResult.getTag().equals("login")) {
            if (isFollowed) {
            }
        } else if (postResult.getTag().equals("follow")) {
            Logger.d("关注====首页");
            // A follow event reloads the designer row through request 16.
            requestData(16);
        }
        if (postResult.getTag().equals("tong_ji_home_template_fragment")) {
            // The result must be a list of at least four strings, ordered as user id, content id,
            // local link and type. A shorter list throws IndexOutOfBoundsException before request
            // 130 is sent.
            List<String> tongInfoList = (List<String>) postResult.getResult();
            int size = tongInfoList.size();
            trackUserId = tongInfoList.get(0);
            trackContentId = tongInfoList.get(1);
            trackLocalLink = tongInfoList.get(2);
            trackType = tongInfoList.get(3);
            requestData(130);
        }

    }

    /**
     * With a connection, it waits 200 ms before enabling and showing the spinner and firing the
     * batch. Without one, it hides the content block, disables pull-to-refresh and shows a retry
     * message.
     */
    private void refreshData() {//加载刷新动画
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        requestHomeData();
                    }
                }, 200);
            }
        } else {
            mLlHomeTemplate.setVisibility(View.GONE);
            ToastUtils.show("网络不给力");
            // Pull-to-refresh is turned off while offline; `refreshData` can still run again
            // through `dismissStatus`.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Requests are sent in parallel, and each result binds its own row when it arrives, in any
     * order. Designers (16), high-quality cases (82) and demands (93) are part of this batch.
     */
    private void requestHomeData() {
        requestData(103);//首页菜单
        requestData(23);//首页轮播图
        requestData(0);//首页热门h5
        requestData(1);//首页场景h5 列表
        requestData(2);//首页一页码列表
        requestData(3);//首页视频列表
        requestData(16);
        requestData(82);
        requestData(93);
    }

    /**
     * Sets up a three-column vertical staggered grid with both item decorations and replaces
     * `homeAdapter` with a new adapter over `goods`. Focus is cleared and disabled on the
     * RecyclerView before the layout manager is set.
     */
    private void setupRecyclerView( RecyclerView v, MyGridItemDecoration normal,
                                   MyGridItemDecoration strip) {// 3列纵向布局
        v.clearFocus();
        v.setFocusable(false);
        v.setLayoutManager(new MyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        v.setItemAnimator(new DefaultItemAnimator());
        v.addItemDecoration(normal);
        v.addItemDecoration(strip);
        homeAdapter = new HomeRecyclerViewAdapter(activity, goods, false);
        v.setAdapter(homeAdapter);
    }

    @Override
    protected void onPostViewCreated() {
        // A click indexes `banners` at the clicked position and opens the URL in WebViewActivity;
        // a blank URL makes the click do nothing.
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!AppUtils.isBlank(banners.get(position).getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.EXTRA_URL, banners.get(position).getUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class, bundle);
                }
            }
        });
        int rlLayoutHeight = rlLayout.getHeight();
    }

    /**
     * Called on every banner reply, so each refresh reconfigures the same banner with the new URL
     * list. It then restarts the banner with autoplay every 3000 ms.
     */
    private void setupBanner(List<String> urls) {
        bannerView.setBannerStyle(1);
        bannerView.setImageLoader(new ImageLoader());
        bannerView.setImages(urls);
        bannerView.isAutoPlay(true);
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.start();
    }

    /**
     * Reports whether camera 0 can be used. It opens the camera and sets a 90-degree display
     * orientation, and an exception from either call makes the result false. When both calls
     * succeed, the camera is released before returning true.
     */
    public static boolean onUnReadMsgUpdate() {//判断相机
        Camera cam = null;
        boolean excep = true;
        try {
            //打开相机，若打开失败会抛出异常
            cam = Camera.open(0);
            cam.setDisplayOrientation(90);
        } catch (Exception e) {
            excep = false;
        }
        if (excep)
            cam.release();
        return excep;

    }

    /**
     * Every tap first has to pass `ClickGuard.allowClickWithToast()`; a refused tap does nothing.
     * The scenario, one-page and video headers pass Product_type 1, 2 and 3, the same values
     * requests 1, 2 and 3 send. The hot header passes 0 and the high-quality header passes 4.
     */
    @OnClick({R.id.ll_location, R.id.rl_remind, R.id.rl_more_h5, R.id.rl_more_designer,
            R.id.rl_more_scenario_h5, R.id.rl_more_onepage, R.id.rl_more_video, R.id.search_et,
            R.id.rl_more_highQuality,R.id.rl_more_CustomRequirements, R.id.iv_toTop})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.search_et://跳转到搜索界面
                    // `searchResults` is either null or the ArrayList built in
                    // `saveSearchResults`, so the cast holds in both cases.
                    bundle.putParcelableArrayList("SearchActivity", (ArrayList<? extends Parcelable>) searchResults);
                    ActivityNavigator.startActivity(getContext(), SearchActivity.class, bundle);
                    break;
                case R.id.ll_location://选择城市
                    ActivityNavigator.startActivity(getContext(), SelectCityActivity.class, bundle);
                    break;
                case R.id.rl_remind://消息通知
                    ActivityNavigator.startActivity(context, MineNoticeActivity.class);
                    break;
                case R.id.rl_more_highQuality://高质量商品
                    bundle.putInt("Product_type", 4);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.rl_more_CustomRequirements://定制需求
                    ActivityNavigator.startActivity(context, CustomRequirementsActivity.class);
                    break;
                case R.id.rl_more_h5://h5更多
                    bundle.putInt("Product_type", 0);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.rl_more_designer://设计师更多
                    ActivityNavigator.startActivity(getContext(), UserDesignerListActivity.class, bundle);
                    break;
                case R.id.rl_more_scenario_h5://场景更多
                    bundle.putInt("Product_type", 1);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.rl_more_onepage://一页码更多
                    bundle.putInt("Product_type", 2);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.rl_more_video://视频更多
                    bundle.putInt("Product_type", 3);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.iv_toTop://返回顶部
                    // A smooth scroll back to the top also drives `onScrollChange` down to the
                    // transparent bar.
                    scView.smoothScrollTo(0, 0);
                    break;
            }
        }
    }


    @Override
    public void requestData(int requestId) {
        if (requestId == 103) {
            Map<String, String> params = new HashMap();
            params.put("parent_id", "58");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.HOME_MENU, params);

        } else if (requestId == 23) {
            Map<String, String> params = new HashMap();
            params.put("type", "2");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.BANNER_LIST, params);
        } else if (requestId == 16) {
            Map<String, String> params = new HashMap();
            // First page of 20 designers, flagged both Commend and Show, with no keyword or
            // ordering.
            params.put("Keyword", "");
            params.put("Commend", "true");
            params.put("Show", "true");
            params.put("PageIndex", "1");
            params.put("PageCount", "20");
            params.put("OrderByValue", "");
            params.put("OrderBy", "");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, params);
        } else if (requestId == 17) {
            Map params = new HashMap();
            params.put("id", followedUserId + "");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.FOLLOW, params);
        } else if (requestId == 0) {
            // Hot row: products flagged Commend and Show, with Product_type left empty, ten items,
            // newest `commend_datetime` first.
            Map<String, String> params = new HashMap();
            params.put("User_id", "");
            params.put("Product_type", "");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("Commend", "true");
            params.put("Show", "true");
            params.put("PageIndex", "1");
            params.put("PageCount", "10");
            params.put("OrderByValue", "commend_datetime");
            params.put("OrderBy", "desc");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        } else if (requestId == 1) {
            // Requests 1, 2 and 3 differ only in Product_type. Each asks for the first ten items,
            // newest `publish_datetime` first.
            Map<String, String> params = new HashMap();
            params.put("User_id", "");
            params.put("Product_type", "1");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("PageIndex", "1");
            params.put("PageCount", "10");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        } else if (requestId == 2) {
            Map<String, String> params = new HashMap();
            params.put("User_id", "");
            params.put("Product_type", "2");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("PageIndex", "1");
            params.put("PageCount", "10");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        } else if (requestId == 3) {
            Map<String, String> params = new HashMap();
            params.put("User_id", "");
            params.put("Product_type", "3");
            params.put("Keyword", "");
            params.put("Min_price", "");
            params.put("Max_price", "");
            params.put("TagList", "");
            params.put("PageIndex", "1");
            params.put("PageCount", "10");
            params.put("OrderByValue", "publish_datetime");
            params.put("OrderBy", "desc");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, params);
        } else if (requestId == 82) {
            // First page of ten demand cases flagged Commend.
            Map<String, String> params = new HashMap();
            params.put("Commend", "true");
            params.put("PageIndex", "1");
            params.put("PageCount", "10");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, params);
        } else if (requestId == 28) {
            Map params = new HashMap();
            params.put("id", followedUserId + "");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.UNFOLLOW, params);
        } else if (requestId == 93) {
            // Only the first three demands of Demand_type 1 are requested for the home row.
            Map<String, String> params = new HashMap();
            params.put("Demand_type", "1");
            params.put("PageIndex", "1");
            params.put("PageCount", "3");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.DEMAND_LIST, params);
        } else if (requestId == 24) {
            // The reply's data field is saved under "GoodField" in `onResult`.
            Map params = new HashMap();
            params.put("tagType", "4");
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.GOOD_FIELD_TAGS, params);
        } else if (requestId == 130) {//埋点
            Logger.d("toRequest--->:埋点");
            // Every value except Os comes from the last tracking event, so before any such event
            // they are null in the map.
            Map<String, String> params = new HashMap();
            params.put("Os","android");
            params.put("User_id", trackUserId);
            params.put("type", trackType);
            params.put("Content_id", trackContentId);
            params.put("Local_link", trackLocalLink);
            requestSender.sendParams(requestId, context, ApiConstants.ApiEndpoints.TRACK_EVENT, params);

        }
    }

    @Override
    public void onResult(int requestId, String response) {
        if (requestId == 103) {
            GenericJsonParser<MenuBean> menuParser = new GenericJsonParser<>(MenuBean.class);
            // The menu list sits directly under "data", whereas the product and designer replies
            // below nest their list under data.rows.
            menus = menuParser.parseListByKey(response, "data");
            bindAdapter(requestId);
        } else if (requestId == 23) {
            GenericJsonParser<HBannerBean> bannerParser = new GenericJsonParser<>(HBannerBean.class);
            banners = bannerParser.parseListByKey(response, "data");
            // URLs are collected in the same order as `banners`, so a clicked banner position maps
            // back to the same HBannerBean.
            List<String> urls = new ArrayList<>();
            for (HBannerBean hBannerBean : banners) {
                urls.add(hBannerBean.getImg());
            }
            setupBanner(urls);
        } else if (requestId == 16) {
            GenericJsonParser<UseDesignerListBean> designerParser = new GenericJsonParser<>(UseDesignerListBean.class);
            JSONObject jsonObject = null;
            try {
                // The expected reply shape is an object whose data object holds rows. The rows
                // value is taken as a string and handed to the parser.
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String  rows= data.getString("rows");
                designers = designerParser.parseList(rows);
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 0) {
            // Made visible as soon as the hot row replies, which undoes the GONE set by the
            // offline branch of `refreshData`. This runs before parsing, so the block shows even
            // if the reply then fails to parse.
            mLlHomeTemplate.setVisibility(View.VISIBLE);
            GenericJsonParser<ProductBean> productParser = new GenericJsonParser<>(ProductBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String  rows= data.getString("rows");
                products = productParser.parseList(rows);
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 1) {
            GenericJsonParser<ProductBean> productParser = new GenericJsonParser<>(ProductBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String  rows= data.getString("rows");
                products = productParser.parseList(rows);
                // An empty row hides its "more" header. Nothing in this class shows that header
                // again on a later reply.
                if (products.size() == 0) {
                    rlMoreScenarioH5.setVisibility(View.GONE);
                }
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 2) {
            GenericJsonParser<ProductBean> productParser = new GenericJsonParser<>(ProductBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String rows = data.getString("rows");
                products = productParser.parseList(rows);
                if (products.size() == 0) {
                    rlMoreOnepage.setVisibility(View.GONE);
                }
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 3) {
            GenericJsonParser<ProductBean> productParser = new GenericJsonParser<>(ProductBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String  rows= data.getString("rows");
                products = productParser.parseList(rows);
                if (products.size() == 0) {
                    rlMoreVideo.setVisibility(View.GONE);
                }
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 82) {
            // Demand cases are parsed as ProductBean and bound in `bindAdapter` through
            // ProductListAdapter's "demandcase" mode.
            GenericJsonParser<ProductBean> productParser = new GenericJsonParser<>(ProductBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String rows = data.getString("rows");
                products = productParser.parseList(rows);
                if (products.size() == 0) {
                    rlMoreHighQuality.setVisibility(View.GONE);
                }
                bindAdapter(requestId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId == 93) {
            // Parsed with Gson, and the rows list is kept in `demandRows` for `bindAdapter`.
            DemandGetpageBean demandGetpageBean = GsonUtil.fromJson(response, DemandGetpageBean.class);
            demandRows = demandGetpageBean.getData().getRows();
            if (demandRows.size() == 0) {
                rlMoreCustomRequirements.setVisibility(View.GONE);
            }
            bindAdapter(requestId);
        } else if (17 == requestId) {
            requestData(16);
            ToastUtils.show("已关注");
        } else if (28 == requestId) {
            ToastUtils.show("取消关注");
            requestData(16);

        }  else if (24 == requestId) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The data value is stored as a raw string under "GoodField" without being parsed
                // further.
                PreferenceHelper.putString2(context, "GoodField", jsonObject.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (130 == requestId) {//埋点接口回调
            Logger.d("getRequestData--->:"+response);
        }

    }

    /**
     * Each branch builds a fresh adapter wrapped in HeaderAndFooterRecyclerViewAdapter and sets it
     * on the row. It then installs a new ExStaggeredGridLayoutManager whose HeaderSpanSizeLookup
     * reads the adapter back from that RecyclerView. `setAdapter` therefore has to come before the
     * lookup is built, or the lookup would wrap the previous adapter.
     */
    private void bindAdapter(int requestId) {
        if (requestId == 16) {//设计师列表
            UserDesignerListAdapter designerAdapter = new UserDesignerListAdapter(context, designers, this, 0);
            this.designerAdapter = new HeaderAndFooterRecyclerViewAdapter(designerAdapter);
            rlDesigner.setAdapter(this.designerAdapter);
            // A single horizontal span makes the designers one row that scrolls sideways.
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlDesigner.getAdapter(), mLayoutManager.getSpanCount()));
            rlDesigner.setLayoutManager(mLayoutManager);
        } else if (requestId == 0) {//热门h5
            ProductListAdapter productListAdapter = new ProductListAdapter(context, products,"product");
            productListAdapter.setTag(0);
            productAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
            rlHomeHot.setAdapter(this.productAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeHot.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rlHomeHot.setLayoutManager(mLayoutManager);
            // A fixed size and disabled nested scrolling keep the row from resizing on content
            // changes and from joining the outer NestedScrollView's nested scroll.
            rlHomeHot.setHasFixedSize(true);
            rlHomeHot.setNestedScrollingEnabled(false);
        } else if (requestId == 1) {//场景h5
            ProductListAdapter productListAdapter = new ProductListAdapter(context, products, "product");
            productListAdapter.setTag(1);
            productAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
            rlScenario.setAdapter(this.productAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setAutoMeasureEnabled(true);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlScenario.getAdapter(), mLayoutManager.getSpanCount()));
            rlScenario.setLayoutManager(mLayoutManager);
            rlScenario.setHasFixedSize(true);
            rlScenario.setNestedScrollingEnabled(false);
        } else if (requestId == 2) {//一页码h5
            ProductListAdapter productListAdapter = new ProductListAdapter(context, products, "product");
            productListAdapter.setTag(2);
            productAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
            rlOnepage.setAdapter(this.productAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlOnepage.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rlOnepage.setLayoutManager(mLayoutManager);
            rlOnepage.setHasFixedSize(true);
            rlOnepage.setNestedScrollingEnabled(false);
        } else if (requestId == 3) {//视频h5
            ProductListAdapter productListAdapter = new ProductListAdapter(context, products, "product");
            productListAdapter.setTag(3);
            productAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
            rlVideo.setAdapter(this.productAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlVideo.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rlVideo.setLayoutManager(mLayoutManager);
            rlVideo.setHasFixedSize(true);
            rlVideo.setNestedScrollingEnabled(false);
        } else if (requestId == 103) {//菜单
            HomeMenuAdapter menuAdapter = new HomeMenuAdapter(context, menus);
            this.menuAdapter = new HeaderAndFooterRecyclerViewAdapter(menuAdapter);
            rvHomeMenu.setAdapter(this.menuAdapter);
            // Two spans in a horizontal orientation lay the menu out as two rows scrolling
            // sideways; for example, eight items fill four columns.
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rvHomeMenu.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rvHomeMenu.setLayoutManager(mLayoutManager);
            rvHomeMenu.setHasFixedSize(true);
            rvHomeMenu.setNestedScrollingEnabled(false);
        } else if (requestId == 82) {//高质量商品
            ProductListAdapter productListAdapter = new ProductListAdapter(context, products,"demandcase");
            productAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
            rlHomeHighQualityGoods.setAdapter(this.productAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeHighQualityGoods.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rlHomeHighQualityGoods.setLayoutManager(mLayoutManager);
            rlHomeHighQualityGoods.setHasFixedSize(true);
            rlHomeHighQualityGoods.setNestedScrollingEnabled(false);
        } else if (requestId == 93) {//首页定制需求
            DemandListAdapter demandListAdapter = new DemandListAdapter(context, demandRows, "product", this);
            this.customRequirementsAdapter = new HeaderAndFooterRecyclerViewAdapter(demandListAdapter);
            rlHomeCustomRequirements.setAdapter(this.customRequirementsAdapter);
            final ExStaggeredGridLayoutManager mLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeCustomRequirements.getAdapter(), mLayoutManager.getSpanCount()));
            mLayoutManager.setAutoMeasureEnabled(true);
            rlHomeCustomRequirements.setLayoutManager(mLayoutManager);
            rlHomeCustomRequirements.setHasFixedSize(true);
            rlHomeCustomRequirements.setNestedScrollingEnabled(false);
            // `attachToRecyclerView` throws IllegalStateException when the RecyclerView already
            // has an OnFlingListener. Because this branch runs on every refresh, the flag limits
            // the attach to the first bind.
            if (firstPagerSnap){//只在第一次绑定时添加翻页吸附
                new PagerSnapHelper().attachToRecyclerView(rlHomeCustomRequirements);
                firstPagerSnap=false;
            }

        }
    }

    /**
     * Parses a demand-case page with Gson into `highQualityCases`, hides the high-quality header
     * when there are no rows, and rebinds the row for the given request id.
     */
    private void bindDemandCases(String response, int requestId) {
        DemandcaseGetPageListBean bk = GsonUtil.fromJson((response), DemandcaseGetPageListBean.class);
        highQualityCases = bk.getData().getRows();//获取数据
        if (highQualityCases.size() == 0) {
            rlMoreHighQuality.setVisibility(View.GONE);
        }
        bindAdapter(requestId);
    }

    @Override
    public void onError(int requestId, String errorMessage) {
        switch (requestId) {
            case 17:
                requestData(16);
                ToastUtils.show(errorMessage);
                break;
            case 28:
                requestData(16);
                ToastUtils.show(errorMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestId, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int requestId, boolean isLoading) {
        if (!(30 == requestId) && !isLoading) {
            refreshing = isLoading;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemAction(int user_id, int position) {
    }

    @Override
    public void onItemClick(int id, int position) {
        Logger.d("Id=" + id);
    }

    /**
     * Set by `onFollowClick` and read when requests 17 and 28 build their parameters.
     */
    private int followedUserId;
    private boolean isFollowed;

    @Override
    public void onFollowClick(int id, boolean h) {
        followedUserId = id;
        isFollowed = h;
        if (isFollowed) {
            if (LoginUtil.isLoggedIn(context)) {
                if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == id) {
                    ToastUtils.show("自己不能关注自己");
                } else {
                    requestData(17);
                }
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else {
            if (LoginUtil.isLoggedIn(context)) {
                requestData(28);
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onScrollChange(NestedScrollView scView, int l, int scrollY, int i2, int oldScrollY) {

        if (scrollY <= 0) {
            remindIcon.setImageResource(R.drawable.home_icon_remindblack);
            iconAddress.setImageResource(R.drawable.home_icon_locationblack);
            tvLocation.setTextColor(getResources().getColor(R.color.color_434a5c));
            gradientColors[1] = Color.argb(0x00, 0xff, 0xff, 0xff);
        } else if ((scrollY > 0) && (scrollY <= bannerScrollRange)) {
            // Example: a 600 px banner and a 150 px bar give a range of 450. A `scrollY` of 225
            // gives 225 / 450 * 255 = 127.5, which is truncated to alpha 127.
            float f = Float.valueOf(scrollY) / bannerScrollRange * 255;
            int s = (int) f;
            remindIcon.setImageResource(R.drawable.home_icon_remind);
            iconAddress.setImageResource(R.drawable.home_icon_locationwhite);
            tvLocation.setTextColor(getResources().getColor(R.color.white));
            gradientColors[1] = Color.argb(s, 0xc2, 0xa2, 0xfe);
        } else {
            gradientColors[1] = Color.argb(0xff, 0xc2, 0xa2, 0xfe);
            remindIcon.setImageResource(R.drawable.home_icon_remind);
            iconAddress.setImageResource(R.drawable.home_icon_locationwhite);
            tvLocation.setTextColor(getResources().getColor(R.color.white));
        }

        // `View.setBackground` needs API 16 (JELLY_BEAN), so below that the bar keeps whatever
        // background it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (scrollY > 0) {
                gradientDrawable.setColors(gradientColors);
                rlLayout.setBackground(gradientDrawable);
            } else {
                // At the top the bar is fully transparent. The colour written to `gradientColors`
                // in the first branch is only seen on the next positive scroll.
                rlLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Initialised along with the instance, so it is already true before the first
     * `bindAdapter(93)` call even though it is declared last.
     */
    private boolean firstPagerSnap=true;
}
