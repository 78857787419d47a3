/*
 * Binds the views of a SearchRedesignActivity layout to the activity's fields and routes two click
 * targets to its onViewClicked. bind looks up each required view by id through the Finder, casts
 * it into the matching field, and returns a Binding that acts as the Unbinder. For the two
 * clickable views, the raw View is also kept in the Binding so their listeners can be detached
 * later. unbind nulls every bound field and can run only once per binding.
 */
package com.selnodex.itop.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchRedesignActivity$$ViewBinder<T extends SearchRedesignActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, which findRequiredView uses when it reports
   * an absent view. Plain fields are assigned first, then the two clickable views get their fields
   * and listeners.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    target.llLocation = finder.castView((View) finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'"), R.id.ll_location, "field 'llLocation'");
    target.searchRl = finder.castView((View) finder.findRequiredView(source, R.id.search_Rl, "field 'searchRl'"), R.id.search_Rl, "field 'searchRl'");
    target.searchEt = finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.rlSearch = finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
    target.searchCloseIv = finder.castView((View) finder.findRequiredView(source, R.id.search_close_iv, "field 'searchCloseIv'"), R.id.search_close_iv, "field 'searchCloseIv'");
    target.searchTagFlow = finder.castView((View) finder.findRequiredView(source, R.id.search_tagFlow, "field 'searchTagFlow'"), R.id.search_tagFlow, "field 'searchTagFlow'");
    target.searchLl = finder.castView((View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'");
    target.searchActivity = finder.castView((View) finder.findRequiredView(source, R.id.search_activity, "field 'searchActivity'"), R.id.search_activity, "field 'searchActivity'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = finder.castView(view, R.id.iv_search_close, "field 'ivSearchClose'");
    binding.ivSearchCloseView = view;
    // The debouncing listener forwards the clicked view to onViewClicked. Both clickable views
    // share that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    binding.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return binding;
  }

  /**
   * This overridable hook supplies the Binding instance that bind fills in and returns.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<T>(target);
  }

  public static class Binding<T extends SearchRedesignActivity> implements Unbinder {
    /**
     * The raw clickable views are stored here because unbindViews nulls the target's fields but
     * still has to remove these views' listeners.
     */
    View ivSearchCloseView;
    View tvSearchView;

    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is set to null at the end of the first unbind, a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.llLocation = null;
      target.searchRl = null;
      target.searchEt = null;
      target.rlSearch = null;
      target.searchCloseIv = null;
      target.searchTagFlow = null;
      target.searchLl = null;
      target.searchActivity = null;
      // Clearing the listener drops the anonymous listener, which captures target, from the view.
      ivSearchCloseView.setOnClickListener(null);
      target.ivSearchClose = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
    }
  }
}
