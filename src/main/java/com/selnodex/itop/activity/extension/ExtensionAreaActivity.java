/*
 * Screen for choosing a promotion region mode (hot recommendation, all regions, or chosen cities)
 * and returning it to the caller. recommendMode holds the current mode string, and selectTab
 * highlights the matching label; both start from the intent's data extra. Picking hot fetches a
 * hot-cities text over the network and commits the mode only after the user confirms it in a
 * dimmed popup. Picking cities launches a picker activity whose result fills partArea. Save checks
 * that cities mode has a partArea, then finishes with the mode and, for cities, the area string.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PublicorderGetHotCitiesBean;

import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 推广地域
 */
public class ExtensionAreaActivity extends BaseActivity implements RequestCallback2 {


    @BindView(R.id.tv_hot_recommendation)
    TextView mTvHotRecommendation;
    @BindView(R.id.tv_all_regions)
    TextView mTvAllRegions;
    @BindView(R.id.tv_some_areas)
    TextView mTvSomeAreas;

    /**
     * One of "hot", "all" or "cities". It defaults to "hot", so saving without any click returns
     * hot even when no label is highlighted.
     */
    private String recommendMode = "hot";

    /**
     * Compared with the picker's result code, not the request code, in onActivityResult.
     */
    public static final int REQUEST_PART_AREA = 200;
    public static final String PART_AREA_KEY = "part_area";

    private String partArea;
    private String selectedLabel;
    private ApiErrorHandler presenter;
    private PopupWindow hotPopup;
    public static final String DATA_KEY = "data";


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    protected void initData() {
        // selectTab touches the bound labels, so this relies on the views already being bound when
        // initData runs. A data value other than the three modes is still copied into
        // recommendMode but highlights nothing.
        setTitleText("区域选择");
        presenter = new ApiErrorHandler(this, this);
        String data = getIntent().getStringExtra(DATA_KEY);
        if (data != null) {
            recommendMode = data;
            if (data.equals("hot")) {
                selectTab(mTvHotRecommendation);
            }
            if (data.equals("all")) {
                selectTab(mTvAllRegions);
            }
            if (data.equals("cities")) {
                selectTab(mTvSomeAreas);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_extension_area;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.tv_hot_recommendation, R.id.tv_all_regions, R.id.tv_some_areas, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //热门推荐
            case R.id.tv_hot_recommendation:
                // Hot is not selected yet; the mode changes only when the user confirms the popup
                // shown from onResult.
                requestData(191);
                break;
            //全地域
            case R.id.tv_all_regions:
                recommendMode = "all";
                selectTab(mTvAllRegions);
                break;
            //部分地区
            case R.id.tv_some_areas:
                recommendMode = "cities";
                selectTab(mTvSomeAreas);
                // The mode switches to cities before any area is picked. partArea keeps its
                // earlier value, null at first, until a picker result arrives, and save in cities
                // mode is blocked while it is empty.
                ActivityNavigator.startActivity(this, PromotePartRegionChooseActivity.class,null, REQUEST_PART_AREA, false);
                break;
            //保存
            case R.id.tv_save:
                Bundle bundle = new Bundle();

                // Only cities mode needs extra data. The area goes into the bundle before the
                // empty check, but an empty partArea returns before finishing, so that bundle is
                // dropped.
                switch (recommendMode) {
                    case "cities":
                        bundle.putString(PART_AREA_KEY, partArea);
                        if (AppUtils.isEmpty(partArea)) {
                            ToastUtils.show("选择部分地域不能为空");
                            return;
                        }
                }
                bundle.putString("result_recommended_areas", recommendMode);
                // Result code 4 carries the mode under result_recommended_areas and, for cities,
                // the area under PART_AREA_KEY.
                ActivityNavigator.finishWithResult(this, bundle, 4);
                Logger.d("onViewClicked---->:" + partArea);

                break;
        }
    }

    /**
     * Resets all three labels to the normal style first, so exactly one label appears selected
     * after each call. It then bolds and recolours the chosen label and records its text in
     * selectedLabel.
     */
    private void selectTab(TextView selectTextView) {
        mTvHotRecommendation.setTextColor(getResources().getColor(R.color.color_black_333333));
        mTvAllRegions.setTextColor(getResources().getColor(R.color.color_black_333333));
        mTvSomeAreas.setTextColor(getResources().getColor(R.color.color_black_333333));
        mTvHotRecommendation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvAllRegions.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvSomeAreas.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //选中文字字体加粗
        selectTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        selectTextView.setTextColor(getResources().getColor(R.color.color_eb6ea5));
        selectedLabel = selectTextView.getText().toString();
    }


    public void showHotRecommendationPopup(String text) {
        // 引用布局
        View content = getLayoutInflater().inflate(R.layout.popupwindow_hot_recommendation, null);
        TextView tvText = (TextView) content.findViewById(R.id.tv_text);
        TextView tvConfirm = (TextView) content.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) content.findViewById(R.id.tv_cancel);
        if (text != null) {
            tvText.setText(text);
        }
        // The popup spans the screen width less a 72dp margin, as computed by DensityUtils.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 72);
        // Kept in hotPopup so that onDestroy can dismiss it if it is still showing.
        final PopupWindow popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotPopup = popupWindow;
        //背景变暗
        setWindowAlpha(0.5f);
        //不获取焦点
        popupWindow.setFocusable(false);
        //外部点击无效
        popupWindow.setOutsideTouchable(false);
        //刷新状态
        popupWindow.update();

        // 显示在父View的中间
        View rootView = getWindow().getDecorView();
        // The popup is non-focusable and ignores outside touches, so it closes only through
        // confirm or cancel. Each of these restores full window alpha before dismissing.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        //事件监听
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(mTvHotRecommendation);
                recommendMode = "hot";

                setWindowAlpha(1);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1);
                popupWindow.dismiss();
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        lp.dimAmount = alpha;
        // Alpha and dim amount move together: 0.5 dims the window behind the popup, and exactly 1
        // clears the dim flag, while any other value keeps it set.
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Otherwise a popup left open would outlive the activity's window.
        if (hotPopup != null && hotPopup.isShowing()) {
            hotPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, so the picker must finish with 200 for partArea to be read, and
        // data must be non-null in that case.
        switch (resultCode) {
            case REQUEST_PART_AREA:
                partArea = data.getStringExtra(PART_AREA_KEY);
                break;
        }
    }
    /****************************************网络请求部分*****************************************/

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 191:
                HashMap<String, String> params = new HashMap<>();
                // Sent with empty params; the response comes back through the RequestCallback2
                // methods below, keyed by 191.
                presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.HOT_CITIES_URL, params);
                break;
        }
    }


    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 191:
                PublicorderGetHotCitiesBean publicorderGetHotBean = GsonUtil.fromJson(result, PublicorderGetHotCitiesBean.class);
                // A parse failure or missing data shows no popup and leaves the mode unchanged.
                if (publicorderGetHotBean != null) {
                    String hotCities = publicorderGetHotBean.getData();
                    if (hotCities != null) {
                        showHotRecommendationPopup(hotCities);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onStatus(int requestCode, boolean isShow) {
        if (isShow) {
            showLoading(true);
        } else {
            dismissLoading();
        }
    }
    /****************************************网络请求部分*****************************************/
}
