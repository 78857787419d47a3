/*
 * One page of a material listing: the wrapper holds a DataBean with the row list and a total, and
 * each RowsBean is one entry that can be passed between Android components. Rows cross a Parcel as
 * a single JSON string: writeToParcel serializes the whole row with GsonUtil and CREATOR parses
 * that string back into a new RowsBean, so both directions depend on the same field names. Unlike
 * the wrapper types, rows have setters, so code can build or edit a row before parceling it.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;
import java.util.List;

public class MaterialGetPageListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * Kept as a String, so callers that need a number must parse it and cope with null or
         * non-numeric text themselves.
         */
        private String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Parcelable so a single row, or a list of rows, can be put into an Intent or Bundle; the
         * wrapper classes above are not parcelable.
         */
        public static class RowsBean implements Parcelable {
            private String title;
            private double price;
            private int materialType;
            private String url;
            private int userId;
            private int id;
            private String guid;
            private int browseCount;
            private String coverImg;
            private String createDatetime;
            private String nickname;
            private String head_img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getMaterialType() {
                return materialType;
            }

            public void setMaterialType(int materialType) {
                this.materialType = materialType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * guid has only a getter, so code that builds a row through the setters leaves it
             * null.
             */
            public String getGuid() {
                return guid;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(int browseCount) {
                this.browseCount = browseCount;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setCreateDatetime(String createDatetime) {
                this.createDatetime = createDatetime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors; only one string is written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes exactly one string; the reader must read exactly one string at the same
                // position, or later values in the parcel are read out of step.
                dest.writeString(GsonUtil.toJson(this));
            }

            /**
             * Android looks this field up under the exact name CREATOR, so it must stay public,
             * static and named as it is.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    // Reads back the one string written by writeToParcel and builds a new row from
                    // it through GsonUtil, so the result is a separate object from the one
                    // written.
                    return GsonUtil.fromJson(in.readString(), RowsBean.class);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, which the Parcel code then
                    // fills.
                    return new RowsBean[size];
                }
            };
        }
    }
}
