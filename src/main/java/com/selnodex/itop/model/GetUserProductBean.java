/*
 * Wraps a data record holding a list of product rows, each with an int id and check status plus
 * cover image, title and price strings.
 */
package com.selnodex.itop.model;

import java.util.List;

public class GetUserProductBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached via getData().getRows(); either step returns null when nothing was set.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private int commend_check_status;
            private String cover_img;
            private String title;
            /**
             * Kept as a String, so no numeric formatting or rounding happens here.
             */
            private String price;

            public int getId() {
                return id;
            }

            public int getCommend_check_status() {
                return commend_check_status;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
