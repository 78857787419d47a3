/*
 * Binds each annotated view field of SearchSynthesizeRedesignFragment by resource id through a
 * ButterKnife Finder, and gives ten of those views a debounced click listener that forwards to the
 * fragment's onViewClicked. bind does all lookups in one pass and returns a ViewUnbinder that
 * keeps the fragment and every view that received a listener. Calling unbind later removes those
 * listeners and nulls the fragment's fields. The unbinder works only once: a second unbind throws,
 * because the first call clears its target.
 */
package com.selnodex.itop.fragment.search;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchSynthesizeRedesignFragment$$ViewBinder<T extends SearchSynthesizeRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder comes from an overridable factory, so a subclass can return its own ViewUnbinder
    // that clears extra bindings. It is created before any lookup so each clickable view can be
    // recorded in it as soon as it is found.
    ViewUnbinder<T> unbinder = createHolder(target);
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // cannot become the field's type. The quoted description names the field in either error.
    target.tipView = finder.castView((View) finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    // This one local is reused for every view that gets a click listener. The same object is
    // stored in the field, kept in the unbinder and given the listener, so unbindViews can later
    // remove the listener from that exact view.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_more_Case, "field 'rlMoreCase' and method 'onViewClicked'");
    target.rlMoreCase = finder.castView(view, R.id.rl_more_Case, "field 'rlMoreCase'");
    unbinder.caseMoreView = view;
    // Every listener routes to the single onViewClicked method. The fragment tells the views apart
    // by view.getId(). DebouncingOnClickListener drops a click that arrives while an earlier click
    // is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain fields such as the section lists get no listener, so the unbinder keeps no reference
    // to them. They are only nulled on unbind.
    target.rvCase = finder.castView((View) finder.findRequiredView(source, R.id.rv_case, "field 'rvCase'"), R.id.rv_case, "field 'rvCase'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_material, "field 'rlMoreMateial' and method 'onViewClicked'");
    target.rlMoreMateial = finder.castView(view, R.id.rl_more_material, "field 'rlMoreMateial'");
    unbinder.materialMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvMaterialRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_material, "field 'rvMaterialRecyclerView'"), R.id.rv_material, "field 'rvMaterialRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_template, "field 'rlMoreTemplate' and method 'onViewClicked'");
    target.rlMoreTemplate = finder.castView(view, R.id.rl_more_template, "field 'rlMoreTemplate'");
    unbinder.templateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvTemplate = finder.castView((View) finder.findRequiredView(source, R.id.rv_template, "field 'rvTemplate'"), R.id.rv_template, "field 'rvTemplate'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_customization, "field 'rlMoreCustomization' and method 'onViewClicked'");
    target.rlMoreCustomization = finder.castView(view, R.id.rl_more_customization, "field 'rlMoreCustomization'");
    unbinder.customizationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvCustomization = finder.castView((View) finder.findRequiredView(source, R.id.rv_customization, "field 'rvCustomization'"), R.id.rv_customization, "field 'rvCustomization'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_designer, "field 'rlMoreDesigner' and method 'onViewClicked'");
    target.rlMoreDesigner = finder.castView(view, R.id.rl_more_designer, "field 'rlMoreDesigner'");
    unbinder.designerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvDesigner = finder.castView((View) finder.findRequiredView(source, R.id.rv_designer, "field 'rvDesigner'"), R.id.rv_designer, "field 'rvDesigner'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_hot, "field 'rlMoreHot' and method 'onViewClicked'");
    target.rlMoreHot = finder.castView(view, R.id.rl_more_hot, "field 'rlMoreHot'");
    unbinder.hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvHot = finder.castView((View) finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'"), R.id.rv_hot, "field 'rvHot'");
    // These page-status, retry and layout views are looked up only for field assignment. None of
    // them is recorded in the holder, because none gets a listener.
    target.pageStatusIconIv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.scView = finder.castView((View) finder.findRequiredView(source, R.id.sc_view, "field 'scView'"), R.id.sc_view, "field 'scView'");
    target.mLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout, "field 'mLinearLayout'"), R.id.ll_layout, "field 'mLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_Company, "field 'rlMoreCompany' and method 'onViewClicked'");
    target.rlMoreCompany = finder.castView(view, R.id.rl_more_Company, "field 'rlMoreCompany'");
    unbinder.companyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Unlike the other section lists, rv_Company is bound together with onViewClicked. The view is
    // therefore kept in the holder as companyListView so its listener can be removed.
    view = (View) finder.findRequiredView(source, R.id.rv_Company, "field 'rvCompany' and method 'onViewClicked'");
    target.rvCompany = finder.castView(view, R.id.rv_Company, "field 'rvCompany'");
    unbinder.companyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_more_marketing_people, "field 'rlMoreMarketingPeople' and method 'onViewClicked'");
    target.rlMoreMarketingPeople = finder.castView(view, R.id.rl_more_marketing_people, "field 'rlMoreMarketingPeople'");
    unbinder.marketingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rv_marketing_people is likewise bound with a click listener. It is recorded as
    // marketingListView for the same reason.
    view = (View) finder.findRequiredView(source, R.id.rv_marketing_people, "field 'rvMarketingPeople' and method 'onViewClicked'");
    target.rvMarketingPeople = finder.castView(view, R.id.rv_marketing_people, "field 'rvMarketingPeople'");
    unbinder.marketingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller keeps this unbinder and calls unbind once when the fragment's views go away.
    return unbinder;
  }

  protected ViewUnbinder<T> createHolder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus the ten views that received click listeners. A null target marks
   * the bindings as already cleared.
   */
  public static class ViewUnbinder<T extends SearchSynthesizeRedesignFragment> implements Unbinder {
    private T target;

    /**
     * Each of these View fields is set in bind right after its listener is attached. They stay
     * non-null until the holder is discarded, and unbindViews relies on that when it calls
     * setOnClickListener(null) on them.
     */
    View caseMoreView;

    View materialMoreView;

    View templateMoreView;

    View customizationMoreView;

    View designerMoreView;

    View hotMoreView;

    View companyMoreView;

    View companyListView;

    View marketingMoreView;

    View marketingListView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a second unbind fail loudly instead of dereferencing a null target inside
      // unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // The target is cleared only after unbindViews has finished. Any later unbind call hits the
      // guard above.
      target = null;
    }

    /**
     * Clears listeners and fields in the same order bind set them. Each clickable view first loses
     * its listener, then the matching field is nulled, so the fragment keeps no reference to a
     * view from the old layout.
     */
    protected void unbindViews(T target) {
      target.tipView = null;
      caseMoreView.setOnClickListener(null);
      target.rlMoreCase = null;
      target.rvCase = null;
      materialMoreView.setOnClickListener(null);
      target.rlMoreMateial = null;
      target.rvMaterialRecyclerView = null;
      templateMoreView.setOnClickListener(null);
      target.rlMoreTemplate = null;
      target.rvTemplate = null;
      customizationMoreView.setOnClickListener(null);
      target.rlMoreCustomization = null;
      target.rvCustomization = null;
      designerMoreView.setOnClickListener(null);
      target.rlMoreDesigner = null;
      target.rvDesigner = null;
      hotMoreView.setOnClickListener(null);
      target.rlMoreHot = null;
      target.rvHot = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.scView = null;
      target.mLinearLayout = null;
      companyMoreView.setOnClickListener(null);
      target.rlMoreCompany = null;
      companyListView.setOnClickListener(null);
      target.rvCompany = null;
      marketingMoreView.setOnClickListener(null);
      target.rlMoreMarketingPeople = null;
      marketingListView.setOnClickListener(null);
      target.rvMarketingPeople = null;
    }
  }
}
