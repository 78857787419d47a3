/*
 * Home page that shows a rotating banner, a short list of custom requirements, recommended
 * products and recommended designers, and reloads them all on pull-to-refresh. Each load is sent
 * through requestData with an integer code, the presenter sends it, and the reply comes back to
 * onResult, onError, onFailure or onStatus keyed by the same code. onResult parses each reply into
 * its list field and passes it to bindAdapter, which builds a fresh adapter and layout manager for
 * that list. presenter and the refresh listener are set only in dispatchInvisible, so that must
 * run before any request is sent. Follow and unfollow taps from the designer list go through the
 * shared userId field and end by reloading the designer list.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.CustomRequirementsActivity;
import com.selnodex.itop.activity.home.H5listActivity;
import com.selnodex.itop.activity.home.UserDesignerListActivity;
import com.selnodex.itop.activity.loading.WebViewActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.DemandListAdapter;
import com.selnodex.itop.adapter.ProductListAdapter;
import com.selnodex.itop.adapter.UserDesignerListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HBannerBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductBean;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.LoadMoreListener;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.ImageLoader;
import unnamed.ActivityNavigator;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import vip.devkit.view.common.banner.listener.OnBannerListener;

import vip.devkit.view.common.banner.BannerV;

/**
 * 首页——我的定制
 */

@Deprecated
public class HomeCustomizedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, UserDesignerListAdapter.DesignerClickListener {

    /**
     * These fields are filled by the binder and nulled again on unbind, so they are only usable
     * between those two calls.
     */
    @BindView(R.id.rl_more_CustomRequirements)
    RelativeLayout mRlMoreCustomRequirements;
    @BindView(R.id.rl_more_designer)
    RelativeLayout mRlMoreDesigner;
    @BindView(R.id.rl_more_highQuality)
    RelativeLayout mRlMoreHighQuality;
    @BindView(R.id.rl_home_highQualityGoods)
    RecyclerView mRlHomeHighQualityGoods;
    @BindView(R.id.rl_designer)
    RecyclerView mRlDesigner;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView mRlHomeCustomRequirements;
    @BindView(R.id.sc_view)
    NestedScrollView mScView;
    @BindView(R.id.banner_view)
    BannerV mBannerView;
    @BindView(R.id.ll_home_customize)
    LinearLayout mLlHomeCustomize;
    /**
     * Replaced on every designer-list reload; the product and demand adapters are kept only on
     * their RecyclerViews.
     */
    private HeaderAndFooterRecyclerViewAdapter designerAdapter;
    /**
     * Sends every request; it is assigned only in dispatchInvisible, and requestData relies on
     * that having happened.
     */
    private ResultListener presenter;
    /**
     * A banner click at position p reads the URL of entry p, so this must stay in the same order
     * as the images last given to the banner; each banner reply replaces it whole.
     */
    private List<HBannerBean> bannerList = new ArrayList<>();
    private List<UseDesignerListBean> designerList = new ArrayList<>();
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * Has no initial value: it stays null until the first demand reply arrives.
     */
    private List<DemandGetpageBean.DataBean.RowsBean> demandList;

