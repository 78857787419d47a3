/*
 * Shows one promotion order's check results and lets the user mark it qualified or unqualified.
 * initData reads the "id" extra and sends request 188 for the order detail. onResult fills the
 * header text, copies the check results into the grid's list and collects one attachment URL per
 * result for the picture viewer. Each submit button opens a confirm dialog whose positive button
 * sends 193 or 180; either success shows a toast and finishes the activity. requestData blocks
 * those two codes until the detail response has set entityId.
 */
package com.selnodex.itop.activity.extension;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ExtensionCheckAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ProorderGetOrderAllInfoBean;
import com.selnodex.itop.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ToastUtils;

/**
 * 推广验证页面
 */
public class ExtensionCheckActivity extends BaseActivity implements RequestCallback2, BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key for the promotion order id; initData reads it with -1 as the value when it
     * is absent.
     */
    public static final String EXTRA_ID = "id";

    @BindView(R.id.tv_promote_name)
    @Nullable
    TextView mTvPromoteName;
    @BindView(R.id.tv_promote_time)
    TextView mTvPromoteTime;
    @BindView(R.id.tv_promote_submit_time)
    TextView mTvPromoteSubmitTime;
    @BindView(R.id.tv_promote_address)
    TextView mTvPromoteAddress;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit_qualified)
    TextView mTvSubmitQualified;
    @BindView(R.id.tv_submit_disqualification)
    TextView mTvSubmitDisqualification;

    /**
     * Stays -1 when no id extra was passed.
     */
    private int promoteId = -1;
    private ResultListener presenter;
    /**
     * This same list object is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean> checkResults = new ArrayList<>();//评核数据
    private boolean loading;
    /**
     * Holds one URL per check result, in the same order as the grid, so a grid position also
     * indexes this list.
     */
    private ArrayList<String> attachmentUrls = new ArrayList<>();
    /**
     * Taken from the detail response and 0 until then; while it is 0, requestData refuses codes
     * 193 and 180.
     */
    private int entityId;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extension_check;
    }

    @Override
    protected void initData() {
        // The presenter must exist before requestData below, which sends every request through it
        // with this activity as the callback.
        presenter = new ApiErrorHandler(this, this);
        promoteId = getIntent().getIntExtra(EXTRA_ID, -1);
        // Without an "id" extra the page never loads its detail, so entityId stays 0 and the
        // submit buttons send nothing.
        if (promoteId != -1) {
            requestData(188);
        }
    }

    /**
     * Sets up a 3-column grid with 20dp spacing converted to pixels and routes item taps to
     * onItemClick; onResult calls it after checkResults is filled.
     */
    private void registerMessageReceiver() {
        ExtensionCheckAdapter evaluationAdapter = new ExtensionCheckAdapter(this, checkResults);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 20.0F), true));
        mRecyclerView.setAdapter(evaluationAdapter);
        evaluationAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initWidgets() {
        setTitleText("验证");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int requestCode) {
        // Only the detail request may run before the order is loaded; for example, confirming
        // "qualified" before the response arrives shows a toast and sends nothing.
        if (requestCode != 188 && entityId == 0) {
            ToastUtils.show("订单信息未加载");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Codes not listed here build params but send nothing.
        switch (requestCode) {
            case 188:
                // The detail lookup uses the promotion id from the intent, while the two status
                // requests use entityId from the response.
                params.put("id", String.valueOf(promoteId));
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.GET_ORDER_DETAIL, params);
                break;
            case 193://完成检查
                params.put("id", String.valueOf(entityId));
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.COMPLETE_CHECK, params);
                break;
            case 180://更新订单状态----不合格
                params.put("id", String.valueOf(entityId));
                params.put("orderStatus", String.valueOf(9));//订单不合格
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.UPDATE_ORDER_STATUS, params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String json) {
        switch (requestCode) {
            case 188:
                ProorderGetOrderAllInfoBean dataBean = GsonUtil.fromJson(json, ProorderGetOrderAllInfoBean.class);
                // A missing body, data or entity ends handling silently and leaves entityId at 0.
                if (dataBean == null || dataBean.getData() == null) return;
                ProorderGetOrderAllInfoBean.DataBean.EntityBean entity = dataBean.getData().getEntity();
                if (entity == null) return;
                // Setting this first unblocks the submit requests even if a later step shows
                // nothing.
                entityId = entity.getId();

                mTvPromoteName.setText(entity.getTitle());
                // Shows the start and end dates, each formatted, joined by " 至 ".
                String time = PriceFormatter.formatDate(entity.getBegin_datetime()) + " 至 " + PriceFormatter.formatDate(entity.getEnd_datetime());
                mTvPromoteTime.setText(time);
                ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean check = entity.getCheck();
                if (check != null) {
                    String url = check.getUrl();
                    // A null or empty url leaves the address view's existing text in place.
                    if (!TextUtils.isEmpty(url)) {
                        mTvPromoteAddress.setText(url);
                    }
                    String create_datetime = check.getCreate_datetime();
                    mTvPromoteSubmitTime.setText(create_datetime);
                }
                // With no check block, or a null result list, the grid is never set up.
                List<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean> checkResultList = check != null ? check.getCheckResultList() : null;
                if (checkResultList != null) {
                    checkResults.clear();
                    checkResults.addAll(checkResultList);
                    registerMessageReceiver();

                    // Fills attachmentUrls in the same order as the grid items.
                    int length = checkResultList.size();
                    for (int i = 0; i < length; i++) {
                        attachmentUrls.add(checkResultList.get(i).getAttachment_url());
                    }
                }
                break;
            // Both status updates finish the activity after their toast; no response body is read.
            case 180:
                ToastUtils.show("不合格");
                finish();
                break;
            case 193:
                ToastUtils.show("已完成");
                finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, String reason) {
        // Shows the reason text unchanged; the page stays open.
        ToastUtils.show(reason);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int requestCode, boolean isVisible) {
        // loading is written only when the dialog is hidden for a request code other than 30; the
        // dialog itself follows isVisible for every code.
        if (30 != requestCode && !isVisible) {
            loading = isVisible;
        }
        if (isVisible) {
            showLoading("数据请求中...", true);
        } else {
            dismissLoading();
        }
    }

    @OnClick({R.id.tv_submit_qualified, R.id.tv_submit_disqualification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_qualified://合格
                new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定验证合格吗?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(193);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_submit_disqualification://不合格
                new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定不合格吗?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(180);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes the tapped grid position and the full URL list, so the picture viewer can open at
        // that result's attachment.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArrayList("data_bean", attachmentUrls);
        ActivityNavigator.startActivity(this, PictureViewPagerActivity.class, bundle);
    }

}
