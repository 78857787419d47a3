/*
 * Fragment that shows a pending bid's details layout and keeps the order id, position and callback
 * passed to its constructor. Its thirteen views are filled in by the matching view binder.
 * dispatchInvisible builds an ApiErrorHandler with this fragment as its callback and then calls
 * requestData with task 87.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import unnamed.ApiErrorHandler;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;

/**
 * Takes the order id, position and listener up front; the no-argument constructor lets the
 * framework rebuild it on its own.
 */
public class EnterpriseBidPendingDetailsFragment extends BaseFragment implements RequestCallback2
{
	@BindView(R.id.tv_order_number)
	TextView mTvOrderNumber;
	@BindView(R.id.tv_order_type)
	TextView mTvOrderType;
	@BindView(R.id.tv_activity_name)
	TextView mTvActivityName;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.tv_budget)
	TextView mTvBudget;
	@BindView(R.id.tv_reference_case)
	TextView mTvReferenceCase;
	@BindView(R.id.tv_reference_picture)
	ImageView mTvReferencePicture;
	@BindView(R.id.tv_industry)
	TextView mTvIndustry;
	@BindView(R.id.tv_requirements)
	TextView mTvRequirements;
	@BindView(R.id.ll_requirements)
	LinearLayout mLlRequirements;
	@BindView(R.id.tv_customer)
	TextView mTvCustomer;
	@BindView(R.id.tv_customer_phone)
	TextView mTvCustomerPhone;
	@BindView(R.id.tv_regional)
	TextView mTvRegional;
	/**
	 * These fields are final, so they are fixed at construction. An instance made through the
	 * no-argument constructor has a null id, position 0 and a null listener.
	 */
	private  final String orderId;
	private  final int position;
	private final RequestCallback listener;

	public EnterpriseBidPendingDetailsFragment() {
		// Delegates to the full constructor, so each final field is still assigned exactly once.
		this(null, 0, null);
	}

	public EnterpriseBidPendingDetailsFragment(String orderId, int position, RequestCallback listener) {
		this.orderId = orderId;
		this.listener = listener;
		this.position = position;
	}

	private ApiErrorHandler presenter;
	@Override
	protected boolean tryLoadData() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bid_pending_details;
	}

	@Override
	protected void initViews(View view) {

	}

	@Override
	protected void dispatchInvisible() {
		super.dispatchInvisible();
		// The handler is given this fragment, so its replies come back through the
		// RequestCallback2 methods below.
		presenter =new ApiErrorHandler(context,this);
         requestData(87);
	}

	@Override
	public void requestData(int type) {

	}
	@Override
	public void onResult(int type, String jsonData) {

	}

	@Override
	public void onError(int taskType, String msg) {

	}

	@Override
	public void onFailure(int taskType, String failureMsg) {

	}

	@Override
	public void onStatus(int taskType, boolean status) {

	}
}
