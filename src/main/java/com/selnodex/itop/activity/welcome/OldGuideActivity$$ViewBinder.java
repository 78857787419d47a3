/*
 * Binds the old guide screen's pager, text view and button to the activity's fields by view id,
 * and returns a holder whose unbind nulls those three fields. No click listeners are attached
 * here, so there is nothing else to detach. unbind works once; a second call throws because the
 * target reference is already cleared.
 */
package com.selnodex.itop.activity.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OldGuideActivity$$ViewBinder<T extends OldGuideActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder f, T t, Object obj) {
        OldGuideBinderHolder<T> holder = createHolder(t);
        // findRequiredView fails on a missing id and castView checks the view's type; the quoted
        // strings name the field in those errors.
        t.mVpGuide = f.castView((View) f.findRequiredView(obj, R.id.vp_guide, "field 'mVpGuide'"), R.id.vp_guide, "field 'mVpGuide'");
        t.mTvStartJump = f.castView((View) f.findRequiredView(obj, R.id.tv_start_jump, "field 'mTvStartJump'"), R.id.tv_start_jump, "field 'mTvStartJump'");
        t.mBtnStartJump = f.castView((View) f.findRequiredView(obj, R.id.btn_start_jump, "field 'mBtnStartJump'"), R.id.btn_start_jump, "field 'mBtnStartJump'");
        return holder;
    }

    protected OldGuideBinderHolder<T> createHolder(T t) {
        return new OldGuideBinderHolder<T>(t);
    }

    public static class OldGuideBinderHolder<T extends OldGuideActivity> implements Unbinder {
        private T target;

        protected OldGuideBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a holder that has already been unbound.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                target = null;
            }
        }

        protected void clearFields(T t) {
            t.mVpGuide = null;
            t.mTvStartJump = null;
            t.mBtnStartJump = null;
        }
    }
}
