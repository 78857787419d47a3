/*
 * Binds the views of a NotesDetailActivity detail screen into its fields and returns an unbinder
 * that nulls them again. bind looks up each id through the Finder, casts the view to the field's
 * type and assigns it. Every view is required except ll_type, which is looked up as optional. No
 * click listeners are attached, so the unbinder keeps only the target, and its clearViews just
 * resets fields. createUnbinder is the hook bind uses, and unbind may be called once per bind.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class NotesDetailActivity$$ViewBinder<T extends NotesDetailActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // This unbinder holds only the target. With no click bindings, it needs no view references of
    // its own.
    NotesDetailUnbinder<T> unbinder = createUnbinder(target);
    // defaultToolbarView is assigned without castView because its field type is plain View.
    target.defaultToolbarView = ((View)finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'"));
    // castView checks the found view against the field's type. The description string appears in
    // the error if the lookup or the cast fails.
    target.returnBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'"));
    target.toolbarRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'"));
    target.toolbarRightBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'"));
    target.toolbarRightTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'"));
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    target.toolbarLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'"));
    target.tvMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'"));
    target.tvZhuangtai = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'"), R.id.tv_zhuangtai, "field 'tvZhuangtai'"));
    // The field tvType is bound to the id tv_type_title, so a layout change must keep that exact
    // id.
    target.tvType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_type_title, "field 'tvType'"), R.id.tv_type_title, "field 'tvType'"));
    target.tvPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'"));
    target.tvEmail = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'"));
    target.tvNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'"));
    target.tvAfterMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_after_money, "field 'tvAfterMoney'"), R.id.tv_after_money, "field 'tvAfterMoney'"));
    target.statusRl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.status_Rl, "field 'statusRl'"), R.id.status_Rl, "field 'statusRl'"));
    target.tvNameMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name_money, "field 'tvNameMoney'"), R.id.tv_name_money, "field 'tvNameMoney'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    // findOptionalView returns null when ll_type is absent, so no description is passed for it.
    // castView then receives that null, and llType is left null, matching the @Nullable on the
    // field.
    target.llType = ((RelativeLayout)finder.castView((View)finder.findOptionalView(source, R.id.ll_type, null), R.id.ll_type, "field 'llType'"));
    return unbinder;
  }
  
  /**
   * Protected so a subclass binder can supply its own NotesDetailUnbinder subclass.
   */
  protected NotesDetailUnbinder<T> createUnbinder(T target)
  {
    return new NotesDetailUnbinder<>(target);
  }
  
  public static class NotesDetailUnbinder<T extends NotesDetailActivity>
    implements Unbinder
  {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;
    
    protected NotesDetailUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind throws rather than silently passing over an activity that is already
      // cleared.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(this.target);
      // Clearing the reference also stops this unbinder from holding the activity after unbind.
      this.target = null;
    }
    
    protected void clearViews(T activity)
    {
      // Every field that bind assigned is reset here, including the optional llType.
      activity.defaultToolbarView = null;
      activity.returnBack = null;
      activity.toolbarRightImg = null;
      activity.toolbarRightBtn = null;
      activity.toolbarRightTv = null;
      activity.toolbarTitle = null;
      activity.toolbarLayout = null;
      activity.tvMoney = null;
      activity.tvZhuangtai = null;
      activity.tvType = null;
      activity.tvPhone = null;
      activity.tvEmail = null;
      activity.tvNumber = null;
      activity.tvAfterMoney = null;
      activity.statusRl = null;
      activity.tvNameMoney = null;
      activity.tvName = null;
      activity.llType = null;
    }
  }
}
