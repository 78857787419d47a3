/*
 * Fills the three view fields of a menu row holder and clears them again. bind looks each id up
 * through the Finder and casts it to the field's type. The unbinder keeps the target until unbind
 * nulls the same three fields, and a second unbind throws IllegalStateException.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeMenuAdapter$ViewHolder$$ViewBinder<T extends HomeMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MenuViewUnbinder<T> unbinder = createBinding(target);
    target.ivHomeMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_home_menu, "field 'ivHomeMenu'"), R.id.iv_home_menu, "field 'ivHomeMenu'");
    target.tvHomeMenu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_menu, "field 'tvHomeMenu'"), R.id.tv_home_menu, "field 'tvHomeMenu'");
    target.llHomeMenuItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_home_menu_item, "field 'llHomeMenuItem'"), R.id.ll_home_menu_item, "field 'llHomeMenuItem'");
    return unbinder;
  }

  protected MenuViewUnbinder<T> createBinding(T target) {
    return new MenuViewUnbinder<>(target);
  }

  /** Simple unbinder that has a reference to the target view. */
  public static class MenuViewUnbinder<T extends HomeMenuAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected MenuViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns, or that field's view stays referenced after
     * unbind.
     */
    protected void clearFields(T target) {
      target.ivHomeMenu = null;
      target.tvHomeMenu = null;
      target.llHomeMenuItem = null;
    }
  }
}
