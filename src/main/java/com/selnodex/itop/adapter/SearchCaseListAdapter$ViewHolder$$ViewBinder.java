/*
 * Binds the twelve views of a search case row to the matching fields of
 * SearchCaseListAdapter.ViewHolder, and returns an Unbinder that clears them again. bind first
 * creates the unbinder, then looks up each view by its resource id in source, casts it and stores
 * it on the target. The unbinder holds the same target until unbind releases every field and drops
 * its reference. The pair is meant to be used as one bind followed by at most one unbind.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * The type bound lets bind assign the holder's package-private view fields directly, and T may be
 * any subclass of ViewHolder.
 */
public class SearchCaseListAdapter$ViewHolder$$ViewBinder<T extends SearchCaseListAdapter.ViewHolder> implements ViewBinder<T> {
	/** Simple implementation of {@link Unbinder} that just implements the {@code unbind} method. */
	public static class CaseViewHolderUnbinder<T extends SearchCaseListAdapter.ViewHolder>
		implements Unbinder
	{
		/**
		 * Non-null from construction until unbind; null marks the bindings as already released.
		 */
		private T target;

		protected CaseViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second unbind call ends here and throws, rather than nulling the fields again.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			// Fields are released before the reference is dropped, so releaseViews always gets the
			// live target.
			releaseViews(target);
			target = null;
		}

		/**
		 * Must null the same twelve fields that bind sets; a field bound in bind but missing here
		 * would keep its view after unbind.
		 */
		protected void releaseViews(T target) {
			target.ivProductImg = null;
			target.tvProductTitle = null;
			target.tvProductPrice = null;
			target.tvCustomizedCount = null;
			target.llProductItem = null;
			target.tvProductDescribe = null;
			target.tvProductCustomer = null;
			target.tvCustomer = null;
			target.tvProductDesignerName = null;
			target.userHead = null;
			target.tvProductPriceSymbol = null;
			target.tvProductPriceState = null;
		}
	}

	@Override public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created before any lookup, so an overriding createUnbinder receives the
		// target while its view fields are still unset.
		CaseViewHolderUnbinder<T> viewHolderUnbinder = createUnbinder(target);
		// Every assignment follows this pattern: findRequiredView fails when source has no view
		// with that id, castView fails when the view is not of the field's type, and the quoted
		// field name is the text used in that failure message.
		target.ivProductImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'"), R.id.iv_product_img, "field 'ivProductImg'");
		target.tvProductTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'");
		target.tvProductPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'");
		target.tvCustomizedCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'"), R.id.tv_customized_count, "field 'tvCustomizedCount'");
		target.llProductItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'"), R.id.ll_product_item, "field 'llProductItem'");
		target.tvProductDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_describe, "field 'tvProductDescribe'"), R.id.tv_product_describe, "field 'tvProductDescribe'");
		target.tvProductCustomer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_customer, "field 'tvProductCustomer'"), R.id.tv_product_customer, "field 'tvProductCustomer'");
		target.tvCustomer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'"), R.id.tv_customer, "field 'tvCustomer'");
		target.tvProductDesignerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'"), R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
		target.userHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_head, "field 'userHead'"), R.id.iv_user_head, "field 'userHead'");
		target.tvProductPriceSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'"), R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
		target.tvProductPriceState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price_state, "field 'tvProductPriceState'"), R.id.tv_product_price_state, "field 'tvProductPriceState'");
		// The returned unbinder still refers to target, so the holder stays reachable until unbind
		// is called.
		return viewHolderUnbinder;
	}

	/**
	 * Creates a new instance of the {@link Unbinder} to use.
	 * Subclasses can override this if needed, but in most cases calling the constructor is ok.
	 */
	protected CaseViewHolderUnbinder<T> createUnbinder(T target) {
		return new CaseViewHolderUnbinder<>(target);
	}
}
