/*
 * Looks up OtherUserSetTopActivity's tab strip and view pager, fails if either one is missing or
 * of the wrong type, and stores them in the activity's fields. Unbinding nulls both fields.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OtherUserSetTopActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.OtherUserSetTopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> bindings = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    return bindings;
  }

  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * No view here gets a listener, so the holder keeps only the target, which it uses to refuse a
   * second unbind.
   */
  public static class Bindings<T extends com.selnodex.itop.activity.mine.OtherUserSetTopActivity> implements Unbinder {
    private T target;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTabs = null;
      target.mViewpager = null;
    }
  }
}
