/*
 * Connects the ten view fields of a SearchRecomentRecyclerViewAdapter.ViewHolder to views in its
 * row layout, and later clears them. bind resolves each id against source through the Finder,
 * casts and assigns the view, and returns a ViewHolderUnbinder for that holder. unbind nulls the
 * same ten fields and forgets the target, so later calls throw IllegalStateException. Every lookup
 * is required, so a layout that lacks any of these ids fails when bind runs.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchRecomentRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends SearchRecomentRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The title is looked up by R.id.tv_title, which follows
    // the generated id for this layout's title view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_home_mall, "field 'ivHomeMall'");
    target.ivHomeMall = finder.castView(view, R.id.iv_home_mall, "field 'ivHomeMall'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'");
    target.tvWrite = finder.castView(view, R.id.tv_write, "field 'tvWrite'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
    target.llWrite = finder.castView(view, R.id.ll_write, "field 'llWrite'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // llItem is the row container that bindNewsItem attaches its click listener to, so it must
    // resolve to a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears additional fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends SearchRecomentRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The repeat guard: target is null only after a previous unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigns, so none of them keeps a view reference
     * after unbind.
     */
    protected void unbindFields(T target) {
      target.tvTitle = null;
      target.ivHomeMall = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      target.llLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.tvTime = null;
      target.llItem = null;
    }
  }
}
