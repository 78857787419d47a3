/*
 * Runs a feedback screen where the user types at most 100 characters and may attach up to
 * maxSelectNum images. Each time the selection changes, initBehaviors base64-encodes the local
 * images and sends them with flag 160, and the returned string is kept in uploadedFileUrl.
 * submit() then sends the text, type "1" and that string with flag 29. Both requests go through
 * presenter, and the results come back through the RequestCallback2 methods, told apart by flag.
 * imageUploading and uploadedFileUrl are shared by submit, initBehaviors and the callbacks, and
 * they decide whether a tap submits, waits or uploads again.
 */
package com.selnodex.itop.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.video.FullyGridLayoutManager;
import com.selnodex.itop.adapter.video.GridImageAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.DefalutBean;
import com.selnodex.itop.model.MostPictureBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHelper;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DensityUtils;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/*
功能：意见反馈
*/
public class FeedbackActivity extends BaseActivity implements RequestCallback2, GridImageAdapter.OnAddClickListener {
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.return_back)
    ImageView returnBack;

    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;

    @BindView(R.id.value_ed)
    EditText valueEd;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.comment_btn)
    CardView commentBtn;

    @BindView(R.id.num_tv)
    TextView numTv;

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;

    /**
     * Built in initViews around the same list as selectedMedia, and handed the new list again
     * whenever onActivityResult replaces it.
     */
    private GridImageAdapter adapter;

    /**
     * Caps both the adapter's grid and the picker's selection.
     */
    private int maxSelectNum = 3;

    /**
     * Replaced, not mutated, after each picker result, so anything holding the old list must be
     * given the new one.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    ResultListener presenter;

    /**
     * 上传附件返回的数据
     */
    private String uploadedFileUrl = "";
    /**
     * True from the moment initBehaviors sends flag 160 until onResult, onError or onFailure
     * receives that flag.
     */
    private boolean imageUploading = false;
    public static String emptyText = "";
    /**
     * 待上传的图片
     */
    private List<MostPictureBean> pictureBeans;
    @BindView(R.id.tvbtn_add_feedback)
    TextView tvbtnAddFeedback;


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        initViews();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_messageedit;
    }

    @Override
    protected void initWidgets() {
        setTitleText("意见反馈");
        // The activity is passed as both context and callback, so replies to sendParams arrive in
        // onResult, onError, onFailure and onStatus.
        presenter = new ApiErrorHandler(this, this);
        // With this filter the text never exceeds 100 characters, so the length checks in the
        // watcher fire exactly when the text is at 100.
        valueEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

    }

    @Override
    protected void initListeners() {
        valueEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 100 characters this toast and the one in afterTextChanged both fire for the
                // same edit.
                if (s.length() >= 100) {
                    ToastUtils.show("反馈最多100字");
                }
                // For example, 37 typed characters show "37/100".
                numTv.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 100) {
                    ToastUtils.show("反馈最多100字");
                }
            }
        });

    }

    @OnClick(R.id.tvbtn_add_feedback)
    public void submit() {
        // The checks run in order: empty text first, then an upload still running, then images
        // without a stored result, and only then a real submit.
        if (StringUtil.hasEmpty(new EditText[]{valueEd})) {
            ToastUtils.show("内容不能为空");
        } else if (imageUploading) {
            ToastUtils.show("图片上传中...");
        } else if (!selectedMedia.isEmpty() && uploadedFileUrl.isEmpty()) {
            // For example, after a failed upload the images stay selected but uploadedFileUrl is
            // "", so this tap uploads again and a further tap is needed to submit.
            initBehaviors();
        } else {
            registerMessageReceiver();

        }
    }


    private void registerMessageReceiver() {
        // When offline, no request is made and only the error view is shown.
        if (NetworkUtils.isNetworkAvailable(this.activityContext)) {
            requestData(29);
        } else {
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    @Override
    public void requestData(int flag) {
        // Flag 29 sends the feedback and flag 160 uploads the images. The callbacks branch on the
        // same two values.
        if (flag == 29) {
            Map<String, String> map = new HashMap<>();
            // submit() holds back while an image upload is pending or missing, so "File" belongs
            // to the current selection.
            map.put("Content", "" + valueEd.getText().toString());
            map.put("FeedBackType", "1");
            map.put("File", uploadedFileUrl);

            presenter.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.ADD_FEEDBACK, map);

        } else if (flag == 160) {
            Map<String, String> map = new HashMap<>();
            // An empty list is still sent, which happens when every selected path starts with
            // "http".
            if (pictureBeans != null) {
                map.put("base64FileListJson", GenericJsonParser.toPictureJson(pictureBeans).toString());
                presenter.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGES, map);

            }


        }


    }

    @Override
    public void onResult(int flag, String resultString) {
        Logger.d("getRequestData--->:hahah ");
        if (flag == 160) {

            // Cleared before parsing, so submit is unblocked even when the reply has no data. In
            // that case uploadedFileUrl stays "" and the next submit uploads again.
            imageUploading = false;
            DefalutBean model = GsonUtil.fromJson(resultString, DefalutBean.class);
            if (model != null && model.getData() != null) {
                uploadedFileUrl = model.getData();
            }


        } else if (flag == 29) {
            // Runs only after the flag 29 request succeeds. The activity then closes.
            ActivityHelper.afterSubmit(this);
            finish();
        }

    }

    @Override
    public void onError(int flag, String resultString) {
        // Clearing the flag here and in onFailure keeps a failed upload from blocking submit
        // forever. The message is shown for either flag.
        if (flag == 160) {
            imageUploading = false;
        }
        ToastUtils.show(resultString);

    }

    @Override
    public void onFailure(int flag, String resultExcep) {
        if (flag == 160) {
            imageUploading = false;
        }
        ToastUtils.show(resultExcep);
    }

    @Override
    public void onStatus(int flag, boolean isDialog) {
        // Flag 160 gets its own upload message, while other requests show the default loading
        // view.
        if (isDialog) {
            if (flag == 160) {
                showLoading("图片上传中...", true);
            } else {
                showLoading(true);
            }
        } else {
            dismissLoading();
        }
    }


    private void initViews() {

        // The three columns match the three passed to the spacing decoration and the default
        // maxSelectNum of 3.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, true);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, this);
        // The 10 dp spacing is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 10.0f), false));

        adapter.setMedias(selectedMedia);
        adapter.setMaxSelectNum(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // With no images there is nothing to preview, so the click is ignored.
                if (selectedMedia.isEmpty()) {
                } else {
                    // 预览图片
                    PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectedMedia);

                }
            }
        });
        adapter.setOnRemovItemPositionClickListener(new GridImageAdapter.OnRemovePositionListener() {
            @Override
            public void onRemovePosition(int position) {
                // Removing any single image clears the whole uploaded reference and uploads the
                // remaining images again.
                uploadedFileUrl = "";
                // If the list is now empty, initBehaviors does nothing, so the reference stays ""
                // and submit sends the text alone.
                initBehaviors();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code passed to forResult in onAddClick.
            case 188:
                // A cancelled picker leaves the previous selection and its uploaded reference
                // untouched.
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    // The adapter still holds the old list, so it is given the new instance before
                    // it redraws.
                    adapter.setMedias(selectedMedia);
                    adapter.notifyDataSetChanged();

                    // Uploading starts as soon as images are picked, before the user taps submit.
                    initBehaviors();

                }
                break;


        }

    }

    private void initBehaviors() {
        pictureBeans = new ArrayList<>();
        if (!selectedMedia.isEmpty()) {
            for (int k = 0; k < selectedMedia.size(); k++) {
                MostPictureBean pictureBean = new MostPictureBean();
                // Paths starting with "http" are skipped, so only local images are encoded. For
                // example, three picks with one remote path give two beans.
                if (!selectedMedia.get(k).getPath().startsWith("http")) {
                    // Reads the compressed copy, which exists because the picker is opened with
                    // compress(true).
                    Uri uri = Uri.fromFile(new File(selectedMedia.get(k).getCompressPath()));
                    Bitmap bitmap = null;
                    if (uri != null) {
                        bitmap = AppUtils.getBitmapFromUri(this, uri);
                    }
                    pictureBean.setImageBase64(AppUtils.bitmapToBase64(bitmap));
                    // Each image is sent with the same ".png" file name.
                    pictureBean.setFileName(".png");
                    pictureBeans.add(pictureBean);
                }
            }
            // The old reference is cleared first so submit can't send it for the new selection,
            // and imageUploading blocks submit until the upload replies.
            uploadedFileUrl = "";
            imageUploading = true;
            requestData(160);
        }

    }


    @Override
    public void onAddClick() {

        // Opens an image-only picker with a camera option, compression, and a limit of 1 to
        // maxSelectNum images. The current selection is passed in so earlier picks stay chosen,
        // and the result returns to onActivityResult with code 188.
        PictureSelector.create(FeedbackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .setOutputCameraPath("/i-TOP/Pictures/")  // 自定义拍照保存路径
                .compress(true)// 是否压缩
                .glideOverride(160, 160)
                .openClickSound(true) // 是否开启点击声音
                .videoQuality(1)// 视频录制质量
                .recordVideoSecond(7200)// 视频录制秒数
                .setSelectMaxSizeMb(50)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

}
