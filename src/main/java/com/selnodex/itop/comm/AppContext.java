package com.selnodex.itop.comm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.service.AlarmService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import unnamed.AppBuildConfig;
import unnamed.PreferenceHelper;
import unnamed.TaskDatabaseManager;

/**
 * The application: holds the app-wide context, the main-thread handler and the WeChat API, and
 * sets up logging, the upload task database, push and IM, and the heartbeat alarm.
 */
public class AppContext extends Application {
    /** The WeChat app id that WXPayEntryActivity and PaymentHelper register too. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static AppContext instance;
    public static Context appContext;
    public static Context context;
    public static Handler mainHandler;
    public static IWXAPI wxApi;
    /** Where the WeChat pay result screen's back button goes: 1 opens MainActivity. */
    public static int pickMode;
    /** Prefills a test login on the development hosts. */
    public static boolean debugEnabled = AppBuildConfig.DEBUG;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        mainHandler = new Handler(Looper.getMainLooper());
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        TaskDatabaseManager.getInstance().init(this);

        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        JPushInterface.init(this);
        // The login request sends this id; nothing else stores it.
        PreferenceHelper.putString2(this, "JPUSH_REISTER_ID", JPushInterface.getRegistrationID(this));
        JMessageClient.init(this);

        // The heartbeat: AlarmService sends it and sets the alarm that starts it again in ten minutes.
        startService(new Intent(this, AlarmService.class));
    }
}
