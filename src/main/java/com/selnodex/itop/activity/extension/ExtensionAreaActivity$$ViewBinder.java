/*
 * Binds ExtensionAreaActivity's three region labels into its fields and attaches a debounced click
 * listener to those labels and to the save button. Each listener forwards to the shared
 * onViewClicked, which dispatches on view id. The unbinder holds all four clickable views so that
 * unbind can detach their listeners and null the fields, and a second unbind throws
 * IllegalStateException.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ExtensionAreaActivity$$ViewBinder<T extends ExtensionAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ExtensionAreaViewUnbinder<T> unbinder = createBindings(target);
    View view;
    // Each label is looked up once and used both as the field value and as a click source, so a
    // missing id fails for both with one message.
    view = finder.findRequiredView(source, R.id.tv_hot_recommendation, "field 'mTvHotRecommendation' and method 'onViewClicked'");
    target.mTvHotRecommendation = finder.castView(view, R.id.tv_hot_recommendation, "field 'mTvHotRecommendation'");
    unbinder.hotRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_regions, "field 'mTvAllRegions' and method 'onViewClicked'");
    target.mTvAllRegions = finder.castView(view, R.id.tv_all_regions, "field 'mTvAllRegions'");
    unbinder.allRegionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_some_areas, "field 'mTvSomeAreas' and method 'onViewClicked'");
    target.mTvSomeAreas = finder.castView(view, R.id.tv_some_areas, "field 'mTvSomeAreas'");
    unbinder.someAreasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button has no field; the unbinder is its only holder.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected ExtensionAreaViewUnbinder<T> createBindings(T target) {
    return new ExtensionAreaViewUnbinder(target);
  }

  public static class ExtensionAreaViewUnbinder<T extends ExtensionAreaActivity> implements Unbinder {
    private T target;

    View hotRecommendationView;

    View allRegionsView;

    View someAreasView;

    View saveView;

    protected ExtensionAreaViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing sets target to null, so this guard makes a repeated unbind fail instead of
      // touching views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      target = null;
    }

    protected void clearViews(T target) {
      // Each listener is detached alongside its field, so after unbind no bound view forwards
      // clicks to the activity.
      hotRecommendationView.setOnClickListener(null);

      target.mTvHotRecommendation = null;

      allRegionsView.setOnClickListener(null);

      target.mTvAllRegions = null;

      someAreasView.setOnClickListener(null);

      target.mTvSomeAreas = null;

      saveView.setOnClickListener(null);
    }
  }
}
