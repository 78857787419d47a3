/*
 * Binds the preview fragment's toolbar and layout views and routes their taps to the fragment's
 * onClick. bind resolves each view id against the source through the Finder, casts it to the
 * field's type, stores it in the fragment and, for eight of the ten views, attaches a debouncing
 * click listener. The views that carry listeners are also kept in a ViewBindings object, which is
 * returned as the Unbinder. Calling its unbind later detaches those listeners and nulls all ten
 * fragment fields. unbind may run only once per bind.
 */
package com.selnodex.itop.activity.mine.opus;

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
 * The type parameter lets the binder serve PreviewWorkWebFragment or a subclass of it, while still
 * reaching its package-private view fields directly.
 */
public class PreviewWorkWebFragment$$ViewBinder<T extends com.selnodex.itop.activity.mine.opus.PreviewWorkWebFragment>
    implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T fragment,
        Object source) {
        // The bindings object is created before any lookup so that each listener-bearing view can
        // be recorded in it as soon as it is found.
        ViewBindings<T> viewBindings = createBindings(fragment);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method in that error, so a layout without this id
        // breaks binding at once.
        view = (View) finder.findRequiredView(source, R.id.default_toolbar_view,
            "field 'defaultToolbarView' and method 'onClick'");
        // The field is declared as a plain View, so no castView step is needed here, unlike the
        // typed fields below.
        fragment.defaultToolbarView = view;
        viewBindings.defaultToolbarViewRef = view;
        // Every listener forwards to the same fragment.onClick, which tells the views apart by id.
        // The debouncing base class collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source, R.id.return_back,
            "field 'returnBack' and method 'onClick'");
        // castView checks that the found view matches the declared ImageView type and reports the
        // field name if it does not.
        fragment.returnBack = (ImageView) finder.castView(view,
                R.id.return_back, "field 'returnBack'");
        // The reference is kept as an untyped View so clearFields can remove its listener even
        // after the fragment's typed field has been nulled.
        viewBindings.returnBackRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source,
                R.id.toolbar_right_img,
                "field 'toolbarRightImg' and method 'onClick'");
        fragment.toolbarRightImg = (ImageView) finder.castView(view,
                R.id.toolbar_right_img, "field 'toolbarRightImg'");
        viewBindings.toolbarRightImgRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source,
                R.id.toolbar_right_btn,
                "field 'toolbarRightBtn' and method 'onClick'");
        fragment.toolbarRightBtn = (LinearLayout) finder.castView(view,
                R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        viewBindings.toolbarRightBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source,
                R.id.toolbar_right_tv,
                "field 'toolbarRightTv' and method 'onClick'");
        fragment.toolbarRightTv = (TextView) finder.castView(view,
                R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        viewBindings.toolbarRightTvRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source,
                R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
        fragment.toolbarTitle = (TextView) finder.castView(view,
                R.id.toolbar_title, "field 'toolbarTitle'");
        viewBindings.toolbarTitleRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source,
                R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
        fragment.toolbarLayout = (RelativeLayout) finder.castView(view,
                R.id.toolbar_layout, "field 'toolbarLayout'");
        viewBindings.toolbarLayoutRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        view = (View) finder.findRequiredView(source, R.id.ll_null,
                "field 'llNull' and method 'onClick'");
        fragment.llNull = (LinearLayout) finder.castView(view,
                R.id.ll_null, "field 'llNull'");
        viewBindings.llNullRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    fragment.onClick(view);
                }
            });
        // llRoot and webViewLl get no listener and so no reference in ViewBindings. unbind only
        // nulls their fragment fields.
        view = (View) finder.findRequiredView(source, R.id.ll_root,
                "field 'llRoot'");
        fragment.llRoot = (LinearLayout) finder.castView(view,
                R.id.ll_root, "field 'llRoot'");
        view = (View) finder.findRequiredView(source, R.id.webView_ll,
                "field 'webViewLl'");
        fragment.webViewLl = (LinearLayout) finder.castView(view,
                R.id.webView_ll, "field 'webViewLl'");
        // The caller must hold this Unbinder and call unbind when the fragment's view goes away.
        return viewBindings;
    }

    /**
     * Protected factory, so a subclass binder can supply its own ViewBindings subtype with extra
     * fields to clear.
     */
    protected ViewBindings<T> createBindings(T target) {
        return new ViewBindings<T>(target);
    }

    /**
     * Holds the fragment and every view that received a click listener, so unbinding can reverse
     * exactly what bind set up.
     */
    public static class ViewBindings<T extends com.selnodex.itop.activity.mine.opus.PreviewWorkWebFragment>
        implements Unbinder {
        /**
         * A null value here marks these bindings as already cleared.
         */
        private T fragment;
        View defaultToolbarViewRef;
        View returnBackRef;
        View toolbarRightImgRef;
        View toolbarRightBtnRef;
        View toolbarRightTvRef;
        View toolbarTitleRef;
        View toolbarLayoutRef;
        View llNullRef;

        protected ViewBindings(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same bindings throws rather than silently running clearFields
            // against a null fragment.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // clearFields runs before the fragment reference is dropped, because it needs the
            // fragment to null its fields.
            clearFields(this.fragment);
            this.fragment = null;
        }

        /**
         * For each clickable view, the listener is removed through the stored reference before the
         * fragment field is nulled. The two plain layouts at the end only have their fields
         * cleared.
         */
        protected void clearFields(T fragment) {
            this.defaultToolbarViewRef.setOnClickListener(null);
            fragment.defaultToolbarView = null;
            this.returnBackRef.setOnClickListener(null);
            fragment.returnBack = null;
            this.toolbarRightImgRef.setOnClickListener(null);
            fragment.toolbarRightImg = null;
            this.toolbarRightBtnRef.setOnClickListener(null);
            fragment.toolbarRightBtn = null;
            this.toolbarRightTvRef.setOnClickListener(null);
            fragment.toolbarRightTv = null;
            this.toolbarTitleRef.setOnClickListener(null);
            fragment.toolbarTitle = null;
            this.toolbarLayoutRef.setOnClickListener(null);
            fragment.toolbarLayout = null;
            this.llNullRef.setOnClickListener(null);
            fragment.llNull = null;
            fragment.llRoot = null;
            fragment.webViewLl = null;
        }
    }
}
