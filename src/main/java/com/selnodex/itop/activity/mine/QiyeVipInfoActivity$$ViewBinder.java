/*
 * Binds a QiyeVipInfoActivity's toolbar and member-detail fields to views found in a source, and
 * connects two of those views to the activity's onClick. bind looks up each view by resource id
 * and casts it to the field's type. It then stores the view on the target. For each clickable view
 * it also records the view on a ViewUnbinder, which unbind later uses to detach the listener and
 * null every field that bind set. bind must run before the fields are read, and unbind may run
 * only once per returned unbinder.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class QiyeVipInfoActivity$$ViewBinder<T extends QiyeVipInfoActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // looked up. releaseViews later reaches those views only through these stored references.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not in the source, so a layout lacking any of these
    // views fails during bind instead of leaving a null field. The quoted description only feeds
    // that error message.
    target.defaultToolbarView = ((View)finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'"));
    View view1 = (View)finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    // castView receives the same object returned by the lookup above, so the field and the
    // listener below refer to one view. A view of another class fails here, with the field name in
    // the message.
    target.returnBack = ((ImageView)finder.castView(view1, R.id.return_back, "field 'returnBack'"));
    unbinder.returnBackView = view1;
    // DebouncingOnClickListener lets one click through and ignores any further click posted before
    // the next frame, so a fast double tap reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // The clicked view is handed on so the activity can branch on its id.
        target.onClick(v);
      }
    });
    // Fields without a listener are only looked up, cast and assigned; nothing about them is kept
    // on the unbinder.
    target.toolbarRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'"));
    target.toolbarRightBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'"));
    target.toolbarRightTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'"));
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    target.toolbarLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'"));
    target.ivVipCard = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_vip_card, "field 'ivVipCard'"), R.id.iv_vip_card, "field 'ivVipCard'"));
    target.tvVipType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_type, "field 'tvVipType'"), R.id.tv_vip_type, "field 'tvVipType'"));
    target.ivVipTypeTag = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_vip_type_tag, "field 'ivVipTypeTag'"), R.id.iv_vip_type_tag, "field 'ivVipTypeTag'"));
    target.tvVipPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_price, "field 'tvVipPrice'"), R.id.tv_vip_price, "field 'tvVipPrice'"));
    target.tvVipDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_date, "field 'tvVipDate'"), R.id.tv_vip_date, "field 'tvVipDate'"));
    target.tvVipDateil1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil1, "field 'tvVipDateil1'"), R.id.tv_vip_dateil1, "field 'tvVipDateil1'"));
    target.tvVipDateil2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil2, "field 'tvVipDateil2'"), R.id.tv_vip_dateil2, "field 'tvVipDateil2'"));
    target.tvVipDateil3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil3, "field 'tvVipDateil3'"), R.id.tv_vip_dateil3, "field 'tvVipDateil3'"));
    target.tvVipDateil4 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil4, "field 'tvVipDateil4'"), R.id.tv_vip_dateil4, "field 'tvVipDateil4'"));
    target.tvVipDateil5 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil5, "field 'tvVipDateil5'"), R.id.tv_vip_dateil5, "field 'tvVipDateil5'"));
    target.tvVipDateil6 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil6, "field 'tvVipDateil6'"), R.id.tv_vip_dateil6, "field 'tvVipDateil6'"));
    target.tvVipDateil7 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_dateil7, "field 'tvVipDateil7'"), R.id.tv_vip_dateil7, "field 'tvVipDateil7'"));
    View view2 = (View)finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = ((TextView)finder.castView(view2, R.id.tv_btn, "field 'tvBtn'"));
    // Kept so releaseViews can remove this listener. The anonymous listener captures target, so
    // leaving it attached would keep the activity reachable from the view after unbind.
    unbinder.tvBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The caller must keep this handle to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own ViewUnbinder subclass with extra
   * release steps.
   */
  protected ViewUnbinder<T> createUnbinder(T target)
  {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener. target becomes null on the first
   * unbind, and that null marks the bindings as cleared.
   */
  public static class ViewUnbinder<T extends QiyeVipInfoActivity>
    implements Unbinder
  {
    View returnBackView;
    private T target;
    View tvBtnView;

    protected ViewUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // A second call fails fast instead of running releaseViews against a null target.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      // Dropping the reference after releasing means the unbinder no longer holds the activity.
      this.target = null;
    }

    protected void releaseViews(T target)
    {
      target.defaultToolbarView = null;
      // The listener is cleared through the stored view, not through the field, so the field can
      // be nulled independently on the next line.
      this.returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.ivVipCard = null;
      target.tvVipType = null;
      target.ivVipTypeTag = null;
      target.tvVipPrice = null;
      target.tvVipDate = null;
      target.tvVipDateil1 = null;
      target.tvVipDateil2 = null;
      target.tvVipDateil3 = null;
      target.tvVipDateil4 = null;
      target.tvVipDateil5 = null;
      target.tvVipDateil6 = null;
      target.tvVipDateil7 = null;
      this.tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
    }
  }
}
