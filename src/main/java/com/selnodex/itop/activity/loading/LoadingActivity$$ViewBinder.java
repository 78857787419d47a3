/*
 * Binds LoadingActivity's guideVp and guideIv fields to their views and forwards taps on guideIv
 * to onViewClicked. The returned LoadingBinding clears both fields and removes the listener. A
 * second unbind throws, because target is nulled after the first.
 */
package com.selnodex.itop.activity.loading;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		LoadingBinding<T> unbinder = createUnbinder(target);
		target.guideVp = finder.castView(finder.findRequiredView(source,  R.id.guide_vp, "field 'guideVp'"),  R.id.guide_vp, "field 'guideVp'");
		View view;
		// The same view is stored as guideIv and used as the click source, so one lookup covers
		// both.
		view = finder.findRequiredView(source,  R.id.guide_iv, "field 'guideIv' and method 'onViewClicked'");
		target.guideIv = finder.castView(view,  R.id.guide_iv, "field 'guideIv'");
		unbinder.clickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked();
			}
		});
		return unbinder;
	}
	protected LoadingBinding<T> createUnbinder(T target) {
		return new LoadingBinding<>(target);
	}
	public static class LoadingBinding<T extends LoadingActivity> implements Unbinder {
		private T target;
		View clickView;
		protected LoadingBinding(T target) {
			this.target = target;
		}
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);
			target = null;
		}
		protected void unbindViews(T target) {
			target.guideVp = null;
			// Detaching the listener releases the anonymous listener that captured target.
			clickView.setOnClickListener(null);
			target.guideIv = null;
		}
	}
}
