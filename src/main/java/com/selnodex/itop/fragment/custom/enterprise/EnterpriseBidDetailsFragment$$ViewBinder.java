/*
 * Binds the bid-details fragment's recycler view and swipe-refresh layout from a layout source
 * into its fields, and returns an unbinder that later sets both fields back to null. bind creates
 * the unbinder through the overridable createUnbinder before it fills the fields. unbind may run
 * only once, because a second call finds the target already cleared and throws.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidDetailsFragment$$ViewBinder<T extends EnterpriseBidDetailsFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    BidDetailsUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the view is missing, and castView fails if it is not the declared
    // type.
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'"));
    target.mSwipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"));
    return unbinder;
  }
  
  /**
   * Subclasses can override this hook to return an unbinder subclass whose resetFields clears
   * extra fields.
   */
  protected BidDetailsUnbinder<T> createUnbinder(T target)
  {
    return new BidDetailsUnbinder<>(target);
  }
  
  public static class BidDetailsUnbinder<T extends EnterpriseBidDetailsFragment>
    implements Unbinder
  {
    private T target;
    
    protected BidDetailsUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // doing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      resetFields(this.target);
      this.target = null;
    }
    
    protected void resetFields(T fragment)
    {
      fragment.mRecyclerView = null;
      fragment.mSwipeRefreshLayout = null;
    }
  }
}
