/*
 * Binds eleven views of the ViewHolderC menu, including the ll_menu_layout container. Each is
 * stored on a target field and forwards clicks to the target's onViewClicked through a debouncing
 * listener. Each listened view is also kept on a ViewHolderCBindings holder; unbind walks that
 * holder in bind order, removing each listener and nulling the matching target field. The cancel
 * entry is cast to TextView and the container to LinearLayout, while the numbered entries are
 * DrawableTextView.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class OpusDialogMenu$ViewHolderC$$ViewBinder<T extends OpusDialogMenu.ViewHolderC> implements ViewBinder<T>{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder must exist before the first lookup because every step below stores into it.
    ViewHolderCBindings<T> bindings = createBindings(target);

    // Source: com/selnodex/itop/activity/mine/opus/OpusDialogMenu$ViewHolderC
    View viewSource;

    // Field: tvMenuC1
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_1, "field 'tvMenuC1' and method 'onViewClicked'");
    // castView fails with a message naming tvMenuC1 if the found view is not a DrawableTextView,
    // so a change of widget class in the layout shows up at bind time rather than at first use.
    target.tvMenuC1 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_1, "field 'tvMenuC1'");
    bindings.viewMenuC1 = viewSource;
    // Each click is forwarded with the clicked view, and the target's switch on its id picks the
    // action.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC2
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_2, "field 'tvMenuC2' and method 'onViewClicked'");
    target.tvMenuC2 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_2, "field 'tvMenuC2'");
    bindings.viewMenuC2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC3
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_3, "field 'tvMenuC3' and method 'onViewClicked'");
    target.tvMenuC3 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_3, "field 'tvMenuC3'");
    bindings.viewMenuC3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC4
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_4, "field 'tvMenuC4' and method 'onViewClicked'");
    target.tvMenuC4 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_4, "field 'tvMenuC4'");
    bindings.viewMenuC4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC9
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_9, "field 'tvMenuC9' and method 'onViewClicked'");
    // tvMenuC9 is bound fifth, ahead of the container and entries five to eight. Each lookup
    // throws on its own, so this order only decides which failure surfaces first.
    target.tvMenuC9 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_9, "field 'tvMenuC9'");
    bindings.viewMenuC9 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: llMenuLayout
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.ll_menu_layout, "field 'llMenuLayout' and method 'onViewClicked'");
    // The container itself gets a listener, so a tap on its area outside the child entries also
    // reaches onViewClicked, carrying the container's id.
    target.llMenuLayout = (LinearLayout) finder.castView(viewSource, R.id.ll_menu_layout, "field 'llMenuLayout'");
    // Kept on the holder as viewMenuLayout so that unbind can remove the container's listener as
    // well.
    bindings.viewMenuLayout = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC5
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_5, "field 'tvMenuC5' and method 'onViewClicked'");
    target.tvMenuC5 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_5, "field 'tvMenuC5'");
    bindings.viewMenuC5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC6
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_6, "field 'tvMenuC6' and method 'onViewClicked'");
    target.tvMenuC6 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_6, "field 'tvMenuC6'");
    bindings.viewMenuC6 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC7
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_7, "field 'tvMenuC7' and method 'onViewClicked'");
    target.tvMenuC7 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_7, "field 'tvMenuC7'");
    bindings.viewMenuC7 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuC8
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_8, "field 'tvMenuC8' and method 'onViewClicked'");
    target.tvMenuC8 = (DrawableTextView) finder.castView(viewSource, R.id.tv_menu_c_8, "field 'tvMenuC8'");
    bindings.viewMenuC8 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Field: tvMenuCCancel
    // Method: onViewClicked
    viewSource = (View) finder.findRequiredView(source, R.id.tv_menu_c_cancel, "field 'tvMenuCCancel' and method 'onViewClicked'");
    // The cancel entry is a plain TextView, so its field type differs from the DrawableTextView
    // entries.
    target.tvMenuCCancel = (TextView) finder.castView(viewSource, R.id.tv_menu_c_cancel, "field 'tvMenuCCancel'");
    bindings.viewMenuCCancel = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Once bind returns, all eleven holder fields are set. clearViews depends on this because it
    // dereferences each one without a null check.
    return bindings;
  }

  protected ViewHolderCBindings<T> createBindings(T target) {
    return new ViewHolderCBindings<T>(target);
  }

  public static class ViewHolderCBindings<T extends OpusDialogMenu.ViewHolderC> implements Unbinder {
    private T target;

    View viewMenuC1;

    View viewMenuC2;

    View viewMenuC3;

    View viewMenuC4;

    View viewMenuC9;

    /**
     * Holder slot for the ll_menu_layout container, which is clickable in this menu.
     */
    View viewMenuLayout;

    View viewMenuC5;

    View viewMenuC6;

    View viewMenuC7;

    View viewMenuC8;

    View viewMenuCCancel;

    protected ViewHolderCBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling again throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews receives target before it is nulled because it writes null into the target's
      // view fields.
      clearViews(target);
      this.target = null;
    }

    /**
     * Pairs run in bind order. For the container, removing its listener means a tap outside the
     * entries no longer reaches the target.
     */
    protected void clearViews(T target) {
      viewMenuC1.setOnClickListener(null);
      target.tvMenuC1 = null;
      viewMenuC2.setOnClickListener(null);
      target.tvMenuC2 = null;
      viewMenuC3.setOnClickListener(null);
      target.tvMenuC3 = null;
      viewMenuC4.setOnClickListener(null);
      target.tvMenuC4 = null;
      viewMenuC9.setOnClickListener(null);
      target.tvMenuC9 = null;
      viewMenuLayout.setOnClickListener(null);
      target.llMenuLayout = null;
      viewMenuC5.setOnClickListener(null);
      target.tvMenuC5 = null;
      viewMenuC6.setOnClickListener(null);
      target.tvMenuC6 = null;
      viewMenuC7.setOnClickListener(null);
      target.tvMenuC7 = null;
      viewMenuC8.setOnClickListener(null);
      target.tvMenuC8 = null;
      viewMenuCCancel.setOnClickListener(null);
      target.tvMenuCCancel = null;
    }
  }
}
