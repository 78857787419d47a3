/*
 * Connects a PlatformIngActivity's title, list container and order text to their views by id. It
 * also makes clicks on tv_platform call paatform. The clickable view is kept in the returned
 * holder, whose single-use unbind nulls the fields and removes the listener.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PlatformIngActivity$$ViewBinder<T extends PlatformIngActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createHolder(target);
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mLlAdd = finder.castView(finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'"), R.id.ll_add, "field 'mLlAdd'");
    target.mTvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
    View view;
    // This view has no activity field, so the holder keeps the only reference to it for unbinding.
    view = finder.findRequiredView(source, R.id.tv_platform, "method 'paatform'");
    holder.tvPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.paatform();
      }
    });
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the bound target and the view that got a click listener.
   */
  public static class BindingHolder<T extends PlatformIngActivity> implements Unbinder {

    /**
     * A null target means the bindings are already cleared, and a second unbind throws.
     */
    private T target;
    View tvPlatformView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitle = null;

      target.mLlAdd = null;

      target.mTvOrder = null;

      tvPlatformView.setOnClickListener(null);
    }
  }
}
