/*
 * Looks up each required view of a TagListActivity by resource id, casts it to the field's type
 * and stores it in that activity field. It then returns an unbinder that later sets the same seven
 * fields back to null. bind creates the unbinder before any lookup, and that unbinder's unbind may
 * succeed only once.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TagListActivity$$ViewBinder<T extends TagListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // If a required view is missing, the lookup throws. Fields assigned before it stay set, and no
    // unbinder is returned.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.goTop = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.go_top, "field 'goTop'"), R.id.go_top, "field 'goTop'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an ActivityUnbinder subclass whose clearFields also
   * handles extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity only until unbind. A null target marks that the bindings were already
   * cleared.
   */
  public static class ActivityUnbinder<T extends TagListActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets go of the activity and arms the guard above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind must also be cleared
     * here.
     */
    protected void clearFields(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
    }
  }
}
