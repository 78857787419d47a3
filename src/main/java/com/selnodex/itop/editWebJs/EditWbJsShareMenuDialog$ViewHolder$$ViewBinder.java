/*
 * Connects the share dialog's ViewHolder to its inflated layout. bind looks up each required view
 * by id, stores the typed view in the holder's field, and sends clicks on eight views to the
 * holder's single onViewClicked through debouncing listeners. The returned ViewBindingHolder keeps
 * every view that got a listener, so unbind can later detach those listeners and null the holder's
 * fields. Each bind result can be unbound once; a second unbind throws.
 */
package com.selnodex.itop.editWebJs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Generic over the holder type, so any subclass of EditWbJsShareMenuDialog.ViewHolder can be bound
 * with the same field and listener wiring.
 */
public class EditWbJsShareMenuDialog$ViewHolder$$ViewBinder<T extends EditWbJsShareMenuDialog.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ViewBindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description text names the
    // field and method so that failure says what was being bound.
    view = (View) finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = (LinearLayout) finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    unbinder.ivWxView = view;
    // The debouncing listener drops taps that arrive before its reset after the previous tap, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_wx2, "field 'ivWx2' and method 'onViewClicked'");
    target.ivWx2 = (LinearLayout) finder.castView(view, R.id.iv_wx2, "field 'ivWx2'");
    unbinder.ivWx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qq1, "field 'ivQq1' and method 'onViewClicked'");
    target.ivQq1 = (LinearLayout) finder.castView(view, R.id.iv_qq1, "field 'ivQq1'");
    unbinder.ivQq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qq2, "field 'ivQq2' and method 'onViewClicked'");
    target.ivQq2 = (LinearLayout) finder.castView(view, R.id.iv_qq2, "field 'ivQq2'");
    unbinder.ivQq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The QQ share icon and label are only stored as fields and get no listener, so the unbinder
    // keeps no reference to them.
    view = (View) finder.findRequiredView(source, R.id.iv_qq_share, "field 'ivQqShare'");
    target.ivQqShare = (ImageView) finder.castView(view, R.id.iv_qq_share, "field 'ivQqShare'");
    view = (View) finder.findRequiredView(source, R.id.tv_qq_share, "field 'tvQqShare'");
    target.tvQqShare = (TextView) finder.castView(view, R.id.tv_qq_share, "field 'tvQqShare'");
    view = (View) finder.findRequiredView(source, R.id.ll_share_qr, "field 'mLlSahreQr' and method 'onViewClicked'");
    target.mLlSahreQr = (LinearLayout) finder.castView(view, R.id.ll_share_qr, "field 'mLlSahreQr'");
    unbinder.qrShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share_copy, "field 'mLlSahreCopy' and method 'onViewClicked'");
    target.mLlSahreCopy = (LinearLayout) finder.castView(view, R.id.ll_share_copy, "field 'mLlSahreCopy'");
    unbinder.copyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    // The cancel view and the Weibo row have a click listener but no holder field, so only the
    // unbinder keeps them, and only to clear their listeners.
    view = (View) finder.findRequiredView(source, R.id.tv_cance_share, "method 'onViewClicked'");
    unbinder.cancelShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share_webio, "method 'onViewClicked'");
    unbinder.webShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own ViewBindingHolder subclass.
   */
  protected ViewBindingHolder<T> createUnbinder(T target) {
    return new ViewBindingHolder<T>(target);
  }

  public static class ViewBindingHolder<T extends EditWbJsShareMenuDialog.ViewHolder> implements Unbinder {
    /**
     * A null holder marks the bindings as already cleared.
     */
    private T holder;

    View ivWxView;

    View ivWx2View;

    View ivQq1View;

    View ivQq2View;

    View qrShareView;

    View copyShareView;

    View cancelShareView;

    View webShareView;

    protected ViewBindingHolder(T target) {
      holder = target;
    }

    /**
     * Final, so the one-shot check cannot be bypassed. The holder reference is cleared only after
     * the fields and listeners are released.
     */
    @Override
    public final void unbind() {
      if (holder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(holder);
      holder = null;
    }

    /**
     * Releases in bind order: each stored view loses its listener, and each bound field on the
     * target is set to null, including fields that never had a listener.
     */
    protected void unbind(T target) {
      ivWxView.setOnClickListener(null);
      target.ivWx = null;

      ivWx2View.setOnClickListener(null);
      target.ivWx2 = null;

      ivQq1View.setOnClickListener(null);
      target.ivQq1 = null;

      ivQq2View.setOnClickListener(null);
      target.ivQq2 = null;
      target.ivQqShare = null;
      target.tvQqShare = null;

      qrShareView.setOnClickListener(null);
      target.mLlSahreQr = null;

      copyShareView.setOnClickListener(null);
      target.mLlSahreCopy = null;
      target.llShare = null;

      cancelShareView.setOnClickListener(null);
      webShareView.setOnClickListener(null);
    }
  }
}
