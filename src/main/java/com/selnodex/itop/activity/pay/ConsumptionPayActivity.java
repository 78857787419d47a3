/*
 * Runs a checkout: it shows the order number, product type and total passed in the Intent, and
 * loads the wallet balance on resume when logged in. The user can pay from the balance, by WeChat
 * or by Alipay. Taps go through setBank, which records the method in payType or, for the pay
 * button, calls initViews. A balance payment hands off to SmsPaymentActivity, while the other two
 * send PAY_ORDER through requestData(54), after which onResult starts the matching payment.
 * payHandler receives the Alipay outcome from a worker thread, reports it to the static
 * payResultCallback and finishes; onDestroy reports "cancel" if neither a balance hand-off nor an
 * outcome was recorded.
 */
package com.selnodex.itop.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.JsonResult;
import com.selnodex.itop.model.UserGetUserWalletBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.PayResult;
import com.selnodex.itop.model.pay.WxPayAction;
import com.selnodex.itop.model.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.OnPayResult;
import unnamed.PayScene;
import unnamed.PaymentHelper;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class ConsumptionPayActivity extends BaseActivity implements RequestCallback2 {
    public static final String EXTRA_ARTICLE_ID = "article_id";
    public static final String EXTRA_PROMOTION_TYPE = "promotion_type";
    public static final String EXTRA_PAY_ORDER_NO = "pay_order_no";
    public static final String EXTRA_TOTAL_PRICE = "total_price";
    @BindView(R.id.bank_icon_iv1)
    ImageView mBankIconIv1;
    @BindView(R.id.bank_icon_iv2)
    ImageView mBankIconIv2;
    @BindView(R.id.bank_icon_iv3)
    ImageView mBankIconIv3;
    @BindView(R.id.tv_pay_order_no)
    TextView mTvPayOrderNo;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.total_num_tv)
    TextView mTvTotalNum;
    @BindView(R.id.membership_upgrade_balance)
    TextView mMembershipUpgradeBalance;
    private ApiErrorHandler presenter;
    private String payOrderNo;
    /**
     * Filled from the wallet reply (code 122) and 0.0 until then, so a balance payment is refused
     * before that reply arrives.
     */
    private double balance;
    private String articleId;
    /**
     * 1 is balance, 2 WeChat and 3 Alipay, as set in setBank; the default 1 matches the icon
     * preselected in initWidgets.
     */
    private int payType = 1;//默认余额支付
    private final int defaultPayType = 1;
    /**
     * Static, so one callback is shared by every instance; apart from setOnPayResult, the only
     * place it is reset to null is the cancel path in onDestroy.
     */
    private static OnPayResult payResultCallback = null;
    /**
     * Null until payHandler records the Alipay outcome; onDestroy treats empty as no outcome.
     */
    private String payStatus;
    /**
     * Set just before handing off to the SMS payment screen so onDestroy does not report a cancel
     * for that path.
     */
    private boolean balancePaid;//判断是否是余额支付
    /**
     * Stays null when the promotion type is not one of 1 to 10, and is then sent as Pay_scene as
     * it is.
     */
    private String payScene;//支付场景


    //静态方法回调
    public static void setOnPayResult(OnPayResult payResultCall) {
        payResultCallback = payResultCall;
    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);

        Intent intent = getIntent();
        articleId = intent.getStringExtra(EXTRA_ARTICLE_ID);
        payOrderNo = intent.getStringExtra(EXTRA_PAY_ORDER_NO);
        mTvPayOrderNo.setText(payOrderNo);
        // A missing extra gives -1 and falls to the default case; types 3 to 10 all map to
        // PayScene.FEATURE and differ only in the label.
        switch (intent.getIntExtra(EXTRA_PROMOTION_TYPE, -1)) {
            case 1:
                mTvWorkType.setText("素材购买 ");
                payScene= PayScene.MATERIAL;
                break;
            case 2:
                mTvWorkType.setText("模版购买 ");
                payScene=PayScene.TEMPLATE;
                break;
            case 3:
                mTvWorkType.setText("自营销旗舰版 ");
                payScene=PayScene.FEATURE;
                break;
            case 4:
                mTvWorkType.setText("自营销推广版 ");
                payScene=PayScene.FEATURE;
                break;
            case 5:
                mTvWorkType.setText("创意工具编辑版 ");
                payScene=PayScene.FEATURE;
                break;
            case 6:
                mTvWorkType.setText("自定义loading解锁 ");
                payScene=PayScene.FEATURE;
                break;
            case 7:
                mTvWorkType.setText("时间轴长度解锁 ");
                payScene=PayScene.FEATURE;
                break;
            case 8:
                mTvWorkType.setText("视频长度解锁 ");
                payScene=PayScene.FEATURE;
                break;
            case 9:
                mTvWorkType.setText("声效数量解锁 ");
                payScene=PayScene.FEATURE;
                break;
            case 10:
                mTvWorkType.setText("自营销体验版 ");
                payScene=PayScene.FEATURE;
                break;
            default:
                mTvWorkType.setText("");
                break;
        }
        // The total is kept only as the text of this view; initViews later parses it back with
        // Double.parseDouble.
        mTvTotalNum.setText(intent.getStringExtra(EXTRA_TOTAL_PRICE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so when logged in the balance is reloaded on returning from
        // WalletChargeActivity; when not logged in, user info (code 20) is requested instead.
        if (!LoginUtil.isLoggedIn(activityContext)) {
            requestData(20);
        } else {
            requestData(122);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_payment;
    }

    @Override
    protected void initWidgets() {
        setTitleText("支付");
        mBankIconIv1.setSelected(true);

    }

    @Override
    protected void initListeners() {

    }

    //选择支付方式
    @OnClick({R.id.btn_bank_action, R.id.btn_weixin_action, R.id.btn_alipay_action, R.id.tvbtn_charge, R.id.tv_recharge})
    void setBank(View v) {
        switch (v.getId()) {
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
            case R.id.tvbtn_charge://支付
                // Guards the parse in initViews, since Double.parseDouble throws
                // NumberFormatException on empty text.
                if (!TextUtils.isEmpty(mTvTotalNum.getText().toString())) {
                    initViews();//支付
                }
                break;
            case R.id.tv_recharge://充值
                startActivityWithExtras(WalletChargeActivity.class, null);
                break;

            default:

                break;
        }
    }

    /**
     * Carries out the payment for the method in payType: balance is handled locally, while WeChat
     * and Alipay both go through request 54.
     */
    private void initViews() {
        //结算方式
        switch (payType) {
            case 1:
                //余额支付
                String total = mTvTotalNum.getText().toString();
                Logger.d("total-->"+total);
                // The check is strict: with a balance of 50.0 and a total of "50" the payment is
                // refused, while 50.01 goes through.
                if (balance > Double.parseDouble(total)) {
                    // Set before finish so that onDestroy sees it and skips the cancel report.
                    balancePaid = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_type", "0");
                    bundle.putString("price", total);
                    bundle.putString("order_no",payOrderNo);
                    bundle.putString("id",articleId);
                    bundle.putString("pay_scene",payScene);
                    ActivityNavigator.startActivity(activityContext, SmsPaymentActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.show("余额不足，请选择其他的支付方式或者选择充值");
                }
                break;
            case 2:
                //微信支付
                requestData(54);
                break;
            case 3:
                //支付宝支付
                requestData(54);
                break;
        }

    }

    /**
     * Clears all three icons before selecting one, so exactly one method shows as selected.
     */
    private void selectBank(ImageView imageView) {
        mBankIconIv1.setSelected(false);
        mBankIconIv2.setSelected(false);
        mBankIconIv3.setSelected(false);
        imageView.setSelected(true);
    }

    @Override
    public void requestData(int requestCode) {
        // Codes 20 and 122 send empty parameter maps; only 54 builds order data.
        switch (requestCode) {
            case 20:
                HashMap<String, String> map3 = new HashMap<>();
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_INFO, map3);
                break;
            //获取用户余额
            case 122:
                HashMap<String, String> map2 = new HashMap<>();
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_WALLET, map2);
                break;
            //微信支付宝支付
            case 54:
                Logger.d("pay_type");
                // payType 1 never reaches here, because initViews handles balance payment itself;
                // the WeChat and Alipay maps differ only in Pay_type, 6 or 5.
                switch (payType) {
                    case 2:
                        //微信
                        Map<String, String> map = new HashMap<>();
                        map.put("Id", articleId);
                        map.put("Order_no", payOrderNo);
                        map.put("Pay_type", "6");
                        map.put("Pay_scene",payScene);
                        // The price sent is the trimmed text of the total view, not a stored
                        // number.
                        map.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, map);
                        break;

                    case 3:
                        //支付宝
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("Id", articleId);
                        map1.put("Order_no", payOrderNo);
                        map1.put("Pay_type", "5");
                        map1.put("Pay_scene",payScene);
                        map1.put("Price", mTvTotalNum.getText().toString().trim());
                        presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAY_ORDER, map1);
                        break;

                }

                break;

        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResult(int requestCode, String result) {
        Logger.d("result-->" + result.toString());
        switch (requestCode) {
            case 54:
                //微信
                switch (payType) {
                    case 2:
                        Logger.e("result=" + result.toString());
                        // WxPayAction is primed only when an outside callback is registered; the
                        // WeChat payment starts either way.
                        if (null != payResultCallback) {
                            WxPayAction.setBackAction("wx_pay");
                            WxPayAction.setAmount("");
                        }
                        PaymentHelper.payWithWechat(new Gson().fromJson(result, WxPayBean.class), ConsumptionPayActivity.this);
                        break;

                    case 3:
                        //支付宝
                        final ZfbPayBean zfbPayBean = new Gson().fromJson(result, ZfbPayBean.class);
                        // payV2 blocks, so it runs on a new thread and hands its result map to
                        // payHandler as message 1 instead of touching the UI.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ConsumptionPayActivity.this);
                                Map<String, String> result = alipay.payV2(zfbPayBean.getData().getData(), true);
                                Logger.d("支付支付返回信息：" + result.toString());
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


            case 122:

                // The wallet's price field is taken as the balance and shown next to the balance
                // option.
                JsonResult<UserGetUserWalletBean> userWalletInfoJsonResult = GsonUtil.fromJson(result, UserGetUserWalletBean.class);
                balance = userWalletInfoJsonResult.getData().getPrice();
                mMembershipUpgradeBalance.setText("(可用余额" + balance + "元)");
                break;

        }


    }


    /**
     * Created by a field initializer with no looper argument, so it handles messages on the thread
     * that builds the activity, the main thread, where the toasts and finish must run.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Maps the Alipay status to one of three outcomes; 6002 and any unknown status
                // both record "error" but show different toasts.
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        payStatus = "success";
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // "6002"网络连接出错
                        ToastUtils.show("网络连接异常");
                        payStatus = "error";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                        payStatus = "cancel";
                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.show("支付失败");
                        payStatus = "error";
                    }
                    // The callback is not cleared here, but payStatus is now non-empty, so
                    // onDestroy does not send a second "cancel" result.
                    if (null != payResultCallback) {
                        payResultCallback.onResult(payStatus);
                    }
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // A loading dialog is shown only for request code 25; any not-loading status dismisses it.
        if (isLoading) {
            if (25 == requestCode) {
                showLoading("支付中...", false);
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
    }

    /**
     * Reports "cancel" and clears the static callback only when no balance hand-off happened and
     * no Alipay outcome was recorded; TextUtils.isEmpty treats a null payStatus as empty.
     */
    @Override
    protected void onDestroy() {
        Logger.d("onDestroy--->:" + payStatus);
        super.onDestroy();
        if (!balancePaid) {
            if (TextUtils.isEmpty(payStatus)) {
                if (null != payResultCallback) {
                    Logger.d("onDestroy--->:" + payStatus);
                    payResultCallback.onResult("cancel");
                    payResultCallback = null;
                    balancePaid = false;
                }
            }
        }
    }
}
