/*
 * Binds the fourteen row views of a PersonalZiXunViewAdapter.ViewHolder from a source by resource
 * id, and later clears them. bind looks up each required view through the Finder, casts it to the
 * field's declared type and stores it on the target. It then returns an unbinder, made by
 * createUnbinder, that holds the same target. Calling unbind on that object nulls every bound
 * field once and then drops its target, so a second call fails instead of clearing again.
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

public class PersonalZiXunViewAdapter$ViewHolder$$ViewBinder<T extends PersonalZiXunViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target. The same
    // object is returned once all fourteen fields are assigned.
    PersonalZiXunViewAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // tvTitle is looked up by R.id.tv_title, like the others.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Each field takes two steps, a required lookup and then a cast. The description string is
    // passed to both so that a failure can name the field concerned.
    view = finder.findRequiredView(source, R.id.iv_home_mall, "field 'ivHomeMall'");
    // castView returns the view typed as the target field, here an ImageView. The three image
    // fields differ only in their ids.
    target.ivHomeMall = finder.castView(view, R.id.iv_home_mall, "field 'ivHomeMall'");
    view = finder.findRequiredView(source, R.id.iv_home_mall1, "field 'ivHomeMall1'");
    target.ivHomeMall1 = finder.castView(view, R.id.iv_home_mall1, "field 'ivHomeMall1'");
    view = finder.findRequiredView(source, R.id.iv_home_mall2, "field 'ivHomeMall2'");
    target.ivHomeMall2 = finder.castView(view, R.id.iv_home_mall2, "field 'ivHomeMall2'");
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
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'");
    target.tvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'tvCheckStatus'");
    view = finder.findRequiredView(source, R.id.ll_iv, "field 'llIv'");
    // llIv is the last lookup. It is the image container whose height PersonalZiXunViewAdapter
    // changes on every bind.
    target.llIv = finder.castView(view, R.id.ll_iv, "field 'llIv'");
    return viewBinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own unbinder. Whatever it returns is
   * the object bind hands back.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind. After the first unbind it holds null, which the null
   * check uses to detect a repeated call.
   */
  public static class ViewHolderUnbinder<T extends PersonalZiXunViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after clearing, a second unbind on the same object lands
      // here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * This must name exactly the fields that bind assigns. A field set in bind but left out here
     * would keep its view referenced after unbind.
     */
    protected void clearBindings(T target) {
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
      target.llIv = null;
    }
  }
}
