/*
 * Wires the views of a MyMaterialActivity to its fields, routes three of them to its onClick, and
 * returns an unbinder that undoes this. bind looks up each required view by id through the Finder,
 * casts it to the field's type and stores it on the target. The three clickable views are also
 * stored on the unbinder so their listeners can be removed later. createUnbinder is the hook bind
 * uses to make that unbinder, and unbind can run only once per bind because it nulls its target.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MyMaterialActivity$$ViewBinder<T extends MyMaterialActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    final MaterialUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that error message.
    View view = (View)finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onClick'");
    target.mToolbarRightBtn = ((LinearLayout)finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'"));
    // Keeping the view here lets clearViews remove its listener even after the activity field has
    // been nulled.
    unbinder.toolbarRightBtnView = view;
    // DebouncingOnClickListener calls doClick. All three listeners forward to the same
    // target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // target is declared final in bind so this anonymous listener can capture it.
        target.onClick(v);
      }
    });
    target.mToolbarRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'"), R.id.toolbar_right_img, "field 'mToolbarRightImg'"));
    target.mToolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'"));
    view = (View)finder.findRequiredView(source, R.id.ll_illustrations, "field 'mLlIllustrations' and method 'onClick'");
    target.mLlIllustrations = ((LinearLayout)finder.castView(view, R.id.ll_illustrations, "field 'mLlIllustrations'"));
    unbinder.illustrationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The underline views have no click binding and their field type is plain View, so castView is
    // not needed.
    target.mViewIllustrations = ((View)finder.findRequiredView(source, R.id.view_illustrations, "field 'mViewIllustrations'"));
    view = (View)finder.findRequiredView(source, R.id.ll_animation, "field 'mLlAnimation' and method 'onClick'");
    target.mLlAnimation = ((LinearLayout)finder.castView(view, R.id.ll_animation, "field 'mLlAnimation'"));
    unbinder.animationView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.mViewAnimation = ((View)finder.findRequiredView(source, R.id.view_animation, "field 'mViewAnimation'"));
    target.mViewpager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'"));
    return unbinder;
  }
  
  /**
   * Protected so a subclass binder can return a MaterialUnbinder subclass, for example one that
   * clears extra fields in clearViews.
   */
  protected MaterialUnbinder<T> createUnbinder(T target)
  {
    return new MaterialUnbinder<>(target);
  }
  
  public static class MaterialUnbinder<T extends MyMaterialActivity>
    implements Unbinder
  {
    /**
     * These package-private fields are set by bind. clearViews calls setOnClickListener(null) on
     * each of them, so all three must be set before unbind runs.
     */
    View animationView;
    View illustrationsView;
    private T target;
    View toolbarRightBtnView;
    
    protected MaterialUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // twice.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(this.target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the activity
      // reachable.
      this.target = null;
    }
    
    protected void clearViews(T activity)
    {
      // Listeners are removed through the saved views, not through activity fields, because those
      // fields are set to null in this same pass.
      this.toolbarRightBtnView.setOnClickListener(null);
      activity.mToolbarRightBtn = null;
      activity.mToolbarRightImg = null;
      activity.mToolbarTitle = null;
      this.illustrationsView.setOnClickListener(null);
      activity.mLlIllustrations = null;
      activity.mViewIllustrations = null;
      this.animationView.setOnClickListener(null);
      activity.mLlAnimation = null;
      activity.mViewAnimation = null;
      activity.mViewpager = null;
    }
  }
}
