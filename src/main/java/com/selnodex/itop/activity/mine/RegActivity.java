/*
 * Registration screen that collects a phone number, SMS code and password, requests the code and
 * submits the registration. Requests go through a ResultListener created in initWidgets with this
 * activity as the callback. Request code 12 is the SMS request and 14 the registration. The same
 * code comes back in onStatus, onResult and onError, which use it to pick the loading text and the
 * follow-up. A successful SMS request starts a 60-second countdown on the SMS button, and a
 * successful registration closes the screen.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import unnamed.DeviceInfo;
import unnamed.JsonUtils;
import io.reactivex.Observable;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class RegActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.iv_reg_phone)
    ImageView ivRegPhone;
    @BindView(R.id.reg_phone_ed)
    EditText regPhoneEd;
    @BindView(R.id.tv_sms)
    TextView smsTv;
    @BindView(R.id.iv_reg_code)
    ImageView ivRegCode;
    @BindView(R.id.reg_sms_ed)
    EditText regSmsEd;
    @BindView(R.id.iv_reg_pwd)
    ImageView ivRegPwd;
    @BindView(R.id.reg_pwd_ed)
    EditText regPwdEd;
    @BindView(R.id.look_pwd)
    ImageView lookPwd;
    @BindView(R.id.tvbtn_reg)
    TextView tvbtnReg;
    @BindView(R.id.round_gray)
    ImageView roundGray;
    @BindView(R.id.ruzhu_xieyi)
    TextView ruzhuXieyi;

    /**
     * Assigned in initWidgets; requestData dereferences it, so it must not run before that.
     */
    public ResultListener presenter;
    /**
     * Set true by any of the three controls handled in onClick. Nothing in this class sets it back
     * to false.
     */
    private boolean agreed = false;

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone empty, phone
     * format, password empty, agreement, password rules, SMS code empty. Because the agreement
     * check precedes the password-rule check, an unticked agreement is reported even when the
     * password is also weak. Code 14 is sent only after all six pass.
     */
    @OnClick(R.id.tvbtn_reg)
    public void reg(){
        if (StringUtil.isEmpty(regPhoneEd)) {
            ToastUtils.show("请输入手机号码");
            regPhoneEd.requestFocus();
            return;
        }
        if (!StringUtil.isPhoneNumber(regPhoneEd.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
            regPhoneEd.requestFocus();
            return;
        }
        if (StringUtil.isEmpty(regPwdEd)) {
            ToastUtils.show("请输入登录密码");
            regPwdEd.requestFocus();
            return;
        }
        if (!agreed) {
            ToastUtils.show("查看i-TOP注册协议");
            return;
        }
        // The password is trimmed here and again when sent, so surrounding spaces never count
        // toward the length rule.
        if (!StringUtil.isValidPassword(regPwdEd.getText().toString().trim())) {
            ToastUtils.show("请输入8-12位(数字+字母组合)的密码");
            regPwdEd.requestFocus();
            return;
        }
        if (StringUtil.isEmpty(regSmsEd)) {
            ToastUtils.show("请输入短信验证码");
            regSmsEd.requestFocus();
            return;
        }

        requestData(14);

    }

    @OnClick(R.id.tv_sms)
    public void sms(){
        if (StringUtil.isEmpty(regPhoneEd)) {
            ToastUtils.show("请输入手机号码");
            regPhoneEd.requestFocus();
            return;
        }
        if (!StringUtil.isPhoneNumber(regPhoneEd.getText().toString())) {
            ToastUtils.show("手机号码格式不正确");
            regPhoneEd.requestFocus();
            return;
        }

        // Applies the same two phone checks as reg; the SMS request needs nothing else.
        requestData(12);
    }

    /**
     * Starts true, so the first tap of look makes it false, shows the unsee icon and masks the
     * password.
     */
    private boolean passwordVisible= true;
    @OnClick(R.id.look_pwd)
    public void look(){

        passwordVisible = ! passwordVisible;

        if(passwordVisible){
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_see));
            regPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_unsee));
            regPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the transformation change redraws it.
        regPwdEd.setSelection(regPwdEd.getText().length());
    }

    @OnClick(R.id.ll_to_login)
    public void gotoLogin(){
        // The screen finishes right after opening login, so going back from login does not return
        // here.
        startActivityTo(LoginActivity.class);
        finish();
    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initWidgets() {
        // This activity is passed as the callback, so replies arrive in onResult, onError,
        // onFailure and onStatus with the request code that was sent.
        this.presenter = new ApiErrorHandler(this.activityContext, this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int requestCode) {
        // Code 14 sends the registration. The trimmed phone number is used as username, name and
        // phone alike.
        if(14==requestCode){
            new DeviceInfo();

            Map<String, String> params = new HashMap<>();
            params.put("username", regPhoneEd.getText().toString().trim());
            params.put("password", regPwdEd.getText().toString().trim());
            params.put("name", regPhoneEd.getText().toString().trim());

            params.put("phone", regPhoneEd.getText().toString().trim());
            params.put("phone_code", regSmsEd.getText().toString().trim());
            // The client type is fixed, while the manufacturer and system name are read from
            // DeviceInfo's static getters.
            params.put("Client_type", "Mobile" );//客户端类型
            params.put("Client_manufacturer", DeviceInfo.getManufacturer() );//厂家
            params.put("Client_system", DeviceInfo.getSystemName() );//系统版本
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.REGISTER, params);
        }else if(12==requestCode){
            // Code 12 sends only the phone number under the key number. Any other code sends
            // nothing.
            Map<String, String> params = new HashMap<>();
            params.put("number", regPhoneEd.getText().toString().trim());
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SMS_CODE, params);
        }

    }

    @Override
    public void onResult(int requestCode, String response) {
        // Any code other than 12 is treated as a finished registration, so the toast shows and the
        // screen closes.
        if(12==requestCode){
            ToastUtils.show("短信验证已发送");
            registerMessageReceiver();
        }else{
            JsonUtils.getMessage(response);
            ToastUtils.show("注册成功");
            finish();
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
    }

    @Override
    public void onStatus(int requestCode, boolean showLoading) {
        // Loading text is chosen per request code. Codes other than 12 and 14 neither show nor
        // dismiss a loading view.
        if(14==requestCode){
            if (showLoading)
                showLoading("注册中...", false);
            else
                dismissLoading();
        }else if(12==requestCode){
            if (showLoading)
                showLoading("发送中...", false);
            else
                dismissLoading();
        }
    }


    // Counts down 60 seconds on the SMS button before the code can be requested again.
    private void registerMessageReceiver() {
        // Disabled first so it cannot be tapped during the countdown. Only the last tick enables
        // it again.
        smsTv.setEnabled(false);
        // interval emits 0, 1, 2 and so on, starting at once and then once per second. take(60)
        // stops after the value 59. Ticks are observed on the main thread because they update a
        // TextView.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        updateCountdown((Long) o);
                    }

                    public void updateCountdown(Long countdown) throws Exception {

                        // Tick 0 shows 60 seconds and tick 58 shows 2. Tick 59 would show 1, but
                        // the branch below replaces that text with the resend label.
                        smsTv.setText((60 - countdown) + "秒后重发");

                        if ((countdown) == 59) {
                            smsTv.setText("重发验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                }));
    }

    @OnClick({R.id.ruzhu_xieyi, R.id.tv_privacy_policy, R.id.round_gray})
    public void onClick(View view) {
        // All three cases set agreed and switch the checkbox icon. The two links also open
        // AgreementActivity, passing 6 for ruzhu_xieyi and 12 for tv_privacy_policy under the key
        // title.
        switch (view.getId()) {
            case R.id.round_gray:
                agreed = true;
                roundGray.setImageResource(R.drawable.icon_select_agreement);
                break;
            case R.id.ruzhu_xieyi:

                agreed = true;
                roundGray.setImageResource(R.drawable.icon_select_agreement);

                Bundle bundle = new Bundle();
                bundle.putInt("title",6);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;

            case R.id.tv_privacy_policy:

                agreed = true;
                roundGray.setImageResource(R.drawable.icon_select_agreement);

                Bundle bundle2 = new Bundle();
                bundle2.putInt("title",12);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle2);
                break;
            default:
                break;
        }
    }
}
