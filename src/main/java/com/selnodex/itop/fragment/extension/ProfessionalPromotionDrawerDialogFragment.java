/*
 * Shows a right-aligned city picker dialog. When its view is created it asks for fine-location
 * permission and, if the network is up, requests the city list. The JSON reply becomes a
 * pinyin-sorted list headed by three fixed rows, plus a side bar of index letters. Requests go
 * through NetworkErrorHandler with this fragment as callback, so replies arrive in onFirstResult
 * and onSecondResult, failures in onError and onFailure, and loading state in onStatus. cities,
 * cityList and indexLetters are rebuilt together on each non-empty first-page reply, and the side
 * bar, scroll helpers and adapter all work in cityList positions.
 */
package com.selnodex.itop.fragment.extension;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.location.SideBar;
import com.selnodex.itop.adapter.viewHolder.CityAdapter;
import com.selnodex.itop.model.SelectCityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.DataCallback;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LocationHelper;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Acts as its own refresh, load-more, request, data and city-selection listener, so every callback
 * lands on the shared fields below.
 */
public class ProfessionalPromotionDrawerDialogFragment
        extends DialogFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, DataCallback, CityAdapter.OnCitySelectListener {

    TextView indexView;
    SideBar sideBar;
    TextView titleView;
    RelativeLayout toolbarLayout;
    EditText searchEditText;
    ContentLoadingProgressBar searchProgressBar;
    LinearLayout contentLayout;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private View emptyView;

    private ApiErrorHandler locationHelper;
    private NetworkErrorHandler dataPresenter;
    private DefaultLoadMoreView listPresenter;

    private boolean hasMore;
    /**
     * Reset to 1 by loadFirstPage; onError and onFailure step it back by one, never below 1, when
     * a request other than id 30 fails.
     */
    private int page = 1;//pageIndex
    private List<SelectCityBean.DataBean.RowsBean.CityBean> cities = new ArrayList<>();//所有城市
    /**
     * cityList is the adapter's backing list: the same cities after three fixed rows, so a city at
     * cities index k sits at cityList index k + 3.
     */
    private List<SelectCityBean.DataBean.RowsBean.CityBean> cityList = new ArrayList<>();//添加当前定位城市
    private List<String> indexLetters = new ArrayList<>();//字母列表
    /**
     * Set by scrollToSection when the target lies below the visible rows; the next onScrolled
     * callback clears it and finishes aligning the target.
     */
    private boolean pendingScroll;
    /**
     * cityList index of the last side-bar target; left unchanged when a letter finds no matching
     * group head.
     */
    private int selectedPosition;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener sectionScrollListener;

    /**
     * The arguments bundle is empty, and the Context parameter is not stored.
     */
    public static DialogFragment newInstance(Context activity) {
        ProfessionalPromotionDrawerDialogFragment fragment = new ProfessionalPromotionDrawerDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onCreateView, so this 70% width replaces the MATCH_PARENT width that setupWindow
     * wrote into the window attributes, and height stays WRAP_CONTENT. On a 1080-pixel-wide screen
     * the dialog is (int)(1080 × 0.7) = 756 pixels wide.
     */
    @Override
    public void onStart() {
        super.onStart();
        //在onStart中设置宽度才会生效
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕宽、高
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            d.getMetrics(dm);
            //宽度取屏幕宽的0.7
            int width = (int) (dm.widthPixels * 0.7);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置Style,去掉Dialog黑色边框
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

    }

    private ImageView closeButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_switch_city, container, false);
        indexView = view.findViewById(R.id.tv_index);
        sideBar = view.findViewById(R.id.sideBar);
        titleView = view.findViewById(R.id.title_text);
        toolbarLayout = view.findViewById(R.id.toolbar_layout);
        searchEditText = view.findViewById(R.id.editextSerch);
        searchProgressBar = view.findViewById(R.id.serchprogressBar);
        contentLayout = view.findViewById(R.id.content_layout);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.rv_city);
        closeButton = view.findViewById(R.id.iv_right_ball);


        // The views must be bound first because initViews, setupTitle and setupWindow all use
        // these fields; setupWindow also relies on the dialog already existing while onCreateView
        // runs.
        initViews(view);
        setupTitle(view);
        setupWindow();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Pull-to-refresh starts disabled and is enabled only when refreshIfOnline finds a network.
     * emptyView is the load-more view that onError and onFailure switch to click-to-load for
     * request id 2.
     */
    protected void initViews(View view) {
        locationHelper = new ApiErrorHandler(getContext(), this);
        dataPresenter = new NetworkErrorHandler(getContext(), this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(false);
        listPresenter = new DefaultLoadMoreView(getContext(), this);
        emptyView = listPresenter.createView();
        requestLocationPermission();
        refreshIfOnline();
        setupSideBar();
    }

    protected void setupTitle(View view) {
        titleView.setText("选择城市");
    }


    protected void setupWindow() {
        //通过设置Window属性修改Dialog位置(右侧)
        Window window = getDialog().getWindow();
        //去掉Dialog默认的padding
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度为全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog pass to the window behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置Gravity属性可修改Dialog弹出位置
        lp.gravity = Gravity.RIGHT;//Dialog靠右弹出
        lp.y = 100;//垂直偏移100
        window.setAttributes(lp);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void requestData(int requestId) {

    }

    @Override
    public void onResult(int requestId, String response) {

    }


    /**
     * Shows the message, then for any request id except 30 undoes a page advance (page 3 becomes
     * 2, page 1 stays 1); only id 2 switches the load-more view to click-to-load.
     */
    @Override
    public void onError(int requestId, String errorMessage) {
        ToastUtils.show(errorMessage);
        if (30 != requestId) {
            if (this.page > 1) {
                this.page--;
            }
            if (requestId == 2) listPresenter.showClickToLoad(emptyView);
        }
    }

    /**
     * Same recovery as onError, but without a toast.
     */
    @Override
    public void onFailure(int requestId, String noNetworkMessage) {
        if (30 != requestId) {
            if (this.page > 1) {
                this.page--;
            }
            if (requestId == 2) listPresenter.showClickToLoad(emptyView);
        }
    }

    @Override
    public void onStatus(int requestId, boolean hasMore) {
        this.hasMore = hasMore;
        // hasMore is the loading state (true as a request starts, false when it ends), so the
        // refresh spinner stops when a request ends.
        if (30 != requestId && !hasMore) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Offline, the spinner started by refreshIfOnline or a pull is stopped here, because no
     * request will report its end through onStatus. Online, page returns to 1 and request id 1
     * goes to the city endpoint with no parameters.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show("网络不给力");
            refreshLayout.setRefreshing(false);
        } else {
            this.page = 1;
            HashMap<String, String> map = new HashMap<>();
            dataPresenter.dispatch(1, getContext(), ApiConstants.ApiEndpoints.SELECT_CITY, map);
        }
    }

    /**
     * An empty response leaves the current lists and adapter untouched. Otherwise the three lists
     * are cleared and rebuilt so repeated refreshes don't stack rows, and setIndexLetters,
     * buildCityList and setupAdapter run last, in that order, because the adapter is built over
     * the finished cityList.
     */
    @Override
    public void onFirstResult(int requestId, String response) {
        if (!TextUtils.isEmpty(response)) {
            cities.clear();
            cityList.clear();
            indexLetters.clear();
            // These three letters match cityList rows 0, 1 and 2 added by buildCityList, and the
            // side-bar listener maps them back to those rows.
            indexLetters.add("当");//添加一个当前索引
            indexLetters.add("热");//添加一个热门索引
            indexLetters.add("全");//添加一个全国索引
            sideBar.setVisibility(View.VISIBLE);
            SelectCityBean bean = GsonUtil.fromJson(response, SelectCityBean.class);
            SelectCityBean.DataBean data = bean.getData();
            if (data != null) {
                List<SelectCityBean.DataBean.RowsBean> rows = data.getRows();
                for (int i = 0; i < rows.size(); i++) {
                    List<SelectCityBean.DataBean.RowsBean.CityBean> city = rows.get(i).getCity();
                    for (int j = 0; j < city.size(); j++) {
                        cities.add(city.get(j));
                    }
                    //设置首字母顺序
                    Collections.sort(cities, pinyinComparator);
                }

            }
            // The first city and every city whose first pinyin letter differs from the one before
            // it are flagged with setVis(true) as group heads; the side bar uses that flag to find
            // a letter's first row.
            if (cities.size() > 0) {
                cities.get(0).setVis(true);
                Logger.d("getRefreshData--->:" + String.valueOf(cities.get(0)));
                if (cities.size() == 1) {
                    indexLetters.add(cities.get(0).getPinyin().substring(0, 1));
                }
                // Example with sorted pinyin baoding, beijing, chengdu, chongqing, shanghai: at
                // i=1 b changes to c, so "b" is added and chengdu flagged; at i=3 c changes to s,
                // so "c" is added and shanghai flagged, and since 3 equals size - 2, "s" is added
                // too, giving 当 热 全 b c s.
                for (int i = 0; i < cities.size() - 1; i++) {
                    String currentLetter = cities.get(i).getPinyin().substring(0, 1);
                    String nextLetter = cities.get(i + 1).getPinyin().substring(0, 1);
                    if (!currentLetter.equals(nextLetter)) {
                        indexLetters.add(currentLetter);
                        cities.get(i + 1).setVis(true);
                    }
                    // The last pass records the final group's letter, which no change of letter
                    // would add. A single city never enters the loop; its letter is added before
                    // it.
                    if (i == cities.size() - 2) {
                        indexLetters.add(nextLetter);
                    }
                }
            }
            //设置侧边字母
            setIndexLetters();
            //分类城市
            buildCityList();
            //设置适配器
            setupAdapter();
        }
    }

    /**
     * Orders cities by first pinyin character, then by the whole pinyin, which together equal a
     * plain string comparison: baoding sorts before beijing since both start with b and "baoding"
     * < "beijing". compareTo is case-sensitive, and any element that is not a CityBean makes the
     * cast throw ClassCastException.
     */
    Comparator pinyinComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareCities((SelectCityBean.DataBean.RowsBean.CityBean) lhs, (SelectCityBean.DataBean.RowsBean.CityBean) rhs);
        }

        public int compareCities(SelectCityBean.DataBean.RowsBean.CityBean lhs, SelectCityBean.DataBean.RowsBean.CityBean rhs) {
            String l_char = lhs.getPinyin().substring(0, 1);
            String r_char = rhs.getPinyin().substring(0, 1);
            int result = l_char.compareTo(r_char);
            if (result == 0) {
                String str1 = lhs.getPinyin();
                String str2 = rhs.getPinyin();
                return str1.compareTo(str2);
            }
            return result;
        }

    };

    @Override
    public void loadNextPage() {

    }

    /**
     * Only redraws the list; no list content changes here.
     */
    @Override
    public void onSecondResult(int requestId, String errorMessage) {
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * 设置侧边字母导航
     */
    private void setIndexLetters() {
        String[] indexStr = new String[indexLetters.size()];

        for (int i = 0; i < indexLetters.size(); i++) {
            Logger.d("字母--->:" + indexLetters.get(i));
            indexStr[i] = indexLetters.get(i);
        }
        sideBar.setText(indexStr);
    }

    /**
     * 联动右侧侧边栏
     */
    private void setupSideBar() {
        // An empty letter hides the floating index label. Any other letter is shown and turned
        // into a cityList position: the three fixed labels map to rows 0 to 2, and other letters
        // map to the group-head row whose pinyin starts with that letter.
        sideBar.setListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // 该字母首次出现的位置
                if (TextUtils.isEmpty(s)) {
                    indexView.setVisibility(View.GONE);
                } else {
                    indexView.setVisibility(View.VISIBLE);
                    indexView.setText(s);
                    if (indexView.getText().equals("当")) {//当前显示位置是第0项
                        selectedPosition = 0;
                    } else if (indexView.getText().equals("热")) {
                        selectedPosition = 1;//热门城市第1项
                    } else if (indexView.getText().equals("全")) {
                        selectedPosition = 2;//全国城市第2项
                    } else {
                        // Scans all of cityList and keeps the last match. Only the first city of
                        // each letter group is flagged, so this is that group's first row, e.g.
                        // chengdu at cityList index 5 in the example list built in onFirstResult.
                        String firstChar = String.valueOf(indexView.getText().charAt(0));
                        for (int i = 0; i < cityList.size(); i++) {
                            String headerChar = cityList.get(i).getPinyin().substring(0, 1);
                            if (headerChar.equals(firstChar) && cityList.get(i).isVis()) {
                                selectedPosition = i;
                            }
                        }
                    }
                    // 然后滚动RecyclerView到那个位置
                    scrollToSection(selectedPosition);
                    // The scroll listener from the previous letter change is removed before a new
                    // one is added, so only one acts on the pendingScroll flag.
                    if (sectionScrollListener != null) {
                        recyclerView.removeOnScrollListener(sectionScrollListener);
                    }
                    sectionScrollListener = new RecyclerView.OnScrollListener() {
                        public void onScrolled(RecyclerView rv, int dx, int dy) {
                            super.onScrolled(rv, dx, dy);
                            if (pendingScroll) {
                                pendingScroll = false;
                                // n is the target's offset from the first visible row. Scrolling
                                // by that child's top moves the target to the top edge; if the
                                // target is still off screen, nothing scrolls and the flag stays
                                // cleared.
                                int n = selectedPosition - layoutManager.findFirstVisibleItemPosition();
                                if (0 <= n && n < rv.getChildCount()) {
                                    int top = rv.getChildAt(n).getTop();
                                    rv.scrollBy(0, top);
                                }
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(sectionScrollListener);
                }

            }
        });
    }

    /**
     * 分类城市
     */
    private List<SelectCityBean.DataBean.RowsBean.CityBean> buildCityList() {
        // Appends to cityList, which onFirstResult has just cleared; the first row's label is
        // whatever the "location" preference holds at build time. The returned list is the
        // cityList field itself.
        String location = AppPrefs.getString(getContext(), "location");//定位获取的城市
        cityList.add(new SelectCityBean.DataBean.RowsBean.CityBean(location, "0", false));
        cityList.add(new SelectCityBean.DataBean.RowsBean.CityBean("热门", "1", false));
        cityList.add(new SelectCityBean.DataBean.RowsBean.CityBean("全国", "2", false));
        cityList.addAll(cities);
        return cityList;
    }

    /**
     * Example with rows 5 to 12 visible: position 3 is reached with scrollToPosition alone.
     * Position 8 is child 3 on screen, and scrolling by its top brings it to the top edge.
     * Position 20 is first scrolled into view, then aligned by the onScrolled listener through
     * pendingScroll.
     */
    private void scrollToSection(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            // 如果跳转位置在第一个可见位置之前，直接scrollToPosition跳转
            recyclerView.scrollToPosition(position);
        } else if (position <= lastPosition) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前，调用scrollBy滑动到指定位置
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用scrollToPosition将要跳转的位置滚动到可见位置
            // 再在onScrolled回调中调用scrollBy来跳转到指定位置
            recyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }

    /**
     * A new CityAdapter and LinearLayoutManager are made on each successful load, so layoutManager
     * always matches the list now showing cityList; taps reach onCitySelected through the listener
     * set here.
     */
    public void setupAdapter() {
        // 创建原始适配器并设置数据
        CityAdapter hotcityAdapter = new CityAdapter(getContext(), cityList);

        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(hotcityAdapter);
        recyclerView.setAdapter(headerFooterAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        hotcityAdapter.setListener(this);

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
     * Picking a city closes the dialog; the two values are only logged here.
     */
    @Override
    public void onCitySelected(String citystr, String addressinfo) {
        Logger.e("定位-->" + citystr);
        Logger.e("定位-->" + addressinfo);
        dismiss();
    }

    /**
     * Public entry point that repeats the same network check and delayed first load used at
     * startup.
     */
    public void reload() {
        refreshIfOnline();
    }

    /**
     * Online, the first load is posted 200 ms later on refreshLayout, which also enables
     * pull-to-refresh and shows the spinner that onStatus stops later. Offline, pull-to-refresh is
     * disabled and a toast shown only when no cities are loaded yet, so a list already on screen
     * stays usable.
     */
    private void refreshIfOnline() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setEnabled(true);
                        refreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (cities == null || cities.size() <= 0) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("网络不给力");
            }
        }
    }


    /**
     * 申请定位权限，允许后开始定位
     */
    private void requestLocationPermission() {
        // 使用PermissionDialogBuilder定制弹框内容。
        PermissionRequester.PermissionDialogBuilder permissionDialogBuilder = new PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消",
                "打开权限");

        // Location starts only after ACCESS_FINE_LOCATION is granted; a refusal just shows a
        // toast, and the city list still loads because initViews requests it separately.
        PermissionRequester.request(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] grantedPermissions) {
                //权限被允许
                startLocation();
            }

            @Override
            public void onDenied(@NonNull String[] refusePermissions) {
                //权限被拒绝
                ToastUtils.show("用户拒绝了定位权限");
            }
        },
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, //请求访问位置信息权限
                true,
                permissionDialogBuilder);
    }

    //开始定位
    private void startLocation() {
        // The callback stops LocationHelper as soon as it reports, so each call yields a single
        // location result.
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {

            @Override
            public void onLocationFinished(boolean isRefreshed) {
                LocationHelper.getInstance().stopLocation();
            }
        });
    }
}
