/*
 * Shows a paged list of marketing users for a promotion order, lets the user pick one, and submits
 * the order. List pages of 20 rows are requested through listPresenter, with request code 1 for
 * the first page and 2 for later pages. Each request carries the current sort (orderByValue and
 * orderBy, set by five sort tabs) and the filters received from the drawer fragment through the
 * EventBus tag PROMOTION_DRAWER_CLOSE. Tapping a row sets markettingId. Submitting sends the
 * intent-supplied order fields with request code 171 to submitUrl, then posts "professional_ok"
 * and finishes. pageIndex, noMoreData and userList are shared by the load callbacks and must be
 * reset only through loadFirstPage.
 */
package com.selnodex.itop.activity.extension;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.MarketingDetilRedesignActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.SelectionProfessionanPromotionAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.extension.ProfessionalPromotionDrawerScreeningFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UserMarketListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.RequestCallback3;
import org.greenrobot.eventbus.EventBus;

/**
 * 专业推广-自营销人选择
 */
public class SelectionProfessionanPromotionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, RequestCallback3, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Intent extra keys that the starting screen uses to pass order details. initData reads each
     * one once.
     */
    public static final String PROMOTION_TYPE = "promotion_type";//推广类型
    public static final String WORKS_ID = "works_id";//作品id
    public static final String FORWARDING_QUANTITY = "forwarding_quantity";// 转发件数
    public static final String FORWARDING_NUMBER = "forwarding_number";
    public static final String READ_NUMBER = "read_number";//阅读人数
    public static final String START_DATE = "start_date";//推送开始时间
    public static final String STOP_DATE = "stop_date";//推送截止时间
    public static final String MARKETING_ID = "markting_id";

    public static final String ORDER_ID = "order_Id";

    public static final String PROMOTION_CHANNEL_ID = "promotion_channel_id";

    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.tv_select_1)
    TextView mTvSelect1;
    @BindView(R.id.tv_select_2)
    TextView mTvSelect2;
    @BindView(R.id.tv_select_3)
    TextView mTvSelect3;
    @BindView(R.id.tv_select_4)
    TextView mTvSelect4;
    @BindView(R.id.tv_select_5)
    TextView mTvSelect5;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.page_status_icon_iv)
    ImageView mPageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView mPageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView mRefreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView mRefreshAgainBtn;
    @BindView(R.id.fragmentcontent)
    RelativeLayout mFragmentcontent;

    /**
     * Copied from the intent extras and passed unchanged as submit parameters. They are null when
     * the extra is absent, and a HashMap will carry that null into the request map.
     */
    private String promotionType;//推广类型
    private String worksId;//作品id
    private String forwardingQuantity;// 转发件数
    private String forwardingNumber;
    private String readNumber;//阅读人数
    private String startDate;//推送开始时间
    private String stopDate;//推送截止时间

    /**
     * Chosen once in initData: the update endpoint when an orderId was passed in, otherwise the
     * add endpoint. onResult compares against it to choose the toast.
     */
    private String submitUrl;//提交数据接口

    /**
     * Per-column toggles for tabs 3 to 5. true means the next click on that tab sorts ascending.
     * Clicking any tab clears the other flags, so at most one is true at a time.
     */
    private boolean sortFansDesc;//排序规则
    private boolean sortAvgDesc;//排序规则
    private boolean sortOrderDesc;//排序规则

    private Dispatcher listPresenter;//列表数据加载
    private ApiErrorHandler submitPresenter;//数据提交
    private DefaultLoadMoreView loadMoreHelper;
    /**
     * Gates loadNextPage. It is set when a first page returns fewer than 20 rows or a later page
     * returns none, and loadFirstPage clears it.
     */
    private boolean noMoreData;
    /**
     * 1-based page number. loadFirstPage resets it to 1, and each next-page request raises it
     * first.
     */
    private int pageIndex;
    private View footerView;

    /**
     * Default sort is user_id descending, the same as tabs 1 and 2.
     */
    private String orderByValue = "user_id";
    private String orderBy = "desc";
    private SelectionProfessionanPromotionAdapter adapter;
    /**
     * Backing rows for the adapter. The load callbacks clear or append in place and then notify
     * the adapter. Row positions from click callbacks index into this list.
     */
    private List<UserMarketListBean.DataBean.RowsBean> userList = new ArrayList<>();
    /**
     * -1 means no user chosen, and submit refuses to send. A row tap sets it, or the intent can
     * preselect it.
     */
    private int markettingId = -1;//营销人id
    private int orderId = -1;
    /**
     * Defaults to -1 through getIntExtra when no channel is passed. It is sent as a string on
     * submit.
     */
    private int channelId;

    /**
     * Filter values copied from the drawer result. They start empty, and list requests send
     * channel, city, trade and the fan bounds as they are.
     */
    private String channel = "";
    private String category = "";
    private String trade = "";
    private String platform = "";
    private String city = "";
    private String fansRange = "";//1-5万 粉丝数量范围
    /**
     * Derived in onEvent from the fansRange label. An empty string is sent when there is no bound
     * on that side.
     */
    private String minFans = "";//最小粉丝量
    private String maxFans = "";//最大粉丝量

    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.drawer_navigation)
    NavigationView drawerNavigation;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * 是否开启EventBus事件
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reacts only to the drawer-close tag. The payload must be a String array of at least six
     * entries, in the order channel, fans range, category, trade, platform, city. Any other tag
     * only reaches the base handler.
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("PROMOTION_DRAWER_CLOSE")) {
            // Locks the drawer shut right after filtering so a swipe cannot reopen it. Only the
            // toolbar filter button unlocks it again.
            lockDrawer();
            String[] values = (String[]) result.getResult();
            channel = values[0];
            fansRange = values[1];
            category = values[2];
            trade = values[3];
            platform = values[4];
            city = values[5];
            // Maps the range label to numeric bounds. For example, "5-10万" gives min 50000 and max
            // 100000, and "200万以上" gives min 2000000 with an empty max, meaning no upper bound. A
            // non-empty label not in this list leaves the previous bounds unchanged.
            if (!TextUtils.isEmpty(fansRange)) {
                if (fansRange.equals("0-1万")) {
                    minFans = "0";
                    maxFans = "10000";
                } else if (fansRange.equals("1-5万")) {
                    minFans = "10000";
                    maxFans = "50000";
                } else if (fansRange.equals("5-10万")) {
                    minFans = "50000";
                    maxFans = "100000";
                } else if (fansRange.equals("10-20万")) {
                    minFans = "100000";
                    maxFans = "200000";
                } else if (fansRange.equals("20-50万")) {
                    minFans = "200000";
                    maxFans = "500000";
                } else if (fansRange.equals("50-100万")) {
                    minFans = "500000";
                    maxFans = "1000000";
                } else if (fansRange.equals("100-200万")) {
                    minFans = "1000000";
                    maxFans = "2000000";
                } else if (fansRange.equals("200万以上")) {
                    minFans = "2000000";
                    maxFans = "";
                }
            } else {
                // An empty range clears both bounds, so the list is no longer limited by fan
                // count.
                minFans = "";
                maxFans = "";
            }
            // Reloads page 1 with the new filters after the 200 ms delay in restartActivity,
            // keeping the current sort.
            restartActivity();
        }
    }


    /**
     * 锁住DrawerLayout滑动
     */
    public void lockDrawer() {
        // LOCK_MODE_LOCKED_CLOSED keeps the right drawer closed and ignores edge swipes until the
        // lock mode is changed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    /**
     * 打开DrawerLayout
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional_promotion_select;
    }

    @Override
    protected void initData() {
        setTitleText("发布推广需求");
        // The presenters and the load-more footer must exist before initBehaviors runs, because
        // initBehaviors uses loadMoreHelper and footerView.
        listPresenter = new NetworkErrorHandler(this, this);
        submitPresenter = new ApiErrorHandler(this, this);

        loadMoreHelper = new DefaultLoadMoreView(activityContext, this);
        // One footer view is created here and reused. The list callbacks attach or detach this
        // same instance.
        footerView = loadMoreHelper.createView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The scroll listener calls loadNextPage, which does nothing while noMoreData is set.
        mRecyclerView.addOnScrollListener(new scrollListener());

        Intent intent = getIntent();
        promotionType = intent.getStringExtra(SelectionProfessionanPromotionActivity.PROMOTION_TYPE);
        worksId = intent.getStringExtra(SelectionProfessionanPromotionActivity.WORKS_ID);
        forwardingQuantity = intent.getStringExtra(SelectionProfessionanPromotionActivity.FORWARDING_QUANTITY);
        forwardingNumber = intent.getStringExtra(SelectionProfessionanPromotionActivity.FORWARDING_NUMBER);
        readNumber = intent.getStringExtra(SelectionProfessionanPromotionActivity.READ_NUMBER);
        startDate = intent.getStringExtra(SelectionProfessionanPromotionActivity.START_DATE);
        stopDate = intent.getStringExtra(SelectionProfessionanPromotionActivity.STOP_DATE);
        // -1 is the "not provided" value for both ids. orderId also decides whether the submit
        // includes an Id parameter.
        markettingId = intent.getIntExtra(MARKETING_ID, -1);
        orderId = intent.getIntExtra(ORDER_ID, -1);
        channelId = intent.getIntExtra(PROMOTION_CHANNEL_ID, -1);
        if (orderId != -1) {
            submitUrl = ApiConstants.ApiEndpoints.UPDATE_PROMOTION_ORDER;
        } else {
            submitUrl = ApiConstants.ApiEndpoints.ADD_PROMOTION_ORDER;
        }

        initBehaviors();

        // Only a logged-in user gets the list load and the drawer setup. Otherwise the login
        // screen opens and this screen stays without data and without the filter fragment.
        if (LoginUtil.isLoggedIn(this)) {
            restartActivity();
            detachAppContext();
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    /**
     * Attaches the adapter over userList and wires row and child clicks. The footer starts in its
     * no-more state and is only added to the adapter once a first page returns at least 20 rows.
     */
    private void initBehaviors() {
        adapter = new SelectionProfessionanPromotionAdapter(userList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        loadMoreHelper.showNoMore(footerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initWidgets() {
        // Turns the toolbar's right button into the filter entry that opens the drawer in
        // onViewClicked.
        showHint("筛选");
        showHintIcon(R.drawable.screen);
        mToolbarRightBtn.setVisibility(View.VISIBLE);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
    }

    @Nullable
    @OnClick({
            R.id.tv_select_1,
            R.id.tv_select_2,
            R.id.tv_select_3,
            R.id.tv_select_4,
            R.id.tv_select_5,
            R.id.tv_submit,
            R.id.toolbar_right_btn
    })
    public void onViewClicked(View view) {

        if (ClickGuard.allowClick()) {
            switch (view.getId()) {
                case R.id.tv_select_1:
                    selectSortTab(mTvSelect1);
                    // Tabs 1 and 2 have no direction arrow. Choosing them resets the arrows of the
                    // three sortable tabs to gray.
                    Drawable alldrawable = getResources().getDrawable(R.drawable.sort_choose_triangle_gray);
                    alldrawable.setBounds(0, 0, alldrawable.getMinimumWidth(), alldrawable.getMinimumHeight());
                    mTvSelect3.setCompoundDrawables(null, null, alldrawable, null);
                    mTvSelect4.setCompoundDrawables(null, null, alldrawable, null);
                    mTvSelect5.setCompoundDrawables(null, null, alldrawable, null);
                    // Tabs 1 and 2 both sort by user_id descending. They reset the three sortable
                    // columns' arrows to gray and clear the toggle flags.
                    orderBy = "desc";
                    orderByValue = "user_id";
                    sortFansDesc = false;
                    sortAvgDesc = false;
                    sortOrderDesc = false;
                    loadFirstPage();
                    break;

                case R.id.tv_select_2:
                    selectSortTab(mTvSelect2);

                    orderBy = "desc";
                    orderByValue = "user_id";
                    Drawable drawable2 = getResources().getDrawable(R.drawable.sort_choose_triangle_gray);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mTvSelect3.setCompoundDrawables(null, null, drawable2, null);
                    mTvSelect4.setCompoundDrawables(null, null, drawable2, null);
                    mTvSelect5.setCompoundDrawables(null, null, drawable2, null);
                    sortFansDesc = false;
                    sortAvgDesc = false;
                    sortOrderDesc = false;
                    loadFirstPage();
                    break;
                case R.id.tv_select_3://粉丝数量
                    selectSortTab(mTvSelect3);
                    orderByValue = "fans_count";
                    // Example: the first click on tab 3 finds sortFansDesc false, so it sends desc
                    // with the positive arrow and the flag becomes true. A second click sends asc
                    // with the inverted arrow and the flag returns to false.
                    if (sortFansDesc) {
                        orderBy = "asc";
                        Drawable drawable3 = getResources().getDrawable(R.drawable.sort_choose_triangle_inverted);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        mTvSelect3.setCompoundDrawables(null, null, drawable3, null);
                    } else {
                        orderBy = "desc";
                        Drawable drawable3 = getResources().getDrawable(R.drawable.sort_choose_triangle_positive);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        mTvSelect3.setCompoundDrawables(null, null, drawable3, null);
                    }
                    Drawable drawable4 = getResources().getDrawable(R.drawable.sort_choose_triangle_gray);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    mTvSelect4.setCompoundDrawables(null, null, drawable4, null);
                    mTvSelect5.setCompoundDrawables(null, null, drawable4, null);
                    // Clearing the other two flags means that switching to another column always
                    // starts that column in descending order.
                    sortAvgDesc = false;
                    sortOrderDesc = false;
                    // The flag flips only after orderBy has been chosen from its old value.
                    sortFansDesc = !sortFansDesc;
                    loadFirstPage();
                    break;
                case R.id.tv_select_4://平均分
                    selectSortTab(mTvSelect4);
                    orderByValue = "avg_score";
                    if (sortAvgDesc) {
                        orderBy = "asc";
                        Drawable drawable3 = getResources().getDrawable(R.drawable.sort_choose_triangle_inverted);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        mTvSelect4.setCompoundDrawables(null, null, drawable3, null);
                    } else {
                        orderBy = "desc";
                        Drawable drawable = getResources().getDrawable(R.drawable.sort_choose_triangle_positive);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvSelect4.setCompoundDrawables(null, null, drawable, null);
                    }

                    Drawable drawable5 = getResources().getDrawable(R.drawable.sort_choose_triangle_gray);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    mTvSelect3.setCompoundDrawables(null, null, drawable5, null);
                    mTvSelect5.setCompoundDrawables(null, null, drawable5, null);
                    sortFansDesc = false;
                    sortOrderDesc = false;
                    sortAvgDesc = !sortAvgDesc;
                    loadFirstPage();
                    break;
                case R.id.tv_select_5://订单数量

                    selectSortTab(mTvSelect5);
                    orderByValue = "order_count";
                    if (sortOrderDesc) {
                        orderBy = "asc";
                        Drawable drawable3 = getResources().getDrawable(R.drawable.sort_choose_triangle_inverted);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        mTvSelect5.setCompoundDrawables(null, null, drawable3, null);
                    } else {
                        orderBy = "desc";
                        Drawable drawable3 = getResources().getDrawable(R.drawable.sort_choose_triangle_positive);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        mTvSelect5.setCompoundDrawables(null, null, drawable3, null);
                    }

                    Drawable drawable44 = getResources().getDrawable(R.drawable.sort_choose_triangle_gray);
                    drawable44.setBounds(0, 0, drawable44.getMinimumWidth(), drawable44.getMinimumHeight());
                    mTvSelect3.setCompoundDrawables(null, null, drawable44, null);
                    mTvSelect4.setCompoundDrawables(null, null, drawable44, null);
                    sortFansDesc = false;
                    sortAvgDesc = false;
                    sortOrderDesc = !sortOrderDesc;
                    loadFirstPage();
                    break;
                case R.id.tv_submit://提交自营销人
                    // Submitting needs a chosen user. Otherwise only a toast appears and no
                    // request is sent.
                    if (markettingId != -1) {
                        requestData(171);
                    } else {
                        ToastUtils.show("请选择自营销人");
                    }
                    break;

                case R.id.toolbar_right_btn:
                    //打开侧滑
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                    openDrawer();
                    break;
            }
        }
    }

    /**
     * Resets all five tabs to the base color and then highlights only the given tab, so exactly
     * one tab looks selected.
     */
    public void selectSortTab(TextView tv) {
        mTvSelect1.setTextColor(getResources().getColor(R.color.color_434a5c));
        mTvSelect2.setTextColor(getResources().getColor(R.color.color_434a5c));
        mTvSelect3.setTextColor(getResources().getColor(R.color.color_434a5c));
        mTvSelect4.setTextColor(getResources().getColor(R.color.color_434a5c));
        mTvSelect5.setTextColor(getResources().getColor(R.color.color_434a5c));
        tv.setTextColor(getResources().getColor(R.color.color_eb6ea5));
    }

    /**
     * 判断网络状态，刷新数据
     */
    private void restartActivity() {
        // When online, the first-page load is posted on the refresh layout with a 200 ms delay, so
        // it runs on the UI thread and re-enables pull-to-refresh first. When offline, the error
        // view appears only if no rows are loaded, so an offline reload with existing rows keeps
        // them on screen.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (userList == null || userList.size() <= 0) {
                // Pull-to-refresh is disabled while the error view shows. The online branch turns
                // it back on.
                mSwipeRefreshLayout.setEnabled(false);
                ToastUtils.show("网络不给力");
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 选中营销人
     */
    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Stores the id of the tapped row. The adapter receives both the position and the id so it
        // can mark the selection.
        markettingId = userList.get(i).getUser_id();
        adapter.setSelection(i, markettingId);
    }

    /**
     * 查看营销人详情
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
        Bundle bun = new Bundle();
        // The detail screen receives the user id as a string in the bundle.
        bun.putString(MarketingDetilRedesignActivity.EXTRA_ID, userList.get(i).getUser_id() + "");
        ActivityNavigator.startActivity(activityContext, MarketingDetilRedesignActivity.class, bun);
    }

    /**
     * onClick事件中,发起网络请求
     *
     * @param requestCode 请求码
     */
    @Override
    public void requestData(int requestCode) {
        // Only request code 171 is built here. Id is added only when editing an existing order, so
        // the add endpoint never receives it.
        switch (requestCode) {
            case 171://提交自营销人信息
                Map<String, String> params = new HashMap<>();
                if (orderId != -1) {
                    params.put("Id", String.valueOf(orderId));
                }
                params.put("Order_type", promotionType);
                params.put("Article_id", worksId);
                params.put("Amount", forwardingQuantity);
                params.put("Forward_number", forwardingNumber);
                params.put("Browse_number", readNumber);
                params.put("Begin_datetime", startDate);
                params.put("End_datetime", stopDate);
                params.put("Markting_id", String.valueOf(markettingId));
                params.put("Channel_id", String.valueOf(channelId));
                submitPresenter.sendParams(requestCode, this, submitUrl, params);
                break;
        }
    }

    /**
     * 网络请求数据回调
     *
     * @param requestCode 请求码
     * @param json        数据内容
     */
    @Override
    public void onResult(int requestCode, String json) {
        // Confirms according to which endpoint was used, broadcasts "professional_ok" on the
        // default EventBus, and finishes with RESULT_FIRST_USER and no data intent.
        switch (requestCode) {
            case 171://提交自营销人成功
                if(submitUrl.equals(ApiConstants.ApiEndpoints.UPDATE_PROMOTION_ORDER)){
                    ToastUtils.show("更新成功");
                }else if(submitUrl.equals(ApiConstants.ApiEndpoints.ADD_PROMOTION_ORDER)){
                    ToastUtils.show("添加成功");
                }
                EventBus.getDefault().post(new PostResult("professional_ok"));
                ActivityNavigator.finishWithResult(this, null, Activity.RESULT_FIRST_USER);
                break;
        }
    }

    /**
     * 数据下拉刷新
     */
    @Override
    public void loadFirstPage() {
        // When offline, it only stops the refresh spinner. When online, it resets the paging state
        // and requests page 1 with code 1. The page size 20 sent here matches the threshold in
        // onFirstResult.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
        } else {
            pageIndex = 1;
            noMoreData = false;
            Map<String, String> params = new HashMap<>();
            params.put("OrderByValue", orderByValue);
            params.put("OrderBy", orderBy);
            params.put("PageCount", "20");
            params.put("PageIndex", pageIndex + "");
            params.put("channel", channel);
            params.put("city", city);
            params.put("min_fans", minFans);
            params.put("max_fans", maxFans);
            params.put("trade", trade);
            listPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.MARKETING_USER_LIST, params);
        }
    }

    /**
     * 数据下拉刷新回调
     *
     * @param requestCode 请求码
     * @param json        返回数据
     */
    @Override
    public void onFirstResult(int requestCode, String json) {
        // If parsing fails or there is no data, nothing changes. If the rows list is non-null, it
        // replaces userList, scrolls to the top and keeps the current markettingId in the adapter.
        // Example: 20 rows attach the footer so paging continues, while 7 rows remove it and set
        // noMoreData.
        UserMarketListBean result = GsonUtil.fromJson(json, UserMarketListBean.class);
        if (result != null && result.getData() != null) {

            List<UserMarketListBean.DataBean.RowsBean> list;
            list = result.getData().getRows();

            if (list != null) {
                userList.clear();
                userList.addAll(list);
                mRecyclerView.scrollToPosition(0);
                adapter.setSelection(-1, markettingId);
                adapter.notifyDataSetChanged();
            }

            // The emptiness check uses userList after the update, so a null rows list is judged on
            // the rows already shown.
            if (userList.size() <= 0) {
                showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
            } else {
                showContentView();
            }

            if (userList.size() >= 20) {
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
            } else {
                adapter.removeAllFooterView();
                noMoreData = true;
            }
        }
    }

    /**
     * 数据加载更多
     */
    @Override
    public void loadNextPage() {
        // Skipped while noMoreData is set. The list callbacks write this flag.
        if (!noMoreData) {
            // When offline, the footer offers a tap to retry and pageIndex is not incremented, so
            // the same page is asked for on the next attempt.
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
                loadMoreHelper.showClickToLoad(footerView);
            } else {
                // The page number is incremented before the request and rolled back in onError or
                // onFailure if it fails, so a retry asks for the same page.
                pageIndex++;
                loadMoreHelper.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("OrderByValue", orderByValue);
                params.put("OrderBy", orderBy);
                params.put("PageCount", "20");
                params.put("PageIndex", pageIndex + "");
                params.put("channel", channel);
                params.put("city", city);
                params.put("min_fans", minFans);
                params.put("max_fans", maxFans);
                params.put("trade", trade);
                listPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.MARKETING_USER_LIST, params);
            }
        }
    }

    /**
     * 数据加载更多回调
     *
     * @param requestCode 请求码
     * @param json        返回数据
     */
    @Override
    public void onSecondResult(int requestCode, String json) {
        // Appends a non-empty page and keeps the selection id. An empty or missing page marks the
        // end and switches the footer to no-more. A parse failure changes nothing.
        UserMarketListBean result = GsonUtil.fromJson(json, UserMarketListBean.class);
        if (result != null && result.getData() != null) {
            List<UserMarketListBean.DataBean.RowsBean> list;
            list = result.getData().getRows();
            if (list != null && list.size() > 0) {
                userList.addAll(list);
                adapter.setSelection(-1, markettingId);
                adapter.notifyDataSetChanged();
            }

            if (list == null || list.size() <= 0) {
                loadMoreHelper.showNoMore(footerView);
                noMoreData = true;
            }
        }
    }

    /**
     * 数据下拉刷新失败回调
     *
     * @param requestCode 请求码
     * @param text        错误内容
     */
    @Override
    public void onError(int requestCode, String text) {
        // Only next-page requests (code 2) roll back the counter. Example: a failed request for
        // page 3 returns pageIndex to 2, so the retry asks for page 3 again.
        if (requestCode == 2) {
            pageIndex--;
        }
        ToastUtils.show(text);
    }

    /**
     * 数据加载更多失败回调
     *
     * @param requestCode 请求码
     * @param text        错误内容
     */
    @Override
    public void onFailure(int requestCode, String text) {
        if (requestCode == 2) {
            pageIndex--;
        }
        ToastUtils.show(text);
    }

    /**
     * 单击刷新回调
     *
     * @param requestCode 请求码
     * @param isRefresh   是否在刷新状态
     */
    @Override
    public void onStatus(int requestCode, boolean isRefresh) {
        // Request code 30 is ignored. When a request finishes (isRefresh false), the spinner
        // stops.
        if (30 != requestCode && !isRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 单击刷新
     */
    @Override
    public void onReload() {
        // When offline, the spinner stops and no reload happens. When online, the base reload runs
        // and then the delayed first-page load.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            restartActivity();
        }
    }

    /**
     * Forwards the scroll listener's load-more trigger to loadNextPage on the enclosing activity.
     */
    public class scrollListener extends MyScrollListener {
        @Override
        public void onLoadMore() {
            SelectionProfessionanPromotionActivity.this.loadNextPage();
        }
    }

    /**
     * Sets up the filter drawer. It starts locked closed, the listener unlocks it while open so it
     * can be swiped shut and relocks it when closed, and the filter fragment is added into the
     * navigation view with the argument 2.
     */
    private void detachAppContext() {//初始化筛选侧滑栏
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The gravity-less overload changes the lock mode for every drawer in the layout,
                // not only the right one.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The fragment is added here, and initData calls this method only once, after login, so
        // the drawer holds a single filter fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_navigation, ProfessionalPromotionDrawerScreeningFragment.newInstance(2))
                .commit();
    }
}
