/*
 * Looks up every view the promotion screen uses, stores each one in the matching activity field,
 * and sends clicks on ten of them to the activity's single onViewClicked handler. bind returns a
 * ViewBindings holder that keeps each clickable view so that unbind can later remove those
 * listeners and null the activity fields. bind must run before the activity reads any of these
 * fields. unbind works once per holder, and a second call throws. The three input fields get no
 * click listener, so the holder does not keep them.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ProfessionalPromotionActivity$$ViewBinder<T extends ProfessionalPromotionActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so each clickable view can be recorded as soon
        // as it is bound; createHolder is protected so a subclass can supply a different holder.
        ViewBindings<T> viewBindings = createHolder(target);
        View view;
        // findRequiredView throws, naming the description string, when the id is missing from the
        // layout, so a layout without any of these ids fails here at bind time rather than later
        // at first use.
        view = finder.findRequiredView(source, R.id.iv_agree1, "field 'mIvAgree1' and method 'onViewClicked'");
        // castView returns the same view typed as the field's declared class; the field and the
        // holder both refer to this one object.
        target.mIvAgree1 = finder.castView(view, R.id.iv_agree1, "field 'mIvAgree1'");
        viewBindings.agree1IconView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The icon and its surrounding row both go to the same handler, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.ll_agree1, "field 'mLlAgree1' and method 'onViewClicked'");
        target.mLlAgree1 = finder.castView(view, R.id.ll_agree1, "field 'mLlAgree1'");
        viewBindings.agree1LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_agree2, "field 'mIvAgree2' and method 'onViewClicked'");
        target.mIvAgree2 = finder.castView(view, R.id.iv_agree2, "field 'mIvAgree2'");
        viewBindings.agree2IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_agree2, "field 'mLlAgree2' and method 'onViewClicked'");
        target.mLlAgree2 = finder.castView(view, R.id.ll_agree2, "field 'mLlAgree2'");
        viewBindings.agree2LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_agree3, "field 'mIvAgree3' and method 'onViewClicked'");
        target.mIvAgree3 = finder.castView(view, R.id.iv_agree3, "field 'mIvAgree3'");
        viewBindings.agree3IconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_agree3, "field 'mLlAgree3' and method 'onViewClicked'");
        target.mLlAgree3 = finder.castView(view, R.id.ll_agree3, "field 'mLlAgree3'");
        viewBindings.agree3LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_promotion_works, "field 'mTvPromotionWorks' and method 'onViewClicked'");
        target.mTvPromotionWorks = finder.castView(view, R.id.tv_promotion_works, "field 'mTvPromotionWorks'");
        viewBindings.worksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The three inputs are bound without a click handler, so the holder does not record them
        // and unbindViews only nulls their fields.
        view = finder.findRequiredView(source, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");
        target.mEtForwardingQuantity = finder.castView(view, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");
        view = finder.findRequiredView(source, R.id.et_forwarding_number, "field 'mEtForwardingNumber'");
        target.mEtForwardingNumber = finder.castView(view, R.id.et_forwarding_number, "field 'mEtForwardingNumber'");
        view = finder.findRequiredView(source, R.id.et_read_number, "field 'mEtReadNumber'");
        target.mEtReadNumber = finder.castView(view, R.id.et_read_number, "field 'mEtReadNumber'");
        view = finder.findRequiredView(source, R.id.tv_promotion_time, "field 'mTvPromotionTime' and method 'onViewClicked'");
        target.mTvPromotionTime = finder.castView(view, R.id.tv_promotion_time, "field 'mTvPromotionTime'");
        viewBindings.timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_promotion_channel, "field 'mTvPromotionChannel' and method 'onViewClicked'");
        target.mTvPromotionChannel = finder.castView(view, R.id.tv_promotion_channel, "field 'mTvPromotionChannel'");
        viewBindings.channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The submit button has no activity field, so the holder's submitView is the only
        // reference later used to detach its listener.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewBindings.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The caller keeps this Unbinder and calls unbind when the views are torn down.
        return viewBindings;
    }

    protected ViewBindings<T> createHolder(T target) {
        return new ViewBindings<>(target);
    }

    /**
     * Holds the target and every view that received a click listener, so that listeners can be
     * detached without looking the views up again.
     */
    public static class ViewBindings<T extends ProfessionalPromotionActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; null marks the bindings as already cleared.
         */
        private T target;

        View agree1IconView;
        View agree1LayoutView;
        View agree2IconView;
        View agree2LayoutView;
        View agree3IconView;
        View agree3LayoutView;
        View worksView;
        View timeView;
        View channelView;
        View submitView;

        protected ViewBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same holder throws instead of running unbindViews again on a
            // null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // unbindViews needs the target to null its fields, so it runs before the reference is
            // dropped.
            unbindViews(target);

            target = null;
        }

        /**
         * Each listener captured the target, so removing it here means a later click no longer
         * calls into the activity; the activity fields are nulled in the same order they were
         * bound.
         */
        protected void unbindViews(T target) {
            agree1IconView.setOnClickListener(null);
            target.mIvAgree1 = null;
            agree1LayoutView.setOnClickListener(null);
            target.mLlAgree1 = null;
            agree2IconView.setOnClickListener(null);
            target.mIvAgree2 = null;
            agree2LayoutView.setOnClickListener(null);
            target.mLlAgree2 = null;
            agree3IconView.setOnClickListener(null);
            target.mIvAgree3 = null;
            agree3LayoutView.setOnClickListener(null);
            target.mLlAgree3 = null;
            worksView.setOnClickListener(null);
            target.mTvPromotionWorks = null;
            target.mEtForwardingQuantity = null;
            target.mEtForwardingNumber = null;
            target.mEtReadNumber = null;
            timeView.setOnClickListener(null);
            target.mTvPromotionTime = null;
            channelView.setOnClickListener(null);
            target.mTvPromotionChannel = null;
            submitView.setOnClickListener(null);
        }
    }
}
