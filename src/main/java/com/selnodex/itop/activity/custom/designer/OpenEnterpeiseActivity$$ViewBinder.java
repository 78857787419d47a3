/*
 * Wires the open-enterprise screen to its layout. bind looks up the required commit view, sends
 * its debounced clicks to the activity's addCustom, and returns an unbinder that later detaches
 * that listener. bind must run before unbind, and unbind may run only once.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpenEnterpeiseActivity$$ViewBinder<T extends OpenEnterpeiseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);

        // The finder fails instead of returning null when the layout lacks tv_commit. The view is
        // kept in the unbinder so its listener can be removed later.
        View view2 = (View)finder.findRequiredView(source, R.id.tv_commit, "method 'addCustom'");
        unbinder.commitButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCustom(v);
            }
        });

        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    public static class ActivityUnbinder<T extends OpenEnterpeiseActivity> implements Unbinder {
        private T target;
        View commitButton;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is cleared after the first unbind, so a second
            // call throws rather than touching the view again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            commitButton.setOnClickListener(null);
        }
    }
}
