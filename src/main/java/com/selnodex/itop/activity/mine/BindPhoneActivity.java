/*
 * Lets the user bind a phone number to a pending login, or replace the current number, by entering
 * a number and an SMS code. initWidgets picks the mode: a cache-key extra means binding, otherwise
 * the phone-code extra passed in marks a change. sms and submit validate the fields and call
 * requestData with id 12 (send code), 63 (bind) or 122 (change). ApiErrorHandler answers through
 * onStatus, onResult, onError and onFailure. A bind response supplies a token and IM credentials,
 * which lead through loginIm and the IM login callbacks to saving the session and opening the next
 * screen.
 */
package com.selnodex.itop.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.welcome.SelectIndustryActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginUtil;
import io.reactivex.Observable;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.ImLoginHelper;
import unnamed.ImLoginCallback;

public class BindPhoneActivity extends BaseActivity implements ImLoginCallback, RequestCallback2 {

    @BindView(R.id.iv_pwd_phone)
    ImageView ivPwdPhone;
    @BindView(R.id.pwd_phone_ed)
    EditText pwdPhoneEd;
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.iv_pwd_code)
    ImageView ivPwdCode;
    @BindView(R.id.pwd_sms_ed)
    EditText pwdSmsEd;
    @BindView(R.id.tvbtn_submit)
    TextView tvbtnSubmit;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_accont)
    TextView mTvAccont;

    @BindView(R.id.ll_toolbar6)
    LinearLayout mLlToolbar6;
    /**
     * Raw JSON text of the bind response's "data" member, saved under "login_message" once the IM
     * step succeeds or is skipped.
     */
    private String loginData;
    private String token;

    /**
     * Set only in bind mode and sent back to the server with the bind request.
     */
    private String cacheKey;
    public static final String EXTRA_PHONE_CODE = "phone_code";
    /**
     * Stays empty in bind mode; submit sends request 122 when this is non-blank and 63 otherwise.
     */
    private String oldPhoneCode = "";
    public static final String EXTRA_CACHE_KEY = "cacheKey";


    /**
     * Created in initWidgets, so requestData depends on initWidgets having run first.
     */
    ResultListener presenter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initWidgets() {
        if (this.getIntent().hasExtra(EXTRA_CACHE_KEY)) {
            cacheKey = this.getIntent().getStringExtra(EXTRA_CACHE_KEY);
            mTvTitle.setText("绑定手机号");
            mTvAccont.setVisibility(View.VISIBLE);
            mLlToolbar6.setVisibility(View.GONE);
        } else {
            // Change mode: the old number's code comes from the launching screen and is sent later
            // as oldPhoneCode, so this screen only asks for the new number and its code.
            oldPhoneCode = this.getIntent().getStringExtra(EXTRA_PHONE_CODE);
            mLlToolbar6.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            mTvAccont.setVisibility(View.GONE);
            setTitleText("重新绑定手机号");
            pwdPhoneEd.setHint("请输入新手机号码");
            tvbtnSubmit.setText("修改绑定");
        }
        presenter = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected void initListeners() {
    }


    @OnClick(R.id.tvbtn_submit)
    public void submit() {
        // Checks run in order: number present, number format, SMS code present. The first failure
        // shows a toast, focuses that field and sends nothing.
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
        if (StringUtil.hasEmpty(pwdSmsEd)) {
            ToastUtils.show("请输入短信验证码");
            pwdSmsEd.requestFocus();
            return;
        }
        // Example: launched with a phone-code extra, oldPhoneCode is non-blank and change request
        // 122 is sent. Launched with a cache key, it stays empty and bind request 63 is sent.
        if (!AppUtils.isBlank(oldPhoneCode)) {
            requestData(122);
        } else {
            requestData(63);
        }
    }

    @OnClick(R.id.sms_tv)
    public void sms() {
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
        // Only the number is needed to request a code; the SMS field is not checked here.
        requestData(12);
    }

    @OnClick(R.id.tv_accont)
    public void goLogin() {
        // The account link only closes this screen, returning to whatever launched it.
        this.finish();
    }

    @Override
    public void requestData(int requestId) {
        // Each id selects its own endpoint and parameter names; any other id sends nothing.
        if (12 == requestId) {
            Map<String, String> map = new HashMap<>();
            map.put("number", pwdPhoneEd.getText().toString().trim());
            presenter.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, map);
        } else if (63 == requestId) {
            Map map = new HashMap();
            map.put("cacheKey", "" + cacheKey);
            map.put("phone", pwdPhoneEd.getText().toString());
            map.put("phoneCode", pwdSmsEd.getText().toString());
            presenter.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.BIND_PHONE, map);
        } else if (122 == requestId) {
            // 更换为新手机号，需原手机号的短信验证码
            Map map = new HashMap();

            map.put("oldPhoneCode", "" + oldPhoneCode);
            map.put("newPhone", pwdPhoneEd.getText().toString().trim());
            map.put("newPhoneCode", pwdSmsEd.getText().toString().trim());
            Logger.d("newPhone--->:" + pwdPhoneEd.getText().toString().trim());
            presenter.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.CHANGE_PHONE, map);
        }
    }

    @Override
    public void onResult(int requestId, String data) {
        Logger.d("getRequestData--->:" + requestId);
        try {
            // Request 12 succeeded: start the resend countdown, then confirm with a toast.
            if (12 == requestId) {
                initBehaviors();
                ToastUtils.show("验证码已发送");
            } else if (63 == requestId) {
                // The "data" member is read as text and parsed a second time, so the same text can
                // be stored unchanged as loginData.
                loginData = new JSONObject(data).getString("data");
                JSONObject jsonObject = new JSONObject(loginData);
                String im_username = jsonObject.getString("im_username");
                String im_password = jsonObject.getString("im_password");
                token = jsonObject.getString("token");
                loginIm(im_username, im_password);
            }

        } catch (JSONException e) {
            // A response missing any of these keys ends here: nothing is stored and the screen
            // stays open.
            e.printStackTrace();
        }
        // Request 122 is handled after the try block because its response body is not parsed.
        switch (requestId) {
            case 122:
                // Both buttons clear the stored login data and cookies. Confirming opens the login
                // screen and closes this one; cancelling opens the main screen instead.
                new ConfirmDialog.Builder(this).setTitle("提示").setMessage("手机号修改成功").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清除登录信息后跳转到登录页面
                        LoginUtil.clearLoginData(activityContext);
                        LoginUtil.clearCookies();
                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                        BindPhoneActivity.this.finish();

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清除登录信息后跳转到主页面
                        LoginUtil.clearLoginData(activityContext);

                        LoginUtil.clearCookies();
                        ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
                    }
                }).show();
                // Posted as soon as the dialog is shown, before the user picks either button.
                EventBus.getDefault().post(new PostResult("login"));
                break;


        }


    }


    @Override
    public void onError(int requestId, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onFailure(int requestId, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int requestId, boolean active) {

        // Every request shows the same loading indicator while active, whatever its id, and the
        // indicator is dismissed when the request goes inactive.
        if (active) {
            if (12 == requestId) {
                showLoading(true);
            } else {
                showLoading(true);
            }
        } else {
            dismissLoading();
        }

    }

    /**
     * Disables the SMS button and counts down one tick per second. Trace: interval emits 0 at
     * once, then 1, 2 and so on, and take(60) stops after 59. At 0 the text reads 60秒后重发 and at 58
     * it reads 2秒后重发. At 59 the text is overwritten with 重发验证码 and the button is enabled again.
     */
    private void initBehaviors() {
        // 60 秒倒计时后才能重发验证码
        smsTv.setEnabled(false);
        addSubscription(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                smsTv.setText((60 - aLong) + "秒后重发");
                                if (aLong == 59) {
                                    smsTv.setText("重发验证码");
                                    // smsTv is disabled when the countdown starts and turned
                                    // back on here.
                                    smsTv.setEnabled(true);
                                }
                            }
                        })
        );


    }

    /**
     * A non-empty password goes to the IM login, which reports back through
     * registerMessageReceiver on success or onImLoginFailed on failure.
     */
    private void loginIm(String userName, String password) {
        // An empty IM password skips the IM login and goes straight to the main screen. In that
        // case the token and loginData are saved here first.
        if (TextUtils.isEmpty(password)) {
            PreferenceHelper.putString2(this, "token", token);
            PreferenceHelper.putString2(AppContext.getInstance(), "login_message", loginData);
            PreferenceHelper.putString2(activityContext, "phone", "" + pwdPhoneEd.getText().toString());
            ActivityNavigator.startActivity(BindPhoneActivity.this, MainActivity.class, null, true);
        } else {
            ImLoginHelper.login(userName, password, this);
        }

    }

    /**
     * IM login succeeded: saves the same three values as the skipped-IM path in loginIm, then
     * routes by the saved login message. A login count of 0 opens industry selection and any other
     * count opens the main screen. If LoginUtil does not report a login, the screen stays open.
     */
    @Override
    public void registerMessageReceiver() {
        ToastUtils.show("登录成功");
        PreferenceHelper.putString2(this, "token", token);
        PreferenceHelper.putString2(AppContext.getInstance(), "login_message", loginData);
        PreferenceHelper.putString2(activityContext, "phone", "" + pwdPhoneEd.getText().toString());
        if (LoginUtil.isLoggedIn(this)) {
            if (LoginUtil.getLoginMessage(this).getLogin_count() == 0) {
                ActivityNavigator.startActivity(activityContext, SelectIndustryActivity.class, null, true);

            } else {
                ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
            }
        }

    }

    @Override
    public void onImLoginFailed() {
        // Nothing is saved on failure, so token and loginData stay only in memory and the screen
        // stays open.
        Logger.d("onError--->:极光IM登录失败");
        ToastUtils.show("登录失败");
    }
}
