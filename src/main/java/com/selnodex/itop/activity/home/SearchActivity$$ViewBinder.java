/*
 * Connects SearchActivity's view fields to the views of its layout and releases them again. bind
 * looks up each required id through the Finder, casts the view to the field's type and assigns it
 * to the target. For the five 'more' rows it also keeps the view in a BindingHolder and attaches a
 * debouncing listener that forwards clicks to SearchActivity.onClick. The holder is the Unbinder
 * that bind returns: unbind clears those listeners through the kept views, nulls every bound
 * field, and may be called only once per bind.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so each clickable view can be recorded in it as
        // soon as it is found; this target is the one unbind later clears.
        BindingHolder<T> result = createHolder(target);;
        // Reused for the five clickable rows, each of which needs the same View instance for three
        // things: the field, the holder reference and the listener.
        View view;
        // findRequiredView fails on a missing id and puts the quoted description in its message,
        // and castView checks the view against the field's declared type, so a layout that drops
        // or retypes this id breaks here at bind time.
        target.llLocation = finder.castView((View) finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'"), R.id.ll_location, "field 'llLocation'");
        target.searchRl = finder.castView((View) finder.findRequiredView(source, R.id.search_Rl, "field 'searchRl'"), R.id.search_Rl, "field 'searchRl'");
        target.searchEt = finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
        target.rlSearch = finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        target.searchTagFlow = finder.castView((View) finder.findRequiredView(source, R.id.search_tagFlow, "field 'searchTagFlow'"), R.id.search_tagFlow, "field 'searchTagFlow'");
        target.searchCloseIv = finder.castView((View) finder.findRequiredView(source, R.id.search_close_iv, "field 'searchCloseIv'"), R.id.search_close_iv, "field 'searchCloseIv'");
        target.searchLl = finder.castView((View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'");
        view = (View) finder.findRequiredView(source, R.id.rl_more_h5, "field 'rlMoreH5' and method 'onClick'");
        target.rlMoreH5 = finder.castView(view, R.id.rl_more_h5, "field 'rlMoreH5'");
        // Kept in the holder because releaseViews nulls target.rlMoreH5 but still needs this view
        // to remove its listener.
        result.h5MoreView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // previous one has been handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // All five rows share SearchActivity.onClick, which tells them apart by view id.
                target.onClick(view);
            }

        });
        target.rlHomeHot = finder.castView((View) finder.findRequiredView(source, R.id.rl_home_hot, "field 'rlHomeHot'"), R.id.rl_home_hot, "field 'rlHomeHot'");
        view = (View) finder.findRequiredView(source, R.id.rl_more_designer, "field 'rlMoreDesigner' and method 'onClick'");
        target.rlMoreDesigner = finder.castView(view, R.id.rl_more_designer, "field 'rlMoreDesigner'");
        result.designerMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.rlDesigner = finder.castView((View) finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner'"), R.id.rl_designer, "field 'rlDesigner'");
        view = (View) finder.findRequiredView(source, R.id.rl_more_hot, "field 'rlMoreHot' and method 'onClick'");
        target.rlMoreHot = finder.castView(view, R.id.rl_more_hot, "field 'rlMoreHot'");
        result.hotMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.rlScenario = finder.castView((View) finder.findRequiredView(source, R.id.rl_scenario, "field 'rlScenario'"), R.id.rl_scenario, "field 'rlScenario'");
        target.scView = finder.castView((View) finder.findRequiredView(source, R.id.sc_view, "field 'scView'"), R.id.sc_view, "field 'scView'");
        target.searchActivity = finder.castView((View) finder.findRequiredView(source, R.id.search_activity, "field 'searchActivity'"), R.id.search_activity, "field 'searchActivity'");
        target.scData = finder.castView((View) finder.findRequiredView(source, R.id.sc_data, "field 'scData'"), R.id.sc_data, "field 'scData'");
        view = (View) finder.findRequiredView(source, R.id.rl_more_CustomRequirements, "field 'rlMoreCustomRequirements' and method 'onClick'");
        target.rlMoreCustomRequirements = finder.castView(view, R.id.rl_more_CustomRequirements, "field 'rlMoreCustomRequirements'");
        result.customMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.rlHomeCustomRequirements = finder.castView((View) finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'"), R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
        view = (View) finder.findRequiredView(source, R.id.rl_more_highQuality, "field 'rlMoreHighQuality' and method 'onClick'");
        target.rlMoreHighQuality = finder.castView(view, R.id.rl_more_highQuality, "field 'rlMoreHighQuality'");
        result.highQualityMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.rlHomeHighQualityGoods = finder.castView((View) finder.findRequiredView(source, R.id.rl_home_highQualityGoods, "field 'rlHomeHighQualityGoods'"), R.id.rl_home_highQualityGoods, "field 'rlHomeHighQualityGoods'");
        // The returned holder is the only handle for undoing this binding.
        return result;
    }

    /**
     * Protected so a subclass binder can return a holder subclass that overrides releaseViews.
     */
    protected BindingHolder<T> createHolder(T activity) {
        return new BindingHolder<>(activity);
    }

    public static class BindingHolder<T extends SearchActivity> implements Unbinder {
        /**
         * Set to null by unbind, so a null target marks the binding as already released.
         */
        private T target;

        /**
         * The five rows that carry click listeners, set during bind and used only to detach those
         * listeners.
         */
        View h5MoreView;
        View designerMoreView;
        View hotMoreView;
        View customMoreView;
        View highQualityMoreView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * For each clickable row the listener is removed through the holder's view before the
         * target field is nulled, and the other fields are simply nulled, so the target holds no
         * bound views afterwards.
         */
        protected void releaseViews(T target) {

            target.llLocation = null;
            target.searchRl = null;
            target.searchEt = null;
            target.rlSearch = null;
            target.searchTagFlow = null;
            target.searchCloseIv = null;
            target.searchLl = null;
            h5MoreView.setOnClickListener(null);
            target.rlMoreH5 = null;
            target.rlHomeHot = null;
            designerMoreView.setOnClickListener(null);
            target.rlMoreDesigner = null;
            target.rlDesigner = null;
            hotMoreView.setOnClickListener(null);
            target.rlMoreHot = null;
            target.rlScenario = null;
            target.scView = null;
            target.searchActivity = null;
            target.scData = null;
            customMoreView.setOnClickListener(null);
            target.rlMoreCustomRequirements = null;
            target.rlHomeCustomRequirements = null;
            highQualityMoreView.setOnClickListener(null);
            target.rlMoreHighQuality = null;
            target.rlHomeHighQualityGoods = null;

        }
    }
}
