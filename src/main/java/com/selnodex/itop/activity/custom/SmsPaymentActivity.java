/*
 * Confirms a balance payment with an SMS code: on opening it asks the server to send a code to the
 * stored phone, verifies the entered code, and only after the code passes sends the payment
 * request. Request codes 12 (send SMS), 108 (check code) and 54 (pay) travel through the
 * ApiErrorHandler, whose answers come back to onResult, onError or onFailure, where success of one
 * step triggers the next. The pay scene read from the intent decides which extras are loaded,
 * which fields the payment sends and where the screen goes afterwards. Results reach the opener
 * through two static callbacks that must be set before launch; onDestroy reports "cancel" when no
 * outcome was recorded and always clears them.
 */
package com.selnodex.itop.activity.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.BalancePayBean;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import io.reactivex.Observable;
import unnamed.OnOrderNumberResult;
import unnamed.OnPayResult;
import unnamed.PayScene;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;

/**
 * 确认支付页面
 */

public class SmsPaymentActivity extends BaseActivity implements RequestCallback2 {
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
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
    @BindView(R.id.confirm_payment_content)
    TextView confirmPaymentContent;
    private int countdownSeconds = 60;
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.pwd_sms_ed)
    EditText pwdSmsEd;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    private String phone;
    private String price;
    /**
     * Defaults to empty so scenes that never read an id still send a non-null "Id".
     */
    private String id = "";
    /**
     * Stays empty until a payment succeeds, or fails in a settlement scene; onDestroy treats empty
     * as a cancelled payment.
     */
    private String payStatus = "";
    private String orderNo;
    private String payScene;
    private String payType = "0";
    private ApiErrorHandler apiErrorHandler;
    private int retryCount;
    public static final String KEY_PAY_SCENE = "pay_scene";//支付场景
    public static final String KEY_ID = "id";//id
    public static final String KEY_PRICE = "price";//价格
    public static final String KEY_ORDER_NO = "order_no";//订单编号
    public static final String KEY_PAY_TYPE = "pay_type";//支付方式



    //支付回调接口
    public static OnPayResult onPayResult = null;
    public static OnOrderNumberResult onOrderNumberResult = null;

    /**
     * Whether to enable the event bus.
     *
     * @return True to enable listening to the bus, false to disable.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The intent must carry a pay scene; settlement scenes need pay type, price and order
        // number, result and order scenes need id, price and order number, and any other scene
        // reads only id and price.
        payScene = getIntent().getExtras().getString(KEY_PAY_SCENE);
        if (payScene.equals(PayScene.CREATE_SETTLEMENT) || payScene.equals(PayScene.RENEW_SETTLEMENT)) {
            payType = getIntent().getExtras().getString(KEY_PAY_TYPE);
            price = getIntent().getExtras().getString(KEY_PRICE);
            orderNo = getIntent().getExtras().getString(KEY_ORDER_NO);
            if (getIntent().hasExtra(KEY_ID)) {
                id = getIntent().getExtras().getString(KEY_ID);
            }
        }else if(payScene.equals(PayScene.ALIPAY_RESULT) || payScene.equals(PayScene.WECHAT_RESULT) || payScene.equals(PayScene.ORDER_PAYMENT)){
            id = getIntent().getExtras().getString(KEY_ID);
            price = getIntent().getExtras().getString(KEY_PRICE);
            orderNo = getIntent().getExtras().getString(KEY_ORDER_NO);
            if (getIntent().hasExtra(KEY_PAY_TYPE)) {
                payType = getIntent().getExtras().getString(KEY_PAY_TYPE);
            }
        } else {
            id = getIntent().getExtras().getString(KEY_ID);
            price = getIntent().getExtras().getString(KEY_PRICE);
        }
        // This activity is the callback, so every response from sendParams returns to onResult,
        // onError or onFailure with its request code.
        apiErrorHandler = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText("确认支付");
        submitBtn.setText("支付");
        phone = PreferenceHelper.getString2(activityContext, "phone", "");
        // Shows the first three and last three digits, so a stored "12345678901" is shown as
        // "123****901".
        confirmPaymentContent.setText("iTOP已向您" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 3, phone.length()) + "的手机发送短信验证码,请输入验证码完成支付.");

        // The first code is requested as soon as the screen opens; the resend link repeats the
        // same request.
        requestData(12);//请求发送短信验证码
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.return_back, R.id.sms_tv, R.id.submit_btn, R.id.pwd_sms_ed})
    public void onClick(View view) {
        // Every click, including one on the code field, passes the guard first; the code field
        // matches no case, so its click does nothing further.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.return_back:
                    finish();
                    break;
                case R.id.sms_tv:
                    requestData(12);
                    break;
                case R.id.submit_btn:
                    if (AppUtils.isBlank(pwdSmsEd.getText().toString().trim())) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    // Payment is not sent from here; it starts only from onResult once the server
                    // accepts the code.
                    requestData(108);//验证码是否正确
                    break;
            }
        }
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 12://短信验证码
                Map<String, String> params = new HashMap<>();
                params.put("number", phone);
                apiErrorHandler.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, params);
                break;
            case 54://支付
                // Keys are capitalised as the payment endpoint expects them; "Price" and
                // "Pay_type" go with every scene.
                Map params2 = new HashMap<>();
                params2.put("Pay_type", payType); //支付类型
                //支付场景
                if (payScene.equals(PayScene.WHOLE_SITE)) {
                    params2.put("Id", "" + id);
                    params2.put("Pay_scene", PayScene.WHOLE_SITE);
                } else if (payScene.equals(PayScene.CREATE_SETTLEMENT) || payScene.equals(PayScene.RENEW_SETTLEMENT)) {
                    params2.put("Id", id);
                    params2.put("Order_no", orderNo);
                    params2.put("Pay_scene", payScene);
                } else if (payScene.equals(PayScene.ALIPAY_RESULT) || payScene.equals(PayScene.WECHAT_RESULT) || payScene.equals(PayScene.ORDER_PAYMENT)) {
                    params2.put("Id", id);
                    params2.put("Order_no", orderNo);
                    params2.put("Pay_scene", payScene);
                } else {
                    params2.put("Id",id);
                    params2.put("Pay_scene", payScene);

                }
                params2.put("Price", price);
                apiErrorHandler.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.BALANCE_PAY, params2);

                break;
            case 108://验证码是否正确
                Map params3 = new HashMap<>();
                params3.put("Phone", phone);
                // The same trimmed text that the submit check found non-blank is sent as the code.
                params3.put("Phone_code", pwdSmsEd.getText().toString().trim());
                apiErrorHandler.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CHECK_PHONE_CODE, params3);
                Logger.d("对比验证码是否正确--->");
                break;
        }
    }

    @Override
    public void onResult(int i, String s) {
        Logger.d("result-->" + s);
        switch (i) {
            case 12://短信验证码
                Logger.d("短信验证码已发送---->:");
                // The countdown starts only once the server confirms the SMS was sent, so a failed
                // send leaves the resend link usable.
                startCountdown();
                ToastUtils.show("短信验证码已发送");
                break;
            case 54://支付
                ToastUtils.show("支付成功");
                BalancePayBean balancePayBean = GsonUtil.fromJson(s, BalancePayBean.class);
                payStatus = "success";
                // The custom-service scene posts an event and opens the management screen without
                // calling the static callbacks; payStatus is already "success", so onDestroy
                // reports no cancel.
                if (payScene.equals(PayScene.CUSTOM_SERVICE)) {
                    EventBus.getDefault().post(new PostResult("requesting"));
                    ActivityNavigator.startActivity(activityContext, CustomManagementActivity.class, null);
                    finish();
                } else if (payScene.equals(PayScene.ALIPAY_RESULT) || payScene.equals(PayScene.WECHAT_RESULT)) {
                    finish();
                } else {
                    // The order-number callback gets the response's extend value before the pay
                    // callback hears "success".
                    if (onOrderNumberResult != null) {
                        onOrderNumberResult.onOrderNumber(balancePayBean.getExtend());
                    }

                    if (onPayResult != null) {
                        onPayResult.onResult(payStatus);
                    }
                    // The editor opens unless both callbacks are set; with only onPayResult set,
                    // it is told "success" and the editor opens as well.
                    if (onOrderNumberResult == null || onPayResult == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("start_activity_key", "add_edit_web");
                        startActivityWithExtras(EditWebActivity.class, bundle);
                    }
                    finish();
                }
                break;
            case 108://验证码是否正确
                Logger.d("对比验证码是否正确--->");
                // A passed code check leads straight into the payment request.
                requestData(54);
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void startCountdown() {
        // Disabled so the code cannot be requested again until the countdown ends.
        smsTv.setEnabled(false);
        // interval emits 0, 1, 2 … once a second starting at once, and take(60) stops after the
        // value 59, handled on the main thread.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                //每秒计数，共60次
                .take(60).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object aLong) throws Exception {
                        // Value 0 shows "60秒后重发" and value 58 shows "2秒后重发"; value 59 writes
                        // "1秒后重发" but the block below replaces it at once.
                        smsTv.setText(60 - (Long) aLong + "秒后重发");
                        if ((Long) aLong == 59) {
                            smsTv.setText("获取验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                }));
    }


    @Override
    public void onError(int i, String s) {
        Logger.d("--->" + s);
        ToastUtils.show(s);
        switch (i) {
            case 54://支付
                // Only settlement scenes report "error" and close; other scenes stay open with
                // payStatus empty, so leaving later reports "cancel".
                if (payScene.equals(PayScene.CREATE_SETTLEMENT) || payScene.equals(PayScene.RENEW_SETTLEMENT)) {
                    payStatus = "error";
                    if (onPayResult != null) {
                        onPayResult.onResult(payStatus);
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        ToastUtils.show(message);
        Logger.d("--->" + message);
        switch (requestCode) {
            case 54://支付
                if (payScene.equals(PayScene.CREATE_SETTLEMENT) || payScene.equals(PayScene.RENEW_SETTLEMENT)) {
                    payStatus = "error";
                    if (onPayResult != null) {
                        onPayResult.onResult(payStatus);
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public void onStatus(int i, boolean b) {

    }

    @Override
    protected void onDestroy() {
        Logger.d("onDestroy--->:" + payStatus);
        super.onDestroy();
        // Empty payStatus means neither success nor a reported error was recorded, so the opener
        // is told "cancel".
        if (TextUtils.isEmpty(payStatus)) {
            if (onPayResult != null) {
                Logger.d("onDestroy--->:" + payStatus);
                onPayResult.onResult("cancel");
            }
        }
        // Both static callbacks are released, whatever the outcome.
        onPayResult = null;
        onOrderNumberResult = null;
    }

    /**
     * Must be set before this activity starts; a later call replaces the previous callback for
     * every instance.
     */
    public static void setOnPayResult(OnPayResult onPayResults) {
        onPayResult = onPayResults;
    }

    public static void setOnOrderNumberResult(OnOrderNumberResult onOrderNumberResults) {
        onOrderNumberResult = onOrderNumberResults;
    }
}
