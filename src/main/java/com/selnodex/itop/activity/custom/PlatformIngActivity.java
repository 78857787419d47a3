/*
 * Shows platform intervention details that the caller passes in through the intent. Each row of
 * the serialized data is inflated into its own add_paltform view with a question, an image and a
 * remark. Each of these views is appended to mLlAdd in list order. An optional order message is
 * shown or its view hidden. A tap on tv_platform opens PlatformInterventionActivity with the id
 * received at start.
 */
package com.selnodex.itop.activity.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.custom.PaltDetailsPagerListBean;

import java.util.List;

import unnamed.ClickGuard;
import unnamed.GlideImageUtils;

/**
 * 平台介入
 *
 */
public class PlatformIngActivity extends BaseActivity {
    @BindView(R.id.tv_order)
    TextView mTvOrder;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;// 标题

    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;

    /**
     * This id is read from the intent in initData and passed on unchanged by paatform.
     */
    private String platformId;
    private String massage; //托管订单
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MASSAGE = "massage";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        platformId = getIntent().getStringExtra(EXTRA_ID);
        massage = getIntent().getStringExtra(EXTRA_MASSAGE);          // 托管订单
        // The caller must put a PaltDetailsPagerListBean into the extras under EXTRA_DATA.
        PaltDetailsPagerListBean data = (PaltDetailsPagerListBean) getIntent().getExtras().getSerializable(EXTRA_DATA);//平台填写信息
        Logger.d("data-->" + data.toString());
        List<PaltDetailsPagerListBean.DataBean.RowsBean> rowsBeans = data.getData().getRows();
        // With a null row list nothing is added, and the container stays empty.
        if (rowsBeans != null) {
            showRows(rowsBeans);
        }
        Logger.d("initData-->: " + massage);
        if (!TextUtils.isEmpty(massage)) {
            mTvOrder.setText(massage);
        } else {
            // A null or empty message hides the order view completely rather than showing blank
            // text.
            mTvOrder.setVisibility(View.GONE);
        }

    }

    private void showRows(List<PaltDetailsPagerListBean.DataBean.RowsBean> rows) {
        Logger.d("data-->" + rows.toString());
        for (int i = 0; i < rows.size(); i++) {

            // Each row is inflated without a parent and attached by addView, so a list of three
            // rows adds three child views.
            View view = getLayoutInflater().inflate(R.layout.add_paltform, null);
            //初始化布局中的控件
            TextView tvProblem = (TextView) view.findViewById(R.id.tv_problem);  //问题
            ImageView ivImg = (ImageView) view.findViewById(R.id.iv_product_img);  //商品图片
            TextView tvhydk = (TextView) view.findViewById(R.id.tv_demand);  //需求

            tvProblem.setText(rows.get(i).getQuestion());
            GlideImageUtils.loadImageByUrl(this, rows.get(i).getImg(), ivImg);
            tvhydk.setText(rows.get(i).getRemark());
            mLlAdd.addView(view);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paltform_ing;
    }

    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("平台介入");
    }

    @Override
    protected void initListeners() {
    }



    @OnClick(R.id.tv_platform)
    void paatform(){
        if (!ClickGuard.allowClickWithToast()) return;
        Bundle  bundle = new Bundle();
        // The id goes under the key "id", the same key that EXTRA_ID reads here.
        bundle.putString("id", platformId);
        startActivityWithExtras(PlatformInterventionActivity.class, bundle);
    }
}
