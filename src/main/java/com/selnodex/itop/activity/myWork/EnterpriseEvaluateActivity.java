/*
 * Collects three star ratings and a text comment for an order and posts them to the enterprise
 * evaluation endpoint. initData reads the order id from the launching intent and creates the
 * request helper with this activity as its callback. initListeners stores each rating as a string
 * whenever the user changes it. submit checks that all four inputs are present and then calls
 * requestData with request type 75; onResult for that type shows a success message and closes the
 * screen, while errors and failures are only shown as toasts.
 */
package com.selnodex.itop.activity.myWork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 企业评分页面
 */


public class EnterpriseEvaluateActivity extends BaseActivity implements RequestCallback2 {

    /**
     * id
     */
    public static final  String EXTRA_ID = "id";

    @BindView(R.id.toolbar_title)
    TextView             mToolbarTitle;
    @BindView(R.id.default_toolbar_view)
    View                 mDefaultToolbarView;
    @BindView(R.id.return_back)
    ImageView            mReturnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView            mToolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout         mToolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView             mToolbarRightTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout       mToolbarLayout;
    @BindView(R.id.ratingbar)
    RatingBar            mRatingbar;
    @BindView(R.id.ratingbar_frequency)
    RatingBar            mRatingbarFrequency;
    @BindView(R.id.ratingbar_attitude)
    RatingBar            mRatingbarAttitude;
    @BindView(R.id.et_content)
    EditText             mEtContent;
    /**
     * Created in initData with this activity as the callback, so requestData relies on initData
     * having run first.
     */
    private ApiErrorHandler presenter = null;
    /**
     * Stays null when the intent carries no EXTRA_ID extra.
     */
    private String orderId;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText("评价");
        presenter = new ApiErrorHandler(this, this);

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra(EXTRA_ID);
            Logger.d("mId-->" + orderId);
        }
    }

    @Override
    protected void initWidgets() {

    }

    /**
     * Each score stays null until its rating bar reports a change, and submit uses that to reject
     * an unrated category.
     */
    private String effectScore;
    private String serviceScore;
    private String sincerityScore;

    @Override
    protected void initListeners() {
        mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingScore) {
                // String.valueOf yields the float with a decimal part and the last two characters
                // are cut off, so a rating of 4.0 becomes "4.0" and then "4".
                String s = String.valueOf(RatingScore);
                effectScore = s.substring(0, s.length() - 2);
            }
        });

        // The frequency bar feeds serviceScore, which is sent under the "service" key.
        mRatingbarFrequency.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingScore) {
                String s = String.valueOf(RatingScore);
                serviceScore = s.substring(0, s.length() - 2);
            }
        });

        // The attitude bar feeds sincerityScore, which is sent under the "sincerity" key.
        mRatingbarAttitude.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingScore) {
                String s = String.valueOf(RatingScore);
                sincerityScore = s.substring(0, s.length() - 2);
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void submit(View view) {
        // The checks run in a fixed order and only the first missing input is reported; the
        // comment is trimmed, so text made only of whitespace counts as empty.
        if (TextUtils.isEmpty(effectScore)) {
            ToastUtils.show("推广效果评分不能为空");
        } else if (TextUtils.isEmpty(serviceScore)) {
            ToastUtils.show("服务态度评分不能为空");
        } else if (TextUtils.isEmpty(sincerityScore)) {
            ToastUtils.show("诚信度评分不能为空");
        } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            ToastUtils.show("评论内容不能为空");
        } else {
            // 75 is the request type that requestData and onResult both match on; other values do
            // nothing in either method.
            requestData(75);
        }
    }

    @Override
    public void requestData(int type) {
        //判断网络
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefresh.setRefreshing(false);
        } else {
            switch (type) {
                case 75: {
                    Logger.d("去请求数据");
                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", orderId);
                    map.put("effectCount", effectScore);
                    map.put("service", serviceScore);
                    map.put("sincerity", sincerityScore);
                    // The comment is sent untrimmed, even though the emptiness check used the
                    // trimmed text.
                    map.put("content", mEtContent.getText().toString().intern());

                    // The reply arrives later through onResult, onError or onFailure, each
                    // carrying the same type.
                    presenter.sendParams(type, activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_EVALUATE, map);
                }
                break;
            }
        }
    }

    @Override
    public void onResult(int type, String json) {
        // Only the evaluation request closes the screen; afterSubmit is called with this activity
        // before finish.
        if (75 == type) {
            ToastUtils.show("评价成功");
            ActivityHelper.afterSubmit(this);
            finish();
        }
    }

    @Override
    public void onError(int type, String errorMsg) {
        // Both error paths only show the message, and the ratings and text stay on screen so the
        // user can submit again.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure(int type, String errorMsg) {
        ToastUtils.show(errorMsg);

    }

    @Override
    public void onStatus(int type, boolean status) {

    }
}
