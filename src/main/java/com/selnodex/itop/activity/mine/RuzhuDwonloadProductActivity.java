/*
 * Collects a work sample for an application, either as a product picked on another screen or as a
 * link typed in, and submits it with the applicant details received in the launching Intent.
 * initData reads those details from the extras. onEvent receives a picked product and shows its
 * cover. onClick checks agreement and the link, then calls requestData(70), which posts a
 * parameter map through the ApiErrorHandler. When that request succeeds, onResult opens
 * RuzhuApplyForActivity and closes this screen.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.opus.OpusNewActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class RuzhuDwonloadProductActivity extends BaseActivity implements RequestCallback2 {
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
    FrameLayout ivProductImg;
    @BindView(R.id.reg_pwd_ed)
    EditText regPwdEd;
    @BindView(R.id.round_gray)
    ImageView roundGray;
    @BindView(R.id.ruzhu_xieyi)
    TextView ruzhuXieyi;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.iv_product_add)
    ImageView ivProductAdd;
    @BindView(R.id.iv_product_cover)
    ImageView ivProductCover;
    /**
     * This and the next three strings are read from Intent extras in initData and sent unchanged
     * in request 70.
     */
    private String field;
    private String name;
    private String phone;
    private String phoneCode;
    private ApiErrorHandler presenter;
    private Bundle bundle;
    private String provinceCode;
    private String cityCode;
    /**
     * Set only by onEvent. While it is null, a valid typed link is required before submitting.
     */
    private MyProductBean product;
    private boolean pending = false;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // requestData sends through this handler, so initData must run before any submit.
        presenter = new ApiErrorHandler(activityContext, this);
        toolbarTitle.setText("入驻申请");
        // getExtras() is used directly, so the activity expects to be started with a Bundle. A
        // missing key yields null.
        field = this.getIntent().getExtras().getString("field");
        name = this.getIntent().getExtras().getString("name");
        phone = this.getIntent().getExtras().getString("phone");
        phoneCode = this.getIntent().getExtras().getString("phone_code");
        provinceCode = this.getIntent().getExtras().getString("Province_code");
        cityCode = this.getIntent().getExtras().getString("City_code");
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        // Only events with this tag carry a product, and their result is cast to MyProductBean.
        if (event.getTag() == "MineHotH5Fragment") {
            product = (MyProductBean) event.getResult();
            if (product != null) {
                // Hides the add placeholder and shows the product cover, center-cropped, in its
                // place.
                ivProductAdd.setVisibility(View.GONE);
                Glide.with(activityContext).load(product.getCover_img()).centerCrop().into(ivProductCover);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_dwonload_product;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void requestData(int whichApi) {
        // With no network, nothing is sent and no callback follows, so the screen stays as it is.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            return;
        }
        Map<String, String> map;
        switch (whichApi) {
            case 70:
                map = new HashMap<String, String>();
                // Concatenating with "" turns a null extra into the text "null".
                map.put("Name", "" + name);
                map.put("Phone", "" + phone);
                map.put("Phone_code", "" + phoneCode);
                map.put("Field", "" + field);
                map.put("Province_code", "" + provinceCode);
                map.put("City_code", "" + cityCode);
                // Url and Cover_img are sent only when a product was picked. Otherwise the typed
                // link in Attachment is the only work reference.
                if (product != null) {
                    map.put("Url", "" + product.getUrl());
                    map.put("Cover_img", "" + product.getCover_img());
                }
                // Attachment is always sent, trimmed, and it may be empty when a product was
                // picked.
                map.put("Attachment", "" + regPwdEd.getText().toString().trim());
                presenter.sendParams(whichApi, activityContext, ApiConstants.ApiEndpoints.RUZHU_APPLY, map);
                break;
        }
    }

    @Override
    public void onResult(int whichApi, String str) {
        switch (whichApi) {
            case 70:
                // The next screen receives type 3 and status 0, and finish() keeps Back from
                // returning to this form.
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putInt("DesigerApplyStatus", 0);
                ActivityNavigator.startActivity(activityContext, RuzhuApplyForActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Server-side errors and transport failures both just show their message, leaving the form
     * unchanged for a retry.
     */
    @Override
    public void onError(int whichApi, String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onFailure(int whichApi, String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onStatus(int whichApi, boolean isSuccess) {

    }

    /**
     * Lists the same four ids the binder wires, so each click arrives here and is routed by id.
     */
    @OnClick({R.id.iv_product_img, R.id.submit_btn, R.id.ruzhu_xieyi, R.id.round_gray})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_img:
                bundle = new Bundle();
                bundle.putString("user_type", "user_type");
                ActivityNavigator.startActivity(activityContext, OpusNewActivity.class, bundle);
                break;

            case R.id.submit_btn:
                // Submitting first needs agreed, which is set by a tap on the agreement text or
                // the round icon.
                if (!agreed) {
                    ToastUtils.show("查看设计师协议");
                } else {
                    // Example: with no product and an empty field, the user is told to pick a work
                    // and the method returns. With a product picked, the request is sent whatever
                    // the field holds.
                    if (product == null && StringUtil.isEmpty(regPwdEd.getText().toString().trim())) {
                        ToastUtils.show("请选择作品地址");
                        return;
                    }
                    // The link check runs only when no product was picked, so a picked product
                    // can stand in for the link.
                    if (product == null && !StringUtil.isValidUrl(regPwdEd.getText().toString().trim())) {
                        ToastUtils.show("请填写有效链接");
                        regPwdEd.requestFocus();
                    } else {
                        requestData(70);
                    }
                }
                break;

            case R.id.ruzhu_xieyi:
                // A tap on the agreement text both marks the agreement as accepted and opens
                // AgreementActivity with title 1.
                agreed = true;
                roundGray.setImageResource(R.drawable.icon_select_agreement);
                // This local bundle hides the field of the same name within this case.
                Bundle bundle = new Bundle();
                bundle.putInt("title", 1);
                ActivityNavigator.startActivity(activityContext, AgreementActivity.class, bundle);
                break;
            case R.id.round_gray:
                agreed = true;
                roundGray.setImageResource(R.drawable.icon_select_agreement);
                break;
        }
    }

    /**
     * Only ever set to true in the code shown, so once accepted, agreement stays accepted for the
     * life of the activity.
     */
    private boolean agreed = false;
}
