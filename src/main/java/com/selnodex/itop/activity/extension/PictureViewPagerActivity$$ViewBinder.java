/*
 * Connects a PictureViewPagerActivity to its layout: it stores the pager view in the activity's
 * mViewpager field and sends clicks on both toolbar_right_img and toolbar_right_btn to
 * onViewClicked with the clicked view. The returned BindingHolder keeps the two click views so
 * unbind can remove their listeners and clear the field, and unbind may run only once.
 */
package com.selnodex.itop.activity.extension;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PictureViewPagerActivity$$ViewBinder<T extends PictureViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder holder = createHolder(target);
    //noinspection unchecked,ResourceType
    target.mViewpager = ((ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'"));
    holder.firstClickView = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "method 'onViewClicked'");
    holder.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    holder.secondClickView = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "method 'onViewClicked'");
    holder.secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  public static class BindingHolder<T extends PictureViewPagerActivity> implements Unbinder {
    private T target;

    View firstClickView;

    View secondClickView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, and nulling target afterwards drops the holder's reference to
      // the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mViewpager = null;
      firstClickView.setOnClickListener(null);
      secondClickView.setOnClickListener(null);
    }
  }
}
