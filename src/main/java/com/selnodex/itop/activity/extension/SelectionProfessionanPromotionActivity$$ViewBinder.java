/*
 * Binds the selection activity's views and click handling, and later unbinds them. bind looks up
 * each required view by id in the source through the Finder, casts it, and stores it in the
 * matching field of the target. For the seven clickable views it also keeps the view in the
 * unbinder and attaches a debouncing listener that forwards to target.onViewClicked. The returned
 * ActivityUnbinder holds the target and those seven views. Its unbind removes the listeners and
 * nulls every field that bind set, and it may run only once per bind.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SelectionProfessionanPromotionActivity$$ViewBinder<T extends com.selnodex.itop.activity.extension.SelectionProfessionanPromotionActivity>
        implements ViewBinder<T> {
    /**
     * Creates the unbinder before any lookup so each clickable view can be recorded on it as soon
     * as it is found. The description string passed with each id names the field, and the method
     * when there is one, so a failed lookup or cast can report which binding broke.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createHolder is a protected hook, so a subclass of this binder can return its own
        // ActivityUnbinder without changing the binding steps.
        ActivityUnbinder<T> unbinder = createHolder(target);
        View view;
        // The single local view is reused for every lookup. Each clickable view must therefore be
        // copied into the unbinder before the next lookup overwrites it, because clearViews later
        // needs those exact views to detach their listeners.
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onViewClicked'");
        target.mToolbarRightBtn = (android.widget.LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
        unbinder.rightButtonView = view;
        // Every clickable view gets its own debouncing listener, and all of them call the same
        // target.onViewClicked with the clicked view. The activity then tells the cases apart with
        // view.getId(). The debouncing base class drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound as a field only and gets no listener, so the unbinder does not keep
        // it. clearViews only nulls the field for it.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        target.mToolbarRightTv = (android.widget.TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_select_1, "field 'mTvSelect1' and method 'onViewClicked'");
        target.mTvSelect1 = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_select_1, "field 'mTvSelect1'");
        unbinder.select1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_select_2, "field 'mTvSelect2' and method 'onViewClicked'");
        target.mTvSelect2 = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_select_2, "field 'mTvSelect2'");
        unbinder.select2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_select_3, "field 'mTvSelect3' and method 'onViewClicked'");
        target.mTvSelect3 = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_select_3, "field 'mTvSelect3'");
        unbinder.select3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_select_4, "field 'mTvSelect4' and method 'onViewClicked'");
        target.mTvSelect4 = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_select_4, "field 'mTvSelect4'");
        unbinder.select4View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_select_5, "field 'mTvSelect5' and method 'onViewClicked'");
        target.mTvSelect5 = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_select_5, "field 'mTvSelect5'");
        unbinder.select5View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of bind, every binding is field only: look up, cast, assign. None
        // of these views is recorded in the unbinder.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.tv_submit, "field 'mTvSubmit'");
        unbinder.submitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.page_status_icon_iv, "field 'mPageStatusIconIv'");
        target.mPageStatusIconIv = (android.widget.ImageView) finder.castView(view, com.selnodex.itop.R.id.page_status_icon_iv, "field 'mPageStatusIconIv'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.page_status_text_tv, "field 'mPageStatusTextTv'");
        target.mPageStatusTextTv = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.page_status_text_tv, "field 'mPageStatusTextTv'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.refresh_again_tv, "field 'mRefreshAgainTv'");
        target.mRefreshAgainTv = (android.widget.TextView) finder.castView(view, com.selnodex.itop.R.id.refresh_again_tv, "field 'mRefreshAgainTv'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.refresh_again_btn, "field 'mRefreshAgainBtn'");
        target.mRefreshAgainBtn = (android.support.v7.widget.CardView) finder.castView(view, com.selnodex.itop.R.id.refresh_again_btn, "field 'mRefreshAgainBtn'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.fragmentcontent, "field 'mFragmentcontent'");
        target.mFragmentcontent = (android.widget.RelativeLayout) finder.castView(view, com.selnodex.itop.R.id.fragmentcontent, "field 'mFragmentcontent'");
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = (android.widget.ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (android.widget.ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (android.widget.TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = (android.widget.RelativeLayout) finder.castView(view, com.selnodex.itop.R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.main_content, "field 'mainContent'");
        target.mainContent = (android.widget.FrameLayout) finder.castView(view, com.selnodex.itop.R.id.main_content, "field 'mainContent'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.drawer_navigation, "field 'drawerNavigation'");
        target.drawerNavigation = (android.support.design.widget.NavigationView) finder.castView(view, com.selnodex.itop.R.id.drawer_navigation, "field 'drawerNavigation'");
        view = finder.findRequiredView(source, com.selnodex.itop.R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = (android.support.v4.widget.DrawerLayout) finder.castView(view, com.selnodex.itop.R.id.drawer_layout, "field 'drawerLayout'");
        // The caller must keep this object to release the bindings later. Dropping it leaves the
        // listeners attached and the fields populated.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply a specialised unbinder. bind always obtains its
     * unbinder through this method.
     */
    protected SelectionProfessionanPromotionActivity$$ViewBinder.ActivityUnbinder<T> createHolder(
            T target
    ) {
        return new SelectionProfessionanPromotionActivity$$ViewBinder.ActivityUnbinder<T>(target);
    }

    /**
     * Simple activity unbinder implementation.  Automatically clears all views on unbind by setting
     * them to {@code null}.  Also clears the target after unbinding.
     */
    public static class ActivityUnbinder<T extends com.selnodex.itop.activity.extension.SelectionProfessionanPromotionActivity>
            implements Unbinder {
        /**
         * Set by the constructor and nulled by unbind. A null value marks the bindings as already
         * released.
         */
        private T target;

        /**
         * These fields are package-private because bind writes them directly while binding. Each
         * one holds a view that has a click listener that must be removed on unbind.
         */
        android.view.View rightButtonView;

        android.view.View select1View;

        android.view.View select2View;

        android.view.View select3View;

        android.view.View select4View;

        android.view.View select5View;

        android.view.View submitView;

        /**
         * Protected: instances are made through createHolder, which passes the same target that
         * bind fills.
         */
        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails fast instead of touching fields of a target that has already
            // been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // clearViews runs while target is still set, because it receives the target to null
            // its fields. Only afterwards is the reference dropped.
            clearViews(target);
            target = null;
        }

        /**
         * Removes the click listener from each of the seven recorded views and sets every field
         * that bind assigned back to null. This covers the views that have listeners and the
         * field-only ones, so the activity keeps no view references after unbinding.
         */
        protected void clearViews(T target) {
            // Clearing the listener first stops the view from holding the anonymous listener,
            // which captures the target. This matters even after the field itself is nulled.
            rightButtonView.setOnClickListener(null);
            target.mToolbarRightBtn = null;
            target.mToolbarRightTv = null;
            select1View.setOnClickListener(null);
            target.mTvSelect1 = null;
            select2View.setOnClickListener(null);
            target.mTvSelect2 = null;
            select3View.setOnClickListener(null);
            target.mTvSelect3 = null;
            select4View.setOnClickListener(null);
            target.mTvSelect4 = null;
            select5View.setOnClickListener(null);
            target.mTvSelect5 = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
            submitView.setOnClickListener(null);
            target.mTvSubmit = null;
            target.mPageStatusIconIv = null;
            target.mPageStatusTextTv = null;
            target.mRefreshAgainTv = null;
            target.mRefreshAgainBtn = null;
            target.mFragmentcontent = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.mainContent = null;
            target.drawerNavigation = null;
            target.drawerLayout = null;
        }
    }
}
