/*
 * Lists an owner's works files in a one-column list with a load-more footer, and lets the user
 * open an entry or delete it after confirming. dispatchInvisible creates the request handlers and
 * the footer, then refreshData starts the first-page load (request 1) 200 ms later. That load
 * replaces worksList and rebuilds the adapter. Later pages (request 2) append to the same list and
 * notify the adapter. A confirmed delete sends request 106 and finishes the host activity on
 * success. pageNo and loadingMore are shared between the request paths and the status, error and
 * failure callbacks.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.enterprise.WorksDetailsActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.custom.WorksDetailsAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.custom.FileListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RetryListener;

public class EnterpriseWorksDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RetryListener, WorksDetailsAdapter.WorkActionListener {
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.tv_buttom_1)
	TextView mTvButtom1;
	@BindView(R.id.tv_buttom_2)
	TextView mTvButtom2;
	@BindView(R.id.tv_buttom_3)
	TextView mTvButtom3;
	@BindView(R.id.ll_bottom)
	LinearLayout mLlBottom;

	/**
	 * Sends the list requests 1 and 2, while deletePresenter sends 106. Both are null until
	 * dispatchInvisible runs, so no load or delete may start before it.
	 */
	private NetworkErrorHandler listPresenter;
	private WorksDetailsAdapter worksAdapter;
	/**
	 * Set to true only when a page-2 request is sent. It blocks further load-more calls until
	 * onStatus reports the end of a request.
	 */
	private boolean loadingMore;
	private int pageNo = 1;
	private LoadMoreView footerController = null;
	private View footerView = null;
	/**
	 * The list is cleared and refilled in place and never reassigned. The adapter built in
	 * onUnReadMsgUpdate is given this same object.
	 */
	private List<FileListBean.DataBean> worksList = new ArrayList<>();
	private String ownerId;
	private ApiErrorHandler deletePresenter;
	private int sourceType;
	private int userType;
	/**
	 * Set when the delete button of an item is clicked, then read when the dialog is confirmed and
	 * request 106 is built.
	 */
	private int deleteId;

	public EnterpriseWorksDetailsFragment() {

	}

	/**
	 * ownerId and sourceType are set through this constructor, which keeps ownerId in the arguments
	 * too, so an instance the system makes with the no-argument constructor reads it back in
	 * dispatchInvisible.
	 */
	@SuppressLint("ValidFragment")
	public EnterpriseWorksDetailsFragment(String ownerId,int sourceType) {
		this.ownerId = ownerId;
		this.sourceType = sourceType;
		Bundle args = new Bundle();
		args.putString("ownerId", ownerId);
		setArguments(args);
	}

	@Override
	protected boolean tryLoadData() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_works_details;
	}

	@Override
	protected void initViews(View view) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// userType is refreshed only for a logged-in user. Otherwise it keeps its last value while
		// the login screen opens.
		if (LoginUtil.isLoggedIn(context)){
			userType = LoginUtil.getLoginMessage(context).getUser_type();
		} else {
			openActivity(LoginActivity.class);
			ToastUtils.show("请先登录");
		}
	}

	@Override
	protected void dispatchInvisible() {
		super.dispatchInvisible();
		ownerId = getArguments().getString("ownerId");
		listPresenter = new NetworkErrorHandler(context, this);
		deletePresenter = new ApiErrorHandler(context, this);
		footerController = new DefaultLoadMoreView(context, this);
		footerView = footerController.createView();
		swipeRefreshLayout.setOnRefreshListener(this);
		// Pull-to-refresh is disabled by the user's gesture. The spinner appears only when
		// refreshData calls setRefreshing, although onRefresh stays registered.
		swipeRefreshLayout.setEnabled(false);
		refreshData();
	}

	private void refreshData() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (swipeRefreshLayout != null) {
				// The spinner and the first-page load run together 200 ms later, and only if the
				// layout exists at this point.
				swipeRefreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(true);
						loadFirstPage();
					}
				}, 200);
			}
		} else {
			// With no network, the retry text appears only when nothing is listed yet. Items
			// already shown stay on screen.
			if (worksList == null || worksList.size() <= 0) {
				showRetryText("暂时木有网络,刷新看看?");
			}
		}
	}


	/**
	 * Builds a new adapter and layout manager on every first-page load. The footer is added only
	 * when 20 or more items arrived, which matches the 20-item threshold in onLoadMore.
	 */
	public void onUnReadMsgUpdate() {
		worksAdapter = new WorksDetailsAdapter(context, worksList, this);
		HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(worksAdapter);
		mRecyclerView.setAdapter(adapter);
		if (worksList.size() >= 20) {
			RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
		}
		ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
		// With a span count of 1, the lookup lets the header and footer rows share the single
		// column layout with normal items.
		layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), layoutManager.getSpanCount()));
		mRecyclerView.setLayoutManager(layoutManager);
	}


	@Override
	public void loadFirstPage() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.show("网络不给力");
			swipeRefreshLayout.setRefreshing(false);
		} else {
			// pageNo goes back to 1 on every first-page load, so the count restarts after a
			// refresh.
			pageNo = 1;
			Map<String, String> map = new HashMap<>();
			map.put("id", ownerId);
			listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.WORKS_FILE_LIST, map);
		}
	}

	@Override
	public void onFirstResult(int requestCode, String result) {
		Logger.d("作品result-->" + result);
		// The list is cleared before parsing. If data is null, nothing is added and the adapter is
		// not rebuilt, so the no-data icon below is shown.
		worksList.clear();
		FileListBean fileListBean = GsonUtil.fromJson(result, FileListBean.class);
		List<FileListBean.DataBean> dataBeen = fileListBean.getData();
		if (dataBeen != null) {
			worksList.addAll(dataBeen);
			onUnReadMsgUpdate();
		}
		if (worksList.size() == 0) {
			showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
		} else {
			resetStatus();
		}
	}

	@Override
	public void onLoadMore() {
		// loadingMore stops a second page request while one is in flight. With no network the
		// footer switches to click-to-load so the user can retry.
		if (!loadingMore) {
			if (!NetworkUtils.isNetworkAvailable(context)) {
				ToastUtils.show("网络不给力");
				footerController.showClickToLoad(footerView);
			} else {
				// A first page with fewer than 20 items, for example 15, never triggers a page-2
				// request.
				if (worksList.size() >= 20) {
					// pageNo is raised before dispatching. onError and onFailure lower it again,
					// so after a failed load from page 1 it is back at 1.
					pageNo = pageNo + 1;
					loadingMore = true;
					footerController.showLoading(footerView);
					Map<String, String> map = new HashMap<>();
					map.put("id", ownerId);
					listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.WORKS_FILE_LIST, map);
				}
			}
		}
	}

	@Override
	public void onSecondResult(int requestCode, String result) {
		Logger.json(result);
		FileListBean fileListBean = GsonUtil.fromJson(result, FileListBean.class);
		List<FileListBean.DataBean> dataBeen = fileListBean.getData();
		// A null or empty page leaves the list unchanged and marks the footer as having no more
		// items.
		if (dataBeen != null && dataBeen.size() > 0) {
			worksList.addAll(dataBeen);
			worksAdapter.notifyDataSetChanged();
		} else {
			footerController.showNoMore(footerView);
		}
	}

	@Override
	public void requestData(int requestCode) {
		switch (requestCode){
			// 106 is the only code handled here. Other codes send nothing.
			case 106:
				Map<String, String> map_1 = new HashMap<>();
				map_1.put("id", String.valueOf(deleteId));
				Logger.d("--->" + deleteId);
				deletePresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.WORKS_DELETE, map_1);
				break;
		}
	}

	@Override
	public void onResult(int requestCode, String result) {
		switch (requestCode){
			case 106:
				ToastUtils.show("删除成功");
				// A successful delete closes the host activity instead of reloading the list.
				activity.finish();
				break;
		}

	}

	@Override
	public void onError(int requestCode, String msg) {
		ToastUtils.show(msg);
		// Codes other than 30 roll back pageNo, never below 1. For example, a failed page-2 load
		// with pageNo 3 leaves pageNo 2. Only code 2 resets the footer to click-to-load.
		if (30 != requestCode) {
			if (pageNo > 1) {
				pageNo = pageNo - 1;
			}
			if (requestCode == 2) {
				footerController.showClickToLoad(footerView);
			}
		}
	}

	@Override
	public void onFailure(int requestCode, String msg) {
		ToastUtils.show(msg);
		// Same rollback as onError, so a failed or erroring page request leaves pageNo and the
		// footer in the same state.
		if (30 != requestCode) {
			if (pageNo > 1) {
				pageNo = pageNo - 1;
			}
			if (requestCode == 2) {
				footerController.showClickToLoad(footerView);
			}
		}
	}

	@Override
	public void onStatus(int requestCode, boolean isLoading) {
		// Only the end of a request is acted on: loadingMore is cleared and the spinner stops.
		// loadingMore is set to true only in onLoadMore.
		if (30 != requestCode) {
			if (!isLoading) {
				this.loadingMore = isLoading;
				swipeRefreshLayout.setRefreshing(isLoading);
			}
		}
	}

	@Override
	public void onRefresh() {
		loadFirstPage();
	}

	@Override
	public void dismissStatus() {
		// With no network, only the toast appears and the current status view stays. Otherwise the
		// status is cleared and a delayed first-page load starts.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.show("网络不给力");
		} else {
			super.dismissStatus();
			refreshData();
		}
	}

	@Override
	public void onWorkAction(final int position, final View view, final FileListBean.DataBean dataBean) {
		// The action is chosen by the ID of the clicked view. Any other view ID does nothing.
		switch (view.getId()){
			case R.id.tv_delete:
				deleteId = dataBean.getId();
				Logger.d("--->" + deleteId);
				showDeleteDialog();
				break;
			case R.id.ll_works:
				Bundle bundle = new Bundle();
				// The whole item is passed under the key "data" as a Serializable for the details
				// screen.
				bundle.putSerializable("data", dataBean);
				openActivity(WorksDetailsActivity.class, bundle);
				break;
		}
	}

	private void showDeleteDialog() {
		// Only the positive button sends request 106, using the deleteId stored when the item's
		// delete button was clicked. The negative button has no listener.
		new ConfirmDialog.Builder(getActivity()).setTitle("提示").setMessage("删除后不能恢复，是否要删除？?")
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.d("--->" + deleteId);
						requestData(106);
					}
				}).setNegativeButton("取消", null).show();
	}
}
