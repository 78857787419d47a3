/*
 * Looks up the six views of a capital list row inside the given source and stores them in the
 * holder's fields. It returns an unbinder that later sets those same fields back to null. bind
 * first obtains the unbinder from createUnbinder. It then pairs each findRequiredView with
 * castView, so a missing id or a view of the wrong type is reported with the quoted field name.
 * The unbinder holds the target only until unbind runs, and a second unbind throws instead of
 * clearing again.
 */
package com.selnodex.itop.adapter.myWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CapitalAdapter$ViewHolder$$ViewBinder<T extends CapitalAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder; it is built before
    // any lookup and returned unchanged after all six fields are set.
    CapitalViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_select, "field 'CbSelect'");
    target.CbSelect = finder.castView(view, R.id.cb_select, "field 'CbSelect'");
    view = finder.findRequiredView(source, R.id.assets_name, "field 'assetsName'");
    target.assetsName = finder.castView(view, R.id.assets_name, "field 'assetsName'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'mTvDatetime'");
    target.mTvDatetime = finder.castView(view, R.id.tv_datetime, "field 'mTvDatetime'");
    view = finder.findRequiredView(source, R.id.iv_assets, "field 'ivAssets'");
    target.ivAssets = finder.castView(view, R.id.iv_assets, "field 'ivAssets'");
    view = finder.findRequiredView(source, R.id.rl_product_item, "field 'rlProductItem'");
    target.rlProductItem = finder.castView(view, R.id.rl_product_item, "field 'rlProductItem'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'mLlProductItem'");
    target.mLlProductItem = finder.castView(view, R.id.ll_product_item, "field 'mLlProductItem'");
    return unbinder;
  }

  protected CapitalViewUnbinder<T> createUnbinder(T target) {
    return new CapitalViewUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the holder so that unbind can null the fields bind filled.
   */
  public static class CapitalViewUnbinder<T extends CapitalAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CapitalViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, because the last step below drops the
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, so the holder no longer references the
     * row's views.
     */
    protected void resetFields(T target) {
      target.CbSelect = null;
      target.assetsName = null;
      target.mTvDatetime = null;
      target.ivAssets = null;
      target.rlProductItem = null;
      target.mLlProductItem = null;
    }
  }
}
