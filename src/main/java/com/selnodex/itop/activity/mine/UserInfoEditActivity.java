/*
 * Shows the signed-in user's profile and lets the user edit and save it. On start it fetches the
 * profile (request 20), stores the returned data under the login message key, and fills the rows
 * from the login message. Row taps open either an edit dialog with a text box or a wheel, or a
 * two-wheel province and city dialog whose choices are tracked as codes through a delayed handler.
 * Save either uploads a newly picked avatar as base64 (request 22) and then sends the profile
 * update (request 18), or sends the update directly. A successful update stores the new data, asks
 * to close, and posts a login event.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.PhotoDialog;
import com.selnodex.itop.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AddressData;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.KeyboardUtils;
import unnamed.LoginUtil;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * Acts as the request callback for the API presenter, as the photo library's result listener and
 * as its permission hook, so results from all three arrive here.
 */
public class UserInfoEditActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Always 0 in this class; takeSuccess only handles the photo when this is 0.
     */
    int photoTarget = 0;
    /**
     * Set by invoke when the permission check has to wait, and handed back to the permission
     * manager in onRequestPermissionsResult so the photo action can resume.
     */
    InvokeParam pendingInvokeParam;
    /**
     * Path of the picked avatar; once it is non-empty, right() uploads the image before saving the
     * profile.
     */
    String imagePath = "";
    private String pendingText = "";
    /**
     * JPEG bytes of the picked avatar in base64, sent by request 22; left null if the bitmap could
     * not be loaded.
     */
    private String imageBase64 = "";
    /**
     * Avatar URL sent as Head_img in request 18: first the stored profile's URL, then replaced by
     * the upload response's data.
     */
    private String headImgUrl = "";
    /**
     * Set in initWidgets, so requestData must not run before it.
     */
    ResultListener presenter;
    /**
     * Shared by both dialog builders; each build replaces it, and editText shows whichever was
     * built last.
     */
    Dialog dialog;
    public static String userTypeKey = "user_type";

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
    //头像
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_img_layout)
    RelativeLayout userImgLayout;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    //名称
    @BindView(R.id.tv_name)
    TextView tvName;

    //昵称
    @BindView(R.id.user_name_ed)
    TextView userNameEd;
    @BindView(R.id.arrow_name)
    ImageView arrowName;
    @BindView(R.id.user_name_layout)
    RelativeLayout userNameLayout;
    //姓名
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.user_name2_ed)
    TextView userName2Ed;
    @BindView(R.id.arrow_name2)
    ImageView arrowName2;
    @BindView(R.id.user_name2_layout)
    RelativeLayout userName2Layout;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.user_sex_ed)
    TextView userSexEd;
    @BindView(R.id.arrow_sex)
    ImageView arrowSex;
    @BindView(R.id.user_sex_layout)
    RelativeLayout userSexLayout;
    //年龄
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.user_age_ed)
    TextView userAgeEd;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.user_age_layout)
    RelativeLayout userAgeLayout;
    //地址
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.user_city_ed)
    TextView userCityEd;
    @BindView(R.id.arrow_city)
    ImageView arrowCity;
    @BindView(R.id.user_city_layout)
    RelativeLayout userCityLayout;

    private JSONObject userInfoJson;

    private LoginMsg loginMsg;

    PhotoDialog photoDialog;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Loads the address data once and caches the province list, the names shown on the province
     * wheel and the province-code-to-cities map used by the address handler.
     */
    @Override
    protected void initData() {
        addressHelper = new AddressData();
        addressHelper.load(activityContext);
        cityMap = addressHelper.getCities();
        provinceList = addressHelper.getProvinces();
        provinceNames = addressHelper.getProvinceNames();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The photo helper is created here, before super.onCreate, so the takePhoto field is
        // already set when img() passes it to the photo dialog.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    private MaterialDialog materialDialog;

    @Override
    protected void onDestroy() {
        // Sends a login event on every close, even when nothing was saved.
        EventBus.getDefault().
                post(new PostResult("login"));
        super.onDestroy();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        try {
            // Any exception from removing the dialog's view is caught and printed, so onStop still
            // reaches super.onStop.
            getWindowManager().removeViewImmediate(materialDialog.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initWidgets() {
        setTitleText("个人信息");
        showHint("修改");
        // Save stays disabled until the first response arrives; onResult enables it, while onError
        // and onFailure do not.
        toolbarRightTv.setEnabled(false);
        presenter = new ApiErrorHandler(this, this);
        // Fetches the profile; its response fills the rows through initViews.
        requestData(20);

    }


    protected TakePhoto takePhoto;


    /**
     * Created lazily and wrapped by the permission invocation handler, so the photo calls go
     * through invoke for a permission check first.
     */
    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.user_img_layout})
    public void img() {
        photoTarget = 0;
        // Passes the takePhoto field directly, which onCreate has already filled through
        // getTakePhoto.
        photoDialog = new PhotoDialog(this, takePhoto, false);
        photoDialog.show();
    }


    /**
     * showEditDialog or showAddressDialog has to build the dialog field first, since each case
     * shows it right after. Sex and age use wheel dialogs (types 3 and 4), while name and second
     * name use text dialogs (types 0 and 1).
     */
    @OnClick({R.id.user_name_layout, R.id.user_name2_layout, R.id.user_age_layout, R.id.user_city_layout, R.id.user_sex_layout})
    public void editText(View view) {
        switch (view.getId()) {

            case R.id.user_name_layout:
                showEditDialog(0, userNameEd);
                dialog.show();
                break;
            case R.id.user_name2_layout:
                showEditDialog(1, userName2Ed);
                dialog.show();
                break;

            case R.id.user_sex_layout:
                showEditDialog(3, userSexEd);
                dialog.show();
                break;
            case R.id.user_age_layout:
                showEditDialog(4, userAgeEd);
                dialog.show();
                break;
            case R.id.user_city_layout:
                //选择地址
                showAddressDialog(1, cityWheel);
                dialog.show();
                break;
        }
    }

    /**
     * With a new avatar, request 22 uploads it and its response starts request 18; without one,
     * request 18 saves the profile with the existing headImgUrl.
     */
    @OnClick(R.id.toolbar_right_tv)
    public void right() {
        if (!StringUtil.isEmpty(imagePath)) {
            requestData(22);
        } else {
            requestData(18);
        }
    }

    /**
     * Shows the picked image at once as a circular avatar, then encodes the file for the upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (photoTarget == 0) {
            imagePath = result.getImage().getOriginalPath();
            Glide.with(activityContext).load(result.getImage().getOriginalPath()).placeholder(R.drawable.user_moren).error(R.drawable.user_moren)
                    .centerCrop().bitmapTransform(new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())).crossFade(1000).into(userImg);
            // Uri.fromFile never returns null, so the bitmap is always loaded from the picked
            // file.
            Uri ImageUrl = Uri.fromFile(new File(imagePath));
            Bitmap bitmap = null;
            if (ImageUrl != null) {
                bitmap = uriToBitmap(ImageUrl);
            }
            // If loading failed the bitmap is null, and the encoder returns null.
            imageBase64 = encodeBitmapToBase64(bitmap);
        }
    }


    /**
     * Returns null for a null bitmap or an I/O error. The JPEG quality of 30 keeps the upload
     * small, and Base64.DEFAULT breaks the output into lines.
     */
    @SuppressLint("NewApi")
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            if (bitmap != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);

                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                byte[] bitmapBytes = byteArrayOutputStream.toByteArray();
                // The bytes are read after close, which works because closing a
                // ByteArrayOutputStream keeps its buffer.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null and prints the error if the content resolver cannot decode the Uri.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Fills the rows from the stored login message, only when the user is signed in.
     */
    public void initViews() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            loginMsg = LoginUtil.getLoginMessage(activityContext);
            // An empty avatar URL leaves both the image and headImgUrl unchanged.
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getHead_img())) {
                Glide.with(activityContext).load(loginMsg.getUser_info().getHead_img()).placeholder(R.drawable.user_moren).error(R.drawable.user_moren)
                        .centerCrop().bitmapTransform(new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())).crossFade(1000).into(userImg);
                headImgUrl = loginMsg.getUser_info().getHead_img();
            }
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getNickname())) {
                userNameEd.setText(loginMsg.getUser_info().getNickname());
            }
            if (!StringUtil.isEmpty(loginMsg.getName())) {
                userName2Ed.setText(loginMsg.getName());
            }
            // Sex 1 is shown as "男" and 2 as "女". An unset value is left blank.
            userSexEd.setText(loginMsg.getUser_info().getSex() == 1 ? "男" : loginMsg.getUser_info().getSex() == 2 ? "女" : "");
            // Age is shown as a number, so a missing age shows as 0.
            userAgeEd.setText(loginMsg.getUser_info().getAge() + "");
            userTypeTv.setText("一般用户");

            // A numeric province is treated as a code and turned into names by the address helper,
            // for example a province code and city code become a province name and a city name
            // joined by a comma. Otherwise the stored text is shown as is, and only when a city is
            // present.
            if (StringUtil.isNumeric(loginMsg.getUser_info().getProvince())) {
                if (loginMsg.getOther_info() != null && !StringUtil.isEmpty(loginMsg.getOther_info().getProvince())) {
                    // The address from other_info is preferred when it carries a province;
                    // otherwise the codes in user_info are used.
                    userCityEd.setText(addressHelper.getDefaultProvince(loginMsg.getOther_info().getProvince()) + "," + addressHelper.getDefaultCity(loginMsg.getOther_info().getProvince(), loginMsg.getOther_info().getCity()));
                } else {
                    userCityEd.setText(addressHelper.getDefaultProvince(loginMsg.getUser_info().getProvince()) + "," + addressHelper.getDefaultCity(loginMsg.getUser_info().getProvince(), loginMsg.getUser_info().getCity()));
                }
            } else {
                if (!StringUtil.isEmpty(loginMsg.getUser_info().getCity())) {
                    userCityEd.setText(loginMsg.getUser_info().getProvince() + "," + loginMsg.getUser_info().getCity());
                }
            }

        }


    }


    @Override
    protected void initListeners() {

    }

    /**
     * Type 20 fetches the profile, 22 uploads the avatar and 18 saves the profile; any other type
     * sends nothing.
     */
    @Override
    public void requestData(int type) {
        if (type == 20) {
            HashMap<String, String> map = new HashMap<>();
            presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.USER_INFO, map);
        } else if (type == 22) {
            Map<String, String> map = new HashMap<>();
            map.put("imageBase64", imageBase64);
            Logger.d("base64=" + imageBase64);
            // Only the extension is sent as the file name.
            map.put("fileName", ".png");
            presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, map);
        } else if (type == 18) {
            Map<String, String> map = new HashMap<>();

            map.put("Head_img", "" + headImgUrl);
            map.put("Nickname", "" + userNameEd.getText().toString());
            map.put("Name", "" + userName2Ed.getText().toString());
            map.put("Age", "" + userAgeEd.getText().toString());
            // Only the texts 女 and 男 map to a Sex value, 2 and 1; any other text leaves Sex out of
            // the request.
            if (!StringUtil.isEmpty(userSexEd.getText().toString().trim()) && userSexEd.getText().toString().trim().equals("女")) {
                map.put("Sex", "2");
            } else if (!StringUtil.isEmpty(userSexEd.getText().toString().trim()) && userSexEd.getText().toString().trim().equals("男")) {
                map.put("Sex", "1");
            }
            // selectedCity is set only by confirming the address dialog, so the codes the handler
            // tracked are sent only after a confirm.
            if (!StringUtil.isEmpty(selectedCity)) {
                map.put("Province", "" + provinceCode);
                map.put("City", "" + cityCode);
            } else {//用原先地址的情况
                // Without a confirmed choice, the stored province and city are resent only when a
                // city is stored.
                if (!StringUtil.isEmpty(loginMsg.getUser_info().getCity())) {
                    map.put("Province", "" + loginMsg.getUser_info().getProvince());
                    map.put("City", "" + loginMsg.getUser_info().getCity());
                }

            }
            presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.UPDATE_USER_INFO, map);
        }
    }

    @Override
    public void onStatus(int type, boolean loading) {
    }

    @Override
    public void onResult(int type, String result) {
        // Any successful response turns on the save button, including the first profile fetch.
        toolbarRightTv.setEnabled(true);
        if (type == 20) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only the data part of the response is stored under the login message key; if
                // parsing fails the rows are not filled.
                PreferenceHelper.putString2(activityContext, "login_message", jsonObject.getString("data"));
                initViews();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 22) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString gives an empty string when data is missing, so the save would then
                // send an empty avatar URL.
                headImgUrl = jsonObject.optString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The save runs even if the upload response failed to parse.
            requestData(18);
        } else if (type == 18) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                PreferenceHelper.putString2(activityContext, "login_message", jsonObject.getString("data"));
                // Only the confirm button closes the screen; cancel keeps the user here.
                new ConfirmDialog.Builder(this).setTitle("提示").setMessage("个人资料修改成功?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent after each update response, even if its data failed to parse.
            EventBus.getDefault().
                    post(new PostResult("login"));
        }
    }

    @Override
    public void onError(int type, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onFailure(int type, String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Both save paths hand the photo helper the state bundle so a pending capture can be restored
     * after the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the photo action stored by invoke, depending on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to the photo helper first, which then reports through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // A check that must wait for the user keeps the call so onRequestPermissionsResult can
        // retry it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Items for the single wheel, rebuilt on each showEditDialog.
     */
    public ArrayList<String> wheelItems = new ArrayList<>();
    private ArrayList<Map<String, String>> provinceList;
    private AddressData addressHelper;
    private ArrayList<String> provinceNames = new ArrayList<>();

    /**
     * Province code to its list of cities, each entry holding an address name and a code.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    /**
     * Set to false after the first province message; nothing reads it.
     */
    private boolean firstLoad = true;

    /**
     * Builds the one-field dialog into the dialog field without showing it. Type 0 edits the
     * nickname and type 1 the name with a text box; type 3 picks sex and type 4 picks age on a
     * wheel. The confirm button writes the result into the given TextView.
     */
    private void showEditDialog(final int type, final View tv) {
        // Cleared so items from an earlier sex or age dialog do not carry over.
        wheelItems.clear();
        final TextView tv1 = (TextView) tv;
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_pop_title);
        final EditText editText = (EditText) view.findViewById(R.id.tv_pop_name);
        CardView cardView = (CardView) view.findViewById(R.id.cv_pop_name);
        singleWheel = (WheelView) view.findViewById(R.id.select_et);
        switch (type) {
            case 0:
                textView.setText("昵称");
                singleWheel.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                SpannableString ss4 = new SpannableString("请输入您的昵称");
                editText.setHint(ss4);
                break;
            case 1:
                textView.setText("姓名");
                singleWheel.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                SpannableString ss3 = new SpannableString("请输入您的姓名");
                editText.setHint(ss3);
                break;
            case 4:
                textView.setText("年龄");
                cardView.setVisibility(View.GONE);
                singleWheel.setVisibility(View.VISIBLE);
                wheelItems.addAll(Arrays.asList(PrefKeys.AgeOptions.getAges()));
                break;
            case 3:
                textView.setText("性别");
                cardView.setVisibility(View.GONE);
                singleWheel.setVisibility(View.VISIBLE);
                wheelItems.addAll(Arrays.asList(PrefKeys.SEX_OPTIONS));
                break;
        }
        // Set even for the text types, where the list is empty and the wheel is hidden.
        singleWheel.setData(wheelItems);
        singleWheel.setDefault(0);
        View tvRight = view.findViewById(R.id.select_enter_tv);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                KeyboardUtils.hideSoftInput(activityContext, editText);
                if (type == 3 || type == 4) {
                    selectedWheelText = singleWheel.getSelectedText();
                    tv1.setText(selectedWheelText);
                } else {
                    // An empty text box keeps the current value, so a field cannot be blanked
                    // here.
                    if (!StringUtil.isEmpty(editText.getText().toString())) {
                        tv1.setText(editText.getText().toString());
                    }
                }
                dialog.dismiss();

            }
        });
        View tvCancel = view.findViewById(R.id.select_cancel_tv);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                KeyboardUtils.hideSoftInput(activityContext, editText);
                dialog.dismiss();
            }
        });

        // Centred dialog, full width and as tall as its content.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }


    private String selectedWheelText = "";
    WheelView provinceWheel;
    WheelView cityWheel;

    private String selectedProvince = "";
    /**
     * Empty until the address dialog is confirmed; requestData uses this to decide whether to send
     * the new codes.
     */
    private String selectedCity = "";
    private String pendingProvinceCode = "";
    /**
     * Changed by the address handler while the wheels move, and restored by the dialog's cancel
     * listener.
     */
    private String provinceCode = "";//省市区对应的code
    private String cityCode = "";//省市区对应的code
    private String pendingCityName = "";
    /**
     * Runs on the main thread and gets delayed messages from the address wheels: 0 for a province,
     * with its index in arg1; 1 for a city; and 2 to read the city code again. Each sender removes
     * any pending message of the same kind first, so when scrolling sends several within 100 ms
     * only the last is handled, for example province index 3 and then 5 leads to one update for 5.
     */
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //地址选择的时候
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // arg1 indexes provinceList, which keeps the order of the names on the
                    // province wheel.
                    String pCode = provinceList.get(msg.arg1).get("code");
                    provinceCode = pCode;
                    ArrayList<Map<String, String>> list = cityMap.get(pCode);
                    ArrayList<String> cityNames = new ArrayList<String>();
                    // A province with no cities empties the city wheel.
                    if (list == null || list.size() == 0) {
                        cityWheel.setData(cityNames);
                    } else {
                        for (Map<String, String> item : list) {
                            cityNames.add(item.get("address"));
                        }
                        cityWheel.setData(cityNames);
                    }
                    cityWheel.setDefault(0);
                }

                // After the city list is reloaded, the first city's code is taken, and a re-read
                // is scheduled so the final wheel position wins.
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String pCode = provinceList.get(msg.arg1).get("code");
                    // -1 means no city is selected, so cityCode is left as it was.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }

                    String cCode = cityMap.get(pCode).get(cityWheel.getSelected()).get("code");
                    cityCode = cCode;
                    if (firstLoad) {
                    }
                    addressHandler.removeMessages(2);
                    Message msg1 = new Message();
                    msg1.what = 2;
                    addressHandler.sendMessageDelayed(msg1, 100);
                }
                firstLoad = false;
            } else if (msg.what == 1) {
                if (!StringUtil.isEmpty(cityWheel.getSelectedText()) && cityWheel.getSelected() != -1) {
                    String cCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    cityCode = cCode;
                    addressHandler.removeMessages(2);
                    Message msg1 = new Message();
                    msg1.what = 2;
                    addressHandler.sendMessageDelayed(msg1, 100);
                }
            } else if (msg.what == 2) {
                if (cityWheel.getSelected() != -1) {
                    String cCode = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    cityCode = cCode;
                }
            }
        }

    };


    //省市
    private void showAddressDialog(final int type, final View tv) {
        // Builds the province and city dialog into the dialog field without showing it; neither
        // argument is used. The current codes are saved first, so a cancel can restore them.
        final String lastProvinceCode = provinceCode;
        final String lastCityCode = cityCode;
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);

        provinceWheel = (WheelView) view.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) view.findViewById(R.id.select_city_et);
        View tvRight = view.findViewById(R.id.select_enter_tv);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the names are stored here; the codes were already set by the handler while
                // the wheels moved.
                selectedProvince = provinceWheel.getSelectedText();
                selectedCity = cityWheel.getSelectedText();
                // A province or city of "全部" produces "待定".
                if ("全部".equals(selectedProvince) || "全部".equals(selectedCity)) {
                    userCityEd.setText("待定");
                } else
                    userCityEd.setText(selectedProvince + "," + selectedCity);
                dialog.dismiss();
            }
        });
        View tvCancel = view.findViewById(R.id.select_cancel_tv);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, runs the cancel listener that restores the earlier
                // codes.
                dialog.cancel();
            }
        });

        // Each wheel only posts a delayed message; the city list and codes are updated in the
        // handler.
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                addressHandler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = id;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                addressHandler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = id;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });
        // Starts on the first province and posts message 0 for index 0, so the city wheel is
        // filled before the user scrolls.
        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);
        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        addressHandler.sendMessageDelayed(msg, 100);
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Runs on the cancel button or a back press: pending wheel messages are dropped so none
        // can overwrite the restored codes.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                addressHandler.removeCallbacksAndMessages(null);
                provinceCode = lastProvinceCode;
                cityCode = lastCityCode;
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * The wheel from the most recent edit dialog; the confirm handler reads it for sex and age.
     */
    WheelView singleWheel;

}
