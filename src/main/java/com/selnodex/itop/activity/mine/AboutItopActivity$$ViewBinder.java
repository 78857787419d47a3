/*
 * Connects AboutItopActivity's three TextView fields to the views with matching ids and returns a
 * Binding that later clears them. bind must run before the activity uses those fields, and each
 * binding may be unbound only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AboutItopActivity$$ViewBinder<T extends AboutItopActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Binding<T> binding = createBinding(target);
        // findRequiredView throws, with the quoted field description in its message, when the id
        // is absent. A layout missing any of these ids therefore fails at bind time rather than
        // later with a null field.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'");
        target.tvVersionCode = (android.widget.TextView) finder.castView(view2, R.id.tv_version_code, "field 'tvVersionCode'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'");
        target.mTvUserAgreement = (android.widget.TextView) finder.castView(view2, R.id.tv_user_agreement, "field 'mTvUserAgreement'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_check_version, "field 'mTvCheckVersion'");
        target.mTvCheckVersion = (android.widget.TextView) finder.castView(view2, R.id.tv_check_version, "field 'mTvCheckVersion'");
        return binding;
    }

    protected Binding<T> createBinding(T target) {
        return new Binding(target);
    }

    public static class Binding<T extends AboutItopActivity> implements Unbinder {
        private T target;

        protected Binding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a binding that was already released, so a second unbind throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tvVersionCode = null;
            target.mTvUserAgreement = null;
            target.mTvCheckVersion = null;
        }
    }
}
