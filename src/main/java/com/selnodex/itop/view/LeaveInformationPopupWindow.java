/*
 * Shows a product list for an anchor text view in a drop-down popup and pages further products in
 * from the server. Construction inflates the list layout and immediately shows it in an inner
 * PopupWindow below the anchor. The public bindAdapter, which is also rerun after each page, wraps
 * the shared product list in a header/footer adapter on a single-column staggered grid. onLoadMore
 * requests the next page of 20, and onSecondResult appends the parsed rows and rebinds. onError,
 * onFailure or a parse failure roll pageIndex back and offer click-to-load. onSelected passes a
 * chosen value on to the PopupListener.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.opus.LeaveInformationIActivity;
import com.selnodex.itop.adapter.opus.LeaveInformationPopuWindowAdapter;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.MyProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.DefaultLoadMoreView;
import unnamed.GenericJsonParser;
import unnamed.LoadMoreListener;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PopupListener;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.SelectionListener;
import unnamed.ToastUtils;

public class LeaveInformationPopupWindow extends PopupWindow implements SwipeRefreshLayout.OnRefreshListener,
		PopupListener, LoadMoreListener, RequestCallback2, SelectionListener {
	private Context context;
	SwipeRefreshLayout rl_layout;
	RecyclerView recyclerView;
	private LeaveInformationPopuWindowAdapter adapter;
	private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
	private PopupWindow contentPopupWindow;
	/**
	 * The caller's list is kept by reference, so pages appended in onSecondResult also show up in
	 * the caller's list.
	 */
	private List<MyProductBean> products;
	private PopupListener listener;
	private boolean loading = false;
	/**
	 * 1-based number of the page last requested. It is raised before each request and lowered
	 * again when the request fails.
	 */
	private int pageIndex = 1;
	private final View footerView;
	private TextView anchorView;
	private int totalCount = 0;
	private LeaveInformationIActivity activity;
	private boolean loadMoreDisabled = false;// 是否禁用加载更多

	private final NetworkErrorHandler productPresenter;
	private final DefaultLoadMoreView footerPresenter;

	public LeaveInformationPopupWindow(Context context, List<MyProductBean> products, PopupListener listener,
			TextView anchorView, LeaveInformationIActivity activity) {
		// super receives the anchor as this window's content view, while the visible list is shown
		// by contentPopupWindow.
		super(anchorView);
		this.context = context;
		this.products = products;
		this.listener = listener;
		this.anchorView = anchorView;
		this.activity = activity;
		// initViews reads anchorView, so it must run after that field is set. It shows the popup
		// right away.
		this.initViews();

		productPresenter = new NetworkErrorHandler(context, this);
		footerPresenter = new DefaultLoadMoreView(context, this);
		footerView = footerPresenter.createView();
		// Pull-to-refresh is handed to the activity rather than to this class's onRefresh.
		rl_layout.setOnRefreshListener(activity);
	}

	/**
	 * 绑定滚动时监听事件
	 */
	private void addLoadMoreListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (loadMoreDisabled) {
					return;
				}
				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if (manager.getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动到底部

					int lastChildPosition = recyclerView
							.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

					// Once the last attached child is the last item the adapter reports, footer
					// included, the footer switches to its no-more state. The check runs only when
					// scrolling comes to rest.
					if (lastChildPosition >= manager.getItemCount() - 1) {// 数据集的数目已滚动完
						footerPresenter.showNoMore(footerView);
					}
				}
			}
		});
	}

	private void initViews() {
		View leftFilterView = LayoutInflater.from(context).inflate(R.layout.leaveinformation_popupwindow, null, false);

		rl_layout = (SwipeRefreshLayout) leftFilterView.findViewById(R.id.rl_layout);

		recyclerView = (RecyclerView) leftFilterView.findViewById(R.id.recycler_view);

		// The width wraps the content and the height is fixed at 200, which PopupWindow takes as
		// pixels.
		contentPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, 200);
		contentPopupWindow.setContentView(leftFilterView);
		contentPopupWindow.setFocusable(true);
		contentPopupWindow.showAsDropDown(anchorView);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The inner popup is the one actually on screen, so it has to be closed along with this
		// one.
		if (contentPopupWindow != null) {
			contentPopupWindow.dismiss();
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void requestData(int code) {

	}

	@Override
	public void onResult(int code, String msg) {

	}

	@Override
	public void onError(int code, String msg) {
		// Undoing the increment from onLoadMore makes the next attempt ask for the same page. For
		// example, pageIndex goes from 2 to 3 for the request and back to 2 here.
		pageIndex--;
		footerPresenter.showClickToLoad(footerView);
	}

	@Override
	public void onFailure(int code, String msg) {
		pageIndex--;
		footerPresenter.showClickToLoad(footerView);
	}

	@Override
	public void onStatus(int code, boolean msg) {
		// loading is cleared only when a status of false arrives; until then onLoadMore ignores
		// further calls.
		if (!msg) loading = false;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			if (!NetworkUtils.isNetworkAvailable(context)) {
				ToastUtils.show("网络不给力");
				footerPresenter.showClickToLoad(footerView);
			} else {
				// Fewer than 20 products means the first page was not full, so no request is sent
				// and pageIndex is left unchanged.
				if (products.size() >= 20) {// 必须大于等于20条才可以加载
					pageIndex++;
					loading = true;
					footerPresenter.showLoading(footerView);
					Map<String, String> map = new HashMap<>();
					map.put("Product_type", "");
					map.put("Title", "");
					map.put("Check_status", "2");
					map.put("Show", "false");
					// PageCount asks for 20 rows per page, matching the threshold above.
					map.put("PageIndex", "" + pageIndex);
					map.put("PageCount", "20");
					map.put("OrderByValue", "");
					map.put("OrderBy", "");
					productPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.MY_PRODUCT_LIST, map);
				}
			}
		}
	}

	@Override
	public void onFirstResult(int code, String msg) {

	}

	@Override
	public void onSecondResult(int code, String json) {
		GenericJsonParser<MyProductBean> parser = new GenericJsonParser<>(MyProductBean.class);
		try {
			// The response must be an object whose data member holds rows (read as a string and
			// parsed into a list) and total (read as 0 when absent).
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsondata = jsonObject.getJSONObject("data");
			String items = jsondata.getString("rows");
			totalCount = jsondata.optInt("total", 0);
			// The returned page is appended to the list, and the adapter is rebuilt.
			this.products.addAll(parser.parseList(items));
			this.bindAdapter();
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed response is handled like a failed request: the page number is rolled
			// back and click-to-load is offered.
			pageIndex--;
			footerPresenter.showClickToLoad(footerView);
		}
	}

	public void bindAdapter() {
		// Each call builds new adapters around the same list, so the whole list is rebound rather
		// than only the new rows.
		adapter = new LeaveInformationPopuWindowAdapter(AppContext.appContext, products, this);
		headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
		// 设置Adapter
		recyclerView.setAdapter(headerFooterAdapter);
		if (products.size() >= 20) {
			// The load-more footer is attached only when at least one full page of 20 is present.
			RecyclerViewUtils.setFooterView(recyclerView, footerView);
		}
			// A single span makes the staggered grid a plain vertical column.
			ExStaggeredGridLayoutManager mLayoutManager2 = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

			// HeaderSpanSizeLookup reads the adapter back from the RecyclerView, so setAdapter has
			// to run before this.
			mLayoutManager2.setSpanSizeLookup(new HeaderSpanSizeLookup(
					(HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), mLayoutManager2.getSpanCount()));
			recyclerView.setLayoutManager(mLayoutManager2);
			
	}

	@Override
	public void onSelected(String val) {
		if (listener != null) {
			listener.onSelected(val);
		}
	}
}
