/*
 * Binds the preview activity's layout views to its fields, attaches debounced click handlers to
 * the back arrow and the right-hand toolbar text, and returns an unbinder that undoes this. bind
 * finds each view by id in the source through the Finder, casts it to the field's type and assigns
 * it. It also stores the two clickable views on the unbinder, so unbind can remove their listeners
 * after the target's fields are nulled. unbind works once: it clears the target reference, so a
 * second call throws.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusPreviewActivity$$ViewBinder<T extends OpusPreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        OpusPreviewActivityUnbinder<T> unbinder = createUnbinder(target);
        target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        View view;
        // One lookup serves both the field and the click handler, so the error text names both in
        // case the id is missing.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onclcikBack'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        unbinder.returnBackView = view;
        // The listener holds the final target and forwards to its handler; the debouncing base
        // class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclcikBack();
            }
        });
        // findRequiredView throws when the id is absent, so bind fails instead of leaving a field
        // null.
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onclickRight'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        unbinder.toolbarRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickRight();
            }
        });
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.llNull = finder.castView(finder.findRequiredView(source, R.id.ll_null, "field 'llNull'"), R.id.ll_null, "field 'llNull'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return an unbinder subclass that clears more
     * fields.
     */
    protected OpusPreviewActivityUnbinder<T> createUnbinder(T target) {
        return new OpusPreviewActivityUnbinder<>(target);
    }

    /**
     * Keeps the target and the two listener-bearing views. The target's fields are nulled on
     * unbind and could no longer reach those views.
     */
    public static class OpusPreviewActivityUnbinder<T extends OpusPreviewActivity> implements Unbinder {
        private T target;

        View returnBackView;

        View toolbarRightTvView;

        protected OpusPreviewActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that are already cleared, so a repeated unbind fails
            // loudly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.defaultToolbarView = null;
            // The listener is removed through the saved view, which still refers to it after the
            // target field is nulled.
            returnBackView.setOnClickListener(null);
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            toolbarRightTvView.setOnClickListener(null);
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.webView = null;
            target.llNull = null;
        }
    }
}
