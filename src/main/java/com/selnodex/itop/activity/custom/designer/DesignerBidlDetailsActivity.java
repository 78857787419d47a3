/*
 * Shows one custom-design order from the designer's side: a status banner, a set of action buttons
 * chosen by the order status, and tabs of detail fragments. initData reads the demand id and
 * status from the Intent and starts a chain of requests. Project details (87) supply the client
 * and designer user ids. The designer evaluation list (97) and then the enterprise evaluation list
 * (98) set two flags, and only when 98 returns is the ViewPager filled and tied to the tabs. The
 * buttons depend only on the Intent status. Their listeners send cancel, delete,
 * cancel-cooperation and platform requests through the same requestData/onResult pair, and the
 * requests that change the order post a PostResult on EventBus and close the screen.
 */
package com.selnodex.itop.activity.custom.designer;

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
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 设计师参与项目的订单详情界面
 * 竞标失败与竞标取消一样处理
 */
public class DesignerBidlDetailsActivity extends BaseActivity implements RequestCallback2 {

    /**
     * Status icon, replaced in each status branch of updateActionButtons.
     */
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The action bar that updateActionButtons shows for the listed statuses. Its three buttons are
     * reused with different texts and listeners.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Second action bar. updateActionButtons sets it to GONE in every branch that touches it.
     */
    @BindView(R.id.ll_bottom1)
    LinearLayout mLlBottom1;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    /**
     * The middle button, whose text and listener depend on the status: 取消竞标, 删除 or 评价.
     */
    @BindView(R.id.tv_trusteeship)
    TextView mTvTrusteeship;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;


    @BindView(R.id.tv_edit1)
    TextView mTvEdit1;
    @BindView(R.id.tv_shelf)
    TextView mTvShelf;//下架按钮
    @BindView(R.id.tv_trusteeship1)
    TextView mTvTrusteeship1;//平台托管按钮
    @BindView(R.id.tv_delete1)
    TextView mTvDelete1;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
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
    //Intent 参数键
    public static final String ID_KEY = "id";
    /**
     * Read as an int. When the key is missing the status becomes 0, which hides both bars and
     * gives the pager no pages.
     */
    public static final String ORDER_STATUS_KEY = "orderstatus";
    public static final String MESSAGE_KEY = "message";

    /**
     * Sends each request and reports back through this activity's RequestCallback2 methods with
     * the same request code.
     */
    private ApiErrorHandler presenter;
    /**
     * Sent as "id" to the single-order endpoints and as "Demand_id" to the list endpoints. It is
     * also compared with the demand id of each evaluation row.
     */
    private String demandId;
    /**
     * Comes only from the Intent. The details response does not change it, so the buttons and tabs
     * reflect the status that the caller passed in.
     */
    private int orderStatus;
    /**
     * Only ever set to true, by handleDesignerEvaluation. For status 7 it decides whether the 我的评价
     * tab is added.
     */
    private boolean hasDesignerEvaluation;
    private boolean hasEnterpriseEvaluation;
    /**
     * The client's user id from the details response. It is matched against enterprise evaluation
     * rows and passed to EnterpriseEvaluationFragment.
     */
    private int userId;
    /**
     * The designer's user id from the details response. It is matched against designer evaluation
     * rows and passed to DesignerEvaluationFragment.
     */
    private int designerUserId;
    private OrderDetailsBean orderDetails;
    /**
     * Rebuilt for each platform list response before it is handed to the next screen.
     */
    private Bundle bundle;

    /**
     * This screen only posts to the default EventBus in onResult. Posting needs no registration,
     * so it does not subscribe.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Reads the Intent and starts the request chain. The presenter must exist before the first
     * requestData call.
     */
    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(this.activityContext, this);

