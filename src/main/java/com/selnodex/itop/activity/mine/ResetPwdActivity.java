/*
 * Lets the user reset a password with an SMS code. Tapping the code button checks the phone and
 * calls requestData(12), which sends to the send-code endpoint; a success in onResult starts a
 * 60-second countdown on that button. Tapping submit checks the phone, code and password and calls
 * requestData(15), which sends to the reset endpoint; a success closes the screen. pagerType and
 * boundPhone are set once in initWidgets, and sms, submit and requestData use them to choose
 * between the stored phone and the typed one, so initWidgets must run before any click.
 */
package com.selnodex.itop.activity.mine;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import unnamed.LoginUtil;
import io.reactivex.Observable;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class ResetPwdActivity extends BaseActivity implements RequestCallback2 {
    /**
     * Intent extra key read in initWidgets. Among the two page constants below, only
     * ACCOUNT_SECURITY_ACTIVITY changes behaviour in this class.
     */
    public static final String PAGER_TYPE_KEY = "pager_type_key";
    public static final String LOGIN_ACTIVITY = "login_activity";//登录页
    public static final String ACCOUNT_SECURITY_ACTIVITY = "account_security_activity";//账户安全页
    @BindView(R.id.iv_pwd_phone)
    ImageView ivPwdPhone;
    @BindView(R.id.pwd_phone_ed)
    EditText pwdPhoneEd;
    @BindView(R.id.tv_sms)
    TextView smsTv;
    @BindView(R.id.iv_pwd_code)
    ImageView ivPwdCode;
    @BindView(R.id.pwd_sms_ed)
    EditText pwdSmsEd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.look_pwd)
    ImageView lookPwd;
    @BindView(R.id.tvbtn_submit)
    TextView tvbtnSubmit;
    /**
     * Toggled by look. It starts false, which matches the masked default of the password field.
     */
    private boolean passwordVisible;
    private String pagerType;
    /**
     * Created in initWidgets with this activity as its callback. It carries both requests.
     */
    private ResultListener presenter;
    /**
     * The stored phone. It is non-empty only on the account-security path for a logged-in user
     * with a saved number.
     */
    private String boundPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        presenter = new ApiErrorHandler(activityContext, this);
        pagerType = getIntent().getStringExtra(PAGER_TYPE_KEY);
        if (pagerType.equals(ACCOUNT_SECURITY_ACTIVITY) && LoginUtil.isLoggedIn(this)) {
            // boundPhone stays null when this branch is skipped. Requests on the account-security
            // path then use the typed number instead.
            boundPhone = PreferenceHelper.getString2(activityContext, "phone", "");
            if (!StringUtil.isEmpty(boundPhone)) {
                // Shows only the first three and last four digits, so 13812345678 becomes
                // 138****5678. The field is then disabled because the masked text is never sent;
                // requests use boundPhone instead.
                pwdPhoneEd.setText(boundPhone.substring(0,3)+"****"+boundPhone.substring(boundPhone.length()-4));
                pwdPhoneEd.setEnabled(false);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.look_pwd)
    public void look() {
        // Each tap flips between plain and masked text and swaps the eye icon to match.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_see));
            pwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_unsee));
            pwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());//默认
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        pwdEd.setSelection(pwdEd.getText().length());
    }

    @OnClick(R.id.tvbtn_submit)
    public void submit() {
        // On the account-security path with a bound phone the phone field is skipped, because the
        // bound number is sent instead.
        if (!(pagerType.equals(ACCOUNT_SECURITY_ACTIVITY) && !StringUtil.isEmpty(boundPhone))) {
            if (StringUtil.hasEmpty(pwdPhoneEd)) {
                ToastUtils.show("请输入手机号码");
                pwdPhoneEd.requestFocus();
                return;
            }
            if (!StringUtil.isPhoneNumber(pwdPhoneEd.getText().toString())) {
                ToastUtils.show("手机号码格式不正确");
                pwdPhoneEd.requestFocus();
                return;
            }
        }
        if (StringUtil.hasEmpty(pwdSmsEd)) {
            ToastUtils.show("请输入短信验证码");
            pwdSmsEd.requestFocus();
            return;
        }
        // The length check runs first and the character rule second, and both fail with the same
        // message. For example, a 7-character entry stops here and never reaches isValidPassword.
        if (pwdEd.getText().toString().length() < 8 || pwdEd.getText().toString().length() > 12) {
            ToastUtils.show("请输入8-12位(数字+字母组合)的密码");
            pwdEd.requestFocus();
            return;
        }
        if (!StringUtil.isValidPassword(pwdEd.getText().toString())) {
            ToastUtils.show("请输入8-12位(数字+字母组合)的密码");
            pwdEd.requestFocus();
            return;
        }
        // Runs only after every check above passes. It reads the fields again when it builds the
        // request.
        requestData(15);//重置密码
    }

    @OnClick(R.id.tv_sms)
    public void sms() {
        // Same skip rule as submit. When the bound phone is used, the field holds masked text that
        // would fail these checks.
        if (!(pagerType.equals(ACCOUNT_SECURITY_ACTIVITY) && !StringUtil.isEmpty(boundPhone))) {
            if (StringUtil.hasEmpty(pwdPhoneEd)) {
                ToastUtils.show("请输入手机号码");
                pwdPhoneEd.requestFocus();
                return;
            }
            if (!StringUtil.isPhoneNumber(pwdPhoneEd.getText().toString())) {
                ToastUtils.show("手机号码格式不正确");
                pwdPhoneEd.requestFocus();
                return;
            }
        }
        requestData(12);//获取短信验证码
    }

    @Override
    public void requestData(int method) {
        // 12 sends the chosen number to the send-code endpoint. 15 sends the username, new
        // password and code to the reset endpoint. Any other value sends nothing.
        if (12 == method) {
            Map<String, String> params = new HashMap<>();
            if (pagerType.equals(ACCOUNT_SECURITY_ACTIVITY) && !StringUtil.isEmpty(boundPhone)) {
                params.put("number", boundPhone);
            } else {
                params.put("number", pwdPhoneEd.getText().toString().trim());
            }
            presenter.sendParams(method, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, params);//请求获取短信验证码
        } else if (15 == method) {
            Map<String, String> params = new HashMap<>();

            if (pagerType.equals(ACCOUNT_SECURITY_ACTIVITY) && !StringUtil.isEmpty(boundPhone)) {
                params.put("username", boundPhone);
            } else {
                params.put("username", pwdPhoneEd.getText().toString());
            }
            params.put("newPassword", pwdEd.getText().toString());
            params.put("phoneCode", pwdSmsEd.getText().toString());
            presenter.sendParams(method, activityContext, ApiConstants.ApiEndpoints.RESET_PASSWORD, params);//找回密码
        }
    }

    @Override
    public void onResult(int method, String responseString) {
        // Only a successful send-code result starts the countdown, so the button stays enabled
        // when that request fails.
        if (method == 12) {
            registerMessageReceiver();
            ToastUtils.show("验证码已发送");
        } else if (method == 15) {
            ToastUtils.show("重置密码成功");
            finish();
        }
    }

    @Override
    public void onError(int method, String responseString) {
        // Errors from either request only show the text. No field or button state changes, so the
        // user can retry at once.
        ToastUtils.show(responseString);
    }

    @Override
    public void onFailure(int method, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int action, boolean status) {
        // true shows a loading dialog and false dismisses it.
        if (status) {
            showLoading("发送中...", true);
        } else {
            dismissLoading();
        }
    }

    private void registerMessageReceiver() {
        // Disabled during the countdown, so another code can't be requested until it ends.
        smsTv.setEnabled(false);
        // interval emits 0, 1, 2 and so on, once per second starting at once, and take(60) stops
        // after 59. Ticks are delivered on the main thread so the TextView can be updated, and the
        // subscription is handed to addSubscription.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        // The button shows 60 - along seconds: 60 at the first tick and 1 at tick
                        // 59.
                        smsTv.setText((60 - along) + "秒后重发");
                        // The last tick replaces the 1-second text at once and re-enables the
                        // button, about 59 seconds after the send succeeded.
                        if (along == 59) {
                            smsTv.setText("重发验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                })
        );
    }
}
