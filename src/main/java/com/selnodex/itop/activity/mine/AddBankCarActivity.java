/*
 * Collects the details for a new bank card (bank chosen in a picker dialog, card number, holder
 * name, ID number, phone, branch and an SMS code), validates them and sends them to the server
 * through an ApiErrorHandler. Two request codes drive everything: 12 sends the SMS code to the
 * phone, 37 submits the card, and the same codes come back in onStatus, onResult, onError and
 * onFailure. After a successful SMS send the SMS button is disabled for a 60-second countdown, and
 * after a successful submit the screen closes. commit must set bankType before calling
 * requestData(37), because that request reads the field.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.BankCardUtils;
import io.reactivex.functions.Consumer;
import unnamed.IdCardUtils;
import io.reactivex.Observable;
import unnamed.PrefKeys;
import unnamed.RequestCallback2;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 添加银行卡
 */
public class AddBankCarActivity extends BaseActivity implements RequestCallback2 {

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
    @BindView(R.id.iv_add_bankcar_bank)
    TextView ivAddBankcarBank;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.ll_choose_banktype)
    LinearLayout llChooseBanktype;
    @BindView(R.id.add_bank_name_ed)
    EditText addBankNameEd;
    @BindView(R.id.add_bank_phone_ed)
    EditText addBankPhoneEd;
    @BindView(R.id.add_bank_code_ed)
    EditText addBankCodeEd;
    @BindView(R.id.add_bankcar_id_ed)
    EditText addBankcarIdEd;
    @BindView(R.id.add_bank_sms_ed)
    EditText addBankSmsEd;
    @BindView(R.id.add_bank_sub_branch_ed)
    EditText addBankSubBranchEd;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.sms_tv)
    TextView smsTv;
    /**
     * Created in initWidgets with this activity as the callback, and every request is routed
     * through it.
     */
    private ApiErrorHandler presenter;

    /**
     * Refilled from PrefKeys.BANK_NAMES each time the picker opens.
     */
    public ArrayList<String> bankNames = new ArrayList<>();
    WheelView bankWheel;
    /**
     * Replaced by a new Dialog on every showBankPicker call, and chooseBankType and the picker
     * buttons use whichever instance is current.
     */
    Dialog dialog;
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcar;
    }

    @Override
    protected void initWidgets() {
        // Must run before any click handler, because sms and commit both reach presenter through
        // requestData.
        presenter = new ApiErrorHandler(activityContext, this);
        setTitleText("添加银行卡");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.commit_tv)
    public void commit() {
        // Checks run in this fixed order, and the first failing one shows a message and stops, so
        // the user fixes one field at a time; only when all pass does the bank match below run.
        if (StringUtil.isEmpty(tvBankname.getText().toString())) {
            ToastUtils.show("请选择银行");
        } else if (StringUtil.isEmpty(addBankPhoneEd.getText().toString())) {
            ToastUtils.show("请输入手机号");
        }else if(!StringUtil.isPhoneNumber(addBankPhoneEd.getText().toString())){
            ToastUtils.show("手机号码格式不正确");
            addBankPhoneEd.requestFocus();
        }else if (StringUtil.hasEmpty(new EditText[]{addBankcarIdEd})) {
            ToastUtils.show("请输入持卡人身份证号");
            addBankcarIdEd.requestFocus();
        }else if(!IdCardUtils.isValid(addBankcarIdEd.getText().toString().trim())){
            ToastUtils.show("请输入有效的身份证号");
            addBankcarIdEd.requestFocus();
        }else if (StringUtil.hasEmpty(new EditText[]{addBankSmsEd})) {
            ToastUtils.show("请输入短信验证码");
            addBankSmsEd.requestFocus();
        } else if(AppUtils.isBlank(addBankCodeEd.getText().toString().trim())){
            ToastUtils.show("请输入银行卡号");
            addBankCodeEd.requestFocus();
        }else if (!BankCardUtils.isValidBankCard(addBankCodeEd.getText().toString().trim())) {
            ToastUtils.show("请输入正确的银行卡号");
            addBankCodeEd.requestFocus();
        } else if(AppUtils.isBlank(addBankSubBranchEd.getText().toString().trim())){
            ToastUtils.show("请填写支行地址");
            addBankSubBranchEd.requestFocus();
        }
        else if (StringUtil.hasEmpty(new EditText[]{addBankNameEd})) {
            ToastUtils.show("请输入持卡人姓名");
            addBankNameEd.requestFocus();
        } else {
         // The issuer name looked up from the card number must start with one of the accepted
         // names, and the bank chosen in the picker must contain the same bank's short name;
         // otherwise the submit is refused.
         Logger.d("银行卡名称："+BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()));
            // Example: if the lookup returns a name in this first family and tvBankname holds the
            // matching picker entry, bankType becomes "0"; if the picker shows another bank, the
            // mismatch message appears and nothing is sent.
            if(BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("农业银行")||BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("中国农业银行")){
                if(!tvBankname.getText().toString().trim().contains("农业银行")){
                    ToastUtils.show("银行卡号与所选类型不匹配");
                    return;
                }
                bankType = "0";
                Logger.d("银行卡名称："+"bankType"+BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()));

            } else if(BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("中国银行")){
                if(!tvBankname.getText().toString().trim().contains("中国银行")){
                    ToastUtils.show("银行卡号与所选类型不匹配");
                    return;
                }
                bankType = "1";
                Logger.d("银行卡名称："+"bankType"+BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()));

            } else if(BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("中国工商银行")||BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("工商银行")){
                if(!tvBankname.getText().toString().trim().contains("工商银行")){
                    ToastUtils.show("银行卡号与所选类型不匹配");
                    return;
                }
                bankType = "2";
                Logger.d("银行卡名称："+"bankType"+BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()));
            } else if(BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("中国建设银行")||BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()).startsWith("建设银行")){
                if(!tvBankname.getText().toString().trim().contains("建设银行")){
                    ToastUtils.show("银行卡号与所选类型不匹配");
                    return;
                }
                bankType = "3";
                Logger.d("银行卡名称："+"bankType"+BankCardUtils.getBankName(addBankCodeEd.getText().toString().trim()));
            } else {
                ToastUtils.show("银行卡号与所选类型不匹配");
                addBankNameEd.requestFocus();
                return;
            }

            // Reached only after one of the four branches has set bankType.
            requestData(37);
        }
    }

    @OnClick(R.id.ll_choose_banktype)
    public void chooseBankType() {
        // Builds the dialog first; without that step, dialog would be null on the first tap and
        // show() would throw.
        showBankPicker(tvBankname);
        dialog.show();
    }

    @OnClick(R.id.sms_tv)
    public void sms() {
        // Only the phone is validated here, and its trimmed text is what the SMS request sends.
        if (StringUtil.hasEmpty(new EditText[]{addBankPhoneEd})) {
            ToastUtils.show("请输入手机号码");
            addBankPhoneEd.requestFocus();
        }else if(!StringUtil.isPhoneNumber(addBankPhoneEd.getText().toString())){
            ToastUtils.show("手机号码格式不正确");
            addBankPhoneEd.requestFocus();
        } else {
            requestData(12);
        }
    }

    /**
     * Builds the parameter map for the given request code and hands it to presenter with the
     * matching endpoint; codes other than 12 and 37 send nothing.
     */
    @Override
    public void requestData(int code) {
        if (12 == code) {
            Map<String, String> map = new HashMap<>();
            map.put("number", addBankPhoneEd.getText().toString().trim());
            presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.SEND_SMS, map);
        } else if (37 == code) {
            Map map = new HashMap();
            // Id is sent empty, and the other values are the trimmed field texts plus the bankType
            // chosen in commit.
            map.put("Id", "");
            map.put("Bank_type", "" + bankType);
            map.put("Number", "" + addBankCodeEd.getText().toString().trim());
            map.put("Name", "" + addBankNameEd.getText().toString().trim());
            map.put("Id_card", "" + addBankcarIdEd.getText().toString().trim());
            map.put("Phone", "" + addBankPhoneEd.getText().toString().trim());
            map.put("Sub_branch", "" + addBankSubBranchEd.getText().toString().trim());
            map.put("Phone_code", "" + addBankSmsEd.getText().toString().trim());
            Logger.d("银行卡号："+addBankCodeEd.getText().toString().trim()+"类型="+bankType);
            presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ADD_BANK, map);
        }
    }

    @Override
    public void onResult(int code, String str) {

        if (12 == code) {
            ToastUtils.show("短信验证已发送");
            registerMessageReceiver();
        } else if (37 == code) {
            finish();
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int code, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int code, boolean loadingStarted) {
        if (37 == code) {
            if (loadingStarted) {
                showLoading("提交中...", false);
            } else {
                dismissLoading();
            }
        } else if (12 == code) {
            if (loadingStarted) {
                showLoading("发送中...", false);
            } else {
                dismissLoading();
            }
        }
    }
    // 0 农业银行, 1 中国银行, 2 工商银行, 3 建设银行
    private String bankType;
    private String selectedBank;

    /**
     * The parameter shadows the tvBankname field, so the chosen text goes to whichever TextView is
     * passed in. The method inflates a fresh sheet with a WheelView of bank names preselected at
     * index 0, and it creates the dialog without showing it.
     */
    private void showBankPicker(View tvBankname) {
        // Cleared first so that reopening the picker does not append the names a second time.
        bankNames.clear();
        final TextView bankView = (TextView) tvBankname;
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        TextView topBarTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        bankWheel = (WheelView) view.findViewById(R.id.select_et);
        topBarTitle.setText("选择银行");
        bankNames.addAll(Arrays.asList(PrefKeys.BANK_NAMES));
        bankWheel.setData(bankNames);
        bankWheel.setDefault(0);
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the wheel's current text into the label, which commit later
                // compares with the card's issuer.
                selectedBank = bankWheel.getSelectedText();
                bankView.setText(selectedBank);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Full width, wrapped height and centred; setCancelable lets back dismiss it without
        // changing the selection.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Disables the SMS button and counts down once per second on the main thread, passing the
     * subscription to addSubscription.
     */
    private void registerMessageReceiver() {
        // 禁用按钮
        smsTv.setEnabled(false);
        // interval emits its first value at once and take(60) stops after 60 ticks, so counts run
        // from 0 to 59.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(60).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public void accept(Object arg0) throws Exception {
                updateCountdown((Long) arg0);
            }

            public void updateCountdown(Long count) throws Exception {
                // Example: count 0 shows 60 and count 58 shows 2; at count 59 the label would show
                // 1, but it is replaced by the resend text and the button is enabled again on that
                // last tick.
                smsTv.setText(60 - count + "秒后重发");
                if (count == 59) {
                    smsTv.setText("重发验证码");
                    smsTv.setEnabled(true);
                }
            }
        }));
    }
}
