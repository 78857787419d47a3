/*
 * Models a promotion-list reply: a String status code, message and remark around a DataBean. The
 * DataBean carries aggregate forward and read totals, two budget figures, a total count and a list
 * of RowsBean records. Each RowsBean holds one promotion record with its planned and achieved
 * counts, unit prices, order numbers and timestamps. RowsBean writes all twenty-six fields to a
 * Parcel and reads them back in the same order through its CREATOR, so a single record can be
 * passed between Android components. The toString methods nest, so printing the outer bean prints
 * DataBean and then every row.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MassPromotionBean implements  Parcelable {

    /**
     * Kept as a String, unlike the int code in JsonResult, so any success check on this bean has
     * to compare text rather than numbers.
     */
    private String code;
    /**
     * Null until set or filled from parsed input; getData hands back this same object, so edits
     * through it change this bean.
     */
    private DataBean data;
    private String message;
    private String remark;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Returning zero declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Concatenating data calls DataBean's own toString, so the output nests; a null data prints as
     * the bare word null.
     */
    @Override
    public String toString() {
        return "MassPromotionBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Carries the summary figures together with the list of individual records. The three forward
     * and read totals are long, which gives them range beyond an int's 2,147,483,647.
     */
    public static class DataBean implements Parcelable {

        private long anonymousForward;
        private long realNameForward;
        private long read;
        /**
         * Both budget fields are double, so amounts are binary floating point and arithmetic on
         * them can show rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double budgetAmount;
        private double budgetBalance;
        /**
         * Stored on its own: nothing here derives it from rows.size(), so a reply can carry total
         * 25 while rows holds 10 entries.
         */
        private int total;
        /**
         * Null when never set, so iterating it without a check throws NullPointerException.
         */
        private List<RowsBean> rows;

        public long getAnonymousForward() {
            return anonymousForward;
        }

        public void setAnonymousForward(long anonymousForward) {
            this.anonymousForward = anonymousForward;
        }

        public long getRealNameForward() {
            return realNameForward;
        }

        public void setRealNameForward(long realNameForward) {
            this.realNameForward = realNameForward;
        }

        public long getRead() {
            return read;
        }

        public void setRead(long read) {
            this.read = read;
        }

        public double getBudgetAmount() {
            return budgetAmount;
        }

        public void setBudgetAmount(double budgetAmount) {
            this.budgetAmount = budgetAmount;
        }

        public double getBudgetBalance() {
            return budgetBalance;
        }

        public void setBudgetBalance(double budgetBalance) {
            this.budgetBalance = budgetBalance;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean and what toString prints.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference; later edits the caller makes to that list are seen
         * here too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * One record of the rows list. Its writeToParcel and its Parcel constructor must stay in
         * step field by field, and CREATOR is what Android calls to rebuild an instance from a
         * Parcel.
         */
        public static class RowsBean implements Parcelable {

            private int id;
            /**
             * Text rather than a number, so a code with leading zeros keeps them.
             */
            private String local_city_code;
            private String local_address;
            private int promotion_type;
            private int article_id;
            /**
             * This and the create and update datetime fields are plain Strings; no parsing,
             * validation or time-zone handling happens in this class.
             */
            private String promotion_datetime;
            /**
             * Prices and the balance are double, with the same floating-point rounding behaviour
             * as the DataBean budget fields.
             */
            private double total_price;
            private double budget_balance;
            private double real_name_forward_price;
            /**
             * Planned counts are long while the matching achieved counts are int, so the two
             * differ in range; comparing them as long avoids narrowing the planned value.
             */
            private long real_name_forward_planning_num;
            private int real_name_forward_num;
            private double anonymous_forward_price;
            private long anonymous_forward_planning_num;
            private int anonymous_forward_num;
            /**
             * read_price, read_planning_num and read_num form the same price, planned and achieved
             * triple that the real-name and anonymous forward groups form above.
             */
            private double read_price;
            private long read_planning_num;
            private int read_num;
            private int read_duration;
            /**
             * Held as one String; any list structure inside it is not split or parsed here.
             */
            private String recommended_areas;
            /**
             * Order numbers are Strings carried through unchanged, null included, both by the
             * setters and by the Parcel round trip.
             */
            private String pay_order_no;
            private String refund_order_no;
            private int public_order_status;
            private int user_id;
            private String create_datetime;
            private String update_datetime;
            private String article_title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLocal_city_code() {
                return local_city_code;
            }

            public void setLocal_city_code(String local_city_code) {
                this.local_city_code = local_city_code;
            }

            public String getLocal_address() {
                return local_address;
            }

            public void setLocal_address(String local_address) {
                this.local_address = local_address;
            }

            public int getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(int promotion_type) {
                this.promotion_type = promotion_type;
            }

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public String getPromotion_datetime() {
                return promotion_datetime;
            }

            public void setPromotion_datetime(String promotion_datetime) {
                this.promotion_datetime = promotion_datetime;
            }

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public double getBudget_balance() {
                return budget_balance;
            }

            public void setBudget_balance(double budget_balance) {
                this.budget_balance = budget_balance;
            }

            public double getReal_name_forward_price() {
                return real_name_forward_price;
            }

            public void setReal_name_forward_price(double real_name_forward_price) {
                this.real_name_forward_price = real_name_forward_price;
            }

            public long getReal_name_forward_planning_num() {
                return real_name_forward_planning_num;
            }

            public void setReal_name_forward_planning_num(long real_name_forward_planning_num) {
                this.real_name_forward_planning_num = real_name_forward_planning_num;
            }

            public int getReal_name_forward_num() {
                return real_name_forward_num;
            }

            public void setReal_name_forward_num(int real_name_forward_num) {
                this.real_name_forward_num = real_name_forward_num;
            }

            public double getAnonymous_forward_price() {
                return anonymous_forward_price;
            }

            public void setAnonymous_forward_price(double anonymous_forward_price) {
                this.anonymous_forward_price = anonymous_forward_price;
            }

            public long getAnonymous_forward_planning_num() {
                return anonymous_forward_planning_num;
            }

            public void setAnonymous_forward_planning_num(long anonymous_forward_planning_num) {
                this.anonymous_forward_planning_num = anonymous_forward_planning_num;
            }

            public int getAnonymous_forward_num() {
                return anonymous_forward_num;
            }

            public void setAnonymous_forward_num(int anonymous_forward_num) {
                this.anonymous_forward_num = anonymous_forward_num;
            }

            public double getRead_price() {
                return read_price;
            }

            public void setRead_price(double read_price) {
                this.read_price = read_price;
            }

            public long getRead_planning_num() {
                return read_planning_num;
            }

            public void setRead_planning_num(long read_planning_num) {
                this.read_planning_num = read_planning_num;
            }

            public int getRead_num() {
                return read_num;
            }

            public void setRead_num(int read_num) {
                this.read_num = read_num;
            }

            public int getRead_duration() {
                return read_duration;
            }

            public void setRead_duration(int read_duration) {
                this.read_duration = read_duration;
            }

            public String getRecommended_areas() {
                return recommended_areas;
            }

            public void setRecommended_areas(String recommended_areas) {
                this.recommended_areas = recommended_areas;
            }

            public String getPay_order_no() {
                return pay_order_no;
            }

            public void setPay_order_no(String pay_order_no) {
                this.pay_order_no = pay_order_no;
            }

            public String getRefund_order_no() {
                return refund_order_no;
            }

            public void setRefund_order_no(String refund_order_no) {
                this.refund_order_no = refund_order_no;
            }

            public int getPublic_order_status() {
                return public_order_status;
            }

            public void setPublic_order_status(int public_order_status) {
                this.public_order_status = public_order_status;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public void setCreate_datetime(String create_datetime) {
                this.create_datetime = create_datetime;
            }

            public String getUpdate_datetime() {
                return update_datetime;
            }

            public void setUpdate_datetime(String update_datetime) {
                this.update_datetime = update_datetime;
            }

            public String getArticle_title() {
                return article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }


            /**
             * Every String field is wrapped in single quotes and every number is printed bare;
             * with twenty-six fields the result is long, so it suits logs rather than display.
             */
            @Override
            public String toString() {
                return "RowsBean{" +
                        "id=" + id +
                        ", local_city_code='" + local_city_code + '\'' +
                        ", local_address='" + local_address + '\'' +
                        ", promotion_type=" + promotion_type +
                        ", article_id=" + article_id +
                        ", promotion_datetime='" + promotion_datetime + '\'' +
                        ", total_price=" + total_price +
                        ", budget_balance=" + budget_balance +
                        ", real_name_forward_price=" + real_name_forward_price +
                        ", real_name_forward_planning_num=" + real_name_forward_planning_num +
                        ", real_name_forward_num=" + real_name_forward_num +
                        ", anonymous_forward_price=" + anonymous_forward_price +
                        ", anonymous_forward_planning_num=" + anonymous_forward_planning_num +
                        ", anonymous_forward_num=" + anonymous_forward_num +
                        ", read_price=" + read_price +
                        ", read_planning_num=" + read_planning_num +
                        ", read_num=" + read_num +
                        ", read_duration=" + read_duration +
                        ", recommended_areas='" + recommended_areas + '\'' +
                        ", pay_order_no='" + pay_order_no + '\'' +
                        ", refund_order_no='" + refund_order_no + '\'' +
                        ", public_order_status=" + public_order_status +
                        ", user_id=" + user_id +
                        ", create_datetime='" + create_datetime + '\'' +
                        ", update_datetime='" + update_datetime + '\'' +
                        ", article_title='" + article_title + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in a fixed sequence: ints with writeInt, Strings with writeString,
             * which also accepts null, and doubles and longs with their own calls. A Parcel stores
             * no field names, so position alone identifies each value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.local_city_code);
                dest.writeString(this.local_address);
                dest.writeInt(this.promotion_type);
                dest.writeInt(this.article_id);
                dest.writeString(this.promotion_datetime);
                dest.writeDouble(this.total_price);
                dest.writeDouble(this.budget_balance);
                dest.writeDouble(this.real_name_forward_price);
                dest.writeLong(this.real_name_forward_planning_num);
                dest.writeInt(this.real_name_forward_num);
                dest.writeDouble(this.anonymous_forward_price);
                dest.writeLong(this.anonymous_forward_planning_num);
                dest.writeInt(this.anonymous_forward_num);
                dest.writeDouble(this.read_price);
                dest.writeLong(this.read_planning_num);
                dest.writeInt(this.read_num);
                dest.writeInt(this.read_duration);
                dest.writeString(this.recommended_areas);
                dest.writeString(this.pay_order_no);
                dest.writeString(this.refund_order_no);
                dest.writeInt(this.public_order_status);
                dest.writeInt(this.user_id);
                dest.writeString(this.create_datetime);
                dest.writeString(this.update_datetime);
                dest.writeString(this.article_title);
            }

            /**
             * Reads in exactly the write order. Reading budget_balance before total_price would
             * not fail but would silently swap the two doubles; reading with readInt where
             * writeLong was used would misalign every later value. A new field must be added at
             * the same position here and in writeToParcel.
             */
            protected RowsBean(Parcel in) {
                this.id = in.readInt();
                this.local_city_code = in.readString();
                this.local_address = in.readString();
                this.promotion_type = in.readInt();
                this.article_id = in.readInt();
                this.promotion_datetime = in.readString();
                this.total_price = in.readDouble();
                this.budget_balance = in.readDouble();
                this.real_name_forward_price = in.readDouble();
                this.real_name_forward_planning_num = in.readLong();
                this.real_name_forward_num = in.readInt();
                this.anonymous_forward_price = in.readDouble();
                this.anonymous_forward_planning_num = in.readLong();
                this.anonymous_forward_num = in.readInt();
                this.read_price = in.readDouble();
                this.read_planning_num = in.readLong();
                this.read_num = in.readInt();
                this.read_duration = in.readInt();
                this.recommended_areas = in.readString();
                this.pay_order_no = in.readString();
                this.refund_order_no = in.readString();
                this.public_order_status = in.readInt();
                this.user_id = in.readInt();
                this.create_datetime = in.readString();
                this.update_datetime = in.readString();
                this.article_title = in.readString();
            }

            /**
             * Required by Parcelable for unmarshalling: createFromParcel delegates to the
             * protected constructor, and newArray only allocates, so a size of 3 yields three null
             * slots.
             */
            public static final Parcelable.Creator<RowsBean> CREATOR = new Parcelable.Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel source) {
                    return new RowsBean(source);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };
        }

        /**
         * Concatenating rows runs List.toString, which prints each RowsBean through its own
         * toString inside square brackets; a null list prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "anonymousForward=" + anonymousForward +
                    ", realNameForward=" + realNameForward +
                    ", read=" + read +
                    ", budgetAmount=" + budgetAmount +
                    ", budgetBalance=" + budgetBalance +
                    ", total=" + total +
                    ", rows=" + rows +
                    '}';
        }
    }
}
