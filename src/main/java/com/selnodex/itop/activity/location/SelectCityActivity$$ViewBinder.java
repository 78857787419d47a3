/*
 * Binds the nine view fields of SelectCityActivity from its layout by id, and returns a
 * BindingReleaser that later sets them back to null. bind looks up each required view through the
 * Finder, casts it to the field's declared type and assigns it. createUnbinder lets a subclass
 * supply its own releaser. The releaser keeps the target until unbind, which clears the fields
 * once and rejects any later call.
 */
package com.selnodex.itop.activity.location;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The releaser is built before any lookup and captures the same target that the lookups
        // below fill in.
        BindingReleaser<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView fails when the id is absent from the source, and castView fails on a
        // type mismatch; in both cases the quoted field name goes into the error. The view local
        // only holds each intermediate result.
        target.tvIndex = (TextView) finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'"), R.id.tv_index, "field 'tvIndex'");
        target.sideBar = (SideBar) finder.castView(view = (View) finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'"), R.id.sideBar, "field 'sideBar'");
        target.mToolbarTitle = (TextView) finder.castView(view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarLayout = (RelativeLayout) finder.castView(view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'"), R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mEditextSerch = (EditText) finder.castView(view = (View) finder.findRequiredView(source, R.id.editextSerch, "field 'mEditextSerch'"), R.id.editextSerch, "field 'mEditextSerch'");
        target.mSerchprogressBar = (ContentLoadingProgressBar) finder.castView(view = (View) finder.findRequiredView(source, R.id.serchprogressBar, "field 'mSerchprogressBar'"), R.id.serchprogressBar, "field 'mSerchprogressBar'");
        target.mLlSearch = (LinearLayout) finder.castView(view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view = (View) finder.findRequiredView(source, R.id.swip_refreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swip_refreshLayout, "field 'mSwipeRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView(view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'mRecyclerView'"), R.id.recycleView, "field 'mRecyclerView'");

        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return a releaser that also clears its own extra
     * fields.
     */
    protected BindingReleaser<T> createUnbinder(T target) {
        return new BindingReleaser<T>(target);
    }

    /**
     * Holds the bound activity between bind and unbind; a null target marks the bindings as
     * already cleared.
     */
    public static class BindingReleaser<T extends SelectCityActivity> implements Unbinder {
        private T target;

        protected BindingReleaser(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once the first unbind has nulled target, a second call throws here instead of
            // touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        /**
         * Mirrors the assignments in bind one for one; a field added to bind has to be nulled here
         * too, or unbind leaves it referenced.
         */
        protected void clearBindings(T target) {
            target.tvIndex = null;
            target.sideBar = null;
            target.mToolbarTitle = null;
            target.mToolbarLayout = null;
            target.mEditextSerch = null;
            target.mSerchprogressBar = null;
            target.mLlSearch = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;

        }
    }
}
