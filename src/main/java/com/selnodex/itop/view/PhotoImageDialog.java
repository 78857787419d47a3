/*
 * A bottom-sheet dialog with gallery and camera buttons. Each button configures the shared
 * ImagePicker singleton, launches its ImageGridActivity for a result, then closes the dialog.
 * Every constructor inflates and binds the layout at once. The crop, size and selection settings
 * are copied into the picker only when a button is clicked, so setters called before a tap take
 * effect. The result comes back to the hosting Activity under REQUEST_CODE.
 */
package com.selnodex.itop.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;

import unnamed.GlideImageLoader;
import vip.devkit.view.common.ImgPicker.ImagePicker;

import vip.devkit.view.common.ImgPicker.ui.ImageGridActivity;
import vip.devkit.view.common.ImgPicker.view.CropImageView;

public class PhotoImageDialog extends Dialog {

    private ViewHolder viewHolder;
    private Context context;

    /**
     * Applied as the selection limit only in the gallery path without crop mode.
     */
    private int selectCount = 1;
    /**
     * Static, so a value set through setRequestCode is shared by every dialog instance until it is
     * changed.
     */
    public static int REQUEST_CODE = 100;
    private boolean cropMode; //是否裁剪
    /**
     * Passed to the picker as the crop frame size; both stay 0 unless the four-argument
     * constructor is used.
     */
    private int cropWidth = 0;//裁剪宽度
    private int cropHeight = 0;//裁剪高度

    public PhotoImageDialog(Activity context) {
        this(context, false);
    }

    /**
     * The click handler casts this context to Activity to start the picker, so it must be an
     * Activity even though the parameter accepts any Context.
     */
    public PhotoImageDialog(Context context, boolean cropMode) {
        super(context, R.style.MaterialDialogSheet);
        this.context = context;
        this.cropMode = cropMode;
        initView();
    }

    public PhotoImageDialog(Context context, boolean cropMode,int cropWidth,int cropHeight) {
        super(context, R.style.MaterialDialogSheet);
        this.context = context;
        this.cropMode = cropMode;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        initView();
    }

    /**
     * 初始化dialog
     */
    public void initView() {
        // Inflated with no parent. The window is then sized to full width and wrap height and
        // pinned to the bottom of the screen.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_photo, null);
        viewHolder = new ViewHolder(view);
        setContentView(viewHolder.rootView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setRequestCode(int requestCode) {
        this.REQUEST_CODE = requestCode;
    }

    class ViewHolder {
        @BindView(R.id.photo_btn)
        View photoBtn;
        @BindView(R.id.canera_btn)
        View caneraBtn;
        @BindView(R.id.cancel_btn)
        View cancelBtn;

        View rootView;

        /**
         * ButterKnife fills the button fields before they are touched. The cancel button is
         * hidden, so in practice only the two picker buttons can be tapped.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
            cancelBtn.setVisibility(View.GONE);
        }

        @OnClick({R.id.canera_btn, R.id.photo_btn, R.id.cancel_btn})
        public void clcik(View view) {
            // The picker is a singleton, so options set here carry over into later uses; each
            // branch therefore sets its own flags again on every click.
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader(false));
            Logger.d("selectPicture--->:" + cropWidth);
            Logger.d("selectPicture--->:" + cropHeight);
            Logger.d("selectPicture--->:" + REQUEST_CODE);
            switch (view.getId()) {
                case R.id.photo_btn://相册
                    // Crop mode turns off the camera tile in the grid and crops each choice to an
                    // 800 by 800 output, with the focus frame taken from cropWidth and cropHeight.
                    if (cropMode) {
                        imagePicker.setShowCamera(false);
                        imagePicker.setSaveRectangle(false);          //是否按矩形区域保存
                        imagePicker.setMultiMode(true);               //是否多选
                        imagePicker.setCrop(true);                    //是否需要裁剪
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                        imagePicker.setOutPutX(800);              //输出图片宽度
                        imagePicker.setOutPutY(800);             //输出图片高度
                        imagePicker.setFocusWidth(cropWidth);
                        imagePicker.setFocusHeight(cropHeight);
                    } else {
                        imagePicker.setShowCamera(true);     //显示拍照按钮
                        // Only this path applies selectCount; the camera path keeps whatever limit
                        // the singleton already holds.
                        imagePicker.setSelectLimit(selectCount);
                        imagePicker.setCrop(false);                   //是否需要裁剪
                        imagePicker.setSaveRectangle(false);     //是否按矩形区域保存
                        imagePicker.setMultiMode(false);    //是否多选
                    }
                    // The dialog is dismissed right after launching, so it is gone when the picker
                    // returns.
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    ((Activity)context).startActivityForResult(intent, REQUEST_CODE);
                    dismiss();
                    break;
                case R.id.canera_btn://拍照
                    Logger.d("selectPicture--->:" + cropWidth);
                    Logger.d("selectPicture--->:" + cropHeight);
                    if (cropMode) {
                        imagePicker.setShowCamera(false);
                        imagePicker.setSaveRectangle(false);          //是否按矩形区域保存
                        imagePicker.setMultiMode(true);               //是否多选
                        imagePicker.setCrop(true);                    //是否需要裁剪
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                        imagePicker.setOutPutX(800);              //输出图片宽度
                        imagePicker.setOutPutY(800);             //输出图片高度
                        imagePicker.setFocusWidth(cropWidth);
                        imagePicker.setFocusHeight(cropHeight);
                    } else {
                        imagePicker.setShowCamera(true);     //显示拍照按钮
                        imagePicker.setCrop(false);                   //是否需要裁剪
                        imagePicker.setSaveRectangle(false);     //是否按矩形区域保存
                        imagePicker.setMultiMode(false);    //是否多选
                    }
                    Intent intent1 = new Intent(context, ImageGridActivity.class);
                    // Apart from this extra, the camera path launches the same activity with the
                    // same request code as the gallery path.
                    intent1.putExtra("TAKE", true); // 直接打开相机
                    ((Activity)context).startActivityForResult(intent1, REQUEST_CODE);
                    dismiss();


                    break;
                case R.id.cancel_btn://取消
                    dismiss();
                    break;
            }
        }
    }
}
