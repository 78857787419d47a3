/*
 * Connects a SomeAreasActivity to its layout. bind looks up the required RecyclerView by id, casts
 * it and stores it in the activity's mRecyclerview field, then returns an unbinder. The unbinder
 * holds the activity until unbind runs and then clears that field; a second unbind call throws
 * IllegalStateException.
 */
package com.selnodex.itop.activity.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SomeAreasActivity$$ViewBinder<T extends SomeAreasActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SomeAreasUnbinder<T> unbinder = createUnbinder(target);


    target.mRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'"), R.id.mRecyclerview, "field 'mRecyclerview'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own SomeAreasUnbinder whose unbindFields clears
   * further fields.
   */
  protected SomeAreasUnbinder<T> createUnbinder(T target) {
    return new SomeAreasUnbinder<>(target);
  }

  public static class SomeAreasUnbinder<T extends SomeAreasActivity> implements Unbinder {

    private T target;

    protected SomeAreasUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Nulling target is what marks the bindings as cleared, which is the state the check above
      // tests.
      target = null;
    }

    protected void unbindFields(T target) {
        target.mRecyclerview =null;

    }

  }
}