        Intent intent = getIntent();
        demandId = intent.getStringExtra(DesignerBidlDetailsActivity.ID_KEY);
        // A missing status defaults to 0, which no branch of either switch handles.
        orderStatus = intent.getIntExtra(ORDER_STATUS_KEY, 0);
        Logger.d("--->" + orderStatus);
        // Starts the chain 87 → 97 → 98. Each step is requested only from the previous step's
        // onResult, so the tabs appear only after all three succeed. A failure in any step just
        // shows a toast, and the chain stops there.
        requestData(87);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the view binder looks up, or binding fails.
        return R.layout.activity_details;
    }

    @Override
    protected void initWidgets() {
        setTitleText("定制管理");
    }

    /**
     * Buttons can be set before the details arrive, because they read only the status taken from
     * the Intent.
     */
    @Override
    protected void initListeners() {
        updateActionButtons();
    }

    /**
     * Fills the pager according to orderStatus. Every handled status starts with 订单 and 投标. 作品 is
     * added for 4, 7, 8, 9, 12 and 14, and evaluation tabs are added for 7 and 9. Example: status
     * 7, where only a matching designer evaluation was found, gives 订单, 投标, 作品, 我的评价, which is
     * four pages. Unlisted values such as 0 or 10 add nothing. This must run after the 97 and 98
     * responses, because it reads both flags and both user ids.
     */
    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        switch (orderStatus) {
            case 3:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                break;
            case 5:
            case 6:
            case 13:
            case 15:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                break;

            // These statuses already have delivered work to show, so they get the 作品 tab on top of
            // the first two tabs.
            case 4:
            case 8:
            case 12:
            case 14:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                break;
            case 7:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                // The flags are set by the evaluation handlers in onResult just before this method
                // is called for 98.
                if (hasDesignerEvaluation) {
                    adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "我的评价");
                }
                if (hasEnterpriseEvaluation) {
                    adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, orderStatus), "客户评价");
                }

                break;


            case 9:
                adapter.addFragment(new EnterprisePendingDetailsFragment(demandId, 2, orderStatus), "订单");
                adapter.addFragment(new EnterpriseBidDetailsFragment(demandId, orderStatus), "投标");
                adapter.addFragment(new EnterpriseWorksDetailsFragment(demandId, orderStatus), "作品");
                // Both evaluation tabs are always added for this status, with the client's
                // evaluation before the designer's, which is the reverse of the order used for
                // status 7.
                adapter.addFragment(new EnterpriseEvaluationFragment(demandId, userId, orderStatus), "客户评价");
                adapter.addFragment(new DesignerEvaluationFragment(demandId, designerUserId, orderStatus), "我的评价");
                break;
        }
        // LayoutParams width is in pixels, so each direct child of mTabs gets 100 px. This runs
        // before onResult calls setupWithViewPager, so it only reaches the children that mTabs
        // holds at this point.
        final int width = 100;
        int childCount = mTabs.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tabView = mTabs.getChildAt(i);
            tabView.getLayoutParams().width = width;
        }
        // Only sets the adapter. onResult links the tabs afterwards with setupWithViewPager.
        viewPager.setAdapter(adapter);

    }

    /**
     * A click the guard allows opens the works browsing screen, whose 上传作品 opens the upload
     * screen.
     */
    View.OnClickListener uploadWorksListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the guard returns false the tap is dropped, and no screen is opened.
            if (ClickGuard.allowClickWithToast()) {
                //添加作品浏览页面
                Bundle bundle = new Bundle();
                // The works screen reads "demand_id", not ID_KEY, which the platform screens
                // receive.
                bundle.putString("demand_id", demandId);
                DesignerBidlDetailsActivity.this.startActivityWithExtras(WorksPageActivity.class, bundle);
            }
        }
    };
    /**
     * Wired only for status 3. The 取消竞标 toast shows on the tap itself, before the user confirms.
     */
    View.OnClickListener cancelBidListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCancelBidDialog();
            ToastUtils.show("取消竞标");
        }

        // Confirming sends request 103. Dismissing the dialog sends nothing.
        private void showCancelBidDialog() {
            new ConfirmDialog.Builder(DesignerBidlDetailsActivity.this)
                    .setTitle("提示")
                    .setMessage("你确定要取消竞标吗?")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On success, onResult 103 shows a toast, posts PostResult and closes
                            // this screen.
                            requestData(103);
                            Logger.d("--->取消竞标");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };


    /**
     * Each status branch sets the banner text and icon, which of the three mLlBottom buttons are
     * visible, their texts and their listeners. Example: status 4 shows 作品上传 wired to
     * uploadWorksListener and 平台介入 wired to platformInterventionListener, and hides the middle
     * button. Statuses 5, 6, 8, 9, 12, 13 and 15 show only the middle button as 删除. The listener
     * fields are instance initializers, so they are already set whenever this runs.
     */
    private void updateActionButtons() {
        switch (orderStatus) {
            case 3://竞标中
                //显示按钮“取消竞标”
                mTvOrder.setText("竞标中");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);

                // Hidden buttons have their text cleared, so no text is left from an earlier
                // setup.
                mTvEdit.setText("");
                mTvTrusteeship.setText("取消竞标");
                mTvDelete.setText("");
                mTvTrusteeship.setOnClickListener(cancelBidListener);

                break;
            case 4://竞标成功
                //显示按钮“作品上传、平台介入”
                mTvOrder.setText("竞标成功");
                mIvOrder.setImageResource(R.drawable.icon_suc);
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvEdit.setText("作品上传");
                mTvDelete.setText("平台介入");
                mTvEdit.setOnClickListener(uploadWorksListener);
                mTvDelete.setOnClickListener(platformInterventionListener);
                break;
            case 5://竞标失败
                //显示按钮“删除”
                mTvOrder.setText("竞标失败");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 6://竞标取消
                //显示按钮“删除”
                mTvOrder.setText("竞标取消");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;

            // The only status whose middle button leads to the evaluation screen instead of
            // deleting.
            case 7://验收完成
                //显示按钮“评价”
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
            case 8://逾期合作失败
                //显示按钮“删除”
                mTvOrder.setText("逾期合作失败");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 9://已完成
                //显示按钮“删除”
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


            case 12://合作取消
                //显示按钮“删除”
                mTvOrder.setText("合作取消");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            case 13://已下架
                //显示按钮“删除”
                mTvOrder.setText("已下架");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;

            // This branch does not touch the visibility of mLlBottom or mLlBottom1, so both keep
            // whatever state they had before. The middle button stays hidden, so its 下架 text is
            // not shown.
            case 14://平台介入
                //显示按钮“平台介入、取消合作”
                mTvOrder.setText("平台介入");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvTrusteeship.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);

                mTvTrusteeship.setText("下架");
                mTvEdit.setText("平台介入");
                mTvDelete.setText("取消合作");
                mTvEdit.setOnClickListener(platformInterventionListener);
                mTvDelete.setOnClickListener(cancelCooperationListener);

                break;
            case 15://已过期
                //显示按钮“删除”
                mTvOrder.setText("已过期");
                mIvOrder.setImageResource(R.drawable.icon_pro);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mTvTrusteeship.setVisibility(View.VISIBLE);
                mTvTrusteeship.setText("删除");
                mTvTrusteeship.setOnClickListener(deleteListener);
                break;
            // Any status without a branch, such as the default 0, hides both bars and offers no
            // action.
            default:
                mLlBottom.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Wired only for status 14. It opens a confirmation dialog that sends request 96.
     */
    View.OnClickListener cancelCooperationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCancelCooperationDialog();
        }

    };
    /**
     * Closes this screen after starting the evaluation screen, so pressing back does not return
     * here.
     */
    View.OnClickListener evaluateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("demand_id", demandId);
            DesignerBidlDetailsActivity.this.startActivityWithExtras(DesignerPlatformEvaluateActivity.class, bundle);
            finish();
        }
    };
    /**
     * Does not navigate by itself: it requests the platform list (107), and onResult picks the
     * screen based on whether that list has rows.
     */
    View.OnClickListener platformInterventionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestData(107);
        }
    };
    /**
     * Shared by every status that offers only 删除. It confirms first, then sends request 90.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDeleteDialog();
        }
    };

    private void showCancelCooperationDialog() {
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要取消合作吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On success, onResult 96 shows a toast, posts PostResult and closes this
                        // screen.
                        requestData(96);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showDeleteDialog() {
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On success, onResult 90 shows a toast, posts PostResult and closes this
                        // screen.
                        requestData(90);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * Maps each request code to its endpoint and parameters and sends them through the presenter
     * with the same code, so onResult can branch on that code. Codes without a case send nothing.
     */
    @Override
    public void requestData(final int requestCode) {
        switch (requestCode) {
            case 87://项目详情
                Map<String, String> requestGetOrderDetailEntity = new HashMap<>();
                requestGetOrderDetailEntity.put("id", demandId);
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.PROJECT_DETAILS, requestGetOrderDetailEntity);
                break;
            case 103://取消竞标
                Map<String, String> requestDeleteCancelBidEntity = new HashMap<>();
                requestDeleteCancelBidEntity.put("id", demandId);
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.CANCEL_BID, requestDeleteCancelBidEntity);

                break;
            case 96://取消合作
                Map<String, String> requestCancelSuccessCooperationEntity = new HashMap<>();
                requestCancelSuccessCooperationEntity.put("id", demandId + "");
                requestCancelSuccessCooperationEntity.put("isCancel", "true");
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.CANCEL_COOPERATION, requestCancelSuccessCooperationEntity);
                break;
            case 90://删除
                Map<String, String> requestDeleteOrderEntity = new HashMap<>();
                requestDeleteOrderEntity.put("id", demandId);
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.DELETE_ORDER, requestDeleteOrderEntity);
                break;
            case 98://企业评价列表
                Map<String, String> requestGetCommentsEnterpriseEntity = new HashMap<>();
                requestGetCommentsEnterpriseEntity.put("Demand_id", demandId);
                requestGetCommentsEnterpriseEntity.put("PageIndex", "1");
                // Asks for page 1 with a page size of 2147483647, so all rows come in one response
                // for the handlers to scan.
                requestGetCommentsEnterpriseEntity.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_COMMENTS, requestGetCommentsEnterpriseEntity);
                break;
            case 97://设计师评价列表
                Map<String, String> requestEnterpriseEvaluation = new HashMap<>();
                requestEnterpriseEvaluation.put("Demand_id", demandId);
                requestEnterpriseEvaluation.put("PageIndex", "1");
                requestEnterpriseEvaluation.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.DESIGNER_COMMENTS, requestEnterpriseEvaluation);
                break;
            case 107://平台介入列表
                Map<String, String> requestPaltDetailsList = new HashMap<>();
                // List endpoints take the id under "Demand_id", while single-order endpoints take
                // "id".
                requestPaltDetailsList.put("Demand_id", demandId);
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.PLATFORM_DETAILS_LIST, requestPaltDetailsList);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        // The loading indicator is dismissed for every code, including codes with no case below.
        dismissLoading();
        switch (requestCode) {
            case 107:
                PaltDetailsPagerListBean paltDetailsPageListBean = GsonUtil.fromJson(data, PaltDetailsPagerListBean.class);
                // When the platform list has rows, PlatformIngActivity gets the id plus the parsed
                // list. When it is empty, PlatformInterventionActivity gets only the id.
                if (paltDetailsPageListBean.getData().getRows().size() > 0) {
                    bundle = new Bundle();
                    bundle.putString(ID_KEY, demandId);
                    // The whole parsed list is passed as a Serializable extra, so the next screen
                    // does not need to fetch it again.
                    bundle.putSerializable("data", paltDetailsPageListBean);
                    startActivityWithExtras(PlatformIngActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString(ID_KEY, demandId);
                    startActivityWithExtras(PlatformInterventionActivity.class, bundle);
                }

                break;
            case 87:
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(data, OrderDetailsBean.class);
                // Both ids must be stored before 97 and 98 are handled, because the evaluation
                // handlers compare rows against them. That is why 97 is requested only from here.
                userId = orderDetailsBean.getData().getDemand().getUser_id();
                designerUserId = orderDetailsBean.getData().getDemand().getDesigner_user_id();
                orderDetails = orderDetailsBean;
                requestData(97);
                break;
            case 103:
                ToastUtils.show("取消竞标成功");
                // Lets subscribers elsewhere react to the changed order before this screen closes.
                EventBus.getDefault().post(new PostResult("requesting"));
                DesignerBidlDetailsActivity.this.finish();
                break;
            case 96:
                ToastUtils.show("取消合作成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                DesignerBidlDetailsActivity.this.finish();
                break;
            case 90:
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new PostResult("requesting"));
                DesignerBidlDetailsActivity.this.finish();
                break;
            case 97:
                handleDesignerEvaluation(data);
                // 98 is sent only after the designer rows have been checked, so both flags are set
                // by the time the pager is built.
                requestData(98);
                break;
            case 98:
                handleEnterpriseEvaluation(data);
                if (mViewpager != null) {
                    setupViewPager(mViewpager);
                }
                // A limit of 5 keeps up to five pages on each side of the current one alive. Since
                // there are at most five tabs here, every page stays loaded.
                mViewpager.setOffscreenPageLimit(5);
                // Creates the tabs from the adapter's page titles, so it must follow
                // setupViewPager.
                mTabs.setupWithViewPager(mViewpager);
                break;
            default:
                break;
        }
    }

    /**
     * Only reports the message. No state changes, so any pending step of the request chain is not
     * sent.
     */
    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
        Logger.d("请求成功，但是服务器不能正确返回数据--->:" + message + "----" + requestCode);
    }

    /**
     * Same as onError: a toast and a log, with the chain stopping at the failed code.
     */
    @Override
    public void onFailure(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
        Logger.d("请求失败--->:" + errorMsg + "----" + requestCode);
    }

    @Override
    public void onStatus(int requestCode, boolean changedTo) {

    }

    /**
     * A row counts as this order's designer evaluation when its demand id, turned into a string,
     * equals demandId and its user id equals designerUserId. Example: with demandId "42", a row
     * with demand id 42 written by the designer sets the flag. A null row list leaves the flag
     * unchanged.
     */
    private void handleDesignerEvaluation(String data) {
        Logger.d("获取到设计师");
        DesignerEvaluationBean designerEvaluationBean = GsonUtil.fromJson(data, DesignerEvaluationBean.class);
        List<DesignerEvaluationBean.DataBean.RowsBean> designerEvaluationBeanRows = designerEvaluationBean.getData().getRows();
        if (designerEvaluationBeanRows != null) {
            for (int i = 0; i < designerEvaluationBeanRows.size(); i++) {

                if (demandId.equals(String.valueOf(designerEvaluationBeanRows.get(i).getDemand_id())) &&
                        designerUserId == designerEvaluationBeanRows.get(i).getUser_id()) {
                    hasDesignerEvaluation = true;
                    designerEvaluationBeanRows.get(i).getSpecific();
                    designerEvaluationBeanRows.get(i).getChange();
                    designerEvaluationBeanRows.get(i).getAttitude();
                }
            }
        }
    }

    /**
     * Same matching as handleDesignerEvaluation, but against userId, the client, and setting
     * hasEnterpriseEvaluation.
     */
    private void handleEnterpriseEvaluation(String data) {
        Logger.d("企业评论");
        EnterpriseEvaluationBean enterpriseEvaluationEntity = GsonUtil.fromJson(data, EnterpriseEvaluationBean.class);
        List<EnterpriseEvaluationBean.DataBean.RowsBean> enterpriseEvaluationRows = enterpriseEvaluationEntity.getData().getRows();
        if (enterpriseEvaluationRows != null) {
            for (int i = 0; i < enterpriseEvaluationRows.size(); i++) {
                // String.valueOf lets a numeric row id be compared with the string demandId taken
                // from the Intent.
                if (demandId.equals(String.valueOf(enterpriseEvaluationRows.get(i).getDemand_id())) &&
                        userId == enterpriseEvaluationRows.get(i).getUser_id()) {
                    hasEnterpriseEvaluation = true;
                    Logger.d("进来");

                    enterpriseEvaluationRows.get(i).getQuality();
                    enterpriseEvaluationRows.get(i).getTime();
                    enterpriseEvaluationRows.get(i).getProfession();

                }
            }

        }
    }
}
