/*
 * Shows the logged-in user's wallet amounts and runs a withdrawal flow. When the widgets are
 * initialised and the network is available, it sends a wallet-info request (120) and a
 * withdraw-permission check (121). A 120 result fills the amount views, and a 121 error blocks
 * withdrawal and keeps the message. Tapping tixian opens a dialog. There the user asks for an SMS
 * code (12), which starts a one-second countdown: a Timer posts the remaining seconds to the
 * handler, which updates the code button. Submitting sends request 167 with phone, password and
 * code. The phone from initData and the inflated dialogView are shared by the dialog, the handler
 * and requestData.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.UerWalletBean;
import com.selnodex.itop.view.dialogUtil.RxDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.GenericJsonParser;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 我的钱包页面
 */

public class WalletActivity extends BaseActivity implements RequestCallback2 {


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
    @BindView(R.id.tv_shuoyi)
    TextView tvShuoyi;
    @BindView(R.id.tv_total_i)
    TextView tvTotalI;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tvbtn_tixian)
    TextView tvbtnTixian;
    @BindView(R.id.tvbtn_charge)
    TextView tvbtnCharge;
    @BindView(R.id.ll_transaction_notes)
    RelativeLayout llTransactionNotes;
    @BindView(R.id.rl_earning_notes)
    RelativeLayout rlEarningNotes;
    @BindView(R.id.ll_shouyi)
    LinearLayout llShouyi;
    @BindView(R.id.ll_total_i)
    LinearLayout llTotalI;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    /**
     * Set only by a 120 result. registerMessageReceiver reads it, so it must run after the parse.
     */
    private UerWalletBean wallet;
    /**
     * Starts true, so the dialog can open before the 121 check answers. It is set false only by a
     * 121 error.
     */
    private boolean canWithdraw = true;  //是否可以提现
    /**
     * The 121 error message, shown again when tixian is refused.
     */
    private String failMessage;

    private ApiErrorHandler presenter;
    /**
     * Re-inflated on every dialog open. The handler and request 167 read views from the latest
     * one.
     */
    private View dialogView;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // Empty when no phone is stored. initBehaviors then refuses to open the dialog.
        phone = PreferenceHelper.getString2(activityContext, "phone", "");//得到登录用户的手机号

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initWidgets() {
        setTitleText("我的钱包");
        // Must exist before initViews sends requests. The activity passes itself as the callback
        // for every request code.
        presenter = new ApiErrorHandler(activityContext, this);
        initViews();
    }

    private void initViews() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            // The two requests are independent. 120 fills the views, and 121 affects only
            // canWithdraw.
            requestData(120);     //获取我的钱包信息
            requestData(121); //检查是否被允许申请提现

        } else {
            // Nothing is requested offline, so wallet stays null and the amounts are never filled.
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    protected void initListeners() {
        rlEarningNotes.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvbtn_charge)
    public void charge() {
        // A logged-out user is sent to the login screen with a toast instead of the charge screen.
        if (LoginUtil.isLoggedIn(activityContext)) {
            startActivityTo(WalletChargeActivity.class);
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    @OnClick(R.id.tvbtn_tixian)
    public void tixian() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            // canWithdraw is false after a failed 121 check. The toast then appends text to the
            // server's message stored in failMessage.
            if (canWithdraw)//可以申请提现
                initBehaviors();
            else
                ToastUtils.show(failMessage + ",不可重复申请");
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }


    @Override
    public void requestData(int requestCode) {
        // Request codes are 120 for wallet info, 121 for the withdraw check, 12 for the SMS code
        // and 167 for the withdrawal. The first two send empty parameter maps.
        if (requestCode == 120) {
            HashMap<String, String> params = new HashMap<>();
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.WALLET_INFO, params);
        } else if (requestCode == 121) {
            HashMap<String, String> params = new HashMap<>();
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CHECK_WITHDRAW_PERMISSION, params);

        } else if (requestCode == 12) {
            Map<String, String> params = new HashMap<>();
            // The SMS goes to the phone read in initData, sent under the key "number".
            params.put("number", phone);
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, params);
        } else if (requestCode == 167) {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // Reads password and code from the dialog's fields, so code 167 may only be requested
            // after initBehaviors has inflated dialogView.
            params.put("password", ((EditText) dialogView.findViewById(R.id.login_pwd_ed)).getText().toString().trim());
            params.put("phoneCode", ((EditText) dialogView.findViewById(R.id.ev_get_code)).getText().toString().trim());
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TIXIAN, params);
        }
    }


    @Override
    public void onResult(int requestCode, String response) {
        if (requestCode == 120) {
            //请求成功取得我的钱包信息
            wallet = new GenericJsonParser<>(UerWalletBean.class).parseObject(response, "data");
            registerMessageReceiver();
        } else if (requestCode == 12) {
            //短信验证已发送
            ToastUtils.show("短信验证已发送");
            // Starts the once-per-second countdown for the code button.
            restartActivity();
        } else if (requestCode == 167) {
            //提现申请已通过
            startActivityTo(WalletTixianActivity.class);
            //验证成功，关闭倒计时
            if (countdownTimer != null) {
                // After a successful withdrawal the countdown stops. time is reset to 60 so the
                // next countdown's first tick shows 59.
                countdownTimer.cancel();
            }
            time = 60;

        }

    }

    @SuppressLint("SetTextI18n")
    public void registerMessageReceiver() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            // User types 0 and 2 hide the total-I row. Any other type makes the shouyi row
            // visible. For example, type 1 leaves llTotalI as the layout defines it.
            int userType = LoginUtil.getLoginMessage(activityContext).getUser_type();
            switch (userType) {
                default:
                    llShouyi.setVisibility(View.VISIBLE);
                    break;
                case 0:
                case 2:
                    llTotalI.setVisibility(View.GONE);
                    break;
            }
            // The empty-string concatenation turns each numeric amount into text.
            tvShuoyi.setText(wallet.getTotal_reward_price() + "");                   //收益
            tvTotalI.setText(wallet.getIbean_count() + "");
            tvBalance.setText(wallet.getPrice() + "");
        }

    }


    @Override
    public void onError(int requestCode, String message) {
        // Only a 121 error changes state. Every error, including 121, is shown as a toast.
        switch (requestCode) {
            case 121:
            /*
               检查未通过即不允许提现
             */
                canWithdraw = false;
                failMessage = message;
                break;
        }
        ToastUtils.show(message);

    }

    @Override
    public void onFailure(int requestCode, String response) {
        // Failures only show the response text.
        ToastUtils.show(response);
    }

    @Override
    public void onStatus(int requestCode, boolean isFinished) {

    }


    @OnClick({R.id.ll_transaction_notes, R.id.rl_earning_notes})
    public void onClick(View view) {
        // The same notes screen is used for both rows: list type 0 shows transactions and 1 shows
        // earnings.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_transaction_notes://交易明细
                if (LoginUtil.isLoggedIn(activityContext)) {
                    bundle.putInt(TransationNotesActivity.LIST_TYPE_KEY, 0);
                    startActivityWithExtras(TransationNotesActivity.class, bundle);
                } else {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                }
                break;
            case R.id.rl_earning_notes://收益明细
                if (LoginUtil.isLoggedIn(activityContext)) {
                    bundle.putInt(TransationNotesActivity.LIST_TYPE_KEY, 1);
                    startActivityWithExtras(TransationNotesActivity.class, bundle);
                } else {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                }
                break;
        }
    }


    //修改密码弹窗相关
    private boolean passwordVisible;
    /**
     * The timer task decrements time on the Timer's thread and passes the new value to the handler
     * as msg.what.
     */
    private Timer countdownTimer;
    private int time = 60;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * activity, so handleMessage can touch the dialog's views.
     */
    final Handler handler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks that arrive after the activity starts finishing only stop the timer.
            if (isFinishing()) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                return;
            }
            // msg.what is the remaining number of seconds. For example, time 60 gives a first tick
            // of 59 and the text "请稍候(59s)". A tick of 0 re-enables the button, resets time and
            // stops the timer.
            if (msg.what > 0) {
                ((TextView) dialogView.findViewById(R.id.tv_get_code))
                        .setEnabled(false);
                ((TextView) dialogView.findViewById(R.id.tv_get_code)).setText("请稍候(" + msg.what + "s)");
            } else {
                time = 60;
                ((TextView) dialogView.findViewById(R.id.tv_get_code)).setText("获取验证码");
                ((TextView) dialogView.findViewById(R.id.tv_get_code)).setEnabled(true);
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
            }
        }

    };
    private String phone;

    private void initBehaviors() {
        // A new dialog and view tree are built on every tap.
        final RxDialog dialog = new RxDialog(activityContext, R.style.get_code_dialog);
        dialogView = LayoutInflater.from(activityContext).inflate(R.layout.message_authentication, null);

        // Checked after inflation but before anything is shown, so a blank phone produces a toast
        // and no dialog.
        if (AppUtils.isBlank(phone)) {
            ToastUtils.show("获取不到登录手机号，请重新登录");
            return;
        }
        ((TextView) dialogView.findViewById(R.id.login_phone_ed)).setText(phone);

        //获取验证码功能
        ((TextView) dialogView.findViewById(R.id.tv_get_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for the code. The countdown starts in onResult when request 12
                // succeeds.
                requestData(12);
            }
        });
        //密码默认隐藏
        passwordVisible = false;
        ((EditText) dialogView.findViewById(R.id.login_pwd_ed)).setTransformationMethod(PasswordTransformationMethod.getInstance());

        dialogView.findViewById(R.id.look_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the eye icons. HideReturnsTransformationMethod shows the
                // password text, and PasswordTransformationMethod masks it again.
                passwordVisible = !passwordVisible;

                if (passwordVisible) {
                    ((ImageView) dialogView.findViewById(R.id.look_pwd))
                            .setImageDrawable(activityContext.getResources().getDrawable(R.drawable.icon_see));
                    ((EditText) dialogView.findViewById(R.id.login_pwd_ed)).setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //可见
                } else {
                    ((ImageView) dialogView.findViewById(R.id.look_pwd))
                            .setImageDrawable(activityContext.getResources().getDrawable(R.drawable.icon_unsee));
                    ((EditText) dialogView.findViewById(R.id.login_pwd_ed)).setTransformationMethod(PasswordTransformationMethod.getInstance()); //不可见
                }
                ((EditText) dialogView.findViewById(R.id.login_pwd_ed))
                        .setSelection(((EditText) dialogView.findViewById(R.id.login_pwd_ed)).getText().length());//将光标移到字末尾

            }
        });
        //以下两个onclick事件
        dialogView.findViewById(R.id.tvbtn_to_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard gates the button, and this button only closes the dialog.
                if (ClickGuard.allowClickWithToast()) {
                    //关闭弹窗
                    dialog.dismiss();
                }

            }
        });

        dialogView.findViewById(R.id.tvbtn_to_resetpwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    // The code must be non-blank, then the password must pass
                    // StringUtil.isValidPassword. Only then is 167 sent and the dialog dismissed.
                    if (AppUtils.isBlank(((TextView) dialogView.findViewById(R.id.ev_get_code)).getText().toString().trim())) {
                        ToastUtils.show("请输入验证码");
                    } else if (!StringUtil.isValidPassword(((EditText) dialogView.findViewById(R.id.login_pwd_ed)).getText().toString().trim())) {
                        ToastUtils.show("密码必须为8-12位的字母加数字组合");
                    } else {
                        requestData(167);       //发送提现申请请求（并修改密码）
                        dialog.dismiss();

                    }
                }
            }
        });

        // applyLayout is called before the content view and window size are set.
        dialog.applyLayout();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 75% of the display width, for example 1080 px gives 810 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    //每秒递减一次验证码倒计时
    private void restartActivity() {
        // Cancelling any earlier timer keeps two timers from decrementing time together when codes
        // are requested again.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // A zero delay and a 1000 ms period give an immediate first tick, taking time from 60 to
        // 59, then one tick per second.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                handler.sendEmptyMessage(time);
            }
        }, 0, 1000);
    }

}
