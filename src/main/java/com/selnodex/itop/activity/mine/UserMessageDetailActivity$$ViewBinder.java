/*
 * Binds the host activity's toolbar views and content container to its fields and sends taps on
 * the back button to onClick. bind finds each id in source, casts the view, stores it on the
 * target and returns an ActivityBindings. That object's unbind clears the back button's listener
 * and then nulls each field, and it may run only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UserMessageDetailActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.UserMessageDetailActivity> implements ViewBinder<T> {
  protected ActivityBindings<T> createBinding(final T target) {
    return new ActivityBindings<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityBindings<T> unbinder = createBinding(target);
    View view;
    // The back button is bound first and its view is saved as clickView, because the local
    // variable view is reused for the lookups that follow.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each lookup throws when its id is missing, so every one of these toolbar ids and the
    // container id must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  public static class ActivityBindings<T extends com.selnodex.itop.activity.mine.UserMessageDetailActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ActivityBindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that was already released, so a second unbind fails with an
      // exception rather than nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(final T target) {
      // The listener is removed before the fields are nulled; clickView still refers to the button
      // even after returnBack is cleared.
      clickView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.container = null;
    }
  }
}
