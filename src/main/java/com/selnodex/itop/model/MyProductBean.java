/*
 * One of the user's products, used both as an entry in a multi-type list, whose view type comes
 * from adtper_type, and as a Parcelable that can cross Android components. Parceling writes the
 * whole bean as one JSON string through GsonUtil and CREATOR parses it back, so the type code
 * travels along with the other fields. Apart from the type code, values come from reflective
 * filling or from the title-and-id constructor.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import unnamed.GsonUtil;

public class MyProductBean implements Parcelable, MultiItemEntity {
    private int id;
    private String cover_img;
    private String url;
    private String title;
    private double price;
    private int user_id;
    private String share_url;
    private String share_title;
    private String share_description;
    private String share_img;
    private int adtper_type;
    private String publish_type;

    public int getId() {
        return id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_description() {
        return share_description;
    }

    public String getShare_img() {
        return share_img;
    }

    /**
     * Feeds the multi-type adapter: the returned code picks the item layout, so it must match a
     * type registered with that adapter; it reads 0 until setAdtper_type is called or the field is
     * filled.
     */
    @Override
    public int getItemType() {
        return adtper_type;
    }

    public void setAdtper_type(int adtper_type) {
        this.adtper_type = adtper_type;
    }

    public String getPublish_type() {
        return publish_type;
    }

    /**
     * Declared explicitly because adding the two-argument constructor removes Java's implicit
     * no-argument one.
     */
    public MyProductBean() {
    }

    /**
     * Sets only title and id; every other field stays 0, 0.0 or null.
     */
    public MyProductBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string holding the whole bean; createFromParcel must read exactly that one
        // string back.
        dest.writeString(GsonUtil.toJson(this));
    }

    public static final Creator<MyProductBean> CREATOR = new Creator<MyProductBean>() {
        @Override
        public MyProductBean createFromParcel(Parcel in) {
            // Builds a new, separate bean from the JSON string, restoring adtper_type together
            // with the rest.
            return GsonUtil.fromJson(in.readString(), MyProductBean.class);
        }

        @Override
        public MyProductBean[] newArray(int size) {
            return new MyProductBean[size];
        }
    };
}
