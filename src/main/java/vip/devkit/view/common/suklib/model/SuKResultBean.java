/*
 * Holds one result made of an id, three attribute strings, a count, a price and one more string,
 * and lets it travel in an Android Parcel. writeToParcel writes the seven fields in a fixed order.
 * CREATOR rebuilds an object through the protected Parcel constructor, which reads the fields back
 * in that same order.
 */
package vip.devkit.view.common.suklib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuKResultBean implements Parcelable {

    private String sukId;
    private String attrs1;
    private String attrs2;
    private String attrs3;
    private int count;
    private double price;
    private String attrsStr;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format: adding or moving a field means changing the
        // Parcel constructor to match, or every later field is read from the wrong place.
        dest.writeString(this.sukId);
        dest.writeString(this.attrs1);
        dest.writeString(this.attrs2);
        dest.writeString(this.attrs3);
        dest.writeInt(this.count);
        dest.writeDouble(this.price);
        dest.writeString(this.attrsStr);
    }

    /**
     * Creates an empty object that callers fill through the setters.
     */
    public SuKResultBean() {
    }

    public String getSukId() {
        return sukId;
    }

    public void setSukId(String sukId) {
        this.sukId = sukId;
    }

    public String getAttrs1() {
        return attrs1;
    }

    public void setAttrs1(String attrs1) {
        this.attrs1 = attrs1;
    }

    public String getAttrs2() {
        return attrs2;
    }

    public void setAttrs2(String attrs2) {
        this.attrs2 = attrs2;
    }

    public String getAttrs3() {
        return attrs3;
    }

    public void setAttrs3(String attrs3) {
        this.attrs3 = attrs3;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAttrsStr() {
        return attrsStr;
    }

    public void setAttrsStr(String attrsStr) {
        this.attrsStr = attrsStr;
    }

    /**
     * Returns the same CREATOR instance that the platform finds through the static field.
     */
    public static Parcelable.Creator<SuKResultBean> getCreator() {
        return CREATOR;
    }

    public SuKResultBean(String sukId, String attrs1, String attrs2, String attrs3, int count, double price, String attrsStr) {
        this.sukId = sukId;
        this.attrs1 = attrs1;
        this.attrs2 = attrs2;
        this.attrs3 = attrs3;
        this.count = count;
        this.price = price;
        this.attrsStr = attrsStr;
    }

    protected SuKResultBean(Parcel in) {
        this.sukId = in.readString();
        this.attrs1 = in.readString();
        this.attrs2 = in.readString();
        this.attrs3 = in.readString();
        this.count = in.readInt();
        this.price = in.readDouble();
        this.attrsStr = in.readString();
    }

    /**
     * Android looks this public static field up by name when it unparcels an object, so the field
     * must keep that name.
     */
    public static final Parcelable.Creator<SuKResultBean> CREATOR = new Parcelable.Creator<SuKResultBean>() {
        @Override
        public SuKResultBean createFromParcel(Parcel source) {
            return new SuKResultBean(source);
        }

        @Override
        public SuKResultBean[] newArray(int size) {
            return new SuKResultBean[size];
        }
    };

    /**
     * Strings are quoted, null values print as null, and price uses Java's default double
     * formatting.
     */
    @Override
    public String toString() {
        return "SuKResultBean{" +
                "sukId='" + sukId + '\'' +
                ", attrs1='" + attrs1 + '\'' +
                ", attrs2='" + attrs2 + '\'' +
                ", attrs3='" + attrs3 + '\'' +
                ", count=" + count +
                ", price=" + price +
                ", attrsStr='" + attrsStr + '\'' +
                '}';
    }
}
