// Stand-in for PictureSelector 2.1 (LuckSiege, not served): the picker's options, passed to PictureSelectorActivity.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.getActivity(), PictureSelectorActivity.class).putExtra("mimeType", mimeType).putExtra("camera", camera);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra("max", maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra("min", minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra("span", imageSpanCount);
        return this;
    }

    /** Offers a camera cell in the grid. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra("showCamera", isCamera);
        return this;
    }

    /** Picked pictures also get a smaller JPEG copy (getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra("compress", compress);
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        intent.putExtra("videoQuality", videoQuality);
        return this;
    }

    /** Videos longer than this are not offered. */
    public PictureSelectionModel videoSecond(int videoSecond) {
        intent.putExtra("videoSecond", videoSecond);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        intent.putExtra("recordSecond", recordVideoSecond);
        return this;
    }

    /** Files bigger than this are not offered. */
    public PictureSelectionModel setSelectMaxSizeMb(int maxSizeMb) {
        intent.putExtra("maxSizeMb", maxSizeMb);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putExtra("selected", selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia));
        return this;
    }

    /**
     * Only width is stored, and the grid uses it for both sides of each thumbnail, so height is
     * ignored in this stub, while the library keeps a separate override width and height.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra("thumb", width);
        return this;
    }

    /** Preview, zoom, sound, compression grade/mode and camera folder options: the stand-in's plain screen has none of these. */
    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.startActivityForResult(intent, requestCode);
    }
}