    private int pageIndex = 2;
    /**
     * Designer id from the last follow or unfollow tap; requests 17 and 28 read it, so it must be
     * set before they are sent.
     */
    private int userId;


    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Each call makes a new presenter bound to this fragment and then starts a full reload
        // through onUnReadMsgUpdate.
        presenter = new ApiErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        onUnReadMsgUpdate();
    }

    public static Fragment newInstance(int position) {
        // Arguments travel through setArguments, so they are restored when the system re-creates
        // the fragment.
        Bundle bundle = new Bundle();
        HomeCustomizedFragment fragment = new HomeCustomizedFragment();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);//传入参数
        return fragment;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Only the "follow" tag is handled: it reloads the designer list (code 16) so follow
        // states are current; other tags do nothing here.
        switch (event.getTag()) {
            case "follow":
                requestData(16);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_customized;
    }

    @Override
    protected void initViews(View view) {
    }


    @Override
    public void dismissStatus() {
        super.dismissStatus();
        // Dismissing the status view also starts a full reload.
        onUnReadMsgUpdate();
    }


    /**
     * When connected, waits 200 ms, then turns the spinner on and sends the page loads. When
     * offline, it hides the customize section, stops and disables pull-to-refresh and shows the
     * retry text instead.
     */
    private void onUnReadMsgUpdate() {
        boolean connected = NetworkUtils.isNetworkAvailable(context);
        if (connected) {
            // Skips the reload if the refresh layout is not bound, as before binding or after
            // unbind.
            if (mSwipeRefreshLayout != null) {
                // View.postDelayed runs the block on the main thread after 200 ms, so the spinner
                // and requests start slightly after this call returns.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(true);
                        recreateActivity();
                    }
                }, 200);
            }
        } else {
            mLlHomeCustomize.setVisibility(View.GONE);
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Codes 23, 16, 82 and 93 load the banner, designers, products and demands; onResult handles
     * each reply on its own, keyed by its code.
     */
    private void recreateActivity() {
        requestData(1);
        requestData(23);
        requestData(16);
        requestData(82);
        requestData(93);
    }

    @Override
    protected void onPostViewCreated() {
        // A click opens that banner's URL in WebViewActivity; a banner with an empty URL does
        // nothing.
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!AppUtils.isEmpty(bannerList.get(position).getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.EXTRA_URL, bannerList.get(position).getUrl());
                    ActivityNavigator.startActivity(context, WebViewActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Replaces the banner images and restarts auto-play; the style, gravity and delay arguments
     * are values defined by BannerV.
     */
    private void setBannerImages(List<String> bannerImages) {
        mBannerView.setBannerStyle(1);
        mBannerView.setImageLoader(new ImageLoader());
        mBannerView.setImages(bannerImages);
        mBannerView.isAutoPlay(true);
        mBannerView.setDelayTime(3000);
        mBannerView.setIndicatorGravity(6);
        mBannerView.start();
    }


    @Override
    public void requestData(int requestCode) {
        // A fresh parameter map is built for each call, and every value is sent as a string.
        Map<String, String> map = new HashMap<>();
        // When offline nothing is sent, and the refresh indicator is stopped so it does not stay
        // spinning.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            // Codes without a case here send nothing.
            switch (requestCode) {
                case 16:
                    //获取是-应用设计师列表
                    map.put("Commend", "true");
                    map.put("Show", "true");
                    map.put("PageIndex", "1");
                    map.put("PageCount", "20");
                    // Designers: the first page of 20 recommended designers that are marked as
                    // shown.
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, map);
                    break;
                case 17:
                    //关注设计师
                    map.put("id", String.valueOf(userId));
                    // Sends the id stored by the last onFollowClick.
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.FOLLOW_DESIGNER, map);
                    break;
                case 23:
                    //获取头部banner
                    map.put("type", String.valueOf(2));
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.BANNER_LIST, map);
                    break;
                case 82:
                    //获取推荐产品
                    map.put("Commend", "true");
                    map.put("PageIndex", "1");
                    map.put("PageCount", "10");
                    // Products: the first page of 10 recommended items.
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.PRODUCT_LIST, map);
                    break;
                case 28:
                    //取消关注设计师
                    map.put("id", String.valueOf(userId));
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.UNFOLLOW_DESIGNER, map);
                    break;
                case 93:
                    //获取定制需求
                    map.put("Demand_type", "1");
                    map.put("PageIndex", "1");
                    map.put("PageCount", "3");
                    // Demands: only the first 3 items of type 1.
                    presenter.sendRequest(requestCode, context, ApiConstants.ApiEndpoints.DEMAND_PAGE, map);
                    break;
            }
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        // Codes 16, 23, 82 and 93 carry list data and rebuild their section; codes 17 and 28 only
        // confirm a follow change and reload the designers.
        switch (requestCode) {
            case 16:
                //获取应用设计师列表
                GenericJsonParser<UseDesignerListBean> genericJsonParser = new GenericJsonParser<>(UseDesignerListBean.class);
                try {
                    // The rows are taken from data.rows as a JSON string; if the reply is
                    // malformed the error is logged and the previous list and adapter are kept.
                    designerList = genericJsonParser.parseList(new JSONObject(response).getJSONObject("data").getString("rows"));
                    bindAdapter(requestCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                //关注设计师
                requestData(16);
                ToastUtils.show("已关注");
                break;
            case 23:
                //头部banner
                GenericJsonParser<HBannerBean> hBannerBean = new GenericJsonParser<>(HBannerBean.class);
                // Banner items sit directly under data rather than under data.rows; image URLs are
                // collected in the same order, so banner position i maps to bannerList entry i.
                bannerList = hBannerBean.parseListByKey(response, "data");
                List<String> imageUrls = new ArrayList<>();
                for (HBannerBean bannerList : bannerList) {
                    imageUrls.add(bannerList.getImg());
                }
                setBannerImages(imageUrls);
                break;
            case 82:
                //获取产品
                GenericJsonParser<ProductBean> genericJsonParser1 = new GenericJsonParser<>(ProductBean.class);
                try {
                    productList = genericJsonParser1.parseList(new JSONObject(response).getJSONObject("data").getString("rows"));
                    // An empty product page hides the products "more" header, and the adapter is
                    // still rebuilt with the empty list.
                    if (productList.size() == 0) {
                        mRlMoreHighQuality.setVisibility(View.GONE);
                    }
                    bindAdapter(requestCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                //取消关注设计师
                ToastUtils.show("取消关注");
                requestData(16);
                break;
            case 93:
                //获取定制需求
                mLlHomeCustomize.setVisibility(View.VISIBLE);
                // Demands are parsed with Gson into DemandGetpageBean and read from data.rows.
                DemandGetpageBean demandGetpageBean = GsonUtil.fromJson(response, DemandGetpageBean.class);
                demandList = demandGetpageBean.getData().getRows();
                bindAdapter(requestCode);
                break;
        }

    }

    /**
     * Each call builds a new wrapper adapter and layout manager instead of updating the old ones,
     * so every reload starts that list afresh.
     */
    private void bindAdapter(int requestCode) {
        switch (requestCode) {
            case 16:
                //设计师

                UserDesignerListAdapter userDesignerListAdapter = new UserDesignerListAdapter(context, designerList, this, 0);
                designerAdapter = new HeaderAndFooterRecyclerViewAdapter(userDesignerListAdapter);
                mRlDesigner.setAdapter(designerAdapter);
                // A one-span staggered grid scrolling horizontally lays the designers out in a
                // single row. The span lookup reads the adapter back from the RecyclerView, so
                // setAdapter must come before it.
                ExStaggeredGridLayoutManager linearLayoutManager = new ExStaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);
                linearLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRlDesigner.getAdapter(), linearLayoutManager.getSpanCount()));
                mRlDesigner.setLayoutManager(linearLayoutManager);
                break;
            case 82:
                //高品质产品
                ProductListAdapter productListAdapter = new ProductListAdapter(context, productList, "demandcase");
                HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productListAdapter);
                mRlHomeHighQualityGoods.setAdapter(headerAndFooterRecyclerViewAdapter);
                ExStaggeredGridLayoutManager linearLayoutManager1 = new ExStaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);
                linearLayoutManager1.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRlHomeHighQualityGoods.getAdapter(), linearLayoutManager1.getSpanCount()));
                // Auto-measure with nested scrolling turned off lets the list size itself to its
                // content and scroll with the outer NestedScrollView.
                linearLayoutManager1.setAutoMeasureEnabled(true);
                mRlHomeHighQualityGoods.setLayoutManager(linearLayoutManager1);
                mRlHomeHighQualityGoods.setHasFixedSize(true);
                mRlHomeHighQualityGoods.setNestedScrollingEnabled(false);
                break;
            case 93:
                //获取定制需求
                DemandListAdapter demandListAdapter = new DemandListAdapter(context, demandList, "");
                HeaderAndFooterRecyclerViewAdapter demandAdapter = new HeaderAndFooterRecyclerViewAdapter(demandListAdapter);
                mRlHomeCustomRequirements.setAdapter(demandAdapter);
                // A single vertical column for the demand preview; otherwise it is set up the same
                // way as the product list.
                ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
                gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRlHomeCustomRequirements.getAdapter(), gridLayoutManager.getSpanCount()));
                gridLayoutManager.setAutoMeasureEnabled(true);
                mRlHomeCustomRequirements.setLayoutManager(gridLayoutManager);
                mRlHomeCustomRequirements.setHasFixedSize(true);
                mRlHomeCustomRequirements.setNestedScrollingEnabled(false);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // Only follow (17) and unfollow (28) errors are handled: the designer list is reloaded and
        // the server's message is shown. Errors for the load codes are ignored here.
        switch (requestCode) {
            case 17:
                //关注设计师
                requestData(16);
                ToastUtils.show(message);
                break;
            case 28:
                //取消关注设计师
                requestData(16);
                ToastUtils.show(message);
                break;
        }
    }


    @Override
    public void onFailure(int requestCode, String message) {
        // Every failure message is shown. If it equals the no-network retry text, the refresh
        // layout is hidden behind the retry prompt; otherwise it is made visible again.
        ToastUtils.show(message);
        if (message.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isNoConnection) {
        // Stops the spinner once a request finishes with a connection, for any code except 30;
        // with no connection the spinner is left as it is.
        if (30 != requestCode && !isNoConnection)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same check-and-reload path as the first display.
        onUnReadMsgUpdate();
    }

    @OnClick({R.id.rl_more_CustomRequirements, R.id.rl_more_highQuality, R.id.rl_more_designer})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // ClickGuard.allowClick adds its own repeat-tap check on top of the binder's debouncing.
        // The bundle is filled only for the products case, so the designer screen receives it
        // empty.
        if (ClickGuard.allowClick()) {
            switch (view.getId()) {
                case R.id.rl_more_CustomRequirements:
                    //定制需求
                    ActivityNavigator.startActivity(context, CustomRequirementsActivity.class);
                    break;
                case R.id.rl_more_highQuality:
                    //高品质产品
                    bundle.putInt("Product_type", 4);
                    ActivityNavigator.startActivity(getContext(), H5listActivity.class, bundle);
                    break;
                case R.id.rl_more_designer:
                    //应用设计师
                    ActivityNavigator.startActivity(getContext(), UserDesignerListActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public void onFollowClick(int userId, boolean isFollow) {
        // Stored before any check so requestData can read it; it is overwritten on every tap, even
        // when nothing is sent.
        this.userId = userId;
        if (isFollow) {
            if (LoginUtil.isLoggedIn(context)) {
                if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == userId) {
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
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int i, int userId) {

    }
}
