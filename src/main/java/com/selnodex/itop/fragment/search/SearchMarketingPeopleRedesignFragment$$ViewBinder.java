/*
 * Wires the seven view fields of SearchMarketingPeopleRedesignFragment to views found by resource
 * id in the given source, and returns an unbinder that later sets those same fields back to null.
 * bind looks up each id, casts the view to the field's declared type and assigns it. The returned
 * unbinder keeps a reference to the target until unbind clears both the fields and that reference.
 * unbind may be called once per bind; a second call throws.
 */
package com.selnodex.itop.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchMarketingPeopleRedesignFragment$$ViewBinder<T extends SearchMarketingPeopleRedesignFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first through the overridable factory, so a subclass can return its own
        // FragmentUnbinder subtype that clears extra fields.
        Unbinder unbinder = createUnbinder(target);

        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout, so every field here is required.
        view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
        target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");

        view = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rl_home_CustomRequirements, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");

        view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");

        view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
        target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");

        view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");

        return unbinder;
    }

    /**
     * Protected hook; subclasses override it to extend clearFields while keeping the same bind
     * sequence.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    public static class FragmentUnbinder<T extends SearchMarketingPeopleRedesignFragment> implements Unbinder {
        /**
         * Cleared by unbind, and a null value doubles as the marker that bindings were already
         * released.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding: the first call nulls target, so any later call
            // lands here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigned; a field added to bind but not here
         * keeps its view alive after unbind.
         */
        protected void clearFields(T target) {
            target.tipView = null;
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
        }
    }
}
