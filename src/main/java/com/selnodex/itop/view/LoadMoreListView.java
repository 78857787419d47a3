/*
 * ListView that asks for more data when scrolled to its end. It listens to its own scroll events:
 * onScroll records the item count, and when scrolling stops on the last item it adds a footer,
 * marks itself as loading and calls the OnLoadMoreListener. finishLoadMore must be called when
 * loading ends; it removes the footer and allows the next request.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.selnodex.itop.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	private boolean isLoadingMore = false;

	private Context context;

	private View footerView;
	private int totalItemCount;
	private OnLoadMoreListener loadMoreListener;

	public LoadMoreListView(Context context) {
		super(context);
		initView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		footerView = LayoutInflater.from(context).inflate(R.layout.view_foot, null);

		// ListView keeps a single scroll listener, so another setOnScrollListener call replaces
		// this one and stops the load trigger.
		this.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int lastItem = view.getLastVisiblePosition();

		// totalItemCount includes headers and footers. With 20 rows and no headers, coming to rest
		// with position 19 visible triggers a load.
		if (!isLoadingMore && scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastItem == totalItemCount - 1) {

			isLoadingMore = true;

			// While the footer is shown the count is one higher, and isLoadingMore blocks repeat
			// triggers until finishLoadMore runs.
			addFooterView(footerView);

			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void finishLoadMore() {
		isLoadingMore = false;
		removeFooterView(footerView);
	}

	public interface OnLoadMoreListener {
		public void onLoadMore();
	}
}
