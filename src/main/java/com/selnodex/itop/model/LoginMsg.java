/*
 * Holds an account record and passes it between Android components as a Parcelable. The top level
 * mixes flags, counts, phone and token strings with nested records for the profile, organisation
 * details, operation counters, channels, services and a linked WeChat profile. writeToParcel
 * flattens the whole tree into one string from GsonUtil.toJson and CREATOR rebuilds it with
 * GsonUtil.fromJson, so every nested type travels inside that string rather than being written
 * field by field. Apart from UserOperationBean.setFollow_count, no member changes a value after
 * the object exists.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;
import java.util.List;

public class LoginMsg implements Parcelable {
    private UserInfo user_info;
    private String name;
    private OtherInfoBean other_info;
    private int user_type;
    /**
     * The only camelCase field at this level; its getter mirrors that spelling.
     */
    private List<Channel> channelList;
    private UserOperationBean user_operation;
    private String fans_total;
    private String praise_total;
    private String phone;
    /**
     * Travels inside the parcel string with everything else, since writeToParcel serialises the
     * whole object.
     */
    private String token;
    private List<Service> service;
    private int login_count;
    /**
     * is_vip and is_bind_wechat are primitives, so they read false when unset; their getters keep
     * the field spelling, is_vip() and is_bind_wechat(), instead of isX names.
     */
    private boolean is_vip;
    private WxUserInfo wx_user_info;
    private boolean is_bind_wechat;

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getName() {
        return name;
    }

    public OtherInfoBean getOther_info() {
        return other_info;
    }

    public int getUser_type() {
        return user_type;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public UserOperationBean getUser_operation() {
        return user_operation;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getPraise_total() {
        return praise_total;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public List<Service> getService() {
        return service;
    }

    public int getLogin_count() {
        return login_count;
    }

    public boolean is_vip() {
        return is_vip;
    }

    public boolean is_bind_wechat() {
        return is_bind_wechat;
    }

    public WxUserInfo getWx_user_info() {
        return wx_user_info;
    }

    /**
     * Returns 0 because the parcel holds one string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One string carries the entire object, nested lists included; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtil.toJson(this));
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel reads the single string
     * back and rebuilds a LoginMsg from it.
     */
    public static final Creator<LoginMsg> CREATOR = new Creator<LoginMsg>() {
        @Override
        public LoginMsg createFromParcel(Parcel in) {
            return GsonUtil.fromJson(in.readString(), LoginMsg.class);
        }

        // Returns size null slots for the framework to fill.
        @Override
        public LoginMsg[] newArray(int size) {
            return new LoginMsg[size];
        }
    };

    /**
     * Mixed id types: id and user_id are strings while channel_id is an int; fans_count is text
     * too.
     */
    public static class Channel {
        private String id;
        private int channel_id;
        private String user_id;
        private String name;
        private String fans_count;
        private String index_url;
        private String create_datetime;

        public String getId() {
            return id;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getIndex_url() {
            return index_url;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }
    }

    /**
     * Unlike the organisation block in the profile bean, this one has field, province, city and
     * trade strings and an int version, and no channel list.
     */
    public static class OtherInfoBean {
        private String field;
        private String province;
        private String city;
        private String trade;
        private String remark;
        private String scale;
        /**
         * The only int here; unset reads as 0.
         */
        private int version;
        private String short_name;
        private String name;

        public String getField() {
            return field;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTrade() {
            return trade;
        }

        public String getRemark() {
            return remark;
        }

        public String getScale() {
            return scale;
        }

        public int getVersion() {
            return version;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Carries only a name; the service list holding these may be null or empty.
     */
    public static class Service {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Profile record; most values are strings, with int sex and certification_status, double
     * amounts and a boxed user_id.
     */
    public static class UserInfo {
        private String head_img;
        private String nickname;
        private String age;
        private String province;
        private String city;
        private int sex;
        private String id;
        private int certification_status;
        /**
         * A boxed Integer, so it can be null; assigning getUser_id() to an int when unset throws
         * NullPointerException.
         */
        private Integer user_id;
        private String name;
        private String number;
        /**
         * Year, month and day are three separate strings; no date type or validation joins them.
         */
        private String birth_year;
        private String birthday_month;
        private String birthday_day;
        private String career;
        private String introduction;
        private String interest_tag_name;
        private String interest_tag_id;
        /**
         * Stored and returned as plain strings; this class neither checks nor transforms them.
         */
        private String id_card_front;
        private String id_card_reverse;
        /**
         * Doubles, so binary rounding applies, e.g. 0.1 + 0.2 gives 0.30000000000000004 in later
         * arithmetic.
         */
        private double price;
        private double material_coupon_price;
        private int ibean_count;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getSex() {
            return sex;
        }

        public String getId() {
            return id;
        }

        public int getCertification_status() {
            return certification_status;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getBirth_year() {
            return birth_year;
        }

        public String getBirthday_month() {
            return birthday_month;
        }

        public String getBirthday_day() {
            return birthday_day;
        }

        public String getCareer() {
            return career;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getInterest_tag_name() {
            return interest_tag_name;
        }

        public String getInterest_tag_id() {
            return interest_tag_id;
        }

        public String getId_card_front() {
            return id_card_front;
        }

        public String getId_card_reverse() {
            return id_card_reverse;
        }

        public double getPrice() {
            return price;
        }

        public double getMaterial_coupon_price() {
            return material_coupon_price;
        }

        public int getIbean_count() {
            return ibean_count;
        }
    }

    /**
     * Two int counters; only follow_count has a setter, so it can be updated in place on a held
     * LoginMsg.
     */
    public static class UserOperationBean {
        private int follow_count;
        private int message_count;

        public int getFollow_count() {
            return follow_count;
        }

        /**
         * Overwrites the count without any range check; negative values are kept as given.
         */
        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getMessage_count() {
            return message_count;
        }
    }

    /**
     * Holds only a nickname; wx_user_info stays null when unset, so check it before calling
     * getNickname.
     */
    public static class WxUserInfo {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
