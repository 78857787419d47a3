/*
 * Shows and edits a logged-in user's profile: avatar, nickname, name, expertise tags, age and
 * province/city, saving them through numbered API requests. On start it asks for the tag list
 * (119) and user info (20). The user-info reply is stored and rendered by initViews, and the save
 * button becomes usable once any reply other than 119 arrives. Tapping a row builds a picker
 * dialog that writes its choice back to the row and to fields such as industryIds, industryText,
 * provinceCode and districtCode, the address wheels going through messageHandler. right() then
 * sends requests 18, 109 or 22, whose replies drive the success dialog in onResult; photo picking
 * runs through a TakePhoto instance fed lifecycle and permission callbacks.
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
import android.view.ViewGroup;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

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

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AddressData;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.GenericJsonParser;
import unnamed.KeyboardUtils;
import unnamed.LoginUtil;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import com.zhy.view.flowlayout.TagAdapter;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * Receives API replies through the RequestCallback2 methods, photo results through
 * takeSuccess/takeFail/takeCancel, and permission checks through invoke.
 */
public class DesrgnerInfoEditActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {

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
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.user_age_ed)
    TextView userAgeEd;
    @BindView(R.id.user_age_layout)
    RelativeLayout userAgeLayout;
    @BindView(R.id.arrow_city)
    ImageView arrowCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.user_city_ed)
    TextView userCityEd;
    @BindView(R.id.user_city_layout)
    RelativeLayout userCityLayout;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_img_layout)
    RelativeLayout userImgLayout;
    @BindView(R.id.arrow_name)
    ImageView arrowName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.user_name_ed)
    TextView userNameEd;
    @BindView(R.id.user_name_layout)
    RelativeLayout userNameLayout;
    @BindView(R.id.arrow_name2)
    ImageView arrowName2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.user_name2_ed)
    TextView userName2Ed;
    @BindView(R.id.user_name2_layout)
    RelativeLayout userName2Layout;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.user_good_ed)
    TextView userGoodEd;
    @BindView(R.id.user_good_layout)
    RelativeLayout userGoodLayout;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    @BindView(R.id.user_type2_tv)
    TextView userType2Tv;
    @BindView(R.id.user_type2_layout)
    LinearLayout userType2Layout;
    PhotoDialog photoDialog;
    private LoginMsg loginMsg;
    /**
     * Set in initWidgets; every request goes out through its sendParams with a request code, and
     * the reply comes back to onResult with that same code.
     */
    ResultListener presenter;
    public static String userTypeKey = "user_type";
    /**
     * Only mode 0 is acted on in takeSuccess; img() sets it before each pick.
     */
    int takePhotoMode = 0;
    private JSONObject jsonObject;
    private MaterialDialog materialDialog;
    /**
     * Non-empty means a newly picked photo is waiting to be uploaded; right() sends the upload
     * request 22 instead of 18 directly in that case.
     */
    String photoPath = "";
    private GenericJsonParser<IndustryBean> industryParser;
    private List<IndustryBean> industries;
    private String cityCode;
    /**
     * Comma-joined tag ids from the expertise dialog; while blank, request 109 resends the stored
     * field value instead.
     */
    private String industryIds;
    private String selectedTags;
    private String pendingText = "";
    /**
     * Base64 JPEG of the picked photo, sent as the body of request 22.
     */
    private String imageBase64 = "";
    /**
     * Avatar URL sent as Head_img in request 18, seeded from the stored profile and replaced by
     * the upload reply.
     */
    private String headImgUrl = "";
    /**
     * Flipped on every 18 or 109 reply, so a pair of replies from one save shows the dialog once.
     */
    private boolean saveSuccess = false;
    private View popView;
    /**
     * Rebuilt on every row tap by showEditDialog or initBehaviors, and dismissed by whichever
     * picker's buttons are showing.
     */
    Dialog editDialog;
    WheelView selectWheel;
    TagFlowLayout tagFlow;
    private List<Integer> selectedPositions = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Labels for the current dialog; tag positions returned by tagFlow are indexes into this list.
     */
    public ArrayList<String> itemNames = new ArrayList<>();
    private GoodFieldUtils goodFieldUtils;

    WheelView provinceWheel;
    WheelView cityWheel;
    private AddressData addressData;
    private ArrayList<Map<String, String>> addressProvinces;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Keyed by province code; each value is a list of maps carrying "code" and "address" for the
     * cities of that province.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    private boolean firstLoad = true;
    private String industryText = "";
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String provinceCode = "";
    /**
     * Code of the city last picked on the wheels, sent as City in request 18 together with
     * provinceCode.
     */
    private String districtCode = "";
    private int pendingIndex;
    private String pendingCode = "";
    private ModifyInformationUtil modifyInformationUtil;

    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume
     * that call.
     */
    InvokeParam invokeParam;
    protected TakePhoto takePhoto;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_desgner_info;
    }

    @Override
    protected void initWidgets() {
        setTitleText("个人信息");
        showHint("修改");
        // Stays disabled until onResult receives a reply other than 119.
        toolbarRightTv.setEnabled(false);
        presenter = new ApiErrorHandler(this, this);
        // The tag list and the user info are fetched in parallel, so either may answer first;
        // initViews shows expertise names only if the tag list has already arrived.
        requestData(119);
        requestData(20);
    }

    @Override
    protected void initData() {
        // Address tables are loaded once here. The handler looks up addressProvinces by the
        // province wheel index, so provinceNames must be in the same order as addressProvinces.
        addressData = new AddressData();
        addressData.load(activityContext);
        cityMap = addressData.getCities();
        addressProvinces = addressData.getProvinces();
        provinceNames = addressData.getProvinceNames();

        modifyInformationUtil = new ModifyInformationUtil(activityContext);
        goodFieldUtils = new GoodFieldUtils(activityContext);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The TakePhoto instance is created and its saved state restored before the base class
        // setup runs, so it is non-null by the time img() hands it to PhotoDialog.
        registerMessageReceiver().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Lazily builds the TakePhoto once and then returns that same instance. It is wrapped by
     * TakePhotoInvocationHandler so that its calls pass through invoke() for permission checks.
     */
    protected TakePhoto registerMessageReceiver() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick(R.id.user_img_layout)
    public void img() {
        takePhotoMode = 0;
        // A new dialog is built on each tap; the picked image comes back through takeSuccess or
        // takeFail.
        photoDialog = new PhotoDialog(activityContext, takePhoto, false);
        photoDialog.show();
    }

    @OnClick({R.id.user_name_layout, R.id.user_name2_layout, R.id.user_good_layout, R.id.user_age_layout, R.id.user_city_layout})
    public void editText(View view) {
        // Taps rejected by ClickGuard open nothing. The type passed to showEditDialog selects the
        // input: 0 nickname, 1 name, 3 expertise tags, 4 age.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.user_name_layout:
                    showEditDialog(0, userNameEd);
                    editDialog.show();
                    break;
                case R.id.user_name2_layout:
                    showEditDialog(1, userName2Ed);
                    editDialog.show();
                    break;
                case R.id.user_good_layout:
                    // Without the tag list no dialog opens; the list is fetched again and the user
                    // has to tap once more after it arrives.
                    if (industries == null) {
                        requestData(119);
                        break;
                    }
                    showEditDialog(3, userGoodEd);
                    editDialog.show();
                    break;
                case R.id.user_age_layout:

                    showEditDialog(4, userAgeEd);
                    editDialog.show();
                    break;
                case R.id.user_city_layout:
                    // The city picker builds its own dialog into editDialog, which is then shown
                    // like the others.
                    initBehaviors();
                    editDialog.show();
                    break;
            }
        }
    }

    @OnClick(R.id.toolbar_right_tv)
    public void right() {
        if (ClickGuard.allowClickWithToast()) {
            // With no photo picked, the profile (18) and, if a field was chosen, the field list
            // (109) are sent directly. With a photo, the upload (22) is sent, and its
            // callback sends 18 once the URL is known. In that path 109 is sent alongside 22.
            if (StringUtil.isEmpty(photoPath)) {
                requestData(18);
                if (!StringUtil.isBlank(industryText)) {
                    requestData(109);
                }
            } else {
                requestData(22);
                if (!StringUtil.isBlank(industryText)) {
                    requestData(109);
                }
            }
        }
    }


    /**
     * Fills every row from the stored LoginMsg; when no user is logged in, it leaves the screen
     * untouched.
     */
    public void initViews() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            loginMsg = LoginUtil.getLoginMessage(activityContext);
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getHead_img())) {
                Glide.with(activityContext)
                        .load(loginMsg.getUser_info().getHead_img())
                        .placeholder(R.drawable.user_moren)
                        .error(R.drawable.user_moren)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                        .crossFade(1000)
                        .into(userImg);
                // Seeding headImgUrl here lets a save without a new photo resend the current
                // avatar.
                headImgUrl = loginMsg.getUser_info().getHead_img();
            }
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getNickname())) {
                userNameEd.setText(loginMsg.getUser_info().getNickname());
            }
            if (!StringUtil.isEmpty(loginMsg.getName())) {
                userName2Ed.setText(loginMsg.getName());
            }
            if (!AppUtils.isBlank(loginMsg.getOther_info().getField())) {
                // The field value may be a list of ids or plain text. Ids are turned into names
                // only when industries has loaded; otherwise the row keeps whatever text it had.
                if (StringUtil.isIdList(loginMsg.getOther_info().getField())) {
                    if (industries != null) {
                        userGoodEd.setText(goodFieldUtils.idsToNames(loginMsg.getOther_info().getField()));
                    }
                } else {
                    userGoodEd.setText("" + loginMsg.getOther_info().getField());
                }
            }

            // The empty-string concatenation turns the age into text whatever its type, so the row
            // is always overwritten.
            userAgeEd.setText("" + loginMsg.getUser_info().getAge());
            // User types outside 0 to 3 leave the type row unchanged.
            switch (loginMsg.getUser_type()) {
                case 0:
                    userTypeTv.setText("一般用户");
                    break;
                case 1:
                    userTypeTv.setText("设计师");
                    break;
                case 2:
                    userTypeTv.setText("企业");
                    break;
                case 3:
                    userTypeTv.setText("自营销");
                    break;
            }
            // Uses user_info's province and city, falling back to other_info when user_info has no
            // province. Id lists are mapped to names through addressData; other values are shown
            // raw as "province,city".
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getProvince())) {
                if (StringUtil.isIdList(loginMsg.getUser_info().getProvince())) {
                    userCityEd.setText(addressData.getDefaultProvince(loginMsg.getUser_info().getProvince()) + "," + addressData.getDefaultCity(loginMsg.getUser_info().getProvince(), loginMsg.getUser_info().getCity()));
                } else {
                    userCityEd.setText(loginMsg.getUser_info().getProvince() + "," + loginMsg.getUser_info().getCity());
                }
            } else {
                if (StringUtil.isIdList(loginMsg.getOther_info().getProvince())) {
                    userCityEd.setText(addressData.getDefaultProvince(loginMsg.getOther_info().getProvince()) + "," + addressData.getDefaultCity(loginMsg.getOther_info().getProvince(), loginMsg.getOther_info().getCity()));
                } else {
                    userCityEd.setText(loginMsg.getOther_info().getProvince() + "," + loginMsg.getOther_info().getCity());
                }
            }


        }
    }

    @Override
    protected void initListeners() {
    }


    /**
     * Builds the parameter map for the given code and sends it to one endpoint: 20 user info, 22
     * image upload, 24 and 119 tag lists with tagType 3 and 4, 18 profile update, 109 field
     * update. Any other code sends nothing.
     */
    @Override
    public void requestData(int requestCode) {
        if (requestCode == 20) {
            HashMap<String, String> map = new HashMap<>();
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_INFO, map);
        } else if (requestCode == 22) {
            Map<String, String> map = new HashMap<>();
            map.put("imageBase64", imageBase64);
            map.put("fileName", ".png");
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, map);
        } else if (24 == requestCode) {
            Map<String, String> map = new HashMap<>();
            map.put("tagType", "3");
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, map);
        } else if (requestCode == 119) {
            Map<String, String> map = new HashMap<>();
            map.put("tagType", "4");
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, map);
        } else if (requestCode == 18) {
            // Each value comes from its row and falls back to the stored profile when the row is
            // blank; for example, a blank nickname row sends loginMsg's nickname.
            Map map = new HashMap<>();
            if (!StringUtil.isBlank(headImgUrl)) {
                map.put("Head_img", "" + headImgUrl);
            } else {
                map.put("Head_img", "" + loginMsg.getUser_info().getHead_img());
            }
            if (!StringUtil.isBlank(userNameEd.getText().toString())) {
                map.put("Nickname", "" + userNameEd.getText().toString());
            } else {
                map.put("Nickname", "" + loginMsg.getUser_info().getNickname());
            }
            if (!StringUtil.isBlank(userName2Ed.getText().toString())) {
                map.put("Name", "" + userName2Ed.getText().toString());
            } else {
                map.put("Name", "" + loginMsg.getName());
            }
            if (!StringUtil.isBlank(userAgeEd.getText().toString())) {
                map.put("Age", "" + userAgeEd.getText().toString());
            } else {
                map.put("Age", "" + loginMsg.getUser_info().getAge());
            }
            // Codes from the address wheels take priority. Without them the stored province and
            // city are resent if a city exists, and otherwise both keys are left out of the
            // request.
            if (!StringUtil.isBlank(districtCode)) {
                map.put("Province", "" + provinceCode);
                map.put("City", "" + districtCode);
            } else {
                if (!StringUtil.isBlank(loginMsg.getUser_info().getCity())) {
                    map.put("Province", "" + loginMsg.getUser_info().getProvince());
                    map.put("City", "" + loginMsg.getUser_info().getCity());
                }
            }

            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.MODIFY_USER_INFO, map);
        } else if (109 == requestCode) {
            Map map = new HashMap<>();
            // Uses the ids picked in the expertise dialog, or resends the stored field if none
            // were picked.
            if (!AppUtils.isBlank(industryIds)) {
                map.put("Field", "" + industryIds);
            } else {
                map.put("Field", "" + loginMsg.getOther_info().getField());
            }
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.MODIFY_USER_FIELD, map);
        }
    }

    @Override
    public void onResult(int requestCode, String json) {
        // Any successful response other than the industry list enables the save button.
        if (requestCode != 119) {
            toolbarRightTv.setEnabled(true);
        }
        switch (requestCode) {
            case 22:
                try {
                    // optString gives an empty string when "data" is absent, and request 18 then
                    // falls back to the stored avatar. On a parse error headImgUrl keeps its
                    // previous value, and 18 is still sent.
                    headImgUrl = new JSONObject(json).optString("data");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestData(18);
                break;
            case 18:
            case 109:
                //注意：两次修改情况下回调两次
                saveSuccess = saveSuccess ? false : true;
                if (saveSuccess) {
                    // Confirming closes the screen; cancelling resets the flag so the next save's
                    // first reply shows the dialog again.
                    new ConfirmDialog.Builder(DesrgnerInfoEditActivity.this)
                            .setTitle("提示")
                            .setMessage("个人资料修改成功?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveSuccess = false;
                                }
                            }).show();

                    // Announces the changed profile to subscribers each time the success dialog
                    // opens.
                    EventBus.getDefault().post(new PostResult("login"));
                }
                break;
            case 20:
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // Stores the "data" string under "login_message" and re-renders from it; a
                    // malformed reply skips both steps.
                    PreferenceHelper.putString2(activityContext, "login_message", jsonObject.getString("data"));
                    initViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 119:
                // industries stays null until this reply arrives; showEditDialog type 3 and the
                // id-to-name step in initViews both read it.
                industryParser = new GenericJsonParser<>(IndustryBean.class);
                industries = industryParser.parseListByKey(json, "data");
                break;
        }

    }

    /**
     * Errors and failures are dropped silently, so the save button stays disabled if no successful
     * reply has come yet.
     */
    @Override
    public void onError(int requestCode, String error) {
    }

    @Override
    public void onFailure(int requestCode, String error) {
    }

    @Override
    public void onStatus(int requestCode, boolean success) {

    }

    @Override
    protected void onDestroy() {

        // Posted on every destroy, whether or not anything was saved.
        EventBus.getDefault().post(new PostResult("login"));
        super.onDestroy();

        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Any failure in removing the dialog's view is caught and logged, so super.onStop always
        // runs.
        try {
            getWindowManager().removeViewImmediate(materialDialog.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Forwarded so that TakePhoto can keep its in-progress state across activity recreation.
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
        // Maps the grant result to a permission type and lets PermissionManager resume the call
        // saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that a camera or gallery result reaches takeSuccess.
        registerMessageReceiver().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (takePhotoMode == 0) {
            photoPath = result.getImage().getOriginalPath();
            Glide.with(activityContext)
                    .load(result.getImage().getOriginalPath())
                    .placeholder(R.drawable.user_moren)
                    .error(R.drawable.user_moren)
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                    .crossFade(1000)
                    .into(userImg);
            // The bitmap is read from the original file rather than from the preview that Glide
            // loads.
            Uri filePath = Uri.fromFile(new File(photoPath));
            Bitmap bitmap = null;
            if (filePath != null)
                bitmap = uriToBitmap(filePath);
            // A bitmap that fails to load gives null Base64, and photoPath is then cleared so the
            // save goes out without an upload.
            imageBase64 = encodeBitmapBase64(bitmap);
            if (imageBase64 == null) {
                photoPath = "";
                ToastUtils.show("图片失败");
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 30 and Base64-encodes it with the DEFAULT flags. A
     * null bitmap or an IOException returns null.
     */
    @SuppressLint("NewApi")
    public static String encodeBitmapBase64(Bitmap image) {
        String imageBase64 = null;
        if (image != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                baos.flush();
                baos.close();
                imageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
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
        }
        return imageBase64;
    }

    /**
     * Any exception while decoding yields null, which encodeBitmapBase64 passes on as a null
     * string.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the library's failure message after a fixed prefix; photoPath and imageBase64 are
        // left untouched.
        ToastUtils.show("图片失败-->" + msg);
    }

    @Override
    public void takeCancel() {

    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager about the method being invoked; only a WAIT answer is remembered,
        // for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Inflates a fresh layout on every call and sets it up for the given type. v must be a
     * TextView, since confirming writes the result into it. The caller shows editDialog
     * afterwards.
     */
    private void showEditDialog(int type, View v) {
        itemNames.clear();
        TextView tv = (TextView) v;
        popView = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        TextView title = (TextView) popView.findViewById(R.id.tv_pop_title);
        final EditText nameTv = (EditText) popView.findViewById(R.id.tv_pop_name);
        CardView cardView2 = (CardView) popView.findViewById(R.id.cv_pop_name);
        selectWheel = (WheelView) popView.findViewById(R.id.select_et);
        tagFlow = (TagFlowLayout) popView.findViewById(R.id.search_tagFlow);
        // For expertise, the wheel is swapped for the tag flow before the per-type setup below.
        if (type == 3) {
            selectWheel.setVisibility(View.GONE);
            tagFlow.setVisibility(View.VISIBLE);
        }

        switch (type) {
            case 0:
                title.setText("昵称");
                selectWheel.setVisibility(View.GONE);
                cardView2.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString("请输入您的昵称");
                nameTv.setHint(spannableString);
                break;
            case 1:
                title.setText("姓名");
                selectWheel.setVisibility(View.GONE);
                cardView2.setVisibility(View.VISIBLE);
                SpannableString spannableString2 = new SpannableString("请输入您的姓名");
                nameTv.setHint(spannableString2);
                break;
            case 3:
                title.setText("擅长领域");
                cardView2.setVisibility(View.GONE);
                // Needs the industry list from request 119. The caller opens this type only once
                // industries is loaded.
                for (IndustryBean bean : industries) {
                    itemNames.add(bean.getName());
                }
                // Each tag is inflated from ruzhu_tagflow into a TextView; the adapter's selection
                // callbacks then recolor it.
                final LayoutInflater mInflater = LayoutInflater.from(this);

                tagFlow.setAdapter(new TagAdapter<String>(itemNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.ruzhu_tagflow,
                                tagFlow, false);
                        tv.setTextColor(getResources().getColor(R.color.color_434a5c));
                        tv.setText(s);
                        return tv;
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        // Selected tags turn white and unselected tags go back to the default
                        // color; the text is found by id inside the tag view.
                        TextView tagTv = (TextView) view.findViewById(R.id.tv_);
                        tagTv.setTextColor(getResources().getColor(R.color.color_434a5c));
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        TextView tagTv = (TextView) view.findViewById(R.id.tv_);
                        tagTv.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 0);
                // Returning true marks every tag click as handled by this listener.
                tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return true;
                    }
                });

                break;
            case 4:
                title.setText("年龄");
                cardView2.setVisibility(View.GONE);
                selectWheel.setVisibility(View.VISIBLE);
                itemNames.addAll(Arrays.asList(PrefKeys.AgeOptions.getAges()));

                break;
        }
        // The wheel is fed itemNames even for types 0 and 1, where the list is empty and the wheel
        // is hidden.
        selectWheel.setData(itemNames);
        selectWheel.setDefault(0);
        View enterTV = popView.findViewById(R.id.select_enter_tv);
        enterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3 || type == 4) {
                    if (type == 3) {
                        selectedPositions.clear();
                        selectedIds.clear();
                        selectedNames.clear();
                        //list选中的项
                        selectedPositions.addAll(tagFlow.getSelectedList());
                        //取出名字
                        for (IndustryBean bean : industries) {
                            // Matching is by name: with itemNames A, B, C and positions 0 and 2,
                            // the beans named A and C contribute their ids. The ids are added in
                            // the order of industries, not in the order the tags were tapped.
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (bean.getName().equals(itemNames.get(selectedPositions.get(i)))) {
                                    selectedIds.add(bean.getId());
                                    selectedNames.add(bean.getName());
                                }
                            }
                        }
                        // The joined ids are sent by request 109 and the joined names are shown in
                        // the row.
                        industryIds = AppUtils.joinIntegers(selectedIds, ",");
                        industryText = AppUtils.joinStrings(selectedNames, ",");
                        Logger.d("擅长领域=" + industryIds);
                    } else if (type == 4) {
                        // Both the tag result and the age are stored in industryText. right()
                        // sends 109 whenever industryText is non-blank.
                        industryText = selectWheel.getSelectedText();
                    }
                    tv.setText(industryText);
                } else {
                    KeyboardUtils.hideSoftInput(activityContext, nameTv);
                    // Empty input leaves the row's current text unchanged.
                    if (!StringUtil.isEmpty(nameTv.getText().toString())) {
                        tv.setText(nameTv.getText().toString());
                    }
                }
                editDialog.dismiss();
            }
        });
        View cancelTV = popView.findViewById(R.id.select_cancel_tv);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(activityContext, nameTv);
                editDialog.dismiss();
            }
        });
        editDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        editDialog.setContentView(popView);
        editDialog.setCancelable(true);
        // The dialog spans the full width and wraps its content in height, centered on screen.
        editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Builds the two-wheel address dialog into editDialog. Province changes refill the city wheel
     * through messageHandler, and confirming writes "province,city" to the row.
     */
    private void initBehaviors() {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) view.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) view.findViewById(R.id.select_city_et);
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceName = provinceWheel.getSelectedText();
                cityName = cityWheel.getSelectedText();
                // A province or city of "全部" produces "待定".
                if (!"全部".equals(provinceName) && !"全部".equals(cityName)) {
                    userCityEd.setText(provinceName + "," + cityName);
                } else {
                    userCityEd.setText("待定");
                }
                editDialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelecting(int id, String text) {
            }

            @Override
            public void onSelected(int id, String text) {
                // Removing the pending message before posting a new one delays the update 50 ms,
                // so a quick run of selections only refreshes the city wheel for the last one.
                messageHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                messageHandler.sendMessageDelayed(message, 50);
            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelecting(int id, String text) {
            }

            @Override
            public void onSelected(int id, String text) {
                messageHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                messageHandler.sendMessageDelayed(message, 50);
            }
        });

        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);
        // Posting province index 0 fills the city wheel for the first province when the dialog
        // opens. That also sets provinceCode and districtCode before the user touches a wheel.
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        messageHandler.sendMessageDelayed(message, 50);

        editDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        editDialog.setContentView(view);
        editDialog.setCancelable(true);
        editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editDialog.getWindow().setGravity(Gravity.CENTER);
    }


    // 0：省份选中，刷新城市列表；1：城市选中；2：记录当前城市编码
    private Handler messageHandler = new Handler() {
        // Message 0 refills the city wheel for province index arg1 and records its code, message 1
        // records the selected city's code, and message 2 re-reads the city code after 100 ms.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // arg1 is the province wheel index, used directly as an index into
                    // addressProvinces.
                    String provinceCode = addressProvinces.get(msg.arg1).get("code");
                    DesrgnerInfoEditActivity.this.provinceCode = provinceCode;
                    ArrayList<Map<String, String>> cities = cityMap.get(provinceCode);
                    ArrayList<String> citiesStr = new ArrayList<>();
                    if (cities != null && cities.size() != 0) {
                        for (Map<String, String> city : cities) {
                            citiesStr.add(city.get("address"));
                        }
                        cityWheel.setData(citiesStr);
                    } else {
                        cityWheel.setData(citiesStr);
                    }
                    // Resets the city wheel to its first entry, so the code read below is for that
                    // entry.
                    cityWheel.setDefault(0);
                }
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String provinceCode = addressProvinces.get(msg.arg1).get("code");
                    // A selection of -1 means the city wheel has nothing selected, so no city code
                    // is read.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // The city code is stored as districtCode as well, since request 18 sends
                    // districtCode as City.
                    cityCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    districtCode = cityCode;

                    ArrayList<Map<String, String>> districts = districtMap.get(cityCode);
                    ArrayList<String> districtsStr = new ArrayList<>();
                    if (districts != null && districts.size() != 0) {
                        for (Map<String, String> district : districts) {
                            districtsStr.add(district.get("address"));
                        }
                    }
                    if (firstLoad) {

                    }
                    // Replaces any pending message 2 so only one delayed re-read of the city code
                    // runs.
                    messageHandler.removeMessages(2);
                    Message msg1 = new Message();
                    msg1.what = 2;
                    messageHandler.sendMessageDelayed(msg1, 100);
                }
                firstLoad = false;
            } else if (msg.what == 1) {
                if (!StringUtil.isEmpty(cityWheel.getSelectedText()) && cityWheel.getSelected() != -1) {
                    // Uses the provinceCode recorded by the last message 0, so it expects the city
                    // wheel to still hold that province's cities.
                    String cityCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    DesrgnerInfoEditActivity.this.districtCode = cityCode;
                    ArrayList<Map<String, String>> districts = districtMap.get(cityCode);
                    ArrayList<String> districtsStr = new ArrayList<>();
                    if (districts != null && districts.size() != 0) {
                        for (Map<String, String> district : districts) {
                            districtsStr.add(district.get("address"));
                        }
                    }
                    messageHandler.removeMessages(2);
                    Message msg1 = new Message();
                    msg1.what = 2;
                    messageHandler.sendMessageDelayed(msg1, 100);
                }
            } else if (msg.what == 2) {
                // Reads the code once more after the wheel has settled, leaving districtCode
                // unchanged when nothing is selected.
                if (cityWheel.getSelected() != -1) {
                    String districtCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    DesrgnerInfoEditActivity.this.districtCode = districtCode;
                }
            }
        }

    };

}
