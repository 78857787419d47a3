/*
 * Runs the designer sign-up form: name, phone, SMS code, a province and city picked in a dialog,
 * and skill tags shown in a flow layout. Tag labels come from a stored industry list, and a
 * tag-list request made through the ApiErrorHandler presenter refreshes that list. onResult
 * handles the responses: the tag list rebuilds the labels, and the SMS reply starts a countdown on
 * the send button. The address dialog is rebuilt on each tap, and a Handler fills the city wheel
 * and records the province and city codes as the wheels settle. On submit the form is checked, the
 * selected tags are mapped to industry ids, and everything is passed in a Bundle to
 * RuzhuDwonloadProductActivity.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.DefaultAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.utils.GoodFieldUtils;
import com.selnodex.itop.utils.ModifyInformationUtil;
import com.selnodex.itop.view.WheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import io.reactivex.functions.Consumer;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.NetworkUtils;
import io.reactivex.Observable;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ToastUtils;

/***
 * <p>
 * 设计师入驻界面
 */

public class RuzhuDesignerActivity extends BaseActivity implements RequestCallback2, DefaultAdapter.OnItemSelectListener {

    @BindView(R.id.returnBack)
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
    @BindView(R.id.ruzhu_name_ed)
    EditText ruzhuNameEd;
    @BindView(R.id.iv_ruzhu_name)
    TextView ivRuzhuName;
    @BindView(R.id.ruzhu_phone_ed)
    EditText ruzhuPhoneEd;
    @BindView(R.id.iv_ruzhu_phone)
    TextView ivRuzhuPhone;
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.ruzhu_sms_ed)
    EditText ruzhuSmsEd;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.iv_ruzhu_code)
    TextView ivRuzhuCode;
    @BindView(R.id.tv_best)
    TextView tvBest;
    @BindView(R.id.search_tagFlow)
    TagFlowLayout searchTagFlow;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    /**
     * Reads the industry list; onResult stores the server's data under "GoodField" and then asks
     * this helper again.
     */
    private GoodFieldUtils goodFieldUtils;

    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private JSONObject lastJson;
    private JSONObject responseJson;
    ResultListener presenter;
    @BindView(R.id.bar_grayline)
    View barGrayline;

    WheelView provinceWheel;
    WheelView cityWheel;
    private Dialog addressDialog;
    private ModifyInformationUtil modifyInfoUtil;
    /**
     * Industry names in list order, followed by one trailing hint label. The adapter keeps this
     * exact list instance, so it is refilled in place and never reassigned.
     */
    List<String> tagLabels = new ArrayList<>();
    private boolean dataLoaded = false;
    /**
     * Flow-layout positions selected at submit time; cleared and refilled on each submit.
     */
    private List<Integer> selectedTagIndexes = new ArrayList<>();
    /**
     * Industry ids whose names match the selected labels; rebuilt on each submit.
     */
    private List<Integer> selectedIndustryIds = new ArrayList<>();
    private List<IndustryBean> industries = new ArrayList<>();

    private AddressData addressDataLoader;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Keyed by province code; each city entry is a map with "code" and "address" keys.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    /**
     * Indexed by the province wheel's position, so it must share order with provinceNames.
     */
    private ArrayList<Map<String, String>> provinceItems;
    /**
     * Set to false once a province message gets past the city check in addressHandler.
     */
    private boolean firstLoad = true;
    private String lastText = "";
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    /**
     * Set by addressHandler as the wheels settle and sent with the form as Province_code and
     * City_code.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String regionCode = "";
    /**
     * City code found in the province branch of addressHandler and copied into cityCode.
     */
    private String districtCode;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 初始化数据
     *
     */
    @Override
    protected void initData() {
        // The address data is loaded here because restartActivity and addressHandler read
        // provinceNames, provinceItems and cityMap, and both run only after the user taps the
        // address row.
        goodFieldUtils = new GoodFieldUtils(activityContext);
        industries = goodFieldUtils.getIndustryList();

        addressDataLoader = new AddressData();
        addressDataLoader.load(activityContext);
        cityMap = addressDataLoader.getCities();
        provinceItems = addressDataLoader.getProvinces();
        provinceNames = addressDataLoader.getProvinceNames();
        modifyInfoUtil = new ModifyInformationUtil(activityContext);

        // jugde if the tags need to be loaded
        if (industries.size() > 0) {
            for (IndustryBean industry : industries) {
                tagLabels.add(industry.getName());
            }
            // The hint always sits last; the adapter callbacks recognise it only by position
            // tagLabels.size() - 1.
            tagLabels.add("最多选3个");
        } else {
            // has not get desigh filed yet
            requestData(119);
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The adapter is given tagLabels itself, which is why onResult clears and refills that
        // list rather than replacing it.
        searchTagFlow.setAdapter(new TagAdapter<String>(tagLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView tv = null;
                // The hint position uses a separate layout and is made disabled and unclickable,
                // with an empty click listener.
                if (position == tagLabels.size() - 1) {
                    tv = (TextView) inflater.inflate(R.layout.ruzhu_tag, searchTagFlow, false);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    tv.setClickable(false);
                    tv.setEnabled(false);
                    tv.setText(t);
                } else {
                    // Regular tags start in the unselected text colour that unSelected restores.
                    tv = (TextView) inflater.inflate(R.layout.ruzhu_tagflow, searchTagFlow, false);
                    tv.setTextColor(getResources().getColor(R.color.color_434a5c));
                    tv.setText(t);
                }
                return tv;
            }

            @Override
            public void unSelected(int position, View view) {
                // The same position test as getView decides the view type. The hint layout's text
                // is looked up as tv_name, and a regular tag's text as tv_.
                super.unSelected(position, view);
                if (position == tagLabels.size() - 1) {
                    TextView tx_more = (TextView) view.findViewById(R.id.tv_name);
                    tx_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    tx_more.setClickable(false);
                    tx_more.setEnabled(false);
                } else {
                    TextView tx = (TextView) view.findViewById(R.id.tv_);
                    tx.setTextColor(getResources().getColor(R.color.color_434a5c));
                }

            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Whether selected or not, the hint only keeps its disabled state; only regular
                // tags change colour, to white while selected.
                if (position == tagLabels.size() - 1) {
                    TextView tx_more = (TextView) view.findViewById(R.id.tv_name);
                    tx_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    tx_more.setClickable(false);
                    tx_more.setEnabled(false);
                } else {
                    TextView tx = (TextView) view.findViewById(R.id.tv_);
                    tx.setTextColor(getResources().getColor(R.color.white));
                }

            }
        }, 1);

        searchTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        searchTagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_designer;
    }

    @Override
    protected void initWidgets() {
        // The presenter must exist before initViews, because requestData sends every request
        // through it and results come back to this activity's RequestCallback2 methods.
        presenter = new ApiErrorHandler(this, this);
        setTitleText("设计师入驻");

        initViews();
    }

    private void initViews() {
        // Without a network the activity shows the error view and then a dialog that cannot be
        // cancelled and whose only button finishes the activity.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(24);
        } else {
            showErrorView("网络不给力,点击刷新");
            registerMessageReceiver();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the view fields are set only from this point
        // on.
        ButterKnife.bind(this);
    }

    @Override
    public void requestData(int type) {
        Map<String, String> params = new HashMap<>();
        switch (type) {
            case 24:
                params.put("tagType", "4");
                presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, params);
                break;
            case 12:
                // The number is sent trimmed; onClick has already checked it is present and
                // well-formed.
                params.put("number", ruzhuPhoneEd.getText().toString().trim());
                presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, params);
                break;
        }
    }


    public void registerMessageReceiver() {
        new MaterialDialog.Builder(activityContext)
                .content("加载数据失败,请退出重试")
                .positiveText("确定")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }


    @Override
    public void onResult(int requestCode, String result) {
        // requestCode is the type passed to requestData, so each case handles the reply to that
        // request.
        switch (requestCode) {
            case 12:
                // The countdown starts only when the SMS request succeeds, not when the button is
                // tapped.
                ToastUtils.show("短信验证已发送");
                initBehaviors();
                break;
            case 24:
                try {
                    // The raw "data" string is saved under "GoodField" so that getIndustryList can
                    // read it back from there. Labels replace the list the adapter already holds,
                    // and there is no catch for an empty result.
                    responseJson = new JSONObject(result);
                    Logger.d("getRequestData--->:" + responseJson.getString("data"));
                    PreferenceHelper.putString2(activityContext, "GoodField", responseJson.getString("data"));
                    industries = goodFieldUtils.getIndustryList();
                    if (industries.size() > 0) {
                        tagLabels.clear();
                        for (IndustryBean industry : industries) {
                            tagLabels.add(industry.getName());
                        }
                        tagLabels.add("最多选3个");
                        // The adapter is notified because its list was changed in place.
                        searchTagFlow.getAdapter().notifyDataChanged();
                    }
                } catch (JSONException e) {
                    // On a parse error the existing labels and the stored industry list stay as
                    // they were.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Errors and failures are ignored, so a failed SMS request leaves the send button enabled with
     * no countdown.
     */
    @Override
    public void onError(int requestMode, String failureMsg) {
    }

    @Override
    public void onFailure(int requstMode, String errorMsg) {
    }

    @Override
    public void onStatus(int status, boolean success) {
    }

    @Override
    public void onItemSelected(int res, int pos) {

    }

    @OnClick({R.id.returnBack, R.id.sms_tv, R.id.iv_ruzhu_code, R.id.ruzhu_sms_ed, R.id.ruzhu_city_hangye, R.id.qiye_city_layout, R.id.submit_btn})
    public void onClick(View v) {
        // Views are told apart by id; the hint tag and the other flow-layout tags never reach
        // here.
        switch (v.getId()) {
            case R.id.returnBack:
                finish();
                break;
            case R.id.sms_tv:
                // The phone is checked for emptiness first and then for format, and focus goes
                // back to the phone field after either failure.
                if (StringUtil.hasEmpty(new EditText[]{ruzhuPhoneEd})) {
                    ToastUtils.show("请输入手机号码");
                    ruzhuPhoneEd.requestFocus();
                    return;
                }
                if (!StringUtil.isPhoneNumber(ruzhuPhoneEd.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    ruzhuPhoneEd.requestFocus();
                    return;
                }
                requestData(12);
                break;
            case R.id.qiye_city_layout:
            case R.id.ruzhu_city_hangye:
                // Each tap inflates new wheels and replaces addressDialog; the dialog does not
                // exist until the first tap on either address view.
                restartActivity();
                addressDialog.show();
                break;
            case R.id.submit_btn:
                // Only phone, SMS code and address are required before submitting; the name may be
                // empty.
                if (StringUtil.hasEmpty(new EditText[]{ruzhuPhoneEd})) {
                    ToastUtils.show("请输入手机号码");
                    ruzhuPhoneEd.requestFocus();
                    return;
                }
                if (!StringUtil.isPhoneNumber(ruzhuPhoneEd.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    ruzhuPhoneEd.requestFocus();
                    return;
                }
                if (StringUtil.isEmpty(ruzhuSmsEd.getText().toString().trim())) {
                    ToastUtils.show("请输入短信验证码");
                    ruzhuSmsEd.requestFocus();
                    return;
                }
                // Only the text shown in the address view is checked. The codes sent come from the
                // wheels.
                if (StringUtil.isEmpty(ruzhuCityHangye.getText().toString().trim())) {
                    ToastUtils.show("请选择地址");
                    ruzhuCityHangye.requestFocus();
                    return;
                }

                // Example: industries A(id 5) and B(id 9) give labels [A, B, hint]; selected
                // positions {1} match label B, so selectedIndustryIds becomes [9].
                selectedTagIndexes.clear();
                selectedTagIndexes.addAll(searchTagFlow.getSelectedList());
                selectedIndustryIds.clear();
                for (IndustryBean industry : industries) {
                    for (int i = 0; i < selectedTagIndexes.size(); i++) {
                        // Matching is done by name, so every industry whose name equals a selected
                        // label adds its id, in industries order.
                        if (industry.getName().equals(tagLabels.get(selectedTagIndexes.get(i)))) {
                            selectedIndustryIds.add(industry.getId());
                        }
                    }
                }
                String field = AppUtils.joinIntegers(selectedIndustryIds, ",");
                Logger.d("设计师入驻选择的擅长领域=" + field);
                Bundle bundle = new Bundle();
                bundle.putString("field", field);
                bundle.putString("name", ruzhuNameEd.getText().toString().trim());
                bundle.putString("phone", ruzhuPhoneEd.getText().toString().trim());
                bundle.putString("phone_code", ruzhuSmsEd.getText().toString().trim());
                // The codes reflect the wheels' last settled selection, which addressHandler sets
                // even if the dialog was cancelled rather than confirmed.
                bundle.putString("Province_code", provinceCode);
                bundle.putString("City_code", cityCode);
                ActivityNavigator.startActivity(activityContext, RuzhuDwonloadProductActivity.class, bundle);
                // 设计界面入驻界面提交信息.
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void initBehaviors() {
        smsTv.setEnabled(false);
        // 60 秒倒计时, 结束后恢复获取验证码按钮
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Example: tick 0 shows "60秒后重发" and tick 58 shows "2秒后重发". At tick 59 the
                        // text is set and then replaced by "获取验证码", and the button is enabled
                        // again.
                        smsTv.setText((long) 60 - aLong + "秒后重发");
                        if (aLong == 59) {
                            smsTv.setText("获取验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                }));

    }

    /*选择城市*/
    private void restartActivity() {
        // The view is inflated without a parent because it becomes the content of a new Dialog
        // built at the end of this method.
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) view.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) view.findViewById(R.id.select_city_et);

        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickGuard may reject a tap, in which case nothing is read and the dialog stays
                // open.
                if (!ClickGuard.allowClick()) {
                    return;
                }
                provinceName = provinceWheel.getSelectedText();
                cityName = cityWheel.getSelectedText();
                // If either wheel shows "全部", the field reads "待定"; otherwise it reads
                // "province,city", for example "A,B". The codes are not changed here.
                if ("全部".equals(provinceName) || "全部".equals(cityName)) {
                    ruzhuCityHangye.setText("待定");
                } else {
                    ruzhuCityHangye.setText(provinceName + "," + cityName + "");
                }
                addressDialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickGuard.allowClick()) {
                    return;
                }
                addressDialog.dismiss();
            }
        });
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int i, String s) {
                // Removing any pending type-0 message before posting a new one means that, of
                // several selections within 100 ms, only the last is processed.
                addressHandler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = i;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int i, String s) {

            }
        });

        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int i, String s) {
                // City changes use type 1, so they do not cancel a pending province update.
                addressHandler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = i;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int i, String s) {

            }
        });

        // The province wheel starts at position 0, and a type-0 message for index 0 is posted so
        // that the city wheel is filled for the first province.
        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);
        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        addressHandler.sendMessageDelayed(msg, 100);
        // The posted message runs 100 ms later on this thread, after this method has finished
        // building the dialog around the wheels.
        addressDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        addressDialog.setContentView(view);
        addressDialog.setCancelable(true);
        addressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addressDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Handles three message types. Type 0 (province settled) refills the city wheel and queues
     * type 2. Type 1 (city settled) updates cityCode and queues type 2. Type 2 re-reads cityCode
     * from the current city selection.
     */
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // arg1 is the province wheel position and is used directly as the
                    // provinceItems index; this relies on provinceNames sharing that order.
                    String code = provinceItems.get(msg.arg1).get("code");
                    provinceCode = code;
                    ArrayList<Map<String, String>> citys = cityMap.get(code);
                    ArrayList<String> cityNames = new ArrayList<>();
                    // A province without cities still sets an empty list, so the previous
                    // province's cities are cleared from the wheel.
                    if (citys != null && citys.size() != 0) {
                        for (Map<String, String> city : citys) {
                            cityNames.add(city.get("address"));
                        }
                        cityWheel.setData(cityNames);
                    } else {
                        cityWheel.setData(cityNames);
                    }
                    cityWheel.setDefault(0);
                }

                // 初始化县
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String code = provinceItems.get(msg.arg1).get("code");
                    // With no city selected the handler returns early, so firstLoad keeps its
                    // value and no type-2 message is queued.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // The city code is looked up under the province code taken from arg1, at the
                    // city wheel's current position.
                    districtCode = cityMap.get(code).get(cityWheel.getSelected()).get("code");
                    cityCode = districtCode;
                    ArrayList<Map<String, String>> districts = districtMap.get(districtCode);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districts != null && districts.size() != 0) {
                        for (Map<String, String> district : districts) {
                            districtNames.add(district.get("address"));
                        }
                    }
                    if (firstLoad) {
                    }

                    // Any pending type-2 message is removed before a new one is posted, so only
                    // one is queued at a time.
                    addressHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    addressHandler.sendMessageDelayed(message, 100);
                }

                firstLoad = false;
            } else if (msg.what == 1) {

                // 初始化县
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // Here arg1 is a city index, so the province comes from the stored
                    // provinceCode and not from the message.
                    String code = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    cityCode = code;
                    ArrayList<Map<String, String>> districts = districtMap.get(code);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districts != null && districts.size() != 0) {
                        for (Map<String, String> district : districts) {
                            districtNames.add(district.get("address"));
                        }
                    }

                    addressHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    addressHandler.sendMessageDelayed(message, 100);
                }
            } else if (msg.what == 2) {
                // Re-checks the city selection, because the wheel may have been refilled in the
                // 100 ms since this message was posted.
                if (cityWheel.getSelected() == -1) {
                    return;
                }
                String code = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                cityCode = code;
                ArrayList<Map<String, String>> districts = districtMap.get(code);
            }
        }
    };

}
