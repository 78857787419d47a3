/*
 * Runs the screen for buying a custom service, where the user picks balance, WeChat or Alipay
 * payment and pays the amount shown in mTvTotalNum. initData asks the server for guest information
 * or for the wallet balance, depending on whether the user is logged in. The balance reply fills
 * the balance field and its label. setBank records the chosen option in payType and updates the
 * icon highlight. The pay button then calls registerMessageReceiver. For balance payment it checks
 * the balance and opens SmsPaymentActivity; for the other two options it sends a buy request
 * (event 54). That reply is read again according to payType and handed to WeChat, or to Alipay on
 * a worker thread that reports back through payHandler.
 */
package com.selnodex.itop.activity.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.JsonResult;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.UserGetUserWalletBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.PayResult;
import com.selnodex.itop.model.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.PayScene;
import unnamed.ActivityNavigator;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.ClickGuard;
import unnamed.PaymentHelper;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;

/**
 *      开通定制服务
 */

public class OpenCustomServiceActivity extends BaseActivity implements RequestCallback2 {


    /**
     * The presenter is created in initData, so every requestData call depends on initData having
     * run first.
     */
    private ApiErrorHandler presenter;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;//


    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;//总金额

    @BindView(R.id.bank_icon_iv1)
    ImageView mBankIconIv1;
    @BindView(R.id.bank_icon_iv2)
    ImageView mBankIconIv2;
    @BindView(R.id.bank_icon_iv3)
    ImageView mBankIconIv3;
    @BindView(R.id.tvbtn_charge)
    TextView mTvbtnCharge;//立即支付

    @BindView(R.id.membership_upgrade_balance)
    TextView mMembershipUpgradeBalance;

    /**
     * The values are 1 for balance, 2 for WeChat and 3 for Alipay. The default of 1 matches the
     * first icon that initListeners selects.
     */
    private int payType = 1;//支付方式：余额支付或者微信或者支付宝

    /**
     * This value is sent as the product Id in both buy requests and in the bundle for SMS payment.
     */
    private String productId = "0";// 托管产品Id

