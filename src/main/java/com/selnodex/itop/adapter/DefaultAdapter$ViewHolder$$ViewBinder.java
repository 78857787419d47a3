/*
 * Binds DefaultAdapter.ViewHolder's card and text views by id and returns an Unbinder that clears
 * them again. unbind may run only once, because it drops its target after clearing the fields.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DefaultAdapter$ViewHolder$$ViewBinder<T extends DefaultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DefaultUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_item, "field 'cv_item'");
    target.cv_item = finder.castView(view, R.id.cv_item, "field 'cv_item'");
    view = finder.findRequiredView(source, R.id.tv_child, "field 'tv_child'");
    target.tv_child = finder.castView(view, R.id.tv_child, "field 'tv_child'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass can return a different Unbinder.
   */
  protected DefaultUnbinder<T> createUnbinder(T target) {
    return new DefaultUnbinder<T>(target);
  }

  public static class DefaultUnbinder<T extends DefaultAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DefaultUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.cv_item = null;
      target.tv_child = null;
    }
  }
}
