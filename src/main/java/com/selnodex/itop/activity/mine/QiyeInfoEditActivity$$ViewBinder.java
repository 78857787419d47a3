/*
 * Wires the profile-edit activity's views to its fields and click handlers, and later undoes that
 * wiring. bind looks up every required view by id in the source, casts it to the field's type and
 * stores it on the target. Eight views also get a debouncing click listener that forwards to
 * right(), img() or editText(view). Those eight clickable views are kept in a ViewBindings holder,
 * which bind returns. Calling unbind on that holder once clears the listeners and nulls every
 * field, so it must follow a completed bind.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded to the activity so the fields and methods assigned and called here are reachable;
 * the binder has no fields of its own and keeps nothing between calls.
 */
public class QiyeInfoEditActivity$$ViewBinder<T extends QiyeInfoEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so each clickable view can be recorded on it as soon as it
        // is found; createHolder lets a subclass supply its own holder.
        ViewBindings<T> unbinder = createHolder(target);
        // findRequiredView throws if the id is missing from the source, and the quoted text names
        // the field in that error; this field is a plain View, so no cast is needed.
        target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        // castView casts to the declared field type and reports a mismatch using the same field
        // description.
        target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        View view;
        // The description names both the field and the method because this one lookup feeds the
        // field assignment and the click listener below.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'right'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // Recorded on the holder so releaseViews can detach this listener without going through
        // the activity field, which it nulls in the same pass.
        unbinder.toolbarRightView = view;
        // ButterKnife's debouncing listener drops a click that comes before the previous one has
        // been re-enabled, and forwards the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // right() takes no arguments, so the clicked view is not passed on.
                target.right();
            }
        });
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.t2 = finder.castView(finder.findRequiredView(source, R.id.t2, "field 't2'"), R.id.t2, "field 't2'");
        target.userImg = finder.castView(finder.findRequiredView(source, R.id.user_img, "field 'userImg'"), R.id.user_img, "field 'userImg'");
        final View view0;
        // A tap anywhere on this layout, not only on the image inside it, calls img().
        view0 = finder.findRequiredView(source, R.id.user_img_layout, "field 'userImgLayout' and method 'img'");
        target.userImgLayout = finder.castView(view0, R.id.user_img_layout, "field 'userImgLayout'");
        unbinder.userImgView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img();
            }
        });
        target.qiyeTypeTv = finder.castView(finder.findRequiredView(source, R.id.qiye_type_tv, "field 'qiyeTypeTv'"), R.id.qiye_type_tv, "field 'qiyeTypeTv'");
        target.userTypeLayout = finder.castView(finder.findRequiredView(source, R.id.user_type_layout, "field 'userTypeLayout'"), R.id.user_type_layout, "field 'userTypeLayout'");
        target.qiyeVip = finder.castView(finder.findRequiredView(source, R.id.qiye_vip, "field 'qiyeVip'"), R.id.qiye_vip, "field 'qiyeVip'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.qiyeNameEd = finder.castView(finder.findRequiredView(source, R.id.qiye_name_ed, "field 'qiyeNameEd'"), R.id.qiye_name_ed, "field 'qiyeNameEd'");
        target.arrowName = finder.castView(finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'"), R.id.arrow_name, "field 'arrowName'");
        final View view1;
        view1 = finder.findRequiredView(source, R.id.qiye_name_layout, "field 'qiyeNameLayout' and method 'editText'");
        target.qiyeNameLayout = finder.castView(view1, R.id.qiye_name_layout, "field 'qiyeNameLayout'");
        unbinder.nameView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because editText switches on its id to choose
                // which editor to open; the layouts that follow forward to it the same way.
                target.editText(p0);
            }
        });
        target.tvGood = finder.castView(finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'"), R.id.tv_good, "field 'tvGood'");
        target.qiyeGoodEd = finder.castView(finder.findRequiredView(source, R.id.qiye_good_ed, "field 'qiyeGoodEd'"), R.id.qiye_good_ed, "field 'qiyeGoodEd'");
        target.arrowGood = finder.castView(finder.findRequiredView(source, R.id.arrow_good, "field 'arrowGood'"), R.id.arrow_good, "field 'arrowGood'");
        final View view2;
        view2 = finder.findRequiredView(source, R.id.qiye_good_layout, "field 'qiyeGoodLayout' and method 'editText'");
        target.qiyeGoodLayout = finder.castView(view2, R.id.qiye_good_layout, "field 'qiyeGoodLayout'");
        unbinder.goodView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editText(p0);
            }
        });
        target.tvMode = finder.castView(finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'"), R.id.tv_mode, "field 'tvMode'");
        target.qiyeModeEd = finder.castView(finder.findRequiredView(source, R.id.qiye_mode_ed, "field 'qiyeModeEd'"), R.id.qiye_mode_ed, "field 'qiyeModeEd'");
        target.arrow = finder.castView(finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
        final View view3;
        view3 = finder.findRequiredView(source, R.id.qiye_mode_layout, "field 'qiyeModeLayout' and method 'editText'");
        target.qiyeModeLayout = finder.castView(view3, R.id.qiye_mode_layout, "field 'qiyeModeLayout'");
        unbinder.modeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editText(p0);
            }
        });
        target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.qiyeCityEd = finder.castView(finder.findRequiredView(source, R.id.qiye_city_ed, "field 'qiyeCityEd'"), R.id.qiye_city_ed, "field 'qiyeCityEd'");
        target.arrowCity = finder.castView(finder.findRequiredView(source, R.id.arrow_city, "field 'arrowCity'"), R.id.arrow_city, "field 'arrowCity'");
        final View view4;
        view4 = finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'editText'");
        target.qiyeCityLayout = finder.castView(view4, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
        unbinder.cityView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editText(p0);
            }
        });
        target.qiyeVipTv = finder.castView(finder.findRequiredView(source, R.id.qiye_vip_tv, "field 'qiyeVipTv'"), R.id.qiye_vip_tv, "field 'qiyeVipTv'");
        target.tvIntroductionName = finder.castView(finder.findRequiredView(source, R.id.tv_introduction_name, "field 'tvIntroductionName'"), R.id.tv_introduction_name, "field 'tvIntroductionName'");
        target.qiyeIntroductionNameEd = finder.castView(finder.findRequiredView(source, R.id.qiye_introduction_name_ed, "field 'qiyeIntroductionNameEd'"), R.id.qiye_introduction_name_ed, "field 'qiyeIntroductionNameEd'");
        final View view5;
        view5 = finder.findRequiredView(source, R.id.qiye_introduction_layout, "field 'qiyeIntroductionLayout' and method 'editText'");
        target.qiyeIntroductionLayout = finder.castView(view5, R.id.qiye_introduction_layout, "field 'qiyeIntroductionLayout'");
        unbinder.introductionView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editText(p0);
            }
        });
        final View view6;
        // Only a click handler is attached here: the activity has no field for this layout, so
        // nothing is cast or assigned, and releaseViews only clears its listener.
        view6 = finder.findRequiredView(source, R.id.qiye_vip_layout, "method 'editText'");
        unbinder.vipView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editText(p0);
            }
        });
        // The holder now references all eight clickable views; the caller needs it to undo this
        // binding.
        return unbinder;
    }

    /**
     * Overridable hook; bind uses whatever holder it returns, so an override must still accept the
     * eight views, because releaseViews calls setOnClickListener on each of them.
     */
    protected ViewBindings<T> createHolder(T target) {
        return new ViewBindings<T>(target);
    }

    /**
     * Holds the target and the clickable views for one bind call; it is the Unbinder handed to the
     * caller and can release exactly once.
     */
    public static class ViewBindings<T extends QiyeInfoEditActivity> implements Unbinder {
        /**
         * Set to null after a release, which is how unbind detects a second call.
         */
        private T target;
        /**
         * These view fields are package-private and filled directly by bind; each stays null until
         * bind reaches its lookup.
         */
        View nameView;

        View goodView;

        View modeView;

        View cityView;

        View introductionView;

        View vipView;

        View userImgView;

        View toolbarRightView;

        /**
         * Only stores the target; the view fields are assigned afterwards by bind.
         */
        protected ViewBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of touching fields that are
            // already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Release runs while target is still set, because releaseViews needs the target
            // reference passed in.
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls each bound field on the activity and sets each stored view's listener to null, in
         * the order bind assigned them; for example the name layout's listener is cleared just
         * before qiyeNameLayout is nulled.
         */
        protected void releaseViews(T target) {
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            // Detaching the listener drops the anonymous class that captured target, so this view
            // no longer references the activity through it.
            toolbarRightView.setOnClickListener(null);
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.t2 = null;
            target.userImg = null;
            userImgView.setOnClickListener(null);
            target.userImgLayout = null;
            target.qiyeTypeTv = null;
            target.userTypeLayout = null;
            target.qiyeVip = null;
            target.tvName = null;
            target.qiyeNameEd = null;
            target.arrowName = null;
            nameView.setOnClickListener(null);
            target.qiyeNameLayout = null;
            target.tvGood = null;
            target.qiyeGoodEd = null;
            target.arrowGood = null;
            goodView.setOnClickListener(null);
            target.qiyeGoodLayout = null;
            target.tvMode = null;
            target.qiyeModeEd = null;
            target.arrow = null;
            modeView.setOnClickListener(null);
            target.qiyeModeLayout = null;
            target.tvCity = null;
            target.qiyeCityEd = null;
            target.arrowCity = null;
            cityView.setOnClickListener(null);
            target.qiyeCityLayout = null;
            target.qiyeVipTv = null;
            target.tvIntroductionName = null;
            target.qiyeIntroductionNameEd = null;
            introductionView.setOnClickListener(null);
            target.qiyeIntroductionLayout = null;
            // The vip layout has no activity field, so clearing its listener is the only step for
            // it.
            vipView.setOnClickListener(null);
        }
    }
}
