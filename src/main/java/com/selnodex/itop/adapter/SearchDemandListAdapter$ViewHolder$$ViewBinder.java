/*
 * Fills each view field of a SearchDemandListAdapter.ViewHolder by finding its id in the source
 * and casting the view to the field's type, then returns an unbinder that clears those same
 * fields. bind first gets the unbinder from createUnbinder, then assigns fifteen fields in order,
 * then returns it. ViewHolderUnbinder keeps the holder until unbind, which nulls the fields and
 * drops its reference, so a second unbind call fails. The fields assigned in bind and cleared in
 * unbindViews must stay in step with the @BindView fields on the holder.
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
 * T is bounded by the holder type so the binder can write the holder's package-private view fields
 * directly from this package.
 */
public class SearchDemandListAdapter$ViewHolder$$ViewBinder<T extends SearchDemandListAdapter.ViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made before any lookup, but the caller only receives it if all fifteen
    // lookups succeed; a failing lookup leaves earlier fields already assigned.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);

    // Each assignment finds the view by id, then casts it to the field's type; the "field '...'"
    // text names the field in the error message if the view is absent or of the wrong type.
    target.ivHomeCustomizedRedesignHead = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_home_customized_redesign_head, "field 'ivHomeCustomizedRedesignHead'"), R.id.iv_home_customized_redesign_head, "field 'ivHomeCustomizedRedesignHead'"));
    target.ivHomeCustomizedRedesignName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.iv_home_customized_redesign_name, "field 'ivHomeCustomizedRedesignName'"), R.id.iv_home_customized_redesign_name, "field 'ivHomeCustomizedRedesignName'"));
    target.ivHomeCustomizedRedesignCover = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_home_customized_redesign_cover, "field 'ivHomeCustomizedRedesignCover'"), R.id.iv_home_customized_redesign_cover, "field 'ivHomeCustomizedRedesignCover'"));
    // demandTender is bound to the tag view's id; the separate tender text view is
    // tvHomeCustomizedRedesignTender further down.
    target.demandTender = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_tag, "field 'demandTender'"), R.id.tv_home_customized_redesign_tag, "field 'demandTender'"));
    target.tvHomeCustomizedRedesignTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_title, "field 'tvHomeCustomizedRedesignTitle'"), R.id.tv_home_customized_redesign_title, "field 'tvHomeCustomizedRedesignTitle'"));
    target.tvHomeCustomizedRedesignDescribe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_describe, "field 'tvHomeCustomizedRedesignDescribe'"), R.id.tv_home_customized_redesign_describe, "field 'tvHomeCustomizedRedesignDescribe'"));
    target.yushua = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.yushua, "field 'yushua'"), R.id.yushua, "field 'yushua'"));
    target.tvHomeCustomizedRedesignPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_price, "field 'tvHomeCustomizedRedesignPrice'"), R.id.tv_home_customized_redesign_price, "field 'tvHomeCustomizedRedesignPrice'"));
    target.tvHomeCustomizedRedesignAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_address, "field 'tvHomeCustomizedRedesignAddress'"), R.id.tv_home_customized_redesign_address, "field 'tvHomeCustomizedRedesignAddress'"));
    target.tvHomeCustomizedRedesignTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_time, "field 'tvHomeCustomizedRedesignTime'"), R.id.tv_home_customized_redesign_time, "field 'tvHomeCustomizedRedesignTime'"));
    target.tvHomeCustomizedRedesignBrowse = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_browse, "field 'tvHomeCustomizedRedesignBrowse'"), R.id.tv_home_customized_redesign_browse, "field 'tvHomeCustomizedRedesignBrowse'"));
    target.tvHomeCustomizedRedesignTender = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_tender, "field 'tvHomeCustomizedRedesignTender'"), R.id.tv_home_customized_redesign_tender, "field 'tvHomeCustomizedRedesignTender'"));
    target.tvHomeCustomizedRedesignCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_count, "field 'tvHomeCustomizedRedesignCount'"), R.id.tv_home_customized_redesign_count, "field 'tvHomeCustomizedRedesignCount'"));
    // The only non-TextView or ImageView lookup: the nested RecyclerView that the adapter fills
    // with bidders.
    target.rlHomeCustomRequirements = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'"), R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'"));
    target.tvHomeCustomizedRedesignBtn = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_home_customized_redesign_btn, "field 'tvHomeCustomizedRedesignBtn'"), R.id.tv_home_customized_redesign_btn, "field 'tvHomeCustomizedRedesignBtn'"));

    // The returned unbinder is the caller's only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own ViewHolderUnbinder that overrides unbindViews
   * to clear extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target)
  {
    return new ViewHolderUnbinder<>(target);
  }

  /**
   * Holds one holder and clears its view references on request, allowing exactly one successful
   * unbind.
   */
  public static class ViewHolderUnbinder<T extends SearchDemandListAdapter.ViewHolder>
    implements Unbinder
  {
    /**
     * Non-null while bindings are live; set to null once unbind has run.
     */
    private T target;

    protected ViewHolderUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // Guards against a second unbind, which would otherwise reach unbindViews with a null
      // target.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);

      // Clearing the reference releases the holder and makes any later unbind call throw.
      this.target = null;
    }

    /**
     * Nulls the same fifteen fields that bind assigned, in the same order; a field added to bind
     * needs a matching line here.
     */
    protected void unbindViews(T target)
    {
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
