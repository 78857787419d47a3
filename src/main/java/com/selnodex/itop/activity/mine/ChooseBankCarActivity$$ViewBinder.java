/*
 * Connects a ChooseBankCarActivity to its inflated views by looking up each required id in the
 * source, casting it to the field's type and storing it on the activity. The toolbar title and the
 * add-card row both get a debouncing click listener that calls onClick with the tapped view,
 * leaving the activity to tell them apart by id. Both views are kept in the returned Bindings,
 * whose unbind removes their listeners and nulls every field once; a second unbind throws.
 */
package com.selnodex.itop.activity.mine;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseBankCarActivity$$ViewBinder<T extends ChooseBankCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be recorded in it as they are bound.
    Bindings<T> unbinder = createBinding(target);
    target.returnBack = finder.castView((View) finder.findRequiredView(source,  R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView((View) finder.findRequiredView(source,  R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView((View) finder.findRequiredView(source,  R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView((View) finder.findRequiredView(source,  R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    View view;
    // Found once and reused for the field, the stored reference and the listener.
    view = finder.findRequiredView(source,  R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view,  R.id.toolbar_title, "field 'toolbarTitle'");
    unbinder.titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // No cast: the field is a plain View, the type findRequiredView already returns.
    target.barGrayline = finder.findRequiredView(source, R.id.bar_grayline, "field 'barGrayline'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source,  R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.pageStatusIconIv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    View view1;
    view1 = finder.findRequiredView(source,  R.id.add_bankcar, "field 'addBankcar' and method 'onClick'");
    target.addBankcar = finder.castView(view1,  R.id.add_bankcar, "field 'addBankcar'");
    // Kept so clearViews can remove this listener during unbind.
    unbinder.addBankcarView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners must be removed.
   */
  public static class Bindings<T extends ChooseBankCarActivity> implements Unbinder {
    private T target;

    View addBankcarView;

    View titleView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, while the activity's fields are nulled in
     * the same pass.
     */
    protected void clearViews(T target) {
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      titleView.setOnClickListener(null);
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.barGrayline = null;
      target.recyclerView = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      addBankcarView.setOnClickListener(null);
      target.addBankcar = null;
    }
  }
}
