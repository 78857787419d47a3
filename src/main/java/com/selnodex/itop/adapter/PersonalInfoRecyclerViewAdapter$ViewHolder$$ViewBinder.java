/*
 * Fills the view fields of the personal-info list row holder from its row view, and clears them
 * again later. bind looks up thirteen views by resource id in the source, casts each one to its
 * field's widget type and stores it on the target. It then returns an unbinder created for that
 * same target. The unbinder holds the target until unbind is called once; unbind nulls every field
 * that bind set and drops its own reference, so a second call fails.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PersonalInfoRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends PersonalInfoRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup below
    // succeeds. A missing or mistyped view stops binding with an exception partway through, and
    // the fields assigned before it stay assigned.
    ViewHolderUnbinder<T> viewHolderUnbinder = createUnbinder(target);
    target.tvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivHomeMall = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_home_mall, "field 'ivHomeMall'"), R.id.iv_home_mall, "field 'ivHomeMall'");
    target.ivHomeMall1 = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_home_mall1, "field 'ivHomeMall1'"), R.id.iv_home_mall1, "field 'ivHomeMall1'");
    target.ivHomeMall2 = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_home_mall2, "field 'ivHomeMall2'"), R.id.iv_home_mall2, "field 'ivHomeMall2'");
    target.tvRead = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.llRead = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
    target.tvLike = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.llLike = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
    target.tvWrite = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
    target.llWrite = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
    target.tvTime = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.llItem = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    target.tvCheckStatus = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'"), R.id.tv_check_status, "field 'tvCheckStatus'");
    return viewHolderUnbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder type, for example one whose
   * releaseViews also clears extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends PersonalInfoRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target below is what makes this check fire on any later call, so each
      // unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field added to bind but not here keeps its
     * view referenced after unbind.
     */
    protected void releaseViews(T target) {
      target.tvTitle = null;
      target.ivHomeMall = null;
      target.ivHomeMall1 = null;
      target.ivHomeMall2 = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      target.llLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.tvTime = null;
      target.llItem = null;
      target.tvCheckStatus = null;
    }
  }
}
