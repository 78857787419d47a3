/*
 * Looks up every widget the activity needs in its layout, stores each in the matching field of the
 * activity, and attaches click handlers to five of them. `bind` fills the fields one id at a time
 * and records the five clickable views in a `BindingHolder`. It returns that holder as the
 * `Unbinder`. Calling `unbind` on the holder later detaches those listeners and nulls every field
 * it set. `unbind` works once; a second call throws.
 */
package com.selnodex.itop.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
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
 * Fills the activity's fields from a `Finder` and `source`. The type bound `T extends
 * EnterpriseDetilRedesignActivity` lets the same binder serve subclasses of the activity.
 */
public class EnterpriseDetilRedesignActivity$$ViewBinder<T extends EnterpriseDetilRedesignActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so that each clickable view can be recorded as
        // soon as it is found. It is the value returned at the end.
        BindingHolder<T> holder = this.createHolder(target);
        // `findRequiredView` fails when the id is absent, and `castView` fails when the view is
        // not of the field's type. The quoted text names the field so that either error points at
        // the right member.
        target.ivHeadImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_avatar, "field \'ivHeadImg\'"), R.id.iv_avatar, "field \'ivHeadImg\'");
        target.llHeadImg = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_head_img, "field \'llHeadImg\'"), R.id.ll_head_img, "field \'llHeadImg\'");
        target.designerNameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.designer_name_tv, "field \'designerNameTv\'"), R.id.designer_name_tv, "field \'designerNameTv\'");
        target.designerAddressIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.designer_address_iv, "field \'designerAddressIv\'"), R.id.designer_address_iv, "field \'designerAddressIv\'");
        target.designerAddressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.designer_address_tv, "field \'designerAddressTv\'"), R.id.designer_address_tv, "field \'designerAddressTv\'");
        target.designerFocusIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.designer_focus_iv, "field \'designerFocusIv\'"), R.id.designer_focus_iv, "field \'designerFocusIv\'");
        // One lookup serves both the field and the click handler, so the description names both in
        // case the id is missing.
        View view = (View)finder.findRequiredView(source, R.id.designer_consulting_tv, "field \'designerConsultingTv\' and method \'onClick\'");
        target.designerConsultingTv = (TextView)finder.castView(view, R.id.designer_consulting_tv, "field \'designerConsultingTv\'");
        // The view is kept in the holder, not only in the target field, because `unbindFields`
        // nulls the field before it could be used to remove the listener.
        holder.consultingView = view;
        // `DebouncingOnClickListener` only forwards a tap to `doClick` when no other debounced
        // click is still being handled, so rapid repeat taps produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The consult button goes to the no-argument `onClick()`. The tab rows below go to
                // the `onClick(View)` overload instead.
                target.onClick();
            }
        });
        target.enterpriseName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.enterprise_name, "field \'enterpriseName\'"), R.id.enterprise_name, "field \'enterpriseName\'");
        target.enterpriseIndustry = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.enterprise_industry, "field \'enterpriseIndustry\'"), R.id.enterprise_industry, "field \'enterpriseIndustry\'");
        target.designerProductCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.designer_product_count_tv, "field \'designerProductCountTv\'"), R.id.designer_product_count_tv, "field \'designerProductCountTv\'");
        target.designerCaseCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.designer_case_count_tv, "field \'designerCaseCountTv\'"), R.id.designer_case_count_tv, "field \'designerCaseCountTv\'");
        target.designerFansCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.designer_fans_count_tv, "field \'designerFansCountTv\'"), R.id.designer_fans_count_tv, "field \'designerFansCountTv\'");
        target.viewContainer = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_container, "field \'viewContainer\'"), R.id.view_container, "field \'viewContainer\'");
        target.mReturnBack = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.return_back, "field \'mReturnBack\'"), R.id.return_back, "field \'mReturnBack\'");
        target.toolbarAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_avatar, "field \'toolbarAvatar\'"), R.id.toolbar_avatar, "field \'toolbarAvatar\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.buttonBarLayout = (ButtonBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.buttonBarLayout, "field \'buttonBarLayout\'"), R.id.buttonBarLayout, "field \'buttonBarLayout\'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        target.collapsingLayout = (CollapsingToolbarLayout)finder.castView((View)finder.findRequiredView(source, R.id.collapsing_layout, "field \'collapsingLayout\'"), R.id.collapsing_layout, "field \'collapsingLayout\'");
        target.appBar = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.app_bar, "field \'appBar\'"), R.id.app_bar, "field \'appBar\'");
        // Fields declared as plain `View` skip `castView` because `findRequiredView` already
        // yields a `View`.
        target.mViewCustomized1 = (View)finder.findRequiredView(source, R.id.view_customized1, "field \'mViewCustomized1\'");
        // `view1` is reused for all four tab rows. Each row is copied into its own holder field
        // before `view1` is reassigned, so none of the four references is lost.
        View view1 = (View)finder.findRequiredView(source, R.id.ll_customized1, "field \'llCustomized1\' and method \'onClick\'");
        target.llCustomized1 = (LinearLayout)finder.castView(view1, R.id.ll_customized1, "field \'llCustomized1\'");
        holder.customizedView1 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on so that `onClick(View)` can choose the tab by
                // `getId()`. All four rows share that one method.
                target.onClick(view);
            }
        });
        target.mViewTemplate1 = (View)finder.findRequiredView(source, R.id.view_template1, "field \'mViewTemplate1\'");
        view1 = (View)finder.findRequiredView(source, R.id.ll_template1, "field \'llTemplate1\' and method \'onClick\'");
        target.llTemplate1 = (LinearLayout)finder.castView(view1, R.id.ll_template1, "field \'llTemplate1\'");
        holder.templateView1 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // `mLlOne` and `mLlTow` are the two tab strips. The activity shows one and hides the other
        // as the app bar collapses.
        target.mLlOne = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_one, "field \'mLlOne\'"), R.id.ll_one, "field \'mLlOne\'");
        target.mViewCustomized = (View)finder.findRequiredView(source, R.id.view_customized, "field \'mViewCustomized\'");
        view1 = (View)finder.findRequiredView(source, R.id.ll_customized, "field \'llCustomized\' and method \'onClick\'");
        target.llCustomized = (LinearLayout)finder.castView(view1, R.id.ll_customized, "field \'llCustomized\'");
        holder.customizedView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mViewTemplate = (View)finder.findRequiredView(source, R.id.view_template, "field \'mViewTemplate\'");
        view1 = (View)finder.findRequiredView(source, R.id.ll_template, "field \'llTemplate\' and method \'onClick\'");
        target.llTemplate = (LinearLayout)finder.castView(view1, R.id.ll_template, "field \'llTemplate\'");
        holder.templateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLlTow = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tow, "field \'mLlTow\'"), R.id.ll_tow, "field \'mLlTow\'");
        target.viewpager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'"), R.id.viewpager, "field \'viewpager\'");
        // `return_back1` fills `returnBack`, which is a different view from `return_back`. That
        // one fills `mReturnBack` above.
        target.returnBack = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.return_back1, "field \'returnBack\'"), R.id.return_back1, "field \'returnBack\'");
        // The returned holder is the only handle that can undo these bindings, so the caller must
        // keep it until teardown.
        return holder;
    }

    /**
     * Protected factory, so a binder for a subclass of the activity can return a holder that also
     * clears its own extra fields.
     */
    protected BindingHolder<T> createHolder(T target) {
        return new BindingHolder<T>(target);
    }

    /**
     * Holds the bound activity and the five views that carry listeners. Its `unbind` reverses
     * `bind`.
     */
    public static class BindingHolder<T extends EnterpriseDetilRedesignActivity> implements Unbinder {
        /**
         * Non-null from construction until the first `unbind`. The null check in `unbind` relies
         * on it to refuse a second teardown.
         */
        private T target;
        /**
         * These five view fields are set only by `bind`. `unbindFields` dereferences them without
         * a null check, so a holder built by `createHolder` alone would fail on `unbind`.
         */
        View consultingView;
        View customizedView1;
        View templateView1;
        View customizedView;
        View templateView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means `unbind` already ran. Repeating it would have no activity left
            // to clear, so it throws instead.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                // The target is cleared only after its fields are nulled. This way a failure
                // inside `unbindFields` leaves the holder able to report its state.
                this.target = null;
            }
        }

        /**
         * Nulls every field `bind` assigned. Before each field that owns a click handler, it
         * removes that listener through the holder's own reference.
         */
        protected void unbindFields(T target) {
            target.ivHeadImg = null;
            target.llHeadImg = null;
            target.designerNameTv = null;
            target.designerAddressIv = null;
            target.designerAddressTv = null;
            target.designerFocusIv = null;
            // Removing the listener drops the anonymous handler, which captures `target`.
            // Otherwise the view would keep a reference to the activity after unbinding.
            this.consultingView.setOnClickListener(null);
            target.designerConsultingTv = null;
            target.enterpriseName = null;
            target.enterpriseIndustry = null;
            target.designerProductCountTv = null;
            target.designerCaseCountTv = null;
            target.designerFansCountTv = null;
            target.viewContainer = null;
            target.mReturnBack = null;
            target.toolbarAvatar = null;
            target.tvTitle = null;
            target.buttonBarLayout = null;
            target.toolbar = null;
            target.collapsingLayout = null;
            target.appBar = null;
            target.mViewCustomized1 = null;
            this.customizedView1.setOnClickListener(null);
            target.llCustomized1 = null;
            target.mViewTemplate1 = null;
            this.templateView1.setOnClickListener(null);
            target.llTemplate1 = null;
            target.mLlOne = null;
            target.mViewCustomized = null;
            this.customizedView.setOnClickListener(null);
            target.llCustomized = null;
            target.mViewTemplate = null;
            this.templateView.setOnClickListener(null);
            target.llTemplate = null;
            target.mLlTow = null;
            target.viewpager = null;
            // `returnBack` keeps its separate `OnClickListener` set by the activity. This holder
            // only detaches the five debounced listeners it attached.
            target.returnBack = null;
        }
    }
}
