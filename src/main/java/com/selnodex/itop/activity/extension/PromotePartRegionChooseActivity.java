/*
 * Lets the user pick cities from a region, province and city tree and returns the picked city
 * codes to the caller. initWidgets creates the ApiErrorHandler and sends request 169 for
 * GET_AREAS. onResult parses the JSON with Gson into areas and hands its data to the
 * ProvinceExpandableAdapter that registerMessageReceiver attached to the ExpandableListView, so
 * that adapter must exist before the response arrives. onClick reads the isSelected flags on the
 * parsed city nodes. onStatus shows and hides the loading indicator around the request, and errors
 * and failures are shown as toasts.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.AreasBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ProvinceExpandableAdapter;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import com.selnodex.itop.model.AreasBean.DataBean.ProvinceNodeBean;
import unnamed.ProvinceExpandableAdapter.ParentSelectListener;
import unnamed.RequestCallback2;

public class PromotePartRegionChooseActivity extends BaseActivity
        implements ExpandableListView.OnGroupExpandListener, ProvinceExpandableAdapter.ChildTreeClickListener,
        ProvinceExpandableAdapter.ParentSelectListener, RequestCallback2 {

    @BindView(R.id.default_toolbar_view) View defaultToolbarView;
    @BindView(R.id.returnBack) ImageView returnBack;
    @BindView(R.id.toolbar_right_img) ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn) LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv) TextView toolbarRightTv;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_layout) RelativeLayout toolbarLayout;
    @BindView(R.id.submit_btn) TextView submitBtn;
    @BindView(R.id.eList) ExpandableListView eList;

    private ProvinceExpandableAdapter areaAdapter;
    private List<ProvinceNodeBean> areaGroups;
    private ParentSelectListener areaListener;
    private ApiErrorHandler requestHelper;
    private AreasBean areas;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        setTitleText("部分地域");
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        eList.setOnGroupExpandListener(this);
        // The activity passes itself as the adapter's ParentSelectListener and child-tree
        // listener; both callbacks have empty bodies here.
        areaAdapter = new ProvinceExpandableAdapter(activityContext, this);
        eList.setAdapter(areaAdapter);
        areaAdapter.setOnChildTreeViewClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_some_areas;
    }

    @Override
    protected void initWidgets() {
        requestHelper = new ApiErrorHandler(activityContext, this);

        // 169 is the only request code this activity sends or handles, and every switch below
        // matches only it.
        requestData(169);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int reqCode) {
        switch (reqCode) {
            case 169:
                Map<String, String> params = new HashMap<>();
                params.put("refresh", "true");
                requestHelper.sendParams(reqCode, activityContext, ApiConstants.ApiEndpoints.GET_AREAS,
                        params);
                break;
        }
    }

    @Override
    public void onResult(int reqCode, String responseString) {
        switch (reqCode) {
            case 169:
                // areas is set only here; the submit handler does nothing until this response
                // arrives.
                areas = new Gson().fromJson(responseString, AreasBean.class);
                areaAdapter.setData(areas.getData());
                areaAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onError(int reqCode, String errMsg) {
        // Both error paths only show the message; areas stays null, so submit remains a no-op.
        ToastUtils.show(errMsg);
    }

    @Override
    public void onFailure(int reqCode, String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void onStatus(int reqCode, boolean datas) {
        // true shows the loading indicator only for request 169, while false dismisses it for any
        // code.
        if (datas) {
            if (169 == reqCode)
                showLoading(true);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    @Override
    public void onParentSelected(int groupPosition, int parentPosition) {

    }

    @Override
    public void onChildTreeClick(int groupPosition, int parentPosition, int childPosition) {

    }

    @OnClick(R.id.submit_btn) public void onClick() {
        // Leaving early also skips setResult, so the screen stays open.
        if (areas == null) {
            return;
        }
        String data = "";
        // 第几个大区
        for (int i = 0; i < areas.getData().size(); i++) {
            // 第几个省份
            for (int j = 0; j < areas.getData().get(i).getProvince_node().size(); j++) {
                // 第几个城市
                for (int k = 0; k < areas.getData().get(i).getProvince_node().get(j).getCity_node().size(); k++) {
                    // Keeps data unchanged for an unselected city; for a selected one it takes the
                    // code alone while AppUtils.isBlank reports data blank, and otherwise appends
                    // a comma and the code, so picks are listed in tree order region by region.
                    data = areas.getData().get(i).getProvince_node().get(j).getCity_node().get(k).isSelected() ?
                            AppUtils.isBlank(data) ? areas.getData().get(i).getProvince_node().get(j).getCity_node().get(k).getCode() :
                                    data + "," + areas.getData().get(i).getProvince_node().get(j).getCity_node().get(k).getCode() : data;
                }
            }
        }
        // Result code 200 is used, not RESULT_OK, and the codes travel under part_area; if no city
        // is selected, data keeps its starting value.
        Intent returnIntent = new Intent(this, ExtensionAreaActivity.class);
        returnIntent.putExtra("part_area", data);
        setResult(200, returnIntent);
        finish();
    }
}
