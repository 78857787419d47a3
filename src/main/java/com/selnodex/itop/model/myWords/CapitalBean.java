/*
 * Holds a list of rows, each with an int id, a creation time string and a json_result string that
 * is kept unparsed.
 */
package com.selnodex.itop.model.myWords;

import java.util.List;

public class CapitalBean {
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
            /**
             * show is the only field with a setter, and this class never reads it. It defaults to
             * false, so a toggled state for a row exists only on the object in memory.
             */
            private boolean show;
            private String json_result;
            private String create_datetime;
            private int id;

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public String getJson_result() {
                return json_result;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public int getId() {
                return id;
            }
        }
    }
}
