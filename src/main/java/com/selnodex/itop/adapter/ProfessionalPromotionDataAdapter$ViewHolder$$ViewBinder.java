/*
 * Attaches the image view with id iv_head to a ProfessionalPromotionDataAdapter view holder and
 * returns an unbinder that can later detach it. bind needs that view to exist in the source item,
 * and unbind clears the field once.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ProfessionalPromotionDataAdapter$ViewHolder$$ViewBinder<T extends ProfessionalPromotionDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends ProfessionalPromotionDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a second unbind fail
      // loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.ivHead = null;
    }
  }
}
