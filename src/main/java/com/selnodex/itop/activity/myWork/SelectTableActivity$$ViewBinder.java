/*
 * Wires the work-type screen's views into the activity. bind looks up each required view, casts it
 * and stores it on the target. The three tab containers get debounced click listeners that call
 * the activity's switchTable, and the toolbar's right text gets one that calls nextStep. The
 * returned Binding keeps those four clickable views; unbind nulls every injected field and
 * detaches all four listeners, and throws if it is called a second time.
 */
package com.selnodex.itop.activity.myWork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SelectTableActivity$$ViewBinder<T extends SelectTableActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Binding<T> binding = createBinding(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_scene, "field 'mTvScene'");
        target.mTvScene = (TextView) finder.castView(view, R.id.tv_scene, "field 'mTvScene'");
        // The description names both the field and the method, so an error message points to
        // either use of this id.
        view = finder.findRequiredView(source, R.id.fl_scene, "field 'mFlScene' and method 'switchTable'");
        target.mFlScene = (FrameLayout) finder.castView(view, R.id.fl_scene, "field 'mFlScene'");
        // The Binding keeps its own reference because the listener must still be removed after
        // clearFields has nulled the target's field.
        binding.sceneView = view;
        // All three tab containers share switchTable, which tells them apart by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.switchTable(v);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_one_pager, "field 'mTvOnePager'");
        target.mTvOnePager = (TextView) finder.castView(view, R.id.tv_one_pager, "field 'mTvOnePager'");
        view = finder.findRequiredView(source, R.id.fl_one_pager, "field 'mFlOnePager' and method 'switchTable'");
        target.mFlOnePager = (FrameLayout) finder.castView(view, R.id.fl_one_pager, "field 'mFlOnePager'");
        binding.onePagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.switchTable(v);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_voide, "field 'mTvVoide'");
        target.mTvVoide = (TextView) finder.castView(view, R.id.tv_voide, "field 'mTvVoide'");
        view = finder.findRequiredView(source, R.id.fl_voide, "field 'mFlVoide' and method 'switchTable'");
        target.mFlVoide = (FrameLayout) finder.castView(view, R.id.fl_voide, "field 'mFlVoide'");
        binding.videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.switchTable(v);
            }

        });
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
        // The right toolbar text has no field on the activity; it is bound only for its click, and
        // nextStep is called without the view.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'nextStep'");
        binding.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.nextStep();
            }

        });
        return binding;
    }

    /**
     * Protected hook, so a subclass binder can supply a Binding that clears extra fields.
     */
    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    public static class Binding<T extends SelectTableActivity> implements Unbinder {

        private T target;

        /**
         * One reference for each listener set in bind; clearFields needs all four to be non-null,
         * which holds once bind has returned.
         */
        View sceneView;
        View onePagerView;
        View videoView;
        View nextView;

        protected Binding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // A second unbind throws instead of clearing again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            target = null;
        }

        /**
         * The fields are nulled first; the listeners are then removed through the Binding's own
         * view references, not through the target's fields.
         */
        protected void clearFields(T target) {
            target.mToolbarTitle = null;
            target.mTvScene = null;
            target.mFlScene = null;
            target.mTvOnePager = null;
            target.mFlOnePager = null;
            target.mTvVoide = null;
            target.mFlVoide = null;
            target.mToolbarLayout = null;

            sceneView.setOnClickListener(null);
            onePagerView.setOnClickListener(null);
            videoView.setOnClickListener(null);
            nextView.setOnClickListener(null);
        }

    }

}
