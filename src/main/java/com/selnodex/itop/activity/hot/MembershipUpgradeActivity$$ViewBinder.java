/*
 * Connects the activity's layout to its fields and forwards clicks to the activity. bind looks up
 * each required view by id in the given source and casts it into the matching field of the target.
 * For most of these views it also installs a debounced listener that calls target.onClick(View).
 * Each view that gets a listener is also stored in the ViewUnbinder that bind returns. Calling
 * unbind on that holder later removes those listeners and nulls every target field that bind
 * filled. A second call to unbind throws IllegalStateException.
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
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife looks up this generated binder for MembershipUpgradeActivity and its subclasses. The
 * bound type T must declare every field assigned below with a type that castView can produce from
 * the looked-up view.
 */
public class MembershipUpgradeActivity$$ViewBinder<T extends MembershipUpgradeActivity> implements ViewBinder<T> {
    /**
     * Binds views in a fixed order, one id at a time. findRequiredView fails if an id is missing
     * from source, and castView fails if the view's class does not fit the field. Either failure
     * leaves the earlier fields assigned but returns no unbinder, so nothing is left to undo them.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so each listener-bearing view can be recorded on it as soon
        // as it is bound. unbindViews later needs those references to detach the listeners.
        ViewUnbinder<T> unbinder = createHolder(target);
        // A single local is reused for every lookup. Each block must finish its assignments before
        // the next findRequiredView overwrites it.
        View view;
        // The description string only appears in the error thrown when the lookup fails. The field
        // is declared as a plain View, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
        target.defaultToolbarView = view;
        unbinder.viewDefaultToolbar = view;
        // ButterKnife's debouncer ignores further clicks on any debounced view until the main
        // thread re-enables clicking. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view, and the activity's onClick chooses what
                // to do by switching on view.getId().
                target.onClick(v);
            }
        });
        // Only this view is looked up by the id return_back, and its field is filled through the
        // cast on the next line.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        // castView converts the view to the declared field type, here ImageView. On a mismatch it
        // reports the named field.
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        // The holder keeps the raw View rather than the typed field because unbindViews only needs
        // it to clear the listener.
        unbinder.viewReturnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The five toolbar-related views that follow are all clickable. They share the single
        // onClick entry point even where the activity's switch has no case for their id.
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        unbinder.viewToolbarRightImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
        target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        unbinder.viewToolbarRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        unbinder.viewToolbarRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        unbinder.viewToolbarTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        unbinder.viewToolbarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The first tier's group starts here: ivDesigner, the pink year and description texts, ll1
        // and rlDesigner. Every one of these ids selects designerType 1 in onClick, so a tap
        // anywhere on the card picks that tier.
        view = finder.findRequiredView(source, R.id.iv_designer, "field 'ivDesigner' and method 'onClick'");
        target.ivDesigner = finder.castView(view, R.id.iv_designer, "field 'ivDesigner'");
        unbinder.viewIvDesigner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_pink_year, "field 'membershipUpgradePinkYear' and method 'onClick'");
        target.membershipUpgradePinkYear = finder.castView(view, R.id.membership_upgrade_pink_year, "field 'membershipUpgradePinkYear'");
        unbinder.viewPinkYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_pink_tv, "field 'membershipUpgradePinkTv' and method 'onClick'");
        target.membershipUpgradePinkTv = finder.castView(view, R.id.membership_upgrade_pink_tv, "field 'membershipUpgradePinkTv'");
        unbinder.viewPinkTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        unbinder.viewLl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner' and method 'onClick'");
        target.rlDesigner = finder.castView(view, R.id.rl_designer, "field 'rlDesigner'");
        unbinder.viewRlDesigner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second tier's group starts here: ivDesigner1, the blue texts, ll2 and rlDesigner1.
        // In onClick these ids all select designerType 2.
        view = finder.findRequiredView(source, R.id.iv_designer_1, "field 'ivDesigner1' and method 'onClick'");
        target.ivDesigner1 = finder.castView(view, R.id.iv_designer_1, "field 'ivDesigner1'");
        unbinder.viewIvDesigner1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_blue_year, "field 'membershipUpgradeBlueYear' and method 'onClick'");
        target.membershipUpgradeBlueYear = finder.castView(view, R.id.membership_upgrade_blue_year, "field 'membershipUpgradeBlueYear'");
        unbinder.viewBlueYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_blue_tv, "field 'membershipUpgradeBlueTv' and method 'onClick'");
        target.membershipUpgradeBlueTv = finder.castView(view, R.id.membership_upgrade_blue_tv, "field 'membershipUpgradeBlueTv'");
        unbinder.viewBlueTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        unbinder.viewLl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_designer_1, "field 'rlDesigner1' and method 'onClick'");
        target.rlDesigner1 = finder.castView(view, R.id.rl_designer_1, "field 'rlDesigner1'");
        unbinder.viewRlDesigner1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The third tier's group starts here: ivDesigner2, the black texts, ll3 and rlDesigner2.
        // In onClick these ids all select designerType 3.
        view = finder.findRequiredView(source, R.id.iv_designer_2, "field 'ivDesigner2' and method 'onClick'");
        target.ivDesigner2 = finder.castView(view, R.id.iv_designer_2, "field 'ivDesigner2'");
        unbinder.viewIvDesigner2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_black_year, "field 'membershipUpgradeBlackYear' and method 'onClick'");
        target.membershipUpgradeBlackYear = finder.castView(view, R.id.membership_upgrade_black_year, "field 'membershipUpgradeBlackYear'");
        unbinder.viewBlackYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.membership_upgrade_black_tv, "field 'membershipUpgradeBlackTv' and method 'onClick'");
        target.membershipUpgradeBlackTv = finder.castView(view, R.id.membership_upgrade_black_tv, "field 'membershipUpgradeBlackTv'");
        unbinder.viewBlackTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        unbinder.viewLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_designer_2, "field 'rlDesigner2' and method 'onClick'");
        target.rlDesigner2 = finder.castView(view, R.id.rl_designer_2, "field 'rlDesigner2'");
        unbinder.viewRlDesigner2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The balance text is display-only. It is bound without a listener and is not recorded on
        // the holder, so unbindViews only nulls the field.
        view = finder.findRequiredView(source, R.id.membership_upgrade_balance, "field 'membershipUpgradeBalance'");
        target.membershipUpgradeBalance = finder.castView(view, R.id.membership_upgrade_balance, "field 'membershipUpgradeBalance'");
        // Each of the three payment-method rows below sets payType and moves the check icon in
        // onClick.
        view = finder.findRequiredView(source, R.id.btn_bank_action, "field 'btnBankAction' and method 'onClick'");
        target.btnBankAction = finder.castView(view, R.id.btn_bank_action, "field 'btnBankAction'");
        unbinder.viewBtnBankAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_weixin_action, "field 'btnWeixinAction' and method 'onClick'");
        target.btnWeixinAction = finder.castView(view, R.id.btn_weixin_action, "field 'btnWeixinAction'");
        unbinder.viewBtnWeixinAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_alipay_action, "field 'btnAlipayAction' and method 'onClick'");
        target.btnAlipayAction = finder.castView(view, R.id.btn_alipay_action, "field 'btnAlipayAction'");
        unbinder.viewBtnAlipayAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTotalNum gets a listener, but onClick has no case for its id, so a tap falls into the
        // default branch. Its text is what the charge button reads the price from.
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        unbinder.viewTvTotalNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The charge button starts the payment flow chosen by payType.
        view = finder.findRequiredView(source, R.id.tvbtn_charge, "field 'tvbtnCharge' and method 'onClick'");
        target.tvbtnCharge = finder.castView(view, R.id.tvbtn_charge, "field 'tvbtnCharge'");
        unbinder.viewTvbtnCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three check icons are only updated from code, so they get fields but no listeners
        // and no holder entries.
        view = finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'bankIconIv1'");
        target.bankIconIv1 = finder.castView(view, R.id.bank_icon_iv1, "field 'bankIconIv1'");
        view = finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'bankIconIv2'");
        target.bankIconIv2 = finder.castView(view, R.id.bank_icon_iv2, "field 'bankIconIv2'");
        view = finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'bankIconIv3'");
        target.bankIconIv3 = finder.castView(view, R.id.bank_icon_iv3, "field 'bankIconIv3'");
        // This id is also named by the activity's no-argument @OnClick method. The single listener
        // installed here therefore calls both handlers.
        view = finder.findRequiredView(source, R.id.membership_upgrade_cz, "field 'membershipUpgradeCz', method 'onClick', and method 'onClick'");
        target.membershipUpgradeCz = finder.castView(view, R.id.membership_upgrade_cz, "field 'membershipUpgradeCz'");
        unbinder.viewMembershipUpgradeCz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick(View) runs first: it opens the wallet charge screen and calls finish.
                // The no-argument handler then runs on the same activity instance.
                target.onClick(v);
                target.onClick();
            }
        });
        // The caller must keep this unbinder and call unbind once to release the 28
        // listener-bearing views and all bound fields.
        return unbinder;
    }
 
    /**
     * createHolder is protected so a subclass binder can return a ViewUnbinder subclass that
     * clears additional bindings in unbindViews.
     */
    protected ViewUnbinder<T> createHolder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * The holder keeps the target and every view that received a click listener. These fields are
     * package-private so bind can fill them directly.
     */
    public static class ViewUnbinder<T extends MembershipUpgradeActivity> implements Unbinder {
        /**
         * A null target marks the bindings as already cleared. unbind sets it to null and checks
         * it.
         */
        private T target;
        /**
         * Each field mirrors one listener set in bind. All 28 must be non-null by the time
         * unbindViews runs, or it throws NullPointerException.
         */
        View viewDefaultToolbar;
        View viewReturnBack;
        View viewToolbarRightImg;
        View viewToolbarRightBtn;
        View viewToolbarRightTv;
        View viewToolbarTitle;
        View viewToolbarLayout;
        View viewIvDesigner;
        View viewPinkYear;
        View viewPinkTv;
        View viewLl1;
        View viewRlDesigner;
        View viewIvDesigner1;
        View viewBlueYear;
        View viewBlueTv;
        View viewLl2;
        View viewRlDesigner1;
        View viewIvDesigner2;
        View viewBlackYear;
        View viewBlackTv;
        View viewLl3;
        View viewRlDesigner2;
        View viewBtnBankAction;
        View viewBtnWeixinAction;
        View viewBtnAlipayAction;
        View viewTvTotalNum;
        View viewTvbtnCharge;
        View viewMembershipUpgradeCz;
 
        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind is final so subclasses customise clearing through unbindViews, while this null
         * check and the clearing of target always apply.
         */
        @Override
        public final void unbind() {
            // A second unbind hits this guard because the first call nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // target is cleared only after unbindViews has used it. If unbindViews throws, target
            // stays set and unbind can be retried.
            this.target = null;
        }

