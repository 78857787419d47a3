/*
 * Receives WeChat Pay results that arrive by intent and turns each result into result-screen text,
 * EventBus PostResult messages and navigation. onCreate binds the views, registers with EventBus
 * and passes the launching intent to the IWXAPI, which calls back onResp; onNewIntent does the
 * same for later intents. onResp reads the order number, back action and amount from WxPayAction
 * statics, then branches on the error code and then on the back action. One back action goes on to
 * request 206 through the presenter, and onResult turns the reply into a product id and opens
 * EditWebActivity. onDestroy clears those statics and unregisters from EventBus.
 */
package com.selnodex.itop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.GetProductPayOrderNoBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.pay.WxPayAction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

public class WXPayEntryActivity extends Activity implements RequestCallback2, IWXAPIEventHandler
{

	private static final String logTag = "WXPay";

	/**
	 * Set in onCreate; onNewIntent relies on it already existing.
	 */
	private IWXAPI wxApi;

	@BindView(R.id.default_toolbar_view)
	View defaultToolbarView;
	@BindView(R.id.iv_back)
	TextView ivBack;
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
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_result)
	TextView tvResult;
	@BindView(R.id.tv_desc)
	TextView tvDesc;

	private Bundle extras;
	private ResultListener presenter;
	/**
	 * Captured in onResp before requestData(206) reads it, so the request always carries the order
	 * number from the current response.
	 */
	private String payOrderNo;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pay_result);
		// The presenter must exist before onResp can call requestData.
		presenter = new ApiErrorHandler(this, this);

		// Views are bound before handleIntent because the failure and cancel branches of onResp
		// write to them.
		ButterKnife.bind(this);
		// Registration is undone in onDestroy; the two empty @Subscribe methods below are what
		// make this class a valid subscriber.
		EventBus.getDefault().register(this);


		//通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		//把收到的 Intent 交给 IWXAPI，由它回调 onReq / onResp
		wxApi.handleIntent(getIntent(), this);
	}

	@Subscribe
	public void onPayMessage(MessageEvent messageEvent)
	{}

	private void setupToolbar()
	{
		returnBack.setVisibility(View.GONE);
		toolbarTitle.setText("支付");
	}


	@Subscribe
	public void onEventMainThread(MessageEvent MessageEvent)
	{
	}


	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent instead of the one that first
		// launched the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq arg0)
	{
	}

	@Override
	public void onResp(BaseResp resp)
	{
		// Responses other than payment ones are ignored without finishing the activity.
		if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			return;
		}
		WxPayAction.getPayUseing();
		WxPayAction.getWwwType();

		// These values are read from static state in WxPayAction rather than from resp itself.
		payOrderNo = WxPayAction.getOrderNo();
		String backAction = WxPayAction.getBackAction();
		final String amount = WxPayAction.getAmount();
		Logger.d("onResp--->:" + backAction);
		// The SDK codes are 0 for success, -1 for a general error and -2 for a user cancel. Any
		// other code except this one leaves the screen unchanged.
		if (resp.errCode == 800)
		{
			ToastUtils.show("请重新操作、谢谢");
			Logger.d("onResp--->:" + "请重新操作");
			String[] strings;
			{
				// Back actions other than these two post nothing, and the activity still finishes
				// below.
				switch (backAction)
				{
					case "wx_pay":
						EventBus.getDefault().post(new PostResult("wx_pay", "error"));
						break;
					case "WX_AMOUNT":
						strings = new String[]{"error", "0"};
						EventBus.getDefault().post(new PostResult("WX_AMOUNT", strings));
						break;
				}
			}
			finish();
		}
		else if (resp.errCode == 0)
		{
			// Every case finishes at once except business_card_maker_pay, which waits for request
			// 206, and default, which only starts MainActivity.
			switch (backAction)
			{
				case "wx_pay":
					EventBus.getDefault().post(new PostResult("wx_pay", "success"));
					finish();
					break;
				case "WX_AMOUNT":
					// The WX_AMOUNT message carries status and amount as a pair, for example
					// {"success", "12.00"}.
					String[] strings = {"success", amount};
					EventBus.getDefault().post(new PostResult("WX_AMOUNT", strings));
					finish();
					break;
				case "wx_pay_template":
					EventBus.getDefault().post(new PostResult("wx_pay_template"));
					finish();
					break;
				case "wx_pay_material":
					extras = new Bundle();
					extras.putString("start_activity_key", "add_edit_web");
					ActivityNavigator.startActivity(this, EditWebActivity.class, extras);
					EventBus.getDefault().post(new PostResult("wx_pay_material"));
					finish();
					break;
				case "business_card_maker_pay":
					// ivBack is hidden so it cannot be pressed while the product lookup is
					// running.
					if (ivBack != null)
						ivBack.setVisibility(View.INVISIBLE);
					//制作完名片，要产品的信息
					if (WxPayAction.getActivity() != null)
					{
						WxPayAction.getActivity().finish();
					}
					requestData(206);
					break;
				default:
					extras = new Bundle();
					extras.putString(MainActivity.intentKey, "success");
					ActivityNavigator.startActivity(this, MainActivity.class, extras, true);
					break;
			}
			// The toast shows for every success branch, including those that have already called
			// finish.
			ToastUtils.show("支付成功");
			Logger.d("onResp--->:" + "支付成功");
		}
		else if (resp.errCode == -1)
		{
			// Only WX_AMOUNT and wx_pay finish here; for any other back action the failure screen
			// stays visible.
			toolbarTitle.setText("支付失败");
			ivIcon.setVisibility(View.GONE);
			tvResult.setText("您的订单支付失败哦!~");
			tvDesc.setVisibility(View.GONE);
			ToastUtils.show("支付失败");
			Logger.d("onResp--->:" + "支付失败");
			switch (backAction)
			{
				case "WX_AMOUNT":
					String[] strings = {"error", "0"};
					EventBus.getDefault().post(new PostResult("WX_AMOUNT", strings));
					finish();
					break;
				case "wx_pay":
					EventBus.getDefault().post(new PostResult("wx_pay", "error"));
					finish();
					break;
			}
		}
		else if (resp.errCode == -2)
		{
			toolbarTitle.setText("取消支付");
			ivIcon.setVisibility(View.GONE);
			tvResult.setText("您的订单已取消支付哦!~");
			tvDesc.setVisibility(View.GONE);
			Logger.d("onResp--->:" + "取消支付");
			ToastUtils.show("取消支付");
			switch (backAction)
			{
				case "WX_AMOUNT":
					String[] strings = {"cancel", "0"};
					EventBus.getDefault().post(new PostResult("WX_AMOUNT", strings));
					break;
				case "wx_pay":
					EventBus.getDefault().post(new PostResult("wx_pay", "cancel"));
					break;
			}
			// Cleared so that a later response cannot reuse this back action or amount; this
			// branch always finishes.
			WxPayAction.setAmount("");
			WxPayAction.setBackAction("");
			finish();
		}
	}


	@OnClick({R.id.default_toolbar_view, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv, R.id.toolbar_title, R.id.toolbar_layout, R.id.iv_icon, R.id.tv_result, R.id.iv_back, R.id.tv_desc})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.default_toolbar_view:
				break;
			case R.id.return_back:
			case R.id.iv_back:
				// Only pickMode 1 navigates; any other value makes the back buttons do nothing.
				switch (AppContext.pickMode)
				{
					case 1:
						ActivityNavigator.startActivity(this, MainActivity.class, null, true);
						break;
				}
				break;
			case R.id.toolbar_right_img:
				break;
			case R.id.toolbar_right_btn:
				break;
			case R.id.toolbar_right_tv:
				break;
			case R.id.toolbar_title:
				break;
			case R.id.toolbar_layout:
				break;
			case R.id.iv_icon:
				break;
			case R.id.tv_result:
				break;
			case R.id.tv_desc:
				break;
		}
	}





	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Resets the shared payment state so that the next payment starts from empty values.
		WxPayAction.setBackAction("");
		WxPayAction.setAmount("");
		WxPayAction.setOrderNo("");
		WxPayAction.setProductId("");
		EventBus.getDefault().unregister(this);

	}

	@Override
	public void requestData(int taskId)
	{
		switch (taskId)
		{
			case 206: //按支付订单号拉取产品信息
				Map<String, String> map = new HashMap<>();
				// The server receives the order number under the key "Pay_order_no".
				map.put("Pay_order_no", payOrderNo);
				presenter.sendParams(taskId, this, ApiConstants.ApiEndpoints.GET_PRODUCT_PAY_ORDER_NO, map);
				break;
		}
	}

	@Override
	public void onResult(int taskId, String str)
	{
		switch (taskId)
		{
			case 206:
				GetProductPayOrderNoBean getProductPayOrderNoBean = GsonUtil.fromJson(str, GetProductPayOrderNoBean.class);
				// Each level is checked; if any level is missing, nothing happens and the result
				// screen stays.
				if (getProductPayOrderNoBean != null && getProductPayOrderNoBean.getData() != null && getProductPayOrderNoBean.getData().getEntity() != null)
				{
					Long id = getProductPayOrderNoBean.getData().getEntity().getId();
					Bundle bundle = new Bundle();
					// String.valueOf turns a null id into the text "null" rather than throwing.
					bundle.putString("product_id", String.valueOf(id));
					bundle.putString("start_activity_key", "edit_web");
					ActivityNavigator.startActivity(this, EditWebActivity.class, bundle, true);
				}
				break;

		}
	}

	@Override
	public void onError(int taskId, String str)
	{
	}

	@Override
	public void onFailure(int taskId, String str)
	{

	}

	@Override
	public void onStatus(int taskId, boolean todo)
	{
	}

}
