/*
 * Wires the three buttons of a PhotoImagePickerDialog.ViewHolder to the holder's fields and its
 * clcik handler, and returns a Binding that can undo this. bind looks up each required view by id
 * in the source, stores it both on the target and in the Binding, and attaches a debounced click
 * listener that forwards to target.clcik. unbind may run only once after bind: it clears each
 * listener and nulls the target's three fields.
 */
package com.selnodex.itop.view;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PhotoImagePickerDialog$ViewHolder$$ViewBinder<T extends PhotoImagePickerDialog.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    // If the id is not in source, ButterKnife raises an error, and this string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.canera_btn, "field 'caneraBtn' and method 'clcik'");
    target.caneraBtn = view;
    binding.caneraView = view;
    // The debouncing listener drops rapid repeat taps, so clcik does not start the picker twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        target.clcik(view3);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_btn, "field 'photoBtn' and method 'clcik'");
    target.photoBtn = view;
    binding.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        target.clcik(view3);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'clcik'");
    target.cancelBtn = view;
    binding.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        target.clcik(view3);
      }
    });
    return binding;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends PhotoImagePickerDialog.ViewHolder> implements Unbinder {
    private T target;

    View caneraView;

    View photoView;

    View cancelView;

    protected Binding(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so callers must unbind exactly once.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      target = null;
    }

    /**
     * Reads the views saved during bind, so it expects bind to have filled all three.
     */
    protected void unbindViews(T target) {
      caneraView.setOnClickListener(null);
      target.caneraBtn = null;

      photoView.setOnClickListener(null);
      target.photoBtn = null;

      cancelView.setOnClickListener(null);
      target.cancelBtn = null;
    }
  }
}
