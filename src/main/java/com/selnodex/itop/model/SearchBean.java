/*
 * Wraps one search term that can be passed between Android components as a Parcelable. It is
 * written as a single GsonUtil string and rebuilt from that same string.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;

public class SearchBean implements Parcelable {
    private String search_name;

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; exactly one string is written, matching the one string createFromParcel
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtil.toJson(this));
    }

    /**
     * newArray returns a null-filled array of the given size.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return GsonUtil.fromJson(in.readString(), SearchBean.class);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
