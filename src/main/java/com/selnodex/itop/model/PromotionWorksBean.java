/*
 * Nests a list of works under data.rows, each work holding just an int id and a title; reaching a
 * title means chaining getData(), getRows() and get(i), and either getter returns null if its
 * field was never set.
 */
package com.selnodex.itop.model;

import java.util.List;

public class PromotionWorksBean {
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
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
