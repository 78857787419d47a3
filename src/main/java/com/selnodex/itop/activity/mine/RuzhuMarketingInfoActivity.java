/*
 * Collects a self-marketer's registration (name, phone with SMS code, industry and province/city)
 * and submits it together with a channel list handed over by the launching screen. initData loads
 * the address tables and the channel extra. onClick validates input and sends numbered requests
 * through requestData, and ApiErrorHandler reports back through onResult, onError or onFailure.
 * Region choice runs through a dialog with two wheels whose selections are debounced on
 * cityHandler before provinceCode and cityCode are updated; those codes are what submission sends,
 * while the TextView only shows text. A successful SMS request starts a 60-second countdown on the
 * send button, and a successful submit opens the apply screen and closes this one.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.MarketQudaoBean;
import com.selnodex.itop.utils.ModifyInformationUtil;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import unnamed.GenericJsonParser;
import io.reactivex.Observable;
import unnamed.RequestCallback2;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class RuzhuMarketingInfoActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.round_gray)
    ImageView roundGray;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    WheelView provinceWheel;
    WheelView cityWheel;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.qiye_good_layout)
    LinearLayout qiyeGoodLayout;
    WheelView parentIndustryWheel;
    WheelView childIndustryWheel;
    @BindView(R.id.ruzhu_qiye_hangye)
    TextView ruzhuQiyeHangye;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.iv_ruzhu_name)
    TextView ivRuzhuName;
    @BindView(R.id.ruzhu_name_ed)
    EditText ruzhuNameEd;
    @BindView(R.id.iv_zhiwei_phone)
    EditText ivZhiweiPhone;
    @BindView(R.id.ruzhu_xieyi)
    TextView ruzhuXieyi;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;

    private JSONObject jsonObject;
    private List<IndustryBean> industryList = new ArrayList<>(); //行业

    private HashMap<String, String> requestParams;
    private ApiErrorHandler presenter;
    private Timer timer;
    private Bundle resultBundle;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    private AddressData dataHelper;
    private ModifyInformationUtil modifyUtil;
    /**
     * Province rows from AddressData; each row's "code" value is the key into cityMap.
     */
    private ArrayList<Map<String, String>> provinceList;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Keyed by province code; each city row supplies "address" for the wheel and "code" for
     * cityCode.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    /**
     * Starts empty and is only read by cityHandler, keyed by city code.
     */
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    public ArrayList<String> industryNames = new ArrayList<>();
    public ArrayList<String> cityNames = new ArrayList<>();

    private Dialog dialog;
    private String selectedProvinceName = ""; // 选中的省
    private String selectedCityName = ""; // 选中的市
    private String selectedDistrictName = ""; // 选中的区/县
    /**
     * Set by cityHandler from the province wheel position, not by the confirm button, and sent as
     * Province on submit.
     */
    private String provinceCode = ""; // 选中的省代码
    /**
     * Re-read each time a city selection settles and sent as City on submit.
     */
    private String cityCode = ""; // 选中的市代码
    private String districtCode = ""; // 选中的区/县代码

    private ArrayList<String> parentIndustryNames = new ArrayList<>();
    private ArrayList<String> childIndustryNames = new ArrayList<>();
    private List<IndustryBean> allIndustries = new ArrayList<>();
    private List<IndustryBean> parentIndustries = new ArrayList<>();
    private boolean firstLoad = true;
    private String industryCode = "";
    private String parentIndustryId = "";
    private String industryName = "";
    private String industryText = "";
    private String childIndustryId = "";
    /**
     * agreementChecked follows the icon toggle, while agreementAccepted is only ever set to true.
     * Once the agreement has been ticked, submission stays allowed even if the icon is toggled off
     * again.
     */
    private boolean agreementChecked = false;
    private boolean agreementAccepted = false;
    private List<MarketQudaoBean> channelList;
    /**
     * Built once in initData from channelList and sent as text in ChannelListJson.
     */
    private JSONArray channelJson;

    @Override
    protected void initData() {

        dataHelper = new AddressData();
        dataHelper.load(activityContext); // 载入数据
        cityMap = dataHelper.getCities();
        provinceList = dataHelper.getProvinces();
        provinceNames = dataHelper.getProvinceNames();
        modifyUtil = new ModifyInformationUtil(activityContext);

        // Passing this as the callback routes every request's outcome back to onResult, onError,
        // onFailure and onStatus.
        presenter = new ApiErrorHandler(activityContext, this);
        channelList = (ArrayList) getIntent().getExtras().getSerializable("marketQudaoBean");
        channelJson = GenericJsonParser.toChannelJson(channelList);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_marketing_info;
    }


    @Override
    protected void initWidgets() {
        toolbarTitle.setText("自营销人入驻");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 12: //入驻验证码

                requestParams = new HashMap<>();
                requestParams.put("number", ivZhiweiPhone.getText().toString().trim());
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE
                        , requestParams);
                break;
            // Requests tags with tagType 3; onResult has no case for 24, so a success reply falls
            // through to default.
            case 24:
                requestParams = new HashMap<>();
                requestParams.put("tagType","3");
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TAG_LIST
                        , requestParams);
                break;
            case 72: //入驻认证提交
                requestParams = new HashMap<>();
                // Values are read from the widgets at send time, and the "" + prefix turns each
                // one, including the JSONArray, into its string form.
                requestParams.put("Name", "" + ruzhuNameEd.getText().toString().trim());
                requestParams.put("Phone", "" + ivZhiweiPhone.getText().toString().trim());
                requestParams.put("Phone_code", "" + regSmsEd.getText().toString().trim());
                requestParams.put("ChannelListJson", "" + channelJson);
                // Trade joins the util's parent id and default child id with a comma; for example,
                // parent 5 and child 12 give "5,12". Both ids come from ModifyInformationUtil, not
                // from the industry wheels in this class.
                requestParams.put("Trade", modifyUtil.getParentId()+","+modifyUtil.getDefaultRightId());
                // Province and City send the codes stored by cityHandler, not the text shown in
                // ruzhuCityHangye.
                requestParams.put("Province", "" + provinceCode);
                requestParams.put("City", "" + cityCode);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.MARKETER_APPLY
                        , requestParams);
                break;

            default:
                break;
        }

    }

    @Override
    public void onResult(int requestCode, String message) {
        switch (requestCode) {
            case 12:
                ToastUtils.show("短信验证已发送");
                startSmsCountdown();
                break;
            case 72:
                resultBundle = new Bundle();
                // The next screen receives type 3 and DesigerApplyStatus 0. Calling finish()
                // removes this form, so pressing back does not return to it.
                resultBundle.putInt("type", 3);
                resultBundle.putInt("DesigerApplyStatus", 0);
                ActivityNavigator.startActivity(activityContext, RuzhuApplyForActivity.class, resultBundle);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int requestCode, boolean isLoading) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view to exist, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ruzhu_city_hangye, R.id.ruzhu_xieyi, R.id.return_back, R.id.round_gray, R.id.qiye_city_layout, R.id.ruzhu_qiye_hangye, R.id.qiye_good_layout, R.id.sms_tv,
            R.id.submit_btn
    })
    public void onClick(View view) {
        // One handler serves all nine bound ids. The city pair and the industry pair each open the
        // same picker for both of their views.
        switch (view.getId()) {
            case R.id.qiye_city_layout:
            case R.id.ruzhu_city_hangye: //选择城市
                // A new dialog and wheel set are built on every tap, so wheel positions from an
                // earlier opening are not kept.
                showAddressPicker();
                dialog.show();
                break;
            case R.id.qiye_good_layout:
            case R.id.ruzhu_qiye_hangye: //选择行业
                if (industryList != null) {
                    // The util shows industry picker mode 2 and writes the choice into
                    // ruzhuQiyeHangye, which submit later checks for emptiness.
                    modifyUtil.showPicker(activityContext, 2, ruzhuQiyeHangye);
                }
                break;
            case R.id.return_back: //返回
                finish();
                break;
            case R.id.ruzhu_xieyi: //协议
                // Tapping the agreement text toggles the tick and also opens AgreementActivity
                // with title 3, so every visit to the agreement ticks or unticks it.
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    agreementAccepted = true;
                    roundGray.setImageResource(R.drawable.icon_select_agreement);
                } else {
                    roundGray.setImageResource(R.drawable.icon_normal_agreement);
                }

                Bundle bundle = new Bundle();
                bundle.putInt("title", 3);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;

            case R.id.round_gray:
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    agreementAccepted = true;
                    roundGray.setImageResource(R.drawable.icon_select_agreement);
                } else {
                    roundGray.setImageResource(R.drawable.icon_normal_agreement);
                }
                break;
            case R.id.submit_btn: //提交
                // Checks run in a fixed order and stop at the first failure, so each tap shows
                // only one toast. At this point the phone number is not checked again; only the
                // SMS code is required.
                if (!agreementAccepted) {
                    ToastUtils.show("请查看入驻协议");
                    return;
                } else if (StringUtil.isEmpty(ruzhuNameEd.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }else if (StringUtil.isEmpty(ruzhuQiyeHangye.getText().toString().trim())){
                    ToastUtils.show("请选择行业");
                    return;
                } else if (StringUtil.isEmpty(ruzhuCityHangye.getText().toString().trim())){
                    ToastUtils.show("请选择城市");
                    return;
                } else if (StringUtil.isEmpty(regSmsEd.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");

                    return;

                }
                requestData(72);

                break;

            case R.id.sms_tv: // 获取验证码
                // Each check uses break to leave the switch. The empty check runs first, so the
                // format check never sees a blank number.
                if (StringUtil.hasEmpty(new EditText[]{ivZhiweiPhone})) {
                    ToastUtils.show("请输入手机号码");
                    ivZhiweiPhone.requestFocus();
                    break;
                }
                if (!StringUtil.isPhoneNumber(ivZhiweiPhone.getText().toString())) {
                    ToastUtils.show("手机号码格式不正确");
                    ivZhiweiPhone.requestFocus();
                    break;
                }
                requestData(12); //入驻获取验证码
                break;

            default:
                break;
        }

    }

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
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.reg_sms_ed)
    EditText regSmsEd;

    /**
     * Inflates a new two-wheel layout, wires confirm and cancel, and creates the dialog without
     * showing it; the caller calls dialog.show().
     */
    private void showAddressPicker() {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);

        provinceWheel = (WheelView) view.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) view.findViewById(R.id.select_city_et);
        // 标题栏（确定、取消）
        View select_enter_tv = view.findViewById(R.id.select_enter_tv);
        select_enter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 组装地区
                selectedProvinceName = provinceWheel.getSelectedText();
                selectedCityName = cityWheel.getSelectedText();

                // If either wheel is on 全部 the text becomes 待定. Otherwise it is province and city
                // joined by a comma, so A and B give A,B.
                if (!"全部".equals(selectedProvinceName) && !"全部".equals(selectedCityName)){

                    ruzhuCityHangye.setText(selectedProvinceName+","+selectedCityName);
                }else {
                    ruzhuCityHangye.setText("待定");
                }


                dialog.dismiss();
            }
        });

        View select_cancel_tv = view.findViewById(R.id.select_cancel_tv);
        select_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // Removing pending what-0 messages before posting a new one debounces scrolling:
                // only a province that stays selected for 100 ms refreshes the city wheel.
                cityHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                cityHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int offset, String text) {

            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // Same debounce for the city wheel, using what 1.
                cityHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                cityHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int offset, String text) {

            }
        });

        // 设置省份
        provinceWheel.setData(provinceNames);
        // The same delayed what-0 message the province listener would send is posted directly, so
        // the city wheel is filled for province 0 when the dialog opens.
        provinceWheel.setDefault(0);
        // 同时更新市数据
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        cityHandler.sendMessageDelayed(message, 100);

        // Uses the MaterialDialogSheet style, full width and content height, centred on screen.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Handler created on the activity's thread, so wheel updates run there one at a time. what 0
     * takes the province index in arg1, sets provinceCode, refills the city wheel and derives
     * cityCode. what 1 handles a city change under the current provinceCode. what 2 re-reads
     * cityCode after the wheel settles. Wheel positions must match list positions in provinceList
     * and in cityMap's lists.
     */
    private Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {// 选择省份，更新市数据
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // 更新市数据
                    String provinceStr = provinceList.get(msg.arg1).get("code");
                    provinceCode = provinceStr;
                    ArrayList<Map<String, String>> currentCities = cityMap.get(provinceStr);
                    ArrayList<String> cities = new ArrayList<String>();
                    // An absent or empty city list still resets the wheel to an empty list, so
                    // cities from the previous province never stay visible.
                    if (currentCities != null && currentCities.size() != 0) {
                        for (Map<String, String> currentCity : currentCities) {
                            cities.add(currentCity.get("address"));
                        }
                        cityWheel.setData(cities);
                    } else {
                        cityWheel.setData(cities);
                    }
                    cityWheel.setDefault(0);
                }
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String provinceStr = provinceList.get(msg.arg1).get("code");
                    // -1 means no city is selected; returning here skips the cityMap lookup by
                    // position.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // Indexes the city list by wheel position, so the list order must match the
                    // names given to the wheel above.
                    String cityStr = cityMap.get(provinceStr).get(cityWheel.getSelected()).get("code");// 取得市代码
                    cityCode = cityStr;
                    // 取得区/县数据
                    ArrayList<Map<String, String>> currentDistrict = districtMap.get(cityStr);
                    ArrayList<String> district = new ArrayList<String>();
                    if (currentDistrict != null && currentDistrict.size() != 0) {
                        for (Map<String, String> currentCity : currentDistrict) {
                            district.add(currentCity.get("address"));

                        }
                    }
                    if (firstLoad) {
                    }
                    // 延迟更新市代码
                    cityHandler.removeMessages(2);
                    Message newMsg = new Message();
                    newMsg.what = 2;
                    cityHandler.sendMessageDelayed(newMsg, 100);
                }
                firstLoad = false;
            } else if (msg.what == 1) {// 选择市，更新市代码
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // Uses the provinceCode stored by the last what-0 message, so a city change
                    // resolves within the province whose cities the wheel shows.
                    String cityStr = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");// 取得市代码
                    cityCode = cityStr;

                    // 取得区/县数据
                    ArrayList<Map<String, String>> currentDistrict = districtMap.get(cityStr);
                    ArrayList<String> district = new ArrayList<String>();
                    if (currentDistrict != null && currentDistrict.size() != 0) {
                        for (Map<String, String> currentCity : currentDistrict) {
                            district.add(currentCity.get("address"));
                        }
                    }

                    // 延迟更新市代码
                    cityHandler.removeMessages(2);
                    Message newMsg = new Message();
                    newMsg.what = 2;
                    cityHandler.sendMessageDelayed(newMsg, 100);
                }
            } else if (msg.what == 2) {// 选择市之后，延迟更新市代码
                if (cityWheel.getSelected() == -1) {
                    return;
                }
                String cityStr = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");// 取得市代码
                cityCode = cityStr;

                ArrayList<Map<String, String>> currentDistrict = districtMap.get(cityStr);
            }
        }
    };

    // 行业联动
    private Handler industryHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {// 选择父行业，更新子行业数据
                if (!StringUtil.isEmpty(parentIndustryWheel.getSelectedText())) {
                    // 更新子行业数据
                    String parentStr = parentIndustries.get(msg.arg1).getId() + "";
                    parentIndustryId = parentStr;
                    List<IndustryBean> childs = new ArrayList<>();
                    ArrayList<String> childName = new ArrayList<String>();
                    for (IndustryBean city : allIndustries) {
                        // Linear scan in list order; for example, parent id 4 collects every entry
                        // with parent_id 4.
                        if (city.getParent_id() == parentIndustries.get(msg.arg1).getId()) {
                            childs.add(city);
                        }
                    }

                    if (childs != null && childs.size() != 0) {
						for (IndustryBean currentCity : childs) {
							childName.add(currentCity.getName());
						}
                        childIndustryWheel.setData(childName);
                    } else {
                        childIndustryWheel.setData(childName);
                    }
                    childIndustryWheel.setDefault(0);
                }
                firstLoad = false;
            } else if (msg.what == 1) {// 选择子行业
                if (!StringUtil.isEmpty(childIndustryWheel.getSelectedText())) {
                    if (childIndustryWheel.getSelected() == -1) {
                        return;
                    }
                    // Reads the id at the child wheel's selected position directly from
                    // allIndustries.
                    String cityStr = allIndustries.get(childIndustryWheel.getSelected()).getId() + "";// 取得子行业id
                    childIndustryId = cityStr;


                    // 延迟更新子行业id
                    industryHandler.removeMessages(2);
                    Message newMsg = new Message();
                    newMsg.what = 2;
                    industryHandler.sendMessageDelayed(newMsg, 100);
                }
            } else if (msg.what == 2) {// 选择子行业之后，延迟更新子行业id
                if (childIndustryWheel.getSelected() == -1) {
                    return;
                }
                String cityStr =allIndustries.get(childIndustryWheel.getSelected()).getId()+"";//取得子行业id
                childIndustryId = cityStr;


            }
        }
    };


    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void startSmsCountdown() {
        smsTv.setEnabled(false);
        // 从0开始每秒发射一次，共发射60次
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updateCountdown(aLong);
                    }

                    public void updateCountdown(Long val) throws Exception {

                        // Shows 60 minus the tick: tick 0 shows 60秒后重发 and tick 58 shows 2秒后重发. At
                        // tick 59 the 1-second text is replaced at once by 获取验证码 and the button is
                        // enabled again.
                        smsTv.setText(60L-val+"秒后重发");
                        if (val==59L){

                            smsTv.setText("获取验证码");
                            smsTv.setEnabled(true);
                        }
                    }
                })
        );
    }


}
