/*
 * Collects a work entry for a demand (name, cover picture, work link, cloud-drive link and
 * introduction) and submits it in two chained requests. Tapping the picture area opens a photo
 * dialog backed by a TakePhoto instance, and a successful pick stores the file path and a Base64
 * JPEG of the image. Submitting first checks that every input is present. Request 22 then uploads
 * the cover image, and the value in its response is sent with the remaining fields as request 104.
 * The activity serves as callback for both the network helper and the photo library, and it
 * forwards lifecycle, result and permission events to TakePhoto.
 */
package com.selnodex.itop.activity.custom.designer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selnodex.itop.view.PhotoDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import com.bumptech.glide.Glide;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

public class UploadingWorksActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.et_works_name)
    EditText mEtWorksName;
    @BindView(R.id.iv_product_img)
    ImageView mIvProductImg;
    @BindView(R.id.mine_hot_add)
    ImageView mMineHotAdd;
    @BindView(R.id.fl_picture)
    FrameLayout mFlPicture;
    @BindView(R.id.et_works_link)
    EditText mEtWoeksLink;
    @BindView(R.id.et_skydrive_link)
    EditText mEtSkydriveLink;
    @BindView(R.id.et_introduction_link)
    EditText mEtIntroductionLink;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Intent extra key under which the opener passes the demand id that initData reads.
     */
    public static final String DEMAND_ID="demand_id";
    /**
     * Built in initData from this activity. Each request goes out through its sendParams with the
     * request code that onResult, onStatus and the error callbacks switch on.
     */
    private ResultListener presenter;
    private Map<String, String> params;
    /**
     * Both start empty rather than null, so isEmpty treats the not-yet-picked state the same as a
     * failed decode.
     */
    private String coverPath = "";
    private String imageBase64 = "";
    /**
     * Filled from the data field of the image-upload response and sent as Cover_img in request
     * 104. createDate is captured at submit time.
     */
    private String coverImgBase64;
    private String createDate;
    private String demandId;
    //##图库
    private TakePhoto takePhoto;
    private PhotoDialog photoDialog;
    /**
     * Kept when a permission check returns WAIT, so onRequestPermissionsResult can resume that
     * call.
     */
    private InvokeParam invokeParam;
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating TakePhoto here also sets the takePhoto field that onclicPow passes to
        // PhotoDialog, and lets it restore any state saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploading_works;
    }

    @Override
    protected void initData() {
        this.presenter = new ApiErrorHandler(this, this);
        demandId = getIntent().getStringExtra(DEMAND_ID);
    }

    @Override
    protected void initWidgets() {
        setTitleText("作品上传");
    }

    @Override
    protected void initListeners() {
        this.mEtWorksName.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Fires only when the length is exactly 12, for example when typing the twelfth
                // character or deleting from 13 back to 12.
                if (UploadingWorksActivity.this.mEtWorksName.length() == 12) {
                    ToastUtils.show("作品名称最多只能输入12个字");
                }
            }
        });
        this.mEtIntroductionLink.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // The counter reads length over 120; for example, 35 characters shows 35/120.
                UploadingWorksActivity.this.mTvCount.setText(String.valueOf(new StringBuilder(UploadingWorksActivity.this.mEtIntroductionLink.length() + "").append("/120")));
                if (UploadingWorksActivity.this.mEtIntroductionLink.length() == 120) {
                    ToastUtils.show("只能输入120个字");
                    // The count view shows the text "1" here.
                    UploadingWorksActivity.this.mTvCount.setText(String.valueOf(1));
                }
            }
        });
    }
    @OnClick({R.id.fl_picture,R.id.iv_product_img,R.id.mine_hot_add,R.id.tv_add_works})
    void onclicPow(View view){
        switch (view.getId()){
            case R.id.fl_picture:
            case R.id.iv_product_img:
            case R.id.mine_hot_add:
                // All three picture views open the same kind of dialog, and a new dialog is
                // created on each tap.
                photoDialog = new PhotoDialog(activityContext,takePhoto,false);
                photoDialog.show();
                break;
            case R.id.tv_add_works:
                if (TextUtils.isEmpty(this.mEtWorksName.getText().toString())){
                    ToastUtils.show("作品名称不能为空");
                    return;
                }
                // coverPath is set only in takeSuccess, so this check requires that a picture was
                // picked; imageBase64 is null if decoding failed, which is also rejected.
                if (TextUtils.isEmpty(this.coverPath) || TextUtils.isEmpty(this.imageBase64)){
                    ToastUtils.show("作品封面不能为空");
                    return;
                }
                if (TextUtils.isEmpty(this.mEtWoeksLink.getText().toString())){
                    ToastUtils.show("作品链接不能为空");
                    return;
                }
                if (TextUtils.isEmpty(this.mEtSkydriveLink.getText().toString())){
                    ToastUtils.show("网盘链接不能为空");
                    return;
                }
                if (TextUtils.isEmpty(this.mEtIntroductionLink.getText().toString())){
                    ToastUtils.show("作品介绍不能为空");
                    return;
                }
                // Year-month-day with dashes, using the default locale and time zone; it is sent
                // later as Create_datetime.
                createDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                // Only the image upload starts here. The works record is posted from onResult
                // after the upload response arrives.
                requestData(22);
                break;
        }

    }
    @Override
    public void requestData(int requestCode) {
        switch (requestCode){
            case 22:
                this.params = new HashMap();
                params.put("imageBase64",this.imageBase64);
                params.put("fileName",".png");
                this.presenter.sendParams(requestCode,this.activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE,this.params);
                break;
            case 104:
                this.params = new HashMap();
                params.put("Demand_id", this.demandId);
                // Field values are read at send time, after the image response, so edits made
                // while the image was uploading are included.
                params.put("User_id", String.valueOf(LoginUtil.getLoginMessage(this).getUser_info().getUser_id()));
                params.put("Name", this.mEtWorksName.getText().toString());
                params.put("Url", this.mEtWoeksLink.getText().toString());
                params.put("Case_url", this.mEtSkydriveLink.getText().toString());
                params.put("Cover_img", this.coverImgBase64);
                params.put("Introduction", this.mEtIntroductionLink.getText().toString());
                params.put("Create_datetime", this.createDate);
                this.presenter.sendParams(requestCode,this.activityContext, ApiConstants.ApiEndpoints.UPLOAD_WORKS,this.params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode){
            case 22:
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives an empty string when data is missing, and request 104 is
                    // still sent with that value.
                    this.coverImgBase64 = jsonObject.optString("data");
                    requestData(104);
                }catch (JSONException e){
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.show(response);
                }
                // The screen closes only after the works response, not after the image response.
                break;
            case 104:
                // Any response for 104 closes the screen; its content is not inspected.
                finish();
                break;
        }

    }

    @Override
    public void onError(int requestCode, String response) {
        // Both error paths hide the loading view and show the response text. The form stays
        // filled, so submitting again restarts from the image upload.
        dismissLoading();
        ToastUtils.show(response);
    }

    @Override
    public void onFailure(int requestCode, String response) {
        dismissLoading();
        ToastUtils.show(response);
    }

    @Override
    public void onStatus(int requestCode, boolean show) {
        // For request 22 the loading view follows the show flag; any state change for 104 hides
        // it.
        switch (requestCode){
            case 22:
                if (show) {
                    showLoading("图片上传中...", false);
                } else {
                    dismissLoading();
                }
                break;
            case 104:
                dismissLoading();
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Lazily builds the TakePhoto implementation wrapped by TakePhotoInvocationHandler, which
     * routes its permission checks through invoke above. Later calls return the same instance.
     */
    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending state before the base class writes the bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pick and capture results go to TakePhoto first, which reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or rejects the parked invokeParam according to the permission outcome.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path drives both the preview and the Base64 encoding. Hiding mine_hot_add
        // leaves the picked image visible in the frame.
        this.coverPath = result.getImage().getOriginalPath();
        Glide.with(activityContext).load(result.getImage().getOriginalPath()).placeholder(R.drawable.img_default).error(R.drawable.img_default).centerCrop().into(mIvProductImg);
        mMineHotAdd.setVisibility(View.GONE);
        // uriToBitmap returns null on any load error, and bitmapToBase64 turns a null bitmap into
        // a null string, which the submit check rejects.
        Uri uri = Uri.fromFile(new File(this.coverPath));
        Bitmap bitmap = null;
        if (uri != null)
            bitmap = uriToBitmap(uri);
        this.imageBase64 = bitmapToBase64(bitmap);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Loads the full-size image through the content resolver. Any exception is printed and yields
     * null.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.activityContext.getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return bitmap;
    }

    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;

        if (bitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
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
        return result;
    }
}
