/*
 * Runs the login screen, which supports two modes: phone plus SMS code, or phone plus password.
 * Tabs switch between the modes, swapping panels and stashed phone numbers, and there are also
 * WeChat and QQ sign-in paths. Button handlers validate input and call requestData with an integer
 * request code. The presenter sends the request and answers through onStatus, onResult, onError or
 * onFailure with the same code, so requestData and onResult must agree on each code. A server
 * login saves the returned data, may upload the push registration id, posts a "login" event and
 * logs into the IM service. The IM success callback stores token, phone and login data and leaves
 * the screen.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.welcome.SelectIndustryActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.PostResult;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.PrefKeys;
import unnamed.JsonUtils;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.LoginUtil;
import unnamed.ClickGuard;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.WeChatLoginHelper;
import unnamed.ImLoginHelper;
import unnamed.ImLoginCallback;
import unnamed.LoginCache;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements ImLoginCallback, RequestCallback2 {
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.login_phone_ed)
    EditText loginPhoneEd;
    @BindView(R.id.iv_login_pwd)
    ImageView ivLoginPwd;
    @BindView(R.id.login_pwd_ed)
    EditText loginPwdEd;
    @BindView(R.id.look_pwd)
    ImageView lookPwd;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    /**
     * Starts false, matching the hidden-password transformation set in initListeners; look() flips
     * it.
     */
    boolean passwordVisible;

    // 如果finishOnLogin = true, 且登录后, 关闭此页面
    public static final String EXTRA_RETURN = "return";
    /**
     * Read from the launching intent in initData; exitLogin uses it to choose between opening the
     * main screen and finishing.
     */
    public static final String EXTRA_AFRESH = "AFRESH";
    boolean afresh = false;
    Tencent tencentApi;
    /**
     * Sends every request and reports back to this activity's RequestCallback2 methods, keyed by
     * request code.
     */
    private ResultListener presenter;
    /**
     * The raw JSON string found under "data" in the login response; it is saved to the cache and
     * later written to preferences as "login_message".
     */
    private String loginData;
    private Dialog loginDialog;
    /**
     * Read from preferences, not from the intent; when true, a successful login or the back key
     * finishes this screen instead of opening the main screen.
     */
    private boolean finishOnLogin;
    String wxTokenUrl = "";
    String wxUserInfoUrl = "";
    /**
     * Filled from the WeChat user-info response (request -2), or with the QQ openid in
     * qqLoginListener.
     */
    String unionId = "";
    String nickname = "";
    String avatarUrl = "";
    String loginType = "";
    String openId = "";
    @BindView(R.id.tvbtn_login)
    TextView mTvbtnLogin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @Nullable
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @Nullable
    @BindView(R.id.view_code)
    View mViewCode;
    @Nullable
    @BindView(R.id.tv_accont)
    TextView mTvAccont;
    @BindView(R.id.view_accont)
    View mViewAccont;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;

    /**
     * currentMode starts equal to codeMode, so login() checks the SMS code until the account tab
     * is tapped.
     */
    private int currentMode = 0;
    private int codeMode = 0;
    private int accountMode = 1;
    /**
     * Per-tab stash of the phone field: each tab switch saves the field into one of these and
     * shows the other (see onClick).
     */
    private String accountPhone = "";
    private String codePhone = "";
    /**
     * Taken from the login response and written to preferences as "token" once the IM login
     * succeeds.
     */
    private String token;


    @Override
    protected boolean isEventBusEnabled() {
        // Turns on event-bus delivery so onEvent receives PostResult events such as the WeChat
        // auth result.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        finishOnLogin = PreferenceHelper.getBoolean2(this, PrefKeys.Login.FINISH_ON_LOGIN, false);
        Logger.d("initData--->:" + finishOnLogin);

        afresh = getIntent().getBooleanExtra(EXTRA_AFRESH, false);
        presenter = new ApiErrorHandler(activityContext, this);
        // Prefills the last phone saved by a successful login; setSelection puts the cursor after
        // it.
        loginPhoneEd.setText(PreferenceHelper.getString2(activityContext, "phone", ""));
        loginPhoneEd.setSelection(loginPhoneEd.getText().length());
    }

    @Override
    protected void initWidgets() {
        setTitleBarEnabled(false);
        loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // In debug builds pointed at one of three development hosts, puts a test number into
        // codePhone and a password into the field. The number shows up when switching to the
        // account tab.
        if (AppContext.debugEnabled && ((ApiConstants.Api.HOST.startsWith("http://192.168.7.100:8028"))
                || (ApiConstants.Api.HOST.startsWith("http://192.168.7.100:8038")) || (ApiConstants.Api.HOST.startsWith("http://192.168.7.100:9028")))) {
            codePhone = "13800000000";
            loginPwdEd.setText("YOUR_TEST_PASSWORD");
        }
    }

    @Override
    protected void initListeners() {
        // Switches the password field to hidden mode, which passwordVisible = false assumes.
        loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon always opens MainActivity, whatever finishOnLogin says.
                ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
            }
        });
    }

    @OnClick(R.id.tvbtn_login)
    public void login() {
        // initBehaviors returns true when the phone is missing or invalid, so the mode checks
        // below run only for a valid number.
        if (!initBehaviors()) {
            if (currentMode == codeMode) {
                if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    // Focus goes to the phone field even though it is the code or password that
                    // was empty.
                    loginPhoneEd.requestFocus();
                } else {
                    // Code 62 sends the phone plus SMS code; code 13 below sends phone plus
                    // password.
                    requestData(62);

                }
            } else if (currentMode == accountMode) {
                if (StringUtil.isEmpty(loginPwdEd.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                    loginPhoneEd.requestFocus();
                } else {
                    requestData(13);
                }
            }
        }
    }

    /**
     * Returns true on error: an empty phone toasts and focuses the field, an invalid number toasts
     * only. Only a valid number returns false.
     */
    private boolean initBehaviors() {
        boolean hasError = true;

        if (StringUtil.hasEmpty(loginPhoneEd)) {
            ToastUtils.show("请输入手机号码");
            loginPhoneEd.requestFocus();
        } else if (!StringUtil.isPhoneNumber(loginPhoneEd.getText().toString().trim())) {
            ToastUtils.show("请输入有效手机号码");
        } else {
            hasError = false;
        }
        return hasError;
    }

    @OnClick(R.id.tvbtn_to_reg)
    public void reg() {
        ActivityNavigator.startActivity(this, RegActivity.class);
    }

    @OnClick(R.id.tvbtn_to_resetpwd)
    public void forget() {
        Bundle bundle = new Bundle();
        // Tells ResetPwdActivity it was opened from the login screen.
        bundle.putString("pager_type_key", "login_activity");
        ActivityNavigator.startActivity(this, ResetPwdActivity.class, bundle);
    }

    @OnClick(R.id.look_pwd)
    public void look() {
        // Each tap flips visibility and swaps both the eye icon and the transformation method.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            //密码可以看到
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_see));
            loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            lookPwd.setImageDrawable(getResources().getDrawable(R.drawable.icon_unsee));
            loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        loginPwdEd.setSelection(loginPwdEd.getText().length());
    }

    @OnClick(R.id.WXlogin)
    public void wx() {
        // Marks the login type before the confirm dialog opens.
        loginType = "1";
        // Builds loginDialog anew on every tap; it must run before show() because it is what
        // assigns loginDialog.
        restartActivity();
        loginDialog.show();
    }

    private void restartActivity() {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_login, null);
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    loginDialog.dismiss();
                    WeChatLoginHelper wxShare = new WeChatLoginHelper();
                    // Starts WeChat authorization; the answer comes back as a PostResult tagged
                    // "wxlogin" handled in onEvent.
                    wxShare.loginWithWeChat(activityContext, SHARE_MEDIA.WEIXIN);
                }
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    loginDialog.dismiss();
                }
            }
        });

        loginDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        loginDialog.setContentView(view);
        loginDialog.setCancelable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        loginDialog.getWindow().setLayout(-1, -2);
        loginDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only a "wxlogin" result with ERR_OK starts the token request (code -1). Cancel, denial
        // and other error codes are ignored silently.
        if (result.getTag().equals("wxlogin")) {
            switch (((SendAuth.Resp) result.getResult()).errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    requestData(-1); // 微信登陆
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestData(int requestCode) {
        // Dispatches on request code: 13 password login, -1 and -2 the two WeChat steps, 152 push
        // id upload, 12 SMS code, 62 code login. Any other code sends nothing.
        if (13 == requestCode) { // 数据登录
            Map<String, String> map = new HashMap<String, String>();
            // The password path sends the phone and password untrimmed, while the code paths trim
            // the phone.
            map.put("username", loginPhoneEd.getText().toString());
            map.put("password", loginPwdEd.getText().toString());
            map.put("clientType", "MOBILE");
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.LOGIN, map);
        } else if (requestCode == -1) { // 微信登陆
            HashMap<String, String> parmas = new HashMap<>();
            presenter.sendParams(requestCode, activityContext, wxTokenUrl, parmas);
        } else if (requestCode == -2) { // 微信登陆
            HashMap<String, String> parmas = new HashMap<>();
            presenter.sendParams(requestCode, activityContext, wxUserInfoUrl, parmas);
        } else if (requestCode == 152) { // 上传极光id
            Map<String, String> parmas = new HashMap<String, String>();
            // userId is added only when LoginUtil reports a logged-in user; otherwise only the
            // registration id is sent.
            parmas.put("registrationId", PreferenceHelper.getString2(activityContext, "JPUSH_REISTER_ID", null));
            if (LoginUtil.isLoggedIn(activityContext)) {
                parmas.put("userId", LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() + "");
            }
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPLOAD_REGISTRATION_ID, parmas);
        } else if (requestCode == 12) { // 发送短信验证码
            Map<String, String> parmas = new HashMap<String, String>();
            parmas.put("number", loginPhoneEd.getText().toString().trim());
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_CODE, parmas);
        } else if (requestCode == 62) { // 登录
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", loginPhoneEd.getText().toString().trim());
            map.put("phoneCode", etCode.getText().toString().trim());
            map.put("clientType", "MOBILE");
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CODE_LOGIN, map);
        }
    }

    @Override
    public void onResult(int requestCode, String s) {
        Logger.d("getRequestData--->:" + requestCode);
        // Both login paths return the same shape: a "data" string holding JSON with im_username,
        // im_password and token. A missing key throws JSONException, which skips saving, the event
        // and the IM login, leaving only a stack trace.
        if (13 == requestCode || requestCode == 62) { // 数据登录
            try {
                JSONObject jsonObject = new JSONObject(s);
                loginData = jsonObject.getString("data");
                JSONObject dataJson = new JSONObject(loginData);
                String im_username = dataJson.getString("im_username");
                String im_password = dataJson.getString("im_password");
                token = dataJson.getString("token");
                LoginCache.saveLoginMessage(loginData);
                // The push id upload runs after saveLoginMessage, and only when a registration id
                // is stored.
                if (!AppUtils.isEmpty(PreferenceHelper.getString2(activityContext, "JPUSH_REISTER_ID", null))) {
                    requestData(152);
                }
                EventBus.getDefault().post(new PostResult("login"));
                // The screen stays open until the IM login reports back through
                // registerMessageReceiver or onImLoginFailed.
                loginWithIm(im_username, im_password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == -1) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Builds the user-info URL from the token response's access_token and openid, then
                // chains request -2.
                wxUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + jsonObject.getString("access_token") + "&openid=" + jsonObject.getString("openid");
                requestData(-2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == -2) {
            try {
                // Stores the profile fields only; nothing further is started from this result.
                JSONObject jsonObject = new JSONObject(s);
                avatarUrl = jsonObject.getString("headimgurl");
                nickname = jsonObject.getString("nickname");
                unionId = jsonObject.getString("unionid");
                openId = jsonObject.getString("openid");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 152) { // 上传极光id
            // Upload result is only logged.
            Logger.d("JPUSH_RECORD480==" + JsonUtils.format(s));
        } else if (requestCode == 12) { // 发送短信验证码
            ToastUtils.show("短信验证已发送");
            // The send button stays disabled until startCountdown re-enables it after 60 ticks.
            mTvSendCode.setEnabled(false);
            startCountdown();
        }
    }

    private void detachAppContext() {
        // Records the login, stores token, phone and login data, then either finishes
        // (finishOnLogin) or routes on the saved login. A login_count of 0 opens
        // SelectIndustryActivity, any other count opens MainActivity, and no saved login starts
        // nothing.
        ToastUtils.show("登录成功");
        StatService.onEvent(this, "login", "登录成功");
        PreferenceHelper.putString2(activityContext, "token", token);
        PreferenceHelper.putString2(AppContext.getInstance(), "phone", loginPhoneEd.getText().toString());
        Logger.d("loginSuccess---->");
        PreferenceHelper.putString2(AppContext.getInstance(), "login_message", loginData);
        if (finishOnLogin) {
            finish();
        } else {
            if (LoginUtil.isLoggedIn(this)) {
                if (LoginUtil.getLoginMessage(this).getLogin_count() == 0) {
                    ActivityNavigator.startActivity(activityContext, SelectIndustryActivity.class, null, true);
                } else {
                    ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
                }
            }
        }
    }

    private void loginWithIm(String imId, String password) {
        // Without an IM password the login cannot finish, so the user is told and exitLogin leaves
        // the screen.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("登录错误,请于工作人员联系。");
            exitLogin();
        } else {
            ImLoginHelper.login(imId, password, LoginActivity.this);
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        // Server-side errors and transport failures are both shown as a toast and logged, with no
        // retry.
        ToastUtils.show(msg);
        Logger.d("onRequestSuccessException--->:" + msg);
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
        Logger.d("onRequestFailureException--->:" + msg);
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        // A loading dialog is shown only for the login codes (13, 62) and the WeChat steps (-1,
        // -2). When loading ends, dismissLoading is called for every code, 12 and 152 included.
        if (isLoading) {
            if (requestCode == 13 || requestCode == 62) {
                showLoading("登录中...", true);
            } else if (requestCode == -1 || requestCode == -2) {
                showLoading("获取...", true);
            }
        } else {

            dismissLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key's down event and consumes it by returning true: it finishes
        // when finishOnLogin is set, otherwise it opens MainActivity. All other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (finishOnLogin) {
                Logger.d("onKeyDown--->:" + finishOnLogin);
                finish();
            } else {
                ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void exitLogin() {
        // With afresh set, opens MainActivity without the final flag used elsewhere; otherwise
        // just finishes.
        if (afresh) {
            ActivityNavigator.startActivity(activityContext, MainActivity.class, null, false);
        } else {
            finish();
        }
    }

    /*************************** QQ登录 ************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes activity results to the QQ SDK so qqLoginListener receives the authorization
        // response.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }

    IUiListener qqLoginListener = new IUiListener() {

        public void onComplete(Object response) {
            try {
                JSONObject jsonObject = (JSONObject) response;
                // Only ret 0 continues. Any other value ends silently, and a missing key or a
                // wrong response type lands in the catch and shows "登录失败".
                int ret = jsonObject.getInt("ret");
                System.out.println("json=" + ret);
                if (ret == 0) {
                    String openId = jsonObject.getString("openid");
                    // The QQ openid stands in for unionId, since this path has no separate union
                    // id.
                    unionId = openId;
                    String accessToken = jsonObject.getString("access_token");
                    String expires = jsonObject.getString("expires_in");
                    tencentApi.setOpenId(openId);
                    tencentApi.setAccessToken(accessToken, expires);
                    QQToken mToken = tencentApi.getQQToken();
                    UserInfo info = new UserInfo(LoginActivity.this, mToken);
                    // The profile answer goes to userInfoListener.
                    info.getUserInfo(userInfoListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("登录失败");
            }
        }

        public void onCancel() {
        }

        public void onError(UiError e) {
        }
    };

    IUiListener userInfoListener = new IUiListener() {
        public void onComplete(Object response) {
            if (null != response) {
                try {
                    JSONObject jsonResponse = (JSONObject) response;
                    // ret 100030, logged as missing permission, triggers re-authorization on the
                    // UI thread. Any other ret is treated as a profile response.
                    if (jsonResponse.getInt("ret") == 100030) {
                        System.out.println("json=======没有权限====" + response);
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                // Asks again for the listed scopes. On ret 0 it refreshes the
                                // token and requests the profile with the same userInfoListener,
                                // so the check repeats until permission is granted or the user
                                // stops.
                                tencentApi.reAuth(LoginActivity.this, "get_user_info,add_t,add_topic",
                                        new IUiListener() {
                                            public void onComplete(Object response) {
                                                JSONObject jsonObject = (JSONObject) response;
                                                System.out.println("json=====获取权限======");

                                                try {
                                                    if (jsonObject.getInt("ret") == 0) {
                                                        String openId = jsonObject.getString("openid");
                                                        String accessToken = jsonObject.getString("access_token");
                                                        String expires = jsonObject.getString("expires_in");
                                                        tencentApi.setOpenId(openId);
                                                        tencentApi.setAccessToken(accessToken, expires);
                                                        QQToken mToken = tencentApi.getQQToken();

                                                        UserInfo info = new UserInfo(LoginActivity.this, mToken);
                                                        info.getUserInfo(userInfoListener);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            public void onCancel() {
                                            }

                                            public void onError(UiError e) {

                                            }
                                        });
                            }
                        };
                        runOnUiThread(r);
                    } else {
                        System.out.println("json=======有权限====" + response);
                        // Keeps the QQ nickname and the figureurl_qq_2 avatar; a missing key
                        // throws into the empty catch, leaving the fields unchanged.
                        nickname = jsonResponse.getString("nickname");
                        avatarUrl = jsonResponse.getString("figureurl_qq_2");

                    }
                } catch (Exception e) {
                }
            }
        }

        public void onError(UiError e) {
        }

        public void onCancel() {
        }
    };


    // 极光IM登录成功回调
    @Override
    public void registerMessageReceiver() {
        // Runs only after the IM login succeeds. It persists the token, the phone (prefilled on
        // the next visit by initData) and the login data, and clears the IM logged-out flag.
        ToastUtils.show("登录成功");
        PreferenceHelper.putString2(activityContext, "token", token);
        PreferenceHelper.putString2(AppContext.getInstance(), "phone", loginPhoneEd.getText().toString());
        PreferenceHelper.putString2(AppContext.getInstance(), "login_message", loginData);
        LoginCache.setImLoggedOut(false);
        Logger.d("onSuccess--->:极光IM登录成功");

        // Unlike detachAppContext, this path never checks login_count and always opens
        // MainActivity when not finishing.
        if (finishOnLogin) {
            finish();
        } else {
            ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
        }
    }

    // 极光IM登录失败回调
    @Override
    public void onImLoginFailed() {
        // The server login data is already cached at this point; only a toast is shown and the
        // screen stays open.
        Logger.d("onError--->:极光IM登录失败");
        ToastUtils.show("登录失败");

    }

    @OnClick({R.id.tv_user_agreement, R.id.ll_code, R.id.ll_accont, R.id.tv_send_code, R.id.tv_privacy_policy})
    public void onClick(View view) {
        // The agreement and privacy links pass different title values to AgreementActivity.
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("title", 6);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle2);
                break;
            // Saves the current field into codePhone and shows accountPhone. Example: type 138 in
            // account mode and tap this tab; codePhone becomes 138 and the field shows
            // accountPhone. Tapping the account tab puts 138 back.
            case R.id.ll_code:
                currentMode = codeMode;
                codePhone = loginPhoneEd.getText().toString().trim();
                loginPhoneEd.setText(accountPhone);
                mTvCode.setTextColor(getResources().getColor(R.color.color_333));
                mViewCode.setVisibility(View.VISIBLE);
                mTvCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAccont.setTextColor(getResources().getColor(R.color.color_grey_999999));
                mViewAccont.setVisibility(View.INVISIBLE);
                mTvAccont.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRlPwd.setVisibility(View.GONE);
                mRlAccount.setVisibility(View.INVISIBLE);
                mRlCode.setVisibility(View.VISIBLE);
                // Code mode hides the password row and shows the code row, and the button reads
                // "验证并登录" instead of "登录".
                mTvbtnLogin.setText("验证并登录");

                break;
            case R.id.ll_accont:
                mTvbtnLogin.setText("登录");
                currentMode = accountMode;
                accountPhone = loginPhoneEd.getText().toString().trim();
                loginPhoneEd.setText(codePhone);
                mTvCode.setTextColor(getResources().getColor(R.color.color_grey_999999));
                mViewCode.setVisibility(View.INVISIBLE);
                mTvCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvAccont.setTextColor(getResources().getColor(R.color.color_333));
                mViewAccont.setVisibility(View.VISIBLE);
                mTvAccont.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRlPwd.setVisibility(View.VISIBLE);
                mRlAccount.setVisibility(View.VISIBLE);
                mRlCode.setVisibility(View.GONE);
                break;
            case R.id.tv_send_code:
                // The SMS code is sent only for a valid phone, with the same checks and toasts as
                // login.
                if (!initBehaviors()) {
                    requestData(12);
                }
                break;
            case R.id.tv_privacy_policy:
                Bundle bundle = new Bundle();
                bundle.putInt("title", 12);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;
        }
    }


    /**
     * 验证码倒计时
     */
    private void startCountdown() {
        // Ticks 0 through 59, one per second on the main thread, and the label shows 60 minus the
        // tick. Tick 0 shows "60秒后重发". Tick 59 briefly shows "1秒后重发", then is replaced by "重发验证码"
        // and the button is enabled again.
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTvSendCode.setText(60L - aLong + "秒后重发");
                        if ((aLong == 59L)) {
                            mTvSendCode.setText("重发验证码");
                            mTvSendCode.setEnabled(true);
                        }
                    }
                }));
    }

}
