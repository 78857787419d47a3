// Stand-in for PictureSelector 2.1 (LuckSiege, not served): the media kinds a picker shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** Kind of a MIME type such as "video/mp4": 1 image, 2 video, 3 audio. */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return ofImage();
        }
        return pictureType.startsWith("video") ? ofVideo() : pictureType.startsWith("audio") ? ofAudio() : ofImage();
    }
}
