/*
 * Runs a checkout screen for one of two things: a work, whose id arrives as the product_id extra,
 * or a material order, marked by product_id equal to "material_type" with a MaterialBuyOne in the
 * material_bean extra. initData fills the header from that bean or asks the server for product
 * info with request 131. onClick tracks one of five payment options in selectedPayType; on the
 * charge button it either sends pay request 54 or, for the balance option, hands off to
 * ConfirmPaymentActivity. onResult starts the payWithWechat or payWithAlipay flow for options 4
 * and 5, and a successful work payment leads to request 155 and then EditWebActivity. onResult and
 * onError branch on selectedPayType as it is when the reply arrives, not when the request was
 * sent.
 */
package com.selnodex.itop.activity.hot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.activity.mine.opus.OpusNewActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.EditWorkIdBean;
import com.selnodex.itop.model.MaterialBuyOne;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetPayInfoBean;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.WxPayAction;
import com.selnodex.itop.model.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import com.bumptech.glide.Glide;
import unnamed.JsonUtils;
import unnamed.LoginUtil;
import unnamed.PayCallback;
import unnamed.PaymentHelper;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * Serves as the callback for presenter requests (onResult, onError, onFailure, onStatus) and for
 * PaymentHelper payments (onPaySuccess, onPayFailure, onPayCancel).
 */
