/*
 * Takes a trusteeship payment for the demand whose id comes in the intent, paid from the wallet
 * balance or through one of two external payment SDKs. On each resume it sends a request, which is
 * the wallet-balance request when logged in, and onResult stores and shows the balance it returns.
 * The typed amount is mirrored into a total field, and the charge button pays that total with the
 * option chosen by the three option buttons. The wallet option opens SMS payment confirmation when
 * the balance covers the total. The two gateway options request a pay order, and onResult hands
 * the reply to the WeChat helper or to Alipay's PayTask. Requests and replies are matched by
 * action number through the presenter.
 */
package com.selnodex.itop.activity.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import unnamed.PaymentHelper;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;

public class TrusteeshipActivity extends BaseActivity implements RequestCallback2 {
    /**
     * Intent extra key for the demand id that initData reads and every payment request sends.
     */
    public static String DEMAND_ID_KEY = "demand_id";
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bank_icon_iv1)
    ImageView mBankIconIv1;
    @BindView(R.id.bank_icon_iv2)
    ImageView mBankIconIv2;
    @BindView(R.id.bank_icon_iv3)
    ImageView mBankIconIv3;
    @BindView(R.id.tvbtn_charge)
    TextView mTvbtnCharge;
    @BindView(R.id.tv_membership_upgrade_balance)
    TextView mMembershipUpgradeBalance;

    /**
     * Sends every request; each reply comes back to this activity's callback methods with the
     * action number it was sent with.
     */
    private ApiErrorHandler presenter;
    private String demandId;
    /**
     * Wallet balance from the latest wallet reply; it stays 0 until one arrives.
     */
    private double balance;
    /**
     * Current payment option: 1 is the wallet, and 2 and 3 are the two gateway options. The
     * default of 1 matches mBankIconIv1 being selected in initWidgets.
     */
    private int payType = 1;
    private final int defaultType = 1;
    /**
     * Copy of payType taken when a pay-order request is sent, so the reply goes to the SDK of the
     * option that made the request even if the user switches options while waiting.
     */
    private int pendingPayType;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The presenter is created here, and every requestData call relies on it.
        presenter = new ApiErrorHandler(activityContext, this);
        demandId= getIntent().getStringExtra(DEMAND_ID_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the balance is refreshed when the user comes back from the
        // wallet charge screen opened by tv_recharge.
        if (!LoginUtil.isLoggedIn(activityContext)) {
            requestData(20);
        } else {
            requestData(122);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship;
    }

    @Override
    protected void initWidgets() {
        setTitleText("托管管理");
        // Starts with the first option highlighted to match the default payType.
        mBankIconIv1.setSelected(true);
    }

    @Override
    protected void initListeners() {
        mEtPrice.addTextChangedListener(new TextWatcher() {  //动态设置控件文本
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The total copies the typed text exactly; the charge path reads this total, not
                // the edit text, so the total is what gets checked and sent.
                mTvTotalNum.setText(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.btn_bank_action, R.id.btn_weixin_action, R.id.btn_alipay_action, R.id.tv_recharge, R.id.tvbtn_charge})
    void setBank(View view) {
        switch (view.getId()) {
            case R.id.btn_bank_action:
                selectBank(mBankIconIv1);
                payType = 1;
                break;
            case R.id.btn_weixin_action:
                selectBank(mBankIconIv2);
                payType = 2;
                break;
            case R.id.btn_alipay_action:
                selectBank(mBankIconIv3);
                payType = 3;
                break;
            // An empty total is rejected here, while text such as "." still reaches the wallet
            // path, which rejects it there when it cannot be parsed.
            case R.id.tvbtn_charge:
                if (TextUtils.isEmpty(mTvTotalNum.getText().toString())) {
                    ToastUtils.show("请输入托管金额");
                } else {
                    registerMessageReceiver();
                }
                break;
            case R.id.tv_recharge:
                startActivityWithExtras(WalletChargeActivity.class, null);
                break;
        }
    }

    /**
     * Starts payment for the current payType. The wallet option is checked locally, and the
     * gateway options go to the server.
     */
    private void registerMessageReceiver() {
        switch (payType) {
            case 1:
                String total = mTvTotalNum.getText().toString();
                Logger.d("total-->" + total);
                double amount;
                try {
                    // For example, "12.5" parses to 12.5, so a balance of 20.0 goes on to SMS
                    // confirmation while 10.0 is refused.
                    amount = Double.parseDouble(total);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入托管金额");
                    break;
                }
                // A balance equal to the total is accepted. balance is 0 until the wallet
                // request returns, so an early tap is refused for any positive total.
                if (balance >= amount) {
                  Bundle bundle = new Bundle();
                    bundle.putString("pay_type", "0");
                    // The SMS screen gets the total as its original text, not the parsed number.
                    bundle.putString("price", total);
                    bundle.putString("id", demandId);
                    bundle.putString("pay_scene", PayScene.TRUSTEESHIP);
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                    // Finishing means Back from the SMS payment screen does not return here.
                    finish();
                } else {
                    ToastUtils.show("余额不足，请选择其他的支付方式或者选择充值");

                }
                break;
            case 2:
                // Both gateway choices share action 54, and the payType recorded when the request
                // is sent decides which SDK handles the reply.
                requestData(54);
                break;
            case 3:
                requestData(54);
                break;
        }
    }

    /**
     * Keeps exactly one of the three option icons selected.
     */
    private void selectBank(ImageView view) {
        mBankIconIv1.setSelected(false);
        mBankIconIv2.setSelected(false);
        mBankIconIv3.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public void requestData(int action) {
        HashMap<String, String> params;
        switch (action) {
            case 20:
                params = new HashMap<>();
                presenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.HOMEPAGE, params);
                break;
            case 54:
                Logger.d("pay_type");
                pendingPayType = payType;
                switch (payType) {
                    case 2:
                        params = new HashMap<>();
                        params.put("Id", demandId);
                        params.put("Pay_type", "6");
                        params.put("Pay_scene", PayScene.TRUSTEESHIP);
                        // The trimmed total is sent as the price string, so leading or trailing
                        // spaces in the typed text do not reach the server.
                        params.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, params);
                        break;
                    case 3:
                        params = new HashMap<>();
                        params.put("Id", demandId);
                        params.put("Pay_type", "5");
                        params.put("Pay_scene", PayScene.TRUSTEESHIP);
                        params.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, params);
                        break;
                }
                break;
            case 122:
                params = new HashMap<>();
                presenter.sendParams(action, activityContext, ApiConstants.ApiEndpoints.GET_USER_WALLET, params);
                break;
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the map that payV2 returned, posted by the payment thread below
                    // with what set to 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtils.show("网络连接异常");

                        }else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("支付取消");

                        }else{
                            // 其他值判断为支付失败
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    @SuppressLint("SetTextI18n")
    public void onResult(int action, String result) {
        Logger.d("result-->" + result.toString());

        switch (action) {
            case 54:
                // The reply is routed by pendingPayType, the option in force when the request was
                // sent.
                switch (pendingPayType) {
                    case 2:
                        Logger.e("result=" + result.toString());
                        WxPayBean wxPayBean = new Gson().fromJson(result, WxPayBean.class);
                        PaymentHelper.payWithWechat(wxPayBean, this);
                        break;
                    case 3:
                        final ZfbPayBean zfbPayBean = new Gson().fromJson(result, ZfbPayBean.class);
                        // payV2 blocks until the payment flow ends, so it runs on a new thread.
                        // Its result goes back to the main thread through handler as a message
                        // with what 1.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(TrusteeshipActivity.this);
                                Map<String, String> result = alipay.payV2(zfbPayBean.getData().getData(), true);
                                Logger.d("支付支付返回信息：" + result.toString());
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                }
                break;
            case 122:

                // The wallet reply's price becomes the balance that the charge check compares
                // against, and it is also shown next to the balance label.
                UserGetUserWalletBean bean = ((JsonResult<UserGetUserWalletBean>) GsonUtil.fromJson(result, UserGetUserWalletBean.class)).getData();
                balance = bean.getPrice();
                mMembershipUpgradeBalance.setText("(可用余额" + balance + "元)");
                break;
        }

    }

    /**
     * Loading-state changes are ignored, so no progress indicator is shown here.
     */
    @Override
    public void onStatus(int action, boolean isLoading) {

    }

    @Override
    public void onError(int action, String message) {
        // A failed request only shows its message. After a failed wallet request the balance keeps
        // its previous value, which is 0 if no reply has arrived yet.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int request, String message) {
        // A network failure is handled the same way as an error reply: its message is shown and no
        // state changes.
        ToastUtils.show(message);
    }
}
