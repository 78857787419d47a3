package com.selnodex.itop.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.selnodex.itop.R;
import com.selnodex.itop.model.PostResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutId(), binds the views, registers
 * on the EventBus when isEventBusEnabled(), then calls initIntentData, initData, initWidgets and
 * initListeners in that order. It also holds the loading dialog, the status view (a line of text
 * or an icon over the content) and the title bar helpers, with the right-hand action's word or icon.
 */
public abstract class BaseActivity extends BaseSwipeBackActivity {

    protected Activity activityContext;
    protected Context mContext;
    protected Context context;
    /** Status-bar styling of this screen; subclasses finish it with init(). */
    protected ImmersionBar statusBar;
    /** The layout's R.id.swipe_refresh_layout, when it has one. */
    protected SwipeRefreshLayout swipeRefresh;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog loadingDialog;
    private StatusView statusView;
    private boolean finishOnBack = true;

    protected abstract int getLayoutId();

    /** Kotlin screens call findViewById<T>(id).x directly, as on the platform method. */
    @org.jetbrains.annotations.NotNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    protected abstract void initData();

    protected void initWidgets() {
    }

    protected void initListeners() {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /** Reads the starting intent; runs before initData. */
    protected void initIntentData() {
    }

    /** When false the status bar is left as the theme draws it. */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected void initStatusBar() {
        statusBar.statusBarDarkFont(true);
    }

    /** When true the status bar is hidden. */
    protected boolean isFullScreen() {
        return false;
    }

    /** When false the screen cannot be swiped away. */
    protected boolean enableSwipeBack() {
        return true;
    }

    /** When false the layout's title bar is hidden. */
    public boolean shouldShowTitleBar() {
        return true;
    }

    /** Called when the title bar's back button is tapped, before the screen closes. */
    public void onBaseAction() {
    }

    /** Tapping the status view lands here; by default it only removes it. */
    public void onReload() {
        showContentView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        mContext = this;
        context = this;
        setContentView(getLayoutId());
        // Set before binding, so a screen's own @OnClick on the back button replaces it.
        View back = findViewById(R.id.return_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBaseAction();
                    if (finishOnBack) {
                        finish();
                    }
                }
            });
        }
        ButterKnife.bind(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        statusBar = ImmersionBar.with(this);
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        if (isFullScreen()) {
            hideStatusBar();
        }
        if (!enableSwipeBack()) {
            setSwipeBackEnabled(false);
        }
        if (!shouldShowTitleBar()) {
            setTitleBarEnabled(false);
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initIntentData();
        initData();
        initWidgets();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.clear();
        dismissLoading();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    /** Whether the title bar's back button closes the screen (default true). */
    public void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }

    public void setTitleText(CharSequence title) {
        View view = findViewById(R.id.toolbar_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    public void setTitleBarEnabled(boolean enabled) {
        View bar = findViewById(R.id.toolbar_layout);
        if (bar != null) {
            bar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Draws the content under a transparent status bar, fitting it below when fits is true. */
    public void setStatusBarFitting(boolean fits, boolean darkFont) {
        ImmersionBar.with(this).fitsSystemWindows(fits).statusBarDarkFont(darkFont).init();
    }

    public void setSwipeBackEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    public void startActivityTo(Class<?> target) {
        startActivityWithExtras(target, null);
    }

    public void startActivityWithExtras(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Disposed when the screen is destroyed. */
    public void addSubscription(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void showLoading(boolean cancelable) {
        showLoading("加载中...", cancelable);
    }

    public void showLoading(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows this word as the title bar's right-hand action (toolbar_right_tv). */
    public void showHint(String text) {
        View view = findViewById(R.id.toolbar_right_tv);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Shows this icon as the title bar's right-hand action (toolbar_right_img). */
    public void showHintIcon(@DrawableRes int icon) {
        View view = findViewById(R.id.toolbar_right_img);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(icon);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Shows a line of text (no data, no network, please wait) over the content. */
    public void showErrorView(String text) {
        status().show(0, text);
    }

    /** Shows an icon with an optional line of text over the content. */
    public void showEmptyView(@DrawableRes int icon, String text) {
        status().show(icon, text);
    }

    /** Removes the status view and shows the content again. */
    public void showContentView() {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    private StatusView status() {
        if (statusView == null) {
            statusView = new StatusView(this);
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content.getChildAt(0) instanceof DrawerLayout) { // the panel lies in the drawer layout's content, under its drawer
                content = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            }
            content.addView(statusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View bar = findViewById(R.id.toolbar_layout);
            if (bar != null) {
                bar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        placeBelowTitleBar();
                    }
                });
            }
        }
        placeBelowTitleBar();
        statusView.setVisibility(View.VISIBLE);
        return statusView;
    }

    /** Keeps the status view below the title bar, so its back button and action stay in sight and in reach. */
    private void placeBelowTitleBar() {
        View bar = findViewById(R.id.toolbar_layout);
        int top = 0;
        if (bar != null && bar.isShown()) {
            int[] barAt = new int[2];
            int[] contentAt = new int[2];
            bar.getLocationInWindow(barAt);
            ((View) statusView.getParent()).getLocationInWindow(contentAt);
            top = barAt[1] - contentAt[1] + bar.getHeight();
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusView.getLayoutParams();
        if (params.topMargin != top) {
            params.topMargin = top;
            statusView.setLayoutParams(params);
        }
    }
}
