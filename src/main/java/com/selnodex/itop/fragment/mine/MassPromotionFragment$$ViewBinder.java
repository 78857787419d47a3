/*
 * Binds the promotion fragment's views by resource id. bind finds each required view in source,
 * casts it into the matching field on target, and gives the publish view a debounced click
 * listener that calls onViewClicked. The returned ViewUnbinder keeps the target and that clicked
 * view. Its unbind later removes the listener and nulls every bound field. It may be called only
 * once.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MassPromotionFragment$$ViewBinder<T extends MassPromotionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so the publish view can be stored in it as soon as that view is
    // found.
    ViewUnbinder<T> unbinder = createHolder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_budget_balance, "field 'mTvBudgetBalance'");
    target.mTvBudgetBalance = finder.castView(view, R.id.tv_budget_balance, "field 'mTvBudgetBalance'");
    view = (View) finder.findRequiredView(source, R.id.tv_publish_promote, "field 'mTvPublishPromote' and method 'onViewClicked'");
    target.mTvPublishPromote = finder.castView(view, R.id.tv_publish_promote, "field 'mTvPublishPromote'");
    // Stored in the unbinder so clearFields can still remove the listener, because
    // target.mTvPublishPromote is set to null during that same pass.
    unbinder.boundView = view;
    // The library's debouncing listener drops rapid repeat taps, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_extension_budget_amount, "field 'mTvExtensionBudgetAmount'");
    target.mTvExtensionBudgetAmount = finder.castView(view, R.id.tv_extension_budget_amount, "field 'mTvExtensionBudgetAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_retention_forwarding_volume, "field 'mTvRetentionForwardingVolume'");
    target.mTvRetentionForwardingVolume = finder.castView(view, R.id.tv_retention_forwarding_volume, "field 'mTvRetentionForwardingVolume'");
    view = (View) finder.findRequiredView(source, R.id.tv_forwarding_volume, "field 'mTvForwardingVolume'");
    target.mTvForwardingVolume = finder.castView(view, R.id.tv_forwarding_volume, "field 'mTvForwardingVolume'");
    view = (View) finder.findRequiredView(source, R.id.tv_reading_volume, "field 'mTvReadingVolume'");
    target.mTvReadingVolume = finder.castView(view, R.id.tv_reading_volume, "field 'mTvReadingVolume'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder that clears extra
   * fields.
   */
  protected ViewUnbinder<T> createHolder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends MassPromotionFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which also marks this unbinder as already used.
     */
    private T target;

    View boundView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching a fragment whose fields are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Drops the fragment's references to its views and detaches the publish listener, so nothing
     * stays bound to the old layout.
     */
    protected void clearFields(T target) {
      target.mTvBudgetBalance = null;
      boundView.setOnClickListener(null);
      target.mTvPublishPromote = null;
      target.mTvExtensionBudgetAmount = null;
      target.mTvRetentionForwardingVolume = null;
      target.mTvForwardingVolume = null;
      target.mTvReadingVolume = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
