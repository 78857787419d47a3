/*
 * Binds AccountSecurityActivity's toolbar and row fields to views by id and wires four of those
 * views to the activity's click handlers. The WeChat and Alipay labels both route to onClick,
 * which tells them apart by view id. The phone and password rows call bindPhone and updatePwd. The
 * returned Binding keeps its own references to the four clickable views, so unbind can detach
 * their listeners while also clearing the activity's fields. A binding must be unbound once, and
 * only after bind has run.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createBinding is protected so a subclass can return its own Binding. bind fills that
        // binding's view fields as it goes.
        Binding<T> binding = createBinding(target);
        View aliView;
        View bindPhoneView;
        View updatePwdView;
        // defaultToolbarView is assigned without castView because the field is declared as a plain
        // View.
        View view = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        target.defaultToolbarView = view;
        // Each lookup throws with the quoted description when the id is missing. castView fails
        // when the view is not the field's widget type, so layout mismatches surface here.
        view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = (android.widget.ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (android.widget.ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightBtn = (android.widget.LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = (android.widget.TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (android.widget.TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = (android.widget.RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode'");
        target.tvPhoneCode = (android.widget.TextView) finder.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'");
        View wechatView = (View) finder.findRequiredView(source, R.id.tv_wechat_account, "field 'mTvWechatAccount' and method 'onClick'");
        target.mTvWechatAccount = (android.widget.TextView) finder.castView(wechatView, R.id.tv_wechat_account, "field 'mTvWechatAccount'");
        // The view is stored on the binding as well as on the activity, because releaseViews needs
        // it to remove the listener after the activity's field is nulled.
        binding.wechatView = wechatView;
        // DebouncingOnClickListener drops clicks made while an earlier click is still being
        // handled, so a quick double tap reaches onClick once.
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        aliView = (View) finder.findRequiredView(source, R.id.tv_ali_phone, "field 'mTvAliPhone' and method 'onClick'");
        target.mTvAliPhone = (android.widget.TextView) finder.castView(aliView, R.id.tv_ali_phone, "field 'mTvAliPhone'");
        binding.aliView = aliView;
        aliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Clicks on the phone row call bindPhone directly rather than the shared onClick.
        bindPhoneView = (View) finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'bindPhone'");
        target.rlBindPhone = (android.widget.RelativeLayout) finder.castView(bindPhoneView, R.id.rl_bind_phone, "field 'rlBindPhone'");
        binding.bindPhoneView = bindPhoneView;
        bindPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindPhone();
            }
        });
        updatePwdView = (View) finder.findRequiredView(source, R.id.rl_update_pwd, "field 'rlUpdatePwd' and method 'updatePwd'");
        target.rlUpdatePwd = (android.widget.RelativeLayout) finder.castView(updatePwdView, R.id.rl_update_pwd, "field 'rlUpdatePwd'");
        binding.updatePwdView = updatePwdView;
        updatePwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.updatePwd();
            }
        });
        return binding;
    }

    protected Binding<T> createBinding(T target) {
        return new Binding(target);
    }

    public static class Binding<T extends AccountSecurityActivity> implements Unbinder {
        View bindPhoneView;
        View updatePwdView;
        View wechatView;
        View aliView;
        private T target;

        protected Binding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so repeating it throws instead of clearing
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Relies on bind having filled the four view references. Each listener is removed so those
         * views no longer call into the released activity.
         */
        protected void releaseViews(T target) {
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.tvPhoneCode = null;
            this.wechatView.setOnClickListener(null);
            target.mTvWechatAccount = null;
            this.aliView.setOnClickListener(null);
            target.mTvAliPhone = null;
            this.bindPhoneView.setOnClickListener(null);
            target.rlBindPhone = null;
            this.updatePwdView.setOnClickListener(null);
            target.rlUpdatePwd = null;
        }
    }
}
