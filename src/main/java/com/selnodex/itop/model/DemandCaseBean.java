/*
 * Wraps a list of case rows under data.rows, each with a title, id, cover image, price text and an
 * int check status. Callers go through getData().getRows(), where either step is null if that
 * level was not filled in.
 */
package com.selnodex.itop.model;

import java.util.List;

public class DemandCaseBean {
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
            private String title;
            private int id;
            private int commend_check_status;
            private String cover_img;
            /**
             * Price is kept as a String, unlike the int id.
             */
            private String price;

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public int getCommend_check_status() {
                return commend_check_status;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
