/*
 * Binds the nine clickable views of a ViewHolderA menu. Each view is looked up by id, cast and
 * stored on a field of the target, recorded on a ViewHolderABindings holder, and given a
 * debouncing listener that forwards to the target's onViewClicked. unbind reverses both effects in
 * clearViews: it removes each listener and nulls the matching target field, then drops the
 * holder's reference to the target. Eight of the fields are DrawableTextView; the cancel entry is
 * an ImageView.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class OpusDialogMenu$ViewHolderA$$ViewBinder<T extends OpusDialogMenu.ViewHolderA> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is built first so that every view located below can be recorded as soon as it is
    // found.
    ViewHolderABindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$ViewHolderA
    View viewSource;

    // Field: tvMenuA1
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_1, "field 'tvMenuA1' and method 'onViewClicked'");
    // castView checks the found view against the field type. If the layout declares a different
    // widget class, it fails with the field name in the message.
    target.tvMenuA1 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_1, "field 'tvMenuA1'");
    bindings.viewMenuA1 = viewSource;
    // The same instance is both the target's field and the click source, so unbind must clear both
    // sides.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA2
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_2, "field 'tvMenuA2' and method 'onViewClicked'");
    target.tvMenuA2 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_2, "field 'tvMenuA2'");
    bindings.viewMenuA2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA3
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_3, "field 'tvMenuA3' and method 'onViewClicked'");
    target.tvMenuA3 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_3, "field 'tvMenuA3'");
    bindings.viewMenuA3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tv_menu_set
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_set, "field 'tv_menu_set' and method 'onViewClicked'");
    // The settings entry is wired in the fourth slot here. Each lookup throws on its own, so
    // binding order only decides which missing or mistyped id is reported first.
    target.tv_menu_set = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_set, "field 'tv_menu_set'");
    bindings.viewMenuSet = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA5
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_5, "field 'tvMenuA5' and method 'onViewClicked'");
    target.tvMenuA5 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_5, "field 'tvMenuA5'");
    bindings.viewMenuA5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA6
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_6, "field 'tvMenuA6' and method 'onViewClicked'");
    target.tvMenuA6 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_6, "field 'tvMenuA6'");
    bindings.viewMenuA6 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA7
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_7, "field 'tvMenuA7' and method 'onViewClicked'");
    target.tvMenuA7 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_7, "field 'tvMenuA7'");
    bindings.viewMenuA7 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuA8
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_8, "field 'tvMenuA8' and method 'onViewClicked'");
    target.tvMenuA8 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_a_8, "field 'tvMenuA8'");
    bindings.viewMenuA8 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuACancel
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_a_cancel, "field 'tvMenuACancel' and method 'onViewClicked'");
    // This is the only entry cast to ImageView; castView fails here if the layout makes it a
    // different widget class.
    target.tvMenuACancel = (ImageView) finder.castView(viewSource, R.id.tv_menu_a_cancel, "field 'tvMenuACancel'");
    bindings.viewMenuACancel = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // All nine listeners are attached by now; the caller keeps this holder to undo them.
    return bindings;
  }

  protected ViewHolderABindings<T> createBindings(T target) {
    return new ViewHolderABindings<T>(target);
  }

  public static class ViewHolderABindings<T extends OpusDialogMenu.ViewHolderA> implements Unbinder {
    private T target;

    View viewMenuA1;

    View viewMenuA2;

    View viewMenuA3;

    View viewMenuSet;

    View viewMenuA5;

    View viewMenuA6;

    View viewMenuA7;

    View viewMenuA8;

    View viewMenuACancel;

    protected ViewHolderABindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews runs before target is nulled because it writes null into target's fields.
      clearViews(target);
      this.target = null;
    }

    /**
     * Each pair removes the view's listener and then nulls the target field that holds the same
     * view, so after unbind the target no longer references the menu layout.
     */
    protected void clearViews(T target) {
      viewMenuA1.setOnClickListener(null);
      target.tvMenuA1 = null;
      viewMenuA2.setOnClickListener(null);
      target.tvMenuA2 = null;
      viewMenuA3.setOnClickListener(null);
      target.tvMenuA3 = null;
      viewMenuSet.setOnClickListener(null);
      target.tv_menu_set = null;
      viewMenuA5.setOnClickListener(null);
      target.tvMenuA5 = null;
      viewMenuA6.setOnClickListener(null);
      target.tvMenuA6 = null;
      viewMenuA7.setOnClickListener(null);
      target.tvMenuA7 = null;
      viewMenuA8.setOnClickListener(null);
      target.tvMenuA8 = null;
      viewMenuACancel.setOnClickListener(null);
      target.tvMenuACancel = null;
    }
  }
}
