/*
 * Binds the five option views of a MenuDialogF layout, four numbered entries and a cancel entry,
 * so that a click on any of them calls the target's onViewClicked with the clicked view. bind
 * records each view on a MenuDialogFBindings holder, and that holder's unbind removes the same
 * five listeners. The target receives no view fields, so clearViews touches only the views.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusDialogMenu$MenuDialogF$$ViewBinder<T extends OpusDialogMenu.MenuDialogF> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MenuDialogFBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$MenuDialogF
    View viewSource;

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_1, "method 'onViewClicked'");
    // findRequiredView on the line above fails when tv_menu_1 is absent from the source, so a
    // layout missing any of these five ids cannot be bound.
    bindings.viewMenu1 = viewSource;
    // Each listener forwards the clicked view unchanged, so onViewClicked tells the five entries
    // apart by view id.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_2, "method 'onViewClicked'");
    bindings.viewMenu2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_3, "method 'onViewClicked'");
    bindings.viewMenu3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_4, "method 'onViewClicked'");
    bindings.viewMenu4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_cancel, "method 'onViewClicked'");
    bindings.viewMenuCancel = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // The returned holder is the caller's only handle for detaching these listeners later.
    return bindings;
  }

  protected MenuDialogFBindings<T> createBindings(T target) {
    return new MenuDialogFBindings<T>(target);
  }

  public static class MenuDialogFBindings<T extends OpusDialogMenu.MenuDialogF> implements Unbinder {
    private T target;

    View viewMenu1;

    View viewMenu2;

    View viewMenu3;

    View viewMenu4;

    View viewMenuCancel;

    protected MenuDialogFBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so repeating unbind throws here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Only the listeners are cleared; the views themselves stay referenced by this holder until
     * the holder is dropped.
     */
    protected void clearViews(T target) {
      viewMenu1.setOnClickListener(null);
      viewMenu2.setOnClickListener(null);
      viewMenu3.setOnClickListener(null);
      viewMenu4.setOnClickListener(null);
      viewMenuCancel.setOnClickListener(null);
    }
  }
}
