/*
 * Wires the fragment's seven view fields to views looked up by id in a source object, and hands
 * back an unbinder that later nulls those same fields. bind uses the Finder to find each id, casts
 * the view to the field's type and assigns it. FragmentUnbinder keeps a reference to the target
 * only until unbind clears the fields, and after that it rejects any further call.
 */
package com.selnodex.itop.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchHotRedesignFragment$$ViewBinder<T extends com.selnodex.itop.fragment.search.SearchHotRedesignFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is built through the overridable factory before any lookup, so a subclass can
    // supply its own clearing logic.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // With Butter Knife, findRequiredView throws if the id is absent from the source; the quoted
    // text names the field in that error message.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rl_home_CustomRequirements, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    return unbinder;
  }

  /**
   * This is a protected hook; a subclass binder can return a FragmentUnbinder subclass that also
   * clears fields it adds.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.search.SearchHotRedesignFragment>
    implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target after clearing lets the unbinder stop holding the fragment and marks
      // the bindings as cleared for the check above.
      target = null;
    }

    /**
     * This must list the same fields that bind assigns; a field added to bind but not here would
     * keep its view after unbinding.
     */
    protected void clearFields(T target) {
      target.tipView = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
    }
  }
}
