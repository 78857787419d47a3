/*
 * Finds the single text view of a popup list row and stores it in the holder's tvName. It returns
 * an unbinder that later sets that field back to null. A missing or wrongly typed view is reported
 * with the quoted field name, and calling unbind a second time throws.
 */
package com.selnodex.itop.adapter.opus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class LeaveInformationPopuWindowAdapter$ViewHolder$$ViewBinder<T extends LeaveInformationPopuWindowAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookup and returned after tvName is set.
    LeaveInformationViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.liformation_list_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.liformation_list_tv, "field 'tvName'");
    return unbinder;
  }

  protected LeaveInformationViewUnbinder<T> createUnbinder(T target) {
    return new LeaveInformationViewUnbinder<T>(target);
  }

  public static class LeaveInformationViewUnbinder<T extends LeaveInformationPopuWindowAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected LeaveInformationViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Null means the bindings were already cleared by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    protected void resetFields(T target) {
      target.tvName = null;
    }
  }
}
