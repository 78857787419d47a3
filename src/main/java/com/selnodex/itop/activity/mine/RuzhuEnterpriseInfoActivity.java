/*
 * Second step of enterprise entry: it takes the company details passed in from the previous
 * screen, collects the contact person's name, position and phone, an SMS code and an optional
 * recommender phone, then submits everything. Clicks go through onClick, which validates input and
 * calls requestData with request code 12 (send SMS) or 71 (submit). The ApiErrorHandler sends the
 * request and reports back through onResult, onError or onFailure with the same code. A sent SMS
 * starts a 60 second resend countdown. A successful submit opens the application status screen and
 * closes this one.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import io.reactivex.Observable;
import unnamed.RequestCallback2;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * Acts as the RequestCallback2 for its own presenter, so every network answer arrives here keyed
 * by the integer request code.
 */
public class RuzhuEnterpriseInfoActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.ruzhu_name_ed)
    EditText ruzhuNameEd;
    @BindView(R.id.iv_zhiwei_name)
    EditText ivZhiweiName;
    @BindView(R.id.iv_zhiwei_phone)
    EditText ivZhiweiPhone;
    @BindView(R.id.mSmsTv)
    TextView smsTv;
    @BindView(R.id.reg_sms_ed)
    EditText regSmsEd;
    @BindView(R.id.round_gray)
    ImageView roundGray;
    @BindView(R.id.ruzhu_xieyi)
    TextView ruzhuXieyi;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.et_recommender_account)
    EditText mEtRecommenderAccount;

    /**
     * Rebuilt on every successful submit to carry the extras for the next screen.
     */
    private Bundle resultBundle;
    /**
     * Created in initWidgets with this activity as its callback. Any request before that would
     * fail on a null presenter.
     */
    private ApiErrorHandler presenter;
    private Map<String, String> params;
    /**
     * These company fields come only from the intent extras and are copied into the submit
     * parameters unchanged.
     */
    private String enterpriseName;//企业名称
    private String shortName;//简称
    private String trade;//行业
    private String scale;//规模
    private String city;//城市
    private String province;//省份
    private String certificatesUrl;
    /**
     * Defaults to 0 when the extra is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private int certificatesType;
    /**
     * Toggled by both the checkbox image and the agreement text.
     */
    private boolean isClick = false;
    /**
     * Read only by the submit check, which refuses to send while it is false.
     */
    private boolean isAgree = false;


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_enterprise_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void initWidgets() {
        toolbarTitle.setText("企业入驻");
        presenter = new ApiErrorHandler(activityContext, this);
        // Extras must be present. A missing string key yields null rather than failing.
        Bundle bundle = this.getIntent().getExtras();
        enterpriseName = bundle.getString("enterprise_name");
        shortName = bundle.getString("short_name");
        //行业
        trade = bundle.getString("trade");
        scale = bundle.getString("scale");
        city = bundle.getString("city");
        province = bundle.getString("province");
        certificatesUrl = bundle.getString("certificates_url");
        certificatesType = bundle.getInt("certificates_type");
    }


    /**
     * Request code 12 sends only the trimmed phone number. Code 71 gathers the form fields and the
     * stored company fields into a fresh map, so no values are carried over from an earlier
     * request.
     */
    @Override
    public void requestData(int what) {
        switch (what) {
            case 12://获取短信验证码
                params = new HashMap<>();
                params.put("number", ivZhiweiPhone.getText().toString().trim());
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.GET_SMS_CODE, params);
                break;
            case 71://提交
                //推荐人账号,名字,手机号,手机验证码,企业名称,简称,规模,行业,城市,省份,证件类型,证件url,

                params = new HashMap<>();
                params.put("Recommend_account_phone", mEtRecommenderAccount.getText().toString().trim());
                params.put("Name", ruzhuNameEd.getText().toString().trim());
                params.put("Phone", ivZhiweiPhone.getText().toString().trim());
                params.put("Phone_code", regSmsEd.getText().toString().trim());
                //企业名称
                params.put("Enterprise_name", enterpriseName);
                //简称
                params.put("Short_name", shortName);
                // Concatenating with an empty string turns a null extra into the literal text
                // "null". For example, a missing scale is sent as "null", while Enterprise_name
                // and Short_name above are put as they are.
                params.put("Scale", "" + scale);
                params.put("Trade", "" + trade);
                //城市
                params.put("City", "" + city);
                //省份
                params.put("Province", "" + province);
                //证件类型
                params.put("Certificates_type", "" + certificatesType);
                //证件url
                params.put("Certificates_url", "" + certificatesUrl);

                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_ENTRY, params);
                break;


        }
    }

    /**
     * Only success paths act here. An SMS success starts the countdown, and a submit success hands
     * over to RuzhuApplyForActivity with type 3 and DesigerApplyStatus 0, then closes this screen
     * so back does not return to the filled form.
     */
    @Override
    public void onResult(int what, String message) {
        switch (what) {
            case 12:
                ToastUtils.show("短信验证已发送");
                //开始重发倒计时
                registerMessageReceiver();
                break;
            case 71:
                resultBundle = new Bundle();
                resultBundle.putInt("type", 3);
                resultBundle.putInt("DesigerApplyStatus", 0);
                ActivityNavigator.startActivity(activityContext, RuzhuApplyForActivity.class, resultBundle);
                finish();
                break;
        }
    }

    /**
     * Failures of the SMS request and the submit request are reported to the user; a failed SMS
     * request leaves the countdown unstarted.
     */
    @Override
    public void onError(int what, String message) {
        switch (what) {
            case 12:
            case 71:
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Behaves like onError: for either request code the message is shown as is, and other codes
     * are ignored.
     */
    @Override
    public void onFailure(int what, String message) {
        switch (what) {
            case 12:
            case 71:
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Left empty, so no loading indicator is shown during requests.
     */
    @Override
    public void onStatus(int what, boolean isLoading) {
    }

    /**
     * Runs the resend countdown for the SMS button. The button is disabled first so it cannot be
     * tapped again while the countdown runs.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void registerMessageReceiver() {
        smsTv.setEnabled(false);
        // interval starts immediately at 0 and ticks each second, and take(60) stops it after the
        // values 0 through 59. Ticks are delivered on the main thread because they change the
        // view. The subscription is passed to addSubscription.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) throws Exception {
                        // Counts down from the total. Tick 0 shows 60 and tick 58 shows 2.
                        smsTv.setText((60 - num) + "秒后重发");
                        // Tick 59 is the last one that take lets through. Its "1" text is replaced
                        // at once by the original label, and the button is enabled again.
                        if (num == 59) {
                            smsTv.setText("获取验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                })
        );
    }

    /**
     * The SMS and submit branches run their checks in order, and the first failing check shows a
     * message and focuses that field, so only one error is reported per tap.
     */
    @OnClick({R.id.mSmsTv, R.id.return_back, R.id.round_gray, R.id.submit_btn, R.id.ruzhu_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mSmsTv:
                // The number is checked before the request, so an empty or malformed phone never
                // reaches the SMS endpoint.
                if (StringUtil.hasEmpty(ivZhiweiPhone)) {
                    ToastUtils.show("请输入手机号码");
                    ivZhiweiPhone.requestFocus();
                } else if (!StringUtil.isPhoneNumber(ivZhiweiPhone.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    ivZhiweiPhone.requestFocus();
                } else {
                    requestData(12);//获取短信验证码
                }
                break;
            case R.id.return_back:
                finish();
                break;
            case R.id.round_gray:
                // isClick tracks the checkbox image, and isAgree follows it.
                isClick = !isClick;
                if (isClick) {
                    isAgree = true;
                    roundGray.setImageResource(R.drawable.icon_select_agreement);
                } else {
                    isAgree = false;
                    roundGray.setImageResource(R.drawable.icon_normal_agreement);
                }
                break;
            case R.id.ruzhu_xieyi:
                // Tapping the agreement text also flips the checkbox before opening the agreement.
                // Opening it a second time therefore unticks it.
                isClick = !isClick;
                if (isClick) {
                    isAgree = true;
                    roundGray.setImageResource(R.drawable.icon_select_agreement);
                } else {
                    isAgree = false;
                    roundGray.setImageResource(R.drawable.icon_normal_agreement);
                }

                // Title value 2 is passed to AgreementActivity as its only extra.
                Bundle bundle = new Bundle();
                bundle.putInt("title", 2);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;
            case R.id.submit_btn:
                //验证输入参数和启动请求
                if (!StringUtil.hasEmpty(mEtRecommenderAccount) && !StringUtil.isPhoneNumber(mEtRecommenderAccount.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    mEtRecommenderAccount.requestFocus();
                } else if (StringUtil.isEmpty(ruzhuNameEd.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    ruzhuNameEd.requestFocus();
                } else if (StringUtil.isEmpty(ivZhiweiName.getText().toString().trim())) {
                    ToastUtils.show("请输入职位");
                    ivZhiweiName.requestFocus();
                } else if (StringUtil.hasEmpty(ivZhiweiPhone)) {//如果手机号输入为空
                    ToastUtils.show("请输入手机号码");
                    ivZhiweiPhone.requestFocus();

                } else if (!StringUtil.isPhoneNumber(ivZhiweiPhone.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    ivZhiweiPhone.requestFocus();

                } else if (StringUtil.isEmpty(regSmsEd.getText().toString().trim())) {//短信验证为空
                    ToastUtils.show("请输入短信验证码");
                    regSmsEd.requestFocus();


                } else if (!isAgree) {
                    ToastUtils.show("查看企业协议");
                } else {
                    requestData(71);
                }

                break;
        }
    }
}
