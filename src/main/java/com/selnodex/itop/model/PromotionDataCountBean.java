/*
 * Holds one promotion record as a tree of plain beans and carries that tree between Android
 * components through Parcel. The root owns three parts: an info bean of prices, planned and
 * reached counts and order strings; a count bean with eight integer totals, each paired with a
 * list of (date, count) rows; and a detail bean with three lists of per-person trace rows. Writing
 * starts at the root, which hands each part to writeParcelable so it writes its own fields.
 * Reading runs the same path through each type's CREATOR and protected Parcel constructor, and
 * must mirror the write order exactly, because parcel values carry no names.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root bean. Any of its three parts may be null: writeParcelable stores a null class name for a
 * null part, and readParcelable turns that back into null, so a null part survives the round trip.
 */
public class PromotionDataCountBean implements Parcelable {

    /**
     * Written first by writeToParcel, so the Parcel constructor must also read it first.
     */
    private InfoBean info;
    /**
     * Second in parcel order, between info and detail_list.
     */
    private CountListBean count_list;
    /**
     * Last in parcel order; a new part added to the root has to take the same position in
     * writeToParcel and in the Parcel constructor.
     */
    private DetailListBean detail_list;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Stores the reference as given with no copy, so later changes to the passed bean show through
     * this root.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public CountListBean getCount_list() {
        return count_list;
    }

    public void setCount_list(CountListBean count_list) {
        this.count_list = count_list;
    }

    public DetailListBean getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(DetailListBean detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Each part prints through its own toString, so the output nests; a null part prints as the
     * text null, because string concatenation converts null that way instead of throwing.
     */
    @Override
    public String toString() {
        return "PromotionDataCountBean{" +
                "info=" + info +
                ", count_list=" + count_list +
                ", detail_list=" + detail_list +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, so Parcelable.CONTENTS_FILE_DESCRIPTOR
     * is not reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parts in the order info, count_list, detail_list. Each writeParcelable call
     * stores the part's class name ahead of its fields, which lets readParcelable on the other
     * side pick the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags pass through to the nested writer unchanged.
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.count_list, flags);
        // Passes 0 instead of flags; the shown DetailListBean.writeToParcel never reads its flags
        // argument, so the bytes written are the same for either value.
        dest.writeParcelable(this.detail_list, 0);
    }

    /**
     * Leaves all three parts null until the setters fill them.
     */
    public PromotionDataCountBean() {
    }

    /**
     * Rebuilds the root from bytes produced by writeToParcel; in the shown code only CREATOR calls
     * it.
     */
    protected PromotionDataCountBean(Parcel in) {
        // Reads follow the write order info, count_list, detail_list; the class loader lets
        // readParcelable resolve the stored class name of each nested type.
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.count_list = in.readParcelable(CountListBean.class.getClassLoader());
        this.detail_list = in.readParcelable(DetailListBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it unparcels the root,
     * so the name and the static modifier must stay.
     */
    public static final Parcelable.Creator<PromotionDataCountBean> CREATOR = new Parcelable.Creator<PromotionDataCountBean>() {
        @Override
        public PromotionDataCountBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new PromotionDataCountBean(source);
        }

        @Override
        public PromotionDataCountBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel to fill; for size 3 the
            // result has three null slots.
            return new PromotionDataCountBean[size];
        }
    };

    /**
     * Flat record of prices, planned and reached counts, order numbers and time strings. Its
     * parcel layout is a fixed sequence of int, String, double and byte values, and the Parcel
     * constructor reads the same sequence back.
     */
    public static class InfoBean implements Parcelable {

