/*
 * Binds the four views of a works-detail row holder by resource id and returns an Unbinder that
 * clears them again. bind first creates the binding object, then looks up each required view in
 * the source through the Finder, casts it to the field's type and assigns it to the target. The
 * returned ViewHolderBinding keeps the target until unbind nulls the same four fields.
 * createBinding is protected, so a subclass can return a binding that clears extra fields.
 */
package com.selnodex.itop.adapter.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WorksDetailsAdapter$ViewHolder$$ViewBinder<T extends WorksDetailsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderBinding<T> unbinder = createBinding(target);
        // The description string names the field in the error raised when the id is absent from
        // the source or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        T t = target;
        t.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
        t = target;
        t.mTvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        t = target;
        t.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        view = (View) finder.findRequiredView(source, R.id.ll_works, "field 'mLlWorks'");
        t = target;
        t.mLlWorks = (LinearLayout) finder.castView(view, R.id.ll_works, "field 'mLlWorks'");
        return unbinder;
    }

    protected ViewHolderBinding<T> createBinding(T target) {
        return new ViewHolderBinding<>(target);
    }

    public static class ViewHolderBinding<T extends WorksDetailsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after clearing, so a second unbind call fails here instead
            // of clearing fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mTvTitle = null;
            target.mTvDescribe = null;
            target.mTvDelete = null;
            target.mLlWorks = null;
        }
    }
}
