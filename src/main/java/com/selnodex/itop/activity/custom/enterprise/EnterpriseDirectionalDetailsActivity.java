/*
 * Shows one directional demand to the enterprise that posted it. The bottom action buttons come
 * from the order status in the launching intent, and the tabs come from a chain of three requests.
 * initData sends request 87 for the order details, whose result stores the user ids and pre-refund
 * status and sends 97 for designer evaluations, whose result sends 98 for the enterprise's own
 * evaluations, whose result finally builds the pager. Buttons open a confirm dialog or another
 * screen, and confirmed actions go through requestData with a numeric code that onResult switches
 * on again; most of them, once successful, show a toast, post a PostResult event and finish.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import unnamed.GsonUtil;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：定制管理 定向需求详情
 */
public class EnterpriseDirectionalDetailsActivity extends BaseActivity implements RequestCallback, RequestCallback2 {


    /**
     * Intent extra keys read in initData: a caller that omits EXTRA_ORDER_STATUS gets status 0,
     * and one that omits EXTRA_MESSAGE leaves message null.
     */
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ORDER_STATUS = "orderStatus";

    @BindView(R.id.tv_title)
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
     * Sent with every request and compared as text with each evaluation row's demand id.
     */
    private String demandId;
    /**
     * Created in initData, and requestData dereferences it, so no request can be sent before
     * initData has run.
     */
    private ApiErrorHandler presenter;
    /**
     * Read from the intent only and never refreshed from the fetched details; it decides both the
     * bottom buttons and the tabs.
     */
    private int orderStatus;
    /**
     * Holds the extras for the next screen; it is replaced with a fresh Bundle before each
     * navigation that uses it.
     */
    private Bundle bundle;
    /**
     * Set only when request 87 succeeds, and the edit button forwards it, so tapping edit before
     * the details arrive forwards null.
     */
    private OrderDetailsBean orderDetails;
    /**
     * Both ids come from the order details; they pick this user's row and the designer's row out
     * of the evaluation lists and are passed to the evaluation tabs.
     */
    private int userId;
    private int designerUserId;
    /**
     * Both flags start false and are only ever set to true by the evaluation checks; only status 7
     * reads them, to decide whether each evaluation tab appears.
     */
    private boolean hasMyEvaluation;
    private boolean hasDesignerEvaluation;
    /**
     * Status the demand had before it was refunded, taken from the order details; it chooses the
     * tabs when the current status is 16.
     */
    private int preDemandStatus;
    /**
     * Forwarded to the ongoing platform-intervention screen; initData replaces the empty default
     * with the intent extra, which may be null.
     */
    private String message = "";


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initListeners() {
        // registerMessageReceiver fills the bottom bars and their click listeners from
        // orderStatus, so the result depends on orderStatus already holding the intent value when
        // this runs.
        registerMessageReceiver();


    }

