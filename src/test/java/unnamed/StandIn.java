package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import itopserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

/** For tests: the server stand-in, and waiting for answers that come back on the main looper. */
public final class StandIn {

    /**
     * Starts the stand-in with the seed data. ApiConstants reads itop.host once per run, so a host
     * set by an earlier test class keeps its port.
     */
    public static ApiServer start() throws IOException {
        return start("stubs/itopserver/seed.json");
    }

    /**
     * Starts the stand-in with a seed file of the test's own (a path from the project root). Each test
     * starts the app afresh, but its classes stay loaded from the test before: the click guard's last
     * tap is set back to none, and the event bus forgets the screens of earlier tests, as in a new process.
     * The timers of earlier screens (an SMS countdown ticks for a minute) stop, and what they left for the
     * main thread goes, so that no tick lays out an old screen while the next test sets the app up.
     */
    public static ApiServer start(String seed) throws IOException {
        Schedulers.shutdown();
        Schedulers.start();
        ShadowPausedLooper.resetLoopers();
        try {
            java.lang.reflect.Field lastTap = ClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String host = System.getProperty("itop.host");
        ApiServer server = new ApiServer(host == null ? 0 : HttpUrl.parse(host).port(), seed).start();
        System.setProperty("itop.host", server.baseUrl());
        return server;
    }

    /**
     * Stops the stand-in once the app's requests in flight are answered: one that failed on the stopped server
     * would hand its failure (a toast, say) to the main looper while Robolectric sets the next test up.
     */
    public static void stop(ApiServer server) {
        try {
            await(() -> OkHttpClientUtil.getClient().dispatcher().runningCallsCount() == 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
    }

    /** Logs the seed user in as the login screen does, and keeps what it keeps. */
    public static void login(Context context) throws InterruptedException {
        login(context, "13800000000");
    }

    /**
     * Logs in the seed user with this phone (password 123456) as the login screen's password login does:
     * the login request, the chat sign-in with the IM account it names, then the token, the phone typed
     * and the login data stored where LoginActivity stores them.
     */
    public static void login(Context context, String phone) throws InterruptedException {
        final String[] body = new String[1];
        Map<String, String> form = new HashMap<>();
        form.put("username", phone);
        form.put("password", "123456");
        form.put("clientType", "MOBILE");
        new ApiErrorHandler(context, new RequestCallback2() {
            @Override
            public void onResult(int apiCode, String data) {
                body[0] = data;
            }
        }).sendParams(13, context, ApiConstants.ApiEndpoints.LOGIN, form);
        await(() -> body[0] != null);
        String loginData;
        JSONObject data;
        try {
            loginData = new JSONObject(body[0]).getString("data");
            data = new JSONObject(loginData);
        } catch (JSONException e) {
            throw new AssertionError("no login: " + body[0], e);
        }
        LoginCache.saveLoginMessage(loginData);
        EventBus.getDefault().post(new PostResult("login"));
        final boolean[] signedIn = new boolean[1];
        ImLoginHelper.login(data.optString("im_username"), data.optString("im_password"), new ImLoginCallback() {
            @Override
            public void registerMessageReceiver() {
                signedIn[0] = true;
            }

            @Override
            public void onImLoginFailed() {
            }
        });
        if (!signedIn[0]) throw new AssertionError("the chat sign-in failed");
        PreferenceHelper.putString2(context, "token", data.optString("token"));
        PreferenceHelper.putString2(context, "phone", phone);
        PreferenceHelper.putString2(context, "login_message", loginData);
        LoginCache.setImLoggedOut(false);
    }

    /**
     * Taps a view, then lets the main looper run, as between two taps of a user (ButterKnife drops a tap that follows at once).
     * The tap fails unless a user could see the view: shown, with a size as laid out, and a TextView with a word or an icon.
     */
    public static void click(View view) {
        mustSee(view);
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Touches the middle of the view with a finger, down and up, as the screen's window gets it, so a view lying over it takes the touch. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        later(100);
    }

    /** Rolls a wheel down by some rows, as a finger does, and lets the screen follow. */
    public static void roll(View wheel, int rows) {
        float row = Math.max(wheel.getHeight(), 1) / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
        later(300);
    }

    /** Taps the row at this position of a list or menu (a ListView's row has no click listener of its own), which must be seen as click's view. */
    public static void clickItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) throw new AssertionError("the list shows no row " + position);
        mustSee(row);
        try {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fails unless a user could see the view: shown, with a size as laid out, and a TextView with a word or an icon. */
    private static void mustSee(View view) {
        for (int frame = 0; frame < 10 && view.getRootView().isLayoutRequested(); frame++) later(1);
        String name = view.getClass().getSimpleName() + " " + view.getId();
        try {
            name = view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // A view without an id, or with one made at run time, goes by its class and number.
        }
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() == 0 && !hasIcon((TextView) view))
            throw new AssertionError(name + " shows neither a word nor an icon");
    }

    private static boolean hasIcon(TextView view) {
        for (Drawable icon : view.getCompoundDrawables()) if (icon != null) return true;
        return false;
    }

    /** Starts the main screen and taps its tab 我的. */
    public static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        return main;
    }

    /** Starts the screen that the app last asked to start, which must be of this type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + (intent == null ? "nothing" : intent.getComponent().getClassName()) + ", not " + type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        later(300);
        return activity;
    }

    /** The text that the app last put on the clipboard (a share sheet's 复制链接). */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** What a share sheet's 分享二维码 hands to the 二维码 screen it starts. */
    public static ShareBean sharedByQr() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("QR");
    }

