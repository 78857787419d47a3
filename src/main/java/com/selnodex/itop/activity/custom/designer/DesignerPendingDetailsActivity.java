/*
 * Shows a designer's view of one custom order. The intent supplies the order id, a message and a
 * numeric status, and the status decides the bottom action buttons and which detail tabs appear.
 * Loading runs as a chain of requests through ApiErrorHandler, each keyed by an int code. Order
 * details (87) store the enterprise and designer user ids, then the designer evaluation list (97)
 * and the enterprise evaluation list (98) set two flags, and only after 98 is the ViewPager built.
 * Action buttons send accept, reject, delete, cancel-cooperation or platform-intervention
 * requests, most behind a confirm dialog.
 */
package com.selnodex.itop.activity.custom.designer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.DesignerPlatformEvaluateActivity;
import com.selnodex.itop.activity.custom.PlatformIngActivity;
import com.selnodex.itop.activity.custom.PlatformInterventionActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.custom.DesignerEvaluationFragment;
import com.selnodex.itop.fragment.custom.EnterpriseEvaluationFragment;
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
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class DesignerPendingDetailsActivity extends BaseActivity implements RequestCallback2 {


    /**
     * Intent extra keys read in initData. Callers must put the id as a String and the status as an
     * int; otherwise getStringExtra returns null and getIntExtra falls back to 0.
     */
    public static final String ORDER_STATUS_KEY = "orderStatus";
    public static final String MESSAGE_KEY = "message";
    public static final String ID_KEY = "id";
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_trusteeship)
    TextView mTvTrusteeship;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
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
     * Sends every request, with this activity registered as its RequestCallback2; the codes it is
     * given are the ones onResult switches on.
     */
    private ApiErrorHandler presenter;
    /**
     * Status code from the intent. It is 0 when the extra is missing, which shows the
     * awaiting-acceptance layout.
     */
    private int orderStatus;
    /**
     * Order id sent with every request, and compared as a string with each evaluation row's demand
     * id.
     */
    private String demandId;
    /**
     * Filled from the order details response (87). It must be set before the evaluation lists are
     * parsed, because a row only counts when its user id matches.
     */
    private int enterpriseUserId;
    private int designerUserId;
    /**
     * Set only by the evaluation parsers and never reset. Read only by status 7 when its tabs are
     * built.
     */
    private boolean hasDesignerEvaluation;
    private boolean hasEnterpriseEvaluation;
    private OrderDetailsBean orderDetails;
    /**
     * Replaced in initData by the intent extra, so it can become null. Passed on only when the
     * platform-intervention screen with existing records is opened.
     */
    private String message = "";
    /**
     * Shared scratch bundle used by several listeners and response handlers; each path creates a
     * new one before filling it.
     */
    private Bundle bundle;

    /**
     * Reports false to BaseActivity; the success handlers below still post through
     * EventBus.getDefault() directly.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        demandId = intent.getStringExtra(ID_KEY);
        message = getIntent().getStringExtra(MESSAGE_KEY);
        orderStatus = intent.getIntExtra(ORDER_STATUS_KEY, 0);
        // The presenter must exist before the first requestData. The details request (87) starts
        // the chain 87, 97, 98 that ends in building the tabs.
        presenter = new ApiErrorHandler(activityContext, this);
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
        // The called method configures the bottom bar from orderStatus, so it needs the bound
        // views and the status already read.
        registerMessageReceiver();
    }


    /**
     * Maps orderStatus to a label, an icon and the bottom buttons. Status 0 offers accept and
     * reject, 1 offers works upload and platform intervention, and 14 offers platform intervention
     * and cancel cooperation. Status 7 offers one evaluate button, and 2, 8, 12, 13 and 15 offer
     * one delete button. Status 9 hides the whole bar, and any other status hides both bars
     * without setting the label or icon. The second bar, mLlBottom1, is hidden in every case.
     */
    private void registerMessageReceiver() {
        switch (orderStatus) {
            case 0:
                mTvOrder.setText("待接单");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("接单");
                mTvTrusteeship.setText("");
                mTvDelete.setText("拒绝");
                mTvEdit.setOnClickListener(acceptClickListener);
                mTvDelete.setOnClickListener(rejectClickListener);
                break;
            case 1:
                mTvOrder.setText("已接单");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("作品上传");
                mTvTrusteeship.setText("");
                mTvDelete.setText("平台介入");
                mTvEdit.setOnClickListener(worksClickListener);
                mTvDelete.setOnClickListener(platformEntryClickListener);
                break;
            case 2:
                mTvOrder.setText("已拒绝");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                // Only the middle button is visible here, and it is reused as the delete action.
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            case 7:
                mTvOrder.setText("验收完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("评价");
                mTvTrusteeship.setOnClickListener(evaluateClickListener);
                break;
            case 8:
                mTvOrder.setText("合作失败");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            case 9:
                mTvOrder.setText("已完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvTrusteeship.setText("");
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            case 12:
                mTvOrder.setText("合作取消");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            case 13:
                mTvOrder.setText("已下架");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            case 14:
                mTvOrder.setText("平台介入");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("平台介入");
                mTvTrusteeship.setText("");
                mTvDelete.setText("取消合作");
                mTvEdit.setOnClickListener(platformEntryClickListener);
                mTvDelete.setOnClickListener(cancelCooperationClickListener);
                break;
            case 15:
                mTvOrder.setText("已过期");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteClickListener);
                break;
            default:
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens WorksPageActivity with the order id under "demand_id", only when
     * ClickGuard.allowClickWithToast() returns true.
     */
    View.OnClickListener worksClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickGuard.allowClickWithToast()) {
                bundle = new Bundle();
                bundle.putString("demand_id", demandId);
                startActivityWithExtras(WorksPageActivity.class, bundle);
            }
        }
    };
    /**
     * Accept sends 88 directly, with no confirm dialog, behind the ClickGuard check.
     */
    View.OnClickListener acceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickGuard.allowClickWithToast()) {
                requestData(88);
            }
        }
    };
    //取消合作按钮监听
    View.OnClickListener cancelCooperationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The called method shows the cancel-cooperation confirm dialog; confirming sends 96.
            initViews();

        }
    };
    //拒绝按钮监听
    View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showRejectDialog();
        }

        //拒绝订单
        private void showRejectDialog() {
            // Only the positive button sends 89, after the ClickGuard check; the negative button
            // is given no listener.
            new ConfirmDialog.Builder(DesignerPendingDetailsActivity.this).setTitle("提示").setMessage("你确定要拒绝订单吗?").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.allowClickWithToast()) {
                        requestData(89);
                    }
                }
            }).setNegativeButton("取消", null).show();
        }
    };
    //平台介入监听
    View.OnClickListener platformEntryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike most actions, this has no ClickGuard check. It fetches the intervention
            // records (107), and the response decides which screen opens.
            requestData(107);
        }
    };
    //删除监听
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The called method shows the delete confirmation, whose positive button sends 90.
            initBehaviors();
        }
    };

    //订单评价
    View.OnClickListener evaluateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses a local bundle rather than the shared field. It then finishes this activity, so
            // it is gone from the back stack when the evaluation screen closes.
            Bundle bundle = new Bundle();
            bundle.putString("demand_id", demandId);
            startActivityWithExtras(DesignerPlatformEvaluateActivity.class, bundle);
            finish();

        }
    };

    private void initViews() {
        // Confirming sends 96 without a ClickGuard check.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("你确定要取消合作吗?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(96);

            }
        }).setNegativeButton("取消", null).show();
    }


    /**
     * Builds the tabs from the status. Statuses 0, 2, 13 and 15 get only the order tab, while 1,
     * 8, 12 and 14 add the works tab. Status 7 adds "my evaluation" and "customer evaluation" only
     * where the flags from 97 and 98 are set, so it shows two to four tabs. Status 9 always shows
     * four tabs and passes 0 as the order fragment's second argument, where the other statuses
     * pass 1. Any other status leaves the adapter empty.
     */
    private void setupViewPager(ViewPager pager, int orderStatus) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        switch (orderStatus) {
            case 0:
            case 2:
            case 13:
            case 15:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                break;
            case 1:
            case 8:
            case 12:
            case 14:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                break;
            case 7:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, orderStatus), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                if (hasDesignerEvaluation) {
                    adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "我的评价");
                }
                if (hasEnterpriseEvaluation) {
                    adapter.addFragment(new EnterpriseEvaluationFragment(demandId, enterpriseUserId, orderStatus), "客户评价");
                }
                break;
            case 9:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 0, orderStatus), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                adapter.addFragment(new EnterpriseEvaluationFragment(demandId, enterpriseUserId, orderStatus), "客户评价");
                adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "我的评价");
                break;
        }
        pager.setAdapter(adapter);
    }

    @Override
    public void requestData(int what) {
        // Each code picks an endpoint and builds string parameters; a code with no case sends
        // nothing.
        Map map;
        switch (what) {
            case 73:
                map = new HashMap();
                map.put("id", demandId);
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DEMAND_BY_ID, map);
                break;

            //设计师——定制订单（详情）
            case 87:
                map = new HashMap();
                map.put("id", demandId);
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_ORDER_DETAILS, map);
                break;

            //设计师——接单
            case 88:
                map = new HashMap();
                map.put("id", demandId);
                // Accept and reject hit the same endpoint and differ only in isAccept, sent as the
                // text "true" or "false".
                map.put("isAccept", "true");
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_HANDLE_ORDER, map);
                break;
            //设计师——拒绝订单
            case 89:
                map = new HashMap();
                map.put("id", demandId);
                map.put("isAccept", "false");
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_HANDLE_ORDER, map);
                break;
            //设计师——删除订单
            case 90:
                map = new HashMap();
                map.put("id", demandId);
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_DELETE_ORDER, map);
                break;

            //设计师——取消合作
            case 96:
                map = new HashMap();
                // Appending "" turns a null demandId into the text "null" rather than a null
                // value.
                map.put("id", demandId + "");
                map.put("isCancel", "true");
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_CANCEL_COOPERATION, map);
                break;
            //设计师——评价列表
            case 97:
                map = new HashMap();
                map.put("Demand_id", demandId);
                map.put("PageIndex", "1");
                // PageCount is String.valueOf(Integer.MAX_VALUE), that is "2147483647", with
                // PageIndex "1". The whole list is therefore asked for as one page, so the parser
                // can check every row.
                map.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DESIGNER_EVALUATION_LIST, map);
                break;
            //企业——评价列表
            case 98:
                map = new HashMap();
                map.put("Demand_id", demandId);
                map.put("PageIndex", "1");
                map.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_EVALUATION_LIST, map);
                break;
            //   平台介入信息
            case 107:
                map = new HashMap<>();
                map.put("Demand_id", demandId);
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.PLATFORM_INTERVENTION_INFO, map);
                break;
        }

    }

    @Override
    public void onResult(int what, String result) {
        switch (what) {
            //设计师——定制订单（详情）
            case 87:
                // Stores both user ids before asking for the designer evaluations, because the
                // parsers compare each row's user id against them.
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(result, OrderDetailsBean.class);
                enterpriseUserId = orderDetailsBean.getData().getDemand().getUser_id();
                designerUserId = orderDetailsBean.getData().getDemand().getDesigner_user_id();
                orderDetails = orderDetailsBean;
                requestData(97);
                break;
            //  设计师——接单
            case 88:
                ToastUtils.show("接单成功");
                // Accept, reject, delete and cancel each show a toast, post
                // PostResult("requesting") on the default EventBus for any subscriber, and close
                // the screen.
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            //设计师——拒绝订单
            case 89:
                ToastUtils.show("拒单成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();

                break;

            //设计师——删除订单
            case 90:
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            //设计师——取消合作
            case 96:
                ToastUtils.show("取消合作成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            //设计师——评价列表
            case 97:
                // The enterprise list is requested only after the designer list is parsed, so both
                // flags are set before the tabs are built.
                parseDesignerEvaluations(result);
                requestData(98);
                break;

            //企业——评价列表
            case 98:
                parseEnterpriseEvaluations(result);
                if (mViewpager != null) {
                    // The tabs are built here, at the end of the chain, so status 7 sees both
                    // evaluation flags. With at most four tabs, an offscreen limit of 5 keeps
                    // every page alive.
                    setupViewPager(mViewpager, orderStatus);
                }
                mViewpager.setOffscreenPageLimit(5);
                // setupWithViewPager takes the tab titles from the adapter set just above.
                mTabs.setupWithViewPager(mViewpager);
                break;
            //  平台介入信息
            case 107:
                PaltDetailsPagerListBean paltDetailsPagerListBean = GsonUtil.fromJson(result, PaltDetailsPagerListBean.class);
                // A non-empty row list opens PlatformIngActivity with the id, the message under
                // the key "massage" and the whole parsed response. An empty list opens
                // PlatformInterventionActivity with only the id.
                if (paltDetailsPagerListBean.getData().getRows().size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    bundle.putString("massage", message);
                    bundle.putSerializable("data", paltDetailsPagerListBean);
                    startActivityWithExtras(PlatformIngActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    startActivityWithExtras(PlatformInterventionActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * A row counts when its demand id, turned into a string, equals demandId and its user id
     * equals enterpriseUserId. For example, demandId "42" matches demand id 42, but "042" would
     * not. A null row list leaves the flag unchanged, and once the flag is true it stays true.
     */
    private void parseEnterpriseEvaluations(String result) {
        EnterpriseEvaluationBean enterpriseEvaluationBean = GsonUtil.fromJson(result, EnterpriseEvaluationBean.class);
        List<EnterpriseEvaluationBean.DataBean.RowsBean> enterpriseEvaluations = enterpriseEvaluationBean.getData().getRows();
        if (null != enterpriseEvaluations) {
            for (int i = 0; i < enterpriseEvaluations.size(); i++) {
                String enterpriseDemandID = String.valueOf(enterpriseEvaluations.get(i).getDemand_id());
                int enterpriseDesignerUserID = enterpriseEvaluations.get(i).getUser_id();
                if (demandId.equals(enterpriseDemandID) && enterpriseUserId == enterpriseDesignerUserID) {
                    hasEnterpriseEvaluation = true;
                    enterpriseEvaluations.get(i).getQuality();
                    enterpriseEvaluations.get(i).getTime();
                    enterpriseEvaluations.get(i).getProfession();
                }
            }
        }
    }

    /**
     * Uses the same matching as the enterprise parser, but against designerUserId, and sets
     * hasDesignerEvaluation.
     */
    private void parseDesignerEvaluations(String result) {
        DesignerEvaluationBean designerEvaluationBean = GsonUtil.fromJson(result, DesignerEvaluationBean.class);
        List<DesignerEvaluationBean.DataBean.RowsBean> designerEvaluations = designerEvaluationBean.getData().getRows();
        if (null != designerEvaluations) {
            for (int i = 0; i < designerEvaluations.size(); i++) {
                String designerDemandID = String.valueOf(designerEvaluations.get(i).getDemand_id());
                int designerDesignerUserID = designerEvaluations.get(i).getUser_id();
                if (demandId.equals(designerDemandID) && designerUserId == designerDesignerUserID) {
                    hasDesignerEvaluation = true;
                    designerEvaluations.get(i).getSpecific();
                    designerEvaluations.get(i).getChange();
                    designerEvaluations.get(i).getAttitude();
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Errors and failures only show the message. Neither handler sends the next request, so a
        // failure in 87, 97 or 98 leaves the tabs unbuilt.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    /**
     * The loading state is ignored, and no progress indicator is shown.
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {

    }


    private void initBehaviors() {
        // Delete needs both the confirmation and the ClickGuard check before it sends 90.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("你确定要删除吗?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    requestData(90);
                }
            }
        }).setNegativeButton("取消", null).show();

    }
}
