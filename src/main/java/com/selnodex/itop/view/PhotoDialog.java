/*
 * Builds a full-width dialog in code, pinned to the bottom of the screen, with two text rows. One
 * row dismisses the dialog and starts a gallery pick on the given TakePhoto; the other cancels.
 * The pick is square-cropped into a timestamped JPEG when the dialog was built with crop and mode
 * is still 0; otherwise it is a plain single-image pick. The optional listener is used only to
 * report cancellation, through the dialog's cancel listener.
 */
package com.selnodex.itop.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * Bottom sheet that picks one picture from the gallery through TakePhoto, square-cropped when
 * asked for in mode 0. Results go to the TakePhoto's own listener; cancelling tells the listener.
 */
public class PhotoDialog extends Dialog {

    private final TakePhoto takePhoto;
    /**
     * Fixed at construction: setMode(1) can switch cropping off, but nothing turns it on for a
     * dialog built without crop.
     */
    private final boolean crop;
    private final TakePhoto.TakeResultListener listener;
    private int mode;

    public PhotoDialog(Context context, TakePhoto takePhoto, boolean crop) {
        this(context, takePhoto, crop, null);
    }

    public PhotoDialog(Context context, TakePhoto takePhoto, boolean crop, TakePhoto.TakeResultListener listener) {
        super(context);
        this.takePhoto = takePhoto;
        this.crop = crop;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss() rather than cancel(), so picking does not fire the cancel
                // listener and no takeCancel is reported.
                dismiss();
                pick();
            }
        }));
        root.addView(item(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the OnCancelListener set below, which forwards takeCancel to the
                // listener when one was given.
                cancel();
            }
        }));
        setContentView(root);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (PhotoDialog.this.listener != null) {
                    PhotoDialog.this.listener.takeCancel();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 0 (default): crop when the dialog was made with crop; 1: never crop. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void pick() {
        if (crop && mode == 0) {
            // The millisecond timestamp gives each crop output its own name, such as
            // temp/<millis>.jpg under external storage. The parent folder is created first in case
            // it does not exist yet.
            File out = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            out.getParentFile().mkdirs();
            takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(out),
                    new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create());
        } else {
            // Any mode other than 0 lands here, so a value such as 2 also skips cropping.
            takePhoto.onPickMultiple(1);
        }
    }

    private static TextView item(Context context, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        // 14 dp of padding converted to pixels, for example 42 px on a density-3 screen.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }
}
