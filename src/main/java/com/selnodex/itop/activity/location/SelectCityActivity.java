/*
 * Shows a list of cities fetched from the server, sorted by the first letter of their pinyin and
 * preceded by three fixed entries, and lets the user jump through the list with a SideBar or pick
 * a city. initData wires the refresh layout, asks for the location permission, schedules the first
 * fetch and installs the side-bar listener. onFirstResult parses the response into cities, marks
 * the first city of each letter group, collects the index letters, then rebuilds displayCities and
 * a fresh adapter. Letter touches go through scrollToCity and a one-shot scroll listener. Picking
 * a city saves it, posts an event and closes the screen.
 */
package com.selnodex.itop.activity.location;

import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.viewHolder.CityAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SelectCityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LocationHelper;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.RefreshCallback;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RefreshCallback, CityAdapter.OnCitySelectListener {
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    @BindView(R.id.editextSerch)
    EditText mEditextSerch;
    @BindView(R.id.serchprogressBar)
    ContentLoadingProgressBar mSerchprogressBar;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.swip_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Created in setupRecyclerView, so it stays null until the first non-empty result arrives;
     * scrollToCity and the scroll listener both read it.
     */
    private LinearLayoutManager layoutManager9;
    /**
     * Reset to 1 by loadFirstPage and lowered by one on error while above 1; nothing in this class
     * raises it.
     */
    private int pageNumber = 1;
    /**
     * Only the server's cities, sorted, with group-start flags set in onFirstResult.
     */
    private List<SelectCityBean.DataBean.RowsBean.CityBean> cities = new ArrayList<>();
    /**
     * The three fixed entries at positions 0 to 2, followed by every city; this is the adapter's
     * data and the list the side-bar lookup scans.
     */
    private List<SelectCityBean.DataBean.RowsBean.CityBean> displayCities = new ArrayList<>();
    private NetworkErrorHandler cityPresenter;
    private ApiErrorHandler locationPresenter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private DefaultLoadMoreView placeholder;
    private View emptyView;
    private boolean hasMore;
    /**
     * Three fixed labels followed by one letter per city group, in list order; onFirstResult hands
     * it to the SideBar.
     */
    private List<String> indexLetters = new ArrayList<>();
    /**
     * Set by scrollToCity when the target lies below the visible range, and consumed by the next
     * onScrolled call.
     */
    private boolean scrollPending;
    /**
     * Index into displayCities; it persists across touches, so a letter with no matching city
     * reuses the previous target.
     */
    private int targetPosition;
    /**
     * The listener added on the last letter touch; it is removed before a new one is added, so
     * only one is ever attached.
     */
    private RecyclerView.OnScrollListener pendingScrollListener;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        locationPresenter = new ApiErrorHandler(activityContext, this);
        cityPresenter = new NetworkErrorHandler(activityContext, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until the delayed task in checkNetworkAndRefresh turns it on.
        mSwipeRefreshLayout.setEnabled(false);
        placeholder = new DefaultLoadMoreView(this, this);
        // The placeholder switches this view to a click-to-load state when a request of type 2
        // fails.
        emptyView = placeholder.createView();
        requestLocationPermission();
        checkNetworkAndRefresh();
        // Only installs the side-bar listener; its scroll logic needs layoutManager9, which exists
        // only after a result.
        restartActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_city;
    }

    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("选择城市");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int requestType) {

    }

    @Override
    public void onResult(int requestType, String data) {

    }

    @Override
    public void onError(int requestType, String message) {
        ToastUtils.show(message);
        // Type 30 is skipped; for any other type the page count steps back once, never below 1.
        // Example: 3 becomes 2, while 1 stays 1.
        if (30 != requestType) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            if (requestType == 2) {
                placeholder.showClickToLoad(emptyView);
            }
        }
    }

    @Override
    public void onFailure(int requestType, String message) {
        // Same handling as onError, without the toast.
        if (30 != requestType) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            if (requestType == 2) {
                placeholder.showClickToLoad(emptyView);
            }
        }
    }

    @Override
    public void onStatus(int requestType, boolean loadFirst) {
        // The spinner stops only when the flag is false and the type is not 30.
        hasMore = loadFirst;
        if (30 != requestType && !hasMore) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadFirstPage() {
        // Without network the spinner is stopped and nothing is sent; otherwise a type-1 request
        // with no parameters goes to the select-city endpoint, and its response comes back through
        // onFirstResult.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(activityContext);
        if (!networkAvailable) {
            ToastUtils.show("网络不给力");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            pageNumber = 1;
            HashMap<String, String> params = new HashMap<>();
            cityPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.SELECT_CITY, params);
        }
    }

    @Override
    public void onFirstResult(int requestType, String data) {
        Logger.d("getRefreshData-->: " + data);
        // An empty response leaves the current list, index and adapter untouched.
        if (!TextUtils.isEmpty(data)) {

            // All three lists are rebuilt from scratch, so a repeat refresh does not duplicate
            // entries.
            cities.clear();
            displayCities.clear();
            indexLetters.clear();

            // These three labels line up with positions 0, 1 and 2, the fixed entries that
            // detachAppContext prepends.
            indexLetters.add("当");
            indexLetters.add("热");
            indexLetters.add("全");
            sideBar.setVisibility(View.VISIBLE);

            SelectCityBean selectCityBean = GsonUtil.fromJson(data, SelectCityBean.class);
            SelectCityBean.DataBean data1 = selectCityBean.getData();
            // With no data object, cities stays empty, and the empty view is shown once the
            // adapter is rebuilt.
            if (data1 != null) {
                List<SelectCityBean.DataBean.RowsBean> rows = data1.getRows();
                for (int i = 0; i < rows.size(); i++) {
                    //根据城市的CityBean获取城市的数据
                    List<SelectCityBean.DataBean.RowsBean.CityBean> city1 = rows.get(i).getCity();
                    for (int i1 = 0; i1 < city1.size(); i1++) {
                        cities.add(city1.get(i1));
                    }
                    //是list的排序方式
                    Collections.sort(cities, pinyinComparator);
                }
            }
            if (cities.size() > 0) {
                // The first city always starts a group, so it is flagged to show its letter.
                cities.get(0).setVis(true); //代表第一个字母是显示
                // With a single city, the pair loop below runs zero times, so that city's letter
                // has to be added here.
                if (cities.size() == 1) {
                    indexLetters.add(cities.get(0).getPinyin().substring(0, 1));
                }
                Logger.d("getRefreshData--->:" + cities.get(0));
                //将城市的首字母转为list集合
                for (int i = 0; i < cities.size() - 1; i++) {
                    String s = cities.get(i).getPinyin().substring(0, 1);
                    String s1 = cities.get(i + 1).getPinyin().substring(0, 1);
                    if (!s.equals(s1)) {
                        indexLetters.add(s);
                        cities.get(i + 1).setVis(true);
                    }
                    if (i == cities.size() - 2) {
                        indexLetters.add(s1);
                    }
                }
            }
            // Order matters: the side-bar letters are set first, then displayCities is filled from
            // the completed cities, then a new adapter is built over it.
            initBehaviors();
            detachAppContext();
            setupRecyclerView();

            if (cities.size() == 0) {
                showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
            } else {
                showContentView();
            }
        }
    }

    private void initBehaviors() {
        // SideBar.setText takes an array, so the letters are copied into one in the same order.
        final String[] strings = new String[indexLetters.size()];
        for (int i = 0; i < indexLetters.size(); i++) {
            Logger.d("字母--->:" + indexLetters.get(i));
            strings[i] = indexLetters.get(i);
        }
        sideBar.setText(strings);
    }

    /**
     * 点击首字母联动
     */
    private void restartActivity() {
        // The listener receives null when the finger lifts, which hides the bubble letter.
        sideBar.setListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // 该字母首次出现的位置
                if (TextUtils.isEmpty(s)) {
                    tvIndex.setVisibility(View.GONE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(s);
                    // The three fixed labels jump straight to the fixed entries at positions 0 to
                    // 2.
                    if (tvIndex.getText().equals("当")) {
                        targetPosition = 0;
                    } else if (tvIndex.getText().equals("热")) {
                        targetPosition = 1;
                    } else if (tvIndex.getText().equals("全")) {
                        targetPosition = 2;
                    } else {
                        // Scans for cities with this first letter that are flagged as a group
                        // start. The loop does not stop early, so the last such match wins. When
                        // nothing matches, targetPosition keeps its earlier value.
                        String index = String.valueOf(tvIndex.getText().charAt(0));
                        for (int i = 0; i < displayCities.size(); i++) {
                            if (displayCities.get(i).getPinyin().substring(0, 1).equals(index)) {
                                if (displayCities.get(i).isVis()) {
                                    targetPosition = i;
                                }
                            }
                        }
                    }
                    //滑动到指定的位置
                    scrollToCity(targetPosition);
                    // Removes the previous listener before adding a new one, so at most one
                    // correction runs after a scroll.
                    if (pendingScrollListener != null) {
                        mRecyclerView.removeOnScrollListener(pendingScrollListener);
                    }
                    mRecyclerView.addOnScrollListener(pendingScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Acts only after scrollToCity set the flag; clearing it first makes
                            // later scroll events do nothing.
                            if (scrollPending) {
                                scrollPending = false;
                                //一直向下滚动然后点击字母，应该是计算出来的相对偏移值
                                final int dis = targetPosition - layoutManager9.findFirstVisibleItemPosition();
                                if (dis >= 0 && dis < mRecyclerView.getChildCount()) {
                                    final int top = mRecyclerView.getChildAt(dis).getTop();
                                    mRecyclerView.scrollBy(0, top);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Prepends the stored location city and two fixed labels, with ids "0", "1" and "2", then
     * appends every sorted city. The location is whatever locateCity had stored when the result
     * arrived. onFirstResult clears the list first, so positions 0 to 2 always hold these three
     * entries.
     */
    private List<SelectCityBean.DataBean.RowsBean.CityBean> detachAppContext() {
        String location = AppPrefs.getString(activityContext, "location");
        displayCities.add(new SelectCityBean.DataBean.RowsBean.CityBean(location, "0", false));
        displayCities.add(new SelectCityBean.DataBean.RowsBean.CityBean("热门", "1", false));
        displayCities.add(new SelectCityBean.DataBean.RowsBean.CityBean("全国", "2", false));
        displayCities.addAll(cities);
        return displayCities;
    }

    private void scrollToCity(int position) {
        final int firstItemPosition = layoutManager9.findFirstVisibleItemPosition();
        final int lastItemPosition = layoutManager9.findLastVisibleItemPosition();

        // At or above the first visible item, scrollToPosition puts the target at the top.
        if (position <= firstItemPosition) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // Inside the visible range, scrolling by the child's top aligns it. Example: with
            // first 10, last 18 and target 14, child 4's top is used.
            final int top = mRecyclerView.getChildAt(position - firstItemPosition).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // Below the range, scrollToPosition only brings the target into view, so the flag asks
            // onScrolled to finish the alignment.
            mRecyclerView.scrollToPosition(position);
            // 滚动后在onScrolled中再把目标项移到顶部
            scrollPending = true;
        }
    }

    /**
     * Orders cities by the first pinyin character only, using String.compareTo; cities sharing
     * that character compare as equal.
     */
    Comparator pinyinComparator = new Comparator<SelectCityBean.DataBean.RowsBean.CityBean>() {
        @Override
        public int compare(SelectCityBean.DataBean.RowsBean.CityBean o1, SelectCityBean.DataBean.RowsBean.CityBean o2) {
            String pinyin = o1.getPinyin().substring(0, 1);
            String pinyin1 = o2.getPinyin().substring(0, 1);
            //o1的pinyin1小于o2的pinyin得到的是负值
            int i = pinyin.compareTo(pinyin1);
            if (i == 0) {
                return pinyin.compareTo(pinyin1);
            } else {
                return i;
            }
        }
    };

    @Override
    public void loadNextPage() {

    }

    @Override
    public void onSecondResult(int requestType, String message) {
        // Only refreshes the current adapter; no data is changed here.
        headerAdapter.notifyDataSetChanged();
    }

    private void checkNetworkAndRefresh() {
        boolean networkOn = NetworkUtils.isNetworkAvailable(activityContext);
        // With network, after 200 ms the refresh layout is enabled, the spinner is shown and page
        // 1 is requested.
        if (networkOn) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            // Without network, the error view appears only when no cities have loaded yet, so a
            // reload keeps an existing list on screen.
            if (cities == null || cities.size() <= 0) {
                mSwipeRefreshLayout.setEnabled(false);
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.show("网络不给力");
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    public void setupRecyclerView() {
        // Every successful result replaces the adapter and layout manager; city taps come back
        // through onCitySelected.
        CityAdapter adapter = new CityAdapter(this, displayCities);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAdapter);
        layoutManager9 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager9);
        adapter.setListener(this);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 选择或者定位城市
     */
    @Override
    public void onCitySelected(String city, String adcode) {
        Logger.e("定位-->" + city);
        Logger.e("定位-->" + adcode);
        // Both preferences are written before the event is posted and the screen finishes.
        AppPrefs.putString(activityContext, "ad_code", adcode);
        AppPrefs.putString(activityContext, "city", city);
        //将选择的城市city的string通过事件发送回去
        EventBus.getDefault().post(new PostResult("location", city));
        finish();
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload repeats the network check, and with it the delayed first-page request.
        checkNetworkAndRefresh();
    }

    private void requestLocationPermission() {
        PermissionRequester.PermissionDialogBuilder builder = new PermissionRequester.PermissionDialogBuilder("提示", "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消", "打开权限");
        // On grant, locateCity runs; on denial, only a toast appears. The list still loads in both
        // cases.
        PermissionRequester.request(this, new PermissionCallback() {

            @Override
            public void onGranted(@NonNull String[] permissionsGranted) {
                locateCity();
            }

            @Override
            public void onDenied(@NonNull String[] permissionsDenied) {
                ToastUtils.show("用户拒绝了定位权限");
            }
        }, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, true, builder);
    }

    private void locateCity() {
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationFinished(boolean success) {
                if (success) {
                    // Stored under the key that detachAppContext reads for the first list entry.
                    AppPrefs.putString(SelectCityActivity.this, "location", LocationHelper.getInstance().getCity());
                }
                // Location is stopped after every callback, whether or not it succeeded.
                LocationHelper.getInstance().stopLocation();//回调完成后停止
            }
        });
    }
}
