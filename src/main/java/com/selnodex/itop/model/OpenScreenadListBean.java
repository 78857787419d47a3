/*
 * Models a reply holding a String code, message and remark plus a list of DataBean ad entries.
 * Each entry carries ids, a title, a cover link, target fields, a redirection link, a creation
 * time and a nickname. The wrapper and each entry implement Parcelable with matching write and
 * read orders, so the whole list can be rebuilt from a Parcel. The wrapper writes its list with
 * writeTypedList, and that list is read back through DataBean.CREATOR.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpenScreenadListBean implements Parcelable {

    private String code;
    private String message;
    private String remark;
    /**
     * Null unless set or rebuilt; after a Parcel round trip a null list comes back as null and an
     * empty list as an empty ArrayList.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * remark is printed without quotes while code and message are quoted.
     */
    @Override
    public String toString() {
        return "OpenScreenadListBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", remark=" + remark +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is code, message, remark, then the list, and the Parcel constructor reads the same
     * four in that order. writeTypedList writes a count, -1 for a null list, followed by each
     * entry's own writeToParcel output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeString(this.remark);
        dest.writeTypedList(this.data);
    }

    /**
     * Builds an empty bean to fill with setters; Parcel input goes through the protected
     * constructor instead.
     */
    public OpenScreenadListBean() {
    }

    protected OpenScreenadListBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.remark = in.readString();
        // createTypedArrayList calls DataBean.CREATOR once per entry and returns an ArrayList, so
        // the rebuilt list may be a different List type from the one that was written.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Hands Parcel reading to the protected constructor; newArray only allocates an array of null
     * slots.
     */
    public static final Parcelable.Creator<OpenScreenadListBean> CREATOR = new Parcelable.Creator<OpenScreenadListBean>() {
        @Override
        public OpenScreenadListBean createFromParcel(Parcel source) {
            return new OpenScreenadListBean(source);
        }

        @Override
        public OpenScreenadListBean[] newArray(int size) {
            return new OpenScreenadListBean[size];
        }
    };

    /**
     * One ad entry. ads_type and source_type are free Strings, while target_type and target_id are
     * ints, and nothing here checks their values.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private int user_ads_id;
        private int user_id;
        private String source_type;
        private String title;
        private String cover_url;
        private String ads_type;
        private int target_type;
        private int target_id;
        private String target_url;
        private String redirection_url;
        private String create_datetime;
        private String nickname;

        public String getAds_type() {
            return ads_type;
        }

        public void setAds_type(String ads_type) {
            this.ads_type = ads_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_ads_id() {
            return user_ads_id;
        }

        public void setUser_ads_id(int user_ads_id) {
            this.user_ads_id = user_ads_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public int getTarget_type() {
            return target_type;
        }

        public void setTarget_type(int target_type) {
            this.target_type = target_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getRedirection_url() {
            return redirection_url;
        }

        public void setRedirection_url(String redirection_url) {
            this.redirection_url = redirection_url;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        /**
         * Lists ads_type third, right after user_ads_id, rather than in declaration order, and
         * prints it without quotes like the numeric fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", user_ads_id=" + user_ads_id +
                    ", ads_type=" + ads_type +
                    ", user_id=" + user_id +
                    ", source_type='" + source_type + '\'' +
                    ", title='" + title + '\'' +
                    ", cover_url='" + cover_url + '\'' +
                    ", target_type=" + target_type +
                    ", target_id=" + target_id +
                    ", target_url='" + target_url + '\'' +
                    ", redirection_url='" + redirection_url + '\'' +
                    ", create_datetime='" + create_datetime + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the thirteen fields in declaration order: three ints, four Strings, two ints,
         * then four Strings. The protected constructor below must read them in exactly this
         * sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.user_ads_id);
            dest.writeInt(this.user_id);
            dest.writeString(this.source_type);
            dest.writeString(this.title);
            dest.writeString(this.cover_url);
            dest.writeString(this.ads_type);
            dest.writeInt(this.target_type);
            dest.writeInt(this.target_id);
            dest.writeString(this.target_url);
            dest.writeString(this.redirection_url);
            dest.writeString(this.create_datetime);
            dest.writeString(this.nickname);
        }

        /**
         * Lets code build an empty entry and fill it with setters; all ints start at 0 and all
         * Strings at null.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel. nickname is read last, so a field added later must be appended at
         * the same position in both methods, or every following read shifts by one slot.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.user_ads_id = in.readInt();
            this.user_id = in.readInt();
            this.source_type = in.readString();
            this.title = in.readString();
            this.cover_url = in.readString();
            this.ads_type = in.readString();
            this.target_type = in.readInt();
            this.target_id = in.readInt();
            this.target_url = in.readString();
            this.redirection_url = in.readString();
            this.create_datetime = in.readString();
            this.nickname = in.readString();

        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
