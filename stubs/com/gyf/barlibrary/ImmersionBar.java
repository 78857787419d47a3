// Stand-in for ImmersionBar 2.x (not served): draws an activity under a transparent or coloured status bar, pads the title bar, sets dark status icons and watches the keyboard.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Title bars already pushed down, so that a second init() does not pad them twice. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();
    private final Activity mActivity;
    private boolean fits;
    private boolean darkFont;
    private int statusBarColor = Color.TRANSPARENT;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status bar icons need Android 6.0. */
    public static boolean isSupportStatusBarDarkFont() {
        // Only the API level is checked here, while the library also reports dark icons as
        // supported on some vendor systems (MIUI and Flyme) below Android 6.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    /** The view is pushed down below the status bar that the content is drawn under. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public void init() {
        // The window calls below run with no API level check, unlike the library, which checks the
        // Android version before it changes the status bar.
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildAt(0) != null) {
            content.getChildAt(0).setFitsSystemWindows(fits);
            content.getChildAt(0).requestApplyInsets();
        }
        if (titleBar != null && PADDED.put(titleBar, Boolean.TRUE) == null) {
            int h = statusBarHeight();
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += h;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + h, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Reports keyboard open/close from the change in the window's visible height. */
    public ImmersionBar setOnKeyboardListener(final OnKeyboardListener listener) {
        final View decor = mActivity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int keyboard = decor.getRootView().getHeight() - r.bottom;
                boolean popup = keyboard > decor.getRootView().getHeight() / 5;
                if (popup != shown) {
                    shown = popup;
                    listener.onKeyboardChange(popup, popup ? keyboard : 0);
                }
            }
        });
        return this;
    }
}
