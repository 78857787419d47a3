package com.selnodex.itop.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.selnodex.itop.R;
import com.selnodex.itop.model.PostResult;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments. The view is the layout of getLayoutId() under a status view
 * (retry text or icon, tapped to call dismissStatus()). Once the view exists: initViews(view),
 * initViews(), initData(), initWidgets(), initListeners(), dispatchInvisible(), onPostViewCreated();
 * onLazyLoad() follows the first time the fragment is visible to the user and onLazyUnload() each
 * time it is hidden after that. tryLoadData() true registers the fragment on the EventBus.
 */
public abstract class BaseFragment extends RxFragment {

    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected FragmentActivity activity;
    /** The layout's R.id.swipe_refresh_layout, when it has one. */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /** Status-bar styling of the host activity, set up when isImmersive(). */
    protected ImmersionBar statusBar;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private FrameLayout rootLayout;
    private StatusView statusView;
    private ProgressDialog loadingDialog;
    private boolean viewReady;
    private boolean lazyLoaded;
    private boolean shown;
    private boolean retryAction;

    protected abstract int getLayoutId();

    /** Whether this fragment receives EventBus events in onEvent. */
    protected boolean tryLoadData() {
        return false;
    }

    protected void initViews(View view) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initWidgets() {
    }

    protected void initListeners() {
    }

    protected void dispatchInvisible() {
    }

    protected void onPostViewCreated() {
    }

    protected void onLazyLoad() {
    }

    protected void onLazyUnload() {
    }

    protected boolean isImmersive() {
        return true;
    }

    protected void setupImmersiveBar() {
        statusBar = ImmersionBar.with(getActivity());
    }

    /** Tapping the status view lands here; by default it only removes the status view. */
    protected void dismissStatus() {
        resetStatus();
    }

    /** Tapping the action shown by showStatusWithRetry lands here. */
    protected void onRetryClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostResult result) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        mActivity = getActivity();
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tryLoadData() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.addView(inflater.inflate(getLayoutId(), rootLayout, false));
        ButterKnife.bind(this, rootLayout);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        if (isImmersive()) {
            setupImmersiveBar();
        }
        initViews(view);
        initViews();
        initData();
        initWidgets();
        initListeners();
        dispatchInvisible();
        onPostViewCreated();
        viewReady = true;
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    private void checkVisible() {
        if (!viewReady) {
            return;
        }
        boolean visible = getUserVisibleHint() && !isHidden();
        if (visible && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        } else if (!visible && shown) {
            onLazyUnload();
        }
        shown = visible;
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        lazyLoaded = false;
        shown = false;
        statusView = null;
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.clear();
        super.onDestroy();
    }

    /** The fragment's view; throws before onCreateView and after onDestroyView. */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    public void addSubscription(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Lays the activity under a transparent status bar again (e.g. after a dialog closes). */
    public void setupTransparentStatusBar() {
        if (getActivity() != null) {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        showLoadingDialog("加载中...", cancelable);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows a line of text (no network, please wait); a tap calls dismissStatus(). */
    public void showRetryText(String text) {
        status().show(0, text);
    }

    public void showStatusIcon(@DrawableRes int icon, String text) {
        status().show(icon, text);
    }

    /** Icon, text and the action to tap (e.g. "发布资源") below it. */
    public void showStatusWithRetry(@DrawableRes int icon, String text, String retryText) {
        status().show(icon, text + "\n" + retryText);
        retryAction = true;
    }

    /** Removes the status view and shows the content again. */
    public void resetStatus() {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    private StatusView status() {
        if (statusView == null) {
            statusView = new StatusView(rootLayout.getContext());
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryAction) {
                        onRetryClick();
                    } else {
                        dismissStatus();
                    }
                }
            });
            rootLayout.addView(statusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        placeOverList();
                    }
                });
            }
        }
        placeOverList();
        statusView.setVisibility(View.VISIBLE);
        retryAction = false;
        return statusView;
    }

    /** Keeps the status view over the part that holds the list (swipe_refresh_layout), so the tools above it stay in sight and in reach. */
    private void placeOverList() {
        int top = 0;
        if (swipeRefreshLayout != null && swipeRefreshLayout.getVisibility() == View.VISIBLE) {
            for (View view = swipeRefreshLayout; view != rootLayout; view = (View) view.getParent()) {
                top += view.getTop();
            }
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusView.getLayoutParams();
        if (params.topMargin != top) {
            params.topMargin = top;
            statusView.setLayoutParams(params);
        }
    }
}
