/*
 * Carries share content between Android components as a Parcelable. writeToParcel writes the four
 * strings, and CREATOR rebuilds a ShareBean by reading them back in the same order.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sends: title, summary text, the link, and the thumbnail URL or local path.
 */
public class ShareBean implements Parcelable {
    private String title;
    private String summary;
    private String targetUrl;
    private String thumbUrlOrPath;

    public ShareBean(String title, String summary, String targetUrl, String thumbUrlOrPath) {
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.thumbUrlOrPath = thumbUrlOrPath;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getThumbUrlOrPath() {
        return thumbUrlOrPath;
    }

    /**
     * Returns the same field as getThumbUrlOrPath, so the two getters are interchangeable.
     */
    public String getThumb() {
        return thumbUrlOrPath;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, summary, targetUrl and then thumbUrlOrPath. createFromParcel reads them
        // back by position, so reordering these four lines without matching it there would
        // silently swap field values.
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(targetUrl);
        dest.writeString(thumbUrlOrPath);
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four readString calls fill title,
            // summary, targetUrl and thumbUrlOrPath in that order, matching writeToParcel.
            return new ShareBean(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
