/*
 * Looks up each bound view of a CapitalActivity in the given source and stores it in the matching
 * activity field, then hooks click listeners on four of those views to the activity's onClick or
 * showPop. The returned Bindings object keeps the four clickable views so that unbind can detach
 * their listeners and null every field again. The text passed with each id is the description
 * reported when that view is missing or has the wrong type, and castView converts the found view
 * to the field's declared type.
 */
package com.selnodex.itop.activity.myWork;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CapitalActivity$$ViewBinder<T extends CapitalActivity> implements ViewBinder<T> {
    /**
     * Bindings is created before any lookup so that each clickable view can be recorded in it as
     * soon as it is found.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        Bindings<T> unbinder = createBindings(target);

        // Reused for every view that needs both a field and a listener, so the same instance is
        // stored, recorded and wired.
        View view;
        target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // Kept on the Bindings because releaseViews nulls the activity field and still has to
        // reach this view to remove its listener.
        unbinder.rightTvView = view;
        // DebouncingOnClickListener passes only the first of several rapid clicks to doClick, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                 target.onClick(view);
            }
        });
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_assets, "field 'mRecyclerView'"), R.id.rv_assets, "field 'mRecyclerView'");
        // sc_view and swipe_refresh_layout are also routed to onClick, but that method's switch
        // only acts on toolbar_right_tv, so clicks on these two change nothing.
        view = finder.findRequiredView(source, R.id.sc_view, "field 'scView' and method 'onClick'");
        target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
        unbinder.scrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                 target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout' and method 'onClick'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        unbinder.refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                 target.onClick(view);
            }
        });
        // This view is routed to showPop rather than onClick, and clicking it opens the works
        // popup.
        view = finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlLewView' and method 'showPop'");
        target.mLlLewView = finder.castView(view, R.id.ll_select_works, "field 'mLlLewView'");
        unbinder.selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                 target.showPop(view);
            }
        });
        // mView is stored as a plain View with no cast, because its field is declared as View.
        target.mView = finder.findRequiredView(source, R.id.m_view, "field 'mView'");
        target.mMineCommentTitle = finder.castView(finder.findRequiredView(source, R.id.mine_comment_title, "field 'mMineCommentTitle'"), R.id.mine_comment_title, "field 'mMineCommentTitle'");

        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own Bindings subclass with extra release
     * steps.
     */
    protected Bindings<T> createBindings(T target) {
        return new Bindings<>(target);
    }

    public static class Bindings<T extends CapitalActivity> implements Unbinder {
        /**
         * Set to null by unbind; a null value marks these bindings as already released.
         */
        private T target;

        View rightTvView;

        View scrollView;

        View refreshView;

        View selectView;

        protected Bindings(T target) {
            this.target = target;
        }

        /**
         * Calling it a second time throws instead of touching fields that are already null. The
         * method is final, so this check always runs before releaseViews.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Removes the listeners from the stored views and sets every bound field of the target
         * back to null, so the activity keeps no view references after unbinding.
         */
        protected void releaseViews(T target) {
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            rightTvView.setOnClickListener(null);
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.mRecyclerView = null;
            scrollView.setOnClickListener(null);
            target.scView = null;
            refreshView.setOnClickListener(null);
            target.mSwipeRefreshLayout = null;
            selectView.setOnClickListener(null);
            target.mLlLewView = null;
            target.mView = null;
            target.mMineCommentTitle = null;
        }
    }
}
