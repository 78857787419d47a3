/*
 * Binds the single image field of a HomeCoustomizedRedesignListAdapter.ViewHolder from its layout
 * and returns an Unbinder that clears it. bind finds the view by id and casts it, failing if the
 * layout lacks that id. DesignerViewBinding keeps the target until unbind, which nulls the field
 * and drops the target; a second unbind throws IllegalStateException.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeCoustomizedRedesignListAdapter$ViewHolder$$ViewBinder<T extends HomeCoustomizedRedesignListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerViewBinding<T> unbinder = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_customized_redesign_head, "field 'imDesignerProduct'");
    target.imDesignerProduct = finder.castView(view, R.id.iv_customized_redesign_head, "field 'imDesignerProduct'");
    return unbinder;
  }

  protected DesignerViewBinding<T> createBinding(T target) {
    return new DesignerViewBinding<>(target);
  }

  public static class DesignerViewBinding<T extends HomeCoustomizedRedesignListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DesignerViewBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.imDesignerProduct = null;
    }
  }
}
