package com.selnodex.itop.view.dialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A plain dialog whose window takes a share of the screen width and sits at a given gravity.
 */
public class RxDialog extends Dialog {

    private final float widthRatio;
    private int gravity;

    public RxDialog(Context context, int themeResId) {
        this(context, 1f, Gravity.CENTER, themeResId);
    }

    /** widthRatio: the window's width as a share of the screen width (1 for the full width). */
    public RxDialog(Context context, float widthRatio, int gravity, int themeResId) {
        super(context, themeResId);
        this.widthRatio = widthRatio;
        this.gravity = gravity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Gives the window its width share and gravity. */
    public void applyLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    public void setLayoutCenter() {
        gravity = Gravity.CENTER;
        applyLayout();
    }

    public void setLayoutBottom() {
        gravity = Gravity.BOTTOM;
        applyLayout();
    }

    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setNoAnimation() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
        }
    }
}
