/*
 * Shows one demand's details and runs the bidding flow through numeric request codes. initData
 * reads "demand_id" from the launch intent and sends request 87. Its reply fills the header views,
 * the step indicator and a two-page pager, records one browse through 118, and sets the bid button
 * label from the logged-in designer's entry in the demand's designer list. A bid-button tap by a
 * logged-in user of type 1 sends 100; that check's success reply sends 105 or 103 depending on the
 * current label, and either reply reloads 87. The second button opens a message screen with the
 * demand owner, unless the viewer owns the demand.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.designer.OpenEnterpeiseActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.custom.enterprise.EnterpriseBidDetailsFragment;
import com.selnodex.itop.fragment.custom.enterprise.EnterprisePendingDetailsFragment;
import com.selnodex.itop.model.custom.DesignerBean;
import com.selnodex.itop.model.custom.FileListBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;
import com.selnodex.itop.view.StepView;
import com.selnodex.itop.view.step.HorizontalStepView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants.ApiEndpoints;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * Handed to ApiErrorHandler as its callback; onResult, onError, onFailure and onStatus each switch
 * on the same codes that requestData passes to sendParams.
 */
public class DemandDetilActivity extends BaseActivity implements RequestCallback2 {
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
    @BindView(R.id.tv_demand_detil_title)
    TextView tvDemandDetilTitle;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.tv_demand_detil_name)
    TextView tvDemandDetilName;
    @BindView(R.id.demand_detil_time)
    TextView demandDetilTime;
    @BindView(R.id.demand_detil_lock)
    TextView demandDetilLock;
    @BindView(R.id.demand_detil_tenter)
    TextView demandDetilTenter;
    @BindView(R.id.demand_detil_money)
    TextView demandDetilMoney;
    @BindView(R.id.step_view0)
    HorizontalStepView stepView0;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_demand_detil_btn2)
    TextView tvDemandDetilBtn2;
    @BindView(R.id.stepView)
    StepView mStepView;
    @BindView(R.id.tv_demand_detil_btn1)
    TextView mTvDemandDetilBtn1;
    private ApiErrorHandler requestPresenter;
    private String savedString;
    /**
     * Replaced with a fresh map on each request, except 118, which builds a local map instead.
     */
    private Map<String, String> requestParams;
    /**
     * String id from the launch intent, sent as "id" for detail (87) and files (99).
     */
    private String demandId;
    /**
     * Null until the first detail reply parses; the consult button does nothing while it is null.
     */
    private OrderDetailsBean orderDetails;
    private int userType;
    private int demandStatus;
    /**
     * Numeric id taken from the detail reply. Requests 103, 105 and 118 send it, so they need a
     * prior 87 reply; before that it is still 0.
     */
    private int demandPrimaryId;
    private int userId;
    /**
     * Owner id from the latest detail reply, matched against row ids by findDesignerNickname.
     */
    private int designerUserId;
    private String designerNickname;
    /**
     * Lets the first detail reply send the browse record, while reloads after a bid or
     * cancellation skip it.
     */
    private boolean firstLoad = true;

    @Override
    protected boolean isEventBusEnabled() {

        return false;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("需求详情");
        // Must exist before requestData, which sends every request through it.
        requestPresenter = new ApiErrorHandler(this.activityContext, this);
        // The launching intent must carry extras containing a "demand_id" string.
        demandId = getIntent().getExtras().getString("demand_id");
        requestData(87);


    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_demand_detil;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new adapter on every call, so each detail reply, including reloads after a bid,
     * replaces both pages. The new fragments carry the current demandPrimaryId and demandStatus.
     */
    private void setupPager(ViewPager viewPager) {
        OpusDataListPagerAdapter opusAdapter = new OpusDataListPagerAdapter(getSupportFragmentManager());

        opusAdapter.addFragment(new EnterprisePendingDetailsFragment(String.valueOf(demandPrimaryId), 0, demandStatus), "需求详情");
        opusAdapter.addFragment(new EnterpriseBidDetailsFragment(String.valueOf(demandPrimaryId), demandStatus), "投标信息");
        viewPager.setAdapter(opusAdapter);

    }


    @Override
    protected void initListeners() {


    }


    @Override
    public void requestData(int requestType) {
        switch (requestType) {
//            获取需求详情
            case 87:
                requestParams = new HashMap<>();
                requestParams.put("id", demandId + "");
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.DEMAND_DETAIL, requestParams);
                break;
            //            获取需求文件
            case 99:
                requestParams = new HashMap<>();
                requestParams.put("id", demandId + "");
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.DEMAND_FILES, requestParams);
                break;
            //            投标前校验当前用户
            case 100:
                requestParams = new HashMap<>();
                // Sends no parameters; the outcome arrives in onResult or onError under code 100.
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.DESIGNER_STATUS, requestParams);
                break;
            //            取消投标
            case 103:
                requestParams = new HashMap<String, String>();
                // Cancel and bid send the numeric demand id from the detail reply, not the
                // intent's demandId string.
                requestParams.put("id", demandPrimaryId + "");
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.CANCEL_BID, requestParams);
                break;
            //            投标
            case 105:
                requestParams = new HashMap<String, String>();
                requestParams.put("id", demandPrimaryId + "");
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.SUBMIT_BID, requestParams);
                break;
            //            添加浏览记录，注意只能添加一次
            case 118:
                Map<String, String> requetsMap = new HashMap<String, String>();
                requetsMap.put("id", demandPrimaryId + "");
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.ADD_BROWSE_RECORD, requetsMap);
                break;
            //            获取设计师列表
            case 16:
                requestParams = new HashMap<>();
                requestParams.put("PageIndex", "1");
                // Requests one page of size 2147483647, so findDesignerNickname can search the
                // whole list in a single reply.
                requestParams.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                this.requestPresenter.sendParams(requestType, this.activityContext, ApiEndpoints.DESIGNER_LIST, requestParams);
                break;
        }
    }


    @Override
    public void onResult(int requestType, String response) {
        switch (requestType) {
            //            获取需求详情
            case 87:
                Logger.d("--->" + response);
                this.orderDetails = GsonUtil.fromJson(response, OrderDetailsBean.class);
                if (orderDetails != null) {
                    // Saved before binding so findDesignerNickname compares against the latest
                    // detail.
                    designerUserId = this.orderDetails.getData().getDemand().getDesigner_user_id();
                    bindDemandDetails(orderDetails);

                    // For example, the first reply sends 118 and clears the flag. A reload after a
                    // bid (105) then leaves the browse count alone.
                    if (firstLoad) {
                        requestData(118);
                        firstLoad = false;
                    }
                    List<OrderDetailsBean.DataBean.DesignerListBean> designer_list = orderDetails.getData().getDesigner_list();
                    // With no bidders the label is always "立即投标".
                    if (designer_list.size() == 0) {
                        mTvDemandDetilBtn1.setText("立即投标");
                    } else {
                        // The current user's entry decides the label. The loop stops at that entry,
                        // so designers after it do not reset the label.
                        for (int j = 0; j < designer_list.size(); j++) {
                            OrderDetailsBean.DataBean.DesignerListBean designerListBean = designer_list.get(j);
                            int designer_id = designerListBean.getDesigner_id();
                            // When logged out, every pass writes the same "立即投标", so the label
                            // does not depend on list order.
                            if (!LoginUtil.isLoggedIn(this.activityContext)) {
                                mTvDemandDetilBtn1.setText("立即投标");
                            } else {
                                //当前登录人的id
                                if (designer_id == LoginUtil.getLoginMessage(DemandDetilActivity.this).getUser_info().getUser_id()) {
                                    boolean isBeing = designerListBean.isBid();
                                    boolean success_bid = designerListBean.isSuccess_bid();
                                    if (isBeing) {
                                        mTvDemandDetilBtn1.setText("已投标");
                                    } else {
                                        mTvDemandDetilBtn1.setText("立即投标");
                                    }
                                    // "中标成功" needs both flags. With success_bid true and isBid
                                    // false, the label stays "立即投标" from the branch above.
                                    if (success_bid) {
                                        if (isBeing) {
                                            mTvDemandDetilBtn1.setText("中标成功");
                                        }
                                    }
                                    break;
                                } else {
                                    // A designer other than the current user resets the label.
                                    // Example: list [X, me] with my bid gives "立即投标" for X, then
                                    // "已投标" for me, then the loop stops.
                                    mTvDemandDetilBtn1.setText("立即投标");
                                }
                            }
                        }
                    }
                }
                break;
            //            获取需求文件
            case 99:
                FileListBean fileListBean = GsonUtil.fromJson(response, FileListBean.class);
                if (fileListBean.getData() != null) {
                    // Any non-null file data moves the step view to step 5 in the dark card color,
                    // whatever the list holds.
                    mStepView.updateStep(5, getResources().getColor(R.color.cardview_dark_background));
                }
                break;
            //            添加浏览记录后浏览数加一
            case 118:
                // Reads back the count bindDemandDetails wrote just before 118 was sent, so "12"
                // becomes "13" on screen without a reload.
                int i = Integer.valueOf(demandDetilLock.getText().toString().trim());
                demandDetilLock.setText(String.valueOf(i + 1));
                break;

//              校验通过后根据按钮状态投标或取消投标
            case 100:
                try {
                    // A reply without a "code" key throws JSONException, which is only printed, so
                    // no bid or cancel follows.
                    JSONObject jsonObject = new JSONObject(response);
                    String s1 = jsonObject.getString("code");
                    Logger.d("code-->" + s1);
                    Logger.d("jsonObject-->" + jsonObject.toString());
                    if (s1.equals("200")) {
                        // The visible label picks the action: "立即投标" sends 105 and "已投标" sends
                        // 103. "中标成功" or any other text sends nothing.
                        String btnTitle = mTvDemandDetilBtn1.getText().toString().trim();
                        if (btnTitle.equals("立即投标")) {
                            requestData(105);
                        } else if (btnTitle.equals("已投标")) {
                            requestData(103);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                ToastUtils.show("取消投标成功");
                // The label changes at once, then the 87 reload recomputes it from the server's
                // designer list.
                mTvDemandDetilBtn1.setText("立即投标");
                requestData(87);
                break;
            case 105:
                ToastUtils.show("投标成功");
                mTvDemandDetilBtn1.setText("已投标");
                requestData(87);
                break;
            case 16:
                findDesignerNickname(response);
                break;
            default:
        }
    }

    /**
     * Fills the header from the parsed detail, stores the demand's id and status, then rebuilds
     * the pager and its tabs.
     */
    private void bindDemandDetails(OrderDetailsBean orderDetailsBean) {
        tvDemandDetilTitle.setText(orderDetailsBean.getData().getDemand().getTitle());

        String headImgUrl = orderDetailsBean.getData().getEnterprise().getHead_img();
        GlideImageUtils.loadCircleAvatarNoFade(this.activityContext, headImgUrl, userHead);

        tvDemandDetilName.setText(orderDetailsBean.getData().getEnterprise().getNickname());
        String createTime = "";
        String currentTime = orderDetailsBean.getData().getDemand().getCreate_datetime();
        createTime = PriceFormatter.formatDate(currentTime);
        demandDetilTime.setText(createTime);

        // Browse count as plain digits; the 118 reply parses this text back to an integer.
        demandDetilLock.setText(orderDetailsBean.getData().getDemand().getBrowse_count() + "");
        // Bidder count is the size of the designer list in this reply.
        demandDetilTenter.setText(orderDetailsBean.getData().getDesigner_list().size() + "");
        demandDetilMoney.setText("¥" + orderDetailsBean.getData().getDemand().getPrice());
        updateStepView(orderDetailsBean.getData().getDemand().getDemand_status());

//        需求id
        demandPrimaryId = orderDetailsBean.getData().getDemand().getId();
//        需求状态
        demandStatus = orderDetailsBean.getData().getDemand().getDemand_status();

        // Offscreen limit 2 keeps both pages of the two-page adapter alive when switching tabs.
        if (viewpager != null) {
            setupPager(viewpager);
            viewpager.setOffscreenPageLimit(2);
        }
//        tablayout和viewpager建立关联
        tabs.setupWithViewPager(viewpager);

    }

//    根据需求状态设置进度
    private void updateStepView(int demand_status) {
        // Maps status to a step: 0→1, 3→2, 4 or 14→3, 7→5, 9→6. Any other status, e.g. 1, falls to
        // step 2, the same as 3, and no status maps to step 4.
        switch (demand_status) {
            case 0:
                mStepView.setStep(1);
                break;
            case 3:
                mStepView.setStep(2);
                break;
            case 14:
            case 4:
                mStepView.setStep(3);
                break;
            case 7:
                mStepView.setStep(5);
                break;
            case 9:
                mStepView.setStep(6);
                break;
            default:
                mStepView.setStep(2);
        }
    }

    @Override
    public void onError(int requestType, String errorMsg) {
        if (requestType == 100) {
            ActivityNavigator.startActivity(activityContext, OpenEnterpeiseActivity.class, null);
        } else {
            ToastUtils.show(errorMsg);
        }
        Logger.d("--->" + errorMsg);
    }

    @Override
    public void onFailure(int requestType, String errorMsg) {
        ToastUtils.show(errorMsg);
        Logger.d("--->" + errorMsg);
    }


    @Override
    public void onStatus(int requestType, boolean requesting) {
        if (requesting) {
            if (87 == requestType) {
                showLoading("数据请求中...", true);
            }
        } else {
            dismissLoading();
        }
    }


    /**
     * Serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_demand_detil_btn1, R.id.tv_demand_detil_btn2})
    void startActivityClick(View view) {
        // A click rejected by ClickGuard does nothing else.
        if (!ClickGuard.allowClickWithToast())
            return;
        switch (view.getId()) {
//            立即投标
            case R.id.tv_demand_detil_btn1:
//                获取登录信息中的值
                if (LoginUtil.isLoggedIn(this.activityContext)) {
                    // User type and id are re-read from the login data on every click, so a change
                    // of login is picked up without reopening the screen.
                    userType = LoginUtil.getLoginMessage(DemandDetilActivity.this).getUser_type();
                    userId = LoginUtil.getLoginMessage(DemandDetilActivity.this).getUser_info().getUser_id();
                    switch (userType) {
//                        UserType=1 设计师
                        case 1:
                            // Only user type 1 goes on to the check (100); the rest of the bid
                            // flow continues from that reply.
                            requestData(100);
                            break;
                        default:
                            ToastUtils.show("非设计师不可以投标");
                            break;
                    }
                } else {
                    // Logged-out users are sent to login, and this screen is finished, so they
                    // must reopen the demand afterwards.
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                    finish();
                }
                break;
//            在线咨询
            case R.id.tv_demand_detil_btn2:
//                先判断是否登录
                if (LoginUtil.isLoggedIn(this.activityContext)) {
                    userType = LoginUtil.getLoginMessage(DemandDetilActivity.this).getUser_type();
                    userId = LoginUtil.getLoginMessage(DemandDetilActivity.this).getUser_info().getUser_id();
                    // Ignores the tap until the first detail reply has been parsed.
                    if (orderDetails == null) {
                        break;
                    }
//                查看需求详情里面的user_id
                    int user_id = this.orderDetails.getData().getDemand().getUser_id();
                    Logger.d("--->" + user_id);
                    Logger.d("--->" + userId);
                    Logger.d("--->" + this.orderDetails.toString());
//                    自己的作品无法在线咨询
                    if (userId == user_id) {
                        ToastUtils.show("自己的作品无法在线咨询");
                        return;
                    }
                    if (orderDetails != null) {
                        // Passes the enterprise nickname as "user_name" and the demand owner's id
                        // as "user_id" in string form.
                        Bundle bundle = new Bundle();
//                              用户名字
                        bundle.putString("user_name", orderDetails.getData().getEnterprise().getNickname());
//                              用户ID
                        bundle.putString("user_id", orderDetails.getData().getDemand().getUser_id() + "");

                        ActivityNavigator.startActivity(activityContext, UserMessageDetailActivity.class, bundle);
                    }
                } else {
                    startActivityTo(LoginActivity.class);
                    ToastUtils.show("请先登录");
                    finish();
                }
                break;
        }
    }

    /**
     * Searches every row without stopping, so when several rows match designerUserId the last
     * one's nickname wins. With no match, designerNickname keeps its previous value.
     */
    private void findDesignerNickname(String response) {
        DesignerBean fromJson = GsonUtil.fromJson(response, DesignerBean.class);
        List<DesignerBean.DataBean.RowsBean> rows = fromJson.getData().getRows();
        for (int i = 0; i < rows.size(); i++) {
            DesignerBean.DataBean.RowsBean rowsBean = rows.get(i);
            if (designerUserId == rowsBean.getId()) {
                designerNickname = rowsBean.getNickname();
                Logger.d("-->" + designerNickname);
            }
        }
    }
}
