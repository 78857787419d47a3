/*
 * Connects the promotion detail fragment's eight view fields to views found by resource id, and
 * returns an unbinder that nulls all eight. Seven lookups are required. The nickname heading alone
 * uses an optional lookup with no description, matching its @Nullable field, so tvNickName may
 * stay null when the layout lacks that id. bind creates the unbinder before any lookup. Unbinding
 * works once: after the first call the target is dropped, and any later call throws
 * IllegalStateException.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusDataPromoteDetailRedesignFragment$$ViewBinder<T extends OpusDataPromoteDetailRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // With an optional lookup, a missing view gives null rather than an error, so the field may
    // end up null.
    view = finder.findOptionalView(source, R.id.tv_nick_name, null);
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
    target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind. clearFields is overridable, so a subclass unbinder can
   * null its own fields as well.
   */
  public static class ViewUnbinder<T extends OpusDataPromoteDetailRedesignFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvNickName = null;
      target.tvChannel = null;
      target.tvTime = null;
      target.llTitle = null;
      target.recyclerView = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
    }
  }
}
