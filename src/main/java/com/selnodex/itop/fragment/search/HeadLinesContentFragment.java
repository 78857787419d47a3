/*
 * Shows headline search results for a keyword in a two-column grid with pull-to-refresh and paged
 * loading. The keyword comes from the fragment arguments and can be replaced by an
 * "update_keyword" event, and either path ends in loadFirstPage, which restarts at page 1 with
 * request type 1. onLoadMore asks for the next page with request type 2. The NetworkErrorHandler
 * reports back by that type: onFirstResult replaces the adapter rows, onSecondResult appends them,
 * onError and onFailure undo the page step for type 2, and onStatus records whether the last page
 * was reached. pageIndex and isLastPage are the state these paths share.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.RecommendActivity;
import com.selnodex.itop.adapter.HeadLinesSearchAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.RecommendViewPagerWebViewBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.DataCallback;
import unnamed.DefaultLoadMoreView;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class HeadLinesContentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, DataCallback {

  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private HeadLinesSearchAdapter adapter;

  private String keyWord;
  private NetworkErrorHandler dataRequest;
  private DefaultLoadMoreView footerController;

  private View footerView;


  /**
   * Page number of the latest request; loadFirstPage resets it to 1, and each load-more request
   * raises it by one before sending.
   */
  private int pageIndex = 1;

  /**
   * Starts true, so onLoadMore does nothing until onStatus reports that more pages exist.
   */
  private Boolean isLastPage = true;

  /**
   * Forwards scroll-triggered loads to the fragment's own onLoadMore, so they pass the same
   * isLastPage and network checks.
   */
  private MyScrollListener scrollListener = new MyScrollListener() {
    @Override
    public void onLoadMore() {
      HeadLinesContentFragment.this.onLoadMore();
    }
  };


  @Override
  protected boolean tryLoadData() {
    return true;
  }

  @Override
  public void onEvent(PostResult result) {
    // Only the "update_keyword" tag is handled; the new keyword replaces the argument value and
    // triggers the delayed reload from page 1.
    if (result.getTag().equals("update_keyword")) {
      keyWord = (String) result.getResult();
      onUnReadMsgUpdate();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_headline_content;
  }

  @Override
  protected void initViews(View view) {
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_layout);
    recyclerView = (RecyclerView) view.findViewById(R.id.rv_news);

    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(getContext(), 5.0F), false));
    adapter = new HeadLinesSearchAdapter(R.layout.item_headlines_content);
    recyclerView.setAdapter(adapter);


  }

  @Override
  protected void dispatchInvisible() {
    // Uses refreshLayout and recyclerView, so initViews must have run first; the handler gets this
    // fragment as its callback, which is how the result, error and status methods below are
    // reached.
    keyWord = getArguments().getString("keyWord");
    dataRequest = new NetworkErrorHandler(context, this);
    footerController = new DefaultLoadMoreView(context, this);
    footerView = footerController.createView();
    refreshLayout.setOnRefreshListener(this);
    // The footer starts in its no-more state and is attached to the list only later, by
    // onFirstResult.
    footerController.showNoMore(footerView);
    recyclerView.addOnScrollListener(scrollListener);
  }

  @Override
  protected void onPostViewCreated() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the clicked row through the fragment's adapter field rather than the callback
        // parameter and passes its id as a string under "article_id".
        bundle.putString("article_id", HeadLinesContentFragment.this.adapter.getItem(position).getId().toString());
        ActivityNavigator.startActivity(context, RecommendActivity.class, bundle);
      }
    });
  }

  @Override
  public void onLazyLoad() {
    onUnReadMsgUpdate();
  }

  /**
   * Offline, pull-to-refresh is disabled and a retry message is shown; online, a task is posted to
   * run 200 ms later that shows a waiting message, re-enables swipe and calls loadFirstPage.
   */
  private void onUnReadMsgUpdate() {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      refreshLayout.setEnabled(false);
      ToastUtils.show("网络不给力");
      showRetryText("暂时木有网络,刷新看看?");
    } else {
      if (refreshLayout != null)
        refreshLayout.postDelayed(() -> {
              showRetryText("请稍等...");
              refreshLayout.setEnabled(true);
              loadFirstPage();
            },
            200L);
    }
  }

  @Override
  public void requestData(int loadType) {

  }

  @Override
  public void onResult(int loadType, String error) {

  }

  @Override
  public void dismissStatus() {
    // Offline, only the refresh spinner is stopped and the current status stays; online, the base
    // class clears the status before the delayed reload.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      ToastUtils.show("网络不给力");
      refreshLayout.setRefreshing(false);
    } else {
      super.dismissStatus();
      onUnReadMsgUpdate();
    }
  }

  @Override
  public void onRefresh() {
    loadFirstPage();
  }

  @Override
  public void loadFirstPage() {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      ToastUtils.show("网络不给力");
      refreshLayout.setRefreshing(false);
    } else {
      // A refresh always restarts at page 1 and sends request type 1, so the reply lands in
      // onFirstResult and replaces the list.
      pageIndex = 1;
      Map<String, String> params = new HashMap<>();
      params.put("Title", keyWord);
      params.put("PageIndex", pageIndex + "");
      params.put("Is_H5_Video", "true");
      params.put("PageCount", "20");
      dataRequest.dispatch(1, context, ApiConstants.ApiEndpoints.SEARCH_HEADLINES, params);
    }
  }

  @Override
  public void onFirstResult(int loadType, String response) {
    refreshLayout.setRefreshing(false);
    // If parsing yields null, the adapter keeps its previous rows, and the checks below judge
    // those rows.
    RecommendViewPagerWebViewBean recommendViewPagerWebViewBean = GsonUtil.fromJson(response, RecommendViewPagerWebViewBean.class);
    if (recommendViewPagerWebViewBean != null) {
      List<RecommendViewPagerWebViewBean.Data.Row> rows = recommendViewPagerWebViewBean.getData().getRows();
      adapter.setNewData(rows);
    }
    recyclerView.scrollToPosition(0);
    if (adapter.getData().size() == 0) {
      showStatusIcon(R.drawable.search_null, "");
    } else {
      resetStatus();
    }

    // the footer is only attached when a full page came back
    if (adapter.getData().size() >= 20) {
      // Removing every footer before adding keeps exactly one footer across repeated refreshes;
      // for example, 20 rows attach it and 19 rows leave none.
      adapter.removeAllFooterView();
      adapter.addFooterView(footerView);
    } else {
      adapter.removeAllFooterView();
    }

  }

  @Override
  public void onLoadMore() {
    // Runs only while onStatus has reported more pages; offline, the footer switches to
    // click-to-load and pageIndex is left as it was.
    if (!isLastPage) {
      if (!NetworkUtils.isNetworkAvailable(context)) {
        ToastUtils.show("网络不给力");
        footerController.showClickToLoad(footerView);
      } else {
        // The page number is raised before the request and lowered on failure, so the next
        // attempt asks for the same page.
        pageIndex++;
        footerController.showLoading(footerView);
        Map<String, String> params = new HashMap<>();
        params.put("Title", keyWord);
        params.put("PageIndex", pageIndex + "");
        params.put("PageCount", "20");
        // Type 2 sends the reply to onSecondResult, or to onError or onFailure; for example,
        // pageIndex 1 is raised to 2 here and returns to 1 if the request fails.
        dataRequest.dispatch(2, context, ApiConstants.ApiEndpoints.SEARCH_HEADLINES, params);
      }
    }
  }

  @Override
  public void onSecondResult(int loadType, String response) {

    RecommendViewPagerWebViewBean recommendViewPagerWebViewBean = GsonUtil.fromJson(response, RecommendViewPagerWebViewBean.class);
    if (recommendViewPagerWebViewBean != null) {
      List<RecommendViewPagerWebViewBean.Data.Row> rows = recommendViewPagerWebViewBean.getData().getRows();
      adapter.addData(rows);
      // An empty page switches the footer to its no-more state; the rows are appended in either
      // case.
      if (rows.size() == 0) {
        footerController.showNoMore(footerView);
      }
    }
  }

  @Override
  public void onError(int loadType, String error) {
    ToastUtils.show(error);
    // Only load-more failures undo the page step and offer click-to-load; a failed first page only
    // shows the message.
    if (loadType == 2) {
      pageIndex--;
      footerController.showClickToLoad(footerView);
    }
  }

  @Override
  public void onFailure(int loadType, String error) {
    ToastUtils.show(error);
    if (loadType == 2) {
      pageIndex--;
      footerController.showClickToLoad(footerView);
    }
  }

  @Override
  public void onStatus(int loadType, boolean isLast) {
    // Stores the server's last-page flag for onLoadMore's guard and stops the refresh spinner for
    // either request type.
    isLastPage = isLast;
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onReachBottom() {
    // Goes through the guarded onLoadMore, so nothing happens once the last page is reached.
    onLoadMore();
  }
}