    private final int defaultPayType = 1;
    /**
     * The balance stays 0.0 until the reply to event 122 arrives. Guests get event 20 instead, so
     * for them it stays 0.0.
     */
    private double balance;// 可用余额
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Only a PostResult with exactly this tag closes the screen. Every other event is left to
        // the base class.
        if (event.getTag().equals("open_custom_service_activity")) {
            finish();
        }
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        Logger.d("mId-->" + productId);
        // Guests get the guest-info request (20) and logged-in users get the wallet request (122).
        // Only 122 has a handler in onResult.
        if (!LoginUtil.isLoggedIn(activityContext)) {
            requestData(20);
        } else {
            requestData(122);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_custom_service;
    }

    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("开通定制服务");
    }

    @Override
    protected void initListeners() {
        // The first icon is selected at start to match the default payType of 1.
        mBankIconIv1.setSelected(true);
    }

    @Override
    public void requestData(int event) {
        switch (event) {
            case 20:
                Map<String, String> params20 = new HashMap<>();
                presenter.sendParams(event, activityContext, ApiConstants.ApiEndpoints.GUEST_INFO, params20);
                break;

            case 122://  获取用户钱包余额
                Map<String, String> params7 = new HashMap<>();
                presenter.sendParams(event, activityContext, ApiConstants.ApiEndpoints.AUTH_GET_USER_WALLET_PAGELIST, params7);
                break;

            case 54://托管式购买

                Logger.d("pay_type");
                // Only WeChat and Alipay have cases here. With payType 1 this branch sends
                // nothing, but the balance path never reaches it anyway.
                switch (payType) {
                    case 2:  // 微信支付
                        Logger.d("pay_type");
                        Map<String, String> params = new HashMap<>();
                        params.put("Id", productId); // 托管产品Id

                        // The server's Pay_type code is a different value from the local payType.
                        // WeChat sends "6" here and Alipay sends "5".
                        params.put("Pay_type", "6");
                        params.put("Pay_scene", PayScene.CUSTOM_SERVICE);
                        // The price is the text of the total view, sent unchanged.
                        params.put("Price", mTvTotalNum.getText().toString());

                        presenter.sendParams(event, activityContext, ApiConstants.ApiEndpoints.PRODUCT_BUY, params);
                        break;
                    case 3://支付宝支付
                        Logger.d("pay_type");
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("Id", productId); // 托管产品Id
                        params1.put("Pay_type", "5");
                        params1.put("Pay_scene", PayScene.CUSTOM_SERVICE);
                        params1.put("Price", mTvTotalNum.getText().toString());

                        presenter.sendParams(event, activityContext, ApiConstants.ApiEndpoints.PRODUCT_BUY, params1);
                        break;

                }

                break;



            default:

        }
    }

    @Override
    public void onResult(int event, String result) {
        Logger.d("result-->" + result.toString());
        switch (event) {
            case 122:    //  获取用户钱包余额接口
                // If the server returns a price of 120.5, for example, balance becomes 120.5 and
                // the label reads "(可用余额120.5元)".
                JsonResult<UserGetUserWalletBean> walletBeanJsonResult = GsonUtil.fromJson(result, UserGetUserWalletBean.class);
                UserGetUserWalletBean walletBean = walletBeanJsonResult.getData();
                balance = walletBean.getPrice();
                mMembershipUpgradeBalance.setText("(可用余额" + balance + "元)");

                break;
            case 54://托管式购买

                // The reply is parsed according to payType when it arrives, not when the request
                // was sent.
                switch (payType) {
                    case 2:  // 微信支付
                        Logger.e("result=" + result.toString());
                        // The whole reply becomes a WxPayBean and is passed to PaymentHelper. This
                        // class shows no handling of the WeChat outcome.
                        WxPayBean wx = new Gson().fromJson(result, WxPayBean.class);
                        PaymentHelper.payWithWechat(wx, OpenCustomServiceActivity.this);
                        break;
                    case 3:// 支付宝支付
                        final ZfbPayBean zfbPayBean = new Gson().fromJson(result, ZfbPayBean.class);
                        // payV2 waits for the Alipay result, so it runs on a new thread and posts
                        // its result map to payHandler.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OpenCustomServiceActivity.this);
                                Map<String, String> result = alipay.payV2(zfbPayBean.getData().getData(), true);
                                Logger.d("支付支付返回信息：" + result.toString());
                                // what = 1 is the only case payHandler handles, and that case
                                // casts obj back to the result map.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);

                            }
                        };
                        new Thread(payRunnable).start();


                        break;

                }

                break;



        }
    }

    @Override
    public void onError(int event, String msg) {
        // Both server errors and failures only show the message, and the payment state is left as
        // it was.
        ToastUtils.show(msg);
    }

    @Override
    public void onFailure(int event, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStatus(int event, boolean isLoading) {
    }

    @OnClick({R.id.btn_bank_action, R.id.btn_weixin_action, R.id.btn_alipay_action, R.id.tvbtn_charge, R.id.tv_recharge})
    void setBank(View view) {
        // The click guard applies to all five views, so selecting a payment option is rate-limited
        // too, not just paying.
        if (!ClickGuard.allowClickWithToast()) return;
        switch (view.getId()) {
            case R.id.btn_bank_action://余额支付
                highlightPaymentOption(mBankIconIv1);
                payType = 1;
                break;
            case R.id.btn_weixin_action://微信支付
                highlightPaymentOption(mBankIconIv2);
                payType = 2;
                break;
            case R.id.btn_alipay_action://支付宝支付
                highlightPaymentOption(mBankIconIv3);
                payType = 3;
                break;
            case R.id.tvbtn_charge://立即支付
                // Only empty text is refused here. Any other text goes on unchanged to the payment
                // step.
                if (TextUtils.isEmpty(mTvTotalNum.getText().toString())) {
                    ToastUtils.show("请输入托管金额");
                    return;
                }
                // This call starts the payment for the selected option; it does not register
                // anything.
                registerMessageReceiver();
                break;
            case R.id.tv_recharge: // 充值余额
                startActivityWithExtras(WalletChargeActivity.class,null);
                break;

        }
    }


    /**
     * Sends the payment down a route chosen by payType. Balance payment is checked and finished
     * locally through SmsPaymentActivity, while WeChat and Alipay both go through requestData(54).
     */
    private void registerMessageReceiver() {
        switch (payType) {
            case 1:  // 余额支付
                String total = mTvTotalNum.getText().toString();// 本次支付总金额
                Logger.d("total");
                // A balance equal to or above the total is enough; for example, 50.0 against 50 is
                // accepted.
                if (balance >= Double.parseDouble(total)) {// 余额充足，进入短信支付
                    // The SMS screen gets pay_type "0" for balance payment, plus the price,
                    // product id and pay scene.
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_type", "0");
                    bundle.putString("price", total);
                    bundle.putString("id", productId);
                    bundle.putString("pay_scene", PayScene.CUSTOM_SERVICE);
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                } else {
                    ToastUtils.show("余额不足，请选择其他的支付方式或者选择充值");
                }
                break;
            case 2:  // 微信支付
                requestData(54);
                break;
            case 3:// 支付宝支付
                requestData(54);
                break;

        }
    }

    /**
     * All three icons are cleared first, so exactly one icon stays selected after each choice.
     */
    private void highlightPaymentOption(ImageView imageView) {
        mBankIconIv1.setSelected(false);
        mBankIconIv2.setSelected(false);
        mBankIconIv3.setSelected(false);
        imageView.setSelected(true);
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        // A successful payment opens CustomManagementActivity and closes this
                        // screen. Any other status shows a toast and leaves the screen open.
                        ActivityNavigator.startActivity(activityContext, CustomManagementActivity.class, null);
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "6002"))
                            ToastUtils.show("网络连接异常");
                        else if (TextUtils.equals(resultStatus, "6001"))
                            ToastUtils.show("支付取消");
                        else
                            ToastUtils.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
