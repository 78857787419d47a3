/*
 * Shows a preview screen in one of two modes, chosen by the hosting activity's "price" extra. The
 * value "demandcase" loads a demand-case detail (request 87); any other value loads a product
 * detail (request 47), and the request code selects the layout that is filled. Requests go through
 * an ApiErrorHandler that reports back to onResult, onError or onFailure with the same code. Each
 * detail response stores its parsed bean and fills the views. It also attaches follow and avatar
 * click listeners that read that bean when clicked. Follow (17) and unfollow (28) responses
 * re-request the detail for the current mode, so the icon and listeners are rebuilt from fresh
 * data. A "login" event reloads the same way.
 */
package com.selnodex.itop.activity.mine.opus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.DemandcaseGetBean;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetDetailBean;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.utils.GoodFieldUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Implements RequestCallback2 so the presenter can call back into requestData and the result
 * methods. One integer code links each request to its response branch.
 */
public class PreviewWorkDetailFragment extends BaseFragment implements RequestCallback2 {


    private boolean isLoading = false;
    /**
     * Argument key for a Parcelable MyProductBean that dispatchInvisible reads from the fragment
     * arguments.
     */
    public static final String DATA_KEY = "data";
    //关注
    @BindView(R.id.perview_workDetail_Focus)
    ImageView perviewWorkDetailFocus;
    //一、图片
    @BindView(R.id.perview_workDetail_content)
    TextView perviewWorkDetailContent;
    //评论
    @BindView(R.id.perview_workDetail_comment)
    TextView perviewWorkDetailComment;
    //头像
    @BindView(R.id.perview_workDetail_headImg)
    ImageView perviewWorkDetailHeadImg;
    //简介
    @BindView(R.id.perview_workDetail_introduce)
    TextView perviewWorkDetailIntroduce;
    //设计师名字
    @BindView(R.id.perview_workDetail_name)
    TextView perviewWorkDetailName;
    //七、其他
    @BindView(R.id.perview_workDetail_orther)
    TextView perviewWorkDetailOrther;
    //定义标题
    @BindView(R.id.perview_workDetail_title)
    TextView perviewWorkDetailTitle;
    //点赞
    @BindView(R.id.perview_workDetail_good)
    TextView perviewWorkDetailGood;
    //浏览
    @BindView(R.id.perview_workDetail_scan)
    TextView perviewWorkDetailScan;
    //H5
    @BindView(R.id.perview_workDetail_H5)
    TextView perviewWorkDetailH5;
    //四、文字
    @BindView(R.id.perview_workDetail_text)
    TextView perviewWorkDetailText;
    //五、动效
    @BindView(R.id.perview_workDetail_logo)
    TextView perviewWorkDetailLogo;
    @BindView(R.id.perview_word_detail_ll1)
    LinearLayout perviewWordDetailLl1;
    @BindView(R.id.perview_word_detail_ll2)
    LinearLayout perviewWordDetailLl2;
    @BindView(R.id.perview_word_detail_name1)
    TextView perviewWordDetailName1;
    @BindView(R.id.perview_word_detail_name2)
    TextView perviewWordDetailName2;
    @BindView(R.id.perview_word_detail_ll3)
    LinearLayout perviewWordDetailLl3;
    @BindView(R.id.perview_word_detail_price)
    TextView perviewWordDetailPrice;
    @BindView(R.id.perview_workDetail_demandName)
    TextView perviewWorkDetailDemandName;
    @BindView(R.id.ll_case)
    LinearLayout mLlCase;
    @BindView(R.id.ll_template)
    LinearLayout mLlTemplate;
    @BindView(R.id.iv_perview_workDetail_headImg)
    ImageView mIvPerviewWorkDetailHeadImg;
    @BindView(R.id.iv_perview_workdetail_focus)
    ImageView mTvPerviewWorkDetailFocus;
    @BindView(R.id.tv_perview_workDetail_name)
    TextView mTvPerviewWorkDetailName;
    //产品id
    private String productId = "";

