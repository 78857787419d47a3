/*
 * Binds the ten views of a PromotionManagementFragmentAdapter row holder by resource id: the
 * counts, the price, the product name, the state label, two button labels and their two
 * containers. It returns an unbinder that clears the same ten fields. Every lookup here is
 * required, so a row layout missing any of these ids fails at bind time, with the quoted field
 * name in the message. The unbinder keeps the holder until its single permitted unbind call and
 * then drops its reference.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PromotionManagementFragmentAdapter$ViewHolder$$ViewBinder<T extends PromotionManagementFragmentAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. createUnbinder is the hook a subclass can
        // override to return a subclass of PromotionManagementUnbinder.
        PromotionManagementFragmentAdapter$ViewHolder$$ViewBinder.PromotionManagementUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds the view and then casts it to the field's declared type, so the view
        // under each id must be the TextView, LinearLayout or RelativeLayout that its field
        // declares.
        view = finder.findRequiredView(source, R.id.tv_browse_number, "field 'mTvBrowseNumber'");
        target.mTvBrowseNumber = finder.castView(view, R.id.tv_browse_number, "field 'mTvBrowseNumber'");
        view = finder.findRequiredView(source, R.id.tv_forward_number, "field 'mTvForwardNumber'");
        target.mTvForwardNumber = finder.castView(view, R.id.tv_forward_number, "field 'mTvForwardNumber'");
        view = finder.findRequiredView(source, R.id.tv_cost_number, "field 'mTvCostNumber'");
        target.mTvCostNumber = finder.castView(view, R.id.tv_cost_number, "field 'mTvCostNumber'");
        view = finder.findRequiredView(source, R.id.ll_promotion, "field 'mLlPromotion'");
        target.mLlPromotion = finder.castView(view, R.id.ll_promotion, "field 'mLlPromotion'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
        target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
        view = finder.findRequiredView(source, R.id.tv_tow, "field 'mTvTow'");
        target.mTvTow = finder.castView(view, R.id.tv_tow, "field 'mTvTow'");
        view = finder.findRequiredView(source, R.id.rl_one, "field 'mRlOne'");
        target.mRlOne = finder.castView(view, R.id.rl_one, "field 'mRlOne'");
        view = finder.findRequiredView(source, R.id.rl_tow, "field 'mRlTow'");
        target.mRlTow = finder.castView(view, R.id.rl_tow, "field 'mRlTow'");
        return unbinder;
    }

    protected PromotionManagementFragmentAdapter$ViewHolder$$ViewBinder.PromotionManagementUnbinder<T> createUnbinder(final T target) {
        return new PromotionManagementFragmentAdapter$ViewHolder$$ViewBinder.PromotionManagementUnbinder<T>(target);
    }

    public static class PromotionManagementUnbinder<T extends PromotionManagementFragmentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected PromotionManagementUnbinder(final T target) {
            this.target = target;
        }

        /**
         * Declared final, so subclasses can change what is cleared through clearViews but cannot
         * change the once-only check.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        /**
         * Must null the same ten fields that bind assigned; a field added to bind but not here
         * keeps its view after unbinding.
         */
        protected void clearViews(final T target) {
            target.mTvBrowseNumber = null;
            target.mTvForwardNumber = null;
            target.mTvCostNumber = null;
            target.mLlPromotion = null;
            target.mTvProductName = null;
            target.mTvState = null;
            target.mTvOne = null;
            target.mTvTow = null;
            target.mRlOne = null;
            target.mRlTow = null;
        }
    }
}
