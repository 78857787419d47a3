/*
 * Looks up each required view by resource id in the source, stores it in the matching
 * FeedbackActivity field, and wires the add-feedback view's clicks to submit(). The returned
 * ViewUnbinder keeps the target and that clicked view, so a single later unbind() can null every
 * field and detach the listener.
 */
package com.selnodex.itop.activity.mine;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {

	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		ViewUnbinder<T> unbinder = createUnbinder(target);
		 View view;
		// findRequiredView fails when the id is absent from the source, and the quoted description
		// names the field in that error, so a layout missing any of these ids stops binding at
		// this point.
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

		view =  finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
		target.toolbarLayout = finder.castView(view,R.id.toolbar_layout, "field 'toolbarLayout'");

		view = finder.findRequiredView(source, R.id.value_ed, "field 'valueEd'");
		target.valueEd = finder.castView(view,  R.id.value_ed, "field 'valueEd'");

		view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
		target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");

		view =  finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
		// The field is declared as a plain View, so the found view is stored directly without
		// castView.
		target.defaultToolbarView = view;

		view = finder.findRequiredView(source,R.id.comment_btn, "field 'commentBtn'");
		target.commentBtn = finder.castView(view,R.id.comment_btn, "field 'commentBtn'");

		// The description names both the field and the submit method because this one view serves
		// both bindings.
		view = finder.findRequiredView(source, R.id.tvbtn_add_feedback, "field 'tvbtnAddFeedback' and method 'submit'");
		target.tvbtnAddFeedback = finder.castView(view, R.id.tvbtn_add_feedback, "field 'tvbtnAddFeedback'");
		// Kept on the unbinder because clearBindings must reach this exact view to remove its
		// listener after the target field is nulled.
		unbinder.clickView = view;
		// ButterKnife's debouncing listener drops rapid repeated taps, so one burst of clicks
		// leads to one submit() call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.submit();
			}
		});

		view =  finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");

		return unbinder;
	}

	/**
	 * Protected so a subclass can return its own ViewUnbinder subtype with extra clearing.
	 */
	protected ViewUnbinder<T> createUnbinder(T target) {
		return new ViewUnbinder<>(target);
	}

	public static class ViewUnbinder<T extends FeedbackActivity> implements Unbinder {
		private T target;

		 View clickView;

		protected ViewUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Nulling target after clearing makes a second unbind() throw instead of touching the
		 * activity again.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearBindings(target);
			target = null;
		}

		protected void clearBindings(T target) {
			target.returnBack = null;
			target.toolbarRightImg = null;
			target.toolbarRightBtn = null;
			target.toolbarRightTv = null;
			target.toolbarTitle = null;
			target.toolbarLayout = null;
			target.valueEd = null;
			target.numTv = null;
			target.defaultToolbarView = null;
			target.commentBtn = null;

			// Removing the listener drops the anonymous class's reference to the activity, which
			// it captured as target.
			clickView.setOnClickListener(null);
			target.tvbtnAddFeedback = null;
			target.mRecyclerView = null;

		}
	}


}