    /**
     * Last parsed product-detail response, or null before one arrives. The share button, the
     * follow request and the follow and avatar listeners all read it when they run.
     */
    private ProductGetDetailBean productDetailBean;
    /**
     * Last parsed demand-case response, used in the same way as productDetailBean when the
     * fragment is in demand-case mode.
     */
    private DemandcaseGetBean demandCaseBean;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_perview_workDetail_introduce)
    TextView mTvPerviewWorkDetailIntroduce;
    /**
     * Created in dispatchInvisible. onResult uses it to turn the designer's field ids into display
     * names.
     */
    private GoodFieldUtils fieldUtils;

    /**
     * Returns false. The first detail request is issued from dispatchInvisible instead.
     */
    @Override
    protected boolean tryLoadData() {
        return false;
    }

    /**
     * A PostResult tagged "login" reloads the detail for the current mode. A follow attempt that
     * first sent the user to LoginActivity then sees the follow state for the now logged-in user.
     */
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        if (event.getTag().equals("login")) {
            //登录成功 key eventBus 获取key判断登录成功
            if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
            requestData(87);
            }else{
                onUnReadMsgUpdate();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perview_work_detail;
    }

    /**
     * Sets up the request presenter and field helper, reads the arguments, then starts the first
     * load. This order matters because requestData calls presenter.sendParams.
     */
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // requestData dereferences presenter, so this assignment must come before any requestData
        // call, including the two a few lines below.
        presenter = new ApiErrorHandler(context, this);
        fieldUtils = new GoodFieldUtils(getContext());
        productId = getArguments().getString("product_id");
        Logger.d("product_id=" + productId);
        MyProductBean myProductBean = getArguments().getParcelable(DATA_KEY);
      // "demandcase" requests demand-case detail directly. Any other value goes through the
      // network check in onUnReadMsgUpdate.
      if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
          requestData(87);
      }else{
          onUnReadMsgUpdate();
      }
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

    /**
     * Holds the comma-separated "key:value" parts of the last product operational_content. Only
     * onResult writes and reads it.
     */
    private String[] operationalParts;
    @Override
    protected void initViews(View view) {
        // Sets placeholder toolbar text and shows the right button with a share image. onResult
        // later replaces the title with the loaded item's title.
        super.initViews(view);
        toolbarTitle.setText("模板预览");
       toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.round_sclices);
    }
    /**
     * Every bound clickable view ends up here. Only the back button and the right image act; every
     * other id reaches default and does nothing.
     */
    @OnClick({R.id.toolbar_back_btn, R.id.default_toolbar_view, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_menu_btn, R.id.toolbar_title, R.id.toolbar_layout, R.id.perview_workDetail_good, R.id.perview_workDetail_scan, R.id.perview_workDetail_comment, R.id.perview_workDetail_H5, R.id.perview_workDetail_content, R.id.perview_workDetail_name, R.id.perview_workDetail_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_btn:
                getActivity().finish();
                break;
            case R.id.toolbar_right_img:
                // Shares the demand case in demand-case mode and the product otherwise. Each
                // branch does nothing until its bean has loaded and it has a non-blank share_url.
                if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
                    //分享
                    if(!AppUtils.isEmpty(demandCaseBean) && !AppUtils.isBlank(demandCaseBean.getData().getInfo().getShare_url())){
                        new ShareMenuDialog(context, 2).showShareDialog(new ShareBean(demandCaseBean.getData().getInfo().getShare_title(),demandCaseBean.getData().getInfo().getShare_description(),demandCaseBean.getData().getInfo().getShare_url(),demandCaseBean.getData().getInfo().getShare_img()));
                    }
                }else{
                    //分享
                    if(!AppUtils.isEmpty(productDetailBean) && !AppUtils.isBlank(productDetailBean.getData().getProduct().getShare_url())){
                        new ShareMenuDialog(context, 2).showShareDialog(new ShareBean(productDetailBean.getData().getProduct().getShare_title(),productDetailBean.getData().getProduct().getShare_description(),productDetailBean.getData().getProduct().getShare_url(),productDetailBean.getData().getProduct().getShare_img()));
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Despite its name, this method checks the network and then requests product detail (47).
     * Without a network it shows the retry text and sends nothing.
     */
    private void onUnReadMsgUpdate() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestData(47);
        } else {
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Assigned in dispatchInvisible. Every request in requestData goes through it.
     */
    private ApiErrorHandler presenter;

    /**
     * Builds the "id" parameter for each request code and sends it through presenter. An unknown
     * code sends nothing, and the response comes back to onResult with the same code.
     */
    @Override
    public void requestData(int requestCode) {
        Map<String, String> map;
        switch (requestCode) {
            case 17://关注接口
                map = new HashMap<>();
                // Follow targets the designer's user_id: designer_info in demand-case mode, or the
                // product data's user_id otherwise. If the needed bean is still null, the request
                // is sent with an empty map.
                if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
                    if(demandCaseBean!=null){
                        map.put("id", "" + demandCaseBean.getData().getDesigner_info().getUser_id());
                    }
                    }else{
                    if (productDetailBean != null) {
                        map.put("id", "" + productDetailBean.getData().getUser_id());
                    }
                }
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.FOLLOW, map);
                break;
            case 47://产品详细信息接口
                map = new HashMap<>();
                map.put("id", productId);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PRODUCT_DETAIL, map);
                break;
            case 28://取消关注接口
                map = new HashMap<>();
                // Unfollow builds the id the same way as follow (17), from the same bean for the
                // current mode.
                if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
                    if(demandCaseBean!=null){
                        map.put("id", "" + demandCaseBean.getData().getDesigner_info().getUser_id());
                    }
                }else{
                    if (productDetailBean != null) {
                        map.put("id", "" + productDetailBean.getData().getUser_id());
                    }
                }

                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UNFOLLOW, map);
                break;
            // Demand-case detail uses the same productId argument as product detail. Only the
            // endpoint differs.
            case 87:
                //需求大厅详情接口
                map = new HashMap<>();
                map.put("id", productId);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.DEMAND_CASE_DETAIL, map);
                break;
        }

    }

    /**
     * Empty: request status changes cause no UI update here.
     */
    @Override
    public void onStatus(int requestCode, boolean flag) {

    }

    /**
     * Dispatches by request code. Detail codes (47, 87) fill views and attach listeners, and
     * follow and unfollow codes (17, 28) reload the detail for the current mode.
     */
    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 47://产品详细信息接口回调
                // Product mode shows the template layout and hides the case layout. Code 87 does
                // the opposite.
                mLlCase.setVisibility(View.GONE);
                mLlTemplate.setVisibility(View.VISIBLE);
                GenericJsonParser<ProductGetDetailBean> jsonParser = new GenericJsonParser<>(ProductGetDetailBean.class);
                // Parsed with a plain Gson instance. A null result leaves the previous views
                // untouched and falls through to the break below.
                productDetailBean = new Gson().fromJson(result, ProductGetDetailBean.class);
                if (productDetailBean!= null) {
                    toolbarTitle.setText(productDetailBean.getData().getProduct().getTitle());
                    // Concatenating with "" turns any getter value into a String, so a numeric
                    // count is never passed to setText(int) as a resource id.
                    perviewWorkDetailTitle.setText(""+productDetailBean.getData().getProduct().getTitle());//标题
                    perviewWorkDetailGood.setText(""+productDetailBean.getData().getProduct().getSale_count());//点赞
                    perviewWorkDetailScan.setText(""+productDetailBean.getData().getProduct().getBrowse_count());//浏览
                    perviewWorkDetailH5.setText(""+productDetailBean.getData().getProduct().getDescription());//H5
                    GlideImageUtils.loadCircleAvatarNoFade(context, productDetailBean.getData().getDesigner_head_img(), perviewWorkDetailHeadImg);//头像
                    perviewWorkDetailComment.setText(""+productDetailBean.getData().getProduct().getComment_count());//评论
                    perviewWorkDetailName.setText(""+productDetailBean.getData().getDesigner_name());//名字
                    //图像区、文字区、动效区、其他区
                    if(!AppUtils.isBlank(productDetailBean.getData().getProduct().getOperational_content())){
                       // Braces are stripped and the rest is split on commas. For example,
                       // "{photo:3,text:2,spirit:1,video:4}" becomes
                       // "photo:3,text:2,spirit:1,video:4".
                       String  content= productDetailBean.getData().getProduct().getOperational_content().replace("{","");
                        String content1= content.replace("}","");
                    // An empty value updates none of the area fields, and they keep their old
                    // text.
                    if(!content1.isEmpty()){
                        // Each part must be "key:integer", because the text after the first colon
                        // goes to Integer.parseInt. A part that does not parse throws a
                        // NumberFormatException out of onResult.
                        operationalParts = content1.split(",");
                       int orther= 0;
                        int good= 0;
                        if(operationalParts.length>0){
                            for (String str: operationalParts) {
                             // orther sums every part's value. good sums only photo, text and
                             // spirit. In the example, orther=10 and good=6.
                             orther+=Integer.parseInt(str.substring(str.indexOf(":") +1 ,str.length()));
                            Logger.d("作品数："+orther+"===="+content);
                                // The key is matched with contains in this order, so a key holding
                                // several of the words counts once, toward the first match. A key
                                // with none of them adds only to orther.
                                if(str.contains("photo")){
                                    good+=Integer.parseInt(str.substring(str.indexOf(":") +1 ,str.length()));
                                    Logger.d("作品数：photo =="+good);
                                    perviewWorkDetailContent.setText(""+str.substring(str.indexOf(":") +1 ,str.length()));//图片区
                                }else if(str.contains("text")){
                                    good+=Integer.parseInt(str.substring(str.indexOf(":") +1 ,str.length()));
                                    perviewWorkDetailText.setText(""+str.substring(str.indexOf(":") +1 ,str.length()));//文字区
                                    Logger.d("作品数：text =="+good);
                                }else if(str.contains("spirit")){
                                    good+=Integer.parseInt(str.substring(str.indexOf(":") +1 ,str.length()));
                                    perviewWorkDetailLogo.setText(""+str.substring(str.indexOf(":") +1 ,str.length()));//动效区
                                    Logger.d("作品数：spirit == "+good);
                                }
                            }
                        }else{
                            good=0;
                        }
                        // The other area is the total minus the three known areas: 10-6=4 in the
                        // example. The photo, text and logo views show 3, 2 and 1.
                        int perviewOrther= orther-good;
                        perviewWorkDetailOrther.setText(""+perviewOrther);//其他区


                    }

                    }else{
                        // Used when operational_content is blank: each area count is shown
                        // straight from its own field.
                        perviewWorkDetailContent.setText(""+productDetailBean.getData().getProduct().getImage_area());//图片区
                        perviewWorkDetailText.setText(""+productDetailBean.getData().getProduct().getFont_area());//文字区
                        perviewWorkDetailLogo.setText(""+productDetailBean.getData().getProduct().getAnimation_area());//动效区
                        perviewWorkDetailOrther.setText(""+productDetailBean.getData().getProduct().getOther_area());//其他区
                    }

                    perviewWorkDetailIntroduce.setText(fieldUtils.idsToNames(productDetailBean.getData().getDesigner_field()));
                    //是否关注了
                    if(productDetailBean.getData().getDesigner_follow()){
                        perviewWorkDetailFocus.setImageResource(R.drawable.icon_is_focus_slices);
                    }else{
                        perviewWorkDetailFocus.setImageResource(R.drawable.icon_focus_slices);
                    }
                    // Set again on every product response, replacing the earlier listener. It
                    // reads productDetailBean when clicked, so it always uses the latest parse.
                    perviewWorkDetailFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ClickGuard filters repeated taps before any login check or request.
                            if (ClickGuard.allowClickWithToast()) {
                                if (LoginUtil.isLoggedIn(context)) {
                                    // Already following: the user must confirm before unfollow
                                    // (28) is sent. Cancel sends nothing.
                                    if (productDetailBean.getData().getDesigner_follow()) {
                                        new ConfirmDialog.Builder(getActivity())
                                                .setTitle("提示")
                                                .setMessage("你确定要取消关注吗?")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        requestData(28);
                                                    }
                                                })
                                                .setNegativeButton("取消", null)
                                                .show();
                                    } else {
                                        // A user cannot follow themselves: a matching user id
                                        // shows a toast instead of sending 17.
                                        if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == productDetailBean.getData().getUser_id()) {
                                            ToastUtils.show("自己不能关注自己");
                                        } else {
                                            requestData(17);
                                        }

                                    }
                                } else {
                                    // Not logged in: the login screen opens. The "login" event
                                    // handled in onEvent later reloads the detail.
                                    ActivityNavigator.startActivity(context, LoginActivity.class);
                                    ToastUtils.show("请先登录");
                                }
                            }
                        }
                    });
                    // Opens the designer detail screen for the product's user_id, read from the
                    // bean at click time.
                    perviewWorkDetailHeadImg.setOnClickListener(new View.OnClickListener() {//头像
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + productDetailBean.getData().getUser_id());
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                        }
                    });
                    // The break sits inside the null check. A null parse also stops here and is
                    // not handled as a follow response.
                    break;
                 }
                //解析结果为空时直接结束
                break;
            // The icon is switched at once, then the detail is reloaded so designer_follow and the
            // listeners match the server.
            case 17://关注接口回调
                perviewWorkDetailFocus.setImageResource(R.drawable.icon_is_focus_slices);
                if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
                    requestData(87);
                }else{
                    onUnReadMsgUpdate();
                }
                Logger.d("result-->" + result);
                break;
            // Same as 17 with the unfollowed icon, followed by a reload of the detail for the
            // current mode.
            case 28://取消关注接口回调
                Logger.d("result-->" + result);
                perviewWorkDetailFocus.setImageResource(R.drawable.icon_focus_slices);
                if(getActivity().getIntent().getExtras().getString("price").equals("demandcase")){
                    requestData(87);
                }else{
                    onUnReadMsgUpdate();
                }
                break;
            case 87:
                //需求大厅详情接口回调
                demandCaseBean = GsonUtil.fromJson(result, DemandcaseGetBean.class);
                if (demandCaseBean != null) {
                    mLlCase.setVisibility(View.VISIBLE);
                    mLlTemplate.setVisibility(View.GONE);
                    // In case mode the first two rows are hidden, and the third row and the demand
                    // name are shown. This is the reverse of the layout code 47 leaves visible.
                    perviewWordDetailLl1.setVisibility(View.GONE);
                    perviewWordDetailLl2.setVisibility(View.GONE);
                    perviewWordDetailLl3.setVisibility(View.VISIBLE);
                    perviewWorkDetailDemandName.setVisibility(View.VISIBLE);
                    perviewWorkDetailDemandName.setText(demandCaseBean.getData().getInfo().getDescription());
                    perviewWordDetailName1.setText(demandCaseBean.getData().getInfo().getCustomer_name());//客户
                    // The price is converted to a Double, then truncated toward zero by longValue.
                    // For example, 1999.9 shows as "￥1999".
                    perviewWordDetailPrice.setText("￥"+ new Double(demandCaseBean.getData().getInfo().getPrice()).longValue());//价格
                    perviewWordDetailName2.setText(""+demandCaseBean.getData().getInfo().getBrowse_count());//浏览
                    perviewWorkDetailTitle.setText(demandCaseBean.getData().getInfo().getTitle());
                    toolbarTitle.setText(demandCaseBean.getData().getInfo().getTitle());
                    GlideImageUtils.loadCircleAvatarNoFade(context, demandCaseBean.getData().getDesigner_info().getHead_img(), mIvPerviewWorkDetailHeadImg);//头像
                    mTvPerviewWorkDetailName.setText(demandCaseBean.getData().getDesigner_info().getNickname());//名字
                    perviewWorkDetailIntroduce.setVisibility(View.GONE);
                    //是否关注了
                    if(demandCaseBean.getData().isDesigner_follow()){
                        mTvPerviewWorkDetailFocus.setImageResource(R.drawable.icon_is_focus_slices);
                    }else{
                        mTvPerviewWorkDetailFocus.setImageResource(R.drawable.icon_focus_slices);
                    }
                    // Same follow flow as product mode, but it reads demandCaseBean and the
                    // designer_info user id when clicked.
                    mTvPerviewWorkDetailFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast()) {
                                if (LoginUtil.isLoggedIn(context)) {
                                    if (demandCaseBean.getData().isDesigner_follow()) {
                                        new ConfirmDialog.Builder(getActivity())
                                                .setTitle("提示")
                                                .setMessage("你确定要取消关注吗?")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        requestData(28);
                                                    }
                                                })
                                                .setNegativeButton("取消", null)
                                                .show();
                                    } else {
                                        // Follows only when the logged-in user's id differs from
                                        // the designer's. When they match, the click sends nothing
                                        // and shows no toast.
                                        if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() != demandCaseBean.getData().getDesigner_info().getUser_id()) {
                                            requestData(17);
                                        }

                                    }
                                } else {
                                    ActivityNavigator.startActivity(context, LoginActivity.class);
                                    ToastUtils.show("请先登录");
                                }
                            }
                        }
                    });
                    // The profile opened depends on user_type. 1 opens designer detail, 2 opens
                    // enterprise detail, and any other value does nothing.
                    mIvPerviewWorkDetailHeadImg.setOnClickListener(new View.OnClickListener() {//头像
                        @Override
                        public void onClick(View view) {
                            if (ClickGuard.allowClickWithToast()) {
                                switch (demandCaseBean.getData().getDesigner_info().getUser_type()) {
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + demandCaseBean.getData().getDesigner_info().getUser_id());
                                        ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                                        break;
                                    case 2:
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + demandCaseBean.getData().getDesigner_info().getUser_id());
                                        ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle1);
                                        break;
                                }

                            }
                        }
                    });
                }
                break;

        }
    }

    /**
     * Only logs. Neither detail code updates the UI on error, so the views keep their earlier
     * state.
     */
    @Override
    public void onError(int requestCode, String result) {
        switch (requestCode) {
            case 47://产品详细信息接口回调
                Logger.d("onRequestSuccessException-->: " + result);
                break;
            case 87:
                Logger.d("onRequestSuccessException-->: " + result);
                break;
        }
        Logger.d("onRequestFailureException-->: " + requestCode);
        Logger.d("onRequestFailureException-->: " + result);
    }

    @Override
    public void onFailure(int requestCode, String result) {
        ToastUtils.show(result);
        Logger.d("onRequestFailureException-->: " + requestCode);
        Logger.d("onRequestFailureException-->: " + result);
    }
}
