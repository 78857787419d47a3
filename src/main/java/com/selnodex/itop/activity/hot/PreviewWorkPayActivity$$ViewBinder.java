/*
 * Connects the payment activity's fields to views in its layout and sends clicks on those views to
 * its single onClick method. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on the activity. It also keeps the raw view in a BindingHolder
 * and attaches a click listener that forwards to target.onClick. The holder is returned as the
 * Unbinder: the first unbind removes every listener and nulls every bound field, and a second call
 * throws. bind must finish before unbind, because the holder's view fields are filled only as bind
 * proceeds.
 */
package com.selnodex.itop.activity.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Works on any T that extends PreviewWorkPayActivity, so every field write and onClick call below
 * resolves against that class's members and their declared types.
 */
public class PreviewWorkPayActivity$$ViewBinder<T extends com.selnodex.itop.activity.hot.PreviewWorkPayActivity> implements ViewBinder<T> {
    /**
     * Binds 26 views and returns the holder from createHolder. 25 of the views get a click
     * listener; the original-price text is only assigned. If an id is missing from source or its
     * view does not match the field's type, findRequiredView or castView throws. bind then returns
     * nothing, leaving the fields assigned so far set with no Unbinder to clear them.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so each view can be recorded in it right after its target
        // field is set.
        PreviewWorkPayActivity$$ViewBinder.BindingHolder<T> bindingHolder = createHolder(target);
        View view;
        // The description names both the field and the method, so the error for a missing id says
        // which binding needs it. defaultToolbarView is declared as View, so it is assigned
        // directly without castView.
        view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
        target.defaultToolbarView = view;
        bindingHolder.defaultToolbarView = view;
        // The anonymous listener keeps a reference to target, which is why unbindViews must clear
        // it. DebouncingOnClickListener drops clicks that arrive before an earlier click's
        // re-enable step has run, and it shares that state across all its listeners, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view forwards to the same onClick, which tells them apart by
                // view.getId(). Ids with no case there do nothing.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        // castView returns the found view as the field's declared type, here ImageView. The same
        // object goes uncast into the holder on the next line.
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        bindingHolder.returnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        bindingHolder.toolbarRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
        target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        bindingHolder.toolbarRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        bindingHolder.toolbarRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        bindingHolder.toolbarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        bindingHolder.toolbarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cover, title and price views are clickable too, but onClick has no case for their
        // ids and handles them only in its default branch.
        view = finder.findRequiredView(source, R.id.perview_word_pay_cover, "field 'perviewWordPayCover' and method 'onClick'");
        target.perviewWordPayCover = finder.castView(view, R.id.perview_word_pay_cover, "field 'perviewWordPayCover'");
        bindingHolder.perviewWordPayCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.perview_word_pay_title, "field 'perviewWordPayTitle' and method 'onClick'");
        target.perviewWordPayTitle = finder.castView(view, R.id.perview_word_pay_title, "field 'perviewWordPayTitle'");
        bindingHolder.perviewWordPayTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.perview_word_pay_price, "field 'perviewWordPayPrice' and method 'onClick'");
        target.perviewWordPayPrice = finder.castView(view, R.id.perview_word_pay_price, "field 'perviewWordPayPrice'");
        bindingHolder.perviewWordPayPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icons, labels and rows of the five payment options are bound from here on. The
        // wiring is identical for each, so which ids form one option is decided only in onClick.
        view = finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'bankIconIv1' and method 'onClick'");
        target.bankIconIv1 = finder.castView(view, R.id.bank_icon_iv1, "field 'bankIconIv1'");
        bindingHolder.bankIconIv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_tv1, "field 'membershipUpgradeTv1' and method 'onClick'");
        target.membershipUpgradeTv1 = finder.castView(view, R.id.membership_upgrade_tv1, "field 'membershipUpgradeTv1'");
        bindingHolder.membershipUpgradeTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bank_1, "field 'btnBank1' and method 'onClick'");
        target.btnBank1 = finder.castView(view, R.id.btn_bank_1, "field 'btnBank1'");
        bindingHolder.btnBank1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'bankIconIv2' and method 'onClick'");
        target.bankIconIv2 = finder.castView(view, R.id.bank_icon_iv2, "field 'bankIconIv2'");
        bindingHolder.bankIconIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bank_2, "field 'btnBank2' and method 'onClick'");
        target.btnBank2 = finder.castView(view, R.id.btn_bank_2, "field 'btnBank2'");
        bindingHolder.btnBank2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'bankIconIv3' and method 'onClick'");
        target.bankIconIv3 = finder.castView(view, R.id.bank_icon_iv3, "field 'bankIconIv3'");
        bindingHolder.bankIconIv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_balance, "field 'membershipUpgradeBalance' and method 'onClick'");
        target.membershipUpgradeBalance = finder.castView(view, R.id.membership_upgrade_balance, "field 'membershipUpgradeBalance'");
        bindingHolder.membershipUpgradeBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The top-up label is bound among the option-3 views but is not part of option 3; onClick
        // sends it to a separate branch.
        view = finder.findRequiredView(source, R.id.membership_upgrade_topup, "field 'membershipUpgradeTopup' and method 'onClick'");
        target.membershipUpgradeTopup = finder.castView(view, R.id.membership_upgrade_topup, "field 'membershipUpgradeTopup'");
        bindingHolder.membershipUpgradeTopupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bank_3, "field 'btnBank3' and method 'onClick'");
        target.btnBank3 = finder.castView(view, R.id.btn_bank_3, "field 'btnBank3'");
        bindingHolder.btnBank3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_icon_iv4, "field 'bankIconIv4' and method 'onClick'");
        target.bankIconIv4 = finder.castView(view, R.id.bank_icon_iv4, "field 'bankIconIv4'");
        bindingHolder.bankIconIv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_weixin_4, "field 'btnWeixin4' and method 'onClick'");
        target.btnWeixin4 = finder.castView(view, R.id.btn_weixin_4, "field 'btnWeixin4'");
        bindingHolder.btnWeixin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_icon_iv5, "field 'bankIconIv5' and method 'onClick'");
        target.bankIconIv5 = finder.castView(view, R.id.bank_icon_iv5, "field 'bankIconIv5'");
        bindingHolder.bankIconIv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_alipay_5, "field 'btnAlipay5' and method 'onClick'");
        target.btnAlipay5 = finder.castView(view, R.id.btn_alipay_5, "field 'btnAlipay5'");
        bindingHolder.btnAlipay5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTotalNum matters for its text rather than its clicks: onClick reads it to decide
        // whether the charge button may proceed.
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        bindingHolder.tvTotalNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvbtnCharge is the only view here whose click can start a payment request.
        view = finder.findRequiredView(source, R.id.tvbtn_charge, "field 'tvbtnCharge' and method 'onClick'");
        target.tvbtnCharge = finder.castView(view, R.id.tvbtn_charge, "field 'tvbtnCharge'");
        bindingHolder.tvbtnChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The original-price text is bound without a listener and without a holder field, so
        // unbindViews only nulls its activity field.
        target.perviewWordOriginalPrice = finder.castView(finder.findRequiredView(source, R.id.perview_word_original_price, "field 'perviewWordOriginalPrice'"), R.id.perview_word_original_price, "field 'perviewWordOriginalPrice'");
        // The returned holder is the caller's only handle for undoing these bindings.
        return bindingHolder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own BindingHolder subclass
     * with extra state to release.
     */
    protected PreviewWorkPayActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
        return new PreviewWorkPayActivity$$ViewBinder.BindingHolder<>(target);
    }

    /**
     * Keeps the raw views apart from the activity fields, so listeners are removed from the same
     * objects they were set on even though unbindViews nulls the activity fields in the same pass.
     */
    public static class BindingHolder<T extends com.selnodex.itop.activity.hot.PreviewWorkPayActivity> implements Unbinder {
        /**
         * Each View field holds the exact object its matching activity field was bound to, before
         * castView. They are set in bind and read only in unbindViews.
         */
        View defaultToolbarView;

        View returnBackView;

        View toolbarRightImgView;

        View toolbarRightBtnView;

        View toolbarRightTvView;

        View toolbarTitleView;

        View toolbarLayoutView;

        View perviewWordPayCoverView;

        View perviewWordPayTitleView;

        View perviewWordPayPriceView;

        View bankIconIv1View;

        View membershipUpgradeTv1View;

        View btnBank1View;

        View bankIconIv2View;

        View btnBank2View;

        View bankIconIv3View;

        View membershipUpgradeBalanceView;

        View membershipUpgradeTopupView;

        View btnBank3View;

        View bankIconIv4View;

        View btnWeixin4View;

        View bankIconIv5View;

        View btnAlipay5View;

        View tvTotalNumView;

        View tvbtnChargeView;

        /**
         * The bound activity. It stays non-null from construction until the first unbind, and null
         * marks the holder as already unbound.
         */
        private T activityRef;

        /**
         * Records the target only; nothing is bound until bind fills the view fields.
         */
        protected BindingHolder(T target) {
            this.activityRef = target;
        }

        /**
         * Final, so a subclass cannot skip the once-only check; extra cleanup belongs in an
         * override of unbindViews.
         */
        @Override
        public final void unbind() {
            // A second call finds activityRef null and throws, so unbindViews runs at most once
            // per completed unbind.
            if (activityRef == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(activityRef);
            // Cleared only after unbindViews returns. If unbindViews throws midway, activityRef
            // stays set and unbind can be called again.
            activityRef = null;
        }

        /**
         * Pairs each listener removal with nulling the matching activity field, in the same order
         * as bind. Removing a listener drops the anonymous class's reference to the activity, so
         * the views no longer keep it reachable. It dereferences every holder view field without a
         * null check, so it relies on bind having completed.
         */
        protected void unbindViews(T target) {
            defaultToolbarView.setOnClickListener(null);
            target.defaultToolbarView = null;
            returnBackView.setOnClickListener(null);
            target.returnBack = null;
            toolbarRightImgView.setOnClickListener(null);
            target.toolbarRightImg = null;
            toolbarRightBtnView.setOnClickListener(null);
            target.toolbarRightBtn = null;
            toolbarRightTvView.setOnClickListener(null);
            target.toolbarRightTv = null;
            toolbarTitleView.setOnClickListener(null);
            target.toolbarTitle = null;
            toolbarLayoutView.setOnClickListener(null);
            target.toolbarLayout = null;
            perviewWordPayCoverView.setOnClickListener(null);
            target.perviewWordPayCover = null;
            perviewWordPayTitleView.setOnClickListener(null);
            target.perviewWordPayTitle = null;
            perviewWordPayPriceView.setOnClickListener(null);
            target.perviewWordPayPrice = null;
            bankIconIv1View.setOnClickListener(null);
            target.bankIconIv1 = null;
            membershipUpgradeTv1View.setOnClickListener(null);
            target.membershipUpgradeTv1 = null;
            btnBank1View.setOnClickListener(null);
            target.btnBank1 = null;
            bankIconIv2View.setOnClickListener(null);
            target.bankIconIv2 = null;
            btnBank2View.setOnClickListener(null);
            target.btnBank2 = null;
            bankIconIv3View.setOnClickListener(null);
            target.bankIconIv3 = null;
            membershipUpgradeBalanceView.setOnClickListener(null);
            target.membershipUpgradeBalance = null;
            membershipUpgradeTopupView.setOnClickListener(null);
            target.membershipUpgradeTopup = null;
            btnBank3View.setOnClickListener(null);
            target.btnBank3 = null;
            bankIconIv4View.setOnClickListener(null);
            target.bankIconIv4 = null;
            btnWeixin4View.setOnClickListener(null);
            target.btnWeixin4 = null;
            bankIconIv5View.setOnClickListener(null);
            target.bankIconIv5 = null;
            btnAlipay5View.setOnClickListener(null);
            target.btnAlipay5 = null;
            tvTotalNumView.setOnClickListener(null);
            target.tvTotalNum = null;
            tvbtnChargeView.setOnClickListener(null);
            target.tvbtnCharge = null;
            // Comes last and has no listener step, because this view was bound without one.
            target.perviewWordOriginalPrice = null;
        }
    }
}
