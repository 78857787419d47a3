/*
 * Lets the user pay for a promotion order from the wallet balance, the red-envelope balance,
 * WeChat or Alipay. The order and article ids, promotion type, title, time and total arrive as
 * intent extras and are shown in initData. onResume then asks for both balances, which onResult
 * stores and displays. setBank records the chosen method in payMethod and moves the highlighted
 * icon. The pay button calls registerMessageReceiver, which either opens SmsPaymentActivity when
 * the chosen balance covers the total, or sends a pay-order request whose reply onResult passes to
 * the WeChat helper or to Alipay's PayTask; request codes 231 and 54 tie each call to its onResult
 * branch.
 */
package com.selnodex.itop.activity.extension;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PaymentAllProfitBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.PayResult;
import com.selnodex.itop.model.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.BigDecimalUtils;
import unnamed.GsonUtil;
import unnamed.PayScene;
import unnamed.PaymentHelper;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

// 推广支付

public class ExtensionPaymentActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_work_name)
    TextView mTvWorkName;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.iv_red_envelopes)
    ImageView mIvRedEnvelopes;
    @BindView(R.id.tv_red_envelopes_balance)
    TextView mTvRedEnvelopesBalance;

    @BindView(R.id.bank_icon_iv1)
    ImageView mBankIconIv1;
    @BindView(R.id.bank_icon_iv2)
    ImageView mBankIconIv2;
    @BindView(R.id.bank_icon_iv3)
    ImageView mBankIconIv3;
    @BindView(R.id.tv_membership_upgrade_balance)
    TextView mMembershipUpgradeBalance;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.rl_red_envelopes)
    RelativeLayout mRlRedEnvelopes;

    /**
     * Sends every API request; initData builds it with this activity passed as its
     * RequestCallback2.
     */
    private ApiErrorHandler presenter;
    private String articleId;
    private String orderNo;
    private double balance; // 钱包余额
    /**
     * Boxed and null until the 231 reply fills it. That reply hides the red-envelope row unless
     * the value is above zero.
     */
    private Double redEnvelopeBalance; // 红包余额
    /**
     * Sent with every payment path. initData sets it from the promotion type; a type that matches
     * none of the three constants leaves it null.
     */
    private String payScene;

    /**
     * Starts at METHOD_BANK to match mBankIconIv1, which initWidgets selects. setBank keeps this
     * value in step with whichever icon is highlighted.
     */
    private int payMethod = 1;

    public static final String PROMOTION_PROFESSIONAL = "专业推广";
    public static final String PROMOTION_PUBLIC = "大众推广";
    public static final String PROMOTION_RED_PACKET = "红包推广";

    public final static String EXTRA_ARTICLE_ID = "article_id";
    public final static String EXTRA_PAY_ORDER_NO = "pay_order_no";
    public final static String EXTRA_PROMOTION_TYPE = "promotion_type";
    public final static String EXTRA_ARTICLE_TITLE = "article_title";
    public final static String EXTRA_PROMOTION_DATE_TIME = "promotion_date_time";
    public final static String EXTRA_TOTAL_PRICE = "total_price";

    //支付方式 1-余额 2-微信 3-支付宝 4-红包
    public static final int METHOD_BANK = 1;
    public static final int METHOD_WEIXIN = 2;
    public static final int METHOD_ALIPAY = 3;
    public static final int METHOD_RED_ENVELOPE = 4;

    private final int initialPayMethod = METHOD_BANK;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        orderNo = getIntent().getStringExtra(EXTRA_PAY_ORDER_NO);
        String type = getIntent().getStringExtra(EXTRA_PROMOTION_TYPE); // 推广类型
        mTvWorkType.setText("类型 " + type);
        mTvWorkName.setText("作品 " + getIntent().getStringExtra(EXTRA_ARTICLE_TITLE));
        mTvTotalNum.setText(getIntent().getStringExtra(EXTRA_TOTAL_PRICE));
        // Public and red-packet promotions both pay under PayScene.PUBLIC. Only the professional
        // type uses PayScene.PROFESSIONAL, and all three show the promotion time.
        if (type.equals(PROMOTION_PROFESSIONAL)) {
            mTvWorkTime.setText("推广时间 " + getIntent().getStringExtra(EXTRA_PROMOTION_DATE_TIME));
            payScene = PayScene.PROFESSIONAL;
        } else if (type.equals(PROMOTION_PUBLIC)) {
            payScene = PayScene.PUBLIC;
            mTvWorkTime.setText("推广时间 " + getIntent().getStringExtra(EXTRA_PROMOTION_DATE_TIME));
        } else if (type.equals(PROMOTION_RED_PACKET)) {
            payScene = PayScene.PUBLIC;
            mTvWorkTime.setText("推广时间 " + getIntent().getStringExtra(EXTRA_PROMOTION_DATE_TIME));
        }
    }

    @Override
    protected void onResume() {
        // Because the request is made here, both balances refresh each time the screen comes back
        // to the front, for example after a top-up through the recharge link.
        super.onResume();
        requestData(231);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extension_payment;
    }

    @Override
    protected void initWidgets() {
        setTitleText("支付");
        mBankIconIv1.setSelected(true);
    }

    @Override
    protected void initListeners() {
    }

    @Nullable
    @OnClick({R.id.btn_bank_action, R.id.tv_recharge, R.id.btn_weixin_action, R.id.btn_alipay_action,
            R.id.tvbtn_charge, R.id.rl_red_envelopes})
    void setBank(View view) {
        // Taps that choose a method change the highlighted icon and payMethod together. The
        // recharge link and the pay button leave payMethod as it was.
        switch (view.getId()) {
            case R.id.btn_bank_action:
                selectPayMethod(mBankIconIv1);
                payMethod = METHOD_BANK;
                break;
            case R.id.tv_recharge:
                startActivityWithExtras(WalletChargeActivity.class, null);//充值
                break;
            case R.id.btn_weixin_action:
                selectPayMethod(mBankIconIv2);
                payMethod = METHOD_WEIXIN;
                break;
            case R.id.btn_alipay_action:
                selectPayMethod(mBankIconIv3);
                payMethod = METHOD_ALIPAY;
                break;
            case R.id.tvbtn_charge:
                if (!TextUtils.isEmpty(mTvTotalNum.getText().toString())) {
                    //支付
                    registerMessageReceiver();
                }
                break;
            case R.id.rl_red_envelopes:
                selectPayMethod(mIvRedEnvelopes);
                payMethod = METHOD_RED_ENVELOPE;
                break;
        }
    }

    // 按所选支付方式发起支付
    private void registerMessageReceiver() {
        // Only METHOD_BANK and METHOD_RED_ENVELOPE are decided here. Each compares its balance
        // with the displayed total and, if the check passes, hands over to SmsPaymentActivity and
        // closes this screen. WeChat and Alipay go through request 54 instead.
        switch (payMethod) {
            case METHOD_BANK:
                String total = mTvTotalNum.getText().toString();
                Logger.d("total-->" + total);
                // The double balance is turned into text before the comparison: for example 12.5
                // becomes "12.5" and is checked against a total such as "10.00". If the check
                // fails, the user stays on this screen and sees a toast.
                boolean isEnough = new BigDecimalUtils().isNotLessThan(String.valueOf(balance),
                        mTvTotalNum.getText().toString());
                if (isEnough) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", total);
                    bundle.putString("order_no", orderNo);
                    bundle.putString("id", articleId);
                    bundle.putString("pay_scene", payScene);
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.show("余额不足，请选择其他的支付方式或者选择充值");
                }
                break;
            case METHOD_WEIXIN:
                requestData(54);
                break;
            case METHOD_ALIPAY:
                requestData(54);
                break;
            case METHOD_RED_ENVELOPE:
                // Same check as the wallet case, but against redEnvelopeBalance. The bundle
                // differs from the wallet one only by the extra pay_type entry "22".
                boolean isRedEnvelopeEnough = new BigDecimalUtils().isNotLessThan(String.valueOf(redEnvelopeBalance),
                        mTvTotalNum.getText().toString());
                if (isRedEnvelopeEnough) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", mTvTotalNum.getText().toString());
                    bundle.putString("order_no", orderNo);
                    bundle.putString("id", articleId);
                    bundle.putString("pay_scene", payScene);
                    bundle.putString("pay_type", "22");
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.show("红包余额不足，请选择其他的支付方式");
                }
                break;
        }
    }

    /**
     * Clears all four method icons before selecting one, so only one is highlighted at a time.
     */
    private void selectPayMethod(ImageView imageView) {
        mBankIconIv1.setSelected(false);
        mBankIconIv2.setSelected(false);
        mBankIconIv3.setSelected(false);
        mIvRedEnvelopes.setSelected(false);
        imageView.setSelected(true);
    }

    @Override
    public void requestData(int apiCode) {
        switch (apiCode) {
            case 231: {//查询余额及红包余额
                HashMap<String, String> params = new HashMap<>();
                presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.PAYMENT_ALL_PROFIT, params);
                break;
            }
            case 54: {//支付
                Logger.d("pay_type");
                // Pay_type is "6" for WeChat and "5" for Alipay. A payMethod of bank or red
                // envelope sends nothing under code 54, and any code other than 231 or 54 sends
                // nothing at all.
                switch (payMethod) {
                    case METHOD_WEIXIN: {
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("Id", articleId);
                        params1.put("Order_no", orderNo);
                        params1.put("Pay_type", "6");
                        params1.put("Pay_scene", payScene);
                        params1.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, params1);
                        break;
                    }
                    case METHOD_ALIPAY: {
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("Id", articleId);
                        params2.put("Order_no", orderNo);
                        params2.put("Pay_type", "5");
                        params2.put("Pay_scene", payScene);
                        params2.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, params2);
                        break;
                    }
                }
                break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(int requestCode, String result) {
        Logger.d("result-->" + result);
        // Each reply is dispatched by the code it was sent with. The 54 branch reads payMethod
        // again, so it picks the WeChat or Alipay parser according to the method current when the
        // reply arrives.
        switch (requestCode) {
            case 231:
                PaymentAllProfitBean profitBean = GsonUtil.fromJson(result, PaymentAllProfitBean.class);
                balance = profitBean.getData().getBalance();
                mMembershipUpgradeBalance.setText("(" + "可用余额" + PriceFormatter.formatPrice(balance) + "元)");
                redEnvelopeBalance = profitBean.getData().getSubsidyRedPacket();
                // Example: a red-envelope balance of 0.0 hides the row, so its icon cannot be
                // tapped, while 3.5 shows the row with the formatted amount.
                if (redEnvelopeBalance > 0) {
                    mRlRedEnvelopes.setVisibility(View.VISIBLE);
                    mTvRedEnvelopesBalance.setText(PriceFormatter.formatPrice(redEnvelopeBalance));
                } else {
                    mRlRedEnvelopes.setVisibility(View.GONE);
                }
                break;
            case 54:
                switch (payMethod) {
                    case METHOD_WEIXIN:
                        Logger.e("result=" + result.toString());
                        WxPayBean wxPayBean = new Gson().fromJson(result, WxPayBean.class);
                        PaymentHelper.payWithWechat(wxPayBean, ExtensionPaymentActivity.this);
                        break;
                    case METHOD_ALIPAY:
                        ZfbPayBean zfbPayBean = new Gson().fromJson(result, ZfbPayBean.class);
                        // payV2 waits for the Alipay payment to finish, so it runs on a new thread
                        // and sends its result map back through payHandler with what = 1.
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ExtensionPaymentActivity.this);
                                Map<String, String> result = alipay.payV2(zfbPayBean.getData().getData(), true);
                                Logger.d("支付支付返回信息：" + result.toString());
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };
                        Thread alipayThread = new Thread(payRunnable);
                        alipayThread.start();
                        break;
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtils.show("网络连接异常");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("支付取消");
                        } else {
                            // 其他值就是失败
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onError(int requestCode, String exceptionMsg) {
        // onError and onFailure both only show the text they are given, whatever the request code.
        ToastUtils.show(exceptionMsg);
    }

    @Override
    public void onFailure(int requestCode, String failingUrl) {
        ToastUtils.show(failingUrl);
    }

    @Override
    public void onStatus(int requestCode, boolean showLoad) {
        // The loading dialog appears only for payment requests, but any hide signal closes it,
        // whatever the code, including for the balance query.
        if (showLoad) {
            if (54 == requestCode) {
                showLoading("支付中...", false);
            }
        } else dismissLoading();
    }
}
