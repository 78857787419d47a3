/*
 * Connects the three option views of a MenuDialogE layout to its onViewClicked handler and returns
 * an Unbinder that can detach them. bind finds each id in the source, keeps the view on a
 * MenuDialogEBindings holder and attaches a debouncing listener that forwards the click to the
 * target. unbind later walks the same holder to remove those listeners. No view reference is
 * written onto the target.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusDialogMenu$MenuDialogE$$ViewBinder<T extends OpusDialogMenu.MenuDialogE> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made before any lookup so that each view found can be recorded for clearViews.
    // A subclass may override createBindings to supply its own holder.
    MenuDialogEBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$MenuDialogE
    View viewSource;

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_1, "method 'onViewClicked'");
    bindings.viewMenuD1 = viewSource;
    // The debouncing listener ignores a click that arrives before it has re-armed, so a fast
    // double tap reaches onViewClicked only once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_2, "method 'onViewClicked'");
    bindings.viewMenuD2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_3, "method 'onViewClicked'");
    bindings.viewMenuD3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    return bindings;
  }

  protected MenuDialogEBindings<T> createBindings(T target) {
    return new MenuDialogEBindings<T>(target);
  }

  public static class MenuDialogEBindings<T extends OpusDialogMenu.MenuDialogE> implements Unbinder {
    private T target;

    View viewMenuD1;

    View viewMenuD2;

    View viewMenuD3;

    protected MenuDialogEBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call on the same holder throws
      // here instead of clearing twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      viewMenuD1.setOnClickListener(null);
      viewMenuD2.setOnClickListener(null);
      viewMenuD3.setOnClickListener(null);
    }
  }
}
