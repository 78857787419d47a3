/*
 * Shows a pull-to-refresh, paged list of article rows, fetched twenty per page through a
 * `Dispatcher` and drawn by a header/footer-wrapping adapter. `loadFirstPage` sends request 1 and
 * `loadNextPage` sends request 2. `onFirstResult` replaces the list and `onSecondResult` appends
 * to it, while `onStatus`, `onFailure` and `onError` keep the spinner, the `isLoading` flag,
 * `pageIndex` and the footer state in step. A generation counter lets a refresh invalidate an
 * older load-more reply. Area data from a bundled JSON asset can be parsed into province and city
 * lookups, and the fragment reloads whenever the stored area preferences disagree.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.RecomentRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.AdressJsonBean;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.TopCountView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;
import unnamed.GsonHelper;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.DispatchCallback;
import unnamed.ToastUtils;

public class LocalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, DispatchCallback {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in `initViews` to a `NetworkErrorHandler` that reports back through this fragment's
     * `DispatchCallback` methods, keyed by the request id passed to `dispatch`.
     */
    Dispatcher presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.tip_view)
    TopCountView mTvRefereshNumber;
    /**
     * Holds the parsed asset only between `readAreaFile` and the end of `parseAreaJson`, which
     * sets it back to null.
     */
    private JSONObject areaJson;
    private ArrayList<Map<String, String>> areaList;
    private String addCode;
    /**
     * Decides whether `showNewCount` posts the "new items" tip. It is set true by `onRefresh` and
     * false by `onBottom`, and reloads started by `refreshOnStart` leave it as it was.
     */
    private boolean isRefresh = true;
    /**
     * Mirrors the last `onStatus` flag, so `loadNextPage` will not start a second page request
     * while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * The page last requested. It becomes 1 on a first-page load, rises by one per next-page load,
     * and is stepped back on failure so a retry asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * Bumped on every first-page load. `loadNextPage` copies it into `loadMoreGen`, and
     * `onSecondResult` drops a reply whose copy no longer matches.
     */
    private int refreshGen = 0;
    private int loadMoreGen = 0;
    /**
     * The footer view is created once in `initViews` and reattached to each new adapter, so its
     * loading / no-more / click-to-load state carries across adapter rebuilds.
     */
    private LoadMoreView footerLoader = null;
    private View footerView = null;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;//头尾适配器
    /**
     * Overwritten by `parseRows` from the response's `total` field, defaulting to 0.
     */
    int total = 0;//服务器返回总条数
    List<HotPageModel.RowsData> rowList = new ArrayList<>();
    /**
     * A snapshot of the previous first-page rows, used to count how many rows in a fresh first
     * page are new.
     */
    List<HotPageModel.RowsData> lastRowList = new ArrayList<>();

    private String userId = "";
    private String title = "";


    private ArrayList<String> addressList = new ArrayList<>();
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();

    /**
     * Sent as `city_code` in both page requests; `onResume` refreshes it from preferences.
     */
    private String cityCode = "";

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

        // The keyword extra is used as the `Title` filter only when present and non-blank, so
        // otherwise requests send an empty title.
        if (getActivity().getIntent().hasExtra(MainActivity.keywordKey) && !AppUtils.isBlank(getActivity().getIntent().getExtras().getString(MainActivity.keywordKey))) {
            title = getActivity().getIntent().getExtras().getString(MainActivity.keywordKey);
        }
        presenter = new NetworkErrorHandler(context, this);
        // The fragment itself is the `LoadMoreListener`, so the footer's click-to-load action ends
        // in `onLoadMore` and `loadNextPage`.
        footerLoader = new DefaultLoadMoreView(context, this);
        footerView = footerLoader.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());

    }

    @Override
    public void onLazyLoad() {
        refreshOnStart();
    }




    private void initAreaData() {
        readAreaFile();
    }

    public void onUnReadMsgUpdate() {
        if (LoginUtil.getLoginMessage(context) != null) {
            userId = LoginUtil.getLoginMessage(context).getUser_info().getUser_id() + "";
        }
    }

    /**
     * 通用刷新开启页面，显示旋转小圈
     */
    private void refreshOnStart() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                // The short delay lets the layout settle before the spinner is shown and the first
                // page is requested.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }

        } else {
            // Offline with rows already shown, the list is kept as is. Only when it is empty is
            // the list hidden in favour of the retry text.
            if (rowList == null || rowList.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }
    /**
     *  下拉刷新,获取数据
     */

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Resets paging so later `loadNextPage` calls continue from page 2.
        pageIndex = 1;
        // Incrementing here invalidates any next-page request already sent. For example, a
        // load-more sent at generation 3 replies after a pull-refresh has raised this to 4, so
        // `onSecondResult` sees 3 != 4 and discards the stale rows.
        refreshGen++;


        Map<String, String> parameter = new HashMap<>();//放参数
        parameter.put("User_id", "" + userId);
        parameter.put("Article_type", "");
        parameter.put("Title", "" + title);
        parameter.put("TagList", "");
        parameter.put("Show", "true");
        parameter.put("CheckStatus", "2");
        parameter.put("Commend", "");
        parameter.put("city_code", cityCode);// 地区码
        parameter.put("PageIndex", ""+ pageIndex);
        // Page size 20 is also the threshold `setupAdapter` uses to decide whether more pages may
        // exist.
        parameter.put("PageCount", "20");
        parameter.put("OrderByValue", "publish_datetime");
        parameter.put("OrderBy", "desc");

        // Request id 1 marks a first-page load; the failure handlers treat it differently from id
        // 2.
        this.presenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, parameter);

    }

    /**
     * 上拉加载,获取数据
     */
    @Override
    public void loadNextPage() {
        // While `isLoading` is true, repeated bottom-of-list or footer triggers are ignored and
        // `pageIndex` is not advanced.
        if (!isLoading) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                footerLoader.showClickToLoad(footerView);
                return;
            }
            // For example, after page 1 this asks for page 2. If that fails, `onFailure` or
            // `onError` resets `pageIndex` to 1, so the next attempt asks for page 2 again.
            pageIndex++;
            loadMoreGen = refreshGen;
            footerLoader.showLoading(footerView);


            Map<String, String> parameter = new HashMap<>();//放参数
            parameter.put("User_id", "" + userId);
            parameter.put("Article_type", "");
            parameter.put("Title", "" + title);
            parameter.put("TagList", "");
            parameter.put("Show", "true");
            parameter.put("CheckStatus", "2");
            parameter.put("Commend", "");
            parameter.put("city_code", cityCode);// 地区码
            parameter.put("PageIndex", "" + pageIndex);
            parameter.put("PageCount", "20");
            parameter.put("OrderByValue", "publish_datetime");
            parameter.put("OrderBy", "desc");
            this.presenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, parameter);
        }
    }

    @Override
    public void onFirstResult(int requestId, String response) {
        Logger.d("getRefreshData--->: " + response);
        List<HotPageModel.RowsData> newRows;
        newRows = parseRows(response);
        // The new-count tip is computed before `rowList` is cleared, and it compares against
        // `lastRowList`, not `rowList`.
        showNewCount(newRows);
        rowList.clear();
        if (newRows != null) {
            rowList.addAll(newRows);
        }
        setupAdapter();
        // An empty result leaves the freshly built empty adapter in place and shows the no-data
        // icon, skipping `resetStatus`.
        if (rowList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
            return;
        }
        resetStatus();

    }


    @Override
    public void onSecondResult(int requestId, String response) {
        Logger.d("getRefreshData--->: " + response);
        // Drops a page reply that belongs to a generation older than the latest first-page load
        // (see `refreshGen`).
        if (loadMoreGen != refreshGen) {
            return;
        }
        List<HotPageModel.RowsData> newRows;
        newRows = parseRows(response);
        rowList.addAll(newRows);
        if (null != headerAdapter) {
            headerAdapter.notifyDataSetChanged();
        }
        // An empty page marks the end of the list, so the footer stops offering to load more.
        if (newRows.size() == 0) {
            footerLoader.showNoMore(footerView);
        }
    }

    private void showNewCount(List<HotPageModel.RowsData> newRows) {
        // Runs only for pull-refresh loads and loads done before any scroll to the bottom. The
        // baseline is then replaced with the new rows, so the next tip counts against this page.
        if (isRefresh) {
            mTvRefereshNumber.showTip("iTOP热点推荐引擎有" + AppUtils.countNewPageItems(lastRowList, newRows) + "条更新");
            lastRowList.clear();
            if (newRows != null) {
                lastRowList.addAll(newRows);
            }
        }
    }


    @Override
    public void onFailure(int requestId, String response) {
        ToastUtils.show(response);
        // Request 30 skips the paging rollback and the footer update below; only page requests
        // adjust `pageIndex`.
        if (30 == requestId) return;
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (requestId == 2) {
            footerLoader.showClickToLoad(footerView);
        }

    }

    @Override
    public void onError(int requestId, String response) {
        // Matching this exact message is how a no-network error is told apart, giving the same
        // retry screen that `refreshOnStart` shows when offline.
        if (response.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (30 == requestId) return;
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (requestId == 2) {
            footerLoader.showClickToLoad(footerView);
        }
    }

    @Override
    public void onStatus(int requestId, boolean is) {
        // The spinner is stopped when any request other than 30 finishes, whether it succeeded or
        // failed.
        if (30 != requestId && !is) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isLoading = is;
    }

    @Override
    public void onRefresh() {
        // Marks this as a user refresh so that `onFirstResult` posts the new-item count tip.
        isRefresh = true;
        loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the `ad_code` and `select_ad_code` preferences differ on resume, the list is
        // reloaded with the new `cityCode`.
        cityCode = AppPrefs.getString(getContext(), "ad_code");
        String select_ad_code = AppPrefs.getString(getContext(), "select_ad_code");
        if (!cityCode.equals(select_ad_code)) {
            refreshOnStart();
        }
    }

    public void setupAdapter() {
        // A new adapter is built around `rowList` itself, so the appends in `onSecondResult` only
        // need `notifyDataSetChanged` on the wrapper.
        RecomentRecyclerViewAdapter adapter = new RecomentRecyclerViewAdapter(context, rowList,"价格：");
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        // Twenty or more rows means another page may exist, so the footer is attached in its
        // current state. From 1 to 19 rows it is attached and set to "no more", and with 0 rows no
        // footer is added.
        if (rowList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (rowList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerLoader.showNoMore(footerView);
        }

        //单列布局，头尾占满一行
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, 1);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Expects an object with a `data` object holding `rows` and `total`. The `rows` value is read
     * as text and handed to the generic list parser. On a `JSONException` the empty list created
     * at the top is returned, and `total` keeps its old value if the failure happens before it is
     * read.
     */
    public List<HotPageModel.RowsData> parseRows(String response) {
        List<HotPageModel.RowsData> rows = new ArrayList<>();

        GenericJsonParser respParser = new GenericJsonParser<>(HotPageModel.RowsData.class);
        try {
            JSONObject jsonObj = new JSONObject(response);

            JSONObject data = jsonObj.getJSONObject("data");
            String json = data.getString("rows");
            total = data.optInt("total", 0);
            rows = respParser.parseList(json);
            return rows;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * 去掉无数据的图标，去掉按钮，重新刷新
     */
    @Override
    public void dismissStatus() {
        // Network is checked before the status view is cleared, so offline taps leave the retry
        // screen visible.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            return;
        }
        super.dismissStatus();
        refreshOnStart();
    }

    public class MyScrollListener extends OnRecyclerViewScrollListener {

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Clearing `isRefresh` here means the next first-page load that comes through
            // `refreshOnStart` posts no new-item tip until the user pulls to refresh.
            isRefresh = false;
            loadNextPage();
        }

        @Override
        public void onMoved(int dx, int dy) {

        }
    }


    private void readAreaFile() {
        try {
            StringBuffer sb = new StringBuffer();
            // The asset is read line by line and concatenated without separators, which does not
            // change the meaning of the JSON.
            InputStreamReader isr = new InputStreamReader(getResources().getAssets().open("arealist.json"));
            BufferedReader br = new BufferedReader(isr);
            String mimeTypeLine = null;
            while ((mimeTypeLine = br.readLine()) != null) {
                sb.append(mimeTypeLine);
            }
            isr.close();
            areaJson = new JSONObject(sb.toString());
            parseAreaJson();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseAreaJson() {
        try {
            areaList = new ArrayList<>();
            // The object under key `86` supplies four province lists, which are combined into one
            // list in the fixed order AG, HK, LS, TZ.
            AdressJsonBean adressJsonBean = GsonHelper.fromJson2(areaJson.getString("86"), AdressJsonBean.class);
            List<AdressJsonBean.ProvinceBean> ag = new ArrayList<>();
            List<AdressJsonBean.ProvinceBean> ag_two = adressJsonBean.getAG();
            List<AdressJsonBean.ProvinceBean> ag_three = adressJsonBean.getHK();
            List<AdressJsonBean.ProvinceBean> ag_four = adressJsonBean.getLS();
            List<AdressJsonBean.ProvinceBean> ag_five = adressJsonBean.getTZ();
            ag.addAll(ag_two);
            ag.addAll(ag_three);
            ag.addAll(ag_four);
            ag.addAll(ag_five);

            // For each province this adds one code/address entry to `areaList` and its name to
            // `addressList`. The top-level asset entry keyed by the province code is read as a
            // code-to-name map, and its cities are collected into `cityMap` under that province
            // code.
            for (int i = 0; i < ag.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("code", ag.get(i).getCode());
                map.put("address", ag.get(i).getAddress());
                addressList.add(ag.get(i).getAddress());
                areaList.add(map);
                String key = ag.get(i).getCode();
                Map<String, String> mmm;

                try {
                    // An entry that is not a string-to-string JSON object makes Gson throw
                    // `JsonSyntaxException`, which is caught here and leaves `mmm` null.
                    mmm = new Gson().fromJson(areaJson.optString(key), new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    mmm = null;
                }
                Iterator it = mmm.keySet().iterator();
                ArrayList<Map<String, String>> aa = new ArrayList<>();
                while (it.hasNext()) {
                    String uname = it.next().toString();
                    Map<String, String> emap = new HashMap<>();
                    emap.put("code", uname);
                    emap.put("address", mmm.get(uname));
                    aa.add(emap);
                    cityMap.put(key, aa);
                    System.out.println(cityMap.size() + "____" + cityMap.get(key));
                    // A city whose name equals the stored `city` preference has its code recorded
                    // in `addCode`, and it triggers a list reload.
                    if (mmm.get(uname).equals(AppPrefs.getString(context, "city"))) {
                        Logger.d("本地的地址=" + AppPrefs.getString(context, "city"));
                        Logger.d("key=" + uname + ",addCode=" + addCode);
                        addCode = uname;
                        refreshOnStart();

                    }
                }
                // After each province, `addCode` falls back to a fixed default if no city matched
                // so far. A later match still overwrites it.
                if (AppUtils.isBlank(addCode)) {
                    addCode = "440100";
                }
            }
            System.out.println(areaList.size() + "____" + addressList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Releasing the parsed tree once the lookups are built lets it be collected.
        areaJson = null;

    }

}
