/*
 * Shows one enterprise demand's details as tabs plus a status-dependent bottom action bar, and
 * sends the actions the user picks to the server. The integer orderStatus from the launching
 * intent chooses both the bar's labels and listeners and the set of tabs. Loading is a chain of
 * requests through ApiErrorHandler: the details request (87) fills userId, designerUserId and
 * preDemandStatus. The designer-evaluation (97) and enterprise-evaluation (98) requests then set
 * two flags, and the tabs are built only when 98 returns. Action requests 85, 86, 90, 73 and 96
 * post PostResult("requesting") on success and close the screen, while refund (135) only closes
 * it.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.DesignerPlatformEvaluateActivity;
import com.selnodex.itop.activity.custom.PlatformIngActivity;
import com.selnodex.itop.activity.custom.PlatformInterventionActivity;
import com.selnodex.itop.activity.custom.TrusteeshipActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.custom.DesignerEvaluationFragment;
import com.selnodex.itop.fragment.custom.EnterpriseEvaluationFragment;
import com.selnodex.itop.fragment.custom.enterprise.EnterpriseBidDetailsFragment;
import com.selnodex.itop.fragment.custom.enterprise.EnterprisePendingDetailsFragment;
import com.selnodex.itop.fragment.custom.enterprise.EnterpriseWorksDetailsFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.custom.DesignerEvaluationBean;
import com.selnodex.itop.model.custom.EnterpriseEvaluationBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;
import com.selnodex.itop.model.custom.PaltDetailsPagerListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 企业竞标详情
 */

public class EnterpriseBidlDetailsActivity extends BaseActivity implements RequestCallback, RequestCallback2 {


    /**
     * Intent extra keys read in initData: the demand ID as a string, the status as an int that
     * defaults to 0, and a message that is later forwarded to PlatformIngActivity.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ORDER_STATUS = "orderstatus";
    public static final String EXTRA_MESSAGE = "message";

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.vp_opus_data_list)
    ViewPager mViewpager;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.default_toolbar_view)
    View mDefaultToolbarView;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_trusteeship)
    TextView mTvTrusteeship;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_edit1)
    TextView mTvEdit1;
    @BindView(R.id.tv_shelf)
    TextView mTvShelf;
    @BindView(R.id.tv_trusteeship1)
    TextView mTvTrusteeship1;
    @BindView(R.id.tv_delete1)
    TextView mTvDelete1;
    @BindView(R.id.ll_bottom1)
    LinearLayout mLlBottom1;
    /**
     * Shared by several listeners and by onResult. Each use replaces it with a new Bundle before
     * filling it, so no extras carry over from an earlier screen launch.
     */
    private Bundle bundle;

    /**
     * Status taken from the intent. It drives both registerMessageReceiver's bottom bar and
     * setupViewPager's tabs. Any code outside the handled cases, including the default 0, gets no
     * bottom bar and a single order tab built with mode 1.
     */
    private int orderStatus;
    private String demandId;
    /**
     * Parsed details response, kept only to hand to EditEnterpriseBidActivity through
     * editListener; it is assigned only when request 87 succeeds.
     */
    private OrderDetailsBean orderDetails;
    /**
     * Built with this activity as its callback. Each sendParams call carries the request code that
     * onResult later switches on.
     */
    private ApiErrorHandler presenter;
    /**
     * userId and designerUserId both come from the details response. They are compared with the
     * user IDs of evaluation rows and passed to the two evaluation tab fragments.
     */
    private int userId;
    private int designerUserId;
    /**
     * Both flags are set to true by the evaluation checks when a matching row exists and are never
     * reset. setupViewPager reads them only for status 7.
     */
    private boolean hasDesignerEvaluation;
    private boolean hasEnterpriseEvaluation;
    /**
     * Forwarded under the key "massage" when PlatformIngActivity is opened. initData overwrites
     * the empty default with the intent extra, which getStringExtra returns as null when the extra
     * is absent.
     */
    private String message = "";
    /**
     * Status the demand had before it was refunded, stored by request 87. It is read only when
     * orderStatus is 16, to pick the tabs in addPreStatusTabs, and stays 0 if the details never
     * load.
     */
    private int preDemandStatus;

    @Override
    protected boolean isEventBusEnabled() {
        // This class only posts events, through EventBus.getDefault(); it declares no subscriber
        // methods.
        return false;
    }

