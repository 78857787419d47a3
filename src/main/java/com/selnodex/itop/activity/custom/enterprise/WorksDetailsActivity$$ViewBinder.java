/*
 * Connects a WorksDetailsActivity to its inflated views. bind finds each required view through the
 * Finder and casts it into the matching activity field. The copy view is both stored as a field
 * and given a debounced click listener that calls the activity's copy method. The returned Binding
 * remembers the copy view, so unbind can remove that listener and null every bound field, and it
 * can do so only once.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorksDetailsActivity$$ViewBinder<T extends WorksDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    WorksDetailsActivity$$ViewBinder.Binding<T> viewBinding = createBinding(target);
    View view;
    target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mIvCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mTvWorksName = finder.castView((View) finder.findRequiredView(source, R.id.tv_works_name, "field 'mTvWorksName'"), R.id.tv_works_name, "field 'mTvWorksName'");
    target.mTvWorksUrl = finder.castView((View) finder.findRequiredView(source, R.id.tv_works_url, "field 'mTvWorksUrl'"), R.id.tv_works_url, "field 'mTvWorksUrl'");
    target.mTvUrl = finder.castView((View) finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'"), R.id.tv_url, "field 'mTvUrl'");
    // One lookup serves both the field and the click listener, so the description string names
    // both uses for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'copy'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    viewBinding.copyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copy();
      }
    });
    target.mTvIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'"), R.id.tv_introduce, "field 'mTvIntroduce'");
    return viewBinding;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends WorksDetailsActivity> implements Unbinder {
    private T target;

    View copyButton;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mToolbarTitle = null;
      target.mIvCover = null;
      target.mTvWorksName = null;
      target.mTvWorksUrl = null;
      target.mTvUrl = null;

      // The listener is detached through the stored copyButton, since mTvCopy on the activity is
      // nulled on the next line.
      copyButton.setOnClickListener(null);
      target.mTvCopy = null;
      target.mTvIntroduce = null;
    }
  }
}
