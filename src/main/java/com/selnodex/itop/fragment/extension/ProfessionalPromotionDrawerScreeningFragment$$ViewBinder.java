/*
 * Connects the fragment's drawer layout to its fields and its click handler. bind looks up each
 * required view by resource id and casts it into the matching field of the target. For the six
 * clickable text views it also attaches a debouncing listener that forwards to target.onClick, and
 * it keeps those views in the Bindings object it returns. Calling unbind on that object removes
 * the listeners and nulls every bound field, and it may be called only once per bind.
 */
package com.selnodex.itop.fragment.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ProfessionalPromotionDrawerScreeningFragment$$ViewBinder<T extends ProfessionalPromotionDrawerScreeningFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a description string that Butter Knife puts in the error it raises when a
   * required view is absent, so a missing id fails here instead of leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_reset_tv, "field 'drawerResetTv' and method 'onClick'");
    target.drawerResetTv = finder.castView(view, R.id.drawer_reset_tv, "field 'drawerResetTv'");
    // The uncast view is kept so unbindViews can remove its listener; the typed field on the
    // target is nulled separately.
    unbinder.resetView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap on reset or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_confirm_tv, "field 'drawerConfirmTv' and method 'onClick'");
    target.drawerConfirmTv = finder.castView(view, R.id.drawer_confirm_tv, "field 'drawerConfirmTv'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // The title labels and the four recycler views get no listener, so they have no entry in
    // Bindings and only their target fields are nulled.
    view = finder.findRequiredView(source, R.id.tv_type_title1, "field 'tvTypeTitle1'");
    target.tvTypeTitle1 = finder.castView(view, R.id.tv_type_title1, "field 'tvTypeTitle1'");
    view = finder.findRequiredView(source, R.id.tv_type_all1, "field 'tvTypeAll1' and method 'onClick'");
    target.tvTypeAll1 = finder.castView(view, R.id.tv_type_all1, "field 'tvTypeAll1'");
    unbinder.allTypeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.tv_type_title2, "field 'tvTypeTitle2'");
    target.tvTypeTitle2 = finder.castView(view, R.id.tv_type_title2, "field 'tvTypeTitle2'");
    view = finder.findRequiredView(source, R.id.tv_type_all2, "field 'tvTypeAll2' and method 'onClick'");
    target.tvTypeAll2 = finder.castView(view, R.id.tv_type_all2, "field 'tvTypeAll2'");
    unbinder.allTypeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.tv_type_title3, "field 'tvTypeTitle3'");
    target.tvTypeTitle3 = finder.castView(view, R.id.tv_type_title3, "field 'tvTypeTitle3'");
    view = finder.findRequiredView(source, R.id.tv_type_all3, "field 'tvTypeAll3' and method 'onClick'");
    target.tvTypeAll3 = finder.castView(view, R.id.tv_type_all3, "field 'tvTypeAll3'");
    unbinder.allTypeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
    view = finder.findRequiredView(source, R.id.tv_type_title4, "field 'tvTypeTitle4'");
    target.tvTypeTitle4 = finder.castView(view, R.id.tv_type_title4, "field 'tvTypeTitle4'");
    view = finder.findRequiredView(source, R.id.tv_type_all4, "field 'tvTypeAll4' and method 'onClick'");
    target.tvTypeAll4 = finder.castView(view, R.id.tv_type_all4, "field 'tvTypeAll4'");
    unbinder.allTypeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview4, "field 'recyclerview4'");
    target.recyclerview4 = finder.castView(view, R.id.recyclerview4, "field 'recyclerview4'");
    // The returned Bindings is the only handle that can undo this bind.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own Bindings subclass with extra fields.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  /** Simple unbinder that nulls the specified target's references. */
  public static class Bindings<T extends ProfessionalPromotionDrawerScreeningFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks these bindings as already cleared.
     */
    private T target;

    /**
     * These six fields hold the views that got a click listener in bind, kept only so their
     * listeners can be removed again.
     */
    View resetView;
    View confirmView;
    View allTypeView1;
    View allTypeView2;
    View allTypeView3;
    View allTypeView4;

    protected Bindings(T target) {
      this.target = target;
    }

    /**
     * Final so the clear-once check cannot be bypassed: a second call throws IllegalStateException
     * instead of touching views that were already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Runs with the target captured before unbind nulls the field, and expects bind to have set
     * all six stored views. Each listener is cleared next to the nulling of its field.
     */
    protected void unbindViews(T target) {
      resetView.setOnClickListener(null);
      target.drawerResetTv = null;
      confirmView.setOnClickListener(null);
      target.drawerConfirmTv = null;
      target.tvTypeTitle1 = null;
      allTypeView1.setOnClickListener(null);
      target.tvTypeAll1 = null;
      target.recyclerview1 = null;
      target.tvTypeTitle2 = null;
      allTypeView2.setOnClickListener(null);
      target.tvTypeAll2 = null;
      target.recyclerview2 = null;
      target.tvTypeTitle3 = null;
      allTypeView3.setOnClickListener(null);
      target.tvTypeAll3 = null;
      target.recyclerview3 = null;
      target.tvTypeTitle4 = null;
      allTypeView4.setOnClickListener(null);
      target.tvTypeAll4 = null;
      target.recyclerview4 = null;
    }
  }
}
