/*
 * Attaches the seventeen view fields of HomeTemplateFragment. Each id is looked up in the source
 * and cast to the field's type. It then returns an unbinder that sets the same fields back to
 * null. bind must run before the fragment touches any of these fields. unbind may run only once
 * per bind, because the unbinder drops its target after the first call.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeTemplateFragment$$ViewBinder<T extends HomeTemplateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and only keeps a reference to target. If any lookup below throws,
    // it is never returned.
    HomeTemplateFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: Butter Knife's findRequiredView throws when the id is absent from
    // the source. The quoted field text is what appears in that error, and in castView's error
    // when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_referesh_number, "field 'mTvRefereshNumber'");
    target.mTvRefereshNumber = finder.castView(view, R.id.tv_referesh_number, "field 'mTvRefereshNumber'");
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'mDefaultToolbarView'");
    // No cast is needed here because mDefaultToolbarView is declared as a plain View.
    target.mDefaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
    target.mReturnBack = finder.castView(view, R.id.return_back, "field 'mReturnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'mIconOrderNoLayout'");
    target.mIconOrderNoLayout = finder.castView(view, R.id.icon_order_no_layout, "field 'mIconOrderNoLayout'");
    view = finder.findRequiredView(source, R.id.rl_zuo_ping, "field 'mRlZuoPing'");
    target.mRlZuoPing = finder.castView(view, R.id.rl_zuo_ping, "field 'mRlZuoPing'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'mPageStatusIconIv'");
    target.mPageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'mPageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'mPageStatusTextTv'");
    target.mPageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'mPageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'mRefreshAgainTv'");
    target.mRefreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'mRefreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'mRefreshAgainBtn'");
    target.mRefreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'mRefreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.fragmentcontent, "field 'mFragmentcontent'");
    target.mFragmentcontent = finder.castView(view, R.id.fragmentcontent, "field 'mFragmentcontent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // All seventeen lookups have succeeded by this point, so every bound field is non-null when
    // the caller gets the unbinder.
    return unbinder;
  }

  /**
   * It is protected, so a binder subclass can return an unbinder subclass whose clearFields also
   * nulls its own extra fields.
   */
  protected HomeTemplateFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeTemplateFragmentUnbinder<T>(target);
  }

  /**
   * Keeps the bound fragment until unbind, which is the only place target becomes null.
   */
  public static class HomeTemplateFragmentUnbinder<T extends HomeTemplateFragment> implements Unbinder {
    private T target;

    protected HomeTemplateFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. A second unbind finds it null and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must list every field assigned in bind, or that field would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.mTvRefereshNumber = null;
      target.mDefaultToolbarView = null;
      target.mReturnBack = null;
      target.mToolbarRightImg = null;
      target.mToolbarRightBtn = null;
      target.mToolbarRightTv = null;
      target.mToolbarTitle = null;
      target.mToolbarLayout = null;
      target.mIconOrderNoLayout = null;
      target.mRlZuoPing = null;
      target.mPageStatusIconIv = null;
      target.mPageStatusTextTv = null;
      target.mRefreshAgainTv = null;
      target.mRefreshAgainBtn = null;
      target.mFragmentcontent = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
