/*
 * Wraps a page of order rows under data.rows; callers reach the list through getData().getRows(),
 * and either step is null if its level was not filled in. Rows are read-only except for their
 * payment status.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ConsumptionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int order_id;
            private String pay_type;
            private int order_type;
            /**
             * The only field with a setter in this file, so a row's payment status can be changed
             * on the held object without rebuilding the list.
             */
            private int pay_status;
            private String pay_order_no;
            private int content_id;
            /**
             * Price and both dates are Strings, so comparing or sorting them as numbers or times
             * needs parsing first; unfilled ones read as null.
             */
            private String price;
            private String order_name;
            private String active_date;
            private String end_date;
            private String cover_img;

            public int getOrder_id() {
                return order_id;
            }

            public String getPay_type() {
                return pay_type;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getPay_order_no() {
                return pay_order_no;
            }

            public int getContent_id() {
                return content_id;
            }

            public String getPrice() {
                return price;
            }

            public String getOrder_name() {
                return order_name;
            }

            public String getActive_date() {
                return active_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
