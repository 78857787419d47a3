/*
 * Shows a paged list of capital records (留资) for one product and lets the user select and delete
 * them. The product is either a personal product passed in the intent or a work picked from a
 * drop-down popup. initData chooses the mode from EXTRA_TYPE. Personal mode loads page one at
 * once; the other mode first fetches the works list, and the records load only after a work is
 * picked. Pages of 20 arrive through loadFirstPage/onFirstResult and loadNextPage/onSecondResult,
 * which share capitalRows, pageIndex and the loading flag that onStatus sets. The toolbar's right
 * text toggles edit mode, and leaving it with a selection sends a delete whose reply reloads page
 * one.
 */
package com.selnodex.itop.activity.myWork;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.selnodex.itop.adapter.myWork.CapitalAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.myWords.CapitalBean;
import com.selnodex.itop.model.myWords.WorksBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.MessageListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RefreshLoadView;
import unnamed.RequestCallback2;
import unnamed.SimpleStringAdapter;
import unnamed.ToastUtils;

/**
 * 个人留资和 作品留资界面
 */

public class CapitalActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadView, LoadMoreListener,RequestCallback2, MessageListener {
    @BindView(R.id.rv_assets)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlLewView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.m_view)
    View mView;
    @BindView(R.id.mine_comment_title)
    TextView mMineCommentTitle;

    /**
     * Switches footerView between the states used below: loading, no more, and click to load.
     */
    private DefaultLoadMoreView footerHelper;
    /**
     * Sends the capital list requests (codes 1 and 2), while worksPresenter sends the delete (69)
     * and works list (38) requests.
     */
    private NetworkErrorHandler requestPresenter;
    private ApiErrorHandler worksPresenter;
    private View footerView;
    /**
     * Last page requested, counted from 1. loadFirstPage resets it to 1, loadNextPage raises it,
     * and a failed next-page request lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Mirrors onStatus and is true while a request runs; loadNextPage returns early while it is
     * set.
     */
    private boolean loading = false;
    /**
     * Toggled in onClick and copied to adapter.editMode at the same time.
     */
    private boolean editMode;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PARENT_ID = "Parent_id";
    public static final int PERSONAL_TYPE_VALUE = 1;
    private int pageType;
    /**
     * Sent as Product_id. It comes from the product in personal mode and from EXTRA_PARENT_ID
     * otherwise, and it is replaced when a work is picked.
     */
    private int productId;

    private MyProductBean product = null;
    private CapitalAdapter adapter = null;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;
    private List<String> spinnerItems = new ArrayList<>();

    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * worksTitles and worksIds are filled side by side in onResult, so one popup position indexes
     * both lists.
     */
    private ArrayList<String> worksTitles = new ArrayList<>();
    private ArrayList<Integer> worksIds = new ArrayList<>();
    //获得的数据
    List<CapitalBean.DataBean.RowsBean> capitalRows = new ArrayList<>();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The handlers and the footer are created before any load starts, because the callbacks
        // below use them.
        requestPresenter = new NetworkErrorHandler(activityContext, this);
        worksPresenter = new ApiErrorHandler(activityContext, this);
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = footerHelper.createView();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        pageType =  intent.getIntExtra(EXTRA_TYPE,0);
        if (pageType == PERSONAL_TYPE_VALUE) {
             mLlLewView.setVisibility(View.GONE);
            // Personal mode needs a MyProductBean extra, since its id is read right away.
            product = intent.getParcelableExtra("MyProductBean");
            productId = product.getId();
            Logger.d("个人留资");
            restartActivity();
        }else {
             // Without this extra, productId stays 0 until a work is picked from the popup.
             productId = intent.getIntExtra(EXTRA_PARENT_ID,0);
             mLlLewView.setVisibility(View.VISIBLE);
            // Fetches only the works list for the popup; no capital records load until a work is
            // chosen.
            detachAppContext();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_information_i;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText("留资");
        toolbarRightTv.setText("管理");
        toolbarRightTv.setTextColor(getResources().getColor(R.color.title));
    }

    @OnClick(R.id.ll_select_works)
    void showPop(View view) {
        showWorksPopup(worksTitles, mLlLewView);
    }

    /**
     * Fills a 200 x 105 dp popup list with the given titles and drops it 10 px up under
     * linearLayout. Picking a row sets the header title, switches productId to the id at that
     * position, reloads page one and closes the popup. For example, with titles [A, B] and ids [5,
     * 8], tapping B loads the records for product 8.
     */
    public void showWorksPopup(final ArrayList<String> titles, LinearLayout linearLayout) {

        View contentView = getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);

        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        listView.setAdapter(new SimpleStringAdapter(this,titles));
        int x = DensityUtils.dp2px(this,200.f);
        int y = DensityUtils.dp2px(this,105.f);
        // 创建一个PopuWidow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, x, y);
        // Gives the popup a background, which together with the focusable and outside-touchable
        // settings lets a tap outside close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        popupWindow.showAsDropDown(linearLayout, 0, -10);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Logger.d(""+titles.get(position));

                mMineCommentTitle.setText(titles.get(position));
                // This depends on worksIds being in the same order as the titles list that was
                // passed in.
                productId = worksIds.get(position);
                // 请求网络数据
                loadFirstPage();

                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void initListeners() {
        // 滑到底部
        scView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom check: with content 1800 px tall and a viewport of 1200 px, offset is
                // 600, so the next page loads when scrollY reaches exactly 600.
                View contentView = v.getChildAt(0);
                int offset = contentView.getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == offset) {
                    // 滚动到了底部
                    loadNextPage();
                }
            }
        });
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        Logger.d("resultListData-->"+capitalRows.size());
        // When offline, only the spinner is stopped; pageIndex and the current rows stay as they
        // are.
        if (! NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // For product 8 this sends Product_id=8, PageIndex=1, PageCount=20 under request code
            // 1.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Product_id", String.valueOf(productId));
            params.put("PageIndex", String.valueOf(pageIndex));
            params.put("PageCount", String.valueOf(20));
             requestPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.CAPITAL_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestCode, String result) {
        // An empty reply changes nothing: the list, the empty view and the Manage button all stay
        // as they were.
        if (!TextUtils.isEmpty(result)) {
            if (requestCode == 1) {
                List<CapitalBean.DataBean.RowsBean> dataListResult = GsonUtil.fromJson(result, CapitalBean.class).getData().getRows();
                // 刷新数据
                capitalRows.clear();
                if(dataListResult != null) {
                    capitalRows.addAll(dataListResult);
                }
                // The adapter and footer are rebuilt from scratch on every first-page reply.
                initBehaviors();
             }
        if (capitalRows.size() == 0) {
            Logger.d("无数据");
            // With no rows, Manage is disabled so edit mode cannot be entered on an empty list.
            toolbarRightTv.setEnabled(false);
            mView.setVisibility(View.GONE);

            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            showContentView();
            mView.setVisibility(View.VISIBLE);
            toolbarRightTv.setEnabled(true);
        }
    }
  }

    @Override
    public void loadNextPage() {
        // 防止下拉刷新的时候还能上拉加载
        if (loading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        } else {
            // With fewer than 20 rows the first page already held everything, so no request is
            // sent.
            if (capitalRows.size() >= 20) {
                // 只有超过一页（每页20个）那么才可能出现加载更多
                // 加载更多
                pageIndex++;
                footerHelper.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("Product_id", String.valueOf(productId));
                params.put("PageIndex", String.valueOf(pageIndex));
                params.put("PageCount", String.valueOf(20));
                requestPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.CAPITAL_LIST, params);
            }
        }
    }

    @Override
    public void onSecondResult(int requestCode, String result) {
        Logger.d("result-->"+result.toString());
        // A null rows list is treated as an empty page, which shows "no more".
        List<CapitalBean.DataBean.RowsBean> dataListResult = GsonUtil.fromJson(result, CapitalBean.class).getData().getRows();
        if (dataListResult == null) {
            dataListResult = new ArrayList<>();
        }
        // start is read before addAll, so 20 existing rows plus 20 new ones give
        // notifyItemRangeInserted(20, 20) on the inner adapter.
        int start = capitalRows.size();
        capitalRows.addAll(dataListResult);
        if (dataListResult.size() >0)
            adapter.notifyItemRangeInserted(start, dataListResult.size());
        // After an empty page, pageIndex keeps that page's number.
        if (dataListResult.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void requestData(int requestCode) {
        if (! NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (  69==requestCode) {
                // 删除选中的留资
                Map<String, String> params = new HashMap<>();
                StringBuilder builder = new StringBuilder();
                // Joins the ids with commas, so [3, 7, 9] becomes "3,7,9". onClick only calls this
                // with a non-empty selection.
                for (int i = 0; i < selectedIds.size(); i++) {
                    builder.append(selectedIds.get(i));
                    if (! (i == selectedIds.size() - 1)) {
                        builder.append(",");
                    }
                }
                params.put("ids", builder.toString());
                worksPresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DELETE_CAPITAL, params);
            } else if (38==requestCode) {
           //请求作品列表
                Map params = new HashMap<>();
                // A page size of Integer.MAX_VALUE asks for every work in one reply; PageIndex
                // sends the current pageIndex.
                params.put("PageCount",String.valueOf(Integer.MAX_VALUE));
                params.put("PageIndex",""+pageIndex);
                worksPresenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.WORKS_LIST, params);
            }
        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        if (69==requestCode) {
            Logger.d("-->"+result.toString());
            // After a delete, page one is loaded again, so the list and the Manage button reflect
            // what is left.
            loadFirstPage();
        }else if (38==requestCode){

            List<WorksBean.DataBean.RowsBean> worksListBeen = GsonUtil.fromJson(result, WorksBean.class).getData().getRows();
            // Adds each title and id in the same pass, which keeps both lists index-aligned for
            // the popup.
            for (int i1 = 0; i1 < worksListBeen.size(); i1++) {
                worksTitles.add(worksListBeen.get(i1).getTitle());
                worksIds.add(worksListBeen.get(i1).getId());
            }
            Logger.d("-->"+result.toString());
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        // onError and onFailure handle errors the same way: show the message, do nothing more for
        // code 30, and for code 2 undo the page step and show click to load. Example: page 3
        // fails, so pageIndex goes back to 2 and the retry asks for 3 again.
        ToastUtils.show(msg);
        if (30 == requestCode) {
            return;
        }
        if (requestCode == 2 && pageIndex > 1) {
            pageIndex--;
        }
        if (requestCode == 2) {
            footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
        if (30 == requestCode) {
            return;
        }
        if (requestCode == 2 && pageIndex > 1) {
            pageIndex--;
        }
        if (requestCode == 2) {
            footerHelper.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // loading is stored before the code 30 check, so the guard in loadNextPage covers every
        // request.
        this.loading = loading;
        // 请求码 30 时不需要对SwipeRefreshLayout 状态进行改变
        if (30 == requestCode) {
            return;
        }
        // The pull-to-refresh spinner stops when any request other than code 30 finishes.
        if (! loading)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The footer's retry goes through loadNextPage, so it passes the same loading, network and
     * 20-row checks.
     */
    @Override
    public void onLoadMore() {
        // 主要点重新加载按钮事件
        loadNextPage();
    }

    /**
     * Repeats initData's choice of start-up path for the current page type.
     */
    @Override
    public void onReload() {
        super.onReload();
        // 主要点重新加载按钮事件
        if (pageType == PERSONAL_TYPE_VALUE) {
            restartActivity();
        }else {
            detachAppContext();
        }

    }

    @OnClick({R.id.toolbar_right_tv, R.id.sc_view, R.id.swipe_refresh_layout})
    public void onClick(View view) {
        // Only toolbar_right_tv has a case; the other bound ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.toolbar_right_tv: {
                // The adapter is null until the first page reply, so before that the Manage button
                // does nothing.
                if (adapter == null) {
                    return;
                }
                if (editMode) {
                    toolbarRightTv.setText("管理");
                    //触发网络请求
                    ArrayList<String> tempSelectedIds = adapter.getSelectedIds();
                    if (tempSelectedIds.size() > 0) {
                        // Assigned before requestData(69), which reads selectedIds to build the
                        // ids string.
                        selectedIds = tempSelectedIds;
                        // 请求网络
                        // 删除作品联系人的网络请求接口
                        requestData(69);
                    }
                } else {
                    toolbarRightTv.setText("删除");
                    // On entering edit mode, setShow(false) is called on every row.
                    for (int i =0; i<capitalRows.size();i++) {
                        capitalRows.get(i).setShow(false);
                    }
                }
                // 清空已有选择
                selectedIds.clear();
                // editMode still holds the old value at this point. When entering edit mode it is
                // false, so refresh is disabled; when leaving it is true, so refresh is enabled
                // again.
                mSwipeRefreshLayout.setEnabled(editMode);
                adapter.editMode = !editMode;
                editMode = !editMode;
               //刷新数据
                headerFooterAdapter.notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * 构建留资列表 Adapter
     */
    public void initBehaviors() {

        // The adapter receives capitalRows, the same list that onSecondResult later appends to.
        adapter = new CapitalAdapter(activityContext, capitalRows);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerFooterAdapter);

        // 20 or more rows adds a footer that stays able to load more. Between 1 and 19 rows
        // shows "no more". An empty list gets no footer.
        if (capitalRows.size() >= 20) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (0 != capitalRows.size()) {
            // 不足 20 条数据=>禁用加载更多
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }

        // A single vertical span. HeaderSpanSizeLookup gets the wrapper and the span count so that
        // header and footer positions are sized apart from the items.
        ExStaggeredGridLayoutManager staggerGridLayout = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggerGridLayout.setSpanSizeLookup(
                new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), staggerGridLayout.getSpanCount())
        );
        mRecyclerView.setLayoutManager(staggerGridLayout);
        // 下拉选择作品的适配器
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerItems);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
    }

    /**
     * When offline, it stops the spinner and, if no rows are loaded yet, disables refresh and
     * shows the error view. When online, after 200 ms it enables refresh, shows the spinner and
     * loads page one.
     */
    private void restartActivity()
    {
        if (! NetworkUtils.isNetworkAvailable(activityContext)) {
            mSwipeRefreshLayout.setRefreshing(false);
            // 既无网也没数据
            if (capitalRows == null || capitalRows.size() <= 0) {
                mSwipeRefreshLayout.setEnabled(false);

                showErrorView("暂时木有网络,刷新看看?");
            }
        } else {
            if(mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        }
    }

    /**
     * Same flow as restartActivity, except that once online it requests the works list (38)
     * instead of page one.
     */
    private void detachAppContext()
    {
        if (! NetworkUtils.isNetworkAvailable(activityContext)) {
            mSwipeRefreshLayout.setRefreshing(false);
            // 既无网也没数据
            if (capitalRows == null || capitalRows.size() <= 0) {
                mSwipeRefreshLayout.setEnabled(false);

                showErrorView("暂时木有网络,刷新看看?");
            }
        } else {
            if(mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(true);
                        requestData(38);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onMessage(String msg) {
    }
}
