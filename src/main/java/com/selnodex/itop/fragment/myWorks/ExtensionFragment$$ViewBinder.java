/*
 * Binds an ExtensionFragment's view fields to views found under a given source through a
 * ButterKnife Finder, and returns an unbinder that later nulls those same fields. bind looks each
 * view up by resource id and casts it to the field's type. createUnbinder decides which unbinder
 * object bind returns, and that unbinder's clearFields resets the same seven fields that bind
 * assigns.
 */
package com.selnodex.itop.fragment.myWorks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ExtensionFragment$$ViewBinder<T extends ExtensionFragment>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        // A required lookup raises an error when the id is missing from the layout; the quoted
        // field description is the text used in that error.
        View view1 = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view1, R.id.recycler_view, "field 'mRecyclerView'");
        View view2 = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view2, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        // This is an optional lookup, which matches the @Nullable annotation on the field, so a
        // layout without this id does not fail at this step.
        View view4 = finder.findOptionalView(source, R.id.tv_total_promotion_cost, null);
        target.mTvTotalPromotionCost = (TextView) finder.castView(view4, R.id.tv_total_promotion_cost, "field 'mTvTotalPromotionCost'");
        target.mTvInOrder = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_in_order, "field 'mTvInOrder'"), R.id.tv_in_order, "field 'mTvInOrder'");
        target.mTvSubstandard = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_substandard, "field 'mTvSubstandard'"), R.id.tv_substandard, "field 'mTvSubstandard'");
        target.mTvHaveHand = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_have_hand, "field 'mTvHaveHand'"), R.id.tv_have_hand, "field 'mTvHaveHand'");
        target.mTvCompleted = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_Completed, "field 'mTvCompleted'"), R.id.tv_Completed, "field 'mTvCompleted'");

        return unbinder;
    }

    /**
     * Subclasses can override this hook to return an unbinder that clears more fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    public static class FragmentUnbinder<T extends ExtensionFragment> implements Unbinder {

        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws an exception. The target is set to null after its fields
            // are cleared, so this unbinder no longer holds the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mTvTotalPromotionCost = null;
            target.mTvInOrder = null;
            target.mTvSubstandard = null;
            target.mTvHaveHand = null;
            target.mTvCompleted = null;

        }
    }

}
