/*
 * Connects the fragment's annotated view fields to the views in an inflated layout, and clears
 * them again on request. `bind` finds each view by resource id in `source`, casts it to the
 * field's type and assigns it to `target`. It then returns a `BindingHolder` whose `unbind` sets
 * the same nine fields back to null. `bind` must run before the fragment touches these views, and
 * `unbind` may be called only once per binding.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LocalFragment$$ViewBinder<T extends LocalFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first but returned only after every field is assigned, so the
        // caller gets an unbinder only when all lookups have succeeded.
        BindingHolder bindingHolder = createUnbinder(target);

        // The description string names the field in the exception that Butter Knife throws when a
        // required id is absent from `source` or the view has the wrong type.
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.pageStatusIconIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        target.pageStatusTextTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        target.refreshAgainTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
        target.refreshAgainBtn = (CardView) finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        target.iconOrderNoLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'"), R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
        target.fragmentcontent = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
        target.mTvRefereshNumber = (TopCountView) finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'mTvRefereshNumber'"), R.id.tip_view, "field 'mTvRefereshNumber'");
        return bindingHolder;
    }

    /**
     * Protected so that a subclass of this binder can return its own holder type that also clears
     * extra fields.
     */
    protected BindingHolder<T> createUnbinder(T target) {
        return new LocalFragment$$ViewBinder.BindingHolder(target);
    }

    /**
     * Holds a reference to the bound fragment until `unbind` runs; `unbindViews` must null the
     * same fields that `bind` sets.
     */
    public static class BindingHolder<T extends LocalFragment> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means `unbind` has already run, so a second call fails fast instead of
            // silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            this.unbindViews(this.target);
            // Dropping the reference after clearing is what makes the guard above fire on a
            // repeated call, and it stops the holder from keeping the fragment reachable.
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
            target.iconOrderNoLayout = null;
            target.fragmentcontent = null;
            target.mTvRefereshNumber = null;
        }
    }
}
