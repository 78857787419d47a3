/*
 * Shows designers matching a search keyword in a single-column list with pull-to-refresh, paged
 * loading and follow buttons. initViews reads the keyword and builds the two request dispatchers
 * and the footer, then refreshData starts loadFirstPage after a short delay. onFirstResult
 * replaces the list and rebuilds the adapters; reaching the bottom calls loadNextPage, whose rows
 * onSecondResult appends. Request codes tie calls to replies: 1 is the first page, 2 the next
 * page, 17 follow and 28 unfollow. onStatus keeps the loading flag that stops overlapping page
 * loads, and a successful follow or unfollow reloads the first page.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.HomeDesignerRedesignAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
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

/**
 * 搜索结果中的设计师列表
 */
public class SearchDesignerRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
        RequestCallback, HomeDesignerRedesignAdapter.DesignerActionListener {
    @BindView(R.id.tip_view)
    TopCountView tipView;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    /**
     * 瀑布流布局管理器
     */
    private ExStaggeredGridLayoutManager layoutManager7;
    /**
     * 适配器
     */
    private HomeDesignerRedesignAdapter designerAdapter;
    /**
     * 关注
     */
    ResultListener followPresenter;
    /**
     * Built in initViews with this fragment as callback; loadFirstPage and loadNextPage send
     * through it with codes 1 and 2.
     */
    Dispatcher designerPresenter;
    /**
     * 搜索的关键字
     */
    private String keyword;
    /**
     * 数据总数
     */
    private int totalCount;
    /**
     * 位置
     */
    private int position = 5;
    /**
     * 页数
     */
    private int pageIndex = 0;
    /**
     * Set by setFollow just before requestData, which sends it as the id of the follow or unfollow
     * request.
     */
    private int followedUserId;
    /**
     * Backing list shared with the designer adapter; it is cleared and refilled on a first page
     * and appended to on later pages.
     */
    List<UseDesignerListBean> designers = new ArrayList<>();
    /**
     * Ids from the last refresh, compared against the next refresh in updateNewDesignerCount.
     */
    List<UseDesignerListBean> lastDesigners = new ArrayList<>();
    /**
     * 带头尾布局的适配器
     */
    HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Set from onStatus while a request is running; loadNextPage does nothing while it is true.
     */
    private boolean loading = false;
    private LoadMoreView loadMoreView = null;
    private View footerView = null;
    /**
     * 是否刷新
     */
    private boolean refreshing = true;

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        //第一个页面刷新数据
        refreshing = true;
        loadFirstPage();
    }

    /**
     * 上啦操作
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 加载第一个页面
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Paging restarts at 1, and loadNextPage increments from here, so page 2 is the first
            // one it asks for.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("orderByValue", "create_datetime");
            params.put("orderBy", "desc");
            params.put("Keyword", "" + keyword);
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            // 1: 第一页
            designerPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.searchDesigners, params);
        }

    }

    /**
     * 第一页请求的网络结果处理
     */
    @Override
    public void onFirstResult(int requestCode, String json) {
        Logger.d("getRefreshData--->:" + json);
        // parseDesigners also sets totalCount from the reply, so it must run before the tip reads
        // that count.
        List<UseDesignerListBean> designersNew = parseDesigners(json);
        tipView.showTip("为您找到相关结果约" + totalCount + "个");
        //添加新的消息
        designers.clear();
        if (designersNew != null) {
            designers.addAll(designersNew);
            resetStatus();
        }
        // The adapters are rebuilt over the new list each time, and this also decides whether the
        // load-more footer is shown.
        onUnReadMsgUpdate();
        if (designers.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    @Override
    public void loadNextPage() {
        if (!loading) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                loadMoreView.showClickToLoad(footerView);
            } else if (designers.size() >= 20) {
                pageIndex++;
                loadMoreView.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("orderByValue", "create_datetime");
                params.put("orderBy", "desc");
                params.put("Keyword", "" + keyword);
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                // 2: 加载更多
                designerPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.searchDesigners, params);
            }

        }
    }

    @Override
    public void onSecondResult(int requestCode, String json) {
        List<UseDesignerListBean> newDesigners = parseDesigners(json);
        // Appends to the shared list and only notifies the wrapping adapter, rather than
        // rebuilding the adapters as onFirstResult does.
        designers.addAll(newDesigners);
        adapter.notifyDataSetChanged();
        // An empty page marks the end, so the footer switches to its no-more state.
        if (newDesigners.size() == 0) {
            loadMoreView.showNoMore(footerView);
        }
    }

    /**
     * 17: 关注设计师, 28: 取消关注设计师
     */
    @Override
    public void requestData(int requestCode) {
        // Both branches send the same single id parameter and differ only in endpoint; the request
        // code is passed along so onResult can tell the replies apart.
        if (requestCode == 17) {
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + followedUserId);
            followPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.followDesigner, params);
        } else if (requestCode == 28) {
            //取消关注设计师
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + followedUserId);
            followPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.unfollowDesigner, params);
        }
    }

    /**
     * 将数据添加到头布局中
     */
    public void onUnReadMsgUpdate() {
        // Builds a fresh inner adapter over the shared designers list and wraps it so a footer can
        // be attached.
        designerAdapter = new HomeDesignerRedesignAdapter(context, designers, this, 1, keyword);
        adapter = new HeaderAndFooterRecyclerViewAdapter(designerAdapter);
        rlHomeCustomRequirements.setAdapter(adapter);
        // At 20 or more rows another page may exist, so the footer is attached in its default
        // state; with 1 to 19 rows it is attached already showing no more; an empty list gets no
        // footer.
        if (designers.size() >= 20) {
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
        } else if (designers.size() != 0) {
            RecyclerViewUtils.setFooterView(rlHomeCustomRequirements, footerView);
            loadMoreView.showNoMore(footerView);
        }
        // One span gives a single vertical column; the span lookup is built from the wrapper
        // adapter read back from the list, together with that span count.
        layoutManager7 = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager7.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rlHomeCustomRequirements.getAdapter(), layoutManager7.getSpanCount()));
        rlHomeCustomRequirements.setLayoutManager(layoutManager7);
    }

    /**
     * 解析UseDesignerListBean
     *
     * @param theJson 网络请求的Json
     * @return 解析出来的UseDesignerListBean集合
     */
    public List<UseDesignerListBean> parseDesigners(String theJson) {
        GenericJsonParser<UseDesignerListBean> dp = new GenericJsonParser<>(UseDesignerListBean.class);
        List<UseDesignerListBean> designers;
        try {
            JSONObject jsonObj = new JSONObject(theJson);
            JSONObject datas = jsonObj.getJSONObject("data");
            String resultJson = datas.getString("rows");
            // A missing total becomes 0; because totalCount is a field, this parse also feeds the
            // result tip in onFirstResult.
            totalCount = datas.optInt("total", 0);
            designers = dp.parseList(resultJson);
        } catch (JSONException e1) {
            e1.printStackTrace();
            designers = new ArrayList<>();
        }
        return designers;
    }

    /**
     * 显示本次刷新数据中新增的数目
     *
     * @param newDesigners 新的数据集合
     */
    private void updateNewDesignerCount(List<UseDesignerListBean> newDesigners) {
        // Counts only during a refresh; the snapshot in lastDesigners is then replaced, so the
        // next refresh compares against this one.
        if (refreshing) {
            // 代表这是刷新
            tipView.showTip("为您找到相关结果约" + countNewDesigners(lastDesigners, newDesigners) + "个");
            lastDesigners.clear();
            if (newDesigners != null) {
                lastDesigners.addAll(newDesigners);
            }
        }
    }

    /**
     * 遍历refresh的数据计算新加的数目
     *
     * @param oldDesigners 原来的数据集合
     * @param newDesigners 新的数据集合
     * @return 新增的消息条数
     */
    public static int countNewDesigners(List<UseDesignerListBean> oldDesigners, List<UseDesignerListBean> newDesigners) {
        // Returns how many ids in the new list are absent from the old one, and the whole new size
        // when the old list is empty. Example: old ids 1, 2, 3 and new ids 2, 3, 4, 5 give 2. Each
        // contains call scans the old ids, so the cost grows with the product of both sizes.
        long startTime = System.nanoTime();
        // 判断数据是否相同
        List<Integer> different = new ArrayList<>();
        if (oldDesigners.size() == 0) {
            return newDesigners.size();
        } else {
            //表示上一次存储的数据
            List<Integer> last1 = new ArrayList<>();
            //表示创建的新数据
            List<Integer> last2 = new ArrayList<>();
            for (UseDesignerListBean designer : oldDesigners) {
                last1.add(designer.getId());
            }
            for (UseDesignerListBean designer : newDesigners) {
                last2.add(designer.getId());
            }
            for (Integer temp : last2) {
                if (!last1.contains(temp)) {
                    different.add(temp);
                }
            }
            System.out.println("getDiffrent total times "
                    + (System.nanoTime() - startTime));
        }
        return different.size();
    }


    @Override
    public void onResult(int requestCode, String respones) {
        // A successful follow or unfollow reloads the first page through refreshData.
        if (17 == requestCode) {
            refreshData();
            ToastUtils.show("已关注");
        } else if (28 == requestCode) {
            ToastUtils.show("取消关注");
            refreshData();
        }
    }

    /**
     * 网络失败监听
     *
     * @param requestCode 哪一个网络请求
     * @param failureMsg  失败原因
     */
    @Override
    public void onError(int requestCode, String failureMsg) {
        ToastUtils.show(failureMsg);
        // Requests with code 30 skip this recovery. A failed next page (code 2) steps pageIndex
        // back, so if page 3 fails it goes back to 2 and the retry asks for 3 again; it is never
        // stepped below 1.
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            // 再试一次点击监听,在上拉加载的时候网络失败加载失败
            if (requestCode == 2) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    /**
     * 网络失败监听
     *
     * @param requestCode 哪一个网络请求
     * @param failureMsg  失败原因
     */
    @Override
    public void onFailure(int requestCode, String failureMsg) {
        // Recognises the no-network case only by this exact message text: the list is hidden and
        // the retry text is shown, while any other failure keeps the list visible.
        if (failureMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            // 再试一次点击监听,在上拉加载的时候网络失败加载失败
            if (requestCode == 2) {
                loadMoreView.showClickToLoad(footerView);
            }
        }
    }

    /**
     * 加载更多的时候开启
     *
     * @param requestCode 请求类型
     * @param isLoading   是否正在加载
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // loading follows the request state for every code, but the refresh spinner is stopped
        // only when a request other than 30 finishes.
        this.loading = isLoading;
        if (30 != requestCode && !isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Only onBottom acts: reaching the end clears refreshing and asks for the next page, which
     * loadNextPage guards against overlapping loads and short lists.
     */
    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public void onScrollStateChanged(int state) {
        }

        @Override
        public void onBottom() {
            refreshing = false;
            loadNextPage();
        }
    }

    /**
     * 创建并初始化控件中
     *
     * @param view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        //获取位置
        position = getArguments().getInt("position");
        keyword = getArguments().getString("SearchResultRedesignActivity");
        // The dispatchers and footer are created before refreshData, because the first page
        // request and the adapter rebuild use them.
        followPresenter = new ApiErrorHandler(context, this);
        designerPresenter = new NetworkErrorHandler(context, this);
        loadMoreView = new DefaultLoadMoreView(context, this);
        footerView = loadMoreView.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        rlHomeCustomRequirements.addOnScrollListener(new MyScrollListener());
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求一次网络，获取数据
     * 1、第一次开启界面时
     * 2、关注或取消关注之后
     * 3、重试
     */
    private void refreshData() {
        // Made visible first because the offline and failure paths may have hidden it.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            //只有在有网络时才进行刷新数据
            if (swipeRefreshLayout != null) {
                //当网络可以使用时才显示刷新动画
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // When offline, rows already shown are kept; with none, the list is replaced by the
            // retry text.
            if (designers == null || designers.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                //   再刷新一次
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
    }


    @Override
    public void onEvent(PostResult postCode) {
        super.onEvent(postCode);
    }


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    /**
     * 指定fragment视图
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.search_case_redesign_fragment;
    }

    /**
     * 获取类实例
     *
     * @param position 位置
     * @param keyword  搜索的关键字
     * @return 具体的类实例
     */
    public static Fragment newInstance(int position, String keyword) {
        // Packs the position and keyword into arguments that initViews reads back under the same
        // keys.
        Bundle args = new Bundle();
        SearchDesignerRedesignFragment fragment = new SearchDesignerRedesignFragment();
        args.putInt("position", position);
        args.putString("SearchResultRedesignActivity", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 解绑EventBus之类
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChanged(int fromPosition, int toPosition) {

    }

    @Override
    public void setFollow(int followedUserId, boolean isFollows) {
        // Stored first because requestData reads this field rather than a parameter.
        this.followedUserId = followedUserId;
        Logger.d("Id=" + followedUserId);
        if (isFollows) {
            if (LoginUtil.isLoggedIn(context)) {
                // A logged-in user following their own id gets a message and no request;
                // logged-out users are sent to the login screen for either action.
                if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == followedUserId) {
                    ToastUtils.show("自己不能关注自己");
                } else {
                    //进行关注
                    requestData(17);
                }
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else {
            //取消关注
            if (LoginUtil.isLoggedIn(context)) {
                //取消关注设计师
                requestData(28);
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        }
    }

    @Override
    public void dismissStatus() {
        // When offline, only a message is shown; when online, the base class's dismissStatus runs
        // and the first page is reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            //只有网络没死才进行刷新
            super.dismissStatus();
            refreshData();
        }
    }
}
