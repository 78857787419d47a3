/*
 * Finds the two views of SpinnerCommentAdapter.ViewHolder, cv_item and tv_child, in a given
 * source, assigns them to the holder, and returns an Unbinder that later clears both fields. bind
 * must run before the holder's fields are used. A missing view fails in findRequiredView, and a
 * view of the wrong type fails in castView, each with the quoted field name in the message.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SpinnerCommentAdapter$ViewHolder$$ViewBinder<T extends SpinnerCommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so that unbind can null the
    // same fields later.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_item, "field 'cv_item'");
    target.cv_item = finder.castView(view, R.id.cv_item, "field 'cv_item'");
    view = finder.findRequiredView(source, R.id.tv_child, "field 'tv_child'");
    target.tv_child = finder.castView(view, R.id.tv_child, "field 'tv_child'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  public static class ViewHolderUnbinder<T extends SpinnerCommentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: after the first call the target is dropped, so a second call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.cv_item = null;
      target.tv_child = null;
    }
  }
}
