/*
 * Wires the five widgets of a RewordListAdapter row into its ViewHolder. bind looks each one up by
 * id through the Finder, casts it, and stores it in the holder's field. It then returns a
 * ViewUnbinder that later nulls those same fields. The fields can be read only after bind has run,
 * and unbind succeeds only once.
 */
package com.selnodex.itop.adapter.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class RewordListAdapter$ViewHolder$$ViewBinder<T extends RewordListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
     ViewUnbinder<T> unbinder = createUnbinder(target);
     // Each lookup throws if the id is absent from source; the quoted field text only labels that
     // error. tvType is read from the tv_type_title id, so the field name and the id differ.
     target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
         R.id.tv_title, "field 'tvTitle'");
     target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
         R.id.tv_time, "field 'tvTime'");
     target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"),
         R.id.tv_money, "field 'tvMoney'");
     target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_title, "field 'tvType'"),
         R.id.tv_type_title, "field 'tvType'");
     target.itemRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_rl, "field 'itemRl'"),
         R.id.item_rl, "field 'itemRl'");
     return unbinder;
  }

  /**
   * Kept separate and protected so a subclass can return a ViewUnbinder subclass whose clearFields
   * also clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends RewordListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second unbind call fails here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tvTitle = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvType = null;
      target.itemRl = null;
    }
  }
}
