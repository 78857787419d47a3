/*
 * Lets the user edit a product's share title, share description and share thumbnail, then submit
 * them and open a share menu. The product bean and pass-through values such as title, price,
 * description and cover image come from the launching intent. After that the EditTexts are filled
 * and their length counters are kept live. A picked photo goes through TakePhoto into takeSuccess,
 * which previews it and encodes it as a Base64 JPEG. Submitting first sends upload request 22 when
 * a new image exists; its onResult reads the returned image address and then issues edit request
 * 39, which otherwise is sent directly. A "200" reply to request 39 posts a refresh event on
 * EventBus.
 */
package com.selnodex.itop.activity.mine.opus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetBean;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.view.PhotoDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.GlideImageUtils;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

/**
 * @description: 作品设置界面
 */

public class OpusSettingActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Filled by the generated view binder and set back to null when it unbinds.
     */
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
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.et_product_title)
    EditText etProductTitle;
    @BindView(R.id.title_num_tv)
    TextView titleNumTv;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.et_product_msg)
    EditText etProductMsg;
    @BindView(R.id.msg_num_tv)
    TextView msgNumTv;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    public final static String industryKey = "industry";
    public final static String purposeKey = "purpose";
    public final static String styleKey = "style";
    public final static String technologyKey = "technology";
    /**
     * Extra key under which the caller supplies the ProductGetBean read in initBehaviors.
     */
    public static String productBeanKey = "MyProductBean";
    public static final String dataListKey = "data_list";
    PhotoDialog photoDialog;
    protected TakePhoto takePhoto;
    /**
     * Saved by invoke when a permission check must wait, then handed back to PermissionManager in
     * onRequestPermissionsResult.
     */
    InvokeParam invokeParam;
    ResultListener presenter;
    /**
     * Only 0 is ever assigned, and takeSuccess acts only for 0, so every picked photo becomes the
     * share thumbnail.
     */
    int photoType = 0;
    private ProductGetBean productBean;
    private ProductGetBean.DataBean.ProductBean product;
    private String localImagePath;
    /**
     * Local path of the picked photo; nextStep uploads whenever this is non-blank.
     */
    private String newImagePath;
    private boolean hasNewImage;//是否修改了图片
    /**
     * Filled by encodeImagePath; becomes null if the photo could not be decoded, and request 22
     * then sends that null.
     */
    private String imageBase64 = "";
    private String title;
    private String productMsg;
    private String imageUrl;
    /**
     * Server address of the uploaded thumbnail taken from the request 22 reply and sent as
     * Share_img in request 39.
     */
    private String uploadedShareImg;
    /**
     * Comma-joined list built by joinDataList, only logged before request 39.
     */
    private String requestData;
    private String price;
    private boolean reservedFlag;
    private boolean spareFlag;
    private String pendingText = "";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_edit;
    }

    @Override
    protected void initData() {
        initBehaviors();
    }

    private void initBehaviors() {
        final Intent prevIntent = getIntent();
        // product is the nested bean whose share fields seed the editors and fill the defaults for
        // request 39.
        ProductGetBean productlist = (ProductGetBean) getIntent().getExtras().get(productBeanKey);
        Logger.d("initGetIntent-->:" + productlist.toString());
        if (productlist != null) {
            productBean = productlist;
            product = productBean.getData().getProduct();
        }
        // These four extras pass unchanged into request 39 as Title, Price, Description and
        // Cover_img; the screen never edits them.
        title = prevIntent.getStringExtra("title");
        price = prevIntent.getStringExtra("price");
        productMsg = prevIntent.getStringExtra("product_msg");
        imageUrl = prevIntent.getStringExtra("image_url");
        // The stored thumbnail is only loaded when non-blank; otherwise the ImageView keeps
        // whatever the layout shows.
        if (!AppUtils.isBlank(product.getShare_img())) {
            GlideImageUtils.loadImageByUrl(activityContext, product.getShare_img(), ivProductImg);
        }
    }

    /**
     * Joins the list with commas, e.g. ["a","b","c"] gives "a,b,c". requestData is reassigned each
     * pass, so the last pass leaves the full string. An empty list leaves requestData unchanged.
     */
    private void joinDataList(Intent prevIntent) {
        ArrayList<String> datalist = prevIntent.getStringArrayListExtra(dataListKey);
        StringBuilder toRequest = new StringBuilder();
        for (int i = 0; i < datalist.size(); i++) {
            toRequest.append(datalist.get(i).toString());
            if (i < datalist.size() - 1) {
                toRequest.append(",");
            }
            requestData = toRequest.toString();
        }
        Logger.d("toRequest-->:" + requestData);
    }

    @Override
    protected void initWidgets() {
        // The handler is given this activity as its callback, so replies arrive in onResult,
        // onError, onFailure and onStatus.
        presenter = new ApiErrorHandler(activityContext, this);
        showHint("分享");
        // Uses title, which initBehaviors must already have read from the intent; product must be
        // set there too.
        setTitleText(title);
        etProductTitle.setText(product.getShare_title());
        // Creates TakePhoto here because changeProductImg passes the takePhoto field to
        // PhotoDialog and needs it non-null.
        initViews();
        restartActivity();
    }

    /**
     * Fills the counters from the trimmed stored values, e.g. a title "Hello " gives "5/20" with
     * the cursor after "o". A description of 95 characters shows a capped "80/80".
     */
    private void restartActivity() {
        etProductTitle.setSelection(product.getShare_title().toString().trim().length());
        titleNumTv.setText(product.getShare_title().toString().trim().length() + "/20");
        etProductMsg.setText("" + product.getShare_description());
        if (etProductMsg.getText().toString().trim().length() >= 80) {
            msgNumTv.setText("80/80");
        } else {
            msgNumTv.setText(etProductMsg.getText().toString().trim().length() + "/80");
        }

    }

    @Override
    protected void initListeners() {
        // The watchers only update the counter and warn; they never cut the text. Both callbacks
        // test the limit, so one edit at 20 characters can show the toast twice.
        etProductTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 20) {
                    ToastUtils.show("作品名称最多20字");
                }
                // Counts the raw length here, while restartActivity counts trimmed length.
                titleNumTv.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 20) {
                    ToastUtils.show("作品名称最多20字");
                }
            }
        });
        etProductMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 80) {
                    ToastUtils.show("作品描述最多80字");
                }
                msgNumTv.setText(charSequence.length() + "/80");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 80) {
                    ToastUtils.show("作品描述最多80字");
                }
            }
        });
    }

    @OnClick(R.id.iv_product_img)
    public void changeProductImg() {
        photoType = 0;
        // The dialog drives the shared TakePhoto instance, so the picked image comes back through
        // takeSuccess.
        photoDialog = new PhotoDialog(activityContext, takePhoto, false);
        photoDialog.show();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // Saving is the same submit path as registerMessageReceiver: upload if a new image exists,
        // then edit.
        registerMessageReceiver();
    }

    /**
     * @Description: 下一步，分享
     */
    @OnClick(R.id.toolbar_right_tv)
    public void nextStep() {
        if (etProductTitle.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入分享标题");
        } else {
            // With a new image, request 22 runs first and its onResult fires request 39. Without
            // one, a stored thumbnail is required before request 39 is sent directly.
            if (!AppUtils.isBlank(newImagePath)) {
                requestData(22);
            } else {
                if (AppUtils.isBlank(product.getShare_img())) {
                    ToastUtils.show("请设置分享缩略图");
                    return;
                } else
                    requestData(39);
            }
            // Reached in the same call that issued the request, without waiting for onResult, so
            // the share menu can open before the save is answered.
            if (AppUtils.isBlank(etProductMsg.getText().toString().trim()) && AppUtils.isBlank(product.getShare_description())) {
                ToastUtils.show("请设置分享描述");
            } else {
                ShareMenuDialog dialog = new ShareMenuDialog(activityContext);
                // The third argument is always the stored share image; the fourth switches to the
                // local newImagePath once a photo was picked.
                String productUrl = product.getShare_img();
                if (hasNewImage) {
                    dialog.showShareDialog(new ShareBean(etProductTitle.getText().toString().trim(), etProductMsg.getText().toString().trim(), productUrl, newImagePath));
                } else {
                    dialog.showShareDialog(new ShareBean(etProductTitle.getText().toString().trim(), etProductMsg.getText().toString().trim(), productUrl, product.getShare_img()));
                }
            }
        }
    }

    /**
     * @Description: 提交修改
     */
    public void registerMessageReceiver() {
        // Without a connection no request is sent and the error view is shown instead.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (!hasNewImage) {
                requestData(39);
            } else {
                requestData(22);
            }
        } else {
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    /**
     * @Description: 图片上传
     */
    protected TakePhoto initViews() {
        // Created once and reused; wrapping with TakePhotoInvocationHandler routes permission
        // checks through invoke. Every lifecycle hook calls initViews, so the instance exists even
        // if those hooks run before initWidgets.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void requestData(int requestId) {
        if (requestId == 39) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("Id", product.getId() + "");
            requestParams.put("Title", title);
            requestParams.put("Cover_img", imageUrl + "");
            requestParams.put("Description", productMsg);
            requestParams.put("Url", product.getUrl());
            requestParams.put("Price", price + "");
            // uploadedShareImg comes from the request 22 reply; without a new image the stored
            // address is resent.
            if (hasNewImage) {
                requestParams.put("Share_img", uploadedShareImg);
            } else {
                requestParams.put("Share_img", product.getShare_img());
            }
            // A non-blank edited title is sent as typed, with surrounding spaces; a blank one
            // falls back to the stored share title, and the description below follows the same
            // rule.
            if (!AppUtils.isBlank(etProductTitle.getText().toString())) {
                requestParams.put("Share_title", etProductTitle.getText().toString());
            } else {
                requestParams.put("Share_title", product.getShare_title());
            }
            if (!AppUtils.isBlank(etProductMsg.getText().toString())) {
                requestParams.put("Share_description", etProductMsg.getText().toString());
            } else {
                requestParams.put("Share_description", product.getShare_description());
            }
            Logger.d("toRequest-->:" + requestData);
            presenter.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.EDIT_OPUS_INFO, requestParams);
        } else if (requestId == 22) {
            Map<String, String> requestParams = new HashMap<>();
            // imageBase64 is the JPEG encoded in encodeImagePath.
            requestParams.put("imageBase64", imageBase64);
            requestParams.put("fileName", ".png");
            presenter.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMG, requestParams);
        }
    }

    @Override
    public void onResult(int requestId, String str) {
        Logger.d("str-->" + str);
        if (requestId == 22) {
            try {
                JSONObject jsonObj = new JSONObject(str);
                // optString yields "" when "data" is missing, and request 39 still fires, then
                // carrying an empty Share_img.
                uploadedShareImg = jsonObj.optString("data");
                requestData(39);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (requestId == 39) {
                    JSONObject jsonObj = new JSONObject(str);
                    // Only the string code "200" confirms success; any other code passes silently.
                    // The event tells other screens to reload their work list.
                    if (jsonObj.optString("code").equals("200")) {
                        ToastUtils.show("修改成功");
                        EventBus.getDefault().post(new PostResult("work_refresh_network"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int requestId, String msg) {
        ToastUtils.show(msg);
        Logger.d("msg-->" + msg);
    }

    @Override
    public void onFailure(int requestId, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onStatus(int requestId, boolean isStart) {
        if (isStart) {
            // Only the upload shows a loading dialog, but any request finishing dismisses it.
            switch (requestId) {
                case 22:
                    showLoading("图片上传中...", false);
                    break;
                default:
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // TakePhoto keeps its own state across recreation; super hands outState on to
        // onSaveInstanceState(Bundle), which saves it together with the activity state.
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the same bundle before the activity saves.
        initViews().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // TakePhoto's onCreate reads back what it saved, and it runs before super restores the
        // views.
        initViews().onCreate(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is translated for TakePhoto and, with the invokeParam kept by
        // invoke, resumes the pending camera or gallery call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are handed to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        initViews().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (photoType == 0) {
            // The original, unprocessed file path is used both for the preview and for encoding.
            newImagePath = result.getImage().getOriginalPath();
            Logger.d("imageUrl-->" + newImagePath);
            hasNewImage = true;
            GlideImageUtils.loadImageByUrl(activityContext, newImagePath, ivProductImg);
            encodeImagePath(newImagePath);
        }
    }

    /**
     * Path to Base64 goes through four steps. The file becomes a content URI, MediaStore decodes
     * it to a Bitmap, the Bitmap is compressed to JPEG and then Base64-encoded. A decode failure
     * leaves bitmap null, so imageBase64 becomes null.
     */
    private void encodeImagePath(String originalPath) {
        File file = new File(originalPath);
        Uri uri = Uri.fromFile(file);
        if (hasNewImage) {
            localImagePath = originalPath;
        }
        Bitmap bitmap = null;
        if (uri != null) {
            bitmap = uriToBitmap(uri);
        }
        imageBase64 = bitmapToBase64(bitmap);
    }

    /**
     * bitmap转base64
     *
     * @param bitmap
     * @return string
     */
    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {

        // Returns null for a null bitmap. Quality 30 trades detail for a smaller upload.
        // Base64.DEFAULT inserts line breaks in the output.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // bytes, and the second close in finally is harmless.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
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
            // Any decode error is logged and swallowed, giving null.
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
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
        // Checks the permissions needed by the method TakePhoto is about to run. On WAIT the
        // request is kept so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
