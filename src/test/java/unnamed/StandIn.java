package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import itopserver.ApiServer;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

/** For tests: the server stand-in, and waiting for answers that come back on the main looper. */
public final class StandIn {

    /**
     * Starts the stand-in with the seed data. ApiConstants reads itop.host once per run, so a host
     * set by an earlier test class keeps its port.
     */
    public static ApiServer start() throws IOException {
        return start("stubs/itopserver/seed.json");
    }

    /** Starts the stand-in with a seed file of the test's own (a path from the project root). */
    public static ApiServer start(String seed) throws IOException {
        String host = System.getProperty("itop.host");
        ApiServer server = new ApiServer(host == null ? 0 : HttpUrl.parse(host).port(), seed).start();
        System.setProperty("itop.host", server.baseUrl());
        return server;
    }

    /** Logs the seed user in through the app's request layer and keeps the login, as the login screen does. */
    public static void login(Context context) throws InterruptedException {
        final String[] body = new String[1];
        Map<String, String> form = new HashMap<>();
        form.put("username", "13800000000");
        form.put("password", "123456");
        new ApiErrorHandler(context, new RequestCallback2() {
            @Override
            public void onResult(int apiCode, String data) {
                body[0] = data;
            }
        }).sendParams(13, context, ApiConstants.ApiEndpoints.LOGIN, form);
        await(() -> body[0] != null);
        LoginUtil.saveLoginMessage(context, body[0]);
    }

    /** Taps a view, then lets the main looper run, as between two taps of a user (ButterKnife drops a tap that follows at once). */
    public static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As await, with the main looper's clock going forward too, so delayed posts and layout frames run. */
    public static void awaitTime(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** WeChat's answer to the app's sign-in request, with the auth code a run supplies, sent through the WeChat SDK's channel; the intent it starts. */
    public static Intent weChatAnswers(Application app, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
