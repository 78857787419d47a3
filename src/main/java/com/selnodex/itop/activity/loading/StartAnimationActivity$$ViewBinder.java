/*
 * Binds StartAnimationActivity's StatrIv and nameTv fields to their views by id and returns a
 * StartAnimationBinding whose unbind sets both fields to null. Neither view gets a listener, so
 * unbind has none to remove. unbind works once and throws on a second call.
 */
package com.selnodex.itop.activity.loading;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class StartAnimationActivity$$ViewBinder<T extends StartAnimationActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		StartAnimationBinding<T> unbinder = createUnbinder(target);
		target.StatrIv = finder.castView(finder.findRequiredView(source,  R.id.Statr_iv, "field 'StatrIv'"),  R.id.Statr_iv, "field 'StatrIv'");
		target.nameTv = finder.castView(finder.findRequiredView(source,  R.id.name_tv, "field 'nameTv'"),  R.id.name_tv, "field 'nameTv'");
		return unbinder;
	}
	protected StartAnimationBinding<T> createUnbinder(T target) {
		return new StartAnimationBinding<>(target);
	}
	public static class StartAnimationBinding<T extends StartAnimationActivity> implements Unbinder {
		private T target;
		protected StartAnimationBinding(T target) {
			this.target = target;
		}
		@Override
		public final void unbind() {
			// A null target marks a binding that has already been cleared.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);
			target = null;
		}
		protected void unbindViews(T target) {
			target.StatrIv = null;
			target.nameTv = null;
		}
	}
}
