/*
 * Splash screen that loads app settings and two tag lists into preferences and lets the user enter
 * the app, open an ad page or skip. initData creates the request manager and sends request 1.
 * onResult for 1 saves the domain prefix and then chains requests 24 and 124, whose "data" strings
 * are saved under their own keys. The flags autoJumpEnabled and clickJumpEnabled are cleared by
 * onClick and gate what uiHandler does with jump and countdown messages. countdownTicks is bumped
 * by registerMessageReceiver and reset by the countdown branch.
 */
package com.selnodex.itop.activity.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;

public class WelcomeActivity extends BaseActivity implements RequestCallback2 {
    @BindView(R.id.btn_iv)
    ImageView btnIv;
    @BindView(R.id.Statr_iv)
    ImageView StatrIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.start_jump)
    ImageView startJump;
    @BindView(R.id.ll_loding)
    LinearLayout llLoding;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.start_iv)
    ImageView startIv;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Backed by the private "check" file; this field and its editor are set in initWidgets.
     */
    private SharedPreferences prefs;
    private ApiErrorHandler requestManager;
    private Map<String, String> params;
    private JSONObject responseJson;
    /**
     * Message codes that uiHandler compares against msg.what.
     */
    private int MSG_JUMP_MAIN = 1;
    private int MSG_COUNTDOWN = 2;
    /**
     * Both start true, and once onClick clears one, the matching handler branch does nothing.
     */
    private boolean autoJumpEnabled = true, clickJumpEnabled = true;
    private int loadingState;
    /**
     * initWidgets raises this to 1, and the countdown branch resets it to 0 when it reaches 3.
     */
    private long countdownTicks = 0;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.init();
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // requestManager must exist before requestData runs, since every case calls sendParams on
        // it.
        requestManager = new ApiErrorHandler(activityContext, this);
        requestData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_welcome;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initWidgets() {
        // prefs must be set before navigateOnStart, which reads isFirstStart from it.
        prefs = getSharedPreferences("check", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        // The only effect is raising the count that the countdown branch compares with 3.
        countdownTicks++;
    }

    private void initViews() {
        // Shared by the countdown and skip paths, so both end with the loading layout shown.
        llLoding.setVisibility(View.VISIBLE);
        rlStart.setVisibility(View.GONE);
    }

    private void onContextReady(final Context context) {
    }

    public void navigateOnStart(Context context) {
        // The default of true makes a fresh install take the 1000 ms path, and storing false sends
        // later starts down the 2000 ms path.
        if (prefs.getBoolean("isFirstStart", true)) {
            scheduleJump(context, true);
            prefsEditor.putBoolean("isFirstStart", false);
            prefsEditor.commit();
        } else {
            scheduleJump(context, false);
        }
    }

    private void scheduleJump(final Context context, final boolean autoJump) {
        final Timer timerJump = new Timer();
        TimerTask taskJump = new TimerTask() {
            @Override
            public void run() {
                // Only the 2000 ms path opens MainActivity; the 1000 ms path just closes the
                // splash.
                if (!autoJump) {
                    ActivityNavigator.startActivity(context, MainActivity.class, null, true);
                }
                // This runs on the Timer's own thread, and cancel ends that thread once the single
                // task is done.
                WelcomeActivity.this.finish();
                timerJump.cancel();
            }
        };
        if (autoJump) {
            timerJump.schedule(taskJump, 1000);
        } else {
            timerJump.schedule(taskJump, 2000);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_JUMP_MAIN) {
                // After the enter button is tapped this is false, so a jump message does not open
                // MainActivity a second time.
                if (clickJumpEnabled) {
                    ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
                }
            } else if (msg.what == MSG_COUNTDOWN) {//倒计时事件
                if (autoJumpEnabled) {
                    // Starting from 1, the first message raises the count to 2, the second to 3,
                    // and the third shows the loading view and resets it to 0.
                    if (countdownTicks == 3) {
                        initViews();
                        countdownTicks = 0;
                    } else {
                        registerMessageReceiver();
                    }
                }
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void requestData(int actionId) {
        // The action id is also the callback id that sendParams reports back, so onResult switches
        // on the same values; an unlisted id sends nothing.
        switch (actionId) {
            case 1: //获取域名前缀
                params = new HashMap<>();
                requestManager.sendParams(actionId, activityContext, ApiConstants.Api.APP_SETTINGS, params);
                break;
            case 24://获取动态擅长领域标签
                params = new HashMap<>();
                // Per the comments above, tagType 4 selects the expertise tags and 3 the industry
                // tags.
                params.put("tagType", "4");
                requestManager.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.GET_TAGS, params);
                break;
            case 124://获取动态所属行业
                params = new HashMap<>();
                params.put("tagType", "3");
                requestManager.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.GET_TAGS, params);
                break;
        }

    }

    @Override
    public void onResult(int callbackId, String result) {
        switch (callbackId) {
            case 1:
                //获取域名前缀
                Logger.d("getRequestData-->:" + result.toString());
                try {
                    // If "AppSetting" or "Domain" is missing, a JSONException skips to the catch,
                    // so 24 and 124 are never requested.
                    responseJson = new JSONObject(result).getJSONObject("AppSetting");
                    String check_url = responseJson.getString("Domain"); //域名前缀
                    PreferenceHelper.putString2(activityContext, "check_url", check_url);
                    // Chained here so the tag requests start only after the domain prefix has been
                    // saved.
                    requestData(24);//获取动态擅长领域标签
                    requestData(124);//获取动态所属行业
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                //获取动态擅长领域标签
                try {
                    // responseJson is shared, and each response overwrites it.
                    responseJson = new JSONObject(result);
                    String data = responseJson.getString("data");
                    PreferenceHelper.putString2(activityContext, "GoodField", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 124:
                //获取动态所属行业
                try {
                    responseJson = new JSONObject(result);
                    String data = responseJson.getString("data");
                    PreferenceHelper.putString2(activityContext, "industry", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onError(int callbackId, String result) {
        // Only errors from request 1 are logged; other ids fall through silently.
        switch (callbackId) {
            case 1:
                Logger.d("Check_url=" + result);
                Logger.d("onRequestSuccessException--->:" + result);

                break;
        }
    }

    @Override
    public void onStatus(int callbackId, boolean status) {

    }

    @Override
    public void onFailure(int callbackId, String message) {
        switch (callbackId) {
            case 1:
                Logger.d("Check_url=" + message);
                break;
        }
    }

    @OnClick({R.id.start_jump, R.id.start_iv, R.id.btn_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_iv://点击进入按钮
                // Cleared before navigating so a pending jump message cannot open MainActivity
                // again.
                clickJumpEnabled = false;
                ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
                finish();
                break;
            case R.id.start_iv://点击广告图片事件跳转
                // Stops countdown messages from changing the views after the ad page opens.
                autoJumpEnabled = false;
                Bundle extras = new Bundle();
                extras.putString(WebViewActivity.EXTRA_URL, "http://www.portal.example/page/article-details.html?id=261");
                ActivityNavigator.startActivity(activityContext, WebViewActivity.class, extras);
                WelcomeActivity.this.finish();

                break;
            case R.id.start_jump: //点击跳过按钮事件
                // Skipping stops the countdown and switches to the loading layout at once instead
                // of waiting for the third tick.
                autoJumpEnabled = false;
                initViews();
                break;
        }
    }

}
