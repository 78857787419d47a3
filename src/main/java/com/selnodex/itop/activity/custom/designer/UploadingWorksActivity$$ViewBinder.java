/*
 * Binds the works-upload form to its layout. bind resolves each required view, casts it and stores
 * it in the activity's field, and hooks four clickable views to onclicPow through debounced
 * listeners. The returned unbinder keeps those four clickable views so that unbind can remove
 * their listeners and null every field bind set. Each view must exist in the source with the
 * expected type, or the finder's lookup or cast fails during bind.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UploadingWorksActivity$$ViewBinder<T extends UploadingWorksActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        WorksUnbinder<T> unbinder = createUnbinder(target);

        // Plain fields are bound by a lookup plus a cast. The description string names the field
        // in the finder's error if the view is missing or has the wrong type.
        target.mEtWorksName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_works_name, "field 'mEtWorksName'"), R.id.et_works_name, "field 'mEtWorksName'"));

        // This view serves as both a field and a click target, so it is looked up once. The cast
        // field and the unbinder both keep the same view.
        View view1 = (View)finder.findRequiredView(source, R.id.iv_product_img, "field 'mIvProductImg' and method 'onclicPow'");
        target.mIvProductImg = ((ImageView)finder.castView(view1, R.id.iv_product_img, "field 'mIvProductImg'"));
        unbinder.productImgView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicPow(v);
            }
        });

        View view2 = (View)finder.findRequiredView(source, R.id.mine_hot_add, "field 'mMineHotAdd' and method 'onclicPow'");
        target.mMineHotAdd = ((ImageView)finder.castView(view2, R.id.mine_hot_add, "field 'mMineHotAdd'"));
        unbinder.mineHotAddView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicPow(v);
            }
        });

        View view3 = (View)finder.findRequiredView(source, R.id.fl_picture, "field 'mFlPicture' and method 'onclicPow'");
        target.mFlPicture = ((FrameLayout)finder.castView(view3, R.id.fl_picture, "field 'mFlPicture'"));
        unbinder.flPictureView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicPow(v);
            }
        });

        target.mEtWoeksLink = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_works_link, "field 'mEtWoeksLink'"), R.id.et_works_link, "field 'mEtWoeksLink'"));

        target.mEtSkydriveLink = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_skydrive_link, "field 'mEtSkydriveLink'"), R.id.et_skydrive_link, "field 'mEtSkydriveLink'"));

        target.mEtIntroductionLink = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_introduction_link, "field 'mEtIntroductionLink'"), R.id.et_introduction_link, "field 'mEtIntroductionLink'"));

        target.mTvCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'"));

        // tv_add_works has no field, only the submit click, so only the unbinder holds it.
        View view9 = (View)finder.findRequiredView(source, R.id.tv_add_works, "method 'onclicPow'");
        unbinder.addWorksView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicPow(v);
            }
        });

        return unbinder;
    }

    protected WorksUnbinder<T> createUnbinder(T target) {
        return new WorksUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. A null target marks the bindings as already cleared, so a
     * second unbind throws.
     */
    public static class WorksUnbinder<T extends UploadingWorksActivity> implements Unbinder {
        private T target;
        View productImgView;
        View mineHotAddView;
        View flPictureView;
        View addWorksView;

        protected WorksUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        /**
         * Mirrors bind in the same order. Listeners are removed from the four stored click views,
         * and each field assigned in bind is set back to null, so the activity holds no view after
         * unbinding.
         */
        protected void unbindViews(T target) {
            target.mEtWorksName = null;

            productImgView.setOnClickListener(null);
            target.mIvProductImg = null;

            mineHotAddView.setOnClickListener(null);
            target.mMineHotAdd = null;

            flPictureView.setOnClickListener(null);
            target.mFlPicture = null;

            target.mEtWoeksLink = null;

            target.mEtSkydriveLink = null;

            target.mEtIntroductionLink = null;

            target.mTvCount = null;

            addWorksView.setOnClickListener(null);
        }
    }
}
