/*
 * Lets an enterprise user view and edit a profile: avatar, name, trade, scale, short introduction
 * and province/city. On start it requests user details (code 20), stores them and fills the screen
 * in initViews. Each row tap opens a text popup, a picker wheel or a two-wheel address dialog that
 * writes back into the row's TextView. The submit button sends the rows as codes 46 and 18, first
 * uploading a newly taken photo as code 22 when there is one. Codes passed to the presenter come
 * back in onResult, which chains the next request and shows a success dialog, while TakePhoto
 * callbacks supply the avatar path and Base64 data.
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
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.GoodFieldUtils;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressData;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.KeyboardUtils;
import unnamed.LoginUtil;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * Serves as the network callback (RequestCallback2), the photo result listener and the permission
 * hook for the proxied TakePhoto instance.
 */
public class QiyeInfoEditActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {
    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    public static String userType = "user_type";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Kept from invoke when a permission check must wait, then handed to PermissionManager once
     * the user answers in onRequestPermissionsResult.
     */
    InvokeParam invokeParam;
    PhotoDialog photoDialog;

    /**
     * Created lazily by registerMessageReceiver; img() reads this field directly, so it relies on
     * onCreate having created it.
     */
    protected TakePhoto takePhoto;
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
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_img_layout)
    RelativeLayout userImgLayout;
    @BindView(R.id.qiye_type_tv)
    TextView qiyeTypeTv;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    @BindView(R.id.qiye_vip)
    TextView qiyeVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.qiye_name_ed)
    TextView qiyeNameEd;
    @BindView(R.id.arrow_name)
    ImageView arrowName;
    @BindView(R.id.qiye_name_layout)
    RelativeLayout qiyeNameLayout;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.qiye_good_ed)
    TextView qiyeGoodEd;
    @BindView(R.id.arrow_good)
    ImageView arrowGood;
    @BindView(R.id.qiye_good_layout)
    RelativeLayout qiyeGoodLayout;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.qiye_mode_ed)
    TextView qiyeModeEd;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.qiye_mode_layout)
    RelativeLayout qiyeModeLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.qiye_city_ed)
    TextView qiyeCityEd;
    @BindView(R.id.arrow_city)
    ImageView arrowCity;
    @BindView(R.id.qiye_city_layout)
    RelativeLayout qiyeCityLayout;
    @BindView(R.id.qiye_vip_tv)
    TextView qiyeVipTv;
    @BindView(R.id.tv_introduction_name)
    TextView tvIntroductionName;
    @BindView(R.id.qiye_introduction_name_ed)
    TextView qiyeIntroductionNameEd;
    @BindView(R.id.qiye_introduction_layout)
    RelativeLayout qiyeIntroductionLayout;
    /**
     * 修改提交网络请求
     */
    ResultListener presenter;
    /**
     * Shared by the text popup and the address dialog: each builder replaces it, and their buttons
     * dismiss whichever one is current.
     */
    Dialog dialog;
    /**
     * pickerView belongs to the latest text popup and the two wheels to the latest address dialog;
     * the handler reads the wheels, so it must only run after initBehaviors has assigned them.
     */
    WheelView pickerView, provinceWheel, cityWheel;
    private MaterialDialog materialDialog;

    /**
     * Zero marks an avatar pick; takeSuccess acts only for this value, and img() sets it before
     * opening the chooser.
     */
    int photoMode = 0;
    String photoPath = "";
    private String tempText = "";
    /**
     * JPEG data of the picked photo as Base64; together with photoPath it decides in right()
     * whether an upload (code 22) runs first.
     */
    private String imageBase64 = "";
    /**
     * Avatar URL, taken first from the loaded profile and later replaced by the upload response;
     * code 18 sends it as Head_img.
     */
    private String headImgUrl = "";
    private GoodFieldUtils goodFieldUtils;
    private List<IndustryBean> industries = new ArrayList<>();
    /**
     * Flipped on every 46 or 18 response; the success dialog only shows when the flip lands on
     * true.
     */
    private boolean submitted = false;
    private LoginMsg loginMsg;
    private ModifyInformationUtil modifyInfoUtil;

    public ArrayList<String> pickerItems = new ArrayList<>();
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * Replaced in initData by the region data's map, keyed by province code; each entry lists maps
     * holding a city's code and address.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    /**
     * Province maps in wheel order, so a wheel index leads straight to a province's code.
     */
    private ArrayList<Map<String, String>> provinceList;
    private boolean firstSelect = true;
    private String selectedValue = "";
    private AddressData regionData;
    private JSONObject infoJson;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String pendingText = "";
    /**
     * Codes of the current wheel selection; the handler rewrites them on each settled scroll, even
     * if the dialog is then cancelled.
     */
    private String provinceCode = "";
    private String cityCode = "";
    /**
     * Copied from the working codes only when the address dialog is confirmed, and sent by code
     * 46; a cancelled dialog leaves them unchanged.
     */
    private String confirmedProvinceCode = "";
    private String confirmedCityCode = "";
    private String remark = "";
    /**
     * 省市滚轮联动
     */
    private Handler handler = new Handler() {
        // Settles wheel scrolls on the main thread: what 0 follows a province choice, 1 a city
        // choice and 2 a final city-code refresh. Each sender removes pending messages of its kind
        // before posting with a 100 ms delay, so only the last selection in a quick scroll is
        // processed.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) { // 关联省份和城市
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // arg1 is the province wheel index; this relies on provinceList being in the
                    // same order as the names put on the wheel, so the index picks the matching
                    // code.
                    String parentCode = provinceList.get(msg.arg1).get("code");
                    provinceCode = parentCode;
                    ArrayList<Map<String, String>> subs = cityMap.get(parentCode);
                    ArrayList<String> cities = new ArrayList<>();
                    // An empty list is still set when a province has no cities, so the previous
                    // province's cities do not stay on the wheel.
                    if (subs == null || subs.size() == 0) {
                        cityWheel.setData(cities);
                    } else {
                        for (Map<String, String> m : subs) {
                            cities.add(m.get("address")); // 载入关联城市
                        }
                        cityWheel.setData(cities);
                    }
                    // Resets to the first city so the city index read next is valid for the new
                    // province's list.
                    cityWheel.setDefault(0);
                }
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String parentCode = provinceList.get(msg.arg1).get("code");
                    // An index of -1 means no city is selected, and indexing the city list with it
                    // would fail.
                    if (cityWheel.getSelected() == -1) return;
                    // Example: a province index whose code keys a list of five cities, with city
                    // index 0 selected, yields the first of those five codes as cityCode.
                    String districtCode = cityMap.get(parentCode).get(cityWheel.getSelected()).get("code");
                    cityCode = districtCode;
                    ArrayList<Map<String, String>> subs = districtMap.get(districtCode);
                    ArrayList<String> districts = new ArrayList<>();
                    if (subs != null && subs.size() != 0) {
                        for (Map<String, String> m : subs) {
                            districts.add(m.get("address")); // 载入关联区域
                        }
                    }

                    if (firstSelect) {
                    }

                    // Any queued refresh is replaced so the delayed what-2 message runs once, 100
                    // ms after the last change.
                    handler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 100);
                }
                firstSelect = false;
            } else if (msg.what == 1) { // 关联城市与区域
                // Uses the provinceCode stored by the last province message instead of an arg, so
                // a city change reads the list of the province whose cities are on the wheel.
                if (StringUtil.isEmpty(cityWheel.getSelectedText()) || cityWheel.getSelected() == -1) return;
                String districtCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                cityCode = districtCode;
                ArrayList<Map<String, String>> subs = districtMap.get(districtCode);
                ArrayList<String> districts = new ArrayList<>();
                if (subs != null && subs.size() != 0) {
                    for (Map<String, String> m : subs) {
                        districts.add(m.get("address")); // 载入关联区域
                    }
                }

                handler.removeMessages(2);
                Message message = new Message();
                message.what = 2;
                handler.sendMessageDelayed(message, 100);
            } else if (msg.what == 2) {
                // Recomputes cityCode once more after the wheel has settled, with the same -1
                // guard as the other branches.
                if (cityWheel.getSelected() == -1) return;
                String districtCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                cityCode = districtCode;
                ArrayList<Map<String, String>> subs = districtMap.get(districtCode);
            }
        }
    };

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Loads the region data once; the province names, province maps and city map read here
        // feed the address wheels and the code-to-name lookups in initViews.
        regionData = new AddressData();
        regionData.load(activityContext);
        cityMap = regionData.getCities();
        provinceList = regionData.getProvinces();
        provinces = regionData.getProvinceNames();
        modifyInfoUtil = new ModifyInformationUtil(activityContext);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto is created and restores its saved state before super.onCreate, so it exists
        // with that state before the rest of creation runs.
        registerMessageReceiver().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Posts a PostResult named login on the default EventBus when the screen closes, the same
        // event sent after a successful save.
        EventBus.getDefault().post(new PostResult("login"));
        super.onDestroy();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        try {
            // Any exception from this removal is caught and printed, so onStop still reaches
            // super.onStop.
            getWindowManager().removeViewImmediate(materialDialog.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_qiye_info;
    }

    @Override
    protected void initWidgets() {
        setTitleText("个人信息");
        showHint("修改");
        // Submit stays disabled until initViews runs after the profile loads, so a save cannot go
        // out before loginMsg is set.
        toolbarRightTv.setEnabled(false);
        goodFieldUtils = new GoodFieldUtils(activityContext);
        presenter = new ApiErrorHandler(this, this);
        // Code 20 fetches the user details; its result stores the data and calls initViews.
        requestData(20);// 用户详情

    }

    protected TakePhoto registerMessageReceiver() {
        // Wraps TakePhotoImpl in TakePhotoInvocationHandler so calls pass through invoke() for a
        // permission check; the null check keeps a single instance, shared by onCreate, state
        // saving and activity results.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick(R.id.user_img_layout)
    public void img() {
        // Resets photoMode so the next takeSuccess treats the result as the avatar.
        photoMode = 0;
        // A new PhotoDialog is built on every tap, using the shared TakePhoto instance.
        photoDialog = new PhotoDialog(activityContext, takePhoto, false);
        photoDialog.show();
    }

    @OnClick({R.id.qiye_name_layout, R.id.qiye_good_layout, R.id.qiye_city_layout, R.id.qiye_introduction_layout,
            R.id.qiye_mode_layout, R.id.qiye_vip_layout})
    public void editText(View view) {
        // Each tap is gated through ClickGuard before any popup is built.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.qiye_name_layout:
                    showEditPopup(0, qiyeNameEd);
                    // showEditPopup only builds the dialog and stores it in the field; each caller
                    // must show it.
                    dialog.show();
                    break;
                case R.id.qiye_good_layout:
                    // Trade uses ModifyInformationUtil's picker (type 2), which writes straight
                    // into qiyeGoodEd; the trade IDs it keeps are read back by code 46.
                    if (industries != null) {
                        modifyInfoUtil.showPicker(activityContext, 2, qiyeGoodEd);
                    }
                    break;
                case R.id.qiye_city_layout:
                    // Builds a fresh address dialog each time, starting from the first province.
                    initBehaviors();
                    dialog.show();
                    break;
                case R.id.qiye_introduction_layout:
                    showEditPopup(5, qiyeIntroductionNameEd);
                    dialog.show();
                    break;
                case R.id.qiye_mode_layout:
                    showEditPopup(4, qiyeModeEd);
                    dialog.show();
                    break;
                case R.id.qiye_vip_layout:
                    break;
            }
        }
    }

    // 头部提交按钮
    @OnClick(R.id.toolbar_right_tv)
    public void right() {
        if (ClickGuard.allowClickWithToast()) {
            // With a new photo the chain is 22, then on its result 18 and 46; without one, 46 is
            // sent now and 18 only when an avatar URL exists, so 18 also resends the current name.
            if (!StringUtil.isEmpty(photoPath) && !StringUtil.isEmpty(imageBase64)) { // 先处理头像
                requestData(22);
            } else {
                requestData(46);
                if (!StringUtil.isBlank(headImgUrl)) {
                    requestData(18);
                }
            }
        }
    }

    public void initViews() {
        // Enables submit now that profile data has arrived.
        toolbarRightTv.setEnabled(true);
        if (LoginUtil.isLoggedIn(activityContext)) {
            loginMsg = LoginUtil.getLoginMessage(activityContext);
            Logger.d("initUI--->:" + loginMsg);
            // The avatar is loaded circle-cropped with a placeholder; its URL is kept so a save
            // without a new photo still sends it back through code 18.
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getHead_img())) {
                Glide.with(activityContext).load(loginMsg.getUser_info().getHead_img())
                        .placeholder(R.drawable.user_moren).error(R.drawable.user_moren)
                        .centerCrop().bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                        .crossFade(1000).into(userImg);
                headImgUrl = (loginMsg.getUser_info().getHead_img());
            }
            qiyeTypeTv.setText("企业");
            if (!StringUtil.isEmpty(loginMsg.getName())) {
                qiyeNameEd.setText(loginMsg.getName());
            }
            if (loginMsg.getOther_info() != null) { // 补充信息
                // A numeric trade is treated as IDs and turned into names; any other non-null
                // value is shown as it is.
                if (StringUtil.isNumeric(loginMsg.getOther_info().getTrade())) {
                    qiyeGoodEd.setText("" + modifyInfoUtil.idsToNames(loginMsg.getOther_info().getTrade()));
                } else if (loginMsg.getOther_info().getTrade() != null) {
                    qiyeGoodEd.setText("" + loginMsg.getOther_info().getTrade());
                }
                if (loginMsg.getOther_info().getScale() != null) {
                    qiyeModeEd.setText("" + loginMsg.getOther_info().getScale());
                }
                // Versions 0 to 3 pick the membership label; any other value leaves the row's text
                // unchanged.
                switch (loginMsg.getOther_info().getVersion()) {
                    case 0:
                        qiyeVipTv.setText("普通用户");
                        break;
                    case 1:
                        qiyeVipTv.setText("粉钻版");
                        break;
                    case 2:
                        qiyeVipTv.setText("蓝钻版");
                        break;
                    case 3:
                        qiyeVipTv.setText("黑钻版");
                        break;
                }
                if (!StringUtil.isEmpty(loginMsg.getOther_info().getShort_name())) {
                    qiyeIntroductionNameEd.setText(loginMsg.getOther_info().getShort_name());
                }
                // The enterprise's own province wins, and if it is empty the user's province and
                // city are used; numeric values are codes resolved to names through the region
                // data, others are shown as stored, joined with a comma.
                if (!StringUtil.isEmpty(loginMsg.getOther_info().getProvince())) {
                    if (StringUtil.isNumeric(loginMsg.getOther_info().getProvince())) {
                        qiyeCityEd.setText(regionData.getDefaultProvince(loginMsg.getOther_info().getProvince()) + "," +
                                regionData.getDefaultCity(loginMsg.getOther_info().getProvince(), loginMsg.getOther_info().getCity()));
                    } else {
                        qiyeCityEd.setText(loginMsg.getOther_info().getProvince() + "," + loginMsg.getOther_info().getCity());
                    }
                } else {
                    if (StringUtil.isNumeric(loginMsg.getUser_info().getProvince())) {
                        qiyeCityEd.setText(regionData.getDefaultProvince(loginMsg.getUser_info().getProvince()) + "," +
                                regionData.getDefaultCity(loginMsg.getUser_info().getProvince(), loginMsg.getUser_info().getCity()));
                    } else {
                        qiyeCityEd.setText(loginMsg.getUser_info().getProvince() + "," + loginMsg.getUser_info().getCity());
                    }
                }
            }
        }

    }

    @Override
    protected void initListeners() {
    }


    @Override
    public void requestData(final int response) {
        // Each code selects an endpoint and parameters; the same code is handed to the presenter
        // and comes back as the case number in onResult.
        if (response == 20) { // 获取用户详情
            HashMap<String, String> map = new HashMap<>();
            presenter.sendParams(response, activityContext, ApiConstants.ApiEndpoints.USER_INFO, map);
        } else if (response == 22) { // 上传头像
            Map<String, String> map = new HashMap<>();
            // The Base64 string from takeSuccess is the body; the file name sent is just the
            // extension.
            map.put("imageBase64", imageBase64);
            map.put("fileName", ".png");
            presenter.sendParams(response, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, map);
        } else if (response == 46) { // 上传资料
            if (loginMsg.getOther_info() != null) {
                Logger.d("toRequest--->:" + loginMsg.getOther_info().getTrade());
                Logger.d("toRequest--->:" + loginMsg.getOther_info().getField());
            }
            Map<String, String> map = new HashMap<>();
            // A trade picked in this session wins and is sent as parent ID and child ID joined by
            // a comma, e.g. parent 3 and child 12 become "3,12"; otherwise the stored trade is
            // resent.
            if (!AppUtils.isBlank(modifyInfoUtil.getDefaultRightId())) {
                map.put("Trade", "" + (modifyInfoUtil.getParentId() + "," + modifyInfoUtil.getDefaultRightId()));
            } else if (loginMsg.getOther_info() != null && !StringUtil.isBlank(loginMsg.getOther_info().getTrade())) {
                map.put("Trade", "" + loginMsg.getOther_info().getTrade());
                Logger.d("toRequest--->:" + loginMsg.getOther_info().getTrade());
            }
            // Blank rows fall back to stored values, so Enterprise_name is put in every request;
            // the short name and scale fallbacks also need other info to exist.
            if (!StringUtil.isBlank(qiyeNameEd.getText().toString())) {
                map.put("Enterprise_name", "" + qiyeNameEd.getText().toString());
            } else {
                map.put("Enterprise_name", "" + loginMsg.getName());
            }
            if (!StringUtil.isBlank(qiyeIntroductionNameEd.getText().toString())) {
                map.put("Short_name", "" + qiyeIntroductionNameEd.getText().toString());
            } else if (loginMsg.getOther_info() != null) {
                map.put("Short_name", "" + loginMsg.getOther_info().getShort_name());
            }
            if (!StringUtil.isBlank(qiyeModeEd.getText().toString())) {
                map.put("Scale", "" + qiyeModeEd.getText().toString());
            } else if (loginMsg.getOther_info() != null && loginMsg.getOther_info().getScale() != null) {
                // When the scale text is blank, the fallback reads the stored scale.
                map.put("Scale", "" + loginMsg.getOther_info().getScale());
                Logger.d("toRequest--->:" + loginMsg.getOther_info().getScale());
            }
            // A province and city choice is sent only if a city code was confirmed in the dialog.
            // The province code is sent together with it so the pair stays consistent.
            if (!StringUtil.isBlank(confirmedCityCode)) {
                map.put("Province", "" + confirmedProvinceCode);
                map.put("City", "" + confirmedCityCode);
            } else if (loginMsg.getOther_info() != null && !StringUtil.isBlank(loginMsg.getOther_info().getCity())) {
                map.put("Province", "" + loginMsg.getOther_info().getProvince());
                map.put("City", "" + loginMsg.getOther_info().getCity());
            }
            presenter.sendParams(response, activityContext, ApiConstants.ApiEndpoints.UPDATE_ENTERPRISE, map);
        } else if (response == 24) {
            Map<String, String> map = new HashMap<>();
            map.put("tagType", "3");
            presenter.sendParams(response, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, map);
        } else if (response == 18) { // 保存头像
            Map<String, String> map = new HashMap<>();
            // Head_img is omitted when no URL is known, while Name is always taken from the name
            // row.
            if (!StringUtil.isBlank(headImgUrl)) {
                map.put("Head_img", "" + headImgUrl);
            }
            map.put("Name", "" + qiyeNameEd.getText().toString());
            presenter.sendParams(response, activityContext, ApiConstants.ApiEndpoints.UPDATE_USER, map);
        }
    }

    @Override
    public void onResult(int responseCode, String result) {
        // Every successful response is logged before dispatch on the request code.
        Logger.d("getRequestData-->:" + result.toString());
        switch (responseCode) {
            case 20: { // 用户信息
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // The data object is stored under the login_message preference before
                    // initViews runs; a JSON error skips both, leaving submit disabled.
                    PreferenceHelper.putString2(activityContext, "login_message", object.getString("data"));
                    initViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 22: { // 上传头像修改
                try {
                    JSONObject json = new JSONObject(result);
                    // optString yields an empty string when data is missing, so headImgUrl is not
                    // null after this; a parse error keeps the previous URL.
                    headImgUrl = json.optString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both saves follow the upload: 18 stores the new avatar URL and name, 46 the
                // enterprise fields.
                requestData(18);
                requestData(46);
            }
            break;
            case 46:  // 文本信息改变提交
            case 18: {
                // Example: after an upload both 46 and 18 answer; the first flips false to true
                // and shows the dialog, the second flips back to false and shows nothing. Pressing
                // the negative button resets it to false.
                submitted = !submitted;
                if (submitted) {
                    new ConfirmDialog.Builder(this).setTitle("提示").setMessage("个人资料修改成功").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast()) {
                                finish();
                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitted = false;
                        }
                    }).show();
                    // Posts the same login event as onDestroy, once per shown dialog.
                    EventBus.getDefault().post(new PostResult("login"));
                }
            }
            break;
        }
    }

    @Override
    public void onError(int responseCode, String errorCode) {
    }

    @Override
    public void onFailure(int responseCode, String errorCode) {
    }

    @Override
    public void onStatus(int responseCode, boolean isLoading) {
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // TakePhoto saves its own state alongside the activity's in both save overloads.
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result into a permission type, then lets PermissionManager resume or
        // report the call stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are routed to TakePhoto first, which reports back through
        // takeSuccess, takeFail or takeCancel.
        registerMessageReceiver().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only avatar picks are handled; the path is kept for right() and the image is shown
        // circle-cropped right away.
        if (photoMode == 0) {
            photoPath = result.getImage().getOriginalPath();
            Glide.with(activityContext).load(result.getImage().getOriginalPath())
                    .placeholder(R.drawable.user_moren).centerCrop().error(R.drawable.user_moren)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                    .crossFade(1000).into(userImg);
            // The file is decoded through the content resolver and re-encoded; a failed decode
            // yields a null bitmap and a null Base64 string.
            Uri uri = Uri.fromFile(new File(photoPath));
            Bitmap bitmap = uri != null ? uriToBitmap(uri) : null;
            imageBase64 = bitmapToBase64(bitmap);
        }
    }

    /**
     * bitmap to base64
     */
    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or an I/O error.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 30 out of 100; lower values give smaller, lossier data.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps output lines with newlines, so the string sent in code 22
                // contains line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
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

    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // Any decoding exception is printed and null returned, which bitmapToBase64 then turns
            // into null.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("图片失败-->" + msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the TakePhoto proxy before each operation; a WAIT result means permissions
        // were requested, so the parameters are saved to resume the call later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 修改信息弹窗
     */
    private void showEditPopup(int type, View view) {
        // pickerItems is shared, so it is cleared before the chosen type adds its options; text
        // types leave it empty.
        pickerItems.clear();
        // The view must be a TextView; callers pass the row's value view, which the confirm button
        // overwrites.
        final TextView targetView = (TextView) view;
        View dialogView = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_pop_title);
        final EditText inputEt = dialogView.findViewById(R.id.tv_pop_name);
        CardView cardView = dialogView.findViewById(R.id.cv_pop_name);
        pickerView = dialogView.findViewById(R.id.select_et);
        // Types 1, 0 and 5 show a text field with a hint, while 3 and 4 show the picker wheel
        // filled from PrefKeys; other types configure neither.
        switch (type) {
            case 1:
                tvTitle.setText("姓名");
                pickerView.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                inputEt.setHint(new SpannableString("请输入您的姓名"));
                break;
            case 0:
                tvTitle.setText("企业名称");
                pickerView.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                inputEt.setHint(new SpannableString("请输入您的企业名称"));
                break;
            case 3:
                tvTitle.setText("性别");
                cardView.setVisibility(View.GONE);
                pickerView.setVisibility(View.VISIBLE);
                pickerItems.addAll(Arrays.asList(PrefKeys.SEX_OPTIONS));
                break;
            case 5:
                tvTitle.setText("企业简介");
                pickerView.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                inputEt.setHint(new SpannableString("请输入您的企业简介"));
                break;
            case 4:
                tvTitle.setText("企业规模");
                cardView.setVisibility(View.GONE);
                pickerView.setVisibility(View.VISIBLE);
                pickerItems.addAll(Arrays.asList(PrefKeys.SCALE_OPTIONS));
                break;
        }
        // The wheel is reset to its first item even when hidden.
        pickerView.setData(pickerItems);
        pickerView.setDefault(0);
        dialogView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(activityContext, inputEt);
                // Picker types copy the wheel's selected text; text types only overwrite the row
                // when something was typed, so an empty confirm keeps the old value.
                if (type == 3 || type == 4) {
                    selectedValue = pickerView.getSelectedText();
                    targetView.setText(selectedValue);
                } else {
                    if (!StringUtil.isEmpty(inputEt.getText().toString())) {
                        targetView.setText(inputEt.getText().toString());
                    }
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(activityContext, inputEt);
                dialog.dismiss();
            }
        });
        // A new dialog replaces the field on each call; the buttons above dismiss through the
        // field, which by then holds this dialog.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * provinces
     */
    private void initBehaviors() {
        // Each call inflates new wheels and reassigns the fields the handler reads, so pending
        // handler messages act on the newest dialog.
        View dialogView = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = dialogView.findViewById(R.id.select_province_et);
        cityWheel = dialogView.findViewById(R.id.select_city_et);
        dialogView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProvince = provinceWheel.getSelectedText();
                selectedCity = cityWheel.getSelectedText();
                // A province or city of "全部" produces "待定".
                if ("全部".equals(selectedProvince) || "全部".equals(selectedCity)) {
                    qiyeCityEd.setText("待定");
                } else {
                    qiyeCityEd.setText(selectedProvince + "," + selectedCity);
                }
                // Confirm is the only place the working codes become the codes sent by code 46;
                // they are copied even when the row shows 待定.
                confirmedProvinceCode = provinceCode;
                confirmedCityCode = cityCode;
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(final int index, String st) { // 选择省份
                // Each province change cancels the previous pending message so only the settled
                // index is handled.
                handler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = index;
                handler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(final int index, String st) {
            }
        });
        // City changes post what 1 the same way; arg1 is set, but the handler reads the city
        // wheel's own selection.
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(int id, String text) {
                handler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                handler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int id, String text) {
            }
        });
        // 默认选中第一个省份
        provinceWheel.setData(provinces);
        provinceWheel.setDefault(0);
        // No scroll has happened yet, so this message fills the city wheel and sets the codes for
        // province 0.
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        handler.sendMessageDelayed(message, 100);
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

}
