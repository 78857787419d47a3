package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Binds the single avatar field of the designer-row holder and returns an unbinder that clears it.
 */
public class SearchCoustomizedRedesignListAdapter$ViewHolder$$ViewBinder<T extends SearchCoustomizedRedesignListAdapter.ViewHolder> implements ViewBinder<T> {
	/** Simple implementation of {@link Unbinder} that just implements the {@code unbind} method. */
	public static class CoustomizedViewHolderUnbinder<T extends SearchCoustomizedRedesignListAdapter.ViewHolder>
		implements Unbinder
	{
		private T target;

		protected CoustomizedViewHolderUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A second unbind throws because the first already cleared the target.
		 */
		@Override public final void unbind() {
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {
			target.imDesignerProduct = null;
		}
	}

	@Override public Unbinder bind(Finder finder, T target, Object source) {
		CoustomizedViewHolderUnbinder<T> viewHolderUnbinder = createUnbinder(target);
		// The layout must contain this id as an ImageView or binding fails at row creation.
		target.imDesignerProduct = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customized_redesign_head, "field 'imDesignerProduct'"), R.id.iv_customized_redesign_head, "field 'imDesignerProduct'");
		return viewHolderUnbinder;
	}

	/**
	 * Creates a new instance of the {@link Unbinder} to use.
	 * Subclasses can override this if needed, but in most cases calling the constructor is ok.
	 */
	protected CoustomizedViewHolderUnbinder<T> createUnbinder(T target) {
		return new CoustomizedViewHolderUnbinder<>(target);
	}
}
