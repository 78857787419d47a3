/*
 * Connects HomeMaterialDetailsActivity's view fields and click handlers to the inflated layout,
 * and returns an Unbinder that undoes the wiring. bind looks up each required view by id in
 * source, casts it to the field's type and assigns it to the target. For the three clickable views
 * it also saves the raw View on a Bindings object and installs a debouncing listener that forwards
 * to the activity. Bindings.unbind later removes those listeners and nulls every field, and it may
 * run only once.
 */
package com.selnodex.itop.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.tencent.smtt.sdk.WebView;

import uk.co.senab.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeMaterialDetailsActivity$$ViewBinder<T extends HomeMaterialDetailsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each clickable view found below can be recorded on it as it is
        // bound; createBindings supplies the instance.
        Bindings<T> unbinder = createBindings(target);

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field in that error. A layout missing any of these views therefore fails at
        // bind time rather than leaving a null field.
        target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");

        // This view is both assigned to a field and given a listener, so it is held in the local
        // variable and also saved on the Bindings for later listener removal.
        view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onViewClicked'");
        target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        unbinder.returnBackView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being dispatched, then calls doClick, which here forwards the tapped view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");

        target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");

        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");

        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");

        target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");

        target.materialIv = (PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.material_iv, "field 'materialIv'"), R.id.material_iv, "field 'materialIv'");

        target.materialIvLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.material_iv_ll, "field 'materialIvLl'"), R.id.material_iv_ll, "field 'materialIvLl'");

        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");

        view = (View) finder.findRequiredView(source, R.id.preview_members_tv, "field 'previewMembersTv' and method 'onClick'");
        target.previewMembersTv = (TextView) finder.castView(view, R.id.preview_members_tv, "field 'previewMembersTv'");
        unbinder.previewMembersView = view;
        // Both preview buttons share the activity's onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.preview_price_tv, "field 'previewPriceTv' and method 'onClick'");
        target.previewPriceTv = (TextView) finder.castView(view, R.id.preview_price_tv, "field 'previewPriceTv'");
        unbinder.previewPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'");

        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can return its own Bindings subclass with extra
     * clearing in clearBindings.
     */
    protected Bindings<T> createBindings(T target) {
        return new Bindings<>(target);
    }

    /**
     * Holds the target until unbind, plus the three views that received click listeners. Those
     * listeners have to be removed from the views themselves, not through the target's fields.
     */
    public static class Bindings<T extends HomeMaterialDetailsActivity> implements Unbinder {

        View returnBackView;
        View previewMembersView;
        View previewPriceView;
        private T target;

        protected Bindings(T target) {
            this.target = target;
        }

        /**
         * Final so the single-use check below cannot be skipped; extra clearing work belongs in
         * clearBindings.
         */
        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of touching
            // the activity again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            // Dropping the reference marks these bindings as used and stops them from keeping the
            // activity reachable.
            target = null;
        }

        /**
         * Each listener is removed before its matching field is nulled, so a bound view can no
         * longer call back into an activity whose fields have been cleared.
         */
        protected void clearBindings(T target) {
            target.defaultToolbarView = null;
            returnBackView.setOnClickListener(null);
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.materialIv = null;
            target.materialIvLl = null;
            target.webView = null;
            previewMembersView.setOnClickListener(null);
            target.previewMembersTv = null;
            previewPriceView.setOnClickListener(null);
            target.previewPriceTv = null;
            target.llBtn = null;
        }

    }

}
