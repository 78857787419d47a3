/*
 * Describes one public order as data, whose Data object carries location, article, pricing,
 * planning, recommendation and status fields. Data can be passed between Android components as a
 * Parcelable. Parceling turns the whole object into a single string through GsonUtil and rebuilds
 * it from that one string, so the writer and the reader stay paired on exactly one value.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;

public class PublicorderGetinfoBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {
        private String local_city_code;
        private String local_address;
        private String article_title;
        /**
         * article_id is a long while id is a String, so the two identifiers cannot be compared or
         * swapped without conversion.
         */
        private long article_id;
        private String id;
        private String promotion_datetime;
        private String promotion_end_datetime;
        /**
         * Only total_price and budget_balance are doubles; the per-unit prices and planning
         * numbers below are Strings and must be parsed before any arithmetic.
         */
        private double total_price;
        private String real_name_forward_price;
        private String real_name_forward_planning_num;
        private String real_name_options;
        private String anonymous_forward_price;
        private String anonymous_forward_planning_num;
        private String read_price;
        private String read_planning_num;
        private String read_duration;
        private String recommended_areas;
        private String recommended_cities_code;
        private String pay_order_no;
        /**
         * public_order_status is an int whose values this class does not interpret.
         */
        private int public_order_status;
        private double budget_balance;
        private String order_no;
        private String create_datetime;
        private String promotion_type;

        public String getLocal_city_code() {
            return local_city_code;
        }

        public String getLocal_address() {
            return local_address;
        }

        public String getArticle_title() {
            return article_title;
        }

        public long getArticle_id() {
            return article_id;
        }

        public String getId() {
            return id;
        }

        public String getPromotion_datetime() {
            return promotion_datetime;
        }

        public String getPromotion_end_datetime() {
            return promotion_end_datetime;
        }

        public double getTotal_price() {
            return total_price;
        }

        public String getReal_name_forward_price() {
            return real_name_forward_price;
        }

        public String getReal_name_forward_planning_num() {
            return real_name_forward_planning_num;
        }

        public String getReal_name_options() {
            return real_name_options;
        }

        public String getAnonymous_forward_price() {
            return anonymous_forward_price;
        }

        public String getAnonymous_forward_planning_num() {
            return anonymous_forward_planning_num;
        }

        public String getRead_price() {
            return read_price;
        }

        public String getRead_planning_num() {
            return read_planning_num;
        }

        public String getRead_duration() {
            return read_duration;
        }

        public String getRecommended_areas() {
            return recommended_areas;
        }

        public String getRecommended_cities_code() {
            return recommended_cities_code;
        }

        public String getPay_order_no() {
            return pay_order_no;
        }

        public int getPublic_order_status() {
            return public_order_status;
        }

        public double getBudget_balance() {
            return budget_balance;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        /**
         * Returns 0 because the parcel carries only a string and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is unused; the single string written here is all that createFromParcel reads, so
         * any extra write would need a matching read there in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GsonUtil.toJson(this));
        }

        /**
         * createFromParcel builds a fresh Data from the one string in the parcel, and newArray
         * returns a null-filled array of the given size.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return GsonUtil.fromJson(in.readString(), Data.class);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
