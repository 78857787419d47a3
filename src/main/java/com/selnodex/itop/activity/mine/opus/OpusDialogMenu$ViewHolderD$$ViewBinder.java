/*
 * Binds the seven entries of the ViewHolderD menu, ids tv_menu_d_1 to tv_menu_d_7, as
 * DrawableTextView fields of the target, and gives each a debouncing listener that calls the
 * target's onViewClicked. The views are also kept on a ViewHolderDBindings holder so that unbind
 * can remove every listener and null every field. The first three ids are the same ones the
 * MenuDialogE binding looks up, but this binding also stores them on target fields.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class OpusDialogMenu$ViewHolderD$$ViewBinder<T extends OpusDialogMenu.ViewHolderD> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder comes first, so each view found below is recorded before its listener is
    // attached.
    ViewHolderDBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$ViewHolderD
    View viewSource;

    // Field: mTvMenuD1
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_1, "field 'mTvMenuD1' and method 'onViewClicked'");
    // Assigns mTvMenuD1 only after castView confirms the view is a DrawableTextView; if it is not,
    // the error message names the field.
    target.mTvMenuD1 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_1, "field 'mTvMenuD1'");
    bindings.viewMenuD1 = viewSource;
    // Forwarding the clicked view lets one onViewClicked serve all seven entries by switching on
    // its id.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD2
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_2, "field 'mTvMenuD2' and method 'onViewClicked'");
    target.mTvMenuD2 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_2, "field 'mTvMenuD2'");
    bindings.viewMenuD2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD3
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_3, "field 'mTvMenuD3' and method 'onViewClicked'");
    target.mTvMenuD3 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_3, "field 'mTvMenuD3'");
    bindings.viewMenuD3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD4
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_4, "field 'mTvMenuD4' and method 'onViewClicked'");
    target.mTvMenuD4 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_4, "field 'mTvMenuD4'");
    bindings.viewMenuD4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD5
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_5, "field 'mTvMenuD5' and method 'onViewClicked'");
    target.mTvMenuD5 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_5, "field 'mTvMenuD5'");
    bindings.viewMenuD5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD6
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_6, "field 'mTvMenuD6' and method 'onViewClicked'");
    target.mTvMenuD6 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_6, "field 'mTvMenuD6'");
    bindings.viewMenuD6 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: mTvMenuD7
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_d_7, "field 'mTvMenuD7' and method 'onViewClicked'");
    // Last entry. If any of the seven ids is missing, findRequiredView throws before the holder is
    // returned, and the caller gets no Unbinder.
    target.mTvMenuD7 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_d_7, "field 'mTvMenuD7'");
    bindings.viewMenuD7 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // All seven holder fields are now non-null.
    return bindings;
  }

  protected ViewHolderDBindings<T> createBindings(T target) {
    return new ViewHolderDBindings<T>(target);
  }

  public static class ViewHolderDBindings<T extends OpusDialogMenu.ViewHolderD> implements Unbinder {
    private T target;

    View viewMenuD1;

    View viewMenuD2;

    View viewMenuD3;

    View viewMenuD4;

    View viewMenuD5;

    View viewMenuD6;

    View viewMenuD7;

    protected ViewHolderDBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled because clearViews writes null into the target's mTvMenuD
      // fields.
      clearViews(target);
      this.target = null;
    }

    /**
     * Removes each listener and then nulls the target field for the same entry, so neither the
     * views nor the target keep a link to the other.
     */
    protected void clearViews(T target) {
      viewMenuD1.setOnClickListener(null);
      target.mTvMenuD1 = null;
      viewMenuD2.setOnClickListener(null);
      target.mTvMenuD2 = null;
      viewMenuD3.setOnClickListener(null);
      target.mTvMenuD3 = null;
      viewMenuD4.setOnClickListener(null);
      target.mTvMenuD4 = null;
      viewMenuD5.setOnClickListener(null);
      target.mTvMenuD5 = null;
      viewMenuD6.setOnClickListener(null);
      target.mTvMenuD6 = null;
      viewMenuD7.setOnClickListener(null);
      target.mTvMenuD7 = null;
    }
  }
}
