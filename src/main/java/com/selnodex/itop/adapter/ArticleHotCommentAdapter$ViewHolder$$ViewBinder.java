/*
 * Connects the fields of ArticleHotCommentAdapter.ViewHolder to the views in an inflated comment
 * row, and later detaches them. bind looks up each view by resource id from the source through the
 * Finder, casts it to the field's type and stores it on the holder. It returns an unbinder that
 * was made before any lookup. That unbinder holds the holder until unbind is called once, which
 * nulls the same nine fields and drops the reference.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.MyGridView;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ArticleHotCommentAdapter$ViewHolder$$ViewBinder<T extends ArticleHotCommentAdapter.ViewHolder>
		implements ViewBinder<T>
{
	public ArticleHotCommentAdapter$ViewHolder$$ViewBinder()
	{
	}

	@Override
	public Unbinder bind(Finder finder, T target, Object source)
	{
		// The unbinder is created first so it already holds the target. If a later lookup fails,
		// the exception leaves bind before the unbinder is returned.
		ArticleHotCommentViewHolderUnbinder<T> articleHotCommentViewHolderUnbinder = createUnbinder(target);
		// findRequiredView fails with an error naming the quoted field when the id is absent, and
		// castView does the same when the view has a different class. A layout missing any of
		// these nine ids stops binding at that field.
		View imgView = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = (ImageView) finder.castView(imgView, R.id.img, "field 'img'");
		View tvEvaluateUserView = (View) finder.findRequiredView(source, R.id.tv_evaluate_user, "field 'tvEvaluateUser'");
		target.tvEvaluateUser = (TextView) finder.castView(tvEvaluateUserView, R.id.tv_evaluate_user, "field 'tvEvaluateUser'");
		View tvDataView = (View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
		target.tvData = (TextView) finder.castView(tvDataView, R.id.tv_data, "field 'tvData'");
		View tvbtnCareView = (View) finder.findRequiredView(source, R.id.tvbtn_care, "field 'tvbtnCare'");
		target.tvbtnCare = (TextView) finder.castView(tvbtnCareView, R.id.tvbtn_care, "field 'tvbtnCare'");
		View tvEvaluateMsgView = (View) finder.findRequiredView(source, R.id.tv_evaluate_msg, "field 'tvEvaluateMsg'");
		target.tvEvaluateMsg = (TextView) finder.castView(tvEvaluateMsgView, R.id.tv_evaluate_msg, "field 'tvEvaluateMsg'");
		View gridViewView = (View) finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
		target.gridView = (MyGridView) finder.castView(gridViewView, R.id.grid_view, "field 'gridView'");
		View itemLayoutView = (View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
		target.itemLayout = (LinearLayout) finder.castView(itemLayoutView, R.id.item_layout, "field 'itemLayout'");
		View itemRelativeView = (View) finder.findRequiredView(source, R.id.item_rl, "field 'itemRelative'");
		target.itemRelative = (RelativeLayout) finder.castView(itemRelativeView, R.id.item_rl, "field 'itemRelative'");
		View textViewView = (View) finder.findRequiredView(source, R.id.look_over, "field 'textView'");
		target.textView = (TextView) finder.castView(textViewView, R.id.look_over, "field 'textView'");
		return articleHotCommentViewHolderUnbinder;
	}

	/**
	 * Kept protected so a subclass can return its own unbinder.
	 */
	protected ArticleHotCommentViewHolderUnbinder<T> createUnbinder(T target)
	{
		return new ArticleHotCommentViewHolderUnbinder<>(target);
	}

	public static class ArticleHotCommentViewHolderUnbinder<T extends ArticleHotCommentAdapter.ViewHolder> implements Unbinder
	{
		/**
		 * Becomes null after unbind, and that null is what marks the bindings as cleared.
		 */
		private T target;

		protected ArticleHotCommentViewHolderUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// A second unbind call reaches this check and throws instead of clearing again.
			if (target == null)
			{
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearBindings(target);
			target = null;
		}

		/**
		 * Lists the same fields that bind sets, so a field added to one must also be added to the
		 * other.
		 */
		protected void clearBindings(T holder)
		{
			holder.img = null;
			holder.tvEvaluateUser = null;
			holder.tvData = null;
			holder.tvbtnCare = null;
			holder.tvEvaluateMsg = null;
			holder.gridView = null;
			holder.itemLayout = null;
			holder.itemRelative = null;
			holder.textView = null;
		}
	}
}
