/*
 * Holds a path string and a name string beside a list of rows, each a title with an int id. The
 * rows are reached through getData and then getRows, and both are null until filled.
 */
package com.selnodex.itop.model.myWords;

import java.util.List;

public class WorksBean {
    private DataBean data;
    private String path;
    private String name;

    public DataBean getData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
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
