/*
 * Holds a user profile record and lets it travel between Android components as a Parcelable.
 * Instead of writing each field, writeToParcel stores the whole object as one string from
 * GsonUtil.toJson, and CREATOR rebuilds it by passing that string to GsonUtil.fromJson with this
 * class. The profile lives in nested read-only types: a data record, an optional block of
 * organisation details, and that block's list of channels. Because the parcel holds a single
 * string, the write and read sides stay in step only while both use the same converter and class.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;
import java.util.List;

public class GetUserInfoBean implements Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string holding the whole object tree, nested lists included; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtil.toJson(this));
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel reads back the one string
     * written above and rebuilds the object from it, so reading and writing cannot drift out of
     * order.
     */
    public static final Creator<GetUserInfoBean> CREATOR = new Creator<GetUserInfoBean>() {
        @Override
        public GetUserInfoBean createFromParcel(Parcel in) {
            return GsonUtil.fromJson(in.readString(), GetUserInfoBean.class);
        }

        // Returns an array of size null slots for the framework to fill.
        @Override
        public GetUserInfoBean[] newArray(int size) {
            return new GetUserInfoBean[size];
        }
    };

    /**
     * Counts such as follow_total and fans_total are strings, so any arithmetic needs parsing by
     * the caller.
     */
    public static class DataBean {
        private String nickname;
        private String follow_total;
        private String fans_total;
        private String user_id;
        /**
         * The only int in this record; unset reads as 0.
         */
        private int user_type;
        private String birth_year;
        private String province_name;
        private String city_name;
        private String career;
        private String interest_tag_name;
        private String introduction;
        /**
         * Stays null when absent; check it before calling its getters.
         */
        private OtherInfoBean other_info;

        public String getNickname() {
            return nickname;
        }

        public String getFollow_total() {
            return follow_total;
        }

        public String getFans_total() {
            return fans_total;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getBirth_year() {
            return birth_year;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCareer() {
            return career;
        }

        public String getInterest_tag_name() {
            return interest_tag_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public OtherInfoBean getOther_info() {
            return other_info;
        }

        public static class OtherInfoBean {
            private String short_name;
            private String trade_name;
            private String scale;
            private String credit_code;
            private String remark;
            private String certificates_url;
            private String authorization_letter;
            /**
             * May be null or empty; each entry holds its fans_count as text rather than a number.
             */
            private List<ChannelListBean> channel_list;

            public String getShort_name() {
                return short_name;
            }

            public String getTrade_name() {
                return trade_name;
            }

            public String getScale() {
                return scale;
            }

            public String getCredit_code() {
                return credit_code;
            }

            public String getRemark() {
                return remark;
            }

            public String getCertificates_url() {
                return certificates_url;
            }

            public String getAuthorization_letter() {
                return authorization_letter;
            }

            public List<ChannelListBean> getChannel_list() {
                return channel_list;
            }

            public static class ChannelListBean {
                private String channel_name;
                private String fans_count;
                private String index_url;

                public String getChannel_name() {
                    return channel_name;
                }

                public String getFans_count() {
                    return fans_count;
                }

                public String getIndex_url() {
                    return index_url;
                }
            }
        }
    }
}
