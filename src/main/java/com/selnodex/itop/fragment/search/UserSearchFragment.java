/*
 * Shows a paged list of users matching a search keyword, with a follow or unfollow button on each
 * row. The keyword first comes from the "keyWord" argument, and an "update_keyword" event replaces
 * it and restarts the search. Request code 1 loads the first page and replaces the adapter data.
 * Code 2 appends the next page when the scroll listener or the load-more view asks for one, and
 * pageIndex tracks the page last requested. Codes 17 and 28 follow or unfollow the row stored in
 * clickedPosition and flip that row's flag on success, while onStatus ties every request's
 * in-flight flag to the refresh spinner, the dialogs and the pagination gate.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.UserSearchAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UserFollowFansBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.DefaultLoadMoreView;
import unnamed.GsonUtil;
import unnamed.LoadMoreListener;
import unnamed.LoginUtil;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageActions;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class UserSearchFragment extends BaseFragment
		implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, PageActions {
	private ApiErrorHandler followPresenter;
	private UserSearchAdapter adapter;
	private RecyclerView recyclerView;
	/**
	 * Page number last requested. loadFirstPage resets it to 1, loadNextPage raises it, and a
	 * failed code 2 request lowers it again. Example: after the first page it is 1, the next
	 * scroll asks for 2, and if that fails it drops back to 1 so the retry asks for page 2 again.
	 */
	private int pageIndex = 1;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Adapter position of the row whose follow button was last tapped. requestData reads it to
	 * build the request and onResult reads it again to update a row, so the result is applied to
	 * whatever row it holds when the response arrives.
	 */
	private int clickedPosition = -1;
	private DefaultLoadMoreView loadMoreHelper;
	private View loadMoreView;
	/**
	 * Mirrors the latest onStatus flag of the search requests (codes 1 and 2). loadNextPage does
	 * nothing while this is true. It starts
	 * true, so no page can be appended before the first status callback arrives.
	 */
	private Boolean loading = true;
	private String keyword;
	private NetworkErrorHandler searchPresenter;

	@Override
	protected boolean tryLoadData() {
		return true;
	}

	@Override
	public void onEvent(PostResult postResult) {
		// Only the "update_keyword" tag is handled. Its result is cast to String and a full reload
		// follows through onUnReadMsgUpdate.
		if (postResult.getTag().equals("update_keyword")) {
			keyword = (String) postResult.getResult();
			onUnReadMsgUpdate();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_search;
	}

	@Override
	protected void initViews(View view) {
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv);
		// The list is a vertical linear list with divider lines, and each row uses
		// item_user_search.
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
		adapter = new UserSearchAdapter(R.layout.item_user_search);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void dispatchInvisible() {
		// Both handlers get this fragment as their callback, so every response returns through the
		// RequestCallback2 methods below.
		this.keyword = this.getArguments().getString("keyWord");
		followPresenter = new ApiErrorHandler(context, this);
		searchPresenter = new NetworkErrorHandler(context, this);
		loadMoreHelper = new DefaultLoadMoreView(context, this);
		loadMoreView = loadMoreHelper.createView();

		refreshLayout.setOnRefreshListener(this);
		// The load-more view starts in the no-more state. It becomes a footer only when
		// onFirstResult receives a full page of 20.
		loadMoreHelper.showNoMore(loadMoreView);
		recyclerView.addOnScrollListener(scrollListener);
	}

	@Override
	protected void onPostViewCreated() {
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row is read from the outer adapter field, not from the callback's adapter
                // parameter, and its user_id is passed on as "user_id".
                bundle.putString("user_id",UserSearchFragment.this.adapter.getItem(position).getUser_id().toString());
                ActivityNavigator.startActivity(context,UserInfoActivity.class,bundle);
			}
		});
		
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				// A guest is sent to the login screen with a login prompt, and no request is sent.
				if (!LoginUtil.isLoggedIn(context)) {
					ActivityNavigator.startActivity(context,LoginActivity.class);
					ToastUtils.show("请先登录");
					return;
				}
				// When ClickGuard allows the tap, a row already followed gets unfollow (28) and
				// any other row gets follow (17).
				if (ClickGuard.allowClickWithToast()) {
					clickedPosition = position;
					if (UserSearchFragment.this.adapter.getItem(clickedPosition).is_follow()) {
						requestData(28);
					} else {
						requestData(17);
					}
				}
				
			}
		});
	}

	@Override
	public void onLazyLoad() {
		onUnReadMsgUpdate();
	}

	/**
	 * With a network, the reload runs 200 ms later on the refresh layout's handler: it shows the
	 * waiting text, enables pull-to-refresh and loads page 1. Without a network, pull-to-refresh
	 * is disabled and a no-network retry text is shown instead.
	 */
	private void onUnReadMsgUpdate() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (refreshLayout != null) {
				refreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						showRetryText("请稍等...");
						refreshLayout.setEnabled(true);
						loadFirstPage();
					}
				}, 200);
			}
		} else {
			refreshLayout.setEnabled(false);
			ToastUtils.show("网络不给力");
			showRetryText("暂时木有网络,刷新看看?");
		}
	}

	@Override
	public void requestData(int requestCode) {
		Map<String, String> parameters = null;
		// Only codes 17 and 28 are handled here, and both send the tapped row's user id as "id".
		// The search codes go through loadFirstPage and loadNextPage instead, and any other code
		// is ignored.
		switch (requestCode) {
		case 17:// 关注
			parameters = new HashMap<>();
			parameters.put("id",
					adapter
							.getItem(clickedPosition).getUser_id().toString());
			followPresenter.sendParams(requestCode, context,
					ApiConstants.ApiEndpoints.FOLLOW_USER, parameters);
			break;

		case 28:// 取消关注
			parameters = new HashMap<>();
			parameters.put("id",
					adapter
							.getItem(clickedPosition).getUser_id().toString());
			followPresenter.sendParams(requestCode, context,
					ApiConstants.ApiEndpoints.UNFOLLOW_USER, parameters);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResult(int requestCode, String responseMessage) {
		switch (requestCode) {
		case 17:
			// The follow flag is changed only on the local row and only that row is redrawn, with
			// no reload of the list.
			adapter.getItem(clickedPosition)
					.set_follow(true);
			ToastUtils.show("关注成功");
			adapter.notifyItemChanged(clickedPosition);
			break;

		case 28:
			adapter.getItem(clickedPosition)
					.set_follow(false);
			ToastUtils.show("已取消关注");
			adapter.notifyItemChanged(clickedPosition);
			break;

		default:
			break;
		}
	}

	@Override
	public void dismissStatus() {
		// Without a network this only stops the spinner. With one, the base status handling runs
		// first and then the search reloads.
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
			// Each refresh starts again from page 1. User_id is sent as an empty string for a
			// guest, and PageCount is always 20.
			pageIndex = 1;
			Map<String, String> parameters = new HashMap<>();
			LoginMsg loginMessage = LoginUtil.getLoginMessage(context);
			if (loginMessage != null) {
				parameters.put("User_id",loginMessage.getUser_info().getUser_id().toString());
			} else {
				parameters.put("User_id","");
			}
			parameters.put("Keyword", keyword);
			parameters.put("PageIndex", "" + pageIndex);
			parameters.put("PageCount", "20");
			searchPresenter.dispatch(1, context,
					ApiConstants.ApiEndpoints.SEARCH_USERS, parameters);
		}
	}

	@Override
	public void onFirstResult(int requestCode, String responseMessage) {
		// The rows from a parsed response replace the whole list, and the list scrolls back to the
		// top.
		refreshLayout.setRefreshing(false);
		UserFollowFansBean userFollowFansBean = GsonUtil.fromJson(responseMessage, UserFollowFansBean.class);
		if (userFollowFansBean != null) {
			List<UserFollowFansBean.Data.Row> module_list = userFollowFansBean.getData().getRows();
			adapter.setNewData(module_list);
		}
		recyclerView.scrollToPosition(0);
		// An empty result shows the search_null icon; otherwise the status view is reset.
		if (adapter.getData().size() == 0) {
			showStatusIcon(R.drawable.search_null, "");
		} else {
			resetStatus();
		}
		// A full page suggests more may follow: 20 rows attach the footer, while 7 rows leave
		// none. Removing first keeps repeated refreshes from adding a second footer.
		if (adapter.getData().size() >= 20) {
			adapter.removeAllFooterView();
			adapter.addFooterView(loadMoreView);
		} else {
			adapter.removeAllFooterView();
		}
	}

	@Override
	public void loadNextPage() {
		// Without a network the footer offers click-to-load and pageIndex stays the same, so the
		// next attempt asks for the same page.
		if (!loading) {
			if (!NetworkUtils.isNetworkAvailable(context)) {
				ToastUtils.show("网络不给力");
				loadMoreHelper.showClickToLoad(loadMoreView);
			} else {
				// The page index is advanced before the request, so page 2 is requested after the
				// first page. A failed request steps the index back again.
				pageIndex++;
				loadMoreHelper.showLoading(loadMoreView);
				Map<String, String> parameters = new HashMap<>();
				LoginMsg loginMessage = LoginUtil.getLoginMessage(context);
				if (loginMessage != null) {
					parameters.put("User_id",loginMessage.getUser_info().getUser_id().toString());
				} else {
					parameters.put("User_id","");
				}
				parameters.put("Keyword", keyword);
				parameters.put("PageIndex", "" + pageIndex);
				parameters.put("PageCount", "20");
				searchPresenter.dispatch(2, context,
						ApiConstants.ApiEndpoints.SEARCH_USERS, parameters);
			}
		}
	}

	@Override
	public void onSecondResult(int requestCode, String responseMessage) {
		UserFollowFansBean userFollowFansBean = GsonUtil.fromJson(responseMessage, UserFollowFansBean.class);
		if (userFollowFansBean != null) {
			List<UserFollowFansBean.Data.Row> module_list = userFollowFansBean.getData().getRows();
			// New rows are appended; an empty page switches the footer to no-more.
			adapter.addData((Collection) module_list);
			if (module_list.size() == 0) {
				loadMoreHelper.showNoMore(loadMoreView);
			}
		}
	}

	@Override
	public void onError(int requestCode, String failureMessage) {
		// Only the next-page request undoes its page step. Every failure shows its message as a
		// toast.
		if (requestCode == 2) {
			pageIndex--;
		}
		ToastUtils.show(failureMessage);
	}

	@Override
	public void onFailure(int requestCode, String errorMessage) {
		// Same rule as onError: a failed code 2 request lowers pageIndex so the same page is asked
		// for again.
		if (requestCode == 2) {
			pageIndex--;
		}
		ToastUtils.show(errorMessage);
	}

	@Override
	public void onStatus(int requestCode, boolean status) {
		// The status flag of the search requests also gates pagination through the loading field.
		// The dialog is shown only for the follow and unfollow codes.
		if (requestCode == 1 || requestCode == 2) {
			loading = status;
		}
		// The end of any request stops the refresh spinner and dismisses any loading dialog.
		if (!status) refreshLayout.setRefreshing(false);
		if (status) {
			switch (requestCode) {
			case 17:
				showLoadingDialog("关注中...", true);
				break;
			case 28:
				showLoadingDialog("取消关注中...", true);
				break;
			default:
				break;
			}
		} else {
			dismissLoadingDialog();
		}

	}

	/**
	 * Created with the fragment and registered on the list in dispatchInvisible; scrolling near
	 * the end leads to loadNextPage.
	 */
	private MyScrollListener scrollListener = new MyScrollListener() {
		@Override
		public void onLoadMore() {
			loadNextPage();
		}
	};

	/**
	 * The load-more view's callback and the scroll listener both go to loadNextPage, so the
	 * loading gate covers both.
	 */
	@Override
	public void onLoadMore() {
		loadNextPage();
	}


}
