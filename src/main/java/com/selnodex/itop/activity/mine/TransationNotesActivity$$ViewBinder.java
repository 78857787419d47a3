/*
 * Wires each view field of a TransationNotesActivity to its view in the layout, and later clears
 * those fields. bind looks up every id through the given Finder, casts the view to the field's
 * declared type and stores it on the target. It then returns a Binding that holds the target until
 * unbind is called. Every id except tv_returns_balance is looked up as required, so a layout
 * without one of them makes bind fail. clearViews must null the same set of fields that bind
 * fills, so a field added to one method has to be added to the other.
 */
package com.selnodex.itop.activity.mine;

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

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TransationNotesActivity$$ViewBinder<T extends TransationNotesActivity> implements ViewBinder<T> {
  /**
   * The Binding is created before any lookup, and is returned only once every required lookup has
   * passed. Fields assigned before a failing lookup stay set on the target.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    // Each pair first reads the view for one id, then casts it to the field's declared type. The
    // quoted field name is the description the Finder uses in its error messages.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // defaultToolbarView is declared as a plain View, so no cast is needed.
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    target.tvProductPriceSymbol = finder.castView(view, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    view = finder.findRequiredView(source, R.id.tv_shuoyi, "field 'tvShuoyi'");
    target.tvShuoyi = finder.castView(view, R.id.tv_shuoyi, "field 'tvShuoyi'");
    // This is the one optional lookup. findOptionalView may give null when the layout has no such
    // id, which matches the @Nullable field in the activity.
    view = finder.findOptionalView(source, R.id.tv_returns_balance, null);
    target.tvReturnsBalance = finder.castView(view, R.id.tv_returns_balance, "field 'tvReturnsBalance'");
    view = finder.findRequiredView(source, R.id.tv_read_benefits, "field 'tvReadBenefits'");
    target.tvReadBenefits = finder.castView(view, R.id.tv_read_benefits, "field 'tvReadBenefits'");
    view = finder.findRequiredView(source, R.id.tv_forward_earnings, "field 'tvForwardEarnings'");
    target.tvForwardEarnings = finder.castView(view, R.id.tv_forward_earnings, "field 'tvForwardEarnings'");
    view = finder.findRequiredView(source, R.id.tv_work_proceeds, "field 'tvWorkProceeds'");
    target.tvWorkProceeds = finder.castView(view, R.id.tv_work_proceeds, "field 'tvWorkProceeds'");
    view = finder.findRequiredView(source, R.id.ll_earnings_notes, "field 'llEarningsNotes'");
    target.llEarningsNotes = finder.castView(view, R.id.ll_earnings_notes, "field 'llEarningsNotes'");
    view = finder.findRequiredView(source, R.id.ll_type_1, "field 'llType1'");
    target.llType1 = finder.castView(view, R.id.ll_type_1, "field 'llType1'");
    view = finder.findRequiredView(source, R.id.ll_type_2, "field 'llType2'");
    target.llType2 = finder.castView(view, R.id.ll_type_2, "field 'llType2'");
    view = finder.findRequiredView(source, R.id.ll_type_3, "field 'llType3'");
    target.llType3 = finder.castView(view, R.id.ll_type_3, "field 'llType3'");
    view = finder.findRequiredView(source, R.id.ll_type_4, "field 'llType4'");
    target.llType4 = finder.castView(view, R.id.ll_type_4, "field 'llType4'");
    view = finder.findRequiredView(source, R.id.tv_work_proceeds_name, "field 'tvWorkProceedsName'");
    target.tvWorkProceedsName = finder.castView(view, R.id.tv_work_proceeds_name, "field 'tvWorkProceedsName'");
    return binding;
  }

  /**
   * Protected, so a subclass binder can return a Binding subtype that clears extra fields.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding(target);
  }

  /**
   * Owns the reference to the bound activity until unbind runs. A null target afterwards marks the
   * binding as already used.
   */
  public static class Binding<T extends TransationNotesActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The fields are cleared before the reference is dropped, because clearViews needs the
      // target.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity holds no views after
     * unbind.
     */
    protected void clearViews(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.tvProductPriceSymbol = null;
      target.tvShuoyi = null;
      target.tvReturnsBalance = null;
      target.tvReadBenefits = null;
      target.tvForwardEarnings = null;
      target.tvWorkProceeds = null;
      target.llEarningsNotes = null;
      target.llType1 = null;
      target.llType2 = null;
      target.llType3 = null;
      target.llType4 = null;
      target.tvWorkProceedsName = null;
    }
  }
}
