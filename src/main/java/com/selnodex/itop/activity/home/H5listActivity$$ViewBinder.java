/*
 * Wires the views of H5listActivity once its layout is in place. bind looks up each required view
 * through the Finder, casts it into the matching activity field, and hooks a debounced click on
 * the toolbar right button to target.right(). bind returns a ViewBinderHolder that remembers the
 * target and that button. Calling unbind once nulls every bound field and detaches the click
 * listener; a second call throws.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class H5listActivity$$ViewBinder<T extends H5listActivity>
    implements ViewBinder<T> {

  /**
   * Each lookup gets a description of the field, plus the method for the toolbar button, which the
   * Finder puts in its error when the id is not found in source.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderHolder<T> holder = createHolder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = (View) finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
    target.goTop = finder.castView(view, R.id.go_top, "field 'goTop'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'right'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    // Kept on the holder, apart from the field, so clearViews can still reach the button to detach
    // its listener.
    holder.toolbarRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls right() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    return holder;
  }

  /**
   * Subclasses can override this to return their own holder, for example one whose clearViews also
   * clears extra fields.
   */
  protected ViewBinderHolder<T> createHolder(T target) {
    return new ViewBinderHolder<T>(target);
  }

  public static class ViewBinderHolder<T extends H5listActivity>
      implements Unbinder {
    /**
     * Set to null by unbind; the null is what makes a second unbind call throw.
     */
    private T target;

    View toolbarRightView;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass can change what is cleared through clearViews but cannot bypass the
     * once-only guard.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
      target.mToolbarRightImg = null;
      // Removes the listener that captured target, so the button no longer holds a reference to
      // the activity.
      toolbarRightView.setOnClickListener(null);
      target.mToolbarRightBtn = null;
      target.mToolbarTitle = null;
    }
  }
}
