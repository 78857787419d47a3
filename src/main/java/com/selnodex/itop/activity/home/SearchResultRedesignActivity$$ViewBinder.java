/*
 * Fills the search activity's view fields by looking each one up by id in the given source,
 * casting it to the field's type and assigning it, then makes the search text view call
 * onViewClicked through a debouncing click listener. bind returns an unbinder that keeps the
 * target and that clickable view. Calling unbind once clears every bound field and detaches the
 * click listener; a second call throws. createUnbinder picks the unbinder instance, so a subclass
 * can supply its own ActivityUnbinder.
 */
package com.selnodex.itop.activity.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.SearchViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchResultRedesignActivity$$ViewBinder<T extends com.selnodex.itop.activity.home.SearchResultRedesignActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each field takes two steps: findRequiredView fails with the quoted description when the
        // id is absent, and castView fails with the same description when the view is not of the
        // field's type.
        view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
        target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
        view = finder.findRequiredView(source, R.id.search_Rl, "field 'searchRl'");
        target.searchRl = finder.castView(view, R.id.search_Rl, "field 'searchRl'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.search_activity, "field 'searchActivity'");
        target.searchActivity = finder.castView(view, R.id.search_activity, "field 'searchActivity'");
        view = finder.findRequiredView(source, R.id.iv_guide, "field 'guideIv'");
        target.guideIv = finder.castView(view, R.id.iv_guide, "field 'guideIv'");
        view = finder.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose'");
        target.ivSearchClose = finder.castView(view, R.id.iv_search_close, "field 'ivSearchClose'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // The view is kept here because releaseViews needs it to remove the listener, and by then
        // target.tvSearch may already be null.
        unbinder.tvSearchView = view;
        // A debouncing listener ignores repeat clicks that arrive in quick succession, so
        // onViewClicked does not run twice for one rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * Subclass hook: a subclass of ActivityUnbinder returned here can override releaseViews to
     * clear extra bindings.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    public static class ActivityUnbinder<T extends com.selnodex.itop.activity.home.SearchResultRedesignActivity> implements Unbinder{
        /**
         * Set to null by unbind, so a null target marks an unbinder that has already been used.
         */
        private T target;
        View tvSearchView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, which would otherwise run releaseViews on a null
            // target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.llLocation = null;
            target.searchRl = null;
            target.searchEt = null;
            target.rlSearch = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.searchActivity = null;
            target.guideIv = null;
            target.ivSearchClose = null;
            // The listener is detached through the stored view, not through the target field, so
            // the view no longer calls into the activity after unbinding.
            tvSearchView.setOnClickListener(null);
            target.tvSearch = null;
        }
    }
}
