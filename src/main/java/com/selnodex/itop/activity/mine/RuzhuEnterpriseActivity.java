/*
 * Collects an enterprise's registration details and hands them to `RuzhuEnterpriseInfoActivity`.
 * Clicks arrive in `onClick`, which opens one of these: a province/city picker, a scale picker, an
 * industry picker owned by `ModifyInformationUtil`, or a photo dialog. The region picker posts
 * debounced `Handler` messages that keep `selectedProvinceCode` and `selectedCityCode` in step
 * with its wheels. A photo taken through TakePhoto ends in `takeSuccess`, which keeps its path and
 * a Base64 JPEG. On submit, once every field is filled, `requestData(22)` uploads that image, and
 * `onResult(22)` packs the form plus the returned URL into a Bundle. `initData` must load address
 * data before the region picker is opened, because both the wheels and the handler index into it.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.utils.ModifyInformationUtil;
import com.selnodex.itop.view.PhotoDialog;
import com.selnodex.itop.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.PrefKeys;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import com.bumptech.glide.Glide;

public class RuzhuEnterpriseActivity extends BaseActivity implements RequestCallback2,
        TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Bound by `RuzhuEnterpriseActivity$$ViewBinder`; every annotated field here must stay
     * non-private for that binder to assign it.
     */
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
    @BindView(R.id.iv_ruzhu_name)
    TextView ivRuzhuName;
    @BindView(R.id.ruzhu_name_ed)
    EditText ruzhuNameEd;
    @BindView(R.id.iv_ruzhu_phone)
    TextView ivRuzhuPhone;
    @BindView(R.id.ruzhu_phone_ed)
    EditText ruzhuPhoneEd;
    @BindView(R.id.ruzhu_qiye_hangye)
    TextView ruzhuQiyeHangye;
    @BindView(R.id.qiye_good_layout)
    LinearLayout qiyeGoodLayout;
    @BindView(R.id.iv_qiye_guimo)
    TextView ivQiyeGuimo;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    @BindView(R.id.ruzhu_qiye_type)
    ImageView ruzhuQiyeType;
    @BindView(R.id.ruzhu_qiye_type1)
    ImageView ruzhuQiyeType1;
    @BindView(R.id.iv_product_img)
    FrameLayout ivProductImg;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.qiye_guimo_layout)
    LinearLayout qiyeGuimoLayout;
    /**
     * Shared by the region picker and the option picker; each opening rebuilds it, so
     * `show`/`dismiss` act on whichever was built last.
     */
    Dialog dialog;
    WheelView optionWheel;
    private List<IndustryBean> allIndustries = new ArrayList<>();// 所有行业信息
    private List<IndustryBean> parentIndustries = new ArrayList<>();// 父级行业
    private String parentIndustryId = "";// 父级行业ID
    private String industryCode = "";
    WheelView parentIndustryWheel;// 父级行业
    WheelView childIndustryWheel;// 子级行业
    private String districtName = "";
    private String childIndustryId = "";
    private List<IndustryBean> cachedIndustries = new ArrayList<>();
    private String selectedOption = "";
    /**
     * Cleared and refilled on each `showOptionPicker` call, so a previous picker's entries never
     * remain.
     */
    public ArrayList<String> options = new ArrayList<>();
    private Map<String, String> requestParams;
    private ApiErrorHandler presenter;
    private PhotoDialog photoDialog;
    private TakePhoto takePhoto;
    InvokeParam invokeParam;
    /**
     * 1 or 2, set by the two certificate-type ticks in `onClick`, and sent as `certificates_type`.
     */
    private int certificateType = 1;
    /**
     * `takeSuccess` acts only while this is 0, which the product-image click sets just before
     * opening the photo dialog.
     */
    int photoMode = 0;
    /**
     * Path of the last picked image; submit checks this, not `imageBase64`, to decide whether a
     * certificate was supplied.
     */
    String certificateImagePath = "";
    /**
     * Filled from the upload response's `data` field in `onResult(22)`.
     */
    private String certificateUrl;
    /**
     * Set by `takeSuccess`; `bitmapToBase64` returns null if the image could not be decoded.
     */
    private String imageBase64 = "";
    private ModifyInformationUtil informationUtil;
    private MaterialDialog materialDialog;
    private AddressData dataLoader;
    private JSONObject jsonData;
    WheelView provinceWheel;//省份选择控件
    WheelView cityWheel;//城市选择控件

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initData() {
        // Loads the address tables once. `provinces` and `provinceNames` are expected to share the
        // same order, because the region handler turns a province-wheel index into
        // `provinces.get(index)`.
        dataLoader = new AddressData();
        dataLoader.load(context);
        cityMap = dataLoader.getCities();
        provinces = dataLoader.getProvinces();
        provinceNames = dataLoader.getProvinceNames();
        informationUtil = new ModifyInformationUtil(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_enterprise;
    }

    @Override
    protected void initWidgets() {
        // Creates the request helper with this activity as its `RequestCallback2`, which
        // implements `onStatus`, `onResult`, `onError` and `onFailure` for requests sent with its
        // ids.
        setTitleText("企业入驻");
        presenter = new ApiErrorHandler(context, this);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * For `what` 0, `arg1` is a parent-wheel index: it records that parent's id and refills the
     * child wheel with every industry whose `parent_id` matches, resetting it to index 0. For
     * `what` 1, it stores a child id and schedules `what` 2 after 100 ms, cancelling any pending
     * one first, so several quick picks end in one update.
     */
    private Handler industryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (0 == msg.what) {

                if (!StringUtil.isEmpty(parentIndustryWheel.getSelectedText())) {
                    String id = parentIndustries.get(msg.arg1).getId() + "";
                    parentIndustryId = id;

                    List<IndustryBean> list = new ArrayList<>();
                    ArrayList<String> childIndustryNames = new ArrayList<>();
                    for (IndustryBean item : allIndustries) {
                        if (item.getParent_id() == parentIndustries.get(msg.arg1).getId()) {
                            list.add(item);
                        }
                    }
                    // 加载二级行业
                    if (list != null && list.size() != 0) {
                        for (IndustryBean bean : list) {
                            childIndustryNames.add(bean.getName());
                        }
                        childIndustryWheel.setData(childIndustryNames);
                    } else {
                        childIndustryWheel.setData(childIndustryNames);
                    }
                    childIndustryWheel.setDefault(0);
                }
                firstLoad = false;
            } else if (1 == msg.what) {
                if (!StringUtil.isEmpty(childIndustryWheel.getSelectedText()) &&
                        childIndustryWheel.getSelected() != -1) {

                    String childId = allIndustries.get(childIndustryWheel.getSelected()).getId() + "";
                    childIndustryId = childId;

                    industryHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    industryHandler.sendMessageDelayed(message, 100);
                }
            } else if (2 == msg.what) {
                if (childIndustryWheel.getSelected() != -1) {
                    String childId = allIndustries.get(childIndustryWheel.getSelected()).getId() + "";
                    childIndustryId = childId;
                }
            }
        }
    };
    private boolean firstLoad = true;

    /**
     * Each case builds a fresh parameter map. Request 22 sends the current `imageBase64` with a
     * fixed `.png` file name; request 24 asks for tags of type 3.
     */
    @Override
    public void requestData(int requestID) {           //发送请求
        switch (requestID) {
            case 22:
                requestParams = new HashMap<String, String>();
                requestParams.put("imageBase64", imageBase64);
                requestParams.put("fileName", ".png");
                presenter.sendParams(requestID, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE_BASE64,
                        requestParams);
                break;

            case 24:
                requestParams = new HashMap<String, String>();
                requestParams.put("tagType", "3");
                presenter.sendParams(requestID, context, ApiConstants.ApiEndpoints.GET_TAGS,
                        requestParams);
                break;

        }
    }

    @Override
    public void onResult(int requestID, String result) {
        // Only request 22 is handled. If the response is not JSON, `certificateUrl` keeps its
        // previous value and navigation still happens.
        switch (requestID) {
            case 22:
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    certificateUrl = object.optString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("enterprise_name", ruzhuNameEd.getText().toString().trim());
                // The second text field holds the enterprise introduction, which submit validates
                // as such, and it travels under the key `short_name`.
                bundle.putString("short_name", ruzhuPhoneEd.getText().toString().trim());
                // The industry is read back from `ModifyInformationUtil`, not from the shown text,
                // as "parentId,rightId", e.g. `5,12`.
                bundle.putString("trade", informationUtil.getParentId() + "," + informationUtil.getDefaultRightId());
                bundle.putString("scale", "" + ivQiyeGuimo.getText().toString().trim());
                // These are the codes the region handler recorded, not the names displayed in
                // `ruzhuCityHangye`.
                bundle.putString("city", selectedCityCode);
                bundle.putString("province", selectedProvinceCode);
                bundle.putInt("certificates_type", certificateType);
                bundle.putString("certificates_url", certificateUrl);
                ActivityNavigator.startActivity(context, RuzhuEnterpriseInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStatus(int requestID, boolean isOnLoading) {
        // Only the upload shows a loading indicator, but the end of any request dismisses it.
        if (isOnLoading) {
            switch (requestID) {
                case 22:
                    showLoading("图片上传中...", true);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onError(int requestID, String errorMessage) {
        dismissLoading();
        switch (requestID) {
            case 22:
                ToastUtils.show(errorMessage);
                break;
        }
    }

    @Override
    public void onFailure(int requestID, String errorMessage) {
        dismissLoading();
        switch (requestID) {
            case 22:
                ToastUtils.show(errorMessage);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (null != materialDialog) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
    }

    @Override
    protected void onStop() {
        // `materialDialog` is not assigned in this class, so any exception, including a null
        // dialog or a view not attached, is caught and logged so that stopping still completes.
        try {
            getWindowManager().removeViewImmediate(materialDialog.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
        dismissLoading();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto gets the saved state before the views are bound, so a capture that was under
        // way can resume after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState); //创建拍照
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_product_img, R.id.submit_btn, R.id.qiye_good_layout, R.id.iv_qiye_guimo, R.id.ruzhu_city_hangye, R.id.qiye_city_layout,
            R.id.ruzhu_qiye_hangye, R.id.qiye_guimo_layout, R.id.ruzhu_qiye_type, R.id.ruzhu_qiye_type1})
    public void onClick(View v) {
        // One handler serves every clickable id bound by the view binder, so a new clickable view
        // needs both a binder entry and a case here.
        switch (v.getId()) {
            // The two ticks act as a radio pair: choosing one shows the other as unselected and
            // sets `certificateType` to 1 or 2.
            case R.id.ruzhu_qiye_type:
                ruzhuQiyeType.setImageResource(R.drawable.icon_selection_hook_select);
                ruzhuQiyeType1.setImageResource(R.drawable.icon_selection_hook_normal);
                certificateType = 1;
                break;
            case R.id.ruzhu_qiye_type1:
                certificateType = 2;
                ruzhuQiyeType1.setImageResource(R.drawable.icon_selection_hook_select);
                ruzhuQiyeType.setImageResource(R.drawable.icon_selection_hook_normal);
                break;
            case R.id.iv_product_img:
                photoMode = 0;
                photoDialog = new PhotoDialog(context, takePhoto, false);
                photoDialog.show();
                break;
            case R.id.submit_btn:
                // Checks run in form order and stop at the first empty field with a toast, so only
                // one message shows at a time; the upload starts only when all six are present.
                if (StringUtil.isEmpty(ruzhuNameEd.getText().toString().trim())) {
                    ToastUtils.show("请输入企业名称");
                    return;
                }
                if (StringUtil.isEmpty(ruzhuPhoneEd.getText().toString().trim())) {
                    ToastUtils.show("请输入企业简介");
                    return;
                }
                if (StringUtil.isEmpty(ruzhuQiyeHangye.getText().toString().trim())) {
                    ToastUtils.show("请输入所属行业");
                    return;
                }
                if (StringUtil.isEmpty(ivQiyeGuimo.getText().toString().trim())) {
                    ToastUtils.show("请输入企业规模");
                    return;
                }
                if (StringUtil.isEmpty(ruzhuCityHangye.getText().toString().trim())) {
                    ToastUtils.show("请输入所在城市");
                    return;
                }
                if (StringUtil.isEmpty(certificateImagePath)) {
                    ToastUtils.show("请上传组织证明");
                    return;
                }
                requestData(22);//图片上传
                break;
            case R.id.ruzhu_city_hangye:
            case R.id.qiye_city_layout:                       //出现省份和城市的弹窗
                // The picker is rebuilt on every open, so the wheels start again at the first
                // province.
                initViews();
                dialog.show();
                break;
            case R.id.ruzhu_qiye_hangye:
            case R.id.qiye_good_layout:
                // Building the industry dialog and writing the chosen name into `ruzhuQiyeHangye`
                // are left to `ModifyInformationUtil`, under its picker type 2.
                if (cachedIndustries != null) {
                    informationUtil.showPicker(context, 2, ruzhuQiyeHangye);//出现行业选择弹窗
                }
                break;
            case R.id.iv_qiye_guimo:
            case R.id.qiye_guimo_layout:                 //出现企业规模弹窗
                // Option 4 is the scale wheel. `showOptionPicker` only builds the dialog, so it is
                // shown here.
                showOptionPicker(4, ivQiyeGuimo);
                dialog.show();
                break;
        }
    }


    private ArrayList<Map<String, String>> provinces;//省份数据
    private ArrayList<String> provinceNames = new ArrayList<>();//省份名称
    /**
     * Keyed by province code; each city entry is a map with an `address` (display name) and a
     * `code`.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();//城市数据
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();//地区数据

    private String selectedProvinceName = "";//记录选中的省份名称
    private String selectedCityName = "";//记录选中的城市名称
    private String selectedAreaName = "";//记录选中的地区名称
    /**
     * Set only by `regionHandler`, not by the confirm button, so these codes follow the wheels
     * even if the dialog is cancelled.
     */
    private String selectedProvinceCode = "";//记录选中的省份名称code码
    private String selectedCityCode = "";//记录选中的城市名称code码


    private String selectedAreaCode = "";//记录选中的地区名称code码


    /**
     * Wheel listeners post their selection here with a 100 ms delay after cancelling any pending
     * message of the same kind, so fast scrolling ends in one lookup. For `what` 0, `arg1` is the
     * province index: e.g. index 3 gives `provinces.get(3).get("code")`. That code picks the city
     * list, the city wheel is reset to index 0, and the city code is then read. `what` 1 reads the
     * city code under the stored province code, and `what` 2 rereads it after a city change
     * settles.
     */
    private Handler regionHandler = new Handler() {   //与省份和城市的联动有关系
        @Override
        public void handleMessage(Message msg) {
            if (0 == msg.what) {//选择了省份，加载二级城市
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {

                    String provinceId = provinces.get(msg.arg1).get("code");
                    selectedProvinceCode = provinceId;

                    ArrayList<Map<String, String>> cityMapList = cityMap.get(provinceId);
                    ArrayList<String> cities = new ArrayList<>();

                    // 加载二级城市
                    if (cityMapList != null && cityMapList.size() != 0) {
                        for (Map<String, String> item : cityMapList) {
                            cities.add(item.get("address"));
                        }
                        cityWheel.setData(cities);

                    } else {
                        cityWheel.setData(cities);
                    }
                    cityWheel.setDefault(0);
                }

                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String provinceId = provinces.get(msg.arg1).get("code");
                    // An index of -1 means no city is selected, and returning here leaves
                    // `selectedCityCode` as it was.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    String cityId = cityMap.get(provinceId).get(cityWheel.getSelected()).get("code");
                    selectedCityCode = cityId;


                    ArrayList<Map<String, String>> districtMapList = districtMap.get(cityId);
                    ArrayList<String> districts = new ArrayList<>();

                    // 加载三级地区
                    if (districtMapList != null && districtMapList.size() != 0) {
                        for (Map<String, String> item : districtMapList) {
                            districts.add(item.get("address"));
                        }
                    }
                    if (firstLoad) {

                    }

                    regionHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    regionHandler.sendMessageDelayed(message, 100);
                }
                firstLoad = false;
            } else if (1 == msg.what) {//选择了城市，加载三级地区
                if (!StringUtil.isEmpty(cityWheel.getSelectedText()) &&
                        cityWheel.getSelected() != -1) {

                    String cityId = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected()).get("code");
                    selectedCityCode = cityId;

                    ArrayList<Map<String, String>> districtMapList = districtMap.get(cityId);
                    ArrayList<String> districts = new ArrayList<>();

                    // 加载三级地区
                    if (districtMapList != null && districtMapList.size() != 0) {
                        for (Map<String, String> item : districtMapList) {
                            districts.add(item.get("address"));
                        }
                    }

                    regionHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    regionHandler.sendMessageDelayed(message, 100);
                }
            } else if (2 == msg.what) {//更新选中城市的code码
                if (cityWheel.getSelected() != -1) {

                    String cityId = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected()).get("code");
                    selectedCityCode = cityId;


                    ArrayList<Map<String, String>> districtMapList = districtMap.get(cityId);

                }
            }
        }
    };

    private void initViews() {  //地区  省市

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) contentView.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) contentView.findViewById(R.id.select_city_et);

        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProvinceName = provinceWheel.getSelectedText();
                selectedCityName = cityWheel.getSelectedText();

                // If either wheel shows "全部" (all), the field is set to "待定" (to be decided);
                // otherwise it becomes "province,city". Only names are shown here, and the codes
                // come from the handler.
                if ("全部".equals(selectedProvinceName) || "全部".equals(selectedCityName)) {
                    ruzhuCityHangye.setText("待定");
                } else {
                    ruzhuCityHangye.setText(selectedProvinceName + "," + selectedCityName);
                }
                dialog.dismiss();

            }
        });

        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // `onSelecting` fires during scrolling and is ignored; only a settled selection triggers a
        // lookup.
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                regionHandler.removeMessages(0);
                Message msg = new Message();
                msg.arg1 = id;
                msg.what = 0;
                regionHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int i, String a) {

            }
        });

        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                regionHandler.removeMessages(1);
                Message msg = new Message();
                msg.arg1 = id;
                msg.what = 1;
                regionHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int i, String a) {

            }
        });

        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);

        // The first province is loaded by hand after 100 ms because `setDefault(0)` is not relied
        // on to call `onSelected`. Without it, the city wheel would stay empty until the user
        // moved the province wheel.
        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        regionHandler.sendMessageDelayed(msg, 100);

        dialog = new Dialog(context, R.style.MaterialDialogSheet);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * `option` chooses the mode: 0, 1 and 5 show a text box with a hint; 3 and 4 show a wheel
     * filled from the `PrefKeys` sex or scale arrays. Other values leave both as the layout
     * defines them, with an empty wheel. The caller must show the dialog.
     */
    private void showOptionPicker(final int option, View view) { //输入或选项选择弹窗
        options.clear();
        final TextView targetView = (TextView) view;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_pop_name, null);
        TextView tvPopTitle = (TextView) contentView
                .findViewById(R.id.tv_pop_title);
        final EditText tvPopName = (EditText) contentView
                .findViewById(R.id.tv_pop_name);
        CardView cvPopName = (CardView) contentView
                .findViewById(R.id.cv_pop_name);


        optionWheel = (WheelView) contentView.findViewById(R.id.select_et);

        switch (option) {

            case 0:
                tvPopTitle.setText("企业名称");
                optionWheel.setVisibility(View.GONE);
                cvPopName.setVisibility(View.VISIBLE);
                tvPopName.setHint(new SpannableString("请输入您的企业名称"));
                break;
            case 1:
                tvPopTitle.setText("姓名");
                optionWheel.setVisibility(View.GONE);
                cvPopName.setVisibility(View.VISIBLE);
                tvPopName.setHint(new SpannableString("请输入您的姓名"));
                break;

            case 3:
                tvPopTitle.setText("性别");
                cvPopName.setVisibility(View.GONE);
                optionWheel.setVisibility(View.VISIBLE);
                options.addAll(Arrays.asList(PrefKeys.SEX_OPTIONS));
                break;
            case 4:
                tvPopTitle.setText("企业规模");
                cvPopName.setVisibility(View.GONE);
                optionWheel.setVisibility(View.VISIBLE);
                options.addAll(Arrays.asList(PrefKeys.SCALE_OPTIONS));
                break;
            case 5:
                tvPopTitle.setText("企业简介");
                optionWheel.setVisibility(View.GONE);
                cvPopName.setVisibility(View.VISIBLE);
                tvPopName.setHint(new SpannableString("请输入您的企业简介"));
                break;

        }

        optionWheel.setData(options);
        optionWheel.setDefault(0);

        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Wheel modes always copy the selected text. Text modes overwrite the
                        // target only when something was typed, so confirming an empty box keeps
                        // the old value.
                        if (option == 3 || option == 4) {
                            selectedOption = optionWheel.getSelectedText();
                            targetView.setText(selectedOption);
                        } else {
                            if (!StringUtil
                                    .isEmpty(tvPopName.getText().toString())) {
                                targetView.setText(tvPopName.getText()
                                        .toString());
                            }
                        }
                        dialog.dismiss();
                    }
                });
        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

        dialog = new Dialog(context, R.style.MaterialDialogSheet);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    /**
     * Created lazily and wrapped by `TakePhotoInvocationHandler`, so its permission-gated calls go
     * through `invoke` on this activity before running. Every lifecycle forwarder below goes
     * through this getter rather than the field.
     */
    protected TakePhoto getTakePhoto() {//拍照
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the `invokeParam` saved by `invoke`, so a call that waited for permission can
        // continue once the user answers.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach TakePhoto first, which turns a camera or gallery result into
        // `takeSuccess`, `takeFail` or `takeCancel`.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;
    @BindView(R.id.iv_img_icon)
    ImageView ivImgIcon;


    @Override
    public void takeSuccess(TResult result) {
        // Shows the picked file straight away, with a placeholder while it loads, an error image
        // if it fails, and a 1000 ms fade. It then decodes the file fully and keeps its JPEG
        // Base64 for the upload.
        if (photoMode == 0) {
            certificateImagePath = result.getImage().getOriginalPath();
            ivImgIcon.setVisibility(View.GONE);
            Glide.with(context)
                    .load(result.getImage().getOriginalPath())
                    .placeholder(R.drawable.user_moren).centerCrop()
                    .error(R.drawable.user_moren).crossFade(1000)
                    .into(ivImgBg);

            Uri pic_uri = Uri.fromFile(new File(certificateImagePath));
            Bitmap pic_image = null;
            if (pic_uri != null) {
                pic_image = uriToBitmap(pic_uri);
            }
            imageBase64 = bitmapToBase64(pic_image);

        }

    }

    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("图片失败-->" + msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 将uri转换成bitmap
     */
    public Bitmap uriToBitmap(Uri bp) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A `WAIT` result means a permission request is pending, so the parameters are kept for
        // `onRequestPermissionsResult` to resume; other results are only returned.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