    @Override
    protected void initData() {
        // The handler must exist before the first request, because requestData sends every code
        // through presenter.
        presenter = new ApiErrorHandler(activityContext, this);
        Intent intent = getIntent();
        demandId = intent.getStringExtra(EXTRA_ID);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // A missing status extra becomes 0, which falls to the default branch of both status
        // switches.
        orderStatus = intent.getIntExtra(EXTRA_ORDER_STATUS, 0);
        // Starts the load chain 87, then 97, then 98; the tabs appear only when all three succeed
        // in that order. An error or failure at any step only shows a toast, so the chain stops
        // there.
        requestData(87);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initWidgets() {
        setTitleText("定制管理");
    }

    @Override
    protected void initListeners() {
        // Configures the bottom action bar from orderStatus. The listener fields it attaches are
        // already set by the instance initializer blocks, which run during construction.
        registerMessageReceiver();
    }


    /**
     * Builds the tab list for orderStatus, then installs the adapter. The second int passed to
     * EnterprisePendingDetailsFragment is 2 in every listed status and 1 in the default branch.
     * Status 7 adds an evaluation tab only when the matching flag was set by request 97 or 98,
     * while status 9 always adds both. For example, status 7 with only a designer evaluation gives
     * four tabs: order, bid, works and the designer's evaluation.
     */
    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());

        switch (orderStatus) {
            case 3:       //竞标中
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                break;

            case 4:          //竞标成功
            case 8:
            case 12:
            case 14:
                //逾期合作失败，合作取消，平台介入
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                break;

            case 7:        //验收完成
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                if (hasDesignerEvaluation) {
                    adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "设计师评价");
                }

