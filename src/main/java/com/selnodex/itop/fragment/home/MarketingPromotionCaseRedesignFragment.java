/*
 * Shows a designer's promotion cases as a paged list, fetched 20 rows at a time from the promotion
 * order endpoint, with pull-to-refresh and load-on-scroll. initViews reads position and designerId
 * from the arguments, builds the request handlers and the footer, and then onUnReadMsgUpdate posts
 * loadFirstPage after 200 ms. A first-page answer in onFirstResult replaces cases and rebuilds the
 * adapter, footer and layout manager. Later pages arrive in onSecondResult and are appended.
 * pageIndex, loadingMore and noMore are shared by these calls so that only one load-more runs at a
 * time and loading stops after the last page; onError and onFailure undo them when a request with
 * id 2 fails.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.liucanwen.app.headerfooterrecyclerview.OnRecyclerViewScrollListener;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.MarketingCaseListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.GetProorderListBean;
import com.selnodex.itop.model.PromotionCaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PresenterCallback;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

@Deprecated
public class MarketingPromotionCaseRedesignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, PresenterCallback {
     /**
      * Wraps the case adapter so that the footer can be attached. It is replaced on every
      * first-page result.
      */
     private HeaderAndFooterRecyclerViewAdapter headerAdapter;
     /**
      * Switches the single footerView between the loading, click-to-load and no-more states.
      */
     private DefaultLoadMoreView footerHelper;
     private ApiErrorHandler marketingPresenter;
     private NetworkErrorHandler listPresenter;
     /**
      * The same list is handed to the adapter. It is cleared and refilled on the first page and
      * appended on later pages, so the list only needs notifyDataSetChanged.
      */
     private List<PromotionCaseBean> cases = new ArrayList<>();
     /**
      * pageIndex is the last page requested: 1 after loadFirstPage, and raised before each
      * next-page request. total is set from the response's data.total inside parseCases.
      */
     private int pageIndex, total;
     private String designerId;
     private MarketingCaseListAdapter adapter;
     private GetProorderListBean orderListBean;
     private int position;
     private  View footerView;
     private boolean loaded = false;
     /**
      * loadingMore is true from the next-page dispatch until its result or failure. noMore is set
      * when the first page has fewer than 20 rows or a later page is empty. Either one makes
      * loadNextPage return at once.
      */
     private boolean loadingMore, noMore;
     /**
      * Only onBottom reacts; the scroll direction and move callbacks do nothing.
      */
     public class MyScrollListener extends OnRecyclerViewScrollListener {


               @Override
               public void onScrollUp() {

               }

               @Override
               public void onScrollDown() {

               }

               // reached the bottom of the list: load the next page
               @Override
               public void onBottom() {
                         MarketingPromotionCaseRedesignFragment.this.loadNextPage();
               }

               @Override
               public void onMoved(int dx, int dy) {

               }
     }

     @BindView(R.id.page_status_icon_iv)
     ImageView pageStatusIconIv;
     @BindView(R.id.page_status_text_tv)
     TextView pageStatusTextTv;
     @BindView(R.id.refresh_again_tv)
     TextView refreshAgainTv;
     @BindView(R.id.refresh_again_btn)
     CardView refreshAgainBtn;
     @BindView(R.id.swipe_refresh_layout)
     SwipeRefreshLayout swipeRefreshLayout;
     @BindView(R.id.recycler_view)
     RecyclerView recyclerView;
     @BindView(R.id.product_total)
     TextView productTotal;
     Unbinder unbinder;

     @Override
     protected boolean tryLoadData() {
               // Returns false, unlike the channel fragment; here loading starts from initViews
               // through onUnReadMsgUpdate.
               return false;
     }

     @Override
     protected int getLayoutId() {
               return R.layout.swipe_refresh_layout;
     }

     @Override
     protected void dispatchInvisible() {
               super.dispatchInvisible();
               // The arguments are also read in initViews, so the first refresh already has them.
               position = getArguments().getInt("position");
               designerId = getArguments().getString("designerId");
               // Shows the case count label each time this hook runs, including when no page has
               // loaded yet.
               productTotal.setVisibility(View.VISIBLE);
     }

     @Override
     protected void initViews(View view) {
               super.initViews(view);
               position = getArguments().getInt("position");
               designerId = getArguments().getString("designerId");
               // listPresenter sends the page requests with ids 1 and 2, and marketingPresenter
               // sends id 190 from requestData. Both get this fragment as their callback.
               listPresenter = new NetworkErrorHandler(context, this);
               marketingPresenter = new ApiErrorHandler(context,this);
               footerHelper = new DefaultLoadMoreView(context,this);
               // Created once; every adapter rebuilt in setupRecyclerView reuses this same footer
               // view.
               footerView = footerHelper.createView();
               swipeRefreshLayout.setOnRefreshListener(this);
               recyclerView.addOnScrollListener(new MyScrollListener());
               onUnReadMsgUpdate();
     }



     /**
      * When online, it posts the spinner and loadFirstPage onto the layout's queue 200 ms later.
      * When offline, it stops the spinner and shows the retry text.
      */
     private void onUnReadMsgUpdate() {
               if (NetworkUtils.isNetworkAvailable(context)) {
                         if (swipeRefreshLayout != null) {
                                   swipeRefreshLayout.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                       swipeRefreshLayout.setRefreshing(true);
                                                       MarketingPromotionCaseRedesignFragment.this.loadFirstPage();
                                             }
                                   }, 200);
                         }
               } else {
                         swipeRefreshLayout.setRefreshing(false);
                         showRetryText("暂时木有网络,刷新看看?");
               }

     }


     /**
      * Both values are read back from the arguments in initViews and dispatchInvisible.
      */
     public static Fragment newInstance(int position, String designerId) {
               Bundle b = new Bundle();
               MarketingPromotionCaseRedesignFragment fragment = new MarketingPromotionCaseRedesignFragment();
               b.putInt("position", position);
               b.putString("designerId", designerId);
               fragment.setArguments(b);
               return fragment;
     }

     @Override
     public void onRefresh() {
               // Stops the gesture's spinner at once; onUnReadMsgUpdate turns it back on 200 ms
               // later if the network is up.
               swipeRefreshLayout.setRefreshing(false);
               onUnReadMsgUpdate();
     }

     @Override
     public void loadFirstPage() {
               if (!NetworkUtils.isNetworkAvailable(context)) {
                         ToastUtils.show("网络不给力");
                         swipeRefreshLayout.setRefreshing(false);
               } else {
                         // Resetting to 1 makes the next-page increments start again from page 2
                         // after any refresh.
                         pageIndex = 1;
                         if (position == 1) {
                                   // Rows for this designer with status 5, newest first by
                                   // create_datetime, 20 per page. The page size of 20 matches the
                                   // thresholds in setupRecyclerView.
                                   Map<String, String> map = new HashMap<>();
                                   map.put("User_id", "" + designerId);
                                   map.put("Order_status", "5");
                                   map.put("OrderByValue", "create_datetime");
                                   map.put("OrderBy", "desc");
                                   map.put("PageIndex", "" + pageIndex);
                                   map.put("PageCount", "20");
                                   // Request id 1 marks a first-page load; the failure handlers
                                   // roll back state only for id 2.
                                   listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.GET_PROMOTION_ORDER_LIST, map);
                         }
               }
     }

     @Override
     public void onFirstResult(int requestId, String response) {
               // parseCases also updates total as a side effect; the label below uses it.
               List<PromotionCaseBean> list = parseCases(response);
               cases.clear();
               if(list!=null){
                    cases.addAll(list);
                    resetStatus();
               }
               // An empty page shows the no-data icon. For example, data.rows of [] with no
               // data.total leaves cases empty, and the label shows total 0 unless an earlier
               // response set it.
               if (cases.size() == 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
               }
               else {
                    resetStatus();
               }
               productTotal.setText("案例" + "  " + total);
               // The adapter and layout manager are rebuilt on every first-page result rather than
               // only being notified.
               setupRecyclerView();
     }

     private void setupRecyclerView() {
               switch (position) {
                         case 1:
                                   adapter = new MarketingCaseListAdapter(context, cases, "备用", -1);
                                   break;
               }
               headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
               recyclerView.setAdapter(headerAdapter);
               // With exactly 20 cases, the footer is added and noMore is false, so reaching the
               // bottom requests page 2. With 7 cases, the footer shows no-more and noMore is
               // true. With 0 cases, no footer is added.
               noMore = cases.size() < 20;
               if (cases.size() >= 20) {
                    RecyclerViewUtils.setFooterView(recyclerView, footerView);
               }
               else  if(cases.size()!=0){
                    RecyclerViewUtils.setFooterView(recyclerView, footerView);
                    footerHelper.showNoMore(footerView);
               }
               ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
               // The span lookup gets the wrapping adapter, read back from the RecyclerView, and
               // the span count of 1 from this manager.
               layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
               recyclerView.setLayoutManager(layoutManager);
     }

     @Override
     public void loadNextPage() {
               // Blocks duplicate scroll triggers while a page is in flight, and any load after
               // the last page.
               if (loadingMore || noMore) {
                         return;
               }
               if (!NetworkUtils.isNetworkAvailable(context)) {
                         ToastUtils.show("网络不给力");
                         swipeRefreshLayout.setRefreshing(false);
               } else {
                         if (!NetworkUtils.isNetworkAvailable(context)) {
                                   ToastUtils.show("网络不给力");
                                   footerHelper.showClickToLoad(footerView);
                         } else {
                                   // Raised before dispatch. A failed id 2 request lowers it
                                   // again, so a retry asks for the same page: page 2 fails,
                                   // pageIndex returns to 1, and the next tap on click-to-load
                                   // requests 2 again.
                                   pageIndex++;
                                   footerHelper.showLoading(footerView);
                                   if (position == 1) {
                                             Map<String, String> map = new HashMap<>();
                                             map.put("User_id", "" + designerId);
                                             map.put("Order_status", "5");
                                             map.put("OrderByValue", "create_datetime");
                                             map.put("OrderBy", "desc");
                                             map.put("PageIndex", "" + pageIndex);
                                             map.put("PageCount", "20");
                                             // Set just before dispatch and cleared in
                                             // onSecondResult, onError or onFailure.
                                             loadingMore = true;
                                             listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.GET_PROMOTION_ORDER_LIST, map);
                                   }

                         }
               }
     }

     @Override
     public void onSecondResult(int requestId, String response) {
               List<PromotionCaseBean> list = parseCases(response);
               // Cleared before appending, so the next bottom reach can request again.
               loadingMore = false;
               cases.addAll(list);
               if (headerAdapter != null) {
                    headerAdapter.notifyDataSetChanged();
               }
               // Loading stops only on an empty page. With 45 rows in total, pages of 20, 20 and 5
               // load, and then page 4 comes back empty and sets noMore.
               if (list.size() == 0) {
                    noMore = true;
                    footerHelper.showNoMore(footerView);
               }
     }

     @Override
     public void requestData(int requestId) {
               // Only id 190 is handled. It sends an empty parameter map to the buying-check
               // endpoint.
               switch (requestId) {
                         case 190:
                                   HashMap<String, String> map = new HashMap<>();
                                   marketingPresenter.sendParams(requestId, context, ApiConstants.ApiEndpoints.CHECK_BUYING, map);
                                   break;
               }
     }

     @Override
     public void onResult(int requestId, String response) {
               switch (requestId){
                         case 190:
                                   Logger.d("推广案例="+response);
                                   // Parses the data object of the 190 response into
                                   // orderListBean.
                                   orderListBean = new GenericJsonParser<>(GetProorderListBean.class).parseObject(response, "data");
                                 break;
               }
     }

     @Override
     public void onError(int requestId, String message) {
               // The message is shown for every request id, including 30, before any rollback.
               ToastUtils.show(message);
               // Request id 30 is skipped on purpose. A failed load-more (2) rolls back pageIndex,
               // but never below 1.
               if (30 != requestId) {
                         if (requestId == 2 && pageIndex > 1) {
                                   pageIndex--;
                         }
                         if (requestId == 2) {
                                   loadingMore = false;
                                   footerHelper.showClickToLoad(footerView);
                         }

               }

     }

     @Override
     public void onFailure(int requestId, String message) {
               // Matches the exact no-network text that onUnReadMsgUpdate also shows: the list is
               // hidden and the retry text is shown. Any other message makes the list visible
               // again.
               if (message.equals("暂时木有网络,刷新看看?")) {
                         swipeRefreshLayout.setVisibility(View.GONE);
                         showRetryText("暂时木有网络,刷新看看?");
               } else {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
               }
               // Same rollback as onError: a failed page request with id 2 restores pageIndex,
               // frees loadingMore and offers click-to-load.
               if (30 != requestId) {
                         if (requestId == 2 && pageIndex > 1) {
                                   pageIndex--;
                         }
                         if (requestId == 2) {
                                   loadingMore = false;
                                   footerHelper.showClickToLoad(footerView);
                         }
               }
     }

     @Override
     public void onStatus(int requestId, boolean isDoing) {
               // The spinner stops when any request other than id 30 reports that it has finished.
               if (30 != requestId && !isDoing) {
                         swipeRefreshLayout.setRefreshing(false);
               }
     }

     @Override
     public void dismissStatus() {
               // The base dismissStatus runs whatever the network state is. When online, the list
               // is then reloaded from page 1 through onUnReadMsgUpdate.
               super.dismissStatus();
               if (!NetworkUtils.isNetworkAvailable(context)) {
                         ToastUtils.show("网络不给力");
               } else {
                         super.dismissStatus();
                         onUnReadMsgUpdate();
               }
     }

     @Override
     public void onLoadMore() {
               // The footer's load-more path goes through the same loadingMore and noMore guard as
               // scrolling.
               loadNextPage();
     }


     /**
      * Takes data.rows as the list JSON and data.total as the count, so
      * {"data":{"rows":[...],"total":45}} sets total to 45. A missing total gives 0. A response
      * that is not JSON, or has no data or rows, returns an empty list and leaves total unchanged.
      */
     public List<PromotionCaseBean> parseCases(String response) {
               GenericJsonParser<PromotionCaseBean> jsonParser = new GenericJsonParser<>(PromotionCaseBean.class);
               List<PromotionCaseBean> list;
               try {
                         JSONObject jsonObject = new JSONObject(response);
                         JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                         String json = jsonObject1.getString("rows");
                         total = jsonObject1.optInt("total", 0);
                         list = jsonParser.parseList(json);
               } catch (JSONException e) {
                         e.printStackTrace();
                         list = new ArrayList<>();
               }
               return list;

     }




}
