/*
 * Tops up a wallet balance. On start it fetches the current balance (request 122). A preset tile
 * or the text field sets the amount string, and the pay button validates it before sending a
 * recharge order (request 54). Requests go out through an ApiErrorHandler built with this activity
 * as its callback, and onResult handles each reply by the same request code. For an order reply,
 * the payment data goes to PaymentHelper, and the outcome comes back through the PayCallback
 * methods. Those post onto the handler, report to the static ChargeResultListener when one is set,
 * and then finish.
 */
package com.selnodex.itop.activity.mine;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.pay.WalletDetailsActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.JsonResult;
import com.selnodex.itop.model.UserGetUserWalletBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.WxPayAction;
import com.selnodex.itop.model.pay.WxPayBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants.ApiEndpoints;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.ChargeResultListener;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PaymentHelper;
import unnamed.PayCallback;
import unnamed.PayScene;
import unnamed.PriceFormatter;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class WalletChargeActivity extends BaseActivity implements PayCallback, RequestCallback2 {

    /**
     * Sends every request; it is created in initWidgets, so requestData must not run before then.
     */
    private ApiErrorHandler payPresenter;
    /**
     * Replaced with a new map for each request rather than cleared and refilled.
     */
    private Map<String, String> params;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.item_100)
    ImageView item100;
    @BindView(R.id.item_1000)
    ImageView item1000;
    @BindView(R.id.item_10000)
    ImageView item10000;
    @BindView(R.id.item_3000)
    ImageView item3000;
    @BindView(R.id.item_500)
    ImageView item500;
    @BindView(R.id.item_5000)
    ImageView item5000;
    /**
     * Picks the branch in requestData and onResult: 1 sends Pay_type 5 and continues with Alipay,
     * 2 sends Pay_type 6 and continues with WeChat.
     */
    private int payType = 1;
    @BindView(R.id.add_bank_code_ed)
    EditText addBankCodeEd;
    /**
     * The chosen amount as text with leading zeros stripped. It is sent as Price and parsed both
     * for validation and for the success report; empty means nothing was entered.
     */
    private String amount = "";
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Static so a caller can set it before opening this screen; it is shared by every instance and
     * cleared in onDestroy.
     */
    private static ChargeResultListener payCallback;//定义回调监听

    //默认：Normal --->选中：Select
    public static final int[] normalIcons = {R.drawable.icon_charge_item_100_normal, R.drawable.icon_charge_item_500_normal,
            R.drawable.icon_charge_item_1000_normal, R.drawable.icon_charge_item_3000_normal,
            R.drawable.icon_charge_item_5000_normal, R.drawable.icon_charge_item_10000_normal};
    /**
     * Index i in both arrays refers to the same tile, in the order 100, 500, 1000, 3000, 5000,
     * 10000, which is the index each onClick case uses.
     */
    public static final int[] selectedIcons = {R.drawable.icon_charge_item_100_select, R.drawable.icon_charge_item_500_select,
            R.drawable.icon_charge_item_1000_select,R.drawable.icon_charge_item_3000_select,
            R.drawable.icon_charge_item_5000_select,R.drawable.icon_charge_item_10000_select};
    /**
     * Created with the activity instance, so its posted Runnables run on the thread that created
     * the activity.
     */
    private WalletChargeActivity.WeakHandler handler = new WalletChargeActivity.WeakHandler(this);

    /**
     * Stays in effect only until some instance's onDestroy nulls it, so it must be set before the
     * payment result arrives.
     */
    public static void setPayCallback(ChargeResultListener payCallback) {
        WalletChargeActivity.payCallback = payCallback;//获取其他的监听器
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_charge;
    }

    @Override
    protected void initWidgets() {
        setTitleText("充值");
        showHint("充值记录");
        toolbarRightImg.setVisibility(View.GONE);
        showStatusBar();
        // Must exist before initBehaviors, which sends the first request through it.
        payPresenter=new ApiErrorHandler(activityContext,this);
        initBehaviors();
    }

    private void initBehaviors() {
        // With no connection, no balance request is sent and an error view is shown instead.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(122);
        } else {
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void initListeners() {
        addBankCodeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This holds the text from before the edit only briefly; onTextChanged and
                // afterTextChanged overwrite it during the same edit.
                amount = "";
                amount = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d("onTextChanged--->:" + s.toString());
                // The regex ^0* strips every leading zero, so 0050 becomes 50.
                amount = s.toString().replaceFirst("^0*", "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deletes one leading zero from the field itself; that edit fires this watcher
                // again, so 005 loses one zero per pass until 5 remains.
                if(editable.toString().startsWith("0")){
                    editable.delete(0, 1);
                }
                // The field's text after trimming decides amount; the total label mirrors it and
                // is blanked when it is empty.
                amount = editable.toString().replaceFirst("^0*", "");
                if (StringUtil.isEmpty(amount)) {
                    tvTotalNum.setText("");
                }else {
                    tvTotalNum.setText(amount);
                }
            }
        });
    }

    /**
     * The binder attaches this same handler to each listed id; the switch chooses by the id of the
     * tapped view.
     */
    @OnClick({R.id.item_100, R.id.item_500, R.id.item_1000,R.id.item_3000,
            R.id.item_5000,R.id.item_10000,R.id.tv_alipay, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_100:
                // Each tile case shows its own selected icon and every other tile's normal icon,
                // so exactly one tile appears chosen.
                item100.setImageResource(selectedIcons[0]);
                item500.setImageResource(normalIcons[1]);
                item1000.setImageResource(normalIcons[2]);
                item3000.setImageResource(normalIcons[3]);
                item5000.setImageResource(normalIcons[4]);
                item10000.setImageResource(normalIcons[5]);
                amount = "100";
                // setText fires the TextWatcher, which recomputes amount from the same text, so
                // both assignments end up equal.
                addBankCodeEd.setText("100");
                break;
            case R.id.item_500:
                item100.setImageResource(normalIcons[0]);
                item500.setImageResource(selectedIcons[1]);
                item1000.setImageResource(normalIcons[2]);
                item3000.setImageResource(normalIcons[3]);
                item5000.setImageResource(normalIcons[4]);
                item10000.setImageResource(normalIcons[5]);
                amount = "500";
                addBankCodeEd.setText("500");
                break;
            case R.id.item_1000:
                item100.setImageResource(normalIcons[0]);
                item500.setImageResource(normalIcons[1]);
                item1000.setImageResource(selectedIcons[2]);
                item3000.setImageResource(normalIcons[3]);
                item5000.setImageResource(normalIcons[4]);
                item10000.setImageResource(normalIcons[5]);
                amount = "1000";
                addBankCodeEd.setText("1000");
                break;
            case R.id.item_3000:
                item100.setImageResource(normalIcons[0]);
                item500.setImageResource(normalIcons[1]);
                item1000.setImageResource(normalIcons[2]);
                item3000.setImageResource(selectedIcons[3]);
                item5000.setImageResource(normalIcons[4]);
                item10000.setImageResource(normalIcons[5]);
                amount = "3000";
                addBankCodeEd.setText("3000");
                break;
            case R.id.item_5000:
                item100.setImageResource(normalIcons[0]);
                item500.setImageResource(normalIcons[1]);
                item1000.setImageResource(normalIcons[2]);
                item3000.setImageResource(normalIcons[3]);
                item5000.setImageResource(selectedIcons[4]);
                item10000.setImageResource(normalIcons[5]);
                amount = "5000";
                addBankCodeEd.setText("5000");
                break;
            case R.id.item_10000:
                item100.setImageResource(normalIcons[0]);
                item500.setImageResource(normalIcons[1]);
                item1000.setImageResource(normalIcons[2]);
                item3000.setImageResource(normalIcons[3]);
                item5000.setImageResource(normalIcons[4]);
                item10000.setImageResource(selectedIcons[5]);
                amount = "10000";
                addBankCodeEd.setText("10000");
                break;
            case R.id.tv_alipay:
                try {
                // Checks run in order: empty, below 1, then at or above 20000. Typing 0.5 leaves
                // ".5", which parses to 0.5 and is rejected as too low; 19999.99 passes; 20000 is
                // rejected. Text that Double.parseDouble rejects falls into the catch and gets the
                // same prompt as empty input.
                if (StringUtil.isEmpty(amount)) {
                    ToastUtils.show("请输入充值金额");
                } else if (Double.parseDouble(amount) < 1) {
                    ToastUtils.show("充值金额不能低于1元");
                }else if (Double.parseDouble(amount) >= 20000) {
                    ToastUtils.show("充值金额不能高于20000元");
                } else {
                    requestData(54);
                }
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入充值金额");
                }

                break;
            case R.id.toolbar_right_btn:
                ActivityNavigator.startActivity(this, WalletDetailsActivity.class);
                break;

        }
    }

    @Override
    public void requestData(int requestCode) {
        // 122 fetches the wallet with an empty parameter map; 54 creates a recharge order whose
        // Pay_type follows payType.
        switch (requestCode) {
            case 122:
                params=new HashMap<>();
                payPresenter.sendParams(requestCode,activityContext, ApiEndpoints.userWallet,params);
                break;
            case 54:
                // A payType other than 1 or 2 sends no request.
                switch (payType) {
                    case 1:
                        params=new HashMap<>();
                        params.put("Pay_scene", PayScene.walletCharge);
                        params.put("Price", amount);
                        params.put("Pay_type", "5");
                        payPresenter.sendParams(requestCode,activityContext, ApiEndpoints.rechargeOrder,params);
                        break;
                    case 2:
                        params=new HashMap<>();
                        params.put("Pay_scene", PayScene.walletCharge);
                        params.put("Price", amount);
                        params.put("Pay_type", "6");
                        payPresenter.sendParams(requestCode,activityContext, ApiEndpoints.rechargeOrder,params);
                        break;
                }

                break;
        }

    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 122:
                // Takes the data part of the parsed reply and shows its price through
                // PriceFormatter.
                JsonResult<UserGetUserWalletBean> jsonResult = GsonUtil.fromJson(result, UserGetUserWalletBean.class);
                UserGetUserWalletBean getUserWalletBean = jsonResult.getData();
                tvPrice.setText(PriceFormatter.formatPrice(getUserWalletBean.getPrice()));
                break;
            case 54:
                switch (payType) {
                    case 1:
                        //支付宝支付
                        ZfbPayBean zfbPayBean = new Gson().fromJson(result, ZfbPayBean.class);
                        Logger.d("result=======zfb" + zfbPayBean.getData().getData());
                        PaymentHelper.payWithAlipay(zfbPayBean.getData().getData(), this, this);
                        break;
                    case 2:
                        //微信支付
                        Logger.d("result=======wx" + result.toString());
                        PaymentHelper.payWithWechat(new Gson().fromJson(result, WxPayBean.class), this);
                        // With a listener set, this branch stores the amount on WxPayAction and
                        // finishes straight away instead of waiting for onPaySuccess; with no
                        // listener it only clears the back action.
                        if (payCallback != null) {
                            WxPayAction.setBackAction("WX_AMOUNT");
                            WxPayAction.setAmount(amount);
                            Logger.d("getRequestData--->:");
                            finish();
                        } else {
                            WxPayAction.setBackAction("");
                        }

                        break;
                }

                break;
        }
    }

    public void registerMessageReceiver() {
        // The login message is loaded only when LoginUtil reports a logged-in user.
        if (LoginUtil.isLoggedIn(activityContext)) {
            LoginUtil.getLoginMessage(activityContext);
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Both error paths only show the message; nothing is retried and no state is reset.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStatus(int requestCode, boolean show) {
        // The loading indicator appears only for order requests (54), so the balance fetch loads
        // without it; any hide signal dismisses it regardless of code.
        if (show) {
            if (54 == requestCode) {
                showLoading(true);
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onPaySuccess(int type, String describe) {
        // Posting to the handler makes the toast and the listener call run on the handler's
        // thread.
        handler.post(new Runnable() {
            public void run() {
                ToastUtils.show("支付成功");
                if (payCallback != null) {
                    // The amount text is parsed again here, so "500" is reported as 500.0; amount
                    // must still hold the text that passed validation.
                    payCallback.onChargeResult("success", Double.valueOf(amount));//充值成功
                    finish();
                }
            }
        });
    }

    @Override
    public void onPayFailure(int type, String describe) {
        handler.post(new Runnable() {
            public void run() {
                ToastUtils.show("支付失败");
                if (payCallback != null) {
                    // Failure and cancel both report 0.0 rather than the amount; with no listener,
                    // the screen stays open after the toast.
                    payCallback.onChargeResult("error", 0.0);//充值失败
                    finish();
                }

            }
        });
    }

    @Override
    public void onPayCancel(int type, String describe) {
        handler.post(new Runnable() {
            public void run() {
                ToastUtils.show("支付取消");
                Logger.d("onPayCancel--->:支付取消");
                if (payCallback != null) {
                    Logger.d("onPayCancel--->:支付取消");
                    payCallback.onChargeResult("cancel", 0.0);//充值取消
                    finish();
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages and the static listener are cleared on destroy; pay results
        // arriving later no longer report to a caller.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(payCallback!=null){
            payCallback=null;
        }
    }

    /**
     * Reaches the activity only through a WeakReference, so the handler itself does not keep it
     * alive; it overrides no message handling and only runs posted Runnables.
     */
    public static class WeakHandler
            extends Handler {

        private final WeakReference<WalletChargeActivity> activityRef;

        private WeakHandler(WalletChargeActivity activity) {
            this.activityRef = new WeakReference<WalletChargeActivity>(activity);
        }
    }
}
