/*
 * Connects the ViewHolderB menu layout to its target. Ten entries each get a target field plus a
 * debouncing listener that calls onViewClicked; the ll_menu_layout container is only assigned to
 * llMenuLayout and receives no listener. Views with a listener are recorded on a
 * ViewHolderBBindings holder, which unbind uses to remove the listeners and null the target
 * fields. Because the container has no listener, the holder keeps no reference to it and clears
 * only the target's field.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class OpusDialogMenu$ViewHolderB$$ViewBinder<T extends OpusDialogMenu.ViewHolderB> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createBindings runs before any lookup so that each listened view can be stored the moment it
    // is found.
    ViewHolderBBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$ViewHolderB
    View viewSource;

    // Field: tvMenuBCancel
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_cancel, "field 'tvMenuBCancel' and method 'onViewClicked'");
    // The close entry is an ImageView, unlike the DrawableTextView fields below. castView rejects
    // a view of any other class with an error naming tvMenuBCancel.
    target.tvMenuBCancel = (ImageView) finder.castView(viewSource, R.id.tv_menu_b_cancel, "field 'tvMenuBCancel'");
    bindings.viewMenuBCancel = viewSource;
    // The anonymous listener captures the final target parameter. That is why clearViews must
    // remove the listener: nulling the holder's target alone would not stop clicks from reaching
    // the target.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBEdit
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_edit, "field 'tvMenuBEdit' and method 'onViewClicked'");
    target.tvMenuBEdit = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_edit, "field 'tvMenuBEdit'");
    bindings.viewMenuBEdit = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBSee
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_see, "field 'tvMenuBSee' and method 'onViewClicked'");
    target.tvMenuBSee = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_see, "field 'tvMenuBSee'");
    bindings.viewMenuBSee = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBBiaoti
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_biaoti, "field 'tvMenuBBiaoti' and method 'onViewClicked'");
    // The Biaoti entry is wired like the others; what a click on it does is decided only by the
    // target's switch.
    target.tvMenuBBiaoti = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_biaoti, "field 'tvMenuBBiaoti'");
    bindings.viewMenuBBiaoti = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBSet
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_set, "field 'tvMenuBSet' and method 'onViewClicked'");
    target.tvMenuBSet = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_set, "field 'tvMenuBSet'");
    bindings.viewMenuBSet = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBDelete
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_delete, "field 'tvMenuBDelete' and method 'onViewClicked'");
    // The delete entry's view is kept on the holder and also exposed as tvMenuBDelete, which the
    // dialog code reads after bind returns.
    target.tvMenuBDelete = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_delete, "field 'tvMenuBDelete'");
    bindings.viewMenuBDelete = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: llMenuLayout
    viewSource = (View) finder.findRequiredView(source, R.id.ll_menu_layout, "field 'llMenuLayout'");
    // Field-only binding: the container is looked up and cast to LinearLayout, but it gets no
    // listener and the holder does not record it.
    target.llMenuLayout = (LinearLayout) finder.castView(viewSource, R.id.ll_menu_layout, "field 'llMenuLayout'");

    // Field: tvMenuBData
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_data, "field 'tvMenuBData' and method 'onViewClicked'");
    // Lookups resume after the container. Each remaining entry again gets a field, a holder slot
    // and a listener, in that order.
    target.tvMenuBData = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_data, "field 'tvMenuBData'");
    bindings.viewMenuBData = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBShare
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_share, "field 'tvMenuBShare' and method 'onViewClicked'");
    target.tvMenuBShare = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_share, "field 'tvMenuBShare'");
    bindings.viewMenuBShare = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBLink
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_link, "field 'tvMenuBLink' and method 'onViewClicked'");
    target.tvMenuBLink = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_link, "field 'tvMenuBLink'");
    bindings.viewMenuBLink = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuBCode
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_b_code, "field 'tvMenuBCode' and method 'onViewClicked'");
    target.tvMenuBCode = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_b_code, "field 'tvMenuBCode'");
    bindings.viewMenuBCode = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // The holder now holds the ten listened views; llMenuLayout stays reachable only through the
    // target.
    return bindings;
  }

  protected ViewHolderBBindings<T> createBindings(T target) {
    return new ViewHolderBBindings<T>(target);
  }

  public static class ViewHolderBBindings<T extends OpusDialogMenu.ViewHolderB> implements Unbinder {
    private T target;

    /**
     * Each holder field mirrors one listened view and is non-null once bind has returned, which
     * clearViews relies on.
     */
    View viewMenuBCancel;

    View viewMenuBEdit;

    View viewMenuBSee;

    View viewMenuBBiaoti;

    View viewMenuBSet;

    View viewMenuBDelete;

    View viewMenuBData;

    View viewMenuBShare;

    View viewMenuBLink;

    View viewMenuBCode;

    protected ViewHolderBBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeat calls throw because target is null after the first unbind.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // This must run while target is still set, because clearViews nulls fields on it.
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      // Listener removal and field clearing alternate per entry. The order among entries has no
      // effect because none depends on another.
      viewMenuBCancel.setOnClickListener(null);
      target.tvMenuBCancel = null;
      viewMenuBEdit.setOnClickListener(null);
      target.tvMenuBEdit = null;
      viewMenuBSee.setOnClickListener(null);
      target.tvMenuBSee = null;
      viewMenuBBiaoti.setOnClickListener(null);
      target.tvMenuBBiaoti = null;
      viewMenuBSet.setOnClickListener(null);
      target.tvMenuBSet = null;
      viewMenuBDelete.setOnClickListener(null);
      target.tvMenuBDelete = null;
      // The container had no listener, so only its target field is cleared.
      target.llMenuLayout = null;
      viewMenuBData.setOnClickListener(null);
      target.tvMenuBData = null;
      viewMenuBShare.setOnClickListener(null);
      target.tvMenuBShare = null;
      viewMenuBLink.setOnClickListener(null);
      target.tvMenuBLink = null;
      viewMenuBCode.setOnClickListener(null);
      target.tvMenuBCode = null;
    }
  }
}
