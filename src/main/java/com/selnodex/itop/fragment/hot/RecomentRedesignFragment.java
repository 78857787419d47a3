/*
 * Shows a paged feed of recommended rows in a RecyclerView, with pull-to-refresh, load-more
 * through a footer view, follow and unfollow, closing ads and reporting which ads were seen.
 * initViews wires the request handlers, footer and scroll listener. onLazyLoad builds the adapters
 * and then starts the first page, so the adapters exist before any result arrives. Requests carry
 * an int type: 1 and 2 return through onFirstResult and onSecondResult, while 17, 28, 164 and 165
 * return through onResult, onError and onFailure. onStatus mirrors the in-flight state into
 * isRequesting. rowList is shared with the adapter and is only changed in place, and onPause
 * reports the ads in the rows scrolled past.
 */
package com.selnodex.itop.fragment.hot;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.home.MarketingDetilRedesignActivity;
import com.selnodex.itop.adapter.MarketingRecommendationRedesignAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.AvdBean;
import com.selnodex.itop.model.HotRecomentBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.ConfirmDialog;
import unnamed.LoadMoreView;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.PrefKeys;
import unnamed.LoadMoreListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.GenericJsonParser;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.PreferenceHelper;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.RequestCallback;

/**
 * 推荐
 */

public class RecomentRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, RequestCallback, BaseQuickAdapter.OnItemChildClickListener, MarketingRecommendationRedesignAdapter.ActionListener {

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;
    /**
     * Set in initAdapter. onFirstResult uses it without a null check, so initAdapter must run
     * before the first page result arrives.
     */
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initAdapter and read by MyScrollListener to find the last visible position.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tip_view)
    TopCountView tipView;
    private int visibleCount;
    private int lastCount;
    /**
     * Sends the page requests. Type 1 results go to onFirstResult and type 2 results go to
     * onSecondResult.
     */
    Dispatcher requestPresenter;
    /**
     * Sends the follow (17), unfollow (28), close-ad (164) and statistics (165) requests built in
     * requestData.
     */
    private ApiErrorHandler actionPresenter;
    private ExStaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * The row last acted on. requestData reads it for types 17, 28 and 164, so onFollowClick or
     * onItemAction must set it first.
     */
    private HotRecomentBean.DataBean.RowsBean selectedRow;
    private MarketingRecommendationRedesignAdapter recommendAdapter;
    /**
     * True at start and after a pull-down refresh; set false once the list bottom is reached.
     * updateTip only shows the update count while it is true.
     */
    private boolean refreshMode = true;
    /**
     * Mirrors the loading flag from onStatus and keeps onLoadMore from starting a second page
     * request while one is in flight.
     */
    private boolean isRequesting = false;
    /**
     * Set to 1 by each first-page load and raised before each next-page request. It is lowered
     * again if that request fails, so a retry asks for the same page.
     */
    private int currentPage = 0; // 当前页数
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    int totalCount = 0;
    /**
     * This same list instance is handed to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps showing its current contents.
     */
    List<HotRecomentBean.DataBean.RowsBean> rowList = new ArrayList<>();
    /**
     * Snapshot of the previous first page, compared with the new one to count updated items.
     */
    List<HotRecomentBean.DataBean.RowsBean> tipRowList = new ArrayList<>();
    private String userId = "";
    private String keyword = "";
    /**
     * Highest last-visible adapter position reached by scrolling since the last first-page load,
     * or -1 before any scroll. onPause reports ads among the rows before it.
     */
    private int lastVisiblePosition = -1;
    private ArrayList<AvdBean> adsBeanList;
    private JSONArray adsJsonArray;
    /**
     * Adapter position of the ad row to remove once the close-ad request ends.
     */
    private int clickedPosition;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // A non-blank "hot" extra on the host activity's intent becomes the keyword. A non-blank
        // keyword stops onFirstResult from showing the update tip.
        if (getActivity().getIntent().hasExtra("hot")) {
            if (!AppUtils.isBlank(getActivity().getIntent().getExtras().getString("hot"))) {
                keyword = getActivity().getIntent().getExtras().getString("hot");
                Logger.d("Keyword==" + keyword);
            }
        }

        // Both handlers call back into this fragment, so they must exist before loadFirstPage or
        // requestData runs.
        requestPresenter = new NetworkErrorHandler(context, this);
        actionPresenter = new ApiErrorHandler(context, this);
        // The footer view is created once and reused; every later attach works with this same
        // instance.
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());
        clearRegistrationFlag();
    }

    @Override
    public void onLazyLoad() {
        // The adapter is built before the load starts, so headerAdapter and linearLayoutManager
        // exist when the result and scroll callbacks use them.
        initAdapter();
        refreshContent();
    }

    public void onUnReadMsgUpdate() {
        // userId is filled only when login info exists; otherwise it keeps its previous value.
        if (LoginUtil.getLoginMessage(context) != null) {
            userId = LoginUtil.getLoginMessage(context).getUser_info().getUser_id() + "";
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
    }

    /**
     * 刷新状态
     */
    private void refreshContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The spinner and the first-page request are posted with a 200 ms delay, so they
                // run later on the UI thread rather than inside this call.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // When offline, rows already shown stay visible. Only an empty list is hidden and
            // replaced by the retry text.
            if (rowList == null || rowList.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void loadFirstPage() {
        // When offline, only the toast and the spinner stop happen; currentPage is left unchanged.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // The first page is requested as page 1 with 20 rows, sorted by commend_datetime
            // descending. That 20 is the full-page size the footer logic tests against.
            currentPage = 1;
            Map params = new HashMap();
            // RegistrationId is added only when the stored preference is non-blank.
            if (!AppUtils.isBlank(PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null))) {
                params.put("RegistrationId", PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null) + "");
            }
            params.put("PageIndex", currentPage + "");
            params.put("PageCount", "20");
            params.put("OrderByValue", "commend_datetime");
            params.put("OrderBy", "desc");
            requestPresenter.dispatch(1, context,
                    ApiConstants.ApiEndpoints.recommendList, params);

            Logger.d("toRefreshRequest--->: " + "请求");
        }
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {

            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerHelper.showClickToLoad(footerView);
            } else {

                // The page number is raised before sending. For example, after the first page
                // currentPage goes 1→2 and PageIndex "2" is requested; if that fails, onError or
                // onFailure brings it back to 1.
                if (!isRequesting) {//如果当前不是正在加载中
                    currentPage++;
                    Logger.d("mCurrentPage====" + currentPage);
                    // The footer shows loading until onSecondResult or an error handler changes
                    // it.
                    footerHelper.showLoading(footerView);
                    Map params = new HashMap();
                    if (!AppUtils.isBlank(PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null))) {
                        params.put("RegistrationId", PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null) + "");
                    }
                    params.put("PageIndex", currentPage + "");
                    params.put("PageCount", "20");
                    params.put("OrderByValue", "commend_datetime");
                    params.put("OrderBy", "desc");
                    requestPresenter.dispatch(2, context,
                            ApiConstants.ApiEndpoints.recommendList, params);
                } else {
                    Logger.d("isRequesting====");
                }
            }
        }
    }

    @Override
    public void onFirstResult(int type, String jsonStr) {
        // Only the unfiltered feed (blank keyword) updates the tip and its snapshot.
        List<HotRecomentBean.DataBean.RowsBean> rows = parseRows(jsonStr);
        if (AppUtils.isBlank(keyword)) {
            updateTip(rows);
        }

        rowList.clear();
        // The list is replaced, so the scroll high-water mark starts over; otherwise onPause could
        // count rows from the old list.
        lastVisiblePosition = -1;
        if (rows != null) {
            rowList.addAll(rows);
            headerAdapter.notifyDataSetChanged();
            resetStatus();
        }
        // Three cases by row count. With 0 rows the empty-state icon shows. With 20 or more (a
        // full page) the footer is attached so that reaching the bottom loads more. With 1–19
        // rows, as with 12, onPartialPageLoaded shows no more.
        if (rowList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");

        } else if (rowList.size() >= 20) {
            // Removing first keeps a repeated refresh from adding the same footer view twice.
            headerAdapter.removeFooterView(footerView);
            headerAdapter.addFooterView(footerView);
        } else {
            onPartialPageLoaded();
        }
    }

    /** Less than a full page: the footer is attached once and tells that there is no more. */
    private void onPartialPageLoaded() {
        headerAdapter.removeFooterView(footerView);
        headerAdapter.addFooterView(footerView);
        footerHelper.showNoMore(footerView);
    }

    private void updateTip(List<HotRecomentBean.DataBean.RowsBean> rows) {
        // countNewRecommendItems compares the previous snapshot with the new rows; the snapshot is
        // then replaced. When refreshMode is false, both the tip and the snapshot stay as they
        // were.
        if (refreshMode) {
            tipView.showTip("iTOP热点推荐引擎有" + AppUtils.countNewRecommendItems(tipRowList, rows, false) + "条更新");
            tipRowList.clear();
            if (rows != null) {
                tipRowList.addAll(rows);
            }
        }
    }

    @Override
    public void onSecondResult(int type, String jsonStr) {
        List<HotRecomentBean.DataBean.RowsBean> rows = parseRows(jsonStr);
        // The rows are appended to the shared list. parseRows returns an empty list on a JSON
        // error, so a bad response adds nothing.
        rowList.addAll(rows);
        Logger.d("加载更多===" + rows.size());
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
        // Only an empty page switches the footer to no more. A short non-empty page, say 5 rows,
        // is appended and the footer stays as onLoadMore left it.
        if (rows.size() == 0) {
            //显示没有更多
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int type) {
        // Each type builds its own parameters and goes through actionPresenter with the same type,
        // which comes back in onResult, onError or onFailure. Types not listed send nothing.
        switch (type) {

            case 17:
                Map params = new HashMap<>();
                params.put("id", selectedRow.getObj().getUser_id() + "");
                actionPresenter.sendParams(type,
                        context,
                        ApiConstants.ApiEndpoints.followUser,
                        params);
                break;
            case 28:
                Map rparams = new HashMap<>();
                rparams.put("id", selectedRow.getObj().getUser_id() + "");
                actionPresenter.sendParams(type,
                        context,
                        ApiConstants.ApiEndpoints.unfollowUser,
                        rparams);
                break;
            case 164:
                Map ads = new HashMap<>();
                if (!AppUtils.isBlank(PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null))) {
                    ads.put("RegistrationId", PreferenceHelper.getString2(context, "JPUSH_REISTER_ID", null) + "");
                }
                ads.put("PositionType", "2");
                // Commend type 10 sends the row's user-ad id and type 11 sends its ad id. Any
                // other type sends only RegistrationId (when stored) and PositionType.
                switch (selectedRow.getCommend_type()) {
                    case 10:
                        ads.put("CloseUserAdsId", selectedRow.getObj().getUser_ads_id() + "");
                        break;
                    case 11:
                        ads.put("CloseAdsId", selectedRow.getObj().getId() + "");
                        break;
                }
                actionPresenter.sendParams(type,
                        context,
                        ApiConstants.ApiEndpoints.closeAds,
                        ads);

                break;
            case 165:      // 统计
                Logger.d("getRequestData--->:" + "165");
                Map r_params = new HashMap();
                // reqStr is sent only when a statistics array was built; onPause calls this only
                // in that case.
                if (!AppUtils.isEmpty(adsJsonArray)) {
                    r_params.put("reqStr", adsJsonArray + "");
                }
                actionPresenter.sendParams(type, context,
                        ApiConstants.ApiEndpoints.adsStatistics, r_params);
                break;
        }
    }

    @Override
    public void onResult(int type, String jsonStr) {
        // A successful follow or unfollow reloads the first page through refreshContent, which
        // also resets the list and the scroll mark.
        if (17 == type) {
            refreshContent();
            ToastUtils.show("已关注");
        } else if (28 == type) {
            ToastUtils.show("取消关注");
            refreshContent();
        } else if (164 == type) {
            // A closed ad's row is removed at the stored clickedPosition.
            ToastUtils.show("关闭广告成功");
            if (recommendAdapter != null) {
                recommendAdapter.remove(clickedPosition);
            }
        } else if (165 == type) {    // 统计
            Logger.d("getRequestData--->:" + jsonStr);
        }
    }

    @Override
    public void onError(int type, String errorMsg) {
        // Type 30 errors are ignored. A close-ad error removes the row silently, while other types
        // toast the message.
        if (30 != type) {
            if (164 == type) {
                Logger.d("onRequestSuccessException---->:" + "广告");
                if (recommendAdapter != null) {
                    recommendAdapter.remove(clickedPosition);
                }
            } else {
                ToastUtils.show(errorMsg);
            }

            // A failed next page undoes the increment. For example, currentPage 3 becomes 2, and
            // the click-to-load footer's retry reaches onRetryClick, which asks for page 3 again.
            if (type == 2 && currentPage > 1) {
                currentPage--;
            }
            if (type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onFailure(int type, String errorMsg) {

        // The message is compared with the same offline text that refreshContent shows. That case
        // hides the list and shows the retry text, while any other failure keeps the list visible.
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText(errorMsg);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // The close-ad row is removed even when the request fails, and this runs before the type
        // 30 check.
        if (164 == type) {
            if (recommendAdapter != null) {
                recommendAdapter.remove(clickedPosition);
            }
        }

        if (30 != type) {
            if (type == 2 && currentPage > 1) {
                currentPage--;
            }
            if (type == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int type, boolean isLoading) {
        // isRequesting follows every type, including 30; only the spinner stop is skipped for type
        // 30.
        isRequesting = isLoading;
        if (30 != type) {
            if (!isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down sets refreshMode again, so the update tip shows even after the bottom was
        // reached earlier.
        refreshMode = true;
        loadFirstPage();
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        Logger.d("initAdapter--->: " + "初始化");
        // The adapter receives rowList itself, so later in-place changes show up after a notify.
        recommendAdapter = new MarketingRecommendationRedesignAdapter(context, rowList, "价格：", this);
        recommendAdapter.setOnItemChildClickListener(this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setAdapter(headerAdapter);
        // The footer is attached here only when rows already exist. A full page gets the load-more
        // footer and 1–19 rows get no more. An empty list gets no footer until onFirstResult adds
        // one.
        if (rowList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (rowList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("===onDestroyView" + lastVisiblePosition);
    }

    @Override
    public void onRetryClick() {
        // The footer's retry asks for the next page again; a failed attempt has already rolled
        // currentPage back.
        onLoadMore();
    }

    /**
     * 解析集合数据
     */
    public List<HotRecomentBean.DataBean.RowsBean> parseRows(String jsonStr) {
        // The data.rows value is read as a string and parsed into row beans, and data.total is
        // stored in totalCount (0 if absent). A JSONException, for example from missing data or
        // rows, yields an empty list instead.
        GenericJsonParser<HotRecomentBean.DataBean.RowsBean> generic = new GenericJsonParser<>(HotRecomentBean.DataBean.RowsBean.class);
        List<HotRecomentBean.DataBean.RowsBean> entertObj_list = null;
        try {
            JSONObject jo = new JSONObject(jsonStr);
            JSONObject jo_data = jo.getJSONObject("data");
            String jsonArray = jo_data.getString("rows");
            totalCount = jo_data.optInt("total", 0);
            entertObj_list = generic.parseList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            entertObj_list = new ArrayList<>();
        }
        return entertObj_list;
    }

    @Override
    public void onFollowClick(View view, int position, HotRecomentBean.DataBean.RowsBean item, boolean
            isFollow) {
        this.selectedRow = item;
        Logger.d("推荐关注的id=" + selectedRow.getObj().getUser_id());

        // Following first blocks following oneself. Unfollowing sends type 28 only after the user
        // confirms the dialog.
        if (isFollow) {
            // 判断自己关注自己
            if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id()
                    == selectedRow.getObj().getUser_id()) {
                ToastUtils.show("自己不能关注自己");
            } else {
                requestData(17);
            }
        } else {
            new ConfirmDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("是否取消关注该用户")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            requestData(28);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
        }
    }

    @Override
    public void onItemAction(View view, int position, HotRecomentBean.DataBean.RowsBean item, int action) {
        this.selectedRow = item;
        // The position is kept so onResult, onError or onFailure can remove this row after the
        // close-ad request, which is sent only on the positive button.
        clickedPosition = position;
        new ConfirmDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否对这条广告不感兴趣")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestData(164);
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    /**
     * 有网络时重新加载
     */
    @Override
    public void dismissStatus() {
        // When offline, only a toast shows and the status view stays. When online, the status is
        // cleared and the feed reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshContent();
        }
    }

    // 清除标记为 true 时将其置为 false
    private void clearRegistrationFlag() {
        // The default is true, so a flag that was never stored is also written as false.
        if (PreferenceHelper.getBoolean2(getContext(), PrefKeys.Flags.isClearRegistration, true)) {
            PreferenceHelper.putBoolean2(context, PrefKeys.Flags.isClearRegistration, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("===onDestroyView" + lastVisiblePosition);
        // The ad list and the JSON are rebuilt on every pause, so each pause reports from scratch.
        adsBeanList = new ArrayList<>();
        adsJsonArray = null;
        // This runs only after a scroll (mark above 0) and only when rowList has at least that
        // many rows. It checks rows 0 to lastVisiblePosition-1: with a mark of 7, rows 0–6 are
        // checked. Commend types 10 and 11 count as ads with operation 1.
        if (rowList.size() > 0 && rowList.size() >= lastVisiblePosition && lastVisiblePosition > 0) {
            for (int i = 0; i < lastVisiblePosition; i++) {
                switch (rowList.get(i).getCommend_type()) {
                    case 10:
                    case 11:
                        AvdBean avdBean = new AvdBean();
                        avdBean.setAdsId(rowList.get(i).getObj().getId());
                        avdBean.setAdsType(rowList.get(i).getObj().getAds_type());
                        avdBean.setTongJiOperation(1);
                        adsBeanList.add(avdBean);
                        // adsJsonArray is rebuilt from the whole list after every ad, so it ends
                        // up holding all of them. It is reset at the start of every pause.
                        adsJsonArray = GenericJsonParser.toAdsJson(adsBeanList);
                        Logger.d("===onDestroyView" + adsJsonArray);
                        break;
                }
            }

            // Statistics are sent only when at least one ad was found.
            if (!AppUtils.isEmpty(adsJsonArray)) {
                Logger.d("===onDestroyView" + adsJsonArray);
                requestData(165);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes rowList directly, the same list the adapter shows.
        HotRecomentBean.DataBean.RowsBean bean = rowList.get(position);
        Logger.d("onItemChildClick---->:" + bean.getObj().getUser_type());
        switch (view.getId()) {
            case R.id.iv_author_head:
            case R.id.tv_author_name:
            case R.id.iv_home_customized_redesign_head:
            case R.id.iv_home_customized_redesign_name:
                // A profile opens only when ClickGuard.allowClickWithToast allows it. User types
                // other than 1–3 open nothing.
                if (ClickGuard.allowClickWithToast()) {
                    // 用户类型:1设计师，2企业，3营销机构
                    switch (bean.getObj().getUser_type()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + bean.getObj().getUser_id());
                            ActivityNavigator.startActivity(getContext(), DesignerDetilRedesignActivity.class, bundle);
                            break;

                        case 2:
                            Bundle bundle_ = new Bundle();
                            bundle_.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + bean.getObj().getUser_id());
                            ActivityNavigator.startActivity(getContext(), EnterpriseDetilRedesignActivity.class, bundle_);
                            break;
                        case 3:
                            Bundle bundle_id = new Bundle();
                            bundle_id.putString(MarketingDetilRedesignActivity.EXTRA_ID, "" + bean.getObj().getUser_id());
                            ActivityNavigator.startActivity(getContext(), MarketingDetilRedesignActivity.class, bundle_id);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Tracks how far the list was scrolled for the ad statistics and starts the next page when the
     * bottom is reached.
     */
    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            // The mark only grows; onFirstResult resets it to -1.
            if (lastVisiblePosition < linearLayoutManager.findLastVisibleItemPosition()) {
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // refreshMode is cleared, so a first-page reload not started by pull-down, such as the
            // one after a follow, skips the update tip until onRefresh sets it again.
            refreshMode = false;
            onLoadMore();
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(int position) {

        }

    }
}
