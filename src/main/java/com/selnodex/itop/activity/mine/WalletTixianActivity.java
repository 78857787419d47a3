/*
 * Runs a balance-withdrawal screen. initWidgets reads the user's balance from the stored login
 * message, creates the request handler and draws a four-stage progress view. initData watches the
 * amount field and keeps canSubmit and the reminder line in step with that balance. Tapping submit
 * checks the amount, the 10 minimum, canSubmit and that a card was chosen in onActivityResult,
 * then requestData(65) posts the card id and amount through presenter. The reply returns under the
 * same code 65 to onResult or onError; balanceText, canSubmit and selectedBankCard are the state
 * these steps share.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.BankcarBean;
import com.selnodex.itop.view.step.VerticalStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.JsonUtils;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * desc  :余额提现
 */

public class WalletTixianActivity extends BaseActivity implements RequestCallback2 {
    Dialog loadingDialog3;
    /**
     * Created in initWidgets as an ApiErrorHandler that gets this activity as its callback, so
     * requestData depends on initWidgets having run first.
     */
    ResultListener presenter;

    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.tv_all_account)
    TextView tvAllAccount;
    @BindView(R.id.tv_get_all)
    TextView tvGetAll;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.tv_cannot_withdrawal)
    TextView tvCannotWithdrawal;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_bankcode)
    TextView tvBankcode;
    @BindView(R.id.rl_chose_bank)
    RelativeLayout rlChoseBank;
    private MaterialDialog dialog;
    @BindView(R.id.bank_ll)
    LinearLayout bankLl;
    @BindView(R.id.step_view0)
    VerticalStepView stepView0;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.bank_idCard)
    TextView bankIdCard;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_no)
    TextView timeNo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.wallet_tv)
    TextView walletTv;


    /**
     * Numeric balance from the login message; the watcher and walletGetAll work from its string
     * form in balanceText.
     */
    private double balance;

    /**
     * Stays empty until initWidgets fills it; while it is empty, parseDouble throws inside the
     * watcher and canSubmit ends up false.
     */
    private String balanceText = "";
    private String amountText = "";
    /**
     * Starts as an empty bean and is replaced by the card returned from ChooseBankCarActivity; its
     * id is sent with the withdrawal request.
     */
    private BankcarBean selectedBankCard = new BankcarBean();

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
    @BindView(R.id.bar_grayline)
    View barGrayline;

    /**
     * Written only by the amount watcher and read by subimt; if it is false, subimt shows nothing
     * once the empty and minimum checks pass.
     */
    private boolean canSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers through
        // WalletTixianActivity$$ViewBinder.
        ButterKnife.bind(this);

    }



    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        etWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke first restores the normal reminder text, color and balance label;
                // the over-balance branch below may then override them.
                tvAllAccount.setVisibility(View.VISIBLE);
                tvReminder.setText("当前可提现余额");
                tvReminder.setTextColor(getResources().getColor(R.color.color_9b9fa8));
                boolean empty = StringUtil.isEmpty(s.toString());
                try {
                    if (!empty) {
                        double withdrawalvalue = Double.parseDouble(s.toString());
                        // With balanceText "100.0", typing 50 sets canSubmit true, while typing
                        // 150 takes the else branch. A value of 0 or below matches neither test
                        // and leaves canSubmit as it was.
                        if ((Double.parseDouble(balanceText) >= withdrawalvalue) && withdrawalvalue > 0.00) {
                            canSubmit = true;
                        } else {
                            // Over the balance, the reminder turns red with the warning and both
                            // balance labels are hidden.
                            if (withdrawalvalue > Double.parseDouble(balanceText)) {
                                walletTv.setVisibility(View.GONE);
                                tvReminder.setText("提现金额不能大于余额");
                                tvAllAccount.setVisibility(View.GONE);
                                tvReminder.setTextColor(Color.parseColor("#F9000C"));
                                canSubmit = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches NumberFormatException from either parse, for example a lone "." or
                    // an empty balanceText, and blocks submitting.
                    canSubmit = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only one leading zero is removed per pass. Editing s here fires the watchers
                // again, so "007" loses a zero on each pass until it becomes "7".
                if (s.toString().startsWith("0")) {
                    s.delete(0, 1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdrawal;
    }

    @Override
    protected void initWidgets() {
        setTitleText("余额提现");
        bankLl.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // The price is read from the login message twice and stored both as a number and as text;
        // tvAllAccount shows the same text, for example price 120.5 gives "120.5".
        if (!StringUtil.isEmpty("" + LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice())) {
            balance = LoginUtil.getLoginMessage(activityContext).getUser_info().getPrice();
            balanceText = "" + balance;
            tvAllAccount.setText("" + balance);
        }
        presenter = new ApiErrorHandler(this, this);
        //赋值
        showWithdrawalSteps(2);
    }


    /**
     * 展示提现步骤的方法
     *
     * @param i 传入一个参数（从0开始，0代表第一个vertical_step_view，依次类推）
     */
    private void showWithdrawalSteps(int i) {
        List<String> plans = new ArrayList<>();
        plans.add("提交成功");
        plans.add("正在处理");
        plans.add("已提交到银行");
        plans.add("提现失败");
        stepView0
                .setCurrentStep(i)
                .setReverseDraw(false)
                .setStepTexts(plans)
                .setUndoneTextColor(ContextCompat.getColor(this, R.color.color_ff7ab0))
                .setUndoneLineColor(ContextCompat.getColor(this, R.color.color_e0e3e6))
                .setDoneLineColor(ContextCompat.getColor(this, R.color.color_434a5c))
                .setDoneTextColor(ContextCompat.getColor(this, R.color.color_434a5c))
                .setDoneIcon(ContextCompat.getDrawable(this, R.drawable.round))
                .setCurrentIcon(ContextCompat.getDrawable(this, R.drawable.icon_selection_hook_select))
                .setUndoneIcon(ContextCompat.getDrawable(this, R.drawable.round));

    }

    @Override
    protected void initListeners() {
    }

    /**
     * 全部提现
     */
    @OnClick(R.id.tv_get_all)
    public void walletGetAll() {
        // Fills the field with the full balance text, which runs the watcher, so canSubmit becomes
        // true when that balance is above zero.
        etWithdrawalAmount.setText("" + balanceText);

    }

    @OnClick(R.id.rl_chose_bank)
    public void choseBank() {
        Bundle bundle = new Bundle();
        // Passes an empty string under the same key that ChooseBankCarActivity later uses to
        // return the chosen card.
        bundle.putString(ChooseBankCarActivity.EXTRA_BANK, "");
        ActivityNavigator.startActivity(activityContext, ChooseBankCarActivity.class, bundle, 0, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any result carrying
        // ChooseBankCarActivity.RESULT_CODE is read as a card choice.
        if (resultCode == ChooseBankCarActivity.RESULT_CODE) {
            selectedBankCard = (BankcarBean) data.getExtras().getSerializable(ChooseBankCarActivity.EXTRA_BANK);
            // Bank types 0 to 3 map to four bank names; any other value leaves the previously
            // shown name unchanged.
            switch (selectedBankCard.getBank_type()) {
                case 0:
                    tvBankname.setText("中国农业银行");
                    break;
                case 1:
                    tvBankname.setText("中国银行");
                    break;
                case 2:
                    tvBankname.setText("中国工商银行");
                    break;
                case 3:
                    tvBankname.setText("中国建设银行");
                    break;
                default:
                    break;
            }
            // Masks the card number as its first five characters, four asterisks and its last
            // four, for example "6222021234567890" becomes "62220****7890". subimt treats this
            // text as proof that a card was chosen.
            tvBankcode.setText(selectedBankCard.getNumber().substring(0, 5) + "****" + selectedBankCard.getNumber().substring(selectedBankCard.getNumber().length() - 4, selectedBankCard.getNumber().length()));
        }

    }


    /**
     * 提交
     */
    @OnClick(R.id.submit_btn)
    public void subimt() {
        // Kept in amountText only for the minimum check; requestData reads the field again and
        // trims it.
        amountText = etWithdrawalAmount.getText().toString();

        if (StringUtil.hasEmpty(new EditText[]{etWithdrawalAmount})) {
            ToastUtils.show("请输入提现金额");
            etWithdrawalAmount.requestFocus();
        } else if (parseAmountOrNaN(amountText) < 10.00) {
            ToastUtils.show("最低提现金额不能少于10元");
        } else {
            if (canSubmit) {
                if (StringUtil.isEmpty(tvBankcode.getText().toString().trim())) {
                    ToastUtils.show("请选择银行卡");
                } else {
                    if (NetworkUtils.isNetworkAvailable(activityContext)) {
                        // 65 is the request code that requestData and onResult switch on; both
                        // must use the same value.
                        requestData(65);
                    } else {
                        showErrorView("网络不给力,点击刷新");
                    }
                }
            }
        }

    }

    /**
     * Returns NaN instead of throwing, so subimt can compare the amount with no try block of its
     * own.
     */
    private static double parseAmountOrNaN(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 65:
                Map params = new HashMap<>();
                // The id is sent as text built from selectedBankCard, which by this point holds
                // the card returned from ChooseBankCarActivity.
                params.put("id", "" + selectedBankCard.getId());
                params.put("price", etWithdrawalAmount.getText().toString().trim());
                Logger.d("id"+selectedBankCard.getId() + "======" +  etWithdrawalAmount.getText().toString().trim());
                // The reply arrives asynchronously through the RequestCallback2 methods of this
                // activity, under the same request code.
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.WITHDRAWAL_APPLY, params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 65:
                Logger.d("USERWUTHDRAWALS_APPLY=" + response.toString());
                // A reply that does not count as success under JsonUtils.isSuccess gets no dialog
                // or message here.
                if (JsonUtils.isSuccess(response)) {
                    new ConfirmDialog.Builder(this).setTitle("提示").setMessage("提现申请提交成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The screen closes only when ClickGuard lets the tap through;
                                    // the cancel button just dismisses the dialog.
                                    if (ClickGuard.allowClickWithToast()) {
                                        finish();
                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                }
                break;
        }

    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {

    }

    @Override
    public void onError(int requestCode, String msg) {
        // Request errors reach the user only as this toast; onStatus and onFailure do nothing.
        ToastUtils.show(msg);

    }

    @Override
    public void onFailure(int requestCode, String response) {

    }
}
