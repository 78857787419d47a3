/*
 * Attaches the MenuDialogG handler to five views found by the same ids that the MenuDialogF
 * binding uses, tv_menu_1 to tv_menu_4 and tv_menu_cancel, so the two menus differ only in which
 * class handles the click. Each view is stored on a MenuDialogGBindings holder as it is wired. The
 * holder's unbind clears those five listeners and then forgets the target. Nothing is assigned
 * onto the target.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusDialogMenu$MenuDialogG$$ViewBinder<T extends OpusDialogMenu.MenuDialogG> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups because every step below writes into it. Overriding
    // createBindings lets a subclass change what clearViews removes.
    MenuDialogGBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$MenuDialogG
    View viewSource;

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_1, "method 'onViewClicked'");
    // The view is stored before its listener is attached, so once bind returns normally every
    // holder field is non-null. clearViews depends on this, because it dereferences all five
    // fields without checks.
    bindings.viewMenu1 = viewSource;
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
    // The cancel entry is routed through the same onViewClicked; the target's switch, not this
    // binding, decides that it only closes the dialog.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    return bindings;
  }

  protected MenuDialogGBindings<T> createBindings(T target) {
    return new MenuDialogGBindings<T>(target);
  }

  public static class MenuDialogGBindings<T extends OpusDialogMenu.MenuDialogG> implements Unbinder {
    private T target;

    View viewMenu1;

    View viewMenu2;

    View viewMenu3;

    View viewMenu4;

    View viewMenuCancel;

    protected MenuDialogGBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws because target was cleared on the first call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      viewMenu1.setOnClickListener(null);
      viewMenu2.setOnClickListener(null);
      viewMenu3.setOnClickListener(null);
      viewMenu4.setOnClickListener(null);
      viewMenuCancel.setOnClickListener(null);
    }
  }
}
