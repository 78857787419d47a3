/*
 * Holds a page of system messages nested as data, then rows. Each row has an id, a title, message
 * text, two integer codes and a read flag. is_read is the one field with a setter, so a row can be
 * marked read in place without rebuilding it.
 */
package com.selnodex.itop.model;

import java.util.List;

public class SystemNewsListBean {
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
            private String id;
            /**
             * Integer type and check-status codes whose meanings this class does not define. Both
             * read 0 when unset, so 0 cannot be told apart from a missing value.
             */
            private int sys_message_type;
            private int sys_message_type_check_status;
            private String message;
            private String title;
            private boolean is_read;

            public String getId() {
                return id;
            }

            public int getSys_message_type() {
                return sys_message_type;
            }

            public int getSys_message_type_check_status() {
                return sys_message_type_check_status;
            }

            public String getMessage() {
                return message;
            }

            public String getTitle() {
                return title;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }
        }
    }
}
