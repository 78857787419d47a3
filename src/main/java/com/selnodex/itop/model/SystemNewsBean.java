/*
 * Holds a system-message summary: the unread count, kept as a string, and the latest message with
 * its text and creation time.
 */
package com.selnodex.itop.model;

public class SystemNewsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, not a number, so callers must parse it before doing arithmetic. It reads null
         * if never set.
         */
        private String unread_count;
        private LastMessageBean last_message;

        public String getUnread_count() {
            return unread_count;
        }

        public LastMessageBean getLast_message() {
            return last_message;
        }

        public static class LastMessageBean {
            private String message;
            private String create_datetime;

            public String getMessage() {
                return message;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }
        }
    }
}
