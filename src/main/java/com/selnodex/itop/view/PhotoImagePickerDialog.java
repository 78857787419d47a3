/*
 * Shows a bottom-sheet dialog with camera, gallery and cancel buttons, and launches the
 * ImagePicker grid activity for a result. Each constructor records the crop settings and calls
 * initView, which inflates the layout and binds a ViewHolder. The holder's clcik sets up the
 * shared ImagePicker singleton from cropEnabled, cropWidth, cropHeight and maxSelect. It then sets
 * ActivityResultHandler.pickMode, starts ImageGridActivity on the host activity with
 * IMAGE_REQUEST_CODE, and dismisses the dialog. The result arrives in the host Activity's
 * onActivityResult, not in this dialog, and setMaxSelect must be called before a gallery tap for
 * the limit to apply.
 */
package com.selnodex.itop.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;

import unnamed.ActivityResultHandler;
import vip.devkit.view.common.ImgPicker.ImagePicker;
import unnamed.GlideImageLoader;

import vip.devkit.view.common.ImgPicker.ui.ImageGridActivity;
import vip.devkit.view.common.ImgPicker.view.CropImageView;

public class PhotoImagePickerDialog extends Dialog {
    /**
     * The camera and gallery paths use the same request code, so the result handler has to tell
     * them apart through pickMode.
     */
    public static final int IMAGE_REQUEST_CODE = 100;
    private ViewHolder viewHolder;
    /**
     * Read only on the gallery path without crop, where it is the select limit.
     */
    private int maxSelect = 1;
    private int cropWidth = 0;
    private int cropHeight = 0;
    private Activity activity;
    private boolean cropEnabled = false;

    public PhotoImagePickerDialog(Activity activity) {
        this(activity, false);
    }

    /**
     * A crop started from this dialog gets a square 800 by 800 focus frame, the size of its output.
     */
    public PhotoImagePickerDialog(Activity activity, boolean cropEnabled) {
        super(activity, R.style.MaterialDialogSheet);
        this.activity = activity;
        this.cropEnabled = cropEnabled;
        this.cropWidth = this.cropHeight = 800;
        initView();
    }

    /**
     * The focus frame is cropWidth by cropHeight, but the crop output is still 800 by 800, so a
     * 600 by 300 frame still saves an 800 by 800 image.
     */
    public PhotoImagePickerDialog(Activity activity, boolean cropEnabled, int cropWidth, int cropHeight) {
        super(activity, R.style.MaterialDialogSheet);
        this.activity = activity;
        this.cropEnabled = cropEnabled;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        initView();
    }

    public void initView() {
        // The layout is inflated with no parent, so its root layout params are ignored, and the
        // window size is set below instead.
        viewHolder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_bottom_photo, null));
        setContentView(viewHolder.rootView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is
        // only as tall as its content.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    class ViewHolder {

        @BindView(R.id.canera_btn)
        View caneraBtn;
        @BindView(R.id.photo_btn)
        View photoBtn;
        @BindView(R.id.cancel_btn)
        View cancelBtn;


        View rootView;

        /**
         * ButterKnife.bind must run before cancelBtn is used below, or that field would still be
         * null.
         */
        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            // The cancel button is hidden, so the dialog closes through an outside touch or back,
            // which initView enables.
            this.cancelBtn.setVisibility(View.GONE);
        }

        @OnClick({R.id.cancel_btn, R.id.photo_btn, R.id.canera_btn})
        public void clcik(View view) {
            // ImagePicker is a singleton, so settings made here stay in place for later pickers.
            // The camera path without crop never sets a select limit, so whatever limit was set
            // earlier still applies.
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader(false));
            Logger.d("selectPicture--->:" + cropWidth);
            Logger.d("selectPicture--->:" + cropHeight);
            switch (view.getId()) {
                case R.id.canera_btn:
                    Logger.d("selectPicture--->:" + cropWidth);
                    Logger.d("selectPicture--->:" + cropHeight);
                    // With crop on, picking is limited to a single image with a rectangular crop
                    // frame of cropWidth by cropHeight.
                    if (cropEnabled) {
                        imagePicker.setMultiMode(false);
                        imagePicker.setShowCamera(false);
                        imagePicker.setCrop(true);
                        imagePicker.setSaveRectangle(true);
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                        imagePicker.setOutPutX(800);
                        imagePicker.setOutPutY(800);
                        imagePicker.setFocusWidth(cropWidth);
                        imagePicker.setFocusHeight(cropHeight);
                    } else {
                        imagePicker.setMultiMode(true);
                        imagePicker.setShowCamera(false);
                        imagePicker.setCrop(false);
                    }
                    // pickMode is a static field on ActivityResultHandler, and "recorded" marks a
                    // camera pick for whoever reads the result.
                    ActivityResultHandler.pickMode = "recorded";
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    // The "TAKE" extra is the only difference between this intent and the gallery
                    // intent below.
                    intent.putExtra("TAKE", true);
                    activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    dismiss();
                    break;
                case R.id.photo_btn:
                    if (cropEnabled) {
                        imagePicker.setMultiMode(false);
                        imagePicker.setShowCamera(false);
                        imagePicker.setCrop(true);
                        imagePicker.setSaveRectangle(true);
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                        imagePicker.setOutPutX(800);
                        imagePicker.setOutPutY(800);
                        imagePicker.setFocusWidth(cropWidth);
                        imagePicker.setFocusHeight(cropHeight);
                    } else {
                        imagePicker.setMultiMode(true);
                        // This is the only place maxSelect reaches the picker.
                        imagePicker.setSelectLimit(maxSelect);
                        imagePicker.setShowCamera(false);
                        imagePicker.setCrop(false);
                    }
                    // "selected" marks a gallery pick for the result handler.
                    ActivityResultHandler.pickMode = "selected";
                    Intent intent1 = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent1, IMAGE_REQUEST_CODE);
                    dismiss();
                    break;
                case R.id.cancel_btn:
                    dismiss();
                    break;
            }
        }
    }
}
