/*
 * Lets a user create a material item or edit an existing one. The form takes a name, a type and a
 * style chosen from wheel dialogs, a price, up to five custom tags, a cover image and a material
 * image. initData requests the type and style lists. When the style list arrives, initViews reads
 * the start intent, and in edit mode with an id it requests the detail that prefills the form.
 * Each picked image is decoded, base64-encoded and uploaded at once. The URL returned by the
 * upload is kept for the final add or edit request that checkAndSubmit sends. Every request goes
 * out through requestData and comes back through onResult, keyed by the same request-type code.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.GetMaterialTypeBean;
import com.selnodex.itop.model.ImagesTagLisBean;
import com.selnodex.itop.model.MaterialDetailBean;
import com.selnodex.itop.model.PictureBean;
import com.selnodex.itop.view.WheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DensityUtils;
import unnamed.GalleryUriProvider;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.NetworkUtils;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.SimpleTextWatcher;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ToastUtils;

/**
 * 功能描述:添加素材
 */
public class AddOrEditMaterialActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener,
        InvokeListener {

    /**
     * These are intent extra keys the caller sets: the start type and, for editing, the material
     * id and the type text to display.
     */
    public static final String KEY_START_TYPE = "start_type";
    public static final String KEY_MATERIAL_ID = "material_id";
    public static final String KEY_MATERIAL_TYPE = "material_type";
    /**
     * These are the startType values. Any other start value leaves the title unset and makes
     * submit send no request.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    public static final int PICK_COVER = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * These network request codes are passed to requestData and come back as the requestType of
     * the callbacks below, so each must differ from the others.
     */
    private static final int REQUEST_MATERIAL_TYPE = 140;
    private static final int REQUEST_MATERIAL_STYLE = 141;
    private static final int REQUEST_ADD_MATERIAL = 146;
    private static final int REQUEST_EDIT_MATERIAL = 147;
    private static final int REQUEST_GET_MATERIAL_DETAIL = 148;
    private static final int REQUEST_COVER_UPLOAD = 153;
    private static final int REQUEST_MATERIAL_UPLOAD = 154;
    /**
     * These picker kinds are used only by showPickerDialog to choose the title and decide which
     * list the wheel index is resolved against.
     */
    private static final int REQUEST_MATERIAL_TYPE_CHOOSE = 0;
    private static final int REQUEST_MATERIAL_STYLE_CHOOSE = 1;

    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.tv_style) TextView mTvStyle;
    @BindView(R.id.et_price) EditText mEtPrice;
    @BindView(R.id.et_table) EditText mEtTable;
    @BindView(R.id.tv_table_count) TextView mTvTableCount;
    @BindView(R.id.tv_confirm) TextView mTvConfirm;
    @BindView(R.id.fl_cover_img) FrameLayout mIvCoverImg;
    @BindView(R.id.iv_img_bg) ImageView mIvImgBg;
    @BindView(R.id.iv_img_icon) ImageView mIvImgIcon;
    @BindView(R.id.fl_material) FrameLayout mFlMaterial;
    @BindView(R.id.iv_material_img_bg) ImageView mIvMaterialImgBg;
    @BindView(R.id.iv_material_img_icon) ImageView mIvMaterialImgIcon;
    @BindView(R.id.tagFlow) TagFlowLayout mTagFlowLayout;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar_rightTv) TextView mToolbarRightTv;

    /**
     * Created in initData with this activity, and every requestData call is sent through it.
     */
    private ApiErrorHandler requestPresenter;
    /**
     * This dialog is replaced on each showPickerDialog call, and its buttons dismiss whichever
     * dialog the field holds when they are clicked.
     */
    private Dialog pickerDialog;
    /**
     * Set in getTakePhoto, which initData calls, so it exists before any picker click reaches
     * onClick.
     */
    protected TakePhoto takePhoto;
    /**
     * Saved by invoke when a permission check must wait for the user, and handed back to the
     * library in onRequestPermissionsResult.
     */
    private InvokeParam pendingInvokeParam;
    private String typeKey;                                 //点击选择的类型key

    private int startType;
    /**
     * Stays 0 until a style is picked or matched from the detail reply, and is sent as TagId.
     */
    private int selectedTagID;
    private String customTagJson;
    /**
     * These hold the encoded image only long enough for requestData to put it into the upload
     * parameters.
     */
    private String imageBase64;
    /**
     * This URL and materialDataUrl come from an upload reply or from the detail reply. Submit
     * refuses to proceed while either is empty, so an image whose upload has not answered yet
     * counts as not chosen.
     */
    private String coverImgUrl;                 //封面图片
    private String materialImageBase64;
    private String materialDataUrl;
    private String materialId;

    /**
     * tagNames is the adapter's own copy, while selectedTags holds the tags the user has added, in
     * display order.
     */
    private List<String> tagNames = new ArrayList<>();
    private List<String> selectedTags = new ArrayList<>();
    /**
     * The wheel shows typeNames, and the chosen index is looked up in typeBeans, so index i in
     * both must refer to the same type.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<GetMaterialTypeBean.DataBean> typeBeans = new ArrayList<>();
    /**
     * Both lists are filled in the same loop in showStyleList, so index i of styleNames names
     * styleBeans.get(i).
     */
    private ArrayList<String> styleNames = new ArrayList<>();
    private List<ImagesTagLisBean.DataBean> styleBeans = new ArrayList<>();
    /**
     * Set just before a picker starts and read later in takeSuccess, which is how the result is
     * routed to cover or material.
     */
    private int pickMode = 1;                       //1-封面，2-素材

    @Override
    protected boolean isEventBusEnabled() { return false; }

    @Override
    protected void initData() {
        // Created before the two requests below, because requestData sends through it.
        requestPresenter = new ApiErrorHandler(this, this);
        // Building takePhoto here ensures the image pickers in onClick have an instance.
        getTakePhoto();

        requestData(REQUEST_MATERIAL_TYPE);             //获取素材类型
        // The two list requests run independently. initViews waits for the style reply, because
        // the detail prefill matches its tag id against styleBeans.
        requestData(REQUEST_MATERIAL_STYLE);            //获取素材标签
    }

    /**
     * Called from showStyleList rather than from initData, so in edit mode the detail request is
     * sent only after styleBeans is filled.
     */
    private void initViews() {
        startType = getIntent().getIntExtra(KEY_START_TYPE, TYPE_ADD);
        switch (startType) {
            case TYPE_ADD:
                mToolbarTitle.setText("添加素材");
                break;
            case TYPE_EDIT:
                // The type text comes straight from the intent. With an empty id the title stays
                // unchanged and no detail is fetched.
                materialId = getIntent().getStringExtra(KEY_MATERIAL_ID);
                mTvType.setText(getIntent().getStringExtra(KEY_MATERIAL_TYPE));
                if (!TextUtils.isEmpty(materialId)) {
                    Logger.d("素材id--->:"+materialId);
                    mToolbarTitle.setText("编辑素材");
                    requestData(REQUEST_GET_MATERIAL_DETAIL);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_material;
    }

    @Override
    protected void initWidgets() {
        mToolbarRightTv.setTextColor(getResources().getColor(R.color.color_333));
        mToolbarRightTv.setText("提交");
    }

    @Override
    protected void initListeners() {
        // Only the tag counter watcher is attached here.
        mEtTable.addTextChangedListener(tableCountWatcher);     //标签输入字数显示
    }

    /**
     * 价格输入监听--范围限制
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                Integer integer = Integer.valueOf(editable.toString().trim());
                Logger.d("afterTextChanged--->:"+integer);
                if (integer > 180 || integer < 0) {
                    ToastUtils.show("价格只能是0-188元");
                }
            }
        }
    };

    /**
     * 标签输入监听--长度显示
     */
    TextWatcher tableCountWatcher = new SimpleTextWatcher() {
        // This only displays the current length, for example "abc" shows "3/8", and nothing here
        // limits what can be typed.
        @Override
        public void afterTextChanged(Editable editable) {
            mTvTableCount.setText(editable.length() + "/8");
        }
    };

    /**
     * 显示标签列表
     */
    public void showTags(final List<String> selectedTagList) {
        // The list is copied rather than aliased because the adapter holds tagNames while the
        // caller keeps mutating selectedTags.
        tagNames.clear();
        if (selectedTagList != null) {
            for (int i = 0; i < selectedTagList.size(); i++) {
                tagNames.add(selectedTagList.get(i));
            }
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        mTagFlowLayout.setAdapter(new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                View view = inflater.inflate(R.layout.item_material_tagle, mTagFlowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.text_item);
                tv.setText(name);
                return view;
            }
        }, 0);

        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() { //点击取消
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes selectedTags because tagNames was copied from it in the
                // same order. For example, with tags [a, b, c], tapping b removes index 1 and
                // redraws [a, c].
                selectedTags.remove(position);
                showTags(selectedTags);
                return true;
            }
        });
    }

    @OnClick({R.id.tv_type, R.id.iv_type, R.id.tv_style, R.id.iv_style, R.id.tv_cover, R.id.iv_img_bg, R.id.iv_img_icon,
            R.id.tv_confirm, R.id.fl_material, R.id.iv_material_img_bg, R.id.iv_material_img_icon, R.id.toolbar_rightTv})
    public void onClick(View view) {
        DensityUtils.adjustDensity(this, 73.3f);
        switch (view.getId()) {
            case R.id.tv_type:
            case R.id.iv_type:
                // The picker opens only once the type list has arrived; before that the click does
                // nothing.
                if (typeNames.size() > 0 && typeNames != null) {
                    Logger.d("类型--->:"+typeNames.toString());
                    showPickerDialog(REQUEST_MATERIAL_TYPE_CHOOSE, mTvType, typeNames);    //选择类型
                }
                break;
            case R.id.tv_style:
            case R.id.iv_style:
                // The check is on styleBeans while the dialog shows styleNames, which works
                // because the two lists are filled together.
                if (styleBeans.size() > 0 && styleBeans != null) {
                    Logger.d("标签--->:"+styleBeans.toString());
                    showPickerDialog(REQUEST_MATERIAL_STYLE_CHOOSE, mTvStyle, styleNames);  //选择风格
                }
                break;
            case R.id.tv_cover:
            case R.id.iv_img_bg:
            case R.id.iv_img_icon:                      //封面
                pickMode = 1;
                // The cover is picked from the gallery with a 1:1 crop aspect and a 670x500 output
                // size. The result arrives in takeSuccess with pickMode 1.
                CropOptions options = new CropOptions.Builder().setAspectY(1).setAspectX(1).setOutputY(500).setOutputX(670).setWithOwnCrop(false).create();
                takePhoto.onPickFromGalleryWithCrop(GalleryUriProvider.getUri(activityContext), options);
                break;
            case R.id.fl_material:
            case R.id.iv_material_img_bg:
            case R.id.iv_material_img_icon:             //素材
                pickMode = 2;
                // The material is picked without cropping, with a limit of one image, and the
                // result arrives in takeSuccess with pickMode 2.
                takePhoto.onPickMultiple(1);            //选择素材(1个)
                break;
            case R.id.tv_confirm:
                // Blank text is ignored. Because the size check is below 5, tags can be added at
                // sizes 0 through 4, giving at most five. Duplicates are not checked.
                String labelName = mEtTable.getText().toString().trim();    //添加标签
                if (!TextUtils.isEmpty(labelName)) {
                    if (selectedTags.size() < 5) {
                        selectedTags.add(labelName);
                        showTags(selectedTags);
                        // The box is cleared only when the tag was added, so a refused sixth tag
                        // stays in the field.
                        mEtTable.setText("");
                    } else {
                        ToastUtils.show("最多只能添加5个标签");
                    }
                }
                break;
            case R.id.toolbar_rightTv:                  //提交--请求接口
                checkAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 必填项校验，通过后提交
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtils.show("请填写名称");
        } else if (TextUtils.isEmpty(mTvType.getText().toString().trim())) {
            ToastUtils.show("请选择类型");
        } else if (TextUtils.isEmpty(mTvStyle.getText().toString().trim())) {
            ToastUtils.show("请选择风格");
        } else if (TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
            ToastUtils.show("请填写价格");
        } else if (Integer.valueOf(mEtPrice.getText().toString().trim()) > 188 || Integer.valueOf(mEtPrice.getText().toString().trim()) < 0) {
            ToastUtils.show("价格只能是0-188元");
        } else if (TextUtils.isEmpty(coverImgUrl)) {
            ToastUtils.show("请选择封面");
        } else if (TextUtils.isEmpty(materialDataUrl)) {
            ToastUtils.show("请选择素材");
        } else {
            // Must run before requestData, because the add and edit parameters read customTagJson.
            buildCustomTagJson();      //提交
            // The mode decides the request. Only edit sends materialId as Id.
            switch (startType) {
                case TYPE_ADD:
                    requestData(REQUEST_ADD_MATERIAL);      //添加素材
                    break;
                case TYPE_EDIT:
                    requestData(REQUEST_EDIT_MATERIAL);       //修改素材
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选项弹窗--公共
     */
    private void showPickerDialog(final int pickType, View view, final ArrayList<String> nameList) {
        final TextView textView = (TextView) view;
        View pickerView = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        TextView tvTitle = (TextView) pickerView.findViewById(R.id.tv_pop_title);
        final WheelView myWheelView = (WheelView) pickerView.findViewById(R.id.select_et);

        switch (pickType) {
            case REQUEST_MATERIAL_TYPE_CHOOSE:
                tvTitle.setText("选择类型");
                break;
            case REQUEST_MATERIAL_STYLE_CHOOSE:
                tvTitle.setText("选择风格");
                break;
            default:
                break;
        }
        myWheelView.setData(nameList);
        // If the user confirms without scrolling, the first entry is taken.
        myWheelView.setDefault(0);

        /**
         * 确认按钮
         */
        pickerView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible text and the stored key or id are updated together, so the displayed
                // choice and the submitted value agree.
                textView.setText(myWheelView.getSelectedText());
                int selected = myWheelView.getSelected();
                switch (pickType) {
                    case REQUEST_MATERIAL_TYPE_CHOOSE:
                        Logger.d("类型--->:"+typeBeans.get(selected).getValue());
                        Logger.d("类型--->:"+typeBeans.get(selected).getKey());
                        // typeKey is set from the type list entry at the wheel's index.
                        typeKey = typeBeans.get(selected).getKey();         //获取素材类型id--key
                        break;
                    case REQUEST_MATERIAL_STYLE_CHOOSE:
                        // The style's numeric id becomes selectedTagID, which is sent as TagId.
                        selectedTagID = styleBeans.get(selected).getId();   //获取素材标签id
                        break;
                    default:
                        break;
                }
                pickerDialog.dismiss();
            }
        });

        /**
         * 取消按钮
         */
        pickerView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });

        /**
         * 弹框样式
         */
        pickerDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(pickerView);
        pickerDialog.setCancelable(true);
        // The dialog spans the screen width with content height and is centered.
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
        pickerDialog.show();
    }

    /**
     * 自定义标签转成json
     */
    private void buildCustomTagJson(){
        // Serialized at submit time, so only the tags still in selectedTags are sent.
        customTagJson = GsonUtil.toJson(selectedTags);
    }

    @Override
    public void requestData(final int RequestType) {
        Map<String, String> params;
        switch (RequestType) {
            case REQUEST_MATERIAL_TYPE:                     //获取素材类型
                params = new HashMap<>();
                params.put("clientType", "Android");
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.GET_MATERIAL_TYPE, params);
                break;
            case REQUEST_MATERIAL_STYLE:                    //获取素材标签
                HashMap<String, String> params2  = new HashMap<>();
                // The style list request goes out with an empty parameter map.
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.GET_IMAGES_TAG_LIST, params2);
                break;
            case REQUEST_COVER_UPLOAD:                      //素材封面
                params = new HashMap<>();
                // The cover and material uploads use the same endpoint. They differ only in
                // materialUploadType and in which base64 string they send.
                params.put("materialType", "1");
                params.put("materialUploadType", "1");
                params.put("imageBase64", imageBase64);
                params.put("fileName", ".png");
                params.put("isCompress", "false");
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.UPLOAD_MATERIAL_IMAGE, params);
                break;
            case REQUEST_MATERIAL_UPLOAD:                   //素材上传
                params = new HashMap<>();
                params.put("materialType", "1");
                params.put("materialUploadType", "2");
                params.put("imageBase64", materialImageBase64);
                params.put("fileName", ".png");
                params.put("isCompress", "false");
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.UPLOAD_MATERIAL_IMAGE, params);
                break;
            case REQUEST_ADD_MATERIAL:                      //添加素材
                params = new HashMap<>();
                params.put("title", mEtName.getText().toString());
                // If no style was picked or matched, this sends the default 0.
                params.put("TagId", String.valueOf(selectedTagID));
                params.put("Price", mEtPrice.getText().toString());
                params.put("CoverImg", coverImgUrl);
                params.put("Data", materialDataUrl);
                params.put("CustomTagJson", customTagJson);
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.ADD_MATERIAL, params);
                break;
            case REQUEST_EDIT_MATERIAL:                     //修改素材
                params = new HashMap<>();
                // The edit request sends the same fields as add, plus the material id.
                params.put("Id", materialId);
                params.put("title", mEtName.getText().toString());
                params.put("TagId", String.valueOf(selectedTagID));
                params.put("Price", mEtPrice.getText().toString());
                params.put("CoverImg", coverImgUrl);
                params.put("Data", materialDataUrl);
                params.put("CustomTagJson", customTagJson);
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.EDIT_MATERIAL, params);
                break;
            case REQUEST_GET_MATERIAL_DETAIL:               //素材详情
                params = new HashMap<>();
                params.put("id", materialId);
                requestPresenter.sendParams(RequestType, activityContext, ApiConstants.ApiEndpoints.GET_MATERIAL_DETAIL, params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestType, String serverData) {
        switch (requestType) {
            case REQUEST_MATERIAL_TYPE:                      //获取素材类型
                showTypeList(serverData);
                break;
            case REQUEST_MATERIAL_STYLE:                    //获取素材标签
                showStyleList(serverData);
                break;
            case REQUEST_ADD_MATERIAL:                      //添加素材
                ToastUtils.show("添加成功");
                break;
            case REQUEST_EDIT_MATERIAL:                     //修改素材
                Logger.d("修改素材--->:"+serverData);
                ToastUtils.show("修改成功");
                break;
            case REQUEST_GET_MATERIAL_DETAIL:               //素材详情
                showMaterialDetail(serverData);
                break;
            case REQUEST_COVER_UPLOAD:                      //素材封面图片上传
                // Until this reply arrives, coverImgUrl keeps its previous value, which is either
                // empty or the earlier cover.
                coverImgUrl = GsonUtil.fromJson(serverData, PictureBean.class).getData();
                break;
            case REQUEST_MATERIAL_UPLOAD:                      //素材图片上传
                Logger.d("getRequestData--->:"+serverData);
                materialDataUrl = GsonUtil.fromJson(serverData, PictureBean.class).getData();
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestType, String resultInfo) {
        ToastUtils.show(resultInfo);
    }

    @Override
    public void onFailure(int requestType, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int requestType, boolean isStart) {
        if (isStart) {
            switch (requestType) {
                case REQUEST_COVER_UPLOAD:
                case REQUEST_MATERIAL_UPLOAD:
                    showLoading("图片上传中...", true);
                    break;
                default:
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * 素材详情
     */
    private void showMaterialDetail(String serverData) {
        Logger.d("获取到素材详情--->:"+serverData);
        MaterialDetailBean.DataBean applyCmpInfoBean = GsonUtil.fromJson(serverData, MaterialDetailBean.class).getData();

        if (applyCmpInfoBean != null) {
            mEtName.setText(applyCmpInfoBean.getTitle());    //素材名称

            int dataType = applyCmpInfoBean.getDataType();
            // Only dataType 2 is mapped to a type label and key. Any other value keeps the type
            // text passed in the intent.
            if (dataType == Integer.valueOf("2")) {
                mTvType.setText("图片");                      //素材类型
                typeKey = String.valueOf(dataType);
            }

            int tagId = applyCmpInfoBean.getTagId();
            // The style is matched by id against the loaded styleBeans. With no match, the style
            // text stays empty and submit will ask for a style.
            if (styleBeans != null && styleBeans.size() > 0) {
                int size = styleBeans.size();
                for (int i = 0; i < size; i++) {
                    if (tagId == styleBeans.get(i).getId()) {
                        selectedTagID = tagId;
                        mTvStyle.setText(styleBeans.get(i).getName());    //素材标签
                    }
                }
            }

            double price = applyCmpInfoBean.getPrice();
            String format = PriceFormatter.formatPrice(price);
            mEtPrice.setText(format);                                   //素材价格

            List<MaterialDetailBean.DataBean.CustomTagListBean> customTagList = applyCmpInfoBean.getCustomTagList();
            if (customTagList != null) {
                int size = customTagList.size();
                // Tags are appended to selectedTags, not replacing it, and the list is redrawn
                // after each one. The five-tag limit in onClick does not apply to tags loaded
                // here.
                for (int j = 0; j < size; j++) {
                    selectedTags.add(customTagList.get(j).getTagName());
                    showTags(selectedTags);                             //自定义标签
                }
            }

            // With the detail's URLs stored, an edit can be submitted without uploading new
            // images. With an empty URL, the placeholder icon stays visible.
            coverImgUrl = applyCmpInfoBean.getCoverImg();
            if (coverImgUrl != null && !TextUtils.isEmpty(coverImgUrl)) {           //封面
                GlideImageUtils.loadImageByUrl(activityContext, coverImgUrl, mIvImgBg);
                mIvImgIcon.setVisibility(View.GONE);
            }

            materialDataUrl = applyCmpInfoBean.getData();
            if (materialDataUrl != null && !TextUtils.isEmpty(materialDataUrl)) {   //素材
                GlideImageUtils.loadImageByUrl(activityContext, materialDataUrl, mIvMaterialImgBg);
                mIvMaterialImgIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 素材类型列表
     */
    private void showTypeList(String serverData) {
        // Both lists are cleared first, so a repeated reply does not append to the old entries. If
        // the data is null, both stay empty and the type picker will not open.
        Logger.d("获取素材标签--->:"+serverData);
        typeNames.clear();
        typeBeans.clear();
        GetMaterialTypeBean typeBean = GsonUtil.fromJson(serverData, GetMaterialTypeBean.class);
        if (typeBean.getData() != null) {
            List<GetMaterialTypeBean.DataBean> data = typeBean.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String name = data.get(i).getValue();
                typeNames.add(name);
                typeBeans.addAll(data);
            }
        }
    }

    /**
     * 素材标签列表
     */
    private void showStyleList(String serverData) {
        // styleNames is replaced with a new list while styleBeans is cleared in place. Both end up
        // holding only this reply's entries.
        Logger.d("获取图片风格数据--->:"+serverData);
        styleBeans.clear();
        styleNames = new ArrayList<>();
        ImagesTagLisBean menuBean = GsonUtil.fromJson(serverData, ImagesTagLisBean.class);
        if (menuBean.getData() != null) {
            List<ImagesTagLisBean.DataBean> data = menuBean.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                styleBeans.add(data.get(i));
                String name = data.get(i).getName();
                styleNames.add(name);
            }
        }
        // initViews runs only here, so if the style request never succeeds, the edit-mode detail
        // is never requested and the title is never set.
        initViews();
    }

    /**
     * 获取TakePhoto实例
     */
    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The saved pending call is handed to the library together with the user's answer.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    /**
     * takePhoto结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to TakePhoto first, so a picker or crop result reaches
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        String originalPath = "";
        if (pickMode == 1 && NetworkUtils.isNetworkAvailable(activityContext)) {                        //封面图片
            originalPath = result.getImage().getOriginalPath();
            GlideImageUtils.loadImageByUrl(activityContext, originalPath, mIvImgBg);
            mIvImgIcon.setVisibility(View.GONE);
            Uri selectedUri = Uri.fromFile(new File(originalPath));
            Bitmap coverBitmap = uriToBitmap(selectedUri);
            if (selectedUri != null && coverBitmap != null){
                // uriToBitmap returns null on any read failure, and then nothing is encoded or
                // uploaded. The cover and the material use different encoders.
                imageBase64 = AppUtils.bitmapToBase64(coverBitmap);
                requestData(REQUEST_COVER_UPLOAD);                  //封面图片上传--请求接口
            }
        }

        if (pickMode == 2 && NetworkUtils.isNetworkAvailable(activityContext)) {                        //素材图片
            originalPath = result.getImage().getOriginalPath();
            GlideImageUtils.loadImageByUrl(activityContext, originalPath, mIvMaterialImgBg);
            mIvMaterialImgIcon.setVisibility(View.GONE);
            Uri selectedUri = Uri.fromFile(new File(originalPath));
            Bitmap materialBitmap = uriToBitmap(selectedUri);
            if (selectedUri != null && materialBitmap != null){
                materialImageBase64 = ActivityNavigator.encodeBase64Alt(materialBitmap);
                requestData(REQUEST_MATERIAL_UPLOAD);                  //素材图片上传--请求接口
            }
        }
    }

    /**
     * uri转Bitmap
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void takeFail(TResult result, String msg) { ToastUtils.show(msg); }

    @Override
    public void takeCancel() { ToastUtils.show("取消"); }

    /**
     * takePhoto 权限检查回调
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

}
