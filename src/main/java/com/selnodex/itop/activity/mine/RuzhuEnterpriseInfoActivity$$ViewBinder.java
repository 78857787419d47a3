/*
 * Fills each view field of the enterprise entry screen by looking up its id in the source, and
 * wires the five clickable views so their clicks reach the screen's single onClick handler. The
 * activity's ButterKnife.bind call runs bind. bind returns an ActivityUnbinder that keeps the
 * clickable views. Calling unbind on it once strips those listeners and nulls every field. Calling
 * it again throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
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
 * Binder for RuzhuEnterpriseInfoActivity and its subclasses. It keeps no state of its own, and all
 * per-binding state lives in the returned unbinder.
 */
public class RuzhuEnterpriseInfoActivity$$ViewBinder<T extends RuzhuEnterpriseInfoActivity> implements ViewBinder<T> {


    /**
     * Any id missing from the layout makes findRequiredView fail, so the layout must contain every
     * id used here. The quoted description names the field and, where present, the method in that
     * failure message.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as soon as it is
        // found.
        ActivityUnbinder<T> unbinder = createUnbinder(target);

        View view;
        target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        // Clickable views are kept in the local view so that the same instance is cast into the
        // field, stored on the unbinder and given the listener.
        view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        unbinder.returnBackView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the view to
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one expression because nothing else
        // needs the reference.
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.ruzhuNameEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ruzhu_name_ed, "field 'ruzhuNameEd'"), R.id.ruzhu_name_ed, "field 'ruzhuNameEd'");
        target.ivZhiweiName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.iv_zhiwei_name, "field 'ivZhiweiName'"), R.id.iv_zhiwei_name, "field 'ivZhiweiName'");
        target.ivZhiweiPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.iv_zhiwei_phone, "field 'ivZhiweiPhone'"), R.id.iv_zhiwei_phone, "field 'ivZhiweiPhone'");
        view = (View) finder.findRequiredView(source, R.id.mSmsTv, "field 'smsTv' and method 'onClick'");
        target.smsTv = (TextView) finder.castView(view, R.id.mSmsTv, "field 'smsTv'");
        unbinder.smsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.regSmsEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.reg_sms_ed, "field 'regSmsEd'"), R.id.reg_sms_ed, "field 'regSmsEd'");
        view = (View) finder.findRequiredView(source, R.id.round_gray, "field 'roundGray' and method 'onClick'");
        target.roundGray = (ImageView) finder.castView(view, R.id.round_gray, "field 'roundGray'");
        unbinder.roundGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ruzhu_xieyi, "field 'ruzhuXieyi' and method 'onClick'");
        target.ruzhuXieyi = (TextView) finder.castView(view, R.id.ruzhu_xieyi, "field 'ruzhuXieyi'");
        unbinder.ruzhuXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button follows the same pattern as the SMS, agreement checkbox and agreement
        // text views above, and all five clicks reach the same onClick.
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = (TextView) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        unbinder.submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtRecommenderAccount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_recommender_account, "field 'mEtRecommenderAccount'"), R.id.et_recommender_account, "field 'mEtRecommenderAccount'");
        // The caller keeps this unbinder to release the bindings later.
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder subclass, for example one
     * whose unbindViews clears extra fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    /**
     * Holds the target and the five views that received click listeners, which are the only views
     * whose listeners must be removed on unbind.
     */
    public static class ActivityUnbinder<T extends RuzhuEnterpriseInfoActivity> implements Unbinder {
        /**
         * Package-private so bind can assign them directly. They stay set after unbind, and only
         * their listeners are cleared.
         */
        View returnBackView;
        View smsTvView;
        View roundGrayView;
        View ruzhuXieyiView;
        View submitBtnView;

        /**
         * Non-null while bound. Null marks the bindings as already cleared.
         */
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails here instead of dereferencing a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Cleared only after unbindViews succeeds, so a failure partway leaves the state still
            // marked as bound.
            target = null;
        }

        /**
         * Removes each click listener from the stored view before nulling the matching field. The
         * listeners capture the target, so leaving them attached would keep the activity reachable
         * from its views.
         */
        protected void unbindViews(T target) {
            target.defaultToolbarView = null;
            returnBackView.setOnClickListener(null);
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.ruzhuNameEd = null;
            target.ivZhiweiName = null;
            target.ivZhiweiPhone = null;
            smsTvView.setOnClickListener(null);
            target.smsTv = null;
            target.regSmsEd = null;
            roundGrayView.setOnClickListener(null);
            target.roundGray = null;
            ruzhuXieyiView.setOnClickListener(null);
            target.ruzhuXieyi = null;
            submitBtnView.setOnClickListener(null);
            target.submitBtn = null;
            target.mEtRecommenderAccount = null;
        }
    }
}
