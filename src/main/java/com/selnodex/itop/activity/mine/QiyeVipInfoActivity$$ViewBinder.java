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

/**
 * Wires each annotated field of the activity to its view and attaches the click handlers; every
 * lookup is required, so a layout missing any of these ids fails the whole bind.
 */
public class QiyeVipInfoActivity$$ViewBinder<T extends QiyeVipInfoActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramViewFinder, T paramT, Object paramObject)
  {
    // The unbinder is created first so that clickable views can be recorded on it as they are
    // found, for detaching their listeners later.
    ViewUnbinder<T> localViewUnbinder = createUnbinder(paramT);
    paramT.defaultToolbarView = ((View)paramViewFinder.findRequiredView(paramObject, R.id.default_toolbar_view, "field 'defaultToolbarView'"));
    // One lookup serves both the field and the click handler, so the listener is set on the very
    // view stored in returnBack.
    View localView1 = (View)paramViewFinder.findRequiredView(paramObject, R.id.return_back, "field 'returnBack' and method 'onClick'");
    paramT.returnBack = ((ImageView)paramViewFinder.castView(localView1, R.id.return_back, "field 'returnBack'"));
    // Kept on the unbinder rather than read back from the activity, because releaseViews nulls the
    // activity field before it clears this listener.
    localViewUnbinder.returnBackView = localView1;
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    paramT.toolbarRightImg = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'"));
    paramT.toolbarRightBtn = ((LinearLayout)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'"));
    paramT.toolbarRightTv = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'"));
    paramT.toolbarTitle = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    paramT.toolbarLayout = ((RelativeLayout)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'"));
    paramT.ivVipCard = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.iv_vip_card, "field 'ivVipCard'"), R.id.iv_vip_card, "field 'ivVipCard'"));
    paramT.tvVipType = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_type, "field 'tvVipType'"), R.id.tv_vip_type, "field 'tvVipType'"));
    paramT.ivVipTypeTag = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.iv_vip_type_tag, "field 'ivVipTypeTag'"), R.id.iv_vip_type_tag, "field 'ivVipTypeTag'"));
    paramT.tvVipPrice = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_price, "field 'tvVipPrice'"), R.id.tv_vip_price, "field 'tvVipPrice'"));
    paramT.tvVipDate = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_date, "field 'tvVipDate'"), R.id.tv_vip_date, "field 'tvVipDate'"));
    paramT.tvVipDateil1 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil1, "field 'tvVipDateil1'"), R.id.tv_vip_dateil1, "field 'tvVipDateil1'"));
    paramT.tvVipDateil2 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil2, "field 'tvVipDateil2'"), R.id.tv_vip_dateil2, "field 'tvVipDateil2'"));
    paramT.tvVipDateil3 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil3, "field 'tvVipDateil3'"), R.id.tv_vip_dateil3, "field 'tvVipDateil3'"));
    paramT.tvVipDateil4 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil4, "field 'tvVipDateil4'"), R.id.tv_vip_dateil4, "field 'tvVipDateil4'"));
    paramT.tvVipDateil5 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil5, "field 'tvVipDateil5'"), R.id.tv_vip_dateil5, "field 'tvVipDateil5'"));
    paramT.tvVipDateil6 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil6, "field 'tvVipDateil6'"), R.id.tv_vip_dateil6, "field 'tvVipDateil6'"));
    paramT.tvVipDateil7 = ((TextView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.tv_vip_dateil7, "field 'tvVipDateil7'"), R.id.tv_vip_dateil7, "field 'tvVipDateil7'"));
    // The bottom button is wired to onClick like the back arrow, but onClick has no case for it,
    // so the listener is attached yet has no effect.
    View localView2 = (View)paramViewFinder.findRequiredView(paramObject, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    paramT.tvBtn = ((TextView)paramViewFinder.castView(localView2, R.id.tv_btn, "field 'tvBtn'"));
    localViewUnbinder.tvBtnView = localView2;
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    return localViewUnbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T paramT)
  {
    return new ViewUnbinder<>(paramT);
  }

  /**
   * Holds the target and the clickable views so a later unbind can drop both the field references
   * and the listeners.
   */
  public static class ViewUnbinder<T extends QiyeVipInfoActivity>
    implements Unbinder
  {
    View returnBackView;
    private T target;
    View tvBtnView;

    protected ViewUnbinder(T paramT)
    {
      this.target = paramT;
    }

    /**
     * Can run only once: target is set to null at the end, so a second call throws instead of
     * releasing again.
     */
    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    /**
     * Clears the listeners before the fields so the views stop calling into this activity once the
     * references are gone.
     */
    protected void releaseViews(T paramT)
    {
      paramT.defaultToolbarView = null;
      this.returnBackView.setOnClickListener(null);
      paramT.returnBack = null;
      paramT.toolbarRightImg = null;
      paramT.toolbarRightBtn = null;
      paramT.toolbarRightTv = null;
      paramT.toolbarTitle = null;
      paramT.toolbarLayout = null;
      paramT.ivVipCard = null;
      paramT.tvVipType = null;
      paramT.ivVipTypeTag = null;
      paramT.tvVipPrice = null;
      paramT.tvVipDate = null;
      paramT.tvVipDateil1 = null;
      paramT.tvVipDateil2 = null;
      paramT.tvVipDateil3 = null;
      paramT.tvVipDateil4 = null;
      paramT.tvVipDateil5 = null;
      paramT.tvVipDateil6 = null;
      paramT.tvVipDateil7 = null;
      this.tvBtnView.setOnClickListener(null);
      paramT.tvBtn = null;
    }
  }
}
