/*
 * Screen for editing a product's title, price, description and cover image before it moves on to
 * OpusSettingActivity. initData reads a MyProductBean from the intent extras and requests the
 * product details with request code 47. onResult then fills the form through fillViews, which
 * records publishType and shows the price row only when publishType contains "2". Picking an image
 * goes through PhotoDialog and TakePhoto to takeSuccess, which stores the file path and a Base64
 * JPEG. nextStep validates the form, then either uploads the image (request code 22) and forwards
 * the returned URL, or forwards the existing cover URL directly. Request codes link requestData,
 * onStatus and onResult, so a new request needs a case in each.
 */
package com.selnodex.itop.activity.mine.opus;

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
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.ProductGetBean;
import com.selnodex.itop.view.PhotoDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.PriceFormatter;
import unnamed.GsonUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;
import unnamed.RequestCallback2;

/**
 * 设置作品界面1
 */
public class OpusSettingOneActivity extends BaseActivity implements RequestCallback2,TakePhoto.TakeResultListener, InvokeListener {

    /**
     * This extras key carries the incoming MyProductBean and also the outgoing ProductGetBean
     * passed to OpusSettingActivity.
     */
    public static String productBeanKey ="MyProductBean";
    /**
     * Created lazily by registerMessageReceiver, which initData calls first so PhotoDialog
     * receives a non-null instance in changeProductImg.
     */
    protected TakePhoto takePhoto;

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;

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
    @BindView(R.id.msg_num_tv)
    TextView msgNumTv;
    @BindView(R.id.title_num_tv)
    TextView titleNumTv;
    @BindView(R.id.et_product_title)
    EditText etProductTitle;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.et_product_msg)
    EditText etProductMsg;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    private PhotoDialog photoDialog;
    private MyProductBean productBean;
    /**
     * Replaced with a fresh map on every request, so earlier parameters never leak into the next
     * call.
     */
    private Map<String, String> requestParams;
    private ApiErrorHandler presenter;
    private  String productType ;
    private  String publishType ;
    private  ProductGetBean productGetBean;

    /**
     * Stays null until the detail response reaches fillViews. nextStep forwards without an upload
     * only once this is set.
     */
    private  ProductGetBean.DataBean.ProductBean product ;


    /**
     * Only the value 0 is ever assigned, and takeSuccess handles a picked image only in that mode.
     */
    int photoMode = 0;
    /**
     * An empty path means no new image was picked. nextStep tests this to decide whether an upload
     * is needed.
     */
    private String imagePath = "";//选择图片返回的路径
    /**
     * Set by takeSuccess. A null here means conversion failed, and imagePath is reset to empty at
     * the same time.
     */
    private String imageBase64 = "";//图片返回的base64

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_one_edit;
    }

    @Override
    protected void initData() {
        // TakePhoto is created before anything else so the image picker and permission callbacks
        // have an instance to route to.
        registerMessageReceiver();
        // initViews must run before requestData(47), which reads productBean's id.
        initViews();
        this.presenter = new ApiErrorHandler(this, this);
        requestData(47);
    }

    private void initViews() {
        Bundle extras = getIntent().getExtras();
        // The extras must contain a MyProductBean under productBeanKey for the detail request to
        // have an id.
        MyProductBean bean = (MyProductBean) extras.get(productBeanKey);
        Logger.d("getExtrasData--->:" + bean.toString());
        if (bean != null) {
            productBean = bean;
        }
    }

    @Override
    protected void initWidgets() {
        showHint("下一步");
    }

    @Override
    protected void initListeners() {
        etProductTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher only warns and refreshes the counter. For example, 7 characters show
                // "7/20", and from 20 characters on every change also shows a toast.
                if (charSequence.length()>= 20){
                    ToastUtils.show("作品名称最多20字");
                }
                titleNumTv.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>= 20){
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
                // Same pattern as the title with a limit of 80. For example, 81 characters show
                // "81/80" together with the toast.
                if (charSequence.length()>= 80){
                    ToastUtils.show("作品描述最多80字");
                }
                msgNumTv.setText(charSequence.length() + "/80");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>= 80){
                    ToastUtils.show("作品描述最多80字");
                }
            }
        });

        //校验作品价格输入
        etProductPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that parseDouble cannot read, such as a lone ".", is skipped until the
                // user types more.
                if (!AppUtils.isEmpty(s) && isNumber(s.toString())) {
                    s.toString().substring(0);
                    // Values outside 0 to 10 give the toast. For example, "10.5" fails the upper
                    // bound and "-1" fails the lower bound.
                    if (!(Double.parseDouble(s.toString()) <= 10) || !(Double.parseDouble(s.toString()) >= 0)) {
                        ToastUtils.show("请输入10元以内的整数价格");
                    } else {
                        // In-range text holding "0." gives the toast. For example, "0.5" and "10."
                        // both contain it.
                        if (s.toString().contains("0.")) {
                            ToastUtils.show("请输入10元以内的整数价格");
                        } else {
                            // A leading zero followed by a digit collapses to "0" with the cursor
                            // after it. For example, "05" becomes "0". That setText runs this
                            // watcher again with "0", which is one character long and passes
                            // unchanged.
                            if (s.toString().startsWith("0")) {
                                if (s.toString().trim().length() > 1) {
                                    if (!s.toString().substring(1, 2).equals(".")) {
                                        etProductPrice.setText(s.subSequence(0, 1));
                                        etProductPrice.setSelection(1);
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text is ignored here, so a half-typed value like "." raises
                // no toast.
                if (AppUtils.isEmpty(s.toString()) || !isNumber(s.toString())) {
                } else {
                    if (!(Double.parseDouble(s.toString()) <= 10) || !(Double.parseDouble(s.toString()) >= 0)) {
                        ToastUtils.show("请输入10元以内的整数价格");
                    }
                }
            }
        });
    }

    /**
     * Returns true when Double.parseDouble accepts the text and false on NumberFormatException.
     * Null input would throw NullPointerException, which is not caught here.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @OnClick(R.id.toolbar_right_tv)
    public void nextStep() {
        // Checks run in a fixed order: title, then price only for a publishType containing "2",
        // then description, then image. Each failure shows one toast and stops.
        if (etProductTitle.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入作品名称");
        } else {
            if (publishType !=null && !TextUtils.isEmpty(publishType) && publishType.contains("2")) {
                if (etProductPrice.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入价格");
                    return;
                }
                // Any decimal point is rejected, so "5.0" fails even though its value is 5. This
                // also means the parseInt below sees only digits and signs.
                if (etProductPrice.getText().toString().trim().contains(".")) {
                    ToastUtils.show("请输入10元以内的整数价格");
                    return;
                }
                // Only whole numbers from 0 to 10 pass. For example, "11" is rejected and "7"
                // continues.
                if (Integer.parseInt(etProductPrice.getText().toString().trim()) > 10 || Integer.parseInt(etProductPrice.getText().toString().trim()) < 0) {
                    ToastUtils.show("请输入10元以内的整数价格");
                    return;
                }
            }
            if (etProductMsg.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入作品描述");
            }else if (!AppUtils.isEmpty(imagePath)) {
                requestData(22);
            }else if(product!= null ){
                Bundle bundle = new Bundle();
                bundle.putSerializable(productBeanKey, productGetBean);
                bundle.putString("title",etProductTitle.getText().toString());
                bundle.putString("price",etProductPrice.getText().toString());
                bundle.putString("product_msg",etProductMsg.getText().toString());
                bundle.putString("image_url", product.getCover_img());
                startActivityWithExtras(OpusSettingActivity.class,bundle);
                // This path closes the screen, whereas the upload path in onResult starts the next
                // screen without calling finish.
                finish();
            }
        }
    }

    @OnClick(R.id.iv_product_img)
    public void changeProductImg() {
        photoMode = 0;
        // The dialog receives the shared TakePhoto instance, so the chosen image comes back
        // through takeSuccess.
        photoDialog = new PhotoDialog(activityContext, takePhoto,false);
        photoDialog.show();
    }

    /*TakePhotoImpl----*/

    /**
     * 获取TakePhoto实例
     */
    protected TakePhoto registerMessageReceiver() {
        if (takePhoto == null) {
            // The invocation handler wraps TakePhotoImpl so each call first goes through invoke()
            // for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam saved by invoke when a permission was pending lets the handler resume
        // that call once the user responds.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private InvokeParam invokeParam;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result to TakePhoto is what eventually triggers takeSuccess, takeFail or
        // takeCancel.
        registerMessageReceiver().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (photoMode == 0) {
            imagePath = result.getImage().getOriginalPath();
            Logger.d("userImgPath-->" + imagePath);
            // The preview shows the picked file immediately. The failure branch below puts the
            // server cover back if conversion fails.
            GlideImageUtils.loadImageByUrl(activityContext, imagePath, ivProductImg);
            //转化图片为Base64
            Uri uri_b = Uri.fromFile(new File(imagePath));
            Bitmap bitmap = null;
            if (uri_b != null) {
                // uriToBitmap returns null on any decode exception or OutOfMemoryError, which
                // leads into the failure branch.
                bitmap = uriToBitmap(uri_b);
            }
            // A failed decode leaves bitmap null, and bitmapToBase64 then returns null; the pick
            // is then dropped and the user is asked to choose again.
            imageBase64 = bitmapToBase64(bitmap);
            if (imageBase64 == null) {
                imagePath = "";
                // The server cover is restored only when the details have loaded. Otherwise the
                // preview keeps showing the picked file.
                if (product != null) {
                    GlideImageUtils.loadImageByUrl(activityContext, product.getCover_img(), ivProductImg);
                }
                ToastUtils.show("图片读取失败，请重新选择");
            }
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
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes.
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

    /**
     * 将Uri图片转换为bitmap
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The toast shows the library's failure message after a fixed prefix.
        ToastUtils.show("图片失败-->" + msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is in progress. The parameter is kept so
        // onRequestPermissionsResult can complete the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    //***************************************************  RequestCallback2 ****************************************************************************************************************************************

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            // 获取作品详情
            case 47:
                requestParams = new HashMap<>();
                // Requires productBean to be set by initViews, since getId() is read without a
                // null check.
                requestParams.put("id", String.valueOf(productBean.getId()));
                this.presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.PRODUCT_GET, requestParams);
                break;
            // 上传图片
            case 22:
                requestParams = new HashMap<>();
                // Sends the Base64 string from takeSuccess. nextStep reaches this request only
                // when imagePath is non-empty.
                requestParams.put("imageBase64", imageBase64);
                requestParams.put("fileName", ".png");
                this.presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, requestParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 47:
                // If parsing yields null, fillViews is skipped and product stays null, so nextStep
                // can only proceed by uploading a new image.
                productGetBean = GsonUtil.fromJson(response, ProductGetBean.class);
                Logger.d("getRequestData--->:" + response);
                if (productGetBean != null) {
                   fillViews(productGetBean);
                }
                break;

            case 22:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(productBeanKey, productGetBean);
                    bundle.putString("title",etProductTitle.getText().toString());
                    bundle.putString("price",etProductPrice.getText().toString());
                    bundle.putString("product_msg",etProductMsg.getText().toString());
                    // The uploaded image's URL is read from the response's "data" field. optString
                    // gives an empty string when that field is absent.
                    bundle.putString("image_url", new JSONObject(response).optString("data"));
                    startActivityWithExtras(OpusSettingActivity.class,bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    private void fillViews(ProductGetBean productGetBean) {
        // Assumes the response contains both data and product, since fields are read from product
        // immediately.
        product = productGetBean.getData().getProduct();
        //加载封面图片
        GlideImageUtils.loadImageByUrl(activityContext, product.getCover_img(), ivProductImg);
        //设置价格
        etProductPrice.setText(PriceFormatter.formatPrice(String.valueOf(product.getPrice())));
        //设置作品标题
        String titleString = product.getTitle();
        etProductTitle.setText(titleString);
        setTitleText(titleString);
        // Placing the cursor at the end lets the user keep typing after the loaded title.
        etProductTitle.setSelection(titleString.length());
        // The counter is capped at its limit. For example, a 25-character title shows "20/20",
        // while typing later shows the raw count.
        if (titleString.length() >= 20) {
            titleNumTv.setText("20/20");
        } else {
            titleNumTv.setText(titleString.length() + "/20");
        }
        //设置作品详情
        String descString = product.getDescription();
        etProductMsg.setText(descString);
        // Same cap for the description. For example, 90 characters show "80/80".
        if ((descString.length()) >= 80) {
            msgNumTv.setText("80/80");
        } else {
            msgNumTv.setText(descString.length() + "/80");
        }
        //设置作品类型
        productType = product.getProduct_type();
        publishType = product.getPublish_type();
        Logger.d("setViewData---->:" + publishType );
        // The price row is visible only when publishType contains "2", the same condition under
        // which nextStep validates the price.
        if (publishType !=null && !TextUtils.isEmpty(publishType)){
            if (publishType.contains("2")){
                mLlPrice.setVisibility(View.VISIBLE);
            }else {
                mLlPrice.setVisibility(View.GONE);
            }
        }else {
            mLlPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int requestCode, String response) {
        // onError and onFailure both show the message as a toast and differ only in their log tag.
        ToastUtils.show(response);
        Logger.d("onRequestSuccessException--->:" + response);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
        Logger.d("onRequestFailureException--->:" + error);
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // A loading dialog is shown per request code, with an upload message for 22. Any false
        // value dismisses it whichever request it belongs to.
        if (loading) {
            switch (requestCode) {
                case 47:
                    showLoading(true);
                    break;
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

}
