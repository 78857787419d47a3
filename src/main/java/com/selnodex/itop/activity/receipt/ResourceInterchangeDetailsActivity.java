/*
 * Shows one resource-exchange post, fetched again each time the screen resumes, so coming back
 * from the edit screen shows the changes. initData reads the id and builds an ApiErrorHandler that
 * is given this screen as its RequestCallback2, and the replies come back through onResult,
 * onError and onFailure. onResult joins the post's fields into one block of text and then hides
 * any status view. The owner mode only adds the edit action in the title bar.
 */
package com.selnodex.itop.activity.receipt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ResourceInterchangeDetailsBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;

/**
 * One resource-exchange post (extra "id_key"). Opened with "start_activity_key" "my_resource" it is
 * the owner's view, whose title-bar button opens the post for editing; "see_resource" only shows it.
 */
public class ResourceInterchangeDetailsActivity extends BaseActivity implements RequestCallback2 {
    /**
     * Sent to the server as the request's "id" parameter.
     */
    public static final String ID_KEY = "id_key";
    public static final String START_ACTIVITY_KEY = "start_activity_key";
    /**
     * Any other START_ACTIVITY_KEY value, or none at all, gives the read-only view.
     */
    public static final String MY_RESOURCE = "my_resource";

    private String resourceId;
    private ApiErrorHandler presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getStringExtra(ID_KEY);
        // Uses activityContext, which BaseActivity.onCreate sets before it calls initData.
        presenter = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected void initWidgets() {
        setTitleText("资源互换详情");
        TextView edit = (TextView) findViewById(R.id.toolbar_right_tv);
        // The constant is on the left, so a missing extra (null) gives false instead of throwing.
        if (MY_RESOURCE.equals(getIntent().getStringExtra(START_ACTIVITY_KEY))) {
            edit.setText("修改");
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // These are the editing screen's own keys, passed with this post's id.
                    extras.putString(ResourceInterchangeActivity.START_ACTIVITY_KEY, ResourceInterchangeActivity.EDIT_RESOURCE);
                    extras.putString(ResourceInterchangeActivity.ID_KEY, resourceId);
                    startActivityWithExtras(ResourceInterchangeActivity.class, extras);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so there is no separate first load;
        // 222 is the apiCode passed through to the callbacks.
        requestData(222);
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        // A missing id is sent as an empty string, so the map never holds null.
        params.put("id", resourceId == null ? "" : resourceId);
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.RESOURCE_INFO_DETAIL, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        ResourceInterchangeDetailsBean bean = GsonUtil.fromJson(data, ResourceInterchangeDetailsBean.class);
        // A null reply and a reply without data are handled the same way: the screen shows the "no
        // longer exists" text instead of the content.
        ResourceInterchangeDetailsBean.Data d = bean == null ? null : bean.getData();
        if (d == null) {
            showErrorView("该资源已不存在");
            return;
        }
        // A post without user_info shows an empty publisher.
        String publisher = d.getUser_info() == null ? "" : d.getUser_info().getNickname();
        ((TextView) findViewById(R.id.tv_content)).setText(d.getResource_require_subject()
                + "\n\n类型：" + d.getResource_type_name()
                + "\n行业：" + d.getTrade_name()
                + "\n合作城市：" + d.getArea()
                + "\n\n我需要的资源或帮助：\n" + d.getResource_required_details()
                + "\n\n我能提供的资源或帮助：\n" + d.getResource_provide()
                + "\n\n发布者：" + publisher
                + "\n发布时间：" + d.getPublish_datetime()
                + "\n" + d.getExpire_text());
        // Removes an error view left by an earlier failed load.
        showContentView();
    }

    @Override
    public void onError(int apiCode, String message) {
        // Shows the server's own message, while onFailure below shows a fixed no-network line.
        showErrorView(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        showErrorView("暂时木有网络,刷新看看?");
    }
}
