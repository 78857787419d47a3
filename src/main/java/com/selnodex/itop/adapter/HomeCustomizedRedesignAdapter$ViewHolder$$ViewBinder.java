/*
 * Wires each view field of the home demand-list row holder to its view in the row layout, and
 * returns an unbinder that nulls those same fields again. bind looks up each id in source through
 * the Finder, which fails when a required view is absent, then casts the view to the field's
 * declared type before assigning it. createUnbinder runs first, so the unbinder holds the target
 * before any field is set. The fifteen fields set in bind are the fifteen cleared in clearFields,
 * so a field added to one must be added to the other.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a HomeCustomizedRedesignAdapter.ViewHolder; the bounded type parameter lets a subclass of
 * that holder reuse this binder.
 */
public class HomeCustomizedRedesignAdapter$ViewHolder$$ViewBinder<T extends HomeCustomizedRedesignAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Views are looked up in the order written; if an id is missing or has the wrong type, the
   * exception stops binding partway, leaving earlier fields assigned and later ones untouched.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // The description string given to both calls names the field in the error raised when the view
    // is missing or of another type.
    target.ivHomeCustomizedRedesignHead = (ImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.iv_home_customized_redesign_head, "field 'ivHomeCustomizedRedesignHead'"),
        R.id.iv_home_customized_redesign_head, "field 'ivHomeCustomizedRedesignHead'");
    target.ivHomeCustomizedRedesignName = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.iv_home_customized_redesign_name, "field 'ivHomeCustomizedRedesignName'"),
        R.id.iv_home_customized_redesign_name, "field 'ivHomeCustomizedRedesignName'");
    target.ivHomeCustomizedRedesignCover = (ImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.iv_home_customized_redesign_cover, "field 'ivHomeCustomizedRedesignCover'"),
        R.id.iv_home_customized_redesign_cover, "field 'ivHomeCustomizedRedesignCover'");
    // demandTender takes the view with the tag id rather than an id of its own name; the adapter
    // sets its background to show the demand status.
    target.demandTender = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_tag, "field 'demandTender'"),
        R.id.tv_home_customized_redesign_tag, "field 'demandTender'");
    target.tvHomeCustomizedRedesignTitle = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_title, "field 'tvHomeCustomizedRedesignTitle'"),
        R.id.tv_home_customized_redesign_title, "field 'tvHomeCustomizedRedesignTitle'");
    target.tvHomeCustomizedRedesignDescribe = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_describe, "field 'tvHomeCustomizedRedesignDescribe'"),
        R.id.tv_home_customized_redesign_describe, "field 'tvHomeCustomizedRedesignDescribe'");
    target.yushua = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.yushua, "field 'yushua'"),
        R.id.yushua, "field 'yushua'");
    target.tvHomeCustomizedRedesignPrice = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_price, "field 'tvHomeCustomizedRedesignPrice'"),
        R.id.tv_home_customized_redesign_price, "field 'tvHomeCustomizedRedesignPrice'");
    target.tvHomeCustomizedRedesignAddress = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_address, "field 'tvHomeCustomizedRedesignAddress'"),
        R.id.tv_home_customized_redesign_address, "field 'tvHomeCustomizedRedesignAddress'");
    target.tvHomeCustomizedRedesignTime = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_time, "field 'tvHomeCustomizedRedesignTime'"),
        R.id.tv_home_customized_redesign_time, "field 'tvHomeCustomizedRedesignTime'");
    target.tvHomeCustomizedRedesignBrowse = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_browse, "field 'tvHomeCustomizedRedesignBrowse'"),
        R.id.tv_home_customized_redesign_browse, "field 'tvHomeCustomizedRedesignBrowse'");
    target.tvHomeCustomizedRedesignTender = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_tender, "field 'tvHomeCustomizedRedesignTender'"),
        R.id.tv_home_customized_redesign_tender, "field 'tvHomeCustomizedRedesignTender'");
    target.tvHomeCustomizedRedesignCount = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_count, "field 'tvHomeCustomizedRedesignCount'"),
        R.id.tv_home_customized_redesign_count, "field 'tvHomeCustomizedRedesignCount'");
    // The cast requires the element at this id in the row layout to be a RecyclerView, since the
    // adapter attaches the nested bidder list to it.
    target.rlHomeCustomRequirements = (RecyclerView) finder.castView((View) finder.findRequiredView(
        source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'"),
        R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    target.tvHomeCustomizedRedesignBtn = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_home_customized_redesign_btn, "field 'tvHomeCustomizedRedesignBtn'"),
        R.id.tv_home_customized_redesign_btn, "field 'tvHomeCustomizedRedesignBtn'");
    // Returned so the caller can later clear every bound field through unbind.
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass binder can supply an unbinder that clears extra
   * fields as well.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind; a null target marks bindings that are already cleared.
   */
  public static class ViewHolderUnbinder<T extends HomeCustomizedRedesignAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the null check or the reset; a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same fifteen fields that bind assigned, so the holder no longer references the
     * row's views.
     */
    protected void clearFields(T target) {
      target.ivHomeCustomizedRedesignHead = null;
      target.ivHomeCustomizedRedesignName = null;
      target.ivHomeCustomizedRedesignCover = null;
      target.demandTender = null;
      target.tvHomeCustomizedRedesignTitle = null;
      target.tvHomeCustomizedRedesignDescribe = null;
      target.yushua = null;
      target.tvHomeCustomizedRedesignPrice = null;
      target.tvHomeCustomizedRedesignAddress = null;
      target.tvHomeCustomizedRedesignTime = null;
      target.tvHomeCustomizedRedesignBrowse = null;
      target.tvHomeCustomizedRedesignTender = null;
      target.tvHomeCustomizedRedesignCount = null;
      target.rlHomeCustomRequirements = null;
      target.tvHomeCustomizedRedesignBtn = null;
    }
  }
}
