/*
 * Shows the account and security screen: a masked phone number, the linked WeChat nickname and the
 * linked Alipay account. It also offers actions to change the phone or password and to bind or
 * unbind each account. Network calls go through the ApiErrorHandler presenter, keyed by request
 * code: 233 fetches the Alipay account, 234 binds it, 259 unbinds WeChat and 260 force-binds
 * WeChat. Replies return to onResult. EventBus messages tagged "bind_wechat" and "un_bind_wechat"
 * drive the WeChat flow, and each onResume refetches the Alipay account. The label text "未绑定"
 * serves as the unbound state that onClick checks.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.GetAliAccountBean;
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.dialogUtil.RxDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.WeChatLoginHelper;

public class AccountSecurityActivity extends BaseActivity implements RequestCallback2 {
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.tv_wechat_account)
    TextView mTvWechatAccount;
    @BindView(R.id.tv_ali_phone)
    TextView mTvAliPhone;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.rl_update_pwd)
    RelativeLayout rlUpdatePwd;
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
    private String phone;
    private ApiErrorHandler presenter;
    private RxDialog aliPayDialog;
    /**
     * Input field of the most recently inflated Alipay dialog. Request 234 reads its text, so
     * initViews must have set it first.
     */
    private EditText aliAccountInput;
    /**
     * Code carried by an "un_bind_wechat" event and sent as the code parameter of force-bind
     * request 260.
     */
    private String bindCode;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // "bind_wechat" refreshes the nickname from the stored login message. "un_bind_wechat"
        // keeps the event's code and asks whether to force-bind, confirming with request 0x104
        // (260).
        switch (result.getTag()) {
            case "bind_wechat":
                registerMessageReceiver();
                break;
            case "un_bind_wechat":
                // The cast assumes the event's result is a String.
                bindCode = (String) result.getResult();
                new ConfirmDialog.Builder(this).setTitle("该账号已与其他iTOP账号绑定")
                        .setMessage("是否同意解绑并绑定该账号")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestData(0x104);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 0x0e9 is 233, so the Alipay account is refetched each time the screen returns to the
        // foreground, for example after UpdateAliPayActivity closes.
        requestData(0x0e9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initWidgets() {
        setTitleText("账号与安全");
        phone = PreferenceHelper.getString2(activityContext, "phone", "");
        if (!StringUtil.isEmpty(phone)) {
            // Masks the middle digits, so "13812345678" becomes "138****5678". The stored number
            // must have at least four characters.
            tvPhoneCode.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        // A nickname is shown only when the user is logged in, the stored login message says
        // WeChat is bound and it holds user info. Otherwise the label keeps its current text, such
        // as "未绑定" after request 259.
        if (LoginUtil.isLoggedIn(this) && LoginUtil.getLoginMessage(this) != null) {
            if (LoginUtil.getLoginMessage(this).is_bind_wechat()) {
                LoginMsg.WxUserInfo info = LoginUtil.getLoginMessage(this).getWx_user_info();
                if (info != null) {
                    mTvWechatAccount.setText(info.getNickname());
                }
            }
        }
    }

    @OnClick(R.id.rl_update_pwd)
    public void updatePwd(){
        Bundle bundle = new Bundle();
        bundle.putString("pager_type_key","account_security_activity");
        ActivityNavigator.startActivity(this,ResetPwdActivity.class,bundle);
    }

    @OnClick(R.id.rl_bind_phone)
    public void bindPhone() {
        startActivityTo(ModifyMobileActivity.class);
    }

    @OnClick({R.id.tv_wechat_account, R.id.tv_ali_phone})
    public void onClick(View view) {
        // Nothing happens when ClickGuard.allowClickWithToast returns false.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.tv_wechat_account:
                    // The displayed text stands for the binding state: "未绑定" starts a WeChat
                    // login, while any other text (a nickname) asks whether to unbind.
                    if (mTvWechatAccount.getText().toString().equals("未绑定")) {
                        WeChatLoginHelper login = new WeChatLoginHelper();
                        login.loginWithWeChat(activityContext, SHARE_MEDIA.WEIXIN);
                        return;
                    }
                    initBehaviors();
                    break;
                case R.id.tv_ali_phone:
                    // An unbound Alipay label opens the input dialog. A bound one opens
                    // UpdateAliPayActivity instead.
                    if (mTvAliPhone.getText().toString().equals("未绑定")) {
                        initViews();
                        return;
                    }
                    ActivityNavigator.startActivity(this, UpdateAliPayActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 234:
                Map<String, String> map = new HashMap<>();
                // Reads the dialog's EditText, so initViews must have run before this request.
                map.put("aliac", aliAccountInput.getText().toString());
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.BIND_ALI_ACCOUNT, map);
                break;

            case 233:
                HashMap<String, String> hashMap = new HashMap<>();
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.ALI_ACCOUNT, hashMap);
                break;
            case 259:
                HashMap<String, String> deleteAccounts = new HashMap<>();
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.UNBIND_WECHAT, deleteAccounts);
                break;
            case 260:
                Map<String, String> confirmMap = new HashMap<>();
                confirmMap.put("code", bindCode);
                confirmMap.put("type", "app");
                // is_force is always "true" because this request is sent only after the user
                // accepts the force-bind prompt in onEvent.
                confirmMap.put("is_force", "true");
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.FORCE_BIND_WECHAT, confirmMap);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        JSONObject object;
        switch (requestCode) {
            case 234:
                // 0xe9 is 233, so after binding the account is fetched again and the label shows
                // the new masked value.
                requestData(0xe9);
                break;
            case 233:
                GetAliAccountBean bean = GsonUtil.fromJson(response, GetAliAccountBean.class);
                if (bean != null) {
                    // Assumes getData is non-null. An empty account leaves the label and its
                    // drawables unchanged.
                    if (AppUtils.isNotEmpty(bean.getData().getAlipay_account())) {
                        String aliAccount = bean.getData().getAlipay_account();
                        // Uses the same masking as the phone number, so "alice12345" becomes
                        // "ali****2345". The account needs at least four characters.
                        mTvAliPhone.setText(aliAccount.substring(0, 3) + "****" + aliAccount.substring(aliAccount.length() - 4));
                        // Removes the label's compound drawables on all four sides once an account
                        // is shown.
                        mTvAliPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                break;
            case 260:
                try {
                    object = new JSONObject(response);
                    // A "400" code reposts "un_bind_wechat" with the same bindCode, so onEvent
                    // shows the force-bind prompt again. Codes other than "400" and "200" are
                    // ignored.
                    if ("400".equals(object.optString("code"))) {
                        EventBus.getDefault().post(new PostResult("un_bind_wechat", bindCode));
                        return;
                    }
                    if ("200".equals(object.optString("code"))) {
                        // The new login message is stored before "bind_wechat" is posted, because
                        // that event's handler reads the stored message to show the nickname.
                        PreferenceHelper.putString2(this, "login_message", object.getString("data"));
                        ToastUtils.show("绑定成功");
                        EventBus.getDefault().post(new PostResult("bind_wechat"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 259:
                ToastUtils.show("解绑成功");
                mTvWechatAccount.setText("未绑定");
                try {
                    // Clears is_bind_wechat in the stored login message so later nickname
                    // refreshes do not restore the unbound account. If the stored value is empty
                    // or not JSON, parsing throws and the preference stays unchanged.
                    object = new JSONObject(PreferenceHelper.getString2(this, "login_message", ""));
                    object.put("is_bind_wechat", false);
                    PreferenceHelper.putString2(this, "login_message", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int i, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int i, boolean b) {
        // Shows the loading indicator for any request code and hides it on any false status.
        if (b) {
            showLoading(true);
        } else {
            dismissLoading();
        }
    }

    private void initViews() {
        // The dialog is created once and reused, but a fresh layout is inflated on each open.
        // aliAccountInput and both listeners therefore always belong to the view currently shown.
        if (aliPayDialog == null) {
            aliPayDialog = new RxDialog(activityContext, 1.0f, Gravity.CENTER, R.style.dialog_animation);
        }
        View view = LayoutInflater.from(activityContext).inflate(R.layout.dialog_binding_alipay, null);
        aliAccountInput = (EditText) view.findViewById(R.id.etRefundingAmount);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0xea is 234, so this sends the typed account and closes the dialog without
                // waiting for the reply.
                requestData(0xea);
                aliPayDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliPayDialog.dismiss();
            }
        });
        aliPayDialog.applyLayout();
        aliPayDialog.setCancelable(true);
        aliPayDialog.setCanceledOnTouchOutside(true);
        aliPayDialog.setContentView(view);
        aliPayDialog.show();
    }

    private void initBehaviors() {
        new ConfirmDialog.Builder(this).setTitle("是否解除微信绑定")
                .setMessage("解除绑定后将无法使用微信登录")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 0x103 is 259, the WeChat unbind request. Its success handler resets the
                        // label to "未绑定".
                        requestData(0x103);
                    }
                }).setNegativeButton("取消", null).show();
    }
}
