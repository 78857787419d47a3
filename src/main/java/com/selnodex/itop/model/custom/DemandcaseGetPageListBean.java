/*
 * Holds a page of rows nested as data, then rows, each a title with an int id. Reaching a row
 * takes getData and then getRows, and either step can return null.
 */
package com.selnodex.itop.model.custom;

import java.util.List;

public class DemandcaseGetPageListBean {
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

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }
    }
}
