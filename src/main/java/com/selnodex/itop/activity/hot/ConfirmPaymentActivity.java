/*
 * Runs an SMS-verified payment screen. It requests a code for the stored phone as soon as
 * listeners are set up, verifies the code the user enters, and only then submits a payment whose
 * parameters depend on which extras started the activity. Each step is a numbered request sent
 * through ApiErrorHandler, and its answer comes back to onResult under the same code. So 12 (send
 * code) starts the countdown, 108 (verify) leads to 54 (pay), and 54 may lead to 155 before
 * EditWebActivity opens. The fields filled in initData (productId, price, designerType,
 * materialBean) are read again in both requestData and onResult.
 */
package com.selnodex.itop.activity.hot;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.selnodex.itop.model.EditWorkIdBean;
import com.selnodex.itop.model.MaterialBuyOne;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ActivityNavigator;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.JsonUtils;
import io.reactivex.Observable;
import unnamed.PreferenceHelper;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import io.reactivex.schedulers.Schedulers;

public class ConfirmPaymentActivity extends BaseActivity implements RequestCallback2 {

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
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.pwd_sms_ed)
    EditText pwdSmsEd;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

 private   Timer countdownTimer;
    /**
     * Sends every request and reports the outcome back through this activity's RequestCallback2
     * methods.
     */
    private  ApiErrorHandler presenter;
    private int countdownSeconds = 60;
    /**
     * Chooses the fixed price sent when neither a material bean nor a price extra was given; it
     * keeps its 0 default on the other two entry paths.
     */
    private  int designerType = 0;
    /**
     * These empty-string defaults are what the equals and isBlank checks in requestData and
     * onResult see when initData takes a path that does not set them.
     */
    private String productId = "";
    private String phone = "";
    private String price = "";
    private MaterialBuyOne materialBean;
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
       phone = PreferenceHelper.getString2(activityContext, "phone", "");
      // Three entry shapes are told apart by their extras: product_id with a serialized
      // MaterialBuyOne for a material purchase, Price with Id for a priced item, and otherwise
      // designer_type with Id for the fixed-price case.
      if(getIntent().hasExtra("product_id")){
          productId = getIntent().getExtras().getString("product_id");
          materialBean = (MaterialBuyOne) getIntent().getSerializableExtra("material_bean");
          Logger.d("素材实体类=="+materialBean.toString());
      } else if (getIntent().hasExtra("Price"))
        {
        productId = getIntent().getExtras().getString("Id");
        price = getIntent().getExtras().getString("Price");
      }else {
            designerType = getIntent().getExtras().getInt("designer_type");
            productId = getIntent().getExtras().getString("Id");
        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText("确认支付");
        // Masks the stored phone to its first and last three characters, so "1234567890" is shown
        // as "123****890". Both substring calls need the phone to have at least three characters.
        confirmPaymentContent.setText("Lumo已向您"+phone.substring(0, 3)+"****"+phone.substring(phone.length() - 3,phone.length())+"的手机发送短信验证码,请输入验证码完成支付.");
    }

    @Override
    protected void initListeners() {
        // The first code is requested as soon as the screen is set up, without waiting for a tap
        // on sms_tv.
        requestData(12);
    }

    @OnClick({R.id.return_back, R.id.sms_tv, R.id.submit_btn,R.id.pwd_sms_ed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.sms_tv:
                requestData(12);
                break;
            case R.id.pwd_sms_ed:

                break;
            case R.id.submit_btn:
                String pwdsms = pwdSmsEd.getText().toString().trim();
                // A blank code stops here with a toast, so request 108 never goes out empty.
                if(AppUtils.isBlank(pwdsms)){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Verification comes first; payment (54) is requested only from onResult, after
                // 108 succeeds.
                requestData(108);

                break;
        }
    }


    @Override
    public void requestData(int requestCode) {
        Map<String, String> map = new HashMap<>();
        switch (requestCode) {
            case 12:
                map.put("number", phone);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, map);
                break;
            case 20:
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TEST_REQUEST, map);
                break;
            case  108:
                map.put("Phone", phone);
                map.put("Phone_code", pwdSmsEd.getText().toString().trim());
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.VERIFY_PHONE_CODE, map);
                break;
            case   54:

                //购买
                map = new HashMap();
                // The material branch runs only when the product_id extra was exactly
                // "material_type". It then takes the order number and price from materialBean,
                // which initData read from the same intent.
                if(productId.equals("material_type")){
                    map.put("Pay_type", "0");
                    map.put("Pay_scene", "8");//素材支付
                    map.put("Order_no",""+materialBean.getOrderNo());
                    map.put("Price", "" + materialBean.getMaterialList()
                            .getPrice());
                } else {
                    // A non-blank price means the activity was started with a Price extra, and
                    // scene 2 is paid for productId. Otherwise scene 4 is paid with a price chosen
                    // by designerType: designerType 2 sends Price "3888", and any value other than
                    // 1 to 3 sends no Price.
                    if (!AppUtils.isBlank(price)) {
                        map.put("Id", "" + productId);
                        map.put("Pay_scene", "2");
                        map.put("Price", "" + price);
                    } else {
                        map.put("Pay_scene", "4");
                        switch (designerType) {
                            case 1:
                                map.put("Price", "588");
                                break;
                            case 2:
                                map.put("Price", "3888");
                                break;
                            case 3:
                                map.put("Price", "16800");
                                break;
                        }

                    }

                    map.put("Pay_type", "0");//支付方式

                }
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAYMENT, map);


                break;

            case 155:
                map.put("id", productId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.GET_NEW_WORK_ID, map);
                break;
        }
    }




    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 12:
                ToastUtils.show("短信验证码已发送");
                // Only a confirmed send starts the 60-second lock on the resend button.
                registerMessageReceiver();
                break;
            case 20:
                ToastUtils.show("------" + response);
                break;
            case 108:
                // A failed verification shows the server's message and stops the chain before any
                // payment request.
                if (JsonUtils.isSuccess(response.toString().trim())) {
                    //验证码正确，支付
                     requestData(54);
                } else {
                    ToastUtils.show(JsonUtils.getMessage(response));
                }
                break;
            case 54:
                // The message is shown for every payment answer. The material and price branches
                // then move on without testing JsonUtils.isSuccess, while the scene 4 branch
                // closes the screen only on success.
                ToastUtils.show(JsonUtils.getMessage(response));
                if(productId.equals("material_type")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("start_activity_key", "add_edit_web");
                    startActivityWithExtras(EditWebActivity.class, bundle);
                    finish();
                } else {
                    if (!AppUtils.isBlank(price)) {
                        EventBus.getDefault().post(new PostResult("balance_payment"));
                        // After a priced purchase a new work id is requested, and its answer (155)
                        // opens the editor with that id.
                        requestData(155);
                    } else {
                        EventBus.getDefault().post(new PostResult("MembersToBuy"));
                        if (JsonUtils.isSuccess(response)) {
                            finish();
                        }
                    }
                }
                break;

            case 155:
                EditWorkIdBean editWorkIdBean = GsonUtil.fromJson(response, EditWorkIdBean.class);
                // If GsonUtil.fromJson yields null, the screen stays open and no message is shown.
                if (editWorkIdBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", String.valueOf(editWorkIdBean.getData()));
                    bundle.putString("start_activity_key", "edit_web");
                    ActivityNavigator.startActivity(activityContext, EditWebActivity.class, bundle);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onStatus(int requestCode, boolean show) {
        if (show) {
            switch (requestCode) {
                case 54:
                    showLoading(true);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * 倒计时
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void registerMessageReceiver() {
        // The resend button stays disabled until the last countdown tick enables it again.
        smsTv.setEnabled(false);
        // interval(0, 1, SECONDS) fires at once and then every second, and take(60) stops it after
        // values 0 through 59. Results are observed on the main thread so the TextView can be
        // changed, and the subscription is handed to the base class through addSubscription.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        updateCountdown((Long) o);
                    }

                    /**
                     * 每秒更新一次 smsTv 中的内容
                     * @param number 已经过去的秒数
                     */
                    void updateCountdown(Long number) throws Exception {
                        // Shows the seconds left: tick 0 gives "60秒后重发" and tick 58 gives "2秒后重发".
                        smsTv.setText((60-number)+"秒后重发");
                        // On the last tick, 59, the "1秒后重发" text is replaced at once and the
                        // button is enabled, so a one-second label never stays visible.
                        if(number==59){
                            smsTv.setText("获取验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                }));
    }

}
