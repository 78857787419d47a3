// Stand-in for soundrecorderlib (local module, not served): one recorded or chosen audio file.
package com.soundrecorderlib.seleteaudio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioBean implements Parcelable {
    private final String path;
    private final String name;

    public AudioBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AudioBean{path='" + path + "', name='" + name + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in.readString(), in.readString());
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}
