/*
 * Binds the one RelativeLayout field mRlWeb of an EditWebJSActivity to the view with id rl_web,
 * and returns an unbinder that sets that field back to null.
 */
package com.selnodex.itop.editWebJs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EditWebJSActivity$$ViewBinder<T extends EditWebJSActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws instead of returning null when rl_web is missing, so mRlWeb is
        // set whenever bind returns; the quoted field name is only used in that failure message.
        view = (View) finder.findRequiredView(source, R.id.rl_web, "field 'mRlWeb'");
        target.mRlWeb = (RelativeLayout) finder.castView(view, R.id.rl_web, "field 'mRlWeb'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    public static class ViewUnbinder<T extends EditWebJSActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);

            target = null;
        }

        protected void clearViews(T target) {
            target.mRlWeb = null;
        }
    }
}
