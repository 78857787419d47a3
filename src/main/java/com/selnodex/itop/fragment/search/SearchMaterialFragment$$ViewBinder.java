/*
 * Fills the three view fields of a SearchMaterialFragment by finding each required view in the
 * source and casting it to that field's type. It then returns a holder that can later null the
 * same fields. The holder keeps the target until unbind; after clearing, it drops that reference,
 * so a second unbind throws IllegalStateException.
 */
package com.selnodex.itop.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchMaterialFragment$$ViewBinder<T extends SearchMaterialFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The holder is made before the lookups, so a subclass that overrides createUnbinder supplies
    // the holder that gets returned.
    BindingsHolder<T> unbinder = createUnbinder(target);
    target.mTipView = ((TopCountView)finder.castView((View)finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'"), R.id.tip_view, "field 'mTipView'"));
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'mRecyclerView'"), R.id.rl_home_CustomRequirements, "field 'mRecyclerView'"));
    target.mSwipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"));
    return unbinder;
  }
  
  protected BindingsHolder<T> createUnbinder(T target)
  {
    return new BindingsHolder<T>(target);
  }
  
  public static class BindingsHolder<T extends SearchMaterialFragment>
    implements Unbinder
  {
    private T target;
    
    protected BindingsHolder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      // Nulling the target is what makes the null check above reject a repeated unbind.
      this.target = null;
    }
    
    protected void clearFields(T target)
    {
      target.mTipView = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
