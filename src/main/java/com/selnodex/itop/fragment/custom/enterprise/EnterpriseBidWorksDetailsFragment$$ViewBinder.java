/*
 * Binds the works-details fragment's recycler view and swipe-refresh layout into its fields and
 * returns an unbinder that clears both. The view ids and field types must match the layout, or the
 * lookups throw.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidWorksDetailsFragment$$ViewBinder<T extends EnterpriseBidWorksDetailsFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    BidWorksDetailsUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'"));
    target.mSwipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"));
    return unbinder;
  }
  
  protected BidWorksDetailsUnbinder<T> createUnbinder(T target)
  {
    return new BidWorksDetailsUnbinder<>(target);
  }
  
  public static class BidWorksDetailsUnbinder<T extends EnterpriseBidWorksDetailsFragment>
    implements Unbinder
  {
    private T target;
    
    protected BidWorksDetailsUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means the bindings were already cleared, so a second unbind throws.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      resetFields(this.target);
      this.target = null;
    }
    
    /**
     * Must clear every field that bind sets, so the fragment keeps no views after unbind.
     */
    protected void resetFields(T fragment)
    {
      fragment.mRecyclerView = null;
      fragment.mSwipeRefreshLayout = null;
    }
  }
}
