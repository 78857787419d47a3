/*
 * Binds ShareMenuDialog.ViewHolder to its inflated layout for ButterKnife. bind looks up each
 * required view by id and casts the ones that have holder fields into those fields. It gives every
 * clickable view a debounced listener that forwards to the holder's single onViewClicked. It also
 * records each clickable view in a ViewUnbinder, whose unbind can run once: it detaches those
 * listeners and nulls the holder fields.
 */
package com.selnodex.itop.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the share dialog's views and click handlers to its view holder.
 *
 * @param <T> The view holder type that will be bound to.
 */
public class ShareMenuDialog$ViewHolder$$ViewBinder<T extends ShareMenuDialog.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is wired; unbind later needs these references to remove the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View viewWx;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method in that error, so a layout missing any of these ids fails during bind
    // rather than on first use.
    viewWx = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = finder.castView(viewWx, R.id.iv_wx, "field 'ivWx'");
    unbinder.viewWx = viewWx;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; every
    // listener in this method calls the same onViewClicked, which tells the rows apart by view id.
    viewWx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View viewWx2;
    viewWx2 = finder.findRequiredView(source, R.id.iv_wx2, "field 'ivWx2' and method 'onViewClicked'");
    target.ivWx2 = finder.castView(viewWx2, R.id.iv_wx2, "field 'ivWx2'");
    unbinder.viewWx2 = viewWx2;
    viewWx2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View viewQq1;
    viewQq1 = finder.findRequiredView(source, R.id.iv_qq1, "field 'ivQq1' and method 'onViewClicked'");
    target.ivQq1 = finder.castView(viewQq1, R.id.iv_qq1, "field 'ivQq1'");
    unbinder.viewQq1 = viewQq1;
    viewQq1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View viewQq2;
    viewQq2 = finder.findRequiredView(source, R.id.iv_qq2, "field 'ivQq2' and method 'onViewClicked'");
    target.ivQq2 = finder.castView(viewQq2, R.id.iv_qq2, "field 'ivQq2'");
    unbinder.viewQq2 = viewQq2;
    viewQq2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views only fill holder fields and take no clicks, so the unbinder keeps no
    // reference to them.
    target.ivQqShare = finder.castView(finder.findRequiredView(source, R.id.iv_qq_share, "field 'ivQqShare'"), R.id.iv_qq_share, "field 'ivQqShare'");
    target.tvQqShare = finder.castView(finder.findRequiredView(source, R.id.tv_qq_share, "field 'tvQqShare'"), R.id.tv_qq_share, "field 'tvQqShare'");
    View viewShareQr;
    viewShareQr = finder.findRequiredView(source, R.id.ll_share_qr, "field 'mLlSahreQr' and method 'onViewClicked'");
    target.mLlSahreQr = finder.castView(viewShareQr, R.id.ll_share_qr, "field 'mLlSahreQr'");
    unbinder.viewShareQr = viewShareQr;
    viewShareQr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View viewShareCopy;
    viewShareCopy = finder.findRequiredView(source, R.id.ll_share_copy, "field 'mLlSahreCopy' and method 'onViewClicked'");
    target.mLlSahreCopy = finder.castView(viewShareCopy, R.id.ll_share_copy, "field 'mLlSahreCopy'");
    unbinder.viewShareCopy = viewShareCopy;
    viewShareCopy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = finder.castView(finder.findRequiredView(source, R.id.ll_share, "field 'llShare'"), R.id.ll_share, "field 'llShare'");
    View viewCancelShare;
    // The cancel and webio views have no holder field; they are looked up only to attach the click
    // listener and are kept so unbind can remove it.
    viewCancelShare = finder.findRequiredView(source, R.id.tv_cance_share, "method 'onViewClicked'");
    unbinder.viewCancelShare = viewCancelShare;
    viewCancelShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View viewShareWeibo;
    viewShareWeibo = finder.findRequiredView(source, R.id.ll_share_webio, "method 'onViewClicked'");
    unbinder.viewShareWeibo = viewShareWeibo;
    viewShareWeibo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory; bind fills the view fields of whatever instance this returns, so a
   * subclass must return a ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder and the clickable views so the bindings can be cleared once.
   */
  public static class ViewUnbinder<T extends ShareMenuDialog.ViewHolder> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T holder;

    View viewWx;

    View viewWx2;

    View viewQq1;

    View viewQq2;

    View viewShareQr;

    View viewShareCopy;

    View viewCancelShare;

    View viewShareWeibo;

    protected ViewUnbinder(T target) {
      this.holder = target;
    }

    @Override
    public final void unbind() {
      T target = this.holder;
      // A second unbind throws IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that step throws, the holder stays set.
      this.holder = null;
    }

    protected void unbind(T target) {
      // Each clickable view loses its listener, which held the holder through the anonymous class,
      // and the matching holder field is nulled; the cancel and webio views only lose their
      // listener, since they have no field.
      viewWx.setOnClickListener(null);
      target.ivWx = null;
      viewWx2.setOnClickListener(null);
      target.ivWx2 = null;
      viewQq1.setOnClickListener(null);
      target.ivQq1 = null;
      viewQq2.setOnClickListener(null);
      target.ivQq2 = null;
      target.ivQqShare = null;
      target.tvQqShare = null;
      viewShareQr.setOnClickListener(null);
      target.mLlSahreQr = null;
      viewShareCopy.setOnClickListener(null);
      target.mLlSahreCopy = null;
      target.llShare = null;
      viewCancelShare.setOnClickListener(null);
      viewShareWeibo.setOnClickListener(null);
    }
  }
}
