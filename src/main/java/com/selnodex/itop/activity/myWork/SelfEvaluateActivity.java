/*
 * Shows a rating form with three star bars and a comment box, checks that all four are filled in,
 * and posts them with the order id taken from the launching Intent. initData reads the order id
 * and creates the ApiErrorHandler with this activity as its callback. Each bar's listener stores
 * its rating as a string, and submit validates those strings before calling requestData(75), which
 * builds the request map. onResult for code 75 shows a success toast, calls
 * ActivityHelper.afterSubmit and finishes. A bar the user never touches leaves its string null,
 * which blocks submission.
 */
package com.selnodex.itop.activity.myWork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityHelper;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class SelfEvaluateActivity extends BaseActivity implements RequestCallback2 {
    public static final String EXTRA_ID = "id";
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.ratingbar_frequency)
    RatingBar mRatingbarFrequency;
    @BindView(R.id.ratingbar_attitude)
    RatingBar mRatingbarAttitude;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Set only by the mRatingbarFrequency listener; it stays null until that bar first changes.
     */
    private String service;
    private String orderId;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_evaluate;
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText("评价");
        // Created here because requestData calls presenter.sendParams without a null check.
        presenter = new ApiErrorHandler(this, this);
        Intent intent = getIntent();
        if (null != intent) {
            orderId = intent.getStringExtra(EXTRA_ID);
            Logger.d("mId-->" + orderId);
        }
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initListeners() {
        mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                String s = String.valueOf(RatingCount);
                // Drops the last two characters of the float's text: 4.0f gives "4.0" and then
                // "4", while 3.5f gives "3.5" and then "3", so half stars are cut off.
                effectCount = s.substring(0, s.length() - 2);
            }
        });
        mRatingbarFrequency.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                String s = String.valueOf(RatingCount);
                service = s.substring(0, s.length() - 2);
            }
        });
        mRatingbarAttitude.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                String s = String.valueOf(RatingCount);
                sincerity = s.substring(0, s.length() - 2);
            }
        });
    }

    private String effectCount;
    private String sincerity;
    private ApiErrorHandler presenter = null;

    /**
     * The checks run in a fixed order and only the first missing value is reported; the comment is
     * trimmed here, so text made only of spaces counts as empty.
     */
    @OnClick(R.id.submit_btn)
    public void submit(View view) {
        if (TextUtils.isEmpty(effectCount)) {
            ToastUtils.show("态度评分不能为空");
        } else if (TextUtils.isEmpty(service)) {
            ToastUtils.show("需求明确评分不能为空");
        } else if (TextUtils.isEmpty(sincerity)) {
            ToastUtils.show("诚信度评分不能为空");
        } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {

            ToastUtils.show("评论内容不能为空");
        } else {
            requestData(75);
        }
    }

    @Override
    public void requestData(int requestCode) {
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(activityContext);
        // When offline nothing is sent and the inherited swipe-refresh indicator is stopped.
        if (!isNetworkConnected) {
            ToastUtils.show("网络不给力");
            swipeRefresh.setRefreshing(false);
        } else {
            switch (requestCode) {
                case 75:
                    //评分
                    Logger.d("去请求数据");

                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", orderId);
                    map.put("effectCount", effectCount);
                    map.put("service", service);
                    map.put("sincerity", sincerity);
                    // The comment is sent as typed; the trim in submit only decides whether it is
                    // blank.
                    map.put("content", mEtContent.getText().toString().intern());
                    presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.EVALUATE_ORDER, map);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onResult(int requestCode, String result) {
        // Only the evaluate request is handled; finish only schedules closing, so the log line
        // after it still runs.
        if (75 == requestCode) {
            ToastUtils.show("评价成功");
            ActivityHelper.afterSubmit(this);
            finish();
            Logger.d("result-->" + result);
        }
    }

    /**
     * Left empty, so no loading indicator is shown while the evaluation is sent.
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {

    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
    }

}
