/*
 * Shows a work preview as two pager pages, a web fragment first and then a detail fragment, with
 * buttons whose roles depend on intent extras, the login state and server replies. initData reads
 * the ids and picks a mode from the price extra: demandcase loads the case with tag 87 and wires
 * custom-order and consultation buttons. In every other case it loads the product detail with tag
 * 47, unless the OpusDialogMenu extra is present, and wires the members and buy/use buttons. Each
 * request goes through requestHelper.sendParams with an integer tag, and its reply comes back to
 * onResult, onError, onFailure or onStatus under the same tag. Replies fill detailBean or
 * demandBean, which the click handlers read later; paid-use (131) and free-use (155) replies open
 * the next screen and finish this one.
 */
package com.selnodex.itop.activity.mine.opus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.AddCustomManagementActivity;
import com.selnodex.itop.activity.hot.MembershipUpgradeActivity;
import com.selnodex.itop.activity.hot.PreviewWorkPayActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.RuzhuEnterpriseActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.adapter.opus.PreviewWorkPageAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.DemandcaseGetBean;
import com.selnodex.itop.model.EditWorkIdBean;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PayWorkEditBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.JsonUtils;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class PreviewWorkActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        RequestCallback2 {

    /**
     * Intent extra keys read in initData. KEY_PRODUCT_ID is also the argument key that initWidgets
     * puts in the fragments' shared bundle.
     */
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRODUCT_URL = "product_url";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.previewMembersTv)
    TextView previewMembersTv;
    @BindView(R.id.previewPriceTv)
    TextView previewPriceTv;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_immediate)
    TextView tvImmediate;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    private PreviewWorkPageAdapter pageAdapter;

    private ImageView[] navImages;
    private ImageView[] navDots;
    /**
     * Holds webFragment at index 0 and detailFragment at index 1, which is the order the adapter
     * receives them.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PreviewWorkWebFragment webFragment;
    private PreviewWorkDetailFragment detailFragment;
    private ApiErrorHandler requestHelper;
    /**
     * Each requestData call builds a fresh map and assigns it here rather than clearing the
     * previous one.
     */
    private Map<String, String> params;
    private Bundle extras;
    /**
     * The page that onKeyDown checks for back-key handling. It starts as the adapter's item 0 and
     * changes in onPageSelected.
     */
    private Fragment currentFragment;
    /**
     * Starts empty and is overwritten from the intent in initData. It is sent as id, or as
     * Content_id for tag 129, in every request.
     */
    private String productId = "";
    /**
     * Stays null until the reply to tag 47 is parsed in onResult. The price button handler and
     * registerMessageReceiver both read it.
     */
    private ProductGetDetailBean detailBean = null;
    private String userId=null;
    private String workType;
    private MyProductBean productBean;
    /**
     * Set from the reply to tag 87. handlePreviewAction cases 2 and 3 do nothing while it is null.
     */
    private DemandcaseGetBean demandBean;
    /**
     * Price kept as a string. It comes from the price extra when that extra is present and is not
     * home_material, and otherwise from the product detail in showProductDetail. It is parsed with
     * Double.parseDouble to choose between the paid (131) and free (155) requests.
     */
    private String priceText;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // A balance_payment event closes the preview; other tags get only the base handling.
        if (postResult.getTag().equals("balance_payment")) {
            finish();
        }

    }

    @Override
    protected void initData() {
        checkGuide(this);
        productId = getIntent().getExtras().getString(KEY_PRODUCT_ID);
        userId = getIntent().getExtras().getString(KEY_USER_ID);
        workType = getIntent().getExtras().getString(KEY_TYPE);
        requestHelper = new ApiErrorHandler(activityContext, this);
        // Either condition hides all three buttons. The branches below still set text and
        // listeners on those hidden views.
        if (getIntent().hasExtra("OpusDialogMenu") || "home_material".equals(getIntent().getExtras().getString("price"))) {
            previewMembersTv.setVisibility(View.GONE);
            previewPriceTv.setVisibility(View.GONE);
            tvImmediate.setVisibility(View.GONE);
        }
        // Demand-case mode loads the case (87) instead of the product detail. It routes the two
        // relabelled buttons to handlePreviewAction types 2 and 3.
        if ("demandcase".equals(getIntent().getExtras().getString("price"))) {
            requestData(87);
            previewMembersTv.setText("立即定制");
            previewPriceTv.setText("在线咨询");
            previewMembersTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePreviewAction(2);
                }
            });
            previewPriceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePreviewAction(3);
                }
            });
        } else {
            // With a price extra, only the price button stays visible. Its price comes from that
            // extra unless the value is home_material.
            if (getIntent().hasExtra("price")) {
                previewMembersTv.setVisibility(View.GONE);
                previewPriceTv.setBackgroundResource(R.drawable.theme_bg_nopadding);
                if (!"home_material".equals(getIntent().getStringExtra("price"))) {
                    priceText = getIntent().getStringExtra("price");
                }
            }

            // The product detail (47) is not requested when the screen is opened with
            // OpusDialogMenu, so detailBean and showProductDetail are never reached in that case.
            if (!getIntent().hasExtra("OpusDialogMenu")) {
                restartActivity();
            }
            previewMembersTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePreviewAction(1);
                }
            });
            previewPriceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards run in the same order as initBehaviors: login, then own work, then
                    // user_type 3, and only then paid versus free. Example: a price extra of
                    // "12.5" parses above 0 and sends 131, while "0" sends 155.
                    if (!LoginUtil.isLoggedIn(activityContext)) {
                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                        finish();
                    } else {
                        int user_type = LoginUtil.getLoginMessage(activityContext).getUser_type();
                        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(userId)) {
                            ToastUtils.show("自己的作品无法购买");
                        } else {
                            if (user_type == 3) {
                                ToastUtils.show("自营销人不能使用");
                            } else {
                                // A price extra takes precedence over the loaded detail, which
                                // matches how showProductDetail fills priceText.
                                if (getIntent().hasExtra("price")) {
                                    if (Double.parseDouble(priceText) > 0) {
                                        requestData(131);
                                    } else {
                                        requestData(155);
                                    }
                                } else if (detailBean == null) {
                                    // detailBean is null until request 47 succeeds, so a tap
                                    // before then requests the detail again.
                                    restartActivity();
                                } else {
                                    if (detailBean.getData().getProduct().getPrice() > 0) {
                                        requestData(131);
                                    } else {
                                        requestData(155);
                                    }

                                }
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Taps on tv_immediate reach this method through the binder's debouncing listener.
     */
    @OnClick({R.id.tv_immediate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_immediate:
                initBehaviors();
                break;
        }
    }

    /**
     * Once the checks pass, this always sends the free-use request (155), whatever the price is.
     */
    private void initBehaviors() {
        if (!LoginUtil.isLoggedIn(activityContext)) {
            ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            finish();
        } else {
            if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(userId)) {
                ToastUtils.show("自己的作品无法购买");
            } else {
                if (LoginUtil.getLoginMessage(activityContext).getUser_type() == 3) {
                    ToastUtils.show("自营销人不能使用");
                } else {
                    requestData(155);
                }
            }
        }
    }

    /**
     * The guide_1 preference defaults to true, so the llNull overlay shows on the first visit only
     * and the flag is cleared at once; later visits hide the overlay.
     */
    public void checkGuide(Context activityContext) {
        if (PreferenceHelper.getBoolean2(activityContext, "guide_1", true)) {
            showNullView(activityContext, true);
            PreferenceHelper.putBoolean2(activityContext, "guide_1", false);
        } else {
            showNullView(activityContext, false);
        }
    }

    // type: 1 = members button, 2 = custom order, 3 = online consultation
    private void handlePreviewAction(int type) {
        if (!LoginUtil.isLoggedIn(activityContext)) {
            ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            finish();
        } else {
            int user_type = LoginUtil.getLoginMessage(activityContext).getUser_type();
            switch (type) {
                case 1:
                    if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(userId)) {
                        ToastUtils.show("自己的作品无法购买");
                    } else {
                        Logger.d("previewMembersMethod--->:" + user_type);
                        // Only user_type 2 can go further. Type 0 gets a dialog that leads to
                        // RuzhuEnterpriseActivity, types 1 and 3 get a toast, and any other value
                        // does nothing.
                        switch (user_type) {
                            case 1:
                                ToastUtils.show("不是企业用户,无权限访问");
                                break;
                            case 0:
                                new ConfirmDialog.Builder(PreviewWorkActivity.this)
                                        .setTitle("提示")
                                        .setMessage("不是企业用户,无权限访问,请申请企业入驻")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityNavigator.startActivity(activityContext, RuzhuEnterpriseActivity.class);
                                                finish();
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                                break;
                            case 2:
                                // With version 0 the user is sent to MembershipUpgradeActivity
                                // with this productId; any other version sends the paid-use
                                // request (131).
                                if (LoginUtil.getLoginMessage(activityContext).getOther_info().getVersion() == 0) {
                                    extras = new Bundle();
                                    extras.putString("product_id", productId);
                                    ActivityNavigator.startActivity(activityContext, MembershipUpgradeActivity.class, extras);
                                    finish();
                                } else {
                                    requestData(131);
                                }
                                break;
                            case 3:
                                ToastUtils.show("不是企业用户,无权限访问");
                                break;
                        }
                    }
                    break;
                case 2:
                    // Nothing happens until tag 87 has returned, so a tap before the reply arrives
                    // is ignored.
                    if (demandBean != null) {
                        if (user_type == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            Logger.d("--->"+demandBean.getData().toString());
                            // The custom-order screen receives type 1 and int ids taken from the
                            // case info and its designer, not the string product_id used by the
                            // other screens.
                            bundle.putInt("product_id", demandBean.getData().getInfo().getId());
                            bundle.putInt("designer_id", demandBean.getData().getDesigner_info().getUser_id());
                            ActivityNavigator.startActivity(activityContext, AddCustomManagementActivity.class, bundle);
                            finish();
                        } else {
                            if (user_type == 0) {
                                new ConfirmDialog.Builder(PreviewWorkActivity.this)
                                        .setTitle("提示")
                                        .setMessage("不是企业用户,无权限访问,请申请企业入驻")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityNavigator.startActivity(activityContext, RuzhuEnterpriseActivity.class);
                                                finish();
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            } else {
                                ToastUtils.show("不是企业用户,无权限访问");
                            }
                        }
                    }

                    break;
                case 3:
                    if (demandBean != null) {
                        // Consultation is refused when the case's designer is the logged-in user.
                        // Otherwise the designer's nickname and id, converted to a string, open
                        // the message screen.
                        final int user_id = demandBean.getData().getDesigner_info().getUser_id();
                        if (user_id == LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id()) {
                            ToastUtils.show("自己的作品无法在线咨询");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_name", demandBean.getData().getDesigner_info().getNickname());
                            bundle.putString("user_id", user_id + "");
                            ActivityNavigator.startActivity(activityContext, UserMessageDetailActivity.class, bundle);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy--->:退出埋点");
        // The same list of userId, productId, this class name and workType is posted under six
        // tags, so a listener for any of those tags gets the exit data. Entries are null when the
        // matching extras were absent.
        List list=new ArrayList();
        list.add(userId);
        list.add(productId);
        list.add("com.selnodex.itop.activity.mine.opus.PreviewWorkActivity");
        list.add(workType);
        EventBus.getDefault().post(new PostResult("workFragment", list));
        EventBus.getDefault().post(new PostResult("tong_ji_opus_new_activity", list));
        EventBus.getDefault().post(new PostResult("tong_ji_opus_activity", list));
        EventBus.getDefault().post(new PostResult("tong_ji_home_template_fragment", list));
        EventBus.getDefault().post(new PostResult("Home_Template_Redesign_Fragment", list));
        EventBus.getDefault().post(new PostResult("Designer_Product_Redesign_Fragment", list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_work;
    }


    /**
     * Both fragments share one argument bundle holding productId and the MyProductBean extra,
     * which is null when the intent lacks that extra.
     */
    @Override
    protected void initWidgets() {
        //开始数据请求，进行页面访问的数据埋点，参数包括Os，User_id,Type,Content_id,Local_link
        Intent i = getIntent();
        if (i != null) {
            // Expected parcelable type is MyProductBean
            productBean = i.getParcelableExtra("MyProductBean");
        }
        // Tag 129 sends the visit log, and its reply is only logged.
        requestData(129);
        webFragment = new PreviewWorkWebFragment();
        detailFragment = new PreviewWorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_ID, productId);
        bundle.putParcelable("data", productBean);
        webFragment.setArguments(bundle);
        detailFragment.setArguments(bundle);
        fragments.add(webFragment);
        fragments.add(detailFragment);
        pageAdapter = new PreviewWorkPageAdapter(getSupportFragmentManager(), fragments, productId);
        viewPager.setAdapter(pageAdapter);
        // Item 0 is the web fragment, so back-key handling applies to it before any page change.
        currentFragment = pageAdapter.getItem(0);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only while a PreviewWorkWebFragment is current does webFragment get the key first. Result 1
     * calls onBackPressed and then the default handling; 2 consumes the key; 3 calls onBackPressed
     * and returns the default result; any other value gets only the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentFragment != null) {
            if (currentFragment instanceof PreviewWorkWebFragment) {
                if (webFragment != null) {
                    int result = webFragment.handleKeyDown(keyCode, event);
                    switch (result) {
                        case 1:
                            onBackPressed();
                            break;
                        case 2:
                            return true;
                        case 3:
                            onBackPressed();
                            return super.onKeyDown(keyCode, event);
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps currentFragment matched to the visible page for onKeyDown.
     */
    @Override
    public void onPageSelected(int position) {
        Fragment item = pageAdapter.getItem(position);
        currentFragment = item;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Requests the product detail (47) only when a network is available. Offline it shows the
     * error view and sends no request.
     */
    private void restartActivity() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(47);
        } else {
            showErrorView("暂时木有网络,刷新看看?");
        }
    }


    /**
     * Maps each tag to an endpoint: 87 is demand case detail, 47 product detail, 131 paid use, 155
     * free use and 129 the preview log. Each reply returns to this class's callbacks under the
     * same tag, and an unlisted tag sends nothing.
     */
    @Override
    public void requestData(int eventTag) {
        switch (eventTag) {
            case 87:
                params = new HashMap<>();
                params.put("id", productId);
                requestHelper.sendParams(eventTag, activityContext, ApiConstants.ApiEndpoints.DEMANDCASE_DETAIL, params);
                break;
            case 47:
                params = new HashMap<>();
                params.put("id", productId);
                requestHelper.sendParams(eventTag, activityContext, ApiConstants.ApiEndpoints.PRODUCT_DETAIL, params);
                break;
            case 131:
                params = new HashMap<>();
                params.put("id", productId);
                requestHelper.sendParams(eventTag, activityContext, ApiConstants.ApiEndpoints.PAY_WORK, params);
                break;
            case 155:
                params = new HashMap<>();
                params.put("id", productId);
                requestHelper.sendParams(eventTag, activityContext, ApiConstants.ApiEndpoints.FREE_USE, params);
                break;
            case 129:
                params = new HashMap<>();
                params.put("Os", "android");
                params.put("User_id", userId);
                params.put("type", workType);
                params.put("Content_id", productId);
                params.put("Local_link", "com.selnodex.itop.activity.mine.opus.PreviewWorkActivity");
                requestHelper.sendParams(eventTag, activityContext, ApiConstants.ApiEndpoints.PREVIEWLOG, params);
                break;
        }
    }

    /**
     * Tags 47 and 87 only store and display data, while 131 and 155 open the next screen and
     * finish this one.
     */
    @Override
    public void onResult(int eventTag, String resultJson) {
        switch (eventTag) {
            case 47:
                GenericJsonParser<ProductGetDetailBean> parser = new GenericJsonParser<>(ProductGetDetailBean.class);
                detailBean = new Gson().fromJson(resultJson, ProductGetDetailBean.class);
                Logger.d("productGetDetailBean", detailBean.toString() + resultJson.toString());
                showProductDetail(detailBean);
                break;
            case 87:
                demandBean = GsonUtil.fromJson(resultJson, DemandcaseGetBean.class);
                Logger.d("getRequestData-->: " + demandBean);
                if (demandBean != null) {
                    // The raw reply is also cached in preferences under demandcaseget.
                    PreferenceHelper.putString2(activityContext, "demandcaseget", "" + resultJson);
                }
                break;
            case 131:
                //付费使用
                Logger.d("getRequestData--->: eventTag=" + eventTag + "=====" + resultJson);
                // With code 201, the reply's data id opens EditWebActivity in edit_web mode. With
                // 200, PreviewWorkPayActivity opens for this productId. Any other code leaves the
                // screen unchanged.
                if (JsonUtils.getCode(resultJson) == 201) {
                    PayWorkEditBean payWorkEditBean = GsonUtil.fromJson(resultJson, PayWorkEditBean.class);
                    if (payWorkEditBean != null && payWorkEditBean.getData() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", String.valueOf(payWorkEditBean.getData().getId()));
                        bundle.putString("start_activity_key", "edit_web");
                        ActivityNavigator.startActivity(activityContext, EditWebActivity.class, bundle);
                        finish();
                    }
                } else if (JsonUtils.getCode(resultJson) == 200) {
                    extras = new Bundle();
                    extras.putString("product_id", productId);
                    ActivityNavigator.startActivity(activityContext, PreviewWorkPayActivity.class, extras);
                    finish();
                }
                break;
            case 155:
                //免费使用
                Logger.d("免费使用--->:" + resultJson.toString());
                EditWorkIdBean bean = GsonUtil.fromJson(resultJson, EditWorkIdBean.class);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // In the free-use reply the data field is itself the id handed to the editor.
                    bundle.putString("product_id", String.valueOf(bean.getData()));
                    bundle.putString("start_activity_key", "edit_web");
                    ActivityNavigator.startActivity(activityContext, EditWebActivity.class, bundle);
                    finish();
                }
                break;
            case 129:
                //页面访问的数据埋点
                Logger.d("getRequestData:" + "----->" + resultJson.toString());
                break;
        }
    }

    /**
     * Example: with no price extra and a product price of 0, priceText becomes that price as text,
     * which is not above 0, so the button shows the use label instead of a formatted price.
     * Product_type 7 hides the button whatever its text.
     */
    private void showProductDetail(final ProductGetDetailBean bean) {
        Logger.d("initDataView---->:" + bean);
        if (AppUtils.isBlank(priceText)) {
            priceText = bean.getData().getProduct().getPrice() + "";
        }
        if (Double.parseDouble(priceText) > 0) {
            previewPriceTv.setText("¥" + PriceFormatter.formatPrice(Double.valueOf(priceText)) + "购买");
        } else {
            previewPriceTv.setText("立即使用");
        }
        if (bean != null) {
            int product_type = bean.getData().getProduct().getProduct_type();
            if (product_type == 7) {
                previewPriceTv.setVisibility(View.GONE);
            } else {
                previewPriceTv.setVisibility(View.VISIBLE);
            }
        }
        // Logged-out users see llBtn but not tv_immediate. The logged-in branch reads user_type
        // but changes nothing.
        if (!LoginUtil.isLoggedIn(activityContext)) {
            llBtn.setVisibility(View.VISIBLE);
            tvImmediate.setVisibility(View.GONE);
        } else {
            int user_type = LoginUtil.getLoginMessage(activityContext).getUser_type();
        }

    }


    /**
     * Errors for tag 129 are not shown; the other four tags show the hint as a toast.
     */
    @Override
    public void onError(int eventTag, String errorHint) {
        switch (eventTag) {
            case 47:
                ToastUtils.show(errorHint);
                break;
            case 131:
                ToastUtils.show(errorHint);
                break;
            case 87:
                ToastUtils.show(errorHint);
                break;
            case 155:
                ToastUtils.show(errorHint);
                break;
        }
    }

    @Override
    public void onFailure(int eventTag, String message) {
        ToastUtils.show(message);
    }

    /**
     * Only the product detail request shows the loading indicator, but any finished request
     * dismisses it.
     */
    @Override
    public void onStatus(int eventTag, boolean isLoading) {
        if (isLoading) {
            switch (eventTag) {
                case 47:
                    showLoading(true);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Returns detailBean, which is null until the reply to tag 47 has been parsed.
     */
    public ProductGetDetailBean registerMessageReceiver() {
        return detailBean;
    }

    /**
     * When shown, a tap anywhere on llNull hides it.
     */
    private void showNullView(final Context context, boolean isShow) {
        if (isShow) {
            llNull.setVisibility(View.VISIBLE);
            llNull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llNull.setVisibility(View.GONE);
                }
            });
        } else {
            llNull.setVisibility(View.GONE);
        }

    }

    /**
     * Returns demandBean in both branches, so the result is null until tag 87 returns a reply that
     * parses.
     */
    public DemandcaseGetBean initViews() {
        if (demandBean != null) {
            return demandBean;
        } else {
            return null;
        }
    }
}
