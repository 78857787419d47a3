/*
 * Wires the profile editing screen's layout views into the activity's fields and click handlers,
 * and later undoes that wiring. bind looks up each view by resource id in the source, casts it to
 * the field's type and stores it on the target. For seven of those views it also installs a
 * debouncing click listener that calls back into the activity, and it keeps those seven views in a
 * BindingHolder. The holder is returned as the Unbinder: its unbind may run once, and it clears
 * the listeners and nulls the fields that bind set.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Binder for the profile editing activity or a subclass of it, so the holder can reach the
 * activity's package-private view fields.
 */
public class UserInfoEditActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.UserInfoEditActivity> implements ViewBinder<T> {
    /**
     * Each required lookup fails with an exception naming the field if the id is missing from the
     * source. castView fails the same way if the view is not of the field's type, so a layout
     * change surfaces here and not later as a null field.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        BindingHolder<T> holder = createHolder(target);
        View view;
        // Stored as a plain View, so no cast is needed and any view type with this id is accepted.
        view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        target.defaultToolbarView = view;
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        // The description names both the field and the handler, so a missing view reports both
        // uses of this id.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'right'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // Kept on the holder because the target's field is nulled on unbind, while the listener
        // still has to be removed from this exact view.
        holder.rightView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a fast double tap on save calls right() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.right();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.t2, "field 't2'");
        target.t2 = finder.castView(view, R.id.t2, "field 't2'");
        view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
        target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
        // The avatar row opens the photo picker through img(), which takes no argument, unlike the
        // other rows.
        view = finder.findRequiredView(source, R.id.user_img_layout, "field 'userImgLayout' and method 'img'");
        target.userImgLayout = finder.castView(view, R.id.user_img_layout, "field 'userImgLayout'");
        holder.imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.img();
            }
        });
        view = finder.findRequiredView(source, R.id.user_type_tv, "field 'userTypeTv'");
        target.userTypeTv = finder.castView(view, R.id.user_type_tv, "field 'userTypeTv'");
        view = finder.findRequiredView(source, R.id.user_type_layout, "field 'userTypeLayout'");
        target.userTypeLayout = finder.castView(view, R.id.user_type_layout, "field 'userTypeLayout'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.user_name_ed, "field 'userNameEd'");
        target.userNameEd = finder.castView(view, R.id.user_name_ed, "field 'userNameEd'");
        view = finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'");
        target.arrowName = finder.castView(view, R.id.arrow_name, "field 'arrowName'");
        // The name, second name, sex, age and city rows all route to editText, passing the clicked
        // view so the activity can switch on its id to choose the dialog.
        view = finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout' and method 'editText'");
        target.userNameLayout = finder.castView(view, R.id.user_name_layout, "field 'userNameLayout'");
        holder.nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
        target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
        view = finder.findRequiredView(source, R.id.user_name2_ed, "field 'userName2Ed'");
        target.userName2Ed = finder.castView(view, R.id.user_name2_ed, "field 'userName2Ed'");
        view = finder.findRequiredView(source, R.id.arrow_name2, "field 'arrowName2'");
        target.arrowName2 = finder.castView(view, R.id.arrow_name2, "field 'arrowName2'");
        view = finder.findRequiredView(source, R.id.user_name2_layout, "field 'userName2Layout' and method 'editText'");
        target.userName2Layout = finder.castView(view, R.id.user_name2_layout, "field 'userName2Layout'");
        holder.name2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.user_sex_ed, "field 'userSexEd'");
        target.userSexEd = finder.castView(view, R.id.user_sex_ed, "field 'userSexEd'");
        view = finder.findRequiredView(source, R.id.arrow_sex, "field 'arrowSex'");
        target.arrowSex = finder.castView(view, R.id.arrow_sex, "field 'arrowSex'");
        view = finder.findRequiredView(source, R.id.user_sex_layout, "field 'userSexLayout' and method 'editText'");
        target.userSexLayout = finder.castView(view, R.id.user_sex_layout, "field 'userSexLayout'");
        holder.sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.user_age_ed, "field 'userAgeEd'");
        target.userAgeEd = finder.castView(view, R.id.user_age_ed, "field 'userAgeEd'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        view = finder.findRequiredView(source, R.id.user_age_layout, "field 'userAgeLayout' and method 'editText'");
        target.userAgeLayout = finder.castView(view, R.id.user_age_layout, "field 'userAgeLayout'");
        holder.ageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.user_city_ed, "field 'userCityEd'");
        target.userCityEd = finder.castView(view, R.id.user_city_ed, "field 'userCityEd'");
        view = finder.findRequiredView(source, R.id.arrow_city, "field 'arrowCity'");
        target.arrowCity = finder.castView(view, R.id.arrow_city, "field 'arrowCity'");
        view = finder.findRequiredView(source, R.id.user_city_layout, "field 'userCityLayout' and method 'editText'");
        target.userCityLayout = finder.castView(view, R.id.user_city_layout, "field 'userCityLayout'");
        holder.cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        // The holder goes back to the caller, which must keep it and call unbind to release the
        // views.
        return holder;
    }

    /**
     * Overridable so a subclass binder can supply a holder that releases extra views.
     */
    protected BindingHolder<T> createHolder(T target) {
        return new BindingHolder<>(target);
    }

    /**
     * Holds the target and the seven clickable views until unbind, and is the only way to release
     * them.
     */
    public static class BindingHolder<T extends com.selnodex.itop.activity.mine.UserInfoEditActivity> implements Unbinder {
        private T target;
        /**
         * Each of these seven fields mirrors one view that received a click listener in bind, and
         * they are used only to clear those listeners.
         */
        View rightView;

        View imgView;

        View nameView;

        View name2View;

        View sexView;

        View ageView;

        View cityView;

        protected BindingHolder(final T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check and the clearing of target cannot be skipped by a subclass.
         */
        @Override public final void unbind() {
            // A second call finds target already null and throws, so callers must not unbind
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears each listener before nulling the matching field, so the view holds no listener
         * that still refers to the activity.
         */
        protected void releaseViews(T target) {
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            rightView.setOnClickListener(null);
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.t2 = null;
            target.userImg = null;
            imgView.setOnClickListener(null);
            target.userImgLayout = null;
            target.userTypeTv = null;
            target.userTypeLayout = null;
            target.tvName = null;
            target.userNameEd = null;
            target.arrowName = null;
            nameView.setOnClickListener(null);
            target.userNameLayout = null;
            target.tvName2 = null;
            target.userName2Ed = null;
            target.arrowName2 = null;
            name2View.setOnClickListener(null);
            target.userName2Layout = null;
            target.tvSex = null;
            target.userSexEd = null;
            target.arrowSex = null;
            sexView.setOnClickListener(null);
            target.userSexLayout = null;
            target.tvAge = null;
            target.userAgeEd = null;
            target.arrow = null;
            ageView.setOnClickListener(null);
            target.userAgeLayout = null;
            target.tvCity = null;
            target.userCityEd = null;
            target.arrowCity = null;
            cityView.setOnClickListener(null);
            target.userCityLayout = null;
        }
    }
}