        /**
         * Ids and counts are ints, so they hold values up to Integer.MAX_VALUE.
         */
        private int id;
        /**
         * Order numbers are plain text; no format is checked anywhere in this class.
         */
        private String order_no;
        private String local_city_code;
        private String local_address;
        /**
         * Raw int; this code gives its values no meaning.
         */
        private int promotion_type;
        private int article_id;
        /**
         * Date-time kept as an unparsed string, so comparing two values needs parsing before use.
         */
        private String promotion_datetime;
        /**
         * Amounts are doubles, so a decimal such as 0.1 is held as the nearest binary value;
         * Parcel stores all 64 bits, so the round trip itself adds no further rounding.
         */
        private double total_price;
        private double budget_balance;
        private double real_name_forward_price;
        /**
         * Planned and reached counts are independent fields; a reached count above the planned one
         * is stored as given.
         */
        private int real_name_forward_planning_num;
        private int real_name_forward_num;
        private double anonymous_forward_price;
        private int anonymous_forward_planning_num;
        private int anonymous_forward_num;
        private double read_price;
        private int read_planning_num;
        private int read_num;
        /**
         * Held as text, not a number, so any unit or format comes from whoever sets it.
         */
        private String read_duration;
        /**
         * One string, not a list; this class never splits it.
         */
        private String recommended_areas;
        private String pay_order_no;
        private String refund_order_no;
        /**
         * Raw int status with no values defined here.
         */
        private int public_order_status;
        private int user_id;
        private String create_datetime;
        private String update_datetime;
        /**
         * Goes into the parcel as one byte, 1 for true and 0 for false.
         */
        private boolean is_deleted;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public int getReal_name_forward_planning_num() {
            return real_name_forward_planning_num;
        }

