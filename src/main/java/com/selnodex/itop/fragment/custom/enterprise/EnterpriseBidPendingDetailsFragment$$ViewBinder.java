/*
 * Binds the thirteen views of the pending-bid details layout (eleven text views, one image view
 * and one linear layout) into the fragment's fields. It returns an unbinder that sets the same
 * fields back to null. As in the other binders, createUnbinder can be overridden, and unbind may
 * be called only once.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidPendingDetailsFragment$$ViewBinder<T extends EnterpriseBidPendingDetailsFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Each lookup below throws if its id is missing from the layout or the view has another type,
    // so bind returns only after all thirteen fields are set.
    BidPendingDetailsUnbinder<T> unbinder = createUnbinder(target);
    target.mTvOrderNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'"));
    target.mTvOrderType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType'"), R.id.tv_order_type, "field 'mTvOrderType'"));
    target.mTvActivityName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'"), R.id.tv_activity_name, "field 'mTvActivityName'"));
    target.mTvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'"));
    target.mTvBudget = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget'"), R.id.tv_budget, "field 'mTvBudget'"));
    target.mTvReferenceCase = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_reference_case, "field 'mTvReferenceCase'"), R.id.tv_reference_case, "field 'mTvReferenceCase'"));
    // Unlike its neighbours, this field must be an ImageView in the layout, or castView fails.
    target.mTvReferencePicture = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.tv_reference_picture, "field 'mTvReferencePicture'"), R.id.tv_reference_picture, "field 'mTvReferencePicture'"));
    target.mTvIndustry = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'"));
    target.mTvRequirements = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_requirements, "field 'mTvRequirements'"), R.id.tv_requirements, "field 'mTvRequirements'"));
    // This is the only container in the set, and it is cast to LinearLayout rather than TextView.
    target.mLlRequirements = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_requirements, "field 'mLlRequirements'"), R.id.ll_requirements, "field 'mLlRequirements'"));
    target.mTvCustomer = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer'"), R.id.tv_customer, "field 'mTvCustomer'"));
    target.mTvCustomerPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'"), R.id.tv_customer_phone, "field 'mTvCustomerPhone'"));
    target.mTvRegional = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_regional, "field 'mTvRegional'"), R.id.tv_regional, "field 'mTvRegional'"));
    return unbinder;
  }
  
  /**
   * Overridable hook, so a subclass can supply an unbinder that also clears its own fields.
   */
  protected BidPendingDetailsUnbinder<T> createUnbinder(T target)
  {
    return new BidPendingDetailsUnbinder<>(target);
  }
  
  public static class BidPendingDetailsUnbinder<T extends EnterpriseBidPendingDetailsFragment>
    implements Unbinder
  {
    private T target;
    
    protected BidPendingDetailsUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // The first unbind nulls the target, so a repeated call throws here instead of clearing
      // fields twice.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // resetFields runs before the target is dropped, because it needs the fragment in order to
      // clear its fields.
      resetFields(this.target);
      this.target = null;
    }
    
    /**
     * Clears the same thirteen fields that bind sets, so after unbind the fragment holds no
     * references to the old views. Any field added to bind needs a matching line here.
     */
    protected void resetFields(T fragment)
    {
      fragment.mTvOrderNumber = null;
      fragment.mTvOrderType = null;
      fragment.mTvActivityName = null;
      fragment.mTvTime = null;
      fragment.mTvBudget = null;
      fragment.mTvReferenceCase = null;
      fragment.mTvReferencePicture = null;
      fragment.mTvIndustry = null;
      fragment.mTvRequirements = null;
      fragment.mLlRequirements = null;
      fragment.mTvCustomer = null;
      fragment.mTvCustomerPhone = null;
      fragment.mTvRegional = null;
    }
  }
}
