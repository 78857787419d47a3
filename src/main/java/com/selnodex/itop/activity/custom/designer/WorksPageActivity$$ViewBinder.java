/*
 * Connects a WorksPageActivity to its inflated views. bind finds the recycler view and the swipe
 * refresh layout through the Finder and casts them into the activity's fields. It also gives the
 * add-works view a debounced click listener that forwards the clicked view to the activity's click
 * method. The returned Binding keeps that view so unbind can later null the fields and remove the
 * listener.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorksPageActivity$$ViewBinder<T extends WorksPageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    WorksPageActivity$$ViewBinder.Binding<T> viewBinding = createBinding(target);
    View view;
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_works, "method 'click'");
    viewBinding.addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return viewBinding;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends WorksPageActivity> implements Unbinder {
    private T target;

    View addButton;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A Binding can be used once: target is nulled after clearing, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      addButton.setOnClickListener(null);
    }
  }
}