    /** Lets this much time pass on the main looper (delayed loads and layout). */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the requests whose path ends so a second late, as a slow server does, until the returned task puts the client back. */
    public static Runnable answerLate(String pathEnd) throws ReflectiveOperationException {
        java.lang.reflect.Field shared = OkHttpClientUtil.class.getDeclaredField("client");
        shared.setAccessible(true);
        OkHttpClient client = OkHttpClientUtil.getClient();
        shared.set(null, client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(pathEnd)) java.util.concurrent.locks.LockSupport.parkNanos(1_000_000_000L);
            return chain.proceed(chain.request());
        }).build());
        return () -> {
            try {
                shared.set(null, client);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** The row of a list that shows this text, among the rows the screen shows; the list is scrolled to it, as a user would. */
    public static View row(RecyclerView list, String text) {
        int count = laidOut(list).getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return list.getChildAt(i);
            }
            if (position < count) {
                list.scrollToPosition(position);
                later(50);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a row of the list shows this text, once scrolled to as a user would. */
    public static boolean shows(RecyclerView list, String text) {
        try {
            return row(list, text) != null;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** The row at this position of the list, scrolled to as a user would. */
    public static View rowAt(RecyclerView list, int position) {
        laidOut(list).scrollToPosition(position);
        later(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list shows no row " + position);
        return holder.itemView;
    }

    /** The list as the screen lays it out; it fails unless the list is shown there with a size. */
    public static RecyclerView laidOut(RecyclerView list) {
        later(100);
        if (!list.isShown() || list.getWidth() == 0 || list.getHeight() == 0)
            throw new AssertionError("the list is not shown with a size: " + list.getWidth() + "x" + list.getHeight());
        return list;
    }

    /** A small picture file, as the gallery would hold one. */
    public static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks this picture in the gallery that the screen has just opened. */
    public static void pick(Activity screen, File picture) {
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, as a user does, until the loading dialog that the screen shows while its request runs
     * (an upload) has closed: the screen has then handled the answer.
     */
    public static void awaitLoaded() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (loading == null) throw new AssertionError("the screen shows no loading dialog");
        await(() -> !loading.isShowing());
        if (loading.isShowing()) throw new AssertionError("the screen is still loading");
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

    /**
     * Saves what this window shows (an activity's or a dialog's decor view) to target/screens/NAME.png;
     * the test class runs with @GraphicsMode(NATIVE), as AppStartTest.
     */
    public static File screenshot(View root, String name) throws IOException {
        later(100);
        return screenshot(root, new File("target/screens/" + name + ".png"));
    }

    /** Saves what this window shows to the file, as a PNG picture. */
    public static File screenshot(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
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
