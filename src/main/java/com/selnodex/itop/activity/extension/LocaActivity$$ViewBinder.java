/*
 * Binds LocaActivity's recycler view field from the layout and returns an unbinder that nulls it
 * again. bind fails through findRequiredView if the recyclerview id is missing. A second unbind
 * throws, because the first one clears the holder's activity reference.
 */
package com.selnodex.itop.activity.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class LocaActivity$$ViewBinder<T extends LocaActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T activity, Object source) {
    LocaActivity$$ViewBinder.LocaBindings<T> locaBindings = createBindings(activity);
    activity.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    return locaBindings;
  }

  protected LocaBindings<T> createBindings(T target) {
    return new LocaBindings<>(target);
  }

  public static class LocaBindings<T extends LocaActivity> implements Unbinder {
    private T activity;

    protected LocaBindings(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(activity);

      activity = null;
    }

    protected void unbindViews(T activity) {
      activity.mRecyclerview = null;
    }
  }
}
