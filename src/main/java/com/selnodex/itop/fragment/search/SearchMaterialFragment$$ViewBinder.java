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
  public Unbinder bind(Finder paramViewFinder, T paramT, Object paramObject)
  {
    BindingsHolder<T> localBindingsHolder = createUnbinder(paramT);
    paramT.mTipView = ((TopCountView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tip_view, "field 'mTipView'"), R.id.tip_view, "field 'mTipView'"));
    paramT.mRecyclerView = ((RecyclerView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.rl_home_CustomRequirements, "field 'mRecyclerView'"), R.id.rl_home_CustomRequirements, "field 'mRecyclerView'"));
    paramT.mSwipeRefreshLayout = ((SwipeRefreshLayout)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"));
    return localBindingsHolder;
  }
  
  protected BindingsHolder<T> createUnbinder(T paramT)
  {
    return new BindingsHolder<T>(paramT);
  }
  
  public static class BindingsHolder<T extends SearchMaterialFragment>
    implements Unbinder
  {
    private T target;
    
    protected BindingsHolder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      // unbind may be called only once. A second call throws instead of silently clearing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Nulls the view fields so the fragment holds no views after unbinding. The target is
      // dropped afterwards so a repeat call is detectable.
      clearFields(this.target);
      this.target = null;
    }
    
    protected void clearFields(T paramT)
    {
      paramT.mTipView = null;
      paramT.mRecyclerView = null;
      paramT.mSwipeRefreshLayout = null;
    }
  }
}
