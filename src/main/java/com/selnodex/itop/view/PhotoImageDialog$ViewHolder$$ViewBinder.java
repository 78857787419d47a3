/*
 * Binds the three buttons of PhotoImageDialog.ViewHolder by resource id, stores each one on the
 * holder and sends their clicks to its clcik method through debouncing listeners. The returned
 * unbinder keeps its own references to the views so it can later detach the listeners and null the
 * holder's fields. It can be used once; a second unbind throws.
 */
package com.selnodex.itop.view;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PhotoImageDialog$ViewHolder$$ViewBinder<T extends PhotoImageDialog.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T holder, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(holder);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // and method for that error.
    view = (View) finder.findRequiredView(source, R.id.canera_btn, "field 'caneraBtn' and method 'clcik'");
    holder.caneraBtn = view;
    unbinder.caneraBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.clcik(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.photo_btn, "field 'photoBtn' and method 'clcik'");
    holder.photoBtn = view;
    unbinder.photoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.clcik(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'clcik'");
    holder.cancelBtn = view;
    unbinder.cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.clcik(clicked);
      }
    });
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends PhotoImageDialog.ViewHolder> implements Unbinder {
    private T holder;

    View caneraBtnView;

    View photoBtnView;

    View cancelBtnView;

    protected ViewHolderUnbinder(T holder ) {
      this.holder = holder;
    }

    /**
     * Nulling holder afterwards is what marks the bindings as released.
     */
    @Override public final void unbind() {
      if (holder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(holder);

      holder = null;
    }

    /**
     * Uses the view references stored at bind time, not the holder's fields, to remove the
     * listeners.
     */
    protected void unbindViews(T target) {
      caneraBtnView.setOnClickListener(null);
      target.caneraBtn = null;
      photoBtnView.setOnClickListener(null);
      target.photoBtn = null;
      cancelBtnView.setOnClickListener(null);
      target.cancelBtn = null;
    }
  }
}
