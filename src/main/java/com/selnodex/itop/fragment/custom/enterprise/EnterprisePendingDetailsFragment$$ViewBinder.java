/*
 * Binds each view field of EnterprisePendingDetailsFragment to the view with the matching resource
 * id inside a given source, and returns an unbinder that later nulls those same fields. bind runs
 * first. For every id it asks the Finder for the required view, casts it and stores it on the
 * target, then returns the FragmentUnbinder made by createUnbinder. A later unbind call clears
 * every field that bind set and drops the target, and it may run only once. The field lists in
 * bind and clearViews must stay matched, so a view added to one also needs adding to the other.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Works for targets of the fragment type or any subclass; it keeps no fields of its own, so one
 * instance can bind any number of targets.
 */
public class EnterprisePendingDetailsFragment$$ViewBinder<T extends EnterprisePendingDetailsFragment> implements ViewBinder<T> {
  /**
   * Creates the unbinder before any lookup, then fills the fields one by one; each description
   * string names its field so that a missing or wrongly typed view is reported against that field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is looked up as required, so a layout without it makes the bind fail at that point
    // instead of leaving the field null; castView then checks the view against the type of the
    // field.
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_number, "field 'mLlOrderNumber'"), R.id.ll_order_number, "field 'mLlOrderNumber'");
    target.mLlOrderNumber = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_type, "field 'mLlOrderType'"), R.id.ll_order_type, "field 'mLlOrderType'");
    target.mLlOrderType = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType'"), R.id.tv_order_type, "field 'mTvOrderType'");
    target.mTvOrderType = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'"), R.id.tv_activity_name, "field 'mTvActivityName'");
    target.mTvActivityName = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'"), R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_customer_name, "field 'mLlCustomerName'"), R.id.ll_customer_name, "field 'mLlCustomerName'");
    target.mLlCustomerName = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_designer, "field 'mTvDesigner'"), R.id.tv_designer, "field 'mTvDesigner'");
    target.mTvDesigner = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_designer, "field 'mLlDesigner'"), R.id.ll_designer, "field 'mLlDesigner'");
    target.mLlDesigner = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_reference_case, "field 'mTvReferenceCase'"), R.id.tv_reference_case, "field 'mTvReferenceCase'");
    target.mTvReferenceCase = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_reference_case, "field 'mLlReferenceCase'"), R.id.ll_reference_case, "field 'mLlReferenceCase'");
    target.mLlReferenceCase = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget'"), R.id.tv_budget, "field 'mTvBudget'");
    target.mTvBudget = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'"), R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'"), R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_Description, "field 'mLlDescription'"), R.id.ll_Description, "field 'mLlDescription'");
    target.mLlDescription = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_contacts, "field 'mTvContacts'"), R.id.tv_contacts, "field 'mTvContacts'");
    target.mTvContacts = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_contacts, "field 'mLlContacts'"), R.id.ll_contacts, "field 'mLlContacts'");
    target.mLlContacts = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_contacts_phone, "field 'mTvContactsPhone'"), R.id.tv_contacts_phone, "field 'mTvContactsPhone'");
    target.mTvContactsPhone = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_contacts_phone, "field 'mLlContactsPhone'"), R.id.ll_contacts_phone, "field 'mLlContactsPhone'");
    target.mLlContactsPhone = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_reference_url, "field 'mTvReferenceUrl'"), R.id.tv_reference_url, "field 'mTvReferenceUrl'");
    target.mTvReferenceUrl = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_reference_url, "field 'mLlReferenceUrl'"), R.id.ll_reference_url, "field 'mLlReferenceUrl'");
    target.mLlReferenceUrl = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_reference_picture, "field 'mTvReferencePicture'"), R.id.tv_reference_picture, "field 'mTvReferencePicture'");
    // The picture field is an ImageView, and the next pair uses an rl_ id and fills a
    // RelativeLayout field, so the layout must declare those types for the casts to pass.
    target.mTvReferencePicture = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rl_reference_picture, "field 'mLlReferencePicture'"), R.id.rl_reference_picture, "field 'mLlReferencePicture'");
    target.mLlReferencePicture = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'");
    target.mTvIndustry = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_industry, "field 'mLlIndustry'"), R.id.ll_industry, "field 'mLlIndustry'");
    target.mLlIndustry = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_requirements, "field 'mTvRequirements'"), R.id.tv_requirements, "field 'mTvRequirements'");
    target.mTvRequirements = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_requirements, "field 'mLlRequirements'"), R.id.ll_requirements, "field 'mLlRequirements'");
    target.mLlRequirements = (LinearLayout) view;
    // The returned unbinder is the only handle that can clear these fields later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder, for example one that clears extra
   * fields, without changing bind.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, then clears every view field the binder set.
   */
  public static class FragmentUnbinder<T extends EnterprisePendingDetailsFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a second call is detected.
     */
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference lets the fragment be released even while this unbinder is still
      // held.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order; a subclass may override it,
     * but unbind is final, so the null check and the reset always run.
     */
    protected void clearViews(T target) {
      target.mLlOrderNumber = null;
      target.mTvOrderNumber = null;
      target.mLlOrderType = null;
      target.mTvOrderType = null;
      target.mTvActivityName = null;
      target.mTvCustomerName = null;
      target.mLlCustomerName = null;
      target.mTvDesigner = null;
      target.mLlDesigner = null;
      target.mTvReferenceCase = null;
      target.mLlReferenceCase = null;
      target.mTvBudget = null;
      target.mTvTime = null;
      target.mLlTime = null;
      target.mTvDescription = null;
      target.mLlDescription = null;
      target.mTvContacts = null;
      target.mLlContacts = null;
      target.mTvContactsPhone = null;
      target.mLlContactsPhone = null;
      target.mTvReferenceUrl = null;
      target.mLlReferenceUrl = null;
      target.mTvReferencePicture = null;
      target.mLlReferencePicture = null;
      target.mTvIndustry = null;
      target.mLlIndustry = null;
      target.mTvRequirements = null;
      target.mLlRequirements = null;
    }
  }
}
