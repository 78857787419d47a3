/*
 * Binds CustomThemeAdapter.ViewHolder's icon, name and container views by id, casting each into
 * the holder's field. bind returns an Unbinder that later nulls those same three fields. Unbinding
 * can happen once per bind.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CustomThemeAdapter$ViewHolder$$ViewBinder<T extends CustomThemeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CustomThemeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_menu, "field 'ivHomeMenu'");
    target.ivHomeMenu = finder.castView(view, R.id.iv_home_menu, "field 'ivHomeMenu'");
    view = finder.findRequiredView(source, R.id.tv_home_menu, "field 'tvHomeMenu'");
    target.tvHomeMenu = finder.castView(view, R.id.tv_home_menu, "field 'tvHomeMenu'");
    view = finder.findRequiredView(source, R.id.ll_home_menu_item, "field 'llHomeMenuItem'");
    target.llHomeMenuItem = finder.castView(view, R.id.ll_home_menu_item, "field 'llHomeMenuItem'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own Unbinder.
   */
  protected CustomThemeUnbinder<T> createUnbinder(T target) {
    return new CustomThemeUnbinder<T>(target);
  }

  public static class CustomThemeUnbinder<T extends CustomThemeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CustomThemeUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is cleared after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.ivHomeMenu = null;
      target.tvHomeMenu = null;
      target.llHomeMenuItem = null;
    }
  }
}
