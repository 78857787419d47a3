/*
 * Binds RuzhuMarketingInfoActivity's annotated fields to views found in a layout source, and sends
 * nine clickable views to the activity's single onClick(View). bind looks up each id as a required
 * view and casts it into the target field. For the clickable ones it also keeps the raw View in an
 * ActivityBindings object, so the listener can be removed later. The returned ActivityBindings is
 * the Unbinder: the first unbind call nulls every field and detaches each listener, and a second
 * call throws. bind must complete before unbind, because unbindViews dereferences every stored
 * view.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class RuzhuMarketingInfoActivity$$ViewBinder<T extends RuzhuMarketingInfoActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call throws on the first id that is missing from source, so the
     * activity's layout must contain all of them. Fields assigned before the failing id stay set
     * on the target.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The bindings object is created first so that each clickable view can be recorded on it
        // as it is bound.
        ActivityBindings<T> unbinder = createBindings(target);
        target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        // The local view is reused for every clickable id: it is looked up once, cast into the
        // field, saved on the bindings and given a listener.
        View view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        unbinder.returnBackView = view;
        // DebouncingOnClickListener forwards to doClick but drops rapid repeat clicks, so a quick
        // double tap on a button such as back or submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // Non-clickable fields are found and cast in one expression and are not stored on the
        // bindings, because they have no listener to remove.
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.ivRuzhuName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ruzhu_name, "field 'ivRuzhuName'"), R.id.iv_ruzhu_name, "field 'ivRuzhuName'");
        target.ruzhuNameEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ruzhu_name_ed, "field 'ruzhuNameEd'"), R.id.ruzhu_name_ed, "field 'ruzhuNameEd'");
        view = (View) finder.findRequiredView(source, R.id.ruzhu_qiye_hangye, "field 'ruzhuQiyeHangye' and method 'onClick'");
        target.ruzhuQiyeHangye = (TextView) finder.castView(view, R.id.ruzhu_qiye_hangye, "field 'ruzhuQiyeHangye'");
        unbinder.qiyeHangyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.qiye_good_layout, "field 'qiyeGoodLayout' and method 'onClick'");
        target.qiyeGoodLayout = (LinearLayout) finder.castView(view, R.id.qiye_good_layout, "field 'qiyeGoodLayout'");
        unbinder.qiyeGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'");
        target.ruzhuCityHangye = (TextView) finder.castView(view, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
        unbinder.cityHangyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'");
        target.qiyeCityLayout = (LinearLayout) finder.castView(view, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
        unbinder.qiyeCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.ivZhiweiPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.iv_zhiwei_phone, "field 'ivZhiweiPhone'"), R.id.iv_zhiwei_phone, "field 'ivZhiweiPhone'");
        // The SMS button is bound like the other clickable views; its enabled state is changed by
        // the activity's countdown, not here.
        view = (View) finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'onClick'");
        target.smsTv = (TextView) finder.castView(view, R.id.sms_tv, "field 'smsTv'");
        unbinder.smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.regSmsEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.reg_sms_ed, "field 'regSmsEd'"), R.id.reg_sms_ed, "field 'regSmsEd'");
        view = (View) finder.findRequiredView(source, R.id.round_gray, "field 'roundGray' and method 'onClick'");
        target.roundGray = (ImageView) finder.castView(view, R.id.round_gray, "field 'roundGray'");
        unbinder.roundGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.ruzhu_xieyi, "field 'ruzhuXieyi' and method 'onClick'");
        target.ruzhuXieyi = (TextView) finder.castView(view, R.id.ruzhu_xieyi, "field 'ruzhuXieyi'");
        unbinder.xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = (TextView) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // The caller keeps this to undo the binding later.
        return unbinder;
    }

    /**
     * Overridable factory for the Unbinder, so a subclass can return its own ActivityBindings
     * subtype.
     */
    protected ActivityBindings<T> createBindings(T target) {
        return new ActivityBindings<>(target);
    }

    /**
     * Holds the target and each clickable view; bind fills the package-private view fields
     * directly.
     */
    public static class ActivityBindings<T extends RuzhuMarketingInfoActivity> implements Unbinder {
        View qiyeCityView;
        View returnBackView;
        View qiyeHangyeView;
        /**
         * Set to null by unbind and used as the already-unbound marker.
         */
        private T target;
        View smsView;
        View qiyeGoodView;
        View submitView;
        View cityHangyeView;
        View roundGrayView;
        View xieyiView;

        protected ActivityBindings(T target) {
            this.target = target;
        }

        /**
         * Clears the target only after unbindViews, so a second call hits the null check and
         * throws IllegalStateException instead of touching fields that are already cleared.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Each listener is detached before its field is dropped, so the views stop holding
         * anonymous classes that capture the activity. Every stored view must be non-null, which
         * holds only if bind ran to completion.
         */
        protected void unbindViews(T target) {
            target.defaultToolbarView = null;
            this.returnBackView.setOnClickListener(null);
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.ivRuzhuName = null;
            target.ruzhuNameEd = null;
            this.qiyeHangyeView.setOnClickListener(null);
            target.ruzhuQiyeHangye = null;
            this.qiyeGoodView.setOnClickListener(null);
            target.qiyeGoodLayout = null;
            this.cityHangyeView.setOnClickListener(null);
            target.ruzhuCityHangye = null;
            this.qiyeCityView.setOnClickListener(null);
            target.qiyeCityLayout = null;
            target.ivZhiweiPhone = null;
            this.smsView.setOnClickListener(null);
            target.smsTv = null;
            target.regSmsEd = null;
            this.roundGrayView.setOnClickListener(null);
            target.roundGray = null;
            this.xieyiView.setOnClickListener(null);
            target.ruzhuXieyi = null;
            this.submitView.setOnClickListener(null);
            target.submitBtn = null;
        }
    }
}
