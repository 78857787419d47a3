/*
 * Screen for sharing a material item: it shows a picture, a title and a description, and opens a
 * share menu once all three are filled. initData reads a material id and start type from the
 * intent and requests the item's detail (code 148 or 151). onResult dispatches by request code:
 * detail responses fill the picture, title fields and counter through showMaterial, and an upload
 * response (22) stores the returned path. Picking an image from the gallery leads to
 * onActivityResult, which base64-encodes it and starts the upload. sharePicturePath is the state
 * shared by preview, upload and share validation; sharing is refused until a detail or upload
 * response has set it.
 */
package com.selnodex.itop.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MaterialDetailBean;
import com.selnodex.itop.model.PictureBean;
import com.selnodex.itop.model.ShareBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.AppUtils;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;

/**
 * 我的素材分享
 */
public class MaterialShareActivity extends BaseActivity implements RequestCallback2 {

    /**素材id*/
    private String materialId;
    /** 素材详情页跳转到此页标志*/
    public static final String EXTRA_START_TYPE = "start_type";
    /** 素材详情对应ID */
    public static final String EXTRA_MATERIAL_ID = "material_id";
    /**
     * The start type picks the detail endpoint: 0 sends request 148 to MATERIAL_DETAIL, 1 sends
     * request 151 to MATERIAL_DETAIL_ALT.
     */
    public static final int START_TYPE_DEFAULT = 0;
    public static final int START_TYPE_ALT = 1;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv; //分享
    @BindView(R.id.et_share_title)
    EditText mEtShareTitle;
    @BindView(R.id.et_share_msg)
    EditText mEtProductMsg;
    @BindView(R.id.msg_num_tv)
    TextView mMsgNumTv;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Replaced wholesale by a gallery result, appended to by showMaterial, and cleared and
     * refilled before each preview.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Passed to forResult and matched in onActivityResult to recognise the gallery's reply.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    /**
     * Requests go out through this with a request code; the code is what onResult, onError,
     * onFailure and onStatus switch on.
     */
    private ApiErrorHandler presenter;
    /**
     * Encoded form of the last picked image, sent as imageBase64 by request 22.
     */
    private String pictureBase64;
    /**
     * Starts null; set from the detail's cover image or from the upload response, not from the
     * local file path.
     */
    private String sharePicturePath;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // Created first because the detail request below sends through it.
        presenter = new ApiErrorHandler(this, this);
        mToolbarRightTv.setText("分享");
        materialId = getIntent().getStringExtra(EXTRA_MATERIAL_ID);
        // Without an id no detail is requested and the screen starts empty.
        if(!TextUtils.isEmpty(materialId)){
            Logger.d("素材id--->:" + materialId);
            //根据不同类别请求素材详情
            switch (getIntent().getIntExtra(EXTRA_START_TYPE, 0)) {
                case START_TYPE_DEFAULT:
                    requestData(148);
                    break;
                case START_TYPE_ALT:
                    requestData(151);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_share;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initListeners() {
        mEtProductMsg.addTextChangedListener(msgTextWatcher);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.iv_share, R.id.tv_click_share_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks the inputs and, if they pass, opens the share menu.
            case R.id.toolbar_right_tv:  //分享
                registerMessageReceiver();
                break;
            case R.id.iv_share:  //分享图   进行放大
                // Rebuilds the list to hold just the current share picture so that preview index 0
                // shows it.
                selectedMedia.clear();
                LocalMedia media = new LocalMedia();
                media.setPath(sharePicturePath);
                selectedMedia.add(media);
                PictureSelector.create(MaterialShareActivity.this).externalPicturePreview(0, selectedMedia);
                break;
            case R.id.tv_click_share_picture:  //进入相册
                // Opens the single-image gallery picker.
                initViews();
                break;
        }
    }

    /**
     * 信息输入监听器
     */
    TextWatcher msgTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the typed length against 150, e.g. 12 characters gives "12/150";
            // the watcher itself does not cut input at 150.
            mMsgNumTv.setText(s.length() + "/" + 150);
        }
    };

    /*校验输入并弹出分享菜单*/
    private void registerMessageReceiver() {
        if (TextUtils.isEmpty(sharePicturePath)) {
            ToastUtils.show("请选择分享图片");
        } else if (TextUtils.isEmpty(mEtShareTitle.getText().toString().trim())) {
            ToastUtils.show("请填写分享标题");
        } else if (TextUtils.isEmpty(mEtProductMsg.getText().toString().trim())) {
            ToastUtils.show("请填写分享描述");
        } else {
            // The title is kept untrimmed while the description is trimmed; both were checked in
            // trimmed form above.
            String shareTitle = mEtShareTitle.getText().toString();
            String shareText = mEtProductMsg.getText().toString().trim();
            if (StringUtil.isEmpty(sharePicturePath) || AppUtils.isBlank(shareTitle) || AppUtils.isBlank(shareText)) {
                ToastUtils.show("分享失败");
            } else {
                // The same server path is given for both picture arguments of the share bean.
                ShareBean shareBean = new ShareBean(shareTitle, shareText, sharePicturePath, sharePicturePath);
                ShareMenuDialog menuDialog = new ShareMenuDialog(activityContext, 2);
                menuDialog.showShareDialog(shareBean);
            }
        }
    }

    /**
     * Configures the picker for exactly one image (min and max 1), with a camera option,
     * compression and an 8 MB limit; the choice arrives in onActivityResult under
     * REQUEST_CODE_GALLERY.
     */
    private void initViews() {
        PictureSelector.create(MaterialShareActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewVideo(true)                     // 是否可预览视频
                .enablePreviewAudio(true)               // 是否可播放音频
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)                       // 图片列表点击 缩放效果
                .setOutputCameraPath("/hzq")            // 自定义拍照保存路径
                .compress(true)                         //是否压缩
                .glideOverride(160, 160)                // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(true)                   // 是否开启点击声音
                .recordVideoSecond(60 * 60 * 2)         //  录制视频秒数
                .setSelectMaxSizeMb(8)
                .forResult(REQUEST_CODE_GALLERY); // 结果回调onActivityResult
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current picture, encoding and share path unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY: //相册回执
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // Each returned item is encoded and uploaded, and each overwrites pictureBase64.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    String path = selectedMedia.get(i).getPath();
                    // The Uri is built only when the path is not null.
                    Uri uri = path != null ? Uri.fromFile(new File(path)) : null;
                    // With a null path the bitmap stays null, and the blank check below decides
                    // whether anything is uploaded.
                    Bitmap bitmap = null;
                    if (path != null) {
                        // The preview shows the local file at once, but sharePicturePath changes
                        // only when the upload response arrives.
                        GlideImageUtils.loadImageByUrl(this, path, mIvShare);
                        bitmap = AppUtils.getBitmapFromUri(activityContext, uri);
                    }
                    pictureBase64 = AppUtils.bitmapToBase64(bitmap);
                    if (!AppUtils.isBlank(pictureBase64))
                        requestData(22);  //图片上传
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the parameters for the given code and sends them to its endpoint; an unknown code
     * sends nothing.
     */
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 22://图片上传
                Map<String, String> params = new HashMap<>();
                params.put("imageBase64", pictureBase64);
                // fileName carries just the extension, not a full name.
                params.put("fileName", ".png");
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 148://请求素材详情
                // Both detail requests send the same id parameter and differ only in endpoint.
                Map<String, String> materialParams_c = new HashMap<>();
                materialParams_c.put("id", materialId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.MATERIAL_DETAIL, materialParams_c);
                break;
            case 151://请求素材详情
                Map<String, String> materialParams_g = new HashMap<>();
                materialParams_g.put("id", materialId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.MATERIAL_DETAIL_ALT, materialParams_g);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 22://图片上传
                // The uploaded picture's path comes back in the bean's data and becomes the path
                // used for preview and sharing.
                PictureBean picBean = GsonUtil.fromJson(response, PictureBean.class);
                sharePicturePath = picBean.getData();
                break;
            case 148://素材显示
                showMaterial(response);
                break;
            case 151://素材显示
                showMaterial(response);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // An error only shows its message; no field is reset.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // Handled the same as onError.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onStatus(int requestCode, boolean isShow) {
        // A loading dialog with upload text appears only for codes 22 and 138; any hide call
        // dismisses it whatever the code.
        if (isShow) {
            switch (requestCode) {
                case 22:
                case 138:
                    showLoading("图片上传中...", true);
                    break;
            }
        } else dismissLoading();
    }


    /**
     * 素材详情显示
     */
    private void showMaterial(String response) {
        MaterialDetailBean materialDetailBean = GsonUtil.fromJson(response, MaterialDetailBean.class);
        MaterialDetailBean.DataBean dataBean = materialDetailBean.getData();
        // A response without data leaves the screen as it was.
        if(dataBean!=null){
            String coverImg = dataBean.getCoverImg();
            // A non-empty cover image becomes the share picture and is added to the preview list.
            if(!TextUtils.isEmpty(coverImg)){
                GlideImageUtils.loadImageByUrl(this, coverImg, mIvShare);
                sharePicturePath = coverImg;
                LocalMedia media = new LocalMedia();
                media.setPath(sharePicturePath);
                selectedMedia.add(media);
            }
            String title = dataBean.getTitle();
            mToolbarTitle.setText(title);
            // The one title fills the toolbar, the share title and the description.
            mEtShareTitle.setText(title);
            mEtProductMsg.setText(title);
            // A missing title counts as zero characters.
            mMsgNumTv.setText((title == null ? 0 : title.length()) + "/" + 150);
        }
    }
}
