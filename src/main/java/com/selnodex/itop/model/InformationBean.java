/*
 * Wraps a data record holding a list of rows, each with an int id and check status, cover image
 * and title strings, three int counters and a price string.
 */
package com.selnodex.itop.model;

import java.util.List;

public class InformationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached via getData().getRows(); either step returns null when unset.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            /**
             * An int code with no constants defined here; unset reads as 0.
             */
            private int commend_check_status;
            private String cover_img;
            private String title;
            private int praise_count;
            private int browse_count;
            private int comment_count;
            /**
             * A String, unlike the int counters, so it is returned exactly as stored.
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

            public int getPraise_count() {
                return praise_count;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
