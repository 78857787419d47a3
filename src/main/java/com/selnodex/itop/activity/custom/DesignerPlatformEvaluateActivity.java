/*
 * Screen where a logged-in user rates a demand on three star bars, adds a text comment and posts
 * the evaluation. initData reads the demand id from the intent and builds the ApiErrorHandler with
 * this activity as both context and callback. initListeners checks login, shows the designer or
 * enterprise panel by user type, and hooks all six rating bars to three shared score fields.
 * submit validates those scores and the visible panel's comment, then calls requestData with code
 * 102 for user type 1 or 84 for type 2. A result for either code shows a toast and closes the
 * screen.
 */
package com.selnodex.itop.activity.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class DesignerPlatformEvaluateActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_designer)
    LinearLayout mLlDesigner;
    @BindView(R.id.ll_enterprise)
    LinearLayout mLlEnterprise;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;

    /**
     * Returns false, so this screen opts out of the base activity's event bus handling.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Created in initData, so requestData must not run before initData.
     */
    private ApiErrorHandler presenter;

    /**
     * Intent key for the id of the demand being evaluated; callers must supply it for demandId to
     * be non-null.
     */
    public static final String EXTRA_DEMAND_ID = "demand_id";

    private String demandId;

    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(this, this);
        // This is null when the extra is absent, and it is then put into the request map as is.
        demandId = getIntent().getStringExtra(EXTRA_DEMAND_ID);
        Logger.d("mId-->" + demandId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_platform_evaluate;
    }

    @Override
    protected void initWidgets() {
        setTitleText("评价");
    }

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_content1)
    EditText mEtContent1;
    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.ratingbar_frequency)
    RatingBar mRatingbarFrequency;
    @BindView(R.id.ratingbar_attitude)
    RatingBar mRatingbarAttitude;
    @BindView(R.id.ratingbar1)
    RatingBar mRatingbar1;
    @BindView(R.id.ratingbar2)
    RatingBar mRatingbar2;
    @BindView(R.id.ratingbar3)
    RatingBar mRatingbar3;

    /**
     * 用户类型 1-设计方 2-需求方
     */
    private int userType;//用户类型

    // 第一列分值
    private String firstScore;

    //第二列分值
    private String secondScore;

    //第三列分值
    private String thirdScore;

    /**
     * Listener setup doubles as the login gate: without a login it only opens LoginActivity, so
     * userType stays 0, every score stays null, and submit does nothing because no case matches 0.
     */
    @Override
    protected void initListeners() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            userType = LoginUtil.getLoginMessage(activityContext).getUser_type();
            // Shows the panel for this role before any bar is hooked; both panels' bars get
            // listeners regardless.
            showRoleLayout(userType);

            //设计需求
            mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    Logger.d("RatingCount-->" + RatingCount);
                    // String.valueOf of a whole float ends in ".0", so cutting the last two
                    // characters leaves the integer text, e.g. 4.0f gives "4.0" and then "4". The
                    // score stays null until the bar reports a change.
                    String rating = String.valueOf(RatingCount);
                    firstScore = rating.substring(0, rating.length() - 2);
                }
            });
            // The frequency bar fills secondScore, the same field the enterprise panel's second
            // bar writes.
            mRatingbarFrequency.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    String rating = String.valueOf(RatingCount);
                    secondScore = rating.substring(0, rating.length() - 2);
                    Logger.d("RatingCount-->" + RatingCount);
                }
            });
            mRatingbarAttitude.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    String rating = String.valueOf(RatingCount);
                    thirdScore = rating.substring(0, rating.length() - 2);
                    Logger.d("RatingCount-->" + RatingCount);
                }
            });
            //设计服务商的评价
            mRatingbar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                // The enterprise bars write into the same three fields as the designer bars; only
                // the panel matching userType is visible, so in use only its bars change them.
                @Override
                public void onRatingChange(float RatingCount) {
                    Logger.d("RatingCount-->" + RatingCount);
                    String rating = String.valueOf(RatingCount);
                    firstScore = rating.substring(0, rating.length() - 2);
                }
            });
            mRatingbar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    String rating = String.valueOf(RatingCount);
                    secondScore = rating.substring(0, rating.length() - 2);
                    Logger.d("RatingCount-->" + RatingCount);
                }
            });
            mRatingbar3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    String rating = String.valueOf(RatingCount);
                    thirdScore = rating.substring(0, rating.length() - 2);
                    Logger.d("RatingCount-->" + RatingCount);
                }
            });
        } else {
            // When the user is not logged in, the screen opens login and skips all listener setup.
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }

    }

    /**
     * 根据角色身份显示相应的评分界面
     */
    private void showRoleLayout(int userType) {
        // Any user type other than 1 or 2 leaves both panels' visibility as the layout defines it.
        switch (userType) {
            case 1://设计方
                mLlDesigner.setVisibility(View.VISIBLE);
                mLlEnterprise.setVisibility(View.GONE);
                break;
            case 2://需求方
                mLlEnterprise.setVisibility(View.VISIBLE);
                mLlDesigner.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.submit_btn)
    public void submit(View view) {
        // When ClickGuard refuses the click, nothing is validated or sent.
        if (ClickGuard.allowClickWithToast()) {
            switch (userType) {
                case 1://设计方
                    // Checks run in order and stop at the first gap, so each toast names one
                    // missing item; the request is sent only when all three scores and the trimmed
                    // comment are present.
                    if (TextUtils.isEmpty(firstScore)) {
                        ToastUtils.show("需求明确评分不能为空");
                    } else if (TextUtils.isEmpty(secondScore)) {
                        ToastUtils.show("改需求频率评分不能为空");
                    } else if (TextUtils.isEmpty(thirdScore)) {
                        ToastUtils.show("态度评分不能为空");
                    } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        ToastUtils.show("评论内容不能为空");
                    } else {
                        // The designer side posts with code 102, which requestData maps to the
                        // demand evaluation endpoint.
                        requestData(102);
                    }
                    break;
                case 2://需求方
                    if (TextUtils.isEmpty(firstScore)) {
                        ToastUtils.show("产品质量评分不能为空");
                    } else if (TextUtils.isEmpty(secondScore)) {
                        ToastUtils.show("完成时效评分不能为空");
                    } else if (TextUtils.isEmpty(thirdScore)) {
                        ToastUtils.show("专业度评分不能为空");
                    } else if (TextUtils.isEmpty(mEtContent1.getText().toString().trim())) {
                        ToastUtils.show("评论内容不能为空");
                    } else {
                        Logger.d("effectCount-->" + firstScore);
                        Logger.d("serviceCount-->" + secondScore);
                        Logger.d("sincerityCount-->" + thirdScore);
                        Logger.d("mEtContent-->" + mEtContent1.getText().toString().trim());
                        // The demand side posts with code 84, which requestData maps to the
                        // provider evaluation endpoint.
                        requestData(84);
                    }
                    break;
            }
        }
    }

    @Override
    public void requestData(int requestCode) {
        // When offline, the method shows a toast, stops the inherited refresh indicator and sends
        // nothing.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefresh.setRefreshing(false);
            return;
        }
        // Each code sends the same three score fields under its own parameter names; any other
        // code sends nothing.
        switch (requestCode) {
            case 84:
                // quality, time and profession carry firstScore, secondScore and thirdScore, set
                // by the enterprise bars.
                Map<String, String> params = new HashMap<>();
                params.put("demand_id", demandId);
                params.put("quality", firstScore);
                params.put("time", secondScore);
                params.put("profession", thirdScore);
                params.put("content", mEtContent1.getText().toString().intern());
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.EVALUATE_PROVIDER, params);
                break;
            case 102:
                // specific, change and attitude carry the same three fields, set by the designer
                // bars.
                Map<String, String> params2 = new HashMap<>();
                params2.put("demand_id", demandId);
                params2.put("specific", firstScore);
                params2.put("change", secondScore);
                params2.put("attitude", thirdScore);
                params2.put("content", mEtContent.getText().toString().intern());
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.EVALUATE_DEMAND, params2);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        Logger.d("result-->" + result);
        // Both codes treat any result as success and finish without reading its content; other
        // codes are only logged.
        if (84 == requestCode) {
            ToastUtils.show("评价成功");
            finish();
        } else if (102 == requestCode) {
            ToastUtils.show("评价成功");
            finish();
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // On an error the screen shows the message and stays open, so the user can submit again.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // A failure is handled the same way as an error: the message is shown and the screen stays
        // open.
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int requestCode, boolean pullToRefresh) {

    }
}