        /**
         * For each view, the listener is detached before the target field is nulled. Detaching
         * drops the anonymous listener, which holds a reference to the target, so the view no
         * longer keeps the activity reachable.
         */
        protected void unbindViews(T target) {
            viewDefaultToolbar.setOnClickListener(null);
            target.defaultToolbarView = null;
            viewReturnBack.setOnClickListener(null);
            target.returnBack = null;
            viewToolbarRightImg.setOnClickListener(null);
            target.toolbarRightImg = null;
            viewToolbarRightBtn.setOnClickListener(null);
            target.toolbarRightBtn = null;
            viewToolbarRightTv.setOnClickListener(null);
            target.toolbarRightTv = null;
            viewToolbarTitle.setOnClickListener(null);
            target.toolbarTitle = null;
            viewToolbarLayout.setOnClickListener(null);
            target.toolbarLayout = null;
            viewIvDesigner.setOnClickListener(null);
            target.ivDesigner = null;
            viewPinkYear.setOnClickListener(null);
            target.membershipUpgradePinkYear = null;
            viewPinkTv.setOnClickListener(null);
            target.membershipUpgradePinkTv = null;
            viewLl1.setOnClickListener(null);
            target.ll1 = null;
            viewRlDesigner.setOnClickListener(null);
            target.rlDesigner = null;
            viewIvDesigner1.setOnClickListener(null);
            target.ivDesigner1 = null;
            viewBlueYear.setOnClickListener(null);
            target.membershipUpgradeBlueYear = null;
            viewBlueTv.setOnClickListener(null);
            target.membershipUpgradeBlueTv = null;
            viewLl2.setOnClickListener(null);
            target.ll2 = null;
            viewRlDesigner1.setOnClickListener(null);
            target.rlDesigner1 = null;
            viewIvDesigner2.setOnClickListener(null);
            target.ivDesigner2 = null;
            viewBlackYear.setOnClickListener(null);
            target.membershipUpgradeBlackYear = null;
            viewBlackTv.setOnClickListener(null);
            target.membershipUpgradeBlackTv = null;
            viewLl3.setOnClickListener(null);
            target.ll3 = null;
            viewRlDesigner2.setOnClickListener(null);
            target.rlDesigner2 = null;
            // The balance text had no listener in bind, so only its field is cleared.
            target.membershipUpgradeBalance = null;
            viewBtnBankAction.setOnClickListener(null);
            target.btnBankAction = null;
            viewBtnWeixinAction.setOnClickListener(null);
            target.btnWeixinAction = null;
            viewBtnAlipayAction.setOnClickListener(null);
            target.btnAlipayAction = null;
            viewTvTotalNum.setOnClickListener(null);
            target.tvTotalNum = null;
            viewTvbtnCharge.setOnClickListener(null);
            target.tvbtnCharge = null;
            // The check icons were bound without listeners, so only their fields are cleared.
            target.bankIconIv1 = null;
            target.bankIconIv2 = null;
            target.bankIconIv3 = null;
            // Clearing this one listener removes both handler calls that bind attached to this
            // view.
            viewMembershipUpgradeCz.setOnClickListener(null);
            target.membershipUpgradeCz = null;
        }
    }
}