        public void setReal_name_forward_planning_num(int real_name_forward_planning_num) {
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

        public int getAnonymous_forward_planning_num() {
            return anonymous_forward_planning_num;
        }

        public void setAnonymous_forward_planning_num(int anonymous_forward_planning_num) {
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

        public int getRead_planning_num() {
            return read_planning_num;
        }

        public void setRead_planning_num(int read_planning_num) {
            this.read_planning_num = read_planning_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public String getRead_duration() {
            return read_duration;
        }

        public void setRead_duration(String read_duration) {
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

        /**
         * Follows the bean rule for boolean getters, is plus the field name, which yields
         * isIs_deleted.
         */
        public boolean isIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(boolean is_deleted) {
            this.is_deleted = is_deleted;
        }

        @Override
        public int describeContents() {
            // No file descriptors among the fields, hence 0.
            return 0;
        }

        /**
         * Writes every field in declaration order. The Parcel constructor must read the same types
         * in the same order, so a new field has to be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // writeString accepts null and readString returns null for it, so an absent string
            // stays null rather than becoming empty.
            dest.writeString(this.order_no);
            dest.writeString(this.local_city_code);
            dest.writeString(this.local_address);
            dest.writeInt(this.promotion_type);
            dest.writeInt(this.article_id);
            dest.writeString(this.promotion_datetime);
            // A double takes 8 bytes and an int 4; reading a double where an int was written would
            // shift every later field and scramble the rest of the record.
            dest.writeDouble(this.total_price);
            dest.writeDouble(this.budget_balance);
            dest.writeDouble(this.real_name_forward_price);
            dest.writeInt(this.real_name_forward_planning_num);
            dest.writeInt(this.real_name_forward_num);
            dest.writeDouble(this.anonymous_forward_price);
            dest.writeInt(this.anonymous_forward_planning_num);
            dest.writeInt(this.anonymous_forward_num);
            dest.writeDouble(this.read_price);
            dest.writeInt(this.read_planning_num);
            dest.writeInt(this.read_num);
            dest.writeString(this.read_duration);
            dest.writeString(this.recommended_areas);
            dest.writeString(this.pay_order_no);
            dest.writeString(this.refund_order_no);
            dest.writeInt(this.public_order_status);
            dest.writeInt(this.user_id);
            dest.writeString(this.create_datetime);
            dest.writeString(this.update_datetime);
            // Example: is_deleted true writes byte 1; the reader tests 1 != 0 and gets true back.
            dest.writeByte(this.is_deleted ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves ints at 0, doubles at 0.0, strings null and is_deleted false.
         */
        public InfoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote, one read call per write call with the
         * same type.
         */
        protected InfoBean(Parcel in) {
            this.id = in.readInt();
            this.order_no = in.readString();
            this.local_city_code = in.readString();
            this.local_address = in.readString();
            this.promotion_type = in.readInt();
            this.article_id = in.readInt();
            this.promotion_datetime = in.readString();
            this.total_price = in.readDouble();
            this.budget_balance = in.readDouble();
            this.real_name_forward_price = in.readDouble();
            this.real_name_forward_planning_num = in.readInt();
            this.real_name_forward_num = in.readInt();
            this.anonymous_forward_price = in.readDouble();
            this.anonymous_forward_planning_num = in.readInt();
            this.anonymous_forward_num = in.readInt();
            this.read_price = in.readDouble();
            this.read_planning_num = in.readInt();
            this.read_num = in.readInt();
            this.read_duration = in.readString();
            this.recommended_areas = in.readString();
            this.pay_order_no = in.readString();
            this.refund_order_no = in.readString();
            this.public_order_status = in.readInt();
            this.user_id = in.readInt();
            this.create_datetime = in.readString();
            this.update_datetime = in.readString();
            // Any non-zero byte reads as true; only 0 gives false.
            this.is_deleted = in.readByte() != 0;
        }

        /**
         * Called by readParcelable in the root's Parcel constructor once it has read this class's
         * name.
         */
        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        /**
         * String fields are wrapped in single quotes and numbers are not, so a null string prints
         * as 'null' while a zero count prints as 0.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "id=" + id +
                    ", order_no='" + order_no + '\'' +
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
                    ", read_duration='" + read_duration + '\'' +
                    ", recommended_areas='" + recommended_areas + '\'' +
                    ", pay_order_no='" + pay_order_no + '\'' +
                    ", refund_order_no='" + refund_order_no + '\'' +
                    ", public_order_status=" + public_order_status +
                    ", user_id=" + user_id +
                    ", create_datetime='" + create_datetime + '\'' +
                    ", update_datetime='" + update_datetime + '\'' +
                    ", is_deleted=" + is_deleted +
                    '}';
        }
    }

    /**
     * Eight integer totals, each paired with a list of (date, count) rows. Totals and lists are
     * separate fields and nothing here sums the rows into a total, so the two hold whatever the
     * setters were given.
     */
    public static class CountListBean implements Parcelable {

        /**
         * Totals default to 0 until set.
         */
        private int read_total;
        private int read_name_forward_total;
        private int anonymous_forward_total;
        private int qzone_total;
        private int qqfriend_total;
        private int weibo_total;
        private int circleoffriends_total;
        private int wechatfriend_total;
        /**
         * Element type is Serializable, not Parcelable, which decides how writeToParcel stores
         * this list.
         */
        private List<ReadTotalListBean> read_total_list;
        /**
         * Parcelable rows, but written with writeList rather than writeTypedList, so each element
         * is stored with its class name.
         */
        private List<ReadNameForwardTotalListBean> read_name_forward_total_list;
        /**
         * This list and the five after it use writeTypedList, which stores a count and each row's
         * fields without class names.
         */
        private List<AnonymousForwardTotalListBean> anonymous_forward_total_list;
        private List<QzoneTotalListBean> qzone_total_list;
        private List<QqfriendTotalListBean> qqfriend_total_list;
        private List<WeiboTotalListBean> weibo_total_list;
        private List<CircleoffriendsTotalListBean> circleoffriends_total_list;
        private List<WechatfriendTotalListBean> wechatfriend_total_list;

        public int getRead_total() {
            return read_total;
        }

        public void setRead_total(int read_total) {
            this.read_total = read_total;
        }

        public int getRead_name_forward_total() {
            return read_name_forward_total;
        }

        public void setRead_name_forward_total(int read_name_forward_total) {
            this.read_name_forward_total = read_name_forward_total;
        }

        public int getAnonymous_forward_total() {
            return anonymous_forward_total;
        }

        public void setAnonymous_forward_total(int anonymous_forward_total) {
            this.anonymous_forward_total = anonymous_forward_total;
        }

        public int getQzone_total() {
            return qzone_total;
        }

        public void setQzone_total(int qzone_total) {
            this.qzone_total = qzone_total;
        }

        public int getQqfriend_total() {
            return qqfriend_total;
        }

        public void setQqfriend_total(int qqfriend_total) {
            this.qqfriend_total = qqfriend_total;
        }

        public int getWeibo_total() {
            return weibo_total;
        }

        public void setWeibo_total(int weibo_total) {
            this.weibo_total = weibo_total;
        }

        public int getCircleoffriends_total() {
            return circleoffriends_total;
        }

        public void setCircleoffriends_total(int circleoffriends_total) {
            this.circleoffriends_total = circleoffriends_total;
        }

        public int getWechatfriend_total() {
            return wechatfriend_total;
        }

        public void setWechatfriend_total(int wechatfriend_total) {
            this.wechatfriend_total = wechatfriend_total;
        }

        public List<ReadTotalListBean> getRead_total_list() {
            return read_total_list;
        }

        public void setRead_total_list(List<ReadTotalListBean> read_total_list) {
            this.read_total_list = read_total_list;
        }

        public List<ReadNameForwardTotalListBean> getRead_name_forward_total_list() {
            return read_name_forward_total_list;
        }

        public void setRead_name_forward_total_list(List<ReadNameForwardTotalListBean> read_name_forward_total_list) {
            this.read_name_forward_total_list = read_name_forward_total_list;
        }

        public List<AnonymousForwardTotalListBean> getAnonymous_forward_total_list() {
            return anonymous_forward_total_list;
        }

        public void setAnonymous_forward_total_list(List<AnonymousForwardTotalListBean> anonymous_forward_total_list) {
            this.anonymous_forward_total_list = anonymous_forward_total_list;
        }

        public List<QzoneTotalListBean> getQzone_total_list() {
            return qzone_total_list;
        }

        public void setQzone_total_list(List<QzoneTotalListBean> qzone_total_list) {
            this.qzone_total_list = qzone_total_list;
        }

        public List<QqfriendTotalListBean> getQqfriend_total_list() {
            return qqfriend_total_list;
        }

        public void setQqfriend_total_list(List<QqfriendTotalListBean> qqfriend_total_list) {
            this.qqfriend_total_list = qqfriend_total_list;
        }

        public List<WeiboTotalListBean> getWeibo_total_list() {
            return weibo_total_list;
        }

        public void setWeibo_total_list(List<WeiboTotalListBean> weibo_total_list) {
            this.weibo_total_list = weibo_total_list;
        }

        public List<CircleoffriendsTotalListBean> getCircleoffriends_total_list() {
            return circleoffriends_total_list;
        }

        public void setCircleoffriends_total_list(List<CircleoffriendsTotalListBean> circleoffriends_total_list) {
            this.circleoffriends_total_list = circleoffriends_total_list;
        }

        public List<WechatfriendTotalListBean> getWechatfriend_total_list() {
            return wechatfriend_total_list;
        }

        public void setWechatfriend_total_list(List<WechatfriendTotalListBean> wechatfriend_total_list) {
            this.wechatfriend_total_list = wechatfriend_total_list;
        }

        /**
         * Lists print through List.toString, which calls each row's toString; a list with one row
         * of count 5 prints as [ReadTotalListBean{date='…', count=5}].
         */
        @Override
        public String toString() {
            return "CountListBean{" +
                    "read_total=" + read_total +
                    ", read_name_forward_total=" + read_name_forward_total +
                    ", anonymous_forward_total=" + anonymous_forward_total +
                    ", qzone_total=" + qzone_total +
                    ", qqfriend_total=" + qqfriend_total +
                    ", weibo_total=" + weibo_total +
                    ", circleoffriends_total=" + circleoffriends_total +
                    ", wechatfriend_total=" + wechatfriend_total +
                    ", read_total_list=" + read_total_list +
                    ", read_name_forward_total_list=" + read_name_forward_total_list +
                    ", anonymous_forward_total_list=" + anonymous_forward_total_list +
                    ", qzone_total_list=" + qzone_total_list +
                    ", qqfriend_total_list=" + qqfriend_total_list +
                    ", weibo_total_list=" + weibo_total_list +
                    ", circleoffriends_total_list=" + circleoffriends_total_list +
                    ", wechatfriend_total_list=" + wechatfriend_total_list +
                    '}';
        }

        @Override
        public int describeContents() {
            // No file descriptors, hence 0.
            return 0;
        }

        /**
         * Writes the eight totals first, then the eight lists. The first two lists use writeList
         * and the other six writeTypedList, and the Parcel constructor pairs each with the
         * matching read call.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.read_total);
            dest.writeInt(this.read_name_forward_total);
            dest.writeInt(this.anonymous_forward_total);
            dest.writeInt(this.qzone_total);
            dest.writeInt(this.qqfriend_total);
            dest.writeInt(this.weibo_total);
            dest.writeInt(this.circleoffriends_total);
            dest.writeInt(this.wechatfriend_total);
            // writeList writes the size and then each element through writeValue, which stores a
            // Serializable row by Java serialization.
            dest.writeList(this.read_total_list);
            // Here writeValue sees Parcelable rows and writes each row's class name before its
            // fields.
            dest.writeList(this.read_name_forward_total_list);
            // writeTypedList writes -1 for a null list, otherwise the size followed by each row.
            dest.writeTypedList(this.anonymous_forward_total_list);
            dest.writeTypedList(this.qzone_total_list);
            dest.writeTypedList(this.qqfriend_total_list);
            dest.writeTypedList(this.weibo_total_list);
            dest.writeTypedList(this.circleoffriends_total_list);
            dest.writeTypedList(this.wechatfriend_total_list);
        }

        /**
         * Leaves totals at 0 and every list null.
         */
        public CountListBean() {
        }

        /**
         * Reads totals then lists, in the same order and with the same method pairing as
         * writeToParcel.
         */
        protected CountListBean(Parcel in) {
            this.read_total = in.readInt();
            this.read_name_forward_total = in.readInt();
            this.anonymous_forward_total = in.readInt();
            this.qzone_total = in.readInt();
            this.qqfriend_total = in.readInt();
            this.weibo_total = in.readInt();
            this.circleoffriends_total = in.readInt();
            this.wechatfriend_total = in.readInt();
            // readList fills a list it is given, so one is created first; a list written as null
            // reads back as an empty ArrayList, not as null.
            this.read_total_list = new ArrayList<ReadTotalListBean>();
            // The class loader is passed so readList can resolve the element classes stored by
            // writeList.
            in.readList(this.read_total_list, ReadTotalListBean.class.getClassLoader());
            this.read_name_forward_total_list = new ArrayList<ReadNameForwardTotalListBean>();
            in.readList(this.read_name_forward_total_list, ReadNameForwardTotalListBean.class.getClassLoader());
            // createTypedArrayList reads the count written by writeTypedList and builds each row
            // through the given CREATOR; a count of -1 yields null, so unlike the two lists above
            // a null list stays null.
            this.anonymous_forward_total_list = in.createTypedArrayList(AnonymousForwardTotalListBean.CREATOR);
            this.qzone_total_list = in.createTypedArrayList(QzoneTotalListBean.CREATOR);
            this.qqfriend_total_list = in.createTypedArrayList(QqfriendTotalListBean.CREATOR);
            this.weibo_total_list = in.createTypedArrayList(WeiboTotalListBean.CREATOR);
            this.circleoffriends_total_list = in.createTypedArrayList(CircleoffriendsTotalListBean.CREATOR);
            this.wechatfriend_total_list = in.createTypedArrayList(WechatfriendTotalListBean.CREATOR);
        }

        /**
         * Used by readParcelable in the root's Parcel constructor.
         */
        public static final Parcelable.Creator<CountListBean> CREATOR = new Parcelable.Creator<CountListBean>() {
            @Override
            public CountListBean createFromParcel(Parcel source) {
                return new CountListBean(source);
            }

            @Override
            public CountListBean[] newArray(int size) {
                return new CountListBean[size];
            }
        };

        /**
         * Date and count row that is only Serializable, so inside a parcel it travels by Java
         * serialization rather than writeToParcel; a new field whose type is not serializable
         * would make that write throw.
         */
        public static class ReadTotalListBean implements Serializable {

            /**
             * Date kept as an unparsed string.
             */
            private String date;
            /**
             * Count for that date; plain int, default 0.
             */
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public String toString() {
                // Output shape matches the other row types, differing only in the class name
                // prefix.
                return "ReadTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Same two fields as ReadTotalListBean but Parcelable, with a parcel layout of one String
         * then one int.
         */
        public static class ReadNameForwardTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                // No file descriptors, hence 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // String then int; the Parcel constructor below must read them in that order.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public ReadNameForwardTotalListBean() {
            }

            /**
             * Reads date then count, mirroring writeToParcel.
             */
            protected ReadNameForwardTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * readList goes through writeValue's Parcelable path, which locates rows through this
             * CREATOR field, so the field is still needed here.
             */
            public static final Parcelable.Creator<ReadNameForwardTotalListBean> CREATOR = new Parcelable.Creator<ReadNameForwardTotalListBean>() {
                @Override
                public ReadNameForwardTotalListBean createFromParcel(Parcel source) {
                    return new ReadNameForwardTotalListBean(source);
                }

                @Override
                public ReadNameForwardTotalListBean[] newArray(int size) {
                    return new ReadNameForwardTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "ReadNameForwardTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row whose list is written with writeTypedList and rebuilt by
         * createTypedArrayList with this class's CREATOR.
         */
        public static class AnonymousForwardTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Layout is a String then an int, the same as every other Parcelable row in
                // CountListBean.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public AnonymousForwardTotalListBean() {
            }

            /**
             * Reads the two values in write order.
             */
            protected AnonymousForwardTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Passed directly to createTypedArrayList in CountListBean's Parcel constructor.
             */
            public static final Parcelable.Creator<AnonymousForwardTotalListBean> CREATOR = new Parcelable.Creator<AnonymousForwardTotalListBean>() {
                @Override
                public AnonymousForwardTotalListBean createFromParcel(Parcel source) {
                    return new AnonymousForwardTotalListBean(source);
                }

                @Override
                public AnonymousForwardTotalListBean[] newArray(int size) {
                    return new AnonymousForwardTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "AnonymousForwardTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row for its own total; parcel layout String then int.
         */
        public static class QzoneTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The date is written before the count; swapping these two lines without swapping
                // the reads would misread both.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public QzoneTotalListBean() {
            }

            /**
             * Mirrors writeToParcel: readString, then readInt.
             */
            protected QzoneTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Builds each row of qzone_total_list during createTypedArrayList.
             */
            public static final Parcelable.Creator<QzoneTotalListBean> CREATOR = new Parcelable.Creator<QzoneTotalListBean>() {
                @Override
                public QzoneTotalListBean createFromParcel(Parcel source) {
                    return new QzoneTotalListBean(source);
                }

                @Override
                public QzoneTotalListBean[] newArray(int size) {
                    return new QzoneTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "QzoneTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row with the same parcel layout as its sibling row types.
         */
        public static class QqfriendTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString keeps a null date as null across the round trip.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public QqfriendTotalListBean() {
            }

            /**
             * Reads date then count.
             */
            protected QqfriendTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Builds each row of qqfriend_total_list.
             */
            public static final Parcelable.Creator<QqfriendTotalListBean> CREATOR = new Parcelable.Creator<QqfriendTotalListBean>() {
                @Override
                public QqfriendTotalListBean createFromParcel(Parcel source) {
                    return new QqfriendTotalListBean(source);
                }

                @Override
                public QqfriendTotalListBean[] newArray(int size) {
                    return new QqfriendTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "QqfriendTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row; parcel layout String then int.
         */
        public static class WeiboTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in declaration order, date then count.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public WeiboTotalListBean() {
            }

            /**
             * Reads in the same order as writeToParcel.
             */
            protected WeiboTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Builds each row of weibo_total_list.
             */
            public static final Parcelable.Creator<WeiboTotalListBean> CREATOR = new Parcelable.Creator<WeiboTotalListBean>() {
                @Override
                public WeiboTotalListBean createFromParcel(Parcel source) {
                    return new WeiboTotalListBean(source);
                }

                @Override
                public WeiboTotalListBean[] newArray(int size) {
                    return new WeiboTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "WeiboTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row; parcel layout String then int.
         */
        public static class CircleoffriendsTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two values per row; the count written by writeTypedList ahead of the rows says
                // how many such pairs follow.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public CircleoffriendsTotalListBean() {
            }

            /**
             * Reads one pair per row.
             */
            protected CircleoffriendsTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Builds each row of circleoffriends_total_list.
             */
            public static final Parcelable.Creator<CircleoffriendsTotalListBean> CREATOR = new Parcelable.Creator<CircleoffriendsTotalListBean>() {
                @Override
                public CircleoffriendsTotalListBean createFromParcel(Parcel source) {
                    return new CircleoffriendsTotalListBean(source);
                }

                @Override
                public CircleoffriendsTotalListBean[] newArray(int size) {
                    return new CircleoffriendsTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "CircleoffriendsTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }

        /**
         * Date and count row, the last of the eight row types; parcel layout String then int.
         */
        public static class WechatfriendTotalListBean implements Parcelable {

            private String date;
            private int count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Date then count, as the constructor below expects.
                dest.writeString(this.date);
                dest.writeInt(this.count);
            }

            public WechatfriendTotalListBean() {
            }

            /**
             * Reads date then count.
             */
            protected WechatfriendTotalListBean(Parcel in) {
                this.date = in.readString();
                this.count = in.readInt();
            }

            /**
             * Builds each row of wechatfriend_total_list, the last list CountListBean reads.
             */
            public static final Parcelable.Creator<WechatfriendTotalListBean> CREATOR = new Parcelable.Creator<WechatfriendTotalListBean>() {
                @Override
                public WechatfriendTotalListBean createFromParcel(Parcel source) {
                    return new WechatfriendTotalListBean(source);
                }

                @Override
                public WechatfriendTotalListBean[] newArray(int size) {
                    return new WechatfriendTotalListBean[size];
                }
            };

            @Override
            public String toString() {
                return "WechatfriendTotalListBean{" +
                        "date='" + date + '\'' +
                        ", count=" + count +
                        '}';
            }
        }
    }

    /**
     * Three lists that share the row type AnonymousDetailListBean, written and read as typed lists
     * in the order real_name, anonymous, read.
     */
    public static class DetailListBean implements Parcelable {
        /**
         * All three lists share one element type, so any row can be placed in any of them without
         * conversion.
         */
        private List<AnonymousDetailListBean> real_name_detail_list;
        private List<AnonymousDetailListBean> anonymous_detail_list;
        private List<AnonymousDetailListBean> read_detail_list;

        /**
         * Getters and setters here are listed in a different order from the fields; that order has
         * no effect on parceling.
         */
        public List<AnonymousDetailListBean> getAnonymous_detail_list() {
            return anonymous_detail_list;
        }

        public void setAnonymous_detail_list(List<AnonymousDetailListBean> anonymous_detail_list) {
            this.anonymous_detail_list = anonymous_detail_list;
        }

        public List<AnonymousDetailListBean> getReal_name_detail_list() {
            return real_name_detail_list;
        }

        public void setReal_name_detail_list(List<AnonymousDetailListBean> real_name_detail_list) {
            this.real_name_detail_list = real_name_detail_list;
        }

        public List<AnonymousDetailListBean> getRead_detail_list() {
            return read_detail_list;
        }

        public void setRead_detail_list(List<AnonymousDetailListBean> read_detail_list) {
            this.read_detail_list = read_detail_list;
        }

        /**
         * Prints the lists in field order, each row through AnonymousDetailListBean.toString.
         */
        @Override
        public String toString() {
            return "DetailListBean{" +
                    "real_name_detail_list=" + real_name_detail_list +
                    ", anonymous_detail_list=" + anonymous_detail_list +
                    ", read_detail_list=" + read_detail_list +
                    '}';
        }

        @Override
        public int describeContents() {
            // No file descriptors, hence 0.
            return 0;
        }

        /**
         * Writes real_name, anonymous, read; the Parcel constructor reads the same order, so
         * reordering one side alone would put rows in the wrong list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.real_name_detail_list);
            dest.writeTypedList(this.anonymous_detail_list);
            dest.writeTypedList(this.read_detail_list);
        }

        /**
         * Leaves all three lists null.
         */
        public DetailListBean() {
        }

        /**
         * Every list is rebuilt with the same CREATOR; a list written as null reads back as null,
         * and an empty list reads back empty.
         */
        protected DetailListBean(Parcel in) {
            this.real_name_detail_list = in.createTypedArrayList(AnonymousDetailListBean.CREATOR);
            this.anonymous_detail_list = in.createTypedArrayList(AnonymousDetailListBean.CREATOR);
            this.read_detail_list = in.createTypedArrayList(AnonymousDetailListBean.CREATOR);
        }

        /**
         * Used by readParcelable in the root's Parcel constructor for detail_list.
         */
        public static final Parcelable.Creator<DetailListBean> CREATOR = new Parcelable.Creator<DetailListBean>() {
            @Override
            public DetailListBean createFromParcel(Parcel source) {
                return new DetailListBean(source);
            }

            @Override
            public DetailListBean[] newArray(int size) {
                return new DetailListBean[size];
            }
        };

        /**
         * Per-person trace row: name and contact strings, an int operation code with its display
         * name, and time strings. Its parcel layout is seven strings and one int, with the int in
         * third place.
         */
        public static class AnonymousDetailListBean implements Parcelable {

            private String nickname;
            private String phone;
            /**
             * Int code with a separate name field; the two are set independently and nothing ties
             * one to the other.
             */
            private int trace_operation;
            private String trace_operation_name;
            /**
             * Creation time kept as an unparsed string.
             */
            private String create_datetime;

            /**
             * The one_ fields are stored and parceled like the others, after create_datetime.
             */
            private String one_name;
            private String one_channl;
            private String one_time;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getTrace_operation() {
                return trace_operation;
            }

            public void setTrace_operation(int trace_operation) {
                this.trace_operation = trace_operation;
            }

            public String getTrace_operation_name() {
                return trace_operation_name;
            }

            public void setTrace_operation_name(String trace_operation_name) {
                this.trace_operation_name = trace_operation_name;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public void setCreate_datetime(String create_datetime) {
                this.create_datetime = create_datetime;
            }

            public String getOne_name() {
                return one_name;
            }

            public void setOne_name(String one_name) {
                this.one_name = one_name;
            }

            public String getOne_channl() {
                return one_channl;
            }

            public void setOne_channl(String one_channl) {
                this.one_channl = one_channl;
            }

            public String getOne_time() {
                return one_time;
            }

            public void setOne_time(String one_time) {
                this.one_time = one_time;
            }

            /**
             * Prints every field, phone among them, so any log that receives this output receives
             * that text too.
             */
            @Override
            public String toString() {
                return "AnonymousDetailListBean{" +
                        "nickname='" + nickname + '\'' +
                        ", phone='" + phone + '\'' +
                        ", trace_operation=" + trace_operation +
                        ", trace_operation_name='" + trace_operation_name + '\'' +
                        ", create_datetime='" + create_datetime + '\'' +
                        ", one_name='" + one_name + '\'' +
                        ", one_channl='" + one_channl + '\'' +
                        ", one_time='" + one_time + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                // No file descriptors, hence 0.
                return 0;
            }

            /**
             * Writes the eight fields in declaration order; the constructor below reads them back
             * in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.nickname);
                dest.writeString(this.phone);
                // The only int in the row, so the reader must call readInt at this same third
                // position.
                dest.writeInt(this.trace_operation);
                dest.writeString(this.trace_operation_name);
                dest.writeString(this.create_datetime);
                dest.writeString(this.one_name);
                dest.writeString(this.one_channl);
                dest.writeString(this.one_time);
            }

            /**
             * Leaves strings null and trace_operation at 0.
             */
            public AnonymousDetailListBean() {
            }

            /**
             * Reads the seven strings and one int in write order.
             */
            protected AnonymousDetailListBean(Parcel in) {
                this.nickname = in.readString();
                this.phone = in.readString();
                this.trace_operation = in.readInt();
                this.trace_operation_name = in.readString();
                this.create_datetime = in.readString();
                this.one_name = in.readString();
                this.one_channl = in.readString();
                this.one_time = in.readString();
            }

            /**
             * Shared by all three createTypedArrayList calls in DetailListBean's Parcel
             * constructor.
             */
            public static final Parcelable.Creator<AnonymousDetailListBean> CREATOR = new Parcelable.Creator<AnonymousDetailListBean>() {
                @Override
                public AnonymousDetailListBean createFromParcel(Parcel source) {
                    return new AnonymousDetailListBean(source);
                }

                @Override
                public AnonymousDetailListBean[] newArray(int size) {
                    return new AnonymousDetailListBean[size];
                }
            };
        }
    }
}
