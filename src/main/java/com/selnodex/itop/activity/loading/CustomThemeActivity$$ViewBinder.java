/*
 * Wires CustomThemeActivity's view fields to the views with matching ids and routes taps on the
 * CustomThene_tv view to the activity's onClick. bind looks up each required view in the source,
 * casts it to the field's type and stores it on the target. The one clickable view is also kept in
 * the returned CustomThemeBinding, so unbind can detach its listener when it clears the fields.
 * unbind works once; a second call throws.
 */
package com.selnodex.itop.activity.loading;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CustomThemeActivity$$ViewBinder<T extends CustomThemeActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The binding is created first so the clickable view can be stored on it as soon as it is
		// found.
		CustomThemeBinding<T> unbinder = createUnbinder(target);
		target.defaultToolbarView = finder.findRequiredView(source,  R.id.default_toolbar_view, "field 'defaultToolbarView'");
		target.returnBack = finder.castView(finder.findRequiredView(source,  R.id.return_back, "field 'returnBack'"),  R.id.return_back, "field 'returnBack'");
		target.toolbarRightImg = finder.castView(finder.findRequiredView(source,  R.id.toolbar_right_img, "field 'toolbarRightImg'"),  R.id.toolbar_right_img, "field 'toolbarRightImg'");
		target.toolbarRightBtn = finder.castView(finder.findRequiredView(source,  R.id.toolbar_right_btn, "field 'toolbarRightBtn'"),  R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
		target.toolbarRightTv = finder.castView(finder.findRequiredView(source,  R.id.toolbar_right_tv, "field 'toolbarRightTv'"),  R.id.toolbar_right_tv, "field 'toolbarRightTv'");
		target.toolbarTitle = finder.castView(finder.findRequiredView(source,  R.id.toolbar_title, "field 'toolbarTitle'"),  R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarLayout = finder.castView(finder.findRequiredView(source,  R.id.toolbar_layout, "field 'toolbarLayout'"),  R.id.toolbar_layout, "field 'toolbarLayout'");
		target.recyclerView = finder.castView(finder.findRequiredView(source,  R.id.recycler_view, "field 'recyclerView'"),  R.id.recycler_view, "field 'recyclerView'");
		View view;
		// One lookup serves both the field and the click handler, and its description names both
		// uses so a missing view reports each of them.
		view = finder.findRequiredView(source,  R.id.CustomThene_tv, "field 'CustomTheneTv' and method 'onClick'");
		target.CustomTheneTv = finder.castView(view,  R.id.CustomThene_tv, "field 'CustomTheneTv'");
		unbinder.clickView = view;
		// The debouncing listener filters rapid repeat taps before forwarding one call to the
		// activity's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick();
			}
		});
		return unbinder;
	}
	/**
	 * Protected factory, so a subclass can supply its own binding type, for example one that
	 * clears extra fields.
	 */
	protected CustomThemeBinding<T> createUnbinder(T target) {
		return new CustomThemeBinding<>(target);
	}
	public static class CustomThemeBinding<T extends CustomThemeActivity> implements Unbinder {
		private T target;
		View clickView;
		protected CustomThemeBinding(T target) {
			this.target = target;
		}
		@Override
		public final void unbind() {
			// target doubles as the bound flag: null means unbind already ran, so a second call
			// fails instead of clearing fields twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);
			target = null;
		}
		protected void unbindViews(T target) {
			target.defaultToolbarView = null;
			target.returnBack = null;
			target.toolbarRightImg = null;
			target.toolbarRightBtn = null;
			target.toolbarRightTv = null;
			target.toolbarTitle = null;
			target.toolbarLayout = null;
			target.recyclerView = null;
			// Removing the listener drops the anonymous listener, which captured target in bind.
			clickView.setOnClickListener(null);
			target.CustomTheneTv = null;
		}
	}
}
