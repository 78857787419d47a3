/*
 * Shows paged leave-information records for a product passed in the intent, or, when the type
 * extra is not 49, requests a product list to fill a selection spinner. initData creates the two
 * network handlers and reads the intent; initWidgets picks the mode, and restartActivity sends the
 * first request through requestData 200 ms later. Record pages are dispatched with action id 1 for
 * the first page and 2 for later ones: onResult replaces assetsList for id 1, onSecondResult
 * appends, and onFirstResult handles the product list under id 38. pageIndex, assetsList and
 * spinnerItems are shared by these callbacks, and initBehaviors rebuilds the list and spinner
 * adapters after each reload.
 */
package com.selnodex.itop.activity.mine.opus;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.AssetsManagerAdapter;
import com.selnodex.itop.adapter.opus.LeaveInformationPopuWindowAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.my.AssetsListBean;
import com.selnodex.itop.view.LeaveInformationPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DataLoader;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.MessageListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 留资Activity
 */
public class LeaveInformationIActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        DataLoader, LoadMoreListener, RequestCallback2, MessageListener {
    /**
     * Key of the int extra read into type; 49 selects the record-only mode, and any other value,
     * including the default 0 when absent, selects the product-list mode.
     */
    public static final String TYPE_EXTRA_KEY = "type";
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.rv_assets)
    RecyclerView rvAssets;
    @BindView(R.id.sp_view)
    Spinner spView;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.grab_main_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlLewView;

    /**
     * One-based page number sent as PageIndex; it is incremented before each next-page request and
     * decremented again when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Checked first in loadNextPage; onStatus assigns it only when loadEnd is false.
     */
    private boolean loadMoreDisabled = false;
    private MyProductBean product = null;
    private AssetsManagerAdapter assetsAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;
    /**
     * Records shown in rvAssets; cleared and refilled on a first-page result, appended to on later
     * pages.
     */
    private List<AssetsListBean> assetsList;
    private List<MyProductBean> productList = null;
    private NetworkErrorHandler productPresenter;
    /**
     * Titles backing the spinner adapter; selectedItem takes the string at the chosen position.
     */
    private List<String> spinnerItems = new ArrayList<>();
    private View footerView;
    private DefaultLoadMoreView footerHelper;
    /**
     * Overwritten from data.total, or 0 when absent, by every parse of a response.
     */
    private int totalCount = 0;
    private ApiErrorHandler assetsPresenter = null;
    private LeaveInformationPopupWindow informationPopupWindow;
    private PopupWindow popupWindow;
    private LeaveInformationPopuWindowAdapter popupAdapter;
    private String selectedItem = "";
    private int type;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // Both handlers report back to this activity through the callback interfaces it
        // implements.
        productPresenter = new NetworkErrorHandler(activityContext, this);
        assetsPresenter = new ApiErrorHandler(activityContext, this);
        assetsList = new ArrayList<>();
        // The footer view is created once here and reattached by initBehaviors whenever a full
        // page is shown.
        footerHelper = new DefaultLoadMoreView(activityContext, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        Intent intent = getIntent();
        if (null != intent) {
            // The product id is read right below and in every record request, so callers must
            // supply this extra.
            product = intent.getParcelableExtra("MyProductBean");

            Logger.d("myProductBean.getId=" + product.getId());
            type = intent.getIntExtra(TYPE_EXTRA_KEY, 0);
            Logger.d("mType-->" + type);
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

        // Type 49 hides the product selection row, since that mode loads records for the passed
        // product directly.
        if (type == 49) {
            mLlLewView.setVisibility(View.GONE);
        } else {
            mLlLewView.setVisibility(View.VISIBLE);
        }
        // Starts the delayed first load, which sets the row visibility again in detachAppContext.
        restartActivity();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int actionId) {
        // Without a network the request is dropped and the refresh indicator stopped, so a
        // pull-to-refresh does not keep spinning.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        switch (actionId) {

            // Product list query with Check_status 2 and a page size of 20, sent under action id
            // 38, which is the id onFirstResult handles.
            case 38:
                Map<String, String> params1 = new HashMap<>();
                params1.put("Product_type", "");
                params1.put("Title", "");
                params1.put("Check_status", "2");
                params1.put("Show", "false");
                params1.put("PageIndex", "" + pageIndex);
                params1.put("PageCount", "20");
                params1.put("OrderByValue", "");
                params1.put("OrderBy", "");
                assetsPresenter.sendParams(actionId, activityContext,
                        ApiConstants.ApiEndpoints.PRODUCT_LIST_URL, params1);
                break;
            // The request goes out with action id 1, not 49, so its response is handled by the
            // first-page branch of onResult.
            case 49:
                Map<String, String> params2 = new HashMap<>();
                params2.put("Product_id", "" + product.getId());
                params2.put("PageIndex", "" + pageIndex);
                params2.put("PageCount", "20");
                params2.put("OrderByValue", "");
                params2.put("OrderBy", "");
                productPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.LEAVE_INFO_URL, params2);
                break;
        }
    }

    @Override
    public void onFirstResult(int actionId, String response) {
        // Only action id 38 is handled; any other id is ignored.
        switch (actionId) {
            case 38:
                GenericJsonParser<MyProductBean> parser = new
                        GenericJsonParser<>(MyProductBean.class);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String rows = jsonObject1.getString("rows");
                    totalCount = jsonObject1.optInt("total", 0);
                    // An empty rows array appends a placeholder prompt without clearing earlier
                    // items; a non-empty one replaces the list with each product's title, e.g.
                    // rows holding two products give two titles.
                    if (parser.parseList(rows).size() == 0) {
                        spinnerItems.add("请选择作品");
                    } else {
                        spinnerItems.clear();
                        for (int i = 0; i < parser.parseList(rows).size(); i++) {
                            spinnerItems.add(parser.parseList(rows).get(i).getTitle());
                        }
                    }

                    //todo 模拟数据
                    for (int i = 0; i < 10; i++) {
                        spinnerItems.add("模拟数据-->" + i);
                    }
                    productList = parser.parseList(rows);
                    // Rebuilding both adapters makes the spinner show the new titles.
                    initBehaviors();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Resetting to 1 lets a refresh start over regardless of how many pages were loaded.
        pageIndex = 1;
        Map<String, String> params1 = new HashMap<>();
        params1.put("Product_id", "" + product.getId());
        params1.put("PageIndex", "" + pageIndex);
        params1.put("PageCount", "20");
        params1.put("OrderByValue", "");
        params1.put("OrderBy", "");
        productPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.LEAVE_INFO_URL, params1);
    }

    @Override
    public void loadNextPage() {
        if (loadMoreDisabled) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        // Fewer than 20 records in total means the first page was not full, so no request is made;
        // once 20 or more are loaded, this check no longer stops paging.
        if (assetsList.size() < 20) {
            return;
        }
        // The page is advanced before sending; onError and onFailure step it back for action id 2,
        // so a failed page 3 request leaves pageIndex at 2 and the next attempt retries page 3.
        pageIndex++;
        footerHelper.showLoading(footerView);
        Map<String, String> params1 = new HashMap<>();
        params1.put("Product_id", "" + product.getId());
        params1.put("PageIndex", "" + pageIndex);
        params1.put("PageCount", "20");
        params1.put("OrderByValue", "");
        params1.put("OrderBy", "");
        productPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.LEAVE_INFO_URL, params1);
    }

    @Override
    public void onResult(int actionId, String response) {
        // Only action id 1, the first-page record response, is handled here.
        if (actionId == 1) {
            List<AssetsListBean> products = parseAssets(response);
            // Cleared before adding so a refresh replaces records instead of duplicating them.
            assetsList.clear();
            if (products != null)
                assetsList.addAll(products);
            // Rebuilding the adapters here also decides, from the new list size, whether the
            // load-more footer is attached.
            initBehaviors();
            if (assetsList.size() == 0) {
                showEmptyView(R.drawable.icon_default_no_data,
                        "暂无记录哦～");
            } else {
                showContentView();
            }
        }
    }

    @Override
    public void onSecondResult(int actionId, String response) {
        // On a JSON error parseAssets yields an empty list, which is treated like an empty page
        // and shows the no-more footer.
        List<AssetsListBean> products = parseAssets(response);
        assetsList.addAll(products);
        assetsAdapter.notifyDataSetChanged();
        if (products.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
    }

    @Override
    public void onError(int actionId, String error) {
        ToastUtils.show(error);
        // Errors for action id 30 only show the toast; for other ids, only next-page failures (id
        // 2) roll back pageIndex and offer click-to-load.
        if (30 != actionId) {
            // The pageIndex > 1 guard keeps the index at 1 or above.
            if (actionId == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (actionId == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    @Override
    public void onFailure(int actionId, String error) {
        // Same handling as onError.
        ToastUtils.show(error);
        if (30 != actionId) {
            if (actionId == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (actionId == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    @Override
    public void onStatus(int actionId, boolean loadEnd) {
        // Only a load that has not ended stops the refresh indicator, and with loadEnd false,
        // loadMoreDisabled becomes false.
        if (30 != actionId && !loadEnd) {
            loadMoreDisabled = loadEnd;
            swipeRefreshLayout.setRefreshing(false);

        }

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
     * Creates new adapters on every call, wrapping AssetsManagerAdapter in a header/footer adapter
     * so the footer view can be added.
     */
    public void initBehaviors() {
        assetsAdapter = new AssetsManagerAdapter(activityContext, assetsList);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(assetsAdapter);
        rvAssets.setAdapter(headerFooterAdapter);
        // The footer appears only when the list holds at least one full page of 20, matching the
        // check in loadNextPage.
        if (assetsList.size() >= 20) {
            RecyclerViewUtils.setFooterView(rvAssets, footerView);
        }
        // One span in a vertical staggered grid gives a single-column list.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1,
                ExStaggeredGridLayoutManager.VERTICAL);
        //Here is where we apply a HeaderSpanSizeLookup
        HeaderAndFooterRecyclerViewAdapter headerFooteradapter = (HeaderAndFooterRecyclerViewAdapter)
                rvAssets.getAdapter();
        // The lookup is given the wrapping adapter read back from the RecyclerView just set,
        // together with the layout manager's span count.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(
                headerFooteradapter, layoutManager.getSpanCount()));
        rvAssets.setLayoutManager(layoutManager);

        // The spinner adapter is rebuilt over spinnerItems on each call, so the newest titles
        // appear.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout
                .spinner_item, spinnerItems);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spView.setAdapter(adapter);
        spView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // position indexes spinnerItems, the same list the adapter was built over.
                selectedItem = spinnerItems.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Reads data.rows into AssetsListBean objects and updates totalCount from data.total; any JSON
     * error is logged and gives an empty list.
     */
    public List<AssetsListBean> parseAssets(String json) {
        GenericJsonParser<AssetsListBean> parser = new GenericJsonParser<>(AssetsListBean.class);
        List<AssetsListBean> result;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            String rows = jsonObject1.getString("rows");
            totalCount = jsonObject1.optInt("total", 0);
            result = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            result = new ArrayList<>();
        }
        return result;
    }


    @Override
    public void onMessage(String message) {

    }

    private void restartActivity() {
        // Online, the refresh indicator is turned on and the mode-specific request sent after a
        // 200 ms delay; offline, the error view is shown only if no records are already loaded.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        detachAppContext();
                    }
                }, 200);
            }
        } else {//断网，判断是否有缓存数据
            if (assetsList == null || assetsList.size() <= 0) {
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    // Type 49 loads the records of the passed product; any other type loads the product list for the spinner
    private void detachAppContext() {
        if (type == 49) {
            requestData(49);
            mLlLewView.setVisibility(View.GONE);
        } else {
            requestData(38);
            mLlLewView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rv_assets, R.id.sc_view, R.id.grab_main_refresh})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
