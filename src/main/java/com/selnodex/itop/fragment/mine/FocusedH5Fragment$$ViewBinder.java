/*
 * Binds the views of a FocusedH5Fragment to its fields and clears them again, using ButterKnife's
 * Finder and Unbinder contracts. bind looks up each view id in source, casts it to the field's
 * declared type and assigns it to the target. It returns an unbinder that holds the target.
 * Calling unbind on that unbinder nulls the same eight fields and drops its reference to the
 * target, so a second call throws.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FocusedH5Fragment$$ViewBinder<T extends FocusedH5Fragment> implements ViewBinder<T> {
    /**
     * Each field takes two steps: find the view by id in source, then cast it to the field's type.
     * The description string is the text Finder puts in its error if the view is absent or has the
     * wrong type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        // The unbinder is built before any lookup and only holds the target, so it needs no view
        // to exist yet.
        FocusedH5Unbinder<T> unbinder = createBinding(target);

            // findRequiredView fails instead of returning null, so after bind returns every bound
            // field is non-null.
            view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");

        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
            view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");

        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
            view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");

        target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
            view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");

        target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
            view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");

        target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
            view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");

        target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
            view = (View) finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");

        target.iconOrderNoLayout = finder.castView(view, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
            view = (View) finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'");

        target.fragmentcontent = finder.castView(view, R.id.fragmentcontent, "field 'fragmentcontent'");
        return unbinder;
    }

    /**
     * Subclasses can override this factory to return an unbinder that clears extra fields.
     */
    protected FocusedH5Unbinder<T> createBinding(T target) {
        return new FocusedH5Unbinder<>(target);
    }

    public static class FocusedH5Unbinder<T extends FocusedH5Fragment> implements Unbinder {
        private T target;

        protected FocusedH5Unbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind hits this guard, because the first call set target to null below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared while target is still held, and then the reference is dropped.
            clearFields(target);
            target = null;

        }

        /**
         * Nulls exactly the eight fields bind assigned, so the fragment keeps no view references
         * after unbind.
         */
        protected void clearFields(T target) {
            target.recyclerView =null;
            target.swipeRefreshLayout =null;
            target.pageStatusIconIv =null;
            target.pageStatusTextTv =null;
            target.refreshAgainTv =null;
            target.refreshAgainBtn =null;
            target.iconOrderNoLayout =null;
            target.fragmentcontent =null;

        }
    }
}