    /**
     * 取消合作
     */
    View.OnClickListener cancelCooperationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // initViews only opens a confirm dialog; the cancellation request 96 goes out when the
            // user confirms.
            initViews();
        }
    };
    /**
     * 验收完成
     */
    View.OnClickListener completeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCompleteDialog();
        }

        // Request 73 is sent only after the user confirms and only when
        // ClickGuard.allowClickWithToast returns true; cancelling leaves the screen unchanged.
        private void showCompleteDialog() {
            new ConfirmDialog.Builder(EnterpriseDirectionalDetailsActivity.this).setTitle("提示").setMessage("你确定要验收完成吗?")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast())
                                requestData(73);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };

    View.OnClickListener platformJoinListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This handler has no dialog and no click guard: request 107 only looks up existing
            // intervention records, and onResult then opens either the ongoing-intervention screen
            // or the application screen.
            requestData(107);

        }
    };

    View.OnClickListener editListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickGuard.allowClickWithToast()) {
                bundle = new Bundle();
                // The whole details bean goes to the editor, so it is null if request 87 has not
                // yet returned.
                bundle.putSerializable("order_details_bean", orderDetails);
                startActivityWithExtras(EditEnterpriseActivity.class, bundle);
                // Finishing removes this screen from the back stack, so leaving the editor does
                // not return to these details.
                finish();
            }
        }
    };

    View.OnClickListener trusteeshipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickGuard.allowClickWithToast()) {
                bundle = new Bundle();
                // Only the demand id is passed on, under the key that TrusteeshipActivity defines.
                bundle.putString(TrusteeshipActivity.DEMAND_ID_KEY, demandId);
                startActivityWithExtras(TrusteeshipActivity.class, bundle);
                finish();
            }
        }
    };

    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // restartActivity opens the delete confirm dialog, which sends request 90.
            restartActivity();
        }
    };

    View.OnClickListener refundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The refund request 135 goes out only after confirmation and a passed click guard;
            // every status with a refund button shares this listener.
            new ConfirmDialog.Builder(EnterpriseDirectionalDetailsActivity.this).setTitle("提示").setMessage("你确定要退款吗?")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast())
                                requestData(135);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }
    };

    View.OnClickListener upShelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (ClickGuard.allowClickWithToast()) {
                // Putting the demand back on the shelf has no confirm dialog, unlike taking it
                // off.
                requestData(86);
            }
        }
    };

    View.OnClickListener downShelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // initBehaviors asks for confirmation before it sends the off-shelf request 85.
            initBehaviors();
        }
    };

    /**
     * 评价设计师平台定向跳转
     */
    View.OnClickListener evaluateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This local bundle hides the field of the same name, so the field keeps its earlier
            // value.
            Bundle bundle = new Bundle();
            // The evaluate screen receives the id under demand_id, not under the id key the other
            // screens use.
            bundle.putString("demand_id", demandId);
            startActivityWithExtras(DesignerPlatformEvaluateActivity.class, bundle);
            finish();
        }
    };


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the extra is missing; later requests then carry either null or the text null
        // as the id.
        demandId = intent.getStringExtra(EXTRA_ID);
        // Defaults to 0, so a missing extra produces the pending-order layout.
        orderStatus = intent.getIntExtra(EXTRA_ORDER_STATUS, 0);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);

        // The handler gets this activity as its callback and must exist before request 87 is sent
        // below.
        presenter = new ApiErrorHandler(activityContext, this);
        /**
         * 获取定制订单详情
         */
        requestData(87);
    }


    @Override
    protected int getLayoutId() {
        // Every id bound by the view binder must exist in this layout, or binding throws.
        return R.layout.activity_details;
    }

    @Override
    protected void initWidgets() {
        setTitleText("定制管理");

    }

    /**
     * 根据订单状态设置底部按钮
     */
    private void registerMessageReceiver() {
        // There are two bottom bars: mLlBottom1, with four buttons, is used only for status 0, and
        // every other handled status uses mLlBottom, showing or hiding its three buttons and
        // setting their listeners again. For example, status 2 shows only the middle button,
        // labelled refund. Because each case sets the listeners afresh, the same TextView can run
        // different actions depending on the status.
        switch (orderStatus) {
            case 0:
                mTvOrder.setText("待接单");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                // Status 0 is the only case that uses the second bar; its shelf button takes the
                // item off the shelf.
                mLlBottom1.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mTvEdit1.setText("编辑");
                mTvEdit1.setOnClickListener(editListener);

                mTvShelf.setOnClickListener(downShelfListener);
                mTvShelf.setText("下架");
                mTvTrusteeship1.setText("托管赏金");
                mTvTrusteeship1.setOnClickListener(trusteeshipListener);
                mTvDelete1.setText("退款");
                mTvDelete1.setOnClickListener(refundListener);
                break;
            case 1:
                mTvOrder.setText("已接单");
                mIvOrder.setImageResource(R.drawable.icon_suc);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("平台介入");
                mTvDelete.setText("验收完成");

                mTvEdit.setOnClickListener(platformJoinListener);
                mTvDelete.setOnClickListener(completeListener);
                break;
            case 2:
                mTvOrder.setText("已拒绝");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("退款");
                mTvTrusteeship.setOnClickListener(refundListener);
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
                mTvTrusteeship.setOnClickListener(evaluateListener);
                break;
            case 8:
                mTvOrder.setText("逾期合作失败");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("退款");
                mTvTrusteeship.setOnClickListener(refundListener);
                break;
            case 9:
                mTvOrder.setText("已完成");
                mIvOrder.setImageResource(R.drawable.ruzhu_icon_success);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 10:
                mTvOrder.setText("审核中");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("编辑");
                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setText("删除");
                mTvDelete.setOnClickListener(deleteListener);
                break;
            case 11:
                mTvOrder.setText("审核不通过");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("重新发布");
                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setText("删除");
                mTvDelete.setOnClickListener(deleteListener);
                break;
            case 12:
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
            case 13:
                mTvOrder.setText("已下架");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("上架");
                mTvEdit.setOnClickListener(upShelfListener);
                // The middle button is hidden in this state, so clearing its text has no visible
                // effect.
                mTvTrusteeship.setText("");
                mTvDelete.setText("退款");
                mTvDelete.setOnClickListener(refundListener);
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
                mTvDelete.setText("取消合作");
                mTvEdit.setOnClickListener(platformJoinListener);
                mTvDelete.setOnClickListener(cancelCooperationListener);
                break;
            case 15:
                mTvOrder.setText("已过期");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mTvEdit.setText("编辑");
                mTvDelete.setText("退款");
                mTvEdit.setOnClickListener(editListener);
                mTvDelete.setOnClickListener(refundListener);
                break;
            case 16:
                mTvOrder.setText("退款完成");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 17:
                mTvOrder.setText("退款中");
                mIvOrder.setImageResource(R.drawable.icon_pro);

                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                break;
            default:
                // Statuses without a case, such as 3 to 6, show no action buttons at all, the same
                // result as status 17.
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                break;
        }
    }

    private void initViews() {
        // Request 96 is sent on confirmation without the click guard the other dialogs use; only
        // the status 14 button reaches this dialog.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("你确定要取消合作吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("取消合作操作提示框--->");
                        requestData(96);
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    private void initBehaviors() {
        // Only the status 0 shelf button reaches this dialog; request 85 is sent after
        // confirmation and a passed click guard.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("你确定要下架吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast())
                            requestData(85);
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * 根据不同状态添加不同的pagerFragment
     *
     * @param status 不同的需求状态
     */
    private void setupViewPager(ViewPager viewPager, int status) {
        // Every call builds a new adapter, and setting it below replaces any earlier one. Tabs are
        // added in a fixed order: order, works, designer evaluation, my evaluation. For example,
        // status 7 with only a designer evaluation found gives three tabs, and status 9 always
        // gets all four. Only status 9 passes 0 as the order fragment's second argument; every
        // other path passes 1.
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        switch (status) {
            case 1:
            case 12:
            case 14:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, status), "作品");
                break;
            case 7://验收 设计师评价  我的评价
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, status), "作品");
                if (hasDesignerEvaluation) {
                    adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, status), "设计师评价");
                }
                if (hasMyEvaluation) {
                    adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, status), "我的评价");
                }

                break;
            case 9: //设计师评价 我的评价
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 0, status), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, status), "作品");
                adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, status), "设计师评价");
                adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, status), "我的评价");
                break;
            case 16: //退款完成后的订单 根据退款前的状态
                // For status 16, the fragments still get the current status, but preDemandStatus
                // chooses which tabs appear.
                addRefundPagerFragments(status, adapter);
                break;
            default:
                // Any other status, including 0, shows the order tab alone.
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                break;
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * 根据退款前的状态添加页面
     *
     * @param status  当前的状态
     * @param adapter 适配器
     */
    private void addRefundPagerFragments(int status, OpusDataListPagerAdapter adapter) {
        // Only a pre-refund status of 12 adds the works tab; every other value, listed or not,
        // gives the single order tab. The fragments receive the current status, 16, not
        // preDemandStatus.
        Logger.d("退款前的状态--->:" + preDemandStatus);
        switch (preDemandStatus) {
            case 0:
            case 2:
            case 8:
            case 13:
            case 15:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                break;

            case 12:

                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, status), "作品");
                break;

            default:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 1, status), "订单");
                break;
        }

    }

    @Override
    public void requestData(int code) {
        // Each code builds its own parameter map for its endpoint and passes the same code to the
        // presenter, so onResult can tell the responses apart; a code with no case sends nothing.
        switch (code) {
            case 73: //验收完成
                Map<String, String> params1 = new HashMap<>();
                params1.put("id", demandId);

                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ACCEPT_COMPLETE, params1);
                break;
            case 85: //下架
                Map<String, String> params2 = new HashMap<>();
                params2.put("id", demandId);

                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.OFF_SHELF, params2);
                break;
            case 86: //上架
                Map<String, String> params3 = new HashMap<>();
                params3.put("id", demandId);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ON_SHELF, params3);
                break;
            case 87: //获取定制订单详情
                Map<String, String> params4 = new HashMap<>();
                params4.put("id", demandId);

                Logger.d("toRequest-->:" + demandId);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ORDER_DETAILS, params4);
                break;

            case 90: //删除
                Map<String, String> params5 = new HashMap<>();
                params5.put("id", demandId);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.DELETE, params5);
                break;

            case 96: //取消合作
                Map<String, String> params6 = new HashMap<>();
                // Concatenating with an empty string sends the text null, not a null value, when
                // demandId is missing.
                params6.put("id", demandId + "");

                params6.put("isCancel", "true");
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.CANCEL_COOPERATION, params6);
                break;
            case 97: //获取设计师评价列表
                Map<String, String> params7 = new HashMap<>();
                params7.put("Demand_id", demandId);
                params7.put("PageIndex", "1");
                // Asks for page 1 with a page size of Integer.MAX_VALUE, sent as 2147483647, so a
                // single page covers as many rows as the size can express.
                params7.put("PageCount", String.valueOf(Integer.MAX_VALUE));

                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.DESIGNER_EVALUATION_LIST, params7);
                break;
            case 98: //获取企业评价列表
                Map<String, String> params8 = new HashMap<>();
                params8.put("Demand_id", demandId);
                params8.put("PageIndex", "1");
                params8.put("PageCount", String.valueOf(Integer.MAX_VALUE));

                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_EVALUATION_LIST, params8);
                break;
            case 107: //申请平台介入
                // 先查询平台介入记录，再决定跳转的页面
                Map<String, String> params9 = new HashMap<>();
                // This endpoint takes the demand under Demand_id, as the evaluation lists do, not
                // under id.
                params9.put("Demand_id", demandId);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.PLATFORM_INTERVENTION_LIST, params9);
                break;
            case 135: //退款
                Map<String, String> params = new HashMap<>();
                params.put("Payment_scene", "7");
                params.put("id", demandId + "");
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.REFUND, params);
                break;
        }
    }

    @Override
    public void onResult(int code, String results) {
        Logger.d("得到请求的结果-->" + results.toString());
        // Codes 87, 97 and 98 form a chain in which each success sends the next request and only
        // the last builds the tabs; an error or failure at any step stops the chain and leaves the
        // pager without an adapter.
        switch (code) {
            case 73:
                ToastUtils.show("验收完成成功");
                // The event is posted before finish, so subscribers on the default bus hear about
                // the change before this screen closes.
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 85:
                ToastUtils.show("下架成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;
            case 86: //上架
                ToastUtils.show("上架成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 87: //获取定制订单详情

                // A null parse result skips the rest of the chain, so no evaluation request is
                // sent and the tabs are never built.
                OrderDetailsBean bean = GsonUtil.fromJson(results, OrderDetailsBean.class);
                Logger.d("getRequestData-->: " + (bean != null ? bean.getData() : null));
                if (bean != null) {
                    // getData and getDemand are used without null checks, so a response missing
                    // either one throws here.
                    OrderDetailsBean.DataBean.DemandBean demand = bean.getData().getDemand();
                    orderDetails = bean;
                    userId = demand.getUser_id();
                    designerUserId = demand.getDesigner_user_id();
                    // Saved now because the tabs built after request 98 need it when the status is
                    // 16.
                    preDemandStatus = demand.getPre_demand_status();
                    requestData(97);

                }
                break;

            case 90: //删除
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 96: //取消合作
                ToastUtils.show("取消合作成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                finish();
                break;

            case 97: //设计师评价列表

                checkDesignerEvaluation(results);
                // Both evaluation lists are checked before the tabs are built, so the flags are
                // final by the time setupViewPager reads them.
                requestData(98);
                break;
            case 98: //企业评价列表

                // The tabs are built here, at the end of the chain, because for status 7 the tabs
                // depend on both evaluation flags.
                checkMyEvaluation(results);

                /**
                 * 根据需求的不同状态显示不同的界面
                 */
                if (mViewpager != null)
                    setupViewPager(mViewpager, orderStatus);
                // A limit of 5 is more than the four tabs this screen can add, so every tab page
                // stays alive once it has been created.
                mViewpager.setOffscreenPageLimit(5);
                // TabLayout takes its tab labels from the adapter's page titles, so this call
                // follows setting the adapter.
                mTabs.setupWithViewPager(mViewpager);

                break;
            case 107:
                PaltDetailsPagerListBean listBean = GsonUtil.fromJson(results, PaltDetailsPagerListBean.class);
                // Any existing intervention record opens the ongoing screen with the whole list;
                // an empty list opens the application screen with only the id.
                if (listBean.getData().getRows().size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    // The key is spelled massage, so the receiving screen must read that exact
                    // key.
                    bundle.putString("massage", message);
                    bundle.putSerializable("data", listBean);
                    startActivityWithExtras(PlatformIngActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("id", demandId);
                    startActivityWithExtras(PlatformInterventionActivity.class, bundle);
                }
                break;
            case 135:
                // Unlike the other confirmed actions, a refund finishes without posting a
                // PostResult event.
                ToastUtils.show("退款成功");
                finish();
                break;
        }
    }


    /**
     * 查找我的评价是否存在
     *
     * @param results 结果
     */
    private void checkMyEvaluation(String results) {
        // Sets hasMyEvaluation when any row matches both this demand and userId, and never clears
        // it, so one match is enough. The demand id is compared as text: a row demand id of 42
        // becomes "42" and matches a demandId of "42".
        EnterpriseEvaluationBean bean = GsonUtil.fromJson(results, EnterpriseEvaluationBean.class);
        List<EnterpriseEvaluationBean.DataBean.RowsBean> rows = bean.getData().getRows();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (demandId.equals(String.valueOf(rows.get(i).getDemand_id())) &&
                        userId == rows.get(i).getUser_id()) {
                    hasMyEvaluation = true;
                    rows.get(i).getQuality();
                    rows.get(i).getTime();
                    rows.get(i).getProfession();
                }
            }
        }
    }

    /**
     * @param results 记录查找设计师的评价
     */
    private void checkDesignerEvaluation(String results) {
        // Applies the same check as checkMyEvaluation to the designer evaluation list, matching
        // designerUserId and setting hasDesignerEvaluation.
        DesignerEvaluationBean bean = GsonUtil.fromJson(results, DesignerEvaluationBean.class);
        List<DesignerEvaluationBean.DataBean.RowsBean> rows = bean.getData().getRows();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (demandId.equals(String.valueOf(rows.get(i).getDemand_id())) &&
                        designerUserId == rows.get(i).getUser_id()) {
                    hasDesignerEvaluation = true;
                    rows.get(i).getSpecific();
                    rows.get(i).getChange();
                    rows.get(i).getAttitude();
                }
            }
        }
    }

    @Override
    public void onError(int code, String err) {
        // Only reports the error; no request chain continues from here, whatever the code.
        ToastUtils.show(err);
        Logger.d("onRequestSuccessException-->:" + err);
    }

    @Override
    public void onFailure(int code, String err) {
        // Handled the same way as onError, with a log and a toast and no retry.
        Logger.d("onRequestFailureException-->:" + err);
        ToastUtils.show(err);
    }

    /**
     * Both onStatus overloads are empty, so nothing on this screen reacts to these callbacks.
     */
    @Override
    public void onStatus(int requestCode, boolean show) {
    }

    private void restartActivity() {
        // The delete buttons reach this dialog; request 90 is sent after confirmation and a passed
        // click guard.
        new ConfirmDialog.Builder(this).setTitle("提示").setMessage("你确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast())
                            requestData(90);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onStatus(Object bean) {
    }


}