                if (hasEnterpriseEvaluation) {
                    adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, orderStatus), "我的评价");
                }
                break;

            case 9:        //已完成
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "设计师评价");
                adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, orderStatus), "我的评价");

                break;

            // Cases 10, 11, 13 and 15 have no statements of their own and fall through to 17, so
            // all five show only the order tab.
            case 10:        //审核中
            case 11:         //审核不通过
            case 13:         //下架
            case 15:         //已过期

            case 17:        //退款中
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                break;
            // Refunded demands take the tab set that matches preDemandStatus.
            case 16:        //退款完成，按退款前的状态显示
                addPreStatusTabs(adapter);
                break;

            default:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                break;

        }

        // setAdapter comes after all the addFragment calls, so the pager receives the complete tab
        // list.
        viewPager.setAdapter(adapter);
    }


    /**
     * Uses the same tab layouts as setupViewPager's branches, but chooses them by preDemandStatus.
     * Each fragment still receives orderStatus (16), and every branch uses mode 1. For example,
     * preDemandStatus 12 gives order, bid and works tabs, while 13, 15 or any unlisted value gives
     * only the order tab.
     */
    private void addPreStatusTabs(OpusDataListPagerAdapter adapter) {
        Logger.d("setupViewPager--->:" + preDemandStatus);



        switch (preDemandStatus) {

            case 3:       //竞标中
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                break;

            case 12:          //合作取消
            case 8:           //逾期合作失败

                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                break;


            case 13:         //下架
            case 15:         //已过期

                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");

                break;


            default:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                break;

        }


    }


    /**
     * Chooses between two bottom bars. mLlBottom holds mTvEdit, mTvTrusteeship and mTvDelete,
     * while mLlBottom1 holds four buttons. Each case sets the text and the click listener of the
     * buttons it shows, so a button's action always matches its label for that status.
     */
    private void registerMessageReceiver() {
        switch (orderStatus) {

            case 3:       //竞标中
                // Status 3 is the only case that uses the four-button bar, with edit, off-shelf,
                // trusteeship and refund actions.
                mTvOrder.setText("竞标中");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.GONE);

                mLlBottom1.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit1.setText("编辑");
                mTvShelf.setText("下架");
                mTvTrusteeship1.setText("托管赏金");
                mTvDelete1.setText("退款");

                mTvEdit1.setOnClickListener(editListener);
                mTvShelf.setOnClickListener(offShelfListener);
                mTvTrusteeship1.setOnClickListener(trusteeshipListener);
                mTvDelete1.setOnClickListener(refundListener);


                break;
            case 4:          //竞标成功  ---- 平台介入 ---- 验收完成

                mTvOrder.setText("竞标成功");
                mIvOrder.setImageResource(R.drawable.icon_suc);
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);  //平台介入
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE); //验收完成

                mTvEdit.setText("平台介入");
                mTvDelete.setText("验收完成");

                // The platform-intervention tap first asks the server (request 107) whether an
                // intervention already exists, and only then chooses which screen to open. The
                // acceptance tap confirms and then sends request 73.
                mTvEdit.setOnClickListener(platformEntryListener);
                mTvDelete.setOnClickListener(acceptCompleteListener);
                break;
            case 7:          //已验收     ----  评价

                mTvOrder.setText("验收完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);
                mLlBottom.setVisibility(View.VISIBLE);

                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("评价");
                // The evaluation tap opens DesignerPlatformEvaluateActivity with the demand ID and
                // closes this screen.
                mTvTrusteeship.setOnClickListener(evaluateListener);

                break;
            case 8:          //逾期合作失败    ----退款

                mTvOrder.setText("逾期合作失败");
                mLlBottom.setVisibility(View.VISIBLE);

                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);

                mTvTrusteeship.setText("退款");
                // refundListener is shared by statuses 3, 8, 12, 13 and 15; it always asks for
                // confirmation before sending request 135.
                mTvTrusteeship.setOnClickListener(refundListener);

                break;
            case 9:          //已完成    ----删除

                mTvOrder.setText("已完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);
                mLlBottom.setVisibility(View.VISIBLE);

                mLlBottom1.setVisibility(View.GONE);


                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);

                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                // deleteListener is also used by statuses 10, 11 and 16; it confirms before
                // sending request 90.
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 10:        //审核中   ---- 编辑 ---- 删除

                mTvOrder.setText("审核中");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("编辑");
                mTvDelete.setText("删除");

                // Edit here and the re-publish button of status 11 share editListener, which opens
                // the edit screen with the loaded details.
                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setOnClickListener(deleteListener); //右侧删除
                break;
            case 11:         //审核不通过   ---- 重新发布 ---- 删除

                mTvOrder.setText("审核不通过");

                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("重新发布");
                mTvDelete.setText("删除");

                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setOnClickListener(deleteListener);
                break;
            case 12:         //合作取消    ----退款

                mTvOrder.setText("合作取消");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);

                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("退款");
                mTvTrusteeship.setOnClickListener(refundListener);

                break;
            case 13:         //下架     ---- 上架 ---- 退款

                mTvOrder.setText("下架");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);

                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("上架");
                // Putting the demand back on the shelf sends request 86 directly with no
                // confirmation dialog, unlike the off-shelf path.
                mTvEdit.setOnClickListener(putOnShelfListener);
                mTvDelete.setText("退款");
                mTvDelete.setOnClickListener(refundListener);

                break;
            case 14:         //平台介入   ---- 平台介入 ---- 取消合作

                mTvOrder.setText("平台介入");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("平台介入");
                mTvDelete.setText("取消合作");

                mTvEdit.setOnClickListener(platformEntryListener);
                // Cancelling cooperation confirms first and then sends request 96.
                mTvDelete.setOnClickListener(cancelCooperationListener);

                break;
            case 15:         //已过期    ---- 编辑 ---- 退款

                mTvOrder.setText("已过期");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("编辑");
                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setText("退款");
                mTvDelete.setOnClickListener(refundListener);

                break;
            case 16:        //退款完成   ---- 删除
                mTvOrder.setText("退款完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);

                mTvTrusteeship.setText("删除");

                mTvTrusteeship.setOnClickListener(deleteListener);

                break;
            case 17:        //退款中
                mTvOrder.setText("退款中");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                // Status 17 hides every bar and button, so it offers no actions.
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);

                break;
            default:
                // Unknown statuses, including the default 0, hide both bars and leave their
                // buttons without listeners from this method.
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Confirmation for cancelling cooperation. Only the positive button sends request 96; the
     * negative button is given no listener.
     */
    private void initViews() {
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要取消合作吗?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(96);
            }
        }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * Same dialog pattern for taking the demand off the shelf; confirming sends request 85.
     */
    private void initBehaviors() {
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要下架吗?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(85);
            }
        }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * Same dialog pattern for deletion; this method only shows the dialog, and confirming sends
     * request 90.
     */
    private void restartActivity() {
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要删除吗?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(90);
            }
        }).setNegativeButton("取消", null)
                .show();

    }


    @Override
    public void onStatus(Object result) {

    }

    @Override
    public void requestData(int requestCode) {

        switch (requestCode) {

            case 85:
                Map<String, String> params85 = new HashMap<>();
                params85.put("id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.OFF_SHELF_DEMAND, params85);
                break;

            case 86:        //上架
                Map<String, String> params86 = new HashMap<>();
                params86.put("id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ON_SHELF, params86);
                break;

            case 87:
                Map<String, String> params87 = new HashMap<>();
                params87.put("id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DEMAND_DETAILS, params87);
                break;
            case 90:
                Map<String, String> params90 = new HashMap<>();
                params90.put("id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DELETE_DEMAND, params90);
                break;

            case 96:
                // Raw Map, so its values are turned into strings by concatenation; the boolean
                // becomes "true".
                Map params96 = new HashMap();
                params96.put("id", demandId + "");
                params96.put("isCancel", true + "");
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.CANCEL_COOPERATION, params96);
                break;

            case 97:        //设计师评价
                Map<String, String> params97 = new HashMap<>();
                params97.put("Demand_id", demandId);
                params97.put("PageIndex", "1");
                // Page 1 with a page size of Integer.MAX_VALUE (2147483647) asks for every
                // evaluation in one response, so the check in checkDesignerEvaluation sees all
                // rows.
                params97.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DESIGNER_EVALUATIONS, params97);
                break;



            case 98:        //企业评价
                Map<String, String> params99 = new HashMap<>();
                params99.put("Demand_id", demandId);
                params99.put("PageIndex", "1");
                params99.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_EVALUATIONS, params99);
                break;

            case 107:        //平台介入---判断

                Map<String, String> params107 = new HashMap<>();
                params107.put("Demand_id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PLATFORM_INTERVENTIONS, params107);
                break;

            case 135:
                // Raw map like the one for request 96; both values are turned into strings by
                // concatenation.
                Map params135 = new HashMap();
                params135.put("Payment_scene", 7 + "");
                params135.put("id", demandId + "");
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.REFUND, params135);
                break;

            case 73:
                Map<String, String> params4 = new HashMap<>();
                params4.put("id", demandId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ACCEPT_DEMAND, params4);
                break;

        }
    }

    /**
     * Handles successful responses by request code. 87, 97 and 98 continue the load chain, 107
     * chooses a screen, and the action codes toast and finish. A code not listed is ignored.
     */
    @Override
    public void onResult(int requestCode, String result) {


        switch (requestCode) {


            case 85:
                ToastUtils.show("下架成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 86:
                ToastUtils.show("上架成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 87:

                // A null parse result ends the load chain, because request 97 is then never sent.
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(result, OrderDetailsBean.class);
                if (orderDetailsBean != null) {

                    // getData() and getDemand() are used without checks, so a successful response
                    // must contain both.
                    OrderDetailsBean.DataBean.DemandBean demand = orderDetailsBean.getData().getDemand();
                    orderDetails = orderDetailsBean;

                    userId = demand.getUser_id();
                    designerUserId = demand.getDesigner_user_id();
                    preDemandStatus = demand.getPre_demand_status();
                    Logger.d("--->" + orderDetailsBean.toString());
                    // The evaluation request is sent only after userId and designerUserId are
                    // stored, because checkDesignerEvaluation compares rows against them.
                    requestData(97);
                }
                break;

            case 90:
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;
            case 97:    //检查设计师评价

                checkDesignerEvaluation(result);
                // Request 98 is sent only after the designer flag is settled, so both flags are
                // final when 98's handler builds the tabs.
                requestData(98);
                break;
            case 98:    //检查评论
                checkEnterpriseEvaluation(result);
                if (mViewpager != null)
                    setupViewPager(mViewpager);
                // An offscreen limit of 5 covers the largest tab set of five, used by statuses 7
                // and 9, so every tab fragment stays loaded. The tabs are linked after the adapter
                // is set so they pick up the adapter's titles.
                mViewpager.setOffscreenPageLimit(5);
                mTabs.setupWithViewPager(mViewpager);
                break;

            case 107:

                PaltDetailsPagerListBean palDetailsPagerListBean = GsonUtil.fromJson(result, PaltDetailsPagerListBean.class);

                // Any existing intervention row sends the user to PlatformIngActivity with the
                // whole list and the message. An empty list opens PlatformInterventionActivity
                // with only the ID. getData() and getRows() must be non-null here.
                if (palDetailsPagerListBean.getData().getRows().size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    bundle.putString("massage", message);
                    bundle.putSerializable("data", palDetailsPagerListBean);
                    startActivityWithExtras(PlatformIngActivity.class, bundle);

                } else {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    startActivityWithExtras(PlatformInterventionActivity.class, bundle);
                }


                break;

            case 73:
                ToastUtils.show("验收完成成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;
            case 96:
                ToastUtils.show("取消合作成功");
                EventBus.getDefault().post(new PostResult("requesting"));

                finish();
                break;
            case 135:
                ToastUtils.show("退款成功");

                finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorCode) {
        // Error and failure callbacks only show the text. When they fire for 87, 97 or 98, the
        // chain stops and no tabs are built.
        ToastUtils.show(errorCode);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int requestCode, boolean isOnProcessing) {

    }

    /**
     * Listener fields are assigned in instance initializer blocks, which run in textual order
     * during construction. All of them are therefore set before registerMessageReceiver attaches
     * them.
     */
    View.OnClickListener cancelCooperationListener;
    {
        cancelCooperationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViews();
            }
        };
    }


    View.OnClickListener putOnShelfListener;
    {
        putOnShelfListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded listeners act only when ClickGuard.allowClickWithToast() returns true;
                // otherwise the tap does nothing here.
                if (ClickGuard.allowClickWithToast()) {
                    requestData(86);
                }
            }
        };
    }

    View.OnClickListener evaluateListener;

    View.OnClickListener acceptCompleteListener;


    View.OnClickListener platformEntryListener;
    {
        platformEntryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    requestData(107);
                }

            }
        };

    }


    View.OnClickListener editListener;
    {
        editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    // The edit screen receives the parsed details under order_details_bean, and
                    // this screen finishes, so going back from the edit screen does not return
                    // here.
                    bundle = new Bundle();
                    bundle.putSerializable("order_details_bean", orderDetails);
                    startActivityWithExtras(EditEnterpriseBidActivity.class, bundle);
                    finish();
                }

            }
        };
    }
    {
        // evaluateListener is declared earlier but assigned in this later block, and it uses a
        // local Bundle instead of the shared field.
        evaluateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickGuard.allowClickWithToast()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("demand_id", demandId);
                    startActivityWithExtras(DesignerPlatformEvaluateActivity.class, bundle);
                    finish();

                }

            }
        };
    }

    {
        acceptCompleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAcceptDialog();

            }

            // A helper inside the anonymous class. The dialog is given the outer activity as its
            // context, because this here refers to the listener.
            private void showAcceptDialog() {
                new ConfirmDialog.Builder(EnterpriseBidlDetailsActivity.this)
                        .setTitle("提示")
                        .setMessage("你确定要验收完成吗?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(73);
                    }
                }).setNegativeButton("取消", null)
                        .show();

            }
        };
    }


    View.OnClickListener offShelfListener;
    {
        offShelfListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initBehaviors();
            }
        };
    }

    View.OnClickListener trusteeshipListener;

    {
        trusteeshipListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {

                    bundle = new Bundle();
                    // Uses TrusteeshipActivity's own key constant, whereas the other launches use
                    // string literals for their keys.
                    bundle.putString(TrusteeshipActivity.DEMAND_ID_KEY, demandId);
                    startActivityWithExtras(TrusteeshipActivity.class, bundle);
                    finish();
                }

            }
        };

    }


    View.OnClickListener deleteListener;
    {
        deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartActivity();
            }
        };
    }


    View.OnClickListener refundListener;
    {
        refundListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog.Builder(EnterpriseBidlDetailsActivity.this)
                        .setTitle("提示")
                        .setMessage("你确定要退款吗?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(135);
                    }
                }).setNegativeButton("取消", null)
                        .show();
            }
        };

    }


    /**
     * Sets hasDesignerEvaluation when any row carries this demand ID, converted with
     * String.valueOf for the comparison, and was written by designerUserId. For example, demandId
     * "42" and a row with demand_id 42 and user 7 set the flag when designerUserId is 7. A null
     * row list leaves the flag false. getData() must be non-null.
     */
    private void checkDesignerEvaluation(String result) {

        DesignerEvaluationBean designerEvaluationBean = GsonUtil.fromJson(result, DesignerEvaluationBean.class);

        List<DesignerEvaluationBean.DataBean.RowsBean> rows = designerEvaluationBean.getData().getRows();

        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (demandId.equals(String.valueOf(rows.get(i).getDemand_id())) && designerUserId == rows.get(i).getUser_id()) {
                    hasDesignerEvaluation = true;
                    rows.get(i).getSpecific();
                    rows.get(i).getChange();
                    rows.get(i).getAttitude();
                }
            }
        }


    }

    /**
     * Same check for the enterprise's own evaluation, but matching rows against userId instead of
     * designerUserId and setting hasEnterpriseEvaluation.
     */
    private void checkEnterpriseEvaluation(String result) {
        Logger.d("企业评论");


        EnterpriseEvaluationBean enterpriseEvaluationBean = GsonUtil.fromJson(result, EnterpriseEvaluationBean.class);

        List<EnterpriseEvaluationBean.DataBean.RowsBean> rows = enterpriseEvaluationBean.getData().getRows();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (demandId.equals(String.valueOf(rows.get(i).getDemand_id())) && userId == rows.get(i).getUser_id()) {
                    hasEnterpriseEvaluation = true;

                    Logger.d("进来");
                    rows.get(i).getQuality();
                    rows.get(i).getTime();
                    rows.get(i).getProfession();
                }
            }
        }

    }


}
