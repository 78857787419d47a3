/*
 * Screen where the user picks one of three membership tiers and a payment method, then pays. Every
 * bound view's click reaches onClick(View), which sets designerType or payType and updates the
 * highlights and check icons. The charge button reads the price back from tvTotalNum. For balance
 * payment it hands off to ConfirmPaymentActivity. For WeChat or Alipay it sends an order request
 * through requestSender, and the reply arrives in onResult. Alipay runs on a worker thread and
 * posts its result to payHandler on the main thread.
 */
package com.selnodex.itop.activity.hot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.WalletChargeActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ZfbPayBean;
import com.selnodex.itop.model.pay.PayResult;
import com.selnodex.itop.model.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.LoginUtil;
import unnamed.PaymentHelper;
import unnamed.PreferenceHelper;
import unnamed.PayCallback;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class MembershipUpgradeActivity extends BaseActivity implements PayCallback, RequestCallback2 {
    /**
     * These fields are filled by the generated ViewBinder when ButterKnife.bind runs in onCreate,
     * and they are nulled again on unbind.
     */
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.ib_return_back)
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
    @BindView(R.id.iv_designer)
    ImageView ivDesigner;
    @BindView(R.id.membership_upgrade_pink_year)
    TextView membershipUpgradePinkYear;
    @BindView(R.id.membership_upgrade_pink_tv)
    TextView membershipUpgradePinkTv;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.rl_designer)
    RelativeLayout rlDesigner;
    @BindView(R.id.iv_designer_1)
    ImageView ivDesigner1;
    @BindView(R.id.membership_upgrade_blue_year)
    TextView membershipUpgradeBlueYear;
    @BindView(R.id.membership_upgrade_blue_tv)
    TextView membershipUpgradeBlueTv;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.rl_designer_1)
    RelativeLayout rlDesigner1;
    @BindView(R.id.iv_designer_2)
    ImageView ivDesigner2;
    @BindView(R.id.membership_upgrade_black_year)
    TextView membershipUpgradeBlackYear;
    @BindView(R.id.membership_upgrade_black_tv)
    TextView membershipUpgradeBlackTv;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.rl_designer_2)
    RelativeLayout rlDesigner2;
    /**
     * Filled in initData with the cached balance when the user is logged in.
     */
    @BindView(R.id.membership_upgrade_balance)
    TextView membershipUpgradeBalance;
    @BindView(R.id.btn_bank_action)
    RelativeLayout btnBankAction;
    @BindView(R.id.btn_weixin_action)
    LinearLayout btnWeixinAction;
    @BindView(R.id.btn_alipay_action)
    LinearLayout btnAlipayAction;
    /**
     * Holds the chosen tier's price as digits followed by the unit character, for example "3888元".
     * The charge handler later parses that text back into a number.
     */
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tvbtn_charge)
    TextView tvbtnCharge;
    @BindView(R.id.bank_icon_iv1)
    ImageView bankIconIv1;
    @BindView(R.id.bank_icon_iv2)
    ImageView bankIconIv2;
    @BindView(R.id.bank_icon_iv3)
    ImageView bankIconIv3;
    @BindView(R.id.membership_upgrade_cz)
    TextView membershipUpgradeCz;

    /**
     * Set only by tier clicks in onClick, to 1, 2 or 3. In requestData these map to Price 588,
     * 3888 and 16800.
     */
    private int designerType = 1;//1、2、3分别表示设计师
    /**
     * 1 pays from the account balance, 2 sends a WeChat order and 3 sends an Alipay order. It
     * starts at 1, which is why initData marks the first check icon.
     */
    private int payType = 1;//支付方式
    /**
     * Message code used by the Alipay worker thread when posting to payHandler.
     */
    private static final int PAY_RESULT = 1;
    private boolean pageReady = false;
    private boolean paying = false;
    /**
     * Created in initData. requestData dereferences it, so it must not be called before initData
     * has run.
     */
    private ApiErrorHandler requestSender;//发送请求的工具类对象
    /**
     * Taken from the launching intent and forwarded as "Id" when opening ConfirmPaymentActivity.
     */
    private String productId="";

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Closes this screen when a PostResult tagged "MembersToBuy" arrives. getTag() must be
     * non-null because equals is called on it.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("MembersToBuy")){
            finish();
        }
    }

    /**
     * The launching intent must carry extras, or getExtras() returns null and the next line
     * throws. When the user is logged in, the balance is shown from the cached login data.
     * Otherwise requestData(20) fetches user info, and onResult caches it.
     */
    @Override
    protected void initData() {
        pageReady = false;
        productId=getIntent().getExtras().getString("product_id");
        //初始化工具类
        requestSender = new ApiErrorHandler(activityContext,  this);
        toolbarTitle.setText("支付");
        // Marks the balance row as selected to match the initial payType of 1.
        bankIconIv1.setImageResource(R.drawable.icon_selection_hook_select);
        //检查登录状态
        if(!LoginUtil.isLoggedIn(activityContext)){//未登录
            requestData(20);
        }else{
            //显示可用余额
            membershipUpgradeBalance.setText("(可用余额"+LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice()+")");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_upgrade;
    }

    /**
     * Fills the three tier descriptions. Each uses \n line breaks inside a single TextView.
     */
    @Override
    protected void initWidgets() {
        membershipUpgradePinkTv.setText("免费投放广告一周\n免费使用10款收费素材\n免费去LOGO3次/月....");
        membershipUpgradeBlueTv.setText("免费投放广告两周\n免费使用80款收费素材\n免费去LOGO5次/月.....");
        membershipUpgradeBlackTv.setText("免费投放广告一个月\n免费使用300款收费素材\n免费去LOGO8次/月....");
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Binding happens after super.onCreate, through the generated binder, which also installs
     * every click listener that routes into onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * requestData(20) fetches user info with no parameters. requestData(54) creates an order only
     * for payType 2 or 3; with payType 1 nothing is sent. For example, with payType 3 and
     * designerType 2 the request carries Pay_type "5", Pay_scene "4" and Price "3888".
     */
    @Override
    public void requestData(int requestCode) {

        switch (requestCode) {
            case 20:
                Map<String, String> param23 = new HashMap<String, String>();
                requestSender.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_INFO, param23);
                break;
            case 54://创建订单
                switch (payType){
                    case 2:
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("Pay_type", "6");
                        param.put("Pay_scene", "4");
                        switch (designerType){
                            case 1:
                                param.put("Price", "588");
                                break;
                            case 2:
                                param.put("Price", "3888");
                                break;
                            case 3:
                                param.put("Price", "16800");
                                break;
                            // designerType is only ever set to 1, 2 or 3 in this class, so the
                            // shown code never reaches this branch.
                            default:
                                break;
                        }
                        requestSender.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CREATE_PAY_ORDER, param);
                        break;
                    case 3:
                        Map<String, String> param1 = new HashMap<String, String>();
                        param1.put("Pay_type", "5");
                        param1.put("Pay_scene", "4");
                        switch (designerType){
                            case 1:
                                param1.put("Price", "588");
                                break;
                            case 2:
                                param1.put("Price", "3888");
                                break;
                            case 3:
                                param1.put("Price", "16800");
                                break;
                            default:
                                break;
                        }
                        requestSender.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CREATE_PAY_ORDER, param1);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code 20 stores the reply's "data" object under "login_message". Request code 54
     * reads the reply according to the current payType, so payType must not change between sending
     * the order and getting the reply.
     */
    @Override
    public void onResult(int requestCode, String result) {
        Logger.d("result=",result);
        if(requestCode==20){//缓存用户信息
            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = new JSONObject(result);
                PreferenceHelper.putString2(activityContext,
                        "login_message", jsonObject1.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }if(requestCode == 54){
            switch (payType){
                case 2:
                    Logger.d("result="+result.toString());
                    // The whole reply is parsed into WxPayBean and handed to PaymentHelper, with
                    // this activity as the PayCallback.
                    WxPayBean wxyPayBean =new Gson().fromJson(result, WxPayBean.class);
                    PaymentHelper.payWithWechat(wxyPayBean, this);
                    break;
                case 3:
                    // Declared final so the anonymous Runnable can capture it. The Alipay order
                    // string is the nested getData().getData().
                    final ZfbPayBean zfbyPayBean =new Gson().fromJson(result, ZfbPayBean.class);
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why this runs on
                            // its own thread and not on the main thread.
                            PayTask alipay = new PayTask(MembershipUpgradeActivity.this);
                            Map<String, String> result = alipay.payV2(zfbyPayBean.getData().getData(), true);
                            // The result map is sent as a message so that handleMessage, running
                            // on the main thread, can show a toast and call finish.
                            Message msg = new Message();
                            msg.what = PAY_RESULT;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onError has an empty body; only onFailure reports anything, and only for order creation.
     */
    @Override
    public void onError(int requestCode, String result) {

    }

    /**
     * Only failures of order creation (54) are shown to the user. A failed user-info request (20)
     * produces no toast.
     */
    @Override
    public void onFailure(int requestCode, String errMsg) {
        switch (requestCode) {
            case 54://创建订单
                ToastUtils.show(errMsg);
                break;
            default:
                break;
        }
    }

    /**
     * The PayCallback methods have empty bodies, so nothing on this screen changes through them
     * after payWithWechat.
     */
    @Override
    public void onPaySuccess(int requestCode, String responseCode) {

    }

    @Override
    public void onStatus(int requestCode, boolean isComplete) {

    }

    @Override
    public void onPayCancel(int requestCode, String reason) {

    }

    @Override
    public void onPayFailure(int requestCode, String message) {

    }

    /**
     * Every listener the binder installs leads here, and the switch on the view id decides what
     * happens. Ids with no case, such as tv_total_num and the toolbar views, do nothing.
     */
    @OnClick({R.id.ib_return_back, R.id.btn_bank_action, R.id.btn_weixin_action, R.id.btn_alipay_action, R.id.tvbtn_charge,
    R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv, R.id.toolbar_title,R.id.default_toolbar_view,
    R.id.iv_designer,R.id.membership_upgrade_pink_year,R.id.membership_upgrade_pink_tv,R.id.ll_1,R.id.rl_designer,
    R.id.iv_designer_1,R.id.membership_upgrade_blue_year,R.id.membership_upgrade_blue_tv,R.id.ll_2,R.id.rl_designer_1,
    R.id.iv_designer_2,R.id.membership_upgrade_black_year,R.id.membership_upgrade_black_tv,R.id.ll_3,R.id.rl_designer_2,   R.id.tv_total_num, R.id.toolbar_layout,R.id.membership_upgrade_cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.membership_upgrade_cz:
                ActivityNavigator.startActivity(activityContext,WalletChargeActivity.class);
                finish();
                break;
            case R.id.ib_return_back:
                finish();
                break;
            // The five views of the first card all select tier 1. Each tier branch sets the price
            // text and highlights its own card while whitening the other two, so exactly one card
            // stays highlighted.
            case R.id.ll_1:
            case R.id.rl_designer:
            case R.id.iv_designer:
            case R.id.membership_upgrade_pink_year:
            case R.id.membership_upgrade_pink_tv:
                designerType=1;
                tvTotalNum.setText("588元");
                rlDesigner.setBackgroundColor(getResources().getColor(R.color.color_ff492b));
                rlDesigner1.setBackgroundColor(getResources().getColor(R.color.white));
                rlDesigner2.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_2:
            case R.id.rl_designer_1:
            case R.id.iv_designer_1:
            case R.id.membership_upgrade_blue_year:
            case R.id.membership_upgrade_blue_tv:
                designerType=2;
                tvTotalNum.setText("3888元");
                rlDesigner1.setBackgroundColor(getResources().getColor(R.color.color_ff492b));
                rlDesigner.setBackgroundColor(getResources().getColor(R.color.white));
                rlDesigner2.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.ll_3:
            case R.id.rl_designer_2:
            case R.id.iv_designer_2:
            case R.id.membership_upgrade_black_year:
            case R.id.membership_upgrade_black_tv:
                designerType=3;
                tvTotalNum.setText("16800元");
                rlDesigner2.setBackgroundColor(getResources().getColor(R.color.color_ff492b));
                rlDesigner1.setBackgroundColor(getResources().getColor(R.color.white));
                rlDesigner.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            // Each payment branch sets payType and shows the selected icon on its own row and the
            // normal icon on the other two.
            case R.id.btn_bank_action:
                payType=1;
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.btn_weixin_action:
                payType=2;
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.btn_alipay_action:
                payType=3;
                bankIconIv3.setImageResource(R.drawable.icon_selection_hook_select);
                bankIconIv2.setImageResource(R.drawable.icon_selection_hook_normal);
                bankIconIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.tvbtn_charge:
                // A blank price text stops the flow with a "choose a version" prompt before any
                // payment path runs.
                if (StringUtil.isEmpty(tvTotalNum.getText().toString().trim())) {
                    ToastUtils.show("请选择版本");
                } else {
                    switch (payType) {
                        case 1:
                            // Drops the last character, the unit, before parsing. For example,
                            // "588元" becomes "588", which parses to 588.0.
                            String amount=tvTotalNum.getText().toString().trim().substring(0,tvTotalNum.getText().toString().trim().length()-1);
                            Logger.d("onClick--->:"+amount);
                            // The comparison is strict: a balance of 588 against a price of 588
                            // gives the insufficient-balance toast.
                            if (LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice()>Double.parseDouble(amount)) {
                                Bundle bundle=new Bundle();
                                bundle.putString("Id",""+productId);
                                bundle.putInt("designer_type",designerType);
                                // ConfirmPaymentActivity receives the product id and the tier.
                                // This screen then closes.
                                ActivityNavigator.startActivity(activityContext,ConfirmPaymentActivity.class,bundle);
                                finish();
                            } else {
                                ToastUtils.show("余额不足，请选择其他的支付方式");
                            }
                            break;
                        case 2:
                            // The request only sends the order; the payment itself starts in
                            // onResult when the reply arrives.
                            requestData(54);

                            break;
                        case 3:
                            requestData(54);
                            break;
                        default:
                            break;
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * The Handler is created with the no-argument constructor during field initialisation, on the
     * thread that constructs the activity. Messages posted from the Alipay thread are therefore
     * handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case PAY_RESULT:
                    // msg.obj is the Map that payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success and closes the screen. Every
                    // other status, including a cancelled payment, shows the failure toast and
                    // leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        Toast.makeText(MembershipUpgradeActivity.this,  "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MembershipUpgradeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;

                default:
                    break;
            }

        }

    };
    /**
     * This method has an empty body. The binder's listener for membership_upgrade_cz calls it
     * after onClick(View), which has already started the wallet screen and called finish.
     */
    @OnClick(R.id.membership_upgrade_cz)
    public void onClick() {
    }
}