public class PreviewWorkPayActivity extends BaseActivity implements PayCallback, RequestCallback2 {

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
    @BindView(R.id.perview_word_pay_cover)
    ImageView perviewWordPayCover;
    @BindView(R.id.perview_word_pay_title)
    TextView perviewWordPayTitle;
    @BindView(R.id.perview_word_original_price)
    TextView perviewWordOriginalPrice;
    @BindView(R.id.perview_word_pay_price)
    TextView perviewWordPayPrice;
    @BindView(R.id.bank_icon_iv1)
    ImageView bankIconIv1;
    @BindView(R.id.membership_upgrade_tv1)
    TextView membershipUpgradeTv1;
    @BindView(R.id.btn_bank_1)
    RelativeLayout btnBank1;
    @BindView(R.id.bank_icon_iv2)
    ImageView bankIconIv2;
    @BindView(R.id.btn_bank_2)
    RelativeLayout btnBank2;
    @BindView(R.id.bank_icon_iv3)
    ImageView bankIconIv3;
    @BindView(R.id.membership_upgrade_balance)
    TextView membershipUpgradeBalance;
    @BindView(R.id.membership_upgrade_topup)
    TextView membershipUpgradeTopup;
    @BindView(R.id.btn_bank_3)
    RelativeLayout btnBank3;
    @BindView(R.id.bank_icon_iv4)
    ImageView bankIconIv4;
    @BindView(R.id.btn_weixin_4)
    LinearLayout btnWeixin4;
    @BindView(R.id.bank_icon_iv5)
    ImageView bankIconIv5;
    @BindView(R.id.btn_alipay_5)
    LinearLayout btnAlipay5;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tvbtn_charge)
    TextView tvbtnCharge;
    /**
     * Holds either a work id, sent to the server as Id or id, or the string "material_type"; the
     * code picks between the two modes by comparing against that string.
     */
    private String productId = "";
    /**
     * Payment option, from 1 to 5. It starts at 3, matching the option-3 check icon that initData
     * selects, so the balance option is active until the user picks another.
     */
    private int selectedPayType = 3;
    private boolean unusedFlagOne = false;
    private boolean unusedFlagTwo = false;
    /**
     * Set only when request 131 returns, so it is null in material mode and, in work mode, until
     * that reply. requestData(54) and the balance check in onClick read it only outside material
     * mode.
     */
    private ProductGetPayInfoBean productInfo;
    private ApiErrorHandler presenter;
    /**
     * Set from the intent only in material mode. It supplies the cover, title and price, and the
     * order number sent with request 54.
     */
    private MaterialBuyOne materialBuy;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reacts to two tags. "balance_payment" closes the screen. "wx_pay_template", the tag onResult
     * passes to WxPayAction.setBackAction before payWithWechat, requests the edit-work id with
     * 155.
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("balance_payment")) {
            finish();
        }
        if (result.getTag().equals("wx_pay_template")) {
            requestData(155);
        }
    }
    @Override
    protected void initData() {
        toolbarTitle.setText("支付");
        // getExtras() must be non-null and carry product_id; in material mode the value is
        // "material_type" rather than an id.
        productId = getIntent().getExtras().getString("product_id");
        presenter = new ApiErrorHandler(activityContext, this);
        // Material mode has all it needs in the intent, so no product-info request is sent. The
        // single material price, prefixed with "¥ ", goes into both the original-price text and
        // the total, and the discount line is hidden.
        if(productId.equals("material_type")){
            materialBuy = (MaterialBuyOne) getIntent().getSerializableExtra("material_bean");
            Glide.with(activityContext).load(materialBuy.getMaterialList().getCoverImg()).into(perviewWordPayCover);
            perviewWordPayTitle.setText(materialBuy.getMaterialList().getTitle());
            perviewWordPayPrice.setVisibility(View.GONE);
            perviewWordOriginalPrice.setText("¥ " + materialBuy.getMaterialList().getPrice());
            tvTotalNum.setText("¥ " + materialBuy.getMaterialList().getPrice());
        }else {
            // Work mode leaves the price views and the total empty until onResult handles 131;
            // while the total is empty the charge button does nothing.
            requestData(131);
        }
        bankIconIv3.setImageResource(R.drawable.icon_selection_hook_select);
        // The bean count and balance labels are filled only for a logged-in user; otherwise they
        // are left unchanged.
        if (LoginUtil.isLoggedIn(this)){
            membershipUpgradeTv1.setText("(可用"+LoginUtil.getLoginMessage(activityContext).getUser_info().getIbean_count()+"i豆)");
            membershipUpgradeBalance.setText("(可用余额"+LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice()+")");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_work_pay;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Bound to 25 ids, but only the five option groups, the charge button, return and top-up have
     * cases; the rest fall to default. Each option case sets selectedPayType, switches its own
     * check icon to the selected drawable and resets the other four, so exactly one icon shows as
     * selected.
     */
    @OnClick({R.id.default_toolbar_view, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv, R.id.toolbar_title, R.id.toolbar_layout, R.id.perview_word_pay_cover, R.id.perview_word_pay_title, R.id.perview_word_pay_price, R.id.bank_icon_iv1, R.id.membership_upgrade_tv1, R.id.btn_bank_1, R.id.bank_icon_iv2, R.id.btn_bank_2, R.id.bank_icon_iv3, R.id.membership_upgrade_balance, R.id.membership_upgrade_topup, R.id.btn_bank_3, R.id.bank_icon_iv4, R.id.btn_weixin_4, R.id.bank_icon_iv5, R.id.btn_alipay_5, R.id.tv_total_num, R.id.tvbtn_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_icon_iv1:
            case R.id.membership_upgrade_tv1:
            case R.id.btn_bank_1:
                selectedPayType = 1;
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv4.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv5.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            // Option 3 includes the balance label but not the top-up label beside it.
            case R.id.membership_upgrade_balance:
            case R.id.bank_icon_iv3:
            case R.id.btn_bank_3:
                selectedPayType = 3;
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv4.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv5.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.bank_icon_iv2:
            case R.id.btn_bank_2:
                selectedPayType = 2;
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv4.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv5.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.tvbtn_charge:
                // An empty total means no price has been shown yet, so a tap before the 131 reply
                // does nothing. Options 1, 2, 4 and 5 all send request 54; the option changes only
                // Pay_type inside requestData.
                if (!StringUtil.isEmpty(tvTotalNum.getText().toString().trim())) {
                    switch (selectedPayType) {
                        case 1:
                            requestData(54);
                            break;
                        case 2:
                            requestData(54);
                            break;
                        // The balance payment is checked locally and hands off to
                        // ConfirmPaymentActivity instead of calling the pay API. A balance equal to
                        // or above the price is accepted; a lower balance shows the
                        // insufficient-balance toast.
                        case 3:
                            // The two modes pass different extras. Material mode forwards
                            // product_id and the whole MaterialBuyOne bean; work mode forwards the
                            // id and the price as strings under Id and Price.
                            if(productId.equals("material_type")){
                                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice()>=materialBuy.getMaterialList().getPrice()){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("product_id",productId);
                                    bundle.putSerializable("material_bean", materialBuy);
                                    ActivityNavigator.startActivity(activityContext, ConfirmPaymentActivity.class, bundle);
                                    finish();
                                }else{
                                    ToastUtils.show("余额不足");
                                }
                            }else {
                                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice()>=productInfo.getData().getPrice()){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Id", "" + productId);
                                    bundle.putString("Price", "" + productInfo.getData().getPrice());
                                    ActivityNavigator.startActivity(activityContext, ConfirmPaymentActivity.class, bundle);
                                    finish();
                                }else{
                                    ToastUtils.show("余额不足");
                                }
                            }
                            break;
                        case 4:
                            //微信支付
                            requestData(54);
                            break;
                        case 5:
                            requestData(54);
                            break;
                    }
                }
                break;
            case R.id.return_back:
                finish();
                break;
            // Opens WalletChargeActivity and closes this screen, discarding the selection and any
            // loaded product info.
            case R.id.membership_upgrade_topup:
                ActivityNavigator.startActivity(activityContext, WalletChargeActivity.class);
                finish();
                break;
            case R.id.btn_weixin_4:
            case R.id.bank_icon_iv4:
                selectedPayType = 4;
                bankIconIv4.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv5.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.btn_alipay_5:
            case R.id.bank_icon_iv5:
                selectedPayType = 5;
                bankIconIv5.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv4.setImageResource(R.drawable.icon_selection_hook_normal);
                break;

                default:
                    break;
        }
    }

    /**
     * Builds one request per code and sends it through presenter with this activity's context.
     * onResult, onError and onStatus switch on the same codes.
     */
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 54:
                Map<String, String> params = new HashMap<>();
                // Material mode pays an existing order, identified by its order number, under
                // Pay_scene "8". Work mode pays for the product id under Pay_scene "2". Both
                // append an empty string to the price to send it as text.
                if(productId.equals("material_type")){
                    params.put("Pay_scene", "8");
                    params.put("Order_no", materialBuy.getOrderNo()+"");
                    params.put("Price", materialBuy.getMaterialList().getPrice()+ "");
                }else{
                    params.put("Pay_scene", "2");
                    params.put("Price",  productInfo.getData().getPrice() + "");
                    params.put("Id", productId + "");
                }
                // Maps the screen's option number to the server's Pay_type: 1 to "1", 2 to "7", 3
                // to "0", 4 to "6", 5 to "5". For example, option 4 on a work sends Pay_scene "2",
                // Price, Id and Pay_type "6".
                switch (selectedPayType) {

                    case 1:
                        params.put("Pay_type", "1");
                        break;
                    case 2:
                        params.put("Pay_type", "7");
                        break;
                    case 3:
                        params.put("Pay_type", "0");
                        break;
                    case 4:
                        params.put("Pay_type", "6");
                        break;
                    case 5:
                        params.put("Pay_type", "5");
                        Logger.d("Pay_type--->" );
                        break;
                }
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAY_PARAM, params);
                break;
            case 131:
                Map<String, String> params2 = new HashMap<>();
                params2.put("id", productId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PRODUCT_PAY_INFO, params2);
                break;
            // Asks for the edit-work id of the paid product; onResult opens the editor with it.
            case 155:
                Map<String, String> params3 = new HashMap<>();
                params3.put("id", productId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.EDIT_WORK_ID, params3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        // If the reply has no data, the header and total stay empty, which keeps the charge button
        // inert.
        if (requestCode == 131) {
            GenericJsonParser<ProductGetPayInfoBean> payInfoParser = new GenericJsonParser<>(ProductGetPayInfoBean.class);
            productInfo = new Gson().fromJson(data,ProductGetPayInfoBean.class);
            if (productInfo.getData() != null) {
                Glide.with(activityContext).load(productInfo.getData().getCover_img()).into(perviewWordPayCover);
                perviewWordPayTitle.setText(productInfo.getData().getTitle());
                // When the two prices are equal, only the original price is shown; otherwise both
                // appear, and the paid price carries the discount label. For example, original 10
                // and price 8 show 10 as the original, 8 on the discount line and 8 as the total.
                if (productInfo.getData().getPrice() == productInfo.getData().getOriginal_price()) {
                    perviewWordOriginalPrice.setText("¥ " + productInfo.getData().getOriginal_price());
                    perviewWordPayPrice.setVisibility(View.GONE);
                } else {
                    perviewWordOriginalPrice.setText("¥ " + productInfo.getData().getOriginal_price());
                    perviewWordPayPrice.setText("折后价 ¥ " + productInfo.getData().getPrice());
                }
                tvTotalNum.setText("¥ " + productInfo.getData().getPrice());
            }
        } else if (requestCode == 54) {
            // Options 1 to 3 only show the server's message; options 4 and 5 start a payment when
            // the reply carries data.
            switch (selectedPayType) {
                case 1:
                    ToastUtils.show(JsonUtils.getMessage(data));
                    break;
                case 2:
                        ToastUtils.show(JsonUtils.getMessage(data));
                    break;
                case 3:
                    ToastUtils.show(JsonUtils.getMessage(data));
                    break;
                case 4:
                    //微信支付
                    Logger.d("result=" + data.toString());
                    WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                    // With pay data, the back action is set before payWithWechat so the later
                    // event carries the tag onEvent checks for. Without data, a material order
                    // just closes, while a work opens OpusNewActivity with the user type and then
                    // closes.
                    if (wxPayBean.getData() != null) {
                        WxPayAction.setBackAction("wx_pay_template");
                        PaymentHelper.payWithWechat(wxPayBean, this);
                    }else{
                        if(productId.equals("material_type")){
                            finish();
                            // This break leaves the switch at once, skipping the OpusNewActivity
                            // launch below it.
                            break;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("user_type", "" + LoginUtil.getLoginMessage(activityContext).getUser_type());
                        ActivityNavigator.startActivity(activityContext, OpusNewActivity.class, mBundle);
                        finish();
                    }
                    break;
                case 5:
                        ZfbPayBean  zfbpay= new Gson().fromJson(data, ZfbPayBean.class);
                    if (zfbpay.getData() != null) {
                        // This activity is passed in both remaining arguments; as the PayCallback
                        // it receives the outcome through onPaySuccess, onPayFailure or
                        // onPayCancel.
                        PaymentHelper.payWithAlipay(zfbpay.getData().getData(), this, this);
                    }else{
                        if(productId.equals("material_type")){
                            finish();
                            break;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("user_type", "" + LoginUtil.getLoginMessage(activityContext).getUser_type());
                        ActivityNavigator.startActivity(activityContext, OpusNewActivity.class, mBundle);
                        finish();
                    }
                    break;
            }
        }else if(requestCode==155) {
            // A null bean leaves the screen open. Otherwise its data becomes the product_id string
            // for EditWebActivity, with start_activity_key set to edit_web, and this screen
            // closes.
            EditWorkIdBean bean = GsonUtil.fromJson(data, EditWorkIdBean.class);
            if (bean != null) {
                Bundle bundle = new Bundle();
                Logger.d("getRequestData---->:" + bean.getData());
                bundle.putString("product_id", String.valueOf(bean.getData()));
                bundle.putString("start_activity_key", "edit_web");
                ActivityNavigator.startActivity(activityContext, EditWebActivity.class,bundle);
                finish();

            }
        }
    }

    /**
     * Pay-request errors for options 1 to 5 show a message. The other request codes fail
     * silently here.
     */
    @Override
    public void onError(int requestCode, String data) {
        switch (requestCode) {
            case 54:
                switch (selectedPayType) {
                    case 1:
                        ToastUtils.show(data);
                        break;
                    case 2:
                        ToastUtils.show(data);
                        break;
                    case 3:
                        ToastUtils.show(data);
                        break;
                    case 4:
                    case 5:
                        ToastUtils.show(data);
                        break;
                }
                break;
        }
    }

    /**
     * Unlike onError, which shows messages only for 54, onFailure shows its message for every
     * request code.
     */
    @Override
    public void onFailure(int requestCode, String data) {
        ToastUtils.show(data);
    }

    /**
     * The loading indicator is shown only for pay request 54, but a false status for any code
     * dismisses it.
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        if (isLoading) {
            switch (requestCode) {
                case 54:
                    showLoading(true);
                    break;
                default:
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Payment success requests 155 next for works. A material order, where productId holds the
     * sentinel string rather than a work id, just closes.
     */
    @Override
    public void onPaySuccess(int apiRequest, String responseData) {
        ToastUtils.show("支付成功");
        Logger.d("onPaySuccess---->:" +productId );
        Logger.d("onPaySuccess---->:" + "material_type");
        if (productId.equals("material_type")) {
            finish();
            return;
        }
            requestData(155);
    }

    /**
     * A failed or cancelled payment only shows a toast, leaving the screen and the selected option
     * as they were.
     */
    @Override
    public void onPayFailure(int apiRequest, String responseData) {
        ToastUtils.show("支付失败");
    }

    @Override
    public void onPayCancel(int apiRequest, String responseData) {
        ToastUtils.show("支付取消");
    }
}
