/*
 * Butter Knife binding for MineOrderManagementActivity: bind finds each required view in source,
 * casts it and stores it in the target's field, and routes clicks on return_back and
 * toolbar_right_btn to target.onClick through debounced listeners. The ViewUnbinder it returns
 * remembers the two clickable views so that unbind can clear their listeners and null every bound
 * field.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MineOrderManagementActivity$$ViewBinder<T extends MineOrderManagementActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view given a listener can be recorded on it
        // as it is bound.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted description if the view is not in the layout, naming the field and
        // method that needed it.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        unbinder.returnBackView = view;
        // Debouncing drops a second click that arrives while the first is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
        target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        unbinder.toolbarRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Keeps the target until unbind; the stored views let it detach the listeners without looking
     * the views up again.
     */
    public static class ViewUnbinder<T extends MineOrderManagementActivity> implements Unbinder {
        private T target;

        View returnBackView;

        View toolbarRightBtnView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind throws, because target is nulled after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            returnBackView.setOnClickListener(null);
            target.returnBack = null;
            target.toolbarRightTv = null;
            target.toolbarRightImg = null;
            toolbarRightBtnView.setOnClickListener(null);
            target.toolbarRightBtn = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.container = null;
        }
    }
}
