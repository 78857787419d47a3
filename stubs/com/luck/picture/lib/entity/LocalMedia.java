// Stand-in for PictureSelector 2.1 (LuckSiege, not served): one picked media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * PictureSelector's LocalMedia is Parcelable; this stub is only Serializable.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private long duration;
    private int mimeType;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // Unlike PictureSelector, where a separate setter sets the compressed flag, a non-null
        // path sets it here.
        compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public long getDuration() {
        return duration;
    }

    /** 1 image, 2 video, 3 audio (see PictureMimeType). */
    public int getMimeType() {
        return mimeType;
    }

    /** The file's MIME type, such as "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }
}
