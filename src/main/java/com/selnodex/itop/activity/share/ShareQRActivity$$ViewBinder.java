/*
 * Binds the QR share screen's image, layout and download button to the activity's fields by view
 * id, and sends download clicks to the activity's onViewClicked. bind returns a holder that keeps
 * the button view, so unbind can null the three fields and detach that listener; a second unbind
 * throws.
 */
package com.selnodex.itop.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ShareQRActivity$$ViewBinder<T extends ShareQRActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder f, T t, Object obj) {
        // The holder is created first so the download view can be stored on it during binding,
        // because clearFields reads it back later to remove the click listener.
        ShareQRBinderHolder<T> holder = createHolder(t);
        t.ivShareCode = f.castView((View) f.findRequiredView(obj, R.id.iv_share_code, "field 'ivShareCode'"), R.id.iv_share_code, "field 'ivShareCode'");
        t.llLayout = f.castView((View) f.findRequiredView(obj, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'");
        holder.downloadView = (View) f.findRequiredView(obj, R.id.btn_share_qr_download, "field 'btnShareQrDownload' and method 'onViewClicked'");
        t.btnShareQrDownload = f.castView(holder.downloadView, R.id.btn_share_qr_download, "field 'btnShareQrDownload'");
        // Butter Knife's debouncing listener filters rapid repeat clicks before passing the click
        // on to the activity.
        holder.downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onViewClicked(v);
            }
        });
        return holder;
    }

    protected ShareQRBinderHolder<T> createHolder(T t) {
        return new ShareQRBinderHolder<T>(t);
    }

    public static class ShareQRBinderHolder<T extends ShareQRActivity> implements Unbinder {
        private T target;
        View downloadView;

        protected ShareQRBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target doubles as a flag: null means unbind already ran, so a second call throws
            // instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                target = null;
            }
        }

        protected void clearFields(T t) {
            t.ivShareCode = null;
            t.llLayout = null;
            // The listener is removed through the saved view rather than the activity field, since
            // that field is nulled on the next line.
            downloadView.setOnClickListener(null);
            t.btnShareQrDownload = null;
        }
    }
}
