/*
 * Carries a page of order rows under data.rows, and each row can be passed between Android
 * components as a Parcelable. A row is written to a Parcel as one string from GsonUtil.toJson and
 * read back with GsonUtil.fromJson. Because the whole row travels as that single string, there is
 * no field-by-field write order to keep in step with the reader.
 */
package com.selnodex.itop.model;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GsonUtil;
import java.util.List;

public class ProorderGetPageListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Parcelable {
            /**
             * The row fields have getters only; order_type and pro_order_status are plain ints
             * whose values this class does not interpret, and amount is a double.
             */
            private int order_type;
            private int id;
            private int markting_id;
            private int article_id;
            private String title;
            private double amount;
            private int forward_number;
            private int browse_number;
            private int channel_id;
            private String channel_name;
            private String begin_datetime;
            private String end_datetime;
            private String pay_order_no;
            private String article_url;
            private int pro_order_status;
            private String platform_reply;
            private String order_no;

            public int getOrder_type() {
                return order_type;
            }

            public int getId() {
                return id;
            }

            public int getMarkting_id() {
                return markting_id;
            }

            public int getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public double getAmount() {
                return amount;
            }

            public int getForward_number() {
                return forward_number;
            }

            public int getBrowse_number() {
                return browse_number;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getBegin_datetime() {
                return begin_datetime;
            }

            public String getEnd_datetime() {
                return end_datetime;
            }

            public String getPay_order_no() {
                return pay_order_no;
            }

            public String getArticle_url() {
                return article_url;
            }

            public int getPro_order_status() {
                return pro_order_status;
            }

            public String getPlatform_reply() {
                return platform_reply;
            }

            /**
             * Mind the lowercase spelling getorder_no; callers must use exactly this name to read
             * order_no.
             */
            public String getorder_no() {
                return order_no;
            }

            /**
             * Returns 0 because the parcel holds only a string and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored, and the whole row becomes one string, so the matching
             * createFromParcel must read exactly one string and nothing more.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(GsonUtil.toJson(this));
            }

            /**
             * CREATOR is the static field Android uses to rebuild rows: createFromParcel parses
             * the single string into a new RowsBean, and newArray returns an array of the
             * requested size whose slots are all null.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return GsonUtil.fromJson(in.readString(), RowsBean.class);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };
        }
    }
}
