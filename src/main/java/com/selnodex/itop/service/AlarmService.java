/*
 * Sends a heartbeat request with the saved token each time the service is started, then schedules
 * AlarmReceiver to fire ten minutes later. That repeats the cycle if the receiver starts this
 * service again. Request outcomes come back through the RequestCallback2 methods and are only
 * logged.
 */
package com.selnodex.itop.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.comm.AppContext;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.PreferenceHelper;
import unnamed.AppUtils;
import unnamed.RequestCallback2;

public class AlarmService extends Service implements RequestCallback2 {
    private ApiErrorHandler httpPoster;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("调用心跳包");
        // A new ApiErrorHandler is created on every start, with this service as its callback.
        // requestData depends on it being set here first.
        httpPoster = new ApiErrorHandler(AppContext.appContext, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token check and request run on a separate thread. With no saved token no
                // heartbeat is sent, but the alarm below is still scheduled.
                if (!AppUtils.isBlank(PreferenceHelper.getString2(AppContext.appContext,"token",""))){
                    Logger.d("心跳包=="+PreferenceHelper.getString2(AppContext.appContext,"token",""));
                    requestData(101);
                }
            }
        }).start();

        // 十分钟后再次触发 AlarmReceiver
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 60*10*1000 ms is 600,000 ms, or ten minutes, on the elapsed-realtime clock, which keeps
        // counting during sleep. The WAKEUP type lets the alarm wake the device.
        long triggerAtTime = SystemClock.elapsedRealtime() +60*10*1000;
        Intent i = new Intent(this, AlarmReceiver.class);
        // Request code 0 with the same intent yields an equal PendingIntent each time, so each set
        // call replaces the pending alarm instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this,0,i,0);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void requestData(int requestcode) {
        // Only request code 101, the heartbeat, sends anything.
        switch (requestcode){
            case 101://心跳
                Map<String,String> map=new HashMap<>();
                map.put("token", PreferenceHelper.getString2(this, "token", ""));
                httpPoster.sendParams(101, AppContext.appContext, ApiConstants.ApiEndpoints.HEARTBEAT, map);
                break;
        }
    }

    @Override
    public void onError(int requestcode, String response) {
        Logger.d("心跳包返回的信息=="+response.toString().trim());
    }

    @Override
    public void onFailure(int requestcode, String error) {
           Logger.d("心跳包返回的信息=="+error);
    }

    @Override
    public void onResult(int requestcode, String result) {
        Logger.d("心跳包返回的信息=="+result);
    }

    @Override
    public void onStatus(int reqestcode, boolean message) {

    }
}
